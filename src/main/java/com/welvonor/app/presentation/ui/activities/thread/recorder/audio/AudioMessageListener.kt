/*
 * Receives play/pause clicks and user waveform seeks, with progress, for an audio message row.
 */
package com.welvonor.app.presentation.ui.activities.thread.recorder.audio

import com.welvonor.app.data.model.pojo.thread.AudioMessage

interface AudioMessageListener {
    fun onAudioActionClick(audioMessage: AudioMessage)

    fun onAudioSeek(audioMessage: AudioMessage, progress: Int)
}
