/*
 * Declares the view contract for a center list screen. Beyond its screen type, page name and
 * tracking tag, it accepts a generic RecyclerView adapter and toggles empty, refresh, loading and
 * frozen states.
 */
package com.welvonor.app.presentation.ui.fragments.center.common

import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.viper.View

interface CenterView : View {

    val screen: CommonCenterFragment.CenterScreenType
    val pageView: String
    val trackTag: String
    val visibilityToUser: Boolean

    fun onDataLoaded(centerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)
    fun showEmpty()
    fun showEmpty(centerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)
    fun hideEmpty()
    fun showError(throwable: Throwable?)
    fun updateIsRefreshing(_isRefresh: Boolean)
    fun updateLoading(isLoading: Boolean)
    fun resetEndlessScrollListener()
    fun updateRecycleFrozen(isFrozen: Boolean)
    /**
     * Overloads showError for a parsed ErrorResponse; like the Throwable overload, it accepts
     * null.
     */
    fun showError(errorResponse: ErrorResponse?)
    /**
     * These two have empty default bodies, so implementers override them only when needed.
     */
    fun addLoading(position: Int) {}
    fun updateScrolledHeight() {}
}
