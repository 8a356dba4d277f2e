/*
 * Implements AdsController around a context, an optional ad container and an Ads response; callers
 * set onCloseListener, and removeCallBacks drops it.
 */
package com.welvonor.app.presentation.ui.utils.ads

import android.content.Context
import android.view.ViewGroup
import com.welvonor.app.data.model.pojo.ads.Ads
import com.welvonor.app.data.remote.TrackService
import javax.inject.Inject

class AdsLoadController : AdsController {

    var onCloseListener: OnCloseListener? = null

    /**
     * Set only by injection, not by either constructor, so reading it before injection throws.
     */
    @Inject
    lateinit var trackService: TrackService

    /**
     * Starts as a fresh Ads() when the one-argument constructor is used.
     */
    private var adResponse: Ads? = Ads()
    private var context: Context
    private var adContainer: ViewGroup? = null

    constructor(context: Context) {
        this.context = context
    }

    /**
     * The default Ads() applies only when the argument is omitted; passing null explicitly stores
     * null.
     */
    constructor(context: Context, adContainer: ViewGroup?, adResponse: Ads? = Ads()) {
        this.context = context
        this.adContainer = adContainer
        this.adResponse = adResponse
    }

    override fun loadAd(adType: AdNativeScreen) {

    }

    override fun removeCallBacks() {
        onCloseListener = null
    }

    interface OnCloseListener {
        fun onClose(screen: AdNativeScreen)
    }

}
