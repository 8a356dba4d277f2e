/*
 * Registers the expired match list and expired match info fragments for Dagger's Android
 * injection. Each gets its own FragmentScope subcomponent under the including component, which
 * FragContainerModule makes the FragmentContainerActivity one.
 */
package com.welvonor.app.presentation.di.expirematch

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchInfoFragment
import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchesFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ExpireMatchModule {

    @FragmentScope
    @ContributesAndroidInjector()
    abstract fun bindExpiredMatchesFragment(): ExpiredMatchesFragment

    @FragmentScope
    @ContributesAndroidInjector()
    abstract fun bindExpiredMatchInfoFragment(): ExpiredMatchInfoFragment
}
