/*
 * Asks for a post code in a confirm prompt step and hands it to the host through Listener with a
 * PromptValidationCallback. A click disables the accept button, fades it out over 300 ms, and then
 * swaps it for a progress bar while the host checks the code. The animator and both views are
 * shared by the click handler and the callback. On success only the keyboard is closed. On failure
 * the error is shown and the button comes back.
 */
package com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.confirm.SystemConfirm
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.base.BasePromptFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.base.PromptValidationCallback
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class PromptPostCodeFragment : BasePromptFragment() {
    /**
     * Fixed to the post code confirm type.
     */
    override var systemConfirm: SystemConfirm = SystemConfirm(SystemConfirm.ConfirmType.TYPE_POST_CODE)
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.view_page_sys_confirm_post_code, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Getting UI
        val accept = view.findViewById<View>(R.id.accept)
        val progressBar = view.findViewById<View>(R.id.progressBar)
        val editText = view.findViewById<EditText>(R.id.editText)

        accept.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Read once at click time and sent as typed. Nothing here checks for empty or
                // trims the input.
                val code = editText.text.toString()
                editText.error = null
                // Disabling at once stops further taps from sending the code again while the fade
                // and the check run.
                accept.isEnabled = false
                val animator = ObjectAnimator.ofFloat<View>(accept, View.ALPHA, 1f, 0f)
                animator.setDuration(300)
                animator.addListener(object : AbstractImplAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        accept.visibility = View.INVISIBLE
                        // Alpha is reset to 1 so that if a failure shows the button again, it is
                        // fully opaque rather than faded.
                        accept.alpha = 1f
                        progressBar.visibility = View.VISIBLE
                    }
                })
                animator.start()
                // The code is sent while the fade starts, not after it ends. The callback can
                // therefore run before onAnimationEnd, so a failure ends the fade first.
                listener?.onPostCodeEntered(code, object : PromptValidationCallback {
                    // The button stays hidden and the progress bar stays shown, so this step is
                    // left in its busy state.
                    override fun <T> onSuccess(data: T?) {
                        mContext.closeKeyBoard(activity?.currentFocus)
                    }

                    override fun onFailed(errorResponse: ErrorResponse) {
                        val error = errorResponse.error
                        // A failure without an error body clears any old message instead of
                        // showing one.
                        if (error == null) {
                            editText.error = null
                        } else {
                            editText.error = error.message
                        }
                        // Cancelling a running animator also fires onAnimationEnd, which hides the
                        // button and shows the bar. It must come before the next three lines, or
                        // they would be undone. Once the fade has already ended, cancel does
                        // nothing.
                        animator.cancel()
                        progressBar.visibility = View.GONE
                        accept.visibility = View.VISIBLE
                        accept.isEnabled = true
                    }
                })
            }
        })
    }

    interface Listener {
        fun onPostCodeEntered(code: String, validationCallback: PromptValidationCallback)
    }

    companion object {
        val TAG: String = PromptPostCodeFragment::class.java.simpleName

        /**
         * The listener is assigned straight onto the new instance and is not put in arguments.
         */
        fun newInstance(listener: Listener? = null): PromptPostCodeFragment {
            val fragment = PromptPostCodeFragment()
            fragment.listener = listener
            return fragment
        }
    }
}
