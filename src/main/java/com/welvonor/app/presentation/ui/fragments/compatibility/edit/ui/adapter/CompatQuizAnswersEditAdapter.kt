/*
 * Shows a mixed list in a RecyclerView: String entries become section titles, and
 * CompatQuizQuestionsResponse.Question entries become white cards with the question text and two
 * radio-button answers. getItemViewType picks a view type from each entry's runtime class.
 * onCreateViewHolder then builds the matching Anko component and wraps it in a holder that keeps
 * the component, so bind can reach its views. onBindViewHolder checks the entry's class again
 * before binding. Checking an answer is reported through Listener, and the adapter never changes
 * items itself.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.compabality.CompatQuizQuestionsResponse
import com.welvonor.app.presentation.ui.utils.anko.AnkoHolderComponent
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.createDrawable
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundBorderlessResource
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.Corner

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.radioButton
import org.jetbrains.anko.radioGroup
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * items holds titles and questions in display order; nothing here calls a notify method, so
 * reassigning or editing it does not refresh the list by itself.
 */
class CompatQuizAnswersEditAdapter(
    var items: ArrayList<Any>,
    val listener: Listener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each holder gets its own component instance, and the view is inflated with attachToParent
     * false because RecyclerView attaches it later; type -1, meaning an unrecognised entry, falls
     * through to a blank EmptyVH.
     */
    override fun onCreateViewHolder(recycleView: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder = when (itemViewType) {
        QUESTION_TYPE -> {
            val view = QuestionView()
            QuestionVH(view, view.createView(AnkoContext.createReusable(recycleView.context, recycleView, false)), listener)
        }
        TITLE_TYPE -> {
            val view = TitleView()
            TitleVH(view, view.createView(AnkoContext.createReusable(recycleView.context, recycleView, false)))
        }
        else -> EmptyVH.create(recycleView.context, recycleView)
    }

    /**
     * getOrNull returns null past the end, and the class checks skip binding when the entry does
     * not match the holder kind; EmptyVH is never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position)
        when (holder) {
            is TitleVH -> {
                if (item is String) {
                    holder.bind(item)
                }
            }
            is QuestionVH -> {
                if (item is CompatQuizQuestionsResponse.Question) {
                    holder.bind(item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Example: items ["Values", question] give types 2 then 1; any other class, or a position past
     * the end, gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return when (item) {
            is CompatQuizQuestionsResponse.Question -> QUESTION_TYPE
            is String -> TITLE_TYPE
            else -> -1
        }
    }

    /**
     * Ids come from the entry's hashCode and only matter if stable ids are switched on; equal
     * entries, such as two identical title strings, share an id, and a missing entry gives 0.
     */
    override fun getItemId(position: Int): Long {
        val item = items.getOrNull(position)
        return item?.hashCode()?.toLong() ?: 0
    }

    companion object {
        const val QUESTION_TYPE = 1
        const val TITLE_TYPE = 2
    }

    /**
     * Fires only when a button becomes checked, with the question that was bound to that row and
     * the answer object behind the button.
     */
    interface Listener {
        fun onAnswerClick(question: CompatQuizQuestionsResponse.Question, answer: CompatQuizQuestionsResponse.Answer)
    }

    /**
     * Wraps the bare view built by EmptyView so unknown entries still occupy a valid, empty row.
     */
    class EmptyVH(v: View) : RecyclerView.ViewHolder(v) {
        companion object {
            fun create(ctx: Context, parent: ViewGroup) = EmptyVH(EmptyView().createView(ctx, parent))
        }
    }

    // Placeholder view for items of unknown type
    class EmptyView : AnkoHolderComponent() {
        override fun createView(ui: AnkoContext<ViewGroup>): View {
            return ui.view()
        }
    }

    /**
     * Keeps the component because the title TextView is reachable only through its lateinit field.
     */
    class TitleVH(var component: TitleView, componentView: View) : RecyclerView.ViewHolder(componentView) {
        fun bind(titleText: String) {
            component.tvTitle.text = titleText
        }
    }

    class TitleView : AnkoComponent<ViewGroup> {
        lateinit var tvTitle: TextView
        /**
         * tvTitle is assigned from the lparams result, which is the same TextView, so it is set
         * before createView returns.
         */
        override fun createView(ui: AnkoContext<ViewGroup>): View {
            ui.frameLayout {
                textView {
                    tag = "tvTitle"
                    textSize = 15f
                    textColor = colorRes(R.color.black)
                    typeface = font(R.font.roboto_medium)
                    gravity = gravityLeft
                }.lparams(wrapContent, wrapContent) {
                    topMargin = dip(24)
                    bottomMargin = dip(4)
                    horizontalMargin = dip(16)
                    gravity = gravityLeft
                }.let {
                    tvTitle = it
                }
            }
            return ui.view
        }
    }

    /**
     * The four lateinit fields are filled during createView; reading them before createView runs
     * throws UninitializedPropertyAccessException.
     */
    class QuestionView : AnkoComponent<ViewGroup> {
        lateinit var tvQuestion: AppCompatTextView
        lateinit var rgAnswers: RadioGroup
        lateinit var rbFirstAnswer: RadioButton
        lateinit var rbSecondAnswer: RadioButton
        /**
         * Builds a rounded card in this order: question text, a thin divider, then a RadioGroup
         * with the first button, another divider and the second button.
         */
        override fun createView(ui: AnkoContext<ViewGroup>): View {
            ui.verticalLayout {
                lparams(width = matchParent, height = wrapContent) {
                    topMargin = dip(16)
                }
                elevation = dip(4).toFloat()
                // All four corners are rounded with the same 8dp radius, and a 0.5dp light grey
                // stroke outlines the card.
                backgroundDrawable = createDrawable {
                    stateColor = colorRes(R.color.white)
                    stateCorners = Corner().apply {
                        radius = dip(8).toFloat()
                        tl = true
                        tr = true
                        bl = true
                        br = true
                    }
                    stateStrokeWidth = dip(0.5f)
                    stateStrokeColor = color("#d9d9d9")
                }
                // The factory creates an AppCompatTextView, and theme 0 applies no theme override.
                ankoView({ AppCompatTextView(it) }, theme = 0) {
                    textSize = 20f
                    textColor = colorRes(R.color.black)
                    typeface = font(R.font.roboto_bold)
                }.lparams(matchParent, wrapContent) {
                    margin = dip(16)
                }.let {
                    tvQuestion = it
                }
                view {
                    backgroundColor = color("#d9d9d9")
                }.lparams(matchParent, dip(0.5f))
                // The divider is a plain View inside the group; the group only enforces one
                // checked button among its RadioButton children.
                radioGroup {
                    orientation = RadioGroup.VERTICAL
                    radioButton {
                        textSize = 15f
                        textColor = colorRes(R.color.black)
                        typeface = font(R.font.roboto)
                        leftPadding = dip(12)
                        backgroundResource = selectableItemBackgroundBorderlessResource
                    }.lparams(width = matchParent, height = wrapContent) {
                        margin = dip(16)
                    }.let {
                        rbFirstAnswer = it
                    }
                    view {
                        backgroundColor = color("#d9d9d9")
                    }.lparams(matchParent, dip(0.5f))
                    radioButton {
                        textSize = 15f
                        textColor = colorRes(R.color.black)
                        typeface = font(R.font.roboto)
                        leftPadding = dip(12)
                    }.lparams(matchParent, wrapContent) {
                        margin = dip(16)
                    }.let {
                        rbSecondAnswer = it
                    }
                }.let {
                    rgAnswers = it
                }
            }
            return ui.view
        }
    }

    class QuestionVH(var component: QuestionView, componentView: View, var listener: Listener) : RecyclerView.ViewHolder(componentView) {
        fun bind(question: CompatQuizQuestionsResponse.Question) {
            component.tvQuestion.text = question.text
            // The order matters here. clearCheck runs while the old listeners are still attached,
            // but they ignore the false it delivers. Removing the listeners before setting
            // isChecked keeps the restored selection from calling onAnswerClick as if the user had
            // tapped it.
            component.rgAnswers.clearCheck()
            component.rbFirstAnswer.setOnCheckedChangeListener(null)
            component.rbSecondAnswer.setOnCheckedChangeListener(null)
            // Example: if answers[0].isSelected is null, the first button shows its text
            // unchecked; if it is true, the button is checked silently, and its listener is
            // attached only afterwards.
            question.answers.getOrNull(0)?.let { firstAnswer ->
                component.rbFirstAnswer.text = firstAnswer.text
                component.rbFirstAnswer.isChecked = firstAnswer.isSelected ?: false
                // Once the second button is checked, the group unchecks the first one; the first
                // listener then receives false and does nothing.
                component.rbFirstAnswer.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        listener.onAnswerClick(question, firstAnswer)
                    }
                }
            }
            // The second button is handled the same way as the first, using index 1; a question
            // with only one answer skips this block entirely.
            question.answers.getOrNull(1)?.let { secondAnswer ->
                component.rbSecondAnswer.text = secondAnswer.text
                component.rbSecondAnswer.isChecked = secondAnswer.isSelected ?: false
                component.rbSecondAnswer.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        listener.onAnswerClick(question, secondAnswer)
                    }
                }
            }
        }
    }

}
