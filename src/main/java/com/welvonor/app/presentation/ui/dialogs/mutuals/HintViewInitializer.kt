/*
 * When run, it types the input's hint out one character at a time and attaches the input's focus
 * and text listeners. The typing runnable is stored on the fragment, so each step can repost that
 * same instance.
 */
package com.welvonor.app.presentation.ui.dialogs.mutuals

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible

/**
 * Initializes animations for Hint view
 */
class HintViewInitializer(private val context: Context,
                          private val fragment: MutualFullScreenDialogFragment) : Runnable {
    override fun run() {
        val hintText = context.getString(R.string.or_write_something)
        var indexHint = 0
        val handler = Handler()
        fragment.characterAdder = object : Runnable {
            override fun run() {
                // Stops once the view is destroyed.
                if (fragment.view == null) return
                // The index is read before it is incremented. For a 5-character hint, the steps
                // show 0 to 5 characters. Then indexHint becomes 6, and reposting stops after six
                // steps, 50 ms apart.
                fragment.input.hint = hintText.subSequence(0, indexHint++)
                if (indexHint <= hintText.length) {
                    handler.postDelayed(fragment.characterAdder, 50L)
                }
            }
        }
        handler.postDelayed(fragment.characterAdder, 50L)
        fragment.input.setOnFocusChangeListener { _, hasFocus -> fragment.animateFocusChange(hasFocus) }
        fragment.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(sequence: Editable?) {}

            override fun beforeTextChanged(sequence: CharSequence?, index: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, index: Int, count: Int, after: Int) {
                // The send button is hidden only for empty text; a null sequence does not count as
                // empty and shows the button.
                if (sequence?.isEmpty() == true) fragment.btnSendText.gone() else fragment.btnSendText.visible()
            }
        })
    }
}
