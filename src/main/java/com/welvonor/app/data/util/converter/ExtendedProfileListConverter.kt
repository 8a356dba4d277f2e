/*
 * Converts a thread-safe list of ExtendedProfile to and from a JSON string with Gson. A null input
 * gives an empty list, or the JSON of an empty list, rather than null.
 */
package com.welvonor.app.data.util.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvonor.app.data.model.pojo.user.ExtendedProfile
import java.util.concurrent.CopyOnWriteArrayList

class ExtendedProfileListConverter {

    companion object {

        fun toObject(value: String?): CopyOnWriteArrayList<ExtendedProfile> {
            if (value == null) {
                return CopyOnWriteArrayList()
            }
            // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds a
            // CopyOnWriteArrayList of ExtendedProfile.
            val listType = object : TypeToken<CopyOnWriteArrayList<ExtendedProfile>>() {}.type
            return Gson().fromJson(value, listType)
        }

        fun toString(value: CopyOnWriteArrayList<ExtendedProfile>?): String {
            if (value == null) {
                return Gson().toJson(CopyOnWriteArrayList<ExtendedProfile>())
            }
            return Gson().toJson(value)
        }
    }

}
