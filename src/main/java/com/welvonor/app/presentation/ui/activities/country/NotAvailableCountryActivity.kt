/*
 * Shows a screen saying the app is not available in the user's country, with a notify button that
 * slides an email input fragment over content_frame. The activity passes itself to that fragment
 * as its OnEdited listener, so the fragment's tracking calls and the entered email come back here.
 * Each step sends a device event through mTrackService with the default callback: page view,
 * notify click, input page view, continue and back. The email itself goes out through the injected
 * apiService. The back-stack count shows whether the input fragment is open.
 */
package com.welvonor.app.presentation.ui.activities.country

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welvonor.app.R
import com.welvonor.app.common.activity.BaseActivity
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.presentation.ui.fragments.InputEditorFragment
import com.welvonor.app.viper.Interactor
import javax.inject.Inject

class NotAvailableCountryActivity : BaseActivity(), InputEditorFragment.OnEdited {

    @Inject
    lateinit var apiService: ApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_not_available_county)

        findViewById<View>(R.id.btnNotify).setOnClickListener { openSendMail() }

        mTrackService.trackEventByDevice("pageview_notAvailableInYourCountry")
                .enqueue(Interactor.mDefaultCallback)
    }

    /**
     * Adds the fragment on top of content_frame rather than replacing it, tagged with its class
     * simple name and pushed under stackName, so back pops it and reveals this screen again;
     * commitAllowingStateLoss lets the commit run even after state is saved, at the risk of the
     * transaction being dropped on restore.
     */
    fun stackFragment(stackName: String?, fragment: Fragment, animation: Boolean) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (animation) {
            // The first pair animates the push and the second pair animates the pop.
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
        }
        fragmentTransaction.add(R.id.content_frame, fragment, fragment.javaClass.simpleName)
        fragmentTransaction.addToBackStack(stackName)
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun openSendMail() {
        mTrackService.trackEventByDevice("click_notAvailableInYourCountry_notifyMe")
                .enqueue(Interactor.mDefaultCallback)

        val title = resources.getString(R.string.country_not_available_country_content)
        val hint = resources.getString(R.string.country_enter_email)
        // Passing this as the listener routes onEdit and the three track callbacks to this
        // activity.
        stackFragment("javaClass", InputEditorFragment.newInstance(title, hint,
                255, InputEditorFragment.InputEditorType.EMAIL.type, this), true)
    }

    override fun trackInputPageView() {
        mTrackService.trackEventByDevice("pageview_notAvailableInYourCountryNotifyMe")
                .enqueue(Interactor.mDefaultCallback)
    }

    override fun trackInputContinue() {
        mTrackService.trackEventByDevice("click_notAvailableInYourCountryNotifyMe_continue")
                .enqueue(Interactor.mDefaultCallback)
    }

    override fun trackInputBack() {
        mTrackService.trackEventByDevice("click_notAvailableInYourCountryNotifyMe_back")
                .enqueue(Interactor.mDefaultCallback)
    }

    /**
     * Fire-and-forget call: the result only reaches the default callback, so nothing is shown here
     * on success or failure.
     */
    override fun onEdit(newText: String) {
        apiService.sendEmailNotAllowedCountry(newText).enqueue(Interactor.mDefaultCallback)
    }

    /**
     * The back event is tracked after the default handling runs, only when the input fragment
     * was open.
     */
    override fun onBackPressed() {
        // Read before super because the default handling pops the fragment: with the input open
        // the count is 1 here and 0 afterwards.
        val inputOpen = supportFragmentManager.backStackEntryCount > 0
        super.onBackPressed()
        if (inputOpen) {
            mTrackService.trackEventByDevice("click_notAvailableInYourCountryNotifyMe_back")
                    .enqueue(Interactor.mDefaultCallback)
        }
    }
}
