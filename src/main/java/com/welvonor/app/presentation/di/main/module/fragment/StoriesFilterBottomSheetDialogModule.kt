/*
 * Binds the fixed string "pageview_videoStories_filter" to Strings injected under that same @Named
 * qualifier.
 */
package com.welvonor.app.presentation.di.main.module.fragment

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class StoriesFilterBottomSheetDialogModule {
    @Provides
    @Named("pageview_videoStories_filter")
    fun providesContextTag() = "pageview_videoStories_filter"
}
