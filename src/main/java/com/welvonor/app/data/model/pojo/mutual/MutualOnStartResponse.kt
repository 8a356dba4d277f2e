/*
 * Holds a response listing mutual users, their count and icebreakers, with every field defaulting
 * to null. isChecked is the only mutable field, starting false so it can be toggled after the
 * object exists.
 */
package com.welvonor.app.data.model.pojo.mutual

import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.data.model.pojo.user.Image

data class MutualOnStartResponse(
    val users: ArrayList<Users>? = null,
    val count: Int? = null,
    val icebreakers: ArrayList<IceBreaker>? = null
) : BaseModel() {

    /**
     * Accepts every instance, whichever fields are null.
     */
    override fun validate() = true

    data class Users(
        val user: User? = null,
        val mutualTs: Long? = null,
        val id: Long? = null,
        val isNew: Boolean? = null,
        var isChecked: Boolean = false
    )

    data class User(
        val id: Long? = null,
        val name: String? = null,
        val avatar: Image? = null,
        val age: Int? = null,
        val isOnline: Boolean? = null,
        val isMutual: Boolean? = null
    )
}
