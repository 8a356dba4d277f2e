/*
 * Builds a single text row with Anko and keeps the created TextView in title, so a view holder can
 * set its text later without searching the view tree.
 */
package com.welvonor.app.auth.phone.adapter.vh

import android.view.ViewGroup
import android.widget.TextView

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.AnkoHolderComponent
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.createDrawable
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.lparams

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView

class TitleUI : AnkoHolderComponent() {

    /**
     * Set only inside createView; reading it before the view is built throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: TextView

    override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
        textView {
            textAppearance = R.style.TextBody4
            textColor =
                colorRes(R.color.black)
            background = createDrawable {
                stateColor = colorRes(R.color.grey_4)
            }
            // Padding and height go through dip so they scale with screen density.
            horizontalPadding = dip(25)
            gravity = gravityCenterVertical
            // Full width, fixed height of 32 dp.
            lparams(matchParent, dip(32))
            // Inside the textView block, this is the new TextView; without this assignment, title
            // stays uninitialized.
            title = this
        }
    }
}
