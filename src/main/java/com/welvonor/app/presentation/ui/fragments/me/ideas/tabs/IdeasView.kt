/*
 * Calls the presenter makes to show or hide the empty state, fill or extend the list, redraw one
 * idea and move the coming-soon indicator.
 */
package com.welvonor.app.presentation.ui.fragments.me.ideas.tabs

import com.welvonor.app.data.model.pojo.ideas.Ideas
import com.welvonor.app.viper.View

interface IdeasView : View {

    fun getFragmentOrder(): String?

    fun hideEmpty()

    fun showEmpty()

    fun onDataLoaded(items: List<Any>)

    fun onMoreDataLoaded(items: List<Any>)

    fun updateCircleIndicator(circlePosition: Int, changePosition: Int)

    fun updateIdeaItem(idea: Ideas, position: Int)

}
