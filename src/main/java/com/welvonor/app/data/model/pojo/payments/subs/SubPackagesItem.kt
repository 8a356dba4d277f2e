/*
 * Describes one subscription package: its duration, price, labels, icon, features and bundles.
 * Every setter is private, so values can only be set from inside the class or by reflection, for
 * example by a JSON parser.
 */
package com.welvonor.app.data.model.pojo.payments.subs

@Suppress("unused")
class SubPackagesItem {
    var duration: Int = 0
        private set
    var features: Feature? = null
        private set
    var price = 0.0
        private set
    var label: String? = null
        private set
    var bundles: List<BundlesItem>? = null
        private set
    var key: String? = null
        private set
    var periodPrice: String? = null
        private set
    var title: String? = null
        private set
    var bottomLabel: String? = null
        private set
    var icon: String? = null
        private set

    /**
     * Builds its text from only six fields, leaving out periodPrice, title, bottomLabel and icon.
     */
    override fun toString(): String {
        return "SubPackagesItem{" +
                "duration = '" + duration + '\''.toString() +
                ",features = '" + features + '\''.toString() +
                ",price = '" + price + '\''.toString() +
                ",label = '" + label + '\''.toString() +
                ",bundles = '" + bundles + '\''.toString() +
                ",key = '" + key + '\''.toString() +
                "}"
    }
}
