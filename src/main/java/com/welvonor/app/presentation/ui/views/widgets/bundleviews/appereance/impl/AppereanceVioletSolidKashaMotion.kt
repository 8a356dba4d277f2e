package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.impl

import android.graphics.Color
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.BundleViewAppereance
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.ColorSelector

/**
 * Supplies a fixed palette to BundleViewAppereance, pairing default and selected colours for each
 * view part, with colorViolet marking the selected state of the background and border.
 */
class AppereanceVioletSolidKashaMotion: BundleViewAppereance() {

    /**
     * Color.parseColor runs when the object is constructed, so a malformed string in any of these
     * fields throws IllegalArgumentException at creation.
     */
    private val colorViolet = Color.parseColor("#7d31ff")
    private val colorGrey = Color.parseColor("#CC979797")
    private val colorWhite50op = Color.parseColor("#80ffffff")

    /**
     * Only the default entry is set here, while the tooltip text selector below sets only the
     * selected entry.
     */
    override var tooltipColor: ColorSelector? = colorSelector {
        defaultColor = color { color = colorViolet }
    }

    override var tooltipTextColor: ColorSelector? = colorSelector {
        selectedColor = color { color = Color.WHITE }
    }

    override var backgroundColor: ColorSelector? = colorSelector {
        defaultColor = color { color = Color.parseColor("#cc212121") }
        selectedColor = color { color = colorViolet }
    }

    override var borderColor: ColorSelector? = colorSelector {
        defaultColor = color { color = Color.GRAY }
        selectedColor = color { color = colorViolet }
    }

    /**
     * Both states use the same colour, so selection leaves this label unchanged.
     */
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
        // Unlike the labels, the separator switches from white to colorGrey when selected.
        selectedColor = color { color = colorGrey }
    }

    override var priceTextColor: ColorSelector? = colorSelector {
        // Price text changes from colorWhite50op to Color.WHITE on selection.
        defaultColor = color { color = colorWhite50op }
        selectedColor = color { color = Color.WHITE }
    }
}
