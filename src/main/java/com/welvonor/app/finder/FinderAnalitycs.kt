/*
 * Sends finder analytics events through TrackService and enqueues each call asynchronously with
 * Interactor's shared default callback. The generic track overloads build the event name as
 * "click_<screenName>_<action>". The other methods send fixed event names, except the full-screen
 * finder page view, which uses pageView as the event name.
 */
package com.welvonor.app.finder

import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.viper.Interactor

class FinderAnalitycs(val pageView: String, val screenName: String, val trackService: TrackService) {

    fun track(action: String) {
        track(action, null)
    }

    /**
     * Example: screenName "finder" and action "like" give "click_finder_like"; params may be null,
     * which is what the one-argument track passes.
     */
    fun track(action: String, params: String?) {
        trackService.trackEvent("click_${screenName}_${action}", params)
            .enqueue(Interactor.mDefaultCallback)
    }

    /**
     * Uses the same name scheme, but sends the sender id instead of a string parameter.
     */
    fun track(action: String, senderId: Long) {
        trackService.trackEvent("click_${screenName}_${action}", senderId)
            .enqueue(Interactor.mDefaultCallback)
    }

    fun trackFullScreenFinderPageView() {
        trackService.trackEvent(pageView)
            .enqueue(Interactor.mDefaultCallback)
    }

    fun trackVerifyPageView() {
        trackService.trackEvent("pageview_ProfileIsVerified")
            .enqueue(Interactor.mDefaultCallback)
    }

    fun trackVerifyClick() {
        trackService.trackEvent("click_ProfileIsVerified_VerifyYourself")
            .enqueue(Interactor.mDefaultCallback)
    }

    fun trackVerifyLater() {
        trackService.trackEvent("click_ProfileIsVerified_Later")
            .enqueue(Interactor.mDefaultCallback)
    }

    fun trackBlurredCardShow() {
        trackService.trackEvent("card_finder_blurredLike")
            .enqueue(Interactor.mDefaultCallback)
    }

    /**
     * Both disclose events share one name and differ only in the "click" or "swipe" parameter, so
     * reports can split them by that value.
     */
    fun trackBlurredCardDiscloseByButtonClick() {
        trackService.trackEvent("click_finder_blurredLike_disclose", "click")
            .enqueue(Interactor.mDefaultCallback)
    }

    fun trackBlurredCardDiscloseByLikeSwipe() {
        trackService.trackEvent("click_finder_blurredLike_disclose", "swipe")
            .enqueue(Interactor.mDefaultCallback)
    }

    fun trackBlurredCardSkip() {
        trackService.trackEvent("skip_finder_blurredLike")
            .enqueue(Interactor.mDefaultCallback)
    }

    fun trackSnapPopupPageView() {
        trackService.trackEvent("pageview_AddSnap")
            .enqueue(Interactor.mDefaultCallback)
    }

    fun trackSnapPopupAdd() {
        trackService.trackEvent("click_AddSnap_Add")
            .enqueue(Interactor.mDefaultCallback)
    }

    fun trackSnapPopupNotNow() {
        trackService.trackEvent("click_AddSnap_NotNow")
            .enqueue(Interactor.mDefaultCallback)
    }

    /**
     * Both the snap to open and the user id are sent with the event.
     */
    fun trackOpenSnap(snapToOpen: String, userId: Long) {
        trackService.trackEvent("click_OpenSnapchat", snapToOpen, userId)
            .enqueue(Interactor.mDefaultCallback)
    }

    fun trackHighEloCard(userId: Long) {
        trackService.trackEvent("show_highEloCard", userId)
            .enqueue(Interactor.mDefaultCallback)
    }

    fun trackOpenProfileViaSwipe(id: Long) {
        trackService.trackEvent("swipe_finder_open_profile")
            .enqueue(Interactor.mDefaultCallback)
    }

    fun trackOpenProfileByTap(id: Long) {
        trackService.trackEvent("tab_finder_open_profile")
            .enqueue(Interactor.mDefaultCallback)
    }

}
