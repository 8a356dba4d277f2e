/*
 * Supplies AuthActivity's graph with its fragments, recovery bindings and router.
 */
package com.welvonor.app.presentation.di.login.superman.module

import com.welvonor.app.auth.presentation.AuthActivity
import com.welvonor.app.auth.presentation.contract.AuthRouter
import com.welvonor.app.presentation.di.recovery.RecoveryModule
import com.welvonor.app.presentation.di.scopes.ActivityScope
import dagger.Binds
import dagger.Module

@Module(
    includes = [
        AuthFragmentModule::class,
        RecoveryModule::class
    ]
)
abstract class AuthOnboardingModule {

    /**
     * Aliases AuthRouter to the AuthActivity seed instance, so this module works only where that
     * activity is bound.
     */
    @ActivityScope
    @Binds
    abstract fun bindRouter(activity: AuthActivity): AuthRouter

}
