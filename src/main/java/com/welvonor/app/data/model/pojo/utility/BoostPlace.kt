/*
 * Pairs each boost placement constant with its string form in place.
 */
package com.welvonor.app.data.model.pojo.utility

enum class BoostPlace(val place: String) {
    FINDER("finder"), EVENTS("events"), BOTH("both")
}
