/*
 * Each invoke builds a fresh PlaybackEventListener bound to this factory, and through it to the
 * same holder.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

class PlaybackEventListenerFactory(val holder: StoryViewRecyclerAdapter.VideoItemVH) : Function0<PlaybackEventListener> {
    override fun invoke(): PlaybackEventListener {
        return PlaybackEventListener(this)
    }
}
