/*
 * Shows a user profile as a vertical list of blocks, each chosen by the integer `type` of a
 * `BaseProfileInfo` item. That same number is the view type, so `onCreateViewHolder` picks the
 * layout and `onBindViewHolder` picks the matching holder's draw method. Each holder turns its
 * block's data into views and passes taps to one `OnAdapterEvents` host; story taps go to a
 * separate story listener instead. `ListAdapter` diffs each new list with `DiffCallback`, and the
 * attached `ProfileRecyclerView` is kept so the first created holder can shift the parallax
 * header.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.velnetia.repeatcircleindicator.RepeatCircleIndicator
import com.bumptech.glide.RequestManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.profile.AdvancedBlockType
import com.welvonor.app.data.model.pojo.profile.BaseProfileInfo
import com.welvonor.app.data.model.pojo.profile.ExtendedProfileInfo
import com.welvonor.app.data.model.pojo.profile.HeaderProfileInfo
import com.welvonor.app.data.model.pojo.profile.LocationInfo
import com.welvonor.app.data.model.pojo.profile.MoreInfoView
import com.welvonor.app.data.model.pojo.profile.PhotoView
import com.welvonor.app.data.model.pojo.profile.StoriesProfileInfo
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.data.model.pojo.user.TopLabelState
import com.welvonor.app.presentation.ui.adapters.pagers.ProfilePhotoPagerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.storyboard.StoryHorizontalRecyclerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.storyboard.StoryHorizontalRecyclerAdapter.StoriesHorizontalAdapterEventListener
import com.welvonor.app.presentation.ui.utils.EndlessRecyclerViewScrollListener
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.layouts.ViewPagerHorizontal
import com.welvonor.app.presentation.ui.views.recycler.ProfileRecyclerView
import com.welvonor.app.presentation.ui.views.recycler.decorators.CustomRelativeWrapper
import com.welvonor.app.presentation.ui.views.widgets.CompatQuizProgressBar

import timber.log.Timber

/**
 * Glide is passed to the photo pager and the story strip, which load images through it. `listener`
 * gets all profile events, and `storyListener` gets only the events from the nested story list.
 */
