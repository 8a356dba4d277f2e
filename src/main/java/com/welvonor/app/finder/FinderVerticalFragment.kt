/*
 * Shows dating-style profile cards one per page in a vertical ViewPager2 and passes every user
 * action on a card to a FinderViewModel that it shares with its parent fragment. The view model
 * drives the screen through four LiveData streams: the card list, UI states, navigation events and
 * ad states, all observed for the view lifecycle. Card list updates are diffed against the visible
 * page so the view model learns when the card under the user changes without a swipe. Navigation
 * events are turned into router calls, popups and fragment transactions on the hosting activity,
 * which must implement MainRouter and Router. Interstitial ads follow a small two-flag state
 * machine across repeated ad events.
 */
package com.welvonor.app.finder

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.RequestManager
import com.welvonor.app.R
import com.welvonor.app.common.OuterIntentFactory
import com.welvonor.app.data.model.pojo.finder.Card
import com.welvonor.app.data.model.pojo.finder.UserCard
import com.welvonor.app.data.model.pojo.finder.userCard
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener
import com.welvonor.app.presentation.ui.dialogs.filters.FinderFilterBottomSheetDialog
import com.welvonor.app.presentation.ui.fragments.VideoSupportFragment
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment
import com.welvonor.app.presentation.ui.fragments.me.filling.snapchat.FillingSnapChatFragment
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.roulette.RewardFactory
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.GlideApp
import com.welvonor.app.presentation.ui.utils.ads.AdInterstitialScreen
import com.welvonor.app.presentation.ui.utils.ads.AdNativeScreen
import com.welvonor.app.presentation.ui.utils.ads.AdsLoadController
import com.welvonor.app.presentation.ui.utils.ads.AdsLoadControllerInterstitialListener
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.utils.ui.visible

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Acts as the adapter's event listener and as a VideoSupportFragment, so the host can pause and
 * resume video on the card that is on screen.
 */
class FinderVerticalFragment : Fragment(), FinderAdapter.FinderAdapterEventListener, VideoSupportFragment {

    /**
     * Stays null until onViewCreated, so the null-safe callers do nothing before the view exists.
     */
    private var viewPager: ViewPager2? = null
    /**
     * Set when an interstitial was asked for but was not ready, so a later ad event can show it
     * once it has loaded.
     */
    private var isSkippedRun = false
    /**
     * True while an interstitial request is in flight; the ad listener clears it when the ad is
     * shown or fails.
     */
    private var isProceedAd = false

