/*
 * Tracks in-progress chat-thread photo uploads keyed by temporary photo id and turns PhotoHandler
 * callbacks into OnPhotoThreadUploadListener events. An upload is registered at prepare time with
 * progress 0. Progress and cancel events are forwarded only while the stored image still carries
 * the key as its id. On finish, the image gets the final id and is wrapped in an outgoing DELIVERY
 * Thread of type 3; the upload is then reported and removed. A failure reports a cancel but keeps
 * the entry.
 */
package com.welvonor.app.presentation.ui.utils.media.photo;

import com.welvonor.app.data.model.pojo.error.ErrorResponse;
import com.welvonor.app.data.model.pojo.thread.Thread;
import com.welvonor.app.data.model.pojo.thread.UploadPhotoThread;
import com.welvonor.app.data.model.pojo.user.Image;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ThreadUploadPhotoHandler extends PhotoHandler {

    private OnPhotoThreadUploadListener mListener;

    /**
     * Keyed by the id passed to onPhotoPrepareLoading, and an entry stays until
     * onPhotoLoadingFinish succeeds.
     */
    private Map<Long, UploadPhotoThread> mThreads = new HashMap<>();

    public ThreadUploadPhotoHandler(OnPhotoThreadUploadListener listener) {
        mListener = listener;
    }

    public void setSource(TakePhotoHelper.UploadSource source) {
        this.source = source;
    }

    @Override
    public void onPhotoPrepareLoading(File cachePhoto, long photoId) {
        UploadPhotoThread thread = new UploadPhotoThread(photoId, cachePhoto.getAbsolutePath());
        thread.setProgress(0);
        mThreads.put(photoId, thread);
        mListener.onPhotoStartUpload(thread);
    }

    @Override
    public void onPhotoLoadingFinish(File cachePhoto, long photoId, long defaultId) {
        // defaultId is the key registered at prepare time, and photoId is the new id written onto
        // the image.
        if (mThreads.containsKey(defaultId)) {
            Image image = mThreads.get(defaultId).getImage();

            if (image.getId() == defaultId) {
                image.setId(photoId);

                Thread thread = new Thread.Builder()
                        .setOut()
                        .setMessage("Image")
                        .setType(3)
                        .setState(Thread.State.DELIVERY)
                        .setAttach(image)
                        .build();

                // Reported before removal, so the listener still receives the tracked
                // UploadPhotoThread.
                mListener.onPhotoUploadFinish(mThreads.get(defaultId), thread);

                mThreads.remove(defaultId);
            }
        }
    }

    @Override
    public void onPhotoFailed(ErrorResponse errorResponse, long photoId) {
        // The entry is not removed here, so later callbacks for the same id can still find it.
        if (mThreads.containsKey(photoId)) {
            mListener.onPhotoUploadCanceled(mThreads.get(photoId));
        }
    }

    @Override
    protected void onPhotoCanceled(long photoId) {
        if (mThreads.containsKey(photoId)) {
            Image image = mThreads.get(photoId).getImage();

            if (image.getId() == photoId) {
                mListener.onPhotoUploadCanceled(mThreads.get(photoId));
            }
        }
    }

    @Override
    public void transferred(int percent, long id) {
        if (mThreads.containsKey(id) && mThreads.get(id).getImage().getId() == id) {
            mListener.onPhotoProgressUpdate(mThreads.get(id), percent);
        }
    }

    @Override
    protected void queryUploadSource(QueryUploadSourceListener listener) {
        listener.query(source);
    }

    @Override
    protected boolean isCropNeed() {
        // Crop is requested only for plain camera shots, not CAM_VERIFICATION or any other source.
        return source == TakePhotoHelper.UploadSource.CAM;
    }

    @Override
    protected UploadPhotoHelper.UploadSourceType getSourceType() {
        return UploadPhotoHelper.UploadSourceType.THREAD;
    }

    public interface OnPhotoThreadUploadListener {

        void onPhotoStartUpload(UploadPhotoThread thread);

        void onPhotoProgressUpdate(UploadPhotoThread thread, int progress);

        void onPhotoUploadFinish(UploadPhotoThread thread, Thread smile);

        void onPhotoUploadCanceled(UploadPhotoThread thread);

    }
}
