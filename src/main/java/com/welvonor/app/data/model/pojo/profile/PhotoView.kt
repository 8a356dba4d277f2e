/*
 * Profile entry holding a user's images plus owner and blur flags, whose type reports
 * ProfileType.TYPE_PHOTO.
 */
package com.welvonor.app.data.model.pojo.profile

import com.welvonor.app.data.model.pojo.user.Image

data class PhotoView(val photos: List<Image> = emptyList(), val isOwner: Boolean = false, val shouldBlur: Boolean = false) :
    BaseProfileInfo() {
    override val type: Int
        get() = ProfileType.TYPE_PHOTO
}
