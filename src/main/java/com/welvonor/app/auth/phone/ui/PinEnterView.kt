/*
 * Builds a horizontal row of pin fields, one per pin, and moves focus between them as characters
 * are typed, pasted or deleted. Each field's text watcher advances focus through moveToNext when
 * the field is full and spills extra characters into later fields, while its key detector either
 * clears the field or steps back through moveToPrev on delete. The three listener properties are
 * read only when an event fires, so the host can assign them after construction. getValue,
 * showError, showSuccess, moveToIdle and clear all walk the children in order and act only on
 * MaskedEditText ones.
 */
package com.welvonor.app.auth.phone.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout

import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText

import org.jetbrains.anko._LinearLayout

import timber.log.Timber

class PinEnterView(numberOfPins: Int = 6, context: Context) : _LinearLayout(context) {

    var onTextStartEntering: (() -> Unit)? = null
    var closeKeyboardListener: ((View) -> Unit)? = null
    var openKeyboardListener: ((View) -> Unit)? = null

    init {
        (0 until numberOfPins).forEach {
            val text = MaskedEditText(context)
            text.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    Timber.e("afterTextChanged")
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    Timber.e("beforeTextChanged")
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The field's current text is also kept as its view tag on every change.
                    text.setTag(s.toString())
                    // With a max length of 1, pasting "123" into the first field keeps "1" and
                    // hands "23" to the next field, whose watcher keeps "2" and passes "3" on.
                    if (s.length == text.maxLength) {
                        onTextStartEntering?.invoke()
                        moveToNext(text, "")
                    } else if (s.length > text.maxLength) {
                        // Keep the first character here and push the rest to the following fields
                        val ss = s.subSequence(0, 1).toString()
                        val sq = s.subSequence(1, s.length).toString()
                        // setText re-enters this watcher with the single kept character, so a full
                        // field also fires the branch above before the remainder is handed on.
                        text.setText(ss)
                        moveToNext(text, sq)
                    }
                }

            })
            (text as FocusChangableEditText).mKeyDetector = object : FocusChangableEditText.KeyDetector {
                override fun onKeyDetected(keyCode: Int) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DEL -> {
                            // Delete on an empty field only moves focus back; the previous field
                            // keeps its text until delete is pressed there.
                            if (text.text?.isEmpty() == true) {
                                moveToPrev()
                            } else {
                                text.text?.clear()
                            }
                        }
                        KeyEvent.KEYCODE_BACK -> {
                            closeKeyboardListener?.invoke(text)
                        }
                        else -> {
                        }
                    }
                }
            }

            // Every field is 48dp square with equal weight; inner edges get 8dp each, so
            // neighbours sit 16dp apart and the outer edges have no margin. With a single pin, the
            // index-0 case matches first, so only a right margin is set.
            val lp = LinearLayout.LayoutParams(text.dp(48), text.dp(48)).apply {
                when (it) {
                    0 -> rightMargin = text.dp(8)
                    numberOfPins - 1 -> leftMargin = text.dp(8)
                    else -> {
                        rightMargin = text.dp(8)
                        leftMargin = text.dp(8)
                    }
                }
                weight = 1F
            }
            text.layoutParams = lp
            addView(text)
        }
    }

    internal fun moveToPrev() {
        // Does nothing unless one of the fields holds focus.
        if (focusedChild != null) {
            val idx = indexOfChild(focusedChild) - 1
            if (idx >= 0) {
                (getChildAt(idx) as MaskedEditText).apply {
                    setSelection(this.length())
                    requestFocus()
                }
            } else {
                // Deleting back past the first field resets every field and refocuses the first.
                moveToIdle()
            }
        }
    }

    fun moveToNext(view: View, sq: String) {
        val idx = indexOfChild(view) + 1
        // This branch is reached either from the last field or when the fields after the source
        // are all filled.
        if (idx >= childCount) {
            // Past the last pin: dispatch a back key to the last field
            getChildAt(childCount - 1).onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        } else {
            (getChildAt(idx) as MaskedEditText).apply {
                if (sq.isEmpty()) {
                    requestFocus()
                    setSelection(this.length())
                } else {
                    if (this.text == null || this.text?.isEmpty() == true) {
                        requestFocus()
                        this.setText(sq)
                        setSelection(this.length())
                    } else {
                        // An occupied field is skipped: the remaining text moves on to the field
                        // after it, recursing until an empty field or the end is found.
                        requestFocus()
                        moveToNext(this, sq)
                    }
                }
            }
        }
    }

    fun showError() {
        (0 until childCount).forEach { pos ->
            (getChildAt(pos) as? MaskedEditText)?.setError()
        }
    }

    fun showSuccess() {
        (0 until childCount).forEach { pos ->
            (getChildAt(pos) as? MaskedEditText)?.setSucces()
        }
    }

    fun moveToIdle() {
        (0 until childCount).forEach { pos ->
            (getChildAt(pos) as? MaskedEditText)?.moveToIdle()
        }
        getChildAt(0).requestFocus()
    }

    /**
     * Empty fields add nothing, so the result can be shorter than the number of pins.
     */
    fun getValue() = StringBuilder().apply {
        (0 until childCount).forEach { pos ->
            if (getChildAt(pos) is MaskedEditText) {
                (getChildAt(pos) as MaskedEditText).also { editText -> append(editText.text) }
            }
        }
    }.toString()

    fun clear() {
        (0 until childCount).forEach { pos ->
            (getChildAt(pos) as? MaskedEditText)?.text?.clear()
        }
    }

    fun startEditing() {
        getChildAt(0).requestFocus()
        openKeyboardListener?.invoke(getChildAt(0))
    }

    /**
     * Converts dp to pixels, truncated toward zero; 48dp at density 2.75 gives 132px.
     */
    fun dp(dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()
}
