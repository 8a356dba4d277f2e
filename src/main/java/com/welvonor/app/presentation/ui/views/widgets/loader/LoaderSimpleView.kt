/*
 * Builds a centred loading card: a grey rounded box, at least 100 by 50 dp, holds a row with an
 * indeterminate spinner and a loading text. The class keeps no fields and does not override
 * destroy, so it has nothing to release.
 */
package com.welvonor.app.presentation.ui.views.widgets.loader

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.views.widgets.CornersFrameLayout
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class LoaderSimpleView : BaseLoaderViewAnkoComponent() {

    override fun createView(ui: AnkoContext<ViewGroup>): View {
        return with(ui) {
            frameLayout {
                lparams(width = matchParent, height = matchParent) {
                    gravity = Gravity.CENTER
                }
                // The card wraps its content but never shrinks below 100 by 50 dp.
                ankoView({ CornersFrameLayout(it) }, 0) {
                    backgroundColor = ContextCompat.getColor(context, R.color.grey_4)
                    minimumWidth = context.dip(100)
                    minimumHeight = context.dip(50)
                    // The row from HORIZONTAL_LAYOUT_FACTORY holds the spinner and the text side
                    // by side.
                    ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) {
                        progressBar(android.R.attr.progressBarStyle) {
                            isIndeterminate = true
                        }.lparams(width = context.dip(56), height = context.dip(56)) {
                            // The spinner is a fixed 56 dp square with 16 dp on every side, so it
                            // takes 88 dp of the row's width.
                            margin = context.dip(16)
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        textView {
                            text = string(R.string.common_loading_text_content)
                            textAppearance = R.style.TextBody1
                        }.lparams(width = wrapContent, height = wrapContent) {
                            margin = context.dip(16)
                            // Set after margin, so it overwrites only the right side: 16 dp left,
                            // top and bottom, and 48 dp right. Swapping the two lines would reset
                            // the right margin to 16.
                            rightMargin = context.dip(48)
                            gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        }
                    }
                }.lparams(width = wrapContent, height = wrapContent) {
                    // Centres the card inside the full-screen frame. The frame's own gravity above
                    // applies only within its parent.
                    gravity = Gravity.CENTER
                }
            }
        }
    }

}
