/*
 * Callback through which the presenter passes each loaded page of expired matches to the screen.
 */
package com.welvonor.app.presentation.ui.fragments.matchexpire.mvp

import com.welvonor.app.data.model.pojo.matchexpire.UserMatchExpireDTO
import com.welvonor.app.viper.View
import java.util.ArrayList

interface ExpiredMatchesView: View {
    fun onItemsLoaded(expiredMatches: ArrayList<UserMatchExpireDTO>)
}
