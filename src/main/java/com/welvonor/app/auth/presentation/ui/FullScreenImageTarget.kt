/*
 * Glide target that loads a Bitmap on behalf of one view but shows the result in a separate
 * ImageView. A successful load sets the bitmap on that ImageView. A failed load sets a fixed
 * drawable resource on it instead. Clearing the request does nothing, so the ImageView keeps
 * whatever it last showed.
 */
package com.welvonor.app.auth.presentation.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.welvonor.app.R

class FullScreenImageTarget internal constructor(private val imageView: ImageView, view: View) :
    CustomViewTarget<View, Bitmap>(view) {

    override fun onResourceCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        imageView.setImageResource(R.drawable.img_start_user_grid)
    }
}
