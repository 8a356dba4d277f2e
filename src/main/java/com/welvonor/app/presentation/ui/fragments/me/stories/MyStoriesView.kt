/*
 * Builds the my-stories screen in code with Anko and keeps its two horizontal lists in step: a top
 * strip centred by StickyCenterSnapHelper and a bottom pager snapped one page at a time. Each list
 * shows a one-item skeleton until onDataLoaded swaps in the presenter's adapters after a delay.
 * Scrolling is linked both ways: pager scroll deltas are copied to the top strip, and a new centre
 * item in the top strip moves the pager to the same index. The shared flags
 * snapSticky.isSnapScrolling and isTopCantTouch stop the two lists from driving each other in a
 * loop. User actions reach the fragment through delegate.
 */
package com.welvonor.app.presentation.ui.fragments.me.stories

import android.content.Context
import android.view.ViewManager
import com.welvonor.app.presentation.ui.views.recycler.MyStoriesRecyclerView
import org.jetbrains.anko.internals.AnkoInternals
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.DownloadManager
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.adapters.recycle.MyStoriesOptionsRecyclerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.MyStoriesPagerRecyclerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.MyStoriesReactionsRecyclerAdapter
import com.welvonor.app.presentation.ui.utils.anko.ExtendedAnkoComponent
import com.welvonor.app.presentation.ui.utils.anko.dialogs.AnkoBottomSheetDialogListener
import com.welvonor.app.presentation.ui.utils.anko.dialogs.AnkoRecyclerOptionsBottomSheetBuilder
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.createExtendedDelegate
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.getSkeleton
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.views.recycler.parametrazer.RowParametrizer
import com.welvonor.app.presentation.ui.views.recycler.skeleton.RecyclerSkeleton
import com.welvonor.app.presentation.ui.utils.EndlessRecyclerViewScrollListener
import com.welvonor.app.presentation.ui.views.widgets.RVPageScrollState
import com.welvonor.app.presentation.ui.views.widgets.RVPagerSnapHelperListenable
import com.welvonor.app.presentation.ui.views.widgets.RVPagerStateListener
import com.welvonor.app.presentation.ui.views.widgets.RoundedCornersImageView
import com.welvonor.app.presentation.ui.views.widgets.VisiblePageState
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Creates the view with the parent's context, runs init on it, adds it to the parent and returns
 * it, so the caller can chain lparams after init.
 */
