/*
 * Supplies a fixed color scheme for a bundle view by overriding the base appearance's color
 * selectors, each filling a default slot, a selected slot or both. Three shared colors are parsed
 * once per instance and reused across the selectors below.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.impl

import android.graphics.Color
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.BundleViewAppereance
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.ColorSelector

class AppereanceGreenSolidKashaMotion : BundleViewAppereance() {

    private val colorGreen = Color.parseColor("#50e3c2")
    /**
     * Eight-digit strings follow parseColor's #AARRGGBB form, so the leading CC here and the 80 on
     * the next field give partly transparent colors.
     */
    private val colorGrey = Color.parseColor("#CC979797")
    private val colorWhite50op = Color.parseColor("#80ffffff")

    override var tooltipColor: ColorSelector? = colorSelector {
        defaultColor = color { color = colorGreen }
    }

    override var tooltipTextColor: ColorSelector? = colorSelector {
        // Only the selected slot is set here, and the tooltip background above sets only the
        // default slot.
        selectedColor = color { color = Color.BLACK }
    }

    override var backgroundColor: ColorSelector? = colorSelector {
        defaultColor = color { color = Color.parseColor("#cc212121") }
        selectedColor = color { color = colorGreen }
    }

    override var borderColor: ColorSelector? = colorSelector {
        // The default border is fully transparent, so only the selected state gets a visible green
        // border.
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
        selectedColor = color { color = colorGrey }
    }

    override var priceTextColor: ColorSelector? = colorSelector {
        // Price text goes from partly transparent white to solid black when selected.
        defaultColor = color { color = colorWhite50op }
        selectedColor = color { color = Color.BLACK }
    }
}
