package com.welvonor.app.auth.data

import com.welvonor.app.R

/**
 * pageView is fixed per subclass; both video variants share pageview_onboard_Video.
 */
sealed class OnBoardScreenModel(
        val pageView: String
) {
    /**
     * Both start empty and are set after construction by mapToOnboardingModel.
     */
    var compaignString: String = ""
    var buttons: ArrayList<AuthForm> = ArrayList()


    // viewType == hilyman
    class DefaultScreenModel : OnBoardScreenModel("pageview_onboard_HilyMan")

    // viewType == fullScreen && videoUrl.isNullOrEmpty() && !imageUrl.isNullOrEmpty()
    class FullscreenImageScreenModel(val imageUrl: String) : OnBoardScreenModel("pageview_onboard_FullscreenImage")

    // viewType == verticalScrollImage
    class ScrollingImageScreenModel(val image: Int = R.drawable.img_start_user_grid) : OnBoardScreenModel("pageview_onboard_verticalScrollImage")

    // viewType == fullScreen && !videoUrl.isNullOrEmpty()
    class FullscreenVideoScreenModel(
            val videoUrl: String
    ) : OnBoardScreenModel("pageview_onboard_Video")

    // viewType == fullScreen without video and image, or any other viewType
    class FullscreenDefaultVideoScreenModel(
            val videoUrl: Int = R.raw.kashavideoboth_1_1080p) : OnBoardScreenModel("pageview_onboard_Video")
}
