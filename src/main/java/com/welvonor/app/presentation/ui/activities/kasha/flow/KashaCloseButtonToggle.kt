/*
 * Boolean callback that ignores its value and redraws the fragment's close button into the given
 * layout.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import org.jetbrains.anko._FrameLayout

private class KashaCloseButtonToggle(
    private val fragment: KashaTimerFragment,
    private val frameLayout: _FrameLayout,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.drawCloseBtn(frameLayout)
    }
}
