/*
 * Handles the say-hi button on a finder card. It sets up the view holder's sayHiView, notifies the
 * event listener and plays the animation. It also disables the message button until
 * SayHiFinishListener re-enables it.
 */
package com.welvonor.app.finder

import android.content.Context
import android.view.View
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.finder.UserCard

internal class SayHiClickListener constructor(
    private val vh: FinderAdapter.UserCardVH,
    private val value: UserCard,
    private val context: Context
) : View.OnClickListener {

    override fun onClick(it: View) {
        // An already liked card only disables the clicked view and sends nothing.
        if (value.isLiked) {
            it.isEnabled = false
            return
        }
        vh.sayHiView.setFinishOffsetTime(50)
        value.name?.let {
            vh.sayHiView.setTitleText(
                context.getString(R.string.say_hi_view_title)
                        + "\n" + it
            )
        }
        vh.sayHiView.setFinishListener(SayHiFinishListener(vh, value))
        vh.eventListener.onSayHi(value)
        vh.playSayHiAnimation()
        vh.btnMessage.isEnabled = false
    }
}
