/*
 * Rewarded video event callbacks; each defaults to an empty body, so implementers override only
 * the events they handle.
 */
package com.welvonor.app.presentation.ui.utils.ads

interface AdsLoadControllerRewardedListener {

    fun onRewardedVideoLoadSuccess(adUnitId: String) {}

    fun onRewardedVideoLoadFailure(adUnitId: String, errorCode: String) {}

    fun onRewardedVideoPlaybackError(adUnitId: String, errorCode: String) {}

    fun onRewardedVideoStarted(adUnitId: String) {}

    fun onRewardedVideoClicked(adUnitId: String) {}

    /**
     * Completion reports a set of ad unit ids, while every other callback takes a single id.
     */
    fun onRewardedVideoCompleted(adUnitIds: Set<String>) {}

    fun onRewardedVideoClosed(adUnitId: String) {}

}
