/*
 * Email step of the confirmation prompt: it inflates the mail layout, lets the user type an
 * address, and on OK hands the text to the Listener together with a validation callback. The OK
 * button is enabled once the field holds text. A whitespace-only entry shows a local error without
 * calling the listener. If the listener reports failure through the callback, the ErrorResponse's
 * message appears on the TextInputLayout. Success changes nothing here. The listener is normally
 * set through newInstance.
 */
package com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.confirm.SystemConfirm
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.base.BasePromptFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.base.PromptValidationCallback

class PromptEmailFragment : BasePromptFragment() {

    override var systemConfirm: SystemConfirm = SystemConfirm(SystemConfirm.ConfirmType.TYPE_MAIL)


    /**
     * A plain nullable field, so a fragment recreated by the system through its no-argument
     * constructor has no listener. With it null, OK still clears the error but sends nothing.
     */
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.view_page_sys_confirm_mail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnOk: View = view.findViewById(R.id.btnOk)
        val mailTI: TextInputLayout = view.findViewById(R.id.tiEditText)
        val mailEdit: EditText = view.findViewById(R.id.editText)

        // Handed to the listener with each submission. On failure it turns the field error on with
        // the response's message, which may be null.
        val callback = object : PromptValidationCallback {
            override fun onFailed(errorResponse: ErrorResponse) {
                mailTI.isErrorEnabled = true
                mailTI.error = errorResponse.error?.message
            }

            override fun <T> onSuccess(data: T?) {}
        }

        mailEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This only ever enables the button and never disables it, so the click handler's
                // blank check is what catches a field that was later cleared.
                if (!TextUtils.isEmpty(s))
                    btnOk.isEnabled = true
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })

        btnOk.setOnClickListener {
            // trim { it <= ' ' } strips spaces and control characters, so "   " counts as empty.
            // Note that the text passed to the listener is the untrimmed original.
            if (mailEdit.text.toString().trim { it <= ' ' }.isEmpty()) {
                mailTI.error = "Field can not be empty"
                mailTI.isErrorEnabled = true
            } else {
                //remove text error
                mailTI.error = null
                mailTI.isErrorEnabled = false
                //pass entered mail to listener
                listener?.onEmailEntered(mailEdit.text.toString(), callback)
            }
        }
    }

    interface Listener {
        fun onEmailEntered(email: String, callback: PromptValidationCallback)
    }

    companion object {
        val TAG: String = PromptEmailFragment::class.java.simpleName

        fun newInstance(listener: Listener? = null): PromptEmailFragment {
            val fragment = PromptEmailFragment()
            fragment.listener = listener
            return fragment
        }
    }
}
