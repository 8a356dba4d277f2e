/*
 * Builds a Kasha from a GlobalKasha for a read-only property delegate. It prefers the GlobalKasha
 * passed to the constructor and falls back to the instance that owns the delegated property.
 * Fields are copied across by name, and the bundle list is converted by OldBundleDelegate. The
 * work runs in an async coroutine on Dispatchers.IO while runBlocking waits for the result, so
 * reading the property blocks the caller, and each read builds a new Kasha.
 */
package com.welvonor.app.data.model.pojo.user.kasha.delegates

import com.welvonor.app.data.model.pojo.user.Kasha
import com.welvonor.app.data.model.pojo.user.kasha.GlobalKasha
import com.welvonor.app.data.model.pojo.user.kasha.GlobalKashaBundle
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * globalKasha defaults to null, and then every read takes the thisRef path below.
 */
class OldKashaDelegate(val globalKasha: GlobalKasha? = null) :
    ReadOnlyProperty<GlobalKasha, Kasha> {

    /**
     * Example: with globalKasha null and thisRef holding days = 7 and two bundles, the result has
     * days = 7 and two Bundles in the same order. An exception thrown in the fallback branch is
     * rethrown by await to the caller.
     */
    override fun getValue(thisRef: GlobalKasha, property: KProperty<*>): Kasha {
        // OldBundleDelegate is called inside this coroutine and does its own async and
        // runBlocking, so this IO thread waits on a second IO task for the bundle list.
        return oneTimeCoroutineScope(Dispatchers.IO + SupervisorJob()).async {
            // Any NullPointerException thrown while building from globalKasha, including the one
            // from the !! when globalKasha is null, switches to the copy from thisRef. Other
            // exception types are not caught here.
            try {
                 // The coroutine scope is passed as thisRef to OldBundleDelegate, whose getValue
                 // uses neither thisRef nor property.
                 Kasha(
                    type = globalKasha!!.type,
                    _isSkippable = globalKasha.isSkippable,
                    isAutoClose = globalKasha.isAutoClose,
                    days = globalKasha.days,
                    sku = globalKasha.sku,
                    price = globalKasha.price,
                    popupData = globalKasha.popupData,
                    bundles = OldBundleDelegate(globalKasha.bundles as MutableList<GlobalKashaBundle>).getValue(
                        this,
                        property
                    ),
                    users = globalKasha.users,
                    upsaleText = globalKasha.upsaleText,
                    info = globalKasha.info,
                    filterFlow = globalKasha.filterFlow,
                    _lookingFor = globalKasha.lookingForInt,
                    countLabel = globalKasha.countLabel,
                    countUsers = globalKasha.countUsers,
                    countLiked = globalKasha.countLiked,
                    videoUrl = globalKasha.videoUrl,
                    bundleStyle = globalKasha.bundleStyle,
                    _infoButOpacity = globalKasha.infoButOpacity,
                    _closeButOpacity = globalKasha.closeButOpacity,
                    _closeButOpacityUpsale = globalKasha.closeButOpacityUpsale,
                    _infoButOpacityUpsale = globalKasha.infoButOpacityUpsale,
                    _bgShadowOpacity = globalKasha.bgShadowOpacity,
                    _resultRouts = globalKasha.resultRouts,
                    _upsaleRouts = globalKasha.upsaleRouts,
                    _spinnerType = globalKasha.spinnerType,
                    continueBtnAnim = globalKasha.continueBtnAnim,
                    continueBtnShow = globalKasha.continueBtnShow,
                    tryBuyForShowSkip = globalKasha.tryBuyForShowSkip,
                    skipButtonShowDelay = globalKasha.skipButtonShowDelay,
                    imageUrl = globalKasha.imageUrl
                )
            } catch (ex: NullPointerException) {
                // No usable explicit GlobalKasha: build from the delegating instance instead
                Kasha(
                    type = thisRef.type,
                    _isSkippable = thisRef.isSkippable,
                    isAutoClose = thisRef.isAutoClose,
                    days = thisRef.days,
                    sku = thisRef.sku,
                    price = thisRef.price,
                    popupData = thisRef.popupData,
                    bundles = OldBundleDelegate(thisRef.bundles as MutableList<GlobalKashaBundle>).getValue(this, property),
                    users = thisRef.users,
                    upsaleText = thisRef.upsaleText,
                    info = thisRef.info,
                    filterFlow = thisRef.filterFlow,
                    _lookingFor = thisRef.lookingForInt,
                    countLabel = thisRef.countLabel,
                    countUsers = thisRef.countUsers,
                    countLiked = thisRef.countLiked,
                    videoUrl = thisRef.videoUrl,
                    bundleStyle = thisRef.bundleStyle,
                    _infoButOpacity = thisRef.infoButOpacity,
                    _closeButOpacity = thisRef.closeButOpacity,
                    _closeButOpacityUpsale = thisRef.closeButOpacityUpsale,
                    _infoButOpacityUpsale = thisRef.infoButOpacityUpsale,
                    _bgShadowOpacity = thisRef.bgShadowOpacity,
                    _resultRouts = thisRef.resultRouts,
                    _upsaleRouts = thisRef.upsaleRouts,
                    _spinnerType = thisRef.spinnerType,
                    continueBtnAnim = thisRef.continueBtnAnim,
                    continueBtnShow = thisRef.continueBtnShow,
                    tryBuyForShowSkip = thisRef.tryBuyForShowSkip,
                    skipButtonShowDelay = thisRef.skipButtonShowDelay,
                    imageUrl = thisRef.imageUrl
                )
            }
        }.let { runBlocking { it.await() } }
    }
}
