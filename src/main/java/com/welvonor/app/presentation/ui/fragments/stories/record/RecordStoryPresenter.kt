/*
 * Presenter for the story recording screen. It holds the captured video file and an optional story
 * payload, and drives the view to show the tutorial or a preview. On upload it hands the file path
 * and the JSON payload to a one-time background work request, clears the tutorial flag and closes
 * the screen through the router. A video must be taken, and the payload set, before uploadVideo
 * for either to be included. It also resolves file paths from picked uris through content resolver
 * queries, and the nested Analytic class sends screen-scoped events.
 */
package com.welvonor.app.presentation.ui.fragments.stories.record

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.work.OneTimeWorkRequest
import com.google.gson.Gson
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse.StoriesConfig
import com.welvonor.app.data.model.pojo.stories.StoryResponse.StoryPayload
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.addInputData
import com.welvonor.app.data.util.enqueue
import com.welvonor.app.data.workers.UploadStoryWorker
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.Logger
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import java.io.File
import javax.inject.Inject

class RecordStoryPresenter @Inject constructor(
    private val preferenceHelper: PreferencesHelper,
    private val funnelResponse: FunnelResponse,
    trackService: TrackService,
    private val context: Context
) : BasePresenter<RecordStoryView, MainRouter>() {

    /**
     * The clip awaiting upload. While it is null, hasPreview is false and uploadVideo does
     * nothing.
     */
    private var resultVideoFile: File? = null

    /**
     * Read from funnelResponse once, on first access.
     */
    private val recordConfig: StoriesConfig? by lazy { funnelResponse.storiesConfig }

    /**
     * Optional. It is serialized into the worker input only when set before uploadVideo.
     */
    private var payload: StoryPayload? = null

    val analytic = Analytic("videoStories_record", trackService)

    fun onVideoTaken(video: File?) {
        // A null file, or a detached view, leaves the stored file unchanged.
        if (isViewAttached && video != null) {
            resultVideoFile = video
            mvpView.showPreview(video)
        }
    }

    fun setStoryPayload(_payload: StoryPayload) {
        payload = _payload
    }

    fun performClose() {
        if (isRouterAttached) router.clearStackFragment()
    }

    fun checkTutorialNeed() {
        // The tooltip event is tracked only when the tutorial is both pending and shown.
        if (preferenceHelper.isRecordStoryTutorialNeeded && isViewAttached) {
            mvpView.showTutorialView()
            analytic.trackShowTooltip()
        }
    }

    fun onRetakeVideo() {
        // Nothing can be uploaded until the next onVideoTaken.
        resultVideoFile = null
        analytic.trackClickRetake()
    }

    fun uploadVideo() {
        if (resultVideoFile == null) return

        analytic.trackClickAdd(payload?.caption)

        val builder = OneTimeWorkRequest.Builder(UploadStoryWorker::class.java)
        builder.addInputData {
            // The file path and the optional Gson-serialized payload travel to UploadStoryWorker
            // under these two keys.
            putString("video_file", resultVideoFile?.path)
            payload?.let {
                putString("back_payload", Gson().toJson(payload))
            }
        }
        val request: OneTimeWorkRequest = builder.build()

        request.enqueue(context)

        // Clearing the flag after the first upload stops checkTutorialNeed from showing the
        // tutorial again.
        if (preferenceHelper.isRecordStoryTutorialNeeded) {
            preferenceHelper.setRecordStoryTutorialNeeded(false)
        }

        performClose()
    }

    fun onVideoRecordStart() {
        if (isViewAttached) {
            mvpView.hideTutorial()
            analytic.trackClickRecord()
        }
    }

    /**
     * Falls back to a newly constructed default config on every access when the funnel has none.
     */
    val storiesConfig get() = recordConfig ?: StoriesConfig()

    fun hasPreview() = resultVideoFile != null

    fun resumeVideo() {
        if (isViewAttached) {
            // Throws if no video is stored, so callers check hasPreview first.
            mvpView.showPreview(resultVideoFile!!)
        }
    }

    // Resolves a local file path from a document, content or file uri.
    @SuppressLint("NewApi")
    fun getPath(context: Context, uri: Uri): String? {
        var mediaUri: Uri?
        var selectionArgs: Array<String>?
        Logger.logD("recordstory", uri.toString())
        // Document uris are only recognised on KitKat and later. The authority checks below are
        // tried in order, and the first match wins.
        var bool = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(
            context,
            uri
        )
        if (bool) {
            return if (isGooglePhotos(uri)) {
                UiUtils.getPathFromInputStreamUri(context, uri)
            } else if (isExternalStorageDocument(uri)) {
                val str = DocumentsContract.getDocumentId(uri)
                // A document id such as "primary:DCIM/a.mp4" splits into ["primary",
                // "DCIM/a.mp4"]. Only the primary volume resolves to a path; other volumes give
                // null.
                val strArray = str.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                bool = strArray[0].equals("primary", ignoreCase = true)
                if (bool) {
                    Environment.getExternalStorageDirectory().toString() + "/" + strArray[1]
                } else null
            } else if (isDownloadsDocument(uri)) {
                val d = DocumentsContract.getDocumentId(uri)
                val id = d.toLongOrNull()
                if (id == null) {
                    getDataColumn(context, uri, null, null)
                } else {
                    val contentUri =
                        ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                    getDataColumn(context, contentUri, null, null)
                }
            } else if (isMediaDocument(uri)) {
                val strArray = DocumentsContract.getDocumentId(uri).split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                // "video:42" queries the video collection with _id=? and args ["42"]. An unknown
                // type leaves mediaUri null; getDataColumn then fails inside its try and returns
                // null.
                when (strArray[0]) {
                    "image" -> mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    "video" -> mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    "audio" -> mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    else -> mediaUri = null
                }
                val d = strArray[1]
                selectionArgs = arrayOf<String>(d)
                getDataColumn(context, mediaUri, "_id=?", selectionArgs)
            } else null
        } else {
            // For non-document uris, a content uri is queried directly, a file uri returns its
            // path, and any other scheme gives null.
            bool = "content".equals(uri.getScheme()!!, ignoreCase = true)
            if (!bool) {
                bool = "file".equals(uri.getScheme()!!, ignoreCase = true)
                return if (bool) {
                    uri.getPath()
                } else null
            }
            return getDataColumn(context, uri, null, null)
        }
    }

    private fun isGooglePhotos(uri: Uri): Boolean {
        return "com.google.android.apps.docs.storage" == uri.authority
    }


    private fun getDataColumn(
        context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?
    ): String? {
        // Five columns are requested, but only the first (DATA) is read.
        val filePathColumn =
            arrayOf(
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DURATION,
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.HEIGHT,
                MediaStore.Files.FileColumns.WIDTH
            )
        var someCursor: Cursor? = null
        var result: String? = null
        try {
            // Any exception, including a null uri, is printed and leaves the result null. The
            // finally block closes the cursor either way.
            someCursor = context.contentResolver
                .query(uri!!, filePathColumn, selection, selectionArgs, null)
            // Only the first matching row is used.
            if (someCursor != null && someCursor.moveToFirst()) {
                result = someCursor
                    .getString(someCursor
                        .getColumnIndexOrThrow(filePathColumn[0]))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (someCursor != null)
                someCursor.close()
        }

        return result
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    // Accepts videos of at most 15 seconds when a stories config is present.
    fun isVideoExist(timeInMillisec: Long): Boolean {
        // Uses integer division: 15999 ms gives 15 and is accepted; 16000 ms gives 16 and is
        // rejected.
        return recordConfig != null && timeInMillisec / 1000 <= 15;
    }

    /**
     * Builds event names from screenName and enqueues each call with the default callback, without
     * waiting for a result.
     */
    class Analytic(private val screenName: String, private val trackService: TrackService) {

        fun trackShowPermission() = trackShow("cameraAccess")

        fun trackShowTooltip() = trackShow("intro")

        fun trackClickRecord() = trackClick("recordVideo")

        fun trackClickPermission() = trackClick("cameraAccess_enableCamera")

        fun trackClickBack() = trackClick("back")

        fun trackClickSwitch() = trackClick("switchCamera")

        /**
         * Sends the story caption, possibly null, alongside the event name.
         */
        fun trackClickAdd(storyText: String?) =
            trackService.trackEvent("click_${screenName}_addStory", storyText)
                .enqueue(Interactor.mDefaultCallback)

        fun trackClickRetake() = trackClick("retake")

        fun trackPermissionGranted() = trackPermission("granted")

        fun trackPermissionDenied() = trackPermission("denied")

        /**
         * Unlike the helpers below, these two use a fixed prefix rather than screenName.
         */
        fun trackAddText() = trackService.trackEvent("click_videoStories_addText")
            .enqueue(Interactor.mDefaultCallback)

        fun trackEditText() = trackService.trackEvent("click_videoStories_editText")
            .enqueue(Interactor.mDefaultCallback)

        /**
         * With "videoStories_record", "granted" becomes
         * "videoStories_record_cameraAccess_granted".
         */
        private fun trackPermission(permissionState: String) =
            trackService.trackEvent("${screenName}_cameraAccess_$permissionState")
                .enqueue(Interactor.mDefaultCallback)

        /**
         * For example, "back" becomes "click_videoStories_record_back".
         */
        private fun trackClick(btn: String) =
            trackService.trackEvent("click_${screenName}_$btn")
                .enqueue(Interactor.mDefaultCallback)

        /**
         * For example, "intro" becomes "videoStories_record_intro_show".
         */
        private fun trackShow(eventName: String) =
            trackService.trackEvent("${screenName}_${eventName}_show")
                .enqueue(Interactor.mDefaultCallback)

    }
}
