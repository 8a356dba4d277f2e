package com.welvonor.app

import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each test runs in the app as the manifest starts it (AppDelegateImpl). Robolectric makes a new app for every
 * test in one process, so WorkManager's process-wide instance, which the app initializes itself, is dropped after
 * each test, as the end of a process would.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @After
    fun dropWorkManager() {
        WorkManagerImpl.setDelegate(null)
        // initialize() otherwise takes up the first test's instance again, with that app's worker factory
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
