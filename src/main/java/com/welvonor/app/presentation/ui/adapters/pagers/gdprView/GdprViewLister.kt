/*
 * Callback that hands a tapped GDPR link URL to its owner.
 */
package com.welvonor.app.presentation.ui.adapters.pagers.gdprView

interface GdprViewLister {
    fun onUrlClick(url: String)
}
