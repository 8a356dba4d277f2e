/*
 * Suspend click handler that hands a close click to the fragment's onCloseClick, which does all of
 * the closing work.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling.snapchat

import android.view.View

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.anko.AnkoContext

class CloseClickHandler(
  private val context: AnkoContext<*>,
  private val fragment: FillingSnapChatFragment
) {

  suspend fun invoke(scope: CoroutineScope, it: View) {
    fragment.onCloseClick()
  }
}
