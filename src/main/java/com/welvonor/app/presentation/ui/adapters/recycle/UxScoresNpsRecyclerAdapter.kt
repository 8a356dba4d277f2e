/*
 * Shows a list of integers as square tappable cards, one value per card, and keeps at most one
 * card selected at a time. The adapter tracks the selected index in selectedPosition and sets each
 * card's selected state when it binds it. A click reports the value through onItemClick, marks the
 * clicked card selected right away, then tells the adapter the new index so that only the
 * previously selected card is redrawn. Card views are built in code by ItemView, and ItemVH finds
 * their parts through the two fixed ids declared there.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class UxScoresNpsRecyclerAdapter(
  val items: ArrayList<Int>
) : RecyclerView.Adapter<UxScoresNpsRecyclerAdapter.ItemVH>() {

  var onItemClick: ((Int) -> Unit)? = null
  /**
   * NO_POSITION means nothing is selected, which is the state before the first click.
   */
  private var selectedPosition = RecyclerView.NO_POSITION

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
    return ItemVH(ItemView().createView(AnkoContext.createReusable(parent.context, parent)))
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(vh: ItemVH, pos: Int) {
    val title = items[pos]
    // The selected flag switches the card's state-dependent background, so every bind must reset
    // it from selectedPosition.
    vh.rootCard.isSelected = pos == selectedPosition

    vh.draw(title, onItemClick) { correctlyClickedPosition ->
      val previousSelected = selectedPosition
      selectedPosition = correctlyClickedPosition
      // No redraw is needed when nothing was selected before or when the same card is tapped
      // again; the tapped card already updated itself in its click listener.
      if (previousSelected != RecyclerView.NO_POSITION && previousSelected != correctlyClickedPosition) {
        notifyItemChanged(previousSelected)
      }
    }
  }

  class ItemVH(item: View) : RecyclerView.ViewHolder(item) {

    @SuppressLint("DefaultLocale")
    fun draw(title: Int, onItemClick: ((Int) -> Unit)?, onUpdateSelected: (item: Int) -> Unit) {

      val li = rootCard.layoutParams as FrameLayout.LayoutParams
      // Sizes the square card to a sixth of the screen width minus its side margins, which
      // replaces the 56dp set in ItemView. For example, a 1080px screen with 15px margins gives
      // 180 - 30 = 150px per side.
      val height = itemView.context.screenWidthPx() / 6 - (li.leftMargin + li.rightMargin)
      val lto = rootCard.layoutParams as FrameLayout.LayoutParams
      lto.width = height
      lto.height = height
      rootCard.layoutParams = lto

      rootCard.setOnClickListener {
        onItemClick?.invoke(title)

        rootCard.isSelected = true
        // Uses the holder's position at click time, not the bind-time index, so the stored
        // selection follows the item if the list has shifted since binding.
        onUpdateSelected(adapterPosition)
      }

      titleView?.text = title.toString()
    }

    val rootCard = itemView.findViewById<LinearLayout>(ItemView.cardId)
    private val titleView = itemView.findViewById<TextView?>(ItemView.titleID)
  }

  class ItemView : AnkoComponent<ViewGroup> {
    companion object {
      /**
       * These ids must match the findViewById lookups in ItemVH.
       */
      const val titleID = 1
      const val cardId = 2
    }

    override fun createView(ui: AnkoContext<ViewGroup>): View {
      return with(ui) {
        cardView {
          cardElevation = 0f

          lparams(width = wrapContent, height = wrapContent) {
            gravity = Gravity.CENTER
          }

          linearLayout {
            id = cardId
            orientation = LinearLayout.HORIZONTAL
            isClickable = true
            isFocusable = true
            backgroundResource = R.drawable.gender_button_selector

            minimumHeight = context.dip(56)
            gravity = Gravity.CENTER

            textView {
              gravity = Gravity.CENTER
              id = titleID
              textSize = 17f
              textColor = Color.BLACK
              textAppearance = R.style.TextDisplay2
            }.lparams(width = wrapContent, height = wrapContent) {
              gravity = Gravity.CENTER
            }

          }.lparams(width = context.dip(56), height = context.dip(56)) {
            topMargin = context.dip(12)
            leftMargin = context.dip(5)
            rightMargin = context.dip(5)
          }
        }
      }
    }
  }
}
