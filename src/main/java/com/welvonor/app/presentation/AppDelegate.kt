/*
 * Declares app lifecycle hooks, where termination defaults to a no-op, and a companion that holds
 * a process-wide bus and component, both of which must be assigned before their first read.
 */
package com.welvonor.app.presentation

import androidx.appcompat.app.AppCompatDelegate
import com.welvonor.app.presentation.di.app.AppComponent
import com.squareup.otto.Bus

interface AppDelegate {

    fun onAppCreate()

    fun onAppTerminate() {}

    companion object {

        var enableLeakCanary = false

        lateinit var bus: Bus

        lateinit var appComponent: AppComponent

        /*
        * Enables AppCompat vector drawables loaded from resources
        * */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

    }

}
