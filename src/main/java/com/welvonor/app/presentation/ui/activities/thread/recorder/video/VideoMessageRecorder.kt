/*
 * Wraps a CameraView as the video variant of MediaMessageRecorder. init configures recording from
 * the front camera with audio, and registers a listener that hides the curtain view after the
 * camera opens, logs camera errors and passes each finished video file to the callback. Callers
 * are expected to go through prepare, then record, then stop. The captured file arrives later
 * through onVideoTaken, not as a return value of stop. onPause closes the camera; a later prepare
 * reopens it.
 */
package com.welvonor.app.presentation.ui.activities.thread.recorder.video

import android.view.View
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.presentation.ui.activities.thread.recorder.MediaMessageRecorder
import com.welvonor.app.presentation.ui.activities.thread.recorder.OnMediaCaptured
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.WhiteBalance
import com.otaliastudios.cameraview.size.SizeSelectors
import java.io.File
import java.io.IOException

class VideoMessageRecorder(private val cameraView: CameraView,
                           private val cameraHolderView : View,
                           private val cameraCurtain : View,
                           private val callBack: OnMediaCaptured) : MediaMessageRecorder {

    init {
        // Limits the chosen video size to sizes at most 1440 pixels wide.
        cameraView.setVideoSize(SizeSelectors.maxWidth(1440))
        cameraView.keepScreenOn = true
        cameraView.audio = Audio.ON
        cameraView.mode = Mode.VIDEO
        cameraView.playSounds = true
        cameraView.facing = Facing.FRONT
        cameraView.whiteBalance = WhiteBalance.AUTO

        cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraOpened(options: CameraOptions) {
                // The curtain stays visible for 250 ms after the camera reports open, covering the
                // preview until then.
                cameraCurtain.postDelayed({
                    cameraCurtain.visibility = View.GONE
                }, 250)
            }

            override fun onCameraError(exception: CameraException) {
                AnalyticsLogger.logException(exception)
            }

            override fun onVideoTaken(result: VideoResult) {
                super.onVideoTaken(result)
                // Fires after stopVideo ends the recording, so the callback gets the file
                // asynchronously.
                callBack.onMediaFileCaptured(result.file)
            }

        })
    }

    override fun prepare() {
        cameraHolderView.visibility = View.VISIBLE
        // Skips open when the camera is already running, so repeated prepare calls are harmless.
        if (!cameraView.isOpened)
            cameraView.open()
    }

    @Throws(IOException::class)
    override fun record() {
        // Creates an empty file in the default temp directory, named with the prefix, a generated
        // part and .mp4. It throws IOException if the file cannot be created, before any recording
        // starts.
        val tempFile = File.createTempFile("private_video", ".mp4")

        cameraView.takeVideo(tempFile)
    }

    override fun stop() {
        cameraView.stopVideo()
    }

    override fun onBeforeStop() {
        cameraHolderView.visibility = View.GONE
    }


    /**
     * Releases the camera. isOpened then reads false, so the next prepare opens it again.
     */
    override fun onPause() {
        cameraView.close()
    }

    override fun onDestroy() {
        cameraView.destroy()
    }

    override val type: MediaMessageRecorder.TYPE
        get() = MediaMessageRecorder.TYPE.VIDEO

    override val minimalRecordTime: Int
        get() = 2000
}
