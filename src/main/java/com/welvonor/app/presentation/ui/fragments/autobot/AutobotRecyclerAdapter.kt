/*
 * Lists top-level autobot questions in a RecyclerView and reports taps through
 * AutobotAdapterCallback. Rows are built in code by ItemView as a clickable vertical layout
 * holding a label with a one-dip divider beneath it. The label's view id is the shared txtId
 * constant that each view holder looks up. ItemView and txtId are also used by the sub-question
 * adapter, so changing them changes both lists.
 */
package com.welvonor.app.presentation.ui.fragments.autobot

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.thread.autobot.Question
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.view

class AutobotRecyclerAdapter(
    val items: ArrayList<Question>,
    val callback: AutobotAdapterCallback
) : RecyclerView.Adapter<AutobotRecyclerAdapter.ItemVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(ItemView().createView(AnkoContext.createReusable(parent.context, parent)))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        val item = items[position]
        holder.draw(item.label)

        // A new listener is set on each bind, so a recycled row always reports the item now at its
        // position.
        holder.itemView.setOnClickListener {
            callback.onItemCLick(item)
        }
    }

    class ItemVH(item: View) : RecyclerView.ViewHolder(item) {

        /**
         * Looked up once per holder by txtId; this depends on ItemView assigning that id to its
         * text view.
         */
        var txt: TextView = itemView.findViewById(ItemView.txtId)

        fun draw(t: CharSequence?) {
            txt.text = t
        }
    }

    class ItemView : AnkoComponent<ViewGroup> {

        override fun createView(ui: AnkoContext<ViewGroup>): View {
            return with(ui) {
                verticalLayout {
                    isClickable = true
                    isFocusable = true

                    horizontalPadding = dip(24)
                    topPadding = dip(18)

                    backgroundResource = selectableItemBackgroundResource

                    textView {
                        id = txtId

                        textAppearance = R.style.TextBody4
                        typeface = ResourcesCompat.getFont(ctx, R.font.roboto)
                        textColor = Color.parseColor("#212121")

                    }.lparams(matchParent, wrapContent)

                    // A one-dip divider placed 18 dip below the label, separating each item from
                    // the next.
                    view { backgroundColor = Color.parseColor("#eaeaea") }
                        .lparams(matchParent, dip(1)) { topMargin = dip(18) }

                    lparams(matchParent, wrapContent)
                }
            }
        }

        companion object {
            /**
             * Fixed id given to the label view; ItemVH here and in AutobotSubsRecyclerAdapter find
             * the text view by it.
             */
            const val txtId = 1
        }
    }

    interface AutobotAdapterCallback {
        fun onItemCLick(items: Question)
    }
}
