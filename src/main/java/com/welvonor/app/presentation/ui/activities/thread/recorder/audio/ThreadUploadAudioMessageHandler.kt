/*
 * Tracks audio messages while they upload, keyed by a temporary id, and reports each stage to the
 * listener. onPrepareLoading must run first for a tempId: it builds the AudioMessage, stores it in
 * the map and calls onStartUpload. Until then, transferred and onLoadingFinish ignore that id.
 * transferred forwards progress for it. onLoadingFinish swaps in the server id, drops the entry
 * and hands the listener an outgoing Thread. onFailed reports the stored entry as canceled.
 */
package com.welvonor.app.presentation.ui.activities.thread.recorder.audio

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.thread.AudioMessage
import com.welvonor.app.data.model.pojo.thread.Thread
import com.welvonor.app.data.model.pojo.thread.UploadAudioMessageThread
import java.io.File

class ThreadUploadAudioMessageHandler(private val listener: OnAudioThreadUploadListener) {

    /**
     * Keys are temporary ids. onPrepareLoading adds entries and onLoadingFinish removes them, so
     * the map holds only uploads that have started and not finished.
     */
    private val threads: MutableMap<Long, UploadAudioMessageThread>

    init {
        this.threads = HashMap()
    }

    fun onLoadingFinish(serverId: Long, tempId: Long) {

        val thread = threads[tempId]
        // A repeated or unknown tempId finds no entry, or an entry whose attachment id no longer
        // matches, so the call does nothing; a second finish for the same tempId is a no-op.
        if (thread != null && thread.audioMessage.id == tempId) {

            // The copy keeps path, waveform, duration and listened flag; only the id moves from
            // the temporary value to the server value.
            val audioMessage = thread.audioMessage.copy(id = serverId)

            this.threads.remove(tempId)

            val message = Thread.Builder()
                .setOut()
                .setMessage("Audio message")
                .setType(13)
                .setState(Thread.State.DELIVERY)
                .setAttach(audioMessage)
                .build()

            // The stored thread object itself is updated, so the listener's oldThread already
            // carries the server id.
            thread.audioMessage = audioMessage
            listener.onUploadFinish(thread, message)
        }
    }

    fun onFailed(response: ErrorResponse, tempId: Long) {
        // Ids never registered by onPrepareLoading, or already finished, are ignored.
        if (threads[tempId] == null)
            return
        listener.onUploadCanceled(threads[tempId]!!)
    }


    fun onPrepareLoading(url: File, tempId: Long, duration: Int, waveForm : List<Double>) {

        // The temporary id is also the attachment id until onLoadingFinish replaces it.
        val attach = AudioMessage(id = tempId,
            listened = true,
            url = url.path,
            waveForm = waveForm,
            totalDuration = duration)

        val thread = UploadAudioMessageThread(0, attach)

        threads[tempId] = thread
        listener.onStartUpload(thread)
    }


    fun transferred(percent: Int, tempId: Long) {
        // Progress reaches the listener only while the entry exists and its attachment still has
        // the temporary id.
        if (threads[tempId] != null && threads[tempId]?.audioMessage?.id == tempId) {
            listener.onProgressUpdate(threads[tempId]!!, percent)
        }
    }

    interface OnAudioThreadUploadListener {
        fun onProgressUpdate(thread: UploadAudioMessageThread, percent: Int)
        fun onUploadCanceled(thread: UploadAudioMessageThread)
        fun onStartUpload(thread: UploadAudioMessageThread)
        fun onUploadFinish(oldThread: UploadAudioMessageThread, newThread: Thread)
    }
}
