/*
 * Value holding a coordinate pair and an address, compared field by field.
 */
package com.welvonor.app.auth.registration.data

data class LocationData(
    val lat: Double,
    val lan: Double,
    val address: String
)
