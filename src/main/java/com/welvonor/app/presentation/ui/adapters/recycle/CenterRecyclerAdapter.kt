/*
 * Feeds a RecyclerView of notification-center rows from one mixed list of model objects. The
 * nested ViewTypes enum links each model class to a layout id, which is also the view type, plus a
 * holder factory and a bind routine. The adapter looks an entry up by item in getItemViewType and
 * onBindViewHolder, and by layout id in onCreateViewHolder. Holders that load images get the
 * shared Glide RequestManager, and ItemViewHolder also gets the PreferencesHelper, only if glide
 * was set on the adapter before the holder was created. Taps go to an OnCenterAdapterEventListener
 * supplied by the owner, while refreshData swaps the list on the RecyclerView's queue and
 * dispatches a DiffUtil result.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.graphics.Color
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.notificationcenter.Center
import com.welvonor.app.data.model.pojo.notificationcenter.CenterBottomPromo
import com.welvonor.app.data.model.pojo.notificationcenter.CenterHeader
import com.welvonor.app.data.model.pojo.notificationcenter.CenterMultipleUnblur
import com.welvonor.app.data.model.pojo.notificationcenter.CenterStoriesEvent
import com.welvonor.app.data.model.pojo.notificationcenter.CenterTopPromo
import com.welvonor.app.data.model.pojo.notificationcenter.CenterWinbackPromoHeader
import com.welvonor.app.data.model.pojo.notificationcenter.ProgressCenter
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.util.datadiffutils.DataDiffCallback
import com.welvonor.app.presentation.ui.fragments.center.common.CommonCenterFragment
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.utils.ui.pulsAnimation
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.recycler.adapter.BaseViewHolder
import com.welvonor.app.presentation.ui.views.recycler.adapter.BaseViewTypes
import com.mad.emojikeyboard.keyboard.EmojiTextView
import jp.wasabeef.glide.transformations.BlurTransformation
import timber.log.Timber

/**
 * The adapter keeps the list it is given and changes it in place in refreshData, so caller and
 * adapter share one list instance. refreshData also casts that list to ArrayList, so an ArrayList
 * must be passed in. preferencesHelper reaches only ITEM holders, and only those built through the
 * four-argument factory.
 */
