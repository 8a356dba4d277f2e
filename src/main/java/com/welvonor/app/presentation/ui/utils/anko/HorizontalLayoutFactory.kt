/*
 * A private factory object that builds an Anko _LinearLayout laid out horizontally for a given
 * Context.
 */
package com.welvonor.app.presentation.ui.utils.anko

import android.content.Context
import android.widget.LinearLayout

import org.jetbrains.anko._LinearLayout

private object HorizontalLayoutFactory : (Context) -> _LinearLayout {
    override fun invoke(ctx: Context) = _LinearLayout(ctx).apply {
        orientation = LinearLayout.HORIZONTAL
    }
}
