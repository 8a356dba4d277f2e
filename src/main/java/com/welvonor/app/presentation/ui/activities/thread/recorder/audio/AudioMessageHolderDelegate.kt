/*
 * Binds one audio message row of a chat list: a play/pause button, a waveform seek bar, a loading
 * indicator and a duration label. bind() registers changeObservable, so any later change to the
 * message reruns bindInternal. bindInternal switches between the loading look and the playing or
 * stopped look. Clicks and user drags on the waveform go to the AudioMessageListener, and the
 * waveform accepts drags only while the message plays. Touching the waveform suppresses layout of
 * the enclosing RecyclerView until the gesture ends.
 */
package com.welvonor.app.presentation.ui.activities.thread.recorder.audio

import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.thread.AudioMessage
import com.masoudss.lib.SeekBarOnProgressChanged
import com.masoudss.lib.WaveformSeekBar
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import timber.log.Timber

internal class AudioMessageHolderDelegate(
        itemView: View,
        @ColorRes actionBgTintColorRes: Int,
        @ColorRes actionIconTintColorRes: Int,
        private val listener: AudioMessageListener
) {

    private val waveForm = itemView.findViewById<WaveformSeekBar>(R.id.audioMessageWaveForm)
    private val durationView = itemView.findViewById<TextView>(R.id.audioMessageDuration)
    private val action = itemView.findViewById<ImageView>(R.id.audioMessagePlay)
    private val audioMessageProgress = itemView.findViewById<View>(R.id.audioMessageProgress)

    private val actionIconTintColor = ContextCompat.getColor(itemView.context, actionIconTintColorRes)
    private val actionIconNotActiveTintColor = ContextCompat.getColor(itemView.context, R.color.grey_6)
    private val actionBgTintColor = ContextCompat.getColor(itemView.context, actionBgTintColorRes)

    private val actionBg = ContextCompat.getDrawable(itemView.context, R.drawable.btn_chat_send)

    private val durationFormatedText = "%02d:%02d"

    init {
        action.imageTintList = ColorStateList.valueOf(actionIconTintColor)
        action.backgroundTintList = ColorStateList.valueOf(actionBgTintColor)

        // A flat placeholder sample stays until bind() supplies the message's waveform, and the
        // bar stays disabled until playback.
        waveForm.setSample(intArrayOf(1, 1, 1 , 1 , 1))
        waveForm.isEnabled = false


        var parentRecyclerView : RecyclerView? = null
        // While the waveform is touched, the parent RecyclerView's layout is suppressed so the
        // drag is not disturbed, and it is released on ACTION_UP or ACTION_CANCEL. The recycler is looked up on the
        // first touch and then cached.
        waveForm.setOnTouchListener { view, event ->
            val rv = parentRecyclerView ?: findRecycler(view).also{ parentRecyclerView = it }
            rv?.suppressLayout(event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL)
            view.onTouchEvent(event)
        }
    }

    fun bind(audioMessage: AudioMessage) {
        // Each later change to this message reruns bindInternal with the same message object.
        audioMessage.changeObservable = { bindInternal(audioMessage) }
        bindInternal(audioMessage)

        // Values at or below 0.001 are dropped, and the rest are scaled by 1e8 and rounded, so
        // 0.002 becomes 200000. If nothing remains, the sample already on the view is kept.
        audioMessage.waveForm
                ?.filter { it > 0.001 }
                ?.map { it * 100000000 }
                ?.map { it.roundToInt() }
                ?.toIntArray()?.let {
                    if (it.isNotEmpty()) waveForm.setSample(it)
                }

        action.setOnClickListener {
            listener.onAudioActionClick(audioMessage)
        }

        waveForm.onProgressChanged = object : SeekBarOnProgressChanged {
            override fun onProgressChanged(waveformSeekBar: WaveformSeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are forwarded, so progress set by bindInternal does not loop
                // back as a seek.
                if (fromUser) {
                    listener.onAudioSeek(audioMessage, progress)
                }
            }
        }
    }

    private fun bindInternal(audioMessage: AudioMessage) {
        // While loading, progress, playing state and duration are left untouched.
        if (audioMessage.isLoading) {
            showProgress()
        } else {
            hideProgress()

            waveForm.progress = audioMessage.progress

            if (audioMessage.isPlaying) {
                waveForm.isEnabled = true
                action.setImageResource(R.drawable.ic_pause)
            } else {
                waveForm.isEnabled = false
                action.setImageResource(R.drawable.ic_play)
            }
            Timber.d(audioMessage.toString())
            updateDuration(audioMessage.durationMilisec)
        }
    }

    private fun updateDuration(duration: Long) {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration)
        // Example: 125000 ms gives 2 minutes, then 5000 ms of remainder gives 5 seconds, shown as
        // "02:05".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration - minutes * 60000)
        durationView.text = String.format(durationFormatedText, minutes, seconds)
    }

    private fun hideProgress() {
        audioMessageProgress.visibility = View.GONE
        // A null background marks that showProgress ran, so the tint and drawable are restored
        // only once after loading.
        if (action.background == null) {
            action.imageTintList = ColorStateList.valueOf(actionIconTintColor)
            action.background = actionBg
        }
    }

    private fun showProgress() {
        audioMessageProgress.visibility = View.VISIBLE
        // Clearing the background is the marker that hideProgress checks.
        action.background = null
        action.imageTintList = ColorStateList.valueOf(actionIconNotActiveTintColor)
    }

    // The nearest RecyclerView above the view, or null when there is none.
    private fun findRecycler(view: View): RecyclerView? {
        val parent = view.parent
        return if (parent is RecyclerView) parent else (parent as? View)?.let { findRecycler(it) }
    }
}
