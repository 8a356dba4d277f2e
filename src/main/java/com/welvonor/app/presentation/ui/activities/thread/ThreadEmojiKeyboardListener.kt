/*
 * Reacts to sticker keyboard clicks on the thread screen. A click either sends a sticker through
 * the thread presenter or starts a pack purchase through the activity's API service.
 */
package com.welvonor.app.presentation.ui.activities.thread

import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.welvonor.app.R
import com.welvonor.app.data.model.orm.Sticker
import com.welvonor.app.data.model.orm.StickerPack
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.adapters.recycle.StickerAdapter

class ThreadEmojiKeyboardListener(private val activity: ThreadActivity) : StickerAdapter.OnStickerClickListener {
    override fun onStickerClicked(sticker: Sticker) {
        // Throttle sticker sending to one per 500 ms and not while the thread is updating
        if (System.currentTimeMillis() - activity.timeSend > 500 && !activity.mThreadPresenter.isUpdating) {
            // Stamped only when a send goes through. After a send at 1000 ms, a tap at 1400 is
            // refused and one at 1501 is sent.
            activity.timeSend = System.currentTimeMillis()
            activity.mThreadPresenter.sendStickerMessage(sticker)
        } else {
            Toast.makeText(activity, R.string.thread_so_fast, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBuyClicked(stickerPack: StickerPack) {
        // The user cannot cancel this dialog, and it is handed to the purchase listener together
        // with the pack.
        val mBuyingStickersDialog = MaterialDialog.Builder(activity)
                .cancelable(false)
                .progress(true, 100)
                .content(R.string.com_facebook_loading)
                .build()
        mBuyingStickersDialog.show()

        activity.mApiService.buyStickers(stickerPack.getId()).enqueue(MiddlewareResponse.getResponseListener(activity.BuyRequestListener(mBuyingStickersDialog, stickerPack) as RequestListener))
    }
}
