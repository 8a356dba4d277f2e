/*
 * Lets the user change their account e-mail. onViewCreated binds the fields, shows the current
 * address fetched through the injected interactor, and validates the new address on every edit.
 * Next sends the new address to the server and, on success, stacks the confirmation screen through
 * the host activity as Router. Analytics events go out on page view and on click.
 */
package com.welvonor.app.presentation.ui.fragments.me.verification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.EmailResponse
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.fragments.confirm.ConfirmEmailVer2Fragment
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Interactor
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.viper.Interactor
import com.welvonor.app.viper.InteractorCallback

import javax.inject.Inject

class ChangeEmailFragment : BaseFragment() {
    private lateinit var editOldEmail: AppCompatEditText
    private lateinit var editNewEmail: AppCompatEditText
    private lateinit var incorrectEmail: TextView

    /**
     * The cast runs on first use and throws if the host activity is not a Router. It is only
     * reached in the success callback, after the activity null check.
     */
    private val router by lazy { activity as Router }

    @Inject
    lateinit var mVer2Interactor: VerifyEmailVer2Interactor

    companion object {
        fun newInstance(): ChangeEmailFragment {
            return ChangeEmailFragment()
        }
        /**
         * Used as the page-view event name, inside the "app_" context string, and as the second
         * argument of sendNewUserEmail.
         */
        const val PAGE_VIEW = "pageview_editEmail"

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_email, container, false)
    }


    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        editOldEmail = view.findViewById(R.id.edit_old_email)
        editNewEmail = view.findViewById(R.id.edit_new_email)
        val btnNext = view.findViewById<View>(R.id.btnNext)
        incorrectEmail = view.findViewById(R.id.error)

        btnNext.setOnClickListener { save(it) }
        view.findViewById<View>(R.id.ic_back).setOnClickListener {
            onBackClick()
        }

        mTrackService.trackEventAndCtx(PAGE_VIEW, "app_$PAGE_VIEW").enqueue(Interactor.mDefaultCallback)
        // The callback is set before fetch so the result has somewhere to go. Success fills the
        // old-email field, while failure is ignored and leaves the field as the layout has it.
        mVer2Interactor.setCallback(object:InteractorCallback<EmailResponse>{
            override fun onSuccess(data: EmailResponse?, more: Boolean) {
                data?.email?.let {
                    editOldEmail.setText(it, TextView.BufferType.EDITABLE)
                }
            }
            override fun onFailure(error: Throwable?) {
            }
        })
        mVer2Interactor.fetch()

        editNewEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable) {
                // Each edit shows the error and disables Next while the text is invalid. Until the
                // first edit, both keep their layout state.
                if (!isValidEmail(editNewEmail.text.toString())) {
                    incorrectEmail.visible()
                    btnNext.isEnabled = false
                } else {
                    incorrectEmail.gone()
                    btnNext.isEnabled = true
                }
            }
        })
    }

    // Rejects blank input, then matches the untrimmed text against the e-mail pattern
    private fun isValidEmail(target: String): Boolean {
        // Trimming drops every char up to the space, so text of only spaces, tabs or newlines
        // returns false before any matching.
        return if (target.trim { it <= ' ' }.isEmpty()) {
            false
        } else Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    @Suppress("DEPRECATION")
    private fun save(btnNext: View) {
        // Validity is not checked again here: empty text does nothing, and other text is only
        // blocked when the watcher has disabled the button.
        if (editNewEmail.text.toString().isNotEmpty()) {
            // Blocks repeat taps while the request runs. Only the failure path makes the button
            // clickable again, because success leaves the screen.
            btnNext.isClickable = false
            mTrackService.trackEventAndCtx("click_editEmail_edit", "app_$PAGE_VIEW").enqueue(Interactor.mDefaultCallback)
            UiUtils.closeKeyboard(this.activity)
            val newEmail = editNewEmail.text.toString()
            mApiService.sendNewUserEmail(newEmail, PAGE_VIEW).enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
                override fun onSuccess(response: String) {
                    // The reply can come after the fragment has left its activity. Returning here
                    // keeps the router cast from running without a host.
                    if (activity == null) return

                    // The confirm screen gets the field text as it was at the moment of the click.
                    router.stackFragment(ChangeEmailFragment::class.java.simpleName, ConfirmEmailVer2Fragment.newInstance("editEmailLetterSent", newEmail) ,false)

                }

                override fun onFailure(response: ErrorResponse) {
                    // Makes the button clickable again so the user can retry after the error
                    // dialog.
                    btnNext.isClickable = true
                    UiUtils.showErrorDialog(context, response)
                }
            }))
        }
    }

    @Suppress("DEPRECATION")
    private fun onBackClick() {
        // Does nothing if the fragment is no longer attached.
        activity?.run {
            UiUtils.closeKeyboard(this)
            onBackPressed()
        }
    }
}
