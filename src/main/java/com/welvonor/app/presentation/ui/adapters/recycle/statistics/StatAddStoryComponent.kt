/*
 * Builds one full-width button with the primary button style and the add-story label, and keeps it
 * in a field so a view holder can attach a click handler after createView has run.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.statistics

import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.view.ContextThemeWrapper

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.AnkoHolderComponent
import com.welvonor.app.presentation.ui.utils.anko.string

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class StatAddStoryComponent : AnkoHolderComponent() {

    /**
     * Assigned only inside createView, so reading it before the view is built throws
     * UninitializedPropertyAccessException.
     */
    lateinit var button: Button

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        button = ankoView({ Button(ContextThemeWrapper(it, R.style.ButtonPrimary), null, 0) }, theme = 0) {
            text = string(R.string.stories_record_add)
            layoutParams = ViewGroup.MarginLayoutParams(matchParent, wrapContent)
        }
        button
    }
}
