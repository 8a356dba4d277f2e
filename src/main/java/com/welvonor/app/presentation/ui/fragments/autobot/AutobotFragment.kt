/*
 * Hosts the autobot screen, wiring an injected presenter to a view built in code. The title
 * argument and the host activity are handed to the presenter in onCreate, with the activity acting
 * as the router. The view is attached to the presenter before it is built, and data is fetched
 * once the view exists. The presenter detaches before the view is torn down.
 */
package com.welvonor.app.presentation.ui.fragments.autobot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.presentation.ui.routing.MainRouter
import javax.inject.Inject
import org.jetbrains.anko.AnkoContext

class AutobotFragment : BaseFragment() {

    @Inject
    lateinit var presenter: AutobotPresenter

    private val autobotView = AutobotViewImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.mainScreenTitle = arguments?.getString(KEY_TITLE)
        // The host activity must implement MainRouter, or this cast throws a ClassCastException.
        presenter.router = activity as MainRouter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter.attachView(autobotView)
        // Returns null when the fragment has no context, so no view is created.
        return context?.let { autobotView.createView(AnkoContext.create(it, this)) }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        presenter.fetchData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        autobotView.onDestroyView()
    }

    override fun onCloseClick(): Boolean {
        autobotView.popBackStack()
        return true
    }

    companion object {

        const val KEY_TITLE = "extra_title"

        fun newInstance(title: String): AutobotFragment {
            val b = Bundle()
            b.putString(KEY_TITLE, title)

            val fragment =
                AutobotFragment()
            fragment.arguments = b
            return fragment
        }
    }
}
