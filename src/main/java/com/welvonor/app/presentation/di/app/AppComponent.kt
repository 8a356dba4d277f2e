/*
 * Defines the singleton Dagger graph for the whole app. It combines the listed modules and is
 * built from the application instance. Because it is annotated with @Singleton, any @Singleton
 * binding from those modules is created once per component instance. That one instance is shared
 * by every class injected through the methods below. The graph exposes the worker factory
 * directly, and it fills fields on objects that Dagger does not construct itself.
 */
package com.welvonor.app.presentation.di.app

import com.welvonor.app.auth.helper.FacebookAuthHelper
import com.welvonor.app.auth.login.LoginViewModel
import com.welvonor.app.auth.presentation.AuthPresenter
import com.welvonor.app.auth.registration.RegViewModel
import com.welvonor.app.data.workers.factory.SimpleWorkerFactory
import com.welvonor.app.finder.FinderViewModel
import com.welvonor.app.presentation.BaseAppDelegateImpl
import com.welvonor.app.presentation.di.congratulation.module.CongratBindModule
import com.welvonor.app.presentation.di.congratulation.module.CongratulationBindModule
import com.welvonor.app.presentation.di.container.module.FragContainerBindModule
import com.welvonor.app.presentation.di.dataFetcher.DataFetchModule
import com.welvonor.app.presentation.di.feedback.module.CancellationSurveyBindModule
import com.welvonor.app.presentation.di.filling.module.FillingBindModule
import com.welvonor.app.presentation.di.filter.module.FilterBindModule
import com.welvonor.app.presentation.di.kasha.KashaBindModule
import com.welvonor.app.presentation.di.login.MainAuthModule
import com.welvonor.app.presentation.di.main.module.MainBindModule
import com.welvonor.app.presentation.di.profile.ReportProfileModule
import com.welvonor.app.presentation.di.services.SocketModule
import com.welvonor.app.presentation.di.splash.SplashBindModule
import com.welvonor.app.presentation.di.thread.ThreadBindModule
import com.welvonor.app.presentation.di.uxsurvey.UxSurveyModule
import com.welvonor.app.presentation.di.worker.WorkerBindModule
import com.welvonor.app.presentation.di.worker.WorkerFactoryAssistedInjectModule
import com.welvonor.app.presentation.ui.dialogs.RateAppDialogs
import com.welvonor.app.presentation.ui.utils.ads.AdsLoadController
import com.welvonor.app.presentation.ui.utils.branch.ShareHelper
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotification
import com.welvonor.app.presentation.ui.utils.media.audio.UploadAudioHelper
import com.welvonor.app.presentation.ui.utils.media.photo.UploadPhotoHelper
import com.welvonor.app.presentation.ui.utils.media.video.UploadVideoHelper
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AppModule::class,
        NetModule::class,
        DataModule::class,
        SocketModule::class,
        SplashBindModule::class,
        MainAuthModule::class,
        MainBindModule::class,
        FillingBindModule::class,
        FragContainerBindModule::class,
        ThreadBindModule::class,
        ReportProfileModule::class,
        CongratulationBindModule::class,
        AndroidInjectionModule::class,
        AndroidSupportInjectionModule::class,
        PromoModule::class,
        CancellationSurveyBindModule::class,
        FilterBindModule::class,
        KashaBindModule::class,
        CongratBindModule::class,
        SupportModule::class,
        WorkerFactoryAssistedInjectModule::class,
        WorkerBindModule::class,
        DataFetchModule::class,
        UxSurveyModule::class
    ]
)
interface AppComponent {

    /**
     * Builder that Dagger generates an implementation for. The application instance is its only
     * input, and every other dependency is derived from the modules.
     */
    @Component.Builder
    interface Builder {

        /**
         * Makes the given application a binding in the graph. AppModule.provideContext reads this
         * binding to supply Context.
         */
        @BindsInstance
        fun application(application: BaseAppDelegateImpl): Builder

        /**
         * Call this only after application(). Dagger's generated builder throws
         * IllegalStateException if a required bound instance was never set.
         */
        fun build(): AppComponent
    }

    /**
     * Provision method that hands the graph's SimpleWorkerFactory to callers that do not use field
     * injection.
     */
    fun workerFactory(): SimpleWorkerFactory

    fun inject(facebookAuthHelper: FacebookAuthHelper)
    fun inject(authPresenter: AuthPresenter)
    fun inject(loginViewModel: LoginViewModel)
    fun inject(regViewModel: RegViewModel)
    fun inject(app: BaseAppDelegateImpl)
    fun inject(finderViewModel: FinderViewModel)
    fun inject(rateAppDialogs: RateAppDialogs)
    fun inject(adsLoadController: AdsLoadController)
    fun inject(shareHelper: ShareHelper)
    fun inject(inAppNotification: InAppNotification)

    fun inject(uploadAudioHelper: UploadAudioHelper)
    fun inject(uploadPhotoHelper: UploadPhotoHelper)
    fun inject(uploadVideoHelper: UploadVideoHelper)

}
