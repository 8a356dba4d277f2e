/*
 * Base fragment that gives subclasses injected services and helpers, sends tracking calls that run
 * in the background and do not block, and reports the screen name to analytics once the view
 * exists. Each tracking helper builds a call on mTrackService and enqueues it with the shared
 * Interactor.mDefaultCallback, so none of them returns a result. Injected fields must be filled
 * before these helpers or isChina are used.
 */
package com.welvonor.app.common.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.AuthService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.viper.Interactor
import javax.inject.Inject

open class BaseFragment : BatyaFragment() {

    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var mApiService: ApiService

    @Inject
    lateinit var mTrackService: TrackService

    @Inject
    lateinit var mAuthService: AuthService

    @Inject
    lateinit var mDatabaseHelper: DatabaseHelper

    @Inject
    lateinit var mPreferencesHelper: PreferencesHelper

    @Inject
    lateinit var mLocaleHelper: LocaleHelper

    /**
     * Defaults to the concrete subclass's simple name, not BaseFragment's; override to report a
     * fixed name.
     */
    open val screenName: String = javaClass.simpleName

    val isChina: Boolean by lazy {
        // Read once on first access and then cached: with no warmup response this is false, and it
        // stays false even if the response is stored later.
        mPreferencesHelper.warmupResponse?.isChina() ?: false
    }

    fun trackEvent(event: String?) {
        mTrackService.trackEvent(event)
                .enqueue(Interactor.mDefaultCallback)
    }

    protected fun trackEventByDevice(event: String?) {
        mTrackService.trackEventByDevice(event)
                .enqueue(Interactor.mDefaultCallback)
    }

    protected fun trackEventByDevice(event: String?, data: String?) {
        mTrackService.trackEventByDeviceWithData(event, data)
                .enqueue(Interactor.mDefaultCallback)
    }

    protected fun trackEventAndData(event: String?, data: String?) {
        mTrackService.trackEvent(event, data)
                .enqueue(Interactor.mDefaultCallback)
    }

    protected fun trackEventAndCtx(event: String?, ctx: String?) {
        mTrackService.trackEventAndCtx(event, ctx)
                .enqueue(Interactor.mDefaultCallback)
    }

    protected fun trackEventAndData(event: String?, data: String?, ctx: String?) {
        // Makes the same service call as the three-argument trackEventAndCtx below, passing data
        // and ctx in that order.
        mTrackService.trackEventAndCtx(event, data, ctx)
                .enqueue(Interactor.mDefaultCallback)
    }

    protected fun trackEventAndCtx(event: String?, data: String?, ctx: String?) {
        mTrackService.trackEventAndCtx(event, data, ctx)
                .enqueue(Interactor.mDefaultCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so BatyaFragment's key listener is already set; requireActivity throws
        // if the fragment is not attached.
        AnalyticsLogger.setCurrentScreen(requireActivity(), screenName)
    }
}
