/*
 * Adapts a no-argument Kotlin function to Runnable, calling it on run.
 */
package com.welvonor.app.presentation.ui.fragments.finder.fullscreen

internal class FunctionRunnable(private val function: Function0<Unit>) : Runnable {

    override fun run() {
        function.invoke()
    }
}
