/*
 * Uploads a recorded audio file to the server as a multipart request and reports its preparation,
 * progress and result to an optional handler. uploadOnServer first derives a random temporary id,
 * a 60-bar waveform and a duration in seconds, and passes them to onPrepareLoading. It then builds
 * the request in createRequestUpload and enqueues it. Progress, success and failure callbacks all
 * carry the same temporary id, so the handler can match them to the pending item.
 */
package com.welvonor.app.presentation.ui.utils.media.audio

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import com.badoo.mobile.util.WeakHandler
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.remote.CountingFileRequestBody
import com.welvonor.app.data.remote.UploadMediaService
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.thread.recorder.audio.ThreadUploadAudioMessageHandler
import com.masoudss.lib.soundParser.SoundFile
import java.io.File
import javax.inject.Inject
import kotlin.random.Random
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import timber.log.Timber

class UploadAudioHelper {

    companion object {
        /**
         * Passed to CountingFileRequestBody as the media type of the uploaded audio part.
         */
        private const val MIME_TYPE = "audio/m4a"
    }

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var uploadMediaService: UploadMediaService

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    @Inject
    lateinit var databaseHelper: DatabaseHelper

    private val TEXT_TYPE: MediaType? = "text/plain".toMediaTypeOrNull()

    /**
     * While this is null, every preparation, progress and result callback is silently skipped.
     */
    var uploadingHandler: ThreadUploadAudioMessageHandler? = null

    init {
        // Fills the lateinit fields at construction, so they are set before any upload method
        // reads them.
        AppDelegate.appComponent.inject(this)
    }

    suspend fun uploadOnServer(audioFile: File, receiverId: Long) {
        // The id is drawn from 0 to 999998 and only tags this upload in callbacks; the server
        // reply supplies the real audioId.
        val tempId: Long = Random.nextLong(999999)
        val waveForm: List<Double> = createWaveForm(audioFile)
        val durationInt: Int = getDurationOfFile(audioFile)
        uploadingHandler?.onPrepareLoading(audioFile, tempId, durationInt, waveForm)
        // enqueue runs the call asynchronously, so this function returns before the upload
        // finishes.
        createRequestUpload(audioFile, receiverId, tempId, waveForm).enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
            override fun onSuccess(response: String) {
                try {
                    val jsonResponse = JSONObject(response)
                    Timber.d(jsonResponse.toString())
                    // If audioId is missing or not numeric, the exception is only printed and the
                    // handler gets neither onLoadingFinish nor onFailed.
                    val audioId = jsonResponse.getLong("audioId")
                    uploadingHandler?.onLoadingFinish(audioId, tempId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(error: ErrorResponse) {
                Timber.e("Error " + error)
                uploadingHandler?.onFailed(error,tempId)
            }
        }))
    }


    private fun getDurationOfFile(file: File): Int {
        // Metadata reports milliseconds; integer division truncates, so 4750 ms gives 4, and any
        // failure or missing value gives 0.
        val uri: Uri = Uri.parse(file.path)
        return kotlin.runCatching {
            MediaMetadataRetriever().apply {
                setDataSource(context, uri)
            }.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt()
        }.getOrNull()?.div(1000) ?: 0
    }


    private fun createRequestUpload(
        file: File,
        receiverId: Long,
        tempId: Long,
        waveForm: List<Double>
    ): Call<ResponseBody> {
        // Progress is reported from the request-writing thread, so each update is posted to the
        // main looper before reaching the handler.
        val handler = WeakHandler(Looper.getMainLooper())
        val requestBody =
            CountingFileRequestBody(file, tempId, MIME_TYPE) { percent, progressTempId ->
                handler.post { uploadingHandler?.transferred(percent, progressTempId) }
            }

        // This local part, named "audio", shadows the file parameter from here on.
        val file = MultipartBody.Part.createFormData("audio", file.name, requestBody)

        val signedParams = HashMap<String, RequestBody>()
        signedParams["app"] = createAppName()
        signedParams["source"] = createSource()
        signedParams["user_id"] = createUserId()
        signedParams["pk"] = createSignKey()
        signedParams["type"] = createUploadType()
        // The receiver id and the waveform's list text, such as "[0.5, 1.0]", are sent as
        // plain-text fields beside the signed ones.
        signedParams["r"] = receiverId.toString().toRequestBody(TEXT_TYPE)
        signedParams["wave_form"] = waveForm.toString().toRequestBody(TEXT_TYPE)

        return uploadMediaService.uploadAudio(signedParams, file)
    }

    private fun createUploadType(): RequestBody {
        return "1".toRequestBody(TEXT_TYPE)
    }

    private fun createSource(): RequestBody {
        return "client".toRequestBody(TEXT_TYPE)
    }

    private fun createSignKey(): RequestBody {
        // Without a cached warmup response, an empty key is sent.
        val pk = preferencesHelper.warmupResponse?.uploadAudioPk ?: ""
        return pk.toRequestBody(TEXT_TYPE)
    }

    private fun createAppName(): RequestBody {
        // The app name falls back to "hilybu" when the warmup response is missing or lacks a
        // value.
        val app = preferencesHelper.warmupResponse?.uploadAudioApp ?: "hilybu"
        return app.toRequestBody(TEXT_TYPE)
    }

    private fun createUserId(): RequestBody {
        return databaseHelper.getOwnerId().toString().toRequestBody(TEXT_TYPE)
    }

    // Reduces the frame gains to 60 averaged bars, scaled relative to the loudest one.
    private fun createWaveForm(file: File): List<Double> {
        val safeSoundFile = runCatching {
            SoundFile.create(file.path)
        }
        val gains: IntArray = safeSoundFile.getOrNull()?.frameGains ?: return emptyList()
        // Short files are padded with zero gains so that at least 60 values exist.
        val gainsList = if (gains.size < 60) {
            gains.toList() + List(60 - gains.size) { 0 }
        } else {
            gains.toList()
        }
        // Chunk size is size / 60 rounded down. For example, 150 gains give chunks of 2, which
        // yields 75 averages.
        val averagesFrames = gainsList.chunked(gainsList.size / 60) { it.average() }
        // Keeps only the first 60 averages, so in the example the last 15 are dropped.
        val averagedGains = averagesFrames.dropLast(averagesFrames.size - 60)
        val maxGain = averagedGains.maxOrNull() ?: 0.0
        // Each bar becomes its share of the loudest bar; with a maximum of 40, a bar of 20 gives
        // 0.5. Values below 0.001 become 0.03.
        return averagedGains.map { 1 / (maxGain / it) }
            .map { if (it < 0.001) 0.03 else it }
    }

}
