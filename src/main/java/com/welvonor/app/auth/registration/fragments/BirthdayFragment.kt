/*
 * Collects a birth date in three numeric fields (day, month, year), ordered by the configured
 * pattern, and submits it as a "birth_date" value. onCreateView builds the layout with Anko and
 * assigns every lateinit view field, so the transition callbacks, validation and click handlers
 * need it to have run first. When the enter transition ends, the first field of the pattern gets
 * focus and the keyboard. Leaving a non-empty field validates the whole date, and any edit clears
 * the error. triggerError is the single point that sets the hint text, its colour and whether the
 * next button is enabled.
 */
package com.welvonor.app.auth.registration.fragments

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.welvonor.app.R
import com.welvonor.app.auth.registration.common.BaseRegStepFragment
import com.welvonor.app.auth.registration.common.doEnterViewsAnimation
import com.welvonor.app.auth.registration.common.doExitViewsAnimation
import com.welvonor.app.auth.registration.data.RegScreenConfiguration
import com.welvonor.app.auth.registration.data.SplitFlow
import com.welvonor.app.auth.registration.ui.RegBottomController
import com.welvonor.app.common.fragment.BatyaFragment
import com.welvonor.app.data.util.RegDataValidator
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.openKeyBoard
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import kotlinx.coroutines.launch
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import org.jetbrains.anko.sdk27.coroutines.textChangedListener
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.support.v4.withArguments
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView

class BirthdayFragment : BaseRegStepFragment<RegScreenConfiguration.BirthdayConfiguration>() {

    /**
     * Computed on first access, which is while the views are built. In the VERTICAL flow every
     * view starts fully transparent, and doEnterViewsAnimation is run on them when the enter
     * transition starts. Other flows show them at full opacity straight away.
     */
    internal val initialAlpha: Float by lazy {
        if (config.splitFlow == SplitFlow.VERTICAL) 0f else 1f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stepController.blockBackEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // createViewLayout assigns title, subTitle, editContainer, the three fields, extraHint,
        // control and nextBtn. Any use of them before this call throws
        // UninitializedPropertyAccessException.
        return UI { createViewLayout() }.view
    }

    /**
     * Focuses whichever field createViewLayout added first for the pattern. For example, YY_MM_DD
     * focuses the year field and opens the keyboard on it.
     */
    override val doOnEnterTransitionEnd: () -> Unit = {
        when (config.mode.viewPattern) {
            BirthdayViewPattern.DD_MM_YY -> {
                ddEt.requestFocus()
                openKeyBoard(ddEt)
            }
            BirthdayViewPattern.MM_DD_YY -> {
                mmEt.requestFocus()
                openKeyBoard(mmEt)
            }
            BirthdayViewPattern.YY_MM_DD -> {
                yyEt.requestFocus()
                openKeyBoard(yyEt)
            }
        }
    }

    /**
     * Only the VERTICAL flow animates. control is included on enter but is left out of the exit
     * animation below.
     */
    override val doOnEnterTransitionStart: () -> Unit = {
        if (config.splitFlow == SplitFlow.VERTICAL) {
            doEnterViewsAnimation(title, subTitle, extraHint, control, editContainer)
        }
    }

