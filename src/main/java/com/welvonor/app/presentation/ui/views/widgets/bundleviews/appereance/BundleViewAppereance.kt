/*
 * Base colour, border, separator, pulse and shadow settings for a bundle section, plus optional
 * text settings. Each colour is a ColorSelector pairing a default and a selected ColorAlpha. The
 * builder methods each create a new selector from a configuration block and store it in the
 * matching property, replacing any earlier one. Nullable properties stay null until set, and all
 * are open, so subclasses can supply their own values.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance

open class BundleViewAppereance() {

    open var tooltipColor: ColorSelector? = null
    open var pulsColor: ColorSelector? = null
    open var tooltipTextColor: ColorSelector? = null
    open var firstLabelTextColor: ColorSelector? = null
    open var secondLabelTextColor: ColorSelector? = null
    open var priceTextColor: ColorSelector? = null
    open var backgroundColor: ColorSelector? = null
    open var borderColor: ColorSelector? = null
    open var borderWidth: Float? = null
    open var cornerRadius: Float? = null
    open var separatorColor: ColorSelector? = null
    open var separatorHorizontalMargin: Float? = null
    open var pulsWidth: Float? = null
    open var enableBgShadow: Boolean = false

    /**
     * Returns a new selector without storing it, for assigning to a property by hand.
     */
    fun colorSelector(configure: ColorSelector.() -> Unit): ColorSelector {
        return ColorSelector().apply(configure)
    }

    fun backgroundColor(configure: ColorSelector.() -> Unit) {
        backgroundColor = colorSelector(configure)
    }

    fun borderColor(configure: ColorSelector.() -> Unit) {
        borderColor = colorSelector(configure)
    }

    fun separatorColor(configure: ColorSelector.() -> Unit) {
        separatorColor = colorSelector(configure)
    }

    fun tooltipColor(configure: ColorSelector.() -> Unit) {
        tooltipColor = colorSelector(configure)
    }

    fun pulsColor(configure: ColorSelector.() -> Unit) {
        pulsColor = colorSelector(configure)
    }

    fun tooltipTextColor(configure: ColorSelector.() -> Unit) {
        tooltipTextColor = colorSelector(configure)
    }

    fun firstLabelTextColor(configure: ColorSelector.() -> Unit) {
        firstLabelTextColor = colorSelector(configure)
    }

    fun secondLabelTextColor(configure: ColorSelector.() -> Unit) {
        secondLabelTextColor = colorSelector(configure)
    }

    fun priceTextColor(configure: ColorSelector.() -> Unit) {
        priceTextColor = colorSelector(configure)
    }

    /**
     * Returns a new ColorAlpha without storing it anywhere.
     */
    fun color(configure: ColorAlpha.() -> Unit): ColorAlpha {
        return ColorAlpha().apply(configure)
    }

    /**
     * Stays null until textAppearance is called; each call stores a fresh BundleTextAppearance.
     */
    var textAppearance: BundleTextAppearance? = null

    fun textAppearance(configure: BundleTextAppearance.() -> Unit) {
        this.textAppearance = BundleTextAppearance().apply(configure)
    }
}
