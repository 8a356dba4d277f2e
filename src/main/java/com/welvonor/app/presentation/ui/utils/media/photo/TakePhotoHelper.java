/*
 * Collects photos for a host Activity or Fragment from the camera, the device gallery, Facebook or
 * a content Uri, and hands them to an OnTakePhotoListener as TakenPhoto objects with non-positive
 * temporary ids. Pickers are shown through a FragmentManager container when one is set with
 * setFragmentTransaction, otherwise through the Router. The camera is launched with
 * startActivityForResult, so the host must forward onActivityResult and onRequestPermissionsResult
 * to this helper. When a permission check fails, the later grant replays the matching take call
 * using the stored mSource. Remote images are downloaded on a background thread and their results
 * are posted to the main looper.
 */
package com.welvonor.app.presentation.ui.utils.media.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.badoo.mobile.util.WeakHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welvonor.app.data.model.facebook.photo.Image;
import com.welvonor.app.data.model.pojo.utility.GalleryImage;
import com.welvonor.app.data.model.pojo.utility.TakenPhoto;
import com.welvonor.app.presentation.ui.activities.camera.CameraActivity;
import com.welvonor.app.presentation.ui.activities.camera.PermissionsDelegate;
import com.welvonor.app.presentation.ui.fragments.photo.social.GalleryPhotoPickerFragment;
import com.welvonor.app.presentation.ui.fragments.photo.social.facebook.FacebookPhotoPickerFragment;
import com.welvonor.app.presentation.ui.routing.Router;
import com.welvonor.app.presentation.ui.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

public class TakePhotoHelper {

    /**
     * Used as the camera activity's request code and also as a permission request code in
     * onRequestPermissionsResult, where a grant relaunches the camera with the stored isVerif.
     */
    private static final int CODE_PHOTO_CAMERA = 13;

    /**
     * Kept so that a permission grant arriving under CODE_PHOTO_CAMERA can relaunch the camera in
     * the same verification mode.
     */
    private boolean isVerif = false;

    /**
     * Must be an Activity or a Fragment, because getTargetContext and the startActivityForResult
     * calls cast it to one of these.
     */
    private Object mTarget;

    private Context mContext;

    private OnTakePhotoListener mOnTakePhotoListener;

    private OnLocalTakePhotoListener mOnLocalTakePhotoListener;

    private OnPermissionResultListener mPermissionResultListener;

    private PermissionsDelegate mPermissionsDelegate;

    /**
     * Last chosen source. It is stamped onto every TakenPhoto and read back after a permission
     * grant to recover the single or verification flag.
     */
    private UploadSource mSource;

    private Router mRouter;

    /**
     * When true, proceedPhoto delivers camera photos that fail the size check as normal photos
     * instead of reporting them as invalid.
     */
    private boolean isThread = false;

    /**
     * Posts to the main looper and is used only by the multi-URL download path.
     */
    private WeakHandler weakHandler = new WeakHandler(Looper.getMainLooper());

    /**
     * When set, pickers are added to mFragmentContainer and the Router is not used.
     */
    private FragmentManager mFragmentTransaction;
    private int mFragmentContainer;


    public TakePhotoHelper(Object target) {
        mPermissionsDelegate = new PermissionsDelegate();
        mTarget = target;
        // Resolved once at construction, so a Fragment target should already be attached; an
        // unattached Fragment returns a null context.
        mContext = getTargetContext();

        mPermissionsDelegate.init(target);
    }

    public TakePhotoHelper(Object target, Router router) {
        mPermissionsDelegate = new PermissionsDelegate();
        mTarget = target;
        mContext = getTargetContext();
        mRouter = router;

        mPermissionsDelegate.init(target);
    }

    public enum UploadSource {
        /**
         * Enum constants are singletons, so the uri set through setUri is shared by every user of
         * that constant.
         */
        GALLERY_MULTIPLE, GALLERY_SINGLE, CAM, CAM_VERIFICATION, FB_MULTIPLE, FB_SINGLE, URI, IN;

