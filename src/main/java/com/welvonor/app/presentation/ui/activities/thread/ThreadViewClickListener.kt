/*
 * Adapts a Kotlin function taking a View into a View.OnClickListener that forwards each click.
 */
package com.welvonor.app.presentation.ui.activities.thread

import android.view.View

internal class ThreadViewClickListener(private val function: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}
