/*
 * Holds five navigation callbacks, each a no-op until the caller assigns it, so unassigned
 * outcomes do nothing.
 */
package com.welvonor.app.presentation.ui.activities.promo.util

class Builder {
    var onStayHere: () -> Unit = {}
    var onCloseToFinder: () -> Unit = {}
    var onShowUpsale: () -> Unit = {}
    var onShowAlert: () -> Unit = {}
    var onUndefined: () -> Unit = {}
}
