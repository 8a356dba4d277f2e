package com.welvonor.app.presentation.ui.views.recycler.parametrazer

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Applies position-dependent layout params to a list item view.
 */

abstract class RowParametrizer<T : ViewGroup.LayoutParams>(context: Context) {

    /**
     * Returns layout params for the view at this list position.
     */
    abstract fun parametrize(position: Int, view: View): T

}
