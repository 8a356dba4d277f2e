/*
 * Drives a bar with close, title and play/pause controls that plays a thread's audio messages
 * through an AudioPlayer. play() slides the bar in, reports the message as listened, and on
 * completion plays the next audio attachment in the list. When there is no next attachment, or the
 * bar was hidden meanwhile, it closes the bar instead. The inOnPause flag lets a repeated play()
 * of the paused message resume it instead of restarting. audioPlayer is assigned from outside, and
 * until it is set every player call is skipped.
 */
package com.welvonor.app.presentation.ui.activities.thread.recorder.audio

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.thread.AudioMessage
import com.welvonor.app.data.model.pojo.thread.BaseThread
import com.welvonor.app.data.model.pojo.thread.audioAttach

class AudioMessageController(
        private val rootView: View,
        private val onShowItem: ((AudioMessage) -> Unit)) {

    private val actionView = rootView.findViewById<ImageView>(R.id.audioMessageControlAction)
    /**
     * rootView must already have a ViewGroup parent when this is constructed, or the cast throws.
     */
    private val parentOfRoot = rootView.parent as ViewGroup
    internal var audioPlayer: AudioPlayer? = null
    private var inOnPause = false

    init {
        rootView.findViewById<View>(R.id.audioMessageControlClose).setOnClickListener { close() }
        rootView.findViewById<View>(R.id.audioMessageControlTitle).setOnClickListener { goToCurrentTrack() }
        actionView.setOnClickListener { actionClick() }
    }

    fun play(audioMessage: AudioMessage, allMessages: List<BaseThread>, onListenedCallback: ((AudioMessage) -> Unit)) {
        if (inOnPause) {
            // Only the same paused message resumes; any other message falls through and starts
            // fresh.
            if (audioPlayer?.currentPlayingAudio == audioMessage) {
                resume()
                return
            }
        }
        // A tap on the message that is already playing acts as a pause toggle.
        if (audioMessage.isPlaying) {
            pause()
            return
        }

        inOnPause = false
        TransitionManager.beginDelayedTransition(parentOfRoot, Slide(android.view.Gravity.TOP))
        actionView.setImageResource(R.drawable.ic_pause)
        rootView.visibility = View.VISIBLE


        onListenedCallback(audioMessage)
        val listAudios = allMessages.mapNotNull { it.audioAttach }
        // Example: with attachments [A, B, C], playing A makes B next, and C has no next. A
        // message missing from the list gives index -1, so the first attachment is next.
        val indexOfCurrentItem = listAudios.indexOf(audioMessage)
        val indexOfNextItem = indexOfCurrentItem + 1
        val nextItem = if (indexOfNextItem in 0..listAudios.lastIndex) listAudios[indexOfNextItem] else null

        inOnPause = false
        audioPlayer?.play(audioMessage) {
            if (nextItem == null || rootView.visibility != View.VISIBLE) {
                close()
            } else {
                play(nextItem, allMessages, onListenedCallback)
            }
        }
    }

    fun pause() {
        inOnPause = true
        audioPlayer?.pause()
        actionView.setImageResource(R.drawable.ic_play)
    }

    fun close() {
        TransitionManager.beginDelayedTransition(parentOfRoot, Slide(android.view.Gravity.TOP))
        rootView.visibility = View.GONE
        audioPlayer?.stop()
    }

    fun seekTo(percent: Int) {
        audioPlayer?.currentPlayingAudio?.let {
            // Multiplying before dividing keeps integer precision: 50 percent of 30 gives
            // 50*30*1000/100 = 15000.
            val duration = percent * it.totalDuration * 1000 / 100
            audioPlayer?.seekToPosition(duration)
        }
    }

    fun onDestroy() {
        audioPlayer?.release()
    }

    private fun actionClick() {
        // The button follows the player's real state, not inOnPause.
        if (audioPlayer?.isPlaying() == true) {
            pause()
        } else {
            resume()
        }
    }

    private fun resume() {
        actionView.setImageResource(R.drawable.ic_pause)
        audioPlayer?.resume()
        inOnPause = false
    }

    private fun goToCurrentTrack() {
        audioPlayer?.currentPlayingAudio?.let(onShowItem)
    }
}
