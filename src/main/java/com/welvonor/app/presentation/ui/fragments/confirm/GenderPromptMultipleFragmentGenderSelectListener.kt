/*
 * Walks the fragment's gender container and marks as selected only the option whose Gender tag
 * equals the given one, then stores that gender's type as a string on the fragment and may
 * autoselect the looking-for choice.
 */
package com.welvonor.app.presentation.ui.fragments.confirm

import android.view.View
import android.widget.LinearLayout

import com.welvonor.app.data.model.pojo.user.Gender

import org.jetbrains.anko.internals.AnkoInternals

internal class GenderPromptMultipleFragmentGenderSelectListener(
		private val fragment: GenderPromptMultipleFragment
) : (Gender) -> LinearLayout? {

    override fun invoke(g: Gender): LinearLayout? {
        // Returns null without touching any view when genderContainer is null.
        return fragment.genderContainer?.let { container ->
            // Marks the matching gender option as selected across the container's views
            AnkoInternals.applyRecursively(container) { view: View ->
                if (view is LinearLayout) {
                    if (view.id == 2) {
                        // Throws ClassCastException if a layout with this id has a tag that isn't
                        // a Gender.
                        val gender = view.tag as Gender
                        view.isSelected = g == gender

                        if (view.isSelected) {
                            fragment.gender = g.type.toString()
                            // Passes false as the first argument, while the looking-for click
                            // handlers pass true.
                            if (fragment.shouldUseAutoselect) fragment.lookingForSelectListener(false, g)
                        }
                    }
                }
            }
            container
        }
    }
}
