/*
 * Shows one in-app popup at a time inside a host ViewGroup and later removes it. showPopUp parses
 * the JSON, converts it into an InApp variant and stores the display time, then hands off to a
 * builder for that variant. Each builder creates the view, reports the show and calls show(),
 * which slides the view down and starts the auto-close timer. Closing slides the view back up,
 * then popUpCloseListener cancels the timer, detaches the view and notifies eventsListener. The
 * current view, container, timer job and showTime are shared by all of these paths, and
 * setContainer must run first, because every builder does nothing while container is null.
 */
package com.welvonor.app.presentation.ui.utils.inapp

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

import com.google.gson.JsonParseException
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.util.toJson
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.widgets.ClickableCardView

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class NewInAppNotification {
    private var showTime: Long = DEFAULT_SHOW_TIME
    var eventsListener: OnInAppEventsListener? = null
    private var ankoPopUpView: View? = null
    private var container: ViewGroup? = null
    /**
     * Runs on the main dispatcher because the close timer touches views; SupervisorJob keeps one
     * failed timer from cancelling the scope.
     */
    private var inAppScope = CoroutineScope(
        Dispatchers.Main + SupervisorJob() + CoroutineName("NewInAppNotification")
    )
    private var closeJob: Job? = null

    /**
     * Final step of every close path: it cancels any pending timer so it cannot fire on the next
     * popup, and it detaches and forgets the view. Every call inside this class passes false; the
     * view builders get the same lambda.
     */
    private val popUpCloseListener: (Boolean) -> Unit = {
        closeJob?.cancel()
        container?.removeView(ankoPopUpView)
        ankoPopUpView = null
        eventsListener?.onInAppClosed(it)
    }

    /**
     * Passed to the view builders; true starts a new close timer, and false cancels whatever
     * closeJob currently holds.
     */
    private val popUpTouchObserver: (Boolean) -> Unit = { isTouching ->
        if (isTouching) {
            closeJob = inAppScope.launch {
                closeCoroutine()
            }
        } else {
            closeJob?.cancel()
        }
    }

    /**
     * Reports the deeplink before closing, so the listener still sees the popup as it was when
     * clicked.
     */
    private val popUpClickListener: (InApp) -> Unit = { inApp ->
        eventsListener?.onDeeplinkClicked(inApp)
        closePopUp()
    }

    /**
     * delay takes milliseconds, so showTime must already be scaled; DEFAULT_SHOW_TIME is used as
     * is, without the ×1000 from showPopUp.
     */
    suspend fun closeCoroutine() {
        delay(showTime)
        closePopUp()
    }

    private fun closePopUp() {
        // A null view matches neither branch, so closing with nothing shown does nothing.
        when (ankoPopUpView) {
            is ClickableCardView -> {
                (ankoPopUpView as ClickableCardView).close()
                // Only this branch restores the default time; the animated branch keeps the last
                // value.
                showTime = DEFAULT_SHOW_TIME
            }
            is View -> {
                // Slides from the current position up by the view's own height, which puts it just
                // above its top edge.
                val topAnimator = ankoPopUpView?.let {
                    ObjectAnimator.ofFloat(
                        it,
                        View.TRANSLATION_Y,
                        -it.measuredHeight.toFloat(),
                    )
                }
                topAnimator?.duration = 400
                topAnimator?.addListener(object : AbstractImplAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The view is detached only after the slide ends, so the animation stays
                        // visible.
                        popUpCloseListener.invoke(false)
                    }
                })
                topAnimator?.start()
            }
        }
    }

    fun setContainer(cont: ViewGroup) {
        // Clears any popup in the old container before switching; the listener hears
        // onInAppClosed(false) even if nothing was shown.
        popUpCloseListener.invoke(false)
        container = cont
    }

    fun showPopUp(stringJson: String) {
        var jsonType: String? = null
        try {
            // Any of the three caught exceptions aborts the whole show; jsonType is still null in
            // the log if the failure happens before conversion succeeds.
            val jsonObject = JSONObject(stringJson)
            val type = jsonObject.getString("type")
            val convertedInApp = InAppJsonConverter.getConvertedResponse(type, stringJson)
            // The type is reported only once the response has been converted
            jsonType = type
            // The JSON value is read in seconds and compared with the sentinel before scaling. For
            // example, 7 becomes 7000 ms, and SHOW_TIME_INFINITE means the popup never closes by
            // itself.
            showTime =
                if (InAppJsonConverter.getShowTime(jsonObject) != SHOW_TIME_INFINITE) InAppJsonConverter.getShowTime(
                    jsonObject
                ) * 1000 else SHOW_TIME_INFINITE
            // Each branch returns without showing anything when container is null.
            when (convertedInApp) {
                is InApp.ActivityInApp -> addActivityPopUp(convertedInApp)
                is InApp.SystemFeedBackInApp -> addSystemFeedBackPopUp(convertedInApp)
                is InApp.SystemInApp -> addSystemPopUp(convertedInApp)
                is InApp.FeaatureInApp -> addFeaturePopUp(convertedInApp)
                is InApp.UniversalInApp -> {
                    // A universal in-app without the "n" key is silently dropped: nothing is shown
                    // and no show is tracked.
                    if (jsonObject.has("n")) {
                        addUniversalInAppPopUp(convertedInApp)
                    }
                }
            }
        } catch (e: IllegalArgumentException) {

            Timber.e(e)
            AnalyticsLogger.logException(
                Throwable(
                    "Cause with type [$jsonType]",
                    e
                )
            )
        } catch (e: JsonParseException) {
            Timber.e(e)
            AnalyticsLogger.logException(
                Throwable(
                    "Cause with type [$jsonType]",
                    e
                )
            )
        } catch (e: JSONException) {
            Timber.e(e)
            AnalyticsLogger.logException(
                Throwable(
                    "Cause with type [$jsonType]",
                    e
                )
            )
        }
    }

    private fun addFeaturePopUp(
        feaatureInApp: InApp.FeaatureInApp,
    ) {
        container?.let {
            // The extra lambda gets the count TextView and animates it from startCount to
            // endCount.
            ankoPopUpView = it.createFeatureInAppView(feaatureInApp, popUpCloseListener, popUpTouchObserver) { tvFeatureCount ->
                val valueAnimator = ValueAnimator.ofInt(feaatureInApp.startCount, feaatureInApp.endCount)
                // Waits 400 ms before counting and then counts for 300 ms. Any value of 100 or
                // more shows "99+", so an endCount of 120 finishes as "99+".
                valueAnimator.startDelay = 400
                valueAnimator.duration = 300
                valueAnimator.addUpdateListener { the ->
                    val animateValue = the.animatedValue as Int
                    tvFeatureCount.text = if (animateValue >= 100) "99+" else animateValue.toString()
                }
                valueAnimator.start()
            }
            val dataMap = mapOf("type" to "feature")
            eventsListener?.trackShow(dataMap.toJson())
            show()
        }
    }

    private fun addSystemPopUp(systemInApp: InApp.SystemInApp) {
        container?.let {
            // Unlike the other builders, this one first cancels the timer and detaches the
            // previous view, so a new system popup replaces an open one.
            closeJob?.cancel()
            it.removeView(ankoPopUpView)
            ankoPopUpView = it.createSystemInAppView(systemInApp, popUpCloseListener, popUpTouchObserver)
            ankoPopUpView?.onClick {
                popUpClickListener.invoke(systemInApp)
            }
            val dataMap = mapOf("type" to systemInApp.type, "title" to systemInApp.title, "text" to systemInApp.subtitle)
            eventsListener?.trackShow(dataMap.toJson())
            show()
        }
    }

    private fun addSystemFeedBackPopUp(systemFeedBackInApp: InApp.SystemFeedBackInApp) {
        container?.let {
            ankoPopUpView = it.createSystemFeedbackInAppView(systemFeedBackInApp, popUpCloseListener, popUpTouchObserver)
            ankoPopUpView?.onClick {
                popUpClickListener.invoke(systemFeedBackInApp)
            }
            val dataMap = mapOf("type" to systemFeedBackInApp.type, "title" to systemFeedBackInApp.title, "text" to systemFeedBackInApp.subtitle)
            eventsListener?.trackShow(dataMap.toJson())
            show()
        }
    }

    private fun addActivityPopUp(activityInApp: InApp.ActivityInApp) {
        container?.let {
            ankoPopUpView = it.createActivityInAppView(activityInApp, popUpCloseListener, popUpTouchObserver)
            ankoPopUpView?.onClick {
                popUpClickListener.invoke(activityInApp)
            }
            val dataMap = mapOf("type" to activityInApp.type, "title" to activityInApp.name, "text" to activityInApp.message)
            eventsListener?.trackShow(dataMap.toJson())
            show()
        }
    }

    private fun addUniversalInAppPopUp(universalInApp: InApp.UniversalInApp) {
        container?.let {
            ankoPopUpView = it.createUniversalInAppView(universalInApp, popUpCloseListener, popUpTouchObserver)
            ankoPopUpView?.onClick {
                popUpClickListener.invoke(universalInApp)
            }
            val dataMap = mapOf("type" to universalInApp.type)
            eventsListener?.trackShow(dataMap.toJson())
            show()
        }
    }

    /**
     * Is reached only after a builder has set ankoPopUpView; eventsListener is told the popup is
     * shown before its slide-in starts.
     */
    private fun show() {
        eventsListener?.onInAppShown()
        ankoPopUpView?.let { view ->
            view.visibility = View.INVISIBLE
            // Posted so that the view has been laid out and measuredHeight is real; before layout
            // it would be 0 and no slide would happen.
            view.post {
                val topAnimator = ObjectAnimator.ofFloat(
                    view,
                    View.TRANSLATION_Y,
                    -view.measuredHeight.toFloat(),
                    dpToPx(view.context, 0f).toFloat()
                )
                topAnimator.addListener(object : AbstractImplAnimatorListener() {
                    override fun onAnimationStart(animation: Animator) {
                        view.visibility = View.VISIBLE
                    }
                })
                topAnimator.addListener(object : AbstractImplAnimatorListener() {
                    // The auto-close countdown starts only after the slide-in ends, so the popup
                    // is fully visible for the whole showTime.
                    override fun onAnimationEnd(animation: Animator) {
                        showTime.let {
                            if (it != SHOW_TIME_INFINITE) {
                                closeJob = inAppScope.launch {
                                    closeCoroutine()
                                }
                            }
                        }
                    }
                })
                topAnimator.start()
            }
        }
    }

    companion object {
        const val DEFAULT_SHOW_TIME = 5L
        /**
         * Negative sentinel compared before scaling, so it never becomes -20000 and never reaches
         * delay.
         */
        const val SHOW_TIME_INFINITE = -20L
    }

    /**
     * Callbacks the host supplies; this class calls onInAppShown, onInAppClosed, onDeeplinkClicked
     * and trackShow, and receives trackShow data as a JSON string made from a map.
     */
    interface OnInAppEventsListener {
        fun onInAppShown()
        fun onInAppClosed(isManual: Boolean)
        fun onDeeplinkClicked(value: InApp)

        fun trackEvent(event: String, data: String)
        fun trackShow(data: String)

        fun doesVibroEnabled(): Boolean
    }
}
