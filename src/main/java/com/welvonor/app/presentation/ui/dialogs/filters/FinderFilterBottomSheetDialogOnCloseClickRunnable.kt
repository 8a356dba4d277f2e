/*
 * Animates the open filter section sideways and puts the dialog back on its main list. At
 * animation start the header is reset (back hidden, clear gone, title back to filters, done
 * shown), isSectionClicked is cleared and the presenter checks whether everything is reset. At the
 * end the section view is detached from the root sheet, the dialog's reference is nulled and the
 * dialog's view regains focus.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.LinearLayout
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener

class FinderFilterBottomSheetDialogOnCloseClickRunnable(private val animatedView: View, private val xFrom: Float, private val xTo: Float, private val sectionView: View, private val dialog: FinderFilterBottomSheetDialog) : Runnable {


    override fun run() {
        // xFrom and xTo are given in dp and converted to pixels before the view's X is animated.
        ObjectAnimator.ofFloat(animatedView, View.X, animatedView.context.dpToPx(xFrom).toFloat(), animatedView.context.dpToPx(xTo).toFloat())
                .apply {
                    addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationStart(animation: Animator) {
                            dialog.accessBackBtn().invisible()
                            dialog.accessClearBtn().gone()
                            dialog.accessMainTitle().text = sectionView.context.getString(R.string.filters)
                            dialog.isSectionClicked = false
                            dialog.accessDoneBtn().visible()
                            dialog.presenter.checkIsResetAll()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Only a LinearLayout section has its children removed before the
                            // section itself is detached.
                            if (sectionView is LinearLayout) {
                                sectionView.removeAllViews()
                            }
                            dialog.accessRootSheetView().removeView(sectionView)
                            dialog.sectionView = null
                            dialog.view?.requestFocus()
                        }
                    })
                    start()
                }
    }
}
