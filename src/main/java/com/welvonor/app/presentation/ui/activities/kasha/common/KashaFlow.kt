/*
 * Contract for a subscription-sale flow. It exposes the bundles to choose from, the selected
 * bundle, user data and a count channel, plus button-opacity and display flags. Screens identify
 * themselves with a Marker when reporting clicks or buying. The analytics type is left generic to
 * implementers.
 */
package com.welvonor.app.presentation.ui.activities.kasha.common

import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.data.model.pojo.user.kasha.KashaBundle
import com.welvonor.app.data.model.pojo.user.kasha.NewKasha
import com.welvonor.app.domain.middleware.RequestListener
import kotlinx.coroutines.channels.ReceiveChannel

interface KashaFlow<ANALYTIC> {
    var selectedBundle: KashaBundle?
    val bundles: ArrayList<KashaBundle>
    val analytic: ANALYTIC
    val lookingFor: Gender?
    val userCount: ReceiveChannel<Int>
    val counter: NewKasha.KashaCounter?
    val shouldShowInfo: Boolean
    val infoBtnOpacity: Float
    val closeBtnOpacity: Float
    val isPulsingContinueButton: Boolean

    fun performInfoClick()
    fun performTermsClick()
    fun performCloseClick(marker: Marker)
    fun performCloseBtnClick(marker: Marker)
    fun performBackClick(marker: Marker)
    /**
     * Default overload that forwards to the three-argument version with a null listener.
     */
    fun buySubscription(screen: Marker, bundle: KashaBundle) = buySubscription(screen, bundle, null)

    fun buySubscription(screen: Marker, bundle: KashaBundle, listener: RequestListener?)

    /**
     * Returns a Boolean now and also receives a callback taking showCloseBtn, so the
     * implementation can report a later status change.
     */
    fun shouldShowCloseButton(changeStatus: (showCloseBtn: Boolean) -> Unit): Boolean

    fun loadUser()
}
