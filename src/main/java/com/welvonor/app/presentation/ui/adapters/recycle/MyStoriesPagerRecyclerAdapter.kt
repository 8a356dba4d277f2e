/*
 * Shows one full-screen page per story in a RecyclerView, each with download, share, delete and
 * set-as-profile buttons, a moderation notice or empty message, and a tab strip over a
 * swipe-locked pager of reaction lists. onBindViewHolder builds a MyStoriesDetailsPagerAdapter
 * whose pages follow the story's counts and hands it to ItemVH.draw. draw chooses the visible
 * sections from the moderation status and emptiness, adds one tab per page and ties tab selection
 * to the pager and the callback. ItemView lays out views under fixed ids that ItemVH looks up
 * again. onViewRecycled strips tabs, listeners and adapter so the next bind starts clean, and
 * onViewDetachedFromWindow swaps the share spinner back for the button.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.view.animation.PathInterpolatorCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.presentation.ui.fragments.me.stories.details.MyStoriesDetailsPagerAdapter
import com.welvonor.app.presentation.ui.fragments.me.stories.details.ReactionsType
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.layouts.CustomSwipeLockViewPager

import java.util.Random

import org.jetbrains.anko.*
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.tabLayout
import org.jetbrains.anko.support.v4.nestedScrollView

/**
 * Owns no story state beyond the shared isEmpty flag; every user action is forwarded to
 * eventListener together with the story and, where needed, its adapter position.
 */