class ProfileRecyclerAdapter(
    private val glide: RequestManager,
    private val listener: OnAdapterEvents,
    private val storyListener: StoriesHorizontalAdapterEventListener,
) : ListAdapter<BaseProfileInfo, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Diff rules: items match by `type` alone, so the list is expected to hold at most one block
     * per type. Two items with the same type would be treated as the same row.
     */
    private object DiffCallback : DiffUtil.ItemCallback<BaseProfileInfo>() {
        override fun areItemsTheSame(oldItem: BaseProfileInfo, newItem: BaseProfileInfo): Boolean =
            oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: BaseProfileInfo, newItem: BaseProfileInfo): Boolean =
            oldItem == newItem

        /**
         * When two photo blocks have the same `shouldBlur`, this returns a non-null payload, so
         * the item animator rebinds the existing holder instead of building a cross-fade copy.
         * Every other change falls back to the default payload.
         */
        override fun getChangePayload(oldItem: BaseProfileInfo, newItem: BaseProfileInfo): Any? {
            Timber.d("get change payload for $oldItem and $newItem")
            return if (oldItem is PhotoView && newItem is PhotoView && oldItem.shouldBlur == newItem.shouldBlur) {
                // Just non null payload for avoid ViewHolder's recreation
                "Just non null payload for avoid ViewHolder's recreation"
            } else super.getChangePayload(oldItem, newItem)
        }
    }

    private var recyclerView: ProfileRecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The cast throws `ClassCastException` if this adapter is attached to any other
        // `RecyclerView` subclass; the parallax calls below rely on it.
        this.recyclerView = recyclerView as ProfileRecyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 0, 1, 5, 6 and 7 inflate layouts. Every other number, including 3, gets a
        // ChipGroup built in code with 16/20/8/0 dp padding.
        val holder = when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_proflie_main_photo, parent, false)
                PhotoViewHolder(view, glide, listener)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_proflie_about, parent, false)
                HeaderViewHolder(view, listener)
            }
            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rv_profile_story_horizontal_recycler, parent, false)
                HorizontalRecyclerVH(view, glide, storyListener)
            }
            6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_geo, parent, false)
                GeoViewHolder(view)
            }
            7 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_more_info, parent, false)
                MoreInfoHolder(view, listener)
            }
            else -> {
                val context = parent.context
                val view = ChipGroup(context).apply {
                    setPadding(context.dpToPx(16f), context.dpToPx(20f), context.dpToPx(8f), 0)
                }
                ExtendedViewHolder(view, listener)
            }
        }

        // When the parent holds exactly one child and parallax is on, the header is translated by
        // minus the new holder's top. For example, a top of 0 gives a translation of 0.
        if (parent.childCount == 1 && recyclerView?.isParallaxEnabled == true) recyclerView?.translateHeader(-holder.itemView.top.toFloat())
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder cast is `as?`, so a mismatched holder is skipped. The item cast is a hard
        // `as`, so each type number must always come with its matching `BaseProfileInfo` subclass.
        // Types without a branch here are left undrawn.
        val adapterItem = getItem(position)
        when (adapterItem.type) {
            0 -> (holder as? PhotoViewHolder)?.drawData(adapterItem as PhotoView)
            1 -> (holder as? HeaderViewHolder)?.drawData(adapterItem as HeaderProfileInfo)
            3 -> (holder as? ExtendedViewHolder)?.drawData(adapterItem as ExtendedProfileInfo)
            5 -> (holder as? HorizontalRecyclerVH)?.drawData(adapterItem as StoriesProfileInfo)
            6 -> (holder as? GeoViewHolder)?.draw(adapterItem as LocationInfo)
            7 -> (holder as? MoreInfoHolder)?.draw(adapterItem as MoreInfoView)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    /**
     * Photo carousel block. The pager adapter is created once per holder and refilled on each
     * bind. Pager events are forwarded one by one to the profile listener.
     */
    class PhotoViewHolder(itemView: View, glide: RequestManager, private val listener: OnAdapterEvents)
        : RecyclerView.ViewHolder(itemView) {
        private val mPhotoPager: ViewPagerHorizontal = itemView.findViewById(R.id.pager)
        private val mHeaderContainer: CustomRelativeWrapper = itemView.findViewById(R.id.header)
        private val mPagerIndicator: RepeatCircleIndicator = itemView.findViewById(R.id.indicator)
        private val badge: LinearLayout = itemView.findViewById(R.id.badge)

        private val mPhotoPagerAdapter: ProfilePhotoPagerAdapter

        init {
            // Nested scrolling is enabled on the pager so it can scroll inside the outer profile
            // list.
            ViewCompat.setNestedScrollingEnabled(mPhotoPager, true)
            val eventsAdapter = object : ProfilePhotoPagerAdapter.OnAdapterEvents {
                override fun onUnblurClicked() {
                    listener.onUnblurClicked()
                }

                override fun onPhotoClicked(photos: List<Image>, pos: Int) {
                    listener.onPhotoClicked(photos, pos)
                }

                override fun onPhotoModerationStatusClicked(status: Int) {
                    listener.onPhotoModeratedStatusClicked(status)
                }
            }
            mPhotoPagerAdapter = ProfilePhotoPagerAdapter(glide, eventsAdapter)
            mPagerIndicator.setViewPager(mPhotoPager)
            // Header height is 70% of the screen, using integer division first. A 2340 px screen
            // gives 2340/100 = 23, and 23 * 70 = 1610 px.
            mHeaderContainer.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                itemView.context.screenHeightPx().div(100) * 70
            )
            mPhotoPager.adapter = mPhotoPagerAdapter
        }

        /**
         * Counts the pages currently in the pager adapter, so the answer reflects the last
         * `drawData` call.
         */
        fun hasMoreThanOnePhoto() = mPhotoPagerAdapter.count > 1

        fun drawData(photoView: PhotoView) {
            // The items are replaced before the page index is reset to 0 and before the count
            // check below reads the new item count.
            mPhotoPagerAdapter.replaceItems(photoView.photos, photoView.isOwner)
            mPhotoPager.currentItem = 0
            // The indicator is re-attached after the items change and shown only when there are 2
            // or more photos. A single photo or none hides it.
            if (mPhotoPager.adapter!!.count > 1) {
                mPagerIndicator.setViewPager(mPhotoPager)
                mPagerIndicator.visible()
            } else {
                mPagerIndicator.gone()
            }
            badge.gone()
        }
    }

    /**
     * Top profile header with name, age, status icons, about text, Snapchat badge, compatibility
     * progress, and the edit or share button. `drawData` sets every view's visibility on each
     * bind, so a recycled holder keeps nothing from an earlier profile.
     */
    class HeaderViewHolder(itemView: View, private val listener: OnAdapterEvents) : RecyclerView.ViewHolder(itemView) {

        private val mIcOnline: ImageView = itemView.findViewById(R.id.imageOnline)
        private val mIcVerify: ImageView = itemView.findViewById(R.id.imageVerify)
        private val mIcVideo: ImageView = itemView.findViewById(R.id.imageVideo)
        private val elixirBadge: TextView = itemView.findViewById(R.id.profileElixirBadge)
        private val mTxtName: TextView = itemView.findViewById(R.id.txtName)
        private val mBtnEdit: Button = itemView.findViewById(R.id.btnEdit)
        private val mTxtAbout: TextView = itemView.findViewById(R.id.txtAbout)
        private val mTxtAboutTitle: TextView = itemView.findViewById(R.id.txtAboutTitle)
        private val mTxtAge: TextView = itemView.findViewById(R.id.txtAge)
        private val btnShare: ImageButton = itemView.findViewById(R.id.btnMore)
        private val imageSnapChat: FrameLayout = itemView.findViewById(R.id.imageSnapChat)
        private val compatQuizProgressBar: CompatQuizProgressBar = itemView.findViewById(R.id.compatQuizProgressBar)

        init {
            // The share click is registered once here. Only its visibility changes per bind.
            btnShare.onSingleClick { listener.onShareBtnClick() }
        }

        fun drawData(about: HeaderProfileInfo) {
            // The verify icon appears for verified users and for support accounts. Support
            // accounts get the protect drawable instead (see below).
            mIcVerify.visibility = if (!about.isVerify && !about.isSupport) View.GONE else View.VISIBLE
            elixirBadge.visibility = if (about.topLabel == TopLabelState.ELIXIR.state) {
                elixirBadge.onSingleClick {
                    listener.onBadgeClick()
                }
                View.VISIBLE
            } else View.GONE
            mIcVideo.visibility = if (about.isVideo) View.VISIBLE else View.GONE
            mIcOnline.visibility = if (about.isOnline) View.VISIBLE else View.GONE
            // Share shows only when the profile is not support, not owned (`isOwner` false or
            // null), and has no compatibility data. Otherwise the compatibility bar takes its
            // place.
            btnShare.visibility = if (!about.isSupport && about.isOwner != true && about.compatibility == null) View.VISIBLE else View.GONE
            // Needs `isOwner` to be exactly false. A null owner flag hides the bar even when
            // compatibility data exists, although its values and click are still set further down.
            compatQuizProgressBar.visibility = if (about.compatibility != null && about.isOwner == false) View.VISIBLE else View.GONE

            if (about.isSupport) {
                mIcVerify.setImageResource(R.drawable.ic_protect)
            } else mIcVerify.setImageResource(R.drawable.ic_fullfinder_indicator_verified)

            mTxtName.text = about.name
            // Age 0 is treated as unknown and hidden. Support accounts never show age.
            if (about.age != 0 && !about.isSupport) {
                mTxtAge.visible()
                mTxtAge.text = about.age.toString()
            } else mTxtAge.gone()

            // A null or empty about text hides both the title and the body. The title is formatted
            // with the user's name.
            if (about.about?.isNotEmpty() == true) {
                mTxtAboutTitle.text = itemView.context.getString(R.string.profile_about_title_pattern, about.name)
                mTxtAbout.text = about.about
                mTxtAbout.visible()
                mTxtAboutTitle.visible()
            } else {
                mTxtAbout.gone()
                mTxtAboutTitle.gone()
            }

            val snapAccountName = about.snapAccountName
            if (snapAccountName != null) {
                // The Snapchat badge needs both an account name and the visibility flag. The
                // captured local name is what the click hands to the listener.
                if (about.isVisibleSnapAccount) {
                    imageSnapChat.visible()
                    imageSnapChat.onSingleClick {
                        listener.onSnapBudge(snapAccountName)
                    }
                } else imageSnapChat.gone()
                if (snapAccountName == null) imageSnapChat.gone()
            } else imageSnapChat.gone()

            // Check for match compatibility
            about.compatibility?.apply {
                val getCompatibilityValue = this.value
                // A known value drives the progress. Without one, the bar shows a placeholder at
                // 75 with a "?" label.
                if (getCompatibilityValue != null)
                    compatQuizProgressBar.setProgress(getCompatibilityValue)
                else
                    compatQuizProgressBar.setPlaceholder(75, "?")

                compatQuizProgressBar.setPuls(this.blink)

                // A tap reports the whole header item to the listener and stops the pulse locally,
                // without waiting for new data.
                compatQuizProgressBar.onSingleClick {
                    listener.onCompatibilityProgressClick(about)
                    compatQuizProgressBar.setPuls(false)
                }
            }

            // Check for owner
            if (about.isOwner == true) {
                mBtnEdit.visibility = View.VISIBLE
                mBtnEdit.onSingleClick {
                    listener.onEditBtnClicked()
                }
            } else {
                mBtnEdit.visibility = View.GONE
                mIcVerify.onSingleClick {
                    listener.onPhotoVerifyClick()
                }
            }
        }
    }

    /**
     * Tag block drawn as Material chips inside a ChipGroup that is created in code. The view is
     * created in `onCreateViewHolder`, and each bind rebuilds the chips from scratch.
     */
    class ExtendedViewHolder(private val chipGroup: ChipGroup, val listener: OnAdapterEvents) : RecyclerView.ViewHolder(chipGroup) {

        fun drawData(info: ExtendedProfileInfo) {
            // All old chips are cleared first. Otherwise each rebind would add a second set of
            // chips.
            chipGroup.removeAllViews()
            itemView.context.run {
                val chipTextColor = ContextCompat.getColor(this, R.color.black)
                val chipColor = ContextCompat.getColorStateList(this, R.color.grey_5)
                val chipOutlineColor = ContextCompat.getColorStateList(this, R.color.grey_4)
                // Colors, font and params are looked up once per bind and reused for every chip.
                val robotoFont = ResourcesCompat.getFont(this, R.font.roboto_medium)
                // One params instance is shared by every chip in this bind.
                val chipParams = ChipGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    rightMargin = dpToPx(8f)
                    bottomMargin = dpToPx(6f)
                }
                // Entries whose key is "snap_account", in any letter case, are skipped; every
                // other entry becomes one chip showing its trimmed emoji and its value.
                info.infoList.forEach { infoTag ->
                    if (!infoTag.key.equals("snap_account", true)) {
                        Chip(this).apply {
                            chipBackgroundColor = chipColor
                            chipStrokeColor = chipOutlineColor
                            chipStrokeWidth = 1f
                            textSize = 14f
                            setTextColor(chipTextColor)
                            typeface = robotoFont
                            text = context.getString(
                                R.string.profile_extended_pattern,
                                infoTag.emoji.trim(),
                                infoTag.value
                            )
                            layoutParams = chipParams
                            // Whether chips are clickable is asked of the listener on each bind.
                            // Any click reports the tag's key.
                            if (listener.isChipClickNeeded()) onSingleClick { listener.onChipClick(infoTag.key) }
                        }.run(chipGroup::addView)
                    }
                }
            }
            Timber.d("drawData() END]")
        }
    }

    /**
     * Horizontal story strip with a title and a nested list. It has its own adapter and layout
     * manager, both set up once in `init`.
     */
    class HorizontalRecyclerVH(
        view: View,
        glide: RequestManager,
        private val eventListener: StoriesHorizontalAdapterEventListener
    ) : RecyclerView.ViewHolder(view) {

        private val recycler: RecyclerView = view.findViewById(R.id.recycler)
        private val title: TextView = view.findViewById(R.id.txtTitle)

        private val storyHorizontalRecyclerAdapter = StoryHorizontalRecyclerAdapter(glide, eventListener)

        init {
            val lm = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            recycler.run {
                layoutManager = lm
                adapter = storyHorizontalRecyclerAdapter
                // When the endless scroll listener reaches its threshold, the host is asked for
                // more stories. The page and count arguments are not passed on.
                addOnScrollListener(object : EndlessRecyclerViewScrollListener(lm) {
                    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                        eventListener.onLoadMore()
                    }
                })
            }
        }

        fun drawData(item: StoriesProfileInfo) {
            val stories = item.stories
            title.text = itemView.context.getString(R.string.profile_story_title, item.userName)
            // `submitList` lets the story adapter diff the new list against the one it shows.
            storyHorizontalRecyclerAdapter.submitList(stories)
        }
    }

    /**
     * Single line showing the user's city and state.
     */
    class GeoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val txtGeo: TextView = view.findViewById(R.id.txtGeo)

        fun draw(location: LocationInfo) {
            // Both parts give "City, State". City alone gives "City". Every other case shows the
            // state, so an empty city with state "TX" gives "TX", and both empty gives empty text.
            if (location.city.isNotEmpty() && location.state.isNotEmpty()) {
                txtGeo.text = "${location.city}, ${location.state}"
            } else if (location.city.isNotEmpty() && location.state.isEmpty()) {
                txtGeo.text = location.city
            } else txtGeo.text = location.state
        }
    }

    /**
     * Bottom action row (share, report, unmatch, unlike, unblock). Each button sends a fixed
     * action string to the host.
     */
    class MoreInfoHolder(itemView: View, private val listener: OnAdapterEvents) : RecyclerView.ViewHolder(itemView) {
        private val btnShare: Button = itemView.findViewById(R.id.btn_share)
        private val btnBlock: Button = itemView.findViewById(R.id.btn_block)
        private val btnUnmatch: Button = itemView.findViewById(R.id.btn_unmatch)
        private val btnUnlike: Button = itemView.findViewById(R.id.btn_unlike)
        private val btnUnblock: Button = itemView.findViewById(R.id.btn_unblock)

        init {
            // One listener serves all five buttons by comparing the clicked view. The block button
            // sends "report", and any other view returns without calling the host.
            val clickListener = View.OnClickListener { v ->
                listener.onMoreBtnClick(
                    when (v) {
                        btnShare -> "share"
                        btnBlock -> "report"
                        btnUnmatch -> "unmatch"
                        btnUnlike -> "unlike"
                        btnUnblock -> "unblock"
                        else -> return@OnClickListener
                    }
                )
            }
            btnShare.onSingleClick(clickListener)
            btnBlock.onSingleClick(clickListener)
            btnUnmatch.onSingleClick(clickListener)
            btnUnlike.onSingleClick(clickListener)
            btnUnblock.onSingleClick(clickListener)
        }

        fun draw(moreInfoView: MoreInfoView) {
            // When unblock is available, it is the only button left. Otherwise share is shown.
            if (!moreInfoView.isUnBlockAvailable) {
                btnUnblock.gone()
                btnShare.visible()
                // Block, unmatch and unlike each follow their own flag and are shown next to
                // share.
                if (moreInfoView.isBlockaAvailable) {
                    btnBlock.visible()
                } else btnBlock.gone()
                if (moreInfoView.isUnatchAvailable) {
                    btnUnmatch.visible()
                } else btnUnmatch.gone()
                if (moreInfoView.isUnlikeAvailable) {
                    btnUnlike.visible()
                } else btnUnlike.gone()
            } else {
                btnShare.gone()
                btnBlock.gone()
                btnUnmatch.gone()
                btnUnlike.gone()
                btnUnblock.visible()
            }
        }
    }

    /**
     * Callbacks the profile host implements. The holders call them on taps, and
     * `isChipClickNeeded` is read on each chip bind to decide whether chips get click handlers.
     */
    interface OnAdapterEvents {
        fun onShareBtnClick()
        fun onPhotoClicked(photos: List<Image>?, pos: Int)
        fun onBadgeClick()
        fun onEditBtnClicked()
        fun onUnlockBtnClicked(blockType: AdvancedBlockType)
        fun onSubscribe(blockType: AdvancedBlockType)
        fun onUnblurClicked()
        fun onPhotoVerifyClick()
        fun onMoreBtnClick(clickBtn: String)
        fun onSnapBudge(selectSnapAccountName: String?)
        fun onChipClick(key: String)
        fun onPhotoModeratedStatusClicked(status: Int)
        fun isChipClickNeeded(): Boolean
        fun onCompatibilityProgressClick(adapterItem: HeaderProfileInfo)
    }
}
