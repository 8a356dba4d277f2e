/*
 * Declares what a main-screen presenter can ask its view to do: show rating prompts, counters,
 * upsale, location prompts and user-field checks, toggle the bottom bar, refresh tabs and start
 * ads.
 */
package com.welvonor.app.presentation.ui.activities.main

import com.welvonor.app.data.model.pojo.counters.CountersResponse
import com.welvonor.app.data.model.pojo.user.kasha.GlobalKasha
import com.welvonor.app.data.model.pojo.user.prompt.Prompt
import com.welvonor.app.presentation.ui.fragments.permission.base.PermissionCallback
import com.welvonor.app.viper.View

interface MainView : View {
    fun showRateApp(
            rateType: String,
            isSkippable: Boolean
    )

    fun closeActivity()
    fun showCounters(counters: CountersResponse)
    fun openUpsale(kasha: GlobalKasha?)
    fun hideBottomBar()
    fun showBottomBar()
    fun showLocationPermissionPrompt(callback: PermissionCallback<Any>)
    /**
     * Callers may pass null for either argument.
     */
    fun checkUserFields(prompt: Prompt?, isUserBanned: Boolean?)
    fun updateAllTabs()
    fun initAds()
}
