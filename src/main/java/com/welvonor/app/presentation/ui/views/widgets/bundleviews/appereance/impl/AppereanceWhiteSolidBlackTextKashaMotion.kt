/*
 * Gives a bundle view one fixed look by overriding each color slot of BundleViewAppereance with a
 * ColorSelector built through the colorSelector and color builders. Most slots pair a default
 * color with a selected color, so on selection the background turns white while the labels,
 * separator and price turn black.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.impl

import android.graphics.Color
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.BundleViewAppereance
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.ColorSelector

class AppereanceWhiteSolidBlackTextKashaMotion : BundleViewAppereance() {

    /**
     * Parsed once at construction and reused by priceTextColor; parseColor reads #AARRGGBB, so the
     * first pair is alpha.
     */
    private val colorWhite50op = Color.parseColor("#80ffffff")

    /**
     * Only the default state is set here.
     */
    override var tooltipColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = Color.WHITE
        }
    }

    /**
     * Only the selected state is set here, unlike tooltipColor.
     */
    override var tooltipTextColor: ColorSelector? = colorSelector {
        selectedColor = color {
            color = Color.BLACK
        }
    }

    override var backgroundColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = Color.parseColor("#cc212121")
        }
        selectedColor = color {
            color = Color.WHITE
        }
    }

    /**
     * Both states are transparent, so no border shows either way.
     */
    override var borderColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = Color.TRANSPARENT
        }
        selectedColor = color {
            color = Color.TRANSPARENT
        }
    }

    override var firstLabelTextColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = Color.WHITE
        }
        selectedColor = color {
            color = Color.BLACK
        }
    }

    override var secondLabelTextColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = Color.WHITE
        }
        selectedColor = color {
            color = Color.BLACK
        }
    }

    override var separatorColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = Color.WHITE
        }
        selectedColor = color {
            color = Color.BLACK
        }
    }

    override var priceTextColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = colorWhite50op
        }
        selectedColor = color {
            color = Color.BLACK
        }
    }
}
