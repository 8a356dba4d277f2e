/*
 * Gathers device and environment readings: root and emulator checks, CPU, screen, battery,
 * storage, memory, connectivity and location state. Each getter queries the Context, a system
 * service, a system property or Build fields at the moment it is read. toTackingInfo is the entry
 * point: it takes a list of key strings, reads only the getters whose key is present, and stores
 * each result in a MarvelTracking. Nothing is cached, so each read queries again, and
 * isCanUseLocation reads two other getters. Any failure inside toTackingInfo is logged through
 * AnalyticsLogger and yields an empty MarvelTracking.
 */
package com.welvonor.app.presentation.ui.utils

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.StatFs
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import com.welvonor.app.common.AnalyticsLogger
import io.fabric.sdk.android.services.common.CommonUtils
import java.io.File
import java.math.BigInteger
import java.util.Locale
import java.util.regex.Pattern

class DeviceInfoHelper(private var context: Context) {
    /**
     * powerCapacity is a percentage or -1. The three plug flags all compare the same plugged
     * value, so at most one is true, and all are false when the device is on battery or no battery
     * intent was returned.
     */
    data class BatteryStatus(var powerCapacity: Int, var isCharging: Boolean, var isUsbCharge: Boolean, var isAcCharge: Boolean, var isWirelessCharge: Boolean)
    /**
     * Every field defaults to null, and toTackingInfo leaves it null for any key not requested.
     * Null therefore means "not requested" (or a failed collection), never false or zero.
     * deviceLandscape holds the text "vertical" or "horizontal" rather than the raw orientation
     * constant.
     */
    data class MarvelTracking(
        var isRoot: Boolean? = null,
        var cpuArch: String? = null,
        var cpuAbi: String? = null,
        var processorCoresNumber: Int? = null,
        var availableProcessorsJVM: Int? = null,
        var fontScale: Float? = null,
        var displayDensity: Float? = null,
        var batteryStatus: BatteryStatus? = null,
        var cameraPresence: Boolean? = null,
        var mobileCarrier: String? = null,
        var firstInstallTime: Long? = null,
        var totalDiskCapacity: Long? = null,
        var freeDiskSpace: Long? = null,
        var ramMemorySize: Long? = null,
        var airplaneMode: Boolean? = null,
        var powerSaveModeEnabled: Boolean? = null,
        var systemInterfaceStyle: String? = null,
        var isEmulator: Boolean? = null,
        var deviceLandscape: String? = null,
        var isHasGPSDevice: Boolean? = null,
        var isGPSEnabled: Boolean? = null,
        var isLocationPermissionGranted: Boolean? = null,
        var isCanUseLocation: Boolean? = null,
        var isTablet: Boolean? = null
    )

    val isRoot: Boolean
        get() {
            return CommonUtils.isRooted(context)
        }

    val cpuArchitecture: String
        get() {
            // Maps the architecture code reported by CommonUtils to its name
            return when (CommonUtils.getCpuArchitectureInt()) {
                9 -> "ARM64"
                5 -> "ARMV6"
                6 -> "ARMV7"
                8 -> "ARMV7S"
                2 -> "ARM_UNKNOWN"
                3 -> "PPC"
                4 -> "PPC64"
                0 -> "X86_32"
                1 -> "X86_64"
                7 -> "UNKNOWN"
                else -> "unknown"
            }
        }

    /**
     * Translates the JVM's os.arch property into Android ABI names, e.g. "aarch64" becomes
     * "arm64-v8a". An unmatched value is returned unchanged, a null property gives "unknown", and
     * any throwable while reading the property also gives "unknown".
     */
    val cpuABI: String
        get() {
            var str = "unknown"
            return try {
                val property = System.getProperty("os.arch")
                when {
                    property == "aarch64" -> "arm64-v8a"
                    property == "arm" -> "armeabi-v7a"
                    property == "x86_64" -> "x86_64"
                    property == "i686" -> "x86"
                    else -> property ?: str
                }
            } catch (ignored: Throwable) {
                str
            }
        }

    /**
     * Returns -1 if the runtime query throws. The count comes from the runtime rather than from
     * sysfs, so it need not equal processorCoreNumber.
     */
    val availableProcessorsJvm: Int
        get() {
            return try {
                Runtime.getRuntime().availableProcessors()
            } catch (ignored: Throwable) {
                -1
            }
        }

