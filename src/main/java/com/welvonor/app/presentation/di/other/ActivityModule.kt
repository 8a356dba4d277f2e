/*
 * Registers injector factories for seven activities, each getting its own @ActivityScope
 * subcomponent. Because this @Module includes PromoModule and PromoFeatureModule, their fragment
 * injectors join whichever component installs this module, beside the activity injectors rather
 * than inside any one activity. KashaStepsActivity and KashaBlurActivity also install KashaModule,
 * so their subcomponents are the parents of the Kasha fragment injectors.
 */
package com.welvonor.app.presentation.di.other

import com.welvonor.app.presentation.di.scopes.ActivityScope
import com.welvonor.app.presentation.ui.activities.UpdateActivity
import com.welvonor.app.presentation.ui.activities.camera.CameraActivity
import com.welvonor.app.presentation.ui.activities.camera.VideoCameraActivity
import com.welvonor.app.presentation.ui.activities.country.NotAvailableCountryActivity
import com.welvonor.app.presentation.ui.activities.location.LocationActivity
import com.welvonor.app.presentation.ui.activities.promo.steps.KashaStepsActivity
import com.welvonor.app.presentation.ui.activities.promo.steps.result.KashaBlurActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [
    PromoModule::class,
    PromoFeatureModule::class
])
abstract class ActivityModule {

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeCameraActivity(): CameraActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeVideoCameraActivity(): VideoCameraActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeLocationActivity(): LocationActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeUpdateActivity(): UpdateActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeNotAvailableCountryActivity(): NotAvailableCountryActivity

    /**
     * Dagger keys each generated injector by the return type, not the method name, so the name can
     * differ from the class without effect.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [KashaModule::class])
    abstract fun contributeTrialStepsActivityInjector(): KashaStepsActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [KashaModule::class])
    abstract fun contributeKashaBlurFragment(): KashaBlurActivity
}
