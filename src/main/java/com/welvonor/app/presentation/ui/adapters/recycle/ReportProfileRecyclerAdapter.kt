/*
 * Shows a list of complaints as clickable rows and reports the tapped complaint to a callback.
 * Each row is built in code by ItemView: an icon, a title, and a 1dp divider pinned to the bottom.
 * ItemVH finds the icon and title through the numeric ids ItemView assigns, so the ids in the
 * companion object and the lookups must stay in step. On every bind, the row's click listener is
 * replaced so that it holds that row's current Complaint.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.data.model.pojo.complaints.Complaint
import com.welvonor.app.presentation.ui.utils.anko.getSelectableItemBackgroundResource

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * The adapter reads the items list on every count and bind but never notifies itself, so whoever
 * changes the list must call the notify methods.
 */
class ReportProfileRecyclerAdapter(
    val items: ArrayList<Complaint>,
    val callback: ReportProfileAdapterCallback
) : RecyclerView.Adapter<ReportProfileRecyclerAdapter.ItemVH>() {

    interface ReportProfileAdapterCallback {
        fun onClickComplaint(complaint: Complaint)
    }

    class ItemVH(item: View) : RecyclerView.ViewHolder(item) {

        /**
         * The lookup succeeds only because ItemView gives the TextView id 1 and the ImageView id
         * 2.
         */
        var txt: TextView = itemView.findViewById(ItemView.txtId)
        var icon: ImageView = itemView.findViewById(ItemView.iconId)

        fun draw(complaint: Complaint) {

            // A null icon clears the image, so a recycled row never keeps the previous complaint's
            // icon.
            complaint.complaintDrawableIcon?.let { icon.setImageResource(it) } ?: icon.setImageDrawable(null)
            txt.text = complaint.complaintTitle
        }
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ItemVH {
        // Each call builds a fresh row from the parent's context; the parent is passed so the
        // lparams calls inside ItemView have layout params to build on.
        val view = ItemView().createView(AnkoContext.createReusable(p0.context, p0))
        return ItemVH(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(vh: ItemVH, pos: Int) {

        // The listener captures the Complaint itself rather than the position, so a click reports
        // the item that was bound last.
        items[pos].also { item ->
            vh.draw(item)
            vh.itemView.setOnClickListener {

                callback.onClickComplaint(item)
            }
        }
    }

    class ItemView : AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
            frameLayout {
                isClickable = true
                isFocusable = true
                backgroundResource = getSelectableItemBackgroundResource()

                verticalLayout {

                    linearLayout {
                        gravity = Gravity.CENTER_VERTICAL
                        orientation = LinearLayout.HORIZONTAL

                        // The icon is fixed at 24dp square whatever the drawable's size.
                        imageView {
                            id = iconId
                        }.lparams(dip(24), dip(24))


                        textView {
                            id = txtId
                            textColor = Color.BLACK
                            textSize = 15f
                        }.lparams(wrapContent, wrapContent) {
                            leftMargin = dip(10)
                        }
                    }.lparams(matchParent, wrapContent) {
                        // Applied to the enclosing vertical layout
                        minimumHeight = dip(36)
                        topMargin = dip(8)
                        bottomMargin = dip(8)
                    }
                }.lparams(matchParent, wrapContent) {
                    // This centres the content vertically when the row is stretched to its 52dp
                    // minimum.
                    gravity = Gravity.CENTER_VERTICAL
                }


                // Bottom divider
                view {
                    backgroundColor = Color.parseColor("#eaeaea")
                }.lparams(matchParent, dip(1)) {
                    gravity = Gravity.BOTTOM
                }

                minimumHeight = dip(52)
                // Padding on the FrameLayout also indents the divider, so it starts 16dp from the
                // left, in line with the icon.
                leftPadding = dip(16)
                // Layout params are set by hand because this top-level frame has no enclosing
                // lparams call.
                layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
            }
        }

        companion object {
            /**
             * These ids only need to be unique within a single row, because each row's lookups
             * search only inside its own itemView.
             */
            const val txtId = 1
            const val iconId = 2
        }
    }
}
