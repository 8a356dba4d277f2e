/*
 * Declares the navigation calls available to the auth flow: main screen, filters, or a given
 * kasha.
 */
package com.welvonor.app.auth.presentation.contract

import com.welvonor.app.data.model.pojo.user.kasha.GlobalKasha
import com.welvonor.app.viper.BaseRouter

interface AuthRouter : BaseRouter {
    fun openMainActivity()

    fun openFiltersActivity()

    fun openKasha(kasha: GlobalKasha)
}
