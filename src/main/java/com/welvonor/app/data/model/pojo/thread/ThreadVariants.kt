package com.welvonor.app.data.model.pojo.thread

import com.welvonor.app.data.Constants
import java.text.SimpleDateFormat
import java.util.Locale

internal val dateThreadSdf = SimpleDateFormat("MMM dd, hh:mm a", Locale.getDefault())

/**
 * Only an audio message Thread's attach counts as audio; anything else gives null.
 */
val BaseThread.audioAttach: AudioMessage?
    get() {
        return if (this is UploadAudioMessageThread) {
            audioMessage
        } else if (this is Thread && type == Constants.SOCKET_TYPE_AUDIO_MESSAGE) {
            getAttach() as? AudioMessage
        } else null
    }

@JvmName("audioAttachOf") fun getAudioAttach(thread: BaseThread) = thread.audioAttach
