/*
 * Handles touches on a story video. Pressing down while the video plays pauses it and records the
 * press time, and a release within 200 ms of that time counts as a tap. Taps in the left 30% of
 * the screen go back and taps elsewhere go forward through the holder's event listener, while a
 * longer hold resumes playback on release. Every down event also closes the keyboard and clears
 * focus, and the touch is consumed in all cases except one with no player.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.view.MotionEvent
import android.view.View

import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx

internal class StoryViewTouchListener(private val item: StoryResponse.Story, private val holder: StoryViewRecyclerAdapter.VideoItemMultipleVH, private val pos: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val action = event.action
        val context = holder.itemView.context
        // On a 1080 px wide screen the left tap zone spans the first 324 px.
        val leftWidth = (context.screenWidthPx() * 30) / 100
        val coords = event.x
        if (action == MotionEvent.ACTION_DOWN && holder.isPlaying()) {
            holder.lastTouchDown = System.currentTimeMillis()
            holder.pause()
        } else if (action == MotionEvent.ACTION_UP) {
            if (coords <= leftWidth && System.currentTimeMillis() - holder.lastTouchDown < 200) {
                val currentDuration = holder.progressView.getCurrendDuration(holder.storiesGroupPos)?.toLong()
                if (currentDuration != null) {
                    // With no player, the touch is reported as not handled.
                    val player = holder.player.player ?: return false

                    // Past half of the segment the tap restarts it from 0; before that, the
                    // previous item is requested. With 10000 ms, a position of 6000 restarts the
                    // segment.
                    if (player.currentPosition >= currentDuration / 2) {
                        holder.progressView.reverse()
                        holder.progressView.clearCurrentDuration(holder.storiesGroupPos)

                        player.seekTo(0)

                        holder.helper?.play()

                    } else {
                        holder.progressView.reverse(true)
                        holder.eventListener.playPrevious(holder.adapterPosition, holder)
                    }
                }
            } else if (coords >= leftWidth && System.currentTimeMillis() - holder.lastTouchDown < 200) {
                holder.eventListener.playNext(holder.adapterPosition, holder)
            } else if (holder.wantsToPlay() && !holder.isOpenInfo) {
                holder.play()
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            if (!holder.isPlaying() && holder.adapterPosition == 0) {
                if (!holder.isOpenInfo) {
                    if (holder.wantsToPlay()) {
                        holder.play()
                    }
                }
            }
        }
        if (action == MotionEvent.ACTION_DOWN) {
            item.canComment
            holder.closeKeyboardAndClearFocus()
        }
        return true
    }
}
