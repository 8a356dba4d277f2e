/*
 * Converts a list of GlobalKashaBundle into a list of Bundle for a read-only property delegate,
 * copying every field across. The copy runs in an async coroutine on Dispatchers.IO, and
 * runBlocking waits for it, so the reading thread blocks until the list is complete.
 */
package com.welvonor.app.data.model.pojo.user.kasha.delegates

import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.data.model.pojo.user.kasha.GlobalKashaBundle
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class OldBundleDelegate(val globalBundles: List<GlobalKashaBundle>) :
    ReadOnlyProperty<Any, List<Bundle>> {
    override fun getValue(thisRef: Any, property: KProperty<*>): List<Bundle> =
        oneTimeCoroutineScope(Dispatchers.IO + SupervisorJob()).async {
            // Each read builds a fresh list in input order and caches nothing: an empty
            // globalBundles gives an empty list, and three entries give three Bundles.
            globalBundles.asSequence().map {
                // Arguments are positional, so their order must match the order of Bundle's
                // constructor parameters.
                Bundle(
                    it.topLabel,
                    it.price,
                    it.bottomLabel,
                    it.label,
                    it.title,
                    it.periodPrice,
                    it.totalPrice,
                    it.oldPrice,
                    it.key,
                    it.trial,
                    it.trialDuration,
                    it.order,
                    it.pricePerFeature,
                    it.lastScreen,
                    it.bundleDuration,
                    it.currency,
                    it.currencySymbol,
                    it.featuresPrice,
                    it.type,
                    it.pulsAnim
                )
            }.toList()
        }.let { runBlocking { it.await() } }
}
