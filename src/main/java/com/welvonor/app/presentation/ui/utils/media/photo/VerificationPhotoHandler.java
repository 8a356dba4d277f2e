/*
 * Forwards the upload events of PhotoHandler for a verification photo to a four-method listener,
 * dropping ids, error details and progress. It also answers the base class's questions: the upload
 * source is the verification camera, the source type is PANTOMIME, and no crop is needed.
 */
package com.welvonor.app.presentation.ui.utils.media.photo;

import com.welvonor.app.data.model.pojo.error.ErrorResponse;

import java.io.File;

public class VerificationPhotoHandler extends PhotoHandler {

    private OnVerificationPhotoListener mListener;

    /**
     * The listener is not null-checked, and each callback dereferences it, so a null listener
     * fails at the first event.
     */
    public VerificationPhotoHandler(OnVerificationPhotoListener listener) {
        mListener = listener;
    }

    @Override
    protected void onPhotoPrepareLoading(File photoFile, long id) {
        mListener.onPhotoStartLoading(photoFile);
    }

    @Override
    protected void onPhotoLoadingFinish(File photoFile, long photoId, long tempId) {
        mListener.onPhotoFinish();
    }

    @Override
    protected void onPhotoFailed(ErrorResponse errorResponse, long id) {
        mListener.onPhotoFailed();
    }

    @Override
    protected void onPhotoCanceled(long id) {
        mListener.onPhotoCanceled();
    }

    @Override
    protected void queryUploadSource(QueryUploadSourceListener listener) {
        listener.query(TakePhotoHelper.UploadSource.CAM_VERIFICATION);
    }

    @Override
    protected UploadPhotoHelper.UploadSourceType getSourceType() {
        return UploadPhotoHelper.UploadSourceType.PANTOMIME;
    }

    @Override
    protected boolean isCropNeed() {
        return false;
    }

    /**
     * Progress is ignored; the listener learns only of start, finish, failure and cancel.
     */
    @Override
    protected void transferred(int percent, long tempId) {

    }

    public interface OnVerificationPhotoListener {

        void onPhotoStartLoading(File photoFile);

        void onPhotoCanceled();

        void onPhotoFailed();

        void onPhotoFinish();
    }
}
