/*
 * Watches activity lifecycle events to decide when the whole app enters and leaves the foreground,
 * and reports this through the callbacks given to subscribeOnEvents. Activities are kept in a list
 * matched by hashCode. Creating the first one, or resuming after a collapse, counts as entering.
 * Each pause starts a short collapse timer; unless a resume cancels it first, the timer marks the
 * app as not in the foreground and reports the exit with the paused activity. When the last
 * tracked activity stops, a long destroy timer starts, and it only logs if the app is still in the
 * background when it fires.
 */
package com.welvonor.app.presentation.ui.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.welvonor.app.common.AnalyticsLogger
import timber.log.Timber
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class AppStateManager : Application.ActivityLifecycleCallbacks {

    /**
     * Starts as IDLE. Only stopActivityCollapseTimer sets IN_FOREGROUND, and only when the state
     * is NOT_IN_FOREGROUND.
     */
    private var mAppState = AppForegroundState.IDLE
    private var mActivityCollapseTimer = Timer()
    private var mActivityCollapseTimerTask: StateableTimerTask? = null

    private var mActivityDestroyTimer = Timer()
    private var mActivityDestroyTimerTask: StateableTimerTask = object : StateableTimerTask() {}

    /**
     * One item per tracked activity, matched by hashCode. Items are removed on stop, so the list
     * holds activities from create or resume until stop.
     */
    private val mLifecycleItems = ArrayList<LifeCycleItem>()
    /**
     * Set in onActivityDestroyed when the activity is destroyed for a configuration change, so the
     * create that follows is not taken as a new app entry. It is cleared on every create.
     */
    private var mActivityRecreating = false
    /**
     * These are lateinit, so reading them before subscribeOnEvents throws. appEntered and
     * appExited catch and log that exception.
     */
    private lateinit var openAppCallback: () -> Unit
    private lateinit var closeAppCallback: (Activity) -> Unit

    // The app counts as left if no activity resumes within this delay after a pause
    private val MAX_ACTIVITY_COLLAPSE_TIME_MS = 2000L
    /**
     * 5 * 600 * 1000 = 3,000,000 ms, which is 50 minutes after the last activity stops.
     */
    private val MAX_ACTIVITY_DESTROY_TIME_MS = 5 * 600 * 1000L;

    fun subscribeOnEvents(appOpened: () -> Unit, appClosed: (Activity) -> Unit) {
        openAppCallback = appOpened
        closeAppCallback = appClosed
    }

    fun registerActivityCallback(app: Application): AppStateManager {
        app.registerActivityLifecycleCallbacks(this)
        return this
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Entry fires only for the first activity in an empty list, and not for one recreated
        // after a configuration change.
        if (mLifecycleItems.isEmpty() && !mActivityRecreating) appEntered()
        mActivityRecreating = false
        LifeCycleItem(activity).apply {
            lifecycleState = LifecycleState.CREATE
            mLifecycleItems.add(this)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        mLifecycleItems.find { it.id == activity.hashCode() }?.run { lifecycleState = LifecycleState.START }
    }

    override fun onActivityResumed(activity: Activity) {
        mLifecycleItems.find { it.id == activity.hashCode() }?.run {
            lifecycleState = LifecycleState.RESUME
        } ?: also {
            LifeCycleItem(activity).apply {
                lifecycleState = LifecycleState.RESUME
                mLifecycleItems.add(this)
            }
        }
        // A resume cancels any pending collapse and destroy timers and, after a collapse, reports
        // that the app has been entered again.
        if(mLifecycleItems.isNotEmpty()) stopActivityCollapseTimer()
    }

    override fun onActivityPaused(activity: Activity) {
        mLifecycleItems.find { it.id == activity.hashCode() }?.run { lifecycleState = LifecycleState.PAUSE }
        // Every pause arms the collapse timer. A resume of this or any other activity within 2000
        // ms cancels it, as happens when moving between activities.
        startActivityCollapseTimer(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        mLifecycleItems.find { it.id == activity.hashCode() }?.run {
            lifecycleState = LifecycleState.STOP
            mLifecycleItems.remove(this)
            // The destroy timer starts only once the last tracked activity has stopped.
            if(mLifecycleItems.isEmpty()) startActivityDestroyTimer()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        mActivityRecreating = activity.isChangingConfigurations
        mLifecycleItems.find { it.id == activity.hashCode() }?.run {
            lifecycleState = LifecycleState.DESTROY
        }
    }

    /**
     * This also cancels the destroy timer. A cancelled Timer cannot schedule again, which is why
     * both start methods create a new one.
     */
    private fun stopActivityCollapseTimer() {
        mActivityDestroyTimerTask.cancel()
        mActivityDestroyTimer.cancel()
        if(mAppState == AppForegroundState.NOT_IN_FOREGROUND) {
            mAppState = AppForegroundState.IN_FOREGROUND
            appEntered()
        }
        mActivityCollapseTimerTask?.cancel()
        mActivityCollapseTimerTask = null
        mActivityCollapseTimer.cancel()
    }

    private fun startActivityCollapseTimer(activity: Activity) {
        mActivityCollapseTimer = Timer()
        mActivityCollapseTimerTask = object : StateableTimerTask() {
            // Fires on the Timer's own thread and hands the work to the main thread.
            override fun run() {
                super.run()
                // Inside the posted block, the isRunning check skips the exit if cancel ran
                // between the timer firing and the block running on the main thread.
                Handler(Looper.getMainLooper()).post {
                    if (isRunning) {
                        mAppState = AppForegroundState.NOT_IN_FOREGROUND
                        appExited(activity)
                    }
                }
            }
        }
        mActivityCollapseTimer.schedule(mActivityCollapseTimerTask, MAX_ACTIVITY_COLLAPSE_TIME_MS)
    }

    private fun startActivityDestroyTimer() {
        mActivityDestroyTimer = Timer()
        mActivityDestroyTimerTask = object : StateableTimerTask() {
            // Runs on the Timer's own thread with no hand-off to the main thread.
            override fun run() {
                super.run()
                if(mAppState == AppForegroundState.NOT_IN_FOREGROUND) {
                    appDestroyed()
                }
            }
        }
        mActivityDestroyTimer.schedule(mActivityDestroyTimerTask, MAX_ACTIVITY_DESTROY_TIME_MS)
    }

    private fun appEntered() {
        Timber.i("APP ENTERED")
        try {
            openAppCallback()
            // Not reached if the callback throws. It does not call back into appEntered in a loop,
            // because stopActivityCollapseTimer sets IN_FOREGROUND before it calls appEntered.
            stopActivityCollapseTimer()
        } catch (e: UninitializedPropertyAccessException) {
            Timber.e(e)
            AnalyticsLogger.logException(e)
        }
    }

    private fun appExited(activity: Activity) {
        Timber.i("APP EXITED")
        try {
            closeAppCallback(activity)
            mActivityCollapseTimer.cancel()
        } catch (e: UninitializedPropertyAccessException) {
            Timber.e(e)
            AnalyticsLogger.logException(e)
        }
    }

    private fun appDestroyed() {
        Timber.i("APP DESTROYED")
    }

    class LifeCycleItem(activity: Activity) {
        val activity = activity
        /**
         * hashCode is taken once, at construction, and every lifecycle callback looks items up by
         * comparing against it.
         */
        val id = activity.hashCode()
        var simpleName = activity.javaClass.simpleName
        var lifecycleState = LifecycleState.IDLE
    }

    enum class AppForegroundState {
        IDLE, IN_FOREGROUND, NOT_IN_FOREGROUND
    }

    enum class LifecycleState {
        IDLE, CREATE, START, RESUME, PAUSE, DESTROY, STOP
    }

    abstract class StateableTimerTask: TimerTask() {

        /**
         * True from the moment run starts until cancel is called, and stays false if the task is
         * cancelled before it fires.
         */
        var isRunning = false
        override fun run() {
            isRunning = true
        }
        override fun cancel(): Boolean {
            isRunning = false
            return super.cancel()
        }
    }
}
