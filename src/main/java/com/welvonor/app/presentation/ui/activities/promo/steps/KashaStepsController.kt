/*
 * Defines how step fragments drive their host: moving between Step screens, buying subscriptions,
 * showing congratulations and reloading the user. Extension properties give property-style access
 * to kasha and the current step.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps

import androidx.fragment.app.Fragment

import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.data.model.pojo.user.Kasha
import com.welvonor.app.domain.middleware.RequestListener

interface KashaStepsController {
    fun setLookingFor(lookingFor: LookingFor)
    fun getLookingFor(): LookingFor
    fun getKasha(): Kasha
    fun closeTrialSteps(btnName: String)
    fun changeFragment(fragment: Fragment, enterAnimResId: Int, exitAnimResId: Int, )
    fun buySubscriptionForUpgrade(context: Int, price: Double, sku: String?, listener: RequestListener)
    fun buySubscription(purchaseContext: Int, bundle: Bundle, listener: RequestListener?)
    fun checkTrialSku(): Boolean
    fun loadUser()
    fun openCongratulationActivity(sku: String?)
    fun openCongratulationActivityOnFinish(sku: String?)

    fun startNextStep(step: Step)
    fun goBackToStep(step: Step)
    fun getFragmentForStep(step: Step): Fragment
    fun getCurrentStep(): Step
}

/**
 * Read-only shorthands that call getKasha and getCurrentStep on every access.
 */
val KashaStepsController.kasha: Kasha get() = getKasha()
val KashaStepsController.currentStep: Step get() = getCurrentStep()
