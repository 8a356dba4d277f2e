/*
 * Swaps the send and record buttons as the message field empties or fills, and rate-limits typing
 * notifications. The activity's toogle flag marks that the send button is shown, so the swap runs
 * only on the first non-empty change, not on every keystroke; emptying the field clears it. Chat
 * requests never get the record controls back.
 */
package com.welvonor.app.presentation.ui.activities.thread

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.welvonor.app.common.activity.BaseActivity
import com.welvonor.app.presentation.ui.utils.ui.visible

class ThreadTextWatcher(private val activity: ThreadActivity, private val recordImageView: ImageView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        Log.wtf(BaseActivity.TAG, "onTextChanged $s")

        if (s.isEmpty()) {
            activity.toogle = false
            if (!activity.isChatRequest) {
                activity.chatRecordHoldingLayoutInterceptor.isEnabled = true
            }
            activity.run { activity.mSend.hideWithAnim {
                if (!activity.isChatRequest) {
                    recordImageView.showWithAnim(75)
                    activity.chatRecordHoldingLayoutInterceptor.visible()
                }
            } }
        } else {
            if (!activity.toogle) {
                activity.toogle = true
                activity.chatRecordHoldingLayoutInterceptor.isEnabled = false
                // Cancelling any running animations on both buttons keeps an unfinished hide or
                // show from overlapping the new swap.
                activity.mSend.animate().cancel()
                recordImageView.animate().cancel()
                activity.run { recordImageView.hideWithAnim {
                    activity.mSend.showWithAnim(75)
                    activity.chatRecordHoldingLayoutInterceptor.visibility = View.GONE
                } }
            }
        }

        // Send the typing notification at most once every 3 seconds
        if (System.currentTimeMillis() - activity.timeTyping > 3000) {
            activity.mThreadPresenter.sendTyping()
            // Stamped after each notification, so with edits at 1 s and 3.5 s after a
            // notification, only the 3.5 s edit sends another.
            activity.timeTyping = System.currentTimeMillis()
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
