/*
 * Shows placeholder rows in a RecyclerView while real data loads, then swaps the real adapter in.
 * show() installs a skeleton adapter and starts an endless alpha pulse on the recycler.
 * hide(adapter) waits 300 ms, installs the given adapter, stops the pulse and fades back to full
 * opacity. hide() clears the list at once. The queued delayed hide and the update listener carry
 * over between calls, so show() and hide(adapter) first remove what an earlier call left queued or
 * attached.
 */
package com.welvonor.app.presentation.ui.views.recycler.skeleton

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.views.recycler.parametrazer.RowParametrizer

class RecyclerSkeleton(private val recycler: RecyclerView, private var layoutManager: RecyclerView.LayoutManager) {
    /**
     * Number of placeholder rows; 0 gives an empty skeleton list.
     */
    var skeletonItemsCount: Int = 0
    var skeletonResId: Int = 0
    /**
     * When non-null, show() installs this adapter instead of the built-in skeletonAdapter.
     */
    var anotherSkeletonAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    var rowParametrizer: RowParametrizer<*>? = null

    private var skeletonUpdateListener: ValueAnimator.AnimatorUpdateListener? = null
    /**
     * The delayed swap queued by hide(adapter), kept so a later show() or hide(adapter) can remove
     * it before it runs.
     */
    private var pendingHide: Runnable? = null

    /**
     * Built on first access with the values of skeletonItemsCount, skeletonResId and
     * rowParametrizer at that moment, so these must be set before the first show(); later changes
     * do not reach this adapter.
     */
    private val skeletonAdapter: SkeletonRecyclerAdapter by lazy {
        val adapter = SkeletonRecyclerAdapter(skeletonItemsCount, skeletonResId)
        adapter.rowParametrizer = rowParametrizer
        adapter
    }

    /**
     * Goes from 1 to 0.7 and back, 450 ms each way, until cancelled; show() copies each value onto
     * the recycler's alpha.
     */
    private val skeletonAnimator by lazy {
        val animator = ValueAnimator.ofFloat(1f, 0.7f)
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.duration = 450L
        animator
    }

    /**
     * Only stored; it is attached at the next swap in show() or hide(adapter).
     */
    fun updateLayoutManager(manager: RecyclerView.LayoutManager) {
        layoutManager = manager
    }

    fun show() {
        // Drops a queued hide so that a show() right after hide(adapter) is not undone 300 ms
        // later.
        pendingHide?.let { recycler.removeCallbacks(it) }
        pendingHide = null
        skeletonAnimator.cancel()
        skeletonAnimator.end()
        skeletonAnimator.removeAllListeners()
        skeletonAnimator.removeAllUpdateListeners()
        skeletonAnimator.removeUpdateListener(skeletonUpdateListener)
        skeletonUpdateListener = null

        skeletonUpdateListener = ValueAnimator.AnimatorUpdateListener {
            recycler.alpha = it.animatedValue as Float
        }
        skeletonAnimator.addUpdateListener(skeletonUpdateListener)

        // Clearing adapter and layout manager before setting them again makes the recycler attach
        // the layout manager afresh for the new adapter.
        recycler.adapter = null
        recycler.layoutManager = null
        recycler.layoutManager = layoutManager
        recycler.adapter = anotherSkeletonAdapter ?: skeletonAdapter

        // Freezing is skipped while a layout pass is running.
        if (!recycler.isComputingLayout) recycler.isLayoutFrozen = true

        skeletonAnimator.start()

    }

    fun hide(adapter: RecyclerView.Adapter<*>) {
        pendingHide?.let { recycler.removeCallbacks(it) }
        // Runs 300 ms later on the recycler's message queue; it clears pendingHide first, so a
        // finished hide is not cancelled again.
        pendingHide = Runnable {
            pendingHide = null
            recycler.adapter = null
            recycler.layoutManager = null
            recycler.layoutManager = layoutManager
            recycler.adapter = adapter

            if (!recycler.isComputingLayout) recycler.isLayoutFrozen = false

            skeletonAnimator.cancel()
            skeletonAnimator.end()
            skeletonAnimator.removeUpdateListener(skeletonUpdateListener)
            skeletonAnimator.removeAllListeners()
            skeletonAnimator.removeAllUpdateListeners()
            skeletonUpdateListener = null

            // Fades from wherever the pulse left the alpha, between 0.7 and 1, up to 1.
            recycler.animAlpha(recycler.alpha, 1f)
        }.also { recycler.postDelayed(it, 300) }
    }

    /**
     * Clears the list at once, without a delay and without installing any adapter; the layout
     * stays frozen until a later hide(adapter) swap runs.
     */
    fun hide() {
        recycler.adapter = null
        recycler.layoutManager = null

        if (!recycler.isComputingLayout) recycler.isLayoutFrozen = true

        skeletonAnimator.cancel()
        skeletonAnimator.removeAllListeners()
        skeletonAnimator.removeUpdateListener(skeletonUpdateListener)
        skeletonAnimator.removeAllUpdateListeners()
        skeletonUpdateListener = null

        recycler.animAlpha(false)
    }

}
