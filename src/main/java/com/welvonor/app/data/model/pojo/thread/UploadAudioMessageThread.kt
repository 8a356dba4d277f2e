/*
 * A BaseThread entry that tracks upload progress for an audio message.
 */
package com.welvonor.app.data.model.pojo.thread

class UploadAudioMessageThread(
    var progress: Int = 0,
    var audioMessage: AudioMessage
): BaseThread()
