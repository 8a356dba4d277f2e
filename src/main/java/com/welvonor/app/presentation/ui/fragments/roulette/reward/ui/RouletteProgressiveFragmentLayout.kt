/*
 * Builds the whole view tree of the roulette reward screen with the Anko DSL and hands each view
 * the fragment needs back to it by assigning the fragment's fields. Everything sits in one
 * full-screen FrameLayout, so later children draw over earlier ones: background, title row,
 * progress bar, Lottie animation, the wheel column, a hidden gift grid, a hidden button column and
 * finally the close button. The wheel column, gift grid and button column are alternative states;
 * only the wheel column and title start visible. Clicks are routed through small listener classes
 * built with the fragment on every click, so they keep no state between clicks. The fragment
 * fields are filled only while invoke runs, so the fragment must run this layout before touching
 * any of them.
 */
package com.welvonor.app.presentation.ui.fragments.roulette.reward.ui

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteProgressiveFragment.GiftView
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.createSelector
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityRight
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.getSelectableItemBackgroundBorderlessResource
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.isLowScreenHeight
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.mad.carousel.LuckyWheelView
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Implements Function1 so an instance can be passed anywhere a layout block taking an
 * AnkoContext<Fragment> is expected; the fragment is kept only to receive view references and to
 * feed the click listeners.
 */
