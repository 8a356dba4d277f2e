/*
 * Shows VerifyEmailForm, adds a reward subtitle only when emailReward is above zero, fills the
 * field from the userEmail stream, and posts the address through Retrofit on a tap. The load is
 * held in emailRequest and disposed together with the view, and form is set to null at the same
 * moment, so later callbacks reach no widgets. A successful post stacks ConfirmEmailVer2Fragment
 * under the fixed context CTX. An error status shows a general-error toast, and a transport
 * failure shows a no-connection toast.
 */
package com.welvonor.app.presentation.ui.fragments.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.common.fragment.initWithBasicTransitions
import com.welvonor.app.data.model.pojo.user.EmailResponse
import com.welvonor.app.presentation.ui.routing.Router
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Offers the owner emailReward for confirming the e-mail address. The address the server has is
 * filled in; sending posts it for confirmation and opens ConfirmEmailVer2Fragment.
 */
class VerifyEmailFragment : BaseFragment() {

    /**
     * Missing arguments give 0, which leaves out the subtitle.
     */
    private val emailReward: Int by lazy { arguments?.getInt(ARG_EMAIL_REWARD) ?: 0 }

    private var form: VerifyEmailForm? = null
    private var emailRequest: Disposable? = null

    init {
        initWithBasicTransitions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A reward of 0 or below gives a null subtitle, and the form then adds no subtitle line.
        val subtitle = if (emailReward > 0) getString(R.string.inapp_verify_email_reward_subtitle) else null
        return VerifyEmailForm(inflater.context, subtitle).also { form = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emailRequest = mApiService.userEmail
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: EmailResponse -> response.email?.let { form?.setEmail(it) } }, { })
        form?.sendButton?.setOnClickListener { sendEmail() }
    }

    override fun onDestroyView() {
        emailRequest?.dispose()
        form = null
        super.onDestroyView()
    }

    private fun sendEmail() {
        // After onDestroyView, form is null and the tap does nothing.
        val email = form?.email ?: return
        // The button is disabled while the request is in flight so repeated taps do not send it
        // again. Both callbacks turn it back on.
        form?.sendButton?.isEnabled = false
        mApiService.sendNewUserEmail(email, CTX, true).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // This runs before the isAdded check. Once the view is gone, form is null and the
                // call has no effect.
                form?.sendButton?.isEnabled = true
                // A detached fragment has no activity to navigate from or context for a toast.
                if (!isAdded) return
                if (response.isSuccessful) {
                    (activity as? Router)?.stackFragment(ConfirmEmailVer2Fragment::class.java.simpleName,
                            ConfirmEmailVer2Fragment.newInstance(CTX, email), true)
                } else {
                    // Reached for any non-2xx status; the response body is not read.
                    Toast.makeText(context, R.string.general_error, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                form?.sendButton?.isEnabled = true
                if (isAdded) Toast.makeText(context, R.string.no_connection, Toast.LENGTH_SHORT).show()
            }
        })
    }

    companion object {
        private const val ARG_EMAIL_REWARD = "emailReward"
        /**
         * The same context is passed to the send request and to ConfirmEmailVer2Fragment.
         */
        private const val CTX = "verifyEmail"

        fun newInstance(emailReward: Int) = VerifyEmailFragment().apply {
            arguments = Bundle().apply { putInt(ARG_EMAIL_REWARD, emailReward) }
        }
    }
}
