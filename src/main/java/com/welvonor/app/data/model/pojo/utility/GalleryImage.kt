/*
 * Holds a gallery image URL with a selection flag, and exposes it as a parsed Uri.
 */
package com.welvonor.app.data.model.pojo.utility

import android.net.Uri

class GalleryImage(var url: String? = null, var isChecked: Boolean = false) {
    fun getUri(): Uri {
        return Uri.parse(url)
    }
}
