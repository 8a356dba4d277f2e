/*
 * Supplies the application Context as a singleton taken from the bound application instance. It
 * also includes four further modules, so their bindings reach the component through this module.
 */
package com.welvonor.app.presentation.di.app

import android.content.Context
import com.welvonor.app.presentation.BaseAppDelegateImpl
import com.welvonor.app.presentation.di.other.ActivityModule
import com.welvonor.app.presentation.di.other.FragmentModule
import com.welvonor.app.presentation.di.receivers.ReceiversModule
import com.welvonor.app.presentation.di.services.ServicesModule
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [
    ReceiversModule::class,
    ServicesModule::class,
    ActivityModule::class,
    FragmentModule::class])
class AppModule {

    @Provides
    @Singleton
    fun provideContext(app: BaseAppDelegateImpl): Context = app.applicationContext

}
