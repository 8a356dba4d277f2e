/*
 * A click listener that launches every click as a coroutine on the given context, main thread by
 * default, and calls the handler only when at least 1000 ms of elapsed realtime have passed since
 * the last handled click. Because lastClickTime starts at 0, the first click passes unless the
 * device booted less than a second ago.
 */
package com.welvonor.app.presentation.ui.utils.anko

import android.os.SystemClock
import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class OnSingleCoroutinClickListener(
    private val context: CoroutineContext = Dispatchers.Main.immediate,
    private val handler: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        CoroutineScope(context).launch {
            // Ignore clicks that come within a second of the previous handled one
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@launch
            }
            // The timestamp is stored before the handler runs, so a handler that throws still
            // blocks clicks for the next second.
            lastClickTime = SystemClock.elapsedRealtime()
            handler(view)
        }
    }
}
