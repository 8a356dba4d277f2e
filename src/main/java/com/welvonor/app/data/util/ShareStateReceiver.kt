/*
 * Reports which app the user picked in a share chooser by sending a "click_ShareStory_" event,
 * with the chosen component appended, through TrackService.
 */
package com.welvonor.app.data.util

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.viper.Interactor
import dagger.android.AndroidInjection
import javax.inject.Inject

@SuppressLint("Registered")
class ShareStateReceiver : BroadcastReceiver() {

  @Inject
  lateinit var trackService: TrackService

  override fun onReceive(context: Context?, intent: Intent?) {
    if (context != null) {

      // Field injection has to happen here, before trackService is used; without a context,
      // nothing is injected or sent.
      AndroidInjection.inject(this, context)

      // Android puts the picked component under EXTRA_CHOSEN_COMPONENT when a chooser reports its
      // choice to a receiver; if that extra is missing, no event is sent.
      intent?.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT)?.let {
        trackService.trackEvent("click_ShareStory_$it").enqueue(Interactor.mDefaultCallback)
      }
    }
  }
}
