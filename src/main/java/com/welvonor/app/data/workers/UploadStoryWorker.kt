/*
 * Uploads a video file named in the work input to a server as a multipart form, and turns the HTTP
 * outcome into a WorkManager result. doWork turns the input string into a File and registers a
 * click listener with the in-app notification center. It then passes the file and the optional
 * payload to Uploader, whose listener callbacks send analytics events and in-app notices. Uploader
 * makes the call synchronously, so doWork returns only once a response arrives or an exception is
 * caught. onStopped removes the click subscription that doWork added.
 */
package com.welvonor.app.data.workers

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.welvonor.app.R
import com.welvonor.app.data.Constants
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.workers.factory.ChildWorkerFactory
import com.welvonor.app.presentation.ui.utils.Logger
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.viper.Interactor

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The services come in beside the usual Context and WorkerParameters, so WorkManager's default
 * two-argument construction cannot build this worker and instances must come from a factory.
 */
class UploadStoryWorker constructor(
    private val context: Context,
    private val parameters: WorkerParameters,
    private val mTrackService: TrackService,
    private val mInAppCenter: InAppNotificationCenter,
    private val databaseHelper: DatabaseHelper,
    private val preferencesHelper: PreferencesHelper
) :
    Worker(context, parameters) {

    /**
     * Set at the start of each doWork call; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fileToUploadUri: String

    /**
     * Each helper is built on first use and then reused for the life of this worker instance.
     */
    private val analytics by lazy { Analytics(mTrackService) }
    private val notification by lazy { Notification(mInAppCenter) }
    private val uploader by lazy { Uploader(databaseHelper, preferencesHelper) }

    // Tapping the in-app notification starts the upload again
    private val mClickInAppListener: (String, String) -> Unit = { type: String, deeplink: String ->
        doWork()
    }

    override fun doWork(): Result {
        fileToUploadUri = inputData.getString(FILE_KEY) ?: ""
        // The Notification flag makes repeated doWork calls on one instance register the listener
        // only once.
        notification.run { subscribeOnExtendedClickEvents(mClickInAppListener) }
        val backPayload = inputData.getString(BACK_PAYLOAD_KEY)
        // Only a string with the file scheme is read as a URI; anything else is used as a plain path.
        // A missing file key becomes an empty path here rather than an exception.
        val encodedUri = Uri.parse(fileToUploadUri)

        val fileToUpload = File(if (encodedUri.scheme == "file") encodedUri.path ?: "" else fileToUploadUri)
        // Integer division logs whole megabytes, so 5,500,000 bytes logs 5, and a missing file has
        // length 0 and logs 0.
        Logger.logI("FileSize", (fileToUpload.length() / 1024 / 1024).toString())
        return uploader.uploadVideo(fileToUpload, backPayload, object : Uploader.OnUploadListener {
            override fun onUploadStart() {
                notification.notifyInfo(context.getString(R.string.story_is_loading))
                analytics.trackEvent("upload_start")
            }

            override fun onUploadSuccess() {
                analytics.trackEvent("upload_finish")
            }

            override fun onUploadFailed() {
                analytics.trackEvent("upload_failed")
                notification.notifyWarrning(
                    context.getString(R.string.failed_upload_story),
                    Constants.SocketActions.ACTION_RETRY
                )
            }

        })
    }

    override fun onStopped() {
        notification.unSubscribeOnExtendedClickEvents(mClickInAppListener)
        super.onStopped()
    }

    class Uploader(
        val databaseHelper: DatabaseHelper,
        val preferencesHelper: PreferencesHelper
    ) {
        interface OnUploadListener {
            fun onUploadStart()
            fun onUploadSuccess()
            fun onUploadFailed()
        }

        /**
         * Read on the first request as the warmup response's upload base plus a fixed script path;
         * a null response or null URL makes !! throw inside uploadVideo's try, which ends as
         * failure.
         */
        private val uploadUrl: String by lazy { preferencesHelper.warmupResponse?.uploadPhotoUrl!! + "video/upload.php" }
        /**
         * Five-minute connect, read and write timeouts leave room for large video bodies; with
         * level NONE the logging interceptor records nothing.
         */
        private val client: OkHttpClient by lazy {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .addInterceptor(loggingInterceptor)
                .build()
        }

        fun uploadVideo(
            fileToUpload: File, backPayload: String?,
            listener: OnUploadListener
        ): Result {
            // A non-2xx response reports failure and returns retry, so WorkManager reschedules the
            // work. Any exception, including one from building the body, also reports failure but
            // returns failure, which ends the work without a retry.
            try {
                val request = Request.Builder()
                    .url(uploadUrl)
                    .post(prepareRequestBody(fileToUpload, backPayload))
                    .build()

                // Runs only after the request is built, so an error while building reports failure
                // without a start.
                listener.onUploadStart()

                // use closes the response after isSuccessful is read; isSuccessful holds only for
                // codes 200 to 299.
                return if (!client.newCall(request).execute().use { it.isSuccessful }) {
                    listener.onUploadFailed()
                    Result.retry()
                } else {
                    listener.onUploadSuccess()
                    Result.success()
                }
            } catch (e: Exception) {
                listener.onUploadFailed()
                Log.v("UploadStoryWorker", "Error loading video file: $e")
                return Result.failure()
            }
        }

        /**
         * The pk field takes the warmup value through !!, so missing warmup data throws here. The
         * video part streams the file with MIME_TYPE.
         */
        private fun prepareRequestBody(fileToUpload: File, backPayload: String?): RequestBody {
            val requestBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("app", "hilybu")
                .addFormDataPart("source", "client")
                .addFormDataPart("user_id", databaseHelper.getOwnerId().toString())
                .addFormDataPart("pk", preferencesHelper.warmupResponse?.uploadPhotoPk!!)
                .addFormDataPart("type", "3")
                .addFormDataPart("video", fileToUpload.name, fileToUpload.asRequestBody(MIME_TYPE.toMediaTypeOrNull()))
            // Only null is left out; an empty string is still sent as an empty back_payload field.
            if (backPayload != null) {
                requestBuilder.addFormDataPart("back_payload", backPayload)
            }
            return requestBuilder.build()
        }
    }

    private class Notification(private val mInAppCenter: InAppNotificationCenter) {
        /**
         * Tracks whether the listener is registered, so subscribe and unsubscribe each act only
         * when the state changes.
         */
        var isListenerSetuped: Boolean = false
        fun notifyInfo(title: String, action: String? = null) {
            notify("story_upload", title, action)
        }

        fun notifyWarrning(title: String, action: String? = null) {
            notify("story_upload_error", title, action)
        }

        private fun notify(type: String, title: String, action: String?) {
            // Each notice runs in its own scope on the main dispatcher, so the notification center
            // is called on the main thread while doWork stays on its worker thread.
            CoroutineScope(Dispatchers.Main.immediate + Job()).launch {
                mInAppCenter.addJsonObject(InAppNotificationCenter.getStoryNotification(type, title, action))
            }
        }

        fun subscribeOnExtendedClickEvents(clickListener: (String, String) -> Unit) {
            if (!isListenerSetuped) {
                mInAppCenter.run { subscribeOnExtendedClickEvents(clickListener) }
                isListenerSetuped = true
            }
        }

        fun unSubscribeOnExtendedClickEvents(clickListener: (String, String) -> Unit) {
            if (isListenerSetuped) {
                mInAppCenter.run { unSubscribeOnExtendedClickEvents(clickListener) }
                isListenerSetuped = false
            }
        }
    }

    private class Analytics(private val mTrackService: TrackService) {
        fun trackEvent(eventName: String) {
            // The prefix turns "upload_start" into "videoStories_upload_start"; enqueue sends the
            // event asynchronously, so the upload does not wait for tracking.
            mTrackService.trackEvent("videoStories_$eventName").enqueue(Interactor.mDefaultCallback)
        }

        fun trackClick(eventName: String) {
            mTrackService.trackEvent("click_videoStories_$eventName")
                .enqueue(Interactor.mDefaultCallback)
        }
    }

    companion object {
        /**
         * Callers must put the file path or file URI under FILE_KEY in the input data;
         * BACK_PAYLOAD_KEY is optional.
         */
        const val FILE_KEY = "video_file"
        const val BACK_PAYLOAD_KEY = "back_payload"
        const val MIME_TYPE = "video/*"
    }

    interface Factory: ChildWorkerFactory
}
