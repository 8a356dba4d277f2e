/*
 * Supplies the registration questions taken from an injected FunnelResponse.
 */
package com.welvonor.app.presentation.di.filter.module

import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import dagger.Module
import dagger.Provides

@Module
class FiltersProvideModule {

    @Provides
    fun provideRegQuestions(funnelResponse: FunnelResponse): FunnelResponse.RegQuestions {
        return funnelResponse.regQuestion ?: FunnelResponse.RegQuestions()
    }
}
