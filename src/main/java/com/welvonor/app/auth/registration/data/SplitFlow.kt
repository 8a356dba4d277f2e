/*
 * Flow variant that every RegScreenConfiguration carries in its splitFlow property.
 */
package com.welvonor.app.auth.registration.data

enum class SplitFlow {
    BASIC,
    VERTICAL
}
