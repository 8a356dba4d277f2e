/*
 * Contract for recorders of audio or video messages: each reports its kind, with a title resource,
 * and a minimal record time, and exposes lifecycle hooks, where record() can throw IOException.
 */
package com.welvonor.app.presentation.ui.activities.thread.recorder

import com.welvonor.app.R
import java.io.IOException

interface MediaMessageRecorder {

    enum class TYPE(val titleRes: Int) {
        AUDIO(R.string.audio),
        VIDEO(R.string.video)
    }

    val type: TYPE
    val minimalRecordTime: Int

    fun prepare()
    @Throws(IOException::class)
    fun record()
    fun onBeforeStop()
    fun stop()
    fun onPause()
    fun onDestroy()
}
