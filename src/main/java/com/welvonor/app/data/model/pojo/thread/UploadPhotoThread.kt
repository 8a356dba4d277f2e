/*
 * A BaseThread entry for a photo being uploaded, with an Image built from an id and a path.
 */
package com.welvonor.app.data.model.pojo.thread

import com.welvonor.app.data.model.pojo.user.Image

class UploadPhotoThread(id: Long, path: String) : BaseThread() {
    val image = Image()
    var progress = 0

    init {
        setImage(id, path)
    }

    /**
     * Sets all three URL fields to the same path. init calls this, so the image is filled in at
     * construction.
     */
    fun setImage(id: Long, path: String) {
        image.id = id
        image.urlS = path
        image.urlB = path
        image.urlO = path
    }
}
