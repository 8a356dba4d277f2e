/*
 * Declares the hooks a photo upload flow calls on a concrete handler: load events keyed by an id,
 * a request for the user to choose an upload source, and the crop setting and source type to use.
 */
package com.welvonor.app.presentation.ui.utils.media.photo;

import com.welvonor.app.data.model.pojo.error.ErrorResponse;

import java.io.File;

public abstract class PhotoHandler {
	protected abstract UploadPhotoHelper.UploadSourceType getSourceType();

	protected abstract void onPhotoPrepareLoading(File file, long id);

	protected abstract void onPhotoLoadingFinish(File file, long photoId, long id);

	protected abstract void onPhotoFailed(ErrorResponse errorResponse, long id);

	protected abstract void onPhotoCanceled(long id);

	protected abstract void transferred(int num, long id);

	protected abstract void queryUploadSource(QueryUploadSourceListener queryUploadSourceListener);

	protected abstract boolean isCropNeed();

	public interface QueryUploadSourceListener {
		void query(TakePhotoHelper.UploadSource uploadSource);
	}

	/**
	 * Holds the upload source for subclasses; nothing in this class assigns it.
	 */
	protected TakePhotoHelper.UploadSource source;
}
