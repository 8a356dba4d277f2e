/*
 * Marks a screen as an alert kind of Marker, adding no members.
 */
package com.welvonor.app.presentation.ui.activities.kasha.common

interface AlertMarker : Marker
