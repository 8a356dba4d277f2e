/*
 * Gives every VideoHandler callback an empty body, so subclasses of this open class override only
 * the events they need.
 */
package com.welvonor.app.presentation.ui.utils.media.video

import android.graphics.Bitmap
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import java.io.File

open class DefaultVideoHandler : VideoHandler {

    override fun onVideoFailed(response: ErrorResponse, tempId: Long) {
    }

    override fun onVideoLoadingFinish(photo: File?, videoId: Long, tempId: Long) {
    }

    override fun onVideoCanceled() {
    }

    /**
     * The percent value is ignored here and no range is checked.
     */
    override fun transferred(percent: Int, tempId: Long) {
    }

    override fun onVideoPrepareLoading(url: File?, thumb: Bitmap?, tempId: Long) {
    }

}
