/*
 * Shows UX-score screen items as single-select rows, each with an emoji reaction and a label
 * inside a card built in code with Anko. The adapter keeps the selected adapter position and
 * applies it to each row when that row is bound. A row click reports the item to onItemClick,
 * marks that row selected and passes its position back. The adapter then clears the selection on
 * every other visible row, using the RecyclerView captured when the adapter is attached.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.uxscores.UxScoresResponse.UxScoresScreenItems
import com.mad.emojikeyboard.keyboard.EmojiTextView
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class UxScoresCesRecyclerAdapter(val items: ArrayList<UxScoresScreenItems>) :
    RecyclerView.Adapter<UxScoresCesRecyclerAdapter.ItemVH>() {

    /**
     * Optional; when it is null, a row click still updates the selection but reports nothing.
     */
    var onItemClick: ((UxScoresScreenItems) -> Unit)? = null
    /**
     * Set in onAttachedToRecyclerView; the selection sweep checks isInitialized, so a click before
     * attachment only records selectedPos.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Adapter position of the selected row, or NO_POSITION when nothing is selected; every bind
     * compares against it, so recycled views show the right state.
     */
    private var selectedPos = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UxScoresCesRecyclerAdapter.ItemVH {
        // Each holder gets a fresh view tree from ItemView, and ItemVH finds its children in that
        // tree by the fixed IDs.
        return ItemVH(ItemView().createView(AnkoContext.createReusable(parent.context, parent)))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ItemView : AnkoComponent<ViewGroup> {
        companion object {
            /**
             * These IDs only need to be distinct within one row, because ItemVH looks them up
             * inside its own itemView.
             */
            const val smileID = 1
            const val titleID = 2
            const val cardId = 3
        }
        override fun createView(ui: AnkoContext<ViewGroup>): View {
            return with(ui) {
                cardView {
                    cardElevation = 0F
                    layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
                    linearLayout {
                        // The inner layout, not the card, carries the id, the click listener and
                        // the isSelected state that the adapter toggles.
                        id = cardId
                        orientation = LinearLayout.HORIZONTAL
                        isFocusable = true
                        isClickable = true
                        backgroundResource = R.drawable.gender_button_selector
                        minimumHeight = dip(48)
                        gravity = Gravity.CENTER_VERTICAL
                        ankoView({ EmojiTextView(it) }, theme = 0) {
                            id = smileID
                            textSize = 20f
                            setEmojiSize(45)
                        }.lparams {
                            width = wrapContent
                            height = wrapContent
                            gravity = Gravity.CENTER
                            weight = 0F
                            leftMargin = dip(10)
                        }
                        textView {
                            id = titleID
                            textSize = 17f
                            textColor = Color.BLACK
                        }.lparams {
                            // A width of zero with weight 1 lets the label fill the horizontal
                            // space left after the emoji.
                            width = 0
                            height = wrapContent
                            weight = 1F
                            leftMargin = dip(10)
                        }
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                        topMargin = dip(8)
                    }
                    val margin = dip(14)
                    padding = margin
                }
            }
        }
    }

    class ItemVH(item: View) : RecyclerView.ViewHolder(item) {
        private val smileView = itemView.findViewById<EmojiTextView?>(ItemView.smileID)
        private val titleView = itemView.findViewById<TextView?>(ItemView.titleID)
        val rootCard = itemView.findViewById<LinearLayout>(ItemView.cardId)

        /**
         * Called on every bind and replaces the earlier click listener, so the lambda always
         * captures the item currently bound to this holder.
         */
        fun draw(screen: UxScoresScreenItems, onItemClick: ((UxScoresScreenItems) -> Unit)?, onUpdateSeleced: ((position: Int) -> Unit)) {
            rootCard.setOnClickListener {
                onItemClick?.invoke(screen)
                rootCard.isSelected = true
                // adapterPosition is read at click time, so it gives the row's current position
                // rather than its position at bind time.
                onUpdateSeleced.invoke(adapterPosition)
            }
            smileView?.text = screen.reaction
            titleView?.text = screen.label
        }
    }

    override fun onBindViewHolder(vh: ItemVH, pos: Int) {
        val screen = items[pos]
        // Example: if selectedPos is 2, binding position 2 marks the row selected and binding any
        // other position clears it.
        vh.rootCard.isSelected = pos == selectedPos
        vh.draw(screen, onItemClick) {
            // The new selection is recorded first, so rows that scroll in later are bound with the
            // correct state.
            selectedPos = it
            if (::recyclerView.isInitialized) {
                // Only attached child views are visited; off-screen rows get their state from
                // selectedPos when they are bound again.
                for (child in 0 until recyclerView.childCount) {
                    val pos = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(child))

                    // The clicked row is skipped so that it stays selected.
                    if (pos != it) {
                        val itemVH = recyclerView.findViewHolderForAdapterPosition(pos)
                        if (itemVH != null && itemVH is ItemVH) {
                            if (itemVH.rootCard.isSelected) {
                                itemVH.rootCard.isSelected = false
                                // The rebind that follows sets isSelected again from selectedPos,
                                // which now points at the clicked row.
                                notifyItemChanged(pos)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Keeps only the most recently attached RecyclerView for the selection sweep.
        this.recyclerView = recyclerView
    }

    interface CesAdapterCallback {
        fun onItemCLick(items: UxScoresScreenItems)
    }
}