fun ViewManager.myStoriesRecyclerView(init: MyStoriesRecyclerView.() -> Unit): MyStoriesRecyclerView {
    val context: Context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
    val view = MyStoriesRecyclerView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

/**
 * Same builder pattern as above, for StickyRecyclerView.
 */
fun ViewManager.stickyRecyclerView(init: StickyRecyclerView.() -> Unit): StickyRecyclerView {
    val context: Context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
    val view = StickyRecyclerView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

class MyStoriesView : ExtendedAnkoComponent<MyStoriesFragment, FrameLayout>(), MyStoriesFragmentView {

    private val pagerId = 0x56

    lateinit var bottomRecycler: MyStoriesRecyclerView
    lateinit var recycler: StickyRecyclerView
    lateinit var topLinearLayoutManager: LinearLayoutManager
    lateinit var snapSticky: StickyCenterSnapHelper
    private lateinit var bottomLinearLayoutManager: LinearLayoutManager
    private lateinit var topSkeleton: RecyclerSkeleton
    private lateinit var bottomSkeleton: RecyclerSkeleton

    /**
     * True while a finger moves on the pager; the top strip's touch listener returns this flag, so
     * while it is true the top strip consumes its touches without acting on them.
     */
    var isTopCantTouch = false

    private lateinit var bottomArrow: FrameLayout
    private lateinit var bottomContent: LinearLayout

    override fun createView(ui: AnkoContext<MyStoriesFragment>): View = with(ui) {

        // The fragment becomes the delegate, the route for every callback from this view.
        delegate = ui.owner

        frameLayout {
            // A clickable root consumes touches, so they do not fall through to views underneath.
            isClickable = true
            isFocusable = true
            backgroundColor = Color.parseColor("#f2f2f2")
            lparams(matchParent, matchParent)
            playAddToBackStackAnimation(this)

            verticalLayout {

                frameLayout {

                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = gravityCenter

                        imageButton {
                            imageResource = R.drawable.ic_story_more
                            backgroundResource = selectableItemBackgroundResource

                            onClick {
                                // rootUi is assigned when createView finishes, so it is already
                                // set by the time a click can happen.
                                rootUi?.apply {
                                    // Set through getRootView so that choosing an option can
                                    // remove the sheet.
                                    var rootBottomSheetView: View? = null
                                    val optionsList = arrayListOf<StoryResponse.MyStoriesOptions>().apply {
                                        add(StoryResponse.MyStoriesOptions(R.drawable.ic_allread, R.string.mark_all_read))
                                    }
                                    AnkoRecyclerOptionsBottomSheetBuilder().apply {
                                        setPeekHeight(dpToPx(this@imageButton.context, 56f))
                                        setAdapter(MyStoriesOptionsRecyclerAdapter(optionsList,
                                                object : MyStoriesOptionsRecyclerAdapter.MyStoriesOptionsAdapterListener {
                                                    override fun onItemClick(pos: Int) {
                                                        // The list has only one option, so a click at any
                                                        // position marks everything as read.
                                                        delegate?.storiesFragmentPresenter?.markAllAsRead()
                                                        rootBottomSheetView?.let { removeView(it) }
                                                    }
                                                }))
                                        setListener(object : AnkoBottomSheetDialogListener {
                                            override fun getRootView(rootView: View) {
                                                rootBottomSheetView = rootView
                                            }

                                            override fun onStateChanged(pos: Int, bottomSheetView: View) {
                                                // A hidden sheet is removed in a posted task rather
                                                // than inside the state callback.
                                                if (pos == BottomSheetBehavior.STATE_HIDDEN && bottomSheetView != null) {
                                                    bottomSheetView.post {
                                                        removeView(bottomSheetView)
                                                    }
                                                }
                                            }

                                            override fun onSlideChanged(slideOffset: Float, bottomSheetView: View) {}
                                        })
                                    }.show(this)
                                }
                            }
                        }.lparams(wrapContent, wrapContent)

                        imageButton {
                            imageResource = R.drawable.ic_close_black_24dp
                            backgroundResource = selectableItemBackgroundResource
                            onClick { delegate?.close() }
                        }.lparams(wrapContent, wrapContent) {
                            leftMargin = dip(24)
                        }
                    }.lparams(wrapContent, wrapContent) {
                        gravity = Gravity.END or Gravity.TOP
                        rightMargin = dip(16)
                        topMargin = dip(16)
                    }

                    recycler = stickyRecyclerView {
                        overScrollMode = View.OVER_SCROLL_NEVER
                        topLinearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                                .also { setLayoutManager(it) }
                        itemAnimator = null
                        setHasFixedSize(false)
                        // When the top strip settles on a new centre item, the pager jumps to the
                        // same index without animation, and isSnapScrolling is cleared so pager
                        // deltas are copied to the top strip again.
                        addItemDecoration(StickyItemDecorator(0, 0))
                        snapSticky = StickyCenterSnapHelper().also { it.attachToRecyclerView(this) }
                        snapSticky.setOnCenterItemChangedListener(object : StickyCenterSnapHelper.OnCenterItemChangedListener {
                            override fun onCenterItemChanged(centerPosition: Int) {
                                bottomRecycler.scrollToPosition(centerPosition)
                                snapSticky.isSnapScrolling = false
                            }
                        })

                        // As the top strip nears its end, this asks the presenter for more items.
                        addOnScrollListener(object : EndlessRecyclerViewScrollListener(topLinearLayoutManager) {
                            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                                delegate?.storiesFragmentPresenter?.loadMore()
                            }
                        })
                    }.lparams(matchParent, matchParent) {
                        topMargin = dip(72)
                        bottomMargin = dip(25)
                        gravity = gravityBottom
                    }
                    // Posted so the skeleton is built once the view tree created here is attached.
                    recycler.post {
                        topSkeleton = recycler.getSkeleton(
                                topLinearLayoutManager,
                                R.layout.item_top_my_stories_skeleton).apply {
                            skeletonItemsCount = 1
                            /* Setting width for each element. */
                            rowParametrizer = object : RowParametrizer<ConstraintLayout.LayoutParams>(this@frameLayout.context) {
                                override fun parametrize(position: Int, itemView: View): ConstraintLayout.LayoutParams {
                                    val item = itemView.findViewById<RoundedCornersImageView>(R.id.frame1)
                                    // Each skeleton item is a third of the screen width, so a 1080
                                    // px wide screen gives 360 px items.
                                    val params = ConstraintLayout.LayoutParams(this@frameLayout.context.screenWidthPx() / 3, ConstraintLayout.LayoutParams.MATCH_PARENT)
                                    item.layoutParams = params
                                    return params
                                }
                            }
                        }
                        topSkeleton.show()
                    }

                    bottomArrow = frameLayout {
                        imageView {
                            scaleType = ImageView.ScaleType.FIT_XY
                            imageResource = R.drawable.img_reactions_bg_line
                        }.lparams(matchParent, wrapContent)
                        imageView {
                            imageResource = R.drawable.img_reactions_bg_arrow
                        }.lparams(wrapContent, wrapContent) {
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                    }.lparams(matchParent, wrapContent) {
                        gravity = gravityBottom
                    }
                }.lparams(matchParent, (context.screenHeightPx() / 2.5).toInt())

                bottomContent = verticalLayout {
                    backgroundColor = Color.WHITE

                    bottomRecycler = myStoriesRecyclerView {
                        id = pagerId
                        itemAnimator = null
                        bottomLinearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                                .also { setLayoutManager(it) }
                        ViewCompat.setNestedScrollingEnabled(this, false)
                    }.lparams(matchParent, matchParent)
                    // Same posted skeleton setup as the top strip, with one item at its layout
                    // size.
                    bottomRecycler.post {
                        bottomSkeleton = bottomRecycler.getSkeleton(
                            bottomLinearLayoutManager,
                            R.layout.item_bottom_my_stories_skeleton).apply {
                                skeletonItemsCount = 1
                        }
                        bottomSkeleton.show()
                    }
                }.lparams(matchParent, matchParent)

            }.lparams(matchParent, matchParent)

        }.also { rootUi = AnkoContext.createExtendedDelegate(it) }
    }

    /**
     * Looks up the pager item at the top strip's current index; if that holder is not laid out or
     * is another type, nothing happens.
     */
    fun restoreShareBtnState() {
        (bottomRecycler.findViewHolderForAdapterPosition(getCurrentPosition()) as? MyStoriesPagerRecyclerAdapter.ItemVH)?.restoreShareBtnState()
    }

    /* The top list is shown with the reactions adapter,
    the bottom list with the pager adapter */
    override fun onDataLoaded(adapter: MyStoriesReactionsRecyclerAdapter, pagerAdapter: MyStoriesPagerRecyclerAdapter, scrollToItem: () -> Unit) {
        // Both swaps wait 300 ms. The touch listener and scrollToItem are posted after the adapter
        // swap so they run once the new items exist, and isSnapScrolling is cleared after the
        // initial scroll so later pager scrolls are copied again.
        Handler().postDelayed({
            topSkeleton.hide(adapter)
            recycler.post {
                // When the pager is not being dragged, touching the top strip sets
                // isSnapScrolling, which stops pager deltas from being copied back while the strip
                // moves; while it is dragged, the touch is consumed.
                recycler.setOnTouchListener { v, event ->
                    if (!isTopCantTouch)
                        snapSticky.isSnapScrolling = true
                    isTopCantTouch
                }
                scrollToItem()
                snapSticky.isSnapScrolling = false
            }
        }, 300)
        Handler().postDelayed({
            bottomSkeleton.hide(pagerAdapter)
            // The pager listener is attached only after the real adapter is in place.
            initBottomScrollListener()
        }, 300)
    }

    private fun initBottomScrollListener() {
        bottomRecycler.post {
            RVPagerSnapHelperListenable().attachToRecyclerView(bottomRecycler, object : RVPagerStateListener {

                var nextPage = 0
                // True from the start of a pager drag until the pager goes idle, so only scrolling
                // driven by the user is copied to the top strip.
                var isToScroll = true
                var isTabsTouch = false

                override fun onTouch(view: View?, event: MotionEvent?, pagesState: MutableList<VisiblePageState>): Boolean {
                    event?.apply {
                        when (action) {
                            MotionEvent.ACTION_MOVE -> {
                                // A move on the pager blocks touches on the top list until the
                                // finger is lifted or the gesture is cancelled.
                                isTopCantTouch = true
                            }
                            MotionEvent.ACTION_CANCEL -> {
                                isTopCantTouch = false
                            }
                            MotionEvent.ACTION_UP -> {
                                isTopCantTouch = false
                                bottomRecycler.requestFocus()
                                if (isTabsTouch) {
                                    isTabsTouch = false
                                }
                            }
                        }
                    }
                    // The result goes back to RVPagerSnapHelperListenable and is true while the
                    // top strip is snap scrolling.
                    return snapSticky.isSnapScrolling
                }

                override fun onPageScroll(pagesState: MutableList<VisiblePageState>, dx: Int, dy: Int) {
                    if (!snapSticky.isSnapScrolling && !isTabsTouch && isToScroll)
                        // Deltas are copied pixel for pixel, so a 40 px pager scroll moves the top
                        // strip 40 px; when the pager goes idle, scrollToCenter realigns the strip
                        // with its nearest item.
                        recycler.scrollBy(dx, dy)
                }

                override fun onScrollStateChanged(state: RVPageScrollState) {
                    if (state == RVPageScrollState.Dragging)
                        isToScroll = true
                    // isToScroll is cleared before centring, so the pager jump that
                    // onCenterItemChanged triggers is not copied back to the top strip.
                    if (state == RVPageScrollState.Idle && !snapSticky.isSnapScrolling) {
                        isToScroll = false
                        snapSticky.scrollToCenter()
                    }
                }

                override fun onPageSelected(index: Int) {
                    nextPage = index
                }
            })
        }
    }

    /**
     * The top strip's centre index is the shared selected position, the same index the pager
     * shows.
     */
    override fun getCurrentPosition() = snapSticky.currentPosition

    override fun scrollTopTo(position: Int) {
        // Set before the scroll so the pager's own scroll events are not copied back while the top
        // strip moves; the presenter is then notified in a posted task.
        snapSticky.isSnapScrolling = true
        snapSticky.scrollTo(position, true)
        recycler.post {
            delegate?.storiesFragmentPresenter?.updateIsItemClick()
        }
    }

    override fun scrollItemsFromStoryView(position: Int) {
        // Moves both lists to the same index, the top strip with animation and the pager by
        // jumping.
        snapSticky.scrollTo(position, true)
        bottomRecycler.scrollToPosition(position)
    }

    override fun scrollPagerTo(position: Int) {
        bottomRecycler.scrollToPosition(position)
        // Clearing the flag after the jump lets pager deltas reach the top strip again.
        snapSticky.isSnapScrolling = false
    }

    override fun openStoryView(isScale: Boolean) {
        // True slides the bottom content and its arrow down by the content's height over 225 ms at
        // a linear rate; false slides both back from that offset to 0 over 285 ms, slowing down.
        // If the content has no height yet, neither view visibly moves.
        when {
            isScale -> {
                AnimatorSet().apply {
                    duration = 225
                    interpolator = LinearInterpolator()
                    val animators = mutableListOf<Animator>().apply {
                        translationToBottom(bottomContent, 0f, bottomContent.height.toFloat())?.let { add(it) }
                        translationToBottom(bottomArrow, 0f, bottomContent.height.toFloat())?.let { add(it) }
                    }
                    if (animators.isNotEmpty()) {
                        playTogether(animators)
                        start()
                    }
                }
            }
            else -> {
                AnimatorSet().apply {
                    duration = 285
                    interpolator = DecelerateInterpolator()
                    val animators = mutableListOf<Animator>().apply {
                        translationToBottom(bottomContent, bottomContent.height.toFloat(), 0f)?.let { add(it) }
                        translationToBottom(bottomArrow, bottomContent.height.toFloat(), 0f)?.let { add(it) }
                    }
                    if (animators.isNotEmpty()) {
                        playTogether(animators)
                        start()
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null view; callers skip null results and start no animation when the list
     * is empty.
     */
    private fun translationToBottom(view: ViewGroup?, from: Float, to: Float): ObjectAnimator? {
        return view?.let {
            ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, from, to)
        }
    }

    override fun centerTopItem() {
        snapSticky.scrollToCenter()
    }

    override fun createSharedIntent(sharedLink: String) {
        delegate?.createSharedIntent(sharedLink)
    }

    override fun downloadStory(story: StoryResponse.Story) {
        // Nothing happens when the delegate has no context.
        delegate?.context?.let { context ->
            val destinationDirectory = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The request sets no destination here, so DownloadManager picks the storage location,
            // and it shows a notification once the download completes.
            val request = DownloadManager.Request(Uri.parse(story.url))
            request.apply {
                setTitle("Download story")
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }
            destinationDirectory.enqueue(request)
        }
    }

}
