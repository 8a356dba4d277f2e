/*
 * Shows the start screen of a filter funnel. Builder stores a StartScreen in the fragment
 * arguments under EXTR_START_DATA, and onCreate reads it back. onCreateView then passes it, with
 * the controller provider and the injected fetcher, to FilterStartScreenView's builder to build
 * the view.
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

class FilterStartScreenFragment : BaseFragment() {

    /**
     * Must be set before onCreateView, which passes it to the view builder.
     */
    @Inject
    lateinit var filtersFetcher: FiltersFetcher

    private var startScreen: FunnelResponse.RegQuestions.StartScreen? = null

    private val filterControllerProvider by lazy {
        // The parent fragment is used if it implements FilterControllerProvider; otherwise the
        // activity must implement it.
        if (parentFragment is FilterControllerProvider) parentFragment as FilterControllerProvider else activity as FilterControllerProvider
    }

    class Builder {

        private var startScreen: FunnelResponse.RegQuestions.StartScreen? = null

        fun withStartScreen(inStartScreen: FunnelResponse.RegQuestions.StartScreen): Builder {
            this.startScreen = inStartScreen
            return this
        }

        fun build(): FilterStartScreenFragment {
            // withStartScreen must be called before build, or build throws NullPointerException.
            if (startScreen == null) {
                throw NullPointerException("$startScreen can't be null. Make sure you were used ${FilterStartScreenView.Builder::withStartScreen} method")
            }

            return FilterStartScreenFragment().withArguments(
                EXTR_START_DATA to startScreen
            )
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    /// Override
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // Cast to a nullable type, so missing arguments or a missing key leave startScreen
            // null.
            startScreen = get(EXTR_START_DATA) as FunnelResponse.RegQuestions.StartScreen?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container must be non-null. The view takes its context but is built unattached
        // (false).
        return FilterStartScreenView.Builder(AnkoContext.create(container!!.context, container, false), filterControllerProvider, filtersFetcher)
            .withStartScreen(startScreen)
            .buildInflatedView()
    }

    /**
     * Argument key shared by Builder.build and onCreate.
     */
    companion object {
        /**
         * Use [Builder] instead
         */
        const val EXTR_START_DATA = "strt_dt"
    }
}
