/*
 * Reads the device locale and formats ICU-style message resources with named arguments. When
 * formatting throws, it falls back to a generic error string.
 */
package com.welvonor.app.data.local

import android.content.Context
import android.os.Build

import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger

import java.util.Locale

import javax.inject.Singleton

import timber.log.Timber

import unnamed.MessageFormat

@Singleton
class LocaleHelper(private var context: Context) {

    companion object {
        const val GENDER_ICU = "gender"
        const val PLURAL_ICU = "itemCount"
    }

    /**
     * True for every locale except one equal to Locale.US, because Locale equality compares
     * language and country as well. So en_GB and es_US both count as metric.
     */
    fun isMetricSystem(): Boolean = (getLocale() != Locale.US)

    fun getLocale(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION") context.resources.configuration.locale
        }
    }

    /**
     * Joins the language from the string resource with the device country. For example, "de" and
     * "AT" give "de_AT", and an empty country gives "de_".
     */
    fun getAppLocale(): String {
        val language = context.getString(R.string.string_language)
        val country =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].country
        } else {
            @Suppress("DEPRECATION") context.resources.configuration.locale.country
        }
        return "${language}_$country"
    }

    fun formatIcuString(resId: Int, vararg nameValuePairs: Any): String {
        return try {
            MessageFormat.formatNamedArgs(context.getString(resId), *nameValuePairs)
        } catch (e: Exception) {
            Timber.d(e)
            AnalyticsLogger.logException(e)
            context.getString(R.string.general_error)
        }
    }
}
