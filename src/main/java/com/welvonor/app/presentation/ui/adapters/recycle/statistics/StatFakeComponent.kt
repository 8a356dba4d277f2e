/*
 * Builds with Anko a card of fixed height with rounded corners, an image filling it and a centered
 * title over the image. title and image are lateinit and assigned only inside createView, so
 * createView must run before either is read. StatFakeVH.create runs it first, and bind fills both
 * later.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.statistics

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.AnkoHolderComponent
import com.welvonor.app.presentation.ui.utils.anko.lparams
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.views.widgets.CornersFrameLayout
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView

class StatFakeComponent : AnkoHolderComponent() {
    lateinit var title: TextView
    lateinit var image: ImageView

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        ankoView({ CornersFrameLayout(it) }, 0) {

            // The image is added before the title, so the frame draws the title on top of it.
            image = imageView {
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.CENTER_CROP
            }.lparams(matchParent, matchParent)

            title = textView {
                textAppearance = R.style.TextDisplay3
                textColor = colorRes(R.color.white)
                gravity = gravityCenter
                // The 48 dp side padding keeps the centered title off the card's edges.
                horizontalPadding = dip(48)
            }.lparams(matchParent, matchParent)

            // The frame's own size, full width and 225 dp high, is set inside its own block, and
            // every corner gets the same value.
            lparams(matchParent, dip(225))
            setCorners(12f, 12f, 12f, 12f)
        }
    }
}
