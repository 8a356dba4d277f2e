/*
 * Base activity that the app's screens extend. It injects shared services and keeps the UI at a
 * font scale of 1, remembering the user's real scale. It reports scaled fonts and densities to the
 * tracking service. It measures the soft keyboard height once and stores it in preferences. It
 * binds billing and in-app notifications while the screen is shown, and passes Bitmoji events to
 * subscribers through broadcast channels. attachBaseContext runs before onCreate, so the
 * font-scale fields are already set when the tracking coroutine reads them.
 */
package com.welvonor.app.common.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager

import com.welvonor.app.billing.BillingWrapper
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.KeyboardUtil
import com.welvonor.app.data.util.toJson
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.AppForegroundStateManager
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.Interactor
import com.snapchat.kit.sdk.bitmoji.OnBitmojiSearchFocusChangeListener
import com.snapchat.kit.sdk.bitmoji.OnBitmojiSelectedListener

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Subclasses can hook into keyboard measurement through needForceUpdateKeyboardHeight and
 * onForceUpdateKeyboardHeight.
 */
abstract class BaseActivity : DaggerAppCompatActivity(), HasAndroidInjector, OnBitmojiSelectedListener,
    OnBitmojiSearchFocusChangeListener {

    @Inject
    lateinit var mInAppNotificationCenter: InAppNotificationCenter

    @Inject
    lateinit var mPreferencesHelper: PreferencesHelper

    @Inject
    lateinit var mApiService: ApiService

    @Inject
    lateinit var mTrackService: TrackService

    @Inject
    lateinit var mDatabaseHelper: DatabaseHelper

    @Inject
    lateinit var mIabWrapper: BillingWrapper

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var localeHelper: LocaleHelper

    @Inject
    lateinit var mContext: Context

    /**
     * When true, the window switches to SOFT_INPUT_ADJUST_NOTHING once the keyboard has been
     * measured. A subclass can set it false to keep ADJUST_RESIZE.
     */
    var shouldOverrideInputMode = true

    /**
     * Save the information that the font size has been changed
     */
    var fontScaleChanged: Boolean = false

    /**
     * Save the information for the time when the scale factor is changed.
     */
    var fontScale: Float = 0.toFloat()

    /**
     * Information about the scaling of the screen
     */
    var screenScaleChanged: Boolean = false

    /**
     * The density that was applied to the screen
     */
    var sceenDensity: Int = 0

    /**
     * Capacity-1 broadcast channels. A subscription opened through the getters receives only the
     * events sent after it was opened.
     */
    private val bitmojiSelectChanel = BroadcastChannel<Pair<String, Drawable>>(1)
    private val bitmojiSearchFocusChangeChanel = BroadcastChannel<Boolean>(1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking runs on the IO dispatcher so that building and enqueuing the requests stays off
        // the main thread.
        oneTimeCoroutineScope(Dispatchers.IO) {
            launch {
                if (screenScaleChanged) {
                    val trackInfoAboutScreenDensity = { screeDensityValue: String ->
                        mTrackService.trackEvent(
                            "use_scaled_density",
                            mapOf("density" to screeDensityValue).toJson()
                        ).enqueue(Interactor.mDefaultCallback)
                    }

                    // Only low, default and high densities produce an event; any other value sends
                    // nothing. For example, DENSITY_HIGH sends "bigger_then_default".
                    when (sceenDensity) {
                        DisplayMetrics.DENSITY_LOW -> trackInfoAboutScreenDensity("lower_then_default")
                        DisplayMetrics.DENSITY_DEFAULT -> trackInfoAboutScreenDensity("medium_then_default")
                        DisplayMetrics.DENSITY_HIGH -> trackInfoAboutScreenDensity("bigger_then_default")
                    }

                }
                // fontScale was captured in attachBaseContext, so a system scale of 1.3 is tracked
                // as "1.3".
                if (fontScaleChanged) {
                    mTrackService.trackEvent("use_scaled_font", mapOf("scaleFactor" to fontScale.toString()).toJson())
                        .enqueue(Interactor.mDefaultCallback)
                }
            }
        }
        val keyboardUtil = KeyboardUtil(applicationContext)
        // Measure the keyboard again unless a height other than 280 is saved for the current keyboards
        if (mPreferencesHelper.keyboardHeight <= 0
            || mPreferencesHelper.keyboardHeight == 280
            || keyboardUtil.isKeyboardChanged(mPreferencesHelper.keyboardPackagesNames)
            || needForceUpdateKeyboardHeight()
        ) {
            // The listener measures only after the keyboard opens, so the stored height updates on
            // a later layout pass, not here.
            initKeyboardHeightListener(keyboardUtil)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result so the billing wrapper can finish purchase flows it started from
        // this activity.
        mIabWrapper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        AppForegroundStateManager.getInstance().onActivityVisible(this)
    }

    override fun onResume() {
        super.onResume()
        Timber.d(mIabWrapper.toString())
        // Rebinding on every resume keeps the wrapper pointed at the activity currently in front.
        mIabWrapper.bindBillingActivity(this@BaseActivity)
        mInAppNotificationCenter.setContainer(findViewById<View>(android.R.id.content) as ViewGroup)
        mInAppNotificationCenter.setTarget(InAppNotificationCenter.TargetInfo().also {
            it.targetName = javaClass.simpleName
            // mainRouter is set only when the concrete activity implements Router; otherwise it is
            // left unset.
            if (this@BaseActivity is Router) {
                it.mainRouter = this@BaseActivity
            }
        })
    }

    override fun onStop() {
        // Billing and foreground tracking are stopped before super.onStop.
        mIabWrapper.onStop()
        AppForegroundStateManager.getInstance().onActivityNotVisible(this)
        super.onStop()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onBitmojiSelected(url: String, drawable: Drawable) {
        // offer does not suspend, so the SDK callback never blocks. An event the channel cannot
        // accept is dropped.
        bitmojiSelectChanel.offer(Pair(url, drawable))
    }

    override fun onBitmojiSearchFocusChange(gainedFocus: Boolean) {
        bitmojiSearchFocusChangeChanel.offer(gainedFocus)
    }

    /**
     * Each call opens a new subscription, which the caller has to cancel when done.
     */
    fun getBitmojiSelectBroadcastChannel() = bitmojiSelectChanel.openSubscription()

    fun getBitmojiSearchFocusChangeChanel() = bitmojiSearchFocusChangeChanel.openSubscription()

    private fun initKeyboardHeightListener(keyboardUtil: KeyboardUtil) {
        // ADJUST_RESIZE makes the visible display frame shrink when the keyboard opens, which the
        // layout listener needs to compute the height.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        try {
            val contentView = window?.decorView?.findViewById<View>(android.R.id.content)
            contentView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val r = Rect()
                    contentView.getWindowVisibleDisplayFrame(r)
                    // Example: with a screen height of 2000 px and a visible frame bottom of 1200
                    // px, the keypad height is 800 px.
                    var keypadHeightPx = UiUtils.getHeightPixels(applicationContext) - r.bottom
                    // A gap under 120 dp is not treated as a keyboard. The listener removes itself
                    // after the first gap above that, so the measurement happens once.
                    if (keypadHeightPx > UiUtils.pxFromDp(applicationContext, 120f)) {
                        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // On Android P and later, when the window has a display cutout, the status
                        // bar height is added to the measured gap.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && window.decorView.rootWindowInsets.displayCutout != null) {
                            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
                            if (id > 0)
                                keypadHeightPx += resources.getDimensionPixelSize(id)
                        }
                        // Preferences keep the height in dp, together with the keyboard packages,
                        // so the check in onCreate can detect a keyboard change.
                        val keyboardHeight = UiUtils.dpFromPx(applicationContext, keypadHeightPx).toInt()
                        mPreferencesHelper.keyboardHeight = keyboardHeight
                        mPreferencesHelper.keyboardPackagesNames = keyboardUtil.keyboardsPackages
                        if (shouldOverrideInputMode) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                        // Subclasses get the height in pixels here, while the stored value is in
                        // dp.
                        onForceUpdateKeyboardHeight(keypadHeightPx)
                    }
                }
            })
        } catch (e: Exception) {
            // A failure here only skips measurement; it is logged and the activity carries on.
            e.printStackTrace()
            AnalyticsLogger.logException(e)
        }
    }

    /**
     * Return true to force a new measurement even when a valid height is already saved.
     */
    open fun needForceUpdateKeyboardHeight() = false

    open fun onForceUpdateKeyboardHeight(keyboardHeight: Int) {

    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val configuration = newBase?.resources?.configuration
        // Any scale other than 1 is recorded and then overridden to 1, so layouts ignore the
        // system font size.
        if (configuration?.fontScale != 1f) {
            try {
                fontScaleChanged = true
                fontScale = configuration?.fontScale ?: 1f
                val override = Configuration(configuration)
                override.fontScale = 1f
                // applyOverrideConfiguration throws if the resources are already in use. The
                // Throwable catch keeps that from crashing the activity, but the flag set above
                // stays true.
                applyOverrideConfiguration(override)
            } catch (ignore: Throwable) {
            }
        }
    }

    companion object {
        /**
         * Simple class name usable as a log tag.
         */
        val TAG = BaseActivity::class.java.simpleName
    }
}
