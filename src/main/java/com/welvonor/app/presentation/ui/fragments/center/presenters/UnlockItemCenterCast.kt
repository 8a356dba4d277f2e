/*
 * Casts an untyped item to Center; a non-Center item throws ClassCastException.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.model.pojo.notificationcenter.Center

internal object UnlockItemCenterCast: Function1<Any, Center> {
    override fun invoke(item: Any) = (item as Center)
}
