/*
 * Builds one statistics card: a white rounded panel with a 1dp grey border and 24dp padding,
 * holding a 190dp graph and then two sections, each a coloured heading above a row of two text
 * views. Each child view is stored in a lateinit field so code outside createView can set its
 * content, and reading any field before createView runs throws
 * UninitializedPropertyAccessException.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.statistics

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.welvonor.app.R
import com.welvonor.app.graph.GraphView
import com.welvonor.app.presentation.ui.utils.anko.AnkoHolderComponent
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.createDrawable
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class StatGraphComponent : AnkoHolderComponent() {
    /**
     * Holds the graph created in createView; nothing here feeds it data.
     */
    lateinit var graphView: GraphView
    lateinit var txtTopLabel: TextView
    lateinit var txtTopLeft: TextView
    lateinit var txtTopRight: TextView
    lateinit var txtBottomLabel: TextView
    lateinit var txtBottomLeft: TextView
    lateinit var txtBottomRight: TextView

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        verticalLayout {
            // The corner radius is converted from dip to pixels first, then to Float because the
            // setter takes a Float.
            background = createDrawable {
                setStateColor(colorRes(R.color.white))
                setStateStrokeWidth(dip(1))
                setStateStrokeColor(colorRes(R.color.grey_4))
                setStateCornerRadius(dip(12).toFloat())
            }
            padding = dip(24)

            // Theme 0 means Anko adds no theme wrapper around the view's context.
            graphView = ankoView({ GraphView(it) }, theme = 0) {}
                .lparams(matchParent, dip(190))
            // The top heading is teal and the bottom one is pink, but both start with the same
            // R.string.visitors text.
            txtTopLabel = textView {
                textAppearance = R.style.TextDisplay3
                textColor = color("#0ADBAC")
                text = string(R.string.visitors)
            }.lparams(matchParent, wrapContent) { topMargin = dip(24) }

            ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
                // Both cells are matchParent with weight 1f, so the row's space is split equally
                // and each cell gets half the width.
                txtTopLeft = textView().lparams(matchParent, wrapContent) {
                    weight = 1f
                }

                txtTopRight = textView().lparams(matchParent, wrapContent) {
                    weight = 1f
                }
            }.lparams(matchParent, wrapContent) {
                topMargin = dip(6)
            }

            txtBottomLabel = textView {
                textAppearance = R.style.TextDisplay3
                textColor = color("#FF0096")
                text = string(R.string.visitors)
            }.lparams(matchParent, wrapContent) { topMargin = dip(24) }

            ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
                txtBottomLeft = textView().lparams(matchParent, wrapContent) {
                    weight = 1f
                }

                txtBottomRight = textView().lparams(matchParent, wrapContent) {
                    weight = 1f
                }
            }.lparams(matchParent, wrapContent) {
                topMargin = dip(6)
            }

            // Sets full width and wrapped height for the card's root view.
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        }
    }
}
