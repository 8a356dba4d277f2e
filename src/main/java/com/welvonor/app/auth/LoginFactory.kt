/*
 * Starts the auth screen, forwarding any extras from the calling activity's intent.
 */
package com.welvonor.app.auth

import android.app.Activity
import android.content.Intent
import com.welvonor.app.auth.presentation.AuthActivity

object LoginFactory {

    fun openLogin(activity: Activity) {
        // With the intent cleared, openIntentLogin copies no extras, so the auth screen starts
        // without them.
        activity.intent = null
        openIntentLogin(activity)
    }

    @JvmStatic
    fun openIntentLogin(activity: Activity) {
        val myIntent = Intent(activity, AuthActivity::class.java)
        if (activity.intent != null && activity.intent.extras != null)
            myIntent.putExtras(activity.intent.extras!!)

        activity.startActivity(myIntent)
    }

}
