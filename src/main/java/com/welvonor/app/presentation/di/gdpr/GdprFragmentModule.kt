/*
 * Registers three GDPR fragments for injection, each with its own fragment-scoped subcomponent.
 * The module is installed under both AuthActivity and MainActivity, so these fragments can be
 * injected under either activity.
 */
package com.welvonor.app.presentation.di.gdpr

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprCornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprPagerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprSimpleFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GdprFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindGdprCornerDialogFragment(): GdprCornerDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindGdprPagerDialogFragment(): GdprPagerDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindGdprSimpleFragment(): GdprSimpleFragment
}
