/*
 * Gender step of the confirmation prompt: three tappable containers act as a single-choice group,
 * and Continue sends the chosen Gender to the Listener with a callback. The choice is held only in
 * each container's isSelected flag. A tap selects exactly one container and enables the button at
 * full opacity. Continue checks the flags in male, female, non-binary order and does nothing if
 * none is set. On failure the callback clears every selection and dims and disables the button, so
 * the user must choose again. Success changes nothing.
 */
package com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.confirm.SystemConfirm
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.base.BasePromptFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.base.PromptValidationCallback
import com.mad.emojikeyboard.keyboard.EmojiTextView

class PromptGenderFragment : BasePromptFragment() {

    override var systemConfirm: SystemConfirm = SystemConfirm(SystemConfirm.ConfirmType.TYPE_GENDER)

    /**
     * As in the email step, this field is not restored when the system recreates the fragment.
     * While it is null, Continue has no effect.
     */
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.view_page_sys_confirm_gender, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.findViewById<View>(R.id.tvMaleEmj) as EmojiTextView).text = "\uD83D\uDE4B\u200D\u2642\uFE0F"
        (view.findViewById<View>(R.id.tvFemaleEmj) as EmojiTextView).text = "\uD83D\uDE4B\u200D\u2640\uFE0F"
        (view.findViewById<View>(R.id.tvNonBinaryEmj) as EmojiTextView).text = "\uD83E\uDD84\uFE0F"

        val containerMale = view.findViewById<View>(R.id.containerMale)
        val containerFemale = view.findViewById<View>(R.id.containerFemale)
        val containerNonBinary = view.findViewById<View>(R.id.containerNonBinary)
        // The button's starting state comes from the layout. This code only enables it after a tap
        // and disables it after a failure.
        val button = view.findViewById<Button>(R.id.btnContinue)

        // One lambda serves all three containers and switches on the tapped view's id. For
        // example, tapping female after male sets female and clears male, so at most one flag is
        // ever true.
        val onGenderClick = { v: View ->
            when (v.id) {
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

            button.isEnabled = true
            button.alpha = 1f
        }

        // On failure every container is deselected and the button is disabled at half opacity,
        // which forces a new tap before Continue works again.
        val confirmCallback = object : PromptValidationCallback {
            override fun onFailed(errorResponse: ErrorResponse) {
                containerMale.isSelected = false
                containerFemale.isSelected = false
                containerNonBinary.isSelected = false
                button.isEnabled = false
                button.alpha = 0.5f
            }

            override fun <T> onSuccess(data: T?) {}
        }

        containerMale.setOnClickListener(onGenderClick)
        containerFemale.setOnClickListener(onGenderClick)
        containerNonBinary.setOnClickListener(onGenderClick)

        // The tap handler keeps the flags exclusive, so at most one branch can match. With nothing
        // selected, no listener call is made.
        button.setOnClickListener {
            when {
                containerMale.isSelected -> listener?.onGenderSelect(Gender.MALE, confirmCallback)
                containerFemale.isSelected -> listener?.onGenderSelect(Gender.FEMALE, confirmCallback)
                containerNonBinary.isSelected -> listener?.onGenderSelect(Gender.NON_BINARY, confirmCallback)
            }
        }
    }

    interface Listener {
        fun onGenderSelect(gender: Gender, callback: PromptValidationCallback)
    }

    companion object {
        val TAG: String = PromptGenderFragment::class.java.simpleName

        fun newInstance(listener: Listener? = null): PromptGenderFragment {
            val fragment = PromptGenderFragment()
            fragment.listener = listener
            return fragment
        }
    }
}
