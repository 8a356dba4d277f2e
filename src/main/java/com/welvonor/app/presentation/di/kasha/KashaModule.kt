/*
 * Contributes fragment injectors for the timer and info screens of the KashaFlowActivity graph.
 */
package com.welvonor.app.presentation.di.kasha

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.activities.kasha.flow.KashaTimerFragment
import com.welvonor.app.presentation.ui.activities.kasha.info.KashaFlowInfoFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class KashaModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindKashaTimerFragment(): KashaTimerFragment

    /**
     * Injectors are looked up by the fragment's runtime class, so the nested Upsale type needs its
     * own entry apart from KashaTimerFragment's.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindKashaTimerFragmentUpsale(): KashaTimerFragment.Upsale

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindKashaFlowInfoFragment(): KashaFlowInfoFragment

}
