/*
 * Builds a UX survey's welcome screen in code with Anko: a promo picture, the screen's title and
 * description, and two buttons. The screen data is read from `screen` and user actions go to
 * `listener`, both inherited from BaseSurveysScreenFragment. The start button fades out the button
 * block and then passes the screen's next id to onWelcomeStartClick. The dismiss button calls
 * onWelcomeDismissClick. onCreate calls prepareScreen before onCreateView reads `screen`, and
 * onViewCreated reports the screen's button state through checkButtons.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys.screens

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.uxsurveys.UxSurveyResponse
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.getSelectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.ui.alphaHideAnim
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.UI

class UxSurveysWelcomeScreenFragment: BaseSurveysScreenFragment() {

    /**
     * Set while onCreateView builds the bottom block. animChangeToNextScreen reads it, so that
     * method must only run once the view exists, or the lateinit read throws.
     */
    private lateinit var buttonsContainer: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, which reads `screen` for the title and description texts.
        prepareScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return UI {
            frameLayout {
                backgroundColor = Color.WHITE
                // A focusable, clickable root consumes touches, so they do not fall through to
                // views lying under this fragment.
                isFocusable = true
                isClickable = true
                verticalLayout {
                    imageView {
                        backgroundResource = R.drawable.survey_promo_pic
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        // Halve the picture when it takes more than a quarter of the screen height
                        post {
                            // post runs after the first layout pass, so the measured size is known
                            // here. For example, on a 2000 px screen a 600 px tall picture is
                            // above the 500 px limit, so it is shrunk to 300 px high and half its
                            // measured width.
                            if (measuredHeight > context.screenHeightPx() / 4) {
                                layoutParams.height = measuredHeight / 2
                                layoutParams.width = measuredWidth / 2
                                requestLayout()
                            }
                        }
                    }.lparams(wrapContent, wrapContent) {
                        gravity = gravityCenter
                    }
                    ankoView({ AppCompatTextView(it) }, theme = 0) {
                        // A null title leaves the text empty, but the view keeps its space.
                        screen?.title?.let { text = it }
                        textSize = 32f
                        typeface = font(R.font.roboto_bold)
                        textColor = Color.BLACK
                        gravity = Gravity.CENTER
                        // Auto-sizes between 9 and 32 sp in steps of 2. This needs a fixed width,
                        // which match_parent gives.
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 9, 32, 2, TypedValue.COMPLEX_UNIT_SP)
                    }.lparams(matchParent, wrapContent) {
                        weight = 1f
                        marginStart = dip(18)
                        marginEnd = dip(18)
                        topMargin = dip(32)
                    }
                    ankoView({ AppCompatTextView(it) }, theme = 0) {
                        // `text = it` makes the lambda return Unit, so the elvis branch runs only
                        // when the description is null and hides the view.
                        screen?.description?.let { text = it } ?: gone()
                        textColor = Color.parseColor("#8d8d8d")
                        textSize = 15f
                        gravity = Gravity.CENTER
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 9, 15, 2, TypedValue.COMPLEX_UNIT_SP)
                    }.lparams(matchParent, wrapContent) {
                        marginStart = dip(32)
                        marginEnd = dip(32)
                        topMargin = dip(8)
                        weight = 1f
                    }
                }.lparams(matchParent, wrapContent) {
                    gravity = gravityTop
                    // The top block starts one eighth of the screen height down, for example 250
                    // px on a 2000 px tall screen.
                    topMargin = context.screenHeightPx() / 8
                }
                verticalLayout {
                    // The reference is kept so that the whole block can be faded out before the
                    // survey moves on.
                    buttonsContainer = this
                    button {
                        backgroundResource = R.drawable.selector_btn_violet_solid
                        text = context.getString(R.string.let_s_do_survey)
                        textColor = Color.WHITE
                        textSize = 17f
                        typeface = font(R.font.roboto_bold)
                        onClick {
                            // Navigation does not happen here. It waits for the fade in
                            // animChangeToNextScreen.
                            animChangeToNextScreen()
                        }
                    }.lparams(matchParent, wrapContent)
                    button {
                        backgroundResource = getSelectableItemBackgroundResource()
                        text = context.getString(R.string.not_interested)
                        textColor = Color.parseColor("#8d8d8d")
                        textSize = 17f
                        typeface = font(R.font.roboto_bold)
                        onClick {
                            listener?.onWelcomeDismissClick()
                        }
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(12)
                    }
                }.lparams(matchParent, wrapContent) {
                    marginStart = dip(18)
                    marginEnd = dip(18)
                    gravity = gravityBottom
                    bottomMargin = dip(24)
                }
                lparams(matchParent, matchParent)
            }
        }.view
    }

    private fun animChangeToNextScreen() {
        // Fades the buttons over 150 ms, and the lambda given to alphaHideAnim makes the listener
        // call. When screen or next is null, no listener call is made.
        buttonsContainer.alphaHideAnim(150) {
            screen?.next?.let {
                listener?.onWelcomeStartClick(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkButtons()
    }

    override fun checkButtons() {
        // Missing values are sent as an empty type and as 0 for id and next, so the listener
        // always gets non-null arguments.
        listener?.onSurveyCheckButtons(screen?.type ?: "", screen?.id ?: 0, screen?.next ?: 0)
    }

    override fun onCloseClick(): Boolean {
        listener?.onSurveyScreenBackClick()
        // Always returns true once the back step has been handed to the listener.
        return true
    }

    companion object {
        /**
         * The screen and survey id go into the arguments Bundle under "screen" and "survey_id".
         * The listener is only set as a field on the new instance and is not stored in the Bundle.
         */
        fun newInstance(surveyId: Int, screen: UxSurveyResponse.Screens, listener: UxSurveysScreenListener): UxSurveysWelcomeScreenFragment {
            return UxSurveysWelcomeScreenFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable("screen", screen)
                    it.putInt("survey_id", surveyId)
                }
                this.listener = listener
            }
        }
    }
}
