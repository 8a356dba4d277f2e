/*
 * Keeps the fragment's lookingFor list of gender type codes in step with the selected gender item
 * views inside lookingForContainer. A user tap turns off autoselect and toggles the tapped item.
 * Otherwise the items are preselected from the given gender. Either way every matching view is
 * visited, its type is added or removed, and then the fragment re-checks its Next button.
 */
package com.welvonor.app.presentation.ui.fragments.confirm

import android.view.View
import android.widget.LinearLayout

import com.welvonor.app.data.model.pojo.user.Gender

import org.jetbrains.anko.internals.AnkoInternals

import timber.log.Timber

class LookingForSelectListener(private val fragment: GenderPromptMultipleFragment) : Function2<Boolean, Gender, Unit> {

    override fun invoke(byUser: Boolean, g: Gender) {
        if (byUser) {
            fragment.shouldUseAutoselect = false
            fragment.lookingForContainer?.let { container ->
                AnkoInternals.applyRecursively(container) { child: View ->
                    // Gender items have id 3 and carry their Gender as tag
                    if (child is LinearLayout && child.id == 3) {
                        val view: LinearLayout = child
                        val tag = view.tag as Gender
                        if (g == tag) view.isSelected = !view.isSelected
                        if (view.isSelected) {
                            // The contains check keeps each type at most once, so repeated walks
                            // never duplicate a code, and a single remove is enough to clear it.
                            if (!fragment.lookingFor.contains(tag.type)) fragment.lookingFor.add(tag.type)
                        } else fragment.lookingFor.remove(tag.type)
                    }
                }
            }
        } else {
            fragment.lookingForContainer?.let { container ->
                AnkoInternals.applyRecursively(container) { child: View ->
                    if (child is LinearLayout && child.id == 3) {
                        val view: LinearLayout = child
                        val tag = view.tag as Gender
                        // Preselect the genders matching the chosen own gender
                        when (g) {
                            // Example: MALE selects only the FEMALE item and clears MALE and
                            // NON_BINARY. Any other gender leaves the views unchanged but still
                            // syncs the list to them.
                            Gender.MALE -> view.isSelected = tag == Gender.FEMALE
                            Gender.FEMALE -> view.isSelected = tag == Gender.MALE
                            Gender.NON_BINARY -> view.isSelected = tag == Gender.NON_BINARY
                            else -> {
                            }
                        }
                        if (view.isSelected) {
                            if (!fragment.lookingFor.contains(tag.type)) fragment.lookingFor.add(tag.type)
                        } else fragment.lookingFor.remove(tag.type)
                    }
                }
            }
        }
        Timber.d(fragment.lookingFor.size.toString())
        fragment.checkBtnNextEnable()
    }
}
