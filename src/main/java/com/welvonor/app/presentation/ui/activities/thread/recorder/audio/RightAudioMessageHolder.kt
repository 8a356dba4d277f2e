/*
 * Right-side thread row for audio messages; binding goes to AudioMessageHolderDelegate with grey_6
 * and black colors.
 */
package com.welvonor.app.presentation.ui.activities.thread.recorder.audio

import android.view.View
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.thread.AudioMessage
import com.welvonor.app.presentation.ui.adapters.recycle.ThreadAdapter

class RightAudioMessageHolder(itemView: View, listener: AudioMessageListener) : ThreadAdapter.RightHolder(itemView),
    AudioMessageHolder {

    private val delegate =
        AudioMessageHolderDelegate(itemView, R.color.grey_6, R.color.black, listener)

    override fun bind(audioMessage: AudioMessage) {
        // Mark audio as listened
        audioMessage.listened = true
        delegate.bind(audioMessage)
    }
}
