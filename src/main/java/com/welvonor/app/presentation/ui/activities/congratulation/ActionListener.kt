/*
 * Declares how a host activity exposes its action button, feature list and fragment navigation.
 */
package com.welvonor.app.presentation.ui.activities.congratulation

import android.view.View

import com.welvonor.app.data.model.pojo.utility.Feature

interface ActionListener {
    val activityActionButton: View
    fun openFeature(feature: Feature)
    val features: ArrayList<Feature>
    fun clearFragment()
}
