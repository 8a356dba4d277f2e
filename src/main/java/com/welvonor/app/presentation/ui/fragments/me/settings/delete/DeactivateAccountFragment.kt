/*
 * Offers a user whose account is deactivated two choices: reactivate it through the API or log
 * out. The host picks the flow through newInstance, either passing a callback run after
 * reactivation or an origin code stored in the arguments under "from". onViewCreated reads that
 * code into mFrom, which then decides which bus events are posted. A successful reactivation
 * returns to the main flow by clearing the fragment stack or, outside MainActivity, restarting
 * from the splash screen. Logout only posts an event and may finish the container activity.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.delete

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.events.FinderEvents
import com.welvonor.app.data.events.SettingsEvents
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.splash.SplashActivity
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.Interactor
import okhttp3.ResponseBody

class DeactivateAccountFragment : BaseFragment() {

    companion object {
        @JvmOverloads
        fun newInstance(onActive: (() -> Unit)? = null): DeactivateAccountFragment {
            val args = Bundle()
            val fragment = DeactivateAccountFragment()
            // The callback is kept in a field rather than in the arguments Bundle, so it is set
            // only on instances made by this factory.
            fragment.onActive = onActive
            fragment.arguments = args
            return fragment
        }

        fun newInstance(from: Int): DeactivateAccountFragment {
            val args = Bundle()
            args.putInt("from", from)
            val fragment = DeactivateAccountFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Origin codes stored under "from"; MAIN is 1, while a missing key reads as 0 and so matches
     * no entry.
     */
    enum class DeactivateAccountFrom(val from: Int) {
        MAIN(1);
    }

    private var onActive: (() -> Unit)? = null

    private val PAGE_VIEW = "pageview_deactivation"

    private var mFrom: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_deactiviate_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.active).onSingleClick { hideAccount() }
        view.findViewById<View>(R.id.logout).onSingleClick { logOut() }

        mTrackService.trackEvent(PAGE_VIEW).enqueue(Interactor.mDefaultCallback)

        if (arguments != null) {
            // Read when the view is created, so both click handlers, which only fire later, see
            // the stored origin.
            mFrom = arguments!!.getInt("from")
        }
    }

    private fun hideAccount() {
        mTrackService.trackEvent("click_deactivation_activate").enqueue(Interactor.mDefaultCallback)
        // The middleware listener reports either success or failure; both paths check isAdded
        // because the reply can arrive after the fragment has left its activity.
        mApiService.activateAccount().enqueue(MiddlewareResponse.getResponseListener(object : RequestModelListener<ResponseBody> {
            override fun onSuccess(response: ResponseBody) {
                if (isAdded) {
                    if (activity is MainActivity) {
                        onActive?.invoke()
                        AppDelegate.bus.post(SettingsEvents.ActiveEvent())
                        // Only the MAIN origin also asks the finder screen to reload.
                        if (mFrom == DeactivateAccountFrom.MAIN.from) {
                            AppDelegate.bus.post(FinderEvents.ReloadEvent())
                        }
                        (activity as Router).clearStackFragment()
                    } else {
                        // Outside MainActivity the app is restarted from SplashActivity in a new
                        // task, and the current activity closes.
                        activity?.startActivity(Intent(activity, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        activity?.finish()
                    }
                }
            }

            override fun onFailure(error: ErrorResponse) {
                if (isAdded) {
                    UiUtils.showErrorToast(context, error)
                }
            }
        }))
    }

    private fun logOut() {
        mTrackService.trackEvent("click_deactivation_logout").enqueue(Interactor.mDefaultCallback)
        // For example, newInstance(1) posts LogOutEventFromMain, while the no-argument factory
        // leaves mFrom at 0 and posts LogOutEvent.
        if (mFrom == DeactivateAccountFrom.MAIN.from) {
            AppDelegate.bus.post(SettingsEvents.LogOutEventFromMain())
        } else {
            AppDelegate.bus.post(SettingsEvents.LogOutEvent())
        }
        // Only a FragmentContainerActivity host is finished here; any other host stays open after
        // the event is posted.
        if (activity is FragmentContainerActivity) {
            activity?.finish()
        }
    }

    override fun onCloseClick() = true
}
