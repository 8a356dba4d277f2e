/*
 * Shows notification settings as a RecyclerView list built from a mixed list of plain objects:
 * group titles, on/off rows, and anything else shown as a blank row. getItemViewType sorts each
 * entry by its runtime class, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * hands the entry to that holder's component. Each holder keeps the Anko component that built its
 * view, so bind can reach the child views directly. On/off rows write taps straight into the bound
 * item's value and report them to the listener given to the adapter.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.notifications

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.settings.notifications.Notifications
import com.welvonor.app.presentation.ui.utils.anko.AnkoHolderComponent
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.getSelectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.ui.disable
import com.welvonor.app.presentation.ui.utils.ui.enable
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible

import org.jetbrains.anko.*
import org.jetbrains.anko.custom.ankoView

class NotificationSettingsRecyclerAdapter(
        private var items: ArrayList<Any>,
        private val listener: NotificationSettingsRecycleListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType. TYPE_EMPTY is the fallback for positions
     * outside the list and for entries of any class other than the two notification types.
     */
    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_EMPTY = 2
    }

    /**
     * Any view type other than title or item, including TYPE_EMPTY, gets the blank holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> NotificationTitleVH.create(parent.context, parent)
            TYPE_ITEM -> NotificationItemVH.create(parent.context, parent)
            else -> NotificationEmtyVH.create(parent.context, parent)
        }
    }

    override fun getItemCount() = items.size

    /**
     * Blank holders have no branch here, so nothing is bound to them. The holder checks and safe
     * casts mean a holder or entry of the wrong type is skipped instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_TITLE -> {
                if (holder is NotificationTitleVH)
                    (getItem(position) as? Notifications.NotificationItemTitle)?.run { holder.component.bind(this) }
            }
            TYPE_ITEM -> {
                if (holder is NotificationItemVH)
                    (getItem(position) as? Notifications.NotificationItem)?.run {
                        holder.component.bind(this, listener)
                    }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The size check also covers an empty list. For example, with 3 items, position 3 returns
        // TYPE_EMPTY before getItem is called.
        if (position >= items.size || items.isEmpty()) return TYPE_EMPTY
        return when (getItem(position)) {
            is Notifications.NotificationItem -> TYPE_ITEM
            is Notifications.NotificationItemTitle -> TYPE_TITLE
            else -> TYPE_EMPTY
        }
    }

    /**
     * Returns null for positions outside 0..size-1, such as -1 or size. A null falls through to
     * TYPE_EMPTY in getItemViewType.
     */
    private fun getItem(position: Int) = if (position in 0..(items.size - 1)) items[position] else null

    class NotificationTitleVH(
            view: View,
            val component: TitleView
    ) : RecyclerView.ViewHolder(view) {
        companion object {
            fun create(ctx: Context, parent: ViewGroup): NotificationTitleVH {
                val titleView = TitleView()
                // The built view becomes the holder's itemView, and titleView keeps its lateinit
                // reference to the text view for later binds.
                return NotificationTitleVH(titleView.createView(ctx, parent), titleView)
            }
        }
    }

    class TitleView : AnkoHolderComponent() {
        private lateinit var title: TextView
        override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
            // Title row: the group heading text, then a 1dp divider inset 20dp on each side.
            verticalLayout {
                lparams(matchParent)
                title = textView {
                    textColor = Color.BLACK
                    gravity = Gravity.CENTER_VERTICAL
                    leftPadding = dip(22)
                    rightPadding = dip(16)
                    topPadding = dip(20)
                    bottomPadding = dip(20)
                    textAppearance = R.style.TitleGroupAppearance
                }.lparams(wrapContent, matchParent) {
                    weight = 1f
                }

                view {
                    leftPadding = dip(20)
                    rightPadding = dip(20)
                    backgroundColor = Color.parseColor("#eaeaea")
                }.lparams(matchParent, dip(1)) {
                    marginEnd = dip(20)
                    marginStart = dip(20)
                }
            }
        }

        fun bind(item: Notifications.NotificationItemTitle) {
            title.text = item.title
        }
    }


    class NotificationItemVH(
            view: View,
            val component: ItemView
    ) : RecyclerView.ViewHolder(view) {
        companion object {
            fun create(ctx: Context, parent: ViewGroup): NotificationItemVH {
                val itemView = ItemView()
                // Same pattern as the title holder: the component that built the view is kept so
                // bind can reach its switch and title.
                return NotificationItemVH(itemView.createView(ctx, parent), itemView)
            }
        }
    }

    class ItemView : AnkoHolderComponent() {

        private lateinit var rootHolderView: LinearLayout
        private lateinit var switcher: Switch
        private lateinit var title: TextView
        private lateinit var separator: View
        private lateinit var endSeparator: View
        /**
         * Layout is a horizontal strip, with the title taking the spare width (weight 1) and the
         * switch at its natural width. Below it are a thin divider and a 15dp band that is hidden
         * at first. bind shows either the divider or the band.
         */
        override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
            verticalLayout {
                // Kept so the row click listener covers the whole vertical layout, including the
                // divider and band, not only the horizontal strip.
                rootHolderView = this
                ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) {
                    topPadding = dip(23)
                    bottomPadding = dip(21)
                    lparams(matchParent)
                    backgroundResource = getSelectableItemBackgroundResource()
                    title = textView {
                        textSize = 17f
                        textColor = Color.BLACK
                        leftPadding = dip(20)
                        gravity = Gravity.CENTER_VERTICAL
                    }.lparams(wrapContent, matchParent) {
                        weight = 1f
                    }
                    switcher = switch {
                        leftPadding = dip(20)
                        rightPadding = dip(20)
                    }.lparams(wrapContent, wrapContent) {
                        weight = 0f
                    }
                }
                separator = view {
                    leftPadding = dip(20)
                    rightPadding = dip(20)
                    backgroundColor = Color.parseColor("#eaeaea")
                }.lparams(matchParent, dip(1)) {
                    marginEnd = dip(20)
                    marginStart = dip(20)
                }
                endSeparator = view {
                    backgroundColor = Color.parseColor("#F6F6F6")
                    gone()
                }.lparams(matchParent, dip(15))
            }
        }

        fun bind(item: Notifications.NotificationItem, listener: NotificationSettingsRecycleListener) {
            title.text = item.title
            // A group's last item shows the wider band instead of the divider. Both branches set
            // both views because a recycled row keeps the visibility from its earlier item.
            if (item.isLast) {
                separator.gone()
                endSeparator.visible()
            } else {
                endSeparator.gone()
                separator.visible()
            }
            // This is set before the listeners are replaced. A click listener is not fired by a
            // programmatic isChecked change, so binding does not report a tap.
            switcher.isChecked = item.value
            // Only non-main items can appear disabled. isDisable=true with isMain=false gives a
            // disabled switch and a half-faded title. Any other combination, including a disabled
            // main item, is enabled at full opacity.
            if (item.isDisable && !item.isMain) {
                switcher.disable()
                title.alpha = 0.5f
            } else {
                switcher.enable()
                title.alpha = 1f
            }

            // Checked state stays in view state, so after any tap, by switch or row, the view may
            // not match the item until a rebind. Each bind replaces this listener so it acts on
            // the item now bound, not the one before recycling. item.value always follows the tap,
            // but the listener hears of it only when the item is not disabled or is a main item.
            switcher.setOnClickListener {
                item.value = !item.value
                if (!item.isDisable || item.isMain) {
                    listener.onSwitchClick(notificationItem = item)
                }
            }

            // Tapping the whole row toggles the switch as well
            rootHolderView.setOnClickListener {
                // The row tap checks only isDisable, not isMain. So on a disabled main item,
                // tapping the row does nothing, while its switch stays enabled. When it acts, it
                // flips both the switch view and item.value before reporting.
                if (!item.isDisable) {
                    switcher.isChecked = !switcher.isChecked
                    item.value = !item.value
                    listener.onSwitchClick(notificationItem = item)
                }
            }
        }
    }

    class NotificationEmtyVH(
            view: View,
            val component: EmptyView
    ) : RecyclerView.ViewHolder(view) {
        companion object {
            /**
             * Used for every view type that is neither a title nor an item.
             */
            fun create(ctx: Context, parent: ViewGroup): NotificationEmtyVH {
                val emptyView = EmptyView()
                return NotificationEmtyVH(emptyView.createView(ctx, parent), emptyView)
            }
        }
    }

    class EmptyView : AnkoHolderComponent() {
        override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
            // An empty horizontal layout with no bind method, so placeholder entries show as a
            // blank row.
            ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) { }
        }
    }

}
