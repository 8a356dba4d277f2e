/*
 * Builds a survey screen with a title and one free-text field, and turns each edit of that field
 * into listener calls that send the answer and set the next and skip buttons. prepareScreen runs
 * in onCreate, before onCreateView reads screen for the title, the placeholder and the button
 * targets. onViewCreated then calls checkButtons once to set the first button state. After that,
 * the text watcher keeps the buttons in step with whether the field is empty.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys.screens

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.uxsurveys.UxSurveyResponse
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.createDrawable
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class UxSurveyTextScreenFragment : BaseSurveysScreenFragment() {
    /**
     * Assigned inside onCreateView, so any use before the view is built throws, because the
     * property is lateinit.
     */
    private lateinit var inputText: FocusChangableEditText
    private lateinit var scrollTextView: ScrollView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareScreen()
        // With ADJUST_RESIZE the window shrinks while the keyboard is open, so the scroll view can
        // still reach the input. The mode is set on the activity's window, so it stays after this
        // fragment is gone unless something else changes it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return UI {
            verticalLayout {
                backgroundColor = Color.WHITE
                // Making the root clickable and focusable lets it take focus away from the input
                // when the Back/Enter handler or onResume calls requestFocus on the fragment's
                // view.
                isClickable = true
                isFocusable = true
                layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
                scrollView {
                    scrollTextView = this
                    verticalLayout {
                        verticalLayout {
                            ankoView({ AppCompatTextView(it) }, theme = 0) {
                                textSize = 28f
                                typeface = font(R.font.roboto_bold)
                                setTextColor(Color.BLACK)
                                gravity = Gravity.START

                                // A null title hides the title view through gone() and leaves its
                                // text unset.
                                screen?.title?.let {
                                    text = it
                                } ?: gone()

                                // Uniform autosize lets a long title shrink from 28sp down to 9sp,
                                // in 2sp steps, to fit the view.
                                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                    this, 9, 28, 2, TypedValue.COMPLEX_UNIT_SP
                                )
                            }.lparams(matchParent, wrapContent) {
                                leftMargin = dip(16)
                                rightMargin = dip(16)
                            }
                        }.lparams(matchParent, wrapContent) {
                            gravity = gravityTop + gravityLeft
                            topMargin = dip(16)
                        }
                        ankoView({ FocusChangableEditText(it) }, theme = 0) {
                            inputText = this
                            screen?.placeholder?.let {
                                hint = it
                                // The hint and its colour are set only when the screen has a
                                // placeholder. In the colour string the alpha byte 0x80 makes the
                                // hint about half transparent.
                                setHintTextColor(Color.parseColor("#80212121"))
                            }
                            background = createDrawable {
                                stateColor = color("#eaeaea")
                                stateCornerRadius = dip(16).toFloat()
                            }
                            minimumHeight = dip(75)
                            // The 48dp bottom padding, against 12dp at the top, keeps empty space
                            // under the typed text inside the rounded grey box.
                            setPadding(dip(20), dip(12), dip(20), dip(48))
                            mKeyDetector = object : FocusChangableEditText.KeyDetector {
                                override fun onKeyDetected(keyCode: Int) {
                                    // On Back or Enter reported by the field, focus moves to the
                                    // fragment root and the keyboard is closed through the root
                                    // view's context.
                                    if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ENTER) {
                                        this@UxSurveyTextScreenFragment.view?.let {
                                            it.requestFocus()
                                            it.context.closeKeyBoard(it)
                                        }
                                    }
                                }
                            }
                            addTextChangedListener(object : TextWatcher {
                                override fun afterTextChanged(s: Editable?) {}
                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                                // Runs on every edit. Non-empty text enables next toward
                                // screen.next and sends the whole text as the answer. For example,
                                // typing "a" sends "a", and typing "ab" sends "ab" again. When the
                                // text becomes empty, only the buttons change and no answer call
                                // is made. If screen.next is null, the empty branch does nothing,
                                // so the buttons keep their last state.
                                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                                    if (s.isNotEmpty()) {
                                        screen?.next?.let {
                                            listener?.updateButtonsAnswerClick(it, false)
                                        }
                                        // The screen id falls back to 0 when screen is null, and
                                        // the option argument is always null for free text.
                                        listener?.onSelectAnswerSurvey(screen?.id ?: 0, null, s.toString(), true)
                                    } else {
                                        screen?.next?.let {
                                            // Skippable screens offer skip toward screen.next.
                                            // Other screens get null with false, which turns off
                                            // both next and skip.
                                            if (screen?.isSkippable == true) {
                                                // показываем кнопку скипнуть
                                                listener?.updateButtonsAnswerClick(screen?.next, true)
                                            } else {
                                                // выключаем кнопку next и skip
                                                listener?.updateButtonsAnswerClick(null, false)
                                            }
                                        }
                                    }
                                }
                            })
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dip(24)
                            leftMargin = dip(16)
                            rightMargin = dip(16)
                            bottomMargin = dip(16)
                        }
                    }
                }.lparams(matchParent, matchParent)
            }
        }.view
    }

    override fun onResume() {
        super.onResume()
        // Asks the root view for focus each time the screen resumes, the same step the Back/Enter
        // handler takes.
        view?.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, so the initial button state is set after the input has been
        // built.
        checkButtons()
    }

    override fun checkButtons() {
        // Reports the screen's type, id and next target, using "" and 0 when screen or its fields
        // are null. Only skippable screens get a further button change here; on other screens the
        // text watcher sets the buttons later.
        listener?.onSurveyCheckButtons(screen?.type ?: "", screen?.id ?: 0, screen?.next ?: 0)
        if (screen?.isSkippable == true) {
            // показываем кнопку скипнуть
            listener?.updateButtonsAnswerClick(screen?.next, true)
        }
    }

    /**
     * Always returns true after telling the listener which screen id was closed, and that id may
     * be null.
     */
    override fun onCloseClick(): Boolean = true.also { listener?.onSurveyScreenBackClick(screen?.id) }

    companion object {
        /**
         * The screen goes into the arguments under "screen" and the survey id under "survey_id".
         * The listener is assigned straight to the field and is not put in the bundle.
         */
        fun newInstance(surveyId: Int, screen: UxSurveyResponse.Screens, listener: UxSurveysScreenListener) =
            UxSurveyTextScreenFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable("screen", screen)
                        putInt("survey_id", surveyId)
                    }
                    this.listener = listener
                }
    }
}
