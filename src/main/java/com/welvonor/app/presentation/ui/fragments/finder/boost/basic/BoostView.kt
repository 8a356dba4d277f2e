/*
 * Receives the avatar URL, the boost count text, and the derived State with its boostTo time.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost.basic

import com.welvonor.app.viper.View

interface BoostView : View {
    fun showUserInfo(urlAvatar: String?, countBoost: String)
    fun showState(state: BoostPresenter.State, boostTo: Long)
}
