/*
 * Tracks video message uploads in a chat thread, keyed by the temporary id each upload starts
 * with. Each UploadVideoMessageThread keeps the raw thumbnail Bitmap, progress 0 and a
 * VideoMessage holding the temporary id. A finished upload swaps in the server id and becomes an
 * outgoing Thread of type 8 in DELIVERY state with the VideoMessage attached. An upload failure is
 * passed to the listener as a cancel.
 */
package com.welvonor.app.presentation.ui.utils.media.video;

import android.graphics.Bitmap;

import com.welvonor.app.data.model.pojo.error.ErrorResponse;
import com.welvonor.app.data.model.pojo.thread.Thread;
import com.welvonor.app.data.model.pojo.thread.UploadVideoMessageThread;
import com.welvonor.app.data.model.pojo.thread.VideoMessage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ThreadUploadVideoMessageHandler implements VideoHandler {

    /**
     * Keyed by the temporary upload id passed to onVideoPrepareLoading; the key does not change
     * when the message takes the server id.
     */
    private Map<Long, UploadVideoMessageThread> mThreads = new HashMap<>();

    private OnVideoThreadUploadListener mListener;

    public ThreadUploadVideoMessageHandler(OnVideoThreadUploadListener listener) {
        mListener = listener;
    }

    @Override
    public void onVideoLoadingFinish(File videoFile, long videoId, long id) {
        if (mThreads.containsKey(id)) {
            UploadVideoMessageThread uploadThread = mThreads.get(id);
            // Only an entry whose message still holds the temporary id is finished; the server id
            // then replaces it before the Thread is built.
            if (uploadThread.getVideoMessage().getId() == id) {
                uploadThread.getVideoMessage().setId(videoId);
                Thread thread = new Thread.Builder()
                        .setOut()
                        .setMessage("Video message")
                        .setType(8)
                        .setState(Thread.State.DELIVERY).
                                setAttach(uploadThread.getVideoMessage()).build();
                mListener.onVideoUploadFinish(mThreads.get(id), thread);
                // Removed after the listener call, so the listener receives the entry rather than
                // null.
                mThreads.remove(id);
            }
        }
    }

    @Override
    public void onVideoFailed(ErrorResponse errorResponse, long id) {
        // A failure is reported as a cancel. The entry is not removed, so a later event with the
        // same id still finds it.
        if (mThreads.containsKey(id)) {
            mListener.onVideoUploadCanceled(mThreads.get(id));
        }
    }

    @Override
    public void onVideoPrepareLoading(File videoFile, Bitmap thumb, long id) {
        UploadVideoMessageThread uploadThread = new UploadVideoMessageThread();
        uploadThread.setBitmap(thumb);
        uploadThread.setProgress(0);
        uploadThread.setVideoMessage(new VideoMessage(id));
        mThreads.put(id, uploadThread);
        mListener.onVideoStartUpload(uploadThread);
    }

    @Override
    public void onVideoCanceled() {

    }

    @Override
    public void transferred(int percent, long id) {
        if (mThreads.containsKey(id)) {
            if (mThreads.get(id).getVideoMessage().getId() == id) {
                mListener.onVideoProgressUpdate(mThreads.get(id), percent);
            }
        }
    }

    public interface OnVideoThreadUploadListener {

        void onVideoProgressUpdate(UploadVideoMessageThread uploadThread, int percent);

        void onVideoUploadFinish(UploadVideoMessageThread uploadThread, Thread thread);

        void onVideoStartUpload(UploadVideoMessageThread uploadVideoThread);

        void onVideoUploadCanceled(UploadVideoMessageThread uploadThread);

    }
}
