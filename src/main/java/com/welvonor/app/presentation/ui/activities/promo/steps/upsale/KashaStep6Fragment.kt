/*
 * A fragment for one upsale step: it shows a paging carousel of feature cards with a circle
 * indicator, a trial button, an info button, a cancel button and a terms link, and each button
 * hands off to the base class. onViewCreated binds the views and wires the clicks. It then fills
 * the trial-duration text and picks the card size from the screen height before setupPager loads
 * the cards. The adapter must be attached to the pager and its typeView set before setupPager
 * runs, so the first bind uses the chosen size. The continue action passes selectedBundle, which
 * here is always the base class's trialBundle.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps.upsale

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.velnetia.repeatcircleindicator.RepeatCircleIndicator
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.data.model.pojo.utility.Feature
import com.welvonor.app.data.util.orEq
import com.welvonor.app.presentation.ui.activities.promo.base.BaseUpsaleKashaFragment
import com.welvonor.app.presentation.ui.adapters.pagers.NewSubscriptionIPagerAdapter
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.pxToDp
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.layouts.ViewPagerCustomDuration
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.presentation.ui.activities.promo.steps.kasha

class KashaStep6Fragment : BaseUpsaleKashaFragment() {

    companion object {
        /**
         * Simple class name, e.g. "KashaStep6Fragment".
         */
        val TAG = KashaStep6Fragment::class.java.simpleName

        fun getInstance() = KashaStep6Fragment()
    }

    /**
     * These lateinit views are assigned only in onViewCreated, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mIndicator: RepeatCircleIndicator
    private lateinit var mViewPager: ViewPagerCustomDuration
    private lateinit var btnTrial: PulsingContinueButton
    private lateinit var btnInfo: ImageButton

    /**
     * There is one adapter per fragment instance, and it is attached to whichever ViewPager the
     * current view inflates.
     */
    private val adapter = NewSubscriptionIPagerAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View? {
        return inflater.inflate(R.layout.fragment_kasha_step6, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mIndicator = view.findViewById<RepeatCircleIndicator>(R.id.indicator)
        mViewPager = view.findViewById(R.id.viewPager)
        btnTrial = view.findViewById(R.id.btnTrial)
        btnInfo = view.findViewById(R.id.btnInfo)

        btnInfo.setOnClickListener { super.performInfoClick() }
        // selectedBundle is read when the click happens, not when the listener is set, so it may
        // be null at that moment.
        btnTrial.setOnClickListener { super.performContinueClick(selectedBundle) }
        view.findViewById<View>(R.id.btnCancel).setOnClickListener { super.performDontNeedClick() }
        view.findViewById<View>(R.id.terms).setOnClickListener { super.performTermsClick() }

        when {
            showInfoButtonsRationale() -> btnInfo.visible()
            else -> btnInfo.invisible()
        }

        // This opacity comes from the kasha step config and is applied whether or not the button
        // is visible.
        btnInfo.alpha = stepController.kasha.infoButOpacity

        // If there is no bundle or it has no trialDuration, the text uses 7 days.
        view.findViewById<TextView>(R.id.txt).text = getString(
                R.string.kasha_step_upsale_no_problem_you_can_try_free_hily_elixir_for_7_days,
                selectedBundle?.trialDuration ?: 7)

        mViewPager.adapter = adapter
        // MEDIUM is the default and may be overridden just below.
        adapter.typeView = NewSubscriptionIPagerAdapter.TypeView.MEDIUM
        // Short screens (under 640dp) get the compact page layout
        context?.let {
            // For example, a height that converts to 600dp gives SMALL, while exactly 640dp keeps
            // MEDIUM. With no context the layout stays MEDIUM.
            if (it.pxToDp(it.screenHeightPx()) < 640) {
                adapter.typeView = NewSubscriptionIPagerAdapter.TypeView.SMALL
            }
        }
        // This must follow the typeView choice so the pages are built at the final size.
        setupPager()

        // isNeedPulsButton can return null, and "== true" treats null as no pulse.
        if (isNeedPulsButton() == true) {
            btnTrial.playPulsAnimation()
        }
    }

    /**
     * Overrides the base property, so the continue click and the duration text both use
     * trialBundle, read fresh on each access.
     */
    override val selectedBundle: Bundle? get() {
        return trialBundle
    }

    private fun setupPager() {
        // The card list is rebuilt on every call; notifyDataSetChanged makes the pager pick up the
        // new count.
        adapter.features = getObjects()
        adapter.notifyDataSetChanged()
        // currentItem is checked with orEq against 0 and 1; when orEq returns false, the pager
        // jumps back to the first card.
        if (mViewPager.currentItem.orEq(0, 1).not()) {
            mViewPager.currentItem = 0
        }
        // The indicator is bound only after the adapter has its cards, so it reads the filled page
        // count.
        mIndicator.setViewPager(mViewPager)
        // The limit is set to the full card count (eight here), so every page stays alive off
        // screen. The adapter was set in onViewCreated before this call, which keeps the !! from
        // failing.
        mViewPager.offscreenPageLimit = mViewPager.adapter!!.count
    }

    /**
     * Builds eight cards in a fixed order, all with warm grey text, black title and timer, and
     * full text alpha. The realFinder funnel flag switches the first and seventh cards to their
     * split text. context!! throws if the fragment is detached, so this belongs in view setup
     * only.
     */
    private fun getObjects(): ArrayList<Feature> {
        val list: ArrayList<Feature> = arrayListOf()

        // "10+" fills the placeholder in this title's format string.
        list.add(Feature.newBuilder()
                .setTitle(String.format(getString(R.string.ptomotrial_title_2), "10+"))
                .setText(getString(if (mPreferencesHelper.funnelSettings.realFinder) R.string.ptomotrial_text_2_split else R.string.ptomotrial_text_2))
                .setTextColor(ContextCompat.getColor(context!!, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setLogo(R.drawable.img_chatrequest)
                .build()
        )

        // "Free" fills the placeholder in this title's format string.
        list.add(Feature.newBuilder()
                .setTitle(String.format(getString(R.string.ptomotrial_title_1), "Free"))
                .setText(getString(R.string.ptomotrial_text_1))
                .setTextColor(ContextCompat.getColor(context!!, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setLogo(R.drawable.img_boost)
                .build()
        )

        list.add(Feature.newBuilder()
                .setTitle(getString(R.string.ptomotrial_title_6))
                .setText(getString(R.string.ptomotrial_text_6))
                .setTextColor(ContextCompat.getColor(context!!, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setLogo(R.drawable.img_incomminglikes)
                .build()
        )

        list.add(Feature.newBuilder()
                .setTitle(getString(R.string.ptomotrial_title_5))
                .setText(getString(R.string.ptomotrial_text_5))
                .setTextColor(ContextCompat.getColor(context!!, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setLogo(R.drawable.img_noads)
                .build()
        )

        list.add(Feature.newBuilder()
                .setTitle(getString(R.string.ptomotrial_title_4))
                .setText(getString(R.string.ptomotrial_text_4))
                .setTextColor(ContextCompat.getColor(context!!, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setLogo(R.drawable.img_incognito)
                .build()
        )

        list.add(Feature.newBuilder()
                .setTitle(getString(R.string.ptomotrial_title_8))
                .setText(getString(R.string.ptomotrial_text_8))
                .setTextColor(ContextCompat.getColor(context!!, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setLogo(R.drawable.img_filters)
                .build()
        )

        list.add(Feature.newBuilder()
                .setTitle(getString(R.string.ptomotrial_title_3))
                .setText(getString(if (mPreferencesHelper.funnelSettings.realFinder) R.string.ptomotrial_text_3_split else R.string.ptomotrial_text_3))
                .setTextColor(ContextCompat.getColor(context!!, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setLogo(R.drawable.img_rollbacks)
                .build()
        )

        list.add(Feature.newBuilder()
                .setTitle(getString(R.string.ptomotrial_title_7))
                .setText(getString(R.string.ptomotrial_text_7))
                .setTextColor(ContextCompat.getColor(context!!, R.color.warm_grey))
                .setTitleColor(Color.BLACK)
                .setTextAlpha(1f)
                .setTimerColor(Color.BLACK)
                .setLogo(R.drawable.img_seeall_new)
                .build()
        )

        // The list order is the page order the pager and indicator show.
        return list

    }
}
