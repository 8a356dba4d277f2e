/*
 * Gson maps a paging "cursors" object onto Cursors, exposing "after" as next and "before" as
 * previous; each stays null when absent.
 */
package com.welvonor.app.data.model.facebook.photo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Page(@SerializedName("cursors") val cursor: Cursors) {

    class Cursors {
        @SerializedName("after")
        @Expose
        var next: String? = null

        @SerializedName("before")
        @Expose
        var previous: String? = null
    }

}
