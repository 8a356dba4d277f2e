/*
 * Defines one color theme for a bundle view by overriding each color selector inherited from
 * BundleViewAppereance. Each selector is built with the colorSelector and color builders and holds
 * a default color, a selected color, or both. One shared green value links the tooltip, the
 * selected border and the selected separator.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.impl

import android.graphics.Color
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.BundleViewAppereance
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.ColorSelector

class AppereanceGreenKashaMotion : BundleViewAppereance() {

    /**
     * Parsed once per instance and reused by three selectors, so changing it recolors all three
     * together.
     */
    val colorGreen: Int = Color.parseColor("#50e3c2")

    override var tooltipColor: ColorSelector? = colorSelector {
        defaultColor = color { color = colorGreen }
    }

    override var tooltipTextColor: ColorSelector? = colorSelector {
        // Only selectedColor is set here, so the default state depends on how ColorSelector treats
        // an unset default.
        selectedColor = color { color = Color.BLACK }
    }

    override var backgroundColor: ColorSelector? = colorSelector {
        defaultColor = color { color = Color.parseColor("#cc212121") }
        selectedColor = color { color = Color.parseColor("#cc212121") }
    }

    override var borderColor: ColorSelector? = colorSelector {
        defaultColor = color { color = Color.TRANSPARENT }
        selectedColor = color { color = colorGreen }
    }

    override var firstLabelTextColor: ColorSelector? = colorSelector {
        defaultColor = color { color = Color.WHITE }
        selectedColor = color { color = Color.WHITE }
    }

    override var secondLabelTextColor: ColorSelector? = colorSelector {
        defaultColor = color { color = Color.WHITE }
        selectedColor = color { color = Color.WHITE }
    }

    override var separatorColor: ColorSelector? = colorSelector {
        defaultColor = color { color = Color.WHITE }
        selectedColor = color { color = colorGreen }
    }
}
