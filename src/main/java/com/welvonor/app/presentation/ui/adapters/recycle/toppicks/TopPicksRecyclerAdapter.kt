/*
 * Shows a list of top picks as round avatar images and reports a tap on one to the listener.
 * getItemViewType asks the ViewTypes enum for the matching constant, whose layout resource id
 * serves as the view type. onCreateViewHolder turns that id back into a constant, which inflates
 * the layout and builds an ItemVH. onBindViewHolder finds the constant again from the item's class
 * and binds it. Only ITEM exists, so every TopPicks item gets the same circular image row.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.toppicks

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velnetia.cornersimageview.CornersImageView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.views.recycler.adapter.BaseViewTypes

class TopPicksRecyclerAdapter(
        private val topPicks: ArrayList<DialogResponse.TopPicks>,
        private val onTopPicksEventListener: OnTopPicksEventListener
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the layout id returned by getItemViewType; first() throws
        // NoSuchElementException if no constant has that type.
        return ViewTypes.get(viewType).holder(parent, onTopPicksEventListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val topPick = topPicks[position]
        ViewTypes.get(topPick).bind(holder, topPick)
    }

    override fun getItemCount(): Int {
        return topPicks.size
    }

    override fun getItemViewType(position: Int): Int {
        val topPick = topPicks[position]
        return ViewTypes.get(topPick).type()
    }

    class ItemVH(
            view: View,
            private val eventListener: OnTopPicksEventListener,
            var widthParent: Int,
            var heightParent: Int
    ) :
            RecyclerView.ViewHolder(view) {

        private val imageView: CornersImageView = itemView.findViewById(R.id.imageView)

        fun initItem(topPicks: DialogResponse.TopPicks, position: Int) {
            // Width and height both come from heightParent, so the image is square; a parent
            // height of 120 px gives a 120x120 image.
            imageView.layoutParams.height = heightParent
            imageView.layoutParams.width = heightParent
            // A radius of half the height on all four corners turns the square into a circle, e.g.
            // radius 60 for a height of 120.
            imageView.setCornerRadius(
                    (heightParent / 2).toFloat(),
                    (heightParent / 2).toFloat(),
                    (heightParent / 2).toFloat(),
                    (heightParent / 2).toFloat()
            )
            imageView.requestLayout()
            // When the avatar or its urlS is null, the string "null" is passed to glide instead.
            imageView.glide(topPicks.avatar?.urlS ?: "null", true)
            imageView.setOnClickListener {
                // The listener gets the pick's id, which the interface names userId.
                eventListener.onClickTopPick(topPicks.id)
            }
        }
    }

    enum class ViewTypes : BaseViewTypes<OnTopPicksEventListener> {

        ITEM {
            override fun holder(
                    parent: ViewGroup,
                    eventListener: OnTopPicksEventListener
            ): RecyclerView.ViewHolder {
                // The parent's current width and height are read once, when the holder is created,
                // and stored in the holder.
                return ItemVH(parent.inflateView(type()), eventListener, parent.width, parent.height)
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                // A wrong item or holder class is caught and its stack trace printed, leaving the
                // holder unbound.
                try {
                    val topPicks = item as DialogResponse.TopPicks
                    (holder as ItemVH).initItem(topPicks, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any) = item is DialogResponse.TopPicks

            // The id comes from hashCode, so two picks with equal hashes share an id.
            override fun id(item: Any) = item.hashCode().toLong()

            override fun type() = R.layout.item_top_picks
        };

        companion object {
            fun get(viewType: Int): ViewTypes =
                    values().first { it.type() == viewType }

            /**
             * Picks the constant whose isItem accepts the item; first() throws when none does.
             */
            fun get(item: Any): ViewTypes =
                    values().first { it.isItem(item) }
        }

    }

    interface OnTopPicksEventListener {

        fun onClickTopPick(userId: Long)
    }

}
