/*
 * Sends log messages, exceptions, the user id and a foreground event to Crashlytics and Answers,
 * skipping those calls when Fabric has not been initialized, so they can be made before setup
 * without effect. The user id is also set as the Branch identity, and that call sits outside the
 * Fabric check.
 */
package com.welvonor.app.common

import android.app.Activity
import android.content.Context

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent

import io.branch.referral.Branch
import io.fabric.sdk.android.Fabric

import kotlin.jvm.JvmStatic

object AnalyticsLogger {

    @JvmStatic
    fun log(msg: String) {
        if (Fabric.isInitialized()) {
            Crashlytics.log(msg)
        }
    }

    @JvmStatic
    fun logException(e: Throwable?) {
        if (Fabric.isInitialized()) {
            Crashlytics.logException(e)
        }
    }

    @JvmStatic
    fun setUserIdentifier(context: Context, userId: String) {
        if (Fabric.isInitialized()) {
            Crashlytics.setUserIdentifier(userId)
        }
        Branch.getInstance(context).setIdentity(userId)

    }

    @JvmStatic
    fun logAppOnForeground(push: Boolean) {
        // The custom event records whether the foreground came from a push, as the string "true"
        // or "false".
        if (Fabric.isInitialized() && Answers.getInstance() != null) {
            Answers.getInstance().logCustom(CustomEvent("AppOnForeground").putCustomAttribute("PushNotification", push.toString()))
        }
    }

    @JvmStatic
    fun setCurrentScreen(activity: Activity, screenName: String) {
    }

}
