/*
 * Hosts the filters flow in a screen built in code with Anko: a white vertical layout holds a
 * hidden horizontal progress bar above a fragment container, which receives
 * FiltersContainerFragment through a posted runnable. As the FilterRouter, it lets that flow
 * animate, read, show and hide the bar, swap the container's fragment, and leave for the main or
 * Kasha screen through KashaFactory. Stacking, popups, the back button and purchase calls are
 * accepted but do nothing.
 */
package com.welvonor.app.presentation.ui.activities.filters

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.welvonor.app.R
import com.welvonor.app.common.activity.BaseActivity
import com.welvonor.app.data.model.pojo.user.kasha.GlobalKasha
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.activities.filters.fragment.FiltersContainerFragment
import com.welvonor.app.presentation.ui.activities.filters.mvp.FilterRouter
import com.welvonor.app.presentation.ui.activities.promo.KashaFactory

import org.jetbrains.anko.*

class FiltersActivity : BaseActivity(), FilterRouter {

    companion object {
        const val PAGE_VIEW = "pageview_filtersOnStart"

        val TAG = FiltersActivity::class.java.simpleName
    }

    lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applies the custom animation pair to the transition into this screen; finish() repeats
        // it for the way out.
        overridePendingTransition(R.anim.enter_fake_animation, R.anim.exit_fake_animation)
        super.onCreate(savedInstanceState)
        verticalLayout {
            backgroundColor = Color.WHITE
            progressBar = horizontalProgressBar {
                minimumHeight = dip(8)
                max = 100
                visibility = View.GONE
            }.lparams(width = matchParent, height = wrapContent) {
                weight = 0f
            }
            frameLayout {
                id = R.id.fragmentContainer
            }.lparams(width = matchParent, height = matchParent) {
                weight = 0f
            }
        }.also {
            // Posting defers the first fragment transaction until the view's queue runs it, after
            // onCreate has returned and the view is attached.
            it.post {
                changeFragment(FiltersContainerFragment())
            }
        }
    }

    override fun finish() {
        super.finish()
        // overridePendingTransition only changes the closing animation when it follows finish(),
        // so it comes after super.finish().
        overridePendingTransition(R.anim.enter_fake_animation, R.anim.exit_fake_animation)
    }

    override fun openMainActivity() {
        KashaFactory.openMainActivity(this, intent)
        finish()
    }

    override fun openKashaActivity(kasha: GlobalKasha) {
        KashaFactory.openKasha(this, intent, kasha)
        finish()
    }

    override fun setProgressForFilter(progress: Int) {
        // Animates from the bar's current value to the target, for example 40 to 60 over the
        // default 300 ms; ProgressBar clamps targets outside 0 to max.
        ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, progress).start()
    }

    override fun getCurrentProgress(): Int = progressBar.progress

    override fun setFiltersProgressVisibility(isVisible: Boolean) {
        progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun getMaxProgress(): Int = progressBar.max

    override fun showPopup(dialogFragment: DialogFragment?) {}

    override fun changeFragment(fragment: Fragment) {
        // Tags each fragment with its class's simple name. commitAllowingStateLoss lets the swap
        // go through after state is saved, but such a change can be lost if the activity is
        // recreated.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                .commitAllowingStateLoss()
    }

    override fun stackFragment(fragment: Fragment) {}

    override fun stackFragment(fragment: Fragment?, animation: Boolean) {}

    override fun stackFragment(stackName: String?, fragment: Fragment?) {}

    override fun stackFragment(stackName: String?, fragment: Fragment?, animation: Boolean) {}

    override fun clearStackFragment() {}

    override fun clearStackByName(name: String?) {}

    // Empty and without a super call, so the back button does not close this screen.
    override fun onBackPressed() {}

    override fun buySubscribe(context: Int, price: Double, sku: String?, listener: RequestListener?) {}

    override fun buySubscribeUpgrade(context: Int, price: Double, sku: String?, oldSkus: List<String>?, listener: RequestListener?) {}

    override fun buyPurchase(context: Int, price: Double, sku: String?, listener: RequestListener?) {}
}
