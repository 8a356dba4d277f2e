/*
 * Shows the center events screen: a tab strip bound to a view pager, whose data loading, tab
 * selection and routing are handled by an injected presenter. The presenter calls back through
 * setUpAdapter, updateTabCounter and the fragManager and viewPager properties. It gets the host
 * activity as its router in onCreate, is attached once the views are found in onViewCreated, and
 * is detached in onDestroyView. On each resume callback after the pager exists, the fragment
 * tracks page views, asks the presenter to fetch data, handles a one-shot deep-link refresh, and
 * schedules a delayed boost promo. The injected funnel response decides whether the boost and
 * read-all buttons are visible.
 */
package com.welvonor.app.presentation.ui.fragments.center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.badoo.mobile.util.WeakHandler
import com.google.android.material.tabs.TabLayout
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.events.CenterEvents
import com.welvonor.app.data.events.ContractEvents
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.utility.BoostPlace
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.adapters.pagers.CenterFragmentPagerAdapter
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener
import com.welvonor.app.presentation.ui.fragments.finder.boost.BoostPromoFragment
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.viper.Interactor

import javax.inject.Inject

class CenterTabsFragment : BaseFragment(), CenterTabsView {

    @Inject
    lateinit var mPresenter: CenterTabsPresenter
    private lateinit var mTabLayout: TabLayout
    /**
     * Left public and lateinit, so code outside the fragment should use the viewPager property,
     * which returns null until this field is set.
     */
    lateinit var mPager: ViewPager
    /**
     * Set from outside the fragment; onLifecycleResume consumes it once and resets it, so later
     * resumes do not repeat the deep-link refresh.
     */
    var isOpenFromDeepLink = false
    private val mBoostPromoHandler = WeakHandler()

    @Inject
    lateinit var funnelResponse: FunnelResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must implement MainRouter, or this cast throws.
        mPresenter.setRouter(activity as MainRouter)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_center_tabs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTabLayout = view.findViewById(R.id.tabs)
        mPager = view.findViewById(R.id.viewpager)
        val btnBoost = view.findViewById<View>(R.id.btnBoost)
        val btnReadAll = view.findViewById<View>(R.id.btnReadAll)

        btnReadAll.setOnClickListener { onClearAllClick() }

        btnBoost.setOnClickListener {
            // Ignores clicks that arrive after the fragment is no longer added.
            if (isAdded) {
                mPresenter.openBoost()
            }
        }

        // Attached only after mPager and mTabLayout are assigned, so presenter callbacks such as
        // setUpAdapter find them initialised.
        mPresenter.attachView(this)

        mPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                mPresenter.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        checkBoostIcon(btnBoost)

        if (funnelResponse.centerManualReadEvents) {
            btnReadAll.visible()
        } else {
            btnReadAll.gone()
        }
    }

    override fun onLifecycleResume() {
        // Skips the whole resume work if the view has not been created yet.
        if (::mPager.isInitialized) {
            mTrackService.trackEvent("pageview_notificationEvents").enqueue(Interactor.mDefaultCallback)
            mTrackService.trackEvent("click_notificationEvents_all").enqueue(Interactor.mDefaultCallback)
            mPresenter.fetchData()

            if (isOpenFromDeepLink) {
                isOpenFromDeepLink = false
                mPresenter.refreshCenterAllTabFormDeepLink()
            }

            // Runs 300 ms later. The promo is stacked only if the funnel and preference flags are
            // both true and the host is a MainActivity. The preference is then cleared, so the
            // promo shows once until that flag is set true again.
            mBoostPromoHandler.postDelayed({
                if (funnelResponse.showBoostPromo &&
                    mPreferencesHelper.isShowBoostPromoEvents &&
                    activity != null &&
                    activity is MainActivity
                ) {
                    (activity as MainRouter).stackFragment(BoostPromoFragment.newInstance(30))
                    mPreferencesHelper.isShowBoostPromoEvents = false
                }
            }, 300)

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
        // Tells bus listeners that mutual blocking is off once this view is gone.
        AppDelegate.bus.post(ContractEvents.BlockMutualEvent(false))
    }

    override val fragManager: FragmentManager get() {
        return childFragmentManager
    }

    override val viewPager: ViewPager? get() {
        // Returns null before onViewCreated rather than throwing on an uninitialised lateinit.
        return if (::mPager.isInitialized) mPager else null
    }

    /**
     * check event place in funnel response
     */
    private fun checkBoostIcon(btnBoost: View) {
        // Case-insensitive match. The boost button shows only when boostPlace is the EVENTS or
        // BOTH place, and any other value, including null, hides it.
        val isEvents = BoostPlace.EVENTS.place.equals(funnelResponse.boostPlace, true)
        val isBoth = BoostPlace.BOTH.place.equals(funnelResponse.boostPlace, true)

        if(isEvents or isBoth){
            btnBoost.visible()
        }else{
            btnBoost.gone()
        }

    }

    override fun setUpAdapter(adapter: CenterFragmentPagerAdapter) {
        mPager.adapter = adapter
        // Keeps every page alive. With 3 tabs the limit is 3, so no tab's view is torn down while
        // swiping.
        mPager.offscreenPageLimit = adapter.count
        // With autoRefresh false the tab titles are not rebuilt on adapter changes, so counters
        // are set through updateTabCounter instead.
        mTabLayout.setupWithViewPager(mPager, false)
    }

    override fun updateTabCounter(position: Int, text: String) {
        // The position must be an existing tab, or !! throws. The title is written only when it
        // differs.
        if(mTabLayout.getTabAt(position)!!.text != text){
            mTabLayout.getTabAt(position)!!.text = text
        }
    }

    private fun onClearAllClick() {
        if (isAdded) {
            mTrackService.trackEvent("click_notificationEvents_more").enqueue(Interactor.mDefaultCallback)
            // Asks the user to confirm before clearing. The positive button posts UpdateReadAll on
            // the bus, then has the presenter mark all events read, then dismisses the dialog.
            val cornerDialog = CornerDialogFragment.Builder()
                .setEmojiPopup("\uD83D\uDCED")
                .setPopupTitleTextId(R.string.events_match_clear_title)
                .setPopupContentTextId(R.string.events_match_clear_content)
                .setActiveButtonText(R.string.delete)
                .setNeutralButtonText(R.string.cancel)
                .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                    override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                        mTrackService.trackEvent("click_notificationEvents_clear_all").enqueue(Interactor.mDefaultCallback)
                        AppDelegate.bus.post(CenterEvents.UpdateReadAll())
                        mPresenter.readAllEvents()
                        cornetDialog?.dismiss()
                    }

                    override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {
                        cornetDialog?.dismiss()
                    }

                    override fun trackOnShow(cornetDialog: CornerDialogFragment?) {}
                    override fun trackOnClose(cornetDialog: CornerDialogFragment?) {}
                })
                .build()
            (activity as? Router)?.showPopup(cornerDialog)
        }
    }

    companion object {

        /**
         * Takes no arguments, so any state such as isOpenFromDeepLink must be set on the returned
         * instance.
         */
        fun newInstance(): CenterTabsFragment {
            return CenterTabsFragment()
        }
    }

}
