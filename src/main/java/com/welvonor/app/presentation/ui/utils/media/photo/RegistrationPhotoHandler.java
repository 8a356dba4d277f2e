/*
 * Adapts the PhotoHandler hooks for a registration photo flow by forwarding each event to an
 * OnRegistrationPhotoListener. The values passed on differ from event to event: the file is passed
 * when loading starts, only the photo id when it finishes, and the id when loading is cancelled.
 * The picker always offers gallery, camera and Facebook, and maps the chosen row to a
 * TakePhotoHelper.UploadSource through the query listener. Cropping is off and the source type is
 * always UPLOAD.
 */
package com.welvonor.app.presentation.ui.utils.media.photo;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.welvonor.app.R;
import com.welvonor.app.data.model.pojo.error.ErrorResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RegistrationPhotoHandler extends PhotoHandler {
    private Context mContext;
    private OnRegistrationPhotoListener mListener;

    public RegistrationPhotoHandler(Context context, OnRegistrationPhotoListener listener) {
        mContext = context;
        this.mListener = listener;
    }

    @Override
    protected void onPhotoPrepareLoading(File file, long id) {
        // Passes the file so the listener can work with it while the upload is still running; the
        // id is dropped.
        mListener.onPhotoStartLoading(file);
    }

    @Override
    protected void onPhotoLoadingFinish(File file, long photoId, long id) {
        // Only the photo id reaches the listener, and both the file and the id are discarded.
        mListener.onPhotoFinish(photoId);
    }

    @Override
    protected void onPhotoFailed(ErrorResponse errorResponse, long id) {
        mListener.onPhotoFailed(errorResponse);
    }

    @Override
    protected void onPhotoCanceled(long id) {
        // Unlike the other events, cancellation passes the id on, so the listener can tell which
        // load stopped.
        mListener.onLoadingCanceled(id);
    }

    @Override
    protected void transferred(int num, long id) {
        // num is forwarded unchanged as the progress value.
        mListener.onPhotoProgress(num);
    }

    @Override
    protected void queryUploadSource(final QueryUploadSourceListener queryUploadSourceListener) {
        final List<String> items = new ArrayList<>();
        items.add(mContext.getString(R.string.pickPhoto));
        items.add(mContext.getString(R.string.takePhoto));
        // The Facebook row is always added here, so all three switch cases below can be reached.
        items.add(mContext.getString(R.string.facebookPhoto));

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext)
                .title(R.string.photoChoose)
                .items(items)
                .itemsCallback((dialog, itemView, i, text) -> {
                    TakePhotoHelper.UploadSource uploadSource;
                    // The row index must follow the order in which the items were added (0
                    // gallery, 1 camera, 2 Facebook); changing that order means changing these
                    // cases too.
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
                        // An unexpected index sends no callback, so the caller never receives a
                        // source.
                        default:
                            break;
                    }
                });
        // The dialog does not block; query is called from the item callback only after the user
        // picks a row.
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

    /**
     * Implemented by the screen that shows the upload; it receives the forwarded events in the
     * order the base flow raises them.
     */
    public interface OnRegistrationPhotoListener {
        void onPhotoStartLoading(File file);

        void onPhotoProgress(int percent);

        void onPhotoFinish(long photoId);

        void onPhotoFailed(ErrorResponse error);

        void onLoadingCanceled(long id);
    }
}
