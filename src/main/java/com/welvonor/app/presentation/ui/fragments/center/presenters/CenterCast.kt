/*
 * Function object that casts its argument to Center; any other type throws ClassCastException.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.model.pojo.notificationcenter.Center

internal object CenterCast : Function1<Any, Center> {
    override fun invoke(it: Any): Center {
        return it as Center
    }
}
