/*
 * Hosts the cancellation survey as a stack of fragments in cancellation_root and acts as its
 * CancellationSurveyRouter, so fragments and the presenter move between steps by calling the open
 * methods. Each select, input or discount step is added on top of the back stack. Back and
 * clearStackFragment remove one step at a time and close the activity once only the first step is
 * left. Purchase and subscription calls are forwarded to mIabWrapper together with the owner user
 * read from mDatabaseHelper.
 */
package com.welvonor.app.presentation.ui.activities.feedback

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.welvonor.app.R
import com.welvonor.app.common.activity.BaseActivity
import com.welvonor.app.data.model.pojo.feedback.CancellationSurveyQuestionResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationDiscountFragment
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationEditorFragment
import com.welvonor.app.presentation.ui.activities.feedback.fragments.CancellationReasonFragment

class CancellationSurveyActivity : BaseActivity(), CancellationSurveyRouter {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_canceling_survay)

        // After recreation the fragment manager restores the stack itself, so adding the first
        // step again would stack a duplicate.
        if (savedInstanceState == null) {
            // The first step gets no Additional data, while later steps receive the data chosen in
            // the step before.
            stackFragment(CancellationReasonFragment.newInstance(null))
        }
    }

    override fun openSelectStep(additional: CancellationSurveyQuestionResponse.Additional) {
        stackFragment(CancellationReasonFragment.newInstance(additional))
    }

    override fun openInputStep(additional: CancellationSurveyQuestionResponse.Additional) {
        // The editor step is given 255 alongside the data.
        stackFragment(CancellationEditorFragment.newInstance(additional, 255))
    }

    override fun openDiscountStep(additional: CancellationSurveyQuestionResponse.Additional) {
        stackFragment(CancellationDiscountFragment.newInstance(additional))
    }

    /**
     * Replaces whatever is in the container and records no back-stack entry, so back cannot return
     * to the replaced fragment; commit throws if called after state is saved.
     */
    override fun changeFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
        fragmentTransaction.replace(R.id.cancellation_root, fragment)
        fragmentTransaction.commit()
    }

    override fun stackFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Only the very first step fades in; every later step slides. For example, a count of 0
        // gives a fade, and a count of 2 gives a slide from the right.
        if (supportFragmentManager.backStackEntryCount == 0) {
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_out, R.anim.fade_in)
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
        }
        fragmentTransaction.add(R.id.cancellation_root, fragment, fragment.javaClass.simpleName)
        // Each entry is named after the fragment's class, so two steps of the same type share a
        // name.
        fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)
        fragmentTransaction.commit()
    }

    override fun clearStackFragment() {
        // With 3 entries one step is popped, leaving 2; with 1 entry the activity finishes
        // instead, so the container never ends up empty.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Back never uses the default handling, so every press goes through the
     * one-step-back-or-finish rule.
     */
    override fun onBackPressed() {
        clearStackFragment()
    }

    override fun buyPurchase(context: Int, price: Double, sku: String?, listener: RequestListener?) {
        mIabWrapper.buyPurchase(context, mDatabaseHelper.getOwnerUser(), price, sku, listener)
    }

    override fun buySubscribe(context: Int, price: Double, sku: String?, listener: RequestListener?) {
        mIabWrapper.buySubscribe(context, mDatabaseHelper.getOwnerUser(), price, sku, listener)
    }

    /**
     * An upgrade uses the same buySubscribe name, with the old SKUs passed in before the listener.
     */
    override fun buySubscribeUpgrade(context: Int, price: Double, sku: String?, oldSkus: MutableList<String>?, listener: RequestListener?) {
        mIabWrapper.buySubscribe(context, mDatabaseHelper.getOwnerUser(), price, sku, oldSkus, listener)
    }

    override fun clearStackByName(name: String?) {

    }

    override fun stackFragment(fragment: Fragment?, animation: Boolean) {

    }

    override fun stackFragment(stackName: String?, fragment: Fragment?) {

    }

    override fun stackFragment(stackName: String?, fragment: Fragment?, animation: Boolean) {

    }

    override fun showPopup(dialogFragment: DialogFragment?) {

    }

    override fun openMainActivity() {

    }
}
