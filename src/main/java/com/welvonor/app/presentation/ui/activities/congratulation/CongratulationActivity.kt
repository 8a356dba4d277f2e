/*
 * Hosts a fragment flow that starts with FeaturesListFragment and can stack a
 * SwipeFeaturesDetailFragment for a chosen Feature. onCreate adds the first fragment, openFeature
 * pushes a detail fragment, and onBackPressed or clearFragment pops it; every transition goes
 * through setFragment, which picks animations from the back-stack depth. The ActionListener
 * members expose the bottom button, a feature catalogue built from string resources and the
 * realFinder preference, and back navigation. The activity finishes with RESULT_OK either from the
 * button or from pressing back on the first fragment, and it sends tracking events for the page
 * view, detail opening and button click.
 */
package com.welvonor.app.presentation.ui.activities.congratulation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.welvonor.app.R
import com.welvonor.app.common.activity.BaseActivity
import com.welvonor.app.data.model.pojo.utility.Feature
import com.welvonor.app.viper.Interactor

class CongratulationActivity : BaseActivity(), ActionListener {

    /**
     * Assigned in onCreate; reading activityActionButton before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var btnGotIt: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_congratulation)

        btnGotIt = findViewById(R.id.btnGotIt)
        btnGotIt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onGotIt()
            }
        })

        // The call is enqueued with the shared default callback rather than awaited, so tracking
        // never delays showing the screen.
        mTrackService.trackEvent(TRACK_EVENT_PAGE_VIEW).enqueue(Interactor.mDefaultCallback)

        // On recreation the FragmentManager restores the existing fragments itself, so adding the
        // list again here would stack a duplicate.
        if (savedInstanceState == null) {
            // getStringExtra returns null when no SKU was passed, so the list fragment may receive
            // null. The first fragment goes in with an empty back stack, so setFragment applies no
            // animation.
            setFragment(FeaturesListFragment.newInstance(intent.getStringExtra(CongratulationActivity.TAG_ARG_SKU)), false, true)
        }
    }

    override fun openFeature(feature: Feature) {
        mTrackService.trackEvent(TRACK_EVENT_OPEN_DETAILS).enqueue(Interactor.mDefaultCallback)
        // The detail fragment is added on top of the list rather than replacing it, which raises
        // the back-stack count from 1 to 2, so the next back press pops it instead of finishing.
        setFragment(SwipeFeaturesDetailFragment.newInstance(feature), true, false)
    }

    /**
     * A getter, so every read builds a fresh list of eight new Feature objects, in a fixed order,
     * from the current resources and preference.
     */
    override val features: ArrayList<Feature> get() {
        // When realFinder is true, several benefits use the "_split" string variant. For example,
        // the chat request's second benefit becomes congratulation_cr_benefit2_split instead of
        // congratulation_cr_benefit2.
        val mIsRealFinder = mPreferencesHelper.funnelSettings.realFinder
        val chatRequests = Feature.newBuilder().setFeatureName(Feature.FeatureName.CHAT_REQUEST)
                .setTitle(getString(R.string.congratulation_chat_request))
                .setText(getString(R.string.congratulation_send_message_before_getting_matched))
                .setLogo(R.drawable.ic_message_features)
                .setLogoLarge(R.drawable.img_chatrequest)
                .addBenefit(getString(R.string.congratulation_cr_benefit1))
                .addBenefit(getString(if (mIsRealFinder) R.string.congratulation_cr_benefit2_split else R.string.congratulation_cr_benefit2))
                .addBenefit(getString(R.string.congratulation_cr_benefit3))
                .build()
        val boost = Feature.newBuilder().setFeatureName(Feature.FeatureName.BOOST)
                .setTitle(getString(R.string.congratulation_profile_boost_x_1))
                .setText(getString(R.string.congratulation_get_500_increase_in_profile_views))
                .setLogo(R.drawable.ic_my_features_boost)
                .setLogoLarge(R.drawable.img_boost)
                .addBenefit(getString(R.string.congratulation_boost_benefit1))
                .addBenefit(getString(if (mIsRealFinder) R.string.congratulation_boost_benefit2_split else R.string.congratulation_boost_benefit2))
                .build()
        val likes = Feature.newBuilder().setFeatureName(Feature.FeatureName.INCOMING_LIKES)
                .setTitle(getString(R.string.congratulation_visible_incoming_likes))
                .setText(getString(R.string.congratulation_discover_people_who_liked_you))
                .setLogo(R.drawable.ic_my_features_likes)
                .setLogoLarge(R.drawable.img_incomminglikes)
                .addBenefit(getString(if (mIsRealFinder) R.string.congratulation_likes_benefit1_split else R.string.congratulation_likes_benefit1))
                .addBenefit(getString(R.string.congratulation_likes_benefit2))
                .addBenefit(getString(if (mIsRealFinder) R.string.congratulation_likes_benefit3_split else R.string.congratulation_likes_benefit3))
                .build()
        val noAds = Feature.newBuilder().setFeatureName(Feature.FeatureName.NO_ADS)
                .setTitle(getString(R.string.congratulation_disable_ads))
                .setText(getString(R.string.congratulation_nothing_distracting_your_from_love_search))
                .setLogo(R.drawable.ic_my_features_noads)
                .setLogoLarge(R.drawable.img_noads)
                .addBenefit(getString(if (mIsRealFinder) R.string.congratulation_no_ads_benefit1_split else R.string.congratulation_no_ads_benefit1))
                .addBenefit(getString(R.string.congratulation_no_ads_benefit2))
                .build()
        val hide = Feature.newBuilder().setFeatureName(Feature.FeatureName.INCOGNITO_MODE)
                .setTitle(getString(R.string.congratulation_incognito_mode))
                .setText(getString(R.string.congratulation_only_people_who_you_like_or_message_will_see_you))
                .setLogo(R.drawable.ic_my_features_incognito)
                .setLogoLarge(R.drawable.img_incognito)
                .addBenefit(getString(R.string.congratulation_incognito_mode_benefit1))
                .addBenefit(getString(R.string.congratulation_incognito_mode_benefit2))
                .addBenefit(getString(R.string.congratulation_incognito_mode_benefit3))
                .build()
        val rollbacks = Feature.newBuilder().setFeatureName(Feature.FeatureName.ROLLBACK)
                .setTitle(getString(R.string.congratulation_unlimited_rollbacks))
                .setText(getString(R.string.congratulation_undo_your_hasty_swipes))
                .setLogo(R.drawable.ic_my_features_rollbacks)
                .setLogoLarge(R.drawable.img_rollbacks)
                .addBenefit(getString(if (mIsRealFinder) R.string.congratulation_rollback_benefit1_split else R.string.congratulation_rollback_benefit1))
                .addBenefit(getString(R.string.congratulation_rollback_benefit2))
                .build()
        val filters = Feature.newBuilder().setFeatureName(Feature.FeatureName.EXTENDED_FILTERS)
                .setTitle(getString(R.string.congratulation_extended_filters))
                .setText(getString(R.string.congratulation_search_people_by_additional_filters))
                .setLogo(R.drawable.ic_my_features_filters)
                .setLogoLarge(R.drawable.img_filters)
                .addBenefit(getString(if (mIsRealFinder) R.string.congratulation_extended_filters_benefit1_split else R.string.congratulation_extended_filters_benefit1))
                .addBenefit(getString(R.string.congratulation_extended_filters_benefit2))
                .addBenefit(getString(R.string.congratulation_extended_filters_benefit3))
                .build()
        val popularity = Feature.newBuilder().setFeatureName(Feature.FeatureName.POPULARITY)
                .setTitle(getString(R.string.promo_trial_mix_popularity_title))
                .setText(getString(R.string.promo_trial_mix_popularity_sub_title))
                .setLogo(R.drawable.ic_myfeatures_popularity)
                .setLogoLarge(R.drawable.img_limits_popularity)
                .addBenefit(getString(R.string.congratulation_popularity_benefit1))
                .addBenefit(getString(R.string.congratulation_popularity_benefit2))
                .addBenefit(getString(R.string.congratulation_popularity_benefit3))
                .build()
        return arrayListOf(chatRequests, boost, likes, noAds, hide, rollbacks, filters, popularity)
    }

