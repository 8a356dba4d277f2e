/*
 * Plays a staged tutorial overlay over the finder: on view creation it hides three section groups
 * and the continue button and pushes them 60 dp out of place through one ConstraintSet. A
 * coroutine then restores them one step every 400 ms with animated constraint changes. Continue
 * and back both hand off to the parent fragment's closeTutorial, and the fragment fades in and
 * out.
 */
package com.welvonor.app.finder

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.welvonor.app.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.dip

class VerticalFinderTutorialFragment : Fragment(R.layout.vertical_finder_tutorial) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val constraintRoot: ConstraintLayout = view.findViewById(R.id.finderTutorialConstraintRoot)
        val group1: View = view.findViewById(R.id.finderTutorialGroup1)
        val group2: View = view.findViewById(R.id.finderTutorialGroup2)
        val group3: View = view.findViewById(R.id.finderTutorialGroup3)

        val btnContinue: View = view.findViewById(R.id.finderTutorialBtnClear)
        btnContinue.setOnClickListener { closeTutorial() }

        // 60 dp converted to pixels for this display; every hidden section starts offset by this
        // amount.
        val dp60: Int = requireActivity().dip(60)
        // The clone copies the layout's current constraints, and this one set is mutated through
        // every later step, so each step keeps the changes of the steps before it.
        val defaultState: ConstraintSet = ConstraintSet()
        defaultState.clone(constraintRoot)
        defaultState.setVisibility(group1.id, View.INVISIBLE)
        defaultState.setVisibility(group2.id, View.INVISIBLE)
        defaultState.setVisibility(group3.id, View.INVISIBLE)
        defaultState.setVisibility(btnContinue.id, View.INVISIBLE)

        defaultState.setMargin(R.id.finderTutorialShimmer1, ConstraintSet.TOP, dp60)
        defaultState.setGuidelineBegin(R.id.finderTutorialStartGuideline, dp60)
        defaultState.setTranslationY(R.id.finderTutorialHead3, -dp60.toFloat())
        defaultState.setTranslationY(R.id.finderTutorialSubhead3, -dp60.toFloat())
        defaultState.setTranslationY(R.id.finderTutorialShimmer3, -dp60.toFloat())

        // Scale 0 lets the button grow from nothing when it is revealed last.
        defaultState.setScaleX(btnContinue.id, 0f)
        defaultState.setScaleY(btnContinue.id, 0f)

        // Applied at once, so everything is hidden and displaced before the delayed reveal begins.
        defaultState.applyTo(constraintRoot)
        // Reveal the sections one after another, then the close button
        lifecycleScope.launch {
            // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed, so
            // pending steps stop.
            delay(400)
            // AutoTransition fades and moves bounds; ChangeTransform adds the translation and
            // scale changes, and ORDERING_TOGETHER runs them at once instead of AutoTransition's
            // default sequential order.
            val animation: Transition = AutoTransition().apply {
                addTransition(ChangeTransform())
                ordering = TransitionSet.ORDERING_TOGETHER
                interpolator = LinearOutSlowInInterpolator()
            }
            // beginDelayedTransition must come before applyTo, so the next layout change is
            // animated rather than jumping.
            TransitionManager.beginDelayedTransition(constraintRoot, animation)
            defaultState.setVisibility(group1.id, View.VISIBLE)
            defaultState.setMargin(R.id.finderTutorialShimmer1, ConstraintSet.TOP, 0)
            defaultState.applyTo(constraintRoot)
            delay(400)
            // Editing the set before beginDelayedTransition is harmless here, because a
            // ConstraintSet only touches the views at applyTo.
            defaultState.setVisibility(group2.id, View.VISIBLE)
            defaultState.setGuidelineBegin(R.id.finderTutorialStartGuideline, 0)
            TransitionManager.beginDelayedTransition(constraintRoot, animation)
            defaultState.applyTo(constraintRoot)
            delay(400)
            TransitionManager.beginDelayedTransition(constraintRoot, animation)
            defaultState.setVisibility(group3.id, View.VISIBLE)
            defaultState.setTranslationY(R.id.finderTutorialHead3, 0f)
            defaultState.setTranslationY(R.id.finderTutorialSubhead3, 0f)
            defaultState.setTranslationY(R.id.finderTutorialShimmer3, 0f)
            defaultState.applyTo(constraintRoot)
            delay(400)
            // Only the button reveal gets an explicit 400 ms; the earlier steps ran with the
            // transition's default duration.
            animation.duration = 400
            defaultState.setScaleX(btnContinue.id, 1f)
            defaultState.setScaleY(btnContinue.id, 1f)
            defaultState.setVisibility(btnContinue.id, View.VISIBLE)
            TransitionManager.beginDelayedTransition(constraintRoot, animation)
            defaultState.applyTo(constraintRoot)
        }
        // Registered with this fragment as lifecycle owner, so back presses close the tutorial
        // only while the fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            closeTutorial()
        }
    }

    override fun getEnterTransition(): Fade? {
        return Fade(Fade.MODE_IN)
    }

    override fun getReturnTransition(): Fade? {
        return Fade(Fade.MODE_OUT)
    }

    /**
     * Does nothing when the fragment is not hosted inside a FinderVerticalFragment.
     */
    private fun closeTutorial() {
        (parentFragment as? FinderVerticalFragment)?.closeTutorial()
    }
}
