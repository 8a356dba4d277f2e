/*
 * Contract a presenter drives on this screen: pager setup, loading and error states, adding or
 * clearing views, action button text, and handling a finished purchase.
 */
package com.welvonor.app.presentation.ui.fragments.me.elixir

import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.welvonor.app.viper.View

interface ElixirView : View {
    fun setupPager(adapter: PagerAdapter)
    fun showErrorState(throwable: Throwable)
    fun showLoadingState()
    fun renderViews(view: android.view.View, lp: LinearLayout.LayoutParams)
    fun removeViews()
    fun buttonTextWithState(actionButton: String)
    fun onSuccessPurchase()
}
