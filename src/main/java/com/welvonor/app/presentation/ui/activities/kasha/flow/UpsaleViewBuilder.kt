/*
 * Builds, in code with Anko, the upsale dialog for KashaTimerFragment.Upsale: a white rounded
 * sheet holding a close button, a purple trial card with a rotated "free" badge, a countdown
 * heading and value, and buy and skip buttons. The texts come from the fragment's upsale data,
 * each from the first bundle whose trial flag is set. Every click only calls one of the fragment's
 * track methods. The builder also stores the countdown TextView in the fragment's tvCountdown, so
 * the fragment can reach it after building.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import android.graphics.Color
import android.os.Build
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.createDrawable
import com.welvonor.app.presentation.ui.utils.anko.createSelector
import com.welvonor.app.presentation.ui.utils.anko.createStateDrawable
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.gravityRight
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundBorderlessResource
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.TweakableOutlineProvider

import org.jetbrains.anko.*
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * As a Function1 over AnkoContext<Fragment>, an instance can be passed wherever an Anko layout
 * lambda is expected. It builds the whole tree in one invoke call and keeps only the fragment
 * reference.
 */
internal class UpsaleViewBuilder(private val upsaleFragment: KashaTimerFragment.Upsale) : Function1<AnkoContext<Fragment>, Unit> {
    override fun invoke(ctx: AnkoContext<Fragment>) {
        with(ctx) {
            frameLayout {
                // Marking the full-size root clickable makes it consume taps, so touches around
                // the sheet do not reach views underneath.
                isClickable = true
                verticalLayout {
                    background = createDrawable {
                        stateColor = Color.WHITE
                        stateCornerRadius = dip(32).toFloat()
                    }
                    // The outline provider gets the same 32dp radius as the background, so the 8dp
                    // elevation shadow follows the rounded corners, not a rectangle.
                    outlineProvider = TweakableOutlineProvider(dip(32).toFloat())
                    elevation = dip(8).toFloat()

                    imageButton {
                        imageResource = R.drawable.ic_toppicks_input_close_28
                        backgroundResource = selectableItemBackgroundBorderlessResource
                        padding = dip(8)
                        // Half opacity dims the close icon against the white sheet; the borderless
                        // ripple above gives press feedback without a visible box.
                        alpha = 0.5f
                        onClick { upsaleFragment.trackCloseEvent() }
                    }.lparams(wrapContent, wrapContent) {
                        gravity = gravityRight
                        margin = dip(8)
                    }

                    frameLayout {
                        background = createDrawable {
                            stateColor = color("#6236ff")
                            stateCornerRadius = dip(7).toFloat()
                        }
                        outlineProvider = TweakableOutlineProvider(dip(7).toFloat())
                        elevation = dip(18).toFloat()
                        // outlineSpotShadowColor exists only from API 28 (P), so older devices
                        // keep the default shadow colour and ignore the purple tint.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            outlineSpotShadowColor = color("#806236ff")
                        }
                        // The listener sits on the card container, so a tap anywhere on the card
                        // triggers trackCardBuyEvent. The text views inside are not clickable, so
                        // they pass the tap up.
                        onClick { upsaleFragment.trackCardBuyEvent() }

                        verticalLayout {
                            ankoView({ AppCompatTextView(it) }, theme = 0) {
                                // Each '@' in the bundle title becomes a line break, so "A@B"
                                // shows as two centred lines. A null upsale, bundle list or title
                                // leaves the text null.
                                text = upsaleFragment.upsale?.bundles?.first { it.trial }?.title?.replace('@', '\n')
                                textSize = 24f
                                textColor = color("#ffffff")
                                typeface = font(R.font.roboto_bold)
                                gravity = gravityCenter
                                // Uniform auto-size lets the title shrink in 1sp steps from 24sp
                                // down to 8sp until it fits. This overrides the fixed 24f size set
                                // above.
                                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 24, 1, TypedValue.COMPLEX_UNIT_SP)
                            }.lparams(matchParent, wrapContent) {
                                topMargin = dip(20)
                                horizontalMargin = dip(16)
                            }

                            // A 1dp-high view with 20% white background draws a divider. Its
                            // minimum width of 146dp keeps it visible even though its width is
                            // wrap-content and it has no content.
                            view {
                                background = createDrawable {
                                    stateColor = color("#33ffffff")
                                }
                            }.lparams(wrapContent, dip(1)) {
                                minimumWidth = dip(146)
                                horizontalMargin = dip(16)
                                topMargin = dip(12)
                            }

                            textView {
                                text = upsaleFragment.upsale?.bundles?.first { it.trial }?.infoButtonTitle
                                textSize = 12f
                                textColor = color("#80ffffff")
                                typeface = font(R.font.roboto_bold)
                                gravity = gravityCenter
                            }.lparams(matchParent, wrapContent) {
                                horizontalMargin = dip(16)
                                verticalMargin = dip(12)
                            }
                        }
                        // This badge is added after the vertical layout, so it is drawn on top of
                        // the card's texts.
                        ankoView({ AppCompatTextView(it) }, theme = 0) {
                            background = createDrawable {
                                stateColor = color("#ff4d6d")
                            }
                            text = string(R.string.free)
                            isAllCaps = true
                            rotation = -45f
                            typeface = font(R.font.roboto_black)
                            textColor = Color.WHITE
                            gravity = gravityCenter
                            // The badge's left margin of -32dp equals its 32dp horizontal padding,
                            // so the padded strip starts outside the card's left edge. Rotated
                            // -45° near the top-left corner, it reads as a diagonal ribbon.
                            horizontalPadding = dip(32)
                        }.lparams(wrapContent, wrapContent) {
                            gravity = gravityTop or gravityLeft
                            topMargin = dip(8)
                            leftMargin = -dip(32)
                        }
                    }.lparams(wrapContent, wrapContent) {
                        topMargin = dip(16)
                        horizontalMargin = dip(24)
                        gravity = gravityCenterHorizontal
                    }

                    textView {
                        text = string(R.string.kasha_timer_upsale_countdown)
                        textSize = 17f
                        textColor = color(212121)
                        typeface = font(R.font.roboto_bold)
                        gravity = gravityCenter
                    }.lparams(matchParent, wrapContent) {
                        horizontalMargin = dip(24)
                        topMargin = dip(40)
                    }

                    // The countdown view is created with no text and handed to the fragment
                    // through tvCountdown; this builder never writes its value.
                    upsaleFragment.tvCountdown = textView {
                        textSize = 40f
                        textColor = color(212121)
                        typeface = font(R.font.roboto_black)
                        gravity = gravityCenter
                    }.lparams(matchParent, wrapContent) {
                        horizontalMargin = dip(24)
                    }

                    button {
                        // The selector shows the darker #4b1fd6 while pressed and #6236ff
                        // otherwise, both with 8dp corners, so the button matches the card colour
                        // at rest.
                        background = createSelector {
                            statePressed = createStateDrawable {
                                stateColor = color("#4b1fd6")
                                stateCornerRadius = dip(8).toFloat()
                            }
                            stateDefault = createStateDrawable {
                                stateColor = color("#6236ff")
                                stateCornerRadius = dip(8).toFloat()
                            }
                        }
                        // Clearing stateListAnimator removes the default Material button press
                        // elevation animation, so the flat selector colours are the only press
                        // feedback.
                        stateListAnimator = null
                        // The button caption comes from the same first trial bundle as the card,
                        // but from its buttonTitle.
                        text = upsaleFragment.upsale?.bundles?.first { it.trial }?.buttonTitle
                        isAllCaps = true
                        textSize = 17f
                        textColor = Color.WHITE
                        typeface = font(R.font.roboto_bold)
                        onClick { upsaleFragment.trackUpsaleBuyEvent() }
                    }.lparams(matchParent, wrapContent) {
                        horizontalMargin = dip(13)
                        topMargin = dip(40)
                    }

                    button {
                        // The skip caption comes from the upsale itself, not from a bundle, so it
                        // is still set when no bundles are present.
                        text = upsaleFragment.upsale?.skipButtonTitle
                        isAllCaps = true
                        textSize = 17f
                        textColor = color("#8d8d8d")
                        typeface = font(R.font.roboto_bold)
                        backgroundResource = selectableItemBackgroundResource
                        onClick { upsaleFragment.trackUpsaleSkipEvent() }
                    }.lparams(matchParent, wrapContent) {
                        horizontalMargin = dip(13)
                        topMargin = dip(8)
                        bottomMargin = dip(24)
                    }
                }.lparams(matchParent, wrapContent) {
                    margin = dip(16)
                    // The sheet is at least 463dp tall even when its content is shorter. Centre
                    // gravity places it in the middle of the full-size root, with 16dp margins on
                    // every side.
                    minimumHeight = dip(463)
                    gravity = gravityCenter
                }
            }
        }
    }

}
