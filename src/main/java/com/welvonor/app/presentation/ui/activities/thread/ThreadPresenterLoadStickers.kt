/*
 * Loads sticker packs for the emoji keyboard on the IO dispatcher, preferring packs already stored
 * in the database and otherwise fetching them from the API. A successful fetch stores the sticker
 * revision in preferences and the packs in the database. It then maps the response into
 * StickerPack objects for the keyboard.
 */
package com.welvonor.app.presentation.ui.activities.thread

import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.orm.StickerPack
import com.welvonor.app.presentation.ui.views.keyboard.EmojiKeyboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadStickers(presenter: ThreadPresenter, keyboard: EmojiKeyboard) {
    val deferredStickersTask = async(Dispatchers.IO) {
        val savedStickers = presenter.mDatabaseHelper.stickerPacks()
        if (savedStickers.isNotEmpty()) {
            return@async savedStickers
        }
        // If no stickers have been saved to the database
        // Call the api and populate the database
        val stickerPacksResponse = try {
            presenter.mApiService.stickers.execute()
        } catch (e: Throwable) {
            // A thrown network or parsing exception is logged and yields an empty list instead of
            // failing the load.
            AnalyticsLogger.logException(e)
            return@async arrayListOf<StickerPack>()
        }
        // Here savedStickers is known to be empty, so a missing body or an unsuccessful response
        // results in an empty list.
        if (stickerPacksResponse.body() == null) {
            return@async savedStickers
        }
        if (stickerPacksResponse.isSuccessful) {
            presenter.mPreferencesHelper.stickerRevision = stickerPacksResponse.body()!!.stickersRevision
            val freshStickers = stickerPacksResponse.body()!!
            presenter.mDatabaseHelper.saveStickers(freshStickers)

            // A response without a sticker list maps to an empty list.
            return@async freshStickers.stickers?.asSequence()?.map {
                StickerPack().apply {
                    id = it.id
                    name = it.name
                    namePack = it.displayName
                    cost = it.cost
                    isLocked = it.isLocked
                    iconSmall = it.iconSmall
                    iconBig = it.iconBig
                }
            }?.toList() ?: emptyList()
        }
        return@async savedStickers
    }

    if (!deferredStickersTask.isCancelled) {
        keyboard.setStickerPacks(deferredStickersTask.await())
    }
}
