/*
 * Builds a NewKasha when a delegated property is read, replacing a null type or countLabel with ""
 * and a null countUsers with 0, and mapping bundles through KashaBundleDelegate. The GlobalKasha
 * given to the constructor is tried first. If that attempt throws NullPointerException, the same
 * object is built from thisRef, the owning GlobalKasha. The work runs in an async job on the IO
 * dispatcher while the reader blocks.
 */
package com.welvonor.app.data.model.pojo.user.kasha.delegates

import com.welvonor.app.data.model.pojo.user.kasha.GlobalKasha
import com.welvonor.app.data.model.pojo.user.kasha.GlobalKashaBundle
import com.welvonor.app.data.model.pojo.user.kasha.NewKasha
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * With the default null, every read goes straight to the thisRef branch.
 */
class NewKashaDelegate(val globalKasha: GlobalKasha? = null) : ReadOnlyProperty<GlobalKasha, NewKasha> {
    override fun getValue(thisRef: GlobalKasha, property: KProperty<*>): NewKasha {
        return oneTimeCoroutineScope(Dispatchers.IO + SupervisorJob()).async {
            try {
                // The !! turns a null globalKasha into the NullPointerException that selects the
                // fallback below. A null bundles list on this object does the same.
                globalKasha!!.run {
                    NewKasha(
                        (type ?: ""), alertOnCancel, alertOnClose,
                        isAutoClose, closeButOpacity, skipButtonShowDelay,
                        (countLabel ?: ""), (countUsers ?: 0), info,
                        infoButOpacity, spinnerType, continueBtnAnim,
                        tryBuyForShowSkip, isSkippable,
                        KashaBundleDelegate((bundles as MutableList<GlobalKashaBundle>?)!!).getValue(
                            this@async, property
                        ).toMutableList(),
                        upsale
                    )
                }
            } catch (e: NullPointerException) {
                // This branch has no catch of its own, so a null bundles list on thisRef makes the
                // exception reach the reader through await.
                thisRef.run {
                    NewKasha(
                        (type ?: ""), alertOnCancel, alertOnClose,
                        isAutoClose, closeButOpacity, skipButtonShowDelay,
                        (countLabel ?: ""), (countUsers ?: 0), info,
                        infoButOpacity, spinnerType, continueBtnAnim,
                        tryBuyForShowSkip, isSkippable,
                        KashaBundleDelegate((bundles as MutableList<GlobalKashaBundle>?)!!).getValue(
                            this@async, property
                        ).toMutableList(),
                        upsale
                    )
                }
            }
        }.run {
            // The calling thread waits here, so the property read returns a finished NewKasha.
            runBlocking { await() }
        }
    }
}
