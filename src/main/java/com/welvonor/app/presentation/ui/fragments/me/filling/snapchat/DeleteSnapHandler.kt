/*
 * Suspend click handler that hands a delete click to the fragment's deleteSnap, which does all of
 * the deletion work.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling.snapchat

import android.view.View

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.anko.AnkoContext

class DeleteSnapHandler(
  private val context: AnkoContext<*>,
  private val fragment: FillingSnapChatFragment
) {

  suspend fun invoke(scope: CoroutineScope, it: View) {
    fragment.deleteSnap()
  }
}
