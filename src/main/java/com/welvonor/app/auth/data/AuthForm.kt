/*
 * A sealed set of sign-in button variants. Each subclass fixes a style, a label, an optional icon
 * with tint settings, an orientation and a tracking tag. The screen mappers build ordered lists of
 * these instances.
 */
package com.welvonor.app.auth.data

import android.graphics.PorterDuff
import com.welvonor.app.R
import org.jetbrains.anko.Orientation

sealed class AuthForm(
        val style: Int,
        val text: Int,
        val icon: Int? = null,
        val iconTint: Int? = null,
        val iconTintMode: PorterDuff.Mode? = null,
        val orientation: Orientation = Orientation.PORTRAIT,
        val trackParam: String
) {

    /**
     * Read by the start screen's buttons, which ignore taps while it is set.
     */
    var loadingProcess = false

    class Facebook : AuthForm(R.style.FbButton, R.string.login_facebook, R.drawable.ic_facebook, trackParam = "loginFb")

    /**
     * The style is a parameter: the login mapper passes HuaweiButtonLogin, and onboarding keeps
     * the default.
     */
    class HuaweiID(theme: Int = R.style.HuaweiButton) : AuthForm(
        theme,
        R.string.login_huawei_id,
        R.drawable.ic_huawei,
        iconTintMode = PorterDuff.Mode.MULTIPLY,
        trackParam = "loginHuawei"
    )

    class Snapchat : AuthForm(
        R.style.SnapButton,
        R.string.login_snapchat,
        R.drawable.ic_login_snapchat,
        iconTintMode = PorterDuff.Mode.MULTIPLY,
        trackParam = "loginSnCh"
    )

    class Wechat : AuthForm(R.style.WechatButton, R.string.login_wechat_button, R.drawable.ic_we_chat, trackParam = "loginWechat")

    /**
     * The text and orientation can be overridden, so onboarding can use a short LANDSCAPE variant
     * when there are three or more social buttons.
     */
    class PhoneNumber(text: Int = R.string.login_phone_button, orientation: Orientation = Orientation.PORTRAIT) : AuthForm(
        R.style.PhoneButton,
        text,
        R.drawable.ic_mobile_light,
        iconTint = R.color.white,
        orientation = orientation,
        trackParam = "loginMobile"
    )

    /**
     * theme is also kept as a public property; iconTint goes to the base class's iconTint and is
     * null by default.
     */
    class SignUp(text: Int = R.string.sign_up_email, orientation: Orientation = Orientation.PORTRAIT,
                 val theme: Int = R.style.EmailUpLightButton, iconTint: Int? = null) :
            AuthForm(
                theme,
                text,
                R.drawable.ic_mail_login,
                iconTint,
                orientation = orientation,
                trackParam = "signUp"
            )

    /**
     * It has no icon, so icon, iconTint and iconTintMode all stay null.
     */
    class SignIn : AuthForm(R.style.EmailInButton, R.string.sign_in, trackParam = "signIn")

}
