/*
 * Runs the login or sign-up screen, with an email panel and a phone panel that swap in place.
 * onCreateView reads the arguments to pick the first panel and builds the layout with Anko.
 * onViewCreated adds a hidden ProgressFragment to the root frame and shows or hides it from
 * viewModel.progressEvents. Sign-in reads credentials from whichever panel is live and passes them
 * to LoginViewModel.proceedLogin. The view model answers through loginEvents, which eventObserver
 * turns into stacked child screens, dialogs or calls on an AuthPresenter shared with the parent
 * fragment. Each panel is built once per view, so isEmailLogin, the stored panels and the sign-in
 * button's enabled state must change together.
 */
package com.welvonor.app.auth.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.welvonor.app.R
import com.welvonor.app.auth.data.AuthCredentials
import com.welvonor.app.auth.data.AuthForm
import com.welvonor.app.auth.domain.AuthTrackService
import com.welvonor.app.auth.email.EmailInputsView
import com.welvonor.app.auth.login.LoginViewModel
import com.welvonor.app.auth.login.data.LoginEvents
import com.welvonor.app.auth.phone.data.CountrySearchItem
import com.welvonor.app.auth.phone.fragment.CountrySearchFragment
import com.welvonor.app.auth.phone.fragment.PhoneValidationFragment
import com.welvonor.app.auth.phone.ui.PhoneInputsView
import com.welvonor.app.auth.presentation.AuthPresenter
import com.welvonor.app.auth.presentation.contract.AuthRouter
import com.welvonor.app.auth.presentation.ui.authButtonsView
import com.welvonor.app.auth.presentation.ui.ProgressFragment
import com.welvonor.app.common.fragment.BatyaFragment
import com.welvonor.app.common.fragment.initWithBasicTransitions
import com.welvonor.app.common.showNoConnection
import com.welvonor.app.data.util.RegDataValidator
import com.welvonor.app.data.util.debounce
import com.welvonor.app.data.util.onTextChanged
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprCornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprEventListener
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprPagerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprSimpleFragment
import com.welvonor.app.presentation.ui.fragments.confirm.ConfirmEmailVer2Fragment
import com.welvonor.app.presentation.ui.fragments.login.recovery.ForgotPasswordFragment
import com.welvonor.app.presentation.ui.utils.anko.createDrawable
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.openKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.views.widgets.onImeAction
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.button
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.support.v4.withArguments
import timber.log.Timber

class LoginFragment : BatyaFragment() {

    /**
     * Transitions are set up at construction time, before the fragment is attached or added to any
     * transaction.
     */
    init {
        initWithBasicTransitions()
    }

    /**
     * Each new instance gets a fresh generated id. Saving and restoring it keeps the root frame's
     * id stable across recreation, so child fragments restored by childFragmentManager find the
     * container they were added to.
     */
    internal var containerId = ViewCompat.generateViewId()
    private var emailPanel: EmailInputsView? = null
    private var phonePanel: PhoneInputsView? = null

    /**
     * Tracks which panel is showing. It is set from the arguments in onCreateView and flipped only
     * by changePanel.
     */
    private var isEmailLogin: Boolean = true

    /**
     * It is read lazily by pageView. The first read happens from onViewCreated, after onCreateView
     * has copied the argument into it, so pageView keeps that value for the fragment's lifetime.
     */
    private var forSignUp: Boolean = false

    /**
     * This is set in onViewCreated and released in onDestroyView, so the keyboard listener lives
     * only as long as the view.
     */
    private var keyboardEventUnregistar: Unregistrar? = null

    internal val viewModel by viewModels<LoginViewModel>()

    /**
     * The owner is the parent fragment when there is one, so this fragment and its parent share
     * one AuthPresenter. A top-level instance gets its own.
     */
    private val authPresenter by viewModels<AuthPresenter>({ parentFragment ?: this })

    /**
     * This is the page name used in every tracking call: "registrationMobile" in sign-up mode,
     * otherwise "signin".
     */
    private val pageView by lazy { if (forSignUp) "registrationMobile" else "signin" }

    @Inject
    lateinit var trackingService: AuthTrackService

