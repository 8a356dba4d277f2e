/*
 * Profile item of four availability flags, all false by default, reporting type 7.
 */
package com.welvonor.app.data.model.pojo.profile

data class MoreInfoView(
    val isBlockaAvailable: Boolean = false,
    val isUnatchAvailable: Boolean = false,
    val isUnlikeAvailable: Boolean = false,
    val isUnBlockAvailable: Boolean = false) : BaseProfileInfo() {

    override val type: Int
    get() = 7

}
