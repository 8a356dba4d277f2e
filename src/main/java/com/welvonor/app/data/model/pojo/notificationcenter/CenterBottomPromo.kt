/*
 * Holds a promo title and subtitle, both nullable and changeable after construction.
 */
package com.welvonor.app.data.model.pojo.notificationcenter

class CenterBottomPromo(
    var title: String? = null,
    var subTitle: String? = null
)
