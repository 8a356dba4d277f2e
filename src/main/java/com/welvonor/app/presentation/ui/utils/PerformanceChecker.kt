/*
 * Rates a device as high-performing from ActivityManager data. The basic test needs a device that
 * is not low-RAM, with at least four CPU cores and a per-app memory class of at least 124 MB. By
 * default it also requires 3300 MiB of total RAM. A throwable during the basic test is logged and
 * counts as not high-performing.
 */
package com.welvonor.app.presentation.ui.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.welvonor.app.common.AnalyticsLogger

class PerformanceChecker(context: Context) {

    private val activityManager: ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    @JvmOverloads
    fun isHighPerformingDevice(checkRamMemorySize: Boolean = true): Boolean = when {
        !checkRamMemorySize -> {
            isHighMemoryDeviceDefault()
        }
        else -> {
            isHighPerformingDeviceWithRam()
        }
    }

    private fun isHighMemoryDeviceDefault(): Boolean {
        return try {
            // Below KitKat the device is always rated not high-performing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                !activityManager.isLowRamDevice
                        && Runtime.getRuntime().availableProcessors() >= OPTIMUM_CORE
                        && activityManager.memoryClass >= OPTIMUM_MEMORY_MB
            } else {
                false
            }
        } catch (throwable: Throwable) {
            AnalyticsLogger.logException(throwable)
            false
        }
    }

    private fun isHighPerformingDeviceWithRam(): Boolean {
        return if (isHighMemoryDeviceDefault()) {
            getTotalMemory() >= OPTIMUM_RAM_MEMORY_GB
        } else {
            false
        }
    }

    private fun getTotalMemory(): Long {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Converts bytes to MiB. 4,294,967,296 bytes gives 4096, which passes the 3300 threshold,
        // while 3 GiB gives 3072 and fails.
        return (memoryInfo.totalMem / 1048576L)
    }

    companion object {

        /* Optimum number of CPU cores */
        private const val OPTIMUM_CORE = 4

        /* Optimum memory in MegaBytes */
        private const val OPTIMUM_MEMORY_MB = 124

        /* Optimum RAM memory in MegaBytes */
        private const val OPTIMUM_RAM_MEMORY_GB = 3300
    }

}
