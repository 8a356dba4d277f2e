/*
 * Receives the broadcast from BaiduMessageReceiver.onBind and reports the channel id and the
 * notification-enabled state to the backend. With a stored owner id, both go through
 * ApiService.sendBaiduToken. Without one, a trackEvent call is made first, and the tokenless
 * TrackService calls are sent only if it answers 401. Non-zero bind error codes are tracked
 * separately.
 */
package com.welvonor.app.data.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.viper.Interactor
import dagger.android.AndroidInjection
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

class TrackPushReceiver : BroadcastReceiver() {

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    @Inject
    lateinit var trackService: TrackService

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        val token = intent.getStringExtra("token")
        if (token != null) {
            // -1 marks a missing extra, which, like 0, skips the error report below.
            val errorCode = intent.getIntExtra("errorCode", -1)
            // Sent as the string "1" or "0", not as a boolean.
            val pushState = if (NotificationManagerCompat.from(context).areNotificationsEnabled()) "1" else "0"

            val id = databaseHelper.getOwnerId()
            // -1 is the value this code treats as having no owner id.
            if (id == -1L) {
                trackService.trackEvent("error_while_receiving_userId").enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // Only a 401 leads to the tokenless calls. Other responses and failures
                        // send nothing, so the token goes unreported then.
                        if (response.code() == 401) {
                            trackService.tackPushIdWithoutToken(3, token)?.enqueue(Interactor.mDefaultCallback)
                            trackService.trackPushEnabled(pushState, null)?.enqueue(Interactor.mDefaultCallback)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                    }
                })
            } else {
                apiService.sendBaiduToken(id, token, pushState)?.enqueue(Interactor.mDefaultCallback)
            }

            if (errorCode != -1 && errorCode != 0) {
                trackService.trackEvent("baidu_error_code", errorCode.toString()).enqueue(Interactor.mDefaultCallback)
            }
        }
    }
}
