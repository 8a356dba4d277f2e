/*
 * Keeps the story progress bar for the current group position in step with the player's buffering,
 * ready and pause states.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import com.google.android.exoplayer2.Player

import com.welvonor.app.presentation.ui.utils.player.PlayerListenerImpl
import com.welvonor.app.presentation.ui.views.progress.PausableProgressBar

class StoryPlayerListener(private val view:StoryItemView) : PlayerListenerImpl() {
	override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
		when (playbackState) {
			// Buffering pauses the bar only when it already has a real duration, neither the
			// default nor zero.
			Player.STATE_BUFFERING ->
				view.progressView.getCurrendDuration(view.storiesGroupPos)?.toLong()?.let {
					if (it != PausableProgressBar.DEFAULT_PROGRESS_DURATION && it != 0L) view.progressView.pause() }

			Player.STATE_READY -> {

				// A non-positive player duration, such as ExoPlayer's negative unset value, leaves
				// the bar untouched until a later ready event.
				fun startStories() {
					val duration = view.player.duration
					if (duration > 0) {
						view.progressView.setStoryDurationCurrent(duration, view.storiesGroupPos)
						view.progressView.startStories(view.storiesGroupPos)
					}
				}
				if (playWhenReady) {
					// While info is open, a ready player does not touch the bar.
					if (!view.isOpenInfo)
						if (view.progressView.isPause) {
							// A story whose duration is not known yet is started once the player reports it
							view.progressView.getCurrendDuration(view.storiesGroupPos)?.toLong()?.let {
								if (it != PausableProgressBar.DEFAULT_PROGRESS_DURATION && it != 0L) view.progressView.resume()
								else startStories()
							} ?: startStories()
						} else {
							// A running bar restarts only while its duration is still the default
							// or zero; a bar already set to 5000 keeps running.
							view.progressView.getCurrendDuration(view.storiesGroupPos)?.toLong()?.let { if (it == PausableProgressBar.DEFAULT_PROGRESS_DURATION || it == 0L) startStories() } ?: startStories()
						}
				} else
					view.progressView.getCurrendDuration(view.storiesGroupPos)?.toLong()?.let {
						// A paused player pauses a bar that has a real duration.
						if (it != PausableProgressBar.DEFAULT_PROGRESS_DURATION && it != 0L) view.progressView.pause()
					}
			}
			// Idle and ended states leave the bar as it is.
			Player.STATE_IDLE -> Unit
			Player.STATE_ENDED -> Unit
		}
	}
}
