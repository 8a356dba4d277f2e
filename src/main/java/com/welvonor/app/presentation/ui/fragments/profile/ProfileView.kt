/*
 * Sets the contract a profile screen gives its presenter. The presenter can move each of the three
 * action buttons (unblur, like, chat request) between the states of its enum. It can show the
 * skeleton, the profile sections, errors or the suspended state. It can report like and unblur
 * results by user id, and close the screen. getAllVisibleSections lets the presenter read back the
 * sections the view currently shows.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import android.content.Context

import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.profile.BaseProfileInfo
import com.welvonor.app.viper.View

interface ProfileView : View {
    fun changeUnblurBtnState(state: UnblurBtnState)
    fun changeLikeBtnState(state: LikeBtnState)
    fun changeChatRequestBtnState(state: ChatRequestBtnState)

    fun showButtons()
    fun showSkeleton()
    fun onDataReady(list: List<BaseProfileInfo>)
    fun showError(errorResponse: ErrorResponse?)
    fun getAllVisibleSections(): List<BaseProfileInfo>
    fun openFillingActivity(key: String, pageView: String)

    fun userWasLiked(userId: Long)
    fun userWasUblured(userId: Long)

    fun getBlydskijContextForGavnoDevices(): Context
    fun closeFromView()
    fun showUserSuspended()

    /**
     * Each button has its own state set, and only the implementation decides how each value is
     * rendered.
     */
    enum class LikeBtnState {
        IDLE,
        HIDE,
        LIKE,
        MESSAGE
    }

    enum class ChatRequestBtnState {
        IDLE,
        HIDE,
        SHOW,
        WAVE
    }

    enum class UnblurBtnState {
        IDLE,
        HIDE,
        SHOW
    }
}
