/*
 * Sorts items in ascending order of their PurchaseBundle order value. Both arguments are cast to
 * PurchaseBundle, so the type argument must be bundles.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic

import com.welvonor.app.data.model.promo.PurchaseBundle

import java.util.Comparator

import kotlin.comparisons.compareValues

class DynamicPromoPresenterAnalyticsComparator<T : Any> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as PurchaseBundle).order, (second as PurchaseBundle).order)
    }
}
