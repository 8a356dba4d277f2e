/*
 * Runs a full-screen card feed. It asks the injected interactor for pages of cards, keeps only
 * known card types, and publishes the card list, UI states, navigation events and ad states
 * through LiveData. Fetch results come back through the onSuccess and onFailure callbacks.
 * onCardAppeared is the per-card hook that moves the current position, records skips, asks for the
 * next page near the end of the list and decides on ads. lastIds and isFetching are shared between
 * the callbacks and loadMore. The object joins the event bus in init and leaves it in onCleared.
 */
package com.welvonor.app.finder

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.common.BaseViewModel
import com.welvonor.app.data.events.ComplaintEvents
import com.welvonor.app.data.events.FinderEvents
import com.welvonor.app.data.model.pojo.finder.Card
import com.welvonor.app.data.model.pojo.finder.CardTypes
import com.welvonor.app.data.model.pojo.finder.FinderResponse
import com.welvonor.app.data.model.pojo.finder.UserCard
import com.welvonor.app.data.model.pojo.finder.isUserType
import com.welvonor.app.data.model.pojo.finder.userCard
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.utility.BoostPlace
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.Connectivity
import com.welvonor.app.data.util.ads.AdsDesigns
import com.welvonor.app.domain.FullScreenFinderInteractor
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.dialogs.filters.OnExtendFiltersCloseListener
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl
import com.welvonor.app.viper.InteractorCallback
import com.squareup.otto.Subscribe
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The interactor is given this object as its callback, so every fetch and fetchMore result arrives
 * in onSuccess or onFailure.
 */
class FinderViewModel(application: Application) : BaseViewModel(application), InteractorCallback<FinderResponse> {
    @Inject
    lateinit var interactor: FullScreenFinderInteractor

    @Inject
    lateinit var funnelResponse: FunnelResponse

    @Inject
    lateinit var trackService: TrackService

    /**
     * Page tag given to the interactor, the analytics helper and most promo navigations.
     */
    val pageView: String = "verticalFinder"
    /**
     * Holds the last promo received, because a later response without a promo keeps the old one;
     * while it is null, unblurring shows an error toast.
     */
    private var finderPromo: PromoOffer? = null

    val cardsLiveData = MutableLiveData<List<Card>>()
    val uiStates = MutableLiveData<FinderUIState>()
    val navigationLiveEvent = MutableLiveData<FinderNavigation>()
    val adState = MutableLiveData<AdState>()

    private val context = getApplication<Application>()
    /**
     * User ids from fetched pages that have not yet appeared or been skipped; they are sent to
     * fetchMore as a comma-joined string.
     */
    private val lastIds = ArrayList<Long>()

    /**
     * Set by loadMore and cleared by both interactor callbacks, so a new page is requested only
     * after the previous one has answered.
     */
    private val isFetching = AtomicBoolean(false)
    /**
     * Starts at -1, which currentCard treats as "no current card".
     */
    private val currentPosition = AtomicInteger(-1)
    /**
     * Counts ad checks, so checkFrequencyAd can show an ad every Nth time.
     */
    private val counterCard = AtomicInteger(0)
    private val analityc: FinderAnalitycs

    /**
     * A new placeholder is built on each read. Code finds it by type, never by identity.
     */
    private val loadingCard
        get() = Card().apply {
            type = CardTypes.TYPE_LOADING
        }

    val ownerUserName: String?
        get() = interactor.databaseHelper.getOwnerUser()?.name

    init {
        // Injection must come first: the interactor and trackService are lateinit and would throw
        // if read before this.
        AppDelegate.appComponent.inject(this)
        AppDelegate.bus.register(this)
        interactor.apply {
            pageview = pageView
            setCallback(this@FinderViewModel)
        }
        // created after injection, since it needs the injected track service
        analityc = FinderAnalitycs(pageView, "fullScreenFinder", trackService)
        // The first load starts at construction, with a loading placeholder shown until a callback
        // arrives.
        refresh()
    }

    fun refresh() {
        // The whole list becomes a single loading card, so cards from before a refresh are
        // dropped.
        showLoading()
        interactor.fetch()
    }

