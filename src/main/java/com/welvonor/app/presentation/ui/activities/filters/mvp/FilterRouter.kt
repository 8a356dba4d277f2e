/*
 * Declares the calls the filter flow makes on its host: opening the main or kasha screen, and
 * showing, setting and reading filter progress.
 */
package com.welvonor.app.presentation.ui.activities.filters.mvp

import com.welvonor.app.data.model.pojo.user.kasha.GlobalKasha
import com.welvonor.app.presentation.ui.routing.Router

interface FilterRouter : Router {

    fun openMainActivity()
    fun setFiltersProgressVisibility(isVisible: Boolean)
    fun setProgressForFilter(progress: Int)
    fun getCurrentProgress(): Int
    fun getMaxProgress(): Int
    fun openKashaActivity(kasha: GlobalKasha)
}
