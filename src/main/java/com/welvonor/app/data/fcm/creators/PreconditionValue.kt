/*
 * Style strings that a push's style field is compared against.
 */
package com.welvonor.app.data.fcm.creators

internal enum class PreconditionValue(val style: String) {
    MESSAGE("message"),
    SIMPLE("simple"),
    PICTURE("pic")
}
