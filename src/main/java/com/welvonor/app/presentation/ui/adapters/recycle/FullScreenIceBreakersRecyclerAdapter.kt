/*
 * Shows ice breaker questions full screen through a single view type enum. Each view type uses its
 * layout resource id as its RecyclerView view type. getItemViewType picks the enum entry that
 * accepts the item. onCreateViewHolder maps the id back to that entry to inflate and build the
 * holder, and onBindViewHolder asks the entry to bind the data. Taps on a row or on its send
 * button both go to the listener with the row's ice breaker.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.views.recycler.adapter.BaseViewTypes
import com.mad.emojikeyboard.keyboard.EmojiTextView

class FullScreenIceBreakersRecyclerAdapter(
        private var items: ArrayList<IceBreaker>,
        private val iceBreakersEventListener: FullScreenIceBreakersEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The viewType received here is the layout id returned by getItemViewType, so the lookup finds
     * the same enum entry.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ViewTypes.get(viewType).holder(parent, iceBreakersEventListener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        ViewTypes.get(item).bind(holder, item)
    }

    override fun getItemCount(): Int = items.size

    /**
     * RecyclerView uses these ids only when stable ids are enabled. Equal hash codes give equal
     * ids.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun getItemViewType(position: Int): Int = ViewTypes.get(items[position]).type()

    class ItemVH(
            itemView: View,
            var listener: FullScreenIceBreakersEventListener
    ) : RecyclerView.ViewHolder(itemView) {

        private val iceText: EmojiTextView = itemView.findViewById(R.id.ice_text)
        private val btnSend: ImageButton = itemView.findViewById(com.welvonor.app.huawei.R.id.btnSend)

        fun setItem(iceBreaker: IceBreaker, position: Int) {
            iceText.text = iceBreaker.question
            // Tapping the row and tapping the send button do the same thing.
            itemView.setOnClickListener { listener.onIceListClick(iceBreaker) }
            btnSend.setOnClickListener { listener.onIceListClick(iceBreaker) }
        }
    }

    interface FullScreenIceBreakersEventListener {
        fun onIceListClick(iceBreaker: IceBreaker)
    }

    enum class ViewTypes : BaseViewTypes<FullScreenIceBreakersEventListener> {
        ITEM_FULL_SCREEN_ICEBREAKER {
            override fun holder(parent: ViewGroup, eventListener: FullScreenIceBreakersEventListener): RecyclerView.ViewHolder {
                return ItemVH(parent.inflateView(type()), eventListener)
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                // A holder or item of the wrong class is caught and logged rather than crashing.
                // The holder then keeps whatever it showed before.
                try {
                    (holder as ItemVH).setItem(item as IceBreaker, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            // This is the only type test, so every IceBreaker maps to this single entry.
            override fun isItem(item: Any): Boolean = item is IceBreaker

            override fun id(item: Any): Long = item.hashCode().toLong()

            // The layout id does two jobs: it is the inflated layout and the view type number.
            override fun type(): Int = R.layout.item_ice_list_fullscreen
        };


        companion object {
            /**
             * first throws NoSuchElementException if no entry's layout id equals viewType.
             */
            fun get(viewType: Int) = values().first { it.type() == viewType }

            /**
             * Resolves an entry by item instead of by id. It fails the same way if no entry
             * accepts the item.
             */
            fun get(item: IceBreaker) = values().first { it.isItem(item) }
        }
    }
}
