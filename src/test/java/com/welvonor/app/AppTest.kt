package com.welvonor.app

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.work.impl.WorkManagerImpl
import io.branch.referral.Branch
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each test runs in the app as the manifest starts it (AppDelegateImpl). Robolectric makes a new app for every
 * test in one process, so WorkManager's process-wide instance, which the app initializes itself, is dropped after
 * each test, as the end of a process would, and so is the process-wide LocalBroadcastManager with the receivers
 * of the screens a test leaves open (one of them failing on a later test's message stops the others getting it);
 * so are those screens' windows, which a late layout pass would otherwise run in the next test's app, and the Branch
 * SDK's process-wide instance with its request queue (its own shutDown).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @After
    fun dropWorkManager() {
        WorkManagerImpl.setDelegate(null)
        // initialize() otherwise takes up the first test's instance again, with that app's worker factory
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
    }

    @After
    fun closeWindows() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        Stage.values().flatMap { monitor.getActivitiesInStage(it) }.distinct().forEach { activity ->
            activity.window?.peekDecorView()?.takeIf { it.isAttachedToWindow }
                ?.let { activity.windowManager.removeViewImmediate(it) }
        }
    }
}
