/*
 * Holds the result of an answer, with two flags that default to false. validate always accepts it.
 */
package com.welvonor.app.data.model.pojo.puzzle

import com.welvonor.app.data.model.pojo.BaseModel

class PuzzleAnswerResponse : BaseModel() {
    val isRight: Boolean = false
    val tryAgainAvailable: Boolean = false

    override fun validate(): Boolean {
        return true
    }
}
