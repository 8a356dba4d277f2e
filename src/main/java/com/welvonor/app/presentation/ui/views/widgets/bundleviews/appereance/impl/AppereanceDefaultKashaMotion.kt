/*
 * Defines one fixed color theme for bundle views by overriding each color property of
 * BundleViewAppereance with a ColorSelector built through the colorSelector and color builders.
 * Each selector holds a default-state color, a selected-state color, or both.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.impl

import android.graphics.Color
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.BundleViewAppereance
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.ColorSelector

class AppereanceDefaultKashaMotion : BundleViewAppereance() {

    /**
     * Color.parseColor reads #AARRGGBB, so alpha 0x80 (128 of 255) gives white at about half
     * opacity; priceTextColor reads it below.
     */
    internal val colorWhite50op = Color.parseColor("#80ffffff")

    /**
     * Sets only defaultColor, whereas tooltipTextColor sets only selectedColor.
     */
    override var tooltipColor: ColorSelector? = colorSelector { defaultColor = color { color = Color.WHITE } }

    override var tooltipTextColor: ColorSelector? = colorSelector { selectedColor = color { color = Color.BLACK } }

    override var backgroundColor: ColorSelector? = colorSelector {
        // Alpha 0xCC (204 of 255, about 80%) over dark gray, identical in both states, so
        // selection leaves the background unchanged.
        defaultColor = color { color = Color.parseColor("#cc212121") }
        selectedColor = color { color = Color.parseColor("#cc212121") }
    }

    override var borderColor: ColorSelector? = colorSelector {
        // Transparent when unselected and white when selected, so selection shows as a white
        // outline.
        defaultColor = color { color = Color.TRANSPARENT }
        selectedColor = color { color = Color.WHITE }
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
        defaultColor = color { color = Color.GRAY }
        selectedColor = color { color = Color.WHITE }
    }

    override var priceTextColor: ColorSelector? = colorSelector {
        // Half-opaque white by default, brightening to full white when selected, as the separator
        // does from gray.
        defaultColor = color { color = colorWhite50op }
        selectedColor = color { color = Color.WHITE }
    }

}
