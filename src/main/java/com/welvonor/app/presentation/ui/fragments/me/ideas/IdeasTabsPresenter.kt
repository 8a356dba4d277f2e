/*
 * Presenter that builds the ideas tabs from stored funnel settings and opens the idea creation
 * screen. attachView hands the view a fresh list of IdeasFragment instances, one per entry of
 * funnelSettings.ideaTabs in that order. The create screen receives a callback that asks whichever
 * view is attached at that moment to refresh its newest-ideas tab.
 */
package com.welvonor.app.presentation.ui.fragments.me.ideas

import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.presentation.ui.fragments.me.ideas.create.IdeasCreateFragment
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.IdeasFragment
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.viper.BasePresenter
import java.util.ArrayList
import javax.inject.Inject

class IdeasTabsPresenter @Inject constructor(val apiService: ApiService, val preferencesHelper: PreferencesHelper) : BasePresenter<IdeasTabsView, MainRouter>() {

    private fun generateFragments(): ArrayList<IdeasFragment> {
        val fragments = ArrayList<IdeasFragment>()
        // A null ideaTabs yields an empty list, so the pager gets no pages.
        preferencesHelper.funnelSettings.ideaTabs?.forEach {
            fragments.add(IdeasFragment.newInstance(it.order, it.title))
        }
        return fragments
    }

    override fun attachView(mvpView: IdeasTabsView?) {
        super.attachView(mvpView)
        mvpView?.setUpPagerAdapter(generateFragments())
    }

    fun openCreateIdea() {
        // Without an attached router, nothing is opened.
        if (isRouterAttached())
            router.stackFragment(IdeasCreateFragment.newInstance { mvpView?.updateNewTab() }, true)
    }
}
