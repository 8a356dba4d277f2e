/*
 * Runs the sign-in and onboarding screen as a fragment. It builds its layout through an Anko UI
 * object and stacks child fragments into one container: login, registration, password recovery, a
 * gender prompt and consent screens. The presenter is a ViewModel and is wired in three steps. In
 * onAttach it is linked to the social login helpers and the UI. In onCreate it gets the host
 * activity as its router. In onViewCreated it gets this fragment as its view, and only after that
 * is its event stream observed. Those events toggle a hidden progress child, open web pages, start
 * social login or show errors, and the container id is kept across recreation through saved state.
 */
package com.welvonor.app.auth.presentation.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.welvonor.app.R
import com.welvonor.app.auth.data.AuthCredentials
import com.welvonor.app.auth.data.AuthForm
import com.welvonor.app.auth.data.AuthOnboardingEvent
import com.welvonor.app.auth.data.BackStack
import com.welvonor.app.auth.domain.AuthTrackService
import com.welvonor.app.auth.helper.FacebookAuthHelper
import com.welvonor.app.auth.helper.SnapchatAuthHelper
import com.welvonor.app.auth.helper.toErrorResponse
import com.welvonor.app.auth.login.fragment.LoginFragment
import com.welvonor.app.auth.presentation.AuthPresenter
import com.welvonor.app.auth.presentation.contract.AuthRouter
import com.welvonor.app.auth.presentation.contract.AuthView
import com.welvonor.app.auth.presentation.contract.RegFactory
import com.welvonor.app.auth.presentation.ui.AuthOnboardingFragmentUI
import com.welvonor.app.auth.presentation.ui.ProgressFragment
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.common.fragment.BatyaFragment
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.presentation.ui.activities.country.NotAvailableCountryActivity
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprCornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprEventListener
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprPagerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprSimpleFragment
import com.welvonor.app.presentation.ui.fragments.confirm.FragmentRecoveryPassword
import com.welvonor.app.presentation.ui.fragments.confirm.GenderPromptMultipleFragment
import com.welvonor.app.presentation.ui.utils.ui.showErrorDialog
import com.thefinestartist.finestwebview.FinestWebView
import javax.inject.Inject
import org.jetbrains.anko.AnkoContext

/**
 * For Overriding [BaseAuthOnboardingFragment]
 */
open class BaseAuthOnboardingFragment : BatyaFragment(), AuthView {
    /**
     * Built in onAttach so that every later callback can use it. Its containerId names the child
     * container that every stacked fragment replaces.
     */
    private lateinit var fragmentUI: AuthOnboardingFragmentUI

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    @Inject
    lateinit var trackingService: AuthTrackService

    /**
     * Added hidden in onViewCreated. The ShowLoading and HideLoading events only toggle this
     * fragment's visibility, which is separate from the progressBar driven by showLoading and
     * hideLoading.
     */
    private val progressFragment = ProgressFragment()

    protected val presenter: AuthPresenter by viewModels()

    /**
     * Time of the last back press that showed the exit toast. A value of 0 means no such press
     * yet.
     */
    private var lastClickTime = 0L

    private val facebookApi = FacebookAuthHelper()
    private val snapApi = SnapchatAuthHelper()

