/*
 * Stateless no-op callback: a single shared instance whose call does nothing.
 */
package com.welvonor.app.auth.presentation.ui

internal object ClearResourceBlockAction : () -> Unit {
    override fun invoke() = Unit
}
