/*
 * Classifies a throwable as a connection failure and shows a dialog telling the user there is no
 * connection. isConnectionException gives a yes or no for any throwable. showNoConnection builds
 * the dialog on the FragmentManager it is called on and shows it under a fixed tag.
 */
@file:JvmName("NoConnectionExceptionKt")

package com.welvonor.app.common

import androidx.fragment.app.FragmentManager

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * A null throwable gives false. A ConnectException counts because it subclasses SocketException,
 * while SocketTimeoutException needs its own check because it is not a SocketException.
 */
fun Throwable?.isConnectionException(): Boolean {
    return this
            .let {
                this != null && (this is NoConnectionException ||
                        this is SocketException ||
                        this is SocketTimeoutException ||
                        this is TimeoutException ||
                        this is UnknownHostException)
            }
}

fun FragmentManager.showNoConnection() {
    CornerDialogFragment.Builder()
            .setEmojiPopup("❗")
            .setPopupTitleTextId(R.string.no_connection)
            .setPopupContentTextId(R.string.no_connection_text)
            .setActiveButtonText(R.string.no_connection_btn_retry)
            .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                    // The retry button only dismisses the dialog, and no request is repeated here.
                    cornetDialog?.dismiss()
                }
            })
            .build()
            .show(this, "NoConnectionDialog")
}
