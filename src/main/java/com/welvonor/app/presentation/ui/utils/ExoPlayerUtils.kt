/*
 * Extension functions that load video into an ExoPlayer from a raw resource, a URL, a file or a
 * Uri, and that start, pause or inspect playback. The URL and file variants both pass through
 * playVideoFromUri. Each prepare call replaces the player's current source, and playback starts
 * only after play sets playWhenReady.
 */
package com.welvonor.app.presentation.ui.utils

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.welvonor.app.R
import java.io.File

fun SimpleExoPlayer.playRawVideo(context: Context, rawVideoRes: Int) {
    val uri = RawResourceDataSource.buildRawResourceUri(rawVideoRes)
    val dataSpec = DataSpec(uri)
    val rawResourceDataSource = RawResourceDataSource(context)
    // Opening the source resolves the resource so its uri is set for createMediaSource. The
    // factory then returns this same opened instance every time.
    rawResourceDataSource.open(dataSpec)
    val factory = DataSource.Factory { rawResourceDataSource }
    val videoSource: MediaSource = ExtractorMediaSource.Factory(factory)
        .createMediaSource(rawResourceDataSource.uri)
    prepare(videoSource)
}

fun SimpleExoPlayer.playVideoFromUrl(
    context: Context,
    url: String,
    cache: Cache? = null
) {
    val uri = Uri.parse(url)
    playVideoFromUri(context, uri, cache)
}

fun SimpleExoPlayer.playVideoFile(context: Context, file: File) {
    val uri = Uri.fromFile(file)
    playVideoFromUri(context, uri)
}

fun SimpleExoPlayer.playVideoFromUri(context: Context, uri: Uri, cache: Cache? = null) {
    // With a cache, data the cache does not hold is fetched over HTTP only. Without a cache,
    // DefaultDataSourceFactory chooses file, asset, content or HTTP handling from the Uri's
    // scheme, which is how playVideoFile works with no cache.
    val dataSourceFactory = if (cache != null) {
        CacheDataSourceFactory(
            cache,
            DefaultHttpDataSourceFactory(Util.getUserAgent(context, context.getString(R.string.app_name)))
        )
    } else {
        DefaultDataSourceFactory(
            context,
            Util.getUserAgent(context, context.getString(R.string.app_name))
        )
    }
    // MP4 edit lists are ignored, so samples play at the timestamps stored in the file.
    val extractorsFactory = DefaultExtractorsFactory().setMp4ExtractorFlags(
        Mp4Extractor.FLAG_WORKAROUND_IGNORE_EDIT_LISTS
    )

    val videoSource: MediaSource = ExtractorMediaSource.Factory(dataSourceFactory)
        .setExtractorsFactory(extractorsFactory)
        .createMediaSource(uri)
    prepare(videoSource)
}

fun ExoPlayer.play() {
    playWhenReady = true
}

fun ExoPlayer.pause() {
    playWhenReady = false
}

fun ExoPlayer.isVideoAttached(): Boolean {
    // Duration stays TIME_UNSET until a prepared source reports it, so this returns false before
    // preparation.
    return duration != C.TIME_UNSET
}
