/*
 * Runs one caller-configured Builder callback chosen by an integer event code; the three wrappers
 * take that code from the fragment's screenRoute for close, purchase cancel and alert cancel.
 */
package com.welvonor.app.presentation.ui.activities.promo.util

import com.welvonor.app.presentation.ui.activities.promo.base.BaseKashaFragment

fun BaseKashaFragment.navigate(event: Int, init: Builder.() -> Unit) {
    Builder().apply(init).apply {
        // Codes 0 to 3 pick a callback; any other value, such as -1 or 7, runs onUndefined.
        when (event) {
            0 -> onStayHere()
            1 -> onCloseToFinder()
            2 -> onShowUpsale()
            3 -> onShowAlert()
            else -> onUndefined()
        }
    }
}

fun BaseKashaFragment.navigateAfterClose(init: Builder.() -> Unit) {
    navigate(screenRoute.onClose, init)
}

fun BaseKashaFragment.navigateAfterPurchaseCancel(init: Builder.() -> Unit) {
    navigate(screenRoute.onCancel, init)
}

fun BaseKashaFragment.navigateAfterAlertCancel(init: Builder.() -> Unit) {
    navigate(screenRoute.onAlertCancel, init)
}
