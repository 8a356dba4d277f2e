/*
 * Builds an ExoPlayer MediaSource for a video stored on disk, bundled in the app's assets, or
 * served over the network. getMediaSource pairs a DataSource.Factory chosen by source type with a
 * Uri built from the same link, then hands both to an ExtractorMediaSource factory. For disk and
 * asset sources the data source is opened once up front. If that open succeeds, the returned
 * factory hands back that single instance. If it fails, the factory makes fresh sources so the
 * player meets and reports the error itself.
 */
package com.welvonor.app.presentation.ui.activities.promo.util

import android.content.Context
import android.net.Uri

import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.AssetDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.util.Util
import com.welvonor.app.R

import java.io.File

class KashaVideoMediaSourceFactory(private val context: Context) {

    fun getMediaSource(videoSourceType: VideoSourceType, sourceLink: String): MediaSource {
        // The same type and link drive both the data source and the Uri, so the two always agree
        // on the scheme.
        return ExtractorMediaSource.Factory(
            getDataSourceFactory(videoSourceType, sourceLink)
        ).createMediaSource(
            getUriForSourceType(videoSourceType, sourceLink)
        )
    }

    /**
     * DISK and ASSETS open their source here, so a missing file or asset is caught now and yields
     * a factory of fresh sources whose open error reaches the player.
     */
    private fun getDataSourceFactory(
        videoSourceType: VideoSourceType,
        sourceLink: String
    ): DataSource.Factory? {
        when (videoSourceType) {
            VideoSourceType.DISK -> {
                try {
                    val fileDataSource = FileDataSource()
                    fileDataSource.open(
                        DataSpec(
                            getUriForSourceType(
                                videoSourceType,
                                sourceLink
                            )
                        )
                    )
                    fileDataSource.close()
                    // Every createDataSource call returns this same instance, closed after the check above.
                    return object : DataSource.Factory {
                        override fun createDataSource(): DataSource {
                            return fileDataSource
                        }
                    }
                } catch (fileDataSourceException: FileDataSource.FileDataSourceException) {
                    // The player reports the open error itself
                    return DataSource.Factory { FileDataSource() }
                }
            }
            // The user agent combines the app name string with device and library details from
            // Util.getUserAgent, and the null argument passes no transfer listener.
            VideoSourceType.NETWORK -> return DefaultHttpDataSourceFactory(
                Util.getUserAgent(context, context.getString(R.string.app_name)),
                null
            )
            VideoSourceType.ASSETS -> {
                try {
                    val assetDataSource = AssetDataSource(context)
                    assetDataSource.open(
                        DataSpec(
                            getUriForSourceType(
                                videoSourceType,
                                sourceLink
                            )
                        )
                    )
                    // Every createDataSource call returns this one instance, which the check above
                    // left open.
                    return object : DataSource.Factory {
                        override fun createDataSource(): DataSource {
                            return assetDataSource
                        }
                    }
                } catch (e: AssetDataSource.AssetDataSourceException) {
                    // The player reports the open error itself
                    return DataSource.Factory { AssetDataSource(context) }
                }
            }
        }
        // Not reached: every branch above returns.
        return null
    }

    private fun getUriForSourceType(videoSourceType: VideoSourceType, sourceLink: String): Uri {
        return when (videoSourceType) {
            VideoSourceType.DISK -> Uri.fromFile(File(sourceLink))
            VideoSourceType.NETWORK -> Uri.parse(sourceLink)
            VideoSourceType.ASSETS -> Uri.parse("asset:///$sourceLink")
        }
    }

    /**
     * Both when blocks above switch on every value, so a new value needs a branch in each of them.
     */
    enum class VideoSourceType {
        DISK, ASSETS, NETWORK
    }
}
