package com.welvonor.app.data.local

/**
 * Changing this string orphans any value already stored under it.
 */
const val CHOSED_MEDIA_RECORDER = "choosed_media_recorder"
