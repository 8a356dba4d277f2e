/*
 * Presenter for the "me" screen. The constructor makes this presenter the interactor's callback,
 * so `loadUser` → `mInteractor.fetch()` returns through `onSuccess`, which stores the owner and
 * rebuilds the header and rows. `attachView` registers on the event bus and hands a new adapter to
 * the view, and `detachView` unregisters. Profile-update events reload the user the same way. Taps
 * on rows come back through the adapter listener methods, which mostly push fragments on the
 * router, and several pass `loadUser` as a callback so the rows are rebuilt after the pushed
 * screen reports a change.
 */
package com.welvonor.app.presentation.ui.fragments.me

import android.content.Context
import android.os.SystemClock
import com.afollestad.materialdialogs.MaterialDialog
import com.welvonor.app.R
import com.welvonor.app.data.events.ProfileEvents
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.profile.me.ContainerMeProfileView
import com.welvonor.app.data.model.pojo.profile.me.HeaderMeProfileView
import com.welvonor.app.data.model.pojo.profile.me.MeProfileView
import com.welvonor.app.data.model.pojo.profile.me.MeProfileViewTypes
import com.welvonor.app.data.model.pojo.user.SubscribeState
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.user.UserResponse
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.MeInteractor
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.FillingActivity
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.adapters.recycle.MeFragmentRecyclerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.MeFragmentRecyclerAdapter.MeFragmentRecyclerAdapterEventListener
import com.welvonor.app.presentation.ui.dialogs.deletedphotos.PhotoDeleteDialogFragment
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterVisitorsFragment
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.CompatQuizActionSheet
import com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.CompatQuizEditFragment
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailFragment
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment
import com.welvonor.app.presentation.ui.fragments.me.ideas.IdeasTabsFragment
import com.welvonor.app.presentation.ui.fragments.me.invite.InviteFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsFragment
import com.welvonor.app.presentation.ui.fragments.me.statistics.StatisticsTabFragment
import com.welvonor.app.presentation.ui.fragments.me.stories.MyStoriesFragment
import com.welvonor.app.presentation.ui.fragments.me.verification.VerificationFragment
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.branch.ShareHelper
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import com.welvonor.app.viper.InteractorCallback
import com.squareup.otto.Subscribe
import javax.inject.Inject

/**
 * `router` is a plain constructor parameter, not a property; the init block copies it into the
 * base class's `router`, which every navigation method then reads.
 */
