/*
 * Applies the gift card look to a single-state drawable: white fill, 12dp rounded corners and a
 * 1dp grey_4 border, with dp values converted to pixels through the image view's context.
 */
package com.welvonor.app.presentation.ui.fragments.roulette.reward.ui

import android.widget.ImageView
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.HilyDrawable
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import org.jetbrains.anko.dip

class GiftViewStyle(private val imageView: ImageView) : (HilyDrawable) -> Unit {
    override fun invoke(it: HilyDrawable) {
        it.stateColor = imageView.colorRes(R.color.white)
        it.stateCornerRadius = imageView.context.dip(12).toFloat()
        it.stateStrokeWidth = imageView.context.dip(1)
        it.stateStrokeColor = imageView.colorRes(R.color.grey_4)
    }
}
