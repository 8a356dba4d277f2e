/*
 * Dagger module whose one function returns a fixed top-picks page-view string.
 */
package com.welvonor.app.presentation.di.main.module.fragment

import dagger.Module

@Module
class TopPicksFragmentModule {

    fun providesContextTag() = "pageview_topPicks_startConversation"
}
