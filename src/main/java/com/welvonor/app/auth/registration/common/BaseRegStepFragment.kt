/*
 * Provides a base for registration step fragments that reads a per-step configuration from the
 * arguments and shares a RegViewModel with the parent fragment. It also picks each fragment
 * transition from the configuration's split flow. BASIC flows slide sideways with default timing,
 * while any other flow slides vertically with set durations and eased interpolators. Subclasses
 * override the open callback properties to run code at the start and end of each transition.
 */
package com.welvonor.app.auth.registration.common

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.transition.Slide
import com.welvonor.app.auth.domain.AuthTrackService
import com.welvonor.app.auth.registration.RegViewModel
import com.welvonor.app.auth.registration.contract.RegStepController
import com.welvonor.app.auth.registration.data.RegScreenConfiguration
import com.welvonor.app.auth.registration.data.SplitFlow
import com.welvonor.app.common.fragment.BatyaFragment
import com.welvonor.app.data.util.doOnEnd
import com.welvonor.app.data.util.doOnStart
import com.yuyakaido.android.cardstackview.BezInterpolator
import javax.inject.Inject

open class BaseRegStepFragment<T : RegScreenConfiguration> : BatyaFragment() {

    @Inject
    lateinit var trackingService: AuthTrackService
    /**
     * Read lazily from the arguments under EXTRA_CONFIG, so the first access must come after the
     * arguments are set; the cast is unchecked, so whoever builds the fragment must store a T
     * there.
     */
    @Suppress("UNCHECKED_CAST")
    val config: T by lazy { arguments?.get(EXTRA_CONFIG) as T }

    /**
     * Accessing this throws ClassCastException unless the parent fragment implements
     * RegStepController.
     */
    val stepController by lazy {
        parentFragment as RegStepController
    }

    // Shared with the parent fragment when there is one
    val presenter by viewModels<RegViewModel>(ownerProducer = {
        parentFragment ?: this
    })

    /**
     * When false, getEnterTransition returns null and the step appears without an enter animation.
     */
    open val shouldUseEnterTransition: Boolean = true

    /**
     * These callback pairs are attached to the matching transition each time the framework asks
     * for it, and by default they do nothing.
     */
    open val doOnEnterTransitionStart: () -> Unit = {}
    open val doOnEnterTransitionEnd: () -> Unit = {}

    open val doOnExitTransitionStart: () -> Unit = {}
    open val doOnExitTransitionEnd: () -> Unit = {}

    open val doOnReEnterTransitionStart: () -> Unit = {}
    open val doOnReEnterTransitionEnd: () -> Unit = {}

    open val doOnReturnTransitionStart: () -> Unit = {}
    open val doOnReturnTransitionEnd: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as? BatyaFragment)?.subscribeOnKeyEvents()
    }

    /**
     * Played when the next step covers this one: in BASIC flow this step slides out to the start
     * edge; in any other flow it slides up and out over 500 ms with ease-in.
     */
    override fun getExitTransition(): Any {
        val transition = if (config.splitFlow == SplitFlow.BASIC) {
            Slide(Gravity.START)
        } else {
            Slide(Gravity.TOP).apply {
                duration = 500L
                interpolator = BezInterpolator.getInstance().easeInInterpolator
            }
        }
        transition.doOnStart(doOnExitTransitionStart)
        transition.doOnEnd(doOnExitTransitionEnd)
        return transition
    }

    /**
     * Mirrors the exit transition for the incoming step: BASIC slides in from the end edge, and
     * other flows rise from the bottom over 800 ms with ease-out.
     */
    override fun getEnterTransition(): Any? {
        if (!shouldUseEnterTransition) return null
        val transition = if (config.splitFlow == SplitFlow.BASIC) {
            Slide(Gravity.END)
        } else {
            Slide(Gravity.BOTTOM).apply {
                duration = 800L
                interpolator = BezInterpolator.getInstance().easeOutInterpolator
            }
        }
        transition.doOnStart(doOnEnterTransitionStart)
        transition.doOnEnd(doOnEnterTransitionEnd)
        return transition
    }

    /**
     * Played when this step is popped, so it leaves the way it came in: toward the end edge, or
     * down over 500 ms in non-BASIC flows.
     */
    override fun getReturnTransition(): Any {
        val transition = if (config.splitFlow == SplitFlow.BASIC) {
            Slide(Gravity.END)
        } else {
            Slide(Gravity.BOTTOM).apply {
                duration = 500L
                interpolator = BezInterpolator.getInstance().easeOutInterpolator
            }
        }
        transition.doOnStart(doOnReturnTransitionStart)
        transition.doOnEnd(doOnReturnTransitionEnd)
        return transition
    }

    /**
     * Brings this step back from the side it exited toward, taking 800 ms in non-BASIC flows.
     */
    override fun getReenterTransition(): Any {
        val transition = if (config.splitFlow == SplitFlow.BASIC) {
            Slide(Gravity.START)
        } else {
            Slide(Gravity.TOP).apply {
                duration = 800L
                interpolator = BezInterpolator.getInstance().easeOutInterpolator
            }
        }
        transition.doOnStart(doOnReEnterTransitionStart)
        transition.doOnEnd(doOnReEnterTransitionEnd)
        return transition
    }

    /**
     * Only VERTICAL lets the enter slide overlap the outgoing one; in other flows the incoming
     * step waits for the exit to finish.
     */
    override fun getAllowEnterTransitionOverlap() = config.splitFlow == SplitFlow.VERTICAL

    override fun getAllowReturnTransitionOverlap() = config.splitFlow == SplitFlow.VERTICAL

    companion object {
        const val EXTRA_CONFIG = "cfg"
    }
}
