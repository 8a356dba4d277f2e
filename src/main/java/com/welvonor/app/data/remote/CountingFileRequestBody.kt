/*
 * Streams a file as an OkHttp request body in reads of up to 8192 bytes and reports upload
 * progress after each read. contentLength gives the file size, which OkHttp and the percentage
 * both use. writeTo runs the copy loop and passes tempId back unchanged with each percentage.
 */
package com.welvonor.app.data.remote

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly

import okio.BufferedSink
import okio.Source
import okio.source

class CountingFileRequestBody(private val file: File,
                              private val tempId: Long,
                              private val contentType: String,
                              private val transferedCallback: (percent: Int, tempId: Long) -> (Unit)) : RequestBody() {

    companion object {
        private const val SEGMENT_SIZE = 8192
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun contentType(): MediaType? {
        return contentType.toMediaTypeOrNull()
    }

    override fun writeTo(sink: BufferedSink) {
        var source: Source? = null

        try {
            source = file.source()

            var total: Long = 0
            var read: Long = 0

            // The lambda assigns and returns read, so each pass reads up to SEGMENT_SIZE bytes
            // into the sink's buffer and the loop stops when read returns -1 at end of file.
            while ({ read = source.read(sink.buffer, SEGMENT_SIZE.toLong()); read }() != -1L) {
                total += read
                sink.flush()

                // For example, 16384 of 32768 bytes gives 50; multiplying by 100 before dividing
                // stops integer division from giving 0.
                transferedCallback((100 * total / contentLength()).toInt(), tempId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e as? IOException ?: IOException(e)
        } finally {
            if (source != null) {
                source.closeQuietly()
            }
        }
    }

}
