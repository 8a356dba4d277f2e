/*
 * Wraps a lambda as a Runnable and ignores its nullable Unit result.
 */
package com.welvonor.app.presentation.ui.fragments.profile

private class ProfilePresenterRunnable(private val function: () -> Unit?) : Runnable {
    override fun run() {
        function.invoke()
    }
}
