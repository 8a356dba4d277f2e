/*
 * Runnable that sets the pulse of the view holder's compatibility progress bar to the
 * compatibility's blink flag.
 */
package com.welvonor.app.finder

import com.welvonor.app.data.model.pojo.finder.UserCard

internal class CompatibilityBlinkRunnable(
    private val compatibility: UserCard.Compatibility,
    private val vh: FinderAdapter.UserCardVH,
    private val card: UserCard
): Runnable {
    override fun run() {
        vh.compatQuizProgressBar.setPuls(compatibility.blink)
    }
}
