/*
 * Declares twelve @FragmentScope injectors for the Kasha step fragments. ActivityModule installs
 * this module in the subcomponents of both KashaStepsActivity and KashaBlurActivity, so each
 * fragment subcomponent made here is a child of its host activity's one and can receive that
 * activity's @ActivityScope bindings. A fragment listed here can be injected only through an
 * activity whose subcomponent holds this module; anywhere else, no factory is bound for its class.
 */
package com.welvonor.app.presentation.di.other

import com.welvonor.app.presentation.di.scopes.FragmentScope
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
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class KashaModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindKashaStepInfoFragment(): KashaStepInfoFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindGirlsTrialFragment(): KashaSingleImageFragment

    /**
     * As with every method here, the binding follows the return type alone, so the method name
     * need not match the fragment it serves.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindKashaSafetyResultFragment(): KashaDoubleHorizontalFinalFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindKashaDoubleHorizontalWhiteFragment(): KashaDoubleHorizontalWhiteFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindKashaDoubleTrialHorizontalFragment(): KashaDoubleTrialHorizontalFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindKashaTaimiFragment(): KashaTaimiFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindKashaStepUpsaleDoubleTrialFragment(): KashaStepUpsaleDoubleTrialFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindKashaStepUpsaleFeaturesFragment(): KashaStepUpsaleFeaturesFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindKashaStepUpsaleBubbelsFragment(): KashaStepUpsaleBubblesFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindKashaStep6Fragment(): KashaStep6Fragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindKashaUpgradeFragment(): KashaTrialUpgradeFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindKashaHorizontalMotionFragment(): KashaHorizontalMotionFragment
}
