/*
 * Converts a list of GlobalKashaBundle into KashaBundle objects each time the delegated property
 * is read, so every read yields a freshly built list. The mapping runs as an async job on the IO
 * dispatcher in a scope from oneTimeCoroutineScope, and the reading thread blocks until that job
 * completes.
 */
package com.welvonor.app.data.model.pojo.user.kasha.delegates

import com.welvonor.app.data.model.pojo.user.kasha.GlobalKashaBundle
import com.welvonor.app.data.model.pojo.user.kasha.KashaBundle
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * thisRef is never used, so any owner type can host this delegate.
 */
class KashaBundleDelegate(private val globalBundles: List<GlobalKashaBundle>) :
    ReadOnlyProperty<Any, List<KashaBundle>> {
    override fun getValue(thisRef: Any, property: KProperty<*>): List<KashaBundle> {
        // An exception thrown while mapping is rethrown to the reader by await.
        return oneTimeCoroutineScope(Dispatchers.IO + SupervisorJob()).async {
            ArrayList<KashaBundle>().apply {
                globalBundles.asSequence().forEach {
                    // Nullable text fields fall back to "", while trial, trialDuration, pulse and
                    // featuresInfo pass through unchanged; a bundle with key "a" and title null
                    // becomes a KashaBundle with key "a" and title "".
                    add(
                        KashaBundle(
                            it.key ?: "",
                            it.title ?: "",
                            it.label ?: "",
                            it.periodPrice ?: "",
                            it.bundleDuration ?: "",
                            it.trial,
                            it.trialDuration,
                            it.bundlePrice ?: "",
                            it.infoTitle ?: "",
                            it.bottomLabel ?: "",
                            it.bottomSecondLabel ?: "",
                            it.buttonTitle ?: "",
                            it.buttonSubtitle ?: "",
                            it.infoButtonTitle ?: "",
                            it.infoButtonSubtitle ?: "",
                            it.pulse,
                            it.featuresInfo
                        )
                    )
                }
            }
        }.run {
            // runBlocking parks the current thread until the deferred list is ready, which makes
            // getValue synchronous for its callers.
            runBlocking { await() }
        }
    }
}