class MePresenter @Inject constructor(
        router: MainRouter,
        internal var mContext: Context,
        internal var mDatabaseHelper: DatabaseHelper,
        internal var mTrackService: TrackService,
        private val mInteractor: MeInteractor,
        internal var mPromoFactory: PromoFactory,
        private val funnelResponse: FunnelResponse,
        private val localeHelper: LocaleHelper
) : BasePresenter<MeView, MainRouter?>(), InteractorCallback<UserResponse>, MeFragmentRecyclerAdapterEventListener {
    /**
     * Holds the user from the last `onSuccess` that had a view attached. It is null until then, so
     * taps on profile or stories do nothing before the first load.
     */
    private var mOwnerUser: User? = null
    /**
     * A non-null value is also forwarded to the interactor; assigning null stores null here but
     * leaves the interactor's value unchanged.
     */
    var mPageView: String? = null
        set(mPageView) {
            field = mPageView
            mPageView?.let { mInteractor.setmPageView(it) }
        }
    /**
     * Recreated on every `attachView` with an empty list, so rows from an earlier attach are gone
     * until the next successful fetch. `onSuccess` only builds rows while a view is attached, and
     * `attachView` assigns this field right after `super.attachView`.
     */
    lateinit var mMeFragmentRecyclerAdapter: MeFragmentRecyclerAdapter
    private var mShareHelper: ShareHelper? = null

    init {
        this.router = router
        // Without this the interactor has no callback and fetch results never reach `onSuccess` or
        // `onFailure`.
        mInteractor.setCallback(this)
    }

    override fun attachView(view: MeView) {
        super.attachView(view)
        // Registration must be paired with the unregister in `detachView`, otherwise bus events
        // keep reaching this presenter after the screen is gone.
        AppDelegate.bus.register(this)
        mMeFragmentRecyclerAdapter = MeFragmentRecyclerAdapter(ArrayList(), this)
        view.initAdapter(mMeFragmentRecyclerAdapter)
    }

    override fun detachView() {
        super.detachView()
        AppDelegate.bus.unregister(this)
    }

    /**
     * Called by the bus for posted `UpdateProfile` events; a null event is ignored, any other
     * event starts a new fetch.
     */
    @Subscribe
    fun onUpdateProfile(event: ProfileEvents.UpdateProfile?) {
        if (null != event) {
            loadUser()
        }
    }

    /**
     * Before the first successful load `mOwnerUser` is null, and the buffer appends the text
     * "null" in place of the id.
     */
    fun showDebugInfo(context: Context) {
        val message = StringBuffer()
        message.append("User: ")
        message.append(mOwnerUser?.id)
        message.append("\n")
        message.append("\n")
        message.append("Version: ")
        message.append("2.9.9.7")
        message.append("(")
        message.append(188)
        message.append(")")
        message.append("\n")
        message.append("Locale: " + localeHelper.getAppLocale())
        MaterialDialog.Builder(context)
                .title("Info")
                .content(message)
                .positiveText("close")
                .show()
    }

    fun setShareHelper(shareHelper: ShareHelper) {
        mShareHelper = shareHelper
    }

    fun loadUser() {
        mInteractor.fetch()
    }

    /**
     * Results that arrive while no view is attached are dropped without storing the user.
     * `mOwnerUser` is replaced even when `model.user` is null, and then no rows are rebuilt. The
     * prompt check and the deleted-photos popup run only for network results, so a locally sourced
     * result does not show them again. For example, two deleted photos on a network result open
     * one popup listing both.
     */
    override fun onSuccess(model: UserResponse, onMore: Boolean) {
        if (isViewAttached) {
            mOwnerUser = model.user
            mOwnerUser?.let { prepareUserInfo(it) }
            if (model.isNetwork) {
                if (model.user!!.prompt != null) {
                    mvpView?.checkUserFields(model.user!!.prompt!!)
                }
                if (model.user!!.deletedPhotos.size > 0) {
                    if (router != null)
                        router?.showPopup(PhotoDeleteDialogFragment.getInstance(model.user!!.deletedPhotos))
                }
            }
        }
    }

    override fun onFailure(throwable: Throwable) {

    }

    /**
     * Header first, then the container rows, so the header stays at position 0. The header is also
     * passed to the view separately. Both branches leave the items equal to `list`, and
     * `notifyDataSetChanged` redraws all rows at once.
     */
    private fun prepareUserInfo(owner: User) {
        val list: MutableList<MeProfileView> = mutableListOf()
        val headerMeProfileView: HeaderMeProfileView = prepareHeaderView(owner)
        list.add(headerMeProfileView)
        if (isViewAttached)
            mvpView?.initHeader(headerMeProfileView)
        list.addAll(prepareContainerViews(owner))
        if (mMeFragmentRecyclerAdapter.itemCount == 0) {
            mMeFragmentRecyclerAdapter.items.addAll(list)
        } else {
            mMeFragmentRecyclerAdapter.items.clear()
            mMeFragmentRecyclerAdapter.items.addAll(list)
        }
        mMeFragmentRecyclerAdapter.notifyDataSetChanged()

    }

    private fun prepareHeaderView(owner: User): HeaderMeProfileView {
        val headerMeProfileView = HeaderMeProfileView(owner, MeProfileViewTypes.HEADER.type)
        // The small avatar URL is used; with no avatar, `avatarUrl` keeps whatever
        // `HeaderMeProfileView` sets by default.
        owner.avatar?.let { headerMeProfileView.avatarUrl = it.urlS }
        return headerMeProfileView
    }

    /**
     * Rows are added in a fixed order, and the optional ones are skipped. Example: with
     * `storiesCount` 0, `visitors.isShow` false, `profileProgress` 100 and no compatibility
     * totals, the list is features, verification, statistics, ideas.
     */
    private fun prepareContainerViews(owner: User): List<MeProfileView> {
        val list: MutableList<MeProfileView> = mutableListOf()
        list.add(ContainerMeProfileView(mContext.getString(R.string.me_features), R.drawable.ic_profile_features, owner, MeProfileViewTypes.FEATURES.type))
        if (owner.storiesCount > 0) {
            list.add(ContainerMeProfileView(mContext.getString(R.string.my_stories),
                    R.drawable.ic_profile_stories, owner, MeProfileViewTypes.STORIES.type))
        }
        // `isShow` is read through a safe call and then forced, so a user whose `visitors` is null
        // reaches the `!!` with null.
        if (owner.visitors?.isShow!!) {
            list.add(ContainerMeProfileView(mContext.getString(R.string.visitors_me),
                    R.drawable.ic_profile_visitors, owner, MeProfileViewTypes.VISITORS.type))
        }
        if (owner.profileProgress < 100) {
            list.add(ContainerMeProfileView(mContext.getString(R.string.me_filling), R.drawable.ic_me_completeprofile, owner, MeProfileViewTypes.COMPLETE_PROFILE.type))
        }
        list.add(ContainerMeProfileView(mContext.getString(R.string.me_verification), R.drawable.ic_profile_verification, owner, MeProfileViewTypes.VERIFICATION.type))
        list.add(ContainerMeProfileView(mContext.getString(R.string.me_statistics_toolbar), R.drawable.ic_me_completeprofile, owner, MeProfileViewTypes.STATISTICS.type))
        list.add(ContainerMeProfileView(mContext.getString(R.string.ideas), R.drawable.ic_profile_feature_request, owner, MeProfileViewTypes.IDEAS.type))
        // Both `current` and `total` must be non-null for the quiz row to appear; one null value
        // hides it.
        if (owner.compatibility?.current != null && owner.compatibility?.total != null) {
            list.add(ContainerMeProfileView(
                    mContext.getString(R.string.compat_quiz_quiz_screen_title)
                            .toLowerCase().capitalize(),
                    R.drawable.ic_profile_quiz_black,
                    owner,
                    MeProfileViewTypes.COMPATIBILITY_PROGRESS.type
            ))
        }
        return list
    }

    /**
     * `lastClickProfileTime` starts at 0 and `elapsedRealtime` counts from boot, so the first tap
     * passes. Example: taps at 10,000 ms and 10,400 ms differ by 400, so the second is ignored; a
     * tap at 10,700 ms passes. The timestamp is updated even when no user is loaded yet.
     */
    override fun onViewProfile() {
        // Ignore repeated taps within 600 ms
        if (SystemClock.elapsedRealtime() - lastClickProfileTime < 600) {
            return
        }
        lastClickProfileTime = SystemClock.elapsedRealtime()
        if (mOwnerUser != null) {
            if (router != null) {
                router?.stackFragment(ProfileFragment.newInstance(mOwnerUser!!, mPageView!!))
            }
        }
    }

    override fun onShare() {
        // The helper exists only after `setShareHelper` has been called; before that, share taps
        // do nothing.
        if (null != mShareHelper)
            mShareHelper!!.shareBranchUser()
    }

    override fun onSettings() {
        if (router != null) {
            router?.stackFragment(SettingsFragment(), true)
        }
    }

    override fun onEditProfile() {
        // Only the pop-exit animation is set, so leaving the edit screen slides it out to the
        // right.
        val customFragmentAnimation: CustomFragmentAnimation = CustomFragmentAnimation.Builder()
            .setPopExitAnim(R.anim.exit_to_right)
            .build()
        if (router != null) router?.stackFragmentWithCustomAnimation(
            EditProfileFragment.newInstance(
                mPageView!!
            ), customFragmentAnimation
        )
    }
    override fun onBtnElixir() {
        openElixir()
    }

    /**
     * Opens features with a fixed page-view name, unlike `openElixir`, which passes `mPageView`.
     */
    override fun onFeatures() {
        if (isRouterAttached) {
            if (router != null) {
                router?.stackFragment(FeaturesFragment.newInstance("pageview_me"), true)
            }
        }
    }

    override fun onStories() {
        if (null != mOwnerUser) {
            if (null != router) {
                // Falls back to "pageview_me" when no page view is set, and the trailing lambda
                // reloads the user so story changes show in the rows.
                router?.stackFragment("myStories", MyStoriesFragment.newInstance(mPageView
                    ?: "pageview_me", mOwnerUser!!, null) { loadUser() }, true)
            }
        }
    }

    override fun onVisitors() {
        router!!.stackFragment(CenterVisitorsFragment.newInstance(), true)
    }

    override fun onFilling() {
        // Starts the filling activity only when the router is a `MainActivity`, using that router
        // as the `Context`; any other router type makes this tap do nothing.
        if (router is MainActivity) {
            FillingActivity.newInstance(router as Context, mPageView ?: "pageview_me")
        }
    }

    override fun onVerification() {
        if (router != null) {
            // Passes the loaded owner's verifications, so this expects `onSuccess` to have stored
            // a user first.
            router!!.stackFragment(VerificationFragment.getInstance(mOwnerUser!!.verifications), true)
        }
    }

    override fun inviteFriends() {
        if (router != null) {
            router!!.stackFragment(InviteFragment(), true)
        }
    }

    override fun onIdeas() {
        // The tracking call is queued before navigation and is sent whether or not a router is
        // present; `mDefaultCallback` receives its result.
        mTrackService.trackEvent("click_FeatureRequests")
                .enqueue(Interactor.mDefaultCallback)

        if (router != null) {
            router!!.stackFragment(IdeasTabsFragment.newInstance(), true)
        }
    }

    override fun onCompatibilityQuiz(
            containerMeView: ContainerMeProfileView, compatibility: User.Compatibility)
    {
        // Both navigation paths are kept as lambdas so state 3's action sheet can run the same
        // code as states 1 and 2. The quiz listener and the edit-screen callback both reload the
        // user so the compatibility row is rebuilt.
        val completeQuizBlock = {
            if (router != null) router?.stackFragment(
                CompatQuizFragment.newInstance(
                    mPageView ?: "pageview_me",
                    null,
                    object : CompatQuizFragment.QuizListener {
                        override fun onQuizUpdate(
                            result: Int?,
                            completeAnswers: Int?,
                            finishRequiredQuestions: Boolean?
                        ) {
                            loadUser()
                        }
                    }
                )
            )
        }
        val editQuizAnswersBlock = {
            val quizFragment: CompatQuizEditFragment? = CompatQuizEditFragment.newInstance { loadUser() }
            if (router != null) router?.stackFragment(quizFragment, true)
        }

        // State 1 continues the quiz, state 2 edits answers, state 3 asks the user through a
        // bottom sheet; any other state value does nothing.
        when (compatibility.compatibilityState) {
            1 -> completeQuizBlock()

            2 -> editQuizAnswersBlock()

            3 -> {
                // The page-view event is tracked when the sheet is shown, and each button then
                // tracks its own click event before running its block.
                mTrackService.trackEvent("pageview_compatibilityQuiz_editPopUp")
                    .enqueue(Interactor.mDefaultCallback)

                val sheet = CompatQuizActionSheet.newInstance(object : CompatQuizActionSheet.Listener {
                    override fun onEditAnswers() {
                        mTrackService.trackEvent("click_compatibilityQuiz_editPopUp_edit")
                            .enqueue(Interactor.mDefaultCallback)

                        editQuizAnswersBlock()
                    }

                    override fun onContinueQuiz() {
                        mTrackService.trackEvent("click_compatibilityQuiz_editPopUp_complete")
                            .enqueue(Interactor.mDefaultCallback)

                        completeQuizBlock()
                    }
                })

                mvpView?.showBottomSheet(sheet)
            }
        }
    }

    /**
     * `successBlock` receives true when the interactor reports success and false on any failure,
     * so the caller can reset its toggle. An error with code 1017 also shows promo 9 through the
     * router, using "emptyPageView" when no page view is set.
     */
    override fun onStealth(isStealth: Boolean, successBlock: (Boolean) -> Unit) {
        mTrackService.trackEvent("click_me_stealth")
                .enqueue(Interactor.mDefaultCallback)
        mInteractor.setStealth(isStealth, object : RequestListener() {
            override fun onSuccess(successMsg: String) {
                successBlock(true)
            }

            override fun onFailure(errorResponse: ErrorResponse?) {
                successBlock(false)
                errorResponse?.error?.let { error ->
                    if (error.code == 1017) {
                        mPromoFactory.showPromo(router!!, 9, mPageView
                                ?: "emptyPageView", errorResponse.error?.promo)
                    }
                }
            }
        })
    }

    /**
     * Tracked on every tap; the statistics screen is pushed only while a router is attached.
     */
    override fun onStatisticsClick(containerMeView: ContainerMeProfileView) {
        mTrackService.trackEvent("click_Statistics")
            .enqueue(Interactor.mDefaultCallback)

        if (isRouterAttached) router?.stackFragment(StatisticsTabFragment(), true)
    }

    override fun onDebugInfo(context: Context) {
        this.showDebugInfo(context)
    }

    /**
     * The subscription state is read from the local database, not from `mOwnerUser`, and compared
     * to `SUBSCRIBE` ignoring case. Subscribed users go to features; others see promo 42, whose
     * listener reloads the user after a successful subscription.
     */
    fun openElixir() {
        if (isRouterAttached) {
            if (SubscribeState.SUBSCRIBE.state.equals(mDatabaseHelper.getOwnerUser()!!.subscribeState, true /* ignoreCase */)) {
                if (router != null) router?.stackFragment(FeaturesFragment.newInstance(mPageView), true)
            } else if (router != null) mPromoFactory.showPromo(router!!, 42, mPageView ?: "emptyPageView", null, null, object : OnTrialListenerImpl() {
                override fun onSuccessSubscribe() {
                    loadUser()
                }
            })
        }
    }

    /**
     * `emailReward` is passed unchanged to the email verification screen, and nothing happens
     * while no router is attached.
     */
    fun openVerificationEmail(emailReward: Int) {
        if (isRouterAttached) {
            router!!.stackFragment(VerifyEmailFragment.newInstance(emailReward), true)
        }
    }

    /**
     * Time of the last accepted profile tap, in `elapsedRealtime` milliseconds, read and written
     * only by `onViewProfile`.
     */
    private var lastClickProfileTime: Long = 0

}
