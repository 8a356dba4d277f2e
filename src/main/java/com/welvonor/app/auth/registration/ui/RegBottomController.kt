/*
 * Builds the bottom bar of a registration screen: a round 48dp back button on the left and a
 * primary "continue" button filling the rest of the row. Screens react to presses by assigning
 * `onBackClick` and `onContinueClick`. They use the enable, disable and hide methods to control
 * what the user can press. The top-level `regBottomController` extension lets the bar be declared
 * inside Anko DSL layouts.
 */
package com.welvonor.app.auth.registration.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.createSelector
import com.welvonor.app.presentation.ui.utils.anko.createStateDrawable
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.gone
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

class RegBottomController(context: Context) : _LinearLayout(context) {

    internal var onBackClick: (() -> Unit)? = null
    /**
     * Receives the coroutine scope that Anko's coroutine `onClick` runs the click handler in.
     */
    internal var onContinueClick: ((CoroutineScope) -> Unit)? = null

    /**
     * Assigned in `init`, so they are always set before any public method can run.
     */
    private lateinit var backBtn: ImageButton
    private lateinit var nextBtn: Button

    val nextButton: Button get() = nextBtn

    init {
        orientation = HORIZONTAL
        bottomPadding = dip(16)
        horizontalPadding = dip(16)
        // Uses an oval background with a grey stroke, switching to a ripple colour while pressed.
        backBtn = imageButton {
            imageResource = R.drawable.ic_landing_back
            background = createSelector {
                stateDefault = createStateDrawable {
                    stateShape = GradientDrawable.OVAL
                    stateColor = colorRes(R.color.grey_5)
                    stateStrokeWidth = dip(1)
                    stateStrokeColor = colorRes(R.color.grey_4)
                }
                statePressed = createStateDrawable {
                    stateShape = GradientDrawable.OVAL
                    stateColor = colorRes(R.color.black_ripple)
                    stateStrokeWidth = dip(1)
                    stateStrokeColor = colorRes(R.color.grey_4)
                }
            }
            scaleType = ImageView.ScaleType.CENTER
            onClick {
                onBackClick?.invoke()
            }
        }.lparams(dip(48), dip(48)) {
            weight = 0f
        }
        // Button built on an appcompat theme wrapper so the primary button style applies
        nextBtn = ankoView({ Button(ContextThemeWrapper(it, R.style.ButtonPrimary), null, 0) }, 0) {
            textAppearance = R.style.TextDisplay4
            textColor = colorRes(R.color.text_btn_primary)
            text = string(R.string.continue_)
            onClick {
                // Inside this handler `this` is the coroutine scope of the click, not the button.
                onContinueClick?.invoke(this)
            }
        }.lparams(wrapContent, wrapContent) {
            // Weight 1 stretches the button across the remaining row width, after the 16dp gap
            // from the back button.
            weight = 1f
            leftMargin = dip(16)
        }
    }

    fun enableNextBtn() {
        nextBtn.isEnabled = true
    }

    fun disableNextBtn() {
        nextBtn.isEnabled = false
    }

    /**
     * `gone` removes the back button from layout, so the weighted continue button widens into its
     * space; the 16dp left margin stays.
     */
    fun hideBackBtn() {
        backBtn.gone()
    }

}

/**
 * Wraps the parent's context, builds the bar and runs the caller's `init` block before adding the
 * bar to the parent, then returns it so the caller can keep a reference.
 */
inline fun ViewManager.regBottomController(init: RegBottomController.() -> Unit): RegBottomController {
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
    val view = RegBottomController(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
