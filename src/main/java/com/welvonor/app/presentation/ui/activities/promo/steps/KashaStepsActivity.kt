/*
 * Runs a promo flow of up to three screens in one container. The result and upsale screens are
 * chosen by kasha.type, and the info screen is laid over them. Fragments call back through
 * KashaStepsController to move between steps, buy subscriptions and finish the flow. startNextStep
 * picks the fragment, records currentStep and swaps it in with step-specific animations. A
 * purchase response with "tutorial" true defers a congratulation screen, which opens in place of
 * the main screen when the flow ends; a successful return from it reloads the user and then opens
 * the main screen.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.Kasha
import com.welvonor.app.data.model.pojo.user.UserResponse
import com.welvonor.app.domain.MeInteractor
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.activities.TrialBaseActivity
import com.welvonor.app.presentation.ui.activities.congratulation.CongratulationActivity
import com.welvonor.app.presentation.ui.activities.promo.KashaFactory
import com.welvonor.app.presentation.ui.activities.promo.steps.info.KashaStepInfoFragment
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleHorizontalFinalFragment
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleHorizontalWhiteFragment
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaDoubleTrialHorizontalFragment
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaHorizontalMotionFragment
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaSingleImageFragment
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaTaimiFragment
import com.welvonor.app.presentation.ui.activities.promo.steps.upgrade.KashaTrialUpgradeFragment
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStep6Fragment
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleBubblesFragment
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleDoubleTrialFragment
import com.welvonor.app.presentation.ui.activities.promo.steps.upsale.KashaStepUpsaleFeaturesFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.viper.Interactor
import com.welvonor.app.viper.InteractorCallback

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class KashaStepsActivity : TrialBaseActivity(), KashaStepsController {

    /**
     * Assigned in onCreate; because the property is lateinit, calling show or hide before that
     * throws.
     */
    private lateinit var mProgressBar: ProgressBar

    @Inject
    lateinit var promoFactory: PromoFactory

    @Inject
    lateinit var mMeInteractor: MeInteractor

    /**
     * Records which Step is on screen; goBackToStep reads it to choose between popping the back
     * stack and replacing the fragment.
     */
    private var currentStep: Step = Step.RESULT_SCREEN

    /**
     * Set together with congratulationSku by openCongratulationActivityOnFinish; the deferred
     * congratulation opens only when this flag is true and the sku is non-null.
     */
    private var showCongratulationBeforeFinish = false
    private var congratulationSku: String? = null

    /**
     * Written by setLookingFor and again in onCreate from the persisted preference string.
     */
    private var lookingFor: LookingFor? = null

    fun showProgressBar() {
        mProgressBar.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE keeps the bar's layout space, unlike GONE.
     */
    fun hideProgressBar() {
        mProgressBar.visibility = View.INVISIBLE
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_kasha_steps)
        mProgressBar = findViewById(R.id.pb)

        // The event name joins the type and skippability, e.g. type filtersVertical with
        // isSkippable true gives pageview_filtersVertical_skippable.
        mTrackService.trackEvent("pageview_${kasha.type}${if (kasha.isSkippable) "_skippable" else ""}")
            .enqueue(Interactor.mDefaultCallback)

        // Persists the kasha's value first, so the next line reads back its string form and maps
        // it through LookingFor.fromString.
        setLookingFor(kasha.lookingFor)
        lookingFor = LookingFor.fromString(mPreferencesHelper.kashaLookingFor)
        // A missing extra, or one that is not a Step, yields null, and the flow opens on
        // RESULT_SCREEN.
        val step = intent.getSerializableExtra(RESULT_KEY) as? Step
        if (step != null) {
            startNextStep(step)
        } else {
            startNextStep(Step.RESULT_SCREEN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the congratulation screen continues.
        // openCongratulationActivity has already cleared the pending flag, so loadUser fetches the
        // user instead of reopening that screen.
        if (requestCode == CONGRATULATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadUser()
        }
    }

    override fun onBackPressed() {
        // Back is handled only for these fragment kinds; with any other fragment, or none, in the
        // container the press does nothing.
        when (val fragment = supportFragmentManager.findFragmentById(R.id.fullContainer)) {
            is ResultFragment, is UpsaleFragment, is KashaTrialUpgradeFragment -> {
                // Marks the trial step as seen before leaving. A skippable kasha goes on to the
                // main screen; otherwise the default back behaviour runs.
                mPreferencesHelper.setViewTrialStep()
                if (kasha.isSkippable) {
                    openMainActivity()
                } else {
                    super.onBackPressed()
                }
            }
            is KashaStepInfoFragment -> fragment.onCloseClick()
        }
    }

    private fun openMainActivity() {
        // A pending congratulation takes priority: it opens instead of the main screen, and this
        // activity stays open until that screen returns.
        if (showCongratulationBeforeFinish && congratulationSku != null) {
            openCongratulationActivity(congratulationSku!!)
        } else {
            // finish() follows so the steps screen does not remain beneath the main screen.
            KashaFactory.openMainActivity(this, intent, funnelResponse.kashaRedirect)
            finish()
        }
    }

    // KashaStepsController region
    override fun loadUser() {
        // Same priority as openMainActivity, so a pending congratulation is shown before any user
        // fetch.
        if (showCongratulationBeforeFinish && congratulationSku != null) {
            openCongratulationActivity(congratulationSku!!)
        } else {
            // The callback is set before fetch so the result reaches it; both outcomes end in
            // openMainActivity.
            mMeInteractor.callback = object : InteractorCallback<UserResponse> {
                override fun onSuccess(model: UserResponse, onMore: Boolean) {
                    openMainActivity()
                }

                override fun onFailure(throwable: Throwable) {
                    // On failure the stored owner's vipTo is set to now in seconds plus 24 * 3600
                    // * 3 = 259200 seconds, three days ahead; the !! throws if no owner user is
                    // stored.
                    mDatabaseHelper.getOwnerUser()!!.apply {
                        vipTo = (System.currentTimeMillis() / 1000) + (24 * 3600 * 3)
                    }
                    openMainActivity()
                }
            }
            mMeInteractor.fetch(false, true)
        }
    }

    override fun openCongratulationActivity(sku: String?) {
        // Clears the pending state so the loadUser call from onActivityResult, and any later exit,
        // does not open the congratulation screen again.
        showCongratulationBeforeFinish = false
        CongratulationActivity.newInstanceForResult(this, sku, CONGRATULATION_REQUEST_CODE)
        congratulationSku = null
    }

    override fun openCongratulationActivityOnFinish(sku: String?) {
        // Only stores the sku; nothing opens until openMainActivity or loadUser runs.
        congratulationSku = sku
        showCongratulationBeforeFinish = true
    }

    override fun changeFragment(fragment: Fragment, enterAnimResId: Int, exitAnimResId: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(enterAnimResId, exitAnimResId)
        // The info screen is added on top and put on the back stack, so goBackToStep can pop it
        // and reveal the fragment beneath. Other steps replace the container without a back-stack
        // entry.
        if (fragment is KashaStepInfoFragment) {
            transaction.add(R.id.fullContainer, fragment)
            transaction.addToBackStack(fragment.javaClass.simpleName)
        } else {
            transaction.replace(R.id.fullContainer, fragment)
        }
        // commitAllowingStateLoss lets the swap happen even after state is saved, but the change
        // may then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    private fun setCurrentStep(step: Step) {
        currentStep = step
    }

    override fun getCurrentStep(): Step = currentStep

    override fun startNextStep(step: Step) {
        // The fragment is built before setCurrentStep runs, so an INFO_SCREEN fragment receives
        // the step it was opened from, e.g. UPSALE_SCREEN.
        val fragment = getFragmentForStep(step)
        setCurrentStep(step)
        val animations = getAnimation(step)
        changeFragment(fragment, animations.first, animations.second)

        // Result and upsale screens mark the trial step as viewed and hide the progress bar 300 ms
        // after the swap.
        if (step == Step.RESULT_SCREEN || step == Step.UPSALE_SCREEN) {
            mPreferencesHelper.setViewTrialStep()
            Handler().postDelayed({ hideProgressBar() }, 300)
        }
    }

    override fun goBackToStep(step: Step) {
        // From the info overlay, popping the back stack reveals the fragment under it and only the
        // step is recorded. From other screens a new fragment replaces the current one, entering
        // from the left.
        if (getCurrentStep() == Step.INFO_SCREEN) {
            setCurrentStep(step)
            supportFragmentManager.popBackStack()
        } else {
            val fragment = getFragmentForStep(step)
            setCurrentStep(step)
            changeFragment(fragment, R.anim.enter_from_left, R.anim.exit_to_right)
        }
    }

    override fun getFragmentForStep(step: Step): Fragment {
        // The choice depends on both step and kasha.type, and unlisted types fall to each else
        // branch. For example, filtersUpsaleBubbles gets KashaDoubleTrialHorizontalFragment on
        // RESULT_SCREEN and KashaStepUpsaleBubblesFragment on UPSALE_SCREEN.
        // filtersLongUpsaleBubbles gets KashaSingleImageFragment, then the bubbles fragment.
        return when (step) {
            Step.RESULT_SCREEN -> {
                when (kasha.type) {
                    "filtersDoubleHorizontal", "filtersDoubleHorizontalQuarter",
                    "filtersLongDoubleHorizontal", "filtersLongDoubleHorizontalQuarter",
                    "filtersUpsaleBubbles" -> KashaDoubleTrialHorizontalFragment.newInstance()
                    "filtersDoubleHorizontalFinal" -> KashaDoubleHorizontalFinalFragment.newInstance()
                    "filtersDoubleHorizontalWhite" -> KashaDoubleHorizontalWhiteFragment.newInstance()
                    "filtersVertical", "filtersHorizontal", "filtersLongHorizontal",
                    "filtersUpsale", "filtersUpsaleChance", "filtersLongUpsaleChance",
                    "filtersUpsaleFeatures", "filtersUpsaleFeaturesClose" -> KashaTaimiFragment.getInstance()
                    "doubleHorizontalMotion" -> KashaHorizontalMotionFragment.newInstance()
                    else -> KashaSingleImageFragment.getInstance()
                }
            }
            Step.UPSALE_SCREEN -> {
                when (kasha.type) {
                    "filtersUpsaleFeatures", "filtersUpsaleFeaturesClose" -> KashaStepUpsaleFeaturesFragment.newInstance()
                    "filtersDoubleHorizontal", "filtersDoubleHorizontalQuarter",
                    "filtersLongDoubleHorizontal", "filtersLongDoubleHorizontalQuarter",
                    "filtersDoubleHorizontalWhite", "doubleHorizontalMotion",
                    "filtersDoubleHorizontalFinal" -> KashaStepUpsaleDoubleTrialFragment.newInstance()
                    "filtersLongUpsaleBubbles", "filtersUpsaleBubbles" -> KashaStepUpsaleBubblesFragment.newInstance()
                    else -> KashaStep6Fragment.getInstance()
                }
            }
            Step.INFO_SCREEN -> {
                KashaStepInfoFragment.newInstance(getCurrentStep())
            }
        }
    }

    override fun setLookingFor(lookingFor: LookingFor) {
        this.lookingFor = lookingFor
        // Stored as the string from LookingFor.toString, which onCreate maps back with fromString.
        mPreferencesHelper.kashaLookingFor = lookingFor.toString()
    }

    override fun getLookingFor(): LookingFor = kasha.lookingFor

    override fun getKasha(): Kasha = super.getKasha()

    /**
     * True only when the sku does not contain the substring "trial".
     */
    override fun checkTrialSku(): Boolean = !kasha.sku.contains("trial")

    /**
     * Wraps the caller's listener so a successful purchase response can defer a congratulation
     * screen before the listener is told.
     */
    override fun buySubscriptionForUpgrade(context: Int, price: Double, sku: String?, listener: RequestListener) {
        val callback = object : RequestListener() {
            override fun onSuccess(response: String?) {
                try {
                    // A JSON body with tutorial true defers the congratulation for this sku. A
                    // null body, or one without tutorial, skips it; a JSONException is swallowed,
                    // so the listener is still notified.
                    if (response != null && JSONObject(response).optBoolean("tutorial", false)) {
                        openCongratulationActivityOnFinish(sku)
                    }

                } catch (ignored: JSONException) {
                }

                listener.onSuccess(response)
            }

            override fun onFailure(error: ErrorResponse) {
                listener.onFailure(error)
            }

            override fun onCancelled() {
                listener.onCancelled()
            }
        }
        mIabWrapper.buySubscribe(context, mDatabaseHelper.getOwnerUser(), price, sku, callback)
    }

    override fun buySubscription(purchaseContext: Int, bundle: com.welvonor.app.data.model.pojo.user.Bundle, listener: RequestListener?) {
        // Unlike the upgrade path, the listener goes straight to the purchase with no
        // congratulation check.
        mIabWrapper.buySubscribe(purchaseContext, mDatabaseHelper.getOwnerUser(), bundle.price, bundle.key, listener)
    }

    override fun closeTrialSteps(btnName: String) {
        // Routes through onBackPressed, so closing behaves exactly like pressing back on the
        // current fragment.
        onBackPressed()
    }
    // end of KashaStepsController

    private fun getAnimation(step: Step): Pair<Int, Int> {
        // RESULT_SCREEN fades in and the other steps slide in from the right; in every case the
        // old fragment exits to the left.
        when (step) {
            Step.RESULT_SCREEN -> {
                return Pair(R.anim.fade_in, R.anim.exit_to_left)
            }
            Step.UPSALE_SCREEN -> {
                return Pair(R.anim.enter_from_right, R.anim.exit_to_left)
            }
            Step.INFO_SCREEN -> {
                return Pair(R.anim.enter_from_right, R.anim.exit_to_left)
            }
        }
    }

    companion object {
        val TAG = KashaStepsActivity::class.java.simpleName
        /**
         * Intent extra key under which a Step may be passed to choose the first screen.
         */
        const val RESULT_KEY = "rslt"
        /**
         * Request code matched in onActivityResult for the congratulation screen.
         */
        const val CONGRATULATION_REQUEST_CODE = 104
    }
}
