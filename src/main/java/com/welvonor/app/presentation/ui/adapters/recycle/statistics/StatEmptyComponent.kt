/*
 * Builds a static placeholder card for the statistics list: a white vertical layout with a thin
 * grey outline and rounded corners, holding a title, a subtitle and two labelled rows of visitor
 * counts. The count rows always show zeros. Each count is a two-line spannable string whose label
 * and number get different text appearances. The title, subtitle and the two section labels are
 * public fields, so a holder can change them after createView runs. The two spans are private and
 * used only while the strings are built.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.statistics

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.AnkoHolderComponent
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.createDrawable
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.string as uiString

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class StatEmptyComponent: AnkoHolderComponent() {

    lateinit var txtTitle: TextView
    lateinit var txtSubTitle: TextView
    lateinit var txtTopLabel: TextView
    lateinit var txtBottomLabel: TextView

    private lateinit var keyTextSpan : TextAppearanceSpan
    private lateinit var valueTextSpan : TextAppearanceSpan

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        keyTextSpan = TextAppearanceSpan(ctx, R.style.TextBody2)
        valueTextSpan = TextAppearanceSpan(ctx, R.style.TextDisplay4)

        // Worked example: for a 5-character label the builder holds the label plus a newline and
        // "0", 7 characters in all. The key span covers indices 0 to 5, and the value span starts
        // at 6, skipping the newline at index 5, so it covers only the zero.
        val today = ctx.uiString(R.string.today)
        val week= ctx.uiString(R.string.this_week)
        val firstLineValue = today.length + 1
        val secondLineValue = week.length + 1

        // Both count rows below are given these same two strings, so the top and bottom rows show
        // identical label and value text.
        val visitorsToday = SpannableStringBuilder(today).apply {
            append("\n0")
            setSpan(keyTextSpan, 0, today.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(valueTextSpan, firstLineValue, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val visitorsWeek = SpannableStringBuilder(week).apply {
            append("\n0")
            setSpan(keyTextSpan, 0, week.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(valueTextSpan, secondLineValue, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The card background uses a white fill, a 1dp grey outline and 12dp corners.
        verticalLayout {
            background = createDrawable {
                setStateColor(this@verticalLayout.colorRes(R.color.white))
                setStateStrokeWidth(dip(1))
                setStateStrokeColor(colorRes(R.color.grey_4))
                setStateCornerRadius(dip(12).toFloat())
            }
            padding = dip(24)

            // The title and subtitle get no text here, so they stay blank unless it is set through
            // their fields. Their large top and bottom margins leave space above and below them in
            // the card.
            txtTitle = textView {
                textAppearance = R.style.TextDisplay4
                isAllCaps = false
                gravity = gravityCenter
            }.lparams(matchParent, wrapContent) {
                topMargin = dip(86)
            }

            txtSubTitle = textView {
                textAppearance = R.style.Caption2
                // This comes after textAppearance, so the 15sp size replaces whatever size the
                // Caption2 appearance sets.
                textSize = 15f
                gravity = gravityCenter
            }.lparams(matchParent, wrapContent) {
                bottomMargin = dip(76)
                topMargin = dip(12)
            }

            // Both section labels show the same visitors text and differ only in their hard-coded
            // colours, which are not taken from colour resources.
            txtTopLabel = textView {
                textAppearance = R.style.TextDisplay3
                textColor = color("#0ADBAC")
                text = string(R.string.visitors)
            }.lparams(matchParent, wrapContent) {
                topMargin = dip(24)
            }

            // Both children have weight 1, so the row's width is split evenly between the today
            // value and the this-week value.
            ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
                textView {
                    text = visitorsToday
                }.lparams(matchParent, wrapContent) {
                    weight = 1f
                }
                textView {
                    text = visitorsWeek
                }.lparams(matchParent, wrapContent) {
                    weight = 1f
                }
            }.lparams(matchParent, wrapContent){
                topMargin = dip(8)
            }

            txtBottomLabel = textView {
                textAppearance = R.style.TextDisplay3
                textColor = color("#FF0096")
                text = string(R.string.visitors)
            }.lparams(matchParent, wrapContent) {
                topMargin = dip(24)
            }

            ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
                textView {
                    text = visitorsToday
                }.lparams(matchParent, wrapContent) {
                    weight = 1f
                }
                textView {
                    text = visitorsWeek
                }.lparams(matchParent, wrapContent) {
                    weight = 1f
                }
            }.lparams(matchParent, wrapContent){
                topMargin = dip(8)
            }

            // Gives the card itself match-parent width and wrap-content height.
            lparams(matchParent, wrapContent)
        }
    }
}
