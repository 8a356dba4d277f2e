/*
 * Builds one filter question screen with Anko: a title, a block of answer cards and an action
 * button, and records which answers the user picks. Builder gathers the question and answers, gets
 * a controller from its provider and creates the view. createView lays out the cards and fills the
 * map from each answer to its card. Card taps go through onClick, which checks or clears cards,
 * updates the selection kept by the BaseFilterViewImpl delegate and enables the button only while
 * something is selected. The button then reports the selection to the controller, which moves on
 * to the next question.
 */
package com.welvonor.app.presentation.ui.activities.filters.fragment.step

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher
import com.welvonor.app.presentation.ui.activities.filters.FilterController
import com.welvonor.app.presentation.ui.activities.filters.FilterControllerProvider
import com.welvonor.app.presentation.ui.activities.filters.common.BaseFilterView
import com.welvonor.app.presentation.ui.activities.filters.common.BaseFilterViewImpl
import com.welvonor.app.presentation.ui.activities.filters.widget.FilterItemView
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.horizontalLayout

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.button
import org.jetbrains.anko.dip
import org.jetbrains.anko.lines
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Selection state and filterController come from the BaseFilterViewImpl delegate, so selectAnswer,
 * unselectAnswer and selectedAnswers all work on one store per view.
 */
class FilterView(
    filterController: FilterController,
    private val question: FunnelResponse.RegQuestions.Question?,
    private val answers: ArrayList<FunnelResponse.RegQuestions.Answer>?,
    private val filtersFetcher: FiltersFetcher
) : AnkoComponent<ViewGroup>, BaseFilterView by BaseFilterViewImpl(filterController)
{
    /**
     * Filled only by createView; onClick walks it to find the tapped card and its answer, so
     * nothing is selectable before createView runs.
     */
    private val cardList: HashMap<FunnelResponse.RegQuestions.Answer, FilterItemView> = HashMap()
    lateinit var rootView: View
    lateinit var btnAction: Button
    lateinit var cardsContainer: ViewGroup


    // Blocks until the media of every answer card has been fetched
    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        // The async block runs in runBlocking's own event loop on the calling thread, so every
        // filtersFetcher.get call and the whole layout finish before createView returns rootView.
        runBlocking {
            async {
                rootView = verticalLayout {
                    lparams(matchParent, matchParent)
                    // The root view carries this FilterView in its tag, so code holding only the
                    // inflated View can reach the component.
                    tag = this@FilterView

                    textView {
                        gravity = gravityLeft or gravityCenterVertical
                        lines = 2
                        text = question?.title
                        isAllCaps = true
                        textAppearance = R.style.TextDisplay2
                    }.lparams(matchParent, wrapContent) {
                        weight = 0f
                        leftMargin = dip(24)
                        topMargin = dip(24)
                        rightMargin = dip(24)
                    }

                    // answers must be set before this point, because the !! below throws
                    // NullPointerException on null; an empty list adds no cards.
                    cardsContainer = verticalLayout {
                        // Four or more answers are split into two rows
                        if (answers!!.size >= 4)
                        {
                            val row1 = horizontalLayout().lparams(matchParent, wrapContent) {
                                weight = 1f
                                verticalMargin = dip(2)
                            }
                            val row2 = horizontalLayout().lparams(matchParent, wrapContent) {
                                weight = 1f
                                verticalMargin = dip(2)
                            }
                            // Cards with index below size / 2 go in the first row; for 5 answers,
                            // 5 / 2 = 2, so indices 0 and 1 fill row1 and indices 2, 3 and 4 fill
                            // row2.
                            answers.forEachIndexed { index, answer ->
                                val parent = if (index < answers.size / 2) row1 else row2
                                FilterItemView(parent.context).let { item ->
                                    item.setText(answer.title)
                                    // A card shows media only when the answer has a URL and the
                                    // fetcher returns something for it; otherwise it shows only
                                    // its text.
                                    answer.getMediaUrl()?.let { url ->
                                        filtersFetcher.get(url)?.let { media ->
                                            item.setMedia(media)
                                        }
                                    }
                                    // Only indices 0 to 3 can get a true flag here; a fifth or
                                    // later card gets all four flags false.
                                    item.setCorners(index == 0, index == 1, index == 2, index == 3)
                                    cardList[answer] = item
                                    item.onClick { onClick(item) }
                                    if (index < answers.size / 2) item.tag = answer
                                    parent.addView(item)
                                    item.lparams(matchParent, wrapContent) {
                                        weight = 1f
                                        // Even indices get a 4dp right margin as a gap; with 4
                                        // answers that is cards 0 and 2, the left card of each
                                        // row.
                                        if (index % 2 == 0) rightMargin = parent.context.dip(4)
                                    }
                                }
                            }
                        } else answers.forEachIndexed { index, answer ->
                            FilterItemView(context).let { item ->
                                item.setText(answer.title)
                                answer.getMediaUrl()?.let { url ->
                                    filtersFetcher.get(url)?.let { media ->
                                        item.setMedia(media)
                                    }
                                }
                                // Only sizes 1, 2 and 3 reach this point, since four or more take
                                // the two-row branch and zero adds no cards.
                                when (answers.size)
                                {
                                    1 -> {
                                        item.setCorners(
                                            true,
                                            true,
                                            true,
                                            true
                                        )
                                    }
                                    // With two cards, index 0 gets the first two flags and index 1
                                    // gets the last two.
                                    2 -> {
                                        item.setCorners(
                                            index % 2 == 0,
                                            index % 2 == 0,
                                            index % 2 != 0,
                                            index % 2 != 0
                                        )
                                    }
                                    // With three cards, the middle card at index 1 gets no flags
                                    // set.
                                    3 -> {
                                        item.setCorners(
                                            index == 0,
                                            index == 0,
                                            index == 2,
                                            index == 2
                                        )
                                    }
                                }
                                // Wired the same way as in the two-row branch, but the cards stack
                                // in this column with a 2dp margin above and below each one.
                                cardList[answer] = item
                                item.onClick { onClick(item) }
                                addView(item)
                                item.lparams(matchParent, wrapContent) {
                                    weight = 1f
                                    verticalMargin = dip(2)
                                }
                            }
                        }
                    }.lparams(matchParent, wrapContent) {
                        // The title and the button have weight 0, so this container takes the
                        // leftover height of the root layout.
                        weight = 1f
                        verticalMargin = dip(22)
                        horizontalMargin = dip(24)
                    }

                    btnAction = button {
                        backgroundResource = R.drawable.selector_btn_violet_solid
                        // Starts disabled; only onClick turns it on, once at least one answer is
                        // selected.
                        isEnabled = false
                        typeface = font(R.font.roboto_bold)
                        text = question?.buttonText
                        textColor = Color.WHITE
                        textSize = 17f
                        onClick { onActionButtonClick() }
                    }.lparams(matchParent, wrapContent) {
                        weight = 0f
                        leftMargin = dip(16)
                        rightMargin = dip(16)
                        bottomMargin = dip(16)
                    }
                }
                rootView
            }.await()
        }
    }

    /**
     * Multi-select toggles just the tapped card. Single-select checks the tapped card if it is
     * unchecked, and unchecks and disables every other card, so tapping the checked card again
     * leaves it selected.
     */
    private fun onClick(v: FilterItemView)
    {
        // A null question counts as single-select.
        val isMuliSelect = question?.multiSelect ?: false

        cardList.forEach {
            if (isMuliSelect)
            {
                if (v == it.value)
                {
                    if (!it.value.isChecked())
                    {
                        it.value.setChecked(true)
                        selectAnswer(it.key)
                    } else
                    {
                        it.value.setChecked(false)
                        unselectAnswer(it.key)
                    }
                }
            } else
            {
                // The disabled state changes only here, in single-select mode; in multi-select
                // mode this method never disables a card.
                if (v == it.value)
                {
                    if (!it.value.isChecked())
                    {
                        it.value.setChecked(true)
                        it.value.setDisabled(false)
                        selectAnswer(it.key)
                    }
                } else
                {
                    it.value.setChecked(false)
                    it.value.setDisabled(true)
                    unselectAnswer(it.key)
                }
            }
        }
        // Checked after the loop so the button matches the final selection; for example,
        // unchecking the only selected card in multi-select turns it off.
        btnAction.isEnabled = selectedAnswers.isNotEmpty()
    }

    /**
     * Both controller calls use the selection built up through onClick; question must be non-null,
     * or the second call throws.
     */
    fun onActionButtonClick()
    {
        // Tracking runs first and uses an empty key when question is null.
        filterController.trackContinueStep(question?.key ?: "", selectedAnswersKeys)
        // Passes a new list built from selectedAnswers, so the controller gets the selection as it
        // stands at this tap.
        filterController.startNextQuestion(question!!, ArrayList(selectedAnswers))
        // Stays off until the next card tap enables it again, so a second press cannot start the
        // next question twice.
        btnAction.isEnabled = false
    }


    /**
     * Collects the question and answers before build; answers must be set, because createView
     * throws on null answers.
     */
    class Builder constructor(
        container: AnkoContext<out ViewGroup>,
        private val controllerProvider: FilterControllerProvider,
        private val filtersFetcher: FiltersFetcher
    )
    {
        private val container: AnkoContext<ViewGroup> = container
        private var question: FunnelResponse.RegQuestions.Question? = null
        private var answers: ArrayList<FunnelResponse.RegQuestions.Answer>? = null
        private var isLanding: Boolean = false

        fun withQuestion(inQuestion: FunnelResponse.RegQuestions.Question?): Builder
        {
            question = inQuestion
            return this
        }

        fun withAnswers(inAnswers: ArrayList<FunnelResponse.RegQuestions.Answer>?): Builder
        {
            answers = inAnswers
            return this
        }

        /**
         * Returns only the root View; the FilterView stays reachable through the root's tag.
         */
        fun buildInflatedView(): View
        {
            return build().createView(container)
        }

        /**
         * Asks the provider for a controller on every call and passes the same fetcher to each
         * view it builds.
         */
        fun build(): FilterView
        {
            return FilterView(controllerProvider.provide(), question, answers, filtersFetcher)
        }
    }
}
