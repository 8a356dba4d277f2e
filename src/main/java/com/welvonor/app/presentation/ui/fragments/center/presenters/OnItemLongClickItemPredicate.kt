/*
 * Matches a long-pressed entry only when its index equals the stored position and it is a Center.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.model.pojo.notificationcenter.Center

internal class OnItemLongClickItemPredicate(private val position: Int) :
    (Int, Any) -> Boolean {
    override fun invoke(index: Int, item: Any): Boolean {
        return index == position && item is Center
    }

}
