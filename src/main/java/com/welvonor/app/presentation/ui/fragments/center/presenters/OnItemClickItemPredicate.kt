/*
 * Matches only the list entry at the given position, and only if that entry is a Center.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.model.pojo.notificationcenter.Center

internal class OnItemClickItemPredicate(private val position: Int) : (Int, Any) -> Boolean {
    override fun invoke(index: Int, item: Any): Boolean {
        return index == position && item is Center
    }
}
