/*
 * Presents a full-screen stack of swipeable finder cards: it configures a CardStackLayoutManager,
 * feeds a FinderAdapter with pages fetched through FullScreenFinderInteractor, and turns swipes
 * and card buttons into likes, skips, rewinds, promos and navigation. Fetch results come back
 * through onSuccess and onFailure, swipe events through the CardStackListener callbacks, and card
 * buttons through the adapter listener methods. The adapter's current list,
 * layoutManager.topPosition, lastIds and isFetching are shared by nearly every method. After a
 * swipe the top position has already moved on, so the swiped card is read as previousCard.
 * attachView registers for bus events and creates the Handler used for delayed tasks, and
 * detachView undoes both.
 */
package com.welvonor.app.presentation.ui.fragments.finder.fullscreen

import android.app.Activity
import android.content.Context
import android.net.NetworkRequest
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.welvonor.app.R
import com.welvonor.app.common.OuterIntentFactory
import com.welvonor.app.data.events.ComplaintEvents
import com.welvonor.app.data.events.ConnectionEvent
import com.welvonor.app.data.events.ContractEvents
import com.welvonor.app.data.events.FinderEvents
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.ads.Ads
import com.welvonor.app.data.model.pojo.finder.Card
import com.welvonor.app.data.model.pojo.finder.CardTypes
import com.welvonor.app.data.model.pojo.finder.FinderResponse
import com.welvonor.app.data.model.pojo.finder.UserCard
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.Connectivity
import com.welvonor.app.data.util.ConnectivityV21
import com.welvonor.app.data.util.ads.AdsDesigns
import com.welvonor.app.domain.FullScreenFinderInteractor
import com.welvonor.app.finder.FinderAdapter
import com.welvonor.app.finder.FinderAnalitycs
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener
import com.welvonor.app.presentation.ui.dialogs.filters.FinderFilterBottomSheetDialog
import com.welvonor.app.presentation.ui.dialogs.filters.OnExtendFiltersCloseListener
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment
import com.welvonor.app.presentation.ui.fragments.me.filling.snapchat.FillingSnapChatFragment
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationFragment
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl
import com.welvonor.app.presentation.ui.fragments.roulette.RewardFactory
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.Logger
import com.welvonor.app.presentation.ui.utils.ads.AdInterstitialScreen
import com.welvonor.app.presentation.ui.utils.ads.AdNativeScreen
import com.welvonor.app.presentation.ui.utils.ads.AdsLoadController
import com.welvonor.app.presentation.ui.utils.ads.AdsLoadControllerInterstitialListener
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.presentation.ui.views.animations.NewBounceInterpolator
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback
import com.squareup.otto.Subscribe
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import javax.inject.Inject

/**
 * Built by injection. The interactor reports back here because init calls setCallback(this), and
 * the card stack and adapter call back into this object as well. The coroutine scope is delegated
 * and is only attached while a view is attached.
 */
