/*
 * Video upload record whose id can change through explicit getter and setter, and whose path is
 * read from the file on each access.
 */
package com.welvonor.app.data.model.pojo.utility

import com.welvonor.app.presentation.ui.utils.media.video.UploadVideoHelper
import java.io.File

class UploadedVideo(private var id: Long, val videoFile: File, val uploadSourceType: UploadVideoHelper.UploadSourceType) {
    val videoPath: String
        get() = videoFile.path

    fun getId(): Long {
        return id
    }

    fun setId(id: Long) {
        this.id = id
    }
}
