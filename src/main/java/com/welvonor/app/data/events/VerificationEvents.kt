/*
 * Verification events; the photo result carries success and an optional error that defaults to
 * null.
 */
package com.welvonor.app.data.events

class VerificationEvents {

    class PhotoVerificationEvent(val success: Boolean, val error: Any? = null)
    class EmailVerificationEvent
}
