/*
 * Describes one gender option: its layout direction, label resource, emoji and gender value.
 */
package com.welvonor.app.auth.registration.ui

import android.view.Gravity
import android.widget.LinearLayout
import com.welvonor.app.data.model.pojo.user.Gender

data class GenderItem(
    val itemOrientation: Int = LinearLayout.HORIZONTAL,
    val text: Int,
    val emoji: String,
    val gender: Gender
) {
    /**
     * These are declared in the body, so the generated equals, hashCode and copy ignore them.
     */
    var horizontalMargin = 5
    var marginGravity = Gravity.TOP
}
