package com.welvonor.app.presentation.ui.views.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import androidx.annotation.Dimension
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip

/*
    Custom LinearLayout subclass with all corners radius
*/
class CornersLinearLayout(context: Context) : _LinearLayout(context) {
    // default corners
    var topLeftCorner = 0f
    var topRightCorner = 0f
    var bottomLeftCorner = 0f
    var bottomRightCorner = 0f

    private val roundedPath = Path()
    // build array of radius float constants for getting round path with call addRoundRect
    var cornersArray = ArrayList<Float>()

    init {
        // Eight slots, x and y per corner, must exist before setCorners writes by index; the
        // properties are copied once here.
        cornersArray.add(topLeftCorner)
        cornersArray.add(topLeftCorner)

        cornersArray.add(topRightCorner)
        cornersArray.add(topRightCorner)

        cornersArray.add(bottomLeftCorner)
        cornersArray.add(bottomLeftCorner)

        cornersArray.add(bottomRightCorner)
        cornersArray.add(bottomRightCorner)
    }

    /**
     * Rebuilt on size change and when setCorners is called.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rebuildPath(w, h)
    }

    private fun rebuildPath(w: Int, h: Int) {
        roundedPath.reset()

        roundedPath.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), cornersArray.toFloatArray(), Path.Direction.CW)
        roundedPath.close()
    }

    /**
     * The whole draw is clipped: the background, onDraw and children, drawn in dispatchDraw,
     * are all rounded.
     */
    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(roundedPath)

        super.draw(canvas)

        canvas.restore()
    }

    // this function sets default view corner radius supports dp
    fun setCorners(
            @Dimension(unit = Dimension.DP) tl: Float, @Dimension(unit = Dimension.DP) tr: Float,
            @Dimension(unit = Dimension.DP) bl: Float, @Dimension(unit = Dimension.DP) br: Float
    ) {
        cornersArray[0] = context.dip(tl).toFloat()
        cornersArray[1] = context.dip(tl).toFloat()

        cornersArray[2] = context.dip(tr).toFloat()
        cornersArray[3] = context.dip(tr).toFloat()

        // addRoundRect order is clockwise from top-left, so slots 4-5 are bottom-right, 6-7
        // bottom-left.
        cornersArray[4] = context.dip(br).toFloat()
        cornersArray[5] = context.dip(br).toFloat()

        cornersArray[6] = context.dip(bl).toFloat()
        cornersArray[7] = context.dip(bl).toFloat()

        rebuildPath(width, height)

        invalidate()
    }

    // set all corners to same radius
    fun setCorners(@Dimension(unit = Dimension.DP) radius: Float) {
        setCorners(radius, radius, radius, radius)
    }
}
