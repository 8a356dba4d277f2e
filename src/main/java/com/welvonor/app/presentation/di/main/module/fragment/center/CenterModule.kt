/*
 * Registers dagger.android injectors for the center tabs container and its five tab fragments,
 * each a @FragmentScope subcomponent of the including component. The tab fragments split into two
 * groups by extra module: four use CenterCardModule and the all tab uses CenterRowModule. Moving a
 * fragment between the groups changes which bindings it can see.
 */
package com.welvonor.app.presentation.di.main.module.fragment.center

import com.welvonor.app.presentation.di.scopes.FragmentScope
import com.welvonor.app.presentation.ui.fragments.center.CenterTabsFragment
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterAllFragment
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterLikesFragment
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterMatchesFragment
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterMyLikesFragment
import com.welvonor.app.presentation.ui.fragments.center.tabs.CenterVisitorsFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CenterModule {
    /**
     * Only the tabs container gets CenterTabsFragmentModule, and the tab fragments' own
     * subcomponents can't see its bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [CenterTabsFragmentModule::class])
    abstract fun bindCenterTabsFrgment(): CenterTabsFragment
    /**
     * CenterCardModule declares no bindings, so these four injectors see only the bindings of the
     * parent component.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [CenterCardModule::class])
    abstract fun bindCenterLikesFragment(): CenterLikesFragment
    @FragmentScope
    @ContributesAndroidInjector(modules = [CenterCardModule::class])
    abstract fun bindCenterVisitorsFragment(): CenterVisitorsFragment
    @FragmentScope
    @ContributesAndroidInjector(modules = [CenterCardModule::class])
    abstract fun bindCenterMyLikesFragment(): CenterMyLikesFragment
    @FragmentScope
    @ContributesAndroidInjector(modules = [CenterCardModule::class])
    abstract fun bindCenterMatchesFragment(): CenterMatchesFragment
    @FragmentScope
    @ContributesAndroidInjector(modules = [CenterRowModule::class])
    abstract fun bindCenterAllFrgment(): CenterAllFragment
}
