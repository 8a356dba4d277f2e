/*
 * Profile item that holds a list of info tags and reports type 3.
 */
package com.welvonor.app.data.model.pojo.profile

import com.welvonor.app.data.model.pojo.user.InfoTag

data class ExtendedProfileInfo(val infoList : ArrayList<InfoTag>) : BaseProfileInfo() {

    override val type: Int
        get() = 3
}
