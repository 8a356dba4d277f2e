/*
 * Base activity for the login screens that pins the font scale to 1.0 and reports the user's
 * original scale to a tracking service. In onCreate it builds its own Retrofit tracking client,
 * measures the soft keyboard height once when the stored value needs refreshing, and may start a
 * location permission check. Before the view is created, attachBaseContext records the font scale
 * in fields that onCreate later reads. Later lifecycle callbacks hand off to the location helper
 * created in onCreate, or close the keyboard.
 */
package com.welvonor.app.presentation.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.remote.Hosts
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.remote.converter.HilyGsonConverterFactory
import com.welvonor.app.data.util.KeyboardUtil
import com.welvonor.app.data.util.toJson
import com.welvonor.app.presentation.di.app.NetModule
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.presentation.ui.utils.location.LocationHelper
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.viper.Interactor
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import timber.log.Timber
import javax.inject.Inject

abstract class LoginBaseActivity : DaggerAppCompatActivity() {

    /**
     * Injected by Dagger, but onCreate replaces it with a client it builds itself.
     */
    @Inject
    lateinit var trackService: TrackService

    /**
     * Read only by the density tracking in onCreate; the shown code never assigns it, so it stays
     * 0.
     */
    private var sceenDensity: Int = 0
    private var screenScaleChanged: Boolean = false

    /**
     * The user's font scale as it was before it was forced to 1.0, sent in the use_scaled_font
     * event.
     */
    private var fontScale: Float = 0F
    private var fontScaleChanged: Boolean = false

    private var mLocationHelper: LocationHelper? = null
    private lateinit var mPreferencesHelper: PreferencesHelper

    @Inject
    lateinit var mLocalHelper: LocaleHelper

    /**
     * applyOverrideConfiguration only takes effect if it runs before resources are first used, so
     * the font scale is reset here rather than in onCreate. If the override fails, the error is
     * logged and the activity keeps the system scale. For example, a scale of 1.3 sets
     * fontScaleChanged, stores 1.3 and renders text at 1.0.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Reset the system font scale to 1.0 and remember the original value
        val configuration = newBase?.resources?.configuration
        if (configuration?.fontScale != 1.0f) {
            try {
                fontScaleChanged = true
                fontScale = configuration?.fontScale ?: 1.0f
                val newConfig = Configuration(configuration)
                newConfig.fontScale = 1.0f
                applyOverrideConfiguration(newConfig)
            } catch (e: Throwable) {
                AnalyticsLogger.logException(e)
                Timber.e(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs after super.onCreate, where the Dagger activity injects its fields, so
        // mLocalHelper is set by this point.
        mPreferencesHelper = PreferencesHelper(applicationContext, mLocalHelper)

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        val client = OkHttpClient.Builder()
                .addNetworkInterceptor(StethoInterceptor())
                .addInterceptor(loggingInterceptor)
                .addInterceptor {
                    val requestBuilder = it.request().newBuilder()
                    // headers() replaces the request's whole header set with the result of
                    // NetModule.getHeaders. That result is recomputed for every request, so locale
                    // changes are picked up.
                    requestBuilder.headers(
                            NetModule.getHeaders(applicationContext, mLocalHelper).toHeaders())
                    it.proceed(requestBuilder.build())
                }

        trackService = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(HilyGsonConverterFactory.create(this, mLocalHelper))
                .baseUrl(Hosts.of("https://track.service.example/"))
                .client(client.build())
                .build()
                .create(TrackService::class.java)

        // The tracking calls run off the main thread, and enqueue delivers each response to the
        // shared default callback.
        oneTimeCoroutineScope(Dispatchers.IO) {
            launch {
                fun tracker(density : String) {
                    trackService.trackEventByDeviceWithData("use_scaled_density", mapOf("density" to density).toJson()).enqueue(
                            Interactor.mDefaultCallback)
                }

                // This branch depends on screenScaleChanged and sceenDensity, which only this
                // class can set.
                if (screenScaleChanged) {
                    when (sceenDensity) {
                        DisplayMetrics.DENSITY_LOW -> tracker("lower_then_default")
                        DisplayMetrics.DENSITY_MEDIUM -> tracker("medium_then_default")
                        DisplayMetrics.DENSITY_HIGH -> tracker("bigger_then_default")
                    }
                }

                if (fontScaleChanged) {
                    // The scale is sent as text, so 1.3 becomes {"scaleFactor":"1.3"}.
                    trackService.trackEventByDeviceWithData("use_scaled_font",
                            mapOf("scaleFactor" to fontScale.toString()).toJson()).enqueue(
                            Interactor.mDefaultCallback)
                }
            }
        }

        // Measure the soft keyboard height when it is unknown, a fallback value or the keyboard changed
        val keyboardUtil = KeyboardUtil(applicationContext)
        // The keyboard is measured again when the stored height is not positive, is exactly 280,
        // or the installed keyboard packages differ from the saved list.
        if (mPreferencesHelper.keyboardHeight <= 0 ||
                (mPreferencesHelper.keyboardHeight == 280 || keyboardUtil.isKeyboardChanged(mPreferencesHelper.keyboardPackagesNames))) {
            try {
                val contentView = window.decorView.findViewById<View>(android.R.id.content)
                val observer = contentView.viewTreeObserver
                observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                    override fun onGlobalLayout() {
                        val r = Rect()
                        contentView.getWindowVisibleDisplayFrame(r)
                        // Uses the gap between the screen height and the bottom of the visible
                        // frame. For example, with a 2000 px screen and a visible bottom of 1200,
                        // the height is 800 px.
                        var height = UiUtils.getHeightPixels(applicationContext) - r.bottom
                        val coef = UiUtils.pxFromDp(applicationContext, 120f)
                        // A gap larger than 120 dp counts as an open keyboard, so smaller insets
                        // are ignored. At density 3 the threshold is 360 px, so the 800 px gap is
                        // accepted.
                        if (height > coef) {
                            // Removing the listener makes the measurement happen at most once per
                            // activity creation.
                            contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                // The status bar height is added only when the window reports a
                                // display cutout, on Android P or newer.
                                window.decorView.rootWindowInsets.displayCutout?.let {
                                    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                                    if (resourceId > 0) {
                                        height += resources.getDimensionPixelSize(resourceId)
                                    }
                                }
                            }
                            // The height is stored in dp, so 800 px at density 3 is saved as 266.
                            // The package list is saved with it so that the next launch can detect
                            // a keyboard change.
                            mPreferencesHelper.keyboardHeight =
                                    UiUtils.dpFromPx(applicationContext, height).toInt()
                            mPreferencesHelper.keyboardPackagesNames = keyboardUtil.keyboardsPackages
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                AnalyticsLogger.logException(e)
            }
        }
        mLocationHelper = LocationHelper(this)
        // The permission check starts only when a warmup response is cached and it asks for geo
        // permission.
        if(mPreferencesHelper.warmupResponse != null && mPreferencesHelper.warmupResponse?.isGeoPermissionNeeded == true) {
            mLocationHelper?.startCheckPermission()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. It is skipped only if onCreate has not yet created the helper.
        mLocationHelper?.checkRetakeLocation()
    }

    override fun onPause() {
        // The keyboard is closed for the focused view before the activity pauses.
        closeKeyBoard(currentFocus)
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code and grant results are passed on; the permission names are dropped.
        mLocationHelper?.onRequestPermissionsResult(requestCode, grantResults)
    }

}
