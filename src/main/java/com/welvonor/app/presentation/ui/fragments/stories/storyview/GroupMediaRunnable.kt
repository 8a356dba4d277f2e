/*
 * Rebuilds the item view's concatenating media source from one story group and prepares its player
 * with it, inside a one-time coroutine scope on the main dispatcher. Each story URL becomes one
 * source, in group order.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import android.net.Uri

import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GroupMediaRunnable(private val view: StoryItemView, private val group: StoryResponse.Stories) : Runnable {
    override fun run() {
        oneTimeCoroutineScope(Dispatchers.Main) {
            launch {
                val player = view.player
                // Clearing first keeps the previous group's clips out of the playlist.
                view.concatenatingMediaSource.clear()
                group.stories.forEach {
                    view.concatenatingMediaSource.addMediaSource(view.mediaSource
                            .createMediaSource(Uri.parse(it.url)))
                }
                player.prepare(view.concatenatingMediaSource)
                // The player listener is attached only after prepare.
                view.initPlayerListener()
            }
        }
    }
}
