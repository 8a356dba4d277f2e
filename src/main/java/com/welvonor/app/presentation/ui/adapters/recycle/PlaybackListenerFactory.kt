/*
 * Builds a Toro player event listener bound to one video holder, keeping that holder's story
 * progress bar in step with playback. Buffering and pausing freeze the bar only when the current
 * segment already has a real duration, meaning one that is neither the default nor zero. Playing
 * either resumes a paused bar or, if no real duration exists yet, reads the player's duration into
 * the bar and starts it. Completion asks the holder's event listener to play the next item.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.views.progress.PausableProgressBar

import im.ene.toro.ToroPlayer

internal class PlaybackListenerFactory(private val holder: StoryViewRecyclerAdapter.VideoItemMultipleVH) : Function0<ToroPlayer.EventListener> {
    override fun invoke(): ToroPlayer.EventListener {
        return object : ToroPlayer.EventListener {
            override fun onFirstFrameRendered() {}
            override fun onBuffering() {
                val currentDuration = holder.progressView.getCurrendDuration(holder.storiesGroupPos)?.toLong()
                // A null, zero or default duration means the segment was never timed, so there is
                // nothing to pause.
                if (currentDuration?.takeIf { it != PausableProgressBar.DEFAULT_PROGRESS_DURATION && it != 0L } != null) holder.progressView.pause()
            }

            override fun onPlaying() {
                // While the info view is open the bar is left alone, but the preview is still
                // hidden and onPlay still fires.
                if (!holder.isOpenInfo) {

                    val setData = {
                        val player = holder.player.player
                        player?.let {
                            val duration = it.duration
                            holder.progressView.setStoryDurationCurrent(duration, holder.storiesGroupPos)
                            holder.progressView.startStories(holder.storiesGroupPos)
                        }
                        Unit
                    }

                    if (holder.progressView.isPause()) {
                        val currentDuration = holder.progressView.getCurrendDuration(holder.storiesGroupPos)?.toLong()
                        // A paused bar that already has a real duration continues where it
                        // stopped; otherwise the segment is timed afresh from the player.
                        if (currentDuration?.takeIf { it != PausableProgressBar.DEFAULT_PROGRESS_DURATION && it != 0L } != null) holder.progressView.resume()
                        else setData()
                    } else {
                        val currentDuration = holder.progressView.getCurrendDuration(holder.storiesGroupPos)?.toLong()
                        if (currentDuration?.takeIf { it != PausableProgressBar.DEFAULT_PROGRESS_DURATION && it != 0L } == null) setData()
                    }
                }
                holder.imgPreview.gone()
                holder.eventListener.onPlay(holder.adapterPosition)
            }

            override fun onPaused() {
                val currentDuration = holder.progressView.getCurrendDuration(holder.storiesGroupPos)?.toLong()
                if (currentDuration?.takeIf { it != PausableProgressBar.DEFAULT_PROGRESS_DURATION && it != 0L } != null) holder.progressView.pause()
            }

            override fun onCompleted() {
                holder.eventListener.playNext(holder.adapterPosition, holder)
            }

        }
    }
}
