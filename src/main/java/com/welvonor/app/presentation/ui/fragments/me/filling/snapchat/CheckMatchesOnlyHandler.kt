/*
 * Forwards a click to the fragment's checkMatchesOnlyBox as a suspend handler, so the box logic
 * itself stays in the fragment.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling.snapchat

import android.view.View

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.anko.AnkoContext

class CheckMatchesOnlyHandler(
  private val context: AnkoContext<*>,
  private val fragment: FillingSnapChatFragment
) {

  suspend fun invoke(scope: CoroutineScope, it: View) {
    fragment.checkMatchesOnlyBox()
  }
}
