/*
 * Matches an item only when its index equals the given position and the item is a Center.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.model.pojo.notificationcenter.Center

internal class UnlockItemPredicate(private val pos: Int) : Function2<Int, Any, Boolean> {
    override fun invoke(index: Int, item: Any) = index == pos && item is Center
}
