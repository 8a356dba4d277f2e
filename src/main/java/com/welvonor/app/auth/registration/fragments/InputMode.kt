/*
 * Describes the text-input registration steps as serializable modes. Each mode bundles string
 * resource ids for the title, hint, error and an optional extra hint, together with an Android
 * input type, an extra key and the page name used for tracking. The three subclasses only fix
 * these values.
 */
package com.welvonor.app.auth.registration.fragments

import android.text.InputType
import androidx.annotation.StringRes
import com.welvonor.app.R
import java.io.Serializable

sealed class InputMode(
    @StringRes val titleId: Int,
    @StringRes val hintId: Int,
    @StringRes val errorId: Int,
    @StringRes val extraHintId: Int? = null,
    val inputType: Int,
    val extraKey: String,
    val pageView: String
) : Serializable {

    /**
     * Named arguments skip extraHintId, so the name step keeps its default of null.
     */
    class NameMode : InputMode(
        R.string.reg_name_title,
        R.string.login_email_hint_first_name,
        R.string.landing_chatbot_step_name_error,
        inputType = InputType.TYPE_CLASS_TEXT,
        extraKey = "name",
        pageView = "registrationFirstName"
    ), Serializable

    /**
     * Arguments are passed by position here, so the fourth one fills extraHintId.
     */
    class EmailMode : InputMode(
            R.string.landing_registration_step_email_title,
            R.string.email,
            R.string.landing_chatbot_step_email_error,
            R.string.landing_chatbot_step_email_error,
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT,
            "email",
            "registrationEmail"), Serializable

    /**
     * Combines the text class with the password variation flag, so Android masks the typed
     * characters.
     */
    class PassMode : InputMode(
            R.string.landing_registration_step_pass_title,
            R.string.password,
            R.string.landing_chatbot_step_password_error,
            R.string.password_input_info,
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
            "pwd",
            "registrationPassword"), Serializable
}
