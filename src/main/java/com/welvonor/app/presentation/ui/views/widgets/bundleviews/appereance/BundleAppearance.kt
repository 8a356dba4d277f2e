/*
 * Groups the tooltip, main container and price appearances that a bundle view measures, lays out
 * and draws in that order, top to bottom.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance

class BundleAppearance {

    var tootipAppearance: TootipAppearance = TootipAppearance()
    var mainAppearance: MainContainerAppearance = MainContainerAppearance()
    var priceAppearance: PriceAppearance = PriceAppearance()

    /**
     * Each builder replaces its section with a new default instance before configuring it, so
     * earlier settings of that section are dropped.
     */
    fun tootipAppearance(configure: TootipAppearance.() -> Unit) {
        this.tootipAppearance = TootipAppearance().apply(configure)
    }

    fun mainAppearance(configure: MainContainerAppearance.() -> Unit) {
        this.mainAppearance = MainContainerAppearance().apply(configure)
    }

    fun priceAppearance(configure: PriceAppearance.() -> Unit) {
        this.priceAppearance = PriceAppearance().apply(configure)
    }
}
