/*
 * Contract for building the app's billing object. An implementation takes a warmup response, which
 * may be null, along with the app's context, network, storage, analytics, notification, locale and
 * user services. It returns a BillingWrapper.
 */
package com.welvonor.app.billing

import android.content.Context
import com.welvonor.app.data.AnalyticsUtilsImpl
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.warmup.WarmupResponse
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.MeInteractor
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter

interface IBillingFactory {

    /**
     * warmupResponse is the only nullable input. Kotlin's type rules require every other argument
     * to be non-null.
     */
    fun getBilling(
            warmupResponse: WarmupResponse?,
            context: Context,
            apiService: ApiService,
            trackService: TrackService,
            preferencesHelper: PreferencesHelper,
            databaseHelper: DatabaseHelper,
            analyticsUtils: AnalyticsUtilsImpl,
            inAppNotificationCenter: InAppNotificationCenter,
            localeHelper: LocaleHelper,
            meInteractor: MeInteractor
    ): BillingWrapper

}
