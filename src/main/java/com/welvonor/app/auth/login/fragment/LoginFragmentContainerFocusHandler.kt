/*
 * A suspending focus-change handler with a CoroutineScope receiver that receives the view and its
 * new focus state; it ignores focus changes on other views and any loss of focus.
 */
package com.welvonor.app.auth.login.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.welvonor.app.common.fragment.BatyaFragment
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.AnkoContext

internal class LoginFragmentContainerFocusHandler constructor(
    private val outer: LoginFragmentHolder,
    private val ui: AnkoContext<Fragment>
) : suspend CoroutineScope.(View, Boolean) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
        view: View,
        hasFocus: Boolean
    ) {
        // When the container gains focus, hide the keyboard and hand key events back to the parent
        if (view.id == outer.fragment.containerId && hasFocus) {
            // The keyboard closes before the cast on the next line, which requires the parent
            // fragment to be a BatyaFragment; any other parent, or none, makes the cast throw.
            UiUtils.closeKeyboard(outer.fragment.requireActivity())
            (outer.fragment.parentFragment as BatyaFragment).subscribeOnKeyEvents()
        }
    }
}
