/*
 * Sets a drawable's state color to the grey_4 color resource, resolved through the given view.
 */
package com.welvonor.app.auth.login.fragment

import android.view.View
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.HilyDrawable
import com.welvonor.app.presentation.ui.utils.anko.colorRes

class LineViewColorizer(
    private val view: View,
) : (HilyDrawable) -> Unit {
    override fun invoke(drawable: HilyDrawable) {
        drawable.stateColor = view.colorRes(R.color.grey_4)
    }
}
