/*
 * Left-side thread row for audio messages; all binding goes to AudioMessageHolderDelegate with
 * colorAccent and white colors.
 */
package com.welvonor.app.presentation.ui.activities.thread.recorder.audio

import android.view.View
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.thread.AudioMessage
import com.welvonor.app.presentation.ui.adapters.recycle.ThreadAdapter

class LeftAudioMessageHolder(itemView: View, listener: AudioMessageListener) : ThreadAdapter.LeftHolder(itemView),
    AudioMessageHolder {

    private val delegate =
        AudioMessageHolderDelegate(itemView, R.color.colorAccent, R.color.white, listener)

    override fun bind(audioMessage: AudioMessage) = delegate.bind(audioMessage)
}
