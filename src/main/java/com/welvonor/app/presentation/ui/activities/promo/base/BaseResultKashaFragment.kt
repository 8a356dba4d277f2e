/*
 * Marks a kasha fragment as the result step by reporting Step.RESULT_SCREEN.
 */
package com.welvonor.app.presentation.ui.activities.promo.base

import com.welvonor.app.presentation.ui.activities.promo.steps.ResultFragment
import com.welvonor.app.presentation.ui.activities.promo.steps.Step

abstract class BaseResultKashaFragment : BaseKashaFragment(), ResultFragment {
    override val screenStep: Step get() = Step.RESULT_SCREEN

}
