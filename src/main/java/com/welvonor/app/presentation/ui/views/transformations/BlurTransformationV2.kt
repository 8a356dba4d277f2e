/*
 * Blurs a bitmap for Glide. The incoming bitmap is drawn, shrunk by the sampling factor, onto a
 * new ARGB_8888 bitmap. That copy goes to RSBlurV2, which blurs it in place, and the result is
 * wrapped as a resource tied to Glide's bitmap pool.
 */
package com.welvonor.app.presentation.ui.views.transformations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

/**
 * A factor of 1 keeps full size; larger values divide both dimensions before the blur.
 */
private const val DEFAULT_DOWN_SAMPLING = 1

class BlurTransformationV2 @JvmOverloads constructor(
    context: Context,
    private val mRadius: Int = MAX_RADIUS,
    private val mSampling: Int = DEFAULT_DOWN_SAMPLING
) : Transformation<Bitmap> {

    /**
     * Taken from the app-wide Glide instance at construction and used only to wrap the returned
     * bitmap.
     */
    private val bitmapPool: BitmapPool = Glide.get(context).bitmapPool


    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val source: Bitmap = resource.get()
        val width = source.width
        val height = source.height
        // Integer division rounds down, so a 1001x750 source with sampling 2 gives a 500x375
        // target.
        val scaledWidth = width / mSampling
        val scaledHeight = height / mSampling
        val bitmap: Bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // With the canvas scaled by 1/sampling, drawing the full-size source at the origin fills
        // the smaller bitmap exactly. FILTER_BITMAP_FLAG smooths the downscale.
        canvas.scale(1 / mSampling.toFloat(), 1 / mSampling.toFloat())
        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(source, 0f, 0f, paint)

        // RSBlurV2 blurs in place, so finalBitmap is the scaled copy and not source. The source
        // stays with the loader, which pools or frees it once this new resource replaces it.
        val finalBitmap = RSBlurV2.blurBitmap(bitmap, mRadius.toFloat(), context)
        return BitmapResource.obtain(finalBitmap, bitmapPool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}

    val id: String
        get() = "BlurTransformation(radius=$mRadius, sampling=$mSampling)"

    companion object {
        private const val MAX_RADIUS = 15
    }
}
