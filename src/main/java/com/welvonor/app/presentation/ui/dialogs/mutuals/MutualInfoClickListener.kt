/*
 * Handles a click on the info button of a limited mutual. It tracks the click. If the host
 * activity is a Router, it also tracks a page view and stacks the expired-match info screen. The
 * confirm action on that screen tracks a third event and clears the stack.
 */
package com.welvonor.app.presentation.ui.dialogs.mutuals

import android.view.View

import com.welvonor.app.presentation.ui.fragments.matchexpire.ui.ExpiredMatchInfoFragment
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.viper.Interactor

/**
 * Info button on limited mutual click handler
 */
class MutualInfoClickListener(private val fragment: MutualFullScreenDialogFragment) : (View) -> Unit {

    override fun invoke(it: View) {
        // When the mutual or its user is null, -1 is sent as the user id.
        fragment.mTrackService.trackEvent("click_limitedMutual_info", fragment.mutual?.user?.id ?: -1)
                .enqueue(Interactor.mDefaultCallback)
        val router = fragment.activity as? Router
        router?.let {
            fragment.mTrackService.trackEvent("pageview_limitedMutualInfo", fragment.mutual?.user?.id
                ?: -1).enqueue(Interactor.mDefaultCallback)
            it.stackFragment(ExpiredMatchInfoFragment.newInstance {
                fragment.mTrackService.trackEvent("click_limitedMutualInfo_gotIt", fragment.mutual?.user?.id
                    ?: -1).enqueue(Interactor.mDefaultCallback)
                router.clearStackFragment()
            })
        }
    }
}
