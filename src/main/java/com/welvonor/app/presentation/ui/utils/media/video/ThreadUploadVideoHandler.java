/*
 * Tracks video uploads shown in a chat thread, keyed by the temporary id each upload starts with.
 * onVideoPrepareLoading builds an UploadVideoThread with the thumbnail as a drawable, progress 0
 * and a VideoMessage holding the temporary id, then stores it and reports the start. transferred
 * forwards progress for a stored id. onVideoLoadingFinish swaps in the server video id, builds an
 * outgoing Thread of type 9 in DELIVERY state with the message attached, reports it and drops the
 * entry. Failure and cancel events do nothing here.
 */
package com.welvonor.app.presentation.ui.utils.media.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.welvonor.app.data.model.pojo.error.ErrorResponse;
import com.welvonor.app.data.model.pojo.thread.UploadVideoThread;
import com.welvonor.app.data.model.pojo.thread.VideoMessage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ThreadUploadVideoHandler implements VideoHandler {

    private Context mContext;

    /**
     * The key is the temporary upload id, and it stays the key even after the message's own id is
     * replaced.
     */
    private Map<Long, UploadVideoThread> mThreads = new HashMap<>();

    private OnVideoThreadUploadListener mListener;

    public ThreadUploadVideoHandler(Context context, OnVideoThreadUploadListener listener) {
        mListener = listener;
        mContext = context;
    }

    @Override
    public void onVideoLoadingFinish(File videoFile, long videoId, long id) {
        if (mThreads.containsKey(id)) {
            UploadVideoThread uploadThread = mThreads.get(id);
            // Example: temp id 4217 finishes with server id 880. The message id still equals 4217,
            // so it becomes 880, and the entry is reported and removed.
            if (uploadThread.getVideoMessage().getId() == id) {
                uploadThread.getVideoMessage().setId(videoId);
                com.welvonor.app.data.model.pojo.thread.Thread thread = new com.welvonor.app.data.model.pojo.thread.Thread.Builder()
                        .setOut()
                        .setMessage("Sent video")
                        .setType(9)
                        .setState(com.welvonor.app.data.model.pojo.thread.Thread.State.DELIVERY).
                                setAttach(uploadThread.getVideoMessage()).build();
                // The entry is read before remove, so the listener still receives it.
                mListener.onVideoUploadFinish(mThreads.get(id), thread);
                mThreads.remove(id);
            }
        }
    }

    @Override
    public void onVideoFailed(ErrorResponse errorResponse, long id) {

    }

    @Override
    public void onVideoPrepareLoading(File videoFile, Bitmap thumb, long id) {
        UploadVideoThread uploadThread = new UploadVideoThread();
        uploadThread.setDrawable(new BitmapDrawable(mContext.getResources(), thumb));
        uploadThread.setProgress(0);
        uploadThread.setVideoMessage(new VideoMessage(id));
        // A second prepare call with the same id replaces the earlier entry.
        mThreads.put(id, uploadThread);
        mListener.onVideoStartUpload(uploadThread);
    }

    @Override
    public void onVideoCanceled() {

    }

    @Override
    public void transferred(int percent, long id) {
        // Ids not in the map are ignored.
        if (mThreads.containsKey(id)) {
            if (mThreads.get(id).getVideoMessage().getId() == id) {
                mListener.onVideoProgressUpdate(mThreads.get(id), percent);
            }
        }
    }

    public interface OnVideoThreadUploadListener {

        void onVideoProgressUpdate(UploadVideoThread uploadThread, int percent);

        void onVideoUploadFinish(UploadVideoThread uploadThread, com.welvonor.app.data.model.pojo.thread.Thread thread);

        void onVideoStartUpload(UploadVideoThread uploadVideoThread);

        void onVideoUploadCanceled(UploadVideoThread uploadThread);

    }
}
