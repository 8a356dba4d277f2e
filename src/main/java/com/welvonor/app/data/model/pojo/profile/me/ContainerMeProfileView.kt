package com.welvonor.app.data.model.pojo.profile.me

import com.welvonor.app.data.model.pojo.user.User

/**
 * A titled row of the Me screen with an icon; type is one of MeProfileViewTypes.
 */
class ContainerMeProfileView(
    var title: String?,
    var iconDrawable: Int?,
    val user: User,
    var type: Int
) : MeProfileView()
