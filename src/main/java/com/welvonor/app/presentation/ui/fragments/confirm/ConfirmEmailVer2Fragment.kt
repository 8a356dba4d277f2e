/*
 * Screen that tells the user a verification or reset email was sent and offers to open a mail app.
 * newInstance stores a context tag, the target address and an optional info text in the arguments.
 * When the tag is present, it builds the names of the page-view, back and open-mail tracking
 * events. newInstanceForReset is a preset with a fixed tag and the password-reset text.
 */
package com.welvonor.app.presentation.ui.fragments.confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.common.fragment.initWithBasicTransitions
import com.welvonor.app.viper.Interactor

class ConfirmEmailVer2Fragment : BaseFragment() {

    /**
     * Lazy, so the arguments are read once on first use, which happens after newInstance has set
     * them; it is null when no tag was given.
     */
    private val ctx: String? by lazy {
        arguments?.getString(ARG_CTX)
    }

    private val toEmail: String? by lazy {
        arguments?.getString(ARG_EMAIL)
    }

    init {
        initWithBasicTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_confirm_ver2_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sentTo = view.findViewById<TextView>(R.id.send_to_email)
        val info = view.findViewById<TextView>(R.id.info)
        // The layout's default info text stays unless an info message was passed.
        arguments?.getString(ARG_INFO_MSG)?.let {
            info.text = it
        }
        ctx?.let {
            // With the tag "newPassword_LetterSent" the event is named
            // "pageview_newPassword_LetterSent", and the tag itself goes along as the data.
            mTrackService.trackEventByDeviceWithData("pageview_$it", it).enqueue(Interactor.mDefaultCallback)
        }
        sentTo.text = getString(R.string.verify_email_sent_your_letter, toEmail)
        view.findViewById<View>(R.id.ic_menu).setOnClickListener { onBackClick() }
        view.findViewById<View>(R.id.btnNext).setOnClickListener { openEmailClient() }
    }

    private fun onBackClick() {
        ctx?.let {
            mTrackService.trackEventByDeviceWithData("click_${it}_back", it).enqueue(Interactor.mDefaultCallback)
        }
        activity?.onBackPressed()
    }

    private fun openEmailClient() {
        ctx?.let {
            mTrackService.trackEventByDeviceWithData("click_${it}_openMail", it).enqueue(Interactor.mDefaultCallback)
        }
        // ACTION_MAIN with CATEGORY_APP_EMAIL launches a mail app's main screen rather than
        // composing a message.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_APP_EMAIL)
        // If the fragment has no context, nothing happens. If no installed app handles the intent,
        // a general error toast is shown instead.
        context?.packageManager?.let { pm ->
            if (intent.resolveActivity(pm) != null) {
                activity?.startActivity(intent)
            } else Toast.makeText(context, R.string.general_error, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {

        private const val ARG_CTX = "ctx"
        private const val ARG_EMAIL = "toEmail"
        private const val ARG_INFO_MSG = "infoMsg"

        fun newInstance(ctx: String, toEmail: String, infoMsg: String? = null) =
            ConfirmEmailVer2Fragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CTX, ctx)
                    putString(ARG_EMAIL, toEmail)
                    putString(ARG_INFO_MSG, infoMsg)
                }
            }

        /**
         * This is the same as calling newInstance with the reset tag and the forgotten-password
         * text taken from the given context.
         */
        fun newInstanceForReset(context: Context, toEmail: String) = newInstance(
            ctx = "newPassword_LetterSent",
            toEmail = toEmail,
            infoMsg = context.getString(R.string.forget_password_text)
        )
    }
}
