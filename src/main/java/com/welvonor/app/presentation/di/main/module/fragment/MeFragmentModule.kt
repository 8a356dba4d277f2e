/*
 * Supplies the page-view tag "pageview_me" to Strings injected under the matching @Named
 * qualifier.
 */
package com.welvonor.app.presentation.di.main.module.fragment

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class MeFragmentModule {
    @Provides
    @Named("pageview_me")
    fun providesContextTag() = "pageview_me"
}
