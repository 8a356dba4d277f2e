package com.welvonor.app.presentation.ui.utils.inapp

import android.content.Context
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.remote.TrackService
import javax.inject.Inject

/**
 * The app services an in-app notification works with. It is created outside Dagger and filled
 * through AppComponent.inject.
 */
class InAppNotification {

    @Inject
    lateinit var mTrackService: TrackService

    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var mDatabaseHelper: DatabaseHelper

    @Inject
    lateinit var mPreferencesHelper: PreferencesHelper

    @Inject
    lateinit var funnelResponse: FunnelResponse
}
