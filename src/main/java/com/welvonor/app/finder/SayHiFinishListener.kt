/*
 * Runs when the say-hi animation ends: notifies the event listener, clears sayHiView and
 * re-enables the message button.
 */
package com.welvonor.app.finder

import com.welvonor.app.data.model.pojo.finder.UserCard

internal class SayHiFinishListener(private val vh: FinderAdapter.UserCardVH, private val value: UserCard): Function0<Unit> {
    override fun invoke() {
        vh.eventListener.onSayHiAnimationFinished(value)
        vh.sayHiView.clearView()
        vh.btnMessage.isEnabled = true
    }
}
