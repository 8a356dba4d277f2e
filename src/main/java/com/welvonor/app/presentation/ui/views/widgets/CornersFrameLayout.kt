/*
 * A FrameLayout that clips its own drawing and its children to a rounded rectangle, with each
 * corner radius given in dp, and that can spring its scale down while pressed. setCorners writes
 * pixel radii into cornersArray. rebuildPath combines those radii with the current size to build
 * roundedPath, and draw and dispatchDraw clip against it. Both onSizeChanged and setCorners
 * rebuild the path, so the size and the radii can change in either order.
 */
package com.welvonor.app.presentation.ui.views.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.Dimension
import androidx.dynamicanimation.animation.SpringAnimation
import com.welvonor.app.presentation.ui.utils.anko.scale
import com.welvonor.app.presentation.ui.utils.listenForAllSpringsEnd
import com.welvonor.app.presentation.ui.utils.spring
import org.jetbrains.anko.dip

class CornersFrameLayout(context: Context, attributeSet: AttributeSet?, def: Int) : FrameLayout(context, attributeSet, def) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    // default corners
    var topLeftCorner = 0f
    var topRightCorner = 0f
    var bottomLeftCorner = 0f
    var bottomRightCorner = 0f

    private val roundedPath = Path()
    // build array of radius float constants for getting round path with call addRoundRect
    var cornersArray = ArrayList<Float>()

    // props for handle anim when pressed
    var scaleFactor = 0.9f
    var normalScale = 1f
    var enablePressAnimation = false

    init {
        this.stateListAnimator = null // disable the default state list animation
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
     * The clip path is built here and rebuilt by setCorners, so radii set after layout
     * take effect at once.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rebuildPath(w, h)
    }

    private fun rebuildPath(w: Int, h: Int) {
        // Without the reset, each rebuild would add one more rounded rectangle to the same path.
        roundedPath.reset()

        roundedPath.addRoundRect(
            RectF(0f, 0f, w.toFloat(), h.toFloat()),
            cornersArray.toFloatArray(),
            Path.Direction.CW
        )
        roundedPath.close()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    // this function sets default view corner radius supports dp
    fun setCorners(
        @Dimension(unit = Dimension.DP) tl: Float, @Dimension(unit = Dimension.DP) tr: Float,
        @Dimension(unit = Dimension.DP) bl: Float, @Dimension(unit = Dimension.DP) br: Float
    ) {
        // dip turns dp into whole pixels, so 12dp at density 2 gives 24, and that value fills both
        // the x and the y radius of the top-left corner.
        cornersArray[0] = context.dip(tl).toFloat()
        cornersArray[1] = context.dip(tl).toFloat()

        cornersArray[2] = context.dip(tr).toFloat()
        cornersArray[3] = context.dip(tr).toFloat()

        // Slots 4 and 5 take br, not bl, because addRoundRect reads the radii clockwise: top-left,
        // top-right, bottom-right, bottom-left.
        cornersArray[4] = context.dip(br).toFloat()
        cornersArray[5] = context.dip(br).toFloat()

        cornersArray[6] = context.dip(bl).toFloat()
        cornersArray[7] = context.dip(bl).toFloat()

        // Before the first layout, width and height are 0 and the path is empty; onSizeChanged
        // rebuilds it once the real size is known.
        rebuildPath(width, height)
        invalidate()
    }

    // set all corners to same radius
    fun setCorners(@Dimension(unit = Dimension.DP) radius: Float) {
        setCorners(radius, radius, radius, radius)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // Children are clipped here as well, because a layout that skips draw has its children
        // drawn through dispatchDraw alone.
        canvas.clipPath(roundedPath)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // Clipping in draw also rounds the background and the foreground, not only the children.
        canvas.clipPath(roundedPath)
        super.draw(canvas)
        canvas.restore()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        if (!enablePressAnimation) return
        // With the default values, pressing aims for 0.9 and releasing aims for 1.
        val targetScale = if (pressed) scaleFactor else normalScale
        // No new springs start when the view is already at the target, as happens on repeated
        // setPressed calls with the same state.
        if (scale == targetScale) {
            return
        }
        val animX = spring(this, SpringAnimation.SCALE_X, 50f, 0.5f)
        val animY = spring(this, SpringAnimation.SCALE_Y, 50f, 0.5f)
        // The callback assigns targetScale directly, so scale ends at the exact target once both
        // springs finish.
        listenForAllSpringsEnd({ scale = targetScale }, animX, animY)
        animX.animateToFinalPosition(targetScale)
        animY.animateToFinalPosition(targetScale)
    }

    // For inflating from XML
    class LayoutParams : android.widget.FrameLayout.LayoutParams {
        constructor(
            c: Context,
            attrs: AttributeSet
        ) : super(c, attrs)

        constructor(width: Int, height: Int) : super(width, height)
    }
}
