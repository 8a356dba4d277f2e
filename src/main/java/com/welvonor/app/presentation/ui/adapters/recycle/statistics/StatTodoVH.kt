package com.welvonor.app.presentation.ui.adapters.recycle.statistics

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.statistics.ToDo
import com.welvonor.app.data.model.pojo.utility.DeepLink

class StatTodoVH(itemView: View, val component: StatTodoComponent, private val clicker: (DeepLink) -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Each span is created once, on the first bind that uses it, and the same instance is reused
     * on later binds of this holder.
     */
    private val titleSpan by lazy {
        TextAppearanceSpan(itemView.context, R.style.TextDisplay3)
    }

    private val descSpan by lazy {
        TextAppearanceSpan(itemView.context, R.style.TextStyleStatisticTodoDescription)
    }

    fun bind(item: ToDo): Unit = with(component) {
        val str = SpannableStringBuilder().apply {
            append(item.title)
            append("\n")
            append(item.description)

            // For example, title "Run" and description "Daily" give "Run\nDaily" with a length of
            // 9: the title span covers 0 to 3, and the description span covers 4 to 9. A null
            // title makes the title span empty.
            setSpan(titleSpan, 0, item.title?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Styles from the start of the description through the end of the text.
            setSpan(
                descSpan,
                (item.title?.length ?: 0) + 1,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        icon.text = item.icon
        title.text = str

        // Removing the old checkboxes first keeps a recycled holder from showing the previous
        // item's checkboxes. A null items list leaves the area empty.
        clearView()
        item.items?.forEach { todoItem ->
            createCheckbox(todoItem) { clicker(it) }
        }
    }

    companion object {
        fun create(parent: ViewGroup, clicker: (DeepLink) -> Unit): StatTodoVH {
            val component = StatTodoComponent()
            val view = component.createView(parent.context, parent)
            return StatTodoVH(view, component, clicker)
        }
    }
}
