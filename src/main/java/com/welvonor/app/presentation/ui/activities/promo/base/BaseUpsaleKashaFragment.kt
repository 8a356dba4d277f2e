/*
 * Marks a kasha fragment as the upsale step; it reports no next screen unless a subclass overrides
 * isHasNextScreen.
 */
package com.welvonor.app.presentation.ui.activities.promo.base

import com.welvonor.app.presentation.ui.activities.promo.steps.Step
import com.welvonor.app.presentation.ui.activities.promo.steps.UpsaleFragment

abstract class BaseUpsaleKashaFragment : BaseKashaFragment(), UpsaleFragment {

    override val screenStep: Step get() = Step.UPSALE_SCREEN

    override fun isHasNextScreen(): Boolean = false

}
