/*
 * Holds one bundle and, when run, hands it to the timer fragment's bundleSelectedListener.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import com.welvonor.app.data.model.pojo.user.kasha.KashaBundle

private class KashaBundleSelectedAction(
    private val fragment: KashaTimerFragment,
    private val bundle: KashaBundle
) {
    fun run(): Unit = fragment.bundleSelectedListener(bundle)
}
