/*
 * Index-and-element predicate that is true only for a Center at the stored position.
 */
package com.welvonor.app.presentation.ui.fragments.center.presenters

import com.welvonor.app.data.model.pojo.notificationcenter.Center

internal class PositionMatcher(
    private val position: Int
) : Function2<Int, Any, Boolean> {
    override fun invoke(i: Int, any: Any) : Boolean {
        return i == position && any is Center
    }
}
