/*
 * Wraps a failure from styling an emoji title so it can be logged as an exception.
 */
package com.welvonor.app.presentation.ui.utils

class EmojiSpanException(cause: Throwable) : Exception(cause)
