/*
 * Marker for upsale screens that adds a mutable shouldTrackClose flag.
 */
package com.welvonor.app.presentation.ui.activities.kasha.common

interface UpsaleMarker : Marker {
    var shouldTrackClose: Boolean
}
