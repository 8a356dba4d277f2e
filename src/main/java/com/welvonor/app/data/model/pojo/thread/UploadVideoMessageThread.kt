/*
 * A BaseThread entry that tracks upload progress, with an optional bitmap and an optional video
 * message.
 */
package com.welvonor.app.data.model.pojo.thread

import android.graphics.Bitmap

class UploadVideoMessageThread(
    var progress: Int = 0,
    var bitmap: Bitmap? = null,
    var videoMessage: VideoMessage? = null
): BaseThread()
