/*
 * Draws the loading placeholder for the country list: grey rounded blocks at 60% opacity, shaped
 * like a title bar followed by country rows. Each row copies ItemUi's padding and weight layout,
 * with a small square for the emoji, a stretching bar for the name and a fixed 115dp bar for the
 * code, so the placeholder lines up with real rows.
 */
package com.welvonor.app.auth.phone.adapter.vh

import android.view.View
import android.view.ViewGroup
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.AnkoHolderComponent
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.createDrawable
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class SkeletonUi : AnkoHolderComponent() {

    override fun createView(ui: AnkoContext<ViewGroup>): View {
        return with(ui) {
            verticalLayout {
                alpha = 0.6f

                // One rounded grey drawable is built per layout and shared as the background of
                // every block and divider.
                val skeletonShape = createDrawable {
                    stateColor = colorRes(R.color.grey_4)
                    stateCornerRadius = dip(4).toFloat()
                }

                // Stands in for a title row across the full width.
                view {
                    background = skeletonShape

                }.lparams(matchParent, dip(32))

                // Three placeholder rows, each followed by a divider line
                for (index in 0..2) {
                    ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) {
                        horizontalPadding = dip(16)
                        verticalPadding = dip(18)
                        view {
                            background = skeletonShape

                        }.lparams(dip(25), dip(25)) {
                            weight = 0f
                        }

                        view {
                            background = skeletonShape

                        }.lparams(matchParent, dip(25)) {
                            weight = 1f
                            horizontalMargin = dip(16)
                        }

                        view {
                            background = skeletonShape

                        }.lparams(dip(115), dip(25)) {
                            weight = 0f
                        }
                    }

                    view {
                        background = skeletonShape

                    }.lparams(matchParent, dip(1))
                }

                // Height wraps the children: a 32dp top bar, then three rows of 18+25+18dp padded
                // content plus a 1dp line each, so 32 + 3 × 62 = 218dp.
                lparams(matchParent, wrapContent)
            }
        }
    }
}
