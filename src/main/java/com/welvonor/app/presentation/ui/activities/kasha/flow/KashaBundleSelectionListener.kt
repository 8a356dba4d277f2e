/*
 * Applied to each view, marks a BundleView selected when its tagged bundle's key matches this
 * bundle; other views are skipped.
 */
package com.welvonor.app.presentation.ui.activities.kasha.flow

import android.view.View
import com.welvonor.app.data.model.pojo.user.kasha.KashaBundle
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.BundleView

private class KashaBundleSelectionListener(
    private val bundle: KashaBundle
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        (view as? BundleView)?.apply {
            // Each BundleView's tag must hold a KashaBundle.
            isSelected = (tag as KashaBundle).key == this@KashaBundleSelectionListener.bundle.key
        }
    }
}
