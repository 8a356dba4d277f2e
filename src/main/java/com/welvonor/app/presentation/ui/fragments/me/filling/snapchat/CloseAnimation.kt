/*
 * Runnable that animates the view's View.X property, its absolute horizontal position, from xFrom
 * to xTo and, once the animation ends, asks the fragment's host activity to clear its fragment
 * stack. Both endpoints pass through dpToPx before animating, so callers give dp values rather
 * than pixels.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling.snapchat

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welvonor.app.presentation.ui.activities.FillingActivity
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

// Slides the view horizontally, then pops the fragment off the host's stack.
class CloseAnimation(private val view: View, private val xFrom: Float, private val xTo: Float, private val fragment: FillingSnapChatFragment) : Runnable {
    override fun run() {
        val animator = ObjectAnimator.ofFloat(view, View.X, view.context.dpToPx(xFrom).toFloat(), view.context.dpToPx(xTo).toFloat())
        animator.addListener(object : AbstractImplAnimatorListener() {
            override fun onAnimationEnd(animation: Animator?) {
                // Reads the activity only when the animation finishes, so a fragment detached by
                // then has a null activity and nothing is cleared.
                fragment.activity?.let {
                    if (it is MainRouter)
                        it.clearStackFragment()
                    if (it is FillingActivity)
                        it.clearStackFragment()
                }
            }
        })
        animator.start()
    }
}
