/*
 * Builds a vertical column of Material sign-in buttons from a list of AuthForm entries and reports
 * each tap back through a callback. The caller's init block styles the column first, and then one
 * of two layouts is chosen. If any form is marked landscape, the other forms are stacked full
 * width, followed by an "or" caption and one horizontal row in which the landscape forms split the
 * width. Otherwise every form is stacked in list order, and an "or" caption follows each form
 * whose style is EmailUpDarkButton. Each button takes its style, icon, tint, text and ripple color
 * from its form's fields.
 */
package com.welvonor.app.auth.presentation.ui

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton
import com.welvonor.app.R
import com.welvonor.app.auth.data.AuthForm
import com.welvonor.app.data.util.upperCase
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.createColorSelector
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.anko.string
import org.jetbrains.anko.Orientation
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * Adds the column to whichever ViewManager receives the call. An empty list adds a column with no
 * children, because the landscape check fails and the stacking loop has nothing to iterate.
 */
fun ViewManager.authButtonsView(buttons: List<AuthForm>, init: _LinearLayout.() -> Unit,
                                onAuthButtonClick: (AuthForm) -> Unit) {
    verticalLayout {
        // Runs before any child is added, so padding, gravity or layout settings from the caller
        // apply to the column that holds every button.
        init()
        if (buttons.any { it.orientation == Orientation.LANDSCAPE }) {
            // Portrait forms are stacked, landscape forms share one row below an "or" divider
            val portList = buttons.filter { it.orientation != Orientation.LANDSCAPE }
            // Both filters keep the original list order, so forms inside each group appear in the
            // order the caller passed them.
            val landList = buttons.filter { it.orientation == Orientation.LANDSCAPE }

            // A style of 0 builds a plain MaterialButton. Any other value wraps the context in
            // that style and passes defStyleAttr 0, so the button's attributes come from the
            // wrapped theme.
            portList.forEach { it ->
                ankoView({ ctx ->
                    if (it.style == 0) MaterialButton(ctx)
                    else MaterialButton(ContextThemeWrapper(ctx, it.style), null, 0)
                }, theme = 0) {
                    // The callback receives the captured form rather than the view, so the caller
                    // can tell which sign-in option was chosen.
                    onSingleClick { _ -> onAuthButtonClick(it) }
                    if (it.icon != null) {
                        setIconResource(it.icon)
                        // Places the icon at the start of the button with an 18dp gap before the
                        // text.
                        iconGravity = gravityLeft
                        iconPadding = dip(18)
                        if (it.iconTint != null) {
                            // Normal and pressed states use the same color, so the icon tint does
                            // not change while the button is held.
                            iconTint = createColorSelector {
                                stateNormal { stateColor = colorRes(it.iconTint) }
                                statePressed { stateColor = colorRes(it.iconTint) }
                            }
                        }
                        // The style's own tint mode is kept unless the form supplies one.
                        if (it.iconTintMode != null)
                            iconTintMode = it.iconTintMode
                    }
                    cornerRadius = dip(8)
                    text = string(it.text)
                    // Aligns text to the view's start edge, which follows the layout direction and
                    // so flips for right-to-left locales.
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    // A SignUp form whose theme is EmailUpDarkButton gets a white ripple. Other
                    // SignUp forms, PhoneNumber and HuaweiID get a black ripple. Any other form
                    // keeps the ripple defined by its style.
                    if (it is AuthForm.SignUp) {
                        if (it.theme == R.style.EmailUpDarkButton) {
                            rippleColor = createColorSelector {
                                stateNormal { stateColor = colorRes(R.color.white) }
                            }
                        } else {
                            rippleColor = createColorSelector {
                                stateNormal { stateColor = colorRes(android.R.color.black) }
                            }
                        }
                    } else if (it is AuthForm.PhoneNumber) {
                        rippleColor = createColorSelector {
                            stateNormal { stateColor = colorRes(android.R.color.black) }
                        }
                    } else if (it is AuthForm.HuaweiID) {
                        rippleColor = createColorSelector {
                            stateNormal { stateColor = colorRes(android.R.color.black) }
                        }
                    }
                }.lparams(matchParent, dip(64)) {
                }
            }

            // Centered, 60%-opacity caption with 12dp side margins that separates the stacked
            // buttons from the landscape row.
            textView {
                text = string(R.string.or).upperCase()
                alpha = 0.6f
                textAppearance = R.style.Caption2
                textColor = colorRes(R.color.white)
            }.lparams(wrapContent, wrapContent) {
                gravity = gravityCenterHorizontal
                horizontalMargin = dip(12)
            }

            // The horizontal row that holds every landscape form side by side.
            ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
                landList.forEach { it ->
                    ankoView({ ctx ->
                        if (it.style == 0) MaterialButton(ctx)
                        else MaterialButton(ContextThemeWrapper(ctx, it.style), null, 0)
                    }, theme = 0) {
                        onSingleClick { _ -> onAuthButtonClick(it) }
                        if (it.icon != null) {
                            setIconResource(it.icon)
                            iconGravity = gravityLeft
                            iconPadding = dip(18)
                            if (it.iconTint != null) {
                                iconTint = createColorSelector {
                                    stateNormal { stateColor = colorRes(it.iconTint) }
                                    statePressed { stateColor = colorRes(it.iconTint) }
                                }
                            }
                            if (it.iconTintMode != null)
                                iconTintMode = it.iconTintMode
                        }
                        cornerRadius = dip(8)
                        text = string(it.text)
                        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        // Half-width buttons have less room, so text shrinks between 13sp and 15sp
                        // in 1sp steps. It wraps to at most two lines and is cut with an ellipsis
                        // at the end.
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 13, 15, 1, TypedValue.COMPLEX_UNIT_SP)
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                        // Every landscape button gets a white ripple, whatever its form type.
                        rippleColor = createColorSelector {
                            stateNormal { stateColor = colorRes(R.color.white) }
                        }
                    }.lparams(matchParent, matchParent) {
                        // With weight 1 on each button, the row's width is split equally, so two
                        // forms get half each.
                        weight = 1f
                        // A PhoneNumber button gets a 3dp right margin and every other form a 3dp
                        // left margin. When a PhoneNumber form comes before another form, the two
                        // margins meet and leave a 6dp gap.
                        if (it is AuthForm.PhoneNumber)
                            rightMargin = dip(3)
                        else leftMargin = dip(3)
                    }
                }
            }

        } else {
            // Without landscape forms, every button is stacked full width at 64dp, in list order.
            buttons.forEach {
                ankoView({ ctx ->
                    if (it.style == 0) MaterialButton(ctx)
                    else MaterialButton(ContextThemeWrapper(ctx, it.style), null, 0)
                }, theme = 0) {
                    onSingleClick { _ -> onAuthButtonClick(it) }
                    if (it.icon != null) {
                        setIconResource(it.icon)
                        iconGravity = gravityLeft
                        iconPadding = dip(18)
                        if (it.iconTint != null) {
                            iconTint = createColorSelector {
                                stateNormal { stateColor = colorRes(it.iconTint) }
                                statePressed { stateColor = colorRes(it.iconTint) }
                            }
                        }
                        if (it.iconTintMode != null)
                            iconTintMode = it.iconTintMode
                    }
                    cornerRadius = dip(8)
                    text = string(it.text)
                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    if (it is AuthForm.SignUp) {
                        if (it.theme == R.style.EmailUpDarkButton) {
                            rippleColor = createColorSelector {
                                stateNormal { stateColor = colorRes(R.color.white) }
                            }
                        } else {
                            rippleColor = createColorSelector {
                                stateNormal { stateColor = colorRes(android.R.color.black) }
                            }
                        }
                    } else if (it is AuthForm.PhoneNumber) {
                        rippleColor = createColorSelector {
                            stateNormal { stateColor = colorRes(android.R.color.black) }
                        }
                    } else if (it is AuthForm.HuaweiID) {
                        rippleColor = createColorSelector {
                            stateNormal { stateColor = colorRes(android.R.color.black) }
                        }
                    }
                }.lparams(matchParent, dip(64))

                // The caption goes directly after the button whose style is EmailUpDarkButton,
                // dividing it from the buttons that follow. If that button is last, the caption
                // ends the column. This check reads style, while the ripple choice above reads
                // theme.
                if (it.style == R.style.EmailUpDarkButton) {
                    textView {
                        text = string(R.string.or).upperCase()
                        alpha = 0.6f
                        textAppearance = R.style.Caption2
                        textColor = colorRes(R.color.white)
                    }.lparams(wrapContent, wrapContent) {
                        gravity = gravityCenterHorizontal
                        horizontalMargin = dip(12)
                    }
                }
            }
        }


    }

}