    override fun onSuccess(model: FinderResponse?, onMore: Boolean) {
        Timber.d("onSuccess() called with: model = $model, onMore = $onMore")
        finderPromo = model?.promo ?: finderPromo
        // Copies each card's blur flag onto its user payload, where likeUserCard and doSkip read
        // it.
        model?.cards?.forEach { card ->
            card.userCard()?.blur = card.blur
        }
        isFetching.set(false)

        // Cards of unknown type are reported through trackBadCard and left out of the list.
        val cardList = model!!.goodCards.asSequence()
            .filter { card ->
                if (CardTypes.isCardExistType(card))
                    true
                else {
                    interactor.trackBadCard(card)
                    false
                }
            }
            .toMutableList()
        if (!onMore) {
            // The tutorial is offered only for a first page, and the count uses goodCards before
            // filtering: 4 cards with 2 of unknown type still trigger it, although only 2 are
            // shown.
            if (tutorialIsGonnaShown() && model.goodCards.size > 3) {
                uiStates.postValue(FinderUIState.SwipeTutorial)
            }
        }

        // After a refresh the list holds only the loading card, which addCards removes, so a first
        // page effectively replaces the list.
        addCards(cardList)
        if (!onMore) {
            // A first page resets the pending ids, and a page from fetchMore adds to them.
            lastIds.clear()
        }
        // Ids are taken from goodCards, so user cards that were dropped as unknown types are still
        // added.
        for (id in model.goodCards.mapNotNull { it.userCard() }.map { it.id }) {
            lastIds.add(id)
        }
    }

    override fun onFailure(throwable: Throwable?) {
        isFetching.set(false)
        throwable?.printStackTrace()
        // The loading card is removed. Only when the device is offline is the list replaced by the
        // no-connection card; otherwise the remaining cards stay.
        hideLoading()
        if (!Connectivity.isConnected(context))
            showNoConnection()
    }

    /**
     * True until onTutorialShown stores the flag, unless the funnel turns the tutorial off.
     */
    fun tutorialIsGonnaShown() = !funnelResponse.noTutorFinder && !interactor.isShowVerticalTutorial

    fun onCardAppeared(position: Int, card: Card?) {
        if (card == null) return
        uiStates.value = FinderUIState.OnCardShown(card)

        // A card that has appeared is no longer pending, so its id is not sent with the next
        // fetchMore.
        card.userCard()?.let { lastIds.remove(it.id) }

        if (card.blur)
            analityc.trackBlurredCardShow()

        // The compare is made against the value just read, so the position is normally stored;
        // currentCard and currentUser read it, and doSkip then runs for this card.
        if (currentPosition.compareAndSet(currentPosition.get(), position)) {
            doSkip(card)
        }

        // last card that is neither a loading card nor a roulette card
        var lastValidCard: Card? = null
        // Walks the list backwards to find its final card that is neither the loading card nor a
        // roulette card.
        cardsLiveData.value?.let {
            val iterator = it.listIterator(it.size)
            while (iterator.hasPrevious()) {
                val previous = iterator.previous()
                if (previous.type != CardTypes.TYPE_LOADING && previous.type != CardTypes.TYPE_ROULETTE) {
                    lastValidCard = previous
                    break
                }
            }
        }
        val isLastCardType = lastValidCard?.isUserType() ?: false

        // Paging and ads run only while the list ends with a user card. The scan skips the loading
        // card and roulette cards. A final card of another type means the feed has ended.
        if (isLastCardType) {
            // The distance counts the loading and roulette cards too. With 20 cards, position 13
            // gives 7 and loads more; position 12 gives 8 and does not.
            val dt = (cardsLiveData.value?.size ?: 0) - position
            if (dt <= 7) {
                loadMore()
            }
            // Runs on every appearance while the feed still ends with a user card, and each run
            // may advance the ad counter.
            checkAdsShow()
        }
    }

    override fun onConnectionLost() {
        super.onConnectionLost()
        showNoConnection()
    }

    override fun onConnectionAvailable() {
        super.onConnectionAvailable()
        refresh()
    }

    override fun onCleared() {
        // Posted before unregistering, so observers can release any ad view; unregistering keeps
        // the bus from holding this object after it is cleared.
        adState.postValue(AdState.Destroy)
        AppDelegate.bus.unregister(this)
        super.onCleared()
    }

