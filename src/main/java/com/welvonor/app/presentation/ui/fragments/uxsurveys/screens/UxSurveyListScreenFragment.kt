/*
 * Builds a survey screen whose answers are shown as tappable cards with radio buttons or
 * checkboxes, laid out with the Anko view DSL. onCreate runs prepareScreen before any view is
 * built. onCreateView then reads `screen` to fill the title and create one card per answer through
 * generateSelectView. Taps on a card or its button are reported to `listener` through
 * updateButtonsAnswerClick and onSelectAnswerSurvey. Once the view exists, checkButtons sends the
 * screen's type, id and next id to the listener. newInstance puts the screen and survey id in the
 * arguments bundle and assigns the listener directly on the instance.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys.screens

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.uxsurveys.UxSurveyResponse
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.views.layouts.RadioGroupPlus
import com.mad.emojikeyboard.keyboard.EmojiTextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.radioButton
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class UxSurveyListScreenFragment: BaseSurveysScreenFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so it happens before onCreateView and onViewCreated, both of
        // which read `screen`.
        prepareScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return UI {
            frameLayout {
                backgroundColor = Color.WHITE
                // A clickable, focusable root takes touches in its own area, so they do not fall
                // through to views drawn behind this fragment.
                isClickable = true
                isFocusable = true
                lparams(matchParent, matchParent)
                scrollView {
                    verticalLayout {
                        ankoView({ AppCompatTextView(it) }, theme = 0) {
                            textSize = 28f
                            typeface = font(R.font.roboto_bold)
                            textColor = Color.BLACK
                            gravity = Gravity.START
                            screen?.let {
                                // The title view is hidden when there is no screen or the screen
                                // has no title, so no empty 28 sp row is left.
                                it.title?.let { title -> text = title } ?: gone()
                            } ?: gone()

                            // Long titles shrink from 28 sp down to 9 sp in 2 sp steps instead of
                            // wrapping endlessly.
                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 9, 28, 2, TypedValue.COMPLEX_UNIT_SP)
                        }.lparams(matchParent, wrapContent) {
                            topMargin = context.dip(16)
                            leftMargin = context.dip(16)
                            rightMargin = context.dip(16)
                            bottomMargin = context.dip(24)
                            // The title gets a margin on every side; its bottom margin of 24 dp
                            // separates it from the answer list.
                            weight = 1f
                        }

                        nestedScrollView {
                            isFillViewport = true
                            isNestedScrollingEnabled = true
                            // Only the three listed types build any content; for any other type,
                            // or a null screen, the nested scroll view stays empty.
                            when (screen?.type) {
                                // RADIO and RADIO_REDIRECT share this layout. They differ only in
                                // which next id generateSelectView reports when an answer is
                                // clicked.
                                UxSurveysScreenType.RADIO_REDIRECT.screenType,
                                UxSurveysScreenType.RADIO.screenType -> {
                                    verticalLayout {
                                        gravity = gravityBottom
                                        ankoView({ RadioGroupPlus(it) }, theme = 0) {
                                            // A null or empty answers list leaves the
                                            // RadioGroupPlus with no children.
                                            screen?.answers?.also { answersList ->
                                                if (answersList.isNotEmpty()) {
                                                    answersList.forEach {
                                                        generateSelectView(it)
                                                    }
                                                }
                                            }
                                        }
                                    }.lparams(matchParent, wrapContent) {

                                    }
                                }
                                UxSurveysScreenType.CHECKBOX.screenType -> {
                                    verticalLayout {
                                        gravity = gravityBottom
                                        // onCreateCompound fills this list as each card is built,
                                        // so the click callback below can see every checkbox on
                                        // this screen.
                                        val checkBoxList = arrayListOf<CheckBox>()
                                        screen?.answers?.also { answersList ->
                                            if (answersList.isNotEmpty()) {
                                                answersList.forEach {
                                                    generateSelectView(
                                                        answers = it,
                                                        onCreateCompound = {
                                                            if(it is CheckBox) {
                                                                checkBoxList.add(it)
                                                            }
                                                        },
                                                        onClickCompound = {
                                                            if(checkIsCheckBoxesUnchecked(checkBoxList)) {
                                                                if(screen?.isSkippable == true){
                                                                    listener?.updateButtonsAnswerClick(screen?.next, true)
                                                                } else {
                                                                    listener?.updateButtonsAnswerClick(null, false)
                                                                }
                                                            }
                                                        }
                                                    )
                                                }
                                            }
                                        }
                                    }.lparams(matchParent, wrapContent) {

                                    }
                                }
                            }
                        }.lparams(matchParent, wrapContent) {
                            // This takes a 1f weight inside the vertical layout, so the answers
                            // area shares the leftover height with the title row.
                            weight = 1f
                        }
                    }.lparams(matchParent, matchParent) {
                        bottomMargin = dip(12)
                    }
                }.lparams(matchParent, matchParent) {}
            }
        }.view
    }

    /**
     * Returns false at the first checked box and true when none is checked, including an empty
     * list. Example: [unchecked, checked] returns false at the second element.
     */
    private fun checkIsCheckBoxesUnchecked(listOfCheckBoxes: ArrayList<CheckBox>): Boolean {
        listOfCheckBoxes.forEach {checkBox ->
            if(checkBox.isChecked) return false
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkButtons()
    }

    override fun checkButtons() {
        // With a null screen this still fires, sending "" as the type and 0 as both the id and the
        // next id.
        listener?.onSurveyCheckButtons(screen?.type ?: "", screen?.id ?: 0, screen?.next ?: 0)

        // Only skippable screens get the true flag with screen.next when the screen first appears;
        // other screens wait for an answer click.
        if (screen?.isSkippable == true){
            listener?.updateButtonsAnswerClick(screen?.next, true)
        }
    }

    /**
     * Adds one card for a single answer. onCreateCompound receives the radio button or checkbox
     * that was created. onClickCompound runs after every checkbox click or row toggle, but is
     * never called for radio buttons.
     */
    private fun ViewManager.generateSelectView(
        answers: UxSurveyResponse.Answers,
        onCreateCompound: ((Any) -> Unit)? = null,
        onClickCompound: (() -> Unit)? = null
    ) {

        // At most one of these is set by the type switch below. The row's click handler uses them
        // to decide whether to select or toggle; if neither is set, tapping the row does nothing.
        var checkBtn: CheckBox? = null
        var radioBtn: RadioButton? = null

        // For RADIO and CHECKBOX the screen-wide next id is reported; for RADIO_REDIRECT the
        // answer's own next id is reported, so each choice can lead to its own screen. A null next
        // skips that call. onSelectAnswerSurvey always fires, with a flag that is true for the two
        // radio types and false for checkboxes.
        val onAnswerClick = {
            if(screen?.type == UxSurveysScreenType.RADIO.screenType || screen?.type == UxSurveysScreenType.CHECKBOX.screenType) {
                screen?.next?.let { listener?.updateButtonsAnswerClick(it, false) }
            } else if(screen?.type == UxSurveysScreenType.RADIO_REDIRECT.screenType) {
                answers.next?.let { listener?.updateButtonsAnswerClick(it, false) }
            }
            listener?.onSelectAnswerSurvey(screen?.id ?: 0, answers.id , answers.text ?: "",
                screen?.type == UxSurveysScreenType.RADIO.screenType ||
                        screen?.type == UxSurveysScreenType.RADIO_REDIRECT.screenType
            )
        }

        cardView {
            elevation = 5f
            radius = 12f
            lparams(matchParent, wrapContent) {
                topMargin = context.dip(5)
                bottomMargin = context.dip(5)
                leftMargin = context.dip(16)
                rightMargin = context.dip(16)
            }
            ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
                // The selectable background gives the whole row touch feedback, matching the
                // row-wide click handler below.
                backgroundResource = selectableItemBackgroundResource
                topPadding = dip(16)
                bottomPadding = dip(16)
                leftPadding = dip(16)
                rightPadding = dip(16)
                // The emoji view is added only when the answer has an icon; otherwise the text
                // starts at the row's left padding.
                answers.icon?.let {iconEmoji ->
                    ankoView({ EmojiTextView(it) }, theme = 0) {
                        emojiSize = dip(35)
                        text = iconEmoji
                    }.lparams{
                        weight = 0f
                        rightMargin = dip(10)
                    }
                }

                ankoView({ AppCompatTextView(it) }, theme = 0) {
                    text = answers.text
                    textSize = 15f
                    textColor = Color.BLACK
                    typeface = font(R.font.roboto_bold)
                    // Long answer text shrinks from 15 sp down to 9 sp in 2 sp steps.
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 9, 15, 2, TypedValue.COMPLEX_UNIT_SP)
                }.lparams(0, wrapContent) {
                    weight = 1f
                    gravity = gravityCenterVertical
                }
                when {
                    // The RADIO and RADIO_REDIRECT branches build identical buttons; the
                    // difference lies only in onAnswerClick.
                    screen?.type == UxSurveysScreenType.RADIO.screenType -> {
                        radioBtn = radioButton {
                            onClick { onAnswerClick() }
                        }.lparams {
                            weight = 0f
                            gravity = gravityCenterVertical
                            marginEnd = context.dip(2)
                        }
                        // The radio layout passes no onCreateCompound, so this does nothing there;
                        // only the checkbox path collects buttons.
                        onCreateCompound?.let{it(radioBtn as Any)}
                    }
                    screen?.type == UxSurveysScreenType.RADIO_REDIRECT.screenType -> {
                        radioBtn = radioButton {
                            onClick { onAnswerClick() }
                        }.lparams {
                            weight = 0f
                            gravity = gravityCenterVertical
                            marginEnd = context.dip(2)
                        }
                        onCreateCompound?.let {it(radioBtn as Any)}
                    }
                    screen?.type == UxSurveysScreenType.CHECKBOX.screenType -> {
                        // A tap on the checkbox itself has already flipped its state by the time
                        // this handler runs, so the handler only reports the click and runs the
                        // callback.
                        checkBtn = checkBox {
                            onClick {
                                onAnswerClick()
                                onClickCompound?.let{it()}
                            }
                        }.lparams {
                            weight = 0f
                            gravity = gravityCenterVertical
                            marginEnd = context.dip(2)
                        }
                        onCreateCompound?.let{it(checkBtn as Any)}
                    }
                }
                // Tapping the row outside the button does not reach the button, so its effect is
                // copied here. A radio button is always set to checked, never unchecked. A
                // checkbox is flipped by hand and then goes through the same calls as a direct
                // tap.
                onClick {
                    if (radioBtn != null){
                        radioBtn!!.isChecked = true
                        onAnswerClick()
                    } else if(checkBtn != null){
                        checkBtn!!.isChecked = !checkBtn!!.isChecked
                        onAnswerClick()
                        onClickCompound?.let{it()}
                    }
                }
            }
        }
    }

    /**
     * Reports a back or close with the screen id, which may be null, and returns true in every
     * case.
     */
    override fun onCloseClick(): Boolean {
        listener?.onSurveyScreenBackClick(screen?.id)
        return true
    }

    companion object {

        /**
         * The screen is stored as a Parcelable under "screen" and the survey id under "survey_id".
         * The listener is set as a field on the new instance, not put in the bundle.
         */
        fun newInstance(
            surveyId: Int,
            screen: UxSurveyResponse.Screens,
            listener: UxSurveysScreenListener
        ): UxSurveyListScreenFragment {
            val fragment = UxSurveyListScreenFragment()
            val args = Bundle()
            args.putParcelable("screen", screen)
            args.putInt("survey_id", surveyId)
            fragment.arguments = args
            fragment.listener = listener
            return fragment
        }

    }

}
