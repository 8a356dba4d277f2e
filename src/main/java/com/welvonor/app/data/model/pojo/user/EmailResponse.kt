/*
 * Holds an email address and its unsubscribed flag; validate always returns true.
 */
package com.welvonor.app.data.model.pojo.user

import com.welvonor.app.data.model.pojo.BaseModel

data class EmailResponse(
    var email: String?,
    var isUnsubscribed: Boolean
) : BaseModel() {
    override fun validate(): Boolean {
        return true
    }
}
