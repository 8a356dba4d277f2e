package com.welvonor.app.presentation.ui.utils

import timber.log.Timber

/**
 * Tagged debug logging through Timber, so nothing is written unless a tree is planted.
 */
object Logger {

    @JvmStatic
    fun logD(tag: String, message: String?) {
        Timber.tag(tag).d(message)
    }

    @JvmStatic
    fun logI(tag: String, message: String?) {
        Timber.tag(tag).i(message)
    }

    @JvmStatic
    fun logW(tag: String, message: String?) {
        Timber.tag(tag).w(message)
    }

    @JvmStatic
    fun logE(tag: String, message: String?) {
        Timber.tag(tag).e(message)
    }

    @JvmStatic
    fun logV(tag: String, message: String?) {
        Timber.tag(tag).v(message)
    }
}
