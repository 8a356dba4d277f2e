/*
 * Declares what a survey container view must support: setting enabled, visible and animated state
 * for back, next and single buttons, changing the next button's title, setting and reading
 * progress and its maximum, showing the next screen fragment, and handling close, back, error and
 * keyboard hiding.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys

import androidx.fragment.app.Fragment
import com.welvonor.app.viper.View

interface UxSurveyContainerView : View {

    fun updateContainerBackBtn(isEnable: Boolean, isVisible: Boolean, isAnimation: Boolean)

    fun updateContainerNextBtn(isEnable: Boolean, isVisible: Boolean, isAnimation: Boolean, isSkippable: Boolean)

    fun updateContainerSingleBtn(isEnable: Boolean, isVisible: Boolean, isAnimation: Boolean)

    fun updateContainerNextBtnTitle(title: String)

    fun setProgress(progress: Int)

    fun hideKeyboard()

    fun onCloseSurvey()

    fun onNextContainerSurvey(screenFragment: Fragment, isAnimation: Boolean)

    fun onBackContainerClick()

    fun onErrorContainerLoad()

    fun onShowContainerCloseBtn(isVisible: Boolean)

    fun onShowContainerProgress(isVisible: Boolean)

    fun getCurrentProgress(): Int

    fun getMaxProgress(): Int
}
