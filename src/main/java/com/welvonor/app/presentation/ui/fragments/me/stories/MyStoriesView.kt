package com.welvonor.app.presentation.ui.fragments.me.stories

import android.content.Context
import android.view.ViewManager

import com.welvonor.app.presentation.ui.views.recycler.MyStoriesRecyclerView

import org.jetbrains.anko.internals.AnkoInternals

/**
 * Anko-style builder. Theme 0 leaves the context unthemed. init runs before addView, so the view
 * is configured before it joins its parent.
 */
fun ViewManager.myStoriesRecyclerView(init: MyStoriesRecyclerView.() -> Unit): MyStoriesRecyclerView {
    val context: Context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
    val view = MyStoriesRecyclerView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

/**
 * This is the same builder pattern, applied to StickyRecyclerView.
 */
fun ViewManager.stickyRecyclerView(init: StickyRecyclerView.() -> Unit): StickyRecyclerView {
    val context: Context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)
    val view = StickyRecyclerView(context)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
