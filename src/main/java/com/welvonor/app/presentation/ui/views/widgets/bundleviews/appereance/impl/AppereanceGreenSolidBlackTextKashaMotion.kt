/*
 * Gives a bundle view one fixed color scheme by overriding each ColorSelector property of
 * BundleViewAppereance with default and selected colors from the colorSelector and color builders.
 * The colors are parsed once per instance and shared by several selectors.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.impl

import android.graphics.Color
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.BundleViewAppereance
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.ColorSelector

class AppereanceGreenSolidBlackTextKashaMotion : BundleViewAppereance() {

    private val colorGreen = Color.parseColor("#50e3c2")
    /**
     * Parsed as ARGB: alpha 0xCC is 204 of 255, so a grey at about 80% opacity.
     */
    private val colorGrey = Color.parseColor("#CC979797")
    /**
     * Alpha 0x80 is 128 of 255, giving white at about 50% opacity.
     */
    private val colorWhite50op = Color.parseColor("#80ffffff")

    override var tooltipColor: ColorSelector? = colorSelector {
        setDefaultColor(color { setColor(colorGreen) })
    }

    /**
     * Only a selected color is set in this block; no default is given.
     */
    override var tooltipTextColor: ColorSelector? = colorSelector {
        setSelectedColor(color { setColor(Color.WHITE) })
    }

    override var backgroundColor: ColorSelector? = colorSelector {
        setDefaultColor(color { setColor(Color.parseColor("#cc212121")) })
        setSelectedColor(color { setColor(colorGreen) })
    }

    override var borderColor: ColorSelector? = colorSelector {
        // Transparent in both states, so the border is never visible.
        setDefaultColor(color { setColor(Color.TRANSPARENT) })
        setSelectedColor(color { setColor(Color.TRANSPARENT) })
    }

    override var firstLabelTextColor: ColorSelector? = colorSelector {
        setDefaultColor(color { setColor(Color.WHITE) })
        setSelectedColor(color { setColor(Color.BLACK) })
    }

    override var secondLabelTextColor: ColorSelector? = colorSelector {
        setDefaultColor(color { setColor(Color.WHITE) })
        setSelectedColor(color { setColor(Color.BLACK) })
    }

    override var separatorColor: ColorSelector? = colorSelector {
        setDefaultColor(color { setColor(Color.WHITE) })
        setSelectedColor(color { setColor(colorGrey) })
    }

    /**
     * Price text turns from half-transparent white to opaque white when selected.
     */
    override var priceTextColor: ColorSelector? = colorSelector {
        setDefaultColor(color { setColor(colorWhite50op) })
        setSelectedColor(color { setColor(Color.WHITE) })
    }
}
