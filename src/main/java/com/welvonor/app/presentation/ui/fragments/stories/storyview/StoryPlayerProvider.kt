/*
 * Creates a new SimpleExoPlayer with a default track selector on each invocation, set not to
 * repeat and to scale video to fill the view, cropping any overflow.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import android.content.Context

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

internal class StoryPlayerProvider(private val context: Context):()-> SimpleExoPlayer{
	override fun invoke() =
			ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector()).apply {
				repeatMode = Player.REPEAT_MODE_OFF
				videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
			}
}
