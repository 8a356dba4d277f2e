/*
 * Builds and checks year-month-day strings for the server, gives local day boundaries in epoch
 * milliseconds, and splits the time left before an expiry into days, hours, minutes and seconds.
 * No state is shared between calls, and ExpireTime is a plain holder that getExpire fills.
 */
package com.welvonor.app.presentation.ui.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateUtil {
    class ExpireTime(
        var day: Long = 0L,
        var hour: Long = 0L,
        var minutes: Long = 0L,
        var seconds: Long = 0L
    ) {

        override fun toString(): String {
            return "Expire(day=$day, hour=$hour, min=$minutes, sec=$seconds)"
        }

        fun isAlreadyExpired(): Boolean = day >= 0 && hour >= 0 && minutes >= 0 && seconds >= 0
    }

    companion object {
        private const val APP_DATE_FORMAT_STRING = "yyyy-MM-dd"
        private const val APP_SERVER_DATE_VALUE_FORMAT = "%d-%02d-%02d"

        fun getServerValue(
            year: String,
            month: String,
            dayOfMonth: String
        ): String {
            // Each part is parsed with toInt, so text that is not a number throws
            // NumberFormatException instead of returning a string.
            return getServerValue(
                year.toInt(),
                month.toInt(),
                dayOfMonth.toInt()
            )
        }

        fun getServerValue(year: Int, month: Int, dayOfMonth: Int): String {
            // The year is not padded, but month and day are padded to two digits, so month 3 and
            // day 7 become "03" and "07".
            return String.format(APP_SERVER_DATE_VALUE_FORMAT, year, month, dayOfMonth)
        }

        /**
         * Check if date is valid Gregorian date
         */
        fun checkIsServerValueValid(year: Int, month: Int, dayOfMonth: Int): Boolean {
            // Parsing is lenient, so an impossible value rolls over instead of failing. Comparing
            // the parsed fields with the input catches this: day 31 of month 4 becomes day 1 of
            // month 5 and gives false. A parse error is caught and also gives false.
            return runCatching {
                val date: Date = SimpleDateFormat(
                    APP_DATE_FORMAT_STRING,
                    Locale.US
                ).parse(getServerValue(year, month, dayOfMonth))!!
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = date

                val tharYear: Int = calendar[Calendar.YEAR]
                // Calendar.MONTH counts from zero, so 1 is added before comparing.
                val tharMonth: Int = calendar[Calendar.MONTH] + 1
                val tharDay: Int = calendar[Calendar.DAY_OF_MONTH]
                tharYear == year && tharMonth == month && tharDay == dayOfMonth
            }.getOrNull() ?: false
        }


        fun getStartOfDayInMillis(): Long {
            val calendar = Calendar.getInstance()
            calendar.time = Date(System.currentTimeMillis())
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        fun getEndOfDayInMillis(): Long {
            return getStartOfDayInMillis() + 86400000 // + 1 full day
        }

        fun getExpire(expireTimeStamp: Long): ExpireTime {
            // The timestamp is in seconds and the delta is in milliseconds. A delta of 90,061,000
            // ms gives 1 day, 1 hour, 1 minute and 1 second. A past expiry gives parts that are
            // zero or negative, because division truncates toward zero.
            val delta =
                expireTimeStamp.times(1000) - System.currentTimeMillis()

            val oneMin = 60 * 1000L
            val oneHour = 60 * oneMin
            val oneDay = 24 * oneHour

            val day = delta / oneDay
            var secondsLeft = delta % oneDay

            val hour = secondsLeft / oneHour
            secondsLeft %= oneHour

            val minutes = secondsLeft / oneMin
            secondsLeft %= oneMin

            val seconds = secondsLeft / 1000

            return ExpireTime(day, hour, minutes, seconds)
        }
    }
}
