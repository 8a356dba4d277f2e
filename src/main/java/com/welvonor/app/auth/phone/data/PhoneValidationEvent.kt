/*
 * Sealed set of phone validation feedback states. Each state carries string and color resource ids
 * with defaults, so a caller picks a state and the UI reads the ids to render its text and color.
 */
package com.welvonor.app.auth.phone.data

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.welvonor.app.R

sealed class PhoneValidationEvent {

    data class Success(
        @StringRes val textId: Int = R.string.success,
        @ColorRes val textColor: Int = R.color.success
    ) : PhoneValidationEvent()

    data class Failed(
        @StringRes val textId: Int = R.string.reg_phone_validation_failed_hint,
        @ColorRes val textColor: Int = R.color.error
    ) : PhoneValidationEvent()

    /**
     * The only state with a second message and color for a hint, in addition to its main text.
     */
    data class Resend(
        @StringRes val textId: Int = R.string.reg_phone_validation_resend,
        @ColorRes val textColor: Int = R.color.colorAccent,
        @StringRes val hintTextId: Int = R.string.reg_phone_validation_hint_wrong_number,
        @ColorRes val hintColor: Int = R.color.error
    ) : PhoneValidationEvent()

    /**
     * Has no text id, and millis has no default, so the caller must always supply the remaining
     * time.
     */
    data class Timer(
        val millis: Long,
        @ColorRes val textColor: Int = R.color.grey_2
    ) : PhoneValidationEvent()

    data class Processing(
        @StringRes val textId: Int = R.string.reg_phone_validation_hint,
        @ColorRes val textColor: Int = R.color.grey_2
    ) : PhoneValidationEvent()

    /**
     * A singleton with no resources, unlike every other state.
     */
    object Idle : PhoneValidationEvent()
}
