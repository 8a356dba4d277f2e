package com.welvonor.app.presentation.ui.utils.anko

import android.view.View
import android.view.ViewGroup
import org.jetbrains.anko.DelegatingAnkoContext

/**
 * Adds the views built in it straight into [owner], like Anko's delegating context, but open so a
 * subclass can change how views are added and removed (see AnimatingAnkoContext).
 */
open class ExtendedDelegatingAnkoContext<T : ViewGroup>(owner: T) : DelegatingAnkoContext<T>(owner) {

    override fun addView(view: View, params: ViewGroup.LayoutParams?) {
        super.addView(view, params)
    }

    override fun removeView(view: View) {
        super.removeView(view)
    }
}
