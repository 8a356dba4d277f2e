/*
 * Gson model of a country with a name and an id, compared by value.
 */
package com.welvonor.app.data.model.pojo.finder

import com.google.gson.annotations.SerializedName

class Country  {

    /** Name */
    @SerializedName("name")
    var name: String? = null

    /** Id */
    @SerializedName("id")
    var id: String? = null

    /**
     * Two countries are equal when both name and id match, with two nulls counting as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Country
        if (name != other.name) return false
        if (id != other.id) return false
        return true
    }

    /**
     * A null field hashes as 0, so a country with both fields null hashes to 31 * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Country{name = \'$name\',id = \'$id\'}"
    }
}
