/*
 * Applies the RenderScript intrinsic Gaussian blur to a bitmap and writes the result back into
 * that same bitmap.
 */
package com.welvonor.app.presentation.ui.views.transformations

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.renderscript.Type

object RSBlurV2 {

    /**
     * Each call creates and destroys its own RenderScript context, so nothing carries over between
     * calls. The bitmap must be mutable and four bytes per pixel to match U8_4, and the radius
     * must lie in the intrinsic's range of above 0 up to 25.
     */
    fun blurBitmap(bitmap: Bitmap, radius: Float, context: Context): Bitmap {
        val rs = RenderScript.create(context)
        val input = Allocation.createFromBitmap(rs, bitmap)
        val type: Type = input.type
        // The output reuses the input's type, so its size and format match the bitmap for the copy
        // back.
        val output = Allocation.createTyped(rs, type)
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setRadius(radius)
        script.setInput(input)
        script.forEach(output)
        output.copyTo(bitmap)
        input.destroy()
        output.destroy()
        script.destroy()
        type.destroy()
        rs.destroy()
        return bitmap
    }
}
