/*
 * Shows a four-page consent dialog where the pages can't be swiped and only the accept button
 * moves forward. onCreate fills the page texts before the lazy adapter first reads them in
 * onViewCreated. onAccept walks through the pages and, on a second press at the last page, records
 * agreements 1 to 4, while onLater records 1 to 3. Both save through closeScreen, which then goes
 * back and tells the listener. onCloseClick animates the card away and closes without saving, and
 * each page view and button press is sent to the tracking service.
 */
package com.welvonor.app.presentation.ui.dialogs.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager
import com.velnetia.repeatcircleindicator.RepeatCircleIndicator
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.gdpr.GdprResponse
import com.welvonor.app.presentation.ui.adapters.pagers.gdprView.GdprDialogPagerAdapter
import com.welvonor.app.presentation.ui.adapters.pagers.gdprView.GdprViewLister
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.layouts.CustomSwipeLockViewPager
import com.welvonor.app.viper.Interactor
import com.thefinestartist.finestwebview.FinestWebView

class GdprPagerDialogFragment : BaseFragment() {

    private var vgParent: ViewGroup? = null
    private lateinit var viewBackground: View
    private lateinit var cardView: CardView
    private lateinit var viewPager: CustomSwipeLockViewPager

    /**
     * Set by the first accept press that lands on the last page; the next accept press made while
     * it is set saves and closes.
     */
    private var isAgreeToAll = false
    private var eventListener: GdprEventListener? = null

    /**
     * Starts empty and is filled only just before closeScreen(true), so a saved agreement holds
     * either 1 to 3 or 1 to 4.
     */
    private var userGdprAgreement: GdprResponse = GdprResponse(arrayListOf())

    val textIds = arrayListOf<Int>()

