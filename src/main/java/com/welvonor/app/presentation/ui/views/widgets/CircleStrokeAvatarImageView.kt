/*
 * Draws a round avatar: a white filled circle with a drop shadow, and over it an image scaled and
 * clipped to a slightly smaller circle, so a white ring shows around the picture. The image comes
 * from a URL loaded through Glide or from a drawable resource, and both paths store the bitmap and
 * call invalidate so onDraw repaints. onLayout sizes the background circle, and onDraw paints that
 * circle first and then the cropped image on top. The constructor reads the shadow and stroke
 * attributes, and the lazily built background paint uses them.
 */
package com.welvonor.app.presentation.ui.views.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import kotlin.math.min

class CircleStrokeAvatarImageView : View {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, deff: Int) : super(context, attr, deff) {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        context.obtainStyledAttributes(attr, R.styleable.CircleStrokeAvatarImageView, 0, 0).apply {
            try {
                shadowBlur = getFloat(R.styleable.CircleStrokeAvatarImageView_shadow_blur, 0f)
                _elevation = getDimension(R.styleable.CircleStrokeAvatarImageView_ol_elevation, 0f)

                shadowColor = getColor(
                    R.styleable.CircleStrokeAvatarImageView_shadow_color,
                    Color.parseColor("#1a000000")
                )

                // The default stroke is 2dp converted to pixels; this width is taken off the image
                // size in drawBitmap.
                strokeWidth = getDimensionPixelSize(
                    R.styleable.CircleStrokeAvatarImageView_stroke_width,
                    dpToPx(context, 2f)
                )

            } finally {
                recycle()
            }
        }
    }

    /**
     * Lazy, so the paint is first built inside onDraw, after the constructor has filled
     * shadowBlur, _elevation and shadowColor; the shadow is offset straight down by the elevation.
     */
    private val bgCircle by lazy {
        Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            style = Paint.Style.FILL
            setShadowLayer(shadowBlur, 0f, _elevation, shadowColor)
        }
    }

    private var mainBitmap: Bitmap? = null
    private var strokeWidth = 0
    private var _elevation = 0f

    private var shadowBlur = 0f

    private var shadowColor = 0

    private var circleRadius = 0

    fun setImage(url: String) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    mainBitmap = resource
                    invalidate()
                }
            })
    }

    fun setImageFromDrawable(image: Int) {
        BitmapFactory.decodeResource(context.resources, image)?.let {
            mainBitmap = it
            invalidate()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // The radius changes only when the bounds change; a 100x120 view with elevation 4
            // gives (100 - 4) / 2 = 48.
            circleRadius = (min(height, width) - _elevation.toInt()) / 2
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBgCircle(canvas)
        drawBitmap(canvas)
    }

    private fun drawBitmap(canvas: Canvas) {
        mainBitmap?.let { bitmap ->
            val shadow = _elevation.toInt()
            val borderWidth = strokeWidth

            // Stroke and shadow are both taken off the image; with a 100x120 canvas, stroke 4 and
            // elevation 4, size is 92 and pos is 50 - 46 = 4, so the white circle of diameter 96
            // shows a 2px ring.
            val size = min(canvas.height, canvas.width) - borderWidth - shadow
            // Both coordinates use the shorter side, so on a non-square canvas the image is
            // centred in the top-left square of that side.
            val pos = min(canvas.width, canvas.height) / 2 - size / 2

            // A new cropped bitmap is built on every draw.
            canvas.drawBitmap(getCroppedBitmap(size, bitmap), pos.toFloat(), pos.toFloat(), Paint())
        }
    }

    private fun drawBgCircle(canvas: Canvas) {
        canvas.drawCircle(
            (canvas.width / 2).toFloat(),
            (canvas.height / 2).toFloat(),
            circleRadius.toFloat(),
            bgCircle
        )
    }


    // Scales the bitmap to fill a square of the given size, centred, and clips it to a circle.
    private fun getCroppedBitmap(size: Int, bitmap: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(output)
        val paint = Paint().apply {
            color = Color.GRAY
            isAntiAlias = true

        }


        // Clears the output to transparent, so pixels outside the circle stay transparent after
        // SRC_IN.
        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)

        // With SRC_IN, the bitmap is kept only where the grey circle was drawn, which does the
        // circular clip.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        val width: Int = bitmap.width
        val height: Int = bitmap.height

        val scale: Float
        var translationX = 0f
        var translationY = 0f
        // For a positive size this means the image is wider than tall; a 200x100 bitmap at size 50
        // scales by 0.5 to 100x50, and translationX is (50 - 100) / 2 = -25, which centres it.
        if (width * size > size * height) {
            scale = size / height.toFloat()
            translationX = (size - width * scale) * 0.5f
        } else {
            scale = size / width.toFloat()
            translationY = (size - height * scale) * 0.5f
        }

        // The scale is applied first and the translation second, so the offsets are in output
        // pixels.
        val srcBounds = Matrix().apply {
            setScale(scale, scale)
            postTranslate(translationX, translationY)
        }
        canvas.drawBitmap(bitmap, srcBounds, paint)

        return output
    }
}