internal class RouletteProgressiveFragmentLayout(private val fragment: RouletteProgressiveFragment) :
    Function1<AnkoContext<Fragment>, Unit> {
    /**
     * Each call builds a fresh tree and overwrites every fragment field below, so the fragment's
     * references always point at the most recently built views.
     */
    override fun invoke(ui: AnkoContext<Fragment>) {
        ui.apply {
            frameLayout {
                lparams(width = matchParent, height = matchParent) {
                }

                // A clickable root consumes touches that land on empty areas, so they stop here
                // instead of reaching whatever lies beneath this screen.
                isClickable = true
                isFocusable = true
                // Lets children draw past the root's bounds instead of being cut off at its edges.
                clipChildren = false
                // Solid fill shown wherever the full-screen background image below does not cover.
                backgroundColor = color("#6236ff")
                imageView {
                    backgroundResource = R.drawable.img_bg_daily_reward
                }.lparams(width = matchParent, height = matchParent) {
                }
                // Title row; its lparams accept a gravity below, which centers the row
                // horizontally in the root FrameLayout.
                ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) {
                    gravity = gravityCenter
                    clipChildren = false

                    // Fixed 36dp circular badge that starts gone; nothing in this layout sets its
                    // text.
                    fragment.tvTitleRewardMultiplier = textView {
                        backgroundResource = R.drawable.bg_circle_grey
                        textColor = colorRes(R.color.pink)
                        textSize = 20f
                        typeface = font(R.font.roboto_black)
                        gravity = gravityCenter
                        gone()
                    }.lparams(width = dip(36), height = dip(36)) {
                        rightMargin = dip(8)
                    }

                    textView {
                        text = string(R.string.daily_reward_title)
                        textColor = colorRes(R.color.white)
                        textSize = 32f
                        typeface = font(R.font.roboto_black)
                    }.also {
                        fragment.tvTitle = it
                    }
                }.lparams(width = wrapContent, height = wrapContent) {
                    // Low screens pull the title 20dp higher, 51dp instead of 71dp from the top.
                    topMargin =
                        if (context.isLowScreenHeight()) dip(51) else dip(71)
                    gravity = gravityCenterHorizontal
                }.also {
                    fragment.vgTitleContainer = it
                }

                // Centered spinner, visible by default; it stays visible until the fragment hides
                // it.
                fragment.progressBar = progressBar(android.R.attr.progressBarStyle) {
                    id = R.id.progressBar
                }.lparams(width = wrapContent, height = wrapContent) {
                    gravity = gravityCenter
                }

                // Full-screen animation added after the progress bar, so it draws over it;
                // repeatCount 0 plays the asset a single time, and nothing here starts it.
                fragment.lottieAnimationView = ankoView(::LottieAnimationView, 0) {
                    id = R.id.lottieView
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setAnimation("lottie/roulette_win.json")
                    repeatCount = 0
                }.lparams(width = matchParent, height = matchParent) {
                }


                // Square side of the wheel area in pixels: screen width minus 16dp on each side.
                // For example, a 1080px screen at density 2.625 gives dip(16) = 42, so itemSize =
                // 1080 - 84 = 996px.
                val itemSize = context.screenWidthPx() - context.dip(16).times(2)

                verticalLayout {
                    frameLayout {
                        clipChildren = false

                        // The wheel starts fully transparent, so it still takes its layout space
                        // but shows nothing until its alpha is raised.
                        fragment.luckyWheelView = ankoView(::LuckyWheelView, 0) {
                            alpha = 0f
                            setLuckyWheelBackgrouldColor(colorRes(R.color.white))
                        }.lparams(width = matchParent, height = wrapContent) {
                        }

                        // A plain View with wrapContent width measures to the full width it is
                        // offered, so this tap target covers the whole square over the wheel;
                        // itemSize is captured here and handed to each SpinClickListener.
                        fragment.btnSpin = view {
                            onSingleClick {
                                SpinClickListener(itemSize, fragment).invoke(it)
                            }
                        }.lparams(width = wrapContent, height = matchParent) {
                            gravity = gravityCenter
                        }

                        // Circular prize card drawn over the wheel and the spin target, starting
                        // transparent; its children are found by id because no fragment field
                        // stores them.
                        fragment.prizeView = relativeLayout {
                            alpha = 0f
                            backgroundResource = R.drawable.bg_circle_white

                            textView {
                                id = R.id.textView49
                                typeface = font(R.font.roboto_medium)
                                gravity = Gravity.CENTER
                                text = resources.getString(R.string.your_reward)
                                textSize = 17f
                            }.lparams(width = wrapContent, height = wrapContent) {
                                addRule(RelativeLayout.CENTER_HORIZONTAL)
                                // RelativeLayout.LayoutParams has no gravity, so this sets the parent's gravity
                                gravity = Gravity.CENTER
                                // The caption sits a fixed 48dp from the top of the card,
                                // independent of the card's size.
                                topMargin = dip(48)
                            }

                            linearLayout {
                                orientation = LinearLayout.VERTICAL

                                linearLayout {
                                    orientation = LinearLayout.HORIZONTAL
                                    // Optional icon left of the amount; it starts gone, so the row
                                    // shows only the amount text until code elsewhere reveals the
                                    // icon.
                                    imageView {
                                        id = R.id.iconPrize
                                        visibility = View.GONE
                                        setImageResource(R.drawable.ic_boost_promotrial)
                                    }.lparams(width = dip(48), height = dip(48)) {
                                        rightMargin = dip(8)
                                        gravity = Gravity.CENTER_VERTICAL
                                        weight = 1f
                                    }

                                    textView {
                                        id = R.id.titlePrize
                                        gravity = Gravity.CENTER
                                        textColor = Color.parseColor("#212121")
                                        textSize = 64f
                                        // Passing the current typeface keeps its family and only
                                        // adds bold.
                                        setTypeface(typeface, Typeface.BOLD)
                                    }.lparams(width = wrapContent, height = wrapContent) {
                                        gravity = Gravity.CENTER
                                        weight = 1f
                                    }
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                }

                                textView {
                                    id = R.id.textPrize
                                    gravity = Gravity.CENTER
                                    textColor = Color.parseColor("#212121")
                                    textSize = 20f
                                    setTypeface(typeface, Typeface.BOLD)
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    gravity = Gravity.CENTER
                                }
                            }.lparams(width = matchParent, height = wrapContent) {
                                // This block is centered both ways inside the card, separately
                                // from the caption above and the footnote below.
                                addRule(RelativeLayout.CENTER_IN_PARENT)
                                gravity = Gravity.CENTER
                            }

                            textView {
                                id = R.id.bottomTextPrize
                                gravity = Gravity.CENTER
                                textColor = Color.parseColor("#C5C5C5")
                            }.lparams(width = wrapContent, height = wrapContent) {
                                addRule(RelativeLayout.CENTER_HORIZONTAL)
                                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                gravity = Gravity.CENTER
                                // The 56dp side margins narrow the footnote so it stays inside the
                                // circle's lower curve; it sits 24dp above the card's bottom.
                                leftMargin = dip(56)
                                rightMargin = dip(56)
                                bottomMargin = dip(24)
                            }
                        }.lparams(width = matchParent, height = matchParent) {
                            gravity = gravityCenter
                            // The card is inset 24dp on every side of the square, so its diameter
                            // is itemSize minus two dip(24).
                            margin = dip(24)
                        }
                    }.lparams(width = itemSize, height = itemSize) {
                        gravity = gravityTop or gravityCenterHorizontal
                        topMargin = if (context.isLowScreenHeight()) dip(113) else dip(133)
                    }

                    // Description text 32dp under the square, with 24dp kept clear on each side.
                    fragment.tvDesc = textView {
                        text = string(R.string.daily_reward_roulette_description)
                        textColor = colorRes(R.color.white)
                        textSize = 15f
                        typeface = font(R.font.roboto_medium)
                        gravity = gravityCenterHorizontal
                    }.lparams(width = wrapContent, height = wrapContent) {
                        topMargin = dip(32)
                        gravity = gravityCenterHorizontal
                        horizontalMargin = dip(24)
                    }
                }.also {
                    fragment.vgRouletteContainer = it
                }

                // Gift grid: the whole container starts gone, and each gift inside is also
                // invisible with alpha 0, so showing a gift needs both visibility and alpha
                // changed.
                verticalLayout {
                    gone()

                    // Congratulation heading and sub-heading, centered horizontally above the
                    // gifts.
                    verticalLayout {
                        gravity = gravityCenter

                        textView {
                            text = string(R.string.daily_reward_congratulation_title)
                            textSize = 32f
                            textColor = colorRes(R.color.white)
                            typeface = font(R.font.roboto_black)
                            gravity = gravityCenterHorizontal
                        }.lparams {
                            horizontalMargin = dip(16)
                            gravity = gravityCenterHorizontal
                        }

                        textView {
                            text = string(R.string.daily_reward_congratulation_sub_title)
                            textSize = 15f
                            textColor = colorRes(R.color.white)
                            typeface = font(R.font.roboto)
                            gravity = gravityCenterHorizontal
                        }.lparams {
                            horizontalMargin = dip(16)
                            topMargin = dip(8)
                            gravity = gravityCenterHorizontal
                        }

                    }.lparams(width = wrapContent, height = wrapContent) {
                        gravity = gravityCenterHorizontal
                    }.also {
                        fragment.vgCongratulationTitleContainer = it
                    }

                    // First row of three gifts; the weight lparams mean the parent is a
                    // LinearLayout, so the gifts share the width equally.
                    ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) {
                        // Only inner edges get margins (4dp right here, 4dp each side in the
                        // middle, 4dp left on the last), so each gap between gifts is 8dp and the
                        // outer edges stay flush.
                        fragment.giftView1 = ankoView(::GiftView, 0) {
                            invisible()
                            alpha = 0f
                        }.lparams(width = matchParent, height = matchParent) {
                            rightMargin = dip(4)
                            weight = 1f
                        }
                        fragment.giftView2 = ankoView(::GiftView, 0) {
                            invisible()
                            alpha = 0f
                        }.lparams(width = matchParent, height = matchParent) {
                            horizontalMargin = dip(4)
                            weight = 1f
                        }
                        fragment.giftView3 = ankoView(::GiftView, 0) {
                            invisible()
                            alpha = 0f
                        }.lparams(width = matchParent, height = matchParent) {
                            leftMargin = dip(4)
                            weight = 1f
                        }

                    }.lparams(width = matchParent, height = dip(131)) {
                        topMargin = dip(40)
                    }

                    ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) {
                        fragment.giftView4 = ankoView(::GiftView, 0) {
                            invisible()
                            alpha = 0f
                        }.lparams(width = matchParent, height = matchParent) {
                            rightMargin = dip(4)
                            weight = 1f
                        }
                        fragment.giftView5 = ankoView(::GiftView, 0) {
                            invisible()
                            alpha = 0f
                        }.lparams(width = matchParent, height = matchParent) {
                            horizontalMargin = dip(4)
                            weight = 1f
                        }
                        fragment.giftView6 = ankoView(::GiftView, 0) {
                            invisible()
                            alpha = 0f
                        }.lparams(width = matchParent, height = matchParent) {
                            leftMargin = dip(4)
                            weight = 1f
                        }
                    }.lparams(width = matchParent, height = dip(131)) {
                        topMargin = dip(8)
                    }

                }.lparams(width = wrapContent, height = wrapContent) {
                    // Low screens move the grid up 21dp, from 71dp to 50dp, and 12dp is kept free
                    // on each side.
                    topMargin = if (context.isLowScreenHeight()) dip(50) else dip(71)
                    horizontalMargin = dip(12)
                }.also {
                    fragment.giftItemsContainer = it
                }

                // Bottom-anchored button column that starts gone; when it is shown, respin and
                // claim appear while got-it stays hidden by its own gone().
                verticalLayout {
                    gone()

                    fragment.btnReSpin = button {
                        // Each button gets its background from createSelector, built from a style
                        // object that receives the button itself.
                        backgroundDrawable = createSelector(ColorHexButtonStyle(this))
                        text = string(R.string.respin)
                        textAppearance = R.style.TextDisplay4
                        textColor = colorRes(R.color.white)
                        isAllCaps = false
                        // A new ReSpinClickListener is made on every click with the fragment, so
                        // all state lives in the fragment, not in the listener.
                        onSingleClick {
                            ReSpinClickListener(fragment).invoke(it)
                        }
                    }

                    fragment.btnClaim = button {
                        backgroundDrawable = createSelector(ClaimButtonStyle(this))
                        text = string(R.string.claim)
                        textAppearance = R.style.TextDisplay4
                        textColor = colorRes(R.color.black)
                        isAllCaps = false
                        onSingleClick {
                            ClaimClickListener(fragment).invoke(it)
                        }
                    }.lparams(width = matchParent, height = wrapContent) {
                        topMargin = dip(8)
                    }

                    // Hidden on its own even inside the hidden column, so the fragment must show
                    // it separately from the container.
                    fragment.btnGotIt = button {
                        gone()

                        backgroundDrawable = createSelector(GotItButtonStyle(this))
                        text = string(R.string.congratulation_ok_got_it)
                        textAppearance = R.style.TextDisplay4
                        textColor = colorRes(R.color.black)
                        isAllCaps = false
                        onSingleClick {
                            GotItClickListener(fragment).invoke(it)
                        }
                    }.lparams(width = matchParent, height = wrapContent) {
                        topMargin = dip(8)
                    }

                }.lparams(width = matchParent, height = wrapContent) {
                    horizontalMargin = dip(16)
                    bottomMargin = dip(32)
                    gravity = gravityBottom
                }.also {
                    fragment.buttonsContainer = it
                }

                // Added last, so the close button draws above everything, the Lottie animation
                // included; the 8dp padding enlarges the touch area around the icon.
                fragment.btnClose = imageButton {
                    id = R.id.close
                    setImageResource(R.drawable.ic_close_trial_bw)
                    backgroundResource = getSelectableItemBackgroundBorderlessResource()
                    setPadding(context.dip(8), context.dip(8), context.dip(8), context.dip(8))
                    onSingleClick {
                        CloseClickListener(fragment).invoke(it)
                    }
                }.lparams(width = wrapContent, height = wrapContent) {
                    // Pinned to the top-right corner with 12dp around it.
                    margin = dip(12)
                    gravity = gravityTop or gravityRight
                }
            }.also {
                // The root is stored only after the whole tree, and with it every other fragment
                // field, has been built.
                fragment.rootView = it
            }
        }
    }
}
