/*
 * Player event callbacks for a VideoItemVH, reached through its factory; only onPlaying acts,
 * hiding the preview image and reporting the holder's adapter position, while the other events do
 * nothing.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import com.welvonor.app.presentation.ui.utils.ui.gone

import im.ene.toro.ToroPlayer

class PlaybackEventListener(
        private val factory: PlaybackEventListenerFactory
) : ToroPlayer.EventListener {
    override fun onFirstFrameRendered() {

    }

    override fun onPlaying() {
        factory.holder.imgPreview.gone()
        factory.holder.eventListener.onPlay(factory.holder.adapterPosition)
    }

    override fun onBuffering() {

    }

    override fun onPaused() {

    }

    override fun onCompleted() {

    }

}
