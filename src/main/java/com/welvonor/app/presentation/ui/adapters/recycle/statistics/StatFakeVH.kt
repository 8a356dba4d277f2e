/*
 * Wraps a StatFakeComponent for a FakeStat. bind sets the title from a resource id and loads the
 * item's image into the image view with glideBlur and fixed arguments.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.statistics

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.data.model.pojo.statistics.FakeStat
import com.welvonor.app.presentation.ui.utils.ui.glideBlur
import org.jetbrains.anko.textResource

class StatFakeVH(itemView: View, val component: StatFakeComponent) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: FakeStat) {
        // textResource takes a resource id, so textId must name a string resource.
        component.title.textResource = item.textId
        component.image.glideBlur(item.imageId, 5, 0.5f)
    }

    companion object {
        fun create(parent: ViewGroup): StatFakeVH {
            val component = StatFakeComponent()
            val view = component.createView(parent.context, parent)

            return StatFakeVH(view, component)
        }
    }
}
