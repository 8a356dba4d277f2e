/*
 * Callback that receives a captured media file, which may be null.
 */
package com.welvonor.app.presentation.ui.activities.thread.recorder

import java.io.File

interface OnMediaCaptured {
    fun onMediaFileCaptured(file: File?)
}