class FullScreenFinderPresenter @Inject constructor(val activity: MainActivity,
                                                    val context: Context,
                                                    val promoFactory: PromoFactory,
                                                    val boostFactory: BoostFactory,
                                                    val preferencesHelper: PreferencesHelper,
                                                    val funnelResponse: FunnelResponse,
                                                    val interactor: FullScreenFinderInteractor,
                                                    val trackService: TrackService)
    : BasePresenter<FullScreenFinderView, MainRouter>(),
        InteractorCallback<FinderResponse>, CardStackListener, FinderAdapter.FinderAdapterEventListener,
        ExtendedCoroutineScope by CancelableCoroutineScope("FullScreenFinderPresenter") {

    /**
     * Counts the swipes that checkAdsShow takes into account and is compared modulo an ad's
     * frequency. For example, with frequency 4 an ad is due at counts 4, 8 and 12. It does not
     * grow in the first session or for VIP users, because checkAdsShow returns before the
     * increment.
     */
    private var counterCard = 0
    /**
     * Holds the promo from the latest response that had one and is never cleared.
     * showPromoForUnblurCard needs it to be non-null; otherwise it shows an error toast.
     */
    private var finderPromo: PromoOffer? = null

    /**
     * Ids of the type 1 and type 7 user cards from loaded pages. checkMoreLoad removes an id when
     * that card is liked, skipped or reported. loadMore sends the rest to fetchMore, and a full
     * load clears the list.
     */
    private val lastIds: ArrayList<Long> by lazy { createLastIds() }
    /**
     * Created lazily with this presenter as its event listener, so every card button call lands in
     * the override methods below.
     */
    private val adapter: FinderAdapter by lazy { FinderAdapter(this) }

    /**
     * Monitoring starts once in init and is stopped in detachView.
     */
    private var connectivityV21: ConnectivityV21? = null

    /**
     * The tap is always tracked, but the greeting is only sent while a view is attached.
     */
    override fun onSayHi(userCard: UserCard) {
        val userId = userCard.id
        analityc.track("button_say_hi", userId)
        if (isViewAttached) {
            interactor.sendHiMessage(userId)
        }
    }

    /**
     * The profile's like button goes through onLikeById, which only acts if that user is still the
     * top card.
     */
    override fun onProfile(value: UserCard) {
        Logger.logD("testFinder", "onProfile " + value.id)
        if (isRouterAttached) {
            val fragment = ProfileFragment.newInstance(User.fromCardUser(value), pageView)
            fragment.callback = object : ProfileFragment.ProfileCallback {

                override fun onLikeClick(userId: Long) {
                   onLikeById(userId)
                }

            }
            router?.stackFragment("ProfileScreen", fragment)
        }
    }

    /**
     * Subscribers open the features screen. Everyone else gets promo 25.
     */
    override fun onElixirBadge() {
        analityc.track("elixir_badge")
        if (isRouterAttached) {
            if (interactor.isUserSubscribed()) {
                router?.stackFragment(FeaturesFragment.newInstance(pageView), true)
            } else {
                router?.let { promoFactory.showPromo(it, 25, pageView, null) }
            }
        }
    }

    /**
     * Does nothing unless the owner user has a snap account object. If that object has an account
     * name, Snapchat is opened to add the selected account, but only when the router is the
     * MainActivity. Without an account name, a popup offers to fill one in.
     */
    override fun onSnapBadge(selectSnapAccountName: String, userId: Long) {
        interactor.databaseHelper.getOwnerUser()?.socialAccounts?.snap?.also { snap ->
            if (snap.accountName != null) {
                if (router is MainActivity) {
                    analityc.trackOpenSnap(selectSnapAccountName, userId)
                    val routerActivity = router as MainActivity
                    routerActivity.startActivity(OuterIntentFactory.snapchatAddUser(routerActivity, selectSnapAccountName))
                }
            } else {
                router?.showPopup(CornerDialogFragment.Builder()
                        .setEmojiPopup("\ud83d\udc7b")
                        .setPopupTitleTextId(R.string.filling_snap_popup_title)
                        .setPopupContentTextId(R.string.filling_snap_popup_content)
                        .setActiveButtonText(R.string.filling_snap_popup_active_btn)
                        .setNeutralButtonText(R.string.filling_snap_popup_negative_btn)
                        .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                            // Opens the filling screen even when no view is attached. Only the
                            // dismiss waits for an attached view.
                            override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                analityc.trackSnapPopupAdd()
                                router?.stackFragment(FillingSnapChatFragment.newInstance())
                                if (isViewAttached && cornetDialog != null) {
                                    cornetDialog.dismiss()
                                }
                            }

                            override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {
                                if (isViewAttached) {
                                    analityc.trackSnapPopupNotNow()
                                    cornetDialog?.dismiss()
                                }
                            }

                            override fun trackOnClose(cornetDialog: CornerDialogFragment?) {}

                            override fun trackOnShow(cornetDialog: CornerDialogFragment?) {
                                analityc.trackSnapPopupPageView()
                            }
                        })
                        .build())
            }
        }
    }

    /**
     * Wraps the holder's listener so it receives every quiz update. When the quiz finishes, the
     * stack is cut down to the card of the quizzed user. The other user cards' ids are removed
     * from lastIds so they are no longer sent with fetchMore, and then a new page is requested to
     * follow the kept card.
     */
    override fun onCompatibilityButtonClick(userCard: UserCard, compatibility: UserCard.Compatibility, holderQuizlListener: CompatQuizFragment.QuizListener) {
        val user = User.fromCardUser(userCard)
        val quizListener: CompatQuizFragment.QuizListener = object : CompatQuizFragment.QuizListener {
            override fun onQuizUpdate(score: Int?, passedQuestionsQuantity: Int?, isFinished: Boolean?) {
                holderQuizlListener.onQuizUpdate(score, passedQuestionsQuantity, isFinished)
                if (isFinished == true) {
                    adapter.currentList.find { it.cardPayload == userCard }?.also { card ->
                        adapter.currentList.filter { it.cardPayload is UserCard }.forEach {
                            if (it != card) {
                                (it.cardPayload as? UserCard)?.let { card ->
                                    lastIds.remove(card.id)
                                }
                            }
                        }
                        showOnlyOneCard(card)
                        loadMore()
                    }
                }
            }
        }
        router?.stackFragment(CompatQuizFragment.newInstance(pageView, user.id, quizListener))
    }

    /**
     * A vertical drag switches the stack back to horizontal swiping. onShowContent is passed the
     * current top position, so its position check always passes here.
     */
    override fun onCardDragging(direction: Direction?, ratio: Float) {
        if (direction == Direction.Bottom || direction == Direction.Top) {
            layoutManager.setDirections(Direction.HORIZONTAL)
        }
        onShowContent(layoutManager.topPosition)
    }

    /**
     * Runs after the stack has advanced, which is why the swiped card is read from previousCard.
     * Every swipe direction counts toward ads, including bottom swipes. A bottom swipe only
     * updates the rollback view state; it neither likes nor skips.
     */
    override fun onCardSwiped(direction: Direction?) {
        // Resets the visible count to 5, undoing hideStackBehindVideoCard, which lowers it to 1 for
        // video cards.
        layoutManager.setVisibleCount(5)
        val cardItem = previousCard
        when (direction) {
            Direction.Left -> onSkip(cardItem)
            Direction.Right -> onLike(cardItem)
            Direction.Bottom -> mvpView?.rollbackViewChange(51)
            else -> {
            }
        }

        checkAdsShow()

        if (isCardsEmpty) {
            mvpView.showLoading()
        }
    }

    /**
     * Restores horizontal swiping on the card that came back. If the card before it is not a user
     * card, rollbackViewChange(51) is applied.
     */
    override fun onCardRewound() {
        layoutManager.setCanScrollHorizontal(true)
        layoutManager.setDirections(Direction.HORIZONTAL)

        val card = cardItem
        card?.apply { if (blur) analityc.trackBlurredCardShow() }

        if (previousCard?.cardPayload !is UserCard) {
            mvpView?.rollbackViewChange(51)
        }
    }

    /**
     * A drag released below the swipe threshold shows the card's UI again.
     */
    override fun onCardCanceled() {
        onShowContent(layoutManager.topPosition)
    }

    /**
     * Dispatches on the action string, and unknown values are ignored. "cancel" only acts on a top
     * card of type 9. "reset_filters" only asks the interactor to reset, without reloading here.
     * "distance" sets increaseRange before a full reload.
     */
    override fun onActionClick(value: String, position: Int) {
        when (value) {
            "cancel" -> cardItem?.also {
                if (it.type == 9) {
                    analityc.track("rouletteCard_close")
                    swipeCard(swipeBottomAnimation)
                }
            }
            "stories" -> router.selectTab(TabControl.STORY, pageView)
            "reward" -> {
                analityc.track("rouletteCard_get")
                swipeCard(swipeBottomAnimation)
                router?.run {
                    RewardFactory.showRewardFragment(this, funnelResponse)
                }
            }
            "reload" -> loadData()
            "reset_filters" -> {
                analityc.track("emptyCard_reset")
                interactor.resetFilter()
            }
            "distance" -> {
                interactor.increaseRange = true
                loadData()
            }
        }
    }

    /**
     * Uses the same promo path that a right swipe on a blurred card reaches through the delayed
     * task.
     */
    override fun onWinBackPromoDiscloseClick(position: Int) {
        analityc.trackBlurredCardDiscloseByButtonClick()
        showPromoForUnblurCard()
    }

    /**
     * Marks the chat request tooltip as seen before opening the request thread.
     * isNeedShowChatRequestTootltip then reports it as no longer needed.
     */
    override fun onMessage(value: UserCard) {
        if (isRouterAttached) {
            preferencesHelper.setChatRequestTooltip()
            analityc.track("chatRequest")
            router!!.openThreadRequest(User.fromCardUser(value), pageView)
        }
    }

    /**
     * Swipes right only if the greeted user is still the top card. That swipe then goes through
     * onCardSwiped to onLike.
     */
    override fun onSayHiAnimationFinished(value: UserCard) {
        cardItem?.also {
            if (value == it.cardPayload) {
                swipeCard(swipeRightAnimation)
            }
        }
    }

    override fun isNeedShowChatRequestTootltip(): Boolean {
        return !interactor.isChatRequestTooltip
    }

    /**
     * Applies the skip lock of the card now on top, tracks the card if it is blurred, and tracks
     * it when tracking is enabled. A card with a non-user payload is reported as -1.
     */
    override fun onCardAppeared(view: View?, position: Int) {
        disableScrollIfneed(cardItem)
        cardItem?.also { card ->
            card.apply { if (blur) analityc.trackBlurredCardShow() }
            card.apply {
                if (isTrackEnabled) {
                    analityc.trackHighEloCard((this.cardPayload as? UserCard)?.run { User.fromCardUser(this).id }
                            ?: -1L)
                }
            }
        }
    }

    override fun onCardDisappeared(view: View?, position: Int) {
    }

    /**
     * Programmatic swipes pass one of these to swipeCard. The bottom setting is also the layout
     * manager's default swipe animation.
     */
    private val swipeRightAnimation: SwipeAnimationSetting by lazy { createSwipeRightAnimation() }
    private val swipeBottomAnimation: SwipeAnimationSetting by lazy { createSwipeBottomAnimation() }

    /**
     * Created in attachView and set to null in detachView. onLike posts through a safe call, so
     * nothing is scheduled while it is null.
     */
    private var promoShowHandler: Handler? = null

    override fun isHoliday(): Boolean {
        return funnelResponse.isHoliday
    }

    override fun getOwnerUserName(): String? {
        return interactor.databaseHelper.getOwnerUser()?.name
    }

    override fun getRouletteVersion(): Int? {
        return funnelResponse.rouletteVersion
    }

    /**
     * Only unverified owners get the verification popup. Verified owners, or a missing owner
     * record, lead to no action.
     */
    override fun onVerifyClick() {
        interactor.databaseHelper.getOwnerUser()?.apply {
            if (!isVerificationUser) {
                analityc.trackVerifyPageView()
                router.showPopup(CornerDialogFragment.Builder()
                        .setEmojiPopup("\ud83d\udc4d")
                        .setPopupTitleTextId(R.string.verify_yourself_profile_title)
                        .setPopupContentTextId(R.string.verify_yourself_profile_content)
                        .setActiveButtonText(R.string.verify_yourself_profile_btn)
                        .setNeutralButtonText(R.string.later)
                        .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                            // The verification screen is shown as a popup. The dismiss waits for
                            // an attached view.
                            override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                analityc.trackVerifyClick()
                                if (isRouterAttached) {
                                    val fragment = PhotoVerificationFragment.newInstance(true, R.string.verify_yourself_finish)
                                    router?.showPopup(fragment)
                                }
                                if (isViewAttached) {
                                    cornetDialog?.run { dismiss() }
                                }
                            }

                            override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {
                                analityc.trackVerifyLater()
                                if (isViewAttached) {
                                    cornetDialog?.run { dismiss() }
                                }
                            }

                            override fun trackOnClose(cornetDialog: CornerDialogFragment?) {}

                            override fun trackOnShow(cornetDialog: CornerDialogFragment?) {}
                        }).build())
            }
        }
    }

    /**
     * Set by loadMore and cleared in onSuccess and onFailure, so only one fetchMore runs at a
     * time. loadData neither checks nor sets it.
     */
    private var isFetching = false
    /**
     * True while an interstitial is being prepared or waits to be shown. The listener clears it
     * once the ad is shown or fails, so the next swipe starts a new preparation.
     */
    private var isProceedAd = false
    /**
     * Records that an interstitial was due but not ready yet. A later swipe shows it as soon as it
     * is ready.
     */
    private var isSkippedRun = false
    private val adsLoadController: AdsLoadController by lazy { AdsLoadController(context) }

    /**
     * This tag is passed to analytics, fragments, promos and the interactor as the screen's page
     * view.
     */
    internal val pageView = "pageview_fullScreenFinder"

    private val analityc: FinderAnalitycs = FinderAnalitycs(pageView, "fullScreenFinder", trackService)

    /**
     * Starts out allowing only horizontal swipes, with no rotation and five visible cards. A card
     * counts as swiped past a 0.2 ratio. Rewinds bounce in from the left over 700 ms. Other
     * methods change the directions and scroll flags per card, and onShowContent puts them back.
     */
    val layoutManager: CardStackLayoutManager by lazy {
        CardStackLayoutManager(context, this).apply {
                setCanScrollVertical(false)
                setCanScrollHorizontal(true)
                setMaxDegree(0f)
                setDirections(Direction.HORIZONTAL)
                setVisibleCount(5)
                setSwipeThreshold(0.2f)
                setStackFrom(StackFrom.None)
                setRewindAnimationSetting(RewindAnimationSetting.Builder()
                        .setDirection(Direction.Left)
                        .setDuration(700)
                        .setInterpolator(NewBounceInterpolator())
                        .build())
                setSwipeAnimationSetting(swipeBottomAnimation)
        }
    }


    /**
     * Runs at construction, before any view is attached, so the interactor callback and
     * connectivity monitoring exist from the start.
     */
    init {
        interactor.setCallback(this)
        connectivityV21 = ConnectivityV21(context, NetworkRequest.Builder().build())
        connectivityV21?.startMonitor()
    }

    override fun attachView(mvpView: FullScreenFinderView) {
        super.attachView(mvpView)
        attachCoroutineScope()
        AppDelegate.bus.register(this)
        interactor.pageview = pageView
        promoShowHandler = Handler()
    }

    /**
     * Pending unblur and rewind tasks are removed before the handler is dropped, so they cannot
     * run against a detached view. The interactor and the interstitial are destroyed here too.
     */
    override fun detachView() {
        detachCoroutineScope()
        super.detachView()

        AppDelegate.bus.unregister(this)
        connectivityV21?.stop()
        destroyInterstitial()
        interactor.destroy()

        promoShowHandler?.run {
            removeCallbacks(handlerTaskForShowPromoForUnblur)
            removeCallbacks(handlerTaskForRewindCard)
            promoShowHandler = null
        }
    }

    // Kept as the same Runnable instances so that detachView can remove them from the handler
    private val handlerTaskForShowPromoForUnblur = Runnable { showPromoForUnblurCard() }
    private val handlerTaskForRewindCard = Runnable { mvpView?.rewindCard(false) }

    /**
     * Shows promo 11 with the stored offer. When the offer unblurs, every user card in the list is
     * replaced by copy(false), other cards are left as they are, and the new list is resubmitted
     * so the stack redraws.
     */
    private fun showPromoForUnblurCard() {
        if (finderPromo != null && router != null) {
            promoFactory.showPromo(router, 11, pageView, finderPromo, null, UnblurPromoListener {
                val list = adapter.currentList.map {
                    if (it.cardPayload is UserCard) it.copy(false) else it
                }
                adapter.submitList(list)
            })
        } else {
            Toast.makeText(context, R.string.general_error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Copies each card's blur flag onto its UserCard payload, so the blur checks in onLike, onSkip
     * and the adapter see it. isFetching is cleared even when no view is attached. Card types that
     * CardTypes does not know are reported through trackBadCard and dropped.
     */
    override fun onSuccess(model: FinderResponse?, onMore: Boolean) {
        model?.promo?.apply { finderPromo = this }
        model?.cards?.filter { it.cardPayload is UserCard }?.forEach {
            (it.cardPayload as UserCard).blur = it.blur
        }

        isFetching = false
        if (isViewAttached) {

            val goodCards = model?.goodCards
            val elements = goodCards?.asSequence()?.filter {
                if (CardTypes.isCardExistType(it)) true
                else {
                    interactor.trackBadCard(it)
                    false
                }
            }?.toMutableList()!!

            // A page from fetchMore is appended under the loading state. A full load clears the
            // adapter, may show the swipe tutorial when more than three cards arrived, and hands
            // the adapter to the view before appending.
            if (onMore) {
                mvpView.hideLoading()
            } else {
                adapter.submitList(null)
                mvpView.apply {
                    if (!funnelResponse.noTutorFinder && !interactor.isShowBasicTutorial && goodCards!!.size > 3) {
                        showSwipeTutorial()
                    }
                    onDataLoaded(adapter)
                }
            }

            val oldList = adapter.currentList
            adapter.submitList(oldList + elements)

            // Appending to an exhausted stack makes the first new card the top card. For example,
            // with 10 old cards and topPosition 10, element 0 of the page becomes cardItem, so its
            // skip lock is applied now because no appear event set it.
            if (!onMore) {
                lastIds.clear()
            } else {
                if (elements.firstOrNull() == cardItem) {
                    disableScrollIfneed(cardItem)
                }
            }

            // Records ids from every good card of type 1 or 7, matching the types that isType
            // accepts.
            for (i in goodCards!!.indices) {
                if (goodCards[i].type == 1 || goodCards[i].type == 7) {
                    val user = goodCards[i].cardPayload as UserCard
                    lastIds.add(user.id)
                }
            }
        }
    }

    /**
     * A missing or skippable card allows horizontal swipes. A non-skippable card turns off both
     * axes, so it can only leave through swipeCard, which turns scrolling back on.
     */
    private fun disableScrollIfneed(card: Card?) {
        val horizontal = card?.isSkippable ?: true
        if (horizontal) {
            layoutManager.setCanScrollHorizontal(horizontal)
            layoutManager.setDirections(Direction.HORIZONTAL)
        } else {
            layoutManager.setCanScrollHorizontal(horizontal)
            layoutManager.setCanScrollVertical(horizontal)
        }
    }

    /**
     * Without a connection the stack is replaced by the placeholder card. Any other failure hides
     * the loading state and shows a toast. Nothing is shown while detached.
     */
    override fun onFailure(throwable: Throwable?) {
        isFetching = false
        if (isViewAttached && !Connectivity.isConnected(context)) {
            showNoConnection()
        } else if (isViewAttached) {
            mvpView.hideLoading()
            Toast.makeText(context, R.string.general_error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A full reload clears the interactor's ids first, so the fetch is not made as a continuation.
     * It runs regardless of isFetching.
     */
    fun loadData() {
        interactor.clearIds()

        interactor.fetch(false)
        if (isViewAttached) {
            mvpView?.showLoading()
        }
    }

    /**
     * Sends lastIds as one comma-joined string; for example, ids 12 and 34 become "12,34". When no
     * view is attached, nothing is fetched and isFetching stays false.
     */
    fun loadMore() {
        if (isFetching) return
        if (isViewAttached) {
            isFetching = true
            Logger.logD("testFinder", "last id = " + TextUtils.join(",", lastIds))

            val q = TextUtils.join(",", lastIds)

            interactor.fetchMore(q)
        }
    }

    /**
     * Only types 1 and 7 count. These are the types whose ids enter lastIds and the only ones a
     * flashback can rewind to. A null card gives false.
     */
    private fun isType(item: Card?): Boolean {
        return item?.run { type == 1 || type == 7 } ?: false
    }

    /**
     * True when the top card is a user card that has a story. hideStackBehindVideoCard reads it.
     */
    private val isVideoCard: Boolean
        get() = (cardItem?.cardPayload as? UserCard)?.story != null

    fun onTutorialShown() {
        interactor.preferencesHelper.isShowBasicTutorial = true
    }


    /**
     * Receives the card that was just swiped right. A blurred card gets the promo after 50 ms and
     * is rewound after 1000 ms. Returning early means no like is sent and lastIds keeps its id.
     */
    private fun onLike(cardItem: Card?) {
        cardItem?.apply {
            cardPayload?.run {
                if (isViewAttached && this is UserCard) {
                    // A blurred card opens the unblur promo and is rewound instead of being liked
                    if (blur) {
                        analityc.trackBlurredCardDiscloseByLikeSwipe()
                        promoShowHandler?.postDelayed(handlerTaskForShowPromoForUnblur, 50)
                        promoShowHandler?.postDelayed(handlerTaskForRewindCard, 1000)
                        return
                    }

                    processLikeSwipe(this)
                }
            }
        }
    }

    override fun onManualLike(userCard: UserCard) {
        onLikeById(userCard.id)
    }

    /**
     * Acts only if the given user is the top card. The card is marked as liked before the swipe,
     * so the resulting onLike passes it to processLikeSwipe, which returns at once. checkMoreLoad
     * is therefore called here.
     */
    private fun onLikeById(userId: Long) {
        if (isViewAttached) {
            val card: UserCard? = cardItem?.cardPayload as? UserCard
            if (card != null && card.id == userId) {
                card.isLiked = true
                swipeCard(swipeRightAnimation)
                checkMoreLoad(card)
                mvpView?.rollbackViewChange(51)
            }
        }
    }

    /**
     * Cards already marked as liked are ignored. On an error the interactor's callback resets the
     * rollback view state, and other results go to LikeSwipeResultHandler.
     */
    private fun processLikeSwipe(user: UserCard) {
        if (user.isLiked) return

        checkMoreLoad(user)

        interactor.userLike(user, { mvpView?.rollbackViewChange(51) },
                LikeSwipeResultHandler(this))
    }

    // Requests the next page once four or fewer cards are left
    private fun checkMoreLoad(user: UserCard) {
        // Dropping the id keeps the acted-on user out of the ids sent with the next fetchMore.
        lastIds.remove(user.id)
        // With 20 cards and topPosition 16, 20 - 16 = 4 triggers a fetch; topPosition 15 leaves 5
        // and does not.
        if (adapter.itemCount - layoutManager.topPosition <= 4) {
            loadMore()
        }
    }

    /**
     * The skip request's callback does the lastIds removal and the page check. A user who liked
     * you pulses the mutual indicator. The first such skip also persists the first-rollback flag
     * and shows the tooltip. Both branches reset the rollback view to NO_GRAVITY.
     */
    private fun onSkip(cardItem: Card?) {
        cardItem?.cardPayload?.run {
            if (isViewAttached && this is UserCard) {
                interactor.userSkip(this, { checkMoreLoad(this) })

                if (blur) analityc.trackBlurredCardSkip()
                Logger.logD("testFinder", "On skip User $id with name $name")
                if (isLikedYou) {
                    if (interactor.isFirstRollback) {
                        interactor.saveToPreference(SetFirstRollbackAction)
                        mvpView.apply {
                            showTooltipMutual()
                            showPulsMutual()
                        }
                    } else mvpView.showPulsMutual()
                    mvpView.rollbackViewChange(Gravity.NO_GRAVITY)
                } else {
                    mvpView.rollbackViewChange(Gravity.NO_GRAVITY)
                }
            }
        }
    }

    /**
     * True once the top position has reached the item count. For example, 10 cards and topPosition
     * 10 leave 0.
     */
    private val isCardsEmpty: Boolean
        get() {
            val index = layoutManager.topPosition
            val itemsLeft = adapter.itemCount - index
            return itemsLeft <= 0
        }

    /**
     * Because topPosition moves past a card when it is swiped, the item just before it is the card
     * that was last swiped or the one a rewind brings back.
     */
    private val previousCard: Card?
        get() {
            val topPosition = layoutManager.topPosition
            return adapter.getItem(topPosition - 1)
        }

    private val cardItem: Card?
        get() {
            val topPosition = layoutManager.topPosition
            return adapter.getItem(topPosition)
        }

    /**
     * No rewind is possible on an empty stack, and only a type 1 or 7 card can be rewound to. In
     * the tutorial, the first like (isLike 0) or the first skip (isLike 1) only uses up its
     * one-time flag and locks the flashback. Otherwise the request is sent, and flashback is
     * unlocked on success. In the tutorial it is also unlocked immediately, without waiting for
     * the request.
     */
    fun requestFlashback(isTutorial: Boolean, isLike: Int) {

        if (isCardsEmpty && isViewAttached) {
            mvpView?.unlockFlashback(false)
            return
        }

        val card: Card? = previousCard

        if (!isType(card)) return

        if (isTutorial) {
            if (isLike == 0 && interactor.isFirstLike) {
                interactor.saveToPreference(SetFirstLikeAction)
                mvpView?.unlockFlashback(false)
                return
            }
            if (isLike == 1 && interactor.isFirstSkip) {
                interactor.saveToPreference(SetFirstSkipAction)
                mvpView?.unlockFlashback(false)
                return
            }
        }
        val user = card?.cardPayload as? UserCard
        Logger.logD("testFinder", "User card rewind == " + user?.id)
        user?.let {
            analityc.track("rollback")
            interactor.flashbackRequest(it.id,
                    { unlockFlashbackDependsOnPrevCard() },
                    FlashbackErrorHandler(this))

            if (isTutorial && isViewAttached) {
                unlockFlashbackDependsOnPrevCard()
            }
        }
    }

    private fun createLastIds(): ArrayList<Long> {
        return ArrayList()
    }

    /**
     * Sets the direction of programmatic right swipes, such as after a greeting or a like by id.
     */
    private fun createSwipeRightAnimation(): SwipeAnimationSetting {
        return SwipeAnimationSetting.Builder().run {
                setDirection(Direction.Right)
                build()
            }
    }

    private fun createSwipeBottomAnimation(): SwipeAnimationSetting {
        return SwipeAnimationSetting.Builder().run {
                setDirection(Direction.Bottom)
                build()
            }
    }

    /**
     * Nothing happens in the first session or for VIP users. With an interstitial configured and
     * its delay time passed, the first call only starts preparing one. Later calls show a skipped
     * ad once it is ready and, whenever the counter is a multiple of the frequency, show a ready
     * ad or prepare a new one. The native fallback is only used when no interstitial is
     * configured.
     */
    private fun checkAdsShow() {
        if (interactor.isFirstSession) return
        if (interactor.isUserVip) return
        counterCard++

        val ads = interactor.adsResponse()
        val finderInterstitial: Ads.Ad? = ads?.finderInterstitial
        var finderInterstitialNative: Ads.Ad? = ads?.finderInterstitialNative

        if (finderInterstitial != null && !interactor.isUserVip && System.currentTimeMillis() > interactor.finderInterstitialAdDelay) {

            val listener = object : AdsLoadControllerInterstitialListener {
                override fun onInterstitialShown() {
                    isProceedAd = false
                }

                override fun onInterstitialFailed() {
                    isProceedAd = false
                }

                override fun onInterstitialClicked() {}
            }

            if (isProceedAd) {
                if (isSkippedRun && adsLoadController.isMoPubInterstitialReady()) {
                    adsLoadController.moPubInterstitialShow()
                    isSkippedRun = false
                }

                if (finderInterstitial.frequency > 0 && counterCard % finderInterstitial.frequency == 0) {
                    if (adsLoadController.isMoPubInterstitialReady())  {
                        adsLoadController.moPubInterstitialShow()
                    } else {
                        isSkippedRun = true
                        isProceedAd = true
                        adsLoadController.prepareMopubInterstitial(activity as Activity,
                                AdInterstitialScreen.FINDER_STANDARD, listener)
                    }
                }
            } else {
                isProceedAd = true
                adsLoadController.prepareMopubInterstitial(activity as Activity,
                        AdInterstitialScreen.FINDER_STANDARD, listener)
            }

        } else if (finderInterstitialNative != null) {
            // Case-insensitive check of whether the design names the native type. Any other design
            // cancels the native fallback.
            val isNativeType = finderInterstitialNative.design!!.lowercase()
                    .contains(AdsDesigns.FinderDesigns.typeToString(AdsDesigns.FinderDesigns.NATIVE).lowercase())
            if (!isNativeType) finderInterstitialNative = null
            if (finderInterstitialNative?.run {
                        frequency > 0 && (counterCard % frequency == 0)
                    } == true) {
                showNativeInterstitial()
            }
        }
    }

    /**
     * Flashback is unlocked only when the card behind the top is of type 1 or 7. With no previous
     * card the view is left unchanged.
     */
    internal fun unlockFlashbackDependsOnPrevCard() {
        previousCard?.also { if (isType(it)) mvpView?.unlockFlashback(true) else mvpView?.unlockFlashback(false) }
    }

    fun destroyInterstitial() {
        adsLoadController.moPubInterstitialDestroy()
    }

    /**
     * Asks the router to load a finder native ad, but only for non-VIP users, after the native
     * delay time, and with a router attached.
     */
    fun showNativeInterstitial() {
        if (!interactor.isUserVip && System.currentTimeMillis() > interactor.finderInterstitialNativeAdDelay && isRouterAttached) {
            router.loadAd(AdNativeScreen.FINDER)
        }
    }

    fun openBoost() {
        if (isRouterAttached) {
            boostFactory.openBoost(router!!, pageView, null)
        }
    }

    /**
     * Enables the axis that the animation needs, even on a card locked by disableScrollIfneed, and
     * then asks the view to swipe. A bottom swipe leaves vertical scrolling on until onShowContent
     * turns it off.
     */
    private fun swipeCard(animationSetting: SwipeAnimationSetting) {
        if (animationSetting.direction === Direction.Bottom) {
            layoutManager.setCanScrollVertical(true)
            layoutManager.setDirections(Direction.VERTICAL)
        } else {
            layoutManager.setCanScrollHorizontal(true)
            layoutManager.setCanScrollVertical(false)
            layoutManager.setDirections(Direction.HORIZONTAL)
        }
        layoutManager.setSwipeAnimationSetting(animationSetting)
        if (isViewAttached) {
            mvpView.swipeCard()
        }
    }

    override fun withOverlayButtons(): Boolean {
        return true
    }

    /**
     * Removes the reported top card with a bottom swipe. onCardSwiped does no list bookkeeping for
     * bottom swipes, so checkMoreLoad runs here.
     */
    @Subscribe
    fun onComplaintEvent(cardDispatched: ComplaintEvents?) {
        if (cardDispatched != null && isViewAttached) {
            val card = (cardItem?.cardPayload as? UserCard)
            swipeCard(swipeBottomAnimation)
            Logger.logD("testFinder", "onComplaintEvent with a card User Id, ${card?.id}")
            card?.apply { checkMoreLoad(this) }
            mvpView.rollbackViewChange(51)
        }
    }

    /**
     * Opens the filter sheet with 51 as the rollback state to restore when it closes.
     */
    @Subscribe
    fun onOpenFilter(openFilter: FinderEvents.OpenFilter?) {
        if (openFilter != null) {
            showFilter(51)
        }
    }

    /**
     * Any reload event leads to a full reload.
     */
    @Subscribe
    fun onActivateAccount(reloadEvent: FinderEvents.ReloadEvent?) {
        if (reloadEvent != null) {
            loadData()
        }
    }

    /**
     * Only disconnects matter here, and events of type FIRST are ignored, so the initial
     * connection report does not replace the stack.
     */
    @Subscribe
    fun onConnectionStateChanged(event: ConnectionEvent?) {
        if (event != null && isViewAttached) {
            if (event.connectType != ConnectionEvent.ConnectType.FIRST) {
                if (event.status == ConnectionEvent.Status.DISCONNECT) {
                    showNoConnection()
                }
            }
        }
    }

    /**
     * A successful filter update hides the stack and reloads it. A failed update shows promo 21
     * under the filter page view. Closing the sheet restores the rollback state given by the
     * caller, and the state is set to 51 while the sheet is open.
     */
    fun showFilter(prevRollBackState: Int) {
        if (isRouterAttached) {
            router?.apply {
                val onExtendFiltersCloseListener: OnExtendFiltersCloseListener = object : OnExtendFiltersCloseListener {
                    override fun onSuccessUpdate() {
                        mvpView?.hideStackView()
                       loadData()
                    }

                    override fun onFailedUpdate(onTrialListener: OnTrialListenerImpl, promoOffer: PromoOffer?) {
                        promoFactory.showPromo(this@apply, 21, "pageview_filter",
                                promoOffer, null, onTrialListener)
                    }

                    override fun showRollBack() {
                        mvpView?.rollbackViewChange(prevRollBackState)
                    }
                }

                stackFragment(FinderFilterBottomSheetDialog.newInstance(onExtendFiltersCloseListener))
                mvpView?.rollbackViewChange(51)
            }
        }
    }

    /**
     * Replaces the whole list, so the cards behind this one are dropped.
     */
    private fun showOnlyOneCard(card: Card) {
        adapter.submitList(listOf(card))
    }

    /**
     * Replaces the stack with a single card built as Card(0, false) and hands the adapter to the
     * view again, as a full load does.
     */
    private fun showNoConnection() {
        showOnlyOneCard(Card(0, false))
        mvpView.onDataLoaded(adapter)
    }

    // Video cards are shown without the rest of the stack behind them
    fun hideStackBehindVideoCard() {
        // onCardSwiped sets the visible count back to 5.
        if (isVideoCard) {
            layoutManager.setVisibleCount(1)
        }
    }

    /**
     * Positions other than the top are ignored. Otherwise the card UI is shown,
     * ContractEvents.ShowUI is posted on the bus, and scrolling goes back to horizontal only.
     */
    override fun onShowContent(position: Int) {
        if (layoutManager.topPosition != position) return

        if (isViewAttached) {
            mvpView.showUi()
            AppDelegate.bus.post(ContractEvents.ShowUI())
            layoutManager.setCanScrollHorizontal(true)
            layoutManager.setCanScrollVertical(false)
        }
    }

    /**
     * Records a page view for the full-screen finder.
     */
    fun trackIsShowed() {
        analityc.trackFullScreenFinderPageView()
    }

    /**
     * Tracks that the missed-match view was shown.
     */
    fun trackMissmatch() {
        analityc.track("missed_match_show")
    }
}
