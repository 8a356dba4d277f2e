/*
 * Builds the survey container screen with Anko as a vertical stack: a hidden progress bar, a
 * hidden close button, a weighted frame whose id comes from the fragment for survey content, and a
 * bottom row of back, next and single buttons. Each interactive view is written into a field of
 * the fragment as it is built, so the fragment can later show, enable or update it. The fragment
 * can only use those fields after this has run. Clicks go to the fragment's closeCurrentScreen and
 * nextSurveyScreen, or finish the activity.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.createSelector
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.ui.gone

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * Used as the Anko builder lambda; it holds the fragment only to assign its view fields and
 * forward clicks.
 */
internal class UxSurveyContainerFragmentLayout(private val fragment: UxSurveyContainerFragment): (AnkoContext<Fragment>) -> Unit {

    override fun invoke(ankoContext: AnkoContext<Fragment>) {
        ankoContext.verticalLayout {
            backgroundColor = Color.WHITE
            // A clickable, focusable root consumes touches on empty areas instead of letting them
            // reach views behind this layout.
            isClickable = true
            isFocusable = true
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)

            // Stored in fragment.progressBar; progress values run from 0 to 100, scaleY 3 thickens
            // the bar, and it starts hidden.
            horizontalProgressBar { fragment.progressBar = this
                max = 100; scaleY = 3f
                gone()
                backgroundColor = Color.WHITE
                progressTintList = ColorStateList.valueOf(Color.parseColor("#44d7b6"))
            }.lparams(width = matchParent, height = dip(24)) {

                // Pulls the 24 dp bar up by 8 dp, overlapping the top edge of the layout.
                topMargin = dip(-8)
            }

            frameLayout {
                // Stored as fragment.closeBtn and hidden; the close icon appears only once the
                // fragment makes this frame visible.
                backgroundColor= Color.TRANSPARENT;fragment.closeBtn = this
                gone()
                imageButton {
                    imageResource= R.drawable.ic_close_round_dark
                    backgroundResource= selectableItemBackgroundResource
                    onClick {
                        // Finishes the hosting activity; if the fragment is detached, activity is
                        // null and the click does nothing.
                        fragment.activity?.finish()
                    }
                }.lparams {
                    leftMargin= dip(16)
                    gravity= gravityLeft + gravityTop
                }
            }

            frameLayout {
                // Survey screens are placed in this frame by its id; weight 1 with wrap_content
                // height lets it fill the space left between the header and the button row.
                id = fragment.uxSurveyContainerId
            }.lparams(width= matchParent, height= wrapContent){
                weight = 1.0f
            }

            // Bottom button row, stored as fragment.btnConteiner; each of its children starts
            // hidden.
            ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) { fragment.btnConteiner = this
                backgroundColor = Color.WHITE
                frameLayout {
                    // The back button starts disabled and hidden; its click passes the frame
                    // itself to closeCurrentScreen.
                    isEnabled= false
                    fragment.backBtn = this
                    gone()
                    onClick {
                        fragment.closeCurrentScreen(this@frameLayout)
                    }
                    ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) {
                        imageView { fragment.backBtnIcon = this
                            imageResource = R.drawable.ic_completeprofile_back_black
                        }.lparams {
                            width = wrapContent
                            height = wrapContent
                            marginEnd = dip(8)
                            gravity = gravityCenter
                        }
                        textView { fragment.backBtnTitle = this
                            text = resources.getString(R.string.back)
                            typeface = font(R.font.roboto_bold)
                            // The title starts at 30% alpha, set alongside isEnabled = false on
                            // the frame.
                            textSize = 15f; alpha = 0.3f
                            textColor = Color.parseColor("#000000")
                        }.lparams {
                            width = wrapContent
                            height = wrapContent
                            gravity = gravityCenter
                        }

                    }.lparams {
                        width = wrapContent
                        height = matchParent
                        gravity = gravityCenter
                    }

                    // This is set after the children are added; the selector's per-state
                    // appearance comes from SurveyStateSelectorLambda, which is given this frame.
                    backgroundDrawable = createSelector(SurveyStateSelectorLambda(this))
                }.lparams {
                    // Zero width with weight 1 on both the back and next frames splits the row
                    // evenly; the 5 dp inner margins leave a 10 dp gap between them, with 16 dp at
                    // the outer edges.
                    width = 0
                    height = dip(48)
                    weight= 1.0f
                    leftMargin = dip(16)
                    rightMargin = dip(5)
                    bottomMargin= dip(12)
                    topMargin = dip(12)
                }

                // The next button is stored as fragment.nextBtn and starts disabled and hidden; no
                // title text is set at build time.
                frameLayout { fragment.nextBtn = this
                    isEnabled= false
                    gone()
                    ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) {
                        textView { fragment.nextBtnTitle = this
                            typeface = font(R.font.roboto_bold)
                            textSize = 15f; alpha = 0.3f
                            textColor = Color.parseColor("#000000")
                        }.lparams {
                            width = wrapContent
                            height = wrapContent
                            gravity= gravityCenter
                        }
                        imageView { fragment.nextBtnIcon = this
                            imageResource= R.drawable.ic_completeprofile_skip_black
                        }.lparams {
                            width= wrapContent
                            height= wrapContent
                            marginStart= dip(8)
                            gravity = gravityCenter
                        }
                    }.lparams {
                        width= wrapContent
                        height= matchParent
                        gravity= gravityCenter
                    }
                }.lparams {
                    width= 0
                    height= dip(48)
                    weight= 1f
                    rightMargin= dip(16)
                    leftMargin = dip(5)
                    bottomMargin= dip(12)
                    topMargin= dip(12)
                }

                // Full-width alternative to the back/next pair, showing Done; its click passes the
                // button to nextSurveyScreen.
                button { fragment.singleBtn = this
                    isEnabled = false
                    text = resources.getString(R.string.done)
                    gone()
                    textColor = Color.WHITE
                    textSize = 15f
                    typeface = font(R.font.roboto_bold)
                    backgroundResource= R.drawable.selector_btn_violet_solid
                    onClick {
                        fragment.nextSurveyScreen(this@button)
                    }
                }.lparams(width= matchParent, height= matchParent){
                    leftMargin = dip(16)
                    rightMargin = dip(16)
                    topMargin = dip(10)
                    bottomMargin = dip(10)
                }

            }.lparams(width= matchParent, height= wrapContent)
        }
    }
}
