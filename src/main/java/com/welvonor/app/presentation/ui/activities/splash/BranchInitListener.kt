/*
 * Handles the result of a Branch session start for the splash flow. On success it passes the
 * referring parameters to onBranchSuccess. Error code -118 gets one delayed retry with a forced
 * new session. Any other error, or a failed retry, runs generalFallback. The retry runs in the
 * presenter's coroutine scope, so it lives only as long as that scope.
 */
package com.welvonor.app.presentation.ui.activities.splash

import android.app.Activity
import io.branch.referral.Branch
import io.branch.referral.BranchError
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Listener for Branch.initSession. */
internal class BranchInitListener(
    private val presenter: SplashPresenter,
    private val onBranchSuccess: (JSONObject) -> Unit,
    private val activity: Activity,
    private val branch: Branch,
    private val generalFallback: () -> Job
) : Branch.BranchReferralInitListener {

    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        if (error == null) {
            timber.log.Timber.e("initSession: error == null")
            onBranchSuccess(referringParams!!)
        } else {
            timber.log.Timber.e("initSession: error != null")
            // Only error code -118 is retried; every other error code goes straight to the
            // fallback.
            if (error.errorCode == -118) {
                timber.log.Timber.e("initSession: error == -118")
                // Retry the init with a forced new session after a short delay
                presenter.launch {
                    // The flag is put on the activity's intent before the delay and reInitSession,
                    // so the retry starts with it already set.
                    activity.intent.putExtra("branch_force_new_session", true)
                    kotlinx.coroutines.delay(500L)
                    branch.reInitSession(activity) { ref, branchError ->
                        if (branchError == null) {
                            timber.log.Timber.e("reInitSession: error == null")
                            onBranchSuccess(ref!!)
                        } else {
                            timber.log.Timber.e("reInitSession: error != null")
                            // A failed retry is not attempted again, and the Job returned by the
                            // fallback is ignored.
                            generalFallback()
                        }
                    }
                }
            } else {
                timber.log.Timber.e("initSession: error != null else")
                generalFallback()
            }
        }
    }
}
