/*
 * Shows a screen that runs its own child fragment stack inside R.id.fragmentContainer. On first
 * creation it adds a features list built from the optional SKU argument, and openFeature pushes a
 * swipeable detail page for one feature on top of it. Closing pops back one child at a time; the
 * host activity, cast to SimpleRouter, is asked to clear its fragment stack when the button is
 * tapped or the last child is closed. Page views and clicks are reported to the tracking service
 * with Interactor's default callback.
 */
package com.welvonor.app.presentation.ui.activities.congratulation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.utility.Feature
import com.welvonor.app.presentation.ui.routing.SimpleRouter
import com.welvonor.app.viper.Interactor
import org.jetbrains.anko.support.v4.withArguments

/**
 * Overrides openFeature, features, clearFragment, activityActionButton and onCloseClick, which the
 * child fragments and host can call back into.
 */
class CongratulationFragmet : BaseFragment(), ActionListener {
    companion object {
        const val TRACK_EVENT_PAGE_VIEW = "pageview_congratulations"
        const val TRACK_EVENT_OPEN_DETAILS = "click_congratulations_detail"
        const val TRACK_EVENT_CLICK_GOT_IT = "click_congratulations_ok"

        private const val TAG_ARG_SKU = "TAG_ARG_SKU"
        val TAG: String = CongratulationFragmet::class.java.simpleName

        /**
         * The SKU, which may be null, is stored under TAG_ARG_SKU and read back with getString in
         * onViewCreated, so a missing SKU reaches FeaturesListFragment as null.
         */
        fun newInstance(sku: String? = null) = CongratulationFragmet().withArguments(TAG_ARG_SKU to sku)
    }

    /**
     * The cast runs on first use, not at attach time. A host activity that is not a SimpleRouter
     * fails with a cast exception only when the button is tapped or the last child is closed.
     */
    private val router by lazy {
        activity as SimpleRouter
    }

