/*
 * When the share button's pop-in ends, replaces the button's icon with an indeterminate progress
 * bar and asks the holder's event listener to freeze the recycler. The holder is reached through
 * the click function that created this listener.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.animation.Animator
import android.view.View
import android.widget.ImageButton

import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class MultipleVHShareAnimatorListener(
        private val click: MultipleVHShareClickFunction,
        private val view: View
) : AbstractImplAnimatorListener() {
    override fun onAnimationEnd(animation: Animator?) {
        (view as ImageButton).setImageResource(0)
        click.holder.progressBarBtnShare.isIndeterminate = true
        click.holder.progressBarBtnShare.visible()
        click.holder.eventListener.isRecyclerToFrozen(true)
    }
}