    private val promoFactory = PromoFactory()
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val adsLoadController by lazy { AdsLoadController(requireContext()) }
    /**
     * The owner is the parent fragment when there is one, so the parent and this fragment get the
     * same view model instance.
     */
    private val viewModel by viewModels<FinderViewModel>({ parentFragment ?: this })
    /**
     * Built at construction with this fragment as its listener; its Glide request manager is set
     * later, in onViewCreated.
     */
    private val finderAdapter = FinderAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.finder_screen_vertical, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.finderViewPager)
        val glide = GlideApp.with(this)
        // The request manager is given to the adapter before any list is submitted, so binding
        // never runs without it.
        finderAdapter.glide = glide
        viewPager!!.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = finderAdapter
            // In ViewPager2, -1 is OFFSCREEN_PAGE_LIMIT_DEFAULT, so neighbouring pages are kept
            // only by RecyclerView's usual caching.
            offscreenPageLimit = -1
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Reports each newly selected page and its card, read from the adapter's
                    // current list.
                    viewModel.onCardAppeared(position, finderAdapter.getItem(position))
                }
            })
        }
        // Runs for every new card list, before the adapter receives it.
        viewModel.cardsLiveData.observe(viewLifecycleOwner) {
            // Images are warmed up first, so they may already be cached when their pages bind.
            preCacheImageItems(glide, it)
            val currentPosition = viewPager!!.currentItem
            // The adapter still holds the old list here, so this is the card the user is looking
            // at now.
            val itemAtPos = finderAdapter.getItem(currentPosition)
            var updatedItem: Card? = null
            // Bounds check: if the pager is on position 3 and the new list has only 2 cards,
            // updatedItem stays null.
            if (currentPosition >= 0 && currentPosition <= it.lastIndex) {
                updatedItem = it[currentPosition]
            }
            Timber.i("List submitted and VISIBLE $itemAtPos \n and UPDATED $updatedItem")
            // onPageSelected does not fire when the content under the same position changes, so
            // the view model is told directly; a null updatedItem is reported as well.
            if (itemAtPos != updatedItem) {
                Timber.d("They did not match!")
                viewModel.onCardAppeared(currentPosition, updatedItem)
            }
            // Submitted last, so the comparison above sees the old list and the new list side by
            // side.
            finderAdapter.submitList(it)
        }
        viewModel.uiStates.observe(viewLifecycleOwner) { onUIStateChange(it) }
        viewModel.navigationLiveEvent.observe(viewLifecycleOwner) { navigateTo(it) }
        viewModel.adState.observe(viewLifecycleOwner) { onAdStateChange(it) }

        // Boost visibility is read once, when the view is created; it does not react to later
        // changes.
        configurateBoostBtn(view)

        view.findViewById<View>(R.id.btnFilters).onSingleClick {
            viewModel.openFilters()
        }
    }

    private fun preCacheImageItems(glide: RequestManager, it: List<Card>?) {
        // Returns early when detached, because requireContext below would throw.
        context ?: return
        // Only cards that resolve to a user card with an avatar URL are kept; a null list skips
        // preloading entirely.
        val imagesUrl = it?.mapNotNull { card ->
            card.userCard()?.avatar?.urlO
        }
        imagesUrl?.forEach {
            // Preloads at half the screen width and height, so the cached size fits the
            // placeholder-backed page images.
            glide.load(it).placeholder(R.drawable.bg_placeholder_rectangle).preload(
                requireContext().screenWidthPx() / 2,
                requireContext().screenHeightPx() / 2
            )
        }
    }

    private fun configurateBoostBtn(view: View) {
        val viewBoost = view.findViewById<View>(R.id.btnBoost)
        if (viewModel.isBoostVisible()) {
            viewBoost.onSingleClick { viewModel.openBoost() }
            viewBoost.visible()
        } else viewBoost.gone()
    }

    override fun onManualLike(userCard: UserCard) {
        viewModel.likeUserCard(userCard)
    }

    override fun onShowContent(position: Int) {
    }

    override fun isHoliday(): Boolean {
        // Read straight from the view model's funnel response each time the adapter asks.
        return viewModel.funnelResponse.isHoliday
    }

    override fun getRouletteVersion(): Int? {
        return viewModel.funnelResponse.rouletteVersion
    }

    /**
     * Turns ad states from the view model into calls on the ads controller; native ads for this
     * screen are only loaded here.
     */
    private fun onAdStateChange(ad: AdState) {
        val activty = requireActivity()
        when (ad) {
            is AdState.Destroy -> adsLoadController.moPubInterstitialDestroy()
            is AdState.ShowNativeAd -> {
                adsLoadController.loadAd(AdNativeScreen.FINDER)
            }
            is AdState.ShowInterestialAd -> {

                // One listener is created per interstitial event; failure and success both end the
                // in-flight request.
                val listener = object : AdsLoadControllerInterstitialListener {
                    override fun onInterstitialFailed() {
                        isProceedAd = false
                    }

                    override fun onInterstitialShown() {
                        isProceedAd = false
                    }

                    override fun onInterstitialClicked() {
                    }
                }


                // A request is already in flight: show a deferred ad if it is now ready, otherwise
                // act only when this event allows showing.
                if (isProceedAd) {
                    // Show an interstitial that became ready after an earlier skipped attempt
                    if (isSkippedRun && adsLoadController.isMoPubInterstitialReady()) {
                        adsLoadController.moPubInterstitialShow()
                        isSkippedRun = false
                    }
                    // If the ad is not ready it is prepared again and marked as skipped, so the
                    // next event can show it once loaded.
                    if (ad.couldShow) {
                        if (adsLoadController.isMoPubInterstitialReady()) {
                            adsLoadController.moPubInterstitialShow()
                        } else {
                            isSkippedRun = true
                            isProceedAd = true
                            adsLoadController.prepareMopubInterstitial(
                                activty as Activity,
                                AdInterstitialScreen.FINDER_STANDARD,
                                listener
                            )
                        }
                    }
                } else {
                    // First event with no request in flight: the ad is only prepared here, not
                    // shown, so showing waits for a later event.
                    isProceedAd = true
                    adsLoadController.prepareMopubInterstitial(
                        activty as Activity,
                        AdInterstitialScreen.FINDER_STANDARD,
                        listener
                    )
                }
            }
        }
    }

    /**
     * Maps each navigation event to a router call or a local popup; any event not listed is
     * ignored.
     */
    private fun navigateTo(nav: FinderNavigation) {
        // The hosting activity must implement MainRouter, or this cast throws.
        val mainRouter = (activity as MainRouter)
        val pageView = viewModel.pageView
        when (nav) {
            is FinderNavigation.OpenBoost -> nav.boostFactory.openBoost(
                mainRouter,
                pageView,
                null
            )
            is FinderNavigation.OpenFilters -> mainRouter.stackFragment(
                FinderFilterBottomSheetDialog.newInstance(nav.callback)
            )
            is FinderNavigation.OpenPromo -> promoFactory.showPromo(
                mainRouter,
                nav.purchaseContext,
                nav.pageViewContent,
                nav.promoOffer,
                nav.user,
                nav.onTrialListener
            )
            is FinderNavigation.OpenThreadRequest -> mainRouter.openThreadRequest(
                nav.user,
                pageView
            )
            is FinderNavigation.OpenProfile -> {
            }
            is FinderNavigation.OpenVerifyInfo -> showVerifyPopup()
            is FinderNavigation.OpenSnapChatApp -> {
                // Opens the external Snapchat add-user intent for the given snap id.
                startActivity(
                    OuterIntentFactory.snapchatAddUser(requireContext(), nav.snapId)
                )
            }
            is FinderNavigation.OpenConnectToSnapChat -> showConnectToSnapChatPopup()
            is FinderNavigation.OpenFillingSnapChat -> mainRouter.stackFragment(
                FillingSnapChatFragment.newInstance()
            )
            is FinderNavigation.OpenFeatures -> mainRouter.stackFragment(
                FeaturesFragment.newInstance(
                    pageView
                ), true
            )
            is FinderNavigation.OpenReward -> RewardFactory.showRewardFragment(
                mainRouter,
                viewModel.funnelResponse
            )
            else -> {
            }
        }
    }

    /**
     * Reacts to one-off UI states; NoConnection and any state not listed do nothing here.
     */
    private fun onUIStateChange(state: FinderUIState) {
        when (state) {
            FinderUIState.SwipeTutorial -> showSwipeTutorial()
            FinderUIState.NoConnection -> {
            }
            FinderUIState.Liked -> onLiked()
            is FinderUIState.ShowInfoToast -> Toast.makeText(
                requireActivity(),
                state.stringRes,
                Toast.LENGTH_SHORT
            ).show()
            else -> {
            }
        }
    }

    /**
     * Marks the current card as liked, then advances to the next page after 400 ms so the liked
     * state is visible first.
     */
    private fun onLiked() {
        viewPager?.apply {
            val currentItem = currentItem
            finderAdapter.showLikedForPosition(currentItem)
            lifecycleScope.launch {
                delay(400)
                // Uses the viewPager field when the delay ends, so showNext does nothing if the
                // field is null by then.
                showNext(viewPager)
            }
        }
    }

    override fun resumeCurrentVideo() {
        viewPager?.apply {
            // Uses the pager's current position, so only the visible page's video is affected.
            finderAdapter.playCurrentVideo(currentItem)
        }
    }

    override fun pauseCurrentVideo() {
        viewPager?.apply {
            finderAdapter.pauseCurrentVideo(currentItem)
        }
    }

    /**
     * True only while the finder tab is selected and this fragment is visible.
     */
    override fun isBelongsToTab(tab: TabControl): Boolean {
        return tab == TabControl.FINDER && isVisible
    }

    override fun onWinBackPromoDiscloseClick(position: Int) {
        // Tapping the win-back disclose control unblurs all cards through the view model; the
        // position is not used.
        viewModel.unblurCards()
    }

    override fun onCompatibilityButtonClick(
        userCard: UserCard,
        compatibility: UserCard.Compatibility,
        holderQuizlListener: CompatQuizFragment.QuizListener
    ) {
        // Wraps the card holder's quiz listener so that the holder still receives every update.
        val quizListener = object : CompatQuizFragment.QuizListener {
            override fun onQuizUpdate(
                result: Int?,
                completeAnswers: Int?,
                finishRequiredQuestions: Boolean?
            ) {
                holderQuizlListener.onQuizUpdate(result, completeAnswers, finishRequiredQuestions)

                // The view model is notified only when the required questions are finished; false
                // or null is ignored.
                if (finishRequiredQuestions == true) viewModel.onQuizUpdate(userCard)
            }
        }

        (activity as Router).stackFragment(
            CompatQuizFragment.newInstance(viewModel.pageView, userCard.id, quizListener)
        )
    }

    override fun onMessage(value: UserCard) {
        viewModel.openMessages(value)
    }

    override fun isNeedShowChatRequestTootltip(): Boolean = viewModel.isNeedShowChatRequestTooltip

    override fun onProfile(value: UserCard) {
        viewModel.openProfile(value)
    }

    override fun onVerifyClick() = viewModel.onVerifyClick()


    override fun onSnapBadge(selectSnapAccountName: String, userId: Long) =
        viewModel.onClickBySnapChat(selectSnapAccountName, userId)

    override fun getOwnerUserName(): String? = viewModel.ownerUserName

    override fun onSayHiAnimationFinished(value: UserCard) = viewModel.likeUserCard(value)

    override fun onSayHi(value: UserCard) = viewModel.sayHiToUser(value)

    override fun onElixirBadge() = viewModel.onPremiumClick()

    /**
     * Dispatches card action keys; any key that is not listed does nothing.
     */
    override fun onActionClick(value: String, position: Int) {
        when (value) {
            "stories" -> (activity as? MainRouter)?.selectTab(
                TabControl.STORY,
                viewModel.pageView
            )
            "cancel" -> {
                // Cancel advances the pager first and then tells the view model the roulette was
                // cancelled.
                showNext(viewPager)
                viewModel.onRouletteCancel()
            }
            "reload" -> viewModel.refresh()
            "reward" -> viewModel.rouletteGetReward()
            "reset_filters" -> viewModel.resetFilters()
            "distance" -> viewModel.increaseDistanceRange()
        }
    }

    override fun withOverlayButtons(): Boolean {
        return false
    }

    private fun showVerifyPopup() {
        // The hosting activity must implement Router for the popup to be shown.
        val router = activity as Router
        router.showPopup(
            CornerDialogFragment.Builder()
                .setEmojiPopup("👍")
                .setPopupTitleTextId(R.string.verify_yourself_profile_title)
                .setPopupContentTextId(R.string.verify_yourself_profile_content)
                .setActiveButtonText(R.string.verify_yourself_profile_btn)
                .setNeutralButtonText(R.string.later)
                .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                    // Tracks the click and opens photo verification before dismissing this popup.
                    override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                        viewModel.trackVerifyClick()
                        router.showPopup(
                            PhotoVerificationFragment.newInstance(
                                true,
                                R.string.verify_yourself_finish
                            )
                        )
                        cornetDialog?.dismiss()
                    }

                    override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {
                        viewModel.trackVerifyLater()
                        cornetDialog?.dismiss()
                    }

                    override fun trackOnClose(cornetDialog: CornerDialogFragment?) {
                    }

                    override fun trackOnShow(cornetDialog: CornerDialogFragment?) {
                    }
                })
                .build()
        )
    }

    private fun showConnectToSnapChatPopup() {
        val router = activity as Router
        router.showPopup(
            CornerDialogFragment.Builder()
                .setEmojiPopup("👻")
                .setPopupTitleTextId(R.string.filling_snap_popup_title)
                .setPopupContentTextId(R.string.filling_snap_popup_content)
                .setActiveButtonText(R.string.filling_snap_popup_active_btn)
                .setNeutralButtonText(R.string.filling_snap_popup_negative_btn)
                .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                    override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                        viewModel.startConnectToSnapChat()
                        cornetDialog?.dismiss()
                    }

                    override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {
                        viewModel.trackSnapPopupNotNow()
                        cornetDialog?.dismiss()
                    }

                    // The popup page view is tracked when the dialog reports that it is shown.
                    override fun trackOnShow(cornetDialog: CornerDialogFragment?) {
                        viewModel.trackSnapPopupPageView()
                    }

                    override fun trackOnClose(cornetDialog: CornerDialogFragment?) {
                    }

                })
                .build()
        )
    }

    /**
     * Tutorial
     */
    private fun showSwipeTutorial() {
        // The tutorial is added over finderRoot in the child manager and put on its back stack
        // under a tag, so closeTutorial can remove it by popping.
        childFragmentManager.beginTransaction()
            .add(
                R.id.finderRoot,
                VerticalFinderTutorialFragment(),
                "FinderTutorial"
            )
            .addToBackStack("FinderTutorial")
            .commit()
    }

    /**
     * Marks the tutorial as shown in the view model, then pops the child back stack to remove the
     * tutorial fragment if it is the top entry.
     */
    fun closeTutorial() {
        viewModel.onTutorialShown()
        childFragmentManager.popBackStack()
    }

    /**
     * Moves forward by one page; ViewPager2 clamps the position, so on the last card this stays
     * put.
     */
    private fun showNext(pager: ViewPager2?) {
        pager?.apply { currentItem += 1 }
    }
}
