/*
 * Splash screen that builds its layout in code: a looping Lottie logo, plus no-connection and
 * error overlays that start hidden. It attaches itself to the injected SplashPresenter, which then
 * drives the screen through the SplashView and SplashRouter callbacks. Every onStart reruns the
 * startup calls and push-open tracking. Most routing methods copy the current intent's extras and
 * data into the next screen and then finish this activity. The in-app update helper exists from
 * onCreate until onDestroy and receives activity results and resume events.
 */
package com.welvonor.app.presentation.ui.activities.splash

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.welvonor.app.R
import com.welvonor.app.auth.LoginFactory
import com.welvonor.app.data.fcm.PushNotificationHelperRegisterImpl
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.user.kasha.GlobalKasha
import com.welvonor.app.data.util.LocalDeeplinkHelper
import com.welvonor.app.data.util.inAppUpdate.InAppUpdateHelper
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.activities.UpdateActivity
import com.welvonor.app.presentation.ui.activities.filters.FiltersActivity
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.promo.KashaFactory
import com.welvonor.app.presentation.ui.routing.SplashRouter
import com.welvonor.app.presentation.ui.utils.ads.AdsUtilsInitializerImpl
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.sdk.ThirdSdkUtilsInitializerImpl
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick

class SplashActivity: DaggerAppCompatActivity(), SplashView, SplashRouter {

    /**
     * Both views are assigned in onCreate, so showNoConnection or showErrorScreen must not run
     * before that.
     */
    lateinit var noConnection: View
    lateinit var errorView: View

    private val thirdSdkUtilsInitializer = ThirdSdkUtilsInitializerImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        frameLayout {
            id = R.id.test_splash
            backgroundColor = Color.parseColor("#ffffff")
            // Playback is deferred twice. post waits until the frame layout's queued work runs,
            // then postOnAnimation starts the animation on the next animation frame.
            val lottie = ankoView({ ctx -> LottieAnimationView(ctx) }, theme = 0) {
                setAnimation(getString(R.string.lottie_logo))
                repeatCount = LottieDrawable.INFINITE
            }.lparams(wrapContent, wrapContent) {
                gravity = gravityCenter
            }
            // The overlay is inflated with attachToRoot false because ankoView adds it to the
            // frame layout itself.
            noConnection = ankoView({ ctx ->
                (ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.view_no_connection, this, false) as LinearLayout
            }, theme = 0) {
                id = R.id.noConnection
                gone()
            }.lparams(matchParent, matchParent)

            errorView = ankoView({ ctx ->
                (ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.view_error, this, false) as LinearLayout
            }, theme = 0) {
                id = R.id.error
                gone()
            }.lparams(matchParent, matchParent)
            post {
                lottie.postOnAnimation {
                    lottie.playAnimation()
                }
            }
        }
        // DaggerAppCompatActivity injects fields inside super.onCreate, so mSplashPresenter is
        // already set at this point.
        mSplashPresenter.attachView(this)

        AdsUtilsInitializerImpl.initMopubSdk(this)

        thirdSdkUtilsInitializer.init(this)

        showDebugInfo()

