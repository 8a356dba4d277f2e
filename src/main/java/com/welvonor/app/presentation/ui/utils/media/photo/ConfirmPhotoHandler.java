/*
 * Adapts the PhotoHandler hooks for a photo confirmation flow. Each upload event is forwarded to
 * an OnConfirmPhotoListener, and the upload id is dropped along the way. queryUploadSource shows a
 * picker dialog with gallery, camera and, unless isChina is set, Facebook; the chosen row is
 * turned into a TakePhotoHelper.UploadSource and handed back through the query listener. Cropping
 * is always off and the source type is always UPLOAD.
 */
package com.welvonor.app.presentation.ui.utils.media.photo;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.welvonor.app.R;
import com.welvonor.app.data.model.pojo.error.ErrorResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ConfirmPhotoHandler extends PhotoHandler {
    private Context mContext;
    private OnConfirmPhotoListener mListener;
    /**
     * Set only in the constructor; it decides whether the Facebook row appears in the picker.
     */
    private boolean isChina;

    public ConfirmPhotoHandler(Context context, boolean isChina, OnConfirmPhotoListener listener) {
        mContext = context;
        this.mListener = listener;
        this.isChina = isChina;
    }

    @Override
    protected void onPhotoPrepareLoading(File file, long id) {
        // The file and the id are ignored, so the listener learns only that loading has started.
        mListener.onPhotoStartLoading();
    }

    @Override
    protected void onPhotoLoadingFinish(File file, long photoId, long id) {
        // The file and the photo id are forwarded, while the id parameter is discarded.
        mListener.onPhotoLoaded(file, photoId);
    }

    @Override
    protected void onPhotoFailed(ErrorResponse errorResponse, long id) {
        mListener.onLoadingFailed(errorResponse);
    }

    @Override
    protected void onPhotoCanceled(long id) {
        mListener.onLoadingCanceled();
    }

    @Override
    protected void transferred(int num, long id) {
        // num is passed on unchanged as the listener's progress value.
        mListener.onPhotoLoadingProgress(num);
    }

    @Override
    protected void queryUploadSource(final QueryUploadSourceListener queryUploadSourceListener) {
        final List<String> items = new ArrayList<>();
        items.add(mContext.getString(R.string.pickPhoto));
        items.add(mContext.getString(R.string.takePhoto));
        // Without the Facebook row the list has only two entries, so index 2 cannot be picked and
        // the FB_SINGLE case is never reached.
        if (!isChina) {
            items.add(mContext.getString(R.string.facebookPhoto));
        }

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext)
            .title(R.string.photoChoose)
            .items(items)
            .dismissListener(dialog -> {})
            .showListener(dialog -> {})
            .itemsCallback((dialog, itemView, i, text) -> {
                TakePhotoHelper.UploadSource uploadSource;
                // The switch works on row position, so it relies on the items having been added in
                // the order gallery, camera, Facebook. Reordering that list without updating the
                // cases would map rows to the wrong source.
                switch (i) {
                    case 0:
                        uploadSource = TakePhotoHelper.UploadSource.GALLERY_SINGLE;
                        queryUploadSourceListener.query(uploadSource);
                        break;
                    case 1:
                        uploadSource = TakePhotoHelper.UploadSource.CAM;
                        queryUploadSourceListener.query(uploadSource);
                        break;
                    case 2:
                        uploadSource = TakePhotoHelper.UploadSource.FB_SINGLE;
                        queryUploadSourceListener.query(uploadSource);
                        break;
                    // Any other index sends no callback, so the query listener is never called.
                    default:
                        break;
                }
            });
        // show returns at once. query runs later, and only if the user picks a row; closing the
        // dialog without a choice reports nothing.
        builder.show();

    }

    @Override
    protected boolean isCropNeed() {
        return false;
    }

    @Override
    protected UploadPhotoHelper.UploadSourceType getSourceType() {
        return UploadPhotoHelper.UploadSourceType.UPLOAD;
    }

    public interface OnConfirmPhotoListener {
        void onPhotoStartLoading();
        void onPhotoLoaded(File file, long photoId);
        void onLoadingFailed(ErrorResponse errorResponse);
        void onLoadingCanceled();
        void onPhotoLoadingProgress(int percent);
    }
}