    /**
     * Counts the cpuN entries directly under /sys/devices/system/cpu, e.g. cpu0 to cpu7 gives 8.
     * Siblings such as cpufreq and cpuidle, and the directory itself named "cpu", fail the pattern
     * and are skipped. When nothing matches, the result is 0.
     */
    val processorCoreNumber: Int
        get() {
            val pattern = Pattern.compile("cpu[0-9]+")
            var i = 0
            for (cpu in File("/sys/devices/system/cpu/").walk().maxDepth(1)) {
                val charSequence: CharSequence = cpu.getName()
                if (pattern.matcher(charSequence).matches()) {
                    i++
                }
            }
            return i
        }

    val fontScale: Float
        get() {
            return context.resources.configuration.fontScale
        }

    val displayDensity: Float
        get() {
            // Multiplies the density scale by the 160 dpi baseline to get a dpi value, e.g. a
            // scale of 2.75 reports 440.0.
            return context.resources.displayMetrics.density * DisplayMetrics.DENSITY_DEFAULT
        }

    val batteryStatus: BatteryStatus
        get() {
            val filter = IntentFilter("android.intent.action.BATTERY_CHANGED")
            // Passing a null receiver returns the last sticky BATTERY_CHANGED intent without
            // registering anything. The intent may be null, in which case status is null and
            // charging reads false.
            val intentBattery: Intent? = context.registerReceiver(null as BroadcastReceiver?, filter)
            val status: Int? = intentBattery?.getIntExtra("status", -1)
            var bm: BatteryManager? = context.getSystemService("batterymanager") as? BatteryManager
            // Counts both charging and full as charging, so a full battery still plugged in reads
            // true.
            val charging = (status != null && status == BatteryManager.BATTERY_STATUS_CHARGING) || (status != null && status == BatteryManager.BATTERY_STATUS_FULL)
            // A missing intent or extra gives -1, which matches none of the plug constants, so ac,
            // usb and wl all stay false.
            val intExtra: Int = if (intentBattery != null) intentBattery.getIntExtra("plugged", -1) else -1
            val ac = intExtra == BatteryManager.BATTERY_PLUGGED_AC
            val usb = intExtra == BatteryManager.BATTERY_PLUGGED_USB
            val wl = intExtra == BatteryManager.BATTERY_PLUGGED_WIRELESS
            // The capacity is a percentage (0–100). It is -1 when BatteryManager is unavailable.
            val power = bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
            context.registerReceiver(null as BroadcastReceiver?, filter)
            // The constructor order is capacity, charging, usb, ac, wireless. This differs from
            // the order the locals are computed in, so keep it aligned when editing.
            return BatteryStatus(power, charging, usb, ac, wl)
        }

    val cameraPresence: Boolean
        get() {
            return context.packageManager.hasSystemFeature("android.hardware.camera")
        }

    val mobileCarrier: String
        get() {
            // Returns an empty string both when the telephony service is unavailable and when the
            // operator name is null.
            val tm = context.getSystemService("phone") as? TelephonyManager ?: return ""
            return tm.networkOperatorName ?: ""
        }

    val firstInstallTime: Long
        get() {
            return try {
                // Divides the millisecond timestamp by 1000 to report whole seconds. It returns -1
                // if the package lookup throws.
                context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime / 1000
            } catch (e: Exception) {
                -1
            }
        }

    val totalDiskCapacity: Long
        get() {
            var size = -1L
            try {
                val file= Environment.getExternalStorageDirectory()
                val root = file.absolutePath
                val stat = StatFs(root)
                // The block count and block size are multiplied as BigIntegers and only then
                // converted to Long. For example, 1,000,000 blocks of 4096 bytes is 4,096,000,000
                // bytes, which divides by 1,048,576 to 3906 MiB.
                val capacity = BigInteger.valueOf(stat.blockCountLong).multiply(
                    BigInteger.valueOf(stat.blockSizeLong)
                )
                // Integer division truncates to whole MiB. Any exception from the storage lookup
                // leaves size at -1.
                size = capacity.toLong() / (1024 * 1024)
            } catch (e: Exception) {
            }
            return size
        }

    val freeDiskSpace: Long
        get() {
            var size = -1L
            try {
                val file=Environment.getExternalStorageDirectory()
                val root = file.absolutePath
                val stat = StatFs(root)
                val availBlocks = BigInteger.valueOf(stat.availableBlocksLong)
                val blockSize = BigInteger.valueOf(stat.blockSizeLong)
                val free = availBlocks.multiply(blockSize)
                // Uses the blocks available to the app, not all free blocks, so this can be lower
                // than the raw free space. It is truncated to whole MiB, or -1 on any exception.
                size = free.toLong() / (1024 * 1024)
            } catch (e: Exception) {
            }
            return size
        }

