/*
 * Wraps a list of User records; users starts as an empty ArrayList, and validate always passes.
 */
package com.welvonor.app.data.model.pojo.blacklist

import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.user.User

data class BlacklistResponse(

    var users: List<User> = ArrayList()

) : BaseModel() {
    override fun validate(): Boolean {
        return true
    }
}
