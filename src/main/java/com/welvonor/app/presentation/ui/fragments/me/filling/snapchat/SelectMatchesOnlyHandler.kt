/*
 * Suspend handler that, when invoked, checks the fragment's matchesOnlyRadioBtn and then calls the
 * fragment's checkMatchesOnlyBox.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling.snapchat

import android.view.View
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.AnkoContext

// Click handler that selects the "matches only" option.
class SelectMatchesOnlyHandler(private val context: AnkoContext<FillingSnapChatFragment>, private val fragment: FillingSnapChatFragment) {
    suspend operator fun invoke(scope: CoroutineScope, view: View?) {
        // Checked first, so the button is already on when checkMatchesOnlyBox runs.
        fragment.matchesOnlyRadioBtn.isChecked = true
        fragment.checkMatchesOnlyBox()
    }
}
