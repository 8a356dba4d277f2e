/*
 * Wraps questions; validate passes when the list is non-null, even if empty.
 */
package com.welvonor.app.data.model.pojo.thread.autobot

import com.welvonor.app.data.model.pojo.BaseModel

class AutobotResponse(val questions: ArrayList<Question>?) : BaseModel() {
    override fun validate() = questions != null
}
