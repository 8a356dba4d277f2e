package com.welvonor.app.presentation.ui.views.widgets

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.MotionEvent
import android.widget.TextView

/**
 * A LinkMovementMethod that hands each tapped link to an [OnLinkClickListener] first. When the
 * listener returns false, or there is none, the link opens as usual.
 */
class BetterLinkMovementMethod private constructor() : LinkMovementMethod() {

    interface OnLinkClickListener {
        /**
         * @return true when the click was handled and the link should not open.
         */
        fun onClick(textView: TextView, url: String): Boolean
    }

    private var onLinkClickListener: OnLinkClickListener? = null

    fun setOnLinkClickListener(listener: OnLinkClickListener): BetterLinkMovementMethod {
        onLinkClickListener = listener
        return this
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(widget, buffer, event)
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout ?: return super.onTouchEvent(widget, buffer, event)
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val span = buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
            ?: return super.onTouchEvent(widget, buffer, event)
        if (span is URLSpan) {
            val handled = onLinkClickListener?.onClick(widget, span.url) ?: false
            if (!handled) openUrl(widget, span.url)
        } else {
            span.onClick(widget)
        }
        return true
    }

    private fun openUrl(widget: TextView, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (intent.resolveActivity(widget.context.packageManager) != null) {
            widget.context.startActivity(intent)
        }
    }

    companion object {
        /**
         * Finds the links of [linkifyMask] (Linkify.ALL, …) in each text view and makes them
         * clickable through a new BetterLinkMovementMethod.
         */
        @JvmStatic
        fun linkify(linkifyMask: Int, vararg textViews: TextView): BetterLinkMovementMethod {
            val method = BetterLinkMovementMethod()
            textViews.forEach {
                Linkify.addLinks(it, linkifyMask)
                it.movementMethod = method
            }
            return method
        }

        /**
         * Makes the links a text view already holds (from HTML) clickable through a new
         * BetterLinkMovementMethod.
         */
        @JvmStatic
        fun linkifyHtml(vararg textViews: TextView): BetterLinkMovementMethod {
            val method = BetterLinkMovementMethod()
            textViews.forEach { it.movementMethod = method }
            return method
        }
    }
}
