/*
 * Fills the view tree built by StatEmptyComponent from an EmptyStat. create builds that tree
 * against the parent's context and passes both the root view and the component to the holder. bind
 * then sets two label colors chosen by the adapter's stat type and four texts looked up from the
 * item's ids. Keeping the component lets bind reach each text view directly.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.statistics

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.data.model.pojo.statistics.EmptyStat
import com.welvonor.app.presentation.ui.utils.ui.string
import org.jetbrains.anko.textColor

class StatEmptyVH(itemView: View, val component: StatEmptyComponent) : RecyclerView.ViewHolder(itemView) {

    fun bind(@StatisticsRecyclerAdapter.StatType type: Int, item: EmptyStat) {
        val context = itemView.context
        // Both branches set both label colors, so a recycled holder never keeps the previous
        // item's colors. The profile type gets its own pair and every other type shares the
        // second pair.
        if (type == StatisticsRecyclerAdapter.TYPE_PROFILE) {
            component.txtTopLabel.textColor = Color.parseColor("#0ADBAC")
            component.txtBottomLabel.textColor = Color.parseColor("#FF0096")
        } else {
            component.txtTopLabel.textColor = Color.parseColor("#0091ff")
            component.txtBottomLabel.textColor = Color.parseColor("#fa6400")
        }

        // All four texts are looked up through the item view's context on every bind.
        component.txtTitle.text = context.string(item.titleId)
        component.txtSubTitle.text = context.string(item.subTitleId)
        component.txtTopLabel.text = context.string(item.topLabelId)
        component.txtBottomLabel.text = context.string(item.bottomLabelId)
    }

    companion object {
        /**
         * create keeps the view and the component paired, since bind writes through the
         * component's views and expects them to be the ones inside itemView.
         */
        fun create(parent: ViewGroup): StatEmptyVH {
            val component = StatEmptyComponent()
            val view = component.createView(parent.context, parent)

            return StatEmptyVH(view, component)
        }
    }
}
