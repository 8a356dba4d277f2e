/*
 * Immutable record of a photo file, its url, a temporary id and its upload source.
 */
package com.welvonor.app.data.model.pojo.utility

import com.welvonor.app.presentation.ui.utils.media.photo.TakePhotoHelper
import java.io.File

class TakenPhoto(
    val file: File,
    val url: String,
    val tempId: Long,
    val uploadSource: TakePhotoHelper.UploadSource
)
