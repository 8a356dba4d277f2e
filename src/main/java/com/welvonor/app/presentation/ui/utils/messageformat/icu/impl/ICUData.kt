package com.welvonor.app.presentation.ui.utils.messageformat.icu.impl

import java.io.InputStream

/**
 * Opens ICU data files shipped on the class path.
 */
object ICUData {

    /**
     * The resource at [resourceName] (an absolute class-path name), or null when there is none.
     */
    @JvmStatic
    fun getStream(resourceName: String): InputStream? = ICUData::class.java.getResourceAsStream(resourceName)
}
