/*
 * Lets the user pick a photo, queues the chosen photos and uploads them to the server one at a
 * time. Single photos can go through a UCrop screen first. The helper registers itself as every
 * listener on a TakePhotoHelper, so taken photos arrive through its callbacks and are put in a
 * deque. The isUploading flag keeps uploads in order: checkQue starts the next photo only when
 * nothing is in flight, and the success and failure paths clear the flag and call checkQue again.
 * Progress, results and failures go to the current PhotoHandler, which uploadPhoto or
 * setPhotoHandler must set before any photo arrives; host screens forward activity and permission
 * results here.
 */
package com.welvonor.app.presentation.ui.utils.media.photo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.badoo.mobile.util.WeakHandler;
import com.welvonor.app.R;
import com.welvonor.app.common.AnalyticsLogger;
import com.welvonor.app.data.local.DatabaseHelper;
import com.welvonor.app.data.local.PreferencesHelper;
import com.welvonor.app.data.model.pojo.error.ErrorResponse;
import com.welvonor.app.data.model.pojo.utility.PermisstionType;
import com.welvonor.app.data.model.pojo.utility.Permissions;
import com.welvonor.app.data.model.pojo.utility.TakenPhoto;
import com.welvonor.app.data.model.pojo.utility.UploadedPhoto;
import com.welvonor.app.data.remote.ApiService;
import com.welvonor.app.data.remote.CountingFileRequestBody;
import com.welvonor.app.data.remote.TrackService;
import com.welvonor.app.data.remote.UploadMediaService;
import com.welvonor.app.data.service.WebSocketService;
import com.welvonor.app.data.util.AnyExtentionsKt;
import com.welvonor.app.domain.middleware.MiddlewareResponse;
import com.welvonor.app.domain.middleware.RequestListener;
import com.welvonor.app.presentation.AppDelegate;
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter;
import com.welvonor.app.presentation.ui.utils.media.FileSHA1Code;
import com.welvonor.app.viper.Interactor;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;

import javax.inject.Inject;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

import timber.log.Timber;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

