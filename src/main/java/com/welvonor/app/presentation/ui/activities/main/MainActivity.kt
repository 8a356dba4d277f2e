/*
 * Hosts five bottom-bar tabs in a pager that cannot be swiped, and adds further fragments on top
 * of them in a separate stack container. It also serves as both view and router for the injected
 * presenter. onCreate attaches itself to the presenter before asking it to load ad settings,
 * counters, the user and the funnel, and to inspect the launching intent for pushes and links.
 * Results come back through the view methods: counters become badges, prompts open confirmation
 * screens and rate types pick dialogs. Each lifecycle callback also forwards to the ad
 * initializer, and a back stack listener keeps tab video playback in step with whatever sits on
 * top.
 */
package com.welvonor.app.presentation.ui.activities.main

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.addCallback
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle

import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.common.activity.BaseActivity
import com.welvonor.app.data.events.ContractEvents
import com.welvonor.app.data.model.pojo.confirm.SystemConfirm
import com.welvonor.app.data.model.pojo.counters.CountersResponse
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.user.kasha.GlobalKasha
import com.welvonor.app.data.model.pojo.user.prompt.Prompt
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation
import com.welvonor.app.data.util.LocalDeeplinkHelper
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.activities.FillingActivity
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.activities.congratulation.CongratulationFragmet
import com.welvonor.app.presentation.ui.activities.promo.KashaFactory
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity
import com.welvonor.app.presentation.ui.dialogs.DefaultRateCallBack
import com.welvonor.app.presentation.ui.dialogs.RateAppDialogs
import com.welvonor.app.presentation.ui.dialogs.filters.FinderFilterBottomSheetDialog
import com.welvonor.app.presentation.ui.fragments.VideoSupportFragment
import com.welvonor.app.presentation.ui.fragments.center.CenterTabsFragment
import com.welvonor.app.presentation.ui.fragments.me.edit.EditProfileFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.feedback.FeedbackFragment
import com.welvonor.app.presentation.ui.fragments.permission.LocationPermissionFragment
import com.welvonor.app.presentation.ui.fragments.permission.base.PermissionCallback
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.doOnEnd
import com.welvonor.app.presentation.ui.utils.spring
import com.welvonor.app.presentation.ui.utils.ads.AdNativeScreen
import com.welvonor.app.presentation.ui.utils.ads.AdsLoadController
import com.welvonor.app.presentation.ui.utils.ads.AdsUtilsInitializerImpl
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.presentation.ui.utils.location.LocationHelper
import com.welvonor.app.presentation.ui.views.layouts.CustomSwipeLockViewPager
import com.welvonor.app.presentation.ui.views.widgets.bottombar.BottomBarItem
import com.welvonor.app.presentation.ui.views.widgets.bottombar.BottomBarLayout

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class MainActivity : BaseActivity(), MainView, MainRouter {
    companion object {
        /**
         * Request code passed to LocationHelper and matched first in onActivityResult; the setter
         * is private, so only this class can change it.
         */
        var REQUEST_LOCATION_CODE = 201
            private set
        val TAG: String = MainActivity::class.java.simpleName
    }

    private lateinit var bottomBar: BottomBarLayout
    private lateinit var adContentView: FrameLayout
    /**
     * Time in milliseconds of the last back press made with an empty back stack; starting at 0
     * means the first such press always shows the exit toast.
     */
    private var mBackPressed: Long = 0
    private lateinit var viewPager: CustomSwipeLockViewPager

    @Inject
    lateinit var mainPresenter: MainPresenter
    @Inject
    lateinit var notification: InAppNotificationCenter
    @Inject
    lateinit var funnelResponse: FunnelResponse

    // ADS
    private var adsLoadController: AdsLoadController? = null
    /**
     * Set to true in onNewIntent when the new intent carries a local deep link.
     */
    private var isRestoredActivity = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets the entry transition for this activity before the superclass creates it.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_fake_animation)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bottomBar = findViewById(R.id.bottomBar)
        adContentView = findViewById(R.id.contentAds)
        viewPager = findViewById(R.id.viewPager)
        // The router and view are attached before any presenter load call below, so results
        // arriving from those calls already have a target.
        mainPresenter.setRouter(this)
        mainPresenter.attachView(this)
        bottomBar.setBackgroundColor(Color.TRANSPARENT)

        // List order fixes the pager positions, so the finder is position 0 and starts active. The
        // adapter and bottom bar both index into this same list.
        val bottomBarItems = arrayListOf(
            BottomBarItem.Builder.setActive(true)
                .setTabControl(TabControl.FINDER)
                .setIcon(R.drawable.ic_main_inactive_finder)
                .setSelectIcon(R.drawable.ic_main_active_finder)
                .setInvertedIcon(R.drawable.ic_main_inactive_finder)
                .build(this),
            BottomBarItem.Builder.setActive(false)
                .setTabControl(TabControl.MESSAGES)
                .setIcon(R.drawable.ic_main_inactive_messages)
                .setSelectIcon(R.drawable.ic_main_active_messages)
                .setInvertedIcon(R.drawable.ic_main_reverse_messages)
                .build(this),
            BottomBarItem.Builder.setActive(false)
                .setTabControl(TabControl.STORY)
                .setIcon(R.drawable.ic_main_inactive_stories)
                .setSelectIcon(R.drawable.ic_main_active_stories)
                .setInvertedIcon(R.drawable.ic_main_reverse_stories)
                .build(this),
            BottomBarItem.Builder.setActive(false)
                .setTabControl(TabControl.NOTIFICATION)
                .setIcon(R.drawable.ic_main_inactive_events)
                .setSelectIcon(R.drawable.ic_main_active_events)
                .setInvertedIcon(R.drawable.ic_main_reverse_events)
                .build(this),
            BottomBarItem.Builder.setActive(false)
                .setTabControl(TabControl.ME)
                .setIcon(R.drawable.ic_main_inactive_me)
                .setSelectIcon(R.drawable.ic_main_active_me)
                .setInvertedIcon(R.drawable.ic_main_reverse_me)
                .build(this)
        )
        // Swiping is disabled, so tabs change only through the bottom bar or selectTab.
        viewPager.allowedSwipeDirection = CustomSwipeLockViewPager.SwipeDirection.none

        val tabScreenResolver = TabScreenResolver(funnelResponse)
        // With this behavior only the visible tab fragment reaches RESUMED, while neighbouring
        // tabs kept by the pager stay at STARTED.
        viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(pos: Int): Fragment {
                // Each item above sets a tab control, so the non-null assertion holds for every
                // position this adapter can be asked for.
                val idTab = bottomBarItems[pos].idTab!!
                return tabScreenResolver.createFragmentByTab(idTab)
            }

            override fun getCount() = bottomBarItems.size

            // Returning POSITION_NONE for every object makes notifyDataSetChanged (see
            // updateAllTabs) drop and recreate every tab fragment instead of reusing them.
            override fun getItemPosition(obj: Any): Int = POSITION_NONE
        }

        bottomBar.setUpWithViewPager(viewPager, bottomBarItems)
        // Notification channels exist only from API 26, so older devices skip this setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mainPresenter.setUpChannels()
        }
        // The listener is registered before any fragment can be stacked, so the first stack change
        // already updates video playback.
        logicForPlayPauseVideoCardWhenNeeded()
        mainPresenter.setLocationHelper(LocationHelper(this, null, REQUEST_LOCATION_CODE))
        mainPresenter.checkShowGdprAgreements()
        mainPresenter.loadAdsSettings()
        mainPresenter.loadCounters()
        mainPresenter.loadSelfUser()
        mainPresenter.loadFunnel()
        mainPresenter.checkShowPromoFeature()
        // Each of these checks reads the same launching intent; onNewIntent and openDeepLink
        // repeat only the local link check.
        mainPresenter.checkShowMutualsOnStart(intent)
        mainPresenter.checkPushNotification(intent)
        mainPresenter.checkBranch(intent)
        mainPresenter.checkLocalLink(intent)
        mainPresenter.trackDeviceArch()

        // ADS
        AdsUtilsInitializerImpl.onMopubCreate(this)
        // END
        onBackPressedDispatcher.addCallback(this) {
            // ADS
            AdsUtilsInitializerImpl.onMopubBackPressed(this@MainActivity)
            // END
            val fm = supportFragmentManager
            // With nothing stacked, exiting needs two presses within 2000 ms. For example, a press
            // at 10000 shows the toast and records 10000. A press at 11500 finishes the activity
            // because 12000 > 11500, but a press at 12500 instead shows the toast again and
            // records 12500.
            if (fm.backStackEntryCount == 0) {
                if (mBackPressed + 2000 > System.currentTimeMillis()) {
                    finish()
                    return@addCallback
                } else {
                    Toast.makeText(this@MainActivity, R.string.exit_toast, Toast.LENGTH_SHORT).show()
                    mBackPressed = System.currentTimeMillis()
                }
            } else {
                // A stacked fragment is present, so back removes the top entry instead of counting
                // toward exit.
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent is replaced so later reads of the activity's intent see the new one; only
        // intents that carry a local deep link reach the presenter.
        setIntent(intent)
        if (LocalDeeplinkHelper.isIntentExist(intent)) {
            isRestoredActivity = true
            mainPresenter.checkLocalLink(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // ADS
        AdsUtilsInitializerImpl.onMopubStart(this)
        // END
    }

    override fun onRestart() {
        super.onRestart()
        // ADS
        AdsUtilsInitializerImpl.onMopubRestart(this)
        // END
    }

    override fun onResume() {
        super.onResume()
        // ADS
        AdsUtilsInitializerImpl.onMopubResume(this)
        // END
        mainPresenter.setPhotoPromptEnabled(false)
    }

    override fun onPause() {
        super.onPause()
        // ADS
        AdsUtilsInitializerImpl.onMopubPause(this)
        // END
    }

    override fun onStop() {
        super.onStop()
        // ADS
        AdsUtilsInitializerImpl.onMopubStop(this)
        // END
    }

    /**
     * The ad layer is destroyed before the superclass tears the activity down.
     */
    override fun onDestroy() {
        // ADS
        AdsUtilsInitializerImpl.onMopubDestroy(this)
        // END
        super.onDestroy()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The first three codes are exclusive. The location result goes to the presenter, while
        // the other two go to whichever fragment is currently registered under its class simple
        // name, which is the tag stackFragment and showPopup use.
        if (requestCode == Companion.REQUEST_LOCATION_CODE) {
            // A location result with no data is logged and not forwarded, so the presenter never
            // receives a null intent.
            if (data != null) {
                mainPresenter.onActivityResult(requestCode, resultCode, data)
            } else {
                Timber.w("Location result returned without data")
            }
        } else if (requestCode == LocationPermissionFragment.REQUEST_LOCATION_CODE) {
            val fragment = supportFragmentManager.findFragmentByTag(LocationPermissionFragment::class.java.simpleName)
            fragment?.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == FinderFilterBottomSheetDialog.LOCATION_REQUEST_CODE) {
            val fragment = supportFragmentManager.findFragmentByTag(FinderFilterBottomSheetDialog::class.java.simpleName)
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
        // Checked separately from the chain above. The finder result switches to the finder through
        // a deep link event; any other result goes to the edit-profile fragment.
        if (requestCode == FillingActivity.REQUEST_CLOSE_FILLING_ACTIVITY) {
            if (resultCode == FillingActivity.REQUEST_CLOSE_FILLING_ACTIVITY_FINDER) {
                mainPresenter.onDeepLinkEvent(ContractEvents.DeepLinkEvent("finder"))
            } else {
                val fragment = supportFragmentManager.findFragmentByTag(EditProfileFragment::class.java.simpleName)
                fragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mainPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun needForceUpdateKeyboardHeight(): Boolean {
        // Returns true only until onForceUpdateKeyboardHeight has run once, because that sets the
        // stored flag permanently. The measured height itself is not kept here.
        return !mPreferencesHelper.forceKeyboardHeightUpdate
    }

    override fun onForceUpdateKeyboardHeight(keyboardHeight: Int) {
        mPreferencesHelper.forceKeyboardHeightUpdate = true
    }

    override fun showPopup(dialogFragment: DialogFragment) {
        // Showing a dialog on a destroyed manager would fail, so the popup is dropped instead.
        if (!supportFragmentManager.isDestroyed)
            dialogFragment.show(supportFragmentManager, dialogFragment::class.java.simpleName)
    }

    override fun changeFragment(fragment: Fragment) {
    }

    override fun selectTab(tab: TabControl, context: String?) {
        // A notification tab opened from a deep link first marks every CenterTabsFragment already
        // in the manager, then switches the tab.
        if (tab == TabControl.NOTIFICATION && tab.isFromDeepLink) {
            supportFragmentManager.fragments.filterIsInstance<CenterTabsFragment>().forEach {
                it.isOpenFromDeepLink = true
            }
        }
        bottomBar.selectTab(tab)
    }

    override fun getTab() = bottomBar.currentTab

    override fun stackFragment(fragment: Fragment) {
        // By default the back stack entry name is the fully qualified class name, while the
        // fragment tag is always the simple name.
        stackFragment(fragment::class.java.name, fragment, false)
    }

    override fun stackFragment(stackName: String, fragment: Fragment) {
        stackFragment(stackName, fragment, false)
    }

    override fun stackFragment(fragment: Fragment, animation: Boolean) {
        stackFragment(fragment::class.java.name, fragment, animation)
    }

    /**
     * Fragments are added over the tab pager, not replacing it, so the tabs keep their state
     * underneath. commitAllowingStateLoss lets the commit go through after state is saved, but
     * such a transaction is lost if the activity is then recreated.
     */
    override fun stackFragment(stackName: String?, fragment: Fragment, animation: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        if (animation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
        }
        transaction.add(R.id.contentStack, fragment, fragment::class.java.simpleName)
        transaction.addToBackStack(stackName)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Same stacking as stackFragment, but with caller-chosen animations that apply regardless of
     * API level.
     */
    override fun stackFragmentWithCustomAnimation(fragment: Fragment, animation: CustomFragmentAnimation) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(animation.enter, animation.exit, animation.popEnter, animation.popExit)
        transaction.add(R.id.contentStack, fragment, fragment::class.java.simpleName)
        transaction.addToBackStack(fragment::class.java.name)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Pops only the top entry, synchronously. An IllegalStateException, such as from popping after
     * state is saved, is logged rather than crashing.
     */
    override fun clearStackFragment() {
        try {
            supportFragmentManager.popBackStackImmediate()
        } catch (ex: IllegalStateException) {
            AnalyticsLogger.logException(ex)
        }
    }

    /**
     * Pops synchronously every entry above the named one, and that entry too because of
     * POP_BACK_STACK_INCLUSIVE. If no entry has that name, nothing is popped.
     */
    override fun clearStackByName(name: String) {
        try {
            supportFragmentManager.popBackStackImmediate(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (ex: IllegalStateException) {
            AnalyticsLogger.logException(ex)
        }
    }

    override fun openThread(user: User, pageViewContext: String?) {
        ThreadActivity.newInstance(this, user, pageViewContext)
    }

    override fun openThreadRequest(user: User, ctx: String) {
        ThreadActivity.newInstanceWithPurchase(this, user, ctx)
    }

    override fun openThreadSupportBot(user: User?, ctx: String?) {
        ThreadActivity.newInstanceForSupportBot(this, user, ctx)
    }

    override fun buyPurchase(context: Int, price: Double, sku: String, listener: RequestListener) {
        mIabWrapper.buyPurchase(context, mDatabaseHelper.getOwnerUser(), price, sku, listener)
    }

    override fun buySubscribe(context: Int, price: Double, sku: String, listener: RequestListener) {
        // Wraps the caller's listener so every callback is forwarded unchanged. Success
        // additionally checks the response for a tutorial flag.
        val wrapperListener: RequestListener = object : RequestListener() {
            override fun onSuccess(response: String?) {
                // The caller is notified before parsing, so a malformed response still counts as
                // success for it; only the JSONException is logged. A null response skips the
                // extra step.
                listener.onSuccess(response)
                response?.let {
                    try {
                        val showScreen = JSONObject(it).optBoolean("tutorial", false)
                        // After 500 ms on the main thread, the congratulation fragment slides in
                        // from the bottom when the response had "tutorial": true. A missing key
                        // defaults to false and shows nothing.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (showScreen) {
                                val animation = CustomFragmentAnimation.Builder()
                                    .setEnterAnim(R.anim.enter_from_bottom_300)
                                    .setPopExitAnim(R.anim.exit_to_top_300)
                                    .build()
                                stackFragmentWithCustomAnimation(CongratulationFragmet.newInstance(sku), animation)
                            }
                        }, 500L)
                    } catch (throwable: JSONException) {
                        AnalyticsLogger.logException(throwable)
                    }
                }
            }

            override fun onFailure(error: ErrorResponse) {
                listener.onFailure(error)
            }

            override fun onCancelled() {
                listener.onCancelled()
            }
        }
        mIabWrapper.buySubscribe(context, mDatabaseHelper.getOwnerUser(), price, sku, wrapperListener)
    }

    override fun buySubscribeUpgrade(context: Int, price: Double, sku: String, oldSkus: List<String?>, listener: RequestListener) {
        mIabWrapper.buySubscribe(context, mDatabaseHelper.getOwnerUser(), price, sku, oldSkus, listener)
    }

    override fun showCounters(counters: CountersResponse) {
        Timber.d("Counters $counters")
        // -1 means no value for that tab and leaves its badge unchanged; any other number replaces
        // the badge. The story tab never receives a badge here.
        if (counters.finder != -1) {
            bottomBar.getTabItem(TabControl.FINDER).setBudge(counters.finder)
        }
        if (counters.messages != -1) {
            bottomBar.getTabItem(TabControl.MESSAGES).setBudge(counters.messages)
        }
        if (counters.notifications != -1) {
            bottomBar.getTabItem(TabControl.NOTIFICATION).setBudge(counters.notifications)
        }
        if (counters.me != -1) {
            bottomBar.getTabItem(TabControl.ME).setBudge(counters.me)
        }
    }

    override fun reConsumePurchase(context: Int, sku: String) {
        mIabWrapper.reConsumePurchase(context, sku)
    }

    override fun openDeepLink(deepLink: Uri) {
        // The Uri is wrapped in an intent with a custom action so it travels the same
        // checkLocalLink path as links arriving in launch intents.
        mainPresenter.checkLocalLink(Intent("com.welvonor.app.DeepLink", deepLink))
    }

    override fun closeActivity() {
        finish()
    }

    override fun initAds() {
        // The controller is created only once the ad SDK reports itself initialized; until then
        // adsLoadController stays null and loadAd does nothing.
        if (adContentView != null && AdsUtilsInitializerImpl.isMopubSdkInitialized()) {
            adsLoadController = AdsLoadController(mContext, adContentView, mPreferencesHelper.adsResponse)
            adsLoadController?.onCloseListener = object : AdsLoadController.OnCloseListener {
                override fun onClose(screen: AdNativeScreen) {
                    // Closing an ad hands the screen's string form to the presenter to open a
                    // promo.
                    mainPresenter.openAdPromo(screen.toString())
                }
            }

            // The on-start ad loads only when the current time has passed the stored delay
            // timestamp and the owner is not VIP.
            if (System.currentTimeMillis() > mPreferencesHelper.onStartAdDelay && !mDatabaseHelper.isVip()) loadAd(AdNativeScreen.ON_START)
        }
    }

    override fun showRateApp(rateType: String, isSkippable: Boolean) {
        // Without window focus the request is dropped, with no retry here; unknown rate types are
        // ignored as well.
        if (hasWindowFocus()) {
            when (rateType) {
                "basic" -> RateAppDialogs.newInstance(this).showDefaultRateApp(object : DefaultRateCallBack {
                    override fun openFeedback(rating: String) {
                        mainPresenter.trackRateApp(rating)
                        // Every rating is tracked, but only a rating other than "great", compared
                        // ignoring case, opens the feedback screen.
                        if (!rating.equals("great", ignoreCase = true)) {
                            stackFragment(FeedbackFragment.getInstance(4), false)
                        }
                    }
                })

                "pretty" -> RateAppDialogs.newInstance(this).showPrettyRateApp(this)
                "native" -> RateAppDialogs.newInstance(this).showNativeRateApp(isSkippable)
            }
        }
    }

    override fun hideBottomBar() {
        // Input is disabled immediately while the bar fades out, so a half-faded bar cannot be
        // tapped.
        bottomBar.isEnabled = false
        bottomBar.spring(SpringAnimation.ALPHA).animateToFinalPosition(0f)
    }

    override fun showBottomBar() {
        // Input is re-enabled only when the fade-in spring ends, not when it starts.
        bottomBar.spring(SpringAnimation.ALPHA).doOnEnd {
            bottomBar.isEnabled = true
        }.animateToFinalPosition(1f)
    }

    override fun loadAd(screen: AdNativeScreen) {
        adsLoadController?.loadAd(screen)
    }

    override fun checkUserFields(prompt: Prompt?, isUserBanned: Boolean?) {
        // A banned user gets no prompt at all; null counts as not banned.
        if (isUserBanned == true) return

        prompt?.let {
            // Missing profile fields take priority over the email confirmation and cancellation
            // survey branches, which are reached only when no field is flagged.
            if (it.isBirthday || it.isEmail || it.isName || it.isPhoto || it.isGender || it.isGeoNeeded || it.isCoordinationNeeded) {
                val systemConfirm = Bundle()
                if (it.isBirthday) {
                    systemConfirm.putSerializable("birthday", SystemConfirm(SystemConfirm.ConfirmType.TYPE_BDAY))
                }
                if (it.isEmail) {
                    systemConfirm.putSerializable("email", SystemConfirm(SystemConfirm.ConfirmType.TYPE_MAIL))
                }
                if (it.isName) {
                    systemConfirm.putSerializable("name", SystemConfirm(SystemConfirm.ConfirmType.TYPE_NAME))
                }
                if (it.isPhoto) {
                    systemConfirm.putSerializable("photo", SystemConfirm(SystemConfirm.ConfirmType.TYPE_PHOTO))
                }
                if (it.isGender) {
                    systemConfirm.putSerializable("gender", SystemConfirm(SystemConfirm.ConfirmType.TYPE_GENDER))
                }
                if (it.isGeoNeeded) {
                    systemConfirm.putSerializable("geo", SystemConfirm(SystemConfirm.ConfirmType.TYPE_POST_CODE))
                }
                // Coordinates are requested only while the stored preference allows the rationale;
                // whether that step can be skipped comes from the funnel.
                if (it.isCoordinationNeeded && mPreferencesHelper.shouldShowCoordPromptRationale) {
                    systemConfirm.putSerializable("coord", SystemConfirm(SystemConfirm.ConfirmType.TYPE_COORDINATES, funnelResponse.isCoordPromptSkippable))
                }
                // The bundle can still be empty, for example when only coordinates were flagged
                // and the preference is off. In that case no screen opens and the photo prompt
                // flag is left as it was.
                if (!systemConfirm.isEmpty) {
                    FragmentContainerActivity.newInstanceConfirm(this, systemConfirm)
                    // Records whether the opened screen includes the photo step; onResume resets
                    // it to false.
                    mainPresenter.setPhotoPromptEnabled(it.isPhoto)
                } else {
                    return
                }
            } else if (it.isEmailConfirm) {
                // An email confirmation by itself opens nothing and also stops the cancellation
                // survey from showing.
                return
            } else if (it.isShowCancelQuestions) {
                FragmentContainerActivity.newInstanceCancellationSurvey(this)
            }
        }
    }

    override fun showLocationPermissionPrompt(callback: PermissionCallback<Any>) {
        stackFragment(LocationPermissionFragment.newInstance(callback))
    }

    override fun updateAllTabs() {
        // Because the adapter returns POSITION_NONE, this rebuilds every tab fragment.
        viewPager.adapter?.notifyDataSetChanged()
    }

    override fun openUpsale(kasha: GlobalKasha?) {
        kasha?.let {
            // A null kasha opens nothing.
            KashaFactory.openUpsaleScreen(this, Intent(), kasha)
        }
    }

    private fun logicForPlayPauseVideoCardWhenNeeded() {
        // Runs after every push or pop, including the pops made by back presses and clearStack
        // calls.
        supportFragmentManager.addOnBackStackChangedListener {
            playOrPauseVideoOnCurrentFragment()
        }
    }

    private fun playOrPauseVideoOnCurrentFragment() {
        // Video fragments outside the current tab are paused. One inside it resumes when the back
        // stack is empty, or when it is the top fragment and at least STARTED; otherwise it is
        // paused.
        val videoFragments = supportFragmentManager.fragments.filterIsInstance<VideoSupportFragment>()
        for (fragment in videoFragments) {
            if (fragment.isBelongsToTab(getTab())) {
                val bCount: Int = supportFragmentManager.backStackEntryCount - 1
                if (bCount >= 0) {
                    val name = supportFragmentManager.getBackStackEntryAt(bCount).name
                    // The top entry's name is looked up as a tag. When no fragment carries that
                    // tag, the last fragment in the manager is treated as the top.
                    val currentFragment = supportFragmentManager.findFragmentByTag(name) ?: supportFragmentManager.fragments.lastOrNull()

                    if (currentFragment === fragment) {
                        if (currentFragment?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
                            fragment.resumeCurrentVideo()
                        }
                    } else {
                        fragment.pauseCurrentVideo()
                    }
                } else {
                    fragment.resumeCurrentVideo()
                }
            } else {
                fragment.pauseCurrentVideo()
            }
        }
    }
}
