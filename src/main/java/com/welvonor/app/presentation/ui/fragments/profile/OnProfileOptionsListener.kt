/*
 * Callbacks for the three actions offered by the profile options sheet.
 */
package com.welvonor.app.presentation.ui.fragments.profile

interface OnProfileOptionsListener {
    fun unLike()
    fun onShare()
    fun onReport()
}
