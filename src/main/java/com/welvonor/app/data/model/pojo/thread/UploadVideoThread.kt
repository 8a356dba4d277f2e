/*
 * Holds an upload's progress value, an optional drawable and an optional video message.
 */
package com.welvonor.app.data.model.pojo.thread

import android.graphics.drawable.Drawable

class UploadVideoThread(
        var progress: Int = 0,
        var drawable: Drawable? = null,
        var videoMessage: VideoMessage? = null
) : BaseThread()