    override val doOnExitTransitionStart: () -> Unit = {
        if (config.splitFlow == SplitFlow.VERTICAL) {
            doExitViewsAnimation(title, subTitle, extraHint, editContainer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event name is the configured page view with a prefix; a pageView of "x" is tracked
        // as "pageview_x".
        trackingService.trackPageView("pageview_${config.mode.pageView}")
    }

    /**
     * Gap in dp applied per field in the getXView lparams. The middle field gets it on both sides
     * and each outer field only on its inner side, so adjacent fields end up 12 dp apart in every
     * pattern.
     */
    private val divideEditMargin = 6

    /**
     * These lengths feed the InputFilter.LengthFilter of each field, so extra typed characters are
     * dropped. Whether the digits form a real date is left to RegDataValidator.
     */
    internal val maxMonthLength = 2
    internal val maxDayLength = 2
    internal val maxYearLength = 4

    /**
     * Receives the view the keyboard is closed from; the bottom controller passes itself. Key
     * events are re-subscribed only when the parent is a BatyaFragment, otherwise only the
     * keyboard closes.
     */
    internal val doCloseKeyboard: (View) -> Unit = { et ->
        closeKeyBoard(et)
        (parentFragment as? BatyaFragment)?.subscribeOnKeyEvents()
    }

    /**
     * All set inside createViewLayout during onCreateView.
     */
    internal lateinit var title: View
    internal lateinit var subTitle: View
    internal lateinit var editContainer: View
    internal lateinit var ddEt: FocusChangableEditText
    internal lateinit var mmEt: FocusChangableEditText
    internal lateinit var yyEt: FocusChangableEditText
    internal lateinit var extraHint: TextView
    internal lateinit var control: RegBottomController
    internal lateinit var nextBtn: View

    private fun AnkoContext<Fragment>.createViewLayout() = relativeLayout {

        title = textView {
            id = View.generateViewId()
            alpha = this@BirthdayFragment.initialAlpha
            text = string(config.mode.title)
            gravity = Gravity.CENTER
            textAppearance = android.R.style.TextAppearance_Material_Subhead
        }.lparams(width = matchParent) {
            horizontalMargin = dip(24)
            topMargin = dip(64)
            centerHorizontally()
        }

        subTitle = textView {
            id = View.generateViewId()
            alpha = this@BirthdayFragment.initialAlpha
            text = string(config.mode.generalHint)
            gravity = Gravity.CENTER
        }.lparams(width = matchParent) {
            horizontalMargin = dip(24)
            below(title)
        }

        // Total side margin in dp for the field row: 54 in the VERTICAL flow, 44 otherwise.
        val searchEditTotalHorizontalMargin = if (config.splitFlow == SplitFlow.VERTICAL) 54 else 44
        // The date fields are added in the order of the configured pattern
        editContainer = linearLayout {
            id = View.generateViewId()
            alpha = this@BirthdayFragment.initialAlpha
            when (config.mode.viewPattern) {
                BirthdayViewPattern.DD_MM_YY -> {
                    getDayView()
                    getMonthView()
                    getYearView()
                }
                BirthdayViewPattern.MM_DD_YY -> {
                    getMonthView()
                    getDayView()
                    getYearView()
                }
                BirthdayViewPattern.YY_MM_DD -> {
                    getYearView()
                    getMonthView()
                    getDayView()
                }
            }
        }.lparams(width = matchParent) {
            horizontalMargin = dip(searchEditTotalHorizontalMargin)
            topMargin = if (config.splitFlow == SplitFlow.VERTICAL) dip(36) else dip(32)
            below(subTitle)
        }

        // The line that triggerError rewrites. It starts with the same general hint as subTitle.
        extraHint = textView {
            alpha = this@BirthdayFragment.initialAlpha
            text = string(config.mode.generalHint)
            textSize = 12f
        }.lparams {
            topMargin = if (config.splitFlow == SplitFlow.VERTICAL) dip(12) else dip(8)
            below(editContainer)
            centerHorizontally()
        }

        // Both handlers close the keyboard first. Continue then runs the full check in nextClick,
        // and back steps the flow to its previous step.
        control = ankoView({ RegBottomController(it) }, 0) {
            alpha = this@BirthdayFragment.initialAlpha
            onContinueClick = {
                doCloseKeyboard(this)
                nextClick()
            }
            onBackClick = {
                doCloseKeyboard(this)
                stepController.toPrevStep()
            }
        }.lparams(width = matchParent) {
            alignParentBottom()
        }
        // Kept separately because outside the VERTICAL flow the button is toggled directly through
        // isEnabled.
        nextBtn = control.nextButton
    }

    private fun _LinearLayout.getDayView() {
        ankoView(::FocusChangableEditText, 0) {
            textAppearance = R.style.TextBody1

            hint = string(config.mode.ddHint)
            hintTextColor = colorRes(R.color.warm_grey)
            textColor = colorRes(R.color.black)
            gravity = gravityLeft

            filters = arrayOf(InputFilter.LengthFilter(maxDayLength))
            inputType = InputType.TYPE_CLASS_NUMBER

            // On gaining focus the cursor moves to the end of the text. On losing focus the date
            // is validated across all three fields, but only if this field has text, so tabbing
            // through an empty field shows no error.
            onFocusChange { _, hasFocus ->
                if (hasFocus) {
                    setSelection(length())
                } else if (length() > 0) {
                    proceedFinalValidation()
                }
            }
            // Every edit clears the error and re-enables next, until the next focus loss or
            // continue click checks again.
            textChangedListener {
                afterTextChanged {
                    triggerError(false)
                }
            }
            // The detector receives this field and the fragment, giving it access to the other
            // fields and the internal members.
            mKeyDetector = DayKeyDetector(this, this@BirthdayFragment)
        }.lparams(weight = 1f) {
            when (config.mode.viewPattern) {
                BirthdayViewPattern.YY_MM_DD -> leftMargin = dip(divideEditMargin)
                BirthdayViewPattern.MM_DD_YY -> horizontalMargin = dip(divideEditMargin)
                BirthdayViewPattern.DD_MM_YY -> rightMargin = dip(divideEditMargin)
            }
        }.also {
            ddEt = it
        }
    }

    private fun _LinearLayout.getMonthView() {
        ankoView(::FocusChangableEditText, 0) {
            hint = string(config.mode.mmHint)
            textAppearance = R.style.TextBody1
            hintTextColor = colorRes(R.color.warm_grey)
            textColor = colorRes(R.color.black)
            gravity = gravityLeft

            // Same setup as the day field, except for the hint, the two-digit limit and the
            // detector.
            filters = arrayOf(InputFilter.LengthFilter(maxMonthLength))
            inputType = InputType.TYPE_CLASS_NUMBER

            onFocusChange { _, hasFocus ->
                if (hasFocus) {
                    setSelection(length())
                } else if (length() > 0) {
                    proceedFinalValidation()
                }
            }
            textChangedListener {
                afterTextChanged {
                    triggerError(false)
                }
            }
            mKeyDetector = MonthKeyDetector(this, this@BirthdayFragment)
        }.lparams(weight = 1f) {
            when (config.mode.viewPattern) {
                BirthdayViewPattern.YY_MM_DD -> horizontalMargin = dip(divideEditMargin)
                BirthdayViewPattern.MM_DD_YY -> rightMargin = dip(divideEditMargin)
                BirthdayViewPattern.DD_MM_YY -> horizontalMargin = dip(divideEditMargin)
            }
        }.also {
            mmEt = it
        }
    }

    private fun _LinearLayout.getYearView() {
        ankoView(::FocusChangableEditText, 0) {
            hint = string(config.mode.yyHint)
            textAppearance = R.style.TextBody1
            hintTextColor = colorRes(R.color.warm_grey)
            textColor = colorRes(R.color.black)
            gravity = gravityLeft

            // Four digits allowed, so a full year such as 1990 fits.
            filters = arrayOf(InputFilter.LengthFilter(maxYearLength))
            inputType = InputType.TYPE_CLASS_NUMBER

            onFocusChange { _, hasFocus ->
                if (hasFocus) {
                    setSelection(length())
                } else if (length() > 0) {
                    proceedFinalValidation()
                }
            }
            textChangedListener {
                afterTextChanged {
                    triggerError(false)
                }
            }
            mKeyDetector = YearKeyDetector(this, this@BirthdayFragment)
        }.lparams(weight = 1f) {
            when (config.mode.viewPattern) {
                BirthdayViewPattern.YY_MM_DD -> rightMargin = dip(divideEditMargin)
                BirthdayViewPattern.MM_DD_YY -> leftMargin = dip(divideEditMargin)
                BirthdayViewPattern.DD_MM_YY -> leftMargin = dip(divideEditMargin)
            }
        }.also {
            yyEt = it
        }
    }

    /**
     * An invalid date is reported as a format error (error text). A valid one clears the error
     * through triggerError(false) and re-enables next.
     */
    internal fun proceedFinalValidation() {
        triggerError(!RegDataValidator.validateBirthday(
                day = ddEt.text.toString(),
                month = mmEt.text.toString(),
                year = yyEt.text.toString()), true)
    }

    /**
     * There are three outcomes. With no error, the general hint is shown in warm grey and next is
     * enabled. With a format error, the error text is shown in the error colour and next is
     * disabled. With any other error, the general hint is shown in the error colour and next is
     * disabled.
     */
    internal fun triggerError(isError: Boolean, isFormatError: Boolean = false) {
        if (isError) {
            extraHint.text = if (isFormatError) {
                extraHint.string(config.mode.error)
            } else {
                extraHint.string(config.mode.generalHint)
            }
            extraHint.textColor = extraHint.colorRes(R.color.error)
            disableBtn()
        } else {
            extraHint.text = extraHint.string(config.mode.generalHint)
            extraHint.textColor = extraHint.colorRes(R.color.warm_grey)
            enableBtn()
        }
    }

    /**
     * The VERTICAL flow goes through the controller's own methods; other flows flip isEnabled on
     * nextBtn directly.
     */
    private fun enableBtn() {
        if (config.splitFlow == SplitFlow.VERTICAL) {
            control.enableNextBtn()
        } else {
            nextBtn.isEnabled = true
        }
    }

    internal fun disableBtn() {
        if (config.splitFlow == SplitFlow.VERTICAL) {
            control.disableNextBtn()
        } else {
            nextBtn.isEnabled = false
        }
    }

    /**
     * Reads the three texts once and checks that all are non-empty before validating the date, so
     * empty input never reaches the request.
     */
    internal fun nextClick() {
        with(ddEt.text.toString()) {
            val day = this
            with(mmEt.text.toString()) {
                val month = this
                with(yyEt.text.toString()) {
                    val year = this
                    val filled = day.isNotEmpty() && month.isNotEmpty() && year.isNotEmpty()
                    // Emptiness and date ranges are both checked here before the value is sent.
                    if (filled && RegDataValidator.validateBirthday(day = day, month = month, year = year)) {
                        // serverValue turns day "5", month "3", year "1990" into "1990-03-05".
                        val birthday = "birth_date" to serverValue(day, month, year)
                        // The request is a suspend call, so it runs in the fragment's
                        // lifecycleScope and is cancelled when that lifecycle is destroyed.
                        lifecycleScope.launch {
                            nextClickRequest(birthday)
                        }
                    } else {
                        // An empty field keeps the general hint, only turning it to the error
                        // colour; a filled but impossible date shows the error text. Either way
                        // the next button is disabled.
                        triggerError(true, filled)
                    }
                }
            }
        }
    }

    /**
     * Builds a NextClickAction from this fragment and the pair, then invokes it.
     */
    private suspend fun nextClickRequest(pair: Pair<String, String>) = NextClickAction(this, pair)()

    /**
     * toInt throws NumberFormatException on non-numeric text, so this is only called after
     * nextClick has checked that the fields are filled and the date is valid. Year is unpadded and
     * month and day are zero-padded to two digits, for example 2001, 12, 7 becomes "2001-12-07".
     */
    private fun serverValue(day: String, month: String, year: String): String {
        return "%d-%02d-%02d".format(year.toInt(), month.toInt(), day.toInt())
    }

    companion object {
        /**
         * The configuration travels as a fragment argument under the key "cfg" rather than through
         * a constructor.
         */
        fun neInstance(config: RegScreenConfiguration.BirthdayConfiguration): BirthdayFragment {
            return BirthdayFragment().withArguments("cfg" to config)
        }
    }
}
