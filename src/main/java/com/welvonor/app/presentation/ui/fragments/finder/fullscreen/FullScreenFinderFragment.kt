/*
 * Fragment showing a swipeable card stack, with a FullScreenFinderPresenter driving it through the
 * FullScreenFinderView callbacks. onCreate hands the presenter its router, and onViewCreated binds
 * the views, attaches itself, configures the CardStackView with the presenter's layout manager and
 * then asks for data. The presenter answers through showLoading, onDataLoaded and the tooltip,
 * tutorial, rewind and rollback methods. Video playback goes through the adapter at the layout
 * manager's top position, and onDestroyView stops the loading animation before detaching the
 * presenter.
 */
package com.welvonor.app.presentation.ui.fragments.finder.fullscreen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.lifecycleScope
import com.badoo.mobile.util.WeakHandler
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.utility.BoostPlace
import com.welvonor.app.finder.FinderAdapter
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.fragments.VideoSupportFragment
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.isInvisible
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.widgets.RollBackButton
import com.yuyakaido.android.cardstackview.CardStackView
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FullScreenFinderFragment : BaseFragment(), FullScreenFinderView, VideoSupportFragment {

    /**
     * Public lateinit, so getStackAdapter checks isInitialized before reading it, since pause and
     * resume can arrive before onViewCreated.
     */
    lateinit var stackView: CardStackView
    lateinit var rollBackAnimationView: ImageView

    private lateinit var btnFilters: View
    private lateinit var tooltipArrow: ImageView
    private lateinit var tooltipOops: View
    private lateinit var tutorialView: View
    private lateinit var line1: View
    private lateinit var line2: View
    private lateinit var imgLogo: View
    private lateinit var shimmer1: ShimmerFrameLayout
    private lateinit var shimmer2: ShimmerFrameLayout
    private lateinit var btnClear: View

    private lateinit var btnBoost: View

    private lateinit var btnRollback: RollBackButton

    /**
     * onCreate reads this without a guard, so it must be injected by then, while onLifecycleResume
     * checks isInitialized first.
     */
    @Inject
    lateinit var presenter: FullScreenFinderPresenter

    @Inject
    lateinit var funnelResponse: FunnelResponse

    /**
     * Built on first use of showLoading. Each pass blends the background across the three colours
     * over 2000 ms, then REVERSE plays it back. It repeats until hideLoading or onDestroyView cancels it. The view
     * is read on every frame, so frames after the view is gone do nothing.
     */
    private val loadingAnimation: ValueAnimator by lazy {
        val colors = arrayOf(Color.parseColor("#7D31FF"), Color.parseColor("#135BFE"), Color.parseColor("#FF0096"))
        ValueAnimator.ofObject(ArgbEvaluator(), *colors).apply {
            addUpdateListener { valueAnimator -> view?.setBackgroundColor(valueAnimator.animatedValue as Int) }
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            duration = 2000
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Built on first showPulsMutual, so rollBackAnimationView must already be bound. Scale runs 0
     * to 1.5 while alpha goes 0, 0.6, 0 over 800 ms; the end listener zeroes all three so the next
     * start begins hidden.
     */
    private val rollBackAnimationSet: AnimatorSet by lazy {
        val animSet = AnimatorSet()
        // Cubic Bezier control points giving an ease-in-out curve, shared by all three animators.
        val interpolator: TimeInterpolator = PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f)
        rollBackAnimationView.run {
            scaleX = 0f
            scaleY = 0f
        }
        val scaleX = ObjectAnimator.ofFloat(rollBackAnimationView, View.SCALE_X, 0f, 1.5f).apply {
            this.interpolator = interpolator
        }
        val scaleY = ObjectAnimator.ofFloat(rollBackAnimationView, View.SCALE_Y, 0f, 1.5f).apply {
            this.interpolator = interpolator
        }
        val alpha = ObjectAnimator.ofFloat(rollBackAnimationView, View.ALPHA, 0f, 0.6f, 0f).apply {
            this.interpolator = interpolator
        }
        animSet.duration = 800
        animSet.addListener(object : AbstractImplAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                rollBackAnimationView.run {
                    this.scaleX = 0f
                    this.scaleY = 0f
                    this.alpha = 0f
                }
            }
        })
        animSet.playTogether(scaleX, scaleY, alpha)
        animSet
    }
    /**
     * Kept as one instance so showTooltipMutual can remove a pending hide before posting a new
     * one, making the 1000 ms count from the latest tooltip.
     */
    private val tooltipHider = Runnable {
        tooltipArrow.gone()
        tooltipOops.gone()
    }
    private val handler: WeakHandler = WeakHandler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast throws if the host activity is not a MainRouter.
        presenter.setRouter(activity as MainRouter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_fullscreen_finder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stackView = view.findViewById(R.id.stackView)
        btnRollback = view.findViewById(R.id.btnRollback)
        btnBoost = view.findViewById(R.id.btnBoost)
        btnFilters = view.findViewById(R.id.btnFilters)
        shimmer1 = view.findViewById(R.id.shimmer1)
        shimmer2 = view.findViewById(R.id.shimmer2)
        line1 = view.findViewById(R.id.line1)
        line2 = view.findViewById(R.id.line2)
        tutorialView = view.findViewById(R.id.tutorialView)
        btnClear = view.findViewById(R.id.btnClear)
        tooltipArrow = view.findViewById(R.id.tooltipArrow)
        tooltipOops = view.findViewById(R.id.tooltipOpps)
        imgLogo = view.findViewById(R.id.imgLogo)
        rollBackAnimationView = view.findViewById(R.id.rollBackAnim)
        val tooltipText = view.findViewById<TextView>(R.id.txtTooltip)

        // Attached before loadData so the loading and data callbacks reach this view.
        presenter.attachView(this)

        // The funnelSettings.realFinder flag picks which string resource is used; both branches
        // append the same suffix.
        if (mPreferencesHelper.funnelSettings.realFinder) {
            tooltipText.text =
                "${getString(R.string.fullscreen_finder_tooltip_text_split)} \uD83D\uDE40"
        } else {
            tooltipText.text = "${getString(R.string.fullscreen_finder_tooltip_text)} \uD83D\uDE40"
        }

        // A cache size of 0 keeps no off-screen card views in the cache, and a null itemAnimator
        // turns off the default change animations.
        stackView.setItemViewCacheSize(0)
        stackView.setHasFixedSize(true)
        stackView.overScrollMode = CardStackView.OVER_SCROLL_NEVER
        // The same layout manager whose topPosition pauseCurrentVideo and resumeCurrentVideo read.
        stackView.layoutManager = presenter.layoutManager
        stackView.itemAnimator = null

        checkBoostIcon()
        presenter.loadData()

        btnFilters.onSingleClick {
            // The rollback button's current state is passed along to the filter screen.
            presenter.showFilter(btnRollback.currentState)
        }
        btnBoost.onSingleClick {
            presenter.openBoost()
        }

        btnRollback.onSingleClick {
            presenter.requestFlashback(false, -1)
        }

        btnClear.onSingleClick {
            // Fades the tutorial out and tells the presenter it was seen.
            tutorialView.animAlpha(false)
            presenter.onTutorialShown()
        }
    }

    override fun hideStackView() {
        stackView.invisible()
    }

    override fun onLifecycleResume() {
        if (this::presenter.isInitialized) {
            presenter.trackIsShowed()
            resumeCurrentVideo()
        }
    }

    override fun onLifecyclePause() {
        pauseCurrentVideo()
    }

    /**
     * Compared ignoring case: a boostPlace matching the FINDER or BOTH place string shows the
     * button, and any other value, null included, hides it. `or` evaluates both sides.
     */
    private fun checkBoostIcon() {
        if (BoostPlace.FINDER.place.equals(
                this.funnelResponse.boostPlace,
                true
            ) or BoostPlace.BOTH.place.equals(this.funnelResponse.boostPlace, true)
        ) {
            btnBoost.visible()
        } else {
            btnBoost.gone()
        }
    }

    override fun onDestroyView() {
        // The animator repeats forever, so it is cancelled before the view goes away.
        loadingAnimation.cancel()
        super.onDestroyView()
        presenter.detachView()
    }

    override fun showLoading() {
        loadingAnimation.start()
    }

    override fun hideLoading() {
        loadingAnimation.cancel()
        // cancel leaves the last blended colour in place, so the background is set to black
        // explicitly.
        view?.setBackgroundColor(Color.BLACK)
    }

    override fun onDataLoaded(adapter: FinderAdapter) {
        // A Glide manager tied to this fragment is set only when the adapter has none, so an
        // adapter handed back again keeps its existing one.
        if (adapter.glide == null) {
            adapter.glide = Glide.with(this)
        }
        stackView.adapter = adapter
        hideLoading()
        // Undoes hideStackView once data has arrived.
        if (stackView.isInvisible()) stackView.visible()
    }

    override fun showUi() {
        btnRollback.changeUiVisibility(true)
        checkBoostIcon()
        btnFilters.visible()
        imgLogo.visible()
    }

    /**
     * Rewinds the top card without posting, hides both tooltip parts and sets the rollback button
     * to state 34 when isMore is true or 51 otherwise.
     */
    override fun unlockFlashback(isMore: Boolean) {
        presenter.hideStackBehindVideoCard()
        stackView.rewind()
        tooltipArrow.gone()
        tooltipOops.gone()
        if (isMore) {
            rollbackViewChange(34)
        } else {
            rollbackViewChange(51)
        }
    }

    override fun rollbackViewChange(state: Int) {
        btnRollback.changeState(state)
    }

    override fun rewindCard(withAnim: Boolean) {
        // Posted so the rewind runs after the current message on the view's queue, unlike the
        // immediate rewind in unlockFlashback.
        stackView.post { stackView.rewind(withAnim) }
    }

    override fun swipeCard() {
        stackView.swipe()
    }

    override fun showTooltipMutual() {
        // The arrow stays hidden while the bubble scales in over 300 ms. It appears at the end,
        // and tooltipHider then hides both after 1000 ms. The mismatch is tracked when the
        // animation starts.
        tooltipArrow.invisible()
        UiUtils.animateScaleIn(tooltipOops, 300, object : AbstractImplAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                presenter.trackMissmatch()
            }

            override fun onAnimationEnd(animation: Animator) {
                tooltipArrow.visible()
                handler.removeCallbacks(tooltipHider)
                handler.postDelayed(tooltipHider, 1000)
            }
        })
    }

    override fun showPulsMutual() {
        rollBackAnimationSet.start()
    }

    /**
     * Staged reveal: the container fades in over 150 ms, then line1 at 350 ms, line2 at 750 ms,
     * btnClear at 1150 ms and both shimmers at 1550 ms. lifecycleScope stops the remaining steps
     * once the fragment's lifecycle is destroyed.
     */
    override fun showSwipeTutorial() {
        tutorialView.animAlpha(true, 150)
        lifecycleScope.launch {
            delay(350)
            line1.animAlpha(true, 400)
            delay(400)
            line2.animAlpha(true, 400)
            delay(400)
            btnClear.animAlpha(true, 400)
            delay(400)
            shimmer1.startShimmer()
            shimmer2.startShimmer()
        }
    }

    private fun getStackAdapter(): FinderAdapter? {
        // Gives null before views are bound or when the adapter is not a FinderAdapter, so the
        // video calls do nothing then.
        return if (this::stackView.isInitialized) stackView.adapter as? FinderAdapter else null
    }

    override fun pauseCurrentVideo() {
        getStackAdapter()?.pauseCurrentVideo(presenter.layoutManager.topPosition)
    }

    override fun resumeCurrentVideo() {
        getStackAdapter()?.playCurrentVideo(presenter.layoutManager.topPosition)
    }

    /**
     * Claims the FINDER tab only while the fragment is visible.
     */
    override fun isBelongsToTab(tab: TabControl): Boolean {
        return tab == TabControl.FINDER && isVisible
    }


    companion object {
        /**
         * Takes no arguments, so there is no Bundle to restore.
         */
        fun newInstance(): FullScreenFinderFragment {
            return FullScreenFinderFragment()
        }
    }
}
