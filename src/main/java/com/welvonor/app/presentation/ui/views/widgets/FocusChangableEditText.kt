/*
 * Extends an AppCompat edit text so that Back and Enter, caught before the input method, clear
 * focus and are consumed, while volume keys and key-downs are only reported to an optional
 * detector. Editor actions go to an optional listener if one is set; otherwise Done clears focus.
 * The inline helpers wrap lambdas into the two interfaces.
 */
package com.welvonor.app.presentation.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

open class FocusChangableEditText @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = android.R.attr.editTextStyle) : AppCompatEditText(context, attr, defStyle) {

    var mKeyDetector: KeyDetector? = null
    var imeActionLister: OnImeActionListener? = null

    /**
     * Focus is cleared before the detector is notified, so the callback already sees the view
     * unfocused.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ENTER -> {
                clearFocus()
                if (mKeyDetector != null && mKeyDetector != null) {
                    mKeyDetector!!.onKeyDetected(keyCode)
                }
                return true
            }
            KeyEvent.KEYCODE_VOLUME_MUTE, KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP -> {
                if (mKeyDetector != null && mKeyDetector != null) {
                    mKeyDetector?.onKeyDetected(keyCode)
                }
                // Returning false lets volume keys continue to normal handling, so the detector
                // only observes them.
                return false
            }
            else -> return super.onKeyPreIme(keyCode, event)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        mKeyDetector?.onKeyDetected(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Once a listener is set, it gets every action code, Done included, and focus is left as it
     * is.
     */
    override fun onEditorAction(actionCode: Int) {
        if (imeActionLister == null) {
            if (actionCode == EditorInfo.IME_ACTION_DONE)
                clearFocus()
            else super.onEditorAction(actionCode)
        } else {
            imeActionLister?.onAction(actionCode)
        }
    }

    /**
     * Opts this field out of autofill.
     */
    override fun getAutofillType(): Int = View.AUTOFILL_TYPE_NONE



    interface KeyDetector {
        fun onKeyDetected(keyCode: Int)
    }

    interface OnImeActionListener {
        fun onAction(actionCode: Int)
    }

    companion object {
        val TAG: String = FocusChangableEditText::class.java.simpleName
    }
}

inline fun FocusChangableEditText.onKeyDetector(crossinline block: (keyCode: Int) -> Unit) {
    mKeyDetector = object : FocusChangableEditText.KeyDetector {

        override fun onKeyDetected(keyCode: Int) {
            block(keyCode)
        }
    }
}

inline fun FocusChangableEditText.onImeAction(crossinline block: (actionCode: Int) -> Unit) {
    imeActionLister = object : FocusChangableEditText.OnImeActionListener {
        override fun onAction(actionCode: Int) {
            block(actionCode)
        }

    }
}

/**
 * Clears focus, then sends a synthetic Back key-down through onKeyDown so that any detector is
 * told of it.
 */
fun FocusChangableEditText.eraseFocus() {
    clearFocus()
    onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
}
