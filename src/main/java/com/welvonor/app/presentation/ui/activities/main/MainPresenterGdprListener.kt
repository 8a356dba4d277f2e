/*
 * When the consent dialog closes, sends the held GDPR agreements on an IO coroutine in the
 * presenter's scope, and requests funnel settings after the server accepts them.
 */
package com.welvonor.app.presentation.ui.activities.main

import com.welvonor.app.data.util.substring
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MainPresenterGdprListener(private val presenter: MainPresenter) : GdprEventListener {
    override fun onClose(success: Boolean) {
        presenter.scope.launch(Dispatchers.IO) {
            try {
                val gdprAgreements = presenter.preferencesHelper.getGdprAgreement

                // Nothing is sent if the dialog closed without success or no agreements are held.
                if (success && gdprAgreements != null) {
                    // execute() blocks until the response arrives, which is why this runs on
                    // Dispatchers.IO. A non-successful response ends quietly, without retrying.
                    val result = presenter.apiService.sendUserGdprAgreement(gdprAgreements.agreements.substring(1)).execute()
                    if (result.isSuccessful)
                        presenter.requestFunnelSettings()
                }
            } catch (e: Throwable) {
                // Show the agreements again when sending them failed
                presenter.checkShowGdprAgreements()
            }
        }
    }
}
