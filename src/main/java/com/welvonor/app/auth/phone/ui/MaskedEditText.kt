/*
 * Draws a numeric input with its own rounded background, which shows one of four states chosen in
 * onDraw in this order: success, error, focus, idle. setSucces and setError raise flags, and
 * moveToIdle clears both flags and the text. Focus changes arrive through the view acting as its
 * own focus listener. Each of these paths posts an invalidate so that onDraw repaints with the new
 * state, and the superclass then draws the text over that background.
 */
package com.welvonor.app.auth.phone.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.View.OnFocusChangeListener

import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText

class MaskedEditText(context: Context) : FocusChangableEditText(context), OnFocusChangeListener {

    private val idlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1e767680") }
    private val focusStorkePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#7d31ff")
        strokeWidth = dp(4).toFloat()
        style = Paint.Style.STROKE
    }

    private val errorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = dp(1).toFloat(); color = Color.parseColor("#0cff415c") }
    private val errorStrokePaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = dp(1).toFloat(); color = Color.parseColor("#ff415c") }

    private val successPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = dp(1).toFloat(); color = Color.parseColor("#0c04d95c") }
    private val successStrokePaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = dp(1).toFloat(); color = Color.parseColor("#04d95c") }

    private var isError: Boolean = false
    private var isSuccess: Boolean = false

    var maxLength: Int = 1

    /**
     * Built once, on the first focused draw, from the size at that moment; a later resize keeps
     * the old outline while the clipRect below follows the current size.
     */
    private val bgPath: Path by lazy {
        Path().apply {
            addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), dp(8).toFloat(), dp(8).toFloat(), Path.Direction.CCW)
        }
    }

    init {
        // Drops the stock EditText background so onDraw supplies it; registering itself as focus
        // listener is what triggers the focus repaint, so assigning another listener later would
        // stop that.
        background = null
        onFocusChangeListener = this

        gravity = Gravity.CENTER
        inputType = InputType.TYPE_CLASS_NUMBER
    }

    override fun onFocusChange(v: View?, haseFocus: Boolean) {
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {

        // Both flags can be true at once because neither setter clears the other; success is
        // checked first and wins.
        when {
            isSuccess -> {
                canvas.save()
                // The canvas given to onDraw is shifted by the text's horizontal scroll;
                // translating back by scrollX keeps the background fixed to the view's bounds
                // while long text scrolls.
                canvas.translate(scrollX.toFloat(), 0f)
                canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), dp(8).toFloat(), dp(8).toFloat(), successPaint)
                canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), dp(8).toFloat(), dp(8).toFloat(), successStrokePaint)
                canvas.restore()
            }
            isError -> {
                canvas.save()
                canvas.translate(scrollX.toFloat(), 0f)
                canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), dp(8).toFloat(), dp(8).toFloat(), errorPaint)
                canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), dp(8).toFloat(), dp(8).toFloat(), errorStrokePaint)
                canvas.restore()
            }
            hasFocus() -> {
                canvas.save()
                canvas.translate(scrollX.toFloat(), 0f)
                canvas.clipPath(bgPath)
                canvas.clipRect(0f, 0f, width.toFloat(), height.toFloat())
                canvas.drawColor(Color.parseColor("#1e767680"))
                // The 4dp stroke is centred on the bottom edge and the clipRect cuts off its lower
                // half, so only 2dp shows; at density 2 that is 4 of its 8 px.
                canvas.drawLine(0f, height.toFloat(), width.toFloat(), height.toFloat(), focusStorkePaint)
                canvas.restore()
            }
            else -> {
                canvas.save()
                canvas.translate(scrollX.toFloat(), 0f)
                canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), dp(8).toFloat(), dp(8).toFloat(), idlePaint)
                canvas.restore()
            }
        }

        // Called last so the text and cursor are painted over the state background.
        super.onDraw(canvas)
    }

    fun setSucces() {
        isSuccess = true
        postInvalidate()
    }

    fun setError() {
        isError = true
        postInvalidate()
    }

    fun moveToIdle() {
        isSuccess = false
        isError = false
        // Leaving a success or error state also empties the entered digits; a null text is
        // skipped.
        text?.clear()
        postInvalidate()
    }

    fun moveToIdleAndFocus() {
        moveToIdle()
        requestFocus()
        postInvalidate()
    }

    /**
     * Truncates rather than rounds: at density 2.75, dp(1) gives 2 px and dp(8) gives 22 px. The
     * paint initialisers call it after the View constructor has run, so context is already set.
     */
    fun dp(dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
