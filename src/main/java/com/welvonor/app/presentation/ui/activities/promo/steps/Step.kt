/*
 * The three screens of the steps flow; a Step can arrive as an intent extra.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps

enum class Step {
    RESULT_SCREEN, UPSALE_SCREEN, INFO_SCREEN
}
