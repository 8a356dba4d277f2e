/*
 * Drives the settings screen. On attach it registers on the app event bus and asks the interactor
 * to fetch notification settings. The result comes back through the InteractorCallback methods, is
 * cached in mNotifications and is pushed to the view, and bus events can also replace that cache
 * or trigger logout. The remaining methods push settings sub-screens onto the router's fragment
 * stack, and setStealth reports its final state to a caller lambda, going through a promo flow
 * when the server refuses. Calls to attachView and detachView must pair, so that each bus
 * registration is matched by one unregistration.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings

import android.content.Context
import com.welvonor.app.R
import com.welvonor.app.data.events.SettingsEvents
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.settings.notifications.Notifications
import com.welvonor.app.data.model.pojo.settings.notifications.NotificationsResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.domain.SettingsInteractor
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprEventListener
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprSimpleFragment
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Fragment
import com.welvonor.app.presentation.ui.fragments.me.settings.blacklist.BlacklistFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.feedback.FeedbackFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.notifications.NotificationSettingsFragment
import com.welvonor.app.presentation.ui.fragments.me.verification.ChangeEmailFragment
import com.welvonor.app.presentation.ui.fragments.me.verification.ChangePasswordFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListener
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.InteractorCallback
import com.squareup.otto.Subscribe
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Named

/**
 * The constructor only passes its arguments to the init block, which sets up the router and the
 * interactor before any view attaches.
 */
