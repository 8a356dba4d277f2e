/*
 * Wraps one Prompt from a response; validate returns true only when that prompt is not null.
 */
package com.welvonor.app.data.model.pojo.user.prompt

import com.welvonor.app.data.model.pojo.BaseModel

data class PromptResponse(var prompt: Prompt? = null) : BaseModel() {

    override fun validate() = prompt != null

}
