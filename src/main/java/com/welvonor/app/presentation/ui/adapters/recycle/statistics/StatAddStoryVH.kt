/*
 * Wraps the add-story button in a RecyclerView view holder: create builds a fresh component and
 * its view for the given parent, and bind wires the button so a click forwards the bound item's
 * deep link to the caller's callback.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.statistics

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.data.model.pojo.statistics.AddStoryStat
import com.welvonor.app.data.model.pojo.utility.DeepLink
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick

class StatAddStoryVH(itemView: View,
                     private val component: StatAddStoryComponent,
                     private val clicker: (deepLink: DeepLink) -> Unit) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: AddStoryStat) {
        component.button.onSingleClick {
            clicker.invoke(item.deepLink)
        }
    }

    companion object {
        fun create(parent: ViewGroup, clicker: (deepLink: DeepLink) -> Unit): StatAddStoryVH {
            val component = StatAddStoryComponent()
            // The component's view is built here, before any bind call, because bind reads the
            // lateinit button that only createView assigns.
            return StatAddStoryVH(component.createView(parent.context, parent), component, clicker)
        }
    }
}
