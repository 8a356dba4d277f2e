package com.welvonor.app.presentation.ui.utils.messageformat.icu.simple

import java.util.Locale

/**
 * Formats ICU message patterns with named arguments, e.g. "{count, plural, one{# view} other{#
 * views}}", through the platform's ICU.
 */
object MessageFormat {

    /**
     * @param nameValuePairs argument names and their values, alternating: name, value, name, ….
     */
    @JvmStatic
    fun formatNamedArgs(locale: Locale, msg: String, vararg nameValuePairs: Any?): String {
        val args = HashMap<String, Any?>()
        var i = 0
        while (i + 1 < nameValuePairs.size) {
            args[nameValuePairs[i].toString()] = nameValuePairs[i + 1]
            i += 2
        }
        return android.icu.text.MessageFormat(msg, locale).format(args)
    }
}
