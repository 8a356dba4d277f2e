/*
 * The contract the presenter uses to display one survey screen for a test id.
 */
package com.welvonor.app.presentation.ui.fragments.uxscores

import com.welvonor.app.data.model.pojo.uxscores.UxScoresResponse
import com.welvonor.app.viper.View

interface UxScoresFragmentView : View {

    fun showScreen(testId: Int, screen: UxScoresResponse.UxScoresScreen?)

}
