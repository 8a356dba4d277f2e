/*
 * Base for Anko components that keep a stack of overlay views on their root. addToBackStack slides
 * a view in and stores it under a 1-based key. popBackStack animates the top view out, then
 * removes it from rootUi, and calls doClose once the stack is empty. delegate and rootUi may each
 * be set only once, until onDestroyView clears them. Null failures in either stack call are caught
 * and logged rather than thrown.
 */
package com.welvonor.app.presentation.ui.utils.anko

import android.animation.Animator
import android.animation.ObjectAnimator
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.util.size
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.presentation.ui.utils.ui.animateX
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import timber.log.Timber
import java.lang.ref.WeakReference

abstract class ExtendedAnkoComponent<T, ROOT_VIEW : ViewGroup> : AnkoComponent<T> {

    private var _DelegateRef: WeakReference<T>? = null
    var delegate: T? = null
        set(value) {
            // Assigning null is always allowed. A second non-null value while one is held throws.
            if (field != null && value != null) throw IllegalStateException("You have already set delegate")
            field = value
        }

    private var _UIRef: WeakReference<AnkoContext<ROOT_VIEW>>? = null
    var rootUi: AnkoContext<ROOT_VIEW>? = null
        set(value) {
            if (field != null && value != null) throw IllegalStateException("You have already set rootUi")
            field = value
        }

    private var backStack: SparseArray<View>? = SparseArray()

    /**
     * Clearing both fields lets a new view lifecycle set them again.
     */
    fun onDestroyView() {
        if (rootUi != null)
            rootUi = null
        if (delegate != null)
            delegate = null
    }

    open fun addToBackStack(view: View?) {

        if (backStack == null) {
            backStack = SparseArray()
        }

        view?.invisible()

        try {
            // Keys run 1..n when views are only pushed and popped from the top. For example, an
            // empty stack stores at 1 and the next push stores at 2.
            val index = backStack!!.size + 1
            // A null view throws here and is only logged, before put can store it.
            playAddToBackStackAnimation(view!!)
            backStack!!.put(index, view)
        } catch (e: NullPointerException) {
            Timber.e(e)
            AnalyticsLogger.logException(e)
        }
    }

    open fun popBackStack() {
        try {
            if (backStack!!.size == 0) {
                doClose()
            } else {
                val index = backStack!!.size
                // The key equal to the size is the top entry. If it is missing, view!! throws and
                // the pop is only logged.
                val view = backStack!!.get(index)
                playPopBackStackAnimation(view!!, object : AbstractImplAnimatorListener() {
                    override fun onAnimationStart(animation: Animator) {
                        // The entry is removed by its key at start, so a second quick pop of the
                        // same entry removes nothing, and onAnimationEnd sees the reduced size and
                        // closes after the last pop.
                        backStack!!.remove(index)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        rootUi?.removeView(view)
                        // Example: with keys 1 and 2, the first pop leaves size 1 and does not
                        // close. The second pop empties the stack, so doClose runs after its
                        // animation. Popping an already empty stack closes with no animation.
                        if (backStack!!.size == 0) doClose()
                    }
                })
            }
        } catch (e: NullPointerException) {
            Timber.e(e)
            AnalyticsLogger.logException(e)
        }
    }

    open fun playAddToBackStackAnimation(view: View) {
        view.animateX(leftToRight = true)
    }

    open fun playPopBackStackAnimation(view: View, animatorListener: Animator.AnimatorListener) {
        // The width, already in pixels, is read before posting. X animates from 0 to that width.
        val endX = view.measuredWidth.toFloat()
        view.post {
            val animatorX =
                ObjectAnimator.ofFloat(view, View.X, view.context.dpToPx(0f).toFloat(), endX)
            animatorX.addListener(animatorListener)
            animatorX.start()
        }
    }

    /**
     * Does nothing by default. It runs when a pop finds or leaves the stack empty.
     */
    open fun doClose(){}
}
