package com.welvonor.app.presentation.ui.fragments.me.features

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.viper.View

/**
 * Screen listing the user's features and subscription actions.
 */
interface FeaturesView : View {
    fun setupAdapter(recAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>)
    fun updateUi()
    /**
     * Receives "trial" or "none".
     */
    fun showButtonState(state: String)
    /**
     * The features could not be loaded: the spinner hides and an error shows.
     */
    fun showError()
}
