/*
 * Base for Anko-built promo views in which show and close animations end at once by calling the
 * listener, and both custom animation flags default to false.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.anko

import android.view.ViewGroup

import org.jetbrains.anko.AnkoComponent

abstract class BaseDynamicPromoViewAnkoComponent : AnkoComponent<ViewGroup> {
    open fun playShowAnimation(onAnimationFinishListener: () -> Unit) {
        onAnimationFinishListener()
    }
    open fun playCloseAnimation(onAnimationFinishListener: () -> Unit) {
        onAnimationFinishListener()
    }
    open fun onDestroy() {}
    open fun isNeedUseCustomShowAnimation(): Boolean = false
    open fun isNeedUseCustomHideAnimation(): Boolean = false
}
