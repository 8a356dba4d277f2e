/*
 * Contract for sending registration data, filters, login success and location onward. Each call
 * that can fail reports an ErrorResponse through its failed callback.
 */
package com.welvonor.app.auth.bridge

import com.welvonor.app.auth.registration.data.LocationData
import com.welvonor.app.data.model.pojo.error.ErrorResponse

interface AuthBridge {
    fun updateSeparateUserData(regData: Map<String, String?>, failed: (error: ErrorResponse) -> Unit)
    fun updateUser(regData: Map<String, String?>, failed: (error: ErrorResponse) -> Unit)
    fun saveFilters(regData: Map<String, String?>, failed: (error: ErrorResponse) -> Unit)
    fun onLoginSuccess(failed: (error: ErrorResponse) -> Unit)
    fun sendLocation(locatonData: LocationData)
}
