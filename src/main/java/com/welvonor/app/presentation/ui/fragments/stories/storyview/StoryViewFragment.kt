/*
 * Shows stories as a horizontal, one-page-at-a-time video pager, and animates each story open
 * from, and closed back to, a thumbnail rectangle passed in the arguments. onCreate gives the
 * presenter the host as router, and onCreateView builds the views. onViewCreated reads the
 * arguments, builds the swipe handler and attaches the presenter, which later calls startShow with
 * an adapter; startShow sets up the layout manager, snapping, paging and start position before it
 * registers the swipe handler. storiesRect, ordinalPos, ordinalX/Y and scaleFactor are written
 * when a story opens and read again when it closes, so both animations meet at the same spot.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.rubensousa.gravitysnaphelper.GravityPagerSnapHelper
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.util.ShareStateReceiver
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.adapters.recycle.StoryViewRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.VideoSupportFragment
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.StoriesEndlessRecyclerViewScrollListener
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.recycler.StoriesRecycleView
import com.welvonor.app.presentation.ui.views.recycler.managers.SpeedyLinearLayoutManager

import im.ene.toro.ToroPlayer
import im.ene.toro.widget.Container

import javax.inject.Inject

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.view

/**
 * Presenter callbacks arrive through StoryView; pause, resume and tab checks come in through
 * VideoSupportFragment.
 */
class StoryViewFragment : BaseFragment(), StoryView, VideoSupportFragment {

    /**
     * Read from the "isFromMain" argument, and reset in onDestroy when a back stack listener was
     * removed.
     */
    private var isFromMain: Boolean = false

    /**
     * Must be set before onCreate runs, because onCreate hands it the host activity as its router.
     */
    @Inject
    lateinit var presenter: StoryViewPresenter

    /**
     * When set before onViewCreated, it is passed to the presenter together with the arguments;
     * when null, that call is skipped.
     */
    var storyResponse: StoryResponse? = null

    /**
     * Assigned in onCreateView. It serves as the pager, and every view holder lookup in this class
     * goes through it.
     */
    lateinit var recycler: Container

    /**
     * Removed from the activity's fragment manager in onDestroy whenever it is non-null.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * Outer frame. It stays invisible while the open animation is set up, and its width and height
     * are used to centre the page on the thumbnail.
     */
    lateinit var root: View
    /**
     * Backdrop behind the pager. The open animation hides it until it ends, the close animation
     * clears its alpha, and the drag gesture fades it.
     */
    lateinit var rootBackGround: View

    /**
     * Created in onViewCreated, added to the pager by initSwipes and removed in onDestroyView.
     */
    private var onTouchListener: MyTouchListener? = null

    /**
     * Thumbnail height divided by screen height. For example, a 400 px thumbnail on a 2000 px
     * screen gives 0.2, so the page opens from, and closes to, 20% of its size.
     */
    private var scaleFactor = 0f
    /**
     * Screen rectangle of the tapped thumbnail. It is read only when isAnimateScale is set and
     * stays null otherwise.
     */
    private var storiesRect: Rect? = null
    /**
     * Comes from the "isAniamte" argument. It switches on the scale animations and the
     * drag-to-close gesture.
     */
    private var isAnimateScale = false

    /**
     * Thumbnail position; index 0 is x and index 1 is y.
     */
    private var ordinalPos: IntArray? = null

    /**
     * Translation that puts the page centre on the thumbnail centre. The open animation sets it,
     * scrollStoryBoardToCurrentPositiion updates it, and the close animation moves the page back
     * to it.
     */
    private var ordinalX: Float = 0f
    private var ordinalY: Float = 0f

    /**
     * Read from the "isTop" argument and stored.
     */
    private var isTop: Boolean = false
    /**
     * Told when the story opens, when a scale animation starts, when a story is viewed and when
     * the story board should scroll.
     */
    var listener: StoryViewFragmentListener? = null