class MyStoriesPagerRecyclerAdapter(val apiService: ApiService, val trackService: TrackService,
                                    val items: List<StoryResponse.Story>,
                                    val eventListener: MyStoriesPagerAdapterCallback) :
        RecyclerView.Adapter<MyStoriesPagerRecyclerAdapter.ItemVH>() {
    lateinit var recyclerView: RecyclerView
    /**
     * Reset at the start of every bind, so a value left over from the previous story never leaks
     * into the next one.
     */
    private var isEmpty = true

    /**
     * Receives every action from a page; positions passed in are the holder's adapterPosition at
     * the moment of the click or tab selection.
     */
    interface MyStoriesPagerAdapterCallback {
        fun updateReactionCount(position: Int)
        fun trackClickTabs(head: StoryResponse.Story, itemType: Int)
        fun onDownloadStory(data: StoryResponse.Story)
        fun onSetAsProfileStory(position: Int, data: StoryResponse.Story)
        fun onDeleteStory(position: Int, storyData: StoryResponse.Story)
        fun onShareStory(data: StoryResponse.Story)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        // Each holder's pager gets its own id drawn from 0 to 999998, which ItemVH later uses to
        // find that pager; the draw is not checked against other holders.
        val random = Random()
        val viewId = random.nextInt(999999)

        // createReusable with attachToParent false leaves adding the row to the RecyclerView
        // itself.
        return ItemVH(ItemView(viewId)
            .createView(AnkoContext.createReusable(parent.context, parent, false)), parent, viewId, eventListener)
    }

    override fun getItemCount() = items.size

    override fun onViewRecycled(holder: ItemVH) {
        // draw only ever adds tabs and listeners, so without this cleanup a reused holder would
        // show the old story's tabs next to the new ones.
        holder.clearReactions()
    }

    override fun onViewDetachedFromWindow(holder: ItemVH) {
        // Undoes the share-button-to-spinner swap done by scaleInBtn so a reattached page shows
        // the plain share icon.
        holder.restoreShareBtnState()
    }

    override fun onBindViewHolder(vh: ItemVH, position: Int) {
        val item = items[position]
        //reactions
        val storiesPagerAdapter = MyStoriesDetailsPagerAdapter("myStories", apiService, trackService, item.storyId, true)

        // The pager pages are added in the same order that draw later adds tabs, because a tab's
        // position is used as the pager index and as the index into getTypeAt.
        isEmpty = true
        // Example: reactionsCount 5 with haha 2 and likes 3 gives pages ALL, HAHA, LIKE and
        // isEmpty false; null reactions adds nothing here.
        item.reactions?.run {
            if (reactionsCount != 0) {
                storiesPagerAdapter.addType(ReactionsType.TYPE_ALL.type)
                isEmpty = false
            } else isEmpty = true

            reactionsByType?.run {
                if (haha != 0) storiesPagerAdapter.addType(ReactionsType.TYPE_HAHA.type)
                if (love != 0) storiesPagerAdapter.addType(ReactionsType.TYPE_LOVE.type)
                if (likes != 0) storiesPagerAdapter.addType(ReactionsType.TYPE_LIKE.type)
                if (wow != 0) storiesPagerAdapter.addType(ReactionsType.TYPE_WOW.type)
            }
        }

        if (item.viewCount != 0) {
            // Views go in at index 0, ahead of any reaction pages. Example: viewCount 3 with no
            // reactions gives the single page VIEWS and isEmpty false.
            storiesPagerAdapter.addTypeAt(ReactionsType.TYPE_VIEWS.type, 0)
            isEmpty = false
        }

        vh.draw(storiesPagerAdapter, item, isEmpty)
        // An empty listener makes the row root consume taps, so they are not treated as taps on
        // the views behind the page.
        vh.itemView.setOnClickListener { }
    }

    override fun onViewAttachedToWindow(holder: ItemVH) {}

    /**
     * Builds the page with Anko; the companion ids below are the only link between this layout and
     * the lookups in ItemVH, so changing one means changing both.
     */
    class ItemView(private val pagerId: Int) : AnkoComponent<ViewGroup> {
        companion object {
            const val tabId = 88
            const val emptyId = 102
            const val shareViewBtn = 144
            const val deleteViewBtn = 145
            const val downloadViewBtn = 146
            const val progressViewBtn = 147
            const val rootPager = 136
            const val moderationViewBtn = 137
            const val moderated = 18
            const val grayLine = 119
        }

        private var shareBtn: ImageButton? = null
        private var progressBarBtnShare: ProgressBar? = null
        /**
         * Set during createView; assigning it is the only use this class makes of it.
         */
        lateinit var pager: CustomSwipeLockViewPager
        private var tabs: TabLayout? = null

        override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
            verticalLayout {
                isClickable = true
                isFocusable = true
                backgroundColor = Color.parseColor("#ffffff")
                layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)

                linearLayout {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = gravityCenter

                    imageButton {
                        id = downloadViewBtn
                        backgroundColor = Color.TRANSPARENT
                        imageResource = R.drawable.ic_mystories_download
                    }.lparams(wrapContent, wrapContent) { rightMargin = dip(32) }

                    shareBtn = imageButton {
                        id = shareViewBtn
                        imageResource = R.drawable.ic_mystories_share
                        backgroundColor = Color.TRANSPARENT
                    }.lparams(wrapContent, wrapContent)

                    progressBarBtnShare = progressBar(R.style.ProgressBarBlack) {
                        gone()
                        id = progressViewBtn
                        isIndeterminate = false
                    }.lparams(dip(24), dip(24))

                    imageButton {
                        id = deleteViewBtn
                        backgroundColor = Color.TRANSPARENT
                        imageResource = R.drawable.ic_mystories_delete
                    }.lparams(wrapContent, wrapContent) { leftMargin = dip(32) }

                    imageButton {
                        id = moderationViewBtn
                        backgroundColor = Color.TRANSPARENT
                    }.lparams(wrapContent, wrapContent) { leftMargin = dip(32) }
                }.lparams(matchParent, wrapContent) { topPadding = dip(14) }

                frameLayout {
                    gone()
                    id = emptyId

                    textView {
                        text = context.getString(R.string.my_stories_empty)
                        textSize = 15f
                        gravity = Gravity.CENTER
                    }.lparams(matchParent, wrapContent) {
                        gravity = Gravity.CENTER
                        leftPadding = dip(40)
                        rightPadding = dip(40)
                    }
                }.lparams(matchParent, matchParent)

                frameLayout {
                    id = moderated
                    gone()

                    verticalLayout {
                        gravity = Gravity.CENTER

                        textView {
                            text = context.getString(R.string.my_stories_is_moderated)
                            textSize = 15f
                            textColor = Color.BLACK
                            gravity = Gravity.CENTER
                            typeface = Typeface.DEFAULT_BOLD
                        }.lparams(matchParent, wrapContent) {
                            gravity = Gravity.CENTER
                            leftPadding = dip(40)
                            rightPadding = dip(40)
                        }

                        textView {
                            text = context.getString(R.string.my_story_is_not_visible)
                            textSize = 15f
                            gravity = Gravity.CENTER
                        }.lparams(matchParent, wrapContent) {
                            gravity = Gravity.CENTER
                            leftPadding = dip(40)
                            rightPadding = dip(40)
                            topMargin = dip(8)
                        }
                    }.lparams(wrapContent, wrapContent) {
                        gravity = Gravity.CENTER
                    }
                }.lparams(matchParent, matchParent)

                nestedScrollView {
                    tabs = tabLayout {
                        id = tabId
                        tabMode = TabLayout.MODE_SCROLLABLE
                        tabGravity = TabLayout.GRAVITY_FILL
                        setSelectedTabIndicatorColor(Color.BLACK)
                        setSelectedTabIndicatorHeight(dip(2))
                    }.lparams(matchParent, dip(53)) {
                        gravity = Gravity.TOP
                        leftMargin = dip(16)
                        topMargin = dip(15)
                    }
                }

                view {
                    id = grayLine
                    backgroundColor = Color.parseColor("#eaeaea")
                }.lparams(matchParent, dip(1)) { leftMargin = dip(16) }

                verticalLayout {
                    id = rootPager

                    // Swiping is configured with SwipeDirection.none, so pages change through tab
                    // selection in ItemVH.
                    pager = ankoView({ CustomSwipeLockViewPager(it, null) }, 0) {
                        id = pagerId
                        offscreenPageLimit = 1
                        setAllowedSwipeDirection(CustomSwipeLockViewPager.SwipeDirection.none)
                    }.lparams(matchParent, matchParent)
                }.lparams(matchParent, matchParent)
            }
        }
    }

    /**
     * All views are found once at construction using ItemView's ids and the random pager id passed
     * in from onCreateViewHolder; each is nullable because a lookup can miss.
     */
    class ItemVH(item: View, val parent: ViewGroup, pagerId: Int, private val eventListener: MyStoriesPagerAdapterCallback) : RecyclerView.ViewHolder(item) {
        var pager: CustomSwipeLockViewPager? = itemView.findViewById(pagerId)
        var tabs: TabLayout? = itemView.findViewById(ItemView.tabId)
        var emptyState: FrameLayout? = itemView.findViewById(ItemView.emptyId)
        var rootPager: LinearLayout? = itemView.findViewById(ItemView.rootPager)
        var line: View? = itemView.findViewById(ItemView.grayLine)

        private val shareBtn: ImageButton? = itemView.findViewById(ItemView.shareViewBtn)
        private val deleteBtn: ImageButton? = itemView.findViewById(ItemView.deleteViewBtn)
        private val dowloadBtn: ImageButton? = itemView.findViewById(ItemView.downloadViewBtn)
        private val moderatedBtn: ImageButton? = itemView.findViewById(ItemView.moderationViewBtn)
        private val progressBtn: ProgressBar? = itemView.findViewById(ItemView.progressViewBtn)

        private var moderatedView: FrameLayout? = itemView.findViewById(ItemView.moderated)

        /**
         * Written by updateModeratedStatus and read right after by draw, so it always reflects the
         * story currently bound.
         */
        private var isModerated: Boolean = false
        private var item: StoryResponse.Story? = null

        /**
         * The item field must be set before updateModeratedStatus, which reads it. With moderated
         * 0, neither branch below runs, so the moderation notice that updateModeratedStatus made
         * visible stays on screen.
         */
        fun draw(storiesAdapter: MyStoriesDetailsPagerAdapter, item: StoryResponse.Story, empty: Boolean) {
            this.item = item
            updateModeratedStatus()

            // An empty story that is not in the moderated-0 state shows the empty message instead
            // of tabs and pager.
            if (empty && isModerated) {
                tabs?.gone()
                rootPager?.gone()
                line?.gone()
                moderatedView?.gone()
                emptyState?.visible()
            } else {
                if (isModerated) {
                    emptyState?.gone()
                    moderatedView?.gone()
                    tabs?.visible()
                    rootPager?.visible()
                    line?.visible()

                    pager?.run {
                        adapter = storiesAdapter
                        offscreenPageLimit = 1
                        // Deferred with post so the first page loads on a later turn of the main
                        // thread's queue, after the adapter assignment and the bind have finished.
                        post { storiesAdapter.loadFirstItem() }
                    }

                    // The tabs appear in the same order as the pages in onBindViewHolder: views,
                    // all, haha, love, likes, wow. A tab exists only when its count is non-zero
                    // and reactions is non-null.
                    tabs?.let { tabLayout -> item.reactions?.run {
                        if (viewsCount != 0) {
                            tabLayout.addTab(tabLayout.newTab().setCustomView(ReactionTabView(tabLayout.context.getString(R.string.views) + " " + viewsCount, ReactionsType.TYPE_VIEWS.type).createView(AnkoContext.create(itemView.context, parent))))
                        }

                        if (reactionsCount != 0) {
                            tabLayout.addTab(tabLayout.newTab().setCustomView(ReactionTabView(tabLayout.context.getString(R.string.reactions) + " " + reactionsCount, ReactionsType.TYPE_ALL.type).createView(AnkoContext.create(itemView.context, parent))))
                        }
                        reactionsByType?.run {
                            if (haha != 0) {
                                tabLayout.addTab(tabLayout.newTab().setCustomView(ReactionTabView(reactionsByType?.haha.toString(), ReactionsType.TYPE_HAHA.type).createView(AnkoContext.create(itemView.context, parent))))
                            }
                            if (love != 0) {
                                tabLayout.addTab(tabLayout.newTab().setCustomView(ReactionTabView(reactionsByType?.love.toString(), ReactionsType.TYPE_LOVE.type).createView(AnkoContext.create(itemView.context, parent))))
                            }
                            if (likes != 0) {
                                tabLayout.addTab(tabLayout.newTab().setCustomView(ReactionTabView(reactionsByType?.likes.toString(), ReactionsType.TYPE_LIKE.type).createView(AnkoContext.create(itemView.context, parent))))
                            }
                            if (wow != 0) {
                                tabLayout.addTab(tabLayout.newTab().setCustomView(ReactionTabView(reactionsByType?.wow.toString(), ReactionsType.TYPE_WOW.type).createView(AnkoContext.create(itemView.context, parent))))
                            }
                        }
                    } }

                    // TabLayout selects the first tab as it is added, and that happens before this
                    // posted listener is attached, so the initial selection fires no tracking;
                    // page 0 is covered by loadFirstItem above.
                    tabs?.post {
                        tabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                            override fun onTabSelected(tab: TabLayout.Tab?) {
                                tab?.run {
                                    // Jumps without a smooth scroll, then asks the details adapter
                                    // to load that page and reports the page type to the callback.
                                    pager?.setCurrentItem(tab.position, false)
                                    storiesAdapter.loadItemForPosition(position)
                                    storiesAdapter.getTypeAt(position)?.run {
                                        eventListener.trackClickTabs(item, this)
                                        // Only the all-reactions tab triggers updateReactionCount.
                                        if (this == ReactionsType.TYPE_ALL.type) {
                                            eventListener.updateReactionCount(adapterPosition)
                                        }
                                    }
                                }
                            }

                            override fun onTabUnselected(p0: TabLayout.Tab?) {

                            }

                            override fun onTabReselected(p0: TabLayout.Tab?) {

                            }
                        })
                    }
                }
            }

            // Listeners are replaced on every bind so each click reports the story bound now. Only
            // share passes isProgress true, which turns the button into a spinner once the
            // animation ends.
            shareBtn?.setOnClickListener {clicked ->
                scaleInBtn(clicked as ImageButton, true)
                eventListener.onShareStory(item)
            }

            deleteBtn?.setOnClickListener { clicked ->
                scaleInBtn(clicked as ImageButton, false)
                eventListener.onDeleteStory(adapterPosition, item)
            }

            dowloadBtn?.setOnClickListener { clicked ->
                scaleInBtn(clicked as ImageButton, false)
                eventListener.onDownloadStory(item)
            }

            moderatedBtn?.setOnClickListener { clicked ->
                scaleInBtn(clicked as ImageButton, false)
                eventListener.onSetAsProfileStory(adapterPosition, item)
            }

        }

        private fun updateModeratedStatus() {
            // true shows the tabs, pager and divider and hides both notices; false hides the
            // reaction sections and shows only the moderation notice.
            val initModeratedView = { isVisible: Boolean ->
                if (isVisible) {
                    tabs?.visible()
                    rootPager?.visible()
                    line?.visible()

                    emptyState?.gone()
                    moderatedView?.gone()
                } else {
                    tabs?.gone()
                    rootPager?.gone()
                    line?.gone()
                    emptyState?.gone()
                    moderatedView?.visible()
                }
            }

            // Value 0 shows the notice and clears isModerated. Value 1 shows reactions with the
            // set_none icon. Value 2 and any other value, null included, show reactions with the
            // set_act icon.
            when (item?.moderated) {
                0 -> {
                    moderatedBtn?.setImageResource(R.drawable.ic_mystories_set_none)
                    initModeratedView(false)
                    isModerated = false
                }
                1 -> {
                    moderatedBtn?.setImageResource(R.drawable.ic_mystories_set_none)
                    initModeratedView(true)
                    isModerated = true
                }
                2 -> {
                    moderatedBtn?.setImageResource(R.drawable.ic_mystories_set_act)
                    initModeratedView(true)
                    isModerated = true
                }
                else -> {
                    moderatedBtn?.setImageResource(R.drawable.ic_mystories_set_act)
                    initModeratedView(true)
                    isModerated = true
                }
            }
        }

        /**
         * Plays a short press pulse on the button and, when isProgress is set, replaces the share
         * button with the spinner at the end of the pulse.
         */
        private fun scaleInBtn(btn: ImageButton, isProgress: Boolean) {
            val listener = object : AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (isProgress) {
                        // Sizes are read right after gone() and before another layout pass, so the
                        // share button's height and width still hold its last laid-out size, which
                        // the spinner copies.
                        btn.imageResource = 0
                        btn.gone()
                        // Inside this block btn refers to the progress bar, which shadows the
                        // button parameter.
                        progressBtn?.let { btn ->
                            shareBtn?.let {
                                btn.layoutParams.height = it.height
                                btn.layoutParams.width = it.width
                                btn.invalidate()
                            }
                            btn.isIndeterminate = true
                            btn.visible()
                        }
                    }
                }
            }

            val view = btn as View

            // A GONE view keeps its measured size at zero until laid out again; making it
            // INVISIBLE lets it take space before the posted animation reads its size.
            if (btn.visibility == View.GONE) {
                btn.visibility = View.INVISIBLE
            }

            val set = AnimatorSet()

            // Posted so measuredWidth and measuredHeight are read after layout. Example: a
            // 48-pixel-wide button gets pivotX 24, so it scales from 0.96 back to 1.0 around its
            // centre over 300 ms on an ease-in-out curve.
            view.post {
                val anim1 = ObjectAnimator.ofFloat(view, "pivotX", (view.measuredWidth / 2).toFloat())
                val anim2 = ObjectAnimator.ofFloat(view, "pivotY", (view.measuredHeight / 2).toFloat())
                val anim3 = ObjectAnimator.ofFloat(btn, View.SCALE_X, 0.96f, 1.0f, 1.0f)
                val anim4 = ObjectAnimator.ofFloat(btn, View.SCALE_Y, 0.96f, 1.0f, 1.0f)
                set.interpolator = PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f)
                set.playTogether(anim3, anim4, anim1, anim2)
                set.addListener(listener)
                set.duration = 300
                set.start()
            }
        }

        fun clearReactions() {
            // Listeners are cleared before tabs are removed, so dropping the tabs fires no
            // tracking or pager changes; detaching the adapter lets draw attach a fresh one.
            tabs?.clearOnTabSelectedListeners()
            tabs?.removeAllTabs()
            pager?.adapter = null
        }

        /**
         * Leaves the spinner hidden and stopped and the share icon back in place, the state
         * createView starts with.
         */
        fun restoreShareBtnState() {
            progressBtn?.gone()
            progressBtn?.isIndeterminate = false
            shareBtn?.setImageResource(R.drawable.ic_mystories_share)
            shareBtn?.visible()
        }
    }
}
