/*
 * Collects a name as one step of a confirm prompt and hands it to the host through Listener
 * together with a PromptValidationCallback. Typing any text enables the OK button. Clicking OK
 * rejects blank input locally. Otherwise it clears the error and passes the text to the listener.
 * If the listener reports failure through the callback, the message appears on the TextInputLayout
 * until the next accepted click clears it.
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

class PromptNameFragment : BasePromptFragment() {
    /**
     * Fixed to the name confirm type, so the base prompt sees this step as the name step.
     */
    override var systemConfirm: SystemConfirm = SystemConfirm(SystemConfirm.ConfirmType.TYPE_NAME)
    /**
     * Set only by newInstance or directly. While null, OK still validates but the name goes
     * nowhere.
     */
    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.view_page_sys_confirm_name, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnOk = view.findViewById<View>(R.id.btnOk)
        val nameTI = view.findViewById<TextInputLayout>(R.id.tiEditText)
        val nameEdit = view.findViewById<EditText>(R.id.editText)

        // Success does nothing here. Failure shows the server message, which may be null, on the
        // input layout, and the error stays until a later non-blank click clears it.
        val validationCallback = object : PromptValidationCallback {
            override fun <T> onSuccess(data: T?) { }

            override fun onFailed(errorResponse: ErrorResponse) {
                nameTI.error = errorResponse.error?.message
                nameTI.isErrorEnabled = true
            }
        }

        nameEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // This only ever enables the button and never disables it. Once any character is
            // typed, OK stays enabled even if the field is emptied, and the click handler is what
            // rejects blank input.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    btnOk.isEnabled = true
                }
            }
        })

        btnOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val value = nameEdit.text.toString()
                // The trim drops every char at or below space, so "  \t" counts as empty. " Ann "
                // passes and is sent untrimmed at the listener call.
                if (value.trim { it <= ' ' }.isEmpty()) {
                    nameTI.error = "Field can not be empty"
                    nameTI.isErrorEnabled = true
                } else {
                    nameTI.error = null
                    nameTI.isErrorEnabled = false

                    // Sends the raw field text, spaces included, not the trimmed value.
                    listener?.onNameEntered(nameEdit.text.toString(), validationCallback)
                }
            }
        })
    }

    interface Listener {
        fun onNameEntered(name: String?, validationCallback: PromptValidationCallback)
    }

    companion object {
        val TAG: String = PromptNameFragment::class.java.simpleName

        fun newInstance(listener: Listener? = null): PromptNameFragment {
            val fragment = PromptNameFragment()
            fragment.listener = listener
            return fragment
        }
    }
}
