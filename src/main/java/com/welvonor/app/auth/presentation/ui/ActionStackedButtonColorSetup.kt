/*
 * Colour setup block for a stacked auth button. Applied to a HilyColorSelector, it uses the same
 * colour for the normal and the pressed state, so pressing leaves the colour unchanged. The colour
 * is resolved from the form's icon tint through colorRes on the button.
 */
package com.welvonor.app.auth.presentation.ui

import android.view.View
import com.google.android.material.button.MaterialButton
import com.welvonor.app.auth.data.AuthForm
import com.welvonor.app.presentation.ui.utils.anko.HilyColorSelector
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import kotlin.jvm.internal.Ref
import org.jetbrains.anko._LinearLayout

class ActionStackedButtonColorSetup(
    private val materialButton: MaterialButton,
    private val form: AuthForm,
    private val verticalLayout: _LinearLayout,
    private val buttons: List<*>,
    private val btnsContBottomMargin: Ref.IntRef,
    private val ui: AuthOnboardingFragmentUI,
    private val buttonList: ArrayList<@JvmSuppressWildcards View>
) :
    (HilyColorSelector) -> Unit {
    override fun invoke(selector: HilyColorSelector) {
        with(selector) {
            stateNormal {
                // iconTint is required; the !! throws a NullPointerException if it is null.
                stateColor = materialButton.colorRes(form.iconTint!!)
            }
            statePressed {
                stateColor = materialButton.colorRes(form.iconTint!!)
            }
        }
    }
}
