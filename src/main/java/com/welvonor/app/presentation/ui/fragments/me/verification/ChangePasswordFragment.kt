/*
 * Screen for entering a new account password. The field's text is re-checked on every edit to
 * enable the next button, and pressing the button tracks the click and sends the password to the
 * API. Success closes the keyboard and stacks a VerificationSuccessFragment, passing this class's
 * simple name as its context; failure shows an error dialog and re-arms the button. Back presses
 * are tracked before the keyboard closes and the activity goes back, and a page view is tracked
 * each time the view is created.
 */
package com.welvonor.app.presentation.ui.fragments.me.verification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.google.android.material.textfield.TextInputEditText
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.Interactor

class ChangePasswordFragment : BaseFragment() {

    private lateinit var editNewPass: TextInputEditText
    private lateinit var btnNext: Button
    /**
     * Lazy, so the cast runs on first use; the host activity must implement Router or the cast
     * throws ClassCastException.
     */
    private val router: Router by lazy { activity as Router }

    companion object {
        fun newInstance(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }

        const val PAGE_VIEW: String = "pageview_editPass"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        editNewPass = view.findViewById(R.id.edit_new_pass)
        btnNext = view.findViewById(R.id.btnNext)

        val onNextClickListener = View.OnClickListener {
            save()
        }

        btnNext.setOnClickListener(onNextClickListener)

        view.findViewById<View>(R.id.ic_back).setOnClickListener {
            onBackClick()
        }

        mTrackService.trackEventAndCtx(PAGE_VIEW, "app_pageview_editPass").enqueue(Interactor.mDefaultCallback)


        editNewPass.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Runs after every edit, so the button follows the current length: 5 characters
                // disables it and 6 enables it.
                btnNext.isEnabled = isValidNewPass(editNewPass.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
    }

    // A new password must be 6 to 31 characters long
    private fun isValidNewPass(newPass: String): Boolean {
        val passLength = newPass.length
        // 31 downTo 6 steps by one, so it holds every length between the two ends: 31 passes and
        // 32 fails.
        return passLength in 31 downTo 6
    }

    private fun save() {
        // Only emptiness is checked here; the length rule acts through the button's enabled state.
        if (editNewPass.text.toString().isNotEmpty()) {
            mTrackService.trackEventAndCtx("click_editPass_edit", "app_pageview_editPass")
                    .enqueue(Interactor.mDefaultCallback)

            // Blocks repeat taps while the request runs; only the failure path turns it back on,
            // since success leaves the screen.
            btnNext.isClickable = false

            mApiService.changeAccountPassword(editNewPass.text.toString())
                    .enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
                        override fun onSuccess(response: String?) {
                            // Navigation needs a non-null body and an attached activity, because
                            // the fragment may be detached when the reply arrives.
                            if (response != null && activity != null) {
                                UiUtils.closeKeyboard(activity)
                                router.stackFragment(VerificationSuccessFragment::class.java.simpleName,
                                        VerificationSuccessFragment.newInstance(this@ChangePasswordFragment.javaClass.simpleName),
                                        true
                                )
                            }
                        }

                        override fun onFailure(error: ErrorResponse) {
                            btnNext.isClickable = true
                            UiUtils.showErrorDialog(context, error)
                        }
                    }))
        }
    }

    private fun onBackClick() {
        // Does nothing once detached, so no tracking or navigation happens without an activity.
        activity?.let {
            mTrackService.trackEventAndCtx("click_editPass_back", "app_pageview_editPass")
                    .enqueue(Interactor.mDefaultCallback)

            UiUtils.closeKeyboard(it)
            it.onBackPressed()
        }
    }
}
