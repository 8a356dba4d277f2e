/*
 * Shows a horizontal row of avatars that mixes top picks and expiring matches in one list. The
 * ViewTypes enum dispatches every step: it maps each item's class to an entry whose layout
 * resource id is both the RecyclerView view type and the layout to inflate, then that entry builds
 * and binds the matching holder. The adapter's glide must be assigned before holders are created,
 * because each holder gets its own copy. Clicks are sent back through
 * DialogHorizontalAdapterEventListener, and expiring matches send a different callback once
 * expired.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.data.model.pojo.matchexpire.UserMatchExpireDTO
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.recycler.adapter.BaseViewTypes

import de.hdodenhof.circleimageview.CircleImageView

import timber.log.Timber

/**
 * Each entry in items must be a DialogResponse.TopPicks or a UserMatchExpireDTO, or
 * ViewTypes.get(item) throws. The list is read live, so the item count always follows its current
 * size.
 */
class DialogHorizontalRecyclerAdapter(
    var items: MutableList<Any>,
    private val eventListener: DialogHorizontalAdapterEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set from outside; holders created after this is set receive the same request manager for
     * loading avatars.
     */
    lateinit var glide: RequestManager

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return try {
            // The view type is a layout id, as returned by getItemViewType, so this looks up the
            // enum entry whose type() equals it.
            ViewTypes.get(viewType).holder(parent, glide, eventListener)
        } catch (e: NullPointerException) {
            // Falls back to a holder created without a Glide request manager
            ViewTypes.get(viewType).holder(parent, eventListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding dispatches on the item's class, not on the holder's view type. A mismatch is
        // caught inside bind and not thrown.
        items[position].also { item ->
            ViewTypes.get(item).bind(holder, item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        items[position].let {
            // For example, a TopPicks item resolves to ITEM, so its view type is
            // R.layout.item_rv_horizontal_dialog.
            return ViewTypes.get(it)
                .type()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        items[position].let {
            // The id is the item's hashCode, so two equal items get the same id.
            return ViewTypes.get(it)
                .id(it)
        }
    }

    /**
     * Each entry pairs one item class with one layout, one holder class and one bind routine. Both
     * get() lookups scan these entries in declaration order.
     */
    enum class ViewTypes : BaseViewTypes<DialogHorizontalAdapterEventListener> {
        ITEM {
            override public fun type() = R.layout.item_rv_horizontal_dialog

            override fun holder(
                parent: ViewGroup,
                eventListener: DialogHorizontalAdapterEventListener
            ): RecyclerView.ViewHolder = ItemVH(parent.inflateView(type()), eventListener)

            // Same as the overload above, but it also stores the request manager on the new holder
            // so its bind can load the avatar.
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                eventListener: DialogHorizontalAdapterEventListener
            ): RecyclerView.ViewHolder =
                ItemVH(
                    parent.inflateView(type()),
                    eventListener
                ).apply { this.glide = glide }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                // If the item or holder has the wrong class, the stack trace is printed and the
                // holder keeps whatever it showed before.
                try {
                    (item as DialogResponse.TopPicks).also { item ->
                        (holder as ItemVH).also { it.bind(item, it.adapterPosition) }
                    }
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }


            override fun isItem(item: Any) = item is DialogResponse.TopPicks
            override fun id(item: Any) = item.hashCode().toLong()
        },

        /**
         * Handles UserMatchExpireDTO items with a layout that also has an expiry time and an
         * expired icon.
         */
        EXPIRING_MATCH {
            override public fun type() = R.layout.item_rv_horizontal_dialog_expiring_match
            override fun holder(
                parent: ViewGroup,
                eventListener: DialogHorizontalAdapterEventListener
            ): RecyclerView.ViewHolder = ExpiringMatchVH(parent.inflateView(type()), eventListener)

            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                eventListener: DialogHorizontalAdapterEventListener
            ): RecyclerView.ViewHolder =
                ExpiringMatchVH(
                    parent.inflateView(type()),
                    eventListener
                ).apply { this.glide = glide }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (item as UserMatchExpireDTO).also { item ->
                        (holder as ExpiringMatchVH).also { it.bind(item, it.adapterPosition) }
                    }
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }


            override fun isItem(item: Any) = item is UserMatchExpireDTO
            override fun id(item: Any) = item.hashCode().toLong()
        }
        ;

        abstract fun holder(
            parent: ViewGroup,
            glide: RequestManager,
            eventListener: DialogHorizontalAdapterEventListener
        ): RecyclerView.ViewHolder

        companion object {
            /**
             * first() throws NoSuchElementException when no entry's layout id equals viewType.
             */
            fun get(viewType: Int) = values().first { it.type() == viewType }

            /**
             * Also throws NoSuchElementException for an item of any other class, which crashes
             * getItemViewType, getItemId and onBindViewHolder.
             */
            fun get(item: Any) = values().first { it.isItem(item) }
        }
    }

    class ItemVH(
        view: View,
        private val eventListener: DialogHorizontalAdapterEventListener
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Stays unassigned when the holder comes from the overload without a request manager. bind
         * then catches the access error.
         */
        lateinit var glide: RequestManager

        val onlineBadge: ImageView = itemView.findViewById(R.id.imageOnline)
        val imageView: CircleImageView = itemView.findViewById(R.id.imageView)

        fun bind(dialog: DialogResponse.TopPicks, pos: Int) {
            try {
                // Loads the small avatar URL. Both the placeholder and the error image use the
                // same placeholder colour.
                dialog.avatar?.urlS.also { avatar ->
                    glide.load(avatar)
                        .apply(
                                RequestOptions.placeholderOf(R.color.image_placeholder)
                                    .error(R.color.image_placeholder)
                            )
                        .into(imageView)
                }
            } catch (e: UninitializedPropertyAccessException) {
                // Without a request manager the avatar is skipped and the error is logged. The
                // badge and click handling below still run.
                Timber.e(e)
                AnalyticsLogger.logException(e)
            }

            when {
                dialog.isOnline -> {
                    onlineBadge.setImageResource(R.drawable.bg_dialog_online)
                    onlineBadge.visible()
                }
                else -> {
                    onlineBadge.gone()
                    // Resource 0 clears the badge drawable, so a recycled view does not keep the
                    // online image.
                    onlineBadge.setImageResource(0)
                }
            }

            // A new listener is set on every bind, so a recycled view never keeps a previous
            // item's handler.
            itemView.setOnClickListener {
                eventListener.onItemHorizontalClicked()
            }
        }
    }

    class ExpiringMatchVH(
        view: View,
        private val eventListener: DialogHorizontalAdapterEventListener
    ) : RecyclerView.ViewHolder(view) {
        lateinit var glide: RequestManager

        val tvExpireTime: TextView = itemView.findViewById(R.id.tvExpireTime)
        val ivExpiredIcon: ImageView = itemView.findViewById(R.id.ivExpiredIcon)
        val onlineBadge: ImageView = itemView.findViewById(R.id.imageOnline)
        val imageView: CircleImageView = itemView.findViewById(R.id.imageView)

        fun bind(userMatchExpireDTO: UserMatchExpireDTO, pos: Int) {
            try {
                userMatchExpireDTO.user?.avatar?.urlS.also { avatar ->
                    glide.load(avatar)
                        .apply(
                                RequestOptions.placeholderOf(R.color.image_placeholder)
                                    .error(R.color.image_placeholder)
                            )
                        .into(imageView)
                }
            } catch (e: UninitializedPropertyAccessException) {
                Timber.e(e)
                AnalyticsLogger.logException(e)
            }

            when {
                // A null user or a false flag both count as offline.
                userMatchExpireDTO.user?.isOnline == true -> {
                    onlineBadge.setImageResource(R.drawable.bg_dialog_online)
                    onlineBadge.visible()
                }
                else -> {
                    onlineBadge.gone()
                    onlineBadge.setImageResource(0)
                }
            }

            // Clears any listener left from a previous binding before one of the two branches
            // below sets a new one.
            itemView.setOnClickListener(null)
            // Expired matches show only the icon and route clicks to onClickAlreadyExpiredMatch.
            // Live ones show the remaining time and route clicks to onClickExpiringMatch.
            if (userMatchExpireDTO.isExpired) {
                ivExpiredIcon.visible()
                tvExpireTime.gone()
                itemView.setOnClickListener {
                    eventListener.onClickAlreadyExpiredMatch(userMatchExpireDTO)
                }
            } else {
                ivExpiredIcon.gone()
                tvExpireTime.visible()
                // If matchExpire is null or yields no string, the text is cleared.
                tvExpireTime.text =
                    userMatchExpireDTO.matchExpire?.getExpireStringForDialogsHeader(tvExpireTime.context)

                itemView.setOnClickListener {
                    eventListener.onClickExpiringMatch(userMatchExpireDTO)
                }
            }
        }
    }

    /**
     * Implemented by the screen that owns the adapter. Top-pick taps carry no item, while both
     * match callbacks receive the tapped match.
     */
    interface DialogHorizontalAdapterEventListener {
        fun onItemHorizontalClicked()

        fun onClickExpiringMatch(userMatchExpireDTO: UserMatchExpireDTO)

        fun onClickAlreadyExpiredMatch(userMatchExpireDTO: UserMatchExpireDTO)
    }
}
