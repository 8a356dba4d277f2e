/*
 * Binds the data, notification, analytics and billing helpers used across the app. Several of them
 * are singletons that share one Context, one PreferencesHelper and one LocaleHelper.
 */
package com.welvonor.app.presentation.di.app

import android.content.Context
import com.welvonor.app.billing.BillingFactory
import com.welvonor.app.billing.BillingWrapper
import com.welvonor.app.data.AnalyticsUtilsImpl
import com.welvonor.app.data.fcm.creators.NotificationServiceImpl
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.DatabaseHelperImpl
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.utility.IceBreakerUtility
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.MeInteractor
import com.welvonor.app.domain.funnel.FunnelRefresher
import com.welvonor.app.domain.funnel.FunnelRefresherImpl
import com.welvonor.app.domain.user.OwnerRefresher
import com.welvonor.app.domain.user.OwnerRefresherImpl
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.viper.Interactor
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DataModule {

    /**
     * No scope is added here, so whether instances are shared depends on how DatabaseHelperImpl
     * itself is declared.
     */
    @Provides
    fun provideDataBaseHelper(databaseHelper: DatabaseHelperImpl): DatabaseHelper = databaseHelper

    /**
     * Singleton, so the notification center, billing and the other consumers all read and write
     * through one PreferencesHelper.
     */
    @Provides
    @Singleton
    fun providePreferencesHelper(context: Context, localeHelper: LocaleHelper): PreferencesHelper =
        PreferencesHelper(context, localeHelper)

    @Provides
    fun provideOwnerRefresher(refresher: OwnerRefresherImpl): OwnerRefresher = refresher

    @Provides
    fun provideFunnelRefresher(refre: FunnelRefresherImpl): FunnelRefresher = refre

    @Provides
    @Singleton
    fun provideInAppNotificationCenter(
        context: Context,
        preferencesHelper: PreferencesHelper,
        databaseHelper: DatabaseHelper,
        promoFactory: PromoFactory,
        trackService: TrackService
    ) = InAppNotificationCenter(context, preferencesHelper, databaseHelper, promoFactory, trackService)

    @Provides
    @Singleton
    fun provideAnalyticsUtils(context: Context) = AnalyticsUtilsImpl(context)

    /**
     * Unscoped, so every injection point receives a new IceBreakerUtility.
     */
    @Provides
    fun provideIceBreakerUtility(preferencesHelper: PreferencesHelper, apiService: ApiService): IceBreakerUtility {
        return IceBreakerUtility(preferencesHelper, apiService)
    }

    @Provides
    @Singleton
    fun provideNotificationService(context: Context) = NotificationServiceImpl(context)

    /**
     * Because this is a singleton, the setup below runs once per component: it chooses the billing
     * implementation and sends one tracking event.
     */
    @Provides
    @Singleton
    fun provideBillingWrapper(
        context: Context,
        apiService: ApiService,
        trackService: TrackService,
        preferencesHelper: PreferencesHelper,
        databaseHelper: DatabaseHelper,
        analyticsUtils: AnalyticsUtilsImpl,
        inAppNotificationCenter: InAppNotificationCenter,
        localeHelper: LocaleHelper
    ): BillingWrapper {
        // Created by hand rather than requested from the graph, so this MeInteractor belongs to
        // the billing object alone.
        val meInteractor = MeInteractor(apiService, preferencesHelper, trackService, databaseHelper, localeHelper)
        // The implementation is chosen from warmupResponse as it stands when billing is first
        // requested. A later change to warmupResponse does not swap it, because the result is
        // cached as a singleton.
        val billing = BillingFactory()
            .getBilling(preferencesHelper.warmupResponse, context,
                apiService, trackService,
                preferencesHelper, databaseHelper, analyticsUtils,
                inAppNotificationCenter, localeHelper, meInteractor)
        // Records which implementation was chosen. For example, a wrapperTrackTag of "X" produces
        // the event "billingWrapperClass_X". The call is enqueued with the default callback rather
        // than awaited.
        trackService.trackEventByDevice("billingWrapperClass_" + billing.wrapperTrackTag)
            .enqueue(Interactor.mDefaultCallback)
        return billing
    }

    /**
     * Singleton shared by PreferencesHelper, billing and MeInteractor.
     */
    @Provides
    @Singleton
    fun provideLocaleHelper(context: Context) = LocaleHelper(context)

}
