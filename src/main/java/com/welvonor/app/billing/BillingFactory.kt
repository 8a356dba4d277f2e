/*
 * Supplies the app's billing object through the IBillingFactory contract. getBilling builds a new
 * BillingHS from the given services and helpers and returns it as a BillingWrapper.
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

class BillingFactory : IBillingFactory {

    override fun getBilling(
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
    ): BillingWrapper {
        // Each call builds a fresh instance, and the choice of implementation is fixed. The
        // arguments are passed in a different order from getBilling's own parameters, so keep them
        // in line with BillingHS's constructor when editing.
        return BillingHS(
                context,
                apiService,
                trackService,
                analyticsUtils,
                databaseHelper,
                preferencesHelper,
                inAppNotificationCenter,
                meInteractor
        )
    }
}
