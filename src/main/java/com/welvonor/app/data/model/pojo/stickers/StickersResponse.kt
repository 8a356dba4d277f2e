/*
 * Holds a sticker catalogue mapped from JSON by Gson: a revision number plus a nullable list of
 * stickers, each with cost, icons, a lock flag and nested items.
 */
package com.welvonor.app.data.model.pojo.stickers

import com.google.gson.annotations.SerializedName

data class StickersResponse(
    val stickers: List<Sticker>? = ArrayList(),
    @SerializedName("revision") val stickersRevision: Int = 0
) {

    /**
     * Every property has a default, so a sticker can be built with no arguments: id 0, cost 0,
     * unlocked, and null text and items.
     */
    data class Sticker(
        var id: Int = 0,
        var name: String? = null,
        var displayName: String? = null,
        var cost: Int = 0,
        var iconSmall: String? = null,
        var iconBig: String? = null,
        var items: List<Item>? = null,
        @SerializedName("locked") var isLocked: Boolean = false

    ) {

        data class Item(
            var id: String? = null,
            var url: String? = null
        )
    }
}
