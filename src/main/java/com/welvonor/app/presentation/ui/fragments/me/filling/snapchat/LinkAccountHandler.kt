/*
 * Handles a link-account click. It sends a tracking event that carries the typed snap text, then
 * always asks the fragment to send the snap with argument 1.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling.snapchat

import android.view.View

import com.welvonor.app.viper.Interactor

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.anko.AnkoContext

class LinkAccountHandler(
  private val context: AnkoContext<*>,
  private val fragment: FillingSnapChatFragment
) {

  suspend fun invoke(scope: CoroutineScope, it: View) {
    val mSnapText = fragment.snapInputText.text
    // Null or empty text skips only the tracking call; sendSnap below still runs.
    if (mSnapText != null && mSnapText.isNotEmpty()) {
      fragment.mTrackService.trackEvent("click_SnapAccount_LinkAccount", mSnapText.toString())
          .enqueue(Interactor.mDefaultCallback)
    }
    fragment.sendSnap(1)
  }
}
