/*
 * Holds one Int title identifier for a top promo entry.
 */
package com.welvonor.app.data.model.pojo.notificationcenter

data class CenterTopPromo(
        val titleId: Int
)
