package com.welvonor.app.presentation.ui.utils.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext

/**
 * The UI of one RecyclerView item, built in code. The component keeps the views it builds, so the
 * holder that owns it can bind data into them.
 */
abstract class AnkoHolderComponent : AnkoComponent<ViewGroup> {

    /**
     * Builds the item view for [parent] without adding it there; the RecyclerView adds it.
     */
    fun createView(ctx: Context, parent: ViewGroup): View =
        createView(AnkoContext.create(ctx, parent, false))
}
