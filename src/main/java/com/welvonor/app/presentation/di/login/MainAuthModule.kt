/*
 * Provides auth services and registers AuthActivity, whose subcomponent installs the onboarding
 * and GDPR graphs. The service bindings here sit in the enclosing component, so AuthActivity and
 * its fragments can inject them.
 */
package com.welvonor.app.presentation.di.login

import com.welvonor.app.auth.bridge.AuthBridge
import com.welvonor.app.auth.domain.AuthTrackService
import com.welvonor.app.auth.presentation.AuthActivity
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.auth.AuthBridgeImpl
import com.welvonor.app.presentation.di.gdpr.GdprFragmentModule
import com.welvonor.app.presentation.di.login.superman.module.AuthOnboardingModule
import com.welvonor.app.presentation.di.scopes.ActivityScope
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class MainAuthModule {

    @Module
    companion object {
        /**
         * Unscoped: every injection wraps the injected TrackService in a new AuthTrackService.
         */
        @Provides
        fun provideTrackService(trackService: TrackService): AuthTrackService = AuthTrackService(trackService)
    }

    /**
     * Requires AuthBridgeImpl to be constructible by Dagger.
     */
    @Binds
    abstract fun bindAuthBridge(bridgeImpl: AuthBridgeImpl): AuthBridge

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            AuthOnboardingModule::class,
            GdprFragmentModule::class
        ]
    )
    abstract fun contributeLoginSupermanActivity(): AuthActivity

}
