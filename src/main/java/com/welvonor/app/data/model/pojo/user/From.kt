/*
 * Declares four constants with no extra data: AVATAR, ALBUM, NEW_PHOTO and TMP.
 */
package com.welvonor.app.data.model.pojo.user

enum class From {
    AVATAR,
    ALBUM,
    NEW_PHOTO,
    TMP
}