    fun likeUserCard(userCard: UserCard) {
        // Liking a blurred card sends no like; it opens the unblur promo instead.
        if (userCard.blur) {
            unblurCards()
            return
        }
        // Runs on the IO dispatcher, so the callbacks use postValue rather than setting values
        // directly.
        viewModelScope.launch(Dispatchers.IO) {
            interactor.userLike(
                userCard,
                completion = {
                    userCard.isLiked = true
                    uiStates.postValue(FinderUIState.Liked)
                },
                onPromo = { navigationTrigger, data ->
                    if (data.isSuccess) {
                        val promo = FinderNavigation.OpenPromo(
                            navigationTrigger,
                            pageView,
                            data.getOrNull()
                        )
                        navigationLiveEvent.postValue(promo)
                    }
                })
        }
    }

    fun likeUserById(userId: Long) {
        // Looks only at cards in the current list; an unknown id does nothing.
        cardsLiveData.value?.mapNotNull { it.userCard() }?.find { it.id == userId }?.let {
            likeUserCard(it)
        }
    }

    fun unblurCards() {
        analityc.trackBlurredCardDiscloseByLikeSwipe()
        showPromoForUnblurCard()
    }

    fun isBoostVisible(): Boolean {
        val boostPlace = funnelResponse.boostPlace
        // The funnel's boost place is compared case-insensitively, and both the finder value and
        // the shared value show the button.
        return BoostPlace.FINDER.place.equals(boostPlace, ignoreCase = true)
                || BoostPlace.BOTH.place.equals(boostPlace, ignoreCase = true)
    }

    fun openBoost() {
        val factory = BoostFactory(funnelResponse)
        val navigation = FinderNavigation.OpenBoost(factory)
        navigationLiveEvent.postValue(navigation)
    }

    fun openFilters() {
        navigationLiveEvent.postValue(
            FinderNavigation.OpenFilters(
                callback = object : OnExtendFiltersCloseListener {
                    override fun onSuccessUpdate() {
                        refresh()
                    }

                    override fun onFailedUpdate(
                        onTrialListener: OnTrialListenerImpl,
                        promo: PromoOffer?
                    ) {
                        // The trial listener from the filters dialog is passed on, so its
                        // callbacks run after the promo.
                        val promoNavigation = FinderNavigation.OpenPromo(
                            21,
                            "pageview_filter",
                            promo,
                            onTrialListener = onTrialListener
                        )
                        navigationLiveEvent.postValue(promoNavigation)
                    }

                    override fun showRollBack() {
                    }
                }
            ))
    }

    fun trackIsShowed() {
        analityc.trackFullScreenFinderPageView()
    }

    fun trackSnapPopupNotNow() {
        analityc.trackSnapPopupNotNow()
    }

    fun trackSnapPopupPageView() {
        analityc.trackSnapPopupPageView()
    }

    fun onQuizUpdate(userCard: UserCard) {
        // Payloads are compared by equality. The list shrinks to the matching card, and the ids of
        // every current user card are dropped before a new page is asked for.
        val card = cardsLiveData.value?.find { it.cardPayload == userCard } ?: return
        cardsLiveData.value?.mapNotNull { it.userCard() }?.forEach { lastIds.remove(it.id) }
        cardsLiveData.postValue(listOf(card))
        loadMore()
    }

    fun openMessages(userCard: UserCard) {
        interactor.preferencesHelper.setChatRequestTooltip()
        analityc.track("chatRequest")
        val user = User.fromCardUser(userCard)
        navigationLiveEvent.postValue(FinderNavigation.OpenThreadRequest(user))
    }

    fun openProfile(userCard: UserCard) {
        val user = User.fromCardUser(userCard)
        navigationLiveEvent.postValue(FinderNavigation.OpenProfile(user))
        analityc.trackOpenProfileByTap(user.id)
    }

    fun trackOpenProfileViaSwipe() {
        analityc.trackOpenProfileViaSwipe(currentUser.id)
    }

    val currentUser: User
        get() {
            // With no user card at the current position, the method logs an exception and falls
            // back to the owner user; it throws if there is no owner either.
            val userCard = currentCard?.userCard()
            if (userCard == null) {
                val cardsMsg = cardsLiveData.value?.joinToString { ", ${it.userCard()?.id}" }
                AnalyticsLogger.logException(IllegalStateException("Try to open Profile Fragment, without user! all card is $cardsMsg"))
                return interactor.databaseHelper.getOwnerUser()!!
            }
            return User.fromCardUser(userCard)
        }

    fun onVerifyClick() {
        val user = interactor.databaseHelper.getOwnerUser()
        // Fires only when the owner is known and explicitly unverified; a missing owner does
        // nothing.
        if (user?.isVerificationUser == false)
            navigationLiveEvent.postValue(FinderNavigation.OpenVerifyInfo)
    }

