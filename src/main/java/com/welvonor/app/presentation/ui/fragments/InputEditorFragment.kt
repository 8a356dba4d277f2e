/*
 * Shows a one-field editor screen whose title, hint, length limit and input kind come from the
 * argument bundle built by newInstance. A text watcher turns the Next button on or off: the email
 * kind needs a pattern match and shows an error otherwise, and any other kind needs non-empty
 * text. Next sends changed text to the OnEdited callback and closes the host activity. Back leaves
 * at once, or asks whether to save or discard when the text differs from currentText.
 */
package com.welvonor.app.presentation.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.presentation.ui.utils.ui.UiUtils

class InputEditorFragment : BaseFragment() {

    private var toolbarTitle: TextView? = null
    /**
     * Baseline text that save and onBackClick compare against; null means there was no starting
     * text.
     */
    private var currentText: String? = null
    /**
     * Stays 0 until onViewCreated reads the "length" argument, then sets both the LengthFilter and
     * the counter limit.
     */
    private var maxLength: Int = 0
    private var inputType: String? = null
    /**
     * Set only by newInstance and not stored in the bundle, so every call site checks it for null
     * first.
     */
    private var onEdited: OnEdited? = null
    private lateinit var mInput: TextInputEditText
    private lateinit var tILayout: TextInputLayout

    interface OnEdited {
        fun onEdit(newText: String)
        fun trackInputBack()
        fun trackInputContinue()
        fun trackInputPageView()
    }

    /**
     * The type strings are compared with the "inputType" argument; only EMAIL gets pattern checks,
     * and every other value is treated as plain text.
     */
    enum class InputEditorType(val type: String) {
        EMAIL("email"),
        TEXT("text");
    }

    companion object {
        /**
         * The callback is kept on the instance, while the display values go into the arguments.
         */
        fun newInstance(title: String, hint: String, length: Int, inputType: String, onEdited: OnEdited): InputEditorFragment {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("hint", hint)
            bundle.putInt("length", length)
            bundle.putString("inputType", inputType)
            val fragment = InputEditorFragment()
            fragment.arguments = bundle
            fragment.onEdited = onEdited
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_input_editor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarTitle = view.findViewById(R.id.title)
        mInput = view.findViewById(R.id.edit)
        tILayout = view.findViewById(R.id.tiEdit)
        val mBtnNext = view.findViewById<View>(R.id.btnNext)
        mBtnNext.setOnClickListener { save() }
        view.findViewById<View>(R.id.ic_menu).setOnClickListener { onBackClick() }
        if (arguments != null) {
            toolbarTitle!!.text = arguments?.getString("title")
            mInput.hint = arguments?.getString("hint")
            maxLength = arguments?.getInt("length") ?: 255
            inputType = arguments?.getString("inputType")
        }
        // Next starts disabled unless currentText holds non-empty text; after that, the watcher
        // decides its state on every edit.
        if (currentText != null) {
            if (currentText!!.isEmpty()) {
                mBtnNext.isEnabled = false
            }
        } else {
            mBtnNext.isEnabled = false
        }
        // LengthFilter cuts off typed or pasted text past maxLength; the counter gets the same
        // limit but stays hidden.
        mInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        tILayout.isCounterEnabled = false
        tILayout.counterMaxLength = maxLength
        mInput.requestFocus()
        mInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Each edit checks the whole field again, so the error and the button state always
                // match the current text.
                if (inputType == InputEditorType.EMAIL.type) {
                    if (!isValidEmail(mInput.text.toString())) {
                        tILayout.error = getString(R.string.login_email_bad_email)
                        tILayout.isErrorEnabled = true
                        mBtnNext.isEnabled = false
                    } else {
                        tILayout.error = null
                        tILayout.isErrorEnabled = false
                        mBtnNext.isEnabled = true
                    }
                } else {
                    // Whitespace counts as content here, so a single space enables Next.
                    mBtnNext.isEnabled = s.isNotEmpty()
                }
            }
        })
        // Forces the soft keyboard open so the focused field can take input at once.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInputFromWindow(mInput.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
        if (onEdited != null) {
            onEdited!!.trackInputPageView()
        }
    }

    private fun save() {
        // A null currentText never equals the entered string, so with no baseline the text always
        // reaches onEdit.
        if (currentText == null && mInput.text.toString().isNotEmpty() ||
                currentText != mInput.text.toString()) {
            if (onEdited != null) {
                onEdited!!.trackInputContinue()
            }
            onEdited?.onEdit(mInput.text.toString())
        }
        // The keyboard is closed and the host activity finished even when nothing was reported.
        UiUtils.closeKeyboard(activity)
        activity?.finish()
    }

    private fun onBackClick() {
        // Unlike save, a null baseline counts as changed only for non-empty text, so an untouched
        // empty field goes back without a dialog.
        if (currentText == null && mInput.text.toString().isNotEmpty() ||
                currentText != null && currentText != mInput.text.toString()) {
            showDialog()
        } else {
            if (onEdited != null) {
                onEdited!!.trackInputBack()
            }
            UiUtils.closeKeyboard(activity)
            activity?.onBackPressed()
        }
    }

    private fun showDialog() {
        UiUtils.closeKeyboard(activity)
        // Positive runs save, which reports and finishes; negative tracks the back action and goes
        // back without reporting.
        MaterialDialog.Builder(requireContext())
                .title(getString(R.string.save_changes))
                .content(getString(R.string.already_data_entered))
                .positiveText(getString(R.string.save))
                .negativeText(getString(R.string.discard))
                .onPositive { _, _ -> save() }
                .onNegative { dialog, _ ->
                    if (onEdited != null) {
                        onEdited!!.trackInputBack()
                    }
                    dialog.dismiss()
                    if (activity != null) {
                        activity!!.onBackPressed()
                    }
                }
                .show()
    }

    private fun isValidEmail(target: String): Boolean {
        // The trim predicate treats every char up to a space as blank, so "  " fails. The pattern
        // runs on the untrimmed string with matches(), which must cover the whole string.
        return target.trim { it <= ' ' }.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }
}
