package com.welvonor.app.data.model.pojo.profile.me

import com.welvonor.app.data.model.pojo.user.User

/**
 * The owner header row of the Me screen. avatarUrl stays null when the owner has no avatar.
 */
class HeaderMeProfileView(
    val user: User,
    val type: Int
) : MeProfileView() {
    var avatarUrl: String? = null
}
