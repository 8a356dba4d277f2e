/*
 * Integer tags that profile entries return from their type property; the value 2 is not assigned.
 */
package com.welvonor.app.data.model.pojo.profile

object ProfileType {
    const val TYPE_PHOTO = 0
    const val TYPE_HEADER = 1
    const val TYPE_ADVANCED = 3
    const val TYPE_FAKE = 4
    const val TYPE_STORIES = 5
    const val TYPE_GEO = 6
    const val TYPE_MORE_INFO = 7
}
