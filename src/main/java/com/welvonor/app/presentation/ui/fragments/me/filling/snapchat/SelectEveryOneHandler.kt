/*
 * Handles a click on the everyone option. It marks everyOneRadioBtn as checked, then runs the
 * fragment's checkEveryOneBox.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling.snapchat

import android.view.View

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.anko.AnkoContext

class SelectEveryOneHandler(
  private val context: AnkoContext<*>,
  private val fragment: FillingSnapChatFragment
) {

  suspend fun invoke(scope: CoroutineScope, it: View) {
    fragment.everyOneRadioBtn.isChecked = true
    fragment.checkEveryOneBox()
  }
}
