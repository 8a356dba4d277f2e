/*
 * Empty tag type that screens pass to KashaFlow to identify themselves.
 */
package com.welvonor.app.presentation.ui.activities.kasha.common

interface Marker