public class UploadPhotoHelper implements TakePhotoHelper.OnTakePhotoListener,
        TakePhotoHelper.OnLocalTakePhotoListener,
        TakePhotoHelper.OnPermissionResultListener {

    /**
     * The callbacks further down send these strings as tracking event names.
     */
    public static final String PERMISSION_GRANTED = "photo_upload_permission_granted";
    public static final String PERMISSION_DENIED = "photo_upload_permission_denied";
    public static final String PERMISSION_DENIED_NEVER = "photo_upload_permission_denied_never_ask";
    public static final String PERMISSION_DIALOG_SHOW = "photo_upload_permission_dialog_show";
    public static final String PHOTO_INVALID = "photo_upload_invalid_photo";
    public static final String PHOTO_START_TAKING = "photo_start_taking";

    /**
     * MIME_TYPE is the media type of the file part given to CountingFileRequestBody, and TEXT_TYPE
     * is the media type of every plain form field.
     */
    public static final String MIME_TYPE = "image/*";
    public static final String TEXT_TYPE = "text/plain";

    /**
     * Request code for the UCrop screen; onActivityResult handles this code itself and passes
     * every other OK result to TakePhotoHelper.
     */
    private static final int CODE_UCROP = 8000;

    /**
     * The app component's inject call in the constructor fills these, so they can be used from the
     * constructor's first line after that call.
     */
    @Inject UploadMediaService mUploadMediaService;
    @Inject InAppNotificationCenter mInAppNotificationCenter;
    @Inject TrackService mTrackService;
    @Inject ApiService mApiService;
    @Inject DatabaseHelper mDatabaseHelper;
    @Inject PreferencesHelper mPreferencesHelper;

    @Inject Context mContext;

    private PhotoHandler mPhotoHandler;
    private TakePhotoHelper mTakePhotoHelper;
    /**
     * Pending uploads. upload and localPreUpload add at the tail, checkQue pops from the head so
     * photos go out in arrival order, and discardLastInQue removes the newest entry from the tail.
     */
    private ArrayDeque<UploadedPhoto> mUploadedPhotosDeque;

    /**
     * Read once at construction. A value of zero or below makes uploadOnServer fail at once
     * without a network call.
     */
    private long userId;

    /**
     * True from the moment a crop or server upload starts until its result is handled; while it is
     * set, checkQue starts nothing.
     */
    private boolean isUploading;

    /**
     * These keep the id, URL and source of the photo sent to UCrop, so onActivityResult can
     * rebuild an UploadedPhoto around the cropped file, since the crop result gives back only an
     * output Uri.
     */
    private String mTempCroppedFbUrl;
    private long mTempCroppedPhotoId;
    private TakePhotoHelper.UploadSource mTempCroppedSource;

    private PermissionCallback permissionCallback;

    private static final int NOTIFICATION_ID = 42723;

    public interface PermissionCallback {

        void onPermissionNeverAsk(@Permissions int permissionCode);
    }

    /**
     * The ordinal of the handler's source type is sent as the "type" form field, so reordering
     * these constants changes the numbers the server receives; for example THREAD is sent as "1".
     */
    public enum UploadSourceType {

        DEF,
        THREAD,
        UPLOAD,
        PANTOMIME
    }

    /**
     * Injection has to come first because userId is read from the injected DatabaseHelper. The
     * three listener setters route every TakePhotoHelper callback to this instance.
     */
    public UploadPhotoHelper(TakePhotoHelper takePhotoHelper)
    {
        AppDelegate.Companion.getAppComponent().inject(this);

        mTakePhotoHelper = takePhotoHelper;
        mTakePhotoHelper.setOnTakePhotoListener(this);
        mTakePhotoHelper.setOnLocalTakePhotoListener(this);
        mTakePhotoHelper.setPermissionResultListener(this);

        mUploadedPhotosDeque = new ArrayDeque<>();

        userId = mDatabaseHelper.getOwnerId();
    }

    /**
     * Both notification helpers post a system message to the in-app notification center; the
     * upload callbacks call them only when the handler is not a ThreadUploadPhotoHandler.
     */
    private void finishUploadPhotoNotification() {
        mInAppNotificationCenter.addJsonObject(WebSocketService.Companion.getSystem(mContext.getString(R.string.app_name)
                , mContext.getString(R.string.photoUploadFinish), WebSocketService.SystemType.SUCCESS));
    }

    private void failedUploadPhotoNotification() {
        mInAppNotificationCenter.addJsonObject(WebSocketService.Companion.getSystem(mContext.getString(R.string.app_name)
                , mContext.getString(R.string.notification_photo_upload_failed), WebSocketService.SystemType.ERROR));
    }

    /**
     * A single photo is marked as single, which lets checkQue send it through the crop screen. The
     * upload starts at once if nothing else is in flight.
     */
    private void upload(TakenPhoto photo) {
        mUploadedPhotosDeque.addLast(new UploadedPhoto(photo.getTempId(), photo.getFile(), true
                , photo.getUrl(), photo.getUploadSource()));

        mPhotoHandler.onPhotoPrepareLoading(photo.getFile(), photo.getTempId());
        checkQue();
    }

    /**
     * Batch entries are marked as not single, so they never go through crop. checkQue runs once
     * after all of them are queued and starts only the first; each finished upload then pulls the
     * next.
     */
    private void upload(List<TakenPhoto> photos) {
        for (TakenPhoto photo : photos) {
            mUploadedPhotosDeque.addLast(new UploadedPhoto(photo.getTempId(), photo.getFile(), false
                    , photo.getUrl(), photo.getUploadSource()));
            mPhotoHandler.onPhotoPrepareLoading(photo.getFile(), photo.getTempId());
        }

        checkQue();
    }

    /**
     * This queues the photo and shows its placeholder but does not call checkQue, so the photo
     * waits until uploadLastInQue is called or another upload finishes.
     */
    private void localPreUpload(TakenPhoto photo) {
        mUploadedPhotosDeque.addLast(new UploadedPhoto(photo.getTempId(), photo.getFile(), true
                , photo.getUrl(), photo.getUploadSource()));
        mPhotoHandler.onPhotoPrepareLoading(photo.getFile(), photo.getTempId());
    }

    /**
     * This is the explicit trigger for photos queued by localPreUpload.
     */
    public void uploadLastInQue() {
        checkQue();
    }

    /**
     * Only the newest queued entry is dropped, and only while idle. The isEmpty check keeps an
     * empty deque from reaching removeLast on this path.
     */
    public void discardLastInQue() {
        if (!isUploading && !mUploadedPhotosDeque.isEmpty())
            try {
                mUploadedPhotosDeque.removeLast();
            } catch (NoSuchElementException e) {
                Timber.d(e);
                AnalyticsLogger.logException(e);
            }

    }

    /**
     * A photo goes to crop only if the handler asks for it, the entry is single and the source is
     * not CAM_VERIFICATION. For example, a GALLERY_SINGLE photo with crop on opens UCrop, while
     * the same photo picked in a multi-select batch goes straight to uploadOnServer.
     */
    private void checkQue() {
        if (!isUploading && !mUploadedPhotosDeque.isEmpty()) {
            UploadedPhoto photo = mUploadedPhotosDeque.pop();
            if (mPhotoHandler.isCropNeed() && photo.isSinglePhoto() && photo.getSource() != TakePhotoHelper.UploadSource.CAM_VERIFICATION)
                uploadWithCrop(photo);
            else
                uploadOnServer(photo);
        }
    }

    /**
     * The flag is set and the photo's fields are saved before the crop screen launches; the upload
     * itself resumes in onActivityResult when CODE_UCROP comes back.
     */
    private void uploadWithCrop(UploadedPhoto photo) {
        isUploading = true;
        startShowUploadNotification();

        mTempCroppedPhotoId = photo.getId();
        mTempCroppedFbUrl = photo.getUrl();
        mTempCroppedSource = photo.getSource();

        try {
            // The input is the taken file. The output is a new file that File.createTempFile makes
            // in the default temporary directory.
            UCrop uCrop = UCrop.of(Uri.fromFile(photo.getPhoto()), Uri.fromFile(File.createTempFile("app_edit_temp", "jpg")));

            // The crop screen starts from the activity or from the fragment, depending on which
            // target TakePhotoHelper holds, so the result comes back to the one that forwards it
            // here.
            if (mTakePhotoHelper.isTargetActivity())
                getUCropSettings(uCrop).start(mTakePhotoHelper.getTargetActivity(), CODE_UCROP);
            else
                getUCropSettings(uCrop).start(mContext, mTakePhotoHelper.getTargetFragment(), CODE_UCROP);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The crop keeps the source image's aspect ratio, turns off free-style resizing and writes
     * JPEG at quality 100.
     */
    private UCrop getUCropSettings(UCrop ucrop) {
        ucrop = ucrop.useSourceImageAspectRatio();
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(false);
        options.setAllowedGestures(1, 3, 1);
        options.setStatusBarColor(Color.parseColor("#212121"));
        options.setActiveWidgetColor(Color.parseColor("#304FFF"));
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);

        return ucrop.withOptions(options);
    }

    /**
     * This is also called directly from onActivityResult with the cropped file, bypassing the
     * queue. There are three paths: an invalid user id fails at once, Facebook photos go by URL,
     * and every other photo goes as a multipart file.
     */
    public void uploadOnServer(final UploadedPhoto photo) {
        final long finalTemp = photo.getId();
        isUploading = true;

        startShowUploadNotification();

        // The random operation id and the start time are captured once, so the start, success and
        // fail events share the id, and upload_time is the milliseconds elapsed since this point.
        final String operationId = UUID.randomUUID().toString();
        final long startUploadTime = System.currentTimeMillis();
        // A null source is reported as an empty string rather than failing on name().
        final String sourceName = photo.getSource() != null ? photo.getSource().name() : "";

        Map<String, Object> map = new HashMap<>();
        map.put("operation_id", operationId);
        map.put("source", sourceName);

        mTrackService.trackEvent("photo_upload_start", AnyExtentionsKt.toJson(map)).enqueue(Interactor.mDefaultCallback);

        RequestListener listener = new RequestListener() {
            @Override
            public void onSuccess(String result) {
                // Save the photoId for future use (trackEvent)
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The parsed server id is kept in a one-element array. A missing or
                    // non-numeric photoId throws into the catch below before any handler call.
                    final long[] photoId = new long[1];
                    photoId[0] = Long.valueOf(jsonObject.getString("photoId"));

                    Map<String, Object> map = new HashMap<>();
                    map.put("operation_id", operationId);
                    map.put("photo_id", photoId[0]);
                    map.put("upload_time", System.currentTimeMillis() - startUploadTime);
                    map.put("source", sourceName);

                    mTrackService.trackEvent("photo_upload_success", AnyExtentionsKt.toJson(map)).enqueue(Interactor.mDefaultCallback);

                    // The handler gets the file, the server id and the temporary id, so it can
                    // match the placeholder created in onPhotoPrepareLoading.
                    mPhotoHandler.onPhotoLoadingFinish(photo.getPhoto(), photoId[0], finalTemp);
                    if (!(mPhotoHandler instanceof ThreadUploadPhotoHandler))
                        finishUploadPhotoNotification();
                    // The flag has to be cleared before checkQue, otherwise the next queued photo
                    // would not start.
                    isUploading = false;
                    checkQue();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ErrorResponse error) {
                Map<String, Object> map = new HashMap<>();
                map.put("operation_id", operationId);
                map.put("upload_time", System.currentTimeMillis() - startUploadTime);
                // When the error has no body, the fail event carries the literal "Unknown
                // exception" as its reason.
                map.put("reason_of_fail", error.getError() != null ?
                        error.getError().getDetailMessage() : "Unknown exception");
                map.put("source", sourceName);

                mTrackService.trackEvent("photo_upload_fail", AnyExtentionsKt.toJson(map)).enqueue(Interactor.mDefaultCallback);

                // The queue moves on before the extra error-code event and the notification are
                // sent, so the next upload may already be started when they run.
                isUploading = false;
                mPhotoHandler.onPhotoFailed(error, photo.getId());
                checkQue();
                if (error.getError() != null)
                    mTrackService.trackEvent("photo_upload_error", String.valueOf(error.getError().getCode())).enqueue(Interactor.mDefaultCallback);
                if (!(mPhotoHandler instanceof ThreadUploadPhotoHandler))
                    failedUploadPhotoNotification();
            }
        };

        // The user id is checked before any request is built. The photo fails with the general
        // error text, the bad id is logged, a fail event is tracked and the queue moves on.
        if (userId <= 0) {
            mPhotoHandler.onPhotoFailed(ErrorResponse.Companion.getApiErrorResponse(new Throwable(mContext.getString(R.string.general_error))), photo.getId());

            Throwable throwable = new Throwable(new StringBuilder()
                    .append("Upload photo with invalid user id = ")
                    .append(userId)
                    .toString());
            AnalyticsLogger.logException(throwable);

            Map<String, Object> map1 = new HashMap<>();
            map1 .put("operation_id", operationId);
            map1 .put("upload_time", System.currentTimeMillis() - startUploadTime);
            map1 .put("reason_of_fail", throwable.getMessage());
            map1 .put("source", sourceName);

            mTrackService.trackEvent("photo_upload_fail", AnyExtentionsKt.toJson(map1)).enqueue(Interactor.mDefaultCallback);
            isUploading = false;
            checkQue();
            return;
        }

        // Facebook-sourced photos are sent to ApiService by URL only, so the local file is not
        // read and no progress callbacks arrive.
        if (photo.getSource() == TakePhotoHelper.UploadSource.FB_MULTIPLE || photo.getSource() == TakePhotoHelper.UploadSource.FB_SINGLE) {
            mApiService.uploadFbPhoto(photo.getUrl()).enqueue(MiddlewareResponse.getResponseListener(listener));
            return;
        }

        try {
            // createRequestUpload throws IllegalArgumentException for a bad file name; that case
            // fails the photo, tracks it and moves the queue on, the same way as an invalid user
            // id.
            Call<ResponseBody> clientResponseCall = createRequestUpload(photo.getPhoto(), photo.getId());
            clientResponseCall.enqueue(MiddlewareResponse.getResponseListener(listener));
        } catch (IllegalArgumentException e) {
            mPhotoHandler.onPhotoFailed(ErrorResponse.Companion.getApiErrorResponse(e), photo.getId());
            AnalyticsLogger.logException(e);

            Map<String, Object> map1 = new HashMap<>();
            map1.put("operation_id", operationId);
            map1.put("upload_time", System.currentTimeMillis() - startUploadTime);
            map1.put("reason_of_fail", e.getMessage());
            map1.put("source", sourceName);

            mTrackService.trackEvent("photo_upload_fail", AnyExtentionsKt.toJson(map1)).enqueue(Interactor.mDefaultCallback);
            isUploading = false;
            checkQue();
        }
    }

    /**
     * This builds the multipart upload. The name check rejects any character at or below U+001F
     * except tab, and any at or above U+007F. For example "img 01.jpg" passes, while a name
     * containing "é" (U+00E9) throws.
     */
    private Call<ResponseBody> createRequestUpload(File photo, long id) {
        // Reject file names with control or non-ASCII characters
        String str = photo.getName();
        int length = str.length();
        int i;
        char c;
        for (i = 0; i < length; i++) {
            c = str.charAt(i);
            if (c <= '\u001f' && c != '\t') {
                throw new IllegalArgumentException("Invalid file name: " + str);
            }
            if (c >= '\u007f') {
                throw new IllegalArgumentException("Invalid file name: " + str);
            }
        }

        // Progress callbacks are posted to the main looper through WeakHandler, so
        // mPhotoHandler.transferred runs on the UI thread whatever thread reports the bytes.
        WeakHandler weakHandler = new WeakHandler(Looper.getMainLooper());

        CountingFileRequestBody requestFile = new CountingFileRequestBody
                (photo, id, MIME_TYPE, (transferredBytes, totalBytes) -> {
                    weakHandler.post(() -> mPhotoHandler.transferred(transferredBytes, totalBytes));
                    return Unit.INSTANCE;
                });

        // The file travels in the "file" form field under its own file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", photo.getName(), requestFile);

        HashMap<String, RequestBody> map = new HashMap<>();

        // Six text fields go with the file: app, source, user_id, pk, type and hash.
        map.put("app", createAppName());
        map.put("source", createSource());
        map.put("user_id", createUserId());
        map.put("pk", createSignKey());
        map.put("type", createUploadType());
        map.put("hash", createHashSum(photo));

        return mUploadMediaService.uploadPhoto(map, body);
    }

    /**
     * The source field is always the constant "client".
     */
    private RequestBody createSource() {
        return RequestBody.create(MediaType.parse(TEXT_TYPE), "client");
    }

    private RequestBody createUploadType() {
        return RequestBody.create(MediaType.parse(TEXT_TYPE), String.valueOf(mPhotoHandler.getSourceType().ordinal()));
    }

    /**
     * When the warmup response has no key, an empty string is sent, so the pk field is always
     * present.
     */
    private RequestBody createSignKey() {
        String signKey = mPreferencesHelper.getWarmupResponse().getUploadPhotoPk();

        if (signKey != null)
            return RequestBody.create(MediaType.parse(TEXT_TYPE), signKey);

        return RequestBody.create(MediaType.parse(TEXT_TYPE), "");
    }

    /**
     * The hash field is whatever FileSHA1Code.sha1Code returns for the file's absolute path.
     */
    private RequestBody createHashSum(File photo) {
        return RequestBody.create(MediaType.parse(TEXT_TYPE), FileSHA1Code.sha1Code(photo.getAbsolutePath()));
    }

    private String getMD5(String input) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            System.out.println("Exception while encrypting to md5");
            e.printStackTrace();
        }

        md.update(input.getBytes(), 0, input.length());
        StringBuilder b = new StringBuilder(new BigInteger(1, md.digest()).toString(16));
        while (b.length() < 32)
            b.insert(0, "0"); // pad with leading zeros
        return b.toString();
    }

    /**
     * When the warmup response has no app value, a fixed literal is sent in its place.
     */
    private RequestBody createAppName() {
        String appName = mPreferencesHelper.getWarmupResponse().getUploadPhotoApp();
        if (appName == null) {
            return RequestBody.create(MediaType.parse(TEXT_TYPE), "UPLOAD_APP_ID_PLACEHOLDER");
        }

        return RequestBody.create(MediaType.parse(TEXT_TYPE), appName);
    }

    /**
     * The owner id captured at construction is sent as a decimal string.
     */
    private RequestBody createUserId() {
        return RequestBody.create(MediaType.parse(TEXT_TYPE), String.valueOf(userId));
    }

    public void setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    /**
     * Sets the avatar in a separate request that neither uses nor changes the upload queue or the
     * flag.
     */
    public void setAvatar(long photoId, RequestListener listener) {
        mApiService.setAvatar(photoId).enqueue(MiddlewareResponse.getResponseListener(listener));
    }

    public void trackPhotoUpload(String source) {
        mTrackService.trackEvent("photo_upload", source).enqueue(Interactor.mDefaultCallback);
    }

    public void setPhotoHandler(PhotoHandler photoHandler) {
        mPhotoHandler = photoHandler;
    }

    /**
     * The handler is replaced first, so every later callback goes to it. It then picks a source,
     * and each source calls the matching TakePhotoHelper method, with true for the single and
     * verification variants, and tracks a click event. The photos come back through onPhotoTaken
     * or onPhotosTaken.
     */
    public void uploadPhoto(PhotoHandler photoHandler) {
        mPhotoHandler = photoHandler;
        mPhotoHandler.queryUploadSource(source -> {
            switch (source) {
                case GALLERY_MULTIPLE:
                    mTakePhotoHelper.takeGalleryPhoto(false);
                    mTrackService.trackEvent("photo_upload_source_gallery_multiple_click").enqueue(Interactor.mDefaultCallback);
                    break;
                case GALLERY_SINGLE:
                    mTakePhotoHelper.takeGalleryPhoto(true);
                    mTrackService.trackEvent("photo_upload_source_gallery_single_click").enqueue(Interactor.mDefaultCallback);
                    break;
                case CAM:
                    mTakePhotoHelper.takePhotoCamera(false);
                    mTrackService.trackEvent("photo_upload_source_cam_click").enqueue(Interactor.mDefaultCallback);
                    break;
                case CAM_VERIFICATION:
                    mTakePhotoHelper.takePhotoCamera(true);
                    mTrackService.trackEvent("photo_upload_source_cam_verification_click").enqueue(Interactor.mDefaultCallback);
                    break;
                case FB_MULTIPLE:
                    mTakePhotoHelper.takeFacebookPhoto(false);
                    mTrackService.trackEvent("photo_upload_source_fb_multiple_click").enqueue(Interactor.mDefaultCallback);
                    break;
                case FB_SINGLE:
                    mTakePhotoHelper.takeFacebookPhoto(true);
                    mTrackService.trackEvent("photo_upload_source_fb_single_click").enqueue(Interactor.mDefaultCallback);
                    break;
                case URI:
                    mTakePhotoHelper.takeFromUri(source.getUri());
                    mTrackService.trackEvent("photo_upload_source_uri_click").enqueue(Interactor.mDefaultCallback);
                    break;
            }
        });
    }

    /**
     * OK with CODE_UCROP uploads the cropped file, or fails the saved photo id when the intent or
     * its output Uri is null; other OK codes go to TakePhotoHelper. Canceled clears the flag. Any
     * other result code does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK)
            if (requestCode == CODE_UCROP) {
                if (data != null) {
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null)
                        uploadOnServer(new UploadedPhoto(mTempCroppedPhotoId,
                                new File(resultUri.getPath()), false, mTempCroppedFbUrl, mTempCroppedSource));
                    else {
                        mPhotoHandler.onPhotoFailed(ErrorResponse.Companion.getAppErrorResponse(), mTempCroppedPhotoId);
                        mTrackService.trackEvent("photo_upload_error", String.valueOf(2002)).enqueue(Interactor.mDefaultCallback);
                    }
                } else {
                    mPhotoHandler.onPhotoFailed(ErrorResponse.Companion.getAppErrorResponse(), mTempCroppedPhotoId);
                    mTrackService.trackEvent("photo_upload_error", String.valueOf(2002)).enqueue(Interactor.mDefaultCallback);
                }
            } else
                mTakePhotoHelper.onActivityResult(requestCode, resultCode, data);
        else if (resultCode == RESULT_CANCELED) {
            // Clearing the flag on any cancel lets the next checkQue start work, but checkQue is
            // not called here, so queued photos wait for a later trigger.
            isUploading = false;
            if (requestCode == CODE_UCROP)
                mPhotoHandler.onPhotoCanceled(mTempCroppedPhotoId);
        }
    }

    /**
     * Mirrors onActivityResult for local uploads: OK results go to TakePhotoHelper's local path,
     * which reports back through onLocalPhotoTaken, and a canceled result is handled the same way.
     */
    public void onActivityResultForLocalUpload(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK)
            mTakePhotoHelper.onActivityResultForLocalUpload(requestCode, resultCode, data);
        else if (resultCode == RESULT_CANCELED) {
            isUploading = false;
            if (requestCode == CODE_UCROP)
                mPhotoHandler.onPhotoCanceled(mTempCroppedPhotoId);
        }
    }

    @Override
    public void onLocalPhotoTaken(TakenPhoto photo) {
        localPreUpload(photo);
    }

    /**
     * Host screens must forward permission results so TakePhotoHelper can continue and raise the
     * permission callbacks below.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mTakePhotoHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPhotoStartTaking(TakePhotoHelper.UploadSource source) {
        mTrackService.trackEvent(PHOTO_START_TAKING, source.name()).enqueue(Interactor.mDefaultCallback);
    }

    @Override
    public void onPhotoTaken(TakenPhoto photo) {
        upload(photo);
        mTrackService.trackEvent("photo_taken_inside", photo.getUploadSource().name()).enqueue(Interactor.mDefaultCallback);
    }

    @Override
    public void onPhotosTaken(List<TakenPhoto> photos) {
        upload(photos);
    }

    @Override
    public void onPhotoInvalid(File file, long intentCode, TakePhotoHelper.UploadSource source) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ErrorResponse errorResponse = new ErrorResponse();
            ErrorResponse.Error error = new ErrorResponse.Error();
            error.setCode(10001);
            error.setDetailMessage(mContext.getString(R.string.photo_verify_text));
            error.setMessage(mContext.getString(R.string.photo_verify_text));
            errorResponse.setError(error);

            mPhotoHandler.onPhotoFailed(errorResponse, intentCode);
            mTrackService.trackEvent(PHOTO_INVALID).enqueue(Interactor.mDefaultCallback);
        });
    }

    @Override
    public void onTakeFailed() {
        mPhotoHandler.onPhotoFailed(new ErrorResponse(), -1L);
        mTrackService.trackEvent("upload_photo_failed").enqueue(Interactor.mDefaultCallback);
    }

    @Override
    public void onPermissionDialogShow() {
        mTrackService.trackEvent(PERMISSION_DIALOG_SHOW).enqueue(Interactor.mDefaultCallback);
    }

    @Override
    public void onPermissionGranted(String[] permissions) {
        mTrackService.trackEvent(PERMISSION_GRANTED).enqueue(Interactor.mDefaultCallback);
    }

    @Override
    public void onPermissionDenied(String[] permissions) {
        mTrackService.trackEvent(PERMISSION_DENIED).enqueue(Interactor.mDefaultCallback);
    }

    /**
     * Only the first permission is mapped: camera to TYPE_CAMERA, storage read or write to
     * TYPE_STORAGE. Others are dropped, and nothing happens without a callback. The array must
     * hold at least one entry.
     */
    @Override
    public void onPermissionNeverAsk(String[] permissions) {
        if (permissionCallback != null) {
            String permission = permissions[0];
            int permissionCode = PermisstionType.TYPE_INVALID;
            if ("android.permission.CAMERA".equals(permission))
                permissionCode = PermisstionType.TYPE_CAMERA;
            else if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permission) || "android.permission.READ_EXTERNAL_STORAGE".equals(permission))
                permissionCode = PermisstionType.TYPE_STORAGE;

            if (permissionCode != PermisstionType.TYPE_INVALID)
                permissionCallback.onPermissionNeverAsk(permissionCode);
        }
    }

    private void startShowUploadNotification() {
    }
}
