/*
 * Header item for a profile screen, carrying the name, age, about text, status flags, an optional
 * account name and compatibility; it reports type 1.
 */
package com.welvonor.app.data.model.pojo.profile

import com.welvonor.app.data.model.pojo.user.TopLabelState
import com.welvonor.app.data.model.pojo.user.User

data class HeaderProfileInfo(val about: String,
                             val name: String,
                             val age: Int,
                             val isVerify: Boolean,
                             val isVideo: Boolean,
                             val isSupport: Boolean,
                             val isOnline: Boolean,
                             val topLabel: String = TopLabelState.NONE.state,
                             val snapAccountName: String?,
                             val isVisibleSnapAccount : Boolean,
                             val compatibility: User.Compatibility?,
                             val isOwner : Boolean?) : BaseProfileInfo() {
    override val type: Int
        get() = 1

}
