/*
 * Handles the parameters Branch delivers for a link session and starts the splash warmup. Outside
 * a first session it picks at most one deep-link payload (a mail link, a shared user or a shared
 * story) and hands it to the presenter's view in a Bundle. It then launches tracking and warmup in
 * the presenter's coroutine scope.
 */
package com.welvonor.app.presentation.ui.activities.splash

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.presentation.ui.utils.branch.BranchUriParser
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class BranchSuccessHandler(
    private val presenter: SplashPresenter,
    private val activity: Activity
) : Function1<JSONObject, Any> {

    /**
     * Returns the launched Job on the normal path and Unit when a JSONException is caught. In both
     * cases callWarmup runs with the activity's intent, so startup goes on even when reading the
     * parameters fails.
     */
    override fun invoke(referringParams: JSONObject): Any {
        Timber.e("onBranchSuccess")
        val branchUriParser = BranchUriParser(referringParams)
        return try {
            // First sessions send no extras but still reach tracking and warmup below.
            if (!branchUriParser.isFirstSession) {
                // The checks run in order: a mail deep link wins over any feature value, and an
                // unmatched feature sends nothing.
                if (branchUriParser.isMailDeepLink) {
                    // If the mail link is null, the view gets nothing, yet the mail branch is
                    // still taken.
                    branchUriParser.mailDeepLink?.let {
                        val extra = Bundle()
                        extra.putParcelable("deep_link", it as Parcelable)
                        presenter.mvpView?.sendBranchExtras(extra)
                    }
                    Timber.e("onBranchSuccess: branchUriParser.isMailDeepLink")
                } else if (branchUriParser.feature == "user_share") {
                    val extra = Bundle()
                    // A null shared user is still put under the key, and the view is called
                    // anyway.
                    extra.putParcelable("shared_user", branchUriParser.sharedUser as Parcelable?)
                    presenter.mvpView?.sendBranchExtras(extra)
                    Timber.e("onBranchSuccess: branchUriParser.feature == \"user_share\"")
                } else if (branchUriParser.feature == "story_share") {
                    val extra = Bundle()
                    extra.putParcelable("shared_story", branchUriParser.sharedStory as Parcelable?)
                    presenter.mvpView?.sendBranchExtras(extra)
                    Timber.e("onBranchSuccess: launch")
                } else {
                    Timber.e("onBranchSuccess: branchUriParser.feature == \"story_share\"")
                }
            }
            // Tracking runs before warmup, inside the presenter's scope, so both may finish after
            // invoke returns.
            presenter.launch {
                Timber.e("onBranchSuccess: launch")
                presenter.trackBranch(referringParams)
                presenter.callWarmup(activity.intent)
            }
        } catch (e: JSONException) {
            Timber.e("onBranchSuccess: catch")
            AnalyticsLogger.logException(e)
            // Here warmup runs directly, without the coroutine, and tracking is skipped.
            presenter.callWarmup(activity.intent)
            Unit
        }
    }
}
