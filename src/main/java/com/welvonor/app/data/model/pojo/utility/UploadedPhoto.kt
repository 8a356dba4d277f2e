/*
 * Upload record pairing a mutable id, optional file, single-photo flag and source with a fixed
 * url.
 */
package com.welvonor.app.data.model.pojo.utility

import com.welvonor.app.presentation.ui.utils.media.photo.TakePhotoHelper
import java.io.File

class UploadedPhoto(
    var id: Long,
    var photo: File?,
    var isSinglePhoto: Boolean,
    val url: String,
    var source: TakePhotoHelper.UploadSource?
)