    fun trackVerifyClick() {
        analityc.trackVerifyClick()
    }

    fun trackVerifyLater() {
        analityc.trackVerifyLater()
    }

    fun sayHiToUser(userCard: UserCard) {
        val id = userCard.id
        analityc.track("button_say_hi", id)
        interactor.sendHiMessage(id)
    }

    fun onClickBySnapChat(snapId: String, userId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // The database read runs on IO. An owner with a linked snap account name opens the
            // app; anyone else is sent to the connect flow.
            val owner = interactor.databaseHelper.getOwnerUser()
            if (owner?.socialAccounts?.snap?.accountName != null) {
                analityc.trackOpenSnap(snapId, userId)
                navigationLiveEvent.postValue(FinderNavigation.OpenSnapChatApp(snapId))
            } else {
                navigationLiveEvent.postValue(FinderNavigation.OpenConnectToSnapChat)
            }
        }
    }

    fun startConnectToSnapChat() {
        analityc.trackSnapPopupAdd()
        navigationLiveEvent.postValue(FinderNavigation.OpenFillingSnapChat)
    }

    val isNeedShowChatRequestTooltip
        get() = !interactor.isChatRequestTooltip

    fun onPremiumClick() {
        analityc.track("elixir_badge")
        // Subscribers go to the features screen, and everyone else to a promo on this page.
        if (interactor.isUserSubscribed())
            navigationLiveEvent.postValue(FinderNavigation.OpenFeatures)
        else
            navigationLiveEvent.postValue(FinderNavigation.OpenPromo(25, pageView))
    }

    fun resetFilters() {
        analityc.track("emptyCard_reset")
        interactor.resetFilter()
    }

    fun increaseDistanceRange() {
        // The flag is set before refresh, so the new fetch can read it.
        interactor.increaseRange = true
        refresh()
    }

    fun rouletteGetReward() {
        analityc.track("rouletteCard_get")
        navigationLiveEvent.postValue(FinderNavigation.OpenReward)
        // Removes every roulette card once the reward screen has been requested.
        removeAndUpdateCardsByEvent {
            it.type == CardTypes.TYPE_ROULETTE
        }
    }

    fun onRouletteCancel() {
        analityc.track("rouletteCard_close")
    }

    fun onTutorialShown() {
        // Persisting the flag makes tutorialIsGonnaShown false from then on.
        interactor.preferencesHelper.isShowVerticalTutorial = true
        uiStates.value = FinderUIState.SwipeTutorialClosed
    }

    private val currentCard: Card?
        get() {
            val position = currentPosition.get()
            // A negative or out-of-range position gives null rather than an exception.
            return cardsLiveData.value?.takeIf { position >= 0 && position <= it.lastIndex }
                ?.get(position)
        }

    private fun addCards(list: List<Card>) {
        val cardsList = cardsLiveData.value?.toMutableList() ?: ArrayList()
        // Old loading cards are removed before the new page is added. A new loading card is added
        // only when the page ends with a user card; an empty page or one ending in another card
        // type ends the feed without a placeholder.
        cardsList.removeAll { it.type == CardTypes.TYPE_LOADING }
        cardsList.addAll(list)
        if (list.lastOrNull()?.isUserType() == true) {
            Timber.d("ADD CARDS WITH LOADING ONE")
            cardsList.add(loadingCard)
        }
        cardsLiveData.postValue(cardsList)
    }

    private fun showLoading() {
        Timber.d("showLoading() called")
        cardsLiveData.postValue(listOf(loadingCard))
    }

    private fun hideLoading() {
        Timber.d("hideLoading() called")
        // Launched on the main dispatcher, so the value can be set directly rather than posted.
        viewModelScope.launch {
            cardsLiveData.value = cardsLiveData.value?.filter { it.type != CardTypes.TYPE_LOADING }
        }
    }

    private fun showNoConnection() {
        uiStates.postValue(FinderUIState.NoConnection)
        // With no connection, the whole list becomes one no-connection card without a premium ad.
        val cards = listOf(Card(type = CardTypes.TYPE_NO_CONNECTION, skippable = false))
        cardsLiveData.postValue(cards)
    }

    private fun removeAndUpdateCardsByEvent(predicate: (Card) -> Boolean) {
        cardsLiveData.value?.let {
            val list = it.toMutableList()
            // Posts only when something was actually removed, so observers are not refreshed
            // without need.
            if (list.removeAll(predicate))
                cardsLiveData.postValue(list)
        }
    }

    private fun showPromoForUnblurCard() {
        val promo = finderPromo
        if (promo == null) {
            uiStates.postValue(FinderUIState.ShowInfoToast(R.string.general_error))
            return
        }

        // Replaces every card with a user payload by an unblurred copy and leaves other cards as
        // they are; the list is read when a success callback fires.
        val successPurchaseBlock = {
            cardsLiveData
                .postValue(
                    cardsLiveData.value?.map { card ->
                        if (card.cardPayload is UserCard)
                            card.copy(isBlur = false)
                        else card
                    })
        }
        // Video, subscription and purchase success all lead to the same unblur.
        val onTrialListener = object : OnTrialListenerImpl() {
            override fun onSuccessVideo() {
                successPurchaseBlock()
            }

            override fun onSuccessSubscribe() {
                successPurchaseBlock()
            }

            override fun onSuccessPurchase() {
                successPurchaseBlock()
            }
        }


        val navigationTrigger = FinderNavigation.OpenPromo(
            11,
            pageView,
            promo,
            onTrialListener = onTrialListener
        )

        navigationLiveEvent.postValue(navigationTrigger)
    }

    private fun loadMore() {
        Timber.d("loadMore() called ${isFetching.get()}")
        if (isFetching.get()) return
        isFetching.set(true)
        // Pending ids are joined with commas, for example ids 5 and 9 become "5,9".
        interactor.fetchMore(TextUtils.join(",", lastIds))
    }

    private fun doSkip(card: Card) {
        card.userCard()?.let { userCard ->
            interactor.userSkip(userCard, completion = {
                lastIds.remove(userCard.id)
            })
            if (userCard.blur)
                analityc.trackBlurredCardSkip()
        }
    }

    private fun checkAdsShow() {
        // First-session and VIP users get no ads, and neither does anyone before the stored delay
        // time in wall-clock milliseconds.
        if (interactor.isFirstSession || interactor.isUserVip) return
        val adsResponse = interactor.adsResponse()
        val interstitial = adsResponse?.finderInterstitial
        val native = adsResponse?.finderInterstitialNative

        val currentTime = System.currentTimeMillis()
        if (currentTime <= interactor.finderInterstitialAdDelay) return
        // An interstitial config wins; a native ad is considered only when there is no
        // interstitial.
        when {
            interstitial != null -> {
                val isFreeEnabled = checkFrequencyAd(interstitial.frequency)
                // The interstitial state is always posted, and its flag says whether this check
                // hit the frequency.
                adState.postValue(AdState.ShowInterestialAd(isFreeEnabled))
            }
            native != null -> {
                val nativeDesgin =
                    AdsDesigns.FinderDesigns.typeToString(AdsDesigns.FinderDesigns.NATIVE)
                        .lowercase(Locale.getDefault())
                // Elvis binds tighter than &&, so when the design does not name the native type
                // the frequency check is skipped and the counter does not move.
                val isEnabled = native.design?.lowercase(Locale.getDefault())?.contains(nativeDesgin) ?: false
                        && checkFrequencyAd(native.frequency)
                if (isEnabled) {
                    adState.postValue(AdState.ShowNativeAd)
                }
            }
        }
    }

    private fun checkFrequencyAd(frequency: Int): Boolean {
        // With frequency 3 the counts 3, 6 and 9 return true. A frequency of zero or less never
        // returns true but still advances the counter.
        val currentCount = counterCard.incrementAndGet()
        return if (frequency > 0) {
            currentCount % frequency == 0
        } else false
    }

    @Subscribe
    fun onComplaintEvent(event: ComplaintEvents?) {
        // A complaint returns the view to the finder and removes every card of the reported user,
        // when an id is given.
        navigationLiveEvent.postValue(FinderNavigation.ShowFinder)
        event?.userId?.let { userId ->
            removeAndUpdateCardsByEvent { card ->
                card.userCard()?.id == userId
            }
        }
    }

    @Subscribe
    fun onOpenFilter(event: FinderEvents.OpenFilter?) {
        // Null events from the bus are ignored here and in onActivateAccount.
        if (event != null) openFilters()
    }

    @Subscribe
    fun onActivateAccount(event: FinderEvents.ReloadEvent?) {
        if (event != null) refresh()
    }
}
