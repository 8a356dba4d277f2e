/*
 * Shows a UX score survey whose data arrives as a parcelable under the "response" argument key,
 * created through newInstance. onCreateView connects the injected presenter to the hosting
 * activity as router and to an Anko-built view, then inflates that view. onViewCreated passes the
 * arguments to the presenter so it can show the first screen, or clears the fragment stack when
 * there are none. onDestroyView detaches the presenter before tearing down the view.
 */
package com.welvonor.app.presentation.ui.fragments.uxscores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.uxscores.UxScoresResponse
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard

import javax.inject.Inject

import org.jetbrains.anko.AnkoContext

class UxScoresFragment : BaseFragment() {

    @Inject
    lateinit var presenter: UxScoresPresenter
    private val uxScoresView = UxScoresView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // The hosting activity must implement MainRouter, or this cast throws.
        presenter.setRouter(activity as MainRouter)
        // The view is attached before it is created, so the presenter already sees an attached
        // view when onViewCreated asks it for the first screen.
        presenter.attachView(uxScoresView)
        context?.let {
            return uxScoresView.createView(AnkoContext.create(it, this, false))
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments there is no survey to show, so the fragment closes itself.
        arguments?.let {
            presenter.initUxScoresScreens(it)
        } ?: onCloseFragment()
    }

    override fun onDestroyView() {
        // The presenter is detached first, so callbacks that arrive later find no attached view to
        // update.
        presenter.detachView()
        uxScoresView.onDestroyView()
        super.onDestroyView()
    }

    fun onCloseFragment() {
        (activity as? MainRouter)?.clearStackFragment()
    }

    fun closeKeyboard(view: View) {
        activity?.let {
            it.closeKeyBoard(view)
        }
    }

    companion object {

        fun newInstance(uxScoresResponse: UxScoresResponse): UxScoresFragment {

            val fragment = UxScoresFragment()
            val bundle = Bundle()
            bundle.putParcelable("response", uxScoresResponse)
            fragment.arguments = bundle

            return fragment
        }
    }

}
