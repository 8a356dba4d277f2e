/*
 * Handles a click on the male item of a gender picker. In single-choice mode it marks only the
 * male view as selected. In multiple-choice mode it toggles that view. Either way it then passes
 * Gender.MALE to the supplied callback. The views come through Ref.ObjectRef holders, so their
 * current contents are read at click time.
 */
package com.welvonor.app.presentation.ui.fragments.confirm

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.welvonor.app.data.model.pojo.user.Gender

import kotlin.jvm.internal.Ref

class MaleGenderBlockLambda(val fragment: GenderPromptMultipleFragment, val title: String, val titleView: Ref.ObjectRef<TextView?>, val maleContainer: Ref.ObjectRef<LinearLayout?>, val onClickGender: ((Gender) -> Unit)?, val femaleContainer: Ref.ObjectRef<LinearLayout?>, val nonBinaryContainer: Ref.ObjectRef<LinearLayout?>, val onClickLooking: ((Gender) -> Unit)?) {
    operator fun invoke(it: View?) {
        // The single-choice branch takes priority when both callbacks are non-null.
        if (onClickGender != null) {
            // Single choice: only the male item stays selected
            maleContainer.element?.isSelected = true
            femaleContainer.element?.isSelected = false
            nonBinaryContainer.element?.isSelected = false
            onClickGender.invoke(Gender.MALE)
        } else if (onClickLooking != null) {
            // Multiple choice: toggle the male item
            maleContainer.element?.isSelected = !maleContainer.element!!.isSelected
            onClickLooking.invoke(Gender.MALE)
        }
    }
}
