/*
 * Returns a new, empty, mutable Int list on every call.
 */
package com.welvonor.app.presentation.ui.fragments.confirm

internal object LookingForInitializer : Function0<ArrayList<Int>> {
    override operator fun invoke(): ArrayList<Int> {
        return arrayListOf()
    }
}
