/*
 * Builds an intent to add a Snapchat user, using the app's URI scheme when it can be handled and
 * the website otherwise.
 */
package com.welvonor.app.common

import android.content.Context
import android.content.Intent
import android.net.Uri

object OuterIntentFactory {

    fun snapchatAddUser(context: Context, snapId: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse("snapchat://add/$snapId"))
                .run {
                    if (resolveActivity(context.packageManager) == null) {
                        // if null than snapchat not installed => open web snapchat
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://www.snapchat.com/add/$snapId"))
                    } else {
                        this
                    }
                }
    }
}
