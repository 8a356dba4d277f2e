/*
 * Plays AudioMessage urls one at a time through a single MediaPlayer and copies playback state
 * into the message's fields for the UI. play() launches playInternal in the given scope.
 * playInternal cancels the previous progress job, resets the player and prepares the url
 * asynchronously. Once the player is prepared, a Main-thread job polls the position every 125 ms.
 * When that job ends, by completion or by cancellation, the message is marked listened and reset
 * to its full duration.
 */
package com.welvonor.app.presentation.ui.activities.thread.recorder.audio

import android.media.MediaPlayer
import com.welvonor.app.data.model.pojo.thread.AudioMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class AudioPlayer(private val scope: CoroutineScope) {

    // Single media player: only one track can play at a time
    private val mediaPlayer = MediaPlayer()

    /**
     * Set only once a track has finished preparing; pause() and resume() act on this message.
     */
    var currentPlayingAudio: AudioMessage? = null
        private set
    private var currentProgressJob: Job? = null

    fun play(audioMessage: AudioMessage, completeCallback: () -> Unit) {
        scope.launch {
            playInternal(audioMessage, completeCallback)
        }
    }

    /**
     * Cancelling the progress job triggers its completion handler, which resets the message's
     * progress and duration.
     */
    fun stop() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        runCatching { currentProgressJob?.cancel() }
    }

    fun pause() {
        currentPlayingAudio?.let { pauseInternal(it) }
    }

    fun release() {
        runCatching { mediaPlayer.release() }
    }

    fun isPlaying() = mediaPlayer.isPlaying

    private suspend fun playInternal(audioMessage: AudioMessage, completeCallback: () -> Unit) {
        // Stop current audio progress job when pause current audio and play next one.
        currentProgressJob?.cancelAndJoin()

        // If some audio is already playing - stop it
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }

        mediaPlayer.reset()

        // Update UI status before start playing process
        audioMessage.isLoading = true
        audioMessage.isPlaying = audioMessage.isPlaying
        mediaPlayer.setOnPreparedListener { player ->
            player.start()
            currentPlayingAudio = audioMessage
            audioMessage.isLoading = false
            audioMessage.isPlaying = true

            // totalDuration is treated as seconds, so 30 becomes 30000 ms; this value is the
            // fallback when the player's duration cannot be read.
            val totalDurationMilisec = audioMessage.totalDuration * 1000L
            currentProgressJob = scope.launch(Dispatchers.Main.immediate) {
                val playerDuration = runCatching { player.duration }.getOrNull() ?: totalDurationMilisec.toInt()
                if (playerDuration > 0) {
                    do {
                        val currentPosition = player.currentPosition

                        // The progress is an integer percentage: at position 15000 of 30000 it is
                        // 50. The remaining time counts down from the message's own total, not
                        // from the player's duration.
                        val progress = (currentPosition * 100 / playerDuration)
                        audioMessage.durationMilisec = totalDurationMilisec - currentPosition
                        audioMessage.progress = progress
                        delay(125L)
                    } while (isActive && currentPosition < playerDuration) // Stop timer when player is play last portion of track
                }
            }
            // Reset progress and update track duration to message duration when playback complete
            currentProgressJob?.invokeOnCompletion {
                audioMessage.listened = true
                audioMessage.isPlaying = false
                audioMessage.durationMilisec = totalDurationMilisec
                audioMessage.progress = 0
            }

            // This listener is replaced on every prepare. Cancelling the job here runs the reset
            // handler before completeCallback is called.
            mediaPlayer.setOnCompletionListener {
                currentProgressJob?.cancel()
                completeCallback()
            }
        }
        // Errors from setDataSource or prepareAsync are only logged, so the prepared listener
        // never runs.
        try {
            mediaPlayer.setDataSource(audioMessage.url)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun pauseInternal(audioMessage: AudioMessage) {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
        // isPlaying is cleared even when the player was not playing.
        audioMessage.isPlaying = false
    }

    fun resume() {
        mediaPlayer.start()
        currentPlayingAudio?.isPlaying = true
    }

    fun seekToPosition(ms: Int) {
        runCatching { mediaPlayer.seekTo(ms) }
    }
}
