/*
 * Suspend action that sends a back press to the fragment's host activity, or does nothing when the
 * fragment has no activity.
 */
package com.welvonor.app.presentation.ui.fragments.me.verification

import android.view.View

import kotlinx.coroutines.CoroutineScope

class OnCreateViewBackAction(
        private val fragment: VerificationFragment,
        private val rootLayoutId: Int,
        private val toolbarId: Int,
        private val toolbarBtnId: Int,
        private val toolbarShadowId: Int,
        private val textInfo: Int){
    suspend operator fun invoke(scope: CoroutineScope, view: View?) {
        fragment.activity?.onBackPressed()
    }
}
