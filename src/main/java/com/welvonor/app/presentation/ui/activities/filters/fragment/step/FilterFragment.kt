/*
 * Shows one question step of the filters funnel. Its Builder stores a question and its answer list
 * as fragment arguments, and onCreate reads them back. onCreateView then passes them, together
 * with the injected fetcher and a controller provider, to FilterView.Builder, which inflates the
 * layout. The provider is the parent fragment if it implements FilterControllerProvider, otherwise
 * the hosting activity.
 */
package com.welvonor.app.presentation.ui.activities.filters.fragment.step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher
import com.welvonor.app.presentation.ui.activities.filters.FilterControllerProvider

import javax.inject.Inject

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.support.v4.withArguments

class FilterFragment : BaseFragment() {
    private var question: FunnelResponse.RegQuestions.Question? = null
    private var answers: ArrayList<FunnelResponse.RegQuestions.Answer>? = null

    private var ankoView: FilterView? = null

    /**
     * Must be injected before onCreateView runs, or this lateinit read throws.
     */
    @Inject lateinit var filtersFetcher: FiltersFetcher

    /**
     * Lazy, so parentFragment and activity are read on first use, while the fragment is attached.
     * If neither implements FilterControllerProvider, the cast throws ClassCastException.
     */
    private val controllerProvider: FilterControllerProvider by lazy {
        if (parentFragment is FilterControllerProvider) parentFragment as FilterControllerProvider
        else activity as FilterControllerProvider
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.also {

            // Both casts are to non-null types, so a stored null, such as a Builder built without
            // withQuestion, makes onCreate throw.
            question = it.get(EXTR_QUESTION) as FunnelResponse.RegQuestions.Question
            answers = it.get(EXTR_ANSWER) as ArrayList<FunnelResponse.RegQuestions.Answer>
        }
    }

    /**
     * container!! throws if the fragment is shown without a parent container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =

        container!!.context.let { ctx ->

            val ncont = AnkoContext.create(ctx, container, false)


            FilterView.Builder(ncont, controllerProvider, filtersFetcher)
                .withAnswers(answers)
                .withQuestion(question)
                .buildInflatedView()

        }

    class Builder {

        private var question: FunnelResponse.RegQuestions.Question? = null
        private var answers: ArrayList<FunnelResponse.RegQuestions.Answer>? = null


        fun withQuestion(inQuestion: FunnelResponse.RegQuestions.Question?): Builder {
            question = inQuestion
            return this
        }

        fun withAnswers(inAnswers: ArrayList<FunnelResponse.RegQuestions.Answer>?): Builder {
            answers = inAnswers
            return this
        }

        /**
         * Stores both values under the companion keys that onCreate reads.
         */
        fun build(): FilterFragment =
            FilterFragment().withArguments(
                Pair(EXTR_QUESTION, question),
                Pair(EXTR_ANSWER, answers)
            )
    }

    companion object {
        const val EXTR_QUESTION = "qstn"
        const val EXTR_ANSWER = "answr"
        const val EXTR_LANDING = "ilndng"
    }
}
