/*
 * Groups matching dialogs under one title and a string type.
 */
package com.welvonor.app.data.model.pojo.dialog

import java.util.ArrayList

data class SearchResult(
    val title: String,
    val type: String,
    val results: ArrayList<DialogResponse.Dialog>
)
