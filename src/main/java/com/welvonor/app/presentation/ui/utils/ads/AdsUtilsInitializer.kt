/*
 * Declares ad and tooling setup plus activity lifecycle hooks; every method has a default, so an
 * implementation such as AdsUtilsInitializerImpl overrides only what it supports.
 */
package com.welvonor.app.presentation.ui.utils.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.welvonor.app.data.model.pojo.ads.Ads

interface AdsUtilsInitializer {

    /**
     * Returns null unless overridden, so callers must handle a missing controller.
     */
    fun initAdsLoadController(context: Context, adContainer: ViewGroup?, adResponse: Ads? = Ads()): AdsLoadController? = null

    fun initStetho(context: Context) {
    }

    fun initAudienceNetwork(context: Context) {
    }

    fun initMopubSdk(context: Context) {
    }

    /**
     * Stays false unless overridden, whatever the init calls did.
     */
    fun isMopubSdkInitialized(): Boolean = false

    /**
     * Falls back to the string "0" when not overridden.
     */
    fun getAdvertisingIdClient(context: Context): String = "0"

    // Mopub Activity hooks

    fun onMopubCreate(activity: Activity) {
    }

    fun onMopubStart(activity: Activity) {
    }

    fun onMopubRestart(activity: Activity) {
    }

    fun onMopubResume(activity: Activity) {
    }

    fun onMopubPause(activity: Activity) {
    }

    fun onMopubStop(activity: Activity) {
    }

    fun onMopubDestroy(activity: Activity) {
    }

    fun onMopubBackPressed(activity: Activity) {
    }
}
