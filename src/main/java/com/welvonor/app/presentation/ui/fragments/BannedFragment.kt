/*
 * Screen shown to a banned user, offering three actions: contact a support bot, read the terms of
 * service, or sign out. The view takes focus so its key listener sees Back and Home presses. Each
 * button tap and the page view send a tracking event before acting. The optional close listener is
 * told when the view is destroyed, and sign-out does its server and storage work on the IO
 * dispatcher before the activity is switched to login.
 */
package com.welvonor.app.presentation.ui.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.auth.LoginFactory
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.warmup.WarmupResponse
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.viper.Interactor
import com.mad.emojikeyboard.keyboard.EmojiTextView
import com.thefinestartist.finestwebview.FinestWebView

import io.branch.referral.Branch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.leolin.shortcutbadger.ShortcutBadger

class BannedFragment : BaseFragment() {
    /**
     * Event name for the page view, also passed as the source screen when the support thread
     * opens.
     */
    val PAGE_VIEW = "pageview_BanScreen"
    private var mRouter: MainRouter? = null
    private lateinit var bannedName: TextView
    private lateinit var bannedTitle: EmojiTextView
    private var mListener: OnFragmentCloseListener? = null

    fun setListener(listener: OnFragmentCloseListener?) {
        mListener = listener
    }

    companion object {
        /**
         * The listener lives only in a field, not in the fragment arguments, so an instance the
         * system recreates from saved state starts with none.
         */
        fun getInstance(listener: OnFragmentCloseListener?): BannedFragment {
            val frag = BannedFragment()
            frag.setListener(listener)
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null activity stays null here, but a non-null activity that is not a MainRouter makes
        // this cast throw.
        mRouter = activity as MainRouter?
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_banned, container, false)
        // Without focus in touch mode the view would not receive key events, so the Back and Home
        // handling below would never run.
        view.isFocusableInTouchMode = true
        view.requestFocus()

        view.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back is handled only on key down, so one press triggers a single
                    // onCloseClick rather than one for down and one for up.
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        onCloseClick()
                    }
                }
                if (keyCode == KeyEvent.KEYCODE_HOME) {
                    onHomeClick()
                }
                // Returning false leaves every key event unconsumed, so normal handling still
                // follows.
                return false
            }
        })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTrackService.trackEvent(PAGE_VIEW).enqueue(Interactor.mDefaultCallback)

        bannedName = view.findViewById(R.id.bannedName)
        bannedTitle = view.findViewById(R.id.bannedTitle)
        bannedName.text = getString(R.string.banned_hi)
        bannedTitle.text = getString(R.string.banned_title, "\u26d4")

        view.findViewById<View>(R.id.btnStart).setOnClickListener { onStartClick() }
        view.findViewById<View>(R.id.btnTerms).setOnClickListener { onTermsClick() }
        view.findViewById<View>(R.id.signOut).setOnClickListener { logOut() }
    }

    private fun onStartClick() {
        // Guards against taps arriving after the fragment is detached.
        if (!isAdded) return
        mTrackService.trackEvent("click_BanScreen_ContactSupport").enqueue(Interactor.mDefaultCallback)
        val mWarmupResponse: WarmupResponse? = mPreferencesHelper.warmupResponse
        var chatId: Long? = null
        if (mWarmupResponse != null) {
            // The chat id stays null if there is no cached warmup response or no support bot. An
            // owner user missing from the database falls back to Gender.NONE.
            chatId = mWarmupResponse.supportBot
                ?.getHilyBotIdByGender(mDatabaseHelper.getOwnerUser()?.genderType ?: Gender.NONE)
        }
        if (chatId != null) {
            mRouter?.openThreadSupportBot(User(chatId), PAGE_VIEW)
        }
    }

    private fun onTermsClick() {
        mTrackService.trackEvent("click_BanScreen_TermsOfService").enqueue(Interactor.mDefaultCallback)
        FinestWebView.Builder(mContext)
            .webViewJavaScriptEnabled(true)
            .webViewBuiltInZoomControls(true)
            .webViewDisplayZoomControls(true)
            .show("https://dating-app.example/terms?apps")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (mListener != null) {
            mListener?.onClose()
        }
    }

    /**
     * Reports the close as handled.
     */
    override fun onCloseClick(): Boolean {
        return true
    }

    // Logs out on the server, clears local data and returns to the login screen
    private fun logOut() {
        // The activity block below runs after the IO block whether or not the server logout
        // succeeded. return@withContext only leaves that block, so local data is cleared only on a
        // successful response, yet the user is still sent to login.
        oneTimeCoroutineScope {
            launch {
                withContext(Dispatchers.IO) {
                    mTrackService.trackEvent("click_BanScreen_SignOut").enqueue(Interactor.mDefaultCallback)
                    if (mDatabaseHelper.getAuth() == null) {
                        return@withContext
                    }
                    val response = try {
                        mAuthService.logout(mDatabaseHelper.getAuth()!!.getAccessToken()).execute()
                    } catch (t: Throwable) {
                        AnalyticsLogger.logException(t)
                        null
                    }
                    if (response?.isSuccessful != true) {
                        return@withContext
                    }
                    mDatabaseHelper.clearAllDB()
                    mPreferencesHelper.clearAll()
                }
                activity?.let { activity ->
                    Branch.getInstance().logout()
                    LoginFactory.openLogin(activity)
                    activity.finish()
                    ShortcutBadger.removeCount(activity)
                }
            }
        }
    }
}
