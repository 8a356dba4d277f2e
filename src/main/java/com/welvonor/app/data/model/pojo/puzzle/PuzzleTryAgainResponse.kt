/*
 * Holds a retry result: a success flag and an optional puzzle item. validate returns true even
 * when puzzle is null or success is false.
 */
package com.welvonor.app.data.model.pojo.puzzle

import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.dialog.DialogResponse

class PuzzleTryAgainResponse : BaseModel() {
    var success: Boolean = false
    var puzzle: DialogResponse.PuzzleQuiz.PuzzleItem? = null

    override fun validate(): Boolean {
        return true
    }
}
