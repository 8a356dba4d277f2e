/*
 * Builds one country row in code: a horizontal layout with a selectable background that holds an
 * emoji, the country name and the phone code side by side. It keeps those three text views in
 * fields so a holder can fill them later.
 */
package com.welvonor.app.auth.phone.adapter.vh

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.AnkoHolderComponent
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.getSelectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class ItemUi : AnkoHolderComponent() {

    override fun createView(ui: AnkoContext<ViewGroup>): View {
        return with(ui) {
            ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) {
                horizontalPadding = dip(16)
                verticalPadding = dip(18)

                setBackgroundResource(getSelectableItemBackgroundResource())

                emoji = textView {
                    setTextColor(colorRes(R.color.black))
                    textSize = 24f
                }.lparams(wrapContent, wrapContent) {
                    weight = 0f
                }

                // The emoji and the phone code keep their natural width with zero weight. The name
                // is declared matchParent with weight 1, so it takes whatever width is left
                // between them.
                country = textView {
                    textAppearance = R.style.TextDisplay5
                    setTextColor(colorRes(R.color.black))
                }.lparams(matchParent, wrapContent) {
                    weight = 1f
                    horizontalMargin = dip(16)
                }

                phoneCode = textView {
                    textAppearance = R.style.TextDisplay5
                    setTextColor(colorRes(R.color.black))
                }.lparams(wrapContent, wrapContent) {
                    weight = 0f
                }

                // Sizes the row itself: full parent width, and height from its tallest child plus
                // the 18dp top and bottom padding.
                lparams(matchParent, wrapContent)
            }
        }
    }

    /**
     * These are set only inside createView, so reading them before it has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emoji: TextView
    lateinit var country: TextView
    lateinit var phoneCode: TextView

}
