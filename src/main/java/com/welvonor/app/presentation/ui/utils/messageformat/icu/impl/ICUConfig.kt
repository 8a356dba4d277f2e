/*
 * Looks up configuration values by name, combining JVM system properties with entries loaded from
 * a bundled properties resource. The companion's init block fills the shared CONFIG_PROPS table
 * once, when the class is initialized, so every later lookup reads the same table. The
 * one-argument get hands off to the two-argument form, which consults the system property before
 * the table.
 */
package com.welvonor.app.presentation.ui.utils.messageformat.icu.impl

import java.io.IOException
import java.security.AccessControlException
import java.security.AccessController
import java.security.PrivilegedAction
import java.util.MissingResourceException
import java.util.Properties

class ICUConfig {

    companion object {
        // configuration properties
        val CONFIG_PROPS = Properties()

        operator fun get(key: String): String? {
            // Null default, so a name found in neither place returns null.
            return get(key, null)
        }

        // System property first, then the loaded configuration properties
        operator fun get(name: String, def: String?): String? {
            var `val`: String? = null

            // When a security manager is installed, the read runs privileged, and a denied read
            // counts as unset, so the lookup falls back to the table.
            if (System.getSecurityManager() != null) {
                `val` = try {
                    AccessController.doPrivileged(PrivilegedAction<String> { System.getProperty(name) })
                } catch (ex: AccessControlException) {
                    // ignored
                    null
                }

            } else {
                `val` = System.getProperty(name)
            }

            if (`val` != null) {
                return `val`
            } else {
                // Example: no system property and no table entry, so get(name, "x") returns "x".
                return CONFIG_PROPS.getProperty(name, def)
            }
        }

        private const val CONFIG_PROPS_FILE = "/com/ibm/icu/ICUConfig.properties"

        /**
         * Runs once when the class is loaded, so CONFIG_PROPS is filled before any lookup. A
         * missing or unreadable file is skipped.
         */
        init {
            try {
                val `is` = ICUData.getStream(CONFIG_PROPS_FILE)
                if (`is` != null) {
                    // The use call closes the stream even if load throws.
                    `is`.use { CONFIG_PROPS.load(it) }
                }
            } catch (noResourceEx: MissingResourceException) {
                // ignored
            } catch (ioEx: IOException) {
                // ignored
            }

        }

    }


}
