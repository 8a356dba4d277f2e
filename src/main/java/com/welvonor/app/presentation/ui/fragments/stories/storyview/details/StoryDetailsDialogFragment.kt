/*
 * Shows a story's reactions as tabbed pages inside a bottom sheet. A page is added for each
 * reaction count that is nonzero, and the views page is added only for the story's owner.
 * onViewCreated adds adapter types and tabs in the same order, keeps tab selection and page swipes
 * in step, and posts onDataLoaded to attach the bottom-sheet behavior once. A curtain tap, a tab's
 * close event or hiding the sheet ends in router.clearStackFragment. onDestroyView then runs the
 * optional close callback.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview.details

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import com.velnetia.vpbs_behavior.BottomSheetUtils
import com.velnetia.vpbs_behavior.ViewPagerBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.adapters.recycle.ReactionTabView
import com.welvonor.app.presentation.ui.fragments.me.stories.details.MyStoriesDetailsPagerAdapter
import com.welvonor.app.presentation.ui.fragments.me.stories.details.ReactionsType
import com.welvonor.app.presentation.ui.fragments.stories.storyview.details.tabs.StoryDetailsTabFragment
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.viper.Interactor
import javax.inject.Inject
import org.jetbrains.anko.AnkoContext

class StoryDetailsDialogFragment : BaseFragment(), StoryDetailsTabFragment.OnLoadEvent {

    private lateinit var container: LinearLayout
    private lateinit var viewPager: ViewPager
    private lateinit var progressBar: ProgressBar
    private lateinit var tabs: TabLayout
    private lateinit var curtain: View

    lateinit var behavior: ViewPagerBottomSheetBehavior<View>

    private var wasExpanded: Boolean = false

    /**
     * Read lazily from the "response" argument that newInstance stores, and throws
     * NullPointerException when that argument is missing, so the fragment must be created through
     * newInstance.
     */
    private val storyResponse: StoryResponse.Story by lazy {
        arguments?.getParcelable<StoryResponse.Story>("response") ?: throw NullPointerException()
    }

    @Inject
    lateinit var databaseHelper: DatabaseHelper
    @Inject
    lateinit var localeHelper: LocaleHelper

    /**
     * Lazy so the story id is read only after the arguments are attached; types are added to it in
     * onViewCreated before it is set on the pager.
     */
    val pagerAdapter: MyStoriesDetailsPagerAdapter by lazy {
        MyStoriesDetailsPagerAdapter("stories", mApiService, mTrackService, storyResponse.storyId)
    }

    /**
     * Held only on the instance and not in the arguments Bundle, so a fragment the system
     * recreates from its arguments has no callback.
     */
    private var closeCallback: (() -> Unit)? = null
    /**
     * Evaluated once on first use; it is null when the activity is null, and a non-Router activity
     * makes the cast throw.
     */
    val router by lazy { activity as Router? }
    /**
     * Set when the posted bottom-sheet setup in onDataLoaded runs, so later calls from this view
     * or from tab fragments do nothing.
     */
    private var wasLoaded: Boolean = false

    companion object {
        fun newInstance(value: StoryResponse.Story, closeCallback: (() -> Unit)? = null) =
            StoryDetailsDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("response", value)
                }
                closeCallback?.let {
                    this.closeCallback = it
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_story_details, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = view.findViewById(R.id.storyBoardContainer)
        viewPager = view.findViewById(R.id.storyBoardPager)
        tabs = view.findViewById(R.id.tabs)
        progressBar = view.findViewById(R.id.progressBar)
        curtain = view.findViewById(R.id.curtain)

        val user = storyResponse.user
        val reactions = storyResponse.reactions
        // With no reactions object no types or tabs are added, and the pager starts with an empty
        // adapter.
        if (reactions != null) {
            // The views tab is shown only to the story owner
            if (reactions.viewsCount != 0 && user.id == databaseHelper.getOwnerUser()?.id) {
                // Every addType here is paired with an addTab, so tab index i and adapter type i
                // name the same reaction; the two selection listeners and trackClickTabs depend on
                // that pairing. Example: an owner's story with 3 views, 5 reactions and 2 love
                // gives views at 0, all at 1 and love at 2.
                pagerAdapter.addType(ReactionsType.TYPE_VIEWS.type)
                context?.let { ctx ->
                    tabs.addTab(tabs.newTab().setCustomView(ReactionTabView(localeHelper.formatIcuString(R.string.views_icu, "itemCount", reactions.viewsCount), ReactionsType.TYPE_VIEWS.type).createView(AnkoContext.Companion.create(ctx, container, false))))
                }
            }
            if (reactions.reactionsCount != 0) {
                pagerAdapter.addType(ReactionsType.TYPE_ALL.type)
                context?.let { ctx ->
                    tabs.addTab(tabs.newTab().setCustomView(ReactionTabView(localeHelper.formatIcuString(R.string.reactions_icu, "itemCount", reactions.reactionsCount), ReactionsType.TYPE_ALL.type).createView(AnkoContext.Companion.create(ctx, container, false))))
                }
            }
            // Per-type counts are shown as raw numbers without ICU plural formatting, in the fixed
            // order haha, love, likes, wow.
            reactions.reactionsByType?.apply {
                if (haha != 0) {
                    pagerAdapter.addType(ReactionsType.TYPE_HAHA.type)
                    context?.let { ctx ->
                        tabs.addTab(tabs.newTab().setCustomView(ReactionTabView(reactions.reactionsByType?.haha.toString(), ReactionsType.TYPE_HAHA.type).createView(AnkoContext.Companion.create(ctx, container, false))))
                    }
                }
                if (love != 0) {
                    pagerAdapter.addType(ReactionsType.TYPE_LOVE.type)
                    context?.let { ctx ->
                        tabs.addTab(tabs.newTab().setCustomView(ReactionTabView(reactions.reactionsByType?.love.toString(), ReactionsType.TYPE_LOVE.type).createView(AnkoContext.Companion.create(ctx, container, false))))
                    }
                }
                if (likes != 0) {
                    pagerAdapter.addType(ReactionsType.TYPE_LIKE.type)
                    context?.let { ctx ->
                        tabs.addTab(tabs.newTab().setCustomView(ReactionTabView(reactions.reactionsByType?.likes.toString(), ReactionsType.TYPE_LIKE.type).createView(AnkoContext.Companion.create(ctx, container, false))))
                    }
                }
                if (wow != 0) {
                    pagerAdapter.addType(ReactionsType.TYPE_WOW.type)
                    context?.let { ctx ->
                        tabs.addTab(tabs.newTab().setCustomView(ReactionTabView(reactions.reactionsByType?.wow.toString(), ReactionsType.TYPE_WOW.type).createView(AnkoContext.Companion.create(ctx, container, false))))
                    }
                }
            }
        }
        viewPager.apply {
            offscreenPageLimit = 1
            adapter = pagerAdapter
            // Posted so the first page loads only after the adapter change has been handled by the
            // pager.
            post { ->
                pagerAdapter.loadFirstItem()
            }
        }

        // Added in a post, so the first added tab is selected automatically before this listener
        // exists and that selection is neither tracked nor loaded here.
        tabs.post {
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The range check keeps tab positions beyond the adapter's types from reaching
                    // the pager. Moving the pager fires onPageSelected, which selects the same tab
                    // again; that lands in the empty onTabReselected, so the two listeners do not
                    // loop.
                    if (tab != null && tab.position >= 0 && tab.position < pagerAdapter.count) {
                        viewPager.setCurrentItem(tab.position, false)
                        pagerAdapter.loadItemForPosition(tab.position)
                        trackClickTabs(tab.position)
                    }
                }
            })
        }

        viewPager.post {
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Mirrors tab selection for swipes, so the tab strip follows the visible page and
                // the swiped-to page is loaded.
                override fun onPageSelected(position: Int) {
                    if (position >= 0 && position < pagerAdapter.count) {
                        tabs.getTabAt(position)?.select()
                        pagerAdapter.loadItemForPosition(position)
                    }
                }
            })
        }

        // Closing goes through onCloseClick, which does nothing until onDataLoaded has built the
        // behavior.
        curtain.setOnClickListener {
            viewPager.post {
                onCloseClick()
            }
        }

        // Handler() binds to the looper of the calling thread, which is the main thread here, and
        // starts the curtain alpha animation 250 ms after the view is created.
        Handler().postDelayed({
            curtain.animAlpha(true, 150)
        }, 250)

        // The fragment calls onDataLoaded itself here, not only through OnLoadEvent from the tabs,
        // so the sheet is set up even when no tab reports a load.
        viewPager.post {
            onDataLoaded()
            view.requestFocus()
        }
    }

    /**
     * Maps the selected page's type to a tracking event carrying the story id. TYPE_VIEWS and any
     * other type send nothing, and so does a position without a type.
     */
    fun trackClickTabs(position: Int) {
        pagerAdapter.getTypeAt(position)?.let {
            when {
                it == ReactionsType.TYPE_ALL.type -> {
                    mTrackService.trackEvent("click_stories_Reactions", "${storyResponse.storyId}").enqueue(Interactor.mDefaultCallback)
                }
                it == ReactionsType.TYPE_LIKE.type -> {
                    mTrackService.trackEvent("click_stories_Like", "${storyResponse.storyId}").enqueue(Interactor.mDefaultCallback)
                }
                it == ReactionsType.TYPE_LOVE.type -> {
                    mTrackService.trackEvent("click_stories_Love", "${storyResponse.storyId}").enqueue(Interactor.mDefaultCallback)
                }
                it == ReactionsType.TYPE_HAHA.type -> {
                    mTrackService.trackEvent("click_stories_Haha", "${storyResponse.storyId}").enqueue(Interactor.mDefaultCallback)
                }
                it == ReactionsType.TYPE_WOW.type -> {
                    mTrackService.trackEvent("click_stories_Wow", "${storyResponse.storyId}").enqueue(Interactor.mDefaultCallback)
                }
            }
        }
    }

    /**
     * Building the behavior is deferred to the pager's queue so that container has been laid out.
     * isHideable lets the user drag the sheet fully away, and reaching STATE_HIDDEN closes the
     * screen through the router without the slide animation.
     */
    override fun onDataLoaded() {
        if (!wasLoaded) {
            viewPager.post {
                wasLoaded = true
                behavior = ViewPagerBottomSheetBehavior.from(container)
                behavior.isHideable = true
                behavior.setBottomSheetCallback(object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            wasExpanded = true
                        }
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            router?.clearStackFragment()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
                // If the pager cannot be wired into the bottom sheet, the screen is closed instead
                // of staying half set up.
                BottomSheetUtils.setupViewPager(viewPager, object : BottomSheetUtils.OnErrorListener {
                    override fun onError() {
                        router?.clearStackFragment()
                    }
                })
            }
        }
    }

    /**
     * Returns false until the behavior exists, which tells callers nothing was handled. An
     * expanded sheet slides from Y 0, otherwise from the container's current Y; for example, with
     * y 300 and height 1200 the Y animates 300 to 1200.
     */
    override fun onCloseClick(): Boolean {
        return if (::behavior.isInitialized) {
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED)
                animatedClose(0f)
            else
                animatedClose(container.y)
            true
        } else {
            false
        }
    }

    override fun onStoryDetailsTabCloseClick() {
        onCloseClick()
    }

    /**
     * Animates View.Y from the given start to the container's measured height over 400 ms. The
     * first listener makes the container visible on start. The second fades the curtain with
     * animAlpha(false, 100) on start and clears the fragment through the router on end.
     */
    private fun animatedClose(viewMarginTop: Float) {
        val animatedView = container
        val viewHeight = container.measuredHeight.toFloat()
        animatedView.post {
            with(ObjectAnimator.ofFloat(animatedView, View.Y, viewMarginTop, viewHeight)) {
                addListener(object : AbstractImplAnimatorListener() {
                    override fun onAnimationStart(animation: Animator) {
                        animatedView.visibility = View.VISIBLE
                    }
                })
                duration = 400
                addListener(object : AbstractImplAnimatorListener() {

                    override fun onAnimationStart(animation: Animator) {
                        curtain.animAlpha(false, 100)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        router?.clearStackFragment()
                    }
                })
                start()
            }
        }
    }

    /**
     * The callback runs before teardown. Removing the tabs and detaching the adapter stop the
     * pager and tab strip from holding pages after the view is destroyed.
     */
    override fun onDestroyView() {
        closeCallback?.invoke()
        tabs.removeAllTabs()
        viewPager.adapter = null
        super.onDestroyView()
    }
}
