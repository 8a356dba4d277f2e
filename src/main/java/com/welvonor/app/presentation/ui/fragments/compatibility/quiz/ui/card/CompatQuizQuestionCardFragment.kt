/*
 * Builds one quiz card in code with Anko. The card has a colored top panel with a question counter
 * and auto-sized question text, above a white panel that lists each answer as a tappable row with
 * 1dp dividers between rows. newInstance puts the question, its number and the total count into
 * the fragment arguments, and lazy properties read them back when the view is first built. The
 * first tap on an answer goes to the CardActionListener as an Answer action, and the
 * isAnswerSelected flag stops any later taps from being reported.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.card

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.compabality.CompatQuizQuestionsResponse
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp.CompatQuizView
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.gravityRight
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.views.widgets.CornersFrameLayout

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.lines
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.UI

class CompatQuizQuestionCardFragment : Fragment() {

    /**
     * Null when there are no arguments or the key is absent; the question text is then null and
     * the answers panel gets no rows.
     */
    private val question by lazy { arguments?.getParcelable<CompatQuizQuestionsResponse.Question>(CompatQuizQuestionCardFragment.ARG_TAG_QUESTION) }
    /**
     * The 0 fallback applies only when arguments is null, since getInt already returns 0 for a
     * missing key.
     */
    private val questionNumber by lazy { arguments?.getInt(CompatQuizQuestionCardFragment.ARG_TAG_QUESTION_NUMBER) ?: 0 }
    private val questionTotalCount by lazy { arguments?.getInt(CompatQuizQuestionCardFragment.ARG_TAG_QUESTION_TOTAL_COUNT) ?: 0 }

    /**
     * Held only in this instance's memory and never written to the arguments bundle, so only an
     * instance built by newInstance has a listener.
     */
    private var actionListener: CompatQuizView.CardActionListener? = null

    /**
     * Set to true by the first answer tap and never cleared here, so it applies for the whole
     * lifetime of this fragment instance.
     */
    private var isAnswerSelected = false

    /**
     * Palette for the top panel; getRandomColor reorders this list in place each time it is
     * called.
     */
    private val cardColors = arrayListOf(
        Color.parseColor("#7D31FF"),
        Color.parseColor("#135BFE"),
        Color.parseColor("#D12B84"),
        Color.parseColor("#2BD1D0"),
        Color.parseColor("#EF8C1F")
    )

    companion object {
        private const val ARG_TAG_QUESTION = "ARG_TAG_QUESTION"
        private const val ARG_TAG_QUESTION_NUMBER = "ARG_TAG_QUESTION_NUMBER"
        private const val ARG_TAG_QUESTION_TOTAL_COUNT = "ARG_TAG_QUESTION_TOTAL_COUNT"

        val TAG: String = CompatQuizQuestionCardFragment::class.java.simpleName

        // The card contents must go through arguments because the lazy properties read only from
        // there.
        fun newInstance(
            question: CompatQuizQuestionsResponse.Question,
            questionNumber: Int,
            questionTotalCount: Int,
            actionListener: CompatQuizView.CardActionListener
        ): CompatQuizQuestionCardFragment =
            CompatQuizQuestionCardFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TAG_QUESTION, question)
                    putInt(ARG_TAG_QUESTION_NUMBER, questionNumber)
                    putInt(ARG_TAG_QUESTION_TOTAL_COUNT, questionTotalCount)
                }
                // Assigned on the new instance directly, alongside the arguments rather than
                // inside them.
                this.actionListener = actionListener
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = UI {
        // The root stacks the question panel over the answers panel on a rounded grey background;
        // an alpha of 128 out of 255 makes that background about half opaque.
        verticalLayout {
            tag = "vgRoot"
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            weightSum = 1f
            backgroundDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(colorRes(R.color.grey_5), colorRes(R.color.grey_5))
            ).apply {
                cornerRadius = dip(8).toFloat()
                alpha = 128
            }
            elevation = dip(4).toFloat()
            // Chosen once per onCreateView and captured so the frame and its inner layout share
            // one color; a later view creation may pick a different one.
            val cardColor = getRandomColor()

            ankoView({ CornersFrameLayout(it) }, theme = 0) {
                setBackgroundColor(cardColor)

                verticalLayout {
                    tag = "vgQuestionContainer"
                    setBackgroundColor(cardColor)

                    textView {
                        tag = "tvQuestionCount"
                        // A null or false isRequired selects the additional-question label, and "
                        // n/total " is appended; for example, question 3 of 10 yields the label
                        // followed by " 3/10 ".
                        text =
                            string(if (question?.isRequired == true) R.string.compat_quiz_quiz_question_card_required_count_text else R.string.compat_quiz_quiz_question_card_additional_count_text).toString() + " $questionNumber" + "/$questionTotalCount" + " "
                        typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                        textSize = 12f
                        textColor = Color.WHITE
                        alpha = 0.8f
                    }.lparams(wrapContent, wrapContent) {
                        gravity = gravityRight
                        margin = dip(16)
                    }

                    ankoView({ AppCompatTextView(it) }, theme = 0) {
                        tag = "tvQuestionText"
                        // The 152dp minimum height and four minimum lines keep the panel height
                        // steady when the question text is short.
                        minimumHeight = dip(152)
                        minLines = 4
                        text = question?.text
                        textSize = 32f
                        typeface = Typeface.create("sans-serif", Typeface.BOLD)
                        textColor = Color.WHITE
                        gravity = gravityLeft or gravityCenterVertical
                        // Uniform auto-size shrinks the text from 32sp down to 12sp in 1sp steps
                        // until it fits.
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                            this, 12, 32, 1, TypedValue.COMPLEX_UNIT_SP
                        )
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(8)
                        horizontalMargin = dip(24)
                        bottomMargin = dip(24)
                    }
                }

                setCorners(8f, 8f, 0f, 0f)
            }.lparams(matchParent, wrapContent) {
                // This weight of 1 fills the root's weightSum of 1.
                weight = 1f
            }

            ankoView({ CornersFrameLayout(it) }, theme = 0) {
                setBackgroundColor(Color.WHITE)

                verticalLayout {
                    tag = "vgAnswersContainer"
                    // The weight sum equals the answer count and each row carries weight 1, so
                    // every row gets an equal share; with no answers the sum falls back to 1.
                    weightSum = question?.answers?.size?.toFloat() ?: 1f

                    // The loop runs only when both question and answers are non-null, so inside it
                    // question is known to be present.
                    question?.answers?.forEachIndexed { index, answer ->
                        ankoView({ AppCompatTextView(it) }, theme = 0) {
                            tag = "tvAnswer$index"
                            isClickable = true
                            isFocusable = true

                            verticalPadding = dip(4)
                            horizontalPadding = dip(24)
                            // The selectable item background gives touch feedback and is set
                            // before the text styling.
                            backgroundResource = selectableItemBackgroundResource
                            text = answer.text
                            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                            textColor = Color.BLACK
                            textSize = 15f
                            setLineSpacing(5f, 1f)
                            gravity = gravityLeft or gravityCenterVertical
                            // Exactly three lines with a 15sp to 1sp auto-size range lets long
                            // answers shrink to fit the fixed 68dp row.
                            lines = 3
                            maxLines = 3

                            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                this, 1, 15, 1, TypedValue.COMPLEX_UNIT_SP
                            )

                            onClick {
                                // Only the first tapped answer is reported
                                if (!isAnswerSelected) {
                                    // The flag is set before the listener call, so a second tap
                                    // that arrives during the call is already ignored.
                                    isAnswerSelected = true
                                    actionListener
                                        ?.onAction(CompatQuizView.CardAction.Answer(question, answer))
                                }
                            }
                        }.lparams(matchParent, dip(68)) {
                            weight = 1f
                        }

                        // A divider follows every row except the last; with three answers, indices
                        // 0 and 1 get one and index 2 gets none, giving two dividers.
                        if (index < (question?.answers?.size
                                ?: 0) - 1
                        ) view {
                            backgroundColorResource = R.color.grey_4
                        }
                            .lparams(matchParent, dip(1))
                    }
                }

                // The answers panel receives the corner values in the opposite positions from the
                // question panel, which received 8f, 8f, 0f, 0f.
                setCorners(0f, 0f, 8f, 8f)
            }.lparams(matchParent, wrapContent)
        }
    }.view

    /**
     * Shuffles the shared palette in place and then returns a random element, so any of the five
     * colors can come back and two cards in a row may share a color.
     */
    private fun getRandomColor(): Int {
        cardColors.shuffle()
        return cardColors.random()
    }

}
