/*
 * Casts a long-pressed list item to Center, throwing ClassCastException for any other type.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.model.pojo.notificationcenter.Center

internal object OnItemLongClickItemCast : (Any) -> Center {
    override fun invoke(item: Any): Center = item as Center
}