    private lateinit var rootPanel: ViewGroup
    private lateinit var bottomButtonsPanel: ViewGroup
    private lateinit var signInButton: TextView
    private lateinit var changeSourceBtn: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the saved id over the freshly generated one. The generated id is used only if
        // the key is absent.
        savedInstanceState?.let { containerId = it.getInt(KEY_CONTAINER_ID, containerId) }
        // The host activity must implement AuthRouter. Any other activity makes this cast throw.
        viewModel.router = activity as AuthRouter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments default to email first and sign-in mode. For example,
        // createForMobileSignUp yields isEmailLogin false and forSignUp true, so the phone panel
        // is built first.
        isEmailLogin = arguments?.getBoolean(ARG_FIRST_EMAIL, true) ?: true
        forSignUp = arguments?.getBoolean(ARG_FOR_SIGNUP, false) ?: false
        // Building the panel here also stores it in emailPanel or phonePanel. Later calls to the
        // same builder return that same view.
        val inputPanel = if (isEmailLogin) emailInputPanel() else phoneInputPanel()
        return UI {
            createLayout(this, inputPanel)
        }.view
    }

    /**
     * The root frame carries containerId, so stacked screens and the progress screen lie over
     * rootPanel. The input panel is a direct child of rootPanel, which changePanel relies on.
     */
    private fun createLayout(ui: AnkoContext<Fragment>, inputPanel: View) = with(ui) {
        // One holder is shared by every handler below, so they all reach this fragment through it.
        val outer = LoginFragmentHolder(this@LoginFragment)
        frameLayout {
            // This id is the target of stackFragment and of the progress fragment, so those
            // screens lie over rootPanel inside this frame.
            id = containerId
            backgroundColorResource = R.color.white
            // Being clickable lets the frame consume touches instead of passing them to whatever
            // lies below.
            isClickable = true
            onFocusChange(handler = LoginFragmentContainerFocusHandler(outer, ui))
            rootPanel = verticalLayout {
                imageButton {
                    setImageResource(R.drawable.ic_arrow_back_black_24dp)
                    setOnClickListener(LoginFragmentBackClickListener(outer, ui))
                }
                // The panel sits right after the back button. changePanel inserts the other panel
                // at this panel's index, so both take the same slot.
                addView(inputPanel)
                signInButton = button {
                    onClick(handler = LoginFragmentSignInClickHandler(outer, ui))
                }
                changeSourceBtn = textView {
                    onClick(handler = LoginFragmentChangePanelClickHandler(outer, ui))
                }
                linearLayout {
                    lineView()
                }
                // bottomButtonsPanel is assigned through this callback during layout building.
                // onKeyboardVisibility needs it set, because it is a lateinit.
                authButtonsView(viewModel.loginScreenModel.buttons, { bottomButtonsPanel = this }) {
                    onAuthButtonClick(it)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackingService.trackPageView("pageview_${pageView}")
        // Labels are set from isEmailLogin, and the button starts disabled. It is enabled only
        // when a panel's text watcher, or changePanel, finds valid input.
        changeTextForBtns()
        activateSignInBtn(false)
        val activity = requireActivity()
        // Keyboard visibility swaps the sign-in button and the bottom auth buttons (see
        // onKeyboardVisibility).
        keyboardEventUnregistar = KeyboardVisibilityEvent.registerEventListener(activity) {
            onKeyboardVisibility(it)
        }
        // In sign-up mode the switch button is hidden, so the user stays on the phone panel.
        if (forSignUp) {
            changeSourceBtn.gone()
        }
        // The progress screen is added once per view into the root frame, hidden. Afterwards it is
        // only shown or hidden, never removed, while progressEvents emits true or false.
        val progressFragment = ProgressFragment()
        childFragmentManager.beginTransaction()
                .add(containerId, progressFragment)
                .hide(progressFragment)
                .commit()

        viewModel.loginEvents.observe(this, eventObserver)
        viewModel.progressEvents.observe(viewLifecycleOwner, Observer {
            if (it) {
                childFragmentManager.beginTransaction().show(progressFragment).commit()
            } else {
                childFragmentManager.beginTransaction().hide(progressFragment).commit()
            }
        })

        // The callback is bound to this fragment's lifecycle. Back first pops a stacked child
        // screen, such as forgot password or country search. With none left, it disables itself
        // and re-dispatches back. Without that disabling, the activity's onBackPressed would send
        // the press straight back into this callback.
        this.activity?.onBackPressedDispatcher?.addCallback(this) {
            if (childFragmentManager.backStackEntryCount > 0) childFragmentManager.popBackStack()
            else {
                isEnabled = false
                UiUtils.closeKeyboard(requireActivity())
                this@LoginFragment.activity?.onBackPressed()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the panels makes the next view build fresh ones. Old panels would still belong
        // to the destroyed view and its cancelled coroutines.
        phonePanel = null
        emailPanel = null
        keyboardEventUnregistar?.unregister()
    }

    /**
     * Example: on the email panel, this tracks "use_phone", builds or reuses the phone panel,
     * hides the email panel and shows the phone panel with a 200 ms animated transition.
     */
    internal fun changePanel() {
        val t = AutoTransition().also {
            it.duration = 200
        }
        val outView: View
        val inView: View
        if (isEmailLogin) {
            trackingService.trackClick(pageView, "use_phone", ctx = "pageview_$pageView")
            outView = emailInputPanel()
            inView = phoneInputPanel()
        } else {
            trackingService.trackClick(pageView, "use_email", ctx = "pageview_$pageView")
            outView = phoneInputPanel()
            inView = emailInputPanel()
        }
        // The flag flips first so the validation, labels and tracking below see the new mode. The
        // button is re-checked against the new panel's current text, because its text coroutine
        // runs only on later changes.
        isEmailLogin = !isEmailLogin
        activateSignInBtn(if (isEmailLogin) isEmailInputsValid() else isPhoneNumberValid())
        changeTextForBtns()
        // The transition must begin before the views change, or the swap happens without
        // animation.
        TransitionManager.beginDelayedTransition(rootPanel, t)
        // The first switch to a panel inserts it into the outgoing panel's slot. Later switches
        // only toggle visibility, because both panels stay children of rootPanel.
        if (!inView.isAttachedToWindow) {
            rootPanel.addView(inView, rootPanel.indexOfChild(outView))
        }
        outView.gone()
        inView.visible()
    }

    private fun isPhoneNumberValid(): Boolean {
        // With no phone panel, the validator receives null.
        return RegDataValidator.validatePhoneNumber(phonePanel?.phoneCodeInput?.text)
    }

    private fun isEmailInputsValid(): Boolean {
        return RegDataValidator.validateEmail(emailPanel?.emailInput?.text)
                && RegDataValidator.validatePass(emailPanel?.passInput?.text)
    }

    private fun changeTextForBtns() {
        if (isEmailLogin) {
            // The email mode label depends on forSignUp, through signString. The phone mode always
            // asks to send a code.
            signInButton.text = signString()
            changeSourceBtn.setText(R.string.reg_use_phone)
        } else {
            signInButton.setText(R.string.reg_phone_send_code_btn)
            changeSourceBtn.setText(R.string.reg_use_email)
        }
    }

    internal fun onAuthButtonClick(form: AuthForm) {
        // The current page view is passed as the tracking context for the presenter.
        authPresenter.onAuthButtonClick(form, "pageview_$pageView")
    }

    /**
     * Nothing is sent if the live mode's panel is null. The other panel's contents are ignored.
     */
    internal fun doSignIn() {
        UiUtils.closeKeyboard(requireActivity())
        trackClickSign()
        if (isEmailLogin) {
            // Email and password are sent as typed, with no trimming. Valid input is enforced only
            // by the button being disabled.
            emailPanel?.let {
                viewModel.proceedLogin(
                        AuthCredentials.EmailAuthCredentials(
                                email = it.emailInput.text.toString(),
                                pass = it.passInput.text.toString()
                        )
                )
            }
        } else {
            phonePanel?.let {
                viewModel.proceedLogin(
                        AuthCredentials.PhoneAuthCredentials(
                                countryItem = it.item,
                                number = it.phoneCodeInput.text.toString()
                        )
                )
            }
        }
    }

    private fun trackClickSign() {
        // There are three tracking keys: "email_log_in" on the page, "sendSMS" under "mobile" in
        // sign-up mode, and "mobile_sendSMS" otherwise.
        if (isEmailLogin)
            trackingService.trackClick(pageView, "email_log_in")
        else if (forSignUp)
            trackingService.trackClick("mobile", "sendSMS")
        else
            trackingService.trackClick(pageView, "mobile_sendSMS")
    }

    private fun onForgotPassword() {
        // Whatever is in the email field, possibly null, is passed on to the forgot-password
        // screen.
        stackFragment(ForgotPasswordFragment.newInstance(emailPanel?.emailInput?.text?.toString()))
    }

    private fun onPhoneCodeClick() {
        // Focus is cleared before the country search screen is stacked over the panel.
        phonePanel?.phoneCodeInput?.clearFocus()
        stackFragment(CountrySearchFragment())
    }

    /**
     * Memoised: listeners and the text coroutine are attached only when the panel is first built.
     * The coroutine runs in the view's lifecycleScope, not the fragment's.
     */
    private fun emailInputPanel(): View {
        // Returning the stored panel keeps listeners and the text coroutine from being attached
        // twice within one view.
        emailPanel?.let { return it }
        return EmailInputsView(requireContext()).also { emailInput ->
            emailInput.clearFocusListener = clearFocusListener
            emailInput.forgotPassView.onClick {
                trackingService.trackClick(pageView, "forgot_password")
                onForgotPassword()
            }
            emailInput.passInput.onImeAction { doSignIn() }
            // This runs in the view's lifecycleScope, so it stops with the view. Each emitted
            // email is validated together with the current password text.
            viewLifecycleOwner.lifecycleScope.launch {
                // Enables the sign-in button while email and password are valid
                emailInput.textChanges.consumeEach {
                    activateSignInBtn(
                            RegDataValidator.validateEmail(it)
                                    && RegDataValidator.validatePass(emailInput.passInput.text)
                    )
                }
            }
            emailPanel = emailInput
        }
    }

    private fun phoneInputPanel(): View {
        phonePanel?.let { return it }
        return PhoneInputsView(requireContext()).also { phoneInputsView ->
            phoneInputsView.clearFocusListener = clearFocusListener
            phoneInputsView.phoneCodeView.onClick {
                trackingService.trackClick(pageView, "select_country")
                UiUtils.closeKeyboard(requireActivity())
                onPhoneCodeClick()
            }
            phoneInputsView.phoneCodeInput.onImeAction { doSignIn() }
            viewLifecycleOwner.lifecycleScope.launch {
                // Re-validates the phone number on every debounced text change
                phoneInputsView.phoneCodeInput.onTextChanged().debounce(300).consumeEach {
                    activateSignInBtn(RegDataValidator.validatePhoneNumber(it))
                }
            }
            phonePanel = phoneInputsView
            // A default country is applied once, when the panel is first built. first() throws if
            // phoneCodes is empty.
            viewModel.initialPhoneCode?.let {
                val code = it.codeE164
                updatePhoneCode(
                        with(it) { CountrySearchItem.CountryItem(countryCode, countryName, code, phoneCodes.first()) })
            }
        }
    }

    /**
     * A zero width with weight 1 makes the line take the row's remaining width, at 1 dp high.
     */
    internal fun _LinearLayout.lineView() {
        view {
            background = createDrawable(LineViewColorizer(this))
        }.lparams(width = 0, height = dip(1)) {
            weight = 1f
        }
    }

    internal fun signString(): String {
        return getString(if (forSignUp) R.string.sign_up else R.string.sign_in)
    }

    /**
     * This is the single place the button's enabled state is set. Validators, changePanel and
     * onViewCreated all go through it.
     */
    internal fun activateSignInBtn(isActive: Boolean) {
        Timber.d("activateSignInBtn() called with: isActive = $isActive")
        signInButton.isEnabled = isActive
    }

    private fun onKeyboardVisibility(isOpen: Boolean) {
        // The first visibility change is applied before beginDelayedTransition, so only the second
        // one animates.
        if (isOpen) {
            bottomButtonsPanel.gone()
            TransitionManager.beginDelayedTransition(rootPanel)
            signInButton.visible()
        } else {
            signInButton.gone()
            TransitionManager.beginDelayedTransition(rootPanel)
            bottomButtonsPanel.visible()
        }
    }

    /**
     * Every LoginEvents case is handled here. Each one either stacks a child screen, shows a
     * dialog, or hands off to authPresenter or childFragmentManager.
     */
    private val eventObserver = Observer<LoginEvents> {
        when (it) {
            is LoginEvents.CountryCodeChangeEvent -> {
                updatePhoneCode(it.item)
                // After a country is picked, focus and the keyboard move to the number field.
                phonePanel?.phoneCodeInput?.let { input -> openKeyBoard(input) }
            }
            is LoginEvents.OpenPhoneVerification -> {
                stackFragment(PhoneValidationFragment())
            }
            is LoginEvents.OpenRegistrationEvent -> {
                authPresenter.onAuthSuccess(it.credentials)
            }
            is LoginEvents.ResetPasswordSuccess -> {
                val fragment =
                        ConfirmEmailVer2Fragment.newInstanceForReset(requireContext(), it.email)
                // The top stacked screen is popped immediately before the confirmation is stacked,
                // so back from the confirmation returns to the login screen.
                childFragmentManager.popBackStackImmediate()
                stackFragment(fragment)
            }
            is LoginEvents.ShowError -> {
                UiUtils.showErrorDialog(context, it.errorMsg)
            }
            is LoginEvents.LoginFailed -> {
                showFailedLogin()
            }
            is LoginEvents.NoConnection -> {
                childFragmentManager.showNoConnection()
            }
            is LoginEvents.OpenLookingFor -> {
                authPresenter.showLookingFor()
            }
            is LoginEvents.OpenGDPR -> {
                openGdpr(it.gdprType)
            }
        }
    }

    private fun stackFragment(fragment: Fragment) {
        // The tag is the fragment's class simple name. addToBackStack lets the back callback pop
        // it. commitAllowingStateLoss does not throw when state has already been saved.
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment, fragment::class.java.simpleName)
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    private fun updatePhoneCode(item: CountrySearchItem.CountryItem) {
        phonePanel?.item = item
        // Example: an item whose phoneCode is "44" shows its emoji, two spaces, then "+44".
        phonePanel?.phoneCodeView?.text = "${item.emoji}  ${String.format("+%s", item.phoneCode)}"
    }

    private fun showFailedLogin() {
        // The dialog is shown in the child manager. Its only button reopens the keyboard on the
        // email field, then dismisses the dialog.
        CornerDialogFragment.Builder()
                .setEmojiPopup("❗")
                .setPopupTitleTextId(R.string.login_incorrect_email_pass)
                .setPopupContentTextId(R.string.login_incorrect_email_pass_content)
                .setActiveButtonText(R.string.login_error_go_back)
                .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                    override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                        emailPanel?.emailInput?.let { openKeyBoard(it) }
                        cornetDialog?.dismiss()
                    }
                })
                .build()
                .show(childFragmentManager, "FailedLoginDialog")
    }

    private fun openGdpr(gdprType: Int?) {
        // Types 1, 2 and 3 stack a consent screen whose successful close retries the phone login.
        // null retries at once. Any other value does nothing. Each retry uses the stored phone
        // credentials, or empty PhoneAuthCredentials when none are stored.
        when (gdprType) {
            1 -> stackFragment(
                    GdprPagerDialogFragment.newInstance(object : GdprEventListener {
                        override fun onClose(success: Boolean) {
                            if (success) {
                                viewModel.proceedLogin(
                                        viewModel.phoneCredentials ?: AuthCredentials.PhoneAuthCredentials()
                                )
                            }
                        }
                    }))
            2 -> stackFragment(
                    GdprSimpleFragment.newInstance(object : GdprEventListener {
                        override fun onClose(success: Boolean) {
                            if (success) {
                                viewModel.proceedLogin(
                                        viewModel.phoneCredentials ?: AuthCredentials.PhoneAuthCredentials()
                                )
                            }
                        }
                    }, false, false))
            3 -> stackFragment(
                    GdprCornerDialogFragment.newInstance(object : GdprEventListener {
                        override fun onClose(success: Boolean) {
                            if (success) {
                                viewModel.proceedLogin(
                                        viewModel.phoneCredentials ?: AuthCredentials.PhoneAuthCredentials()
                                )
                            }
                        }
                    }))
            null -> viewModel.proceedLogin(viewModel.phoneCredentials ?: AuthCredentials.PhoneAuthCredentials())
        }
    }

    /**
     * Hides the keyboard for the given view
     */
    var clearFocusListener: (View) -> Unit = {
        closeKeyBoard(it)
    }

    companion object {
        /**
         * ARG_FIRST_EMAIL and ARG_FOR_SIGNUP are read in onCreateView. KEY_CONTAINER_ID keeps
         * containerId across recreation.
         */
        private const val ARG_FIRST_EMAIL = "isEmailLogin"
        private const val ARG_FOR_SIGNUP = "forSignUp"
        private const val KEY_CONTAINER_ID = "login_container_id"
        fun createForMobileSignUp(): LoginFragment = LoginFragment().withArguments(
                ARG_FOR_SIGNUP to true,
                ARG_FIRST_EMAIL to false
        )
    }
}
