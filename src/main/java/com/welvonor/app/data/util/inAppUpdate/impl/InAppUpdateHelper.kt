/*
 * Checks for app updates through the Huawei update client and turns the SDK's callback results
 * into calls on an InAppUpdateListener. checkForUpdates creates the client and registers this
 * object as the callback. onUpdateInfo then reads the status, failure, button and upgrade-info
 * extras from the result intent and passes the outcome to the listener. Two flags carry state
 * between callbacks. A tap on update-immediately is remembered until the next onResume reports
 * success, and once an update dialog has been shown, later results without upgrade info no longer
 * report the update as unavailable. The nested enums map the SDK's integer codes to readable text.
 */
package com.welvonor.app.data.util.inAppUpdate.impl

import android.app.Activity
import android.content.Intent
import com.welvonor.app.data.util.inAppUpdate.InAppUpdateHelper as BaseInAppUpdateHelper
import com.welvonor.app.data.util.inAppUpdate.InAppUpdateListener
import com.huawei.hms.jos.AppUpdateClient
import com.huawei.hms.jos.JosApps
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import timber.log.Timber

class InAppUpdateHelper(
    private val activity: Activity,
    private val updateResultListener: InAppUpdateListener
): BaseInAppUpdateHelper, CheckUpdateCallBack {

    companion object {
        /**
         * Holds the simple name of the base InAppUpdateHelper interface, not of this class,
         * because the import alias refers to the base type.
         */
        private val TAG = BaseInAppUpdateHelper::class.java.simpleName
    }

    /**
     * Created anew on each checkForUpdates call, replacing any earlier client; onUpdateInfo reuses
     * it to show the update dialog.
     */
    private var huaweiClient: AppUpdateClient? = null

    /**
     * Set when the result intent reports the update-immediately button; onResume consumes it and
     * reports success once.
     */
    private var isButtonClickUpdate = false

    /**
     * Set after the update dialog is shown and never cleared here, so later results without
     * upgrade info no longer trigger onUpdateUnavailable for this instance.
     */
    private var isUpdateStart = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Forwards to the base interface's implementation; this helper adds no request-code
        // handling of its own.
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun checkForUpdates() {
        // Passing this as the callback routes the check result into onUpdateInfo and into the
        // store and install error methods below.
        huaweiClient = JosApps.getAppUpdateClient(activity)
        huaweiClient?.checkAppUpdate(activity, this)
    }

    override fun onUpdateInfo(intent: Intent?) {
        if (intent != null) {
            // Missing extras fall back to defaults: status -1, failcause -1 (rendered as No error
            // code), button state -1 and compulsory-cancel false.
            val status = intent.getIntExtra("status", StatusUpdateCode.DEFAULT_VALUE.code)
            Timber.d("Status code huawei update: $status")
            val rtnCode = intent.getIntExtra("failcause", -1)
            Timber.d("Error code huawei update: $rtnCode")
            val rtnMessage = intent.getStringExtra("failreason")
            Timber.d("Error information huawei update: $rtnMessage")
            val isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false)
            Timber.d("IsExit huawei update: $isExit")
            val buttonState = intent.getIntExtra("buttonstatus", -1)
            Timber.d("Buttons status huawei update: $buttonState")

            // Button state is checked before status. A 101 value returns early without reading the
            // status or upgrade info, and success is only reported later from onResume. A 100
            // value or the -1 default falls through to the status handling.
            if (buttonState == ButtonsStatusCode.UPDATE_IMMEDIATELY.code) {
                updateResultListener.onUpdateClickImmediately()
                isButtonClickUpdate = true
                return
            }

            // Failure statuses 1, 2, 5, 6 and 8 report onUpdateFailed with the text from
            // getStatusErrorInfo. For example, status 2 with failcause 1 and no failreason gives
            // Status code: 2.Network connection is incorrect, Error code: No network is available,
            // Reason: null.
            when (status) {
                StatusUpdateCode.PARAMER_ERROR.code -> {
                    StatusUpdateCode.PARAMER_ERROR.getStatusErrorInfo(rtnCode, rtnMessage).also { errorInfo ->
                        Timber.d(errorInfo)
                        updateResultListener.onUpdateFailed(HuaweiInAppUpdateException(errorInfo))
                    }
                    return
                }
                StatusUpdateCode.CONNECT_ERROR.code -> {
                    StatusUpdateCode.CONNECT_ERROR.getStatusErrorInfo(rtnCode, rtnMessage).also { errorInfo ->
                        Timber.d(errorInfo)
                        updateResultListener.onUpdateFailed(HuaweiInAppUpdateException(errorInfo))
                    }
                    return
                }
                // The no-update status formats its error text only for the log and reports
                // unavailable with -1.
                StatusUpdateCode.NO_UPGRADE_INFO.code -> {
                    StatusUpdateCode.NO_UPGRADE_INFO.getStatusErrorInfo(rtnCode, rtnMessage).also { errorInfo ->
                        Timber.d(errorInfo)
                        updateResultListener.onUpdateUnavailable(-1)
                    }
                    return
                }
                // Cancel goes to onUpdateCanceled rather than onUpdateFailed.
                StatusUpdateCode.CANCEL.code -> {
                    StatusUpdateCode.CANCEL.getStatusErrorInfo(rtnCode, rtnMessage).also { errorInfo ->
                        Timber.d(errorInfo)
                        updateResultListener.onUpdateCanceled()
                    }
                    return
                }
                StatusUpdateCode.INSTALL_FAILED.code -> {
                    StatusUpdateCode.INSTALL_FAILED.getStatusErrorInfo(rtnCode, rtnMessage).also { errorInfo ->
                        Timber.d(errorInfo)
                        updateResultListener.onUpdateFailed(HuaweiInAppUpdateException(errorInfo))
                    }
                    return
                }
                StatusUpdateCode.CHECK_FAILED.code -> {
                    StatusUpdateCode.CHECK_FAILED.getStatusErrorInfo(rtnCode, rtnMessage).also { errorInfo ->
                        Timber.d(errorInfo)
                        updateResultListener.onUpdateFailed(HuaweiInAppUpdateException(errorInfo))
                    }
                    return
                }
                StatusUpdateCode.MARKET_FORBID.code -> {
                    StatusUpdateCode.MARKET_FORBID.getStatusErrorInfo(rtnCode, rtnMessage).also { errorInfo ->
                        Timber.d(errorInfo)
                        updateResultListener.onUpdateFailed(HuaweiInAppUpdateException(errorInfo))
                    }
                    return
                }
                // Status 9 only sends a track message and returns before the upgrade-info check.
                StatusUpdateCode.IN_MARKET_UPDATING.code -> {
                    updateResultListener.onUpdateTrack("In market start update")
                    return
                }
                else -> {
                    // Every other status, including 7 (HAS_UPGRADE_INFO) and the -1 default, sends
                    // this track message and then continues to the upgrade-info check below.
                    updateResultListener.onUpdateTrack("Unknown status code: $status")
                }
            }

            // Only statuses that reach here can start an update. With an ApkUpgradeInfo extra
            // whose versionCode_ is 42, the listener gets onUpdateStart(42) and the client's
            // update dialog is shown.
            val upgradeInfo = intent.getSerializableExtra("updatesdk_update_info")
            if (upgradeInfo is ApkUpgradeInfo) {
                Timber.d("Huawei info and update is available: $upgradeInfo")
                updateResultListener.onUpdateStart(upgradeInfo.versionCode_)
                huaweiClient?.showUpdateDialog(activity, upgradeInfo, false)
                isUpdateStart = true
            } else {
                // Before any dialog has been shown, a result without upgrade info is reported as
                // unavailable.
                if (!isUpdateStart) {
                    updateResultListener.onUpdateUnavailable(-1)
                }
            }
        } else {
            // A null result intent is treated as no update rather than as a failure.
            Timber.d("Huawei update is failed intent")
            updateResultListener.onUpdateUnavailable(-1)
        }
    }

    override fun onResume() {
        // Runs on each resume but reports success at most once per update-immediately tap, since
        // the flag is cleared first.
        if (isButtonClickUpdate) {
            isButtonClickUpdate = false
            updateResultListener.onUpdateSuccess()
        }
    }

    /**
     * Both store error methods put the SDK status into the message text, so the listener receives
     * it only as part of the exception message.
     */
    override fun onMarketStoreError(status: Int) {
        updateResultListener.onUpdateFailed(HuaweiInAppUpdateException("On market store error: $status"))
    }

    override fun onUpdateStoreError(status: Int) {
        updateResultListener.onUpdateFailed(HuaweiInAppUpdateException("On update store error: $status"))
    }

    override fun onMarketInstallInfo(intent: Intent?) {
        // The intent is ignored; any market install callback is reported as a failure.
        updateResultListener.onUpdateFailed(HuaweiInAppUpdateException("On market install error"))
    }

    /**
     * Maps the SDK's status extra to a message. Each constant supplies its own text through
     * getStatusErrorInfo, which onUpdateInfo calls only on the constant matching the status.
     */
    enum class StatusUpdateCode(val code: Int) {
        DEFAULT_VALUE(-1) {
            // Returns an empty string; this constant is the fallback status when the intent has no
            // status extra.
            override fun getStatusErrorInfo(errorCode: Int, reason: String?): String {
                return ""
            }
        },
        PARAMER_ERROR(1) {
            override fun getStatusErrorInfo(errorCode: Int, reason: String?): String {
                return "Status code: $code.Parameter is incorrect, Error code: ${getErrorCodeInfo(errorCode)}, Reason: $reason"
            }
        },
        CONNECT_ERROR(2) {
            override fun getStatusErrorInfo(errorCode: Int, reason: String?): String {
                return "Status code: $code.Network connection is incorrect, Error code: ${getErrorCodeInfo(errorCode)}, Reason: $reason"
            }
        },
        NO_UPGRADE_INFO(3) {
            override fun getStatusErrorInfo(errorCode: Int, reason: String?): String {
                return "Status code: $code.No update information is available, Error code: ${getErrorCodeInfo(errorCode)}, Reason: $reason"
            }
        },
        CANCEL(4) {
            override fun getStatusErrorInfo(errorCode: Int, reason: String?): String {
                return "Status code: $code.User cancels the update, Error code: ${getErrorCodeInfo(errorCode)}, Reason: $reason"
            }
        },
        INSTALL_FAILED(5) {
            override fun getStatusErrorInfo(errorCode: Int, reason: String?): String {
                return "Status code: $code.App update fails, Error code: ${getErrorCodeInfo(errorCode)}, Reason: $reason"
            }
        },
        CHECK_FAILED(6) {
            override fun getStatusErrorInfo(errorCode: Int, reason: String?): String {
                return "Status code: $code.Update information fails to be queried, Error code: ${getErrorCodeInfo(errorCode)}, Reason: $reason"
            }
        },
        /**
         * HAS_UPGRADE_INFO and IN_MARKET_UPDATING ignore errorCode and reason. Their text is not
         * used by onUpdateInfo, which handles these statuses without calling it.
         */
        HAS_UPGRADE_INFO(7) {
            override fun getStatusErrorInfo(errorCode: Int, reason: String?): String {
                return "Status code: $code. Update information is available"
            }
        },
        MARKET_FORBID(8) {
            override fun getStatusErrorInfo(errorCode: Int, reason: String?): String {
                return "Status code: $code. AppGallery is disabled, Error code: ${getErrorCodeInfo(errorCode)}, Reason: $reason"
            }
        },
        IN_MARKET_UPDATING(9) {
            override fun getStatusErrorInfo(errorCode: Int, reason: String?): String {
                return "Status code: $code. This constant value applies only to the progress bar"
            }
        };

        /**
         * The null default for reason carries over to every constant's override, so callers may
         * pass only the error code.
         */
        abstract fun getStatusErrorInfo(errorCode: Int, reason: String? = null): String

        /**
         * The parameter code shadows the enum's own code property, so inside this function code is
         * the failcause value. Any value outside 0 to 7, such as the -1 default, yields No error
         * code.
         */
        fun getErrorCodeInfo(code: Int): String {
            return when (code) {
                ErrorUpdateCode.NORMAL.code -> {
                    "Normal"
                }
                ErrorUpdateCode.NO_NETWORK_ERROR.code -> {
                    "No network is available"
                }
                ErrorUpdateCode.JSON_ERROR.code -> {
                    "JSON exception"
                }
                ErrorUpdateCode.PARAM_ERROR.code -> {
                    "Parameter exception"
                }
                ErrorUpdateCode.I_0_ERROR.code -> {
                    " I/O exception"
                }
                ErrorUpdateCode.NETWORK_ERROR.code -> {
                    "Network exception"
                }
                ErrorUpdateCode.UNKNOWN_ERROR.code -> {
                    "Unknown error"
                }
                ErrorUpdateCode.OBFUSCATION_ERROR.code -> {
                    " Obfuscation is not excluded"
                }
                else -> {"No error code"}
            }
        }
    }

    /**
     * Values of the failcause extra, matched by getErrorCodeInfo.
     */
    enum class ErrorUpdateCode(val code: Int) {
        NORMAL(0),
        NO_NETWORK_ERROR(1),
        JSON_ERROR(2),
        PARAM_ERROR(3),
        I_0_ERROR(4),
        NETWORK_ERROR(5),
        UNKNOWN_ERROR(6),
        OBFUSCATION_ERROR(7)
    }

    /**
     * Values of the buttonstatus extra; only UPDATE_IMMEDIATELY changes the flow in onUpdateInfo.
     */
    enum class ButtonsStatusCode(val code: Int) {
        UPDATE_LATER(100),
        UPDATE_IMMEDIATELY(101)
    }
}
