/*
 * Holds emoji constants and builds a two-line title, with a large emoji above text in the
 * TextDisplay3 appearance. If setting the spans throws, it falls back to one appearance span over
 * the whole text.
 */
package com.welvonor.app.presentation.ui.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.TextAppearanceSpan
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import org.jetbrains.anko.sp

const val ATTENTION_EMOJI = "\u2757"
const val WARNING_EMOJI = "\u26A0\uFE0F"
const val THUMBSDOWN_EMOJI = "\uD83D\uDC4E"
const val SNAP_EMOJI = "\uD83D\uDC7B"
const val UNMATCH_EMOJI = "\uD83D\uDC94"
const val THUMBSUP_EMOJI = "\uD83D\uDC4D"
const val DELETE_EMOJI = "\uD83D\uDDD1\uFE0F"

fun createTitleWithEmojiOnTop(ctx: Context, emoji: CharSequence, title: String): Spannable {
    // 80 sp is converted to pixels for this context, so the emoji is much larger than the title.
    val emojiSpan = AbsoluteSizeSpan(ctx.sp(80))
    val textSpan =
        TextAppearanceSpan(ctx, R.style.TextDisplay3)

    // The trailing newline puts the title on its own line, and the emoji span covers the newline
    // too.
    val emojiPart = "$emoji\n"
    // Applying the spans may fail; on failure the error is logged
    // and a text with a single appearance span is returned instead
    return try {
        val result = SpannableStringBuilder(emojiPart + title)
        result.setSpan(
            emojiSpan,
            0,
            emojiPart.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This span starts right after the newline and ends at the end of the text.
        result.setSpan(
            textSpan,
            emojiPart.length,
            emojiPart.length + title.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        result
    } catch (e: Throwable) {
        AnalyticsLogger.logException(EmojiSpanException(e))
        // Return simple text form without font type adjustments
        val text = emojiPart + title
        // In this form the emoji gets the title appearance instead of the 80 sp size.
        val result = SpannableString(text)
        result.setSpan(
            textSpan,
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        result
    }
}
