/*
 * Supplies a violet-accented colour scheme for a bundle view by overriding the base appearance's
 * colour selectors. Each selector is built with the colorSelector and color builders and pairs a
 * default-state colour with a selected-state colour. Violet marks the selected border and
 * separator.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.impl

import android.graphics.Color
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.BundleViewAppereance
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.ColorSelector

class AppereanceVioletKashaMotion: BundleViewAppereance() {

    /**
     * Kept public and reused for the tooltip, the selected border and the selected separator.
     * parseColor reads the six-digit #RRGGBB form as fully opaque.
     */
    val colorViolet         = Color.parseColor("#7d31ff")
    private val colorGrey   = Color.parseColor("#CC979797")
    private val colorWhite50op = Color.parseColor("#80ffffff")

    override var tooltipColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = colorViolet
        }
    }

    /**
     * Unlike the other text colours, only the selected state is set here.
     */
    override var tooltipTextColor: ColorSelector? = colorSelector {
        selectedColor = color {
            color = Color.WHITE
        }
    }

    /**
     * The leading cc is the alpha byte: 204 of 255, about 80% opacity. Both states use the same
     * dark colour, so selection does not change the background.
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
     * The default is transparent, so the border only shows, in violet, in the selected state.
     */
    override var borderColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = Color.TRANSPARENT
        }
        selectedColor = color {
            color = colorViolet
        }
    }

    override var firstLabelTextColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = Color.WHITE
        }
        selectedColor = color {
            color = Color.WHITE
        }
    }

    override var secondLabelTextColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = Color.WHITE
        }
        selectedColor = color {
            color = Color.WHITE
        }
    }

    override var separatorColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = Color.WHITE
        }
        selectedColor = color {
            color = colorViolet
        }
    }

    override var priceTextColor: ColorSelector? = colorSelector {
        defaultColor = color {
            color = Color.WHITE
        }
        selectedColor = color {
            color = Color.WHITE
        }
    }
}