    /**
     * Built on first use in onViewCreated, by which point onCreate has filled textIds. The link
     * handler tracks the click for the current page, then opens the url in an in-app web view with
     * JavaScript and zoom controls on.
     */
    private val pagerAdapter: GdprDialogPagerAdapter by lazy {
        GdprDialogPagerAdapter(textIds, object : GdprViewLister {
            override fun onUrlClick(url: String) {
                trackClickLinks()
                FinestWebView.Builder(context!!)
                        .webViewJavaScriptEnabled(true)
                        .webViewBuiltInZoomControls(true)
                        .webViewDisplayZoomControls(true)
                        .show(url)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        prepareViewPagerAdapterItems()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gdpr_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vgParent = view.findViewById(R.id.vgParent)
        viewBackground = view.findViewById(R.id.viewBackground)
        cardView = view.findViewById(R.id.cardView)
        viewPager = view.findViewById(R.id.gdpr_view_pager)

        val circleIndicator: RepeatCircleIndicator = view.findViewById(R.id.indicator)
        val canDeleteText = view.findViewById<View>(R.id.canDeleteText)
        val actionLater = view.findViewById<View>(R.id.action_later)

        actionLater.setOnClickListener { onLater() }
        view.findViewById<View>(R.id.action).setOnClickListener { onAccept() }

        // The background starts transparent and the card at zero scale. The card grows to full
        // size in 300 ms, and when it starts the background fades in over 200 ms after a 150 ms
        // delay.
        viewBackground.alpha = 0f

        cardView.scaleX = 0f
        cardView.scaleY = 0f
        cardView.animate().scaleX(1f).scaleY(1f).setDuration(300)
            .withStartAction { viewBackground.animate().alpha(1f).setStartDelay(150).setDuration(200) }


        // The first page's view is tracked here because onPageSelected is not called for the page
        // the pager starts on.
        mTrackService.trackEventByDevice(PAGE_VIEW).enqueue(Interactor.mDefaultCallback)

        viewPager.apply {
            // With swiping off, pages change only through onAccept.
            setAllowedSwipeDirection(CustomSwipeLockViewPager.SwipeDirection.none)
            adapter = pagerAdapter
            circleIndicator.setViewPager(this)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // The third page (index 2) shows canDeleteText. The fourth shows the later
                    // button instead. Page 0 hides both, and page 1 leaves them as they are.
                    when (viewPager.currentItem) {
                        1 -> {
                            mTrackService.trackEventByDevice("pageview_RegistrationGDPR2")
                                .enqueue(Interactor.mDefaultCallback)
                        }
                        2 -> {
                            mTrackService.trackEventByDevice("pageview_RegistrationGDPR3")
                                .enqueue(Interactor.mDefaultCallback)

                            canDeleteText.visible()
                        }
                        3 -> {
                            mTrackService.trackEventByDevice("pageview_RegistrationGDPR4")
                                .enqueue(Interactor.mDefaultCallback)

                            canDeleteText.gone()
                            actionLater.visible()
                        }
                        else -> {
                            canDeleteText.gone()
                            actionLater.gone()
                        }
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float,
                                            positionOffsetPixels: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    private fun prepareViewPagerAdapterItems() {
        textIds.add(R.string.gdpr_page_terms)
        textIds.add(R.string.gdpr_page_policy)
        textIds.add(R.string.gdpr_page_rules_f)
        textIds.add(R.string.gdpr_page_rules_s)
    }

    private fun onAccept() {
        trackClickAgree()

        // With four pages lastIndex is 3, so this always passes. Presses on pages 0, 1 and 2 move
        // to 1, 2 and 3; landing on 3 only sets isAgreeToAll. On page 3 the request for index 4 is
        // clamped by ViewPager to the adapter's last page, so when that page is index 3 the check
        // below passes again and closes.
        if (viewPager.currentItem <= pagerAdapter.textIds.lastIndex) {
            viewPager.currentItem = viewPager.currentItem + 1

            if (viewPager.currentItem == pagerAdapter.textIds.lastIndex) {
                if (isAgreeToAll) {
                    userGdprAgreement.agreements.addAll(listOf(1, 2, 3, 4))
                    closeScreen(true)
                } else {
                    // Update state
                    isAgreeToAll = true
                }
            }
        }
    }

    private fun onLater() {
        mTrackService.trackEventByDevice("click_RegistrationGDPR4_Later")
            .enqueue(Interactor.mDefaultCallback)

        // The later button is made visible only on the fourth page. It saves three agreements
        // instead of the four saved by a final accept.
        userGdprAgreement.agreements.addAll(listOf(1, 2, 3))
        closeScreen(true)
    }

    /**
     * Saving happens before going back, so the preferences already hold the agreement when the
     * listener is told. With acceptedAll false nothing is saved and the listener receives false.
     */
    private fun closeScreen(acceptedAll: Boolean) {
        if (acceptedAll) {
            saveGdprAgreement()
        }

        activity?.onBackPressed()
        eventListener?.onClose(acceptedAll)
    }

    /**
     * Plays the opening animation in reverse and faster: the card shrinks in 250 ms, and the
     * background fades over 100 ms after a 50 ms delay. The close, without saving, runs only in
     * the end action, while true is returned at once.
     */
    override fun onCloseClick(): Boolean {
        cardView.animate().scaleX(0f).scaleY(0f).setDuration(250)
            .withStartAction { viewBackground.animate().alpha(0f).setStartDelay(50).setDuration(100) }
            .withEndAction { closeScreen(false) }
        return true
    }

    private fun saveGdprAgreement() {
        mPreferencesHelper.getGdprAgreement = userGdprAgreement
    }

    /**
     * Only links on the first two pages send an event; links on other pages still open, with
     * nothing tracked.
     */
    internal fun trackClickLinks() {
        when (viewPager.currentItem) {
            0 -> {
                mTrackService.trackEventByDevice("click_RegistrationGDPR1_TermsOfService")
                    .enqueue(Interactor.mDefaultCallback)
            }
            1 -> {
                mTrackService.trackEventByDevice("click_RegistrationGDPR2_PrivacyPolicy")
                    .enqueue(Interactor.mDefaultCallback)
            }
        }
    }

    /**
     * Called before onAccept changes the page, so the event names the page the user agreed on.
     */
    private fun trackClickAgree() {
        when (viewPager.currentItem) {
            0 -> {
                mTrackService.trackEventByDevice("click_RegistrationGDPR1_Agree")
                    .enqueue(Interactor.mDefaultCallback)
            }
            1 -> {
                mTrackService.trackEventByDevice("click_RegistrationGDPR2_Agree")
                    .enqueue(Interactor.mDefaultCallback)
            }
            2 -> {
                mTrackService.trackEventByDevice("click_RegistrationGDPR3_Agree")
                    .enqueue(Interactor.mDefaultCallback)
            }
            3 -> {
                mTrackService.trackEventByDevice("click_RegistrationGDPR4_Agree")
                    .enqueue(Interactor.mDefaultCallback)
            }
        }
    }

    companion object {

        const val PAGE_VIEW = "pageview_RegistrationGDPR1"

        /**
         * The listener is set directly on the new instance, not passed through the fragment's
         * arguments.
         */
        fun newInstance(listener: GdprEventListener): GdprPagerDialogFragment {
            return GdprPagerDialogFragment().also {
                it.eventListener = listener
            }
        }

    }

}
