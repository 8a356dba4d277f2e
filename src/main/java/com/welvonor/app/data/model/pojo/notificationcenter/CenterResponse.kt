/*
 * Holds a notification center payload as Gson reads it from JSON and as it is passed between
 * Android components as a Parcelable. Each JSON key fills a nullable underscore-prefixed
 * constructor field. The public properties below read through those fields and turn a missing
 * value into an empty list, zero, false or an empty string.
 */
package com.welvonor.app.data.model.pojo.notificationcenter

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.utility.Counters
import com.welvonor.app.data.model.promo.PromoOffer
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CenterResponse(
        @SerializedName("items")
        @Expose
        private var _items: ArrayList<Center>? = null,
        @SerializedName("counters")
        @Expose
        private var _counters: ArrayList<Counters>? = null,
        @SerializedName("countUnblurred")
        private var _countUnblurred: Int? = null,
        @SerializedName("extraEvents")
        @Expose
        private var _extraEvents: ArrayList<Center>?,
        @SerializedName("showBoostPromo")
        @Expose
        private var _showBoostPromo: Boolean? = null,
        @SerializedName("extraTitle")
        @Expose
        private var _extraTitle: String? = null,
        @SerializedName("winbackPromo")
        var winbackPromo: PromoOffer? = null,
        var newReactions: CenterStoriesEvent? = null
) : BaseModel(), Parcelable {

    /**
     * When _items is null, the getter builds a new empty list on each read, so anything added to
     * that list is lost; assign through the setter to keep elements.
     */
    var items: ArrayList<Center>
        get() = _items ?: arrayListOf()
        set(value) {
            _items = value
        }
    var counter: ArrayList<Counters>
        get() = _counters ?: arrayListOf()
        set(value) {
            _counters = value
        }
    var countUnblurred: Int
        get() = _countUnblurred ?: 0
        set(value) {
            _countUnblurred = value
        }
    /**
     * _extraEvents has no default value, so every constructor call must pass it, even if only as
     * null.
     */
    var extraEvents: ArrayList<Center>
        get() = _extraEvents ?: arrayListOf()
        set(value) {
            _extraEvents = value
        }
    var showBoostPromo: Boolean
        get() = _showBoostPromo ?: false
        set(value) {
            _showBoostPromo = value
        }
    var extraTitle: String
        get() = _extraTitle ?: ""
        set(value) {
            _extraTitle = value
        }

    /**
     * Always reports the response as valid, whatever fields are null or empty.
     */
    override fun validate() = true
}
