/*
 * Common base for chat list rows, holding error text, padding and a sensitive flag backed by the
 * serialized dp field, where any nonzero dp reads as true.
 */
package com.welvonor.app.data.model.pojo.thread

import com.google.gson.annotations.SerializedName

open class BaseThread {

    var errorText: String = ""

    @SerializedName("dp")
    private var _dp = 0

    var isSensitiveContent : Boolean
        get() = _dp != 0
        set( value) { _dp = if (value) 1 else 0 }

    var padding: Padding = Padding.P4

    enum class Padding(val dp: Int) {
        P4(4),
        P10(10);
    }
}
