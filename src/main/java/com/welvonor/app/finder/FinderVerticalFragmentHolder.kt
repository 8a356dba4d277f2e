/*
 * Hosts the vertical finder and the current user's profile as two pages of a horizontal
 * ViewPager2. Page 0 is the finder, and page 1 is a ProfileFragment rebuilt for
 * viewModel.currentUser. Finder view-model events drive the pager: navigation events move between
 * pages, and card events refresh the profile page and allow swiping only for user-type cards.
 * Tutorial states show a swipe-hint overlay, and a fake-drag coroutine nudges the pager to
 * demonstrate the swipe. Page callbacks in turn toggle the activity's bottom bar, the back
 * handler, swipe tracking and finder video playback.
 */
package com.welvonor.app.finder

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.finder.isUserType
import com.welvonor.app.presentation.ui.activities.main.MainView
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.fragments.VideoSupportFragment
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment
import com.welvonor.app.presentation.ui.utils.ui.doOnEnd
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.isGone
import com.welvonor.app.presentation.ui.utils.ui.isVisible
import com.welvonor.app.presentation.ui.utils.ui.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

internal class FinderVerticalFragmentHolder : BaseFragment(), VideoSupportFragment {
    private lateinit var viewPager: ViewPager2
    private val viewModel: FinderViewModel by viewModels()

    // After a restore the pager shows the finder page it restored (tagged "f" + item id), not a new one.
    private val finderVerticalFragment: FinderVerticalFragment by lazy {
        childFragmentManager.findFragmentByTag("f$FINDER_POSITION") as? FinderVerticalFragment ?: FinderVerticalFragment()
    }

    /**
     * Starts enabled, but onPageSelected keeps it enabled only while the profile page is shown. On
     * the finder page, back presses go to other handlers; on page 1 it steps back one page, to the
     * finder.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewPager.currentItem != FINDER_POSITION) {
                viewPager.currentItem -= 1
            }
        }
    }
    /**
     * Stays null when the tutorial isn't going to be shown, so every use goes through a safe call.
     */
    private var swipeHint: View? = null
    /**
     * Set when the swipe tutorial closes and cleared once the profile page is selected; while it
     * is set, each user-type card replays the hint.
     */
    private var shouldShowSwipeHint = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        val adapter = object : FragmentStateAdapter(this) {

            // Both callbacks return the pager to the finder. closeMe reports the close as handled
            // by returning true, and a like is sent for that user id before leaving.
            val profileCallback = object : ProfileFragment.ProfileCallback {
                override fun closeMe(fragment: ProfileFragment): Boolean = showFinder().run { true }

                override fun onLikeClick(userId: Long) {
                    super.onLikeClick(userId)
                    viewModel.likeUserById(userId)
                    showFinder()
                }
            }

            // Only the finder's id counts as a present item, so profile fragments keyed by user
            // ids are treated as stale by the adapter's cleanup and state restore.
            override fun containsItem(itemId: Long): Boolean {
                return if (itemId == FINDER_POSITION.toLong())
                    super.containsItem(itemId) else false
            }

            // The profile page is keyed by the current user's id, so once the user changes,
            // notifyItemChanged(1) makes the adapter create a fresh ProfileFragment instead of
            // reusing the old one.
            override fun getItemId(position: Int): Long {
                return if (position == 1)
                    viewModel.currentUser.id else FINDER_POSITION.toLong()
            }

            override fun createFragment(position: Int): Fragment {
                Timber.d("Create fragment $position")
                // Page 0 hands over the shared instance, so video calls made through
                // finderVerticalFragment reach the fragment on screen.
                return if (position == FINDER_POSITION) {
                    finderVerticalFragment
                } else {
                    ProfileFragment.newInstance(viewModel.currentUser, viewModel.pageView, false).apply {
                        callback = profileCallback
                    }
                }
            }

            override fun getItemCount(): Int {
                return 2
            }
        }

        viewPager = ViewPager2(requireContext()).apply {
            this.adapter = adapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            setPageTransformer(
                OverlapPageTransformer()
            )
        }
        // With the tutorial pending, the pager is wrapped in a FrameLayout with the hint inflated
        // above it but hidden. That frame, found as the hint's parent, becomes the root view;
        // otherwise the pager itself is the root.
        if (viewModel.tutorialIsGonnaShown()) {
            FrameLayout(requireContext()).apply {
                addView(viewPager)
                swipeHint =
                    layoutInflater.inflate(R.layout.vertical_finder_right_tutorial_hint, this, false).also {
                        it.gone()
                    }
                addView(swipeHint)
            }
            return swipeHint?.parent as ViewGroup
        }
        return viewPager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to this fragment's lifecycle, so the dispatcher drops the callback when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
        // False only between a programmatic OpenProfile and the next card or return to the finder,
        // so the resulting page selection isn't tracked as a swipe.
        var manualScroll = true
        viewModel.navigationLiveEvent.observe(viewLifecycleOwner) { navigation ->
            when (navigation) {
                is FinderNavigation.OpenProfile -> {
                    manualScroll = false
                    viewPager.currentItem += 1
                }
                is FinderNavigation.ShowFinder -> showFinder()
                else -> {
                }
            }
        }

