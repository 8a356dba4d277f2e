/*
 * Turns an onboarding config screen and a campaign string into a screen model. Social buttons come
 * first, then email and phone buttons. The model subclass is picked from the type and the media
 * URLs, and then the buttons and campaign are attached to it.
 */
package com.welvonor.app.auth.data

import com.welvonor.app.R
import com.welvonor.app.auth.domain.OnBoardingConfig
import org.jetbrains.anko.Orientation

fun OnBoardingConfig.Screen.mapToOnboardingModel(compaign: String): OnBoardScreenModel {

    val buttons = arrayListOf<AuthForm>()

    (this.registrationTypes ?: OnBoardingConfig.RegistrationType()).also {

        if (it.facebook) buttons.add(AuthForm.Facebook())
        if (it.snapchat) buttons.add(AuthForm.Snapchat())
        if (it.wechat) buttons.add(AuthForm.Wechat())
        if (it.huaweiId) buttons.add(AuthForm.HuaweiID())

        // Example: facebook, snapchat and wechat make size 3, so the compact LANDSCAPE phone and
        // email pair is added. With two social buttons, the portrait sign-up and phone buttons are
        // added instead.
        if (it.email && it.phone) {
            if (buttons.size >= 3) {
                buttons.add(AuthForm.PhoneNumber(R.string.mobile_number, orientation = Orientation.LANDSCAPE))
                buttons.add(AuthForm.SignUp(R.string.email, orientation = Orientation.LANDSCAPE, theme = R.style.EmailUpDarkButton))
            } else {
                buttons.add(AuthForm.SignUp(theme = R.style.EmailUpDarkButton))
                buttons.add(AuthForm.PhoneNumber())
            }

        } else if (it.email) {
            // When only email is enabled, the default sign-up style is used with a black icon
            // tint.
            buttons.add(AuthForm.SignUp(iconTint = R.color.black))

        } else if (it.phone) {
            buttons.add(AuthForm.PhoneNumber())
        }

    }

    // A null or unrecognized type gets the bundled default video model.
    val screenModel = when (this.type) {
        "hilyman" -> OnBoardScreenModel.DefaultScreenModel()
        "verticalScrollImage" -> OnBoardScreenModel.ScrollingImageScreenModel()
        "fullScreen" -> {

            val videoOnboard = this.videoUrl
            val imageOnboard = this.imageUrl

            when {
                // A video URL takes priority over an image URL, and an empty string counts as
                // absent.
                !videoOnboard.isNullOrEmpty() -> OnBoardScreenModel.FullscreenVideoScreenModel(videoOnboard)
                !imageOnboard.isNullOrEmpty() -> OnBoardScreenModel.FullscreenImageScreenModel(imageOnboard)
                else -> OnBoardScreenModel.FullscreenDefaultVideoScreenModel()
            }
        }
        else -> OnBoardScreenModel.FullscreenDefaultVideoScreenModel()
    }

    screenModel.also {
        // This replaces the model's default empty list rather than adding to it.
        it.buttons = buttons
        it.compaignString = compaign
    }

    return screenModel
}