    /**
     * Assigned in onViewCreated, so reading activityActionButton before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var btnGotIt: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.activity_congratulation, container, false)
        // Runs on every view creation, so a recreated view, for example after rotation, reports
        // another page view.
        mTrackService.trackEvent(TRACK_EVENT_PAGE_VIEW)
                .enqueue(Interactor.mDefaultCallback)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnGotIt = view.findViewById<Button>(R.id.btnGotIt)
        btnGotIt.setOnClickListener {
            mTrackService.trackEvent(TRACK_EVENT_CLICK_GOT_IT)
                    .enqueue(Interactor.mDefaultCallback)
            router.clearStackFragment()
        }

        // Only on a fresh start; after recreation the child fragment manager restores its own back
        // stack, and adding again would stack a second list. The back stack is empty here, so
        // setFragment applies no animation even though backAnim is true.
        if (savedInstanceState == null) setFragment(FeaturesListFragment.newInstance(arguments?.getString(TAG_ARG_SKU)), false, true)
    }

    override fun openFeature(feature: Feature) {
        mTrackService.trackEvent(TRACK_EVENT_OPEN_DETAILS)
                .enqueue(Interactor.mDefaultCallback)
        // The list is already on the back stack, so the count is at least 1 and the enter
        // animations take effect.
        setFragment(SwipeFeaturesDetailFragment.newInstance(feature), true, false)
    }

    /**
     * Builds a new list of eight features on every read and reads realFinder each time. It calls
     * getString, so it needs the fragment to be attached to a context.
     */
    override val features: ArrayList<Feature> get() {
        // When true, benefits that have a _split variant use it; the others stay the same in both
        // modes.
        val realFinder = mPreferencesHelper.funnelSettings.realFinder
        return arrayListOf(
                Feature.newBuilder().setFeatureName(Feature.FeatureName.CHAT_REQUEST)
                        .setTitle(getString(R.string.congratulation_chat_request))
                        .setText(getString(R.string.congratulation_send_message_before_getting_matched))
                        .setLogo(R.drawable.ic_message_features)
                        .setLogoLarge(R.drawable.img_chatrequest)
                        .addBenefit(getString(R.string.congratulation_cr_benefit1))
                        .addBenefit(getString(if (realFinder) R.string.congratulation_cr_benefit2_split
                        else R.string.congratulation_cr_benefit2))
                        .addBenefit(getString(R.string.congratulation_cr_benefit3))
                        .build(),

                Feature.newBuilder().setFeatureName(Feature.FeatureName.BOOST)
                        .setTitle(getString(R.string.congratulation_profile_boost_x_1))
                        .setText(getString(R.string.congratulation_get_500_increase_in_profile_views))
                        .setLogo(R.drawable.ic_my_features_boost)
                        .setLogoLarge(R.drawable.img_boost)
                        .addBenefit(getString(R.string.congratulation_boost_benefit1))
                        .addBenefit(getString(if (realFinder) R.string.congratulation_boost_benefit2_split
                        else R.string.congratulation_boost_benefit2))
                        .build(),

                Feature.newBuilder().setFeatureName(Feature.FeatureName.INCOMING_LIKES)
                        .setTitle(getString(R.string.congratulation_visible_incoming_likes))
                        .setText(getString(R.string.congratulation_discover_people_who_liked_you))
                        .setLogo(R.drawable.ic_my_features_likes)
                        .setLogoLarge(R.drawable.img_incomminglikes)
                        .addBenefit(getString(if (realFinder) R.string.congratulation_likes_benefit1_split
                        else R.string.congratulation_likes_benefit1))
                        .addBenefit(getString(R.string.congratulation_likes_benefit2))
                        .addBenefit(getString(if (realFinder) R.string.congratulation_likes_benefit3_split
                        else R.string.congratulation_likes_benefit3))
                        .build(),

                Feature.newBuilder().setFeatureName(Feature.FeatureName.NO_ADS)
                        .setTitle(getString(R.string.congratulation_disable_ads))
                        .setText(getString(R.string.congratulation_nothing_distracting_your_from_love_search))
                        .setLogo(R.drawable.ic_my_features_noads)
                        .setLogoLarge(R.drawable.img_noads)
                        .addBenefit(getString(if (realFinder) R.string.congratulation_no_ads_benefit1_split
                        else R.string.congratulation_no_ads_benefit1))
                        .addBenefit(getString(R.string.congratulation_no_ads_benefit2))
                        .build(),

                Feature.newBuilder().setFeatureName(Feature.FeatureName.INCOGNITO_MODE)
                        .setTitle(getString(R.string.congratulation_incognito_mode))
                        .setText(getString(R.string.congratulation_only_people_who_you_like_or_message_will_see_you))
                        .setLogo(R.drawable.ic_my_features_incognito)
                        .setLogoLarge(R.drawable.img_incognito)
                        .addBenefit(getString(R.string.congratulation_incognito_mode_benefit1))
                        .addBenefit(getString(R.string.congratulation_incognito_mode_benefit2))
                        .addBenefit(getString(R.string.congratulation_incognito_mode_benefit3))
                        .build(),


                Feature.newBuilder().setFeatureName(Feature.FeatureName.ROLLBACK)
                        .setTitle(getString(R.string.congratulation_unlimited_rollbacks))
                        .setText(getString(R.string.congratulation_undo_your_hasty_swipes))
                        .setLogo(R.drawable.ic_my_features_rollbacks)
                        .setLogoLarge(R.drawable.img_rollbacks)
                        .addBenefit(getString(if (realFinder) R.string.congratulation_rollback_benefit1_split
                        else R.string.congratulation_rollback_benefit1))
                        .addBenefit(getString(R.string.congratulation_rollback_benefit2))
                        .build(),

                Feature.newBuilder().setFeatureName(Feature.FeatureName.EXTENDED_FILTERS)
                        .setTitle(getString(R.string.congratulation_extended_filters))
                        .setText(getString(R.string.congratulation_search_people_by_additional_filters))
                        .setLogo(R.drawable.ic_my_features_filters)
                        .setLogoLarge(R.drawable.img_filters)
                        .addBenefit(getString(if (realFinder) R.string.congratulation_extended_filters_benefit1_split
                        else R.string.congratulation_extended_filters_benefit1))
                        .addBenefit(getString(R.string.congratulation_extended_filters_benefit2))
                        .addBenefit(getString(R.string.congratulation_extended_filters_benefit3))
                        .build(),

                Feature.newBuilder().setFeatureName(Feature.FeatureName.POPULARITY)
                        .setTitle(getString(R.string.promo_trial_mix_popularity_title))
                        .setText(getString(R.string.promo_trial_mix_popularity_sub_title))
                        .setLogo(R.drawable.ic_myfeatures_popularity)
                        .setLogoLarge(R.drawable.img_limits_popularity)
                        .addBenefit(getString(R.string.congratulation_popularity_benefit1))
                        .addBenefit(getString(R.string.congratulation_popularity_benefit2))
                        .addBenefit(getString(R.string.congratulation_popularity_benefit3))
                        .build()
        )
    }

    /**
     * Shares the one-step close behaviour with onCloseClick and ignores its result.
     */
    override fun clearFragment() {
        onCloseClick()
    }

    override val activityActionButton: View get() = btnGotIt

    /**
     * Uses add rather than replace, so lower fragments stay in the container under the new one.
     * The fragment's simple class name is used as both its tag and its back stack name.
     */
    private fun setFragment(fragment: Fragment, enterAnim: Boolean, backAnim: Boolean) {
        val transaction = childFragmentManager.beginTransaction()
        // The first fragment added has no transition, because there is nothing on screen to
        // animate away from.
        if (childFragmentManager.backStackEntryCount != 0) {
            if (enterAnim) {
                transaction.setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right)
            }
            // If both flags are true, this call replaces the enter animations set just above, so
            // backAnim wins.
            if (backAnim) {
                transaction.setCustomAnimations(
                        R.anim.enter_from_left,
                        R.anim.exit_to_right,
                        R.anim.enter_from_right,
                        R.anim.exit_to_left)
            }
        }
        // commit is asynchronous, so backStackEntryCount does not change until the transaction
        // runs.
        transaction.add(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                .addToBackStack(fragment.javaClass.simpleName).commit()
    }

    /**
     * One entry means only the features list is left, so the whole screen is dismissed through the
     * router. Otherwise the top detail page is popped at once. For example, list plus detail gives
     * a count of 2: the first close pops back to 1 and the second close calls clearStackFragment.
     * It always returns true.
     */
    override fun onCloseClick(): Boolean {
        if (childFragmentManager.backStackEntryCount == 1) router.clearStackFragment()
        else childFragmentManager.popBackStackImmediate()
        return true
    }
}
