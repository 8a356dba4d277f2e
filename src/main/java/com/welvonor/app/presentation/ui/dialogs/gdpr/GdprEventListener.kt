/*
 * Callback that reports whether the GDPR dialog closed after consent succeeded.
 */
package com.welvonor.app.presentation.ui.dialogs.gdpr

interface GdprEventListener {
    fun onClose(success: Boolean)
}
