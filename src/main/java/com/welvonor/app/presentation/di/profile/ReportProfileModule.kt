/*
 * Contributes one @FragmentScope injector, giving ReportProfileFragment a subcomponent of its own
 * under whichever component installs this module.
 */
package com.welvonor.app.presentation.di.profile

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfileFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ReportProfileModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindReportProfileFragment(): ReportProfileFragment

}
