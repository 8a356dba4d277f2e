/*
 * A click listener whose onClick does nothing at all.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {

    }
}
