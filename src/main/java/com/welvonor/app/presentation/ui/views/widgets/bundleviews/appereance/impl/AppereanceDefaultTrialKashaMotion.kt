/*
 * Gives a bundle view one fixed color scheme by overriding BundleViewAppereance's ColorSelector
 * properties, each pairing a default-state color with a selected-state color built through
 * colorSelector and color.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.impl

import android.graphics.Color
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.BundleViewAppereance
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.ColorSelector

class AppereanceDefaultTrialKashaMotion : BundleViewAppereance() {

    /**
     * Used only for the price text's default state.
     */
    private val colorWhite50op = Color.parseColor("#80ffffff")
    /**
     * Shared by both label selectors, so the two labels match in either state.
     */
    private val colorAquamarine = Color.parseColor("#0adbac")

    /**
     * Sets only the default state; no selected color is given.
     */
    override var tooltipColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = Color.WHITE
        }
    }

    /**
     * Sets only the selected state, the reverse of tooltipColor.
     */
    override var tooltipTextColor: ColorSelector? = colorSelector {
        selectedColor = color {
            color = Color.BLACK
        }
    }

    /**
     * Identical in both states, so selection leaves the background unchanged.
     */
    override var backgroundColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = Color.parseColor("#cc212121")
        }
        selectedColor = color {
            color = Color.parseColor("#cc212121")
        }
    }

    /**
     * Transparent by default, so the border shows only when selected.
     */
    override var borderColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = Color.TRANSPARENT
        }
        selectedColor = color {
            color = Color.WHITE
        }
    }

    override var firstLabelTextColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = colorAquamarine
        }
        selectedColor = color {
            color = colorAquamarine
        }
    }

    override var secondLabelTextColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = colorAquamarine
        }
        selectedColor = color {
            color = colorAquamarine
        }
    }

    override var separatorColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = Color.GRAY
        }
        selectedColor = color {
            color = Color.WHITE
        }
    }

    /**
     * Dimmed by default, full white when selected.
     */
    override var priceTextColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = colorWhite50op
        }
        selectedColor = color {
            color = Color.WHITE
        }
    }
}
