/*
 * Cycles a TextView through a queue of titles for loader screens, using two AnimatorSets that
 * restart each other from their end listeners. The outgoing set slides the current text up and
 * fades it out. Its listener then swaps in the next queued title and starts the incoming set,
 * which slides the text up from below. When the incoming set ends, the outgoing set runs again
 * while titles remain. Subclasses supply the Anko layout and may override destroy.
 */
package com.welvonor.app.presentation.ui.views.widgets.loader

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import org.jetbrains.anko.AnkoComponent

abstract class BaseLoaderViewAnkoComponent : AnkoComponent<ViewGroup> {

    /**
     * Heights are read once at call time, so the views should already be laid out; with zero
     * heights the offset is zero and the text only fades. Titles are shown in list order, and the
     * last one stays on screen.
     */
    fun changeAnimatedTitleView(
        textView: TextView,
        container: ViewGroup,
        startDelay: Long,
        changeTextDuration: Long,
        titles: List<String>
    ) {
        // Distance that moves the text from the container centre past its edge; for example, a 200
        // px container and 40 px text give 120 px.
        val offsetToHide = (container.height + textView.height) / 2F

        // animator states
        lateinit var activeNewTextAnimatorSet: AnimatorSet

        val activeAlphaAnimatorSet = AnimatorSet()
        // A private copy serves as the queue, so removing shown titles leaves the caller's list
        // untouched.
        val showTextListOfValues = ArrayList<String>().also { it.addAll(titles) }

        fun activeAlphaAnimation(isShown: Boolean, duration: Long): ValueAnimator {
            val from = if (isShown) 0F else 1F
            val to = if (isShown) 1F else 0F
            return ValueAnimator.ofFloat(from, to).apply {
                // Zero keeps the animator's default duration rather than making the fade instant.
                if (duration != 0L) this.duration = duration
                addUpdateListener { textView.alpha = it.animatedValue as Float }
            }

        }

        // With isShown true the text moves from rest to -offset, out through the top; with false
        // it moves from +offset, below, back to rest.
        fun activeTranslationYAnimation(isShown: Boolean, duration: Long): ObjectAnimator {
            val from = if (isShown) 0F else offsetToHide
            val to = if (isShown) -offsetToHide else 0F
            return ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, from, to).apply {
                this.duration = duration
                interpolator = DecelerateInterpolator()
            }
        }

        activeAlphaAnimatorSet.playTogether(
            activeTranslationYAnimation(false, changeTextDuration),
            activeAlphaAnimation(true, 0L)
        )
        activeAlphaAnimatorSet.addListener(object : AbstractImplAnimatorListener() {
            override fun onAnimationEnd(animation: Animator?) {
                // Loops back to the outgoing set only while titles remain, so the final title
                // stays visible.
                if (showTextListOfValues.isNotEmpty()) {
                    activeNewTextAnimatorSet.start()
                }
            }
        })

        activeNewTextAnimatorSet = AnimatorSet()
        activeNewTextAnimatorSet.addListener(object: AbstractImplAnimatorListener() {
            override fun onAnimationEnd(animation: Animator?) {
                if (showTextListOfValues.isNotEmpty()) {
                    val newVal = showTextListOfValues.firstOrNull()
                    newVal?.let {
                        textView.text = newVal
                        textView.alpha = 1F
                        activeAlphaAnimatorSet.start()
                        // The title is removed after it is applied; remove drops the first equal
                        // string, which is the one just taken by firstOrNull.
                        showTextListOfValues.remove(newVal)
                    }
                }
            }
        })
        activeNewTextAnimatorSet.apply {
            // The delay stays on the set, so every restart waits this long, and each title is held
            // on screen for that time before it leaves.
            this.startDelay = startDelay
            playTogether(
                activeTranslationYAnimation(true, changeTextDuration),
                activeAlphaAnimation(false, 100L)
            )
            start()
        }
    }

    open fun destroy() {}
}
