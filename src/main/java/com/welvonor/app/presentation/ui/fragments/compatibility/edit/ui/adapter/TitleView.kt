/*
 * Draws the placeholder heading for the first list row: a frame holding one grey 97×14dp bar,
 * standing in for a section title while the real content loads.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.adapter

import android.view.View
import android.view.ViewGroup

import com.welvonor.app.R

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.view

class TitleView : AnkoComponent<ViewGroup> {

    override fun createView(ui: AnkoContext<ViewGroup>): View {
        return with(ui) {
            frameLayout {

                view {
                    backgroundResource = R.drawable.bg_skeleton_grey_rect
                }.lparams(dip(97), dip(14)) {
                    // The 24dp space above and 4dp below set this row's height to 42dp.
                    topMargin = dip(24)
                    bottomMargin = dip(4)
                }
            }
        }

    }

}
