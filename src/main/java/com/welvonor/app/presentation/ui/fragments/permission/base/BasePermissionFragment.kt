/*
 * A generic base screen for asking the user for a permission, where PermissionResult is the data
 * type handed back with a decision. Subclasses report each outcome through the protected helpers.
 * Each helper calls the matching permissionCallback method first and then sends that outcome's
 * analytics event, except error, which sends none. The page-view event is sent once the view
 * exists. permissionCallback starts as an object that does nothing, so outcomes are still tracked
 * before a real callback is assigned, but nothing acts on them.
 */
package com.welvonor.app.presentation.ui.fragments.permission.base

import android.os.Bundle
import android.view.View
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.viper.Interactor

abstract class BasePermissionFragment<PermissionResult> : BaseFragment() {

    companion object {
        val TAG: String = BasePermissionFragment::class.java.simpleName
    }

    /**
     * Allow permission event
     */
    abstract var allowActionTrackEvent: String?

    /**
     * Not allow permission event
     */
    abstract var notAllowActionTrackEvent: String?

    /**
     * Close permission event
     */
    abstract var closeActionTrackEvent: String?

    /**
     * Back permission event
     */
    abstract var backActionTrackEvent: String?

    /**
     * Page view event
     */
    abstract var pageViewTrackEvent: String?

    protected var permissionCallback: PermissionCallback<PermissionResult> =
        object : PermissionCallback<PermissionResult>() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        track(pageViewTrackEvent)
    }

    protected fun allow(
        permissionKey: PermissionKey = PermissionKey.DEFAULT,
        data: PermissionResult? = null,
    ) {
        permissionCallback.onAllow(permissionKey, data)
        track(allowActionTrackEvent)
    }

    protected fun notAllow(
        permissionKey: PermissionKey = PermissionKey.DEFAULT,
        data: PermissionResult? = null,
    ) {
        permissionCallback.onNotAllow(permissionKey, data)
        track(notAllowActionTrackEvent)
    }

    protected fun close() {
        permissionCallback.onClose()
        track(closeActionTrackEvent)
    }

    protected fun back() {
        permissionCallback.onBack()
        track(backActionTrackEvent)
    }

    /**
     * Unlike the other outcomes, errors are passed on without any analytics event.
     */
    protected fun error(permissionException: PermissionException) {
        permissionCallback.onError(permissionException)
    }

    protected fun track(trackEvent: String?) {
        // A null event name means no tracking; otherwise the request is queued with the shared
        // default callback rather than waited on.
        trackEvent?.let { mTrackService.trackEvent(it).enqueue(Interactor.mDefaultCallback) }
    }
}
