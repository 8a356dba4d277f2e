package com.welvonor.app.presentation.ui.fragments.permission.base

/**
 * Every method has an empty default, so subclasses override only the outcomes they handle. Data
 * may be null.
 */
abstract class PermissionCallback<T> {

    /**
     * Callback for grant permission
     */
    open fun onAllow(permissionKey: PermissionKey = PermissionKey.DEFAULT, data: T? = null) {
    }

    /**
     * Callback for NOT grant permission
     */
    open fun onNotAllow(permissionKey: PermissionKey = PermissionKey.DEFAULT, data: T? = null) {
    }

    /**
     * Callback for close permission
     */
    open fun onClose() {
    }

    /**
     * Callback for back to previous screen
     */
    open fun onBack() {
    }

    /**
     * Callback for permission error
     */
    open fun onError(permissionException: PermissionException) {
    }
}
