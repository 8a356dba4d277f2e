/*
 * Samples network request timings and uploads them in batches through TrackService. Each request
 * enters through addRequest, which runs on an IO coroutine and routes it by isMediaRequest to the
 * api or media config, buffer map and skip counter. addRequestInternal decides whether to skip or
 * save the request, and sends a buffer once it reaches packSize. init must run before anything is
 * tracked, because the configs stay null until then. destroy, which is also called after any
 * exception while saving, turns tracking off until init runs again.
 */
package com.welvonor.app.data.util

import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.warmup.WarmupResponse
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.viper.Interactor
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RequestTracker : ExtendedCoroutineScope by CancelableCoroutineScope("RequestTracker", Dispatchers.IO) {

  private var apiConfig: WarmupResponse.RequestTrackerConfig.Config? = null
  private var mediaConfig: WarmupResponse.RequestTrackerConfig.Config? = null
  /**
   * Buffers of saved requests, one per kind, keyed by createdAt; each is sent and cleared once it
   * reaches packSize.
   */
  private var apiRequestList = ConcurrentHashMap<Long, Request>()
  private var mediaRequestList = ConcurrentHashMap<Long, Request>()
  /**
   * Consecutive skips since the last save, one per kind; only addRequest changes them, based on
   * the return value of addRequestInternal.
   */
  private var apiRequestSkipped = 0L
  private var mediaRequestSkipped = 0L
  private var trackService: TrackService? = null

  private const val LOG_ENABLED = false

  fun init(config: WarmupResponse.RequestTrackerConfig, trackService: TrackService) {
    log("init($config)")

    // Attaches the coroutine scope that addRequest launches into; destroy detaches it again.
    attachCoroutineScope()

    // Buffers and counters are reset, so a repeated init starts sampling from scratch.
    apiRequestList.clear()
    mediaRequestList.clear()

    apiRequestSkipped = 0
    mediaRequestSkipped = 0

    apiConfig = config.api
    mediaConfig = config.media

    this.trackService = trackService
  }

  fun destroy() {

    // Once the configs are null, later addRequest calls do nothing until init runs again;
    // trackService is left as it is.
    detachCoroutineScope()

    apiConfig = null
    mediaConfig = null

    apiRequestList.clear()
    mediaRequestList.clear()

    apiRequestSkipped = 0
    mediaRequestSkipped = 0
  }

  fun addRequest(request: Request) {
    launch {
      // Locks on the object so that concurrent coroutines cannot interleave reading and updating
      // the skip counters and buffers.
      synchronized(this@RequestTracker) {
      if (request.isMediaRequest) {
        mediaConfig?.let { config ->
          if (addRequestInternal(config, request, mediaRequestList, mediaRequestSkipped)) {
            mediaRequestSkipped++
          } else {
            mediaRequestSkipped = 0L
          }
        }
      } else {
        apiConfig?.let { config ->
          if (addRequestInternal(config, request, apiRequestList, apiRequestSkipped)) {
            apiRequestSkipped++
          } else {
            apiRequestSkipped = 0L
          }
        }
      }
      }
    }
  }

  fun isApiRequestTrackingEnabled(): Boolean {
    // False until init has run and after destroy has cleared the config.
    return apiConfig?.enabled ?: false
  }

  fun isMediaRequestTrackingEnabled(): Boolean {
    return mediaConfig?.enabled ?: false
  }

  // returns true if skipped
  private fun addRequestInternal(config: WarmupResponse.RequestTrackerConfig.Config,
                                 request: Request,
                                 list: ConcurrentHashMap<Long, Request>,
                                 skippedCount: Long): Boolean {
    return try {
      log("addRequestInfoInternal($request)")
      // A disabled config or a missing service returns false, which also makes the caller reset
      // the skip counter.
      if (config.enabled && trackService != null) {
        // A saveEvery of 0 or 1 saves every request.
        if (config.saveEvery != 0 &&
                config.saveEvery != 1 &&
                skippedCount < config.saveEvery
        ) {
          log("addRequestInfoInternal() skip")
          // do not track this
          true
        } else {
          log("addRequestInfoInternal() save")
          list[request.createdAt] = request
          // With a packSize of 0 or 1, every saved request is sent at once. The batch goes into
          // apiData or mediaData according to the kind of the request that filled the buffer.
          if (list.size >= config.packSize) {
            val data = if (request.isMediaRequest) {
              TrackData(null, list.values.toList())
            } else {
              TrackData(list.values.toList(), null)
            }
            // Sent asynchronously with the shared default callback; the buffer is cleared right
            // after enqueueing.
            trackService?.trakNetworkPerformance(data)?.enqueue(Interactor.mDefaultCallback)
            log("addRequestInfoInternal() send [api = ${data.apiData?.size}] ,[media = ${data.mediaData?.size}] items")
            // clear list
            list.clear()
          }
          // tracked
          false
        }
      } else {
        log("addRequestInfoInternal() disabled")
        // disabled
        false
      }
    } catch (th: Throwable) {
      // destroy service and logic.
      AnalyticsLogger.logException(RequestTrackerException("Can not save request. Request tracker will destroy", th))
      // Any throwable while saving turns tracking off, because destroy clears the configs, buffers
      // and counters.
      destroy()
      false
    }
  }


  // Logging is disabled.
  private fun log(message: String?) {
  }

  class Request(
    val url: String?,
    val method: String?,
    val startTime: Long?,
    val fullTime: Long?,
    val rawTime: Long?,
    val contentLength: Long?,
    @Transient val isMediaRequest: Boolean = false
  ) {
    @Transient
    val createdAt = Random.nextLong()

    override fun toString(): String {
      return "Request(url=$url, fullTime=$fullTime, rawTime=$rawTime, contentLength=$contentLength)"
    }
  }

  /**
   * Upload body; in each batch sent by addRequestInternal, only one of the two lists is non-null.
   */
  class TrackData(val apiData: List<Request>?,
                  val mediaData: List<Request>?)

  class RequestTrackerException : Throwable {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
  }

}
