/*
 * Models a Gson-mapped response that lists named profile groups. Each group holds keys with a type
 * string, an emoji, a hint, a length and a list of id-and-name values. A key's raw selection can
 * be read as text or as an integer. The response is valid only when the "profile" list is present.
 */
package com.welvonor.app.data.model.pojo.settings

import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel

data class EditProfileResponse(
    @SerializedName("profile") val edits: List<Edit>? = null
) : BaseModel() {

    companion object {
        const val TYPE_STRING = "string"
        const val TYPE_ENUM = "enum"
        const val TYPE_PICKER = "picker"
    }

    data class Edit(
        var name: String? = null,
        var keys: MutableList<Key> = mutableListOf()
    ) {

        data class Key(
            var key: String? = null,
            var type: String? = null,
            var emoji: String? = null,
            var hint: String? = null,
            var name: String? = null,
            var length: Int = 0,
            val selectedStringValue: String? = null,
            var values: MutableList<Value> = mutableListOf()
        ) {
            val stringValue: String?
                get() = selectedStringValue

            /**
             * Parses the selection as an Int, so "3" gives 3 and null gives -1. Non-numeric text
             * makes toInt throw NumberFormatException.
             */
            val enumValue: Int
                get() = if (selectedStringValue != null) {
                    selectedStringValue.toInt()
                } else {
                    -1
                }

            data class Value(
                var id: Int = 0,
                var name: String? = null
            )
        }
    }

    override fun validate() = edits != null
}
