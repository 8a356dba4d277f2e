/*
 * Handles the upsale close click on the IO dispatcher by clearing the fragment's shouldTrackClose
 * flag and then passing the close to kashaFlow.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KashaTimerUpsaleCloseAction(private val fragment: KashaTimerFragment.Upsale) {
    suspend operator fun invoke(view: View?) {
        withContext(Dispatchers.IO) {
            fragment.shouldTrackClose = false
            fragment.kashaFlow.performCloseBtnClick(fragment)
        }
    }
}
