/*
 * Declares one method that hands its caller a FilterController.
 */
package com.welvonor.app.presentation.ui.activities.filters

interface FilterControllerProvider {
    fun provide(): FilterController
}