        UploadSource() {
        }

        private Uri uri;

        public Uri getUri() {
            return uri;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        /**
         * Example: FB_SINGLE gives "fb" and CAM_VERIFICATION gives "camera", while URI and IN fall
         * through to toString() and give "URI" and "IN".
         */
        public String getSourceNameForTracking() {
            switch (this) {
                case FB_MULTIPLE:
                case FB_SINGLE: {
                    return "fb";
                }
                case CAM:
                case CAM_VERIFICATION: {
                    return "camera";
                }
                case GALLERY_MULTIPLE:
                case GALLERY_SINGLE: {
                    return "gallery";
                }
            }

            return toString();
        }
    }

    public void takeFacebookPhoto(boolean single) {
        mSource = single ? UploadSource.FB_SINGLE : UploadSource.FB_MULTIPLE;

        FacebookPhotoPickerFragment photoPickerFragment = FacebookPhotoPickerFragment.newInstance(single);
        photoPickerFragment.setPhotoListener(images -> {
            // A single chosen image takes the single-download path and reports through
            // onPhotoTaken. Any other count reports through onPhotosTaken.
            if (images.size() == 1) {
                catchPhotoFromUrl(images.get(0).getOriginalSource().getSource());
            } else {
                List<String> paths = new ArrayList<>();

                for (Image image : images) {
                    paths.add(image.getOriginalSource().getSource());
                }

                catchPhotosFromUrls(paths);
            }
        });

        // onPhotoStartTaking is fired only in the Router branch, not when the picker is added
        // through the FragmentManager.
        if(mFragmentTransaction != null) {
            mFragmentTransaction.beginTransaction()
                                .add(mFragmentContainer, photoPickerFragment)
                                .addToBackStack(null)
                                .commitAllowingStateLoss();
        } else if (mRouter != null) {
            mRouter.stackFragment(photoPickerFragment);

            if (mOnTakePhotoListener != null) {
                mOnTakePhotoListener.onPhotoStartTaking(mSource);
            }
        }
    }

    public void takePhotoCamera(boolean verif) {
        isVerif = verif;

        mSource = verif ? UploadSource.CAM_VERIFICATION : UploadSource.CAM;

        // When this returns false nothing starts here; a later onRequestPermissionsResult with
        // code 22 calls this method again.
        if (isPermission(22)) {
            Intent cameraIntent = new Intent(mContext, CameraActivity.class);

            // Tells CameraActivity whether this is a verification capture.
            cameraIntent.putExtra("verif", verif);

            if (isTargetActivity()) {
                // The captured path comes back through the host's onActivityResult, which must
                // call this helper's onActivityResult.
                getTargetActivity().startActivityForResult(cameraIntent, CODE_PHOTO_CAMERA);
            } else {
                getTargetFragment().startActivityForResult(cameraIntent, CODE_PHOTO_CAMERA);
            }

            if (mOnTakePhotoListener != null) {
                mOnTakePhotoListener.onPhotoStartTaking(mSource);
            }
        }
    }