    /**
     * Keeps the keyboard from resizing or panning the window. The cast throws ClassCastException
     * if the host activity is not a Router.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.run {
            window.setSoftInputMode(SOFT_INPUT_ADJUST_NOTHING)
            presenter.setRouter(this as Router)
        }
    }

    /**
     * The backdrop is added before the pager, so the pager draws above it. The root,
     * rootBackGround and recycler fields can be used only after this method returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            UI {
                frameLayout {
                    root = this
                    layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)

                    rootBackGround = view {
                        backgroundColor = 0xFF000000.toInt()
                    }.lparams(width = matchParent, height = matchParent)

                    ankoView({ StoriesRecycleView(it) }, theme = 0) {
                        recycler = this
                    }.lparams(width = matchParent, height = matchParent)
                }
            }.view

    /**
     * Reads the arguments, wires the gestures to the presenter and starts the open animation, or
     * reports the story as open at once when there is no animation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.run {
            isFromMain = getBoolean("isFromMain", false)
            isAnimateScale = getBoolean("isAniamte", false)
            // The rectangle and position are read only when animating. Without them storiesScale
            // finds no storiesRect and does not animate.
            if (isAnimateScale) {
                storiesRect = getParcelable("rect")
                ordinalPos = getIntArray("ordinalPos")
            }
            isTop = getBoolean("isTop", false)
        }

        // Built here but not attached; startShow attaches it through initSwipes once the pager has
        // its layout manager.
        onTouchListener = MyTouchListener(mContext, recycler, rootBackGround, isAnimateScale, object : MyTouchListener.OnTouchActionListener {
            override fun onClick(view: View?, position: Int) {}

            // Opens the author's profile unless the item is a promotion. For multiple-item pages
            // it also marks the info as open, and pauses on a later frame by posting, so the pause
            // runs after the current touch is handled.
            override fun onUpSwipe(view: View?, position: Int) {
                val holder = if (view != null) recycler.getChildViewHolder(view) else null

                // No child under the touch means no holder, and nothing happens.
                holder?.also {
                    when (holder) {
                        is StoryViewRecyclerAdapter.VideoItemVH -> holder.item?.takeIf { !it.isPromotion }?.run { presenter.onProfileClick(holder.item!!) }
                        is StoryViewRecyclerAdapter.VideoItemMultipleVH -> holder.item?.takeIf { !it.isPromotion }?.run {
                            presenter.onProfileClick(holder)
                            holder.isOpenInfo = true
                            recycler.post { holder.pause() }
                        }
                    }
                }
            }

            // Freezes layout so the pager cannot move while the presenter closes the story. item!!
            // throws if the holder has no item.
            override fun onDownSwipe(view: View?, position: Int) {
                val holder = if (view != null) recycler.getChildViewHolder(view) else null

                holder?.also {
                    recycler.isLayoutFrozen = true
                    when (holder) {
                        is StoryViewRecyclerAdapter.VideoItemVH -> presenter.onCloseClick(holder.adapterPosition, holder.item!!)
                        is StoryViewRecyclerAdapter.VideoItemMultipleVH -> presenter.onCloseClick(holder.adapterPosition, holder.item!!)
                    }
                }
            }

            // Called by MyTouchListener when a horizontal fling moves the finger leftwards. It
            // passes the fling to the presenter only for multiple-item pages that want to play.
            override fun onRightSwipe(view: View?, position: Int) {
                val holder = if (view != null) recycler.getChildViewHolder(view) else null

                (holder as? StoryViewRecyclerAdapter.VideoItemMultipleVH)?.also {
                    if (it.wantsToPlay()) {
                        presenter.onLastItemSwipe(position, holder)
                    }
                }
            }
        })

        // The presenter is attached before it receives the arguments.
        presenter.attachView(this)

        // arguments!! throws if storyResponse was set but the fragment has no arguments bundle.
        storyResponse?.also { presenter.setArgument(arguments!!, it) }

        // When animating, the open state is reported only after the animation ends and playback
        // has been started.
        if (isAnimateScale) {
            storiesScale(true, {
                // The callback runs after the animation, so the views are checked again.
                if (!this::root.isInitialized || !this::recycler.isInitialized) return@storiesScale
                root.requestFocus()

                // Posted so the lookup runs after the pager has laid out the current position. A
                // page that is already playing is left alone.
                recycler.post {
                    recycler.findViewHolderForAdapterPosition(presenter.currentItemPosition)
                            ?.let { holder ->
                                when (holder) {
                                    is StoryViewRecyclerAdapter.VideoItemVH -> if (!holder.isPlaying) holder.play()
                                    is StoryViewRecyclerAdapter.VideoItemMultipleVH -> if (!holder.isPlaying) holder.play()
                                }
                            }
                }

                listener?.isStoryOpen(true)
            })
        } else {
            listener?.isStoryOpen(true)
        }
    }

    /**
     * Returning true lets the caller close the fragment at once. Returning false means the close
     * animation has started and will clear the fragment stack when it ends.
     */
    override fun checkToAnimateClose(): Boolean {
        if (!isAnimateScale) return true
        storiesScale(false, { (activity as? Router)?.clearStackFragment() })

        return false
    }

