/*
 * Click handler for a landscape-layout auth button. Each time it is invoked with the clicked view,
 * it reports the stored form to the fragment UI's listener, passing "pageview_startScreen" as the
 * second argument.
 */
package com.welvonor.app.auth.presentation.ui

import android.view.View
import com.welvonor.app.auth.data.AuthForm
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._LinearLayout

class ActionLandscapeButtonClick(
    private val form: AuthForm,
    private val horizontalLayout: _LinearLayout,
    private val landList: List<*>,
    private val buttons: List<*>,
    private val btnsContBottomMargin: Ref.IntRef,
    private val ui: AuthOnboardingFragmentUI,
    private val buttonList: ArrayList<@JvmSuppressWildcards View>
) : (View) -> Unit {
    /**
     * The clicked view is not used; only the form given at construction is reported.
     */
    override fun invoke(it: View) {
        ui.listener.onAuthButtonClick(form, "pageview_startScreen")
    }
}
