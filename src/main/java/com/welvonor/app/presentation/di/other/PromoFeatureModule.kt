/*
 * Contributes PromoFeatureFragment's @FragmentScope injector; because ActivityModule includes this
 * module, that injector sits beside the activity injectors.
 */
package com.welvonor.app.presentation.di.other

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.promofeature.PromoFeatureFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PromoFeatureModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindPromoFeatureFragment(): PromoFeatureFragment

}
