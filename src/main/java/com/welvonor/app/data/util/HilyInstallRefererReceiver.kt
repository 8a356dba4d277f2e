package com.welvonor.app.data.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.android.AndroidInjection
import timber.log.Timber

/**
 * Receives the store's INSTALL_REFERRER broadcast. The referrer itself is sent to the server from
 * the splash screen through the install referrer client; this receiver only logs what came.
 */
class HilyInstallRefererReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            AndroidInjection.inject(this, context)
            Timber.d("Install referrer: ${intent?.getStringExtra("referrer")}")
        }
    }
}
