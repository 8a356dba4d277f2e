/*
 * Slides a section view in from beyond one edge to xTo dp and switches the dialog into section
 * mode as the animation starts. Header state comes from the passed SlideStart runnable: its title
 * becomes the main title and its isClear flag decides whether the clear button shows. The done
 * button is hidden and the back button shown.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

internal class FinderFilterBottomSheetDialogSlideInRunnable(private val view: View, private val leftToRight: Boolean, private val xTo: Float, private val selectSection: FinderFilterBottomSheetDialogSlideStartRunnable) : Runnable {
    override fun run() {
        // The start is one measured width away: for a 1080 px wide view with leftToRight false, X
        // goes from 1080 to the pixels of xTo, so the view must already be measured.
        ObjectAnimator.ofFloat(view, View.X, (if (leftToRight) -view.measuredWidth else view.measuredWidth).toFloat(), view.context.dpToPx(xTo).toFloat()).apply {
            addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    // The view becomes visible only when movement starts, since SlideStart hid it
                    // beforehand.
                    view.visibility = View.VISIBLE
                }
            })
            addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    selectSection.dialog.apply {
                        isSectionClicked = true
                        accessDoneBtn().gone()
                        accessMainTitle().text = selectSection.title
                        accessBackBtn().visible()
                        if (selectSection.isClear.element) {
                            accessClearBtn().visible()
                        } else {
                            accessClearBtn().invisible()
                        }
                    }
                }
            })
            start()
        }
    }
}
