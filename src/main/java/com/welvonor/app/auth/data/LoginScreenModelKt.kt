/*
 * Maps a config screen to the login model, which holds only social login buttons.
 */
package com.welvonor.app.auth.data

import com.welvonor.app.R
import com.welvonor.app.auth.domain.OnBoardingConfig

fun OnBoardingConfig.Screen.mapToLoginModel(): LoginScreenModel {
    val buttons = arrayListOf<AuthForm>()

    (this.registrationTypes ?: OnBoardingConfig.RegistrationType()).also {

        // If registrationTypes is null, RegistrationType defaults are used. The order of these
        // checks sets the button order.
        if (it.facebook) buttons.add(AuthForm.Facebook())
        if (it.snapchat) buttons.add(AuthForm.Snapchat())
        if (it.wechat) buttons.add(AuthForm.Wechat())
        // The email and phone flags are ignored on this screen.
        if (it.huaweiId) buttons.add(AuthForm.HuaweiID(R.style.HuaweiButtonLogin))

    }

    return LoginScreenModel().also { it.buttons.addAll(buttons) }
}
