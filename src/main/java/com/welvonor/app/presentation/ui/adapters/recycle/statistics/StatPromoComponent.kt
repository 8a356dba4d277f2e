/*
 * Builds one clickable row for the statistics list: a leading icon, centered text that stretches
 * to fill the row, and a trailing arrow, over a background that switches from a rounded, bordered
 * default to an accent fill when pressed. The icon and text views are kept in fields so that
 * StatPromoVH can fill them on each bind after createView has run once; the arrow is not kept and
 * stays the same for every row.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.statistics

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.SimpleColorFilter
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.AnkoHolderComponent
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.createSelector
import com.welvonor.app.presentation.ui.utils.anko.createStateDrawable
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent

class StatPromoComponent : AnkoHolderComponent() {
    /**
     * Both fields are lateinit and set only inside createView, so reading either one before
     * createView has run throws UninitializedPropertyAccessException.
     */
    lateinit var icon: ImageView
    lateinit var text: TextView

    override fun createView(ui: AnkoContext<ViewGroup>): View {
        return ui.ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
            background = createSelector {
                useRipple = true

                setStateDefault(createStateDrawable {
                    setStateColor(colorRes(R.color.white))
                    setStateStrokeWidth(dip(1))
                    setStateStrokeColor(colorRes(R.color.grey_4))
                    setStateCornerRadius(dip(12).toFloat())
                })

                // Only the fill color is set for the pressed state, while stroke width, stroke
                // color and corner radius are set only in the default state.
                setStatePressed(createStateDrawable {
                    setStateColor(colorRes(R.color.colorAccent))
                })
            }

            // The 25dp top and bottom margins on the icon, together with the text's 12dp vertical
            // margins, set how tall the row is. Weight 0 keeps the icon at its natural width.
            icon = imageView {
                imageResource = R.drawable.ic_nav_bar_boost
            }.lparams(wrapContent, wrapContent) {
                leftMargin = dip(16)
                topMargin = dip(25)
                bottomMargin = dip(25)
                weight = 0f
            }

            // Weight 1, against weight 0 on the icon and the arrow, lets the text take all the
            // width left between them, and gravity centers the text inside that space.
            text = textView {
                textAppearance = R.style.TextDisplay6
                gravity = gravityCenter
            }.lparams(matchParent, wrapContent) {
                gravity = gravityCenter
                horizontalMargin = dip(16)
                verticalMargin = dip(12)
                weight = 1f
            }

            // The arrow is not stored in a field, and its color filter uses a fixed hex color that
            // does not follow the pressed state.
            imageView {
                imageResource = R.drawable.ic_arrow_right
                setColorFilter(SimpleColorFilter(color("#C5C5C5")))
            }.lparams(wrapContent, wrapContent) {
                rightMargin = dip(12)
                gravity = gravityCenterVertical
                weight = 0f
            }
        }
    }
}
