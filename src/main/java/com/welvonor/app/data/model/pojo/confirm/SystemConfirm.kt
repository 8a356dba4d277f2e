/*
 * Describes one confirmation step: its kind, progress, state and whether it may be skipped. Only
 * confirmType takes part in equals, hashCode and toString.
 */
package com.welvonor.app.data.model.pojo.confirm

import java.io.Serializable

data class SystemConfirm(var confirmType: ConfirmType) : Serializable {
    /**
     * A null skippable becomes false.
     */
    constructor(confirmType: ConfirmType, skippable: Boolean?) : this(confirmType) {
        this.skippable = skippable ?: false
    }

    var progress: Int = 0
    var state: Int = 0
    var skippable: Boolean = false

    enum class ConfirmType private constructor(val type: Int) {
        TYPE_MAIL(1),
        TYPE_NAME(2),
        TYPE_BDAY(3),
        TYPE_PHOTO(4),
        TYPE_GENDER(5),
        TYPE_POST_CODE(6),
        TYPE_COORDINATES(7)
    }

}
