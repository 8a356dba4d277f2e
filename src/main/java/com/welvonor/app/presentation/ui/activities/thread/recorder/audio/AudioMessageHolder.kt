/*
 * Contract for a list row that can display an audio message.
 */
package com.welvonor.app.presentation.ui.activities.thread.recorder.audio

import com.welvonor.app.data.model.pojo.thread.AudioMessage

interface AudioMessageHolder {
    fun bind(audioMessage: AudioMessage)
}
