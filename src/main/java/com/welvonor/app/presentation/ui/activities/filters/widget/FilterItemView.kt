/*
 * Builds an answer tile from layers stacked in a frame. The image fills the tile, and above it
 * sits a white overlay that fades in to mark the tile disabled. A centred check icon and a
 * bottom-left caption come next, and a topmost transparent view gives touch feedback. Checked
 * state lives only in the check icon's visibility. The scale flag only decides whether checking
 * also toggles the image's own checked effect. Media comes from a cached bitmap or a URL and is
 * applied through a posted task.
 */
package com.welvonor.app.presentation.ui.activities.filters.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.velnetia.cornersimageview.CornersImageView
import com.welvonor.app.R
import com.welvonor.app.data.util.dataFetcher.cache.impl.CombinedMediaCache
import com.welvonor.app.data.util.dataFetcher.util.FetcherUtil
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.scalableImageView
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.views.widgets.ScalableImageView

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class FilterItemView(ctx: Context) : BaseFilterItemView(ctx) {

    // PROPERTIES

    private val ivImage: ScalableImageView
    /**
     * This is a white overlay kept at alpha 0 until setDisabled runs. Because it is added after
     * the image, it draws over the image and washes it out at 0.5.
     */
    private var ivDisabledShadow: CornersImageView
    private val ivCheck: ImageView
    private val tvText: TextView
    /**
     * Only setChecked reads this flag, so changing it does not update an image that is already
     * checked.
     */
    private var scaleEnabled: Boolean = false

    // INIT

    init {
        ivImage = scalableImageView().apply {
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
        }

        ivDisabledShadow = ankoView(::CornersImageView, 0) {
            adjustViewBounds = true
            alpha = 0F
            backgroundColor = Color.WHITE
            scaleType = ImageView.ScaleType.CENTER_CROP
        }.lparams(matchParent, matchParent)

        // The check icon and caption are added after the overlay, so they stay fully visible when
        // the tile is disabled.
        ivCheck = imageView {
            imageResource = R.drawable.ic_trialgirls_check
            invisible()
        }.lparams(wrapContent, wrapContent) {
            gravity = gravityCenter
            margin = dip(9)
        }

        tvText = textView {
            textAppearance = R.style.TextDisplay3
            textColor = Color.WHITE
        }.lparams(wrapContent, wrapContent) {
            gravity = gravityBottom or gravityLeft
            margin = dip(8)
        }

        // This is the last child, so it covers the whole tile and draws the pressed feedback above
        // every other layer.
        view {
            backgroundResource = selectableItemBackgroundResource
        }.layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)

    }

    // OVERRIDDEN METHODS

    override fun isScaleEnabled() = scaleEnabled

    override fun setScaleEnabled(enabled: Boolean) {
        this.scaleEnabled = enabled
    }

    /**
     * A cached bitmap wins; its sourceUrl is passed along but ignored by showImage. With no
     * bitmap, a URL is loaded only when classified as IMAGE, and any other media type leaves the
     * tile unchanged.
     */
    override fun setMedia(media: CombinedMediaCache.CombinedResult) {
        media.imageBitmap?.run {
            showImage(this, media.sourceUrl)
        } ?: media.sourceUrl?.run {
            when (FetcherUtil.getMediaUrlType(this)) {
                FetcherUtil.MediaType.IMAGE -> showImage(null, this)
                else -> {}
            }
        }
    }

    override fun setCorners(topLeft: Boolean, topRight: Boolean, bottomLeft: Boolean, bottomRight: Boolean) {
        // Each rounded corner gets 12 on the overlay and each square corner gets 0, so (true,
        // false, false, true) gives 12, 0, 0, 12. The image receives radius 25 with the same
        // flags.
        ivDisabledShadow.setCornerRadius(
                topLeft.getCornerIfNeed(),
                topRight.getCornerIfNeed(),
                bottomLeft.getCornerIfNeed(),
                bottomRight.getCornerIfNeed()
        )

        ivImage.setCorners(
                cornerRadius = 25F,
                cornerLT = topLeft,
                cornerRT = topRight,
                cornerLB = bottomLeft,
                cornerRB = bottomRight
        )
    }

    /**
     * Because checked state is read back from the icon, setChecked is its only writer.
     */
    override fun isChecked() = ivCheck.visibility == VISIBLE

    override fun setText(text: String?) {
        tvText.text = text
    }

    override fun setChecked(isChecked: Boolean) {
        ivCheck.visibility = if (isChecked) VISIBLE else INVISIBLE
        // When scaling is off, only the icon changes and the image keeps whatever checked state it
        // had.
        if (isScaleEnabled()) {
            ivImage.setChecked(isChecked)
        }
    }

    /**
     * Disabling fades the overlay to 0.5 over 150 ms, and the end action pins the final alpha.
     */
    override fun setDisabled(disabled: Boolean) {
        if (disabled) {
            ivDisabledShadow
                    .animate()
                    .alpha(0.5F)
                    .setDuration(150)
                    .withEndAction { ivDisabledShadow.alpha = 0.5F }
                    .start()
        } else {
            // The running fade is cancelled first, so it cannot carry on toward 0.5 after alpha is
            // reset to 0.
            ivDisabledShadow.animate().cancel()
            ivDisabledShadow.alpha = 0F
        }
    }

    override fun overrideCheckImageResId(resId: Int) {
        ivCheck.setImageResource(resId)
    }

    // PRIVATE METHODS

    private fun Boolean.getCornerIfNeed() = if (this) 12F else 0F

    private fun showImage(image: Bitmap?, imageUrl: String?) {
        // The work runs later through the view's message queue on the UI thread. A bitmap takes
        // priority over the URL, and when both are null nothing is set.
        post {
            when {
                image != null -> ivImage.setImage(image)
                imageUrl != null -> ivImage.setImage(imageUrl)
            }
        }
    }

    // STATIC

    companion object {
        /**
         * Holds the simple class name, "FilterItemView".
         */
        val TAG: String = FilterItemView::class.java.simpleName
    }
}