class CenterRecyclerAdapter(private val items: MutableList<Any>, val preferencesHelper: PreferencesHelper, private val mEventListener: OnCenterAdapterEventListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView and read only by refreshData. While it is null, refreshData
     * does nothing.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Read when each holder is created, not when it is bound. Setting it after rows exist leaves
     * those holders without it. While it is null, onCreateViewHolder takes the fallback factory.
     */
    var glide: RequestManager? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // When glide is unset, glide!! throws a NullPointerException. The catch then builds the
        // holder through the two-argument factory, which leaves glide and preferencesHelper
        // unassigned on the holders that have them. In either path ViewTypes.get(viewType) throws
        // NoSuchElementException for a layout id that no entry returns.
        return try {
            ViewTypes.get(viewType).holder(parent, glide!!, preferencesHelper, mEventListener)
        } catch (e: NullPointerException) {
            ViewTypes.get(viewType).holder(parent, mEventListener)
        }
    }

    /**
     * The item is read at holder.adapterPosition, not at the position argument. Binding is skipped
     * when the holder has no position or when that position is past the end, for example
     * adapterPosition 5 with 5 items. The entry is chosen from the item, and each entry's bind
     * ignores a holder or item of the wrong class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.isNotEmpty() && holder.adapterPosition != RecyclerView.NO_POSITION && holder.adapterPosition <= items.lastIndex)
            items[holder.adapterPosition].also { item ->
                ViewTypes.get(item).bind(holder, item)
            }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * The view type is the layout id from the matching entry's type(), so onCreateViewHolder can
     * find the same entry again from the id alone. An item that no entry accepts makes
     * ViewTypes.get throw NoSuchElementException.
     */
    override fun getItemViewType(position: Int): Int {
        return ViewTypes.get(items[position]).type()
    }

    /**
     * Ids come from the item's hashCode, so two items with equal hash codes get the same id.
     */
    override fun getItemId(position: Int): Long {
        return ViewTypes.get(items[position]).id(items[position])
    }

    /**
     * The work is posted to the RecyclerView and runs later on its thread. calculateDiff runs
     * synchronously on the old items before they are cleared. The result is dispatched only after
     * items holds newData, so the notify calls see the new size. detectMoves is false, so a
     * reordered item is reported as a removal plus an insertion. If the adapter was never
     * attached, the call is dropped.
     */
    fun refreshData(newData: ArrayList<Any>) {
        recyclerView?.apply {
            post {
                val diffResult =
                    DiffUtil.calculateDiff(DataDiffCallback(items as ArrayList<Any>, newData), false)
                items.clear()
                items.addAll(newData)
                diffResult.dispatchUpdatesTo(this@CenterRecyclerAdapter)
            }
        }
    }

    /**
     * Any exception from the lookup, such as a negative index or one past lastIndex, gives null
     * instead.
     */
    fun getItem(position: Int) = try {
        items[position]
    } catch (e: Throwable) {
        null
    }

    /**
     * Each entry ties one model class to a layout id (its type()), two holder factories, a bind
     * routine and an id function. Both lookups search the entries in declaration order, so order
     * settles overlaps. STORY_ITEM and ITEM both accept Center, and STORY_ITEM is listed first.
     */
    enum class ViewTypes : BaseViewTypes<OnCenterAdapterEventListener> {

        UNBLUR_HEADER {
            // This row needs neither Glide nor preferences, so both factories build the same
            // holder.
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder =
                holder(parent, eventListener)

            override fun holder(
                parent: ViewGroup,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder =
                HeaderUnbluredLikes(parent.inflateView(type()), eventListener)

            // A failed cast is printed and swallowed, so a mismatched holder or item leaves the
            // row unchanged.
            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (holder as HeaderUnbluredLikes).bind(item as CenterMultipleUnblur, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any) = item is CenterMultipleUnblur

            override fun id(item: Any) = item.hashCode().toLong()

            override fun type() = R.layout.item_notification_unblur_info

        },

        HEADER {
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder =
                holder(parent, eventListener)

            override fun holder(
                parent: ViewGroup,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder =
                HeadViewHolder(parent.inflateView(type()), eventListener)

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (holder as HeadViewHolder).bind(item as CenterHeader, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any) = item is CenterHeader

            override fun id(item: Any) = item.hashCode().toLong()

            override fun type() = R.layout.item_notification_header

        },

        STORY_ITEM {
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder {
                // Glide is assigned after construction because the holder keeps it in a lateinit
                // property, which every image load in its bind uses.
                val viewHolder: StoryLikeViewHolder =
                    StoryLikeViewHolder(parent.inflateView(type()), eventListener)
                viewHolder.glide = glide
                return viewHolder
            }

            override fun holder(
                parent: ViewGroup,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder =
                StoryLikeViewHolder(parent.inflateView(type()), eventListener)

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (holder as StoryLikeViewHolder).bind(item as Center, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            // Accepts only a Center whose type is 5. Because this entry comes before ITEM,
            // get(item) sends such a Center here and every other Center to ITEM.
            override fun isItem(item: Any) = item is Center && item.type == 5

            override fun id(item: Any) = item.hashCode().toLong()

            override fun type() = R.layout.item_center_story_like

        },

        ITEM {
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder {
                val viewHolder: ItemViewHolder =
                    ItemViewHolder(parent.inflateView(type()), eventListener)
                // ITEM receives both Glide and preferencesHelper. The two-argument factory below
                // sets neither, which leaves preferencesHelper null, so the realFinder check in
                // bind reads as false.
                viewHolder.glide = glide
                viewHolder.preferencesHelper = preferencesHelper
                return viewHolder
            }

            override fun holder(
                parent: ViewGroup,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder {
                return ItemViewHolder(parent.inflateView(type()), eventListener)
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (holder as ItemViewHolder).bind(item as Center, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any) = item is Center

            override fun id(item: Any) = item.hashCode().toLong()

            override fun type(): Int = R.layout.item_center

        },

        TOP_BOOST_PROMO {
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder = holder(parent, eventListener)

            override fun holder(
                parent: ViewGroup,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder =
                TopBoostPromoVH(parent.inflateView(type()), eventListener)

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (holder as TopBoostPromoVH).bind(item as CenterTopPromo, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any) = item is CenterTopPromo

            override fun id(item: Any) = item.hashCode().toLong()

            override fun type() = R.layout.item_center_top_boost_promo

        },

        BOTTOM_BOOST_PROMO {
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder = holder(parent, eventListener)

            override fun holder(
                parent: ViewGroup,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder =
                BottomBoostPromoVH(parent.inflateView(type()), eventListener)

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (holder as BottomBoostPromoVH).bind(item as CenterBottomPromo, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any) = item is CenterBottomPromo

            override fun id(item: Any) = item.hashCode().toLong()

            override fun type() = R.layout.item_center_bottom_boost_promo

        },

        PROGRESS_HOLDER {
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder = holder(parent, eventListener)

            override fun holder(
                parent: ViewGroup,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder = ProgressVH(parent.inflateView(type()))

            override fun isItem(item: Any) = item is ProgressCenter

            override fun id(item: Any) = item.hashCode().toLong()

            // A progress row carries no data, so there is nothing to bind.
            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {}

            override fun type() = R.layout.item_dialogs_progress
        },

        WIN_BACK_HOLDER {
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder = holder(parent, eventListener)

            override fun holder(
                parent: ViewGroup,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder =
                WinBackTooltipVH(parent.inflateView(type()), eventListener)

            override fun isItem(item: Any) = item is CenterWinbackPromoHeader

            override fun id(item: Any) = item.hashCode().toLong()

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                // Type checks replace the casts used elsewhere, so a mismatch is skipped without
                // printing a stack trace.
                if (holder is WinBackTooltipVH && item is CenterWinbackPromoHeader) {
                    holder.bind(item, holder.adapterPosition)
                }
            }

            override fun type() = R.layout.item_center_winback_tooltip

        },

        STORIES_HOLDER {
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                preferencesHelper: PreferencesHelper,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder {
                val viewHolder = CenterStoriesEventVH(parent.inflateView(type()), eventListener)
                viewHolder.glide = glide
                return viewHolder
            }


            override fun holder(
                parent: ViewGroup,
                eventListener: OnCenterAdapterEventListener
            ): RecyclerView.ViewHolder =
                CenterStoriesEventVH(parent.inflateView(type()), eventListener)

            override fun isItem(item: Any) = item is CenterStoriesEvent

            override fun id(item: Any) = item.hashCode().toLong()

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (holder as CenterStoriesEventVH).bind(item as CenterStoriesEvent, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun type() = R.layout.item_story_center

        };

        /**
         * Only the four-argument factory is declared here. Because each entry marks them override,
         * the two-argument factory, bind, isItem, id and type must be declared in BaseViewTypes.
         */
        abstract fun holder(
            parent: ViewGroup,
            glide: RequestManager,
            preferencesHelper: PreferencesHelper,
            eventListener: OnCenterAdapterEventListener
        ): RecyclerView.ViewHolder

        companion object {
            /**
             * Both lookups use first, which throws NoSuchElementException when nothing matches. If
             * two entries shared a layout id, the later one could never be built.
             */
            fun get(viewType: Int) = values().first { it.type() == viewType }
            fun get(item: Any) = values().first { it.isItem(item) }
        }
    }

    class HeadViewHolder(
        itemView: View,
        eventListener: OnCenterAdapterEventListener
    ) :
        BaseViewHolder<CenterHeader, OnCenterAdapterEventListener>(itemView, eventListener) {

        private val textDate: TextView = itemView.findViewById(R.id.textDate)

        override fun bind(value: CenterHeader, position: Int) {
            textDate.text = value.text
        }
    }

    class CenterStoriesEventVH(
        itemView: View,
        eventListener: OnCenterAdapterEventListener
    ) :
        BaseViewHolder<CenterStoriesEvent, OnCenterAdapterEventListener>(itemView, eventListener) {

        private val imageView: ImageView = itemView.findViewById(R.id.imgAvatar)
        private val doublBgLayout: FrameLayout = itemView.findViewById(R.id.double_avatar)
        private val imageViewTop: ImageView = itemView.findViewById(R.id.ic_avatar_top)
        private val imageViewBottom: ImageView = itemView.findViewById(R.id.ic_avatar_bottom)
        private val count: TextView = itemView.findViewById(R.id.count)
        private val title: TextView = itemView.findViewById(R.id.title)
        private val subTitle: TextView = itemView.findViewById(R.id.text)
        /**
         * Left unset when the holder comes from the two-argument factory. Each load below catches
         * the resulting exception.
         */
        lateinit var glide: RequestManager

        override fun bind(value: CenterStoriesEvent, position: Int) {
            // The listener reads adapterPosition at tap time, so the index stays current after
            // rows above are inserted or removed.
            itemView.setOnClickListener { eventListener.onStoryEventClick(adapterPosition) }
            if (value.users.isNotEmpty()) {
                // With two or more users, the paired-avatar frame replaces the single avatar. Only
                // indexes 0 and 1 are loaded, into the top and bottom images, so with 3 users the
                // third is not shown.
                if (value.users.size >= 2) {
                    imageView.gone()
                    doublBgLayout.visible()
                    value.users.forEachIndexed { i, users ->
                        if (i == 0) {
                            try {
                                glide.load(users.avatar.urlT)
                                    .apply(
                                        RequestOptions.placeholderOf(R.color.image_placeholder)
                                            .error(R.color.image_placeholder)
                                    )
                                    .into(imageViewTop)
                            } catch (e: UninitializedPropertyAccessException) {
                                // If glide was never assigned, the failure is logged to Timber and
                                // analytics, and the image view keeps its previous drawable.
                                Timber.e(e)
                                AnalyticsLogger.logException(e)
                            }
                        }

                        if (i == 1) {
                            try {
                                glide.load(users.avatar.urlT)
                                    .apply(
                                        RequestOptions.placeholderOf(R.color.image_placeholder)
                                            .error(R.color.image_placeholder)
                                    )
                                    .into(imageViewBottom)
                            } catch (e: UninitializedPropertyAccessException) {
                                Timber.e(e)
                                AnalyticsLogger.logException(e)
                            }
                        }
                    }
                } else {
                    doublBgLayout.gone()
                    imageView.visible()
                    // Exactly one user reaches this branch, since the list is non-empty and has
                    // fewer than two entries.
                    value.users.firstOrNull()?.let { users ->
                        try {
                            glide.load(users.avatar.urlT)
                                .apply(
                                    RequestOptions.placeholderOf(R.color.image_placeholder)
                                        .error(R.color.image_placeholder)
                                )
                                .into(imageView)
                        } catch (e: UninitializedPropertyAccessException) {
                            Timber.e(e)
                            AnalyticsLogger.logException(e)
                        }
                    }
                }

               // The three text fields are set only inside the non-empty branch. An event with no
               // users keeps whatever title, text and count the holder showed before.
               title.text = value.title
               // Every "%s " is removed, so "%s viewed" becomes "viewed". A null text gives null,
               // which the TextView shows as empty.
               subTitle.text = value.text?.replace("%s ", "")
                count.text = value.count.toString()
            }

        }
    }


    class HeaderUnbluredLikes(
        itemView: View,
        eventListener: OnCenterAdapterEventListener
    ) :
        BaseViewHolder<CenterMultipleUnblur, OnCenterAdapterEventListener>(itemView, eventListener) {

        private val closeUnblurNotify: ImageView = itemView.findViewById(R.id.unblur_notify_like_close)
        private val unblurNotifyLikeText: TextView = itemView.findViewById(R.id.unblurNotifyLikeText)

        override fun bind(value: CenterMultipleUnblur, position: Int) {
            // The message is built by the model from the holder's context, which must be non-null
            // here.
            unblurNotifyLikeText.text = value.getMessage(context!!)
            // The close icon uses the position-only onItemClick overload, so the listener gets the
            // row index, not the model.
            closeUnblurNotify.setOnClickListener {
                eventListener.onItemClick(
                    adapterPosition
                )
            }
        }
    }

    class BottomBoostPromoVH(itemView: View, eventListener: OnCenterAdapterEventListener) :
        BaseViewHolder<CenterBottomPromo, OnCenterAdapterEventListener>(itemView, eventListener) {

        private val title: TextView = itemView.findViewById(R.id.title)
        private val subTitle: EmojiTextView = itemView.findViewById(R.id.sub_title)
        private val button: Button = itemView.findViewById(R.id.button)

        override fun bind(value: CenterBottomPromo, position: Int) {
            // The listener is replaced on every bind and reads adapterPosition at tap time.
            button.setOnClickListener { eventListener.onBottomBoostClick(adapterPosition) }
            title.text = value.title
            subTitle.text = value.subTitle
        }
    }

    class TopBoostPromoVH(itemView: View, eventListener: OnCenterAdapterEventListener) :
        BaseViewHolder<CenterTopPromo, OnCenterAdapterEventListener>(itemView, eventListener) {

        private val title: TextView = itemView.findViewById(R.id.title)

        override fun bind(value: CenterTopPromo, position: Int) {
            itemView.setOnClickListener { eventListener.onTopBoostPromoClick(adapterPosition) }
            // titleId is a string resource id, resolved through the item view's context.
            title.text = itemView.context.getString(value.titleId)
        }
    }

    class WinBackTooltipVH(itemView: View, eventListener: OnCenterAdapterEventListener) :
        BaseViewHolder<CenterWinbackPromoHeader, OnCenterAdapterEventListener>(
            itemView,
            eventListener
        ) {

        private val vgRootView: ViewGroup = itemView.findViewById(R.id.vgRootView)

        override fun bind(value: CenterWinbackPromoHeader, position: Int) {
            // This fires on every bind, including rebinds after scrolling or refreshData, not just
            // the first time the row appears.
            eventListener.onWinbackPromoTooltipBinded()
            vgRootView.setOnClickListener {
                // position is the bind parameter, captured when the listener is set. Most other
                // holders instead read adapterPosition at tap time.
                eventListener.onWinBackPromoClick(value, position)
            }
        }
    }

    /**
     * Has no fields, and PROGRESS_HOLDER's bind leaves it untouched.
     */
    class ProgressVH(view: View) : RecyclerView.ViewHolder(view)

    class ItemViewHolder(
        itemView: View,
        eventListener: OnCenterAdapterEventListener
    ) :
        BaseViewHolder<Center, OnCenterAdapterEventListener>(itemView, eventListener) {

        private val imageView: ImageView = itemView.findViewById(R.id.imgAvatar)
        private val icAvatar: ImageView = itemView.findViewById(R.id.icAvatar)
        private val textName: TextView = itemView.findViewById(R.id.txtName)
        private val textArticle: TextView = itemView.findViewById(R.id.txtArticle)
        /**
         * Public, unlike the other views, so code outside the holder can reach the action button.
         */
        val action: ImageButton = itemView.findViewById(R.id.btnAction)
        private val newLabel: TextView = itemView.findViewById(R.id.new_label)
        /**
         * Null unless the holder came from ITEM's four-argument factory.
         */
        var preferencesHelper: PreferencesHelper? = null
        lateinit var glide: RequestManager

        /**
         * The JVM name keeps this extension, which compiles to a method taking an Int, apart from
         * the one-argument getString it calls.
         */
        @JvmName("stringOf")
        private fun Int.getString(): String = getString(this)

        override fun bind(value: Center, position: Int) {
            // ITEM rows need a non-null user. A null user throws a NullPointerException here
            // before anything else is bound.
            value.user!!.apply {
                textName.text = this.name
            }
            textArticle.text = value.msg
            // When eventSource is 1, MATCHES and LIKES rows replace msg with a resource text and
            // color the R.string.elixir text inside it. Other row types, and any other
            // eventSource, keep msg.
            value.eventSource?.apply {
                if (this == 1) {
                    when (value.type) {
                        CommonCenterFragment.CenterScreenType.MATCHES.type -> {
                            textArticle.setSpanColorText(
                                if (preferencesHelper?.funnelSettings?.realFinder == true) {
                                    R.string.its_a_match_elixir_split
                                } else {
                                    R.string.its_a_match_elixir
                                }.getString(),
                                R.string.elixir.getString()
                            )
                        }
                        CommonCenterFragment.CenterScreenType.LIKES.type -> {
                            textArticle.setSpanColorText(
                                R.string.liked_you_from_elixir.getString(),
                                R.string.elixir.getString()
                            )
                        }
                        else -> {
                            textArticle.text = value.msg
                        }
                    }
                }
            }

            // Reset on every bind, because the MATCHES branch below may have changed this text on
            // a recycled holder.
            newLabel.setText(R.string.new_)

            // read == 0 shows the label and any other value hides it. The MATCHES branch below can
            // show it again with expiry text.
            if (value.read == 0) newLabel.visible() else newLabel.gone()

            try {
                when {
                    // Blurred avatars are scaled to 100 by 100 and blurred with radius 15.
                    // Unblurred ones load as they are, with the same placeholder and error color.
                    value.isBlur -> {
                        glide.load(value.user?.avatar?.urlS)
                            .apply(
                                RequestOptions.bitmapTransform(BlurTransformation(15))
                                    .override(100, 100)
                                    .placeholder(R.color.image_placeholder)
                                    .error(R.color.image_placeholder)
                            )
                            .into(imageView)
                    }
                    else -> {
                        glide.load(value.user?.avatar?.urlS)
                            .apply(
                                RequestOptions.placeholderOf(R.color.image_placeholder)
                                    .error(R.color.image_placeholder)
                            )
                            .into(imageView)
                    }
                }
            } catch (e: UninitializedPropertyAccessException) {
                Timber.e(e)
                AnalyticsLogger.logException(e)
            }

            // The background and icon follow action.from: MSG and REQUEST share one look, while
            // UNBLUR and LIKE each have their own. Any other value, including null, changes
            // neither.
            when (value.action?.from) {
                Center.Actions.MSG.action, Center.Actions.REQUEST.action -> {
                    action.setBackgroundResource(R.drawable.btn_center_chr)
                    // Local drawables load at original size with high priority and no fade
                    // animation.
                    glide.load(R.drawable.ic_center_chatrequest_2)
                        .apply(
                            RequestOptions.fitCenterTransform().dontAnimate().dontTransform()
                                .priority(Priority.HIGH)
                                .override(Target.SIZE_ORIGINAL)
                        )
                        .into(action)
                }
                Center.Actions.UNBLUR.action -> {
                    action.setBackgroundResource(R.drawable.btn_center_unblur)
                    glide.load(R.drawable.ic_center_show)
                        .apply(
                            RequestOptions.fitCenterTransform().dontAnimate().dontTransform()
                                .priority(Priority.HIGH)
                                .override(Target.SIZE_ORIGINAL)
                        )
                        .into(action)
                }
                Center.Actions.LIKE.action -> {
                    action.setBackgroundResource(R.drawable.btn_center_like)
                    glide.load(R.drawable.ic_center_like)
                        .apply(
                            RequestOptions.fitCenterTransform().dontAnimate().dontTransform()
                                .priority(Priority.HIGH)
                                .override(Target.SIZE_ORIGINAL)
                        )
                        .into(action)
                }
            }

            // An online user gets the online drawable, shown. An offline user gets the offline
            // drawable loaded, but the view is then hidden.
            if (value.user?.isOnline == true) {
                icAvatar.visible()
                glide.load(R.drawable.bg_dialog_online)
                    .apply(
                        RequestOptions.fitCenterTransform().dontAnimate().dontTransform()
                            .priority(Priority.HIGH)
                            .override(Target.SIZE_ORIGINAL)
                    )
                    .into(icAvatar)
            } else {
                glide.load(R.drawable.bg_dialog_offline)
                    .apply(
                        RequestOptions.fitCenterTransform().dontAnimate().dontTransform()
                            .priority(Priority.HIGH)
                            .override(Target.SIZE_ORIGINAL)
                    )
                    .into(icAvatar)
                icAvatar.gone()
            }

            // A deeplink on the item takes priority. Without one, an UNBLUR action reports
            // onActionClick with that action, and anything else opens the PROFILE deeplink.
            // Example: with a null deeplink and action.from equal to UNBLUR.action, a tap calls
            // onActionClick(UNBLUR.action, position).
            val clickListener = View.OnClickListener {
                value.deeplink?.let { deepLink ->
                    eventListener.onItemClick(deepLink, adapterPosition)
                } ?: run {
                    when (value.action?.from) {
                        Center.Actions.UNBLUR.action ->
                            eventListener.onActionClick(value.action!!.from!!, adapterPosition)
                        else -> eventListener.onItemClick(
                            Center.DeepLinks.PROFILE.deepLink,
                            adapterPosition
                        )
                    }
                }
            }
            // Kept as a lambda so the expired-match branch can skip it while the other branches
            // run it. Each bind thus replaces all four listeners, and a recycled holder never
            // keeps the previous item's callbacks.
            val actionClickListener = {
                itemView.setOnClickListener(clickListener)
                imageView.setOnClickListener(clickListener)
                action.setOnClickListener {
                    // A tap with no action.from does nothing. Otherwise the button pulses for 300
                    // ms and the action type is reported with the current position.
                    value.action?.from?.let { actionType ->
                        action.pulsAnimation(300L) {}
                        eventListener.onActionClick(actionType, adapterPosition)
                    }
                }
                itemView.setOnLongClickListener {
                    eventListener.onItemLongClick(adapterPosition)
                    // Returning true consumes the long press, so the regular click listener does
                    // not also fire when the finger is lifted.
                    true
                }
            }

            // Rows other than MATCHES always get the normal listeners.
            when(value.type) {
                CommonCenterFragment.CenterScreenType.MATCHES.type -> {
                    // expire is treated as seconds: it is multiplied by 1000 and compared with the
                    // current time in milliseconds. Example: expire 100 gives 100000 ms, which is
                    // below the current time, so the row is expired.
                    if (value.matchExpireTime?.expire != null && (value.matchExpireTime?.expire!!  * 1000)  < System.currentTimeMillis()) {
                        newLabel.visible()
                        newLabel.setText(R.string.match_expire_expired)

                        // For an expired match only the row click is set, and it is routed to
                        // onMatchExpiredClick. actionClickListener is not run for it, and what it
                        // set on a recycled holder is cleared; an avatar tap reaches the row.
                        itemView.setOnClickListener { value.user?.also { eventListener.onMatchExpiredClick(it) } }
                        imageView.setOnClickListener(null)
                        imageView.isClickable = false
                        action.setOnClickListener(null)
                        itemView.setOnLongClickListener(null)
                    } else if (value.matchExpireTime?.expire != null) {
                        // Any non-null expire still in the future lands here. The label is shown
                        // with the expiring-soon text even when read is not 0.
                        newLabel.visible()
                        newLabel.setText(R.string.match_expire_expire_soon)

                        actionClickListener()
                    } else actionClickListener()
                }
                else -> actionClickListener()
            }


        }

        /**
         * Sets msgText as spannable text and colors the first occurrence of subText in a fixed
         * color. A null subText leaves the text plain. The index is searched in textArticle, the
         * only view this is called on, so it matches the receiver. Example: msgText "You matched
         * via X" with subText "X" gives from 16 and a colored range from 16 to 17.
         */
        private fun TextView.setSpanColorText(msgText: String, subText: String?) {
            setText(msgText, TextView.BufferType.SPANNABLE)

            // BufferType.SPANNABLE makes the stored text a Spannable, which is what lets this cast
            // hold.
            with(text as Spannable) {
                subText?.also {
                    val from: Int = textArticle.text.indexOf(it)

                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range
                    // uncolored.
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#fe692e")),
                        from,
                        from + subText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

    }

    /**
     * Binds Center rows of type 5 much like ItemViewHolder, but shows a preview image where the
     * action button would be. It has no blur, action, eventSource or expiry handling.
     */
    class StoryLikeViewHolder(
        itemView: View,
        eventListener: OnCenterAdapterEventListener
    ) :
        BaseViewHolder<Center, OnCenterAdapterEventListener>(itemView, eventListener) {

        private val imageView: ImageView = itemView.findViewById(R.id.imgAvatar)
        private val icAvatar: ImageView = itemView.findViewById(R.id.icAvatar)
        private val textName: TextView = itemView.findViewById(R.id.txtName)
        private val textArticle: TextView = itemView.findViewById(R.id.txtArticle)
        private val txtTime: TextView = itemView.findViewById(R.id.txtTime)
        private val preview: ImageView = itemView.findViewById(R.id.btnAction)
        lateinit var glide: RequestManager


        override fun bind(value: Center, position: Int) {
            // These rows also need a non-null user, or this line throws.
            value.user!!.apply {
                textName.text = this.name
            }
            textArticle.text = value.msg

            try {
                glide.load(value.user?.avatar?.urlS)
                    .apply(
                        RequestOptions.placeholderOf(R.color.image_placeholder)
                            .error(R.color.image_placeholder)
                    )
                    .into(imageView)
            } catch (e: UninitializedPropertyAccessException) {
                Timber.e(e)
                AnalyticsLogger.logException(e)
            }

            if (value.user?.isOnline == true) {
                icAvatar.visible()
                glide.load(R.drawable.bg_dialog_online)
                    .apply(
                        RequestOptions.fitCenterTransform().dontAnimate().dontTransform()
                            .priority(Priority.HIGH)
                            .override(Target.SIZE_ORIGINAL)
                    )
                    .into(icAvatar)
            } else {
                glide.load(R.drawable.bg_dialog_offline)
                    .apply(
                        RequestOptions.fitCenterTransform().dontAnimate().dontTransform()
                            .priority(Priority.HIGH)
                            .override(Target.SIZE_ORIGINAL)
                    )
                    .into(icAvatar)
                icAvatar.gone()
            }
            // The preview is shown only when attach.preview is non-null. Otherwise it is hidden,
            // so a recycled holder does not keep the previous row's preview.
            if (value.attach?.preview != null) {
                value.attach?.let {
                    glide.load(it.preview)
                        .apply(RequestOptions.placeholderOf(R.color.image_placeholder).error(R.color.image_placeholder))
                        .into(preview)
                    preview.visible()
                }
            } else preview.gone()

            // A row tap is reported only when the item has a deeplink. Without one, tapping the
            // row does nothing.
            itemView.setOnClickListener {
                value.deeplink?.let { deepLink ->
                    eventListener.onItemClick(deepLink, adapterPosition)
                }
            }

            // The empty listener makes the preview clickable, so taps on it are consumed there and
            // do not trigger the row's click listener.
            preview.setOnClickListener { }
            // Returning true consumes the long press here too, matching ItemViewHolder.
            itemView.setOnLongClickListener {
                eventListener.onItemLongClick(adapterPosition)

                true
            }
        }


    }

    /**
     * Callbacks into the owner of the list. Positions are adapter positions read at tap time,
     * except in onWinBackPromoClick, which gets the position captured at bind time.
     */
    interface OnCenterAdapterEventListener {
        /**
         * In this adapter, called only by the close icon of the unblur header row.
         */
        fun onItemClick(position: Int)
        /**
         * Receives either the row's own deeplink or, for Center rows without one and without an
         * UNBLUR action, the PROFILE deeplink.
         */
        fun onItemClick(deepLink: String, position: Int)
        /**
         * Receives the action.from string, either from the action button or from a row tap on an
         * UNBLUR item that has no deeplink.
         */
        fun onActionClick(action: String, position: Int)
        fun onTopBoostPromoClick(position: Int)
        fun onBottomBoostClick(position: Int)
        fun onWinBackPromoClick(winbackPromoHeader: CenterWinbackPromoHeader, position: Int)
        /**
         * Called from bind each time the win-back row is bound, not once per display.
         */
        fun onWinbackPromoTooltipBinded()
        fun isWinBackPromoTooltipWasShowed(): Boolean
        fun onStoryEventClick(position: Int)
        fun onItemLongClick(position: Int)
        /**
         * Called only for expired MATCHES rows, and only when the row's user is non-null.
         */
        fun onMatchExpiredClick(user: User)
    }
}
