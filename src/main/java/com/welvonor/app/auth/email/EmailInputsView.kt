/*
 * Builds the email sign-in form in code as a vertical stack: a label and single-line email field,
 * a spacer, a label and a password field with a visibility toggle, another spacer, and a
 * full-width forgot-password button. Init assigns emailInput, passInput and forgotPassView, so the
 * containing screen can read them once construction returns. Both fields report the back key
 * through clearFocusListener, and both feed textChanges.
 */
package com.welvonor.app.auth.email

import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.anko.getSelectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.textInputLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.lines
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.support.v4.space
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView

class EmailInputsView(context: Context) : _LinearLayout(context) {

    /**
     * Assigned in init to a FocusChangableEditText; lateinit because the Anko builder block
     * creates it, and textChanges reads it later.
     */
    lateinit var emailInput: EditText

    lateinit var passInput: FocusChangableEditText

    /**
     * The forgot-password button, exposed only as a View, so callers attach the click handling
     * themselves.
     */
    val forgotPassView: View

    /**
     * Receives the field that saw the back key, so the screen can clear that field's focus; when
     * null, the detectors call nothing.
     */
    var clearFocusListener : ((View)->Unit)? = null

    /**
     * The email text after each change of either field, so callers can check both fields on
     * every edit.
     */
    val textChanges: ReceiveChannel<String> by lazy {
        // The listeners are attached only on the first read of textChanges, so edits made before
        // that read are never sent. The unlimited buffer means offer does not drop values while
        // the channel is open, even when nobody is receiving yet.
        Channel<String>(Channel.UNLIMITED).also { channel ->
            emailInput.doAfterTextChanged { channel.offer(emailInput.text.toString()) }
            passInput.doAfterTextChanged { channel.offer(emailInput.text.toString()) }
        }
    }

    init {
        orientation = LinearLayout.VERTICAL

        textView {
            textAppearance = R.style.TextDisplay5Black
            text = string(R.string.login_email_hint_email)
            horizontalPadding = dip(4)
        }

        textInputLayout {
            isHintEnabled = false
            // The label is the separate textView above, so the layout's floating hint is off and
            // the hint shows only inside the empty field.
            emailInput = ankoView({ FocusChangableEditText(it) }, 0) {
                lines = 1
                hint = "example@gmail.com"

                // The email variation lets the keyboard show an email layout, and IME_ACTION_NEXT
                // offers to move on to the next field.
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

                imeOptions = EditorInfo.IME_ACTION_NEXT

                mKeyDetector = object : FocusChangableEditText.KeyDetector {
                    override fun onKeyDetected(keyCode: Int) {
                        // Capture back button
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // this@ankoView is the edit text being built, so the listener learns
                            // which of the two fields got the back key.
                            clearFocusListener?.invoke(this@ankoView)
                        }
                    }
                }
            }
        }

        space().lparams {
            height = dip(26)
        }

        textView {
            textAppearance = R.style.TextDisplay5Black
            text = string(R.string.login_email_hint_pass)
            horizontalPadding = dip(4)
        }

        textInputLayout {
            isHintEnabled = false
            // The toggle lets the user switch the password between masked and plain text.
            isPasswordVisibilityToggleEnabled = true

            passInput = ankoView({ FocusChangableEditText(it) }, 0) {
                lines = 1
                hint = string(R.string.login_email_hint_pass)

                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                // DONE on the last field; this class sets no editor action listener, so any
                // reaction to it is left to callers.
                imeOptions = EditorInfo.IME_ACTION_DONE

                mKeyDetector = object : FocusChangableEditText.KeyDetector {
                    override fun onKeyDetected(keyCode: Int) {
                        // Capture back button
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            clearFocusListener?.invoke(this@ankoView)
                        }
                    }
                }
            }
        }

        space().lparams {
            height = dip(16)
        }

        forgotPassView = button {
            text = string(R.string.sign_in_forgot_pass)
            textAppearance = R.style.TextDisplay5
            backgroundResource = this.getSelectableItemBackgroundResource()
            gravity = Gravity.CENTER_HORIZONTAL
            padding = dip(16)
            isAllCaps = false
            textColor = colorRes(R.color.warm_grey)
        }.lparams {
            width = matchParent
        }
    }
}
