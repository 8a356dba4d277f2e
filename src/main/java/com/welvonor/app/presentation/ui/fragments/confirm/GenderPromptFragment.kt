/*
 * Asks the user to pick a gender and sends the choice to the server. Three containers act as a
 * single-choice group through their selected state. The continue button reads that state to choose
 * a Gender for sendGender. A server reply closes the screen through the host AuthActivity's back
 * navigation, and a network failure clears the choices and disables the button again. When the
 * view is torn down, the listener given to newInstance is told.
 */
package com.welvonor.app.presentation.ui.fragments.confirm

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.welvonor.app.R
import com.welvonor.app.auth.presentation.AuthActivity
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.viper.Interactor
import com.mad.emojikeyboard.keyboard.EmojiTextView
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GenderPromptFragment : BaseFragment() {

    /**
     * Set only by newInstance. If the fragment is built another way, it stays null and
     * onDestroyView notifies nobody.
     */
    private var listener: OnEditListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_page_sys_confirm_gender, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTrackService.trackEvent("pageview_missingGender").enqueue(Interactor.mDefaultCallback)
        view.setBackgroundColor(Color.parseColor("#ffffff"))

        (view.findViewById<View>(R.id.tvMaleEmj) as EmojiTextView).text = "\uD83D\uDE4B\u200D\u2642\uFE0F"
        (view.findViewById<View>(R.id.tvFemaleEmj) as EmojiTextView).text = "\uD83D\uDE4B\u200D\u2640\uFE0F"
        (view.findViewById<View>(R.id.tvNonBinaryEmj) as EmojiTextView).text = "\uD83E\uDD84\uFE0F"

        val containerMale: View = view.findViewById(R.id.containerMale)
        val containerFemale: View = view.findViewById(R.id.containerFemale)
        val containerNonBinary: View = view.findViewById(R.id.containerNonBinary)
        val btnContinue: Button = view.findViewById(R.id.btnContinue)

        // All three containers share this listener. Tapping one clears the other two, so at most
        // one is selected at a time. Any tap also enables the continue button at full opacity.
        val clickListener = View.OnClickListener {
            when (it.id) {
                R.id.containerMale -> {
                    containerMale.isSelected = true
                    containerFemale.isSelected = false
                    containerNonBinary.isSelected = false
                }
                R.id.containerFemale -> {
                    containerMale.isSelected = false
                    containerFemale.isSelected = true
                    containerNonBinary.isSelected = false
                }
                R.id.containerNonBinary -> {
                    containerMale.isSelected = false
                    containerFemale.isSelected = false
                    containerNonBinary.isSelected = true
                }
            }
            btnContinue.isEnabled = true
            btnContinue.alpha = 1F
        }
        // Clears the selection and disables the button when sending fails
        val onErrorAction = Runnable{
            containerMale.isSelected = false
            containerFemale.isSelected = false
            containerNonBinary.isSelected = false
            btnContinue.isEnabled = false
            btnContinue.alpha = 0.5F
        }

        containerMale.setOnClickListener(clickListener)
        containerFemale.setOnClickListener(clickListener)
        containerNonBinary.setOnClickListener(clickListener)
        // Checks the containers in order: male, female, non-binary. If none is selected, no branch
        // matches and no request is sent.
        btnContinue.setOnClickListener {
            when {
                containerMale.isSelected -> {
                    sendGender(Gender.MALE, onErrorAction)
                }
                containerFemale.isSelected -> {
                    sendGender(Gender.FEMALE, onErrorAction)
                }
                containerNonBinary.isSelected -> {
                    sendGender(Gender.NON_BINARY, onErrorAction)
                }
            }
        }

        // A container hidden with gone takes no space and cannot be tapped, so only two choices
        // remain on screen.
        if (isChina) {
            containerNonBinary.gone()
        } else containerNonBinary.visible()
    }

    /**
     * Runs on every view teardown, including the one that follows the back navigation after a
     * send.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if(listener != null){
            listener?.isEdited()
        }
    }

    /**
     * Posts the gender's type under the key "gender". The click event is recorded right after the
     * request is queued, before any reply arrives. Retrofit calls onResponse for any HTTP reply,
     * whatever its status, and onFailure only when no reply is received. So the reset action runs
     * only on that failure path.
     */
    private fun sendGender(gender: Gender, action: Runnable) {
        mApiService.sendNewUserData(mapOf("gender" to gender.type)).enqueue(object : Callback<ResponseBody> {
            // The as? cast gives null when the host is not an AuthActivity or the fragment is
            // detached, and then nothing happens.
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                (activity as? AuthActivity)?.onBackPressed()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                action.run()
            }
        })
        mTrackService.trackEvent("click_missingGender_continue").enqueue(Interactor.mDefaultCallback)
    }

    companion object {
        /**
         * Passes the listener in directly instead of through a Bundle.
         */
        fun newInstance(listener: OnEditListener) = GenderPromptFragment().apply {
            this.listener = listener
        }
    }

    interface OnEditListener {
        fun isEdited()
    }
}
