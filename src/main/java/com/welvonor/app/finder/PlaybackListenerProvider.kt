/*
 * Factory that creates a new PlaybackListener bound to this video view holder on each invoke.
 */
package com.welvonor.app.finder

internal class PlaybackListenerProvider(val vh: FinderAdapter.UserCardVideoVH): Function0<PlaybackListener> {
    override fun invoke() = PlaybackListener(this)
}
