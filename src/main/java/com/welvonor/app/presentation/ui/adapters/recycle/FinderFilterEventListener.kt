/*
 * Declares the callbacks a finder filter screen receives for distance, range, switch, reset and
 * section taps, plus a query for whether it is a holiday.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.widget.SeekBar
import android.widget.Switch

interface FinderFilterEventListener {
    fun initDistanceListener(distanceSeekBar: SeekBar)
    fun onDistanceChange(key: String, progress: Int)
    fun onRangeChange(key: String, start: Long, end: Long)
    fun trackSwitchClick(key: String)
    fun onResetAllClick()
    fun onSelectSectionClick(position: Int, holder: FinderFilterRecyclerAdapter.SelectionVH)
    fun onSwitchClick(switch: Switch, position: Int)
    fun isHoliday(): Boolean
}