    public void takeGalleryPhoto(boolean single) {
        mSource = single ? UploadSource.GALLERY_SINGLE : UploadSource.GALLERY_MULTIPLE;

        // Code 23 ties a later permission grant back to this method, and mSource preserves the
        // single flag.
        if (isPermission(23)) {
            GalleryPhotoPickerFragment photoPickerFragment = GalleryPhotoPickerFragment.newInstance(single);
            photoPickerFragment.setPhotoListener(images -> {
                LinkedList<TakenPhoto> photos = new LinkedList<>();

                for (GalleryImage image : images) {
                    // A Uri that cannot be resolved to a path fires onTakeFailed for that image,
                    // and the loop continues with the rest.
                    String path = getDataUri(image.getUri());

                    if (path != null) {
                        File file = new File(path);
                        photos.add(new TakenPhoto(file, path, getTempPhotoId(file), mSource));
                    } else {
                        if (mOnTakePhotoListener != null) {
                            mOnTakePhotoListener.onTakeFailed();
                        }
                    }
                }

                // Exactly one success goes to onPhotoTaken. Zero or several go to onPhotosTaken,
                // so an empty list is delivered when every image fails.
                if (photos.size() == 1) {
                    if (mOnTakePhotoListener != null) {
                        mOnTakePhotoListener.onPhotoTaken(photos.getFirst());
                    }
                } else {
                    if (mOnTakePhotoListener != null) {
                        mOnTakePhotoListener.onPhotosTaken(photos);
                    }
                }
            });

            if(mFragmentTransaction != null) {
                mFragmentTransaction.beginTransaction()
                                    .add(mFragmentContainer, photoPickerFragment)
                                    .addToBackStack(null)
                                    .commitAllowingStateLoss();
            } else if (mRouter != null) {
                mRouter.stackFragment(photoPickerFragment);

                if (mOnTakePhotoListener != null) {
                    mOnTakePhotoListener.onPhotoStartTaking(mSource);
                }
            }
        }

    }

    /**
     * Runs synchronously on the caller's thread, unlike the URL paths.
     */
    public void takeFromUri(Uri uri) {
        mSource = UploadSource.URI;

        String path = getDataUri(uri);

        if (path != null) {
            File file = new File(path);

            if (mOnTakePhotoListener != null) {
                mOnTakePhotoListener.onPhotoTaken(new TakenPhoto(file, path, getTempPhotoId(file), mSource));
            }
        } else {
            if (mOnTakePhotoListener != null) {
                mOnTakePhotoListener.onTakeFailed();
            }
        }
    }

    public boolean isTargetActivity() {
        return mTarget instanceof Activity;
    }

    public Activity getTargetActivity() {
        return (Activity) mTarget;
    }

    public Fragment getTargetFragment() {
        return (Fragment) mTarget;
    }

    public Context getTargetContext() {
        return isTargetActivity() ? (Context) mTarget : ((Fragment) mTarget).getContext();
    }

    // Temporary ids are never positive
    public long getTempPhotoId(File file) {
        // The int hashCode is widened and added to the file length, then any non-negative sum is
        // negated. For example, 1000 + 5000 = 6000 becomes -6000, and 0 stays 0.
        long id = file.hashCode() + file.length();
        return id >= 0 ? -id : id;
    }

    public void setThread(boolean thread) {
        isThread = thread;
    }

    ///////////////////
    /*  Photo utils  */
    ///////////////////

