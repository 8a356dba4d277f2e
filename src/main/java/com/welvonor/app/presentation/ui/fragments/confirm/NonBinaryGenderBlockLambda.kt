/*
 * Click handler for the non-binary item of a gender picker. With onClickGender set, it makes the
 * non-binary view the sole selection. With only onClickLooking set, it flips that view's state. It
 * then reports Gender.NON_BINARY. Views are shared through Ref.ObjectRef, so whatever each holder
 * contains when the click happens is used.
 */
package com.welvonor.app.presentation.ui.fragments.confirm

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.welvonor.app.data.model.pojo.user.Gender

import kotlin.jvm.internal.Ref

class NonBinaryGenderBlockLambda(val fragment: GenderPromptMultipleFragment, val title: String, val titleView: Ref.ObjectRef<TextView?>, val maleContainer: Ref.ObjectRef<LinearLayout?>, val onClickGender: ((Gender) -> Unit)?, val femaleContainer: Ref.ObjectRef<LinearLayout?>, val nonBinaryContainer: Ref.ObjectRef<LinearLayout?>, val onClickLooking: ((Gender) -> Unit)?) {
    operator fun invoke(it: View?) {
        // If both callbacks exist, only this branch runs.
        if (onClickGender != null) {
            // Single choice: only the non-binary item stays selected
            maleContainer.element?.isSelected = false
            femaleContainer.element?.isSelected = false
            nonBinaryContainer.element?.isSelected = true
            onClickGender.invoke(Gender.NON_BINARY)
        } else if (onClickLooking != null) {
            // Multiple choice: toggle the non-binary item
            nonBinaryContainer.element?.isSelected = !nonBinaryContainer.element!!.isSelected
            onClickLooking.invoke(Gender.NON_BINARY)
        }
    }
}
