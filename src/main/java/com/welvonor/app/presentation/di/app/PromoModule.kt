/*
 * Dagger module that supplies one PromoFactory per component, built with its no-argument
 * constructor.
 */
package com.welvonor.app.presentation.di.app

import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PromoModule {

    @Provides
    @Singleton
    fun providePromoFactory(): PromoFactory {
        return PromoFactory()
    }
}
