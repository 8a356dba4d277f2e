/*
 * Formats message patterns with named arguments by delegating to the icu.simple MessageFormat,
 * always using the default locale; callers pass either a pattern string or an Android string
 * resource id.
 */
package unnamed

import android.content.Context

import java.util.Locale

public object MessageFormat {

    @Suppress("SpreadOperator", "DEPRECATION")
    private fun formatNamedArgs(locale: Locale, msg: String, vararg nameValuePairs: Any?): String {
        return com.welvonor.app.presentation.ui.utils.messageformat.icu.simple.MessageFormat.formatNamedArgs(locale,
                msg, *nameValuePairs)
    }

    fun formatNamedArgs(msg: String, vararg nameValuePairs: Any?): String {
        // The spread re-expands the pairs so they arrive as separate varargs, not as one nested
        // array.
        return formatNamedArgs(Locale.getDefault(), msg,  * nameValuePairs)
    }

    fun formatNamedArgs(context: Context, id: Int, vararg nameValuePairs: Any?): String {
        // The pattern is looked up from the Context's resources, but the default locale is used
        // for formatting.
        return formatNamedArgs(Locale.getDefault(), context.resources.getString(id), * nameValuePairs)
    }
}
