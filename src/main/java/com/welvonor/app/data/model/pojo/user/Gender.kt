/*
 * Converts between Gender constants, their integer type codes and text; unmatched lookups return
 * null instead of a default.
 */
package com.welvonor.app.data.model.pojo.user

enum class Gender(var type: Int) {

    MALE(1), FEMALE(2), NON_BINARY(3), NONE(0), OTHER(5);

    companion object {

        fun fromString(gender: String): Gender? {
            // Compares the numeric code as text, so "2" gives FEMALE while "female" gives null.
            for (value in values()) if (value.type.toString() == gender) return value
            return null
        }

        fun fromType(type: Int): Gender? {
            for (value in values()) if (value.type == type) return value
            return null
        }

        fun stringFromGender(type: Int): String =
            if (type == MALE.type) "male" else if (type == FEMALE.type) "female" else "other"
    }
}