        // Updates run through the presenter's updateListener. This concrete helper is stored in
        // the field typed as the imported InAppUpdateHelper.
        inAppUpdateHelper = com.welvonor.app.data.util.inAppUpdate.impl.InAppUpdateHelper(this, mSplashPresenter.updateListener)
    }

    override fun onStart() {
        super.onStart()
        // Because this runs on every onStart, returning from the background repeats the Branch
        // fetch and URL tracking.
        startApi(intent)
        mSplashPresenter.trackPushOpen(intent)
    }

    /**
     * Shared by onStart and both retry buttons.
     */
    fun startApi(intent: Intent) {
        mSplashPresenter.fetchBranchEvents(this)
        mSplashPresenter.trackOpenUrl(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        mSplashPresenter.detachView()
        // After this, every inAppUpdateHelper?. call becomes a no-op.
        inAppUpdateHelper = null
    }

    override fun onNewIntent(intent: Intent) {
        // The intent is replaced before tracking, so later routing forwards the new extras and
        // data.
        setIntent(intent)
        mSplashPresenter.trackOpenUrl(intent)
        super.onNewIntent(intent)
    }

    override fun showNoConnection() {
        noConnection.findViewById<View>(R.id.btnRetry).apply {
            visible()
            // Each call installs a fresh click listener that replaces the previous one.
            onClick {
                onRetryConnectionClick(noConnection)
            }
        }
        noConnection.visible()
    }

    override fun sendBranchExtras(extras: Bundle?) {
        // Merges the extras into the current intent so that openMainActivity and
        // openFiltersActivity forward them.
        intent.putExtras(extras)
    }

    override fun showErrorScreen() {
        errorView.findViewById<View>(R.id.btnRetry).apply {
            visible()
            onClick {
                onRetryConnectionClick(errorView)
            }
        }
        errorView.visible()
    }

    override fun trackPushToken() {
        PushNotificationHelperRegisterImpl.getInstance(this).startService()
    }

    /**
     * Retrying reruns startApi and hides only the clicked overlay's retry button. The overlay
     * itself stays visible.
     */
    private fun onRetryConnectionClick(view: View) {
        startApi(intent)
        if (view == errorView) {
            errorView.findViewById<View>(R.id.btnRetry).gone()
        } else {
            noConnection.findViewById<View>(R.id.btnRetry).gone()
        }
    }

    @Inject
    lateinit var mSplashPresenter: SplashPresenter

    @Inject
    lateinit var mPreferencesHelper: PreferencesHelper


    override fun openLoginActivity() {
        LoginFactory.openIntentLogin(this)
        finish()
    }

    override fun openMainActivity() {
        // The launch intent's extras and data are forwarded, and each is copied only when present.
        startActivity(
            Intent(this, MainActivity::class.java)
                .also {
                    if (intent != null)
                        if (intent.extras != null) it.putExtras(intent.extras!!)
                    if (intent != null)
                        if (intent.data != null) it.data = intent.data
                })
        finish()
    }

    override fun openFiltersActivity() {
        startActivity(Intent(this, FiltersActivity::class.java)
        .also {
            if (intent != null)
                if (intent.extras != null)
                    it.putExtras(intent.extras!!)
            if(intent != null)
                if(intent.data != null)
                    it.data = intent.data
        })
        finish()
    }

    /**
     * Trial kashas open through KashaFactory. Any other kasha falls back to openMainActivity,
     * which finishes this screen. The trial branch does not call finish here.
     */
    override fun openPromoActivity(kasha: GlobalKasha) {
        if (KashaFactory.isKashaTrial(kasha)) {
            KashaFactory.openKasha(this, intent, kasha)
        } else {
            openMainActivity()
        }
    }

    override fun openPromoSale() {
        // The local link becomes this intent's data, so openMainActivity passes it on to
        // MainActivity.
        val local = LocalDeeplinkHelper.createLocalLink(
            "promo_sales",
            LocalDeeplinkHelper.DeepLinkType.UNKNOWN.toString()
        )
        intent.data = local
        openMainActivity()
    }

    override fun openUpdate(isRequired: Boolean) {
        // The flag travels as the "isRequired" boolean extra.
        startActivity(Intent(this, UpdateActivity::class.java).apply {
            putExtra("isRequired", isRequired)
        })
        finish()
    }

    override fun openNativeUpdate() {
        // Does nothing once onDestroy has cleared the helper.
        inAppUpdateHelper?.checkForUpdates()
    }

    override fun openLookingForGenderPrompt() {
        // Only the extras are passed on, and this screen is not finished.
        FragmentContainerActivity.newInstanceLookingForGender(this, intent.extras)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the helper can handle the results of the update flow it started.
        inAppUpdateHelper?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // The helper is resumed only when the presenter already holds a warmup response that has
        // needUpdateNative set.
        mSplashPresenter.warmupResponse?.let {
            if (it.needUpdateNative)
                inAppUpdateHelper?.onResume()
        }
    }

    private var inAppUpdateHelper: InAppUpdateHelper? = null

    private fun showDebugInfo() {
    }

    companion object {
        private val TAG = SplashActivity::class.java.simpleName
    }
}
