package com.welvonor.app.presentation.ui.views.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.welvonor.app.presentation.ui.views.transformations.BlurTransformationV2

/**
 * A round avatar inside a coloured ring; the ring's colour tells, for example, whether the
 * user's stories were watched.
 */
class CircleAvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val strokeWidth = 2 * resources.displayMetrics.density
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleAvatarImageView.strokeWidth
        color = Color.parseColor("#EAEAEA")
    }

    init {
        // The image sits inside the ring, with a gap of one ring width.
        val inset = (strokeWidth * 2).toInt()
        setPadding(inset, inset, inset, inset)
        scaleType = ScaleType.CENTER_CROP
    }

    fun updateStrockeColor(color: Int) {
        strokePaint.color = color
        invalidate()
    }

    fun setImageBitmap(glide: RequestManager, url: String?) {
        glide.load(url).apply(RequestOptions.circleCropTransform()).into(this)
    }

    fun setImageBitmap(url: String) {
        setImageBitmap(Glide.with(this), url)
    }

    fun setImageBitmap(isBlur: Boolean, url: String?) {
        if (!isBlur) {
            setImageBitmap(Glide.with(this), url)
            return
        }
        Glide.with(this).load(url)
            .apply(RequestOptions.bitmapTransform(MultiTransformation(BlurTransformationV2(context), CircleCrop())))
            .into(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = (minOf(width, height) - strokeWidth) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, strokePaint)
    }
}
