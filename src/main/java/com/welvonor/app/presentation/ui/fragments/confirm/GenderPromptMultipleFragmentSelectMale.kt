/*
 * Suspending click handler that ignores its scope and view and always forwards Gender.MALE to the
 * fragment's genderSelectListener.
 */
package com.welvonor.app.presentation.ui.fragments.confirm

import android.view.View

import com.welvonor.app.data.model.pojo.user.Gender

import kotlinx.coroutines.CoroutineScope

internal class GenderPromptMultipleFragmentSelectMale(private val fragment: GenderPromptMultipleFragment) :
		suspend CoroutineScope.(View) -> Unit {
	override suspend fun invoke(scope: CoroutineScope, view: View) {
		fragment.genderSelectListener(Gender.MALE)
	}
}
