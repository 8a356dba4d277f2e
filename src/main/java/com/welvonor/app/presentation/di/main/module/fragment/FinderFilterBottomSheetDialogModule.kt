package com.welvonor.app.presentation.di.main.module.fragment

import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsPresenter

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class FinderFilterBottomSheetDialogModule {
    /**
     * SettingsFragmentModule binds both of these keys too, so a component installing both modules
     * fails with duplicate bindings.
     */
    @Provides
    @Named("ScreenTag")
    fun providesScreenTag() = SettingsPresenter.SCREEN_FILTER

    // Bound under the settings tag so the shared settings presenter receives the filter page view
    @Provides
    @Named("pageview_settings")
    fun providesContextTag() = "pageview_filter"
}
