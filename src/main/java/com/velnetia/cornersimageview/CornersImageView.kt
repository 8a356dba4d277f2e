/*
 * Draws an ImageView clipped to a rounded rectangle whose four corner radii can differ. Radii come
 * from XML attributes at construction or from setCornerRadius. Both onSizeChanged and
 * updateCorners rebuild the shared roundedPath from cornerRadiusArray and the view size, and draw
 * clips each frame to that path. Until a size is known the rectangle is zero-sized, so
 * onSizeChanged supplies the real bounds.
 */
package com.velnetia.cornersimageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView

class CornersImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    /**
     * Radii read from XML are already pixels, since getDimension converts them. Values passed to
     * setCornerRadius are treated as dp and converted in updateCorners.
     */
    private var topLeftCornerRadius: Float = 0f
    private var topRightCornerRadius: Float = 0f
    private var bottomLeftCornerRadius: Float = 0f
    private var bottomRightCornerRadius: Float = 0f

    /**
     * Reused for every rebuild and reset first, so old corners never accumulate.
     */
    private var roundedPath = Path()

    // Radii pairs (x, y) per corner in the order expected by Path.addRoundRect
    private val cornerRadiusArray: FloatArray by lazy {
        // Built on first read, which comes after init has filled the radii. Later updates
        // overwrite this same array in place.
        floatArrayOf(
            topLeftCornerRadius,
            topLeftCornerRadius,
            topRightCornerRadius,
            topRightCornerRadius,
            bottomRightCornerRadius,
            bottomRightCornerRadius,
            bottomLeftCornerRadius,
            bottomLeftCornerRadius
        )
    }

    init {
        // Renders the view through a hardware layer.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        try {
            attrs.let {
                context.obtainStyledAttributes(it, R.styleable.CornersImageView).let { ta ->
                    topLeftCornerRadius = ta.getDimension(
                        R.styleable.CornersImageView_civ_topLeftCornerRadius,
                        0f
                    )
                    topRightCornerRadius = ta.getDimension(
                        R.styleable.CornersImageView_civ_topRightCornerRadius,
                        0f
                    )
                    bottomLeftCornerRadius = ta.getDimension(
                        R.styleable.CornersImageView_civ_bottomLeftCornerRadius,
                        0f
                    )
                    bottomRightCornerRadius = ta.getDimension(
                        R.styleable.CornersImageView_civ_bottomRightCornerRadius,
                        0f
                    )

                    // A shared radius that applies only when no per-corner radius is set.
                    val cornerRadius =
                        ta.getDimension(R.styleable.CornersImageView_civ_cornerRadius, 0f)

                    // Example: with cornerRadius 8 and topLeft 4, only top-left becomes 4 and the
                    // others stay 0. With cornerRadius 8 alone, all four become 8.
                    if (
                        topLeftCornerRadius == 0f &&
                        topRightCornerRadius == 0f &&
                        bottomLeftCornerRadius == 0f &&
                        bottomRightCornerRadius == 0f &&
                        cornerRadius != 0f
                    ) {
                        topLeftCornerRadius = cornerRadius
                        topRightCornerRadius = cornerRadius
                        bottomLeftCornerRadius = cornerRadius
                        bottomRightCornerRadius = cornerRadius
                    }

                    // Returns the TypedArray for reuse, so it must not be read after this.
                    ta.recycle()
                }
            }
        } catch (e: Exception) {
            // Any failure while reading attributes leaves all corners square.
            topLeftCornerRadius = 0f
            topRightCornerRadius = 0f
            bottomLeftCornerRadius = 0f
            bottomRightCornerRadius = 0f
        }
    }

    private fun updateCorners() {
        // Writes two equal values per corner (x and y), so each corner is a circular arc.
        cornerRadiusArray.apply {
            set(0, px(topLeftCornerRadius))
            set(1, px(topLeftCornerRadius))
            set(2, px(topRightCornerRadius))
            set(3, px(topRightCornerRadius))
            set(4, px(bottomRightCornerRadius))
            set(5, px(bottomRightCornerRadius))
            set(6, px(bottomLeftCornerRadius))
            set(7, px(bottomLeftCornerRadius))
        }

        roundedPath.apply {
            reset()
            // Uses the current width and height, which are 0 before layout; onSizeChanged rebuilds
            // the path once the size arrives.
            addRoundRect(
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                cornerRadiusArray,
                Path.Direction.CW
            )
            close()
        }

        // Requests a redraw so draw applies the new clip.
        invalidate()
    }

    fun setCornerRadius(
        topLeft: Float,
        topRight: Float,
        bottomLeft: Float,
        bottomRight: Float
    ) {
        topLeftCornerRadius = topLeft
        topRightCornerRadius = topRight
        bottomLeftCornerRadius = bottomLeft
        bottomRightCornerRadius = bottomRight
        updateCorners()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Uses the array exactly as last written: XML pixels, or the converted values stored by
        // updateCorners.
        roundedPath.apply {
            reset()
            addRoundRect(
                RectF(0f, 0f, w.toFloat(), h.toFloat()),
                cornerRadiusArray,
                Path.Direction.CW
            )
            close()
        }
    }

    override fun draw(canvas: Canvas) {
        // Clipping before super.draw cuts both the background and the image; restore keeps the
        // clip from reaching later drawing.
        canvas.save()
        canvas.clipPath(roundedPath)
        super.draw(canvas)
        canvas.restore()
    }

    /**
     * Converts dp to pixels with the display density. Example: at density 2, 8 dp becomes 16 px.
     */
    private fun px(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }
}
