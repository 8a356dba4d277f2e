/*
 * Suspending click handler that ignores its scope and view and only triggers the fragment's
 * sendGenderAndLookingFor.
 */
package com.welvonor.app.presentation.ui.fragments.confirm

import android.view.View

import kotlinx.coroutines.CoroutineScope

internal class GenderPromptMultipleFragmentSendGenderAndLookingFor(private val fragment: GenderPromptMultipleFragment) :
		suspend CoroutineScope.(View) -> Unit {
	override suspend fun invoke(scope: CoroutineScope, view: View) {
		fragment.sendGenderAndLookingFor()
	}
}
