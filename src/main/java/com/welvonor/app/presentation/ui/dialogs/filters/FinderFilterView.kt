/*
 * Defines what a filter dialog view must do: take the recycler adapter and the distance SeekBar to
 * wire up, refresh focus, and show one select section with a Boolean callback.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.widget.SeekBar
import com.welvonor.app.data.model.pojo.filter.ExtendedFiltersResponse
import com.welvonor.app.presentation.ui.adapters.recycle.FinderFilterRecyclerAdapter
import com.welvonor.app.viper.View

interface FinderFilterView : View {

    fun initFilters(adapter: FinderFilterRecyclerAdapter)

    fun updateFocusView()

    fun initDistanceListeners(distanceSeekBar: SeekBar)

    fun showSelectSection(
        position: Int,
        key: String,
        title: String,
        isMultiSelect: Boolean,
        selectSection: ExtendedFiltersResponse.SelectSection,
        checkIsActive: (Boolean) -> Unit
    )
}
