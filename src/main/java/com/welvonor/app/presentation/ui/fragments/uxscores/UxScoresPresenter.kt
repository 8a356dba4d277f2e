/*
 * Runs a multi-screen UX survey from a parcelled response. It keeps the response and the index of
 * the current screen. initUxScoresScreens shows screen 0. Each sendValue posts the answer and a
 * tracking event, then advances through showNextScreen. Moving past the last screen clears the
 * router's fragment stack. checkToCloseScreen records a close event for the current screen and
 * then tells the caller to pop.
 */
package com.welvonor.app.presentation.ui.fragments.uxscores

import android.os.Bundle

import com.welvonor.app.data.model.pojo.uxscores.UxScoresResponse
import com.welvonor.app.data.model.pojo.uxscores.UxScoresScreenTypes
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor

import javax.inject.Inject

class UxScoresPresenter @Inject constructor(
        val trackService: TrackService,
        val apiService: ApiService) : BasePresenter<UxScoresFragmentView, Router>() {

    private var uxScoreResponse: UxScoresResponse? = null
    /**
     * This index only moves forward, and only showNextScreen changes it.
     */
    private var currentPosition = 0

    fun initUxScoresScreens(bundle: Bundle?) {
        // A null bundle leaves any response that was read earlier in place.
        bundle?.let { uxScoreResponse = it.getParcelable("response") }
        uxScoreResponse?.configuration?.screens?.firstOrNull()?.let { screen ->
            if (isViewAttached) {
                // A missing testId is sent as 0 here and in every call below.
                mvpView?.showScreen(uxScoreResponse?.configuration?.testId ?: 0, screen)
            }
        }
    }

    fun showNextScreen() {
        val configuration = uxScoreResponse?.configuration ?: return
        val screens = configuration.screens

        if (screens != null) {
            if (screens.isNotEmpty() && screens.lastIndex >= 0) {
                // With three screens, lastIndex is 2. Calls move the index from 0 to 1 and then to
                // 2. The next call takes the else branch and closes the stack.
                if (currentPosition >= 0 && currentPosition < screens.lastIndex) {
                    // The index advances even when the entry is null, so a null screen is skipped
                    // without being shown.
                    currentPosition++
                    screens[currentPosition]?.let { screen ->
                        if (isViewAttached) {
                            mvpView?.showScreen(configuration.testId ?: 0, screen)
                        }
                    }
                } else {
                    if (isRouterAttached) {
                        router?.clearStackFragment()
                    }
                }
            }
        } else {
            // When the screen list is null, the stack is cleared only if both the view and the
            // router are attached.
            if (isViewAttached && isRouterAttached) {
                router?.clearStackFragment()
            }
        }
    }

    /**
     * A value whose runtime type does not match its screen type is neither posted nor tracked, but
     * the survey still advances at the end.
     */
    fun sendValue(screenType: String, testId: Int, value: Any?) {
        if (screenType == UxScoresScreenTypes.CES.type) {
            if (value != null && value is UxScoresResponse.UxScoresScreenItems) {
                // A CES answer is posted as the id of the selected item.
                sendUxScoresResult(testId, screenType, value.id.toString())
                trackService.trackEventAndCtx("click_ux_${screenType}_submit", "ces_score:" + value.id, "ux_id:" + testId).enqueue(Interactor.mDefaultCallback)
            }
        } else if (screenType == UxScoresScreenTypes.CSAT.type) {
            if (value != null && value is Float) {
                sendUxScoresResult(testId, screenType, value.toString())
                trackService.trackEventAndCtx("click_ux_${screenType}_submit", "csat_score:" + value, "ux_id:" + testId).enqueue(Interactor.mDefaultCallback)
            }
        } else if (screenType == UxScoresScreenTypes.NPS.type) {
            if (value != null && value is Int) {
                sendUxScoresResult(testId, screenType, value.toString())
                trackService.trackEventAndCtx("click_ux_${screenType}_submit", "nps_score:" + value, "ux_id:" + testId).enqueue(Interactor.mDefaultCallback)
            }
        } else if (screenType == UxScoresScreenTypes.WHAT.type) {
            if (value != null && value is String) {
                sendUxScoresResult(testId, screenType, value)
                // For WHAT and WHY answers, the tracking context is the free text itself, not a
                // key:value pair.
                trackService.trackEventAndCtx("click_ux_${screenType}_submit", value.toString(), "ux_id:" + testId).enqueue(Interactor.mDefaultCallback)
            }
        } else if (screenType == UxScoresScreenTypes.WHY.type) {
            if (value != null && value is String) {
                sendUxScoresResult(testId, screenType, value)
                trackService.trackEventAndCtx("click_ux_${screenType}_submit", value.toString(), "ux_id:" + testId).enqueue(Interactor.mDefaultCallback)
            }
        }
        // This runs after every submission, whatever the branch above did.
        showNextScreen()
    }

    private fun sendUxScoresResult(typeId: Int, type: String, result: String) {
        apiService.sendUxScoreResult(typeId, type, result).enqueue(Interactor.mDefaultCallback)
    }

    fun trackOpenScreen(screenType: String, typeId: Int) {
        trackService.trackEventAndCtx("pageview_ux_$screenType", "ux_id:" + typeId).enqueue(Interactor.mDefaultCallback)
    }

    fun trackCloseScreen(testId: Int, screenType: String) {
        trackService.trackEventAndCtx("click_ux_${screenType}_close", "ux_id:" + testId).enqueue(Interactor.mDefaultCallback)
    }

    /**
     * The callback is called with true in both branches. A missing configuration or screen list
     * returns early without calling it.
     */
    fun checkToCloseScreen(onPopBackStack: (Boolean) -> Unit) {
        val configuration = uxScoreResponse?.configuration ?: return
        val screens = configuration.screens ?: return
        // The close event is tracked only when the index points at an existing screen.
        if (currentPosition >= 0
                && screens.isNotEmpty()
                && screens.lastIndex >= 0
                && currentPosition <= screens.lastIndex) {
            screens[currentPosition]?.let {
                trackCloseScreen(configuration.testId ?: 0, it.type ?: "")
            }
            onPopBackStack(true)
        } else {
            onPopBackStack(true)
        }
    }

}
