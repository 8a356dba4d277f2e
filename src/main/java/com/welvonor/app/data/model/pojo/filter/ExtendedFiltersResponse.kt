/*
 * Holds the extended-filters response: a list of main sections, each with sub-sections whose raw
 * "values" payload is kept untyped and decoded on demand. Gson fills each SubSections with
 * whatever "values" held. getValue then picks a target model from the sub-section's type string
 * and parses the payload into it.
 */
package com.welvonor.app.data.model.pojo.filter

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.BaseModel

import java.util.ArrayList

data class ExtendedFiltersResponse(val filters: ArrayList<MainSections>) : BaseModel() {

    /**
     * Always returns true, so no field of the response is checked.
     */
    override fun validate() = true

    data class MainSections(
        var id: Int,
        var title: String? = null,
        var subSections: ArrayList<SubSections>? = null,
        var isReset: Boolean
    )

    data class SelectSection(
        var data: ArrayList<Data>? = null,
        var isActive: Boolean = false
    )

    data class Data(
        var id: Int? = null,
        var value: String? = null,
        var isChecked: Boolean = false
    )

    data class RangeSection(
        var start: Long = 0L,
        var end: Long = 0L
    )

    data class SwitchSections(
        var id: String? = null,
        var isChecked: Boolean = false
    )

    data class SubSections(
        var key: String? = null,
        var title: String? = null,
        var type: String? = null,
        var multiSelect: Boolean = false,
        var isPremium: Boolean? = false,
        @Expose @SerializedName("values") private var _value: Any? = null
    ) {
        /**
         * Transient keeps Gson from reading or writing this helper when a sub-section itself is
         * serialized.
         */
        @Transient
        private val gson = Gson()

        // Parses the raw "values" payload (a JSON string or an already decoded tree) into the section model matching type.
        fun getValue(): Any? {
            return try {
                // A string payload is parsed as JSON directly, and any other payload is first
                // turned back into JSON. For example, type "range" with {"start":1,"end":5} gives
                // RangeSection(1, 5). An unknown type gives null.
                when (type) {
                    "select" -> gson.fromJson((_value as? String) ?: gson.toJson(_value), SelectSection::class.java)
                    "switch" -> gson.fromJson((_value as? String) ?: gson.toJson(_value), SwitchSections::class.java)
                    "range" -> gson.fromJson((_value as? String) ?: gson.toJson(_value), RangeSection::class.java)
                    "distance" -> gson.fromJson((_value as? String) ?: gson.toJson(_value), DistanceSection::class.java)
                    else -> null
                }
            } catch (e: Exception) {
                // Parse failures are logged and return null, the same result as an unknown type.
                AnalyticsLogger.logException(e)
                null
            }
        }

        /**
         * Any object may be stored, since getValue re-serializes it before parsing by type.
         */
        fun setValue(value: Any?) {
            this._value = value
        }
    }

    data class DistanceSection(
        var min: Int = 0,
        var max: Int = 0,
        var current: Int = 0
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as DistanceSection
            return min == other.min && max == other.max && current == other.current
        }

        override fun hashCode(): Int {
            // Uses the same fields as equals; for example, min 1, max 2, current 3 gives
            // (31+2)*31+3 = 1026.
            return (min * 31 + max) * 31 + current
        }
    }

    data class MainTitleSection(
        var id: Int,
        var title: String,
        var isReset: Boolean = false
    )
}
