/*
 * Settings screen that turns taps on each row into calls on SettingsPresenter, and shows or hides
 * the GDPR row from stored warmup data. It also keeps the stealth switch in line with the state
 * the presenter reports back. The presenter is attached near the end of onViewCreated and detached
 * in onDestroyView. A logout can start at creation through the KEY_LOGOUT argument that
 * newInstance sets. Logout ends the server session, clears local storage and opens the login
 * screen. Some rows open web pages in an in-app browser instead of going through the presenter.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat

import com.welvonor.app.R
import com.welvonor.app.auth.LoginFactory
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.events.SettingsEvents
import com.welvonor.app.data.model.pojo.filter.FilterResponse
import com.welvonor.app.data.model.pojo.settings.notifications.Notifications
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.viper.Interactor
import com.thefinestartist.finestwebview.FinestWebView

import io.branch.referral.Branch

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.leolin.shortcutbadger.ShortcutBadger

class SettingsFragment : BaseFragment(), SettingsView {
    @Inject
    lateinit var mPresenter: SettingsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gdprView = view.findViewById<View>(R.id.gdprConteiner)

        // Every checked change goes to the presenter, including changes made in code, unlike the
        // stealth switch, which filters on isPressed.
        view.findViewById<SwitchCompat>(R.id.switchDnd)
                .setOnCheckedChangeListener { _, isChecked -> mPresenter.sendDndSetting(isChecked) }
        view.findViewById<View>(R.id.blacklistContainer).onSingleClick {
            mPresenter.openBlacklist()
        }
        view.findViewById<View>(R.id.deleteProfileContainer).onSingleClick {
            mPresenter.account()
        }
        view.findViewById<View>(R.id.changeEmailContainer).onSingleClick {
            mPresenter.openChangeEmail()
        }
        view.findViewById<View>(R.id.changPasswordContainer).onSingleClick {
            mPresenter.openChangePassword()
        }
        // The tracking event is queued before the presenter is asked to open the GDPR page.
        gdprView.onSingleClick {
            mTrackService.trackEvent("click_SettingsGDPR").enqueue(Interactor.mDefaultCallback)
            mPresenter.openGdpr()
        }
        view.findViewById<View>(R.id.toolbarBtn).onSingleClick { onCloseClick() }
        view.findViewById<View>(R.id.notificationSettings).onSingleClick {
            mPresenter.openNotificationSettings()
        }
        view.findViewById<View>(R.id.supportContainer).onSingleClick {
            mPresenter.openHelp()
        }
        view.findViewById<View>(R.id.feedbackContainer).onSingleClick {
            mPresenter.openFeedBack()
        }
        view.findViewById<View>(R.id.faqContainer).onSingleClick {
            mTrackService.trackEvent("click_settings_contactUs_FAQs").enqueue(Interactor.mDefaultCallback)
            openWeb("https://slimfaq.com/example-corp")
        }
        view.findViewById<View>(R.id.termsContainer).onSingleClick {
            openWeb("https://datingapp.example/terms?apps")
        }
        view.findViewById<View>(R.id.privacyContainer).onSingleClick {
            openWeb("https://datingapp.example/privacypolicy?apps")
        }

        // Attached after all listeners are set but before the logout check, so a logout requested
        // by the arguments starts with the view already attached.
        mPresenter.attachView(this)

        // Only a fragment built by newInstance(true) logs out here; missing arguments or a missing
        // key read as false.
        arguments?.let { if (it.getBoolean(KEY_LOGOUT, false)) mPresenter.logout(SettingsEvents.LogOutEvent()) }

        // The GDPR row is shown only when warmup data exists and gdprEnabled is true; a null
        // response, a null flag or false all hide it.
        val warmupResponse = mPreferencesHelper.warmupResponse
        if (warmupResponse != null) {
            val isGdprEnable = warmupResponse.gdprEnabled
            if (isGdprEnable != null) {
                if (isGdprEnable) gdprView.visible() else gdprView.gone()
            } else {
                gdprView.gone()
            }
        } else {
            gdprView.gone()
        }

        initStealth(view)
    }

    /**
     * Seeds the switch from the owner user, false when none is stored, before attaching the
     * listener, so seeding does not trigger it.
     */
    private fun initStealth(view: View) {
        val stealthSwitch = view.findViewById<SwitchCompat>(R.id.switchStealth)
        val ownerUser = mDatabaseHelper.getOwnerUser()
        if (ownerUser != null)
            stealthSwitch.isChecked = ownerUser.isStealthEnabled
        else
            stealthSwitch.isChecked = false

        // Setting isChecked in the presenter's callback fires this listener again; the switch is
        // not pressed then, so it stops at the isPressed check and setStealth is not called a
        // second time, though the tracking event is still queued for every change.
        stealthSwitch.setOnCheckedChangeListener { button, isChecked ->
            mTrackService.trackEvent("click_me_stealth").enqueue(Interactor.mDefaultCallback)
            // Only react to user toggles, not to programmatic state updates
            if (!button.isPressed) {
                return@setOnCheckedChangeListener
            }

            // The callback receives the state the presenter settles on, which may differ from
            // isChecked, and writes it back to the switch.
            mPresenter.setStealth(isChecked) {
                stealthSwitch.isChecked = it
            }
        }
        // Tapping the surrounding row requests the opposite of the current state, e.g. a checked
        // switch requests false; the switch changes only through the callback.
        view.findViewById<View>(R.id.stealthView).setOnClickListener {
            mPresenter.setStealth(!stealthSwitch.isChecked) {
                stealthSwitch.isChecked = it
            }
        }
    }

    override fun setUpSearchFilters(filterResponse: FilterResponse) {
    }

    override fun setUpNotifications(notifications: Notifications) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
    }

    override fun onCloseClick(): Boolean {
        mPresenter.onBackPressed()
        return true
    }

    /**
     * Does nothing when the fragment has no activity; otherwise shows the url with JavaScript and
     * zoom controls on and swipe-to-refresh hidden.
     */
    private fun openWeb(url: String) {
        activity?.let {
            FinestWebView.Builder(it).showSwipeRefreshLayout(false).webViewJavaScriptEnabled(true)
                .webViewBuiltInZoomControls(true).webViewDisplayZoomControls(true).show(url)
        }
    }

    override fun showTanksMessage() {
        Toast.makeText(context, R.string.settings_thanks, Toast.LENGTH_LONG).show()
    }

    override fun logout() {
        oneTimeCoroutineScope { coroutineScope ->
            coroutineScope.launch {
                // The blocking network work and the storage clearing run on the IO dispatcher, off
                // the thread that launched the coroutine.
                withContext(Dispatchers.IO) {
                    mTrackService.trackEvent("click_BanScreen_SignOut").enqueue(Interactor.mDefaultCallback)

                    // With no stored auth this leaves only the withContext block: local data is
                    // not cleared, but the navigation below still runs.
                    if (mDatabaseHelper.getAuth() == null) return@withContext

                    // Any failure of the server logout is logged and swallowed, so local clearing
                    // still follows.
                    try {
                        mAuthService.logout(mDatabaseHelper.getAuth()!!.accessToken).execute()
                    } catch (ex: Throwable) {
                        AnalyticsLogger.logException(ex)
                    }

                    // Data is cleared on the IO dispatcher before the login screen opens, whatever
                    // the server answered, so the session ends on the device even offline.
                    mDatabaseHelper.clearAllDB()
                    mPreferencesHelper.clearAll()
                }

                // Runs after the IO block returns; if the fragment has lost its activity by then,
                // nothing navigates. Login opens before this activity finishes, and the badge
                // count is removed with the same activity as context.
                activity?.let {
                    Branch.getInstance().logout()
                    LoginFactory.openLogin(it)
                    it.finish()
                    ShortcutBadger.removeCount(it)
                }
            }
        }
    }

    companion object {
        const val PAGE_VIEW = "pageview_settings"
        private const val KEY_LOGOUT = "logout"
        /**
         * Passing true makes onViewCreated start a logout at once; KEY_LOGOUT is the key both
         * sides share.
         */
        @JvmStatic
        fun newInstance(logOutNow: Boolean): SettingsFragment {
            val args = Bundle()
            args.putBoolean(KEY_LOGOUT, logOutNow)
            val fragment = SettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
