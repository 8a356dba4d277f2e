/*
 * Drives a user's profile screen. It takes a User from the interactor, first from a preset or
 * cached value and then from the network, and turns it into the ordered section models the view
 * renders. For network data only, it also works out the like, chat-request and unblur button
 * states, refreshes the ShareHelper and reloads stories. Adapter and bus events come back in as
 * taps, popups, fragment navigation, tracking calls and interactor requests, and many of them end
 * by calling fetch again, which loops back through onSuccess. The userId, eventId and
 * pageViewContext setters copy their values into the interactor, so the presenter and its requests
 * always target the same profile. attachView starts the fetch and registers on the bus, while
 * detachView cancels the coroutine scope, unregisters and posts BlockMutualEvent(false).
 */
package com.welvonor.app.presentation.ui.fragments.profile

import android.app.Activity
import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.common.OuterIntentFactory
import com.welvonor.app.data.events.ComplaintEvents
import com.welvonor.app.data.events.ContractEvents
import com.welvonor.app.data.events.ProfileEvents
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.complaints.Complaint
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.profile.AdvancedBlockType
import com.welvonor.app.data.model.pojo.profile.BaseProfileInfo
import com.welvonor.app.data.model.pojo.profile.ExtendedProfileInfo
import com.welvonor.app.data.model.pojo.profile.HeaderProfileInfo
import com.welvonor.app.data.model.pojo.profile.LocationInfo
import com.welvonor.app.data.model.pojo.profile.MoreInfoView
import com.welvonor.app.data.model.pojo.profile.PhotoView
import com.welvonor.app.data.model.pojo.profile.StoriesProfileInfo
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.data.model.pojo.user.SubscribeState
import com.welvonor.app.data.model.pojo.user.TopLabelState
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.user.UserResponse
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.ProfileInteractor
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.adapters.recycle.ProfileRecyclerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.storyboard.StoryHorizontalRecyclerAdapter
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment
import com.welvonor.app.presentation.ui.fragments.me.filling.snapchat.FillingSnapChatFragment
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationFragment
import com.welvonor.app.presentation.ui.fragments.photoview.PhotoViewFragment
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfileFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl
import com.welvonor.app.presentation.ui.fragments.stories.record.RecordStoryFragment
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewBuilder
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.branch.ShareHelper
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import com.welvonor.app.viper.InteractorCallback
import com.squareup.otto.Subscribe
import java.util.ArrayList
import java.util.Collections
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Injected presenter that is also the interactor's callback and the listener for both the profile
 * and story adapters. pageView is the named source tag passed to every fragment, promo and filling
 * screen it opens.
 */
