/*
 * Collects an email address for password recovery, checks it, and passes it to a LoginViewModel
 * for a password reset. A caller creates the fragment with newInstance, which can put an email
 * under "emailFromLogin". onViewCreated binds the views, fills the field from that argument and
 * wires the back and next buttons. The next button runs isValid, which sets or clears the field's
 * error. Only when the email passes does it log an event and call resetPassword. The keyboard is
 * forced open when the enter transition ends and closed on back or next.
 */
package com.welvonor.app.presentation.ui.fragments.login.recovery

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.viewModels
import androidx.transition.Transition
import com.google.android.material.textfield.TextInputLayout
import com.welvonor.app.R
import com.welvonor.app.auth.login.LoginViewModel
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.common.fragment.initWithBasicTransitions
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.Interactor

class ForgotPasswordFragment : BaseFragment() {

    private lateinit var mToolbarTitle: TextView
    private lateinit var mBtnNext: Button

    private lateinit var mTilEmail: TextInputLayout
    private lateinit var mEtEmail: AppCompatEditText

    companion object {
        @JvmOverloads
        fun newInstance(emailFromLogin: String? = null) = ForgotPasswordFragment().apply {
            arguments = Bundle().apply {
                // A null email leaves the bundle empty, so the lookup in onViewCreated returns
                // null and the field stays blank.
                emailFromLogin?.let { putString("emailFromLogin", it) }
            }
        }
    }

    init {
        initWithBasicTransitions()
        // The listener is added in init, before any view exists, so it has to wait for the
        // transition to end instead of reacting to view creation.
        getEnterTransition()?.addListener(object : Transition.TransitionListener {
            // Show the keyboard once the enter animation has finished
            override fun onTransitionEnd(transition: Transition) {
                val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
                // Removing the listener means the keyboard is forced open only after the first run
                // of this transition.
                transition.removeListener(this)
            }

            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
            override fun onTransitionStart(transition: Transition) {}

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mToolbarTitle = view.findViewById(R.id.txtTitle)
        mBtnNext = view.findViewById(R.id.btnNext)
        mTilEmail = view.findViewById(R.id.tilEmail)
        mEtEmail = view.findViewById(R.id.etEmail)

        view.findViewById<View>(R.id.btnBack).setOnClickListener { onCloseClick() }
        view.findViewById<View>(R.id.btnNext).setOnClickListener { onNextClick() }

        arguments?.getString("emailFromLogin")?.let {
            mEtEmail.setText(it)
        }

        mToolbarTitle.setText(R.string.forgot_password)

        mEtEmail.requestFocus()
    }

    override fun onCloseClick(): Boolean {
        activity?.onBackPressed()
        UiUtils.closeKeyboard(activity)
        return true
    }

    private fun onNextClick() {
        // The trim removes spaces and control characters at both ends. The "!!" throws if the
        // field's text is null.
        val email = mEtEmail.text!!.toString().trim { it <= ' ' }
        if (isValid(email)) {
            // The ViewModel belongs to the parent fragment when there is one, so the login flow
            // shares it. Without a parent, it belongs to this fragment.
            val viewModel: LoginViewModel by viewModels({ parentFragment ?: this })
            // Clearing both transitions makes this fragment leave without animation after a valid
            // submit.
            returnTransition = null
            exitTransition = null
            mTrackService.trackEventByDevice("click_forgotPass_send").enqueue(Interactor.mDefaultCallback)
            viewModel.resetPassword(email)
        }
        // The keyboard closes after valid and invalid input alike.
        UiUtils.closeKeyboard(activity)
    }

    private fun isValid(email: String): Boolean {
        var isValid = true
        if (!(!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
            mTilEmail.error = getString(R.string.login_email_bad_email)
            mTilEmail.isErrorEnabled = true
            isValid = false
        } else {
            mTilEmail.error = null
            mTilEmail.isErrorEnabled = false
        }
        return isValid
    }

    /**
     * The inherited value is widened to Any?. The cast narrows it to Transition, or gives null if
     * it is some other type, so init can attach its listener.
     */
    override fun getEnterTransition(): Transition? = super.getEnterTransition() as? Transition

}
