/*
 * Runs the same form flow as VerifyEmailFragment, but loads the address through the injected
 * VerifyEmailVer2Interactor and sends it through MiddlewareResponse's RequestListener wrapper. The
 * interactor is destroyed and form is cleared when the view goes. ctx travels to the pageview
 * event, the send request and ConfirmEmailVer2Fragment. On success, an EmailVerificationEvent is
 * posted on the app bus before navigating. A failure shows the server's error in a dialog.
 */
package com.welvonor.app.presentation.ui.fragments.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.common.fragment.initWithBasicTransitions
import com.welvonor.app.data.events.VerificationEvents
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.EmailResponse
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.Interactor
import com.welvonor.app.viper.InteractorCallback
import javax.inject.Inject

/**
 * Asks the owner to confirm the e-mail address before a change of e-mail or password. The address
 * the server has is filled in; sending posts it for confirmation and opens ConfirmEmailVer2Fragment,
 * which tells the user to open the letter. ctx names the flow in the tracking events.
 */
class VerifyEmailVer2Fragment : BaseFragment() {

    @Inject
    lateinit var mVer2Interactor: VerifyEmailVer2Interactor

    /**
     * Null when there are no arguments or no ctx was given. In that case no pageview is tracked,
     * the request carries null, and ConfirmEmailVer2Fragment receives "".
     */
    private val ctx: String? by lazy { arguments?.getString(ARG_CTX) }

    private var form: VerifyEmailForm? = null

    init {
        initWithBasicTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This flow never shows a subtitle.
        return VerifyEmailForm(inflater.context, null).also { form = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pageview is tracked only when a ctx was given.
        ctx?.let { mTrackService.trackEventAndCtx("pageview_verifyEmail", it).enqueue(Interactor.mDefaultCallback) }
        mVer2Interactor.setCallback(object : InteractorCallback<EmailResponse> {
            override fun onSuccess(data: EmailResponse?, more: Boolean) {
                data?.email?.let { form?.setEmail(it) }
            }

            // Load failures are ignored. The field stays empty and the button disabled until the
            // user types a valid address.
            override fun onFailure(error: Throwable?) {
            }
        })
        mVer2Interactor.fetch()
        form?.sendButton?.setOnClickListener { sendEmail() }
    }

    override fun onDestroyView() {
        // Stops the interactor's load along with the view, so its callback no longer reaches this
        // fragment.
        mVer2Interactor.destroy()
        form = null
        super.onDestroyView()
    }

    private fun sendEmail() {
        val email = form?.email ?: return
        form?.sendButton?.isEnabled = false
        // ctx is sent as is here, including when it is null.
        mApiService.sendNewUserEmail(email, ctx, true).enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
            override fun onSuccess(response: String?) {
                form?.sendButton?.isEnabled = true
                if (!isAdded) return
                // The event is posted only while the fragment is still added, just before the
                // confirm screen is stacked.
                AppDelegate.bus.post(VerificationEvents.EmailVerificationEvent())
                (activity as? Router)?.stackFragment(ConfirmEmailVer2Fragment::class.java.simpleName,
                        ConfirmEmailVer2Fragment.newInstance(ctx ?: "", email), true)
            }

            override fun onFailure(error: ErrorResponse) {
                // The button is re-enabled on failure too, so the user can try again.
                form?.sendButton?.isEnabled = true
                // The dialog needs a context, so it is skipped once the fragment is detached.
                if (isAdded) UiUtils.showErrorDialog(context, error)
            }
        }))
    }

    companion object {
        private const val ARG_CTX = "ctx"

        /**
         * A null ctx is stored as is and read back as null.
         */
        fun newInstance(ctx: String?) = VerifyEmailVer2Fragment().apply {
            arguments = Bundle().apply { putString(ARG_CTX, ctx) }
        }
    }
}
