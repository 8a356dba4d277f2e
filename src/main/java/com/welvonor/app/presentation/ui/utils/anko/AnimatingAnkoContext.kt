/*
 * Swaps the owner's visible child with transitions. The first view is added at once. Each later
 * view waits in viewQueue while the oldest queued view leaves under removeTransition, and the end
 * of that transition posts the add of the newest queued view under addTransition.
 */
package com.welvonor.app.presentation.ui.utils.anko

import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.welvonor.app.presentation.ui.views.animations.SimpleTransitionListener
import timber.log.Timber
import java.util.ArrayDeque

class AnimatingAnkoContext<T : ViewGroup>(owner: T) : ExtendedDelegatingAnkoContext<T>(owner) {

    var addTransition: Transition = Slide(Gravity.RIGHT)
    var removeTransition: Transition = Slide(Gravity.LEFT)

    /**
     * The head is the view removed next and the tail is the view shown next.
     */
    internal val viewQueue = ArrayDeque<View>()

    // Adds the most recently queued view on the next animation frame
    private val addEmitter: () -> Unit = {
        owner.postOnAnimation {
            if (viewQueue.isNotEmpty()) {
                val view = viewQueue.last
                addTransition.startDelay = 150
                TransitionManager.beginDelayedTransition(owner, addTransition)
                super.addView(view, null)
            }
        }
    }

    private val transitionListener = object : SimpleTransitionListener(){
        override fun onTransitionEnd(transition: Transition?) {
            addEmitter.invoke()
        }
    }

    override fun addView(view: View, params: ViewGroup.LayoutParams?) {
        if(owner.childCount == 0){
            TransitionManager.beginDelayedTransition(owner, addTransition)
            super.addView(view, params)
        }
        viewQueue.addLast(view)
        // Example: with v1 shown and the queue at [v1], adding v2 gives [v1, v2], so v1 is popped
        // and removed, and v2 is added when that removal ends.
        removeView()
    }

    override fun removeView(view: View) {
        removeTransition.run {
            // Removing the listener before adding it keeps it attached once, so each removal
            // triggers addEmitter once.
            removeListener(transitionListener)
            addListener(transitionListener)
        }
        TransitionManager.beginDelayedTransition(owner, removeTransition)
        Timber.d("$view removing")
        owner.removeView(view)
    }

    fun removeView() {
        if (viewQueue.size > 1) {
            viewQueue.pop()
                .let(::removeView)
        }
    }
}
