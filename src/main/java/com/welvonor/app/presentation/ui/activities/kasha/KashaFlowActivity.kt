/*
 * Hosts a fragment-based purchase flow. The activity builds a single FrameLayout root, registers
 * itself with the injected presenter as both router and view, and then lets the presenter read the
 * launch intent. The presenter drives navigation through changeFragment, stackFragment and
 * clearStackFragment, and requests the error and alert dialogs. Purchases are forwarded to
 * mIabWrapper. Back presses are passed to the presenter for the topmost fragment when it is a
 * Marker.
 */
package com.welvonor.app.presentation.ui.activities.kasha

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.common.activity.BaseActivity
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.user.kasha.KashaBundle
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.activities.congratulation.CongratulationFragmet
import com.welvonor.app.presentation.ui.activities.kasha.common.AlertMarker
import com.welvonor.app.presentation.ui.activities.kasha.common.KashaFlow
import com.welvonor.app.presentation.ui.activities.kasha.common.KashaFlowView
import com.welvonor.app.presentation.ui.activities.kasha.common.Marker
import com.welvonor.app.presentation.ui.activities.promo.KashaFactory
import com.welvonor.app.presentation.ui.routing.SimpleRouter
import com.welvonor.app.presentation.ui.utils.anko.dialogs.AnkoCornerDialogConfig
import com.welvonor.app.presentation.ui.utils.ui.materialDialog
import com.thefinestartist.finestwebview.FinestWebView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout
import timber.log.Timber

class KashaFlowActivity : BaseActivity(), KashaFlowView, SimpleRouter {
    internal lateinit var container: AnkoContext<FrameLayout>

    @Inject
    lateinit var presenter: KashaFlowPresenter

    /**
     * Exposes the presenter through the KashaFlow interface; being lazy, the lateinit presenter is
     * read on first access rather than at construction, when it is not yet set.
     */
    internal val kashaFlow: KashaFlow<KashaFlowPresenter.Analytics> by lazy {
        presenter
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Router and view are wired before initParams, which runs last, so any navigation or view
        // call it triggers already has both targets.
        presenter.setRouter(this)
        frameLayout {
            id = FRAG_CONTAINER
            // Kept so showError has an Anko context to show its dialog in.
            container = AnkoContext.createDelegate(this)
        }
        presenter.attachView(this)
        presenter.initParams(intent)
    }

    override fun onDestroy() {
        // The presenter is detached before the activity is torn down, so it stops holding this
        // view.
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        // View id of the root layout that hosts the flow's fragments
        private const val FRAG_CONTAINER = 285221376
    }

    /**
     * Uses changeFragment, so the congratulation screen replaces the current fragment without
     * adding a back-stack entry.
     */
    override fun openCongratulation(key: String) = changeFragment(CongratulationFragmet.newInstance(key))

    override fun showError(error: ErrorResponse) {
        AnkoCornerDialogConfig().apply {
            setActiveButtonText(R.string.ok)
            setPopupTitleTextId(R.string.common_ooops)
            setPopupContentTextString(error?.error?.detailMessage!!)
            setIsNotCancelable(false)
        }.show(container, null)
    }

    override fun showAlertOnCancel(purchaseContext: Int, bundle: KashaBundle) {
        presenter.analytic.trackPageView("alertOnCancel")
        materialDialog(this@KashaFlowActivity) {
            title("Failure")
            content("Failed to purchase")
            positiveText("Try again")
            negativeText("Cancel")
            onPositive { _, _ ->
                presenter.analytic.trackClick("alertOnCancel_continue")
                // Retries with the same bundle, passing an anonymous AlertMarker as the source
                // screen.
                presenter.buySubscription(object : AlertMarker {}, bundle)
            }
            onNegative { _, _ ->
                presenter.analytic.trackClick("alertOnCancel_close")
            }
            cancelable(false)
        }.build().show()
    }

    override fun showAlertOnClose(bundle: KashaBundle) {
        presenter.analytic.trackPageView("alertOnClose")
        materialDialog(this@KashaFlowActivity) {
            title(getString(R.string.kasha_alert_on_close_title))
            content(getString(R.string.kasha_alert_on_close_content))
            // The negative button carries the continue action and uses the resource named
            // positive, formatted with bundle.trialDuration; the positive button only closes the
            // dialog.
            negativeText(getString(R.string.kasha_alert_on_close_positive, bundle.trialDuration))
            positiveText(getString(R.string.kasha_alert_on_close_negative))
            onPositive { _, _ ->
                presenter.analytic.trackClick("alertOnClose_close")
            }
            onNegative { _, _ ->
                presenter.analytic.trackClick("alertOnClose_continue")
                // Retries with the presenter's selected bundle if one is set; otherwise it pops
                // the stacked fragment or leaves the flow.
                if (presenter.selectedBundle != null) presenter.buySubscription(object : AlertMarker {}, presenter.selectedBundle!!)
                else clearStackFragment()
            }
            cancelable(false)
        }.build().show()
    }

    /**
     * Opens the terms page in an in-app web view with JavaScript and zoom controls enabled.
     */
    override fun onTermsClick() = FinestWebView.Builder(this)
            .webViewJavaScriptEnabled(true)
            .webViewBuiltInZoomControls(true)
            .webViewDisplayZoomControls(true)
            .show("https://app.example/billing?apps")



    override fun openMainActivity() {
        // The redirect target comes from the stored funnel settings, and finish removes this
        // activity from the task afterwards.
        KashaFactory.openMainActivity(this, intent, mPreferencesHelper.funnelSettings.kashaRedirect)
        finish()
    }

    override fun buySubscription(context: Int, ownerUser: User, price: Double, sku: String, listener: RequestListener) =
            mIabWrapper.buySubscribe(context, ownerUser, price, sku, listener)


    override fun changeFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            .replace(FRAG_CONTAINER, fragment)
            .commitAllowingStateLoss()
    }

    override fun stackFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.scale_in, R.anim.scale_out)
            .add(FRAG_CONTAINER, fragment, fragment.javaClass.simpleName)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun clearStackFragment() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // The pop is synchronous, so the fragments list read next already reflects the
            // removal. If the fragment now on top is a Marker, it becomes the analytics screen.
            supportFragmentManager.popBackStackImmediate()

            val newFragment = supportFragmentManager.fragments.lastOrNull()

            if (newFragment is Marker) presenter.analytic.screen = newFragment

        } else openMainActivity()
    }

    override fun onBackPressed() {
        // The last fragment in the manager's list is treated as the visible one.
        val currentFragment = supportFragmentManager.fragments.lastOrNull()
        if (currentFragment != null) {
            // Runs on Dispatchers.IO in the presenter's coroutine scope. A non-Marker fragment
            // gets no handling, and super.onBackPressed is never called.
            presenter.launch(Dispatchers.IO) {
                if (currentFragment is Marker) presenter.performBackClick(currentFragment)
            }
        } else {
            // An empty fragment list is logged as an exception and shown to the user as a general
            // error.
            val exception = NullPointerException(javaClass.simpleName + ".fragmentManager return null instead of fragment!")
            AnalyticsLogger.logException(exception)
            Timber.d(exception)
            showError(ErrorResponse.getTextErrorResponse(getString(R.string.general_error)))
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the given animations replace the default exit transition.
        overridePendingTransition(R.anim.enter_fake_animation, R.anim.exit_to_left)
    }
}
