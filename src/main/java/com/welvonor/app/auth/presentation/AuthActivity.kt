/*
 * Hosts the authentication flow in a single FrameLayout with a generated id, showing the
 * onboarding fragment on first creation and swapping screens through changeFragment. As the
 * AuthRouter, it leaves the flow by starting the main, filters or kasha screen, forwarding this
 * activity's intent extras and finishing itself.
 */
package com.welvonor.app.auth.presentation

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.welvonor.app.auth.presentation.contract.AuthRouter
import com.welvonor.app.auth.presentation.fragments.AuthOnboardingFragment
import com.welvonor.app.data.fcm.PushNotificationHelperRegisterImpl
import com.welvonor.app.data.model.pojo.user.kasha.GlobalKasha
import com.welvonor.app.presentation.ui.activities.LoginBaseActivity
import com.welvonor.app.presentation.ui.activities.filters.FiltersActivity
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.promo.KashaFactory

import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent

class AuthActivity : LoginBaseActivity(), AuthRouter {

    private var containerId = ViewCompat.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The restored id must be applied before the layout is built, because fragments restored
        // by the fragment manager reattach to the container with the saved id.
        savedInstanceState?.let { containerId = it.getInt(KEY_CONTAINER_ID, containerId) }

        frameLayout {
            id = containerId
            isClickable = true
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
        }

        // After recreation, the fragment manager has already restored the current fragment, so
        // onboarding is added only on a fresh start.
        if (savedInstanceState == null) {
            changeFragment(AuthOnboardingFragment())
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    private companion object {
        const val KEY_CONTAINER_ID = "auth_container_id"
    }

    override fun openMainActivity() {
        // The push notification service is started before the main screen is opened.
        PushNotificationHelperRegisterImpl.getInstance(this).startService()
        startActivity(Intent(this, MainActivity::class.java)
            .apply {
                // Clearing the task means back from the new screen does not return to the auth
                // flow.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                if (intent?.extras != null) {
                    putExtras(intent?.extras!!)
                }
            })
        finish()
    }

    override fun openFiltersActivity() {
        startActivity(Intent(this, FiltersActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent?.extras?.also {
                putExtras(it)
            }
        })
        finish()
    }

    override fun openKasha(kasha: GlobalKasha) {
        // Only trial kashas are opened through KashaFactory; any other kasha goes straight to the
        // main screen.
        if (KashaFactory.isKashaTrial(kasha)) {
            KashaFactory.openKasha(this, intent, kasha)
        } else {
            openMainActivity()
        }
    }

    fun changeFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment, fragment::class.java.simpleName)
        // Allowing state loss lets a replace happen after state is saved, at the cost of that
        // change being dropped if the activity is then restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to every attached fragment; distinct keeps a fragment listed twice
        // from receiving the result twice.
        supportFragmentManager.fragments.distinct().forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }
}
