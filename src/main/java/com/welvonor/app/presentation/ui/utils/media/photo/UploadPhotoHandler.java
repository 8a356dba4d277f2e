/*
 * Tracks photo uploads by local id and passes each stage to at most one listener, through
 * callbacks it overrides from PhotoHandler. onPhotoPrepareLoading stores a placeholder Image under
 * the local id. The progress, cancel and failure callbacks look that Image up and notify the
 * listener, and they ignore ids that were never stored. onPhotoLoadingFinish builds a replacement
 * Image that points at the local file, hands both Images to the listener and drops the entry.
 * queryUploadSource shows a dialog of upload sources and reports the one the user picks.
 */
package com.welvonor.app.presentation.ui.utils.media.photo;

import android.content.Context;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;
import com.welvonor.app.R;
import com.welvonor.app.data.model.pojo.error.ErrorResponse;
import com.welvonor.app.data.model.pojo.user.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UploadPhotoHandler extends PhotoHandler {

    private OnUploadListener mListener;
    private Context mContext;
    private boolean isChina;
    private boolean isCropNeed;
    /**
     * Holds pending uploads keyed by local id. Entries are added in onPhotoPrepareLoading and
     * removed only on a successful finish, so canceled or failed uploads stay in the map.
     */
    private Map<Long, Image> mImages;

    public UploadPhotoHandler(Context context, boolean isChina, boolean isCropNeed) {
        mContext = context;
        this.isCropNeed = isCropNeed;
        mImages = new HashMap<>();
        this.isChina = isChina;
    }

    @Override
    protected UploadPhotoHelper.UploadSourceType getSourceType() {
        return UploadPhotoHelper.UploadSourceType.UPLOAD;
    }

    @Override
    protected void transferred(int percentage, long localId) {
        // The percentage is stored on the Image before the listener is notified, so the Image it
        // receives already holds the new value.
        if (mImages.containsKey(localId)) {
            mImages.get(localId).setPercent(percentage);
            if (mListener != null) {
                mListener.onUploadProgress(mImages.get(localId), percentage);
            }
        }
    }

    @Override
    protected void onPhotoCanceled(long localId) {
        if (mImages.containsKey(localId)) {
            if (mListener != null) {
                mListener.onUploadCanceled(mImages.get(localId));
            }
        }
    }

    @Override
    protected void onPhotoFailed(ErrorResponse errorResponse, long localId) {
        if (mImages.containsKey(localId)) {
            if (mListener != null) {
                mListener.onUploadFailed(mImages.get(localId), errorResponse);
            }
        }
    }

    @Override
    protected void onPhotoPrepareLoading(File file, long localId) {
        // The placeholder uses the local id as its id and the absolute file path as its F url. It
        // replaces any earlier entry with the same local id.
        Image image = new Image();
        image.setId(localId);
        image.setUrlF(file.getAbsolutePath());
        mImages.put(localId, image);
        if (mListener != null) {
            mListener.onPhotoStartUploading(image);
        }
    }

    @Override
    protected void onPhotoLoadingFinish(File file, long id, long localId) {
        if (mImages.containsKey(localId)) {
            Image image = mImages.get(localId);
            // The id set at prepare time equals the key, so this check fails only if the stored
            // Image's id was changed afterwards.
            if (image.getId() == localId) {
                // The replacement takes the id passed in, the file URI for every size url and an
                // aspect of 1. The listener gets both the old and the new Image so it can swap
                // them.
                Image newImage = new Image();
                newImage.setId(id);
                newImage.setUrlB(Uri.fromFile(file).toString());
                newImage.setUrlO(Uri.fromFile(file).toString());
                newImage.setUrlS(Uri.fromFile(file).toString());
                newImage.setUrlT(Uri.fromFile(file).toString());
                newImage.setUrlM(Uri.fromFile(file).toString());
                newImage.setUrlF(Uri.fromFile(file).toString());
                newImage.setAspect(1f);
                if (mListener != null) {
                    mListener.onPhotoUploadFinish(image, newImage);
                }
                // Once the entry is removed, later callbacks for this local id are ignored.
                mImages.remove(localId);
            }
        }

    }

    @Override
    protected boolean isCropNeed() {
        return isCropNeed;
    }

    @Override
    protected void queryUploadSource(QueryUploadSourceListener listener) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(mContext.getString(R.string.pickPhoto));
        arrayList.add(mContext.getString(R.string.takePhoto));
        // Gallery and camera always take positions 0 and 1. The third option is added only when
        // isChina is false, so position 2 can be chosen only then.
        if (!isChina)
            arrayList.add(mContext.getString(R.string.facebookPhoto));
        new MaterialDialog.Builder(mContext)
                .title(R.string.photoChoose)
                .items(arrayList)
                .itemsCallback((dialog, itemView, position, text) -> {
                    switch (position){
                        case 0:
                            listener.query(TakePhotoHelper.UploadSource.GALLERY_SINGLE);
                            break;
                        case 1:
                            listener.query(TakePhotoHelper.UploadSource.CAM);
                            break;
                        case 2:
                            listener.query(TakePhotoHelper.UploadSource.FB_SINGLE);
                            break;
                    }
                })
                .show();
    }


    public interface OnUploadListener {
        void onPhotoStartUploading(Image image);

        void onUploadProgress(Image file, int percentage);

        void onUploadFailed(Image image, ErrorResponse errorResponse);

        void onUploadCanceled(Image file);

        void onPhotoUploadFinish(Image image, Image newImage);
    }

    /**
     * Only one listener is kept, and setting a new one replaces it. After removeListener, the
     * callbacks still update mImages but notify no one.
     */
    public void setListener(OnUploadListener listener) {
        mListener = listener;
    }

    public void removeListener() {
        mListener = null;
    }

}
