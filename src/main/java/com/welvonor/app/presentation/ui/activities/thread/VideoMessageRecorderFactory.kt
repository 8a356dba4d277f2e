/*
 * Builds a video message recorder from the activity's camera views on demand. Each call looks up
 * the views anew and returns a fresh recorder. Its capture callback uploads the file through the
 * thread presenter only after the activity's media check accepts it.
 */
package com.welvonor.app.presentation.ui.activities.thread

import android.view.View
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.activities.thread.recorder.OnMediaCaptured
import com.welvonor.app.presentation.ui.activities.thread.recorder.video.VideoMessageRecorder
import com.otaliastudios.cameraview.CameraView
import java.io.File

internal class VideoMessageRecorderFactory(private val activity: ThreadActivity) : Function0<VideoMessageRecorder> {
    override fun invoke(): VideoMessageRecorder {
        val cameraHolder = activity.findViewById<View>(R.id.cameraHolder)
        val cameraCurtain = activity.findViewById<View>(R.id.cameraCurtain)
        val camera = activity.findViewById<CameraView>(R.id.camera)
        return VideoMessageRecorder(camera, cameraHolder, cameraCurtain, object : OnMediaCaptured {
            override fun onMediaFileCaptured(file: File?) {
                if (activity.checkMediaFile(file)) {
                    // The !! throws if the check ever accepts a null file.
                    activity.mThreadPresenter.uploadVideoMessage(file!!)
                }
            }
        })
    }

}
