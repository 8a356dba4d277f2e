/*
 * Builds an ExoPlayer extractor media source factory on each invocation, reading data through a
 * default data source factory whose user agent is built from the app name.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import android.content.Context

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.welvonor.app.R

internal class StoryMediaSourceFactory(private val context: Context) : () -> ExtractorMediaSource.Factory {
	/**
	 * The labelled run lets the inner block reach the data source factory while this refers to the
	 * extractors factory.
	 */
	override fun invoke() =
			DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)))
					.run dataSource@{ DefaultExtractorsFactory().setMp4ExtractorFlags(1).run { ExtractorMediaSource.Factory(this@dataSource).setExtractorsFactory(this) } }
}
