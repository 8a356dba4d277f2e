/*
 * Contributes @FragmentScope injectors for DynamicPromoFragment and PromoInfoFragment, each with
 * its own subcomponent. ActivityModule lists this module in its includes, so both factories join
 * the component that installs ActivityModule rather than any activity subcomponent.
 */
package com.welvonor.app.presentation.di.other

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.info.PromoInfoFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PromoModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindePromoV2Fragment(): DynamicPromoFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindePromoInfoFragment(): PromoInfoFragment

}
