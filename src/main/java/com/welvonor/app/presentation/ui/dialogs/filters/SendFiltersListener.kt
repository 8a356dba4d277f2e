/*
 * Handles the result of sending the filter dialog's parameters. On success the presenter's local
 * filters are saved to preferences, the pending parameters are cleared and the listener is told. A
 * failure with code 1017 gives the presenter's listener an OnTrialListenerImpl and the error's
 * promo. If a subscription then succeeds, the same parameters are sent again with a nested
 * RequestListener.
 */
package com.welvonor.app.presentation.ui.dialogs.filters

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.util.toJson
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl
import com.welvonor.app.presentation.ui.utils.ui.UiUtils

class SendFiltersListener(private val presenter: FinderFilterPresenter) : RequestListener() {

    override fun onSuccess(response: String) {
        with(presenter) {
            // Stores localExtendedFilters as the persisted filter state, then empties filterParams
            // once the server has accepted them.
            preferencesHelper.extendedFilterResponse = localExtendedFilters
            filterParams.clear()
            listener?.onSuccessUpdate()
        }
    }

    override fun onFailure(error: ErrorResponse) {
        // A missing error or code maps to 0, so only an explicit 1017 takes the promo path. Any
        // other failure does nothing here.
        val code = error.error?.code ?: 0
        if (code == 1017) {
            val promo = error.error?.promo
            val onTrialListener = object : OnTrialListenerImpl() {

                override fun onSuccessSubscribe() {
                    val requestListener = object : RequestListener() {

                        override fun onSuccess(response: String) {
                            // Tracked before the clear below, so analytics still receives the
                            // parameters that were sent.
                            presenter.interactor.analytics.trackSendFilters(presenter.filterParams.toJson())
                            with(presenter) {
                                preferencesHelper.extendedFilterResponse = localExtendedFilters
                                filterParams.clear()
                            }
                        }

                        override fun onFailure(error: ErrorResponse?) {
                            // Shows the server's detail message if there is one, otherwise the
                            // general error string. A null error shows nothing.
                            error?.let {
                                val detailMessage = it.error?.detailMessage
                                if (detailMessage != null)
                                    UiUtils.showErrorToast(presenter.context, ErrorResponse.getTextErrorResponse(detailMessage))
                                else UiUtils.showErrorToast(presenter.context, ErrorResponse.getTextErrorResponse(presenter.context.getString(R.string.general_error)))
                            }
                        }
                    }
                    // Resends filterParams as they stand; nothing on the failure path cleared
                    // them, so they still hold the first attempt's values.
                    presenter.interactor.sendFilter(presenter.filterParams, requestListener)
                }

                override fun onFailedPurchase(error: ErrorResponse?) {
                    error?.let {
                        val detailMessage = it.error?.detailMessage
                        if (detailMessage != null) {
                            UiUtils.showErrorToast(presenter.context, ErrorResponse.getTextErrorResponse(detailMessage))
                        } else UiUtils.showErrorToast(presenter.context, ErrorResponse.getTextErrorResponse(presenter.context.getString(R.string.general_error)))
                    }
                }
            }
            presenter.listener?.onFailedUpdate(onTrialListener, promo)
        }
    }

}
