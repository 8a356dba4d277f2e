/*
 * Gathers story-viewer options into one Bundle through chained setters that each return the
 * builder. build then creates a StoryViewFragment with that Bundle as its arguments, along with
 * the given stories and any listener. Every setter writes into the same Bundle, so only values set
 * before build reach the fragment.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import android.graphics.Rect
import android.os.Bundle

import com.welvonor.app.data.model.pojo.stories.StoryResponse

class StoryViewBuilder {

    private val bundle = Bundle()
    private var listener: StoryViewFragmentListener? = null

    fun setCtx(ctx: String) = apply {
        bundle.putString("ctx", ctx)
    }

    fun setUserId(userId: Long) = apply {
        bundle.putLong("userId", userId)
    }

    fun setIsTop(isTop: Boolean) = apply {
        bundle.putBoolean("isTop", isTop)
    }

    fun setSingleMode(singleMode: Boolean) = apply {
        bundle.putBoolean("singleMode", singleMode)
    }

    fun setIsGroup(isGroup: Boolean) = apply {
        bundle.putBoolean("isGroup", isGroup)
    }

    fun setStartFrom(startFrom: Int) = apply {
        bundle.putInt("startFrom", startFrom)
    }

    fun setIsFromMain(isFromMain: Boolean) = apply {
        bundle.putBoolean("isFromMain", isFromMain)
    }

    fun setIsAnimateScale(isAniamte: Boolean, rect: Rect, ordinalPos: IntArray) = apply {
        bundle.putBoolean("isAniamte", isAniamte)
        bundle.putParcelable("rect", rect)
        bundle.putIntArray("ordinalPos", ordinalPos)
    }

    fun setListener(listener: StoryViewFragmentListener) = apply {
        this.listener = listener
    }

    fun build(stories: StoryResponse): StoryViewFragment {
        // The listener is read into a local first because, inside the apply block below, listener
        // resolves to the fragment's property rather than the builder's.
        val builderListener = listener
        return StoryViewFragment().apply {
            this.arguments = bundle
            this.storyResponse = stories
            // When no listener was set, the fragment's listener is left as it was.
            builderListener?.let { this.listener = it }
        }
    }
}
