/*
 * Stand-in for Anko (org.jetbrains.anko, the Kotlin UI DSL), written for this project's call sites only, on
 * AndroidX types. The folder holds the parts the code calls: AnkoContext and AnkoComponent (this file), the view
 * and container builders with their lparams (Views.kt, Layouts.kt and the support.v4, design, recyclerview.v7,
 * cardview.v7 and appcompat.v7 packages), UI { } and withArguments for fragments (support.v4), ankoView (custom),
 * AnkoInternals (internals), the property helpers (Properties.kt), dip/sp and the layout sizes (Dimensions.kt),
 * and the coroutine listeners (sdk27.coroutines).
 */
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

/**
 * The place a DSL block adds its root view to. ctx is the context the views are built with, owner the object the
 * UI belongs to, view the root view that was added.
 */
interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    val owner: T
    val view: View

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        throw UnsupportedOperationException("AnkoContext can't update a view layout")
    }

    override fun removeView(view: View) {
        throw UnsupportedOperationException("AnkoContext can't remove a view")
    }

    companion object {
        fun create(ctx: Context, setContentView: Boolean = false): AnkoContext<Context> =
            AnkoContextImpl(ctx, ctx, setContentView)

        fun <T> create(ctx: Context, owner: T, setContentView: Boolean = false): AnkoContext<T> =
            AnkoContextImpl(ctx, owner, setContentView)

        fun createReusable(ctx: Context, setContentView: Boolean = false): AnkoContext<Context> =
            ReusableAnkoContext(ctx, ctx, setContentView)

        fun <T> createReusable(ctx: Context, owner: T, setContentView: Boolean = false): AnkoContext<T> =
            ReusableAnkoContext(ctx, owner, setContentView)

        fun <T : ViewGroup> createDelegate(owner: T): AnkoContext<T> = DelegatingAnkoContext(owner)
    }
}

/**
 * Takes one root view. With setContentView the root becomes the content view of the owner (or of ctx) when it is
 * an Activity.
 */
internal open class AnkoContextImpl<T>(
    override val ctx: Context,
    override val owner: T,
    private val setContentView: Boolean
) : AnkoContext<T> {
    private var myView: View? = null

    override val view: View
        get() = myView ?: throw IllegalStateException("View was not set previously")

    override fun addView(view: View, params: ViewGroup.LayoutParams?) {
        if (myView != null) alreadyHasView()
        myView = view
        if (params != null) view.layoutParams = params
        if (setContentView) doAddView(ctx, view)
    }

    private fun doAddView(context: Context, view: View) {
        val owner = owner
        when {
            context is Activity -> context.setContentView(view)
            owner is Activity -> owner.setContentView(view)
            else -> throw IllegalStateException("$context is not an Activity, can't set the content view")
        }
    }

    protected open fun alreadyHasView() {
        throw IllegalStateException("View is already set: $myView")
    }
}

/** Like AnkoContextImpl, but a later root view replaces the earlier one. */
internal class ReusableAnkoContext<T>(ctx: Context, owner: T, setContentView: Boolean) :
    AnkoContextImpl<T>(ctx, owner, setContentView) {
    override fun alreadyHasView() {}
}

/** Adds the views straight into owner, which is also the root view. */
open class DelegatingAnkoContext<T : ViewGroup>(override val owner: T) : AnkoContext<T> {
    override val ctx: Context = owner.context
    override val view: View = owner

    override fun addView(view: View, params: ViewGroup.LayoutParams?) {
        if (params == null) owner.addView(view) else owner.addView(view, params)
    }

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        owner.updateViewLayout(view, params)
    }

    override fun removeView(view: View) {
        owner.removeView(view)
    }
}

/** A piece of UI built in code for an owner of type T. */
interface AnkoComponent<in T> {
    fun createView(ui: AnkoContext<T>): View
}

/** Orientation of a screen or a form. */
enum class Orientation {
    PORTRAIT,
    LANDSCAPE
}