class ProfilePresenter @Inject constructor(
    internal val interactor: ProfileInteractor,
    val funnelResponse: FunnelResponse,
    val trackService: TrackService,
    @param:Named("ProfileInteractor_PAGE_VIEW") val pageView: String,
    val apiService: ApiService,
    val databaseHelper: DatabaseHelper,
    val promoFactory: PromoFactory,
    val preferencesHelper: PreferencesHelper,
) : BasePresenter<ProfileView, MainRouter>(), InteractorCallback<UserResponse>,
    ProfileRecyclerAdapter.OnAdapterEvents, StoryHorizontalRecyclerAdapter.StoriesHorizontalAdapterEventListener {

    /**
     * The setter copies the id into the interactor, so the next fetch, like or wave targets this
     * profile. Assigning user also goes through this setter.
     */
    internal var userId: Long = 0L
        set(id) {
            field = id
            interactor.userId = id
        }

    /**
     * A non-null eventId is what enables blurring in shouldUserBeBlurred; unblurUser sets it back
     * to null. The value is mirrored into the interactor.
     */
    var eventId: Long? = null
        set(id) {
            field = id
            interactor.eventId = id
        }

    /**
     * Stored locally and forwarded to the interactor for its requests; this presenter does not
     * read it again.
     */
    var pageViewContext: String? = null
        set(pageViewContext) {
            field = pageViewContext
            interactor.pageViewContext = pageViewContext
        }

    /**
     * When true, processUser hides both the like and chat-request buttons after all other button
     * logic has run.
     */
    var isExpiringMatchUser = false
    /**
     * When true, the edit button closes the current view instead of stacking a new
     * EditProfileFragment.
     */
    var isFromEditProfile = false
    /**
     * When true, performChat closes this screen instead of opening the thread again.
     */
    var isFromThread = false
    /**
     * Stays null until the coroutine in attachView sets it. createPhotoView treats null as false,
     * createMoreInfoView treats null like true (plain MoreInfoView), and the header receives null
     * as it is.
     */
    internal var isOwnerUser: Boolean? = null
    /**
     * Both flags are reported to the view with userId in performClose, so the previous screen can
     * update its list.
     */
    private var isLiked = false
    private var isUnblured = false
    /**
     * Built on the IO dispatcher after each network user in processUser, or built lazily in
     * onShareBtnClick if the share button is tapped first.
     */
    internal lateinit var shareHelper: ShareHelper
    /**
     * Captured from a preset user's avatar in attachView; createPhotoView puts it first in the
     * photo list and copies the blur flag onto it.
     */
    private var firstImageToShow: Image? = null

    /**
     * The setter updates userId before storing the user, so the interactor always follows the id
     * of the user last processed.
     */
    internal var user: User? = null
        set(user) {
            if (user?.id != userId) userId = user!!.id
            field = user
        }

    /**
     * Paging state for stories: insertStories resets lastStoryId to null and clears storiesList on
     * a fresh load, while loadMore keeps them so new pages are appended.
     */
    internal var lastStoryId: Long? = 0L
    internal var storiesList = mutableListOf<Any>()

    /**
     * Attached in attachView and detached in detachView, so coroutines launched here only run
     * while a view is attached.
     */
    internal val scope = CancelableCoroutineScope(ProfilePresenter::class.java.simpleName)

    init {
        // Registering here sends every fetch result to onSuccess or onFailure.
        interactor.setCallback(this)
    }

    /**
     * A preset user is rendered at once as non-network data, which rebuilds the list but leaves
     * the buttons alone, and is then refreshed; with no user a skeleton shows until the first
     * result arrives.
     */
    override fun attachView(mvpView: ProfileView?) {
        super.attachView(mvpView)
        scope.attachCoroutineScope()
        user?.let {
            firstImageToShow = it.avatar
            processUser(it, false)
            interactor.fetch()
        } ?: run {
            mvpView?.showSkeleton()
            interactor.fetch()
        }
        AppDelegate.bus.register(this)

        // Resolves whether the shown profile belongs to the signed-in user
        scope.launch(Dispatchers.IO) {
            // Runs on IO. When the interactor has no owner user, null is compared with a non-null
            // Long and the flag becomes false.
            isOwnerUser = interactor.ownerUser?.id == userId
        }
    }

    override fun detachView() {
        scope.detachCoroutineScope()
        super.detachView()
        AppDelegate.bus.unregister(this)
        // Undoes any BlockMutualEvent(true) that processUser posted for a user who liked the
        // signed-in user.
        AppDelegate.bus.post(ContractEvents.BlockMutualEvent(false))
    }

    /**
     * Both model and model.user are asserted non-null. isNetwork is passed through so cached
     * results only redraw the list.
     */
    override fun onSuccess(model: UserResponse?, onMore: Boolean) {
        if (isViewAttached)
            processUser(model!!.user!!, model.isNetwork)
    }

    override fun onFailure(throwable: Throwable?) {
        if (isViewAttached)
            // The throwable is converted with ErrorResponse before it reaches the view.
            mvpView.showError(ErrorResponse.getApiErrorResponse(throwable))
    }

    /**
     * Section order is photos, header, info tags (only if non-empty), stories (only if the user's
     * story flag is true and stories are enabled), location, then more-info. Location needs only
     * one part: geoCity "Austin" with no state gives LocationInfo(city = "Austin", state = "").
     */
    internal fun createInfoList(user: User): MutableList<BaseProfileInfo> {
        val result = mutableListOf<BaseProfileInfo>()
        result += createPhotoView(user)
        result += createHeaderView(user)

        user.infoTags?.takeIf {
            it.isNotEmpty()
        }?.let {
            result += ExtendedProfileInfo(user.infoTags)
        }

        if (user.isStoryLoad == true && interactor.isStoryEnabled()) {
            // A copy of storiesList is passed, so later page appends do not change the section
            // already handed to the view.
            result += createStoriesView(storiesList.toList())
        }
        if (user.geoState != null || user.geoCity != null) {
            result += LocationInfo(city = user.geoCity ?: "", state = user.geoState ?: "")
        }
        result += createMoreInfoView(user)

        return result
    }

    /**
     * The user is stored before the attach check, so later taps and bus events work with the
     * newest data even if no view is attached to show it.
     */
    private fun processUser(user: User, isNetwork: Boolean) {
        this.user = user

        if (!isViewAttached) return

        // A suspended user gets both buttons hidden and the suspended state, and the section list
        // is never built.
        if (user.isSuspended) {
            mvpView.changeLikeBtnState(ProfileView.LikeBtnState.HIDE)
            mvpView.changeChatRequestBtnState(ProfileView.ChatRequestBtnState.HIDE)
            mvpView.showUserSuspended()
            return
        }

        mvpView.onDataReady(createInfoList(user))

        // Everything below is skipped for cached data, which keeps the button states from a source
        // that may be out of date.
        if (!isNetwork || !isViewAttached) return

        // Tells other subscribers the shown user already liked the signed-in user; detachView
        // posts false.
        if (user.isLikedYou) AppDelegate.bus.post(ContractEvents.BlockMutualEvent(true))

        // Buttons sent by the server take priority. Each of like, thread and unblur is matched
        // against a ButtonAction value. An unknown like or thread value hides that button, and an
        // unknown unblur value leaves the unblur button unchanged.
        if (user.buttons != null) {
            when (user.buttons!!.like) {
                User.ButtonAction.INVISIBLE.action ->
                    mvpView.changeLikeBtnState(ProfileView.LikeBtnState.HIDE)
                User.ButtonAction.LIKE.action ->
                    mvpView.changeLikeBtnState(ProfileView.LikeBtnState.LIKE)
                else ->
                    mvpView.changeLikeBtnState(ProfileView.LikeBtnState.HIDE)
            }
            when (user.buttons!!.thread) {
                User.ButtonAction.INVISIBLE.action ->
                    mvpView.changeChatRequestBtnState(ProfileView.ChatRequestBtnState.HIDE)
                User.ButtonAction.CHAT_REQUEST.action -> {
                    mvpView.changeChatRequestBtnState(ProfileView.ChatRequestBtnState.SHOW)
                }
                // THREAD also changes the like button into a message button, overriding any state
                // the like branch just set.
                User.ButtonAction.THREAD.action -> {
                    mvpView.changeLikeBtnState(ProfileView.LikeBtnState.MESSAGE)
                    mvpView.changeChatRequestBtnState(ProfileView.ChatRequestBtnState.HIDE)
                }
                User.ButtonAction.WAVE.action -> {
                    mvpView.changeChatRequestBtnState(ProfileView.ChatRequestBtnState.WAVE)
                }
                else ->
                    mvpView.changeChatRequestBtnState(ProfileView.ChatRequestBtnState.HIDE)
            }
            when (user.buttons!!.unblur) {
                User.ButtonAction.INVISIBLE.action ->
                    mvpView?.changeUnblurBtnState(ProfileView.UnblurBtnState.HIDE)
                User.ButtonAction.UNBLUR.action ->
                    mvpView?.changeUnblurBtnState(ProfileView.UnblurBtnState.SHOW)
            }
        } else {
            // Local fallback when the server sends no buttons. It reads isOwnerUser, which may
            // still be unresolved right after attach.
            if (isOwnerUser == true) {
                mvpView.changeLikeBtnState(ProfileView.LikeBtnState.HIDE)
                mvpView.changeChatRequestBtnState(ProfileView.ChatRequestBtnState.HIDE)
            } else {
                if (user.isBlacklisted) {
                    mvpView.changeLikeBtnState(ProfileView.LikeBtnState.HIDE)
                    mvpView.changeChatRequestBtnState(ProfileView.ChatRequestBtnState.HIDE)
                } else if (user.isSupport || user.isMatched) {
                    mvpView.changeChatRequestBtnState(ProfileView.ChatRequestBtnState.HIDE)
                    mvpView.changeLikeBtnState(ProfileView.LikeBtnState.MESSAGE)
                } else {
                    // If chat requests are not allowed or the user already liked the signed-in
                    // user, the chat-request state is left unchanged. Otherwise it is shown, and
                    // like is hidden only when already liked.
                    if (user.isChatReqAllowed && !user.isLikedYou)
                        mvpView.changeChatRequestBtnState(ProfileView.ChatRequestBtnState.SHOW)
                    if (user.isLiked) mvpView.changeLikeBtnState(ProfileView.LikeBtnState.HIDE)
                    else mvpView.changeLikeBtnState(ProfileView.LikeBtnState.LIKE)
                }
            }
        }

        // Applied after both branches, so it overrides the server and local button decisions
        // alike.
        if (isExpiringMatchUser) {
            mvpView.changeLikeBtnState(ProfileView.LikeBtnState.HIDE)
            mvpView.changeChatRequestBtnState(ProfileView.ChatRequestBtnState.HIDE)
        }

        if (isViewAttached) {
            mvpView.showButtons()
        }

        // A new ShareHelper is built for each network user, so a share always uses the latest
        // data.
        scope.launch(Dispatchers.IO) {
            shareHelper = ShareHelper(user)
        }

        // A network refresh restarts story paging from the first page.
        if (isNetwork && interactor.isStoryEnabled()) insertStories(loadMore = false)
    }

    /**
     * With no stored user nothing happens. The reset for a fresh load happens even when the user
     * has no stories, and loading runs on IO with the user captured at call time.
     */
    private fun insertStories(loadMore: Boolean) {
        user?.let { profileUser ->
            if (!loadMore) {
                lastStoryId = null
                storiesList.clear()
            }
            if (profileUser.isStoryLoad == true) {
                scope.launch(Dispatchers.IO) {
                    InsertStoriesJob(this@ProfilePresenter, profileUser, loadMore)()
                }
            }
        }
    }

    /**
     * Null text fields become empty strings, a missing top label becomes NONE, and an absent snap
     * visibility becomes false.
     */
    private fun createHeaderView(user: User): HeaderProfileInfo {
        val snapchatAccount = user.socialAccounts?.snap

        return HeaderProfileInfo(
            user.about ?: "",
            user.name ?: "",
            user.age,
            user.isVerificationUser,
            user.isStoryLoad,
            user.isSupport,
            user.isOnline,
            user.topLabel ?: TopLabelState.NONE.state,
            snapchatAccount?.accountName,
            snapchatAccount?.isVisible ?: false,
            user.compatibility,
            isOwnerUser
        )
    }

    /**
     * The blur flag is written onto firstImageToShow before the list is ordered. An avatar is
     * added only if it has urlO, and then goes first. Example: photos [B(2), C(3)], avatar A(1),
     * firstImageToShow A'(1): inserting A gives [A, B, C], removing id 1 gives [B, C], and
     * inserting A' gives [A', B, C].
     */
    private fun createPhotoView(user: User?): PhotoView {
        if (user == null) return PhotoView()

        val shouldBlur = shouldUserBeBlurred()
        firstImageToShow?.isBlur = shouldBlur
        val photos = mutableListOf<Image>()

        user.photos?.let {
            // Photos are copied into a new list, so reordering never changes user.photos.
            if (it.size > 0) photos.addAll(it)
        }
        user.avatar?.let { avatar ->
            if (avatar.urlO != null) {
                if (photos.isEmpty()) photos.add(avatar)
                else {
                    photos.add(0, avatar)
                    firstImageToShow?.let { firstImage ->
                        photos.removeAll { it.id == firstImage.id }
                        photos.add(0, firstImage)
                    }
                }
            }
        }

        return PhotoView(photos, isOwnerUser ?: false, shouldBlur)
    }

    /**
     * Real stories are used when any are loaded or the user reports no stories. Otherwise
     * placeholders fill in: storiesCount 3 with an empty list gives three StoryPlaceHolder entries
     * and no blur.
     */
    private fun createStoriesView(stories: List<Any>): StoriesProfileInfo {
        val userStoriesCount = user?.storiesCount ?: 0
        Timber.d("createStoriesView userStories $userStoriesCount and list size is ${stories.size} ")
        val userName = user?.name ?: ""
        if (stories.isNotEmpty() || userStoriesCount <= 0) {
            val shouldUserBeBlurred = shouldUserBeBlurred()

            // This sets the flag on the Story objects themselves, so the same instances in
            // storiesList are updated too.
            stories.filterIsInstance<StoryResponse.Story>().forEach {
                it.isBlur = shouldUserBeBlurred
            }

            return StoriesProfileInfo(userName, shouldUserBeBlurred, stories)

        }
        val placeHolderList = Collections.nCopies(userStoriesCount, StoryResponse.StoryPlaceHolder)
        return StoriesProfileInfo(userName, false, placeHolderList)
    }

    /**
     * Blur needs both an event context (eventId) and an avatar flagged as blurred; clearing
     * eventId turns it off whatever the avatar says.
     */
    private fun shouldUserBeBlurred(): Boolean {
        val isUserBlurred = user?.avatar?.isBlur ?: false
        return eventId != null && isUserBlurred
    }

    /**
     * Only a confirmed non-owner gets options. A blacklisted user gets only unblock. Otherwise
     * block is always offered, unmatch when matched, and unlike when liked but not matched.
     */
    private fun createMoreInfoView(user: User): MoreInfoView {
        if (isOwnerUser == false) {
            if (!user.isBlacklisted) {
                val isUnmatchAvailable = user.isLiked && !user.isMatched
                return MoreInfoView(
                    isBlockaAvailable = true,
                    isUnatchAvailable = user.isMatched,
                    isUnlikeAvailable = isUnmatchAvailable,
                    isUnBlockAvailable = false
                )
            } else {
                return MoreInfoView(
                    isUnBlockAvailable = true
                )
            }
        }
        return MoreInfoView()
    }

    /**
     * Needs both router and view. Like and unblur results go to the view before the stack is
     * cleared, while the previous screen still receives them.
     */
    fun performClose() {
        if (isRouterAttached && isViewAttached) {
            if (isLiked) mvpView.userWasLiked(userId)
            if (isUnblured) mvpView.userWasUblured(userId)
            router.clearStackFragment()
        }
    }

    /**
     * Both branches open the same thread request. The first time, the local setting is also marked
     * as used.
     */
    fun performChatRequest() {
        if (isRouterAttached) {
            trackService.trackEvent("click_profile_chatRequest").enqueue(Interactor.mDefaultCallback)
            interactor.getLocalSettings { localSettings ->
                if (localSettings.isFirstChatRequest) {
                    localSettings.setFirstChatRequest()
                    router.openThreadRequest(user, "pageview_profile")
                } else router.openThreadRequest(user, "pageview_profile")
            }
        }
    }

    /**
     * On success, a user who already liked you becomes a match and the screen stays open with a
     * message button. Otherwise UpdateLikes is posted and the screen closes. At the daily limit
     * the like's promo shows, and buying it finishes the like.
     */
    fun performLike() {
        // Shared by the direct success callback and the promo handler, so a like finished after a
        // purchase ends the same way.
        val successLikeBlock: () -> Unit = {
            if (isViewAttached) {
                isLiked = true
                if (user?.isLikedYou == true) {
                    user?.isMatched = true
                    mvpView?.changeLikeBtnState(ProfileView.LikeBtnState.MESSAGE)
                    mvpView?.changeChatRequestBtnState(ProfileView.ChatRequestBtnState.HIDE)
                } else {
                    AppDelegate.bus.post(ProfileEvents.UpdateLikes())
                    performClose()
                }
            }
        }
        // userId is used rather than user.id; the two are kept equal by the user setter.
        interactor.userLike(
            userId,
            { successLikeBlock() },
            PerformLikePromoHandler(this, successLikeBlock)
        )
    }

    /**
     * Does nothing outside an event context. The request runs on IO within the scope, so it is
     * cancelled if the view detaches.
     */
    fun performUnblur() {
        eventId ?: return
        scope.launch(Dispatchers.IO) {
            performUnblurRequest()
        }
    }

    /**
     * Clearing eventId makes shouldUserBeBlurred false for the refetch that follows; isUnblured is
     * reported to the view on close.
     */
    internal fun unblurUser() {
        isUnblured = true
        eventId = null
        interactor.fetch()
    }

    /**
     * The wave request goes out, then the normal like flow runs, including its promo and close
     * handling.
     */
    fun performWave() {
        interactor.sayHiToUser(userId)
        performLike()
    }

    /**
     * When opened from a thread, closing returns to that thread instead of stacking a second one;
     * otherwise user must be non-null.
     */
    fun performChat() {
        if (isRouterAttached)
            if (isFromThread) performClose()
            else router.openThread(user!!, pageView)
    }

    override fun onUnblurClicked() {
        performUnblur()
    }

    /**
     * A blurred profile turns photo taps into unblur requests. Otherwise the viewer opens, photos
     * must be non-null, and its callback triggers a refetch.
     */
    override fun onPhotoClicked(photos: List<Image>?, pos: Int) {
        if (isRouterAttached) {
            user?.let { pUser ->
                if (shouldUserBeBlurred()) {
                    performUnblur()
                } else {
                    val photoViewFragment = PhotoViewFragment.newInstance(photos!!, pos, pUser) {
                        onUpdateProfile(ProfileEvents.UpdateProfile())
                    }
                    router.stackFragment(photoViewFragment)
                }
            }
        }
    }

    /**
     * Stories are read from the view's visible section of type 5, not from storiesList, and a
     * blurred section ignores the tap.
     */
    override fun onHorizontalItemClick(deepLink: String, position: Int, holder: RecyclerView.ViewHolder?) {
        var pos = position
        if (isViewAttached && isRouterAttached) when (deepLink) {
            "view_story" -> {
                val stories = (mvpView?.getAllVisibleSections()?.find { it.type == 5 } as? StoriesProfileInfo)?.stories
                stories?.let { feedStories ->
                    if ((mvpView?.getAllVisibleSections()?.find { it.type == 5 } as? StoriesProfileInfo)?.shouldBlur == true) return
                    val groupResponse = StoryResponse.generateGroupResponseFromStories(feedStories)

                    val fragmentAnimation = CustomFragmentAnimation.Builder()
                        .setEnterAnim(R.anim.scale_in)
                        .setPopExitAnim(R.anim.enter_to_bottom)
                    // For the owner the tapped position is shifted down by one and then clamped:
                    // tapping position 0 gives -1, so the viewer starts at 0.
                    if (isOwnerUser == true) pos--
                    val fragmentInstance = StoryViewBuilder()
                        .setCtx("story")
                        .setIsTop(false)
                        .setUserId(userId)
                        .setStartFrom(if (pos < 0) 0 else pos)
                        .setIsGroup(true)
                        .build(groupResponse)
                    router?.stackFragmentWithCustomAnimation(fragmentInstance, fragmentAnimation.build())
                }
            }
            "add_story"  -> router?.stackFragment(RecordStoryFragment())

            else         -> {}
        }
    }

    override fun onBlurClicked() {
        performUnblur()
    }

    /**
     * Status 0 shows the pending-review popup and statuses 2 and 3 show the requirements popup;
     * any other status does nothing.
     */
    override fun onPhotoModeratedStatusClicked(status: Int) {
        if (isRouterAttached) {
            when (status) {
                0 -> {
                    trackService.trackEvent("pageview_photo_pending_review")
                        .enqueue(Interactor.mDefaultCallback)
                    router
                        .showPopup(
                            CornerDialogFragment.Builder()
                                .setEmojiPopup("⚠️")
                                .setPopupTitleTextId(R.string.photo_moderation_moderated_title)
                                .setPopupContentTextId(R.string.photo_moderation_moderated_content)
                                .setActiveButtonText(R.string.photo_moderation_moderated_btn)
                                .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                                    override fun trackOnShow(cornetDialog: CornerDialogFragment?) {

                                    }

                                    override fun trackOnClose(cornetDialog: CornerDialogFragment?) {

                                    }

                                    // The only action is dismissing, and only while a view is
                                    // attached.
                                    override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                        if (isViewAttached)
                                            cornetDialog?.dismiss()
                                    }

                                    override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {

                                    }
                                })
                                .build()
                        )
                }
                2, 3 -> {
                    trackService.trackEvent("pageview_photo_doesnt_fit_requirments")
                        .enqueue(Interactor.mDefaultCallback)
                    router
                        .showPopup(
                            CornerDialogFragment.Builder()
                                .setEmojiPopup("❗")
                                .setPopupTitleTextId(R.string.photo_moderation_bad_title)
                                .setPopupContentTextId(R.string.photo_moderation_bad_content)
                                .setActiveButtonText(R.string.photo_moderation_bad_btn)
                                .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                                    override fun trackOnShow(cornetDialog: CornerDialogFragment?) {

                                    }

                                    override fun trackOnClose(cornetDialog: CornerDialogFragment?) {

                                    }

                                    override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                        if (isViewAttached)
                                            cornetDialog?.dismiss()
                                    }

                                    override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {

                                    }
                                })
                                .build()
                        )
                }
            }
        }
    }

    /**
     * Runs only when the owner is known and unverified; an unknown owner (null) shows nothing.
     */
    override fun onPhotoVerifyClick() {
        if (interactor.ownerUser?.isVerificationUser == false) {
            trackService.trackEvent("pageview_ProfileIsVerified")
                .enqueue(Interactor.mDefaultCallback)
            router
                .showPopup(
                    CornerDialogFragment.Builder()
                        .setEmojiPopup("\uD83D\uDC4D")
                        .setPopupTitleTextId(R.string.verify_yourself_profile_title)
                        .setPopupContentTextId(R.string.verify_yourself_profile_content)
                        .setActiveButtonText(R.string.verify_yourself_profile_btn)
                        .setNeutralButtonText(R.string.later)
                        .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                            override fun trackOnShow(cornetDialog: CornerDialogFragment?) {

                            }

                            override fun trackOnClose(cornetDialog: CornerDialogFragment?) {

                            }

                            // The verification popup is shown first, then this dialog is
                            // dismissed.
                            override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                trackService.trackEvent("click_ProfileIsVerified_VerifyYourself")
                                    .enqueue(Interactor.mDefaultCallback)
                                if (isRouterAttached)
                                    router?.showPopup(
                                        PhotoVerificationFragment.newInstance(
                                            true, R.string.verify_yourself_finish
                                        )
                                    )
                                if (isViewAttached)
                                    cornetDialog?.dismiss()
                            }

                            override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {
                                trackService.trackEvent("click_ProfileIsVerified_Later")
                                    .enqueue(Interactor.mDefaultCallback)
                                if (isViewAttached)
                                    cornetDialog?.dismiss()
                            }
                        })
                        .build()
                )
        }
    }

    /**
     * Appends the next page of stories instead of resetting them.
     */
    override fun onLoadMore() {
        insertStories(true)
    }

    /**
     * Depends on the owner's own snap account. Without an account name it prompts the owner to add
     * one. With a name it opens Snapchat for the selected account, and only when the router is an
     * Activity. An owner with no snap entry gets nothing.
     */
    override fun onSnapBudge(selectSnapAccountName: String?) {
        interactor.ownerUser?.socialAccounts?.snap?.also { snap ->
            if (snap.accountName == null) {
                router?.showPopup(
                    CornerDialogFragment.Builder()
                        .setEmojiPopup("\uD83D\uDC7B")
                        .setPopupTitleTextId(R.string.filling_snap_popup_title)
                        .setPopupContentTextId(R.string.filling_snap_popup_content)
                        .setActiveButtonText(R.string.filling_snap_popup_active_btn)
                        .setNeutralButtonText(R.string.filling_snap_popup_negative_btn)
                        .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                            // The add-snap prompt is tracked when it is shown, not when it is
                            // built.
                            override fun trackOnShow(cornetDialog: CornerDialogFragment?) =
                                trackService.trackEvent("pageview_AddSnap").enqueue(Interactor.mDefaultCallback)

                            override fun trackOnClose(cornetDialog: CornerDialogFragment?) {

                            }

                            override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                trackService.trackEvent("click_AddSnap_Add")
                                    .enqueue(Interactor.mDefaultCallback)
                                router?.stackFragment(FillingSnapChatFragment.newInstance())
                                if (isViewAttached) cornetDialog?.dismiss()
                            }

                            override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {
                                if (isViewAttached) {
                                    trackService.trackEvent("click_AddSnap_NotNow")
                                        .enqueue(Interactor.mDefaultCallback)
                                    cornetDialog?.dismiss()
                                }
                            }
                        }).build()
                )
            } else {
                // The event carries the selected account name and the shown user's id.
                user?.also {
                    trackService.trackEvent("click_OpenSnapchat", selectSnapAccountName, it.id)
                        .enqueue(Interactor.mDefaultCallback)
                }
                if (router is Activity) {
                    (router as Activity).startActivity(
                        OuterIntentFactory.snapchatAddUser(router as Activity, selectSnapAccountName.orEmpty())
                    )
                }
            }
        }
    }

    /**
     * Locked blocks send the viewer to edit their own profile; user is asserted non-null for
     * tracking.
     */
    override fun onUnlockBtnClicked(blockType: AdvancedBlockType) {
        if (isRouterAttached) {
            interactor.trackUnlockClick(blockType.name, user!!.id)
            router.stackFragment(EditProfileFragment.newInstance(pageView))
        }
    }

    /**
     * After a successful subscription the profile is refetched so unlocked content appears.
     */
    override fun onSubscribe(blockType: AdvancedBlockType) {
        if (isRouterAttached) {
            interactor.trackSubscribeClick(blockType.name, user!!.id)
            promoFactory.showPromo(
                router,
                14,
                pageView,
                onTrialListener = object : OnTrialListenerImpl() {

                    override fun onSuccessSubscribe() {
                        onUpdateProfile(ProfileEvents.UpdateProfile())
                    }
                }
            )
        }
    }

    /**
     * Closing when opened from edit profile avoids stacking a second editor over the first.
     */
    override fun onEditBtnClicked() {
        if (isRouterAttached) {
            if (isFromEditProfile) mvpView?.closeFromView()
            else router.stackFragment(EditProfileFragment.newInstance(pageView))
        }
    }

    /**
     * The helper is created here if the background build in processUser has not finished or never
     * ran.
     */
    override fun onShareBtnClick() {
        if (!::shareHelper.isInitialized) shareHelper = ShareHelper(user)
        if (isViewAttached) {
            interactor.trackShareClick(user!!.id)
            shareHelper.setContext(mvpView?.getBlydskijContextForGavnoDevices())
            shareHelper.shareBranchUser()
        }
    }

    /**
     * Handles more-menu actions. Unmatch asks for confirmation in a dialog, unlike goes straight
     * to the interactor, and unblock does not wait for the server before closing.
     */
    override fun onMoreBtnClick(clickBtn: String) {
        when (clickBtn) {
            "unmatch" -> if (isViewAttached) {
                // The dialog is dismissed before the unlike request is sent. On success the match
                // is removed and the screen closes.
                val fragment = CornerDialogFragment.Builder()
                    .setEmojiPopup("\uD83D\uDC94")
                    .setPopupTitleTextId(R.string.unmatch_popup_title)
                    .setPopupContentTextId(R.string.unmatch_popup_content)
                    .setActiveButtonText(R.string.unmatch_popup_button)
                    .setNeutralButtonText(R.string.cancel)
                    .setCornerDialogFragmentListener(MoreBtnClickCornerDialogListener(this))
                    .build()
                if (isRouterAttached) router?.showPopup(fragment)
            }
            "share"   -> onShareBtnClick()
            "unlike"  -> {
                interactor.unlikeUser(
                    user!!.id,
                    MiddlewareResponse.getResponseListener(MoreBtnClickSuccessListener(this))
                )
            }
            "report"  -> if (isViewAttached) {
                // Only these two activities stack the report screen with the bottom-enter
                // animation. In both branches a true callback runs MoreClickHandler(this)(true),
                // and false refetches.
                if (router is MainActivity || router is FragmentContainerActivity) {
                    router?.stackFragmentWithCustomAnimation(
                        ReportProfileFragment.newInstance(
                            user,
                            Complaint.ComplaintPlace.PLACE_PROFILE
                        ) { userCanBeBlocked ->
                            if (userCanBeBlocked) MoreClickHandler(this)(true)
                            else onUpdateProfile(ProfileEvents.UpdateProfile())
                        },
                        CustomFragmentAnimation.Builder().setEnterAnim(R.anim.enter_from_bottom_300).build()
                    )
                } else router?.stackFragment(
                    ReportProfileFragment.newInstance(
                        user, Complaint.ComplaintPlace.PLACE_PROFILE
                    ) { userCanBeBlocked ->
                        if (userCanBeBlocked) MoreClickHandler(this)(true)
                        else onUpdateProfile(ProfileEvents.UpdateProfile())
                    }
                )
            }
            "unblock" -> {
                // The remove request is enqueued without reading its result. UpdateBlock is
                // posted, and the screen closes 100 ms later on the main looper.
                user?.also { userToUnblock ->
                    apiService.removeBlackList(userToUnblock.id).enqueue(Interactor.mDefaultCallback)
                    user?.also {
                        AppDelegate.bus.post(ProfileEvents.UpdateBlock(it.id))
                        Handler().postDelayed(object : Runnable {
                            override fun run() {
                                performClose()
                            }
                        }, 100)
                    }
                }
            }
        }
    }

    /**
     * Tracking depends on the router, but navigation does not: both the owner user and the router
     * are asserted non-null. A subscribe state matching SUBSCRIBE, ignoring case, opens features;
     * any other state shows promo 25.
     */
    override fun onBadgeClick() {
        if (isRouterAttached) {
            trackService.trackEvent("click_elixir_badge").enqueue(Interactor.mDefaultCallback)
        }
        with(databaseHelper.getOwnerUser()!!) {
            if (subscribeState.equals(SubscribeState.SUBSCRIBE.state, true))
                router!!.stackFragment(
                    FeaturesFragment.newInstance(pageView),
                    true
                )
            else promoFactory.showPromo(
                router!!, 25, pageView
            )
        }
    }

    override fun onChipClick(key: String) {
        if (funnelResponse.completeProfileFlow && isViewAttached) {
            // For the owner the source tag gets "_me": pageView "profile" becomes "profile_me".
            mvpView.openFillingActivity(
                key,
                pageView + if (isOwnerUser == true) "_me" else ""
            )
        }
    }

    /**
     * The adapter calls this to decide whether chips react to taps, using the same funnel flag as
     * onChipClick.
     */
    override fun isChipClickNeeded() = funnelResponse.completeProfileFlow

    /**
     * Does nothing without a loaded user; the listener receives the header item that was tapped.
     */
    override fun onCompatibilityProgressClick(adapterItem: HeaderProfileInfo) {
        user?.id?.let { id ->
            router?.stackFragment(
                CompatQuizFragment.newInstance(pageView, id,
                    CompatibilityProgressQuizListener(this, adapterItem)
                )
            )
        }
    }

    @Subscribe
    fun onPhotoDeleted(event: ProfileEvents.RemoveImage?) {
        // Removes the deleted image by id and rebuilds the sections locally, without a refetch.
        // The result is cast to ArrayList to fit the photos property.
        user?.let { user ->
            if (event != null) {
                user.photos?.let { photosList ->
                    user.photos = photosList.asSequence().filter { event.imageId != it.id }.toMutableList() as ArrayList<Image>
                    mvpView.onDataReady(createInfoList(user))
                }
            }
        }
    }

    @Subscribe
    fun onUpdateProfile(event: ProfileEvents.UpdateProfile?) {
        if (event != null) {
            interactor.fetch()
        }
    }

    @Subscribe
    fun onReportEvent(event: ComplaintEvents?) {
        // Any complaint event closes the screen after 150 ms, but only while a view is attached.
        if (event != null && isViewAttached)
            Handler().postDelayed(this::performClose, 150)
    }
}
