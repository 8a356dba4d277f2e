/*
 * Suspending click handler that ignores its scope and view and always calls the fragment's
 * lookingForSelectListener with true and Gender.NON_BINARY.
 */
package com.welvonor.app.presentation.ui.fragments.confirm

import android.view.View

import com.welvonor.app.data.model.pojo.user.Gender

import kotlinx.coroutines.CoroutineScope

internal class GenderPromptMultipleFragmentLookingForNonBinary(private val fragment: GenderPromptMultipleFragment) :
		suspend CoroutineScope.(View) -> Unit {
	override suspend fun invoke(scope: CoroutineScope, view: View) {
		fragment.lookingForSelectListener(true,Gender.NON_BINARY)
	}
}