    val ramMemorySize: Long
        get() {
            val outInfo = ActivityManager.MemoryInfo()
            // If the activity service is unavailable, getMemoryInfo is skipped and totalMem keeps
            // its default of 0, so the result is 0 rather than -1.
            val activityManager = context.getSystemService("activity") as? ActivityManager
            activityManager?.getMemoryInfo(outInfo)
            // Converts bytes to whole MiB, e.g. 8,000,000,000 bytes gives 7629.
            return outInfo.totalMem / (1024 * 1024)
        }

    val isAirplaneModeEnabled: Boolean
        get() {
            // A missing setting defaults to 0, which reads as airplane mode off.
            return Settings.Global.getInt(context.contentResolver, "airplane_mode_on", 0) != 0
        }

    val isPowerSaveModeEnabled: Boolean
        get() {
            val powerManager = context.getSystemService("power") as? PowerManager
            // Reports false when the power service is unavailable.
            return powerManager?.isPowerSaveMode ?: false
        }

    val systemInterfaceStyle: String
        get() {
            // Undefined falls through to "unknown".
            return when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_NO -> "light"
                Configuration.UI_MODE_NIGHT_YES -> "dark"
                else -> "unknown"
            }
        }

    val isEmulator: Boolean
        get() {
            // Branches are checked in order and the first match returns. Any single fingerprint,
            // model, manufacturer, hardware, product, board or bootloader substring listed here
            // marks the device as an emulator.
            return when {
                Build.FINGERPRINT.startsWith("generic") -> true
                Build.FINGERPRINT.startsWith("unknown") -> true
                Build.MODEL.contains("google_sdk") -> true
                Build.MODEL.toLowerCase(Locale.ROOT).contains("droid4x") -> true
                Build.MODEL.contains("Emulator") -> true
                Build.MODEL.contains("Android SDK built for x86") -> true
                Build.MANUFACTURER.contains("Genymotion") -> true
                Build.HARDWARE.contains("goldfish") -> true
                Build.HARDWARE.contains("ranchu") -> true
                Build.HARDWARE.contains("vbox86") -> true
                Build.PRODUCT.contains("sdk") -> true
                Build.PRODUCT.contains("google_sdk") -> true
                Build.PRODUCT.contains("sdk_google") -> true
                Build.PRODUCT.contains("sdk_x86") -> true
                Build.PRODUCT.contains("vbox86p") -> true
                Build.PRODUCT.contains("emulator") -> true
                Build.PRODUCT.contains("simulator") -> true
                Build.BOARD.toLowerCase(Locale.ROOT).contains("nox") -> true
                Build.BOOTLOADER.toLowerCase(Locale.ROOT).contains("nox") -> true
                Build.HARDWARE.toLowerCase(Locale.ROOT).contains("nox") -> true
                Build.PRODUCT.toLowerCase(Locale.ROOT).contains("nox") -> true
                // A brand starting with "generic" counts only when the device name also starts
                // with "generic". Otherwise this branch returns false without trying the else
                // branch.
                Build.BRAND.startsWith("generic") -> {
                    Build.DEVICE.startsWith("generic")
                }
                else -> false
            }
        }

    val deviceOrientation: Int
        get() {
            return context.resources.configuration.orientation
        }

    val isHasGPSDevice: Boolean
        get() {
            val lm = context.getSystemService("location") as? LocationManager
            // Reports false when the location service is unavailable. Only the presence of a "gps"
            // provider is checked, not whether it is enabled.
            return lm?.allProviders?.contains("gps") ?: false
        }

    val isGPSEnabled: Boolean
        get() {
            val lm = context.getSystemService("location") as? LocationManager
            // The elvis operators bind tighter than ||, so this is true when either the gps or the
            // network provider is enabled. A missing service counts as disabled.
            return lm?.isProviderEnabled("gps") ?: false || (lm?.isProviderEnabled("network") ?: false)
        }

    val isLocationPermissionGranted: Boolean
        get() {
            // Only fine location is checked, so coarse-only access reads false.
            return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
        }

    val isCanUseLocation: Boolean
        get() {
            // Because isGPSEnabled also accepts the network provider, this can be true with GPS
            // off, as long as network location is on and fine location permission is granted.
            return isGPSEnabled && isLocationPermissionGranted
        }

    val isTabletDevice: Boolean
        get() {
            // Only the large and xlarge size classes count as tablets.
            val xlarge = if ((context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) true else false
            val large = if ((context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) true else false
            return xlarge || large
        }

    /**
     * Each key must match exactly; several keys use snake_case (for example "density_display" and
     * "camera_presence") while others are camelCase. An unknown key is ignored, a duplicate key
     * has no extra effect, and an empty list returns an object with every field null. Each
     * requested getter runs once, in the order of the checks below, not in list order.
     */
    fun toTackingInfo(trackParams: ArrayList<String>): MarvelTracking {
        try {
            return MarvelTracking().apply {
                if (trackParams.contains("isRoot")) {
                    // The this@DeviceInfoHelper qualifier is needed wherever the MarvelTracking
                    // field shares the getter's name. Without it, the apply receiver's own null
                    // field would be assigned to itself.
                    isRoot = this@DeviceInfoHelper.isRoot
                }
                if (trackParams.contains("cpuArch")) {
                    cpuArch = cpuArchitecture
                }
                if (trackParams.contains("cpuAbi")) {
                    cpuAbi = cpuABI
                }
                if (trackParams.contains("processorCoresNumber")) {
                    processorCoresNumber = processorCoreNumber
                }
                if (trackParams.contains("availableProcessorsJVM")) {
                    availableProcessorsJVM = availableProcessorsJvm
                }
                if (trackParams.contains("fontScale")) {
                    fontScale = this@DeviceInfoHelper.fontScale
                }
                if (trackParams.contains("density_display")) {
                    displayDensity = this@DeviceInfoHelper.displayDensity
                }
                if (trackParams.contains("batteryStatus")) {
                    batteryStatus = this@DeviceInfoHelper.batteryStatus
                }
                if (trackParams.contains("camera_presence")) {
                    cameraPresence = this@DeviceInfoHelper.cameraPresence
                }
                if (trackParams.contains("mobile_carrier")) {
                    mobileCarrier = this@DeviceInfoHelper.mobileCarrier
                }
                if (trackParams.contains("first_install_time")) {
                    firstInstallTime = this@DeviceInfoHelper.firstInstallTime
                }
                if (trackParams.contains("total_disk_capacity")) {
                    totalDiskCapacity = this@DeviceInfoHelper.totalDiskCapacity
                }
                if (trackParams.contains("freeDiskSpace")) {
                    freeDiskSpace = this@DeviceInfoHelper.freeDiskSpace
                }
                if (trackParams.contains("ramMemorySize")) {
                    ramMemorySize = this@DeviceInfoHelper.ramMemorySize
                }
                if (trackParams.contains("airplane_mode")) {
                    airplaneMode = isAirplaneModeEnabled
                }
                if (trackParams.contains("powerSaveModeEnabled")) {
                    powerSaveModeEnabled = isPowerSaveModeEnabled
                }
                if (trackParams.contains("systemInterfaceStyle")) {
                    systemInterfaceStyle = this@DeviceInfoHelper.systemInterfaceStyle
                }
                if (trackParams.contains("isEmulator")) {
                    isEmulator = this@DeviceInfoHelper.isEmulator
                }
                if (trackParams.contains("device_landscape")) {
                    // Every orientation other than portrait, including undefined, is reported as
                    // "horizontal".
                    deviceLandscape = if (this@DeviceInfoHelper.deviceOrientation == Configuration.ORIENTATION_PORTRAIT) "vertical" else "horizontal"
                }
                if (trackParams.contains("isHasGPSDevice")) {
                    isHasGPSDevice = this@DeviceInfoHelper.isHasGPSDevice
                }
                if (trackParams.contains("isGPSEnabled")) {
                    isGPSEnabled = this@DeviceInfoHelper.isGPSEnabled
                }
                if (trackParams.contains("isLocationPermissionGranted")) {
                    isLocationPermissionGranted = this@DeviceInfoHelper.isLocationPermissionGranted
                }
                if (trackParams.contains("isCanUseLocation")) {
                    isCanUseLocation = this@DeviceInfoHelper.isCanUseLocation
                }
                if (trackParams.contains("isTablet")) {
                    isTablet = isTabletDevice
                }
            }
        } catch (ex: Throwable) {
            AnalyticsLogger.logException(DeviceInfoHelperException(ex))
            return MarvelTracking()
        }
    }

    companion object {
        private val TAG = DeviceInfoHelper::class.java.simpleName
    }

    /**
     * Wraps the original throwable as its cause, so logged failures carry this type while keeping
     * the underlying stack trace.
     */
    class DeviceInfoHelperException(cause: Throwable) : Exception(cause)
}
