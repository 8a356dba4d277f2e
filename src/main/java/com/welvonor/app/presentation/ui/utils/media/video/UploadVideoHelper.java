/*
 * Queues video files and uploads them one at a time as multipart requests, reporting each stage to
 * a VideoHandler. Files come from the video camera (uploadVideo, then the permission flow, then
 * onActivityResult) or directly from uploadVideoMessage and uploadStoryVideo. Each file gets a
 * random temporary id and a thumbnail, is announced through onVideoPrepareLoading and is added to
 * the queue. checkQue starts the next file only while isUploading is false. Success, an unreadable
 * response and failure all clear the flag and call checkQue again, so uploads run in sequence. The
 * host must forward onActivityResult and onRequestPermissionsResult.
 */
package com.welvonor.app.presentation.ui.utils.media.video;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.badoo.mobile.util.WeakHandler;
import com.welvonor.app.R;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.error.ErrorResponse;
import com.welvonor.app.data.model.pojo.utility.PermisstionType;
import com.welvonor.app.data.model.pojo.utility.UploadedVideo;
import com.welvonor.app.data.remote.CountingFileRequestBody;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.remote.UploadMediaService;
import com.welvonor.app.domain.middleware.MiddlewareResponse;
import com.welvonor.app.domain.middleware.RequestListener;
import com.welvonor.app.presentation.AppDelegate;
import com.welvonor.app.presentation.ui.activities.camera.PermissionsDelegate;
import com.welvonor.app.presentation.ui.activities.camera.VideoCameraActivity;
import com.welvonor.app.presentation.ui.utils.media.photo.UploadPhotoHelper;
import com.welvonor.app.viper.Interactor;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Helper for calling and managing video cam
 */

public class UploadVideoHelper {

    public static final String TEXT_TYPE = "text/plain";
    /**
     * MIME type given to the counting request body for the uploaded file.
     */
    public static final String MIME_TYPE = "video/*";
    /**
     * Request code for the camera activity; onActivityResult only handles results with this code.
     */
    private static final int VIDEO_CAMERA_REQ_CODE = 212;
    private static final int NOTIFICATION_ID = 42723;

    /**
     * FIFO of videos waiting to upload: add appends at the tail and pop takes from the head. The
     * video being uploaded has already been removed.
     */
    private ArrayDeque<UploadedVideo> mUploadedPhotosDeque;

    /**
     * Must be an Activity or a Fragment, because openVideoCamera casts anything that is not an
     * Activity to Fragment.
     */
    private Object mTarget;

    @Inject
    Context mContext;

    @Inject
    TrackService mTrackService;

    @Inject
    UploadMediaService mUploadMediaService;

    @Inject
    PreferencesHelper mPreferencesHelper;

    @Inject
    DatabaseHelper mDatabaseHelper;

    private PermissionsDelegate mPermissionDelegate;

    private VideoHandler mVideoHandler;

    private UploadPhotoHelper.PermissionCallback permissionCallback;
    /**
     * True from the start of uploadOnServer until its response is handled; checkQue starts nothing
     * while it is set.
     */
    private boolean isUploading;

    /**
     * Injection runs first, so the injected fields are set before anything uses them. The
     * permission delegate is bound to the same target that later starts the camera.
     */
    public UploadVideoHelper(Object target) {
        AppDelegate.Companion.getAppComponent().inject(this);
        mUploadedPhotosDeque = new ArrayDeque<>();
        mPermissionDelegate = new PermissionsDelegate();
        mPermissionDelegate.init(target);
        mTarget = target;
    }

    /**
     * Must be set before a video is added. addVideoToUpload calls the handler without a null
     * check, while the upload callbacks do check it.
     */
    public void setVideoHandler(VideoHandler videoHandler) {
        mVideoHandler = videoHandler;
    }

    private void startShowUploadNotification() {
        mContext.getResources();
    }

    private void finishUploadPhotoNotification() {
        String contentText = mContext.getString(R.string.videoUploadFinish);
    }

