package com.welvonor.app.presentation.ui.views.widgets.bundleviews

import android.content.Context
import android.graphics.Canvas
import android.view.View
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.BundleAppearance
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.TootipAppearance

class KashaBundleView(
    context: Context,
) : View(context) {

    var appearance: BundleAppearance? = null

    /**
     * Replaces any previous appearance and lays the view out and draws it again, so the section
     * offsets are set for the new appearance in onLayout.
     */
    fun appearance(configure: BundleAppearance.() -> Unit) {
        this.appearance = BundleAppearance().apply(configure)
        requestLayout()
        invalidate()
    }

    /**
     * With a tooltip shown only on selection, the height depends on the selected state, so a state
     * change forces a re-measure.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        appearance?.apply {
            // A tooltip shown only on selection adds half of its height to the view.
            val tooltipHeight = tootipAppearance.takeIf { it.visibilityState == TootipAppearance.TootipVisibilityState.ON_SELECTED }
                ?.takeIf { isSelected }
                ?.let { measuredHeight + it.height(isSelected) / 2 }
                ?: measuredHeight

            setMeasuredDimension(
                View.MeasureSpec.getSize(widthMeasureSpec),
                tooltipHeight
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Offsets are recomputed when the bounds change or a layout was asked for (a new
        // appearance or selection). Sections stack top to bottom: tooltip, then main below it,
        // then price below both.
        if (changed || isLayoutRequested) {
            appearance?.apply {
                tootipAppearance.apply {
                    parentWidth = width
                    layoutX = 0f
                    layoutY = 0f
                }
                mainAppearance.apply {
                    parentWidth = width
                    layoutX = 0
                    layoutY = tootipAppearance.height(isSelected)
                }
                priceAppearance.apply {
                    parentWidth = width
                    parenHeight = height
                    layoutX = 0
                    layoutY = tootipAppearance.height(isSelected) + mainAppearance.height(isSelected)
                }
            }
        }
    }

    /**
     * Later draws paint over earlier ones, so price overlaps main and main overlaps the tooltip.
     */
    override fun onDraw(canvas: Canvas) {
        appearance?.apply {
            tootipAppearance.draw(isSelected, canvas)
            mainAppearance.draw(isSelected, canvas)
            priceAppearance.draw(isSelected, canvas)
        }
    }
}
