/*
 * Sealed registration events, so a when over them needs no else branch.
 */
package com.welvonor.app.auth.registration.data

sealed class RegEvents {
    data class ShowGdpr(val gdprType: Int) : RegEvents()
    data class ShowError(val errorMsg: String) : RegEvents()
    object NoConnection : RegEvents()
}