    public void setPermissionCallback(UploadPhotoHelper.PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    private void failedUploadPhotoNotification() {
        String contentText = mContext.getString(R.string.notification_photo_upload_failed);
    }

    public void uploadVideo() {
        // When requestPermissions returns true the camera opens at once; otherwise it opens later
        // from onRequestPermissionsResult if the grant succeeds. The lambda only logs that the
        // permission dialog was shown.
        if (mPermissionDelegate.requestPermissions(21, () -> {
            mTrackService.trackEvent("permission_dialog_show").enqueue(Interactor.mDefaultCallback);
            return Unit.INSTANCE;
        })) {
            openVideoCamera();
        }
    }


    /**
     * No null check here, unlike uploadStoryVideo; the type is sent to the server as given.
     */
    public void uploadVideoMessage(File videoMessageFile, UploadSourceType type) {
        addVideoToUpload(videoMessageFile, type);
    }

    /**
     * A null file is rejected before any queue entry or handler call is made.
     */
    public void uploadStoryVideo(File videoFile) {
        if (videoFile == null) {
            throw new NullPointerException("File can't be null!");
        }
        addVideoToUpload(videoFile, UploadSourceType.STORY);
    }


    private void openVideoCamera() {
        Intent intent = new Intent(mContext, VideoCameraActivity.class);
        if (isTargetActivity()) {
            ((Activity)mTarget).startActivityForResult(intent, VIDEO_CAMERA_REQ_CODE);
        } else {
            ((Fragment)mTarget).startActivityForResult(intent, VIDEO_CAMERA_REQ_CODE);
        }
    }

    private boolean isTargetActivity() {
        return mTarget instanceof Activity;
    }

    private void addVideoToUpload(File videoFile, UploadSourceType type) {
        // The temporary id is a random int from 0 to 99998. Handlers and progress callbacks use it
        // to match events until the server id arrives.
        UploadedVideo uploadedVideo  = new UploadedVideo(new Random().nextInt(99999), videoFile, type);
        mUploadedPhotosDeque .add(uploadedVideo);
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(uploadedVideo.getVideoPath(), MediaStore.Images.Thumbnails.MINI_KIND);
        // The handler hears about the video before checkQue may start its upload, so its entry
        // exists before any progress for that id arrives.
        mVideoHandler.onVideoPrepareLoading(videoFile, thumb, uploadedVideo.getId());
        checkQue();
    }

    private void checkQue() {
        if (!isUploading && !mUploadedPhotosDeque.isEmpty()) {
            // Example: with A uploading and B and C queued, A's response clears the flag and this
            // pops B; C waits for B's response.
            UploadedVideo uploadedVideo = mUploadedPhotosDeque.pop();
            uploadOnServer(uploadedVideo.getVideoFile(), uploadedVideo.getId(), uploadedVideo.getUploadSourceType());
        }
    }

    private void uploadOnServer(@NonNull File file, long id, UploadSourceType type) {
        // Set before the request is enqueued, so a checkQue call during the upload leaves the
        // queue alone.
        isUploading = true;
        createRequestUpload(file, id, type).enqueue(MiddlewareResponse.getResponseListener(new RequestListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    // The response must be JSON with a numeric videoId. Otherwise the exception is
                    // caught below, the handler is not told, and the queue moves on.
                    long videoId = jsonResponse.getLong("videoId");
                    if (mVideoHandler != null) {
                        mVideoHandler.onVideoLoadingFinish(file, videoId, id);
                    }
                    mTrackService.trackEvent("video_upload_success").enqueue(Interactor.mDefaultCallback);
                    // The flag is cleared only after the handler call, so a video added from
                    // inside that call waits for the checkQue below.
                    isUploading = false;
                    checkQue();
                } catch (Exception e) {
                    e.printStackTrace();
                    isUploading = false;
                    checkQue();
                }
            }

            @Override
            public void onFailure(ErrorResponse errorResponse) {
                // Order: clear the flag, tell the handler, start the next queued video, then log
                // the error with code 2001.
                isUploading = false;
                if (mVideoHandler != null) {
                    mVideoHandler.onVideoFailed(errorResponse, id);
                }
                checkQue();
                mTrackService.trackEvent("video_upload_error", String.valueOf(2001)).enqueue(Interactor.mDefaultCallback);
            }
        }));
    }

    private Call<ResponseBody> createRequestUpload(File file, final long id, UploadSourceType type) {

        // Progress may be reported off the main thread; posting through this main-looper handler
        // runs VideoHandler.transferred on the main thread.
        final WeakHandler handler = new WeakHandler(Looper.getMainLooper());

        CountingFileRequestBody requestFile = new CountingFileRequestBody(
                file,
                id,
                MIME_TYPE,
                (percent, uploadedId) -> {
            handler.post(() -> mVideoHandler.transferred(percent, uploadedId));
            return Unit.INSTANCE;
        });

        // The file goes in the multipart field "video" under its own file name; the other fields
        // go as text parts.
        MultipartBody.Part uploadPart = MultipartBody.Part.createFormData("video", file.getName(), requestFile);
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("app", createAppName());
        map.put("source", createSource());
        map.put("user_id", createUserId());
        map.put("pk", createSignKey());
        map.put("type", createUploadType(type));

        return mUploadMediaService.uploadVideo(map, uploadPart);
    }

    private RequestBody createUploadType(UploadSourceType type) {
        // Sent as the enum ordinal, so STORY becomes "3", and reordering UploadSourceType changes
        // what the server receives.
        return RequestBody.create(MediaType.parse(TEXT_TYPE), String.valueOf(type.ordinal()));
    }

    private RequestBody createSource() {
        return RequestBody.create(MediaType.parse(TEXT_TYPE), "client");
    }

    private RequestBody createSignKey() {
        String signKey = mPreferencesHelper.getWarmupResponse().getUploadPhotoPk();
        // A missing key is sent as an empty string rather than leaving the field out.
        return signKey != null ? RequestBody.create(MediaType.parse(TEXT_TYPE), signKey) : RequestBody.create(MediaType.parse(TEXT_TYPE), "");
    }

    private RequestBody createAppName() {
        return RequestBody.create(MediaType.parse(TEXT_TYPE), "hilybu");
    }

    private RequestBody createUserId() {
        // The owner id from the local database, sent as a decimal string.
        long userId = mDatabaseHelper.getOwnerId();
        return RequestBody.create(MediaType.parse(TEXT_TYPE), String.valueOf(userId));
    }

    /**
     * Only the video camera request is handled. Its result must carry the recorded file path in
     * the "path" extra. A cancelled camera tells the handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case VIDEO_CAMERA_REQ_CODE:
                    String videoPath = data.getStringExtra("path");
                    addVideoToUpload(new File(videoPath), UploadSourceType.VIDEO);
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (mVideoHandler != null) {
                mVideoHandler.onVideoCanceled();
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On a grant the camera opens. The denied path only reports when the delegate says the
        // user chose never ask again.
        if (mPermissionDelegate.resultGranted(requestCode, permissions, grantResults)) {
            openVideoCamera();
        } else if (mPermissionDelegate.isPermissionNeverAskAgain(permissions, grantResults)) {
            if (permissionCallback != null) {
                List<String> noPermission = new ArrayList<>();
                // Only the first denied permission picks the reason: camera for the camera,
                // storage for either storage permission, otherwise mic.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        noPermission.add(permissions[i]);
                    }
                }
                // Relies on at least one denied result; get(0) on an empty list would throw
                // IndexOutOfBoundsException.
                String permission1 = noPermission.get(0);

                int reason = PermisstionType.TYPE_MIC;
                if (Manifest.permission.CAMERA.equals(permission1)) {
                    reason = PermisstionType.TYPE_CAMERA;
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission1)
                        || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission1)) {
                    reason = PermisstionType.TYPE_STORAGE;
                }

                if (reason != PermisstionType.TYPE_INVALID) {
                    // The callback gets one reason for the whole request, even when several
                    // permissions were denied.
                    permissionCallback.onPermissionNeverAsk(reason);
                }
            }
        }
    }

    /**
     * Order matters: createUploadType sends the ordinal, DEF 0 through STORY 3.
     */
    public enum UploadSourceType {
        DEF, VIDEO_MESSAGE, VIDEO, STORY
    }
}