    /**
     * toScale true opens a story, growing it from the thumbnail to full size; false shrinks it
     * back. The work is posted so the pager has laid out its children first. When the pager uses a
     * LinearLayoutManager the first visible page is animated, otherwise the presenter's current
     * page. Without storiesRect nothing animates and onAnimationEnd is not invoked.
     */
    private fun storiesScale(toScale: Boolean, onAnimationEnd: (() -> Unit)? = null) {
        if (!this::root.isInitialized || !this::recycler.isInitialized) return
        if (toScale) {
            // Hidden first so the page is never seen at full size before the animation has moved
            // and shrunk it.
            root.invisible()
            rootBackGround.gone()
        }

        recycler.post {
            val layoutManager = recycler.layoutManager
            val viewHolderView = if (layoutManager is LinearLayoutManager) {
                val holder = recycler.findViewHolderForAdapterPosition(layoutManager.findFirstVisibleItemPosition())
                holder?.itemView
            } else {
                val holder = recycler.findViewHolderForAdapterPosition(presenter.currentItemPosition)
                holder?.itemView
            }
            var animatorShow: ObjectAnimator? = null
            var animatorHide: ObjectAnimator? = null

            storiesRect?.let { storyRect ->
                val statusBarHeight = context?.let { it1 -> UiUtils.getStatusBarHeight(it1) } ?: 0
                // Falls back to 0 when the fragment has no context.
                scaleFactor = context?.let { storyRect.height().toFloat() / it.screenHeightPx() } ?: 0f
                // Open goes from scaleFactor to 1; close targets scaleFactor.
                val scaleFromWhenAnimateOpen = if (toScale) scaleFactor else 1f
                val scaleToWhenAnimateOpen = if (toScale) 1f else scaleFactor
                // Posted again so root has been measured before its width and height are read.
                root.post {
                    viewHolderView?.run {

                        if (toScale) {
                            ordinalPos?.also {
                                // Integer division applies to both halves. For example, x 100,
                                // thumbnail width 300 and root width 1080 give 100 + 150 - 540 =
                                // -290.
                                translationX = it[0].toFloat() + storyRect.width() / 2 - root.width / 2
                                ordinalX = translationX
                            }
                            ordinalPos?.also {
                                // For example, y 400, status bar 60, thumbnail height 400 and root
                                // height 2000 give 400 - 60 + 200 - 1000 = -460.
                                translationY = it[1].toFloat() - statusBarHeight + storyRect.height() / 2 - root.height / 2
                                ordinalY = translationY
                            }

                            // Scale and translation run together for 200 ms, moving the page from
                            // the thumbnail back to its normal place.
                            AnimatorSet().apply {
                                duration = 200

                                animatorShow = ObjectAnimator.ofFloat(viewHolderView, View.SCALE_X, scaleFromWhenAnimateOpen, scaleToWhenAnimateOpen)
                                animatorHide = ObjectAnimator.ofFloat(viewHolderView, View.SCALE_Y, scaleFromWhenAnimateOpen, scaleToWhenAnimateOpen)
                                val animatorXX = ObjectAnimator.ofFloat<View>(viewHolderView, View.TRANSLATION_X, 0f)
                                val animatorYY = ObjectAnimator.ofFloat<View>(viewHolderView, View.TRANSLATION_Y, 0f)

                                playTogether(animatorShow, animatorHide, animatorXX, animatorYY)

                                addListener(object : AbstractImplAnimatorListener() {
                                    override fun onAnimationStart(animation: Animator) {
                                        // Made visible on the first frame, when the page already
                                        // sits at thumbnail size and position.
                                        root.visible()
                                        listener?.onScaleAnimation(toScale)
                                    }

                                    override fun onAnimationEnd(animation: Animator) {
                                        // The backdrop appears only once the page fills the
                                        // screen.
                                        rootBackGround.visible()
                                        onAnimationEnd?.invoke()
                                    }
                                })
                                start()
                            }
                        } else {
                            // Starts from the page's current scale and position, so a page that
                            // was dragged part of the way shrinks on from where it is.
                            AnimatorSet().apply {
                                duration = 200

                                animatorShow = ObjectAnimator.ofFloat(viewHolderView, View.SCALE_X, viewHolderView.scaleX, scaleToWhenAnimateOpen)
                                animatorHide = ObjectAnimator.ofFloat(viewHolderView, View.SCALE_Y, viewHolderView.scaleY, scaleToWhenAnimateOpen)
                                val animatorX = ObjectAnimator.ofFloat(viewHolderView, View.TRANSLATION_X, viewHolderView.x, ordinalX)
                                val animatorY = ObjectAnimator.ofFloat(viewHolderView, View.TRANSLATION_Y, viewHolderView.y, ordinalY)
                                val animatorAlpha = ObjectAnimator.ofFloat(viewHolderView, View.ALPHA, 1.0f, 0.0f)
                                // The fade keeps the set's 200 ms duration but starts 70 ms in, so
                                // it runs from 70 ms to 270 ms.
                                animatorAlpha.startDelay = 70

                                playTogether(animatorShow, animatorHide, animatorX, animatorY, animatorAlpha)

                                addListener(object : AbstractImplAnimatorListener() {
                                    override fun onAnimationStart(animation: Animator) {
                                        listener?.onScaleAnimation(toScale)
                                        // The backdrop vanishes at once, leaving only the
                                        // shrinking page visible.
                                        rootBackGround.alpha = 0f
                                        // A playing page is paused and shows its preview image, so
                                        // a still picture shrinks into the thumbnail.
                                        recycler.post {
                                            if (layoutManager is LinearLayoutManager) {
                                                val viewHolder = recycler.findViewHolderForAdapterPosition(layoutManager.findFirstVisibleItemPosition())
                                                viewHolder?.let { holder ->
                                                    when (holder) {
                                                        is StoryViewRecyclerAdapter.VideoItemVH -> if (holder.isPlaying) {
                                                            holder.pause()
                                                            holder.imgPreview.visible()
                                                            holder.hideContent()
                                                        }
                                                        is StoryViewRecyclerAdapter.VideoItemMultipleVH -> if (holder.isPlaying) {
                                                            holder.pause()
                                                            holder.imgPreview.visible()
                                                            holder.hideContent()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    override fun onAnimationEnd(animation: Animator) {
                                        onAnimationEnd?.invoke()
                                    }
                                })


                                // Any scroll in progress is stopped first, so the close
                                // animation and its end callback always run.
                                if (recycler.scrollState != RecyclerView.SCROLL_STATE_IDLE) recycler.stopScroll()
                                // Posted, so the animation starts on a later frame after the
                                // scroll has been stopped.
                                recycler.post { start() }
                            }
                        }

                    } ?: activity?.run {
                        Toast.makeText(this, R.string.general_error, Toast.LENGTH_SHORT).show()
                        listener?.onScaleAnimation(toScale)
                        (this as MainRouter).clearStackFragment()
                        return@post
                    }
                }
            }
        }
    }

    /**
     * Returns true when the close animation has started and will clear the stack itself. It
     * returns false when not animating, leaving the close to the caller; this is the opposite
     * sense from checkToAnimateClose.
     */
    override fun onCloseClick(): Boolean {
        var isEndAnimation = false
        if (isAnimateScale) {
            storiesScale(false, { (activity as? Router)?.clearStackFragment() })
            isEndAnimation = true
        }

        return isEndAnimation
    }

    /**
     * The guard allows calls before onCreateView.
     */
    override fun rootRequestFocus() {
        if (this::root.isInitialized) {
            root.requestFocus()
        }
    }

    /**
     * Detaches the presenter and the swipe handler while recycler is still set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        onTouchListener?.also {
            recycler.removeOnItemTouchListener(it)
            onTouchListener = null
        }
    }

    /**
     * Detaching the adapter drops the pager's hold on it.
     */
    override fun onDestroy() {
        super.onDestroy()
        recycler.adapter = null
        backStackListener?.also {
            activity?.supportFragmentManager?.removeOnBackStackChangedListener(it)
            backStackListener = null
            isFromMain = false
        }
    }

    /**
     * Called by the presenter with a ready adapter. context!! throws if the fragment is detached.
     */
    override fun startShow(adapter: StoryViewRecyclerAdapter) {
        if (adapter.glide == null) {
            // Glide.with(this) ties image loading to this fragment's lifecycle. It is set only
            // once per adapter.
            adapter.glide = Glide.with(this)
        }
        val mLayoutManager = SpeedyLinearLayoutManager(this.context!!, RecyclerView.HORIZONTAL, false)
        val snapHelper = GravityPagerSnapHelper(Gravity.START)
        recycler.layoutManager = mLayoutManager
        // No item animator, so page changes appear without change animations.
        recycler.itemAnimator = null
        snapHelper.attachToRecyclerView(recycler)

        recycler.adapter = adapter
        // Asks the presenter to load more near the end, and reports every snapped page change so
        // it can be marked as viewed.
        recycler.addOnScrollListener(object : StoriesEndlessRecyclerViewScrollListener(snapHelper, recycler.layoutManager as LinearLayoutManager) {

            override fun onLoadMore(page: Int, totalItemsCount: Int, rva: RecyclerView) {
                presenter.loadMore()
            }

            override fun onChangePosition(newPosition: Int, holder: RecyclerView.ViewHolder) {
                presenter.checkViewedStory(newPosition, holder)
            }

        })

        arguments?.apply {
            val startPosition = this.getInt("startFrom")

            // Only positions from 1 to count - 1 are used. With 5 items, startFrom 7 or 0 leaves
            // the pager on the first item and currentItemPosition unchanged.
            if (startPosition > 0 && startPosition < adapter.getItemCount()) {
                presenter.currentItemPosition = startPosition
                recycler.scrollToPosition(startPosition)
            }

        }


        // Must come after the layout manager is set, because MyTouchListener casts it to
        // SpeedyLinearLayoutManager on first use.
        initSwipes()
    }

    /**
     * Both resume and pause pause the current video; play starts elsewhere.
     */
    override fun onLifecycleResume() {
        super.onLifecycleResume()
        pauseCurrentVideo()
    }

    override fun onLifecyclePause() {
        super.onLifecyclePause()
        pauseCurrentVideo()
    }

    /**
     * Does nothing when the current page is not laid out or is not a ToroPlayer.
     */
    override fun pauseCurrentVideo() {
        currentVideoViewHolder()?.also {
            if (it.isPlaying) it.pause()
        }
    }

    override fun resumeCurrentVideo() {
        currentVideoViewHolder()?.also {
            if (!it.isPlaying) it.play()
        }
    }

    override fun isBelongsToTab(tab: TabControl): Boolean {
        return tab == TabControl.STORY && isVisible
    }

    /**
     * Null when presenter.currentItemPosition has no laid-out holder, or when that holder is not a
     * ToroPlayer.
     */
    private fun currentVideoViewHolder(): ToroPlayer? {
        return recycler.findViewHolderForAdapterPosition(presenter.currentItemPosition) as? ToroPlayer
    }

    private fun initSwipes() {
        onTouchListener?.let { recycler.addOnItemTouchListener(it) }
    }

    /**
     * Smooth scrolling lets the snap helper and scroll listener see the change.
     */
    override fun showStory(pos: Int) {
        recycler.smoothScrollToPosition(pos)
    }

    override fun updateViewedStoryBoard(pos: Int) {
        listener?.updateOnViewStory(pos)
    }

    /**
     * The board reports the new thumbnail location in the callback. ordinalX/Y are recomputed with
     * the same formula used on open, so closing shrinks the page into that thumbnail. Without
     * storiesRect, only the listener call happens.
     */
    override fun scrollStoryBoardToCurrentPositiion(pos: Int) {
       listener?.scrollStoryBoardToCurrentPositiion(pos, storiesRect?.width() ?: 0, storiesRect?.height() ?: 0, {
           val statusBarHeight = context?.let { it1 -> UiUtils.getStatusBarHeight(it1) } ?: 0
           storiesRect?.let { storyRect ->
               ordinalX = it[0].toFloat() + storyRect.width() / 2 - root.width / 2
               ordinalY = it[1].toFloat() - statusBarHeight + storyRect.height() / 2 - root.height / 2
           }

       })
    }

    /**
     * Uses the given view if there is one, otherwise the activity's currently focused view.
     */
    override fun closeKeyboard(view: View?) {
        view?.let { activity?.closeKeyBoard(it) } ?: mContext.closeKeyBoard(activity?.currentFocus)
    }

    /**
     * Also cleared by onActivityResult when the share sheet returns.
     */
    override fun isRecyclerToFrozen(isFreeze: Boolean) {
        recycler.isLayoutFrozen = isFreeze
    }

    override fun openShareSheet(url: String, position: Int) {
        createSharedIntent(url, position)
    }

    /**
     * The page position is used as the request code, which is how onActivityResult finds the page
     * again. AndroidX fragments accept only request codes that fit in 16 bits.
     */
    private fun createSharedIntent(sharedLink: String, position: Int) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, sharedLink)
            type = "text/plain"
        }

        // From API 22 the chooser takes an IntentSender, so ShareStateReceiver gets a broadcast
        // when a target is chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Use PendingIntent.
            val sender = PendingIntent.getBroadcast(context, 0, Intent(context, ShareStateReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE).intentSender

            // Create / start chooser.
            startActivityForResult(Intent.createChooser(shareIntent, "Share with: ", sender), position)
        } else {
            // Chooser without a result callback on older versions.
            startActivityForResult(Intent.createChooser(shareIntent, "Share with: "), position)
        }
    }

    /**
     * Unfreezes the pager. Then, on a posted frame, it hides the info and restores the share
     * button of the page whose position came back as requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        isRecyclerToFrozen(false)
        recycler.post {
            recycler.findViewHolderForAdapterPosition(requestCode)?.let { holder ->
                when (holder) {
                    is StoryViewRecyclerAdapter.VideoItemMultipleVH -> {
                        holder.showOthersInfo(false)
                        holder.restoreBtnShareState()
                    }
                    is StoryViewRecyclerAdapter.VideoItemVH -> {
                        holder.showOthersInfo(false)
                        holder.restoreBtnShareState()
                    }
                }
            }
        }
    }

    /**
     * Playback errors are ignored.
     */
    override fun showErrorPlayback() {}

    /**
     * Intercepts the pager's touches. It turns taps and flings into OnTouchActionListener calls.
     * When isAnimateScale is set, a downward drag shrinks and fades the page, and releasing either
     * snaps it back or closes the story, depending on trashHoldToAnimateClose.
     */
    class MyTouchListener(context: Context, recyclerView: RecyclerView, val rootBackground: View, private val isAnimateScale: Boolean, private val mOnTouchActionListener: OnTouchActionListener?) : RecyclerView.OnItemTouchListener {
        /**
         * One eighth of the screen height; for example, 250 px on a 2000 px screen.
         */
        private var trashHoldToAnimateClose: Int = context.screenHeightPx() / 8

        private val mGestureDetector: GestureDetectorCompat
        /**
         * Vertical drag from the last onScroll, which onInterceptTouchEvent reads on ACTION_UP and
         * resets after a snap-back.
         */
        private var diffX: Float = 0f
        private var diffY: Float = 0f
        /**
         * Child view under the latest touch down, or the previous one if none was hit.
         */
        var holder: View? = null
        private var startY: Float = 0.toFloat()
        private var startX: Float = 0.toFloat()

        /**
         * Raw touch point minus the child's existing translation, so a drag continues from where
         * the page already is.
         */
        private var momentY: Float = 0.toFloat()
        private var momentX: Float = 0.toFloat()
        /**
         * Lazy, so the cast runs on the first drag and throws if the pager's layout manager is not
         * a SpeedyLinearLayoutManager.
         */
        private val layoutManager: SpeedyLinearLayoutManager by lazy { recyclerView.layoutManager as SpeedyLinearLayoutManager }

        interface OnTouchActionListener {
            fun onClick(view: View?, position: Int)

            fun onUpSwipe(view: View?, position: Int)

            fun onDownSwipe(view: View?, position: Int)

            fun onRightSwipe(view: View?, position: Int)
        }

        init {
            mGestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {

                // Returns false, so a tap is never consumed here.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    val childView = recyclerView.findChildViewUnder(e.x, e.y)
                    if (childView != null)
                        mOnTouchActionListener!!.onClick(childView, recyclerView.getChildAdapterPosition(childView))
                    return false
                }

                // Records the touched child and its drag anchors for onScroll. Touches on empty
                // space leave the previous values.
                override fun onDown(e: MotionEvent): Boolean {
                    val child = recyclerView.findChildViewUnder(e.x, e.y)
                    child?.let {
                        holder = it
                        holder?.also {
                            startY = it.y
                            startX = it.x
                        }

                        momentY = e.rawY - child.translationY
                        momentX = e.rawX - child.translationX
                    }
                    return super.onDown(e)
                }

                // For example, with a 2000 px pager and a 400 px drag, scale is 1 - 400/8000 =
                // 0.95 and alpha is 1 - 400/2000 = 0.8. The drag applies only when moving down by
                // more than 15 px while the pager is idle.
                override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                    if (isAnimateScale) {
                        diffY = e2.rawY - e1.rawY
                        diffX = e2.rawX - e1.rawX
                        val scale = 1 - (Math.abs(diffY) / (recyclerView.height * 4))
                        val alpha = 1 - (Math.abs(diffY) / recyclerView.height)

                        val hold = holder
                        if (hold != null && e2.y > e1.y && diffY > 15 && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Stops horizontal paging during the drag; the snap-back end turns it
                            // on again.
                            layoutManager.isCanScrollHorizontaly = false

                            // The offset is damped against twice the child's bottom edge.
                            hold.translationY = rubberBandEffect(e2.rawY - momentY, hold.bottom * 2f)
                            hold.scaleX = scale
                            hold.scaleY = scale
                            rootBackground.alpha = alpha
                        }
                    }
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }

                // A fling that drifts less than 120 px sideways counts as vertical; otherwise a
                // fast leftward fling is reported through onRightSwipe. It returns true whenever
                // the fling began over a child.
                override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {

                    val child = recyclerView.findChildViewUnder(e1.x, e1.y)

                    if (child != null) {
                        val holder = recyclerView.getChildAdapterPosition(child)
                        if (Math.abs(e1.x - e2.x) < SWIPE_MAX_OFF_PATH) {

                            if (e1.y - e2.y > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                mOnTouchActionListener?.onUpSwipe(child, holder)
                            } else if (e2.y - e1.y > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {

                                }
                            }
                        } else {
                            if (e1.x - e2.x > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                                mOnTouchActionListener?.onRightSwipe(child, holder)
                            }

                        }
                        return true
                    }
                    return false
                }

                // Damps the drag offset so it approaches d as x grows.
                private fun rubberBandEffect(x: Float, d: Float, c: Float = 0.5f): Float {
                    // For example, x 400, d 4000 and c 0.5 give (1 - 1/1.05) * 4000 ≈ 190 px.
                    return ((1.0 - 1.0 / (x * c / d + 1.0)) * d).toFloat()
                }

            })
        }

        /**
         * Handles the release after a drag. With a 250 px threshold, a 200 px drag snaps back and
         * a 300 px drag closes. Upward drags are negative and always snap back.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (isAnimateScale && holder != null && e.action == MotionEvent.ACTION_UP && diffY != 0f) {
                if (diffY < trashHoldToAnimateClose) {

                    // Returns the page to its place and full size in 200 ms. At the end it
                    // restores the backdrop and horizontal paging, then plays the page under the
                    // release point if the pager is idle.
                    AnimatorSet().apply {
                        this.duration = 200
                        // Copied now because the listener runs after this event has been
                        // dispatched.
                        val upX = e.x
                        val upY = e.y
                        val translateX = ObjectAnimator.ofFloat<View>(holder, View.TRANSLATION_X, 0f)
                        val translateY = ObjectAnimator.ofFloat<View>(holder, View.TRANSLATION_Y, 0f)
                        val scaleX = ObjectAnimator.ofFloat<View>(holder, View.SCALE_X, 1f)
                        val scaleY = ObjectAnimator.ofFloat<View>(holder, View.SCALE_Y, 1f)
                        this.playTogether(translateX, translateY, scaleX, scaleY)
                        this.addListener(object : AbstractImplAnimatorListener() {
                            override fun onAnimationEnd(animation: Animator) {
                                rootBackground.alpha = 1f
                                layoutManager.isCanScrollHorizontaly = true


                                rootBackground.visible()

                                if (rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                    val child = rv.findChildViewUnder(upX, upY)
                                    if (child != null) {
                                        val holderPos = rv.getChildAdapterPosition(child)
                                        rv.findViewHolderForAdapterPosition(holderPos)?.also {
                                            when (it) {
                                                is StoryViewRecyclerAdapter.VideoItemVH -> it.play()
                                                is StoryViewRecyclerAdapter.VideoItemMultipleVH -> it.play()
                                            }
                                        }

                                    }
                                }
                            }
                        })
                        start()
                    }
                    // Cleared so a later release without a drag does not repeat this path.
                    diffY = 0f


                } else {
                    // Closes only when the pager is idle: it shows the preview, pauses, then asks
                    // the listener to close. Returning true intercepts the event; when the pager
                    // is not idle the event falls through to the gesture detector.
                    if (rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        val child = rv.findChildViewUnder(e.x, e.y)
                        if (child != null) {
                            val holderPos = rv.getChildAdapterPosition(child)
                            rv.findViewHolderForAdapterPosition(holderPos)?.also {
                                when (it) {
                                    is StoryViewRecyclerAdapter.VideoItemVH -> {
                                        it.imgPreview.visible()
                                        it.pause()
                                        it.hideContent()
                                    }
                                    is StoryViewRecyclerAdapter.VideoItemMultipleVH -> {
                                        it.imgPreview.visible()
                                        it.pause()
                                        it.hideContent()
                                    }
                                }

                            }
                            mOnTouchActionListener?.onDownSwipe(child, holderPos)

                        }
                        return true
                    }
                }

            }
            // When this returns true, for a fling that started over a child, RecyclerView sends
            // the rest of the gesture to onTouchEvent, which ignores it.
            return mGestureDetector.onTouchEvent(e)
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

        }

        /**
         * Requests from children to stop interception are ignored.
         */
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }

        companion object {
            /**
             * Distances are in pixels and the velocity is in pixels per second. For example, a 130
             * px upward fling at 200 px/s with 50 px sideways drift opens the profile.
             */
            private const val SWIPE_MIN_DISTANCE = 120
            private const val SWIPE_MAX_OFF_PATH = 120
            private const val SWIPE_THRESHOLD_VELOCITY = 150
        }
    }


}
