/*
 * Builds the e-mail confirmation form in code for the two verify fragments and keeps its state in
 * the widgets themselves. A fragment reads email, fills the field with setEmail and puts its own
 * click handler on sendButton. Within the form, only the text watcher set up in init changes the
 * error line and the button's enabled state. setText fires that watcher, so an address filled in
 * by setEmail is checked just like typed text.
 */
package com.welvonor.app.presentation.ui.fragments.confirm

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.ui.dpToPx

/**
 * The form of the verify-email screens, built in code: a title, the address to verify (editable)
 * with an error line under it, and a button that sends the letter. The button stays disabled while
 * the address is not a valid e-mail.
 */
internal class VerifyEmailForm(context: Context, subtitle: CharSequence?) {

    val root = LinearLayout(context)
    val emailInput = EditText(context)
    val errorText = TextView(context)
    val sendButton = Button(context)

    init {
        val padding = context.dpToPx(24f)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.setPadding(padding, padding, padding, padding)
        // A clickable root consumes taps on its empty area, so they do not fall through to views
        // beneath this screen.
        root.isClickable = true

        root.addView(TextView(context).apply {
            setText(R.string.email)
            textSize = 24f
            setTextColor(Color.BLACK)
        })
        if (subtitle != null) {
            root.addView(TextView(context).apply {
                text = subtitle
                textSize = 15f
            })
        }
        emailInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        root.addView(emailInput, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            topMargin = padding
        })
        errorText.setText(R.string.login_email_bad_email)
        errorText.setTextColor(Color.RED)
        // INVISIBLE rather than GONE keeps the line's space reserved, so the button does not shift
        // when the error appears.
        errorText.visibility = View.INVISIBLE
        root.addView(errorText)
        sendButton.setText(R.string.next)
        // The field starts empty, which isValidEmail rejects, so the button starts disabled to
        // match.
        sendButton.isEnabled = false
        root.addView(sendButton, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            topMargin = padding
            gravity = Gravity.CENTER_HORIZONTAL
        })
        emailInput.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                val valid = isValidEmail(email)
                // The error is shown only for text that is non-empty and invalid. For example,
                // "a@" shows it, while "" hides it even though the button stays disabled.
                errorText.visibility = if (valid || email.isEmpty()) View.INVISIBLE else View.VISIBLE
                sendButton.isEnabled = valid
            }
        })
    }

    val email: String
        get() = emailInput.text.toString().trim()

    fun setEmail(email: String) {
        emailInput.setText(email)
        // This moves the cursor to the end of the filled-in address.
        emailInput.setSelection(emailInput.text.length)
    }

    /**
     * The emptiness test returns false before the pattern is ever run.
     */
    private fun isValidEmail(target: String) = target.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(target).matches()
}
