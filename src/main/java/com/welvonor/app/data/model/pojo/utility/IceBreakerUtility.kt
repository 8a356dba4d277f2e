/*
 * Loads icebreaker lists for a source type and reports them through the listener. A response
 * cached in PreferencesHelper is used when present; otherwise the list is requested from
 * ApiService on the io scheduler and delivered on the main thread. A listener must be set before
 * fetchIceList runs, or the results are dropped. Horizontal and vertical variants share one cache
 * entry per kind, and MUTUAL_FULLSCREEN is never cached.
 */
package com.welvonor.app.data.model.pojo.utility

import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.data.model.pojo.thread.IceBreakerListItem
import com.welvonor.app.data.remote.ApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class IceBreakerUtility(
    val preferencesHelper: PreferencesHelper,
    val apiService: ApiService
) {

    /**
     * Lazy, so this is computed once per instance on first access. A response this instance caches
     * later does not flip it, and later calls still go to the network.
     */
    private val isMutualIceBreakersLoaded by lazy {
        preferencesHelper.icebreakersMutualResponse != null && preferencesHelper.icebreakersMutualResponse?.icebreakers?.isNotEmpty() == true
    }

    private val isChatRequestIceBreakersLoaded by lazy {
        preferencesHelper.icebreakersChatRequestResponse != null && preferencesHelper.icebreakersChatRequestResponse?.icebreakers?.isNotEmpty() == true
    }

    var listener: IceListener? = null

    fun fetchIceList(sourceType: SourceType) {
        // Horizontal and vertical checks read the same cached mutual response and only differ by
        // sourceType.
        if (isMutualIceBreakersLoaded && sourceType == SourceType.MUTUAL_HORIZONTAL) {
            listener?.onIceLoaded(preferencesHelper.icebreakersMutualResponse?.icebreakers
                    ?: arrayListOf(), preferencesHelper.icebreakersMutualResponse?.getIceList()!!)
        } else if (isMutualIceBreakersLoaded && sourceType == SourceType.MUTUAL_VERTICAL) {
            listener?.onIceLoaded(preferencesHelper.icebreakersMutualResponse?.icebreakers
                    ?: arrayListOf(), preferencesHelper.icebreakersMutualResponse?.getIceList()!!)
        } else if (isChatRequestIceBreakersLoaded && sourceType == SourceType.CHAT_REQUEST_HORIZONTAL) {
            listener?.onIceLoaded(preferencesHelper.icebreakersChatRequestResponse?.icebreakers
                    ?: arrayListOf(), preferencesHelper.icebreakersChatRequestResponse?.getIceList()!!)
        } else if (isChatRequestIceBreakersLoaded && sourceType == SourceType.CHAT_REQUEST_VERTICAL) {
            listener?.onIceLoaded(preferencesHelper.icebreakersChatRequestResponse?.icebreakers
                    ?: arrayListOf(), preferencesHelper.icebreakersChatRequestResponse?.getIceList()!!)
        } else {
            // Reached for MUTUAL_FULLSCREEN every time, and for the other types whenever their
            // cache was empty when the flags were first read.
            apiService.getIcebreakers(sourceType.type)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                            onError = {
                                listener?.onIceLoadError(it)
                            },
                            onComplete = {},
                            onNext = {
                                it?.let { icebreakerResponse ->
                                    when (sourceType) {
                                        SourceType.MUTUAL_HORIZONTAL -> preferencesHelper.icebreakersMutualResponse = icebreakerResponse
                                        SourceType.MUTUAL_VERTICAL -> preferencesHelper.icebreakersMutualResponse = icebreakerResponse
                                        SourceType.CHAT_REQUEST_HORIZONTAL -> preferencesHelper.icebreakersChatRequestResponse = icebreakerResponse
                                        SourceType.CHAT_REQUEST_VERTICAL -> preferencesHelper.icebreakersChatRequestResponse = icebreakerResponse
                                        else -> {
                                        }
                                    }

                                    listener?.onIceLoaded(icebreakerResponse.icebreakers, icebreakerResponse.getIceList())
                                }
                            }
                    )
        }
    }


    /**
     * Flattens the pairs in order, adding topIce then bottomIce for each item. For example, 3
     * items give 6 icebreakers, and an empty list gives an empty result.
     */
    fun obtainAllIceBreakers(list: ArrayList<IceBreakerListItem>): ArrayList<IceBreaker> =
            arrayListOf<IceBreaker>().let { ices ->
                list.forEach { iceBreakerListItem ->
                    ices.add(iceBreakerListItem.topIce)
                    ices.add(iceBreakerListItem.bottomIce)
                }

                ices
            }

    interface IceListener {
        fun onIceLoaded(iceBreakers: ArrayList<IceBreaker>, ice: ArrayList<IceBreakerListItem>)
        fun onIceLoadError(it: Throwable)
    }

    /**
     * type is the value sent to getIcebreakers. The horizontal and vertical entries share the same
     * string, so both send the same request.
     */
    enum class SourceType(val type: String) {
        MUTUAL_HORIZONTAL("mutual"),
        CHAT_REQUEST_HORIZONTAL("chat_request"),
        MUTUAL_VERTICAL("mutual"),
        CHAT_REQUEST_VERTICAL("chat_request"),
        MUTUAL_FULLSCREEN("mutual_fullscreen")
    }
}
