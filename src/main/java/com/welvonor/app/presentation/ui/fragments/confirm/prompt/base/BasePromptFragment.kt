/*
 * Abstract base for the prompt step fragments: each subclass supplies its SystemConfirm,
 * onCloseClick always returns true, and sendTrack sends tracking events.
 */
package com.welvonor.app.presentation.ui.fragments.confirm.prompt.base

import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.confirm.SystemConfirm
import com.welvonor.app.viper.Interactor

abstract class BasePromptFragment : BaseFragment() {

    abstract var systemConfirm: SystemConfirm

    override fun onCloseClick() = true

    /**
     * Passes the receiver string to mTrackService.trackEvent and enqueues the call with
     * Interactor's default callback, so the result is not handled here.
     */
    protected fun String.sendTrack() {
        mTrackService.trackEvent(this).enqueue(Interactor.mDefaultCallback)
    }

    companion object {
        val TAG: String = BasePromptFragment::class.java.simpleName
    }
}
