/*
 * A ViewPager adapter that shows a user's profile photos, one page per Image, and routes clicks to
 * an OnAdapterEvents listener. `replaceItems` swaps the list and the owner flag, then calls
 * `notifyDataSetChanged`; since `getItemPosition` returns POSITION_NONE, every page is rebuilt. A
 * photo marked blurred loads its `urlS` through a blur transformation and shows an overlay with an
 * unblur button. Any other photo loads `urlO` through `loadImage`. Owners also see a moderation
 * status icon chosen by the photo's type, and `destroyItem` clears the page's Glide request before
 * removing it.
 */
package com.welvonor.app.presentation.ui.adapters.pagers

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.viewpager.widget.PagerAdapter

import com.airbnb.lottie.SimpleColorFilter
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.utils.ui.visible

import jp.wasabeef.glide.transformations.BlurTransformation

import timber.log.Timber

/**
 * When `glide` is null, no image request is made and pages show only their layout defaults.
 */
class ProfilePhotoPagerAdapter(val glide: RequestManager?, mListener: OnAdapterEvents) : PagerAdapter() {
    private val mPhotos = ArrayList<Image>()
    val mListener: OnAdapterEvents = mListener
    private var isOwner: Boolean = false

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * have no effect until this is called again.
     */
    fun replaceItems(items: List<Image>, isOwner: Boolean) {
        mPhotos.clear()
        mPhotos.addAll(items)
        this.isOwner = isOwner
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = View.inflate(container.context, R.layout.view_pager_profile_photos, null)
        val iv: ImageView = v.findViewById(R.id.imageView)
        val iv_status: ImageButton = v.findViewById(R.id.imageStatus)
        val progressBar: ProgressBar = v.findViewById(R.id.progressBar)
        val btnUnblur: LinearLayout = v.findViewById(R.id.btnUnblur)
        val overlay = v.findViewById<View>(R.id.overlay)

        val photo = mPhotos[position]
        // Only an explicit true blurs; null and false both take the unblurred path.
        if (photo.isBlur == true) {
            val icEye = btnUnblur.findViewById<ImageView>(R.id.icEye)
            // Tints the eye icon white so it stands out on the overlay.
            icEye.setColorFilter(SimpleColorFilter(icEye.colorRes(R.color.white)))
            btnUnblur.setOnClickListener {
                mListener.onUnblurClicked()
            }
            overlay.visible()
            btnUnblur.visible()

            // The blurred image is decoded at half the screen width and height, with a cross-fade
            // and a colour placeholder.
            glide?.load(mPhotos[position].urlS)
                ?.transition(DrawableTransitionOptions.withCrossFade())
                ?.apply(
                    RequestOptions.bitmapTransform(
                        BlurTransformation(
                            25,
                            5
                        )
                    )
                )
                ?.apply(
                    RequestOptions()
                        .priority(Priority.IMMEDIATE)
                        .placeholder(R.color.image_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(
                            container.context.screenWidthPx() / 2,
                            container.context.screenHeightPx() / 2
                        )
                )
                ?.listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide put the drawable into the target; the progress
                    // bar just stops spinning.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBar.isIndeterminate = false
                        return false
                    }

                    // Returning true marks the failure as handled, so Glide does nothing further
                    // with the target and the progress bar keeps spinning.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return true
                    }
                })
                ?.into(iv)
        } else {
            overlay.gone()
            btnUnblur.gone()
            // `loadImage` does nothing when `urlO` is null.
            loadImage(mPhotos[position].urlO, progressBar, iv)
        }

        // Set on item click listener
        v.setOnClickListener { mListener.onPhotoClicked(mPhotos, position) }
        if (isOwner) {
            iv_status.visible()
            // Type 0 gets the moderation icon, types 2 and 3 get the under-moderation icon, and
            // any other type clears and hides the button.
            when (mPhotos[position].type) {
                0 -> iv_status.setImageResource(R.drawable.ic_photo_moderation)
                2, 3 -> iv_status.setImageResource(
                    R.drawable.ic_photo_moderation_under
                )
                else -> {
                    iv_status.setImageResource(0)
                    iv_status.gone()
                }
            }
        } else {
            iv_status.gone()
        }
        // Set whether or not the button is visible; the type is read from the list at click time.
        iv_status.setOnClickListener { mListener.onPhotoModerationStatusClicked(mPhotos[position].type) }
        container.addView(v)
        return v
    }

    /**
     * Loads the unblurred photo at half the screen size with a rectangle placeholder, and skips
     * the request entirely if glide or url is null.
     */
    private fun loadImage(url: String?, progressBar: ProgressBar, imageView: ImageView) {
        if (glide != null && url != null) {
            Timber.i("PROFILE Screen image is %s", url)
            glide.load(url)
                .priority(Priority.IMMEDIATE)
                .override(imageView.context.screenWidthPx() / 2, imageView.context.screenHeightPx() / 2)
                .placeholder(R.drawable.bg_placeholder_rectangle)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                        return true
                    }

                    override fun onResourceReady(resource: Drawable?,
                                                 model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        progressBar.isIndeterminate = false
                        return false
                    }
                })
                .into(imageView)
        }
    }

    override fun getCount(): Int {
        // Both branches equal `mPhotos.size`, so an empty list gives 0 pages.
        return if (mPhotos.isEmpty()) 0 else mPhotos.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * With a null `glide`, the `!!` throws NullPointerException, and that catch still removes the
     * view. An `object` that is not a View only logs the ClassCastException and removes nothing.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        try {
            glide!!.clear((`object` as View).findViewById<View>(R.id.imageView))
            container.removeView(`object`)
        } catch (ignore: NullPointerException) {
            container.removeView(`object` as View)
        } catch (cast: ClassCastException) {
            AnalyticsLogger.logException(cast)
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    /**
     * Callbacks for page taps, moderation icon taps and unblur taps.
     */
    interface OnAdapterEvents {
        fun onPhotoClicked(photos: List<Image>, pos: Int)
        fun onPhotoModerationStatusClicked(status: Int)
        fun onUnblurClicked()
    }

}
