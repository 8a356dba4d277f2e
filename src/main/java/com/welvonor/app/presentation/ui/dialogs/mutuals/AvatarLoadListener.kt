/*
 * Reacts to the Glide result for the matched user's avatar on the mutual dialog. On success it
 * prepares the dialog's root view and shows one holiday decoration or none. After a short delay it
 * starts the match animation and the bottom-block animation. On failure it closes the dialog.
 */
package com.welvonor.app.presentation.ui.dialogs.mutuals

import android.graphics.drawable.Drawable
import android.os.Handler
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welvonor.app.data.model.pojo.utility.MutualLikes
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.widgets.ItsMatchView

import kotlin.random.Random

/**
 * After loading an avatar and displaying it on the screen, the visibility of some views needs to be changed and
 * some animations need to be applied
 */
class AvatarLoadListener(private val likes: MutualLikes,
                         private val fragment: MutualFullScreenDialogFragment,
                         private val itsMatchLottie: ItsMatchView,
                         private val photoUser: ImageView) : RequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        fragment.initRootView()
        if (fragment.funnelResponse.isHoliday) {
            // On a holiday one side is picked at random: nextInt(0, 100) gives 0 to 99, so an even
            // draw shows the left decoration and an odd draw shows the right, each about half the
            // time.
            if (Random.nextInt(0, 100) % 2 == 0) {
                fragment.holidayLeft.visible()
                fragment.holidayRight.gone()
            } else {
                fragment.holidayRight.visible()
                fragment.holidayLeft.gone()
            }
        } else {
            fragment.holidayLeft.gone()
            fragment.holidayRight.gone()
        }
        // Handler() uses the looper of the calling thread, and both animations start 200 ms after
        // the avatar is ready.
        Handler().postDelayed({
            itsMatchLottie.show()
            fragment.animateBottomBlock()
        }, 200L)
        // Returning false lets Glide go on and put the drawable into its target.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        fragment.onCloseClick()
        return false
    }
}
