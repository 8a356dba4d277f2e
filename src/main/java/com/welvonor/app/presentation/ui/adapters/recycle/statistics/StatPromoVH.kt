/*
 * Fills one StatPromoComponent row from a PromoStat and passes the item's deep link to the clicker
 * callback when the row is tapped. create must build the component's view before the holder
 * exists, because the holder wraps that view and relies on the component's views already being
 * set.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.statistics

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.data.model.pojo.statistics.PromoStat
import com.welvonor.app.data.model.pojo.utility.DeepLink
import com.welvonor.app.presentation.ui.utils.anko.string

import org.jetbrains.anko.imageResource
import org.jetbrains.anko.sdk27.coroutines.onClick

class StatPromoVH(itemView: View, val component: StatPromoComponent, private val clicker: (DeepLink) -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * The click listener is set again on every bind and replaces the old one, so a recycled row
     * reports the link of the item it currently shows.
     */
    fun bind(item: PromoStat) = with(component) {
        icon.imageResource = item.imageId
        text.text = itemView.string(item.textId)

        itemView.onClick { clicker(item.deepLink) }
    }

    companion object {
        fun create(parent: ViewGroup, clicker: (DeepLink) -> Unit): StatPromoVH {
            val component = StatPromoComponent()
            val view = component.createView(parent.context, parent)
            return StatPromoVH(view, component, clicker)
        }
    }
}