    /**
     * Maps each presenter event to a screen action. It is registered in onViewCreated with this
     * fragment as the lifecycle owner.
     */
    private val uiEventsObserver = Observer<AuthOnboardingEvent> { uiEvent ->
        when (uiEvent) {
            is AuthOnboardingEvent.OpenNotAvailableCountryScreen -> openNotAvailableCountryActivity()
            is AuthOnboardingEvent.ShowLoading -> childFragmentManager.beginTransaction().show(progressFragment).commit()
            is AuthOnboardingEvent.HideLoading -> childFragmentManager.beginTransaction().hide(progressFragment).commit()
            is AuthOnboardingEvent.SocialLoginEvent -> loginSocial(uiEvent.form)
            is AuthOnboardingEvent.ShowTermsEvent -> activity?.let {
                FinestWebView.Builder(it)
                    .webViewJavaScriptEnabled(true)
                    .webViewBuiltInZoomControls(true)
                    .webViewDisplayZoomControls(true)
                    .show("https://app.example/terms?apps")
            }
            is AuthOnboardingEvent.ShwPolicyEvent -> activity?.let {
                FinestWebView.Builder(it)
                    .webViewJavaScriptEnabled(true)
                    .webViewBuiltInZoomControls(true)
                    .webViewDisplayZoomControls(true)
                    .show("https://app.example/privacypolicy?apps")
            }
            is AuthOnboardingEvent.ShowErrorEvent -> {
                // The raw error is converted with the current context. The dialog is shown first,
                // which also hides the bar, and then the underlying exception is logged.
                val error = uiEvent.error.toErrorResponse(context)
                showLoginFailed(error)
                AnalyticsLogger.logException(error.originalError)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both helpers report their results back to the presenter. The second helper is also added
        // as a lifecycle observer, so it follows this fragment's lifecycle.
        facebookApi.init(presenter)
        snapApi.init(context, presenter)
        lifecycle.addObserver(snapApi)
        // Created here so that onCreate can read the saved container id into it.
        fragmentUI = AuthOnboardingFragmentUI(presenter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container id is restored only on recreation; otherwise the UI object's default is
        // kept.
        savedInstanceState?.let { fragmentUI.containerId = it.getInt(KEY_CONTAINER_ID, fragmentUI.containerId) }
        // The cast throws if the host activity does not implement AuthRouter.
        presenter.router = activity as AuthRouter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, fragmentUI.containerId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // context!! throws if the fragment is detached. The onboarding screen is chosen and shown
        // as soon as the view tree exists.
        val view = fragmentUI.createView(AnkoContext.create(context!!, this))
        showDestinationOnboardingView()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackingService.trackPageView(PAGE_VIEW)

        presenter.mvpView = this
        // The presenter receives the host activity's intent; this step is skipped when the
        // fragment is detached.
        activity?.intent?.let {
            presenter.autoLogin(it)
        }

        presenter.uiEvents.observe(this, uiEventsObserver)

        // Adding and hiding happen in one transaction, so the progress child never appears before
        // it is asked for.
        childFragmentManager.beginTransaction()
            .add(fragmentUI.containerId, progressFragment)
            .hide(progressFragment)
            .commit()

        // Back pops the child stack first; otherwise a second press within 2 seconds leaves the screen
        activity?.onBackPressedDispatcher?.addCallback(this) {
            if (childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
            } else {
                // Example: a first press at t=10000 shows the toast and stores 10000. A second
                // press at 11500 satisfies 10000+2000>11500, so the callback disables itself and
                // hands back to the activity; disabling it stops onBackPressed from landing in
                // this callback again. A second press at 12500 would instead show the toast again
                // and restart the window.
                if (lastClickTime + 2000 > System.currentTimeMillis()) {
                    this.isEnabled = false
                    activity?.onBackPressed()
                } else {
                    Toast.makeText(requireContext(), R.string.exit_toast, Toast.LENGTH_SHORT).show()
                    lastClickTime = System.currentTimeMillis()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The progress bar is hidden on every resume, including a return from another activity.
        this.hideLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The UI object releases the view it built. fragmentUI itself stays alive and builds a new
        // view in the next onCreateView.
        fragmentUI.destroy()
    }

    private fun showDestinationOnboardingView() {
        // The presenter picks the screen, and its page view and campaign string are tracked before
        // it is shown.
        val screen = presenter.getOnBoardingScreen()
        trackingService.trackPageView(screen.pageView, screen.compaignString)
        fragmentUI.show(screen)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are forwarded so the first helper can finish a login it started with
        // loginByFacebook(this).
        facebookApi.setOnActivityResult(requestCode, resultCode, data)
    }

    override fun showLoading() {
        fragmentUI.progressBar?.visibility = View.VISIBLE
    }

    /**
     * The bar is hidden before the dialog appears. Nothing is shown when the fragment has no
     * activity.
     */
    override fun showLoginFailed(error: ErrorResponse) {
        hideLoading()
        activity?.let {
            it.showErrorDialog(error)
        }
    }

    override fun showNoConnection() {
        hideLoading()
        Toast.makeText(context!!, "No internet connection", Toast.LENGTH_LONG).show()
    }

    override fun hideLoading() {
        fragmentUI.progressBar?.visibility = View.GONE
    }

    override fun openRegistrationFragment(credentials: AuthCredentials) {
        stackFragment(BackStack.Registration(), RegFactory.create(credentials))
    }

    /**
     * action receives the success flag that the prompt reports through its edit listener.
     */
    override fun openLookingForGenderPrompt(action: ((Boolean) -> Unit)) {
        stackFragment(
            BackStack.General(),
            GenderPromptMultipleFragment.newInstance(object : GenderPromptMultipleFragment.OnEditListener {
                override fun isEdited(isSuccessful: Boolean) {
                    action.invoke(isSuccessful)
                }
            })
        )
    }

    override fun openPhoneFragment() {
        stackFragment(
            BackStack.Login(),
            LoginFragment.createForMobileSignUp()
        )
    }

    override fun openLogin() {
        stackFragment(BackStack.Login(), LoginFragment())
    }

    private fun openNotAvailableCountryActivity() {
        val intent = Intent(activity, NotAvailableCountryActivity::class.java)
        startActivity(intent)
    }

    override fun openRecoveryPassFragment(hash: String) {
        // Login is stacked first, so popping the recovery screen returns to login rather than to
        // the onboarding view.
        openLogin()

        stackFragment(
            BackStack.Recovery(),
            FragmentRecoveryPassword.newInstance(hash)
        )
    }

    /**
     * Returns true when the form was handed to a helper and false for any other form. It is open
     * so subclasses can handle more forms, though the event observer ignores the result.
     */
    protected open fun loginSocial(form: AuthForm): Boolean {
        when (form) {
            is AuthForm.Facebook -> facebookApi.loginByFacebook(this)
            is AuthForm.Snapchat -> snapApi.login()
            else -> return false
        }

        return true
    }

    /**
     * Each call replaces whatever the container holds and records the transaction under the back
     * stack's name, so a back press pops it. commitAllowingStateLoss lets this run after state is
     * saved, but such a change may be missing after a restore.
     */
    private fun stackFragment(
        backStack: BackStack,
        fragment: Fragment
    ) {
        childFragmentManager.beginTransaction().apply {
            replace(fragmentUI.containerId, fragment, fragment.javaClass.simpleName)
            addToBackStack(backStack.stackName)
            commitAllowingStateLoss()
        }
    }

    /**
     * A null type skips consent and opens the screen directly. Types 1, 2 and 3 stack the pager,
     * simple and corner fragments respectively, and any other value does nothing at all. On close,
     * each listener runs openScreen on success and otherwise only hides the progress bar.
     */
    override fun openGdprFragment(gdprType: Int?, openScreen: () -> Unit) {
        gdprType?.let {
            when (gdprType) {
                1 -> stackFragment(BackStack.General(), GdprPagerDialogFragment.newInstance(object : GdprEventListener {
                    override fun onClose(success: Boolean) {
                        if (success) openScreen.invoke() else hideLoading()
                    }
                }))

                2 -> stackFragment(BackStack.General(), GdprSimpleFragment.newInstance(object : GdprEventListener {
                    override fun onClose(success: Boolean) {
                        if (success) openScreen.invoke() else hideLoading()
                    }
                }, false, false))

                3 -> stackFragment(BackStack.General(), GdprCornerDialogFragment.newInstance(object : GdprEventListener {
                    override fun onClose(success: Boolean) {
                        if (success) openScreen.invoke() else hideLoading()
                    }
                }))
            }
        } ?: kotlin.run { openScreen.invoke() }
    }

    companion object {
        const val PAGE_VIEW = "pageview_startScreen"
        /**
         * Bundle key written in onSaveInstanceState and read back in onCreate.
         */
        private const val KEY_CONTAINER_ID = "onboarding_container_id"
    }
}
