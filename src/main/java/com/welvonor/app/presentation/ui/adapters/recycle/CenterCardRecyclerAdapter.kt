/*
 * Shows a mixed list of notification-center entries and section titles as cards in a RecyclerView.
 * getItemViewType gives title entries the header layout and gives each Center its own type, and
 * onCreateViewHolder maps every non-title type to the card layout; onBindViewHolder then routes
 * each entry to the matching holder. The list passed in is mutated in place by refreshData, which
 * only works once onAttachedToRecyclerView has stored the RecyclerView. Card holders load images
 * through the glide field, which is set from outside, and report clicks to the listener as deep
 * links or action names.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.notificationcenter.Center
import com.welvonor.app.data.model.pojo.notificationcenter.CenterMatchTitle
import com.welvonor.app.data.util.datadiffutils.DataDiffCallback
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.pulsAnimation
import com.welvonor.app.presentation.ui.utils.ui.visible

import jp.wasabeef.glide.transformations.BlurTransformation

import timber.log.Timber

/**
 * Entries in mNotificationCenters are expected to be Center or CenterMatchTitle objects;
 * funnelResponse is read only for its realFinder flag when choosing the elixir match text.
 */
@SuppressLint("RecyclerView")
class CenterCardRecyclerAdapter(
    private val mNotificationCenters: MutableList<Any>,
    private val mEventListener: OnCenterAdapterEventListener,
    private val funnelResponse: FunnelResponse,
    private val chatRequestTypeUpdate: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Keys into a card's badgesItems map; the order badges appear in comes from their text
         * length, not from these values.
         */
        private const val ELIXIR_BADGE = 1
        private const val ONLINE_BADGE = 2
        private const val NEW_BADGE = 3
        /**
         * Returned for positions outside the list and for entries of any other class; such rows
         * get a card holder that onBindViewHolder leaves unbound.
         */
        private const val EMPTY_TYPE = -1
        const val TITLE_TYPE = 25
    }

    interface OnCenterAdapterEventListener {
        fun onItemClick(deepLink: String, position: Int)
        fun onActionClick(action: String, position: Int)

        fun getScreenType(): CommonCenterFragment.CenterScreenType?
    }

    /**
     * While this is null, avatars fall back to a placeholder background and action icons are not
     * loaded at all.
     */
    var glide: RequestManager? = null
    /**
     * Kept so refreshData can post its update onto the attached view's message queue.
     */
    var recyclerView: RecyclerView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TITLE_TYPE -> HeadViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_card_notification_header, parent, false)
            )
            else -> ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_center_card_like, parent, false)
            )
        }
    }

    /**
     * The inner let yields true only when a Center meets a card holder; on null the entry is
     * retried as a title, so a Center on a header holder ends up unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.also {
            if ((it as? Center)?.let { center ->
                if (holder is ItemViewHolder) {
                    holder.bind(center)
                    return@let true
                } else {
                    return@let null
                }
            } == null) {
                (it as? CenterMatchTitle)?.let { value ->
                    if (holder is HeadViewHolder) {
                        holder.bind(value) }
                }
            }
        }
    }

    /**
     * Bounds-checked lookup: with three entries, position 3 or -1 gives null instead of throwing.
     */
    fun getItem(position: Int): Any? =
        if (position in 0 until mNotificationCenters.size) mNotificationCenters[position]
        else null

    override fun getItemCount() = mNotificationCenters.size

    override fun getItemViewType(position: Int): Int {
        if (position < mNotificationCenters.size && mNotificationCenters.isNotEmpty()) {
            if (mNotificationCenters[position] is Center)
                return (mNotificationCenters[position] as Center).type
            if (mNotificationCenters[position] is CenterMatchTitle)
                return TITLE_TYPE
        }
        return EMPTY_TYPE
    }

    /**
     * Ids come from the entry's hashCode, so entries that are equal share an id.
     */
    override fun getItemId(position: Int): Long {
        return mNotificationCenters[position].hashCode().toLong()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * Does nothing if the adapter was never attached, since recyclerView is then null and the
     * block is never posted.
     */
    fun refreshData(newData: ArrayList<Any>) {
        recyclerView?.post {
            // The cast yields the same list object, not a copy, and throws if the list given to
            // the constructor is not an ArrayList.
            val increasedData = mNotificationCenters as ArrayList<Any>
            // The diff has to be computed before the clear below, because increasedData is the
            // live list; computed afterwards it would compare an empty list with newData. Move
            // detection is off.
            val diffRes = DiffUtil.calculateDiff(DataDiffCallback(increasedData, newData), false)
            mNotificationCenters.clear()
            mNotificationCenters.addAll(newData)
            // Dispatching after the contents are replaced keeps the adapter's item count in step
            // with the change events RecyclerView receives.
            diffRes.dispatchUpdatesTo(this)
        }
    }

    @SuppressLint("RecyclerView")
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView: ImageView = itemView.findViewById(R.id.itemLikeAvatar)
        private val txtName: TextView = itemView.findViewById(R.id.itemLikeName)
        private val btnAction: ImageButton = itemView.findViewById(R.id.itemLikeBtnAction)
        private val badgeContainer: LinearLayout = itemView.findViewById(R.id.itemLikeBadges)
        private val counterContainer: LinearLayout = itemView.findViewById(R.id.photoCounter)
        private val tvCounter: TextView = itemView.findViewById(R.id.counter)
        /**
         * Reused across binds of a recycled holder and emptied at the start of each bind.
         */
        private val badgesItems = HashMap<Int, String>()

        fun bind(item: Center) {
            badgesItems.clear()

            // Elvis binds tighter than the comparison, so this reads (id ?: 0) > 0: entries
            // without a user or with a non-positive id are skipped, as is type 1001. The
            // description is the map's toString form with userId and this row's view type.
            if (item.type != 1001 && item.user?.id ?: 0L > 0) {
                itemView.contentDescription = hashMapOf(
                    "userId" to (item.user?.id ?: ""),
                    "type" to this@CenterCardRecyclerAdapter.getItemViewType(adapterPosition)
                ).toString()
            }

            txtName.text = item.user?.name
            // A NullPointerException during image loading is logged to Timber and analytics, and
            // binding carries on with the badges.
            try {
                // Blurred avatars are decoded small: width 100 and height 100 times aspect, so
                // aspect 1.5 gives 100 by 150 and a missing aspect gives 100 by 100.
                if (item.isBlur) {
                    glide?.load(item.user?.avatar?.urlM)?.transition(withCrossFade())
                        ?.apply(
                            RequestOptions.bitmapTransform(BlurTransformation(14))
                                .override(100, (100 * (item.user?.avatar?.aspect ?: 1f)).toInt())
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .placeholder(R.drawable.bg_placeholder_rectangle)
                                .error(R.color.image_placeholder)
                        )
                        ?.into(imageView)
                        ?: imageView.setBackgroundResource(R.drawable.bg_placeholder_rectangle)
                } else {
                    // Unblurred avatars keep their natural size and have no error drawable, only
                    // the placeholder.
                    glide?.load(item.user?.avatar?.urlM)?.transition(withCrossFade())?.apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(R.drawable.bg_placeholder_rectangle)
                    )?.into(imageView) ?: imageView.setBackgroundResource(R.drawable.bg_placeholder_rectangle)
                }
            } catch (npe: NullPointerException) {
                Timber.e(npe)
                AnalyticsLogger.logException(npe)
            }

            // Shown first because a recycled holder may still carry the gone state from an entry
            // without a known action.
            btnAction.visible()
            when(item.action?.from) {
                // Message and request actions share one button style and icon.
                Center.Actions.MSG.action, Center.Actions.REQUEST.action -> {
                    btnAction.setBackgroundResource(R.drawable.btn_center_chr)
                    glide?.load(R.drawable.ic_center_chatrequest_2)?.apply(
                        RequestOptions.fitCenterTransform()
                            .dontAnimate()
                            .dontTransform()
                            .priority(Priority.HIGH)
                            .override(Target.SIZE_ORIGINAL))?.into(btnAction)
                }
                Center.Actions.UNBLUR.action -> {
                    btnAction.setBackgroundResource(R.drawable.btn_center_unblur)
                    glide?.load(R.drawable.ic_center_show)?.apply(
                        RequestOptions.fitCenterTransform()
                            .dontAnimate()
                            .dontTransform()
                            .priority(Priority.HIGH)
                            .override(Target.SIZE_ORIGINAL))?.into(btnAction)
                }
                Center.Actions.LIKE.action -> {
                    btnAction.setBackgroundResource(R.drawable.btn_center_like)
                    glide?.load(R.drawable.ic_center_like)?.apply(
                        RequestOptions.fitCenterTransform()
                            .dontAnimate()
                            .dontTransform()
                            .priority(Priority.HIGH)
                            .override(Target.SIZE_ORIGINAL))?.into(btnAction)
                }
                else -> btnAction.gone()
            }

            val context = itemView.context
            // Event source 1 marks events that came from an elixir
            val isElixirText = when (item.eventSource) {
                // Elixir text exists only for event source 1 on matches or likes; with realFinder
                // set, matches use the split variant.
                1 -> when (item.type) {
                    CommonCenterFragment.CenterScreenType.MATCHES.type -> {
                        if (funnelResponse.realFinder) context.getString(R.string.elixir_match_split)
                        else context.getString(R.string.elixir_match)
                    }
                    CommonCenterFragment.CenterScreenType.LIKES.type -> {
                        context.getString(R.string.elixir_like)
                    }
                    else -> null
                }
                else -> null
            }
            // Either records the elixir badge text or makes sure no elixir badge remains.
            isElixirText?.let { badgesItems[ELIXIR_BADGE] = it } ?: run {
                if (badgesItems.containsKey(ELIXIR_BADGE)) {
                    badgesItems.remove(ELIXIR_BADGE)
                }
            }

            item.user?.apply {
                if (isOnline)
                    badgesItems[ONLINE_BADGE] = context.getString(R.string.event_online)
                else if (badgesItems.containsKey(ONLINE_BADGE))
                    badgesItems.remove(ONLINE_BADGE)
            }
            // An unread entry (read == 0) gets the new badge, unless the crown badge below
            // replaces it.
            if (item.read == 0)
                badgesItems[NEW_BADGE] = context.getString(R.string.new_)
            else if (badgesItems.containsKey(NEW_BADGE))
                badgesItems.remove(NEW_BADGE)

            // True only for match entries that carry an expire time; then the crown badge is shown
            // and the new badge is suppressed.
            val isCrownSoon = item.type == CommonCenterFragment.CenterScreenType.MATCHES.type && item.matchExpireTime?.let { true } ?: false

            // Cleared on every bind because recycled holders still hold the badge views of their
            // previous entry.
            badgeContainer.removeAllViews()
            if (badgesItems.isNotEmpty()) {
                val margin = context.dpToPx(5f)
                val sizeSide = context.dpToPx(8f)
                val padSide = context.dpToPx(4f)
                // Badges with the longest text go first
                val sortedBadges = badgesItems.toList().sortedBy { it.second.length }.reversed().toMap()
                sortedBadges.forEach { (type, value) ->
                    val tv = AppCompatTextView(context)
                    tv.textSize = 12f
                    tv.isAllCaps = true
                    tv.setTextColor(Color.WHITE)
                    tv.typeface = Typeface.create("roboto_bold", Typeface.BOLD)
                    // Eight dp on the sides and four dp top and bottom.
                    tv.setPadding(sizeSide, padSide, sizeSide, padSide)
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.bottomMargin = margin
                    tv.layoutParams = params
                    when (type) {
                        ELIXIR_BADGE -> {
                            tv.text = value
                            tv.setBackgroundResource(R.drawable.bg_elixir_events_card)
                            badgeContainer.addView(tv)
                        }
                        ONLINE_BADGE -> {
                            tv.text = value
                            tv.setBackgroundResource(R.drawable.bg_online_event_card)
                            badgeContainer.addView(tv)
                        }
                        NEW_BADGE -> {
                            // The new badge is dropped for expiring matches so it does not appear
                            // next to the crown badge, which reuses its background.
                            if (!isCrownSoon) {
                                tv.text = value
                                tv.setBackgroundResource(R.drawable.bg_new_event_card)
                                badgeContainer.addView(tv)
                            }
                        }
                    }
                }
            }
            // Added after the sorted badges, so it is always last; its padding is given in raw
            // pixels rather than dp.
            if (isCrownSoon) {
                val newBadgeCrownSoon = AppCompatTextView(context)
                newBadgeCrownSoon.textSize = 12f
                newBadgeCrownSoon.isAllCaps = true
                newBadgeCrownSoon.setTextColor(Color.WHITE)
                newBadgeCrownSoon.typeface = newBadgeCrownSoon.font(R.font.roboto_bold)
                newBadgeCrownSoon.setPadding(25, 10, 25, 10)
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.bottomMargin = context.dpToPx(5f)
                newBadgeCrownSoon.layoutParams = params
                newBadgeCrownSoon.text = context.getString(R.string.match_expire_expire_soon)
                newBadgeCrownSoon.setBackgroundResource(R.drawable.bg_new_event_card)
                badgeContainer.addView(newBadgeCrownSoon)
            }

            // Both null and zero photo counts hide the counter.
            if (item.user?.photosCount != null && item.user?.photosCount != 0) {
                tvCounter.text = item.user?.photosCount.toString()
                counterContainer.visible()
            } else {
                counterContainer.gone()
            }

            // Listeners are set again on every bind so they capture the current item;
            // adapterPosition is read at click time, not at bind time.
            btnAction.setOnClickListener { item.action?.from?.let {
                btnAction.pulsAnimation(300)
                mEventListener.onActionClick(it, adapterPosition) } }
            // Falls back in order: the entry's deep link, then its action name, then the profile
            // deep link when both are missing.
            itemView.setOnClickListener {
                item.deeplink?.let { deeplink ->
                    mEventListener.onItemClick(deeplink, adapterPosition)
                }
                    ?: run {
                        item.action?.from?.let {
                            mEventListener.onActionClick(it, adapterPosition)
                        }
                            ?: mEventListener.onItemClick(Center.DeepLinks.PROFILE.deepLink, adapterPosition)
                    }
            }
        }
    }

    /**
     * Nested rather than inner, as a header needs nothing from the adapter beyond its title text.
     */
    class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.title)

        fun bind(value: CenterMatchTitle) {
            title.text = value.title
        }
    }
}
