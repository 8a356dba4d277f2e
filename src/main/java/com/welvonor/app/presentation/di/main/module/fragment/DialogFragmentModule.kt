/*
 * Binds the fixed string "pageview_dialogs" to any String injected with the same @Named qualifier.
 */
package com.welvonor.app.presentation.di.main.module.fragment

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class DialogFragmentModule {
    @Provides
    @Named("pageview_dialogs")
    fun providesContextTag() = "pageview_dialogs"
}
