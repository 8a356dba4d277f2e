package com.welvonor.app.presentation.ui.fragments.dialog.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.presentation.ui.routing.MainRouter
import org.jetbrains.anko.AnkoContext
import javax.inject.Inject

/**
 * Searches the owner's dialogs. The screen is DialogSearchViewImpl; the presenter is attached to
 * it while the view exists.
 */
class DialogSearchFragment : BaseFragment() {

    @Inject
    lateinit var presenter: DialogSearchPresenter

    private val searchView = DialogSearchViewImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainRouter)?.let { presenter.setRouter(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return context?.let { searchView.createView(AnkoContext.create(it, this, false)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(searchView)
        presenter.loadSearchResults()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Back closes the search (the screen's own close animation), and is consumed.
     */
    override fun onCloseClick(): Boolean {
        searchView.close()
        return true
    }
}
