/*
 * Holds a mutable value string paired with a fixed track string.
 */
package com.welvonor.app.data.model.pojo.finder

data class SubInfo(

    var value: String,

    val track: String

)
