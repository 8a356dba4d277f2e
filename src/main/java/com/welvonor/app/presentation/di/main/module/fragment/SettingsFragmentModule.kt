/*
 * Supplies SettingsPresenter.SCREEN_SETTINGS as "ScreenTag" and the "pageview_settings" tag; the
 * filter sheet module binds these same two names with other values.
 */
package com.welvonor.app.presentation.di.main.module.fragment

import com.welvonor.app.presentation.ui.fragments.me.settings.SettingsPresenter

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class SettingsFragmentModule {
    @Provides
    @Named("ScreenTag")
    fun providesScreenTag() = SettingsPresenter.SCREEN_SETTINGS

    @Provides
    @Named("pageview_settings")
    fun providesContextTag() = "pageview_settings"
}
