/*
 * Declares an empty KashaMarker with an internal no-argument constructor.
 */
package com.welvonor.app.presentation.ui.activities.kasha

import com.welvonor.app.presentation.ui.activities.kasha.common.KashaMarker

class KashaFlowPresenterInitialAnalyticsScreen internal constructor() : KashaMarker
