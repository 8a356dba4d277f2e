/*
 * Dagger module exposing the funnel settings stored in PreferencesHelper; being unscoped, every
 * injection reads them again.
 */
package com.welvonor.app.presentation.di.app

import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import dagger.Module
import dagger.Provides

@Module
class SupportModule {


    @Provides
    fun provideFunnelSettings(preferencesHelper: PreferencesHelper) : FunnelResponse {
        return preferencesHelper.funnelSettings
    }
}