        // Swiping stays off until a user-type card is shown or the swipe tutorial closes.
        viewPager.isUserInputEnabled = false
        viewModel.uiStates.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is FinderUIState.OnCardShown -> {
                    manualScroll = true
                    // A new card arriving mid-demo cancels the coroutine first, so it issues no
                    // further fakeDragBy calls, and only then ends the fake drag.
                    if (viewPager.isFakeDragging) {
                        tutorialJob?.cancel()
                        viewPager.endFakeDrag()
                    }
                    val isUserType = uiState.card.isUserType()
                    viewPager.isUserInputEnabled = isUserType
                    // Rebinding page 1 picks up the new current user's id; any exception thrown
                    // here is discarded.
                    runCatching {
                        viewPager.adapter?.notifyItemChanged(1)
                    }
                    if (shouldShowSwipeHint) {
                        if (isUserType) {
                            showTutorialForSwipe()
                        } else {
                            swipeHint?.gone()
                        }
                    }
                }
                is FinderUIState.SwipeTutorialClosed -> {
                    shouldShowSwipeHint = true
                    viewPager.isUserInputEnabled = true
                    showTutorialForSwipe()
                }
                is FinderUIState.SwipeTutorial -> {
                    viewPager.isUserInputEnabled = false
                }
                else -> {
                }
            }
        }
        val mainView = activity as? MainView
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Moves the hint with the finder page, so at 300 px scrolled toward the profile it
                // shifts 300 px left.
                swipeHint?.translationX = positionOffsetPixels * -1f
                // Past 7.5% of the way to the profile the bottom bar hides, and it reappears only
                // when the finder is nearly settled, e.g. position 0 with offset 0.05. Settled on
                // page 1 with offset 0, neither branch runs, so the bar stays hidden.
                if (positionOffset < 1) {
                    if (positionOffset >= 0.075) {
                        mainView?.hideBottomBar()
                    } else if (position == FINDER_POSITION) {
                        mainView?.showBottomBar()
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                backPressedCallback.isEnabled = position != FINDER_POSITION
                if (position == FINDER_POSITION) {
                    manualScroll = true
                    resumeCurrentVideo()
                } else {
                    // Reached on the profile page. It pauses finder video and hides the hint for
                    // good by clearing shouldShowSwipeHint.
                    if (manualScroll) {
                        viewModel.trackOpenProfileViaSwipe()
                    }
                    pauseCurrentVideo()
                    shouldShowSwipeHint = false
                    swipeHint?.gone()
                }
            }
        })
    }

    /**
     * If the hint is already showing, the demo drag runs at once. Otherwise the hint slides in
     * from the end while fading in over 400 ms, and the drag starts when that transition ends.
     */
    private fun showTutorialForSwipe() {
        if (swipeHint?.isVisible() == true) {
            runFakeDrag()
        } else {
            val transition = TransitionSet().apply {
                addTransition(Slide(Gravity.END))
                addTransition(Fade(Fade.IN))
                interpolator = LinearOutSlowInInterpolator()
                duration = 400
            }.also { transition ->
                transition.doOnEnd { runFakeDrag() }
            }
            // view is the root returned by onCreateView, either the frame or the pager, and both
            // are ViewGroups.
            TransitionManager.beginDelayedTransition(view as ViewGroup, transition)
            swipeHint?.visible()
        }
    }

    /**
     * Holds the running demo so that a new demo, or a new card, can cancel it.
     */
    private var tutorialJob: Job? = null

    // Drags the pager a little toward the profile page and back to hint that it can be swiped.
    private fun runFakeDrag() {
        tutorialJob?.cancel()
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        tutorialJob = lifecycleScope.launch {
            delay(2000)
            // Gives up if the hint was hidden during the 2 s wait, e.g. after the profile page was
            // selected.
            if (swipeHint?.isGone() == true) return@launch
            viewPager.beginFakeDrag()
            val direction = -1
            val steps = 5
            // 150 / 5 is integer division, giving 30 px per step. Since 0..steps is inclusive, six
            // negative steps move 180 px toward the next page over about 150 ms; after a 200 ms
            // pause, six opposite steps return to the start before the drag ends.
            val distance = (150 / steps).toFloat()
            val shortDelay = 25L
            for (i in 0..steps) {
                viewPager.fakeDragBy(direction * distance)
                delay(shortDelay)
            }
            delay(200)
            for (i in 0..steps) {
                viewPager.fakeDragBy(direction * -1 * distance)
                delay(shortDelay)
            }
            viewPager.endFakeDrag()
        }
    }

    /**
     * Records that the finder was shown, then resumes finder video.
     */
    override fun onLifecycleResume() {
        viewModel.trackIsShowed()
        resumeCurrentVideo()
    }

    override fun onLifecyclePause() {
        pauseCurrentVideo()
    }

    /**
     * Video control and tab ownership are delegated to the finder page, whichever page is showing.
     */
    override fun pauseCurrentVideo() {
        finderVerticalFragment.pauseCurrentVideo()
    }

    override fun resumeCurrentVideo() {
        finderVerticalFragment.resumeCurrentVideo()
    }

    override fun isBelongsToTab(tab: TabControl): Boolean {
        return finderVerticalFragment.isBelongsToTab(tab)
    }

    /**
     * Assigning currentItem animates the pager, so the check avoids a redundant page change when
     * the finder is already shown.
     */
    fun showFinder() {
        if (viewPager.currentItem != FINDER_POSITION) {
            viewPager.currentItem = FINDER_POSITION
        }
    }

    companion object {
        private const val FINDER_POSITION = 0
    }
}
