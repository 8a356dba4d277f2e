package com.welvonor.app.presentation.ui.utils.media.video;

import android.graphics.Bitmap;

import com.welvonor.app.data.model.pojo.error.ErrorResponse;

import java.io.File;

/**
 * Hears the steps of a video upload: it is prepared, makes progress, finishes, fails or is
 * cancelled. tempId names the upload until the server gives the video its id.
 */
public interface VideoHandler {

    void onVideoPrepareLoading(File url, Bitmap thumb, long tempId);

    void transferred(int percent, long tempId);

    void onVideoLoadingFinish(File photo, long videoId, long tempId);

    void onVideoFailed(ErrorResponse response, long tempId);

    void onVideoCanceled();
}
