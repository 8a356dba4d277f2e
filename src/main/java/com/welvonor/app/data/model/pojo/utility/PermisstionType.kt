/*
 * Int codes for the location, mic, camera and storage permission kinds, with -1 meaning invalid.
 */
package com.welvonor.app.data.model.pojo.utility

object PermisstionType {
    const val TYPE_LOCATION = 0

    const val TYPE_MIC = 1

    const val TYPE_CAMERA = 2

    const val TYPE_STORAGE = 3

    const val TYPE_INVALID = -1
}
