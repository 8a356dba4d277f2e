/*
 * Records microphone audio into one lazily created temp .m4a file and hands that file to the
 * OnMediaCaptured callback. prepare() must run before record(): it resets and configures the
 * recorder and sets a 60-second cap. stop() or reaching the cap delivers the file. The same
 * MediaRecorder and file are reused for every session until onDestroy releases the recorder.
 */
package com.welvonor.app.presentation.ui.activities.thread.recorder.audio

import android.media.MediaRecorder
import com.welvonor.app.presentation.ui.activities.thread.recorder.MediaMessageRecorder
import com.welvonor.app.presentation.ui.activities.thread.recorder.OnMediaCaptured
import java.io.File
import timber.log.Timber

class AudioMessageRecorder(private val callBack: OnMediaCaptured) : MediaMessageRecorder {

    private val mediaRecorder = MediaRecorder()
    private val audioFile by lazy {
        File.createTempFile("private_audio", ".m4a")
    }

    override val type = MediaMessageRecorder.TYPE.AUDIO

    override val minimalRecordTime = 1000

    override fun onBeforeStop() {
    }

    private fun init() {
        // Reset returns the recorder to its idle state so the setters below can be applied again;
        // a failing reset is ignored.
        runCatching { mediaRecorder.reset() }
        // MediaRecorder needs this order: source, then output format, then encoder and output
        // file.
        mediaRecorder.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.HE_AAC)
            setOutputFile(audioFile.path)
        }
    }

    override fun prepare() {
        init()

        // Add info listener to check MAX record duration
        mediaRecorder.setOnInfoListener { mr, what, _ ->
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                Timber.d("Audio max limit reached! ")
                callBack.onMediaFileCaptured(audioFile)
            }
        }
        mediaRecorder.setMaxDuration(60000)
        mediaRecorder.prepare()
    }

    override fun record() {
        mediaRecorder.start()
    }

    override fun stop() {
        // If stop throws, for example on a very short recording, the callback still receives the
        // file.
        runCatching { mediaRecorder.stop() }
        callBack.onMediaFileCaptured(audioFile)
    }

    override fun onPause() {
        runCatching { mediaRecorder.stop() }
    }

    override fun onDestroy() {
        mediaRecorder.release()
    }
}
