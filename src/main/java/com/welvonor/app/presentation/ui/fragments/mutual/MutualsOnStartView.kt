/*
 * Declares what the mutuals screen provides to its presenter: installing both lists, scroll
 * control, the current carousel position, hiding the keyboard background, counts and closing.
 */
package com.welvonor.app.presentation.ui.fragments.mutual

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.viper.View

interface MutualsOnStartView : View {
    fun initIceList(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)

    fun hideKeyboardBackground()

    fun initMutualsList(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)

    fun smoothScrollTo(position: Int)

    fun initCounts(count: Int)

    fun smoothScrollWithDelay(position: Int)

    val currentItemPosition: Int

    fun onCloseFragment()

}