class SettingsPresenter @Inject
constructor(mainRouter: MainRouter, private val mContext: Context,
            @Named("ScreenTag")
            screen: Int, private val mInteractor: SettingsInteractor,
            internal var mDatabaseHelper: DatabaseHelper,
            internal var mPreferencesHelper: PreferencesHelper,
            val notificationCenter: InAppNotificationCenter,
            private val mPromoFactory: PromoFactory) : BasePresenter<SettingsView, MainRouter>(), InteractorCallback<NotificationsResponse> {
    private var isResetting: Boolean = false
    // Holds the last known notification settings. It stays null until a fetch succeeds or a
    // NotificationEvent arrives, and NotificationSettingsFragment receives it even while it is
    // null.
    private var mNotifications: Notifications? = null

    private val tmpRouter: WeakReference<MainRouter>

    interface OnSettingsListener {
        fun onSuccess()

        fun onFailure()
    }

    // The callback must be set on the interactor before attachView calls fetch, or the result
    // would have nowhere to go.
    init {
        setRouter(mainRouter)
        mInteractor.setScreen(screen)
        mInteractor.setCallback(this)
        this.tmpRouter = WeakReference(mainRouter)
    }

    // Every attach starts a new fetch, so returning to the screen reloads the notification
    // settings.
    override fun attachView(mvpView: SettingsView) {
        super.attachView(mvpView)
        AppDelegate.bus.register(this)

        mInteractor.fetch()
    }

    // Unregistering stops bus events from reaching this presenter once no view is shown.
    override fun detachView() {
        super.detachView()
        AppDelegate.bus.unregister(this)
    }

    // Null events, and events without a notification, leave the cached value unchanged. This
    // handler only updates the cache and never refreshes the view.
    @Subscribe
    fun onNotificationChangedEvent(event: SettingsEvents.NotificationEvent?) {
        if (event?.notification != null) {
            mNotifications = event.notification
        }
    }

    fun onBackPressed() {
        if (isRouterAttached) {
            router!!.clearStackFragment()
        }
    }

    // When the user confirms sending, a "message sent" in-app notification is queued. Going back
    // from the feedback screen does nothing.
    fun openFeedBack() {
        if (isRouterAttached) {
            router?.stackFragment(FeedbackFragment.getInstance(0, object : FeedbackFragment.OnSelectListener {
                override fun onPositive() {
                    notificationCenter.addJsonObject(InAppNotificationCenter.getMessageSentNotification("message_sent_success",
                        mContext.getString(R.string.message_sent)))
                }

                override fun onBack() {
                }
            }), true)
        }
    }

    // Picks a support bot id by the owner's gender. The warmup response and the owner user must
    // both be present, or the !! operators throw.
    fun openHelp() {
        if (isRouterAttached) {
            router!!.openThreadSupportBot(
                User(mPreferencesHelper.warmupResponse!!.supportBot.getHilyBotIdByGender(mDatabaseHelper.getOwnerUser()!!.genderType)), "pageview_settings")
        }
    }

    // On success the caller gets back the value it asked for. Only error code 1017 opens promo 9:
    // subscribing, purchasing or watching the video reports true, while a failed purchase or a
    // cancel reports false. Any other failure never calls onSuccess. For example, if isStealth is
    // true, the server answers 1017 and the user cancels, the caller receives false.
    fun setStealth(isStealth: Boolean, onSuccess: (Boolean) -> Unit) {
        mInteractor.setStealth(isStealth, object : RequestListener() {
            override fun onSuccess(response: String?) {
                onSuccess(isStealth)
            }

            override fun onFailure(error: ErrorResponse?) {
                if (error?.error != null && error.error!!.code == 1017) {
                    mPromoFactory.showPromo(router!! as Router, 9, "pageview_settings", error.error?.promo, null, object : OnTrialListener {
                        override fun onSuccessSubscribe() {
                            onSuccess(true)
                        }

                        override fun onSuccessPurchase() {
                            onSuccess(true)
                        }


                        override fun onSuccessVideo() {
                            onSuccess(true)
                        }

                        override fun onFailedPurchase(error: ErrorResponse?) {
                            onSuccess(false)
                        }

                        override fun onCancelClick() {
                            onSuccess(false)
                        }
                    })
                }
            }
        })
    }

    fun openNotificationSettings() {
        router?.stackFragment(NotificationSettingsFragment.newInstance(mNotifications), true)
    }

    fun sendDndSetting(isSwitched: Boolean) {

    }

    // Unlike the guarded openers, this one throws if no router is set.
    fun openBlacklist() {
        router!!.stackFragment(BlacklistFragment.newInstance(), true)
    }

    // Handles logout from the bus and is also called directly by the delete-account listener. It
    // only acts when a view is attached.
    @Subscribe
    fun logout(event: SettingsEvents.LogOutEvent) {
        if (isViewAttached) {
            mvpView?.logout()
        }
    }

    // A verified email opens the change screen directly. Otherwise the user goes to email
    // verification, tagged with the page it came from; openChangeEmail follows the same rule.
    fun openChangePassword() {
        if (checkUserEmailVerification()) {
            router!!.stackFragment(ChangePasswordFragment::class.java.simpleName, ChangePasswordFragment.newInstance(), true)
        } else {
            router!!.stackFragment(VerifyEmailVer2Fragment::class.java.simpleName, VerifyEmailVer2Fragment.newInstance("pageview_editPass"), true)
        }
    }

    fun openChangeEmail() {
        if (checkUserEmailVerification()) {
            router!!.stackFragment(ChangeEmailFragment::class.java.simpleName, ChangeEmailFragment.newInstance(), true)
        } else {
            router!!.stackFragment(VerifyEmailVer2Fragment::class.java.simpleName, VerifyEmailVer2Fragment.newInstance("pageview_editEmail"), true)
        }
    }

    // This is guarded by view attachment, not by router attachment. The close result is ignored.
    fun openGdpr() {
        if (isViewAttached) {
            router!!.stackFragment(GdprSimpleFragment.newInstance(object : GdprEventListener {
                override fun onClose(success: Boolean) {
                }
            }, true, false), true)
        }
    }

    // Only the value 1 counts as verified, so 0 or any other value sends the user to verification.
    // The owner user must exist.
    private fun checkUserEmailVerification(): Boolean {
        return mDatabaseHelper.getOwnerUser()!!.verifications.emailVerification == 1
    }

    // The onMore flag is ignored. The cache is updated even when no view is attached, so a later
    // screen opening sees the fresh value.
    override fun onSuccess(model: NotificationsResponse, onMore: Boolean) {
        mNotifications = model.notifications
        if (isViewAttached) {
            mvpView!!.setUpNotifications(mNotifications)
        }
    }

    // On failure, cached settings are shown again if there are any. Otherwise the view stays as it
    // is and the error is not shown.
    override fun onFailure(throwable: Throwable) {
        if (mNotifications != null && isViewAttached) {
            mvpView!!.setUpNotifications(mNotifications)
        }
    }

    // Opens account deletion. Its logOut callback calls the logout handler directly rather than
    // posting to the bus.
    fun account() {
        router?.stackFragment(DeleteFragment.newInstance(object : DeleteFragment.OnDeleteListener {
            override fun logOut() {
                logout(SettingsEvents.LogOutEvent())
            }
        }), true)
    }

    fun openDevOptions() {
        router?.stackFragment(DeveloperOptions(), true)
    }

    // SCREEN_FILTER and KEY_FILTER_GENDER share the value 1, so the screen ids and the filter keys
    // cannot be told apart if they are mixed.
    companion object {

        val SCREEN_SETTINGS = 0
        val KEY_FILTER_GENDER = 1
        val KEY_FILTER_COUNTRY = 2
        val KEY_FILTER_CITY = 3
        val KEY_FILTER_AGE_START = 4
        val KEY_FILTER_AGE_END = 5
        val KEY_FILTER_DISTANCE = 6
        val SCREEN_NOTHING = -1
        val SCREEN_FILTER = 1
        private val TAG = SettingsPresenter::class.java.simpleName
    }
}
