/*
 * Wraps a nullable expiry time in seconds, checks it against the current clock and turns the
 * remaining time into localized text for two screens. Both text methods take the day, hour, minute
 * and second fields from DateUtil.getExpire and pick the largest unit that applies. Each has a
 * fallback string for a missing value. The Parcel form is an int presence flag followed by the
 * long.
 */
package com.welvonor.app.data.model.pojo.matchexpire

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.DateUtil

data class MatchExpireDTO(var expire: Long?) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    /**
     * Divides the millisecond clock by 1000 so both sides are in seconds. With expire 1000 and a
     * clock of 999 seconds the value is still valid, and an equal time also counts as valid. A
     * null expire is never valid.
     */
    fun isValid(): Boolean {
        return expire?.let { it >= System.currentTimeMillis() / 1000 } ?: false
    }

    fun getExpireStringForThread(context: Context): String {
        return if (expire != null) {
            val expirationDate = DateUtil.getExpire(expire ?: System.currentTimeMillis())
            // Branch order matters: a day count of 1 or more wins even when hours are also set, so
            // 2 days and 5 hours shows the days text with 2. Only a day of 0 falls through to
            // hours 1..23, then minutes 1..60, then seconds 0..60 for the under-a-minute text, and
            // anything else gets the expire-soon text.
            when {
                expirationDate.day >= 1 -> {
                    val days = expirationDate.day.toInt()
                    context.resources.getQuantityString(R.plurals.match_expire_days, days, days)
                }
                (1L..23).contains(expirationDate.hour) -> {
                    val hours = expirationDate.hour.toInt()
                    context.resources.getQuantityString(R.plurals.match_expire_hours, hours, hours)
                }
                (1L..60).contains(expirationDate.minutes) -> {
                    val minutes = expirationDate.minutes.toInt()
                    context.resources.getQuantityString(R.plurals.match_expire_minutes, minutes, minutes)
                }
                (0L..60).contains(expirationDate.seconds) -> context.getString(R.string.match_expire_expires_in_less_than_one_minute)
                else -> context.getString(R.string.match_expire_expire_soon)
            }
        } else {
            context.getString(R.string.match_expire_expire_soon)
        }
    }

    fun getExpireStringForDialogsHeader(context: Context): String {
        return if (expire != null) {
            val expirationDate = DateUtil.getExpire(expire ?: System.currentTimeMillis())
            // Uses the same cascade as the thread text but with plain format strings. Under a
            // minute, every fallback and a null expire all show 1 minute instead of a separate
            // message.
            when {
                expirationDate.day >= 1 -> context.getString(R.string.common_format_string_days, expirationDate.day.toInt())
                (1L..23).contains(expirationDate.hour) -> context.getString(R.string.common_format_string_hours, expirationDate.hour.toInt())
                (1L..60).contains(expirationDate.minutes) -> context.getString(R.string.common_format_string_minutes, expirationDate.minutes.toInt())
                (0L..60).contains(expirationDate.seconds) -> context.getString(R.string.common_format_string_minutes, 1)
                else -> context.getString(R.string.common_format_string_minutes, 1)
            }
        } else {
            context.getString(R.string.common_format_string_minutes, 1)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val value = expire
        if (value != null) {
            parcel.writeInt(1)
            parcel.writeLong(value)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MatchExpireDTO> {
            override fun createFromParcel(parcel: Parcel): MatchExpireDTO {
                return MatchExpireDTO(parcel)
            }

            override fun newArray(size: Int): Array<MatchExpireDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