    private void catchPhotoFromUrl(String url) {
        // Runs on a new thread because getFileFromUrl blocks on the Glide download. Both outcomes
        // are posted back to the main looper before calling the listener.
        new Thread(() -> {
            File file = getFileFromUrl(url);

            if (file != null) {
                TakenPhoto takenPhoto = new TakenPhoto(file, url, getTempPhotoId(file), mSource);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (mOnTakePhotoListener != null) {
                        mOnTakePhotoListener.onPhotoTaken(takenPhoto);
                    }
                });
            } else {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (mOnTakePhotoListener != null) {
                        mOnTakePhotoListener.onTakeFailed();
                    }
                });
            }
        }).start();
    }

    private void catchPhotosFromUrls(List<String> urls) {
        new Thread(() -> {
            List<TakenPhoto> photos = new ArrayList<>();
            for (String url : urls) {
                File file = getFileFromUrl(url);
                if (file != null) {
                    photos.add(new TakenPhoto(file, url, getTempPhotoId(file), mSource));
                }
            }

            // Failed downloads are dropped silently. When all of them fail, no callback fires at
            // all, unlike the single-URL path, which reports onTakeFailed.
            if (!photos.isEmpty()) {
                weakHandler.post(() -> {
                    if (mOnTakePhotoListener != null) {
                        mOnTakePhotoListener.onPhotosTaken(photos);
                    }
                });
            }
        }).start();

    }

    private String getDataUri(Uri parentUri) {
        if (parentUri == null) {
            return null;
        }

        Uri selectedImageUri;

        // Uris containing "com.google" or "media.documents" are decoded to a Bitmap and
        // re-inserted into MediaStore, so the DATA column can be queried on the new Uri. Any
        // exception, including one from the insert, returns null.
        if (parentUri.toString().contains("com.google")
                || parentUri.toString().contains("media.documents")) {
            try {
                Bitmap mBitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), parentUri);
                selectedImageUri = writeToTempImageAndGetPathUri(mContext, mBitmap);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            selectedImageUri = parentUri;
        }

        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        // Query the file path of the image
        Cursor cursor = mContext.getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            return selectedImageUri.getEncodedPath();
        }
        // Index of the file path column
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

        String path;
        // The finally block closes the cursor even if reading the column throws.
        try {
            path = cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }
        return path;
    }

    private File getFileFromUrl(final String url) {
        try {
            // The temp file goes in the external cache dir, with a timestamp prefix and the
            // ".jpeg" suffix.
            File tempFile = File.createTempFile("tmpImg-" + System.currentTimeMillis(), ".jpeg", mContext.getExternalCacheDir());
            // get() blocks until Glide finishes, which is why callers run this off the main
            // thread. SIZE_ORIGINAL keeps full resolution, and both caches are bypassed.
            Bitmap bitmap = Glide.with(mContext)
                    .asBitmap()
                    .load(url)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true))
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();

            OutputStream stream = new FileOutputStream(tempFile);
            // Re-encodes the downloaded bitmap as JPEG at quality 100, whatever the source format.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            stream.flush();
            stream.close();

            return tempFile;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private Uri writeToTempImageAndGetPathUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage returns a content Uri string, which is parsed so getDataUri can query its
        // DATA column.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, getNamePhotoFile(), null);
        return Uri.parse(path);
    }

    private String getNamePhotoFile() {
        // Produces "JPEG_" followed by the date, an underscore, the colon-separated time and
        // ".jpg".
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HH:mm:ss", Locale.US).format(new Date());
        return "JPEG_" + timeStamp + ".jpg";
    }

    private boolean isPermission(int requestCode) {
        // The lambda runs when the delegate shows a permission dialog and forwards that to
        // onPermissionDialogShow.
        return mPermissionsDelegate.requestPermissions(requestCode, () -> {
            if (mPermissionResultListener != null) {
                mPermissionResultListener.onPermissionDialogShow();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Empty or null paths are ignored. A photo must be over 500 px in both dimensions to count as
     * taken, unless isThread is set.
     */
    private void proceedPhoto(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (mOnTakePhotoListener != null) {
                if (isValidation(file)) {
                    mOnTakePhotoListener.onPhotoTaken(new TakenPhoto(file, path, getTempPhotoId(file), mSource));
                } else {
                    if (isThread) {
                        mOnTakePhotoListener.onPhotoTaken(new TakenPhoto(file, path, getTempPhotoId(file), mSource));
                    } else {
                        mOnTakePhotoListener.onPhotoInvalid(file, getTempPhotoId(file), mSource);
                    }
                }
            }
        }
    }

    /**
     * Valid photos go to the local listener and undersized ones to onPhotoInvalid, with no
     * isThread bypass.
     */
    private void proceedLocalPhoto(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (mOnTakePhotoListener != null) {
                if (isValidation(file)) {
                    mOnLocalTakePhotoListener.onLocalPhotoTaken(new TakenPhoto(file, path, getTempPhotoId(file), mSource));
                } else {
                    mOnTakePhotoListener.onPhotoInvalid(file, getTempPhotoId(file), mSource);
                }
            }
        }
    }

    private boolean isValidation(File file) {
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // Reads only the header, so no pixel memory is allocated. An unreadable file leaves the
        // dimensions at -1 and fails the check.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;
        String photoType = bmOptions.outMimeType;

        Logger.logI("Image", String.format(Locale.US, "%s : %dx%d", photoType, photoW, photoH));

        // Both sides must exceed 500, e.g. 600x400 fails because the height is not above 500.
        return photoW > 500 && photoH > 500;
    }

    //////////////////////
    /*  Result pending  */
    //////////////////////

    public void setOnTakePhotoListener(OnTakePhotoListener onTakePhotoListener) {
        mOnTakePhotoListener = onTakePhotoListener;
    }

    public void setOnLocalTakePhotoListener(OnLocalTakePhotoListener onTakePhotoListener) {
        mOnLocalTakePhotoListener = onTakePhotoListener;
    }

    public void setPermissionResultListener(OnPermissionResultListener permissionResultListener) {
        mPermissionResultListener = permissionResultListener;
    }

    public void setRouter(Router router) {
        mRouter = router;
    }

    public void setFragmentTransaction(@IdRes int fragmentContainer, FragmentManager fragmentManager) {
        mFragmentContainer = fragmentContainer;
        mFragmentTransaction = fragmentManager;
    }

    public interface OnTakePhotoListener {

        void onTakeFailed();

        void onPhotoStartTaking(UploadSource source);

        void onPhotoInvalid(File file, long photoId, UploadSource source);

        void onPhotoTaken(TakenPhoto takePhotoData);

        void onPhotosTaken(List<TakenPhoto> takePhotoData);

    }

    public interface OnLocalTakePhotoListener {

        void onLocalPhotoTaken(TakenPhoto takePhotoData);

    }

    public interface OnPermissionResultListener {
        void onPermissionDialogShow();

        void onPermissionGranted(String[] permission);

        void onPermissionDenied(String[] permission);

        void onPermissionNeverAsk(String[] permission);

    }

    ///////////////////////////////
    /*  Activity or Fragment IO  */
    ///////////////////////////////

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on RESULT_OK camera results that carry a "path" extra. Other results are
        // ignored without any callback.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_PHOTO_CAMERA) {
                if (data.hasExtra("path")) {
                    proceedPhoto(data.getStringExtra("path"));
                }
            }
        }
    }

    /**
     * Same filter as onActivityResult, but routes the photo through proceedLocalPhoto.
     */
    public void onActivityResultForLocalUpload(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_PHOTO_CAMERA) {
                if (data.hasExtra("path")) {
                    proceedLocalPhoto(data.getStringExtra("path"));
                }
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // After a grant, the request code selects which take call to replay, using the flags saved
        // in mSource or isVerif before the request.
        if (mPermissionsDelegate.resultGranted(requestCode, permissions, grantResults)) {
            if (mPermissionResultListener != null) {
                mPermissionResultListener.onPermissionGranted(permissions);
            }

            switch (requestCode) {
                case 23: {
                    takeGalleryPhoto(mSource == UploadSource.GALLERY_SINGLE);
                    break;
                }
                case 22: {
                    takePhotoCamera(mSource == UploadSource.CAM_VERIFICATION);
                    break;
                }
                case CODE_PHOTO_CAMERA: {
                    takePhotoCamera(isVerif);
                    break;
                }

            }
        } else if (mPermissionsDelegate.isPermissionNeverAskAgain(permissions, grantResults)) {
            ArrayList<String> stringList = new ArrayList<>();

            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    stringList.add(permissions[i]);
                }
            }

            if (mPermissionResultListener != null) {
                mPermissionResultListener.onPermissionNeverAsk(stringList.toArray(new String[0]));
            }
        } else {
            if (mPermissionResultListener != null) {
                mPermissionResultListener.onPermissionDenied(permissions);
            }
        }
    }

}