    override fun clearFragment() {
        // Shares the back logic: with a detail fragment on top it pops back to the list, and with
        // only the list left it finishes the activity with RESULT_OK.
        onBackPressed()
    }

    override val activityActionButton: View get() {
        return btnGotIt
    }

    private fun onGotIt() {
        mTrackService.trackEvent(TRACK_EVENT_CLICK_GOT_IT).enqueue(Interactor.mDefaultCallback)
        // RESULT_OK is set before finish so that a caller using newInstanceForResult receives it
        // in onActivityResult with its request code.
        setResult(RESULT_OK)
        finish()
    }

    private fun setFragment(fragment: Fragment, forward: Boolean, backward: Boolean) {
        var transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // The first fragment is added without animation
        if (supportFragmentManager.backStackEntryCount != 0) {
            // Used for pushes: the new fragment slides in from the right, and on pop the
            // animations run in reverse.
            if (forward) transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            // Mirrored direction. If both flags were true, this later call would override the
            // forward animations.
            if (backward) transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left)
        }
        // The fragment's simple class name serves as both the tag and the back-stack entry name,
        // so two fragments of one class share a name.
        transaction.add(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                .addToBackStack(fragment.javaClass.simpleName)
                .commit()
    }

    override fun onBackPressed() {
        // Count 1 means only the first fragment remains, so popping it would leave an empty
        // container; the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            setResult(RESULT_OK)
            finish()
        } else {
            // popBackStackImmediate runs synchronously, so the count is already lower when the
            // method returns.
            supportFragmentManager.popBackStackImmediate()
        }
    }

    companion object {

        /**
         * The extra key is private, so callers must go through the two launch helpers below to
         * pass a SKU.
         */
        private const val TAG_ARG_SKU = "TAG_ARG_SKU"

        val TAG = CongratulationActivity::class.java.simpleName
        const val TRACK_EVENT_PAGE_VIEW = "pageview_congratulations"
        const val TRACK_EVENT_OPEN_DETAILS = "click_congratulations_detail"
        const val TRACK_EVENT_CLICK_GOT_IT = "click_congratulations_ok"

        /**
         * Starts the activity without returning anything. FLAG_ACTIVITY_NEW_TASK lets the launch
         * work from a non-Activity context such as an application context.
         */
        fun newInstance(context: Context, sku: String? = null) {
            val intent = Intent(context, CongratulationActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (sku != null) {
                // The extra is omitted for a null SKU, which getStringExtra then reads back as
                // null.
                intent.putExtra(TAG_ARG_SKU, sku)
            }
            context.startActivity(intent)
        }

        /**
         * This launch needs an Activity so that the RESULT_OK set on finish reaches
         * onActivityResult under requestCode. FLAG_ACTIVITY_SINGLE_TOP avoids a second instance
         * when this activity is already on top.
         */
        fun newInstanceForResult(context: Activity, sku: String? = null, requestCode: Int) {
            val intent = Intent(context, CongratulationActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            if (sku != null) {
                intent.putExtra(TAG_ARG_SKU, sku)
            }
            context.startActivityForResult(intent, requestCode)
        }
    }
}
