/*
 * Shows ice-breaker rows in a RecyclerView, with the ViewTypes enum deciding the layout, holder
 * and binding for each item. getItemViewType and onBindViewHolder pick an enum constant from the
 * item's class plus the adapter's fixed sourceType. That constant's layout resource id also serves
 * as the view type, and onCreateViewHolder maps the id back to the constant, which inflates the
 * layout and builds the holder. ItemVH sends taps on either of its two questions to the listener,
 * while InputVH reports taps on its whole row.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.data.model.pojo.thread.IceBreakerInputItem
import com.welvonor.app.data.model.pojo.thread.IceBreakerListItem
import com.welvonor.app.data.model.pojo.utility.IceBreakerUtility
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.views.recycler.adapter.IceBreakerViewTypes

import java.util.ArrayList

/**
 * The items list may mix IceBreakerListItem and IceBreakerInputItem values. An item that no
 * constant accepts for this sourceType makes first() throw NoSuchElementException.
 */
class IceBreakersRecyclerAdapter(
    private var items: ArrayList<*>,
    private val sourceType: IceBreakerUtility.SourceType,
    private val iceBreakersEventListener: IceBreakersEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the layout id returned by a constant's type(), so this lookup recovers the
        // constant that getItemViewType chose.
        return ViewTypes.get(viewType).holder(parent, iceBreakersEventListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val iceBreakerItem = items[position]
        // The constant is resolved again from the item, not from the holder, so it agrees with
        // getItemViewType only while the item at this position is unchanged.
        ViewTypes.get(iceBreakerItem, sourceType).bind(holder, iceBreakerItem)
    }

    override fun getItemCount() = items.size
    /**
     * The Int hash is widened to Long, so items with equal hashCode get equal ids.
     */
    override fun getItemId(position: Int) = items[position].hashCode().toLong()
    override fun getItemViewType(position: Int) = ViewTypes.get(items[position], sourceType).type()

    /**
     * listener is a var, so a host can swap it after the holder is created.
     */
    class ItemVH(itemView: View, var listener: IceBreakersEventListener) : RecyclerView.ViewHolder(itemView) {
        private val txtTop: TextView = itemView.findViewById(R.id.txtTop)
        private val btnTop: ImageButton = itemView.findViewById(R.id.btnTop)
        private val txtBottom: TextView = itemView.findViewById(R.id.txtBottom)
        private val btnBottom: ImageButton = itemView.findViewById(R.id.btnBottom)
        private val topView: LinearLayout = itemView.findViewById(R.id.topView)
        private val bottomView: LinearLayout = itemView.findViewById(R.id.bottomView)

        // Each question's row and its button call onIceListClick with the same IceBreaker.
        // Listeners are set again on every bind, so a recycled holder reports the item it
        // currently shows.
        fun setItem(iceBreakerListItem: IceBreakerListItem, position: Int) {
            txtTop.text = iceBreakerListItem.topIce.question
            topView.setOnClickListener { listener.onIceListClick(iceBreakerListItem.topIce) }
            btnTop.setOnClickListener { listener.onIceListClick(iceBreakerListItem.topIce) }

            txtBottom.text = iceBreakerListItem.bottomIce.question
            bottomView.setOnClickListener { listener.onIceListClick(iceBreakerListItem.bottomIce) }
            btnBottom.setOnClickListener { listener.onIceListClick(iceBreakerListItem.bottomIce) }
        }
    }

    //Used for vertical orientation of ice breakers
    class InputVH(itemView: View, var listener: IceBreakersInputEventLister) : RecyclerView.ViewHolder(itemView) {
        init {
            // The click listener is set once here because the input row carries no per-item data
            // to bind.
            itemView.setOnClickListener { listener.onInputIceLick() }
        }
    }


    /**
     * Both companion lookups scan values() in declaration order and take the first match, so
     * constant order matters. For an IceBreakerListItem, sourceType selects one of the first four
     * constants. An IceBreakerInputItem matches only ITEM_INPUT_VERTICAL, and only under the two
     * vertical source types.
     */
    enum class ViewTypes : IceBreakerViewTypes<IceBreakersEventListener> {
        ITEM_MUTUAL_HORIZONTAL {
            override fun holder(parent: ViewGroup, eventListener: IceBreakersEventListener): RecyclerView.ViewHolder {
                // Inflates the density-dependent layout, but type() still reports
                // item_ice_list_mutual, so both layout variants share one view type.
                val view = parent.inflateView(type(parent.context.resources.displayMetrics.densityDpi))
                return ItemVH(view, eventListener)
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                // A failed cast is only logged, and the holder keeps whatever content it showed
                // before.
                try {
                    val iceBreakerListItem = item as IceBreakerListItem
                    (holder as ItemVH).setItem(iceBreakerListItem, holder.getAdapterPosition())
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            // The single-argument form ignores sourceType; the lookups in this file use the
            // two-argument form.
            override fun isItem(item: Any): Boolean = item is IceBreakerListItem
            override fun isItem(item: Any, sourceType: IceBreakerUtility.SourceType): Boolean {
                return item is IceBreakerListItem && sourceType == IceBreakerUtility.SourceType.MUTUAL_HORIZONTAL
            }

            override fun id(item: Any): Long = item.hashCode().toLong()
            override fun type(): Int = R.layout.item_ice_list_mutual
            override fun type(density: Int): Int {
                // For example, a 240 dpi screen (DENSITY_HIGH) or lower gets the _high layout,
                // while a 320 dpi screen gets the normal one.
                return if (density <= DisplayMetrics.DENSITY_HIGH) R.layout.item_ice_list_mutual_high else R.layout.item_ice_list_mutual
            }
        },

        ITEM_CHAT_REQUEST_HORIZONTAL {
            override fun holder(parent: ViewGroup, eventListener: IceBreakersEventListener): RecyclerView.ViewHolder {
                // The layout is fixed, with no density variant.
                val view = parent.inflateView(type())
                return ItemVH(view, eventListener)
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    val iceBreakerListItem = item as IceBreakerListItem
                    (holder as ItemVH).setItem(iceBreakerListItem, holder.getAdapterPosition())
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any): Boolean = item is IceBreakerListItem
            override fun isItem(item: Any, sourceType: IceBreakerUtility.SourceType): Boolean {
                return item is IceBreakerListItem && sourceType == IceBreakerUtility.SourceType.CHAT_REQUEST_HORIZONTAL
            }

            override fun id(item: Any): Long = item.hashCode().toLong()
            override fun type(): Int = R.layout.item_ice_list_thread
            override fun type(density: Int): Int = R.layout.item_ice_list_thread
        },

        ITEM_MUTUAL_VERTICAL {
            override fun holder(parent: ViewGroup, eventListener: IceBreakersEventListener): RecyclerView.ViewHolder {
                // Both type overloads return the same layout id, so the density argument has no
                // effect here.
                val view = parent.inflateView(type(parent.context.resources.displayMetrics.densityDpi))
                return ItemVH(view, eventListener)
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    val iceBreakerListItem = item as IceBreakerListItem
                    (holder as ItemVH).setItem(iceBreakerListItem, holder.getAdapterPosition())
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any): Boolean = item is IceBreakerListItem
            override fun isItem(item: Any, sourceType: IceBreakerUtility.SourceType): Boolean {
                return item is IceBreakerListItem && sourceType == IceBreakerUtility.SourceType.MUTUAL_VERTICAL
            }

            override fun id(item: Any): Long = item.hashCode().toLong()
            override fun type(): Int = R.layout.item_ice_list_mutual_vertical
            override fun type(density: Int): Int = R.layout.item_ice_list_mutual_vertical
        },

        ITEM_CHAT_REQUEST_VERTICAL {
            override fun holder(parent: ViewGroup, eventListener: IceBreakersEventListener): RecyclerView.ViewHolder {
                val view = parent.inflateView(type())
                return ItemVH(view, eventListener)
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    val iceBreakerListItem = item as IceBreakerListItem
                    (holder as ItemVH).setItem(iceBreakerListItem, holder.getAdapterPosition())
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any): Boolean = item is IceBreakerListItem
            override fun isItem(item: Any, sourceType: IceBreakerUtility.SourceType): Boolean {
                return item is IceBreakerListItem && sourceType == IceBreakerUtility.SourceType.CHAT_REQUEST_VERTICAL
            }

            override fun id(item: Any): Long = item.hashCode().toLong()
            override fun type(): Int = R.layout.item_ice_list_thread_vertical
            override fun type(density: Int): Int = R.layout.item_ice_list_thread_vertical
        },

        ITEM_INPUT_VERTICAL {
            override fun holder(parent: ViewGroup, eventListener: IceBreakersEventListener): RecyclerView.ViewHolder {
                val view = parent.inflateView(type())
                // The listener given to the adapter must also implement
                // IceBreakersInputEventLister, or this cast throws ClassCastException when the
                // first input row is created.
                return InputVH(view, eventListener as IceBreakersInputEventLister)
            }

            override fun isItem(item: Any): Boolean = item is IceBreakerInputItem
            override fun id(item: Any): Long = item.hashCode().toLong()

            override fun isItem(item: Any, sourceType: IceBreakerUtility.SourceType): Boolean {
                // Under a horizontal source type an input item matches no constant, so the lookup
                // throws.
                return item is IceBreakerInputItem && (sourceType == IceBreakerUtility.SourceType.CHAT_REQUEST_VERTICAL || sourceType == IceBreakerUtility.SourceType.MUTUAL_VERTICAL)
            }

            // InputVH has nothing to bind, because its click handling is wired in its init block.
            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                //Do nothing
            }

            override fun type(): Int = R.layout.item_ice_list_input_vertical
            override fun type(density: Int): Int = R.layout.item_ice_list_input_vertical
        };

        companion object {
            operator fun get(viewType: Int): ViewTypes {
                // The match is against type(), never type(density), so the _high layout id is
                // never used as a view type. An unknown id makes first() throw
                // NoSuchElementException.
                return ViewTypes.values().first { it.type() == viewType }
            }

            operator fun get(item: Any, sourceType: IceBreakerUtility.SourceType): ViewTypes {
                // The first constant whose two-argument isItem accepts the item and source type
                // wins.
                return ViewTypes.values().first { it.isItem(item, sourceType) }
            }
        }
    }

    /**
     * Receives the IceBreaker behind a tapped question in ItemVH.
     */
    interface IceBreakersEventListener {
        fun onIceListClick(iceBreaker: IceBreaker)
    }

    /**
     * The default no-op onInputIceLick means implementors override it only when they show input
     * rows.
     */
    interface IceBreakersInputEventLister : IceBreakersEventListener {
        fun onInputIceLick() {}
    }
}
