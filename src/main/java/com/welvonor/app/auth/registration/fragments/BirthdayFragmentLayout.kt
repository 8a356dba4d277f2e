/*
 * Builds the birthday registration screen as an Anko view tree and writes the created views back
 * into fields of the given BirthdayFragment, so the fragment can only read them after this builder
 * has run. The title, subtitle, date row and hint start at the fragment's initialAlpha, which
 * leaves their fade-in to the fragment. The configured view pattern decides the order of the day,
 * month and year inputs. The split flow decides whether an inline continue button (BASIC) or a
 * bottom controller (VERTICAL) is added, and both call completeInitialization on the fragment.
 */
package com.welvonor.app.auth.registration.fragments

import android.widget.Button
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.welvonor.app.R
import com.welvonor.app.auth.registration.data.SplitFlow
import com.welvonor.app.auth.registration.ui.regBottomController
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.gravityRight
import com.welvonor.app.presentation.ui.utils.anko.horizontalLayout
import com.welvonor.app.presentation.ui.utils.anko.string
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Implementing the function type lets an instance be passed wherever an Anko builder block for a
 * Fragment context is expected; invoke builds the whole layout.
 */
internal class BirthdayFragmentLayout(private val birthdayFragment: BirthdayFragment) : (AnkoContext<Fragment>) -> Unit {

    override fun invoke(ui: AnkoContext<Fragment>) {
        with(ui) {
            frameLayout {
                // Makes the frame act as one unit in fragment transitions, so its children are not
                // animated separately.
                isTransitionGroup = true
                verticalLayout {
                    horizontalPadding = dip(24)
                    topPadding = dip(48)
                    // The reference is kept in the fragment, and the alpha applied below lets the
                    // fragment animate the view from initialAlpha.
                    birthdayFragment.title = textView {
                        textAppearance = R.style.TextDisplay1
                        gravity = gravityLeft
                        this.text = string(birthdayFragment.config.mode.title)
                    }.lparams(wrapContent, wrapContent) {
                        this.weight = 0f
                    }.apply {
                        this.alpha = birthdayFragment.initialAlpha
                    }
                    birthdayFragment.subTitle = textView {
                        textAppearance = R.style.TextBody1
                        textColor = colorRes(R.color.warm_grey)
                        gravity = gravityLeft
                        this.text = string(birthdayFragment.config.mode.subtitle)
                    }.lparams(wrapContent, wrapContent) {
                        this.weight = 0f
                        this.topMargin = dip(8)
                    }.apply {
                        this.alpha = birthdayFragment.initialAlpha
                    }
                    // Each pattern calls the fragment's three view builders with this row as
                    // parent, in a different order; for MM_DD_YY that is month, then day, then
                    // year. The when covers every BirthdayViewPattern value, so a new pattern must
                    // also be handled here.
                    birthdayFragment.editContainer = horizontalLayout {
                        alpha = birthdayFragment.initialAlpha
                        when (birthdayFragment.config.mode.viewPattern) {
                            BirthdayViewPattern.DD_MM_YY -> {
                                with(birthdayFragment) {
                                    getDayView(this@horizontalLayout)
                                    getMonthView(this@horizontalLayout)
                                    getYearView(this@horizontalLayout)
                                }
                            }
                            BirthdayViewPattern.MM_DD_YY -> {
                                with(birthdayFragment) {
                                    getMonthView(this@horizontalLayout)
                                    getDayView(this@horizontalLayout)
                                    getYearView(this@horizontalLayout)
                                }
                            }
                            BirthdayViewPattern.YY_MM_DD -> {
                                with(birthdayFragment) {
                                    getYearView(this@horizontalLayout)
                                    getMonthView(this@horizontalLayout)
                                    getDayView(this@horizontalLayout)
                                }
                            }
                        }
                    }
                    // Full-width, right-aligned caption whose text comes from the mode's
                    // generalHint.
                    birthdayFragment.extraHint = textView {
                        alpha = birthdayFragment.initialAlpha
                        textAppearance = R.style.Caption2
                        textColor = color("#61000000")
                        gravity = gravityRight
                        text = string(birthdayFragment.config.mode.generalHint)
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(24)
                    }
                    // Only the BASIC flow gets the inline button, and it starts disabled, so other
                    // fragment code has to enable it before the user can continue.
                    if (birthdayFragment.config.splitFlow == SplitFlow.BASIC) {
                        // Button styled through a themed context instead of a style attribute
                        birthdayFragment.nextBtn = ankoView({ Button(ContextThemeWrapper(it, R.style.ButtonPrimary), null, 0) }, theme = 0) {
                            text = string(R.string.continue_)
                            isEnabled = false
                            onClick {
                                // The keyboard is hidden before completing; if authActivity is
                                // null, the safe call skips that step and completion still runs.
                                birthdayFragment.authActivity?.hideKeyboard()
                                birthdayFragment.completeInitialization()
                            }
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dip(24)
                        }
                    }
                }
                // The controller goes into the outer frame rather than the padded column, and
                // bottom gravity pins it to the lower edge. A flow that is neither BASIC nor
                // VERTICAL gets no continue control at all.
                if (birthdayFragment.config.splitFlow == SplitFlow.VERTICAL) {
                    birthdayFragment.control = regBottomController {
                        onBackClick {
                            // Back is delegated to the hosting activity, and only while it is
                            // attached.
                            birthdayFragment.authActivity?.onBackPressed()
                        }
                        onActionClick {
                            birthdayFragment.completeInitialization()
                        }
                    }.lparams(matchParent, wrapContent) {
                        this.gravity = gravityBottom
                    }
                }
            }
        }
    }
}
