/*
 * Wraps grouped dialog search results and defines three search type strings.
 */
package com.welvonor.app.data.model.pojo.dialog

import java.util.ArrayList

data class DialogSearchResults(
    val results: ArrayList<SearchResult>
)

const val SEARCH_TYPE_MESSAGES = "messages"
const val SEARCH_TYPE_MUTUALS = "mutuals"
const val SEARCH_TYPE_RECENT = "recent"
