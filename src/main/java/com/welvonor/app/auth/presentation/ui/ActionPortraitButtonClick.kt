/*
 * Reports a tap on one auth form's button in the portrait layout to the onboarding listener,
 * together with that form.
 */
package com.welvonor.app.auth.presentation.ui

import android.view.View
import com.welvonor.app.auth.data.AuthForm
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._LinearLayout

class ActionPortraitButtonClick(
    private val form: AuthForm,
    private val verticalLayout: _LinearLayout,
    private val buttons: List<*>,
    private val btnsContBottomMargin: Ref.IntRef,
    private val ui: AuthOnboardingFragmentUI,
    private val buttonList: ArrayList<@JvmSuppressWildcards View>
) : (View) -> Unit {
    /**
     * Every click sends this form with the fixed "pageview_startScreen" source, and the clicked
     * view is ignored.
     */
    override fun invoke(it: View) {
        ui.listener.onAuthButtonClick(form, "pageview_startScreen")
    }
}
