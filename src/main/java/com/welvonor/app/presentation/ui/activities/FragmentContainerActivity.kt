/*
 * Shows one of several screens inside a single host activity, picked by the integer stored under
 * the "witch_fragment" extra. The companion builders write that key and the extras its screen
 * needs, then start the activity. onCreate passes the intent to handleIncomeParams, which checks
 * the extras and adds the matching fragment to R.id.container, or shows it as a dialog. The class
 * also implements MainRouter, so hosted fragments can push and pop fragments, open threads and
 * start purchases through it; the tab, ad and deep-link members do nothing or throw. Between
 * onStart and onStop it is registered on AppDelegate.bus, and a NetEvents with code 1010 raises
 * the photo verification dialog.
 */
package com.welvonor.app.presentation.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.common.activity.BaseActivity
import com.welvonor.app.data.events.ComplaintEvents
import com.welvonor.app.data.events.DialogsEvents
import com.welvonor.app.data.events.LPEvents
import com.welvonor.app.data.events.NetEvents
import com.welvonor.app.data.model.pojo.complaints.Complaint
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation
import com.welvonor.app.data.util.dataFetcher.fetcher.impl.FiltersFetcher
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.congratulation.CongratulationActivity
import com.welvonor.app.presentation.ui.activities.feedback.CancellationSurveyActivity
import com.welvonor.app.presentation.ui.activities.filters.FiltersActivity
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity
import com.welvonor.app.presentation.ui.fragments.BannedFragment
import com.welvonor.app.presentation.ui.fragments.RemovedFragment
import com.welvonor.app.presentation.ui.fragments.autobot.AutobotFragment
import com.welvonor.app.presentation.ui.fragments.complaint.ComplaintStep1Fragment
import com.welvonor.app.presentation.ui.fragments.confirm.FragmentRecoveryPassword
import com.welvonor.app.presentation.ui.fragments.confirm.GenderPromptMultipleFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.PromptsContainerFragment
import com.welvonor.app.presentation.ui.fragments.me.features.FeaturesFragment
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeactivateAccountFragment
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoStartVerificationFragment
import com.welvonor.app.presentation.ui.fragments.photoview.PhotoViewFragment
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryViewBuilder
import com.welvonor.app.presentation.ui.fragments.videoview.VideoViewFragment
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.ads.AdNativeScreen
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.squareup.otto.Subscribe
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONException
import org.json.JSONObject

class FragmentContainerActivity : BaseActivity(), MainRouter {

    /**
     * Read only by the looking-for-gender callback, to prefetch funnel images; it is lateinit, so
     * reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var filtersFetcher: FiltersFetcher

    /**
     * The orientation request is set before super.onCreate, and only on API levels below O; on O
     * and later the requested orientation is left unchanged.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // With no intent the activity throws here, before any fragment is added.
        if (null == intent) {
            throw NullPointerException("Intent can't be null!")
        }
        // On recreation the FragmentManager restores the earlier fragment under its tag, so the
        // new instance created here is dropped by the tag check in changeFragment.
        handleIncomeParams(intent)
    }

    override fun onStart() {
        super.onStart()
        AppDelegate.bus.register(this)
        AppDelegate.bus.post(LPEvents.Connect())
    }

    override fun onStop() {
        AppDelegate.bus.unregister(this)
        super.onStop()
    }

    /**
     * Activity results are forwarded only to PromptsContainerFragment instances; no other hosted
     * fragment gets them from here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager?.fragments?.filterIsInstance<PromptsContainerFragment>()
            ?.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * A missing "witch_fragment" extra falls back to the profile screen, and a key that matches no
     * branch adds nothing, leaving the container empty. Most branches throw NoSuchElementException
     * when a required extra is absent, and that exception escapes onCreate.
     */
    private fun handleIncomeParams(intent: Intent) {
        when (intent.getIntExtra("witch_fragment", EXTRA_PROFILE_FRAGMENT_KEY)) {
            EXTRA_PROFILE_FRAGMENT_KEY -> {
                CustomFragmentAnimation.Builder().setEnterAnim(R.anim.enter_from_bottom_300).build()
                // forExpiredMatch is tested first because those intents also carry userId;
                // swapping the checks would send newInstanceProfileForExpiringMatchUser to the
                // plain userId branch.
                if (intent.hasExtra("userId") && intent.hasExtra("forExpiredMatch")) {
                    changeFragment(
                        ProfileFragment.newInstanceForExpiringMatchUser(
                            intent.getLongExtra("userId", -1),
                            intent.getStringExtra("ctx")
                        )
                    )
                } else if (intent.hasExtra("userId")) {
                    changeFragment(
                        ProfileFragment.newInstance(
                            intent.getLongExtra("userId", -1),
                            intent.getBooleanExtra("fromThread", false),
                            intent.getStringExtra("ctx")
                        )
                    )
                } else {
                    // The "user" Parcelable path serves the builders that pass a whole User
                    // instead of an id; without either extra the screen cannot start.
                    if (intent.hasExtra("user")) {
                        changeFragment(
                            ProfileFragment.newInstance(
                                intent.getParcelableExtra<User>("user"),
                                intent.getBooleanExtra(
                                    "fromThread",
                                    false
                                ),
                                intent.getStringExtra("ctx")
                            )
                        )
                    } else {
                        throw NoSuchElementException("Unable to start fragment without user id!")
                    }
                }
            }

            EXTRA_COMPLAINT_FRAGMENT_KEY -> {
                // place and userId are required, while photoId is optional and only selects
                // between the two calls below.
                if (!intent.hasExtra("place") || !intent.hasExtra(
                        "userId"
                    )
                ) {
                    throw NoSuchElementException("Unable to start fragment without parameters!")
                }
                // photoId exists only when the builder got a value above -1; otherwise null is
                // passed. place travels as the enum ordinal, so values()[ordinal] maps it back,
                // for example ordinal 2 to values()[2]; an out-of-range index throws
                // ArrayIndexOutOfBoundsException.
                if (intent.hasExtra("photoId")) {
                    changeFragment(
                        ComplaintStep1Fragment.newInstance(
                            Complaint.ComplaintPlace.values()[intent.getIntExtra("place", 0)], intent.getLongExtra(
                                "userId", -1
                            ), intent.getLongExtra("photoId", -1)
                        )
                    )
                } else {
                    changeFragment(
                        ComplaintStep1Fragment.newInstance(
                            Complaint.ComplaintPlace.values()[intent.getIntExtra("place", 0)], intent.getLongExtra(
                                "userId", -1
                            ), null
                        )
                    )
                }
            }

            EXTRA_CONFIRM_FRAGMENT_KEY -> {
                if (intent.extras == null) {
                    throw NoSuchElementException("Unable to start fragment without arguments!")
                }
                // The whole extras bundle, including the "witch_fragment" key, is handed to
                // PromptsContainerFragment as its arguments.
                changeFragment(PromptsContainerFragment.newInstance(intent.extras!!))
            }

            EXTRA_PHOTO_FRAGMENT_KEY -> {
                // All four extras must be present, as newInstancePhotos writes them; the cast
                // below throws ClassCastException if the user extra is some other Parcelable.
                if (!intent.hasExtra("images") || !intent.hasExtra(
                        "position"
                    ) || !intent.hasExtra("userId") || !intent.hasExtra(
                        PhotoViewFragment.EXTRA_PHOTOS_USER
                    )
                ) {
                    throw NoSuchElementException("Unable to start fragment without arguments!")
                }
                changeFragment(
                    PhotoViewFragment.newInstance(
                        intent.getParcelableArrayListExtra("images"), intent.getIntExtra(
                            "position", 0
                        ), intent.getParcelableExtra<Parcelable>(PhotoViewFragment.EXTRA_PHOTOS_USER) as User, intent.getLongExtra(
                            "userId", -1
                        ), {
                            // The user is read again from the intent each time the lambda runs.
                            // ComplaintEvents is posted even when the user is null, and
                            // RemoveDialog is posted only for a non-null user, after the complaint
                            // event.
                            val user = intent.getParcelableExtra<User>(PhotoViewFragment.EXTRA_PHOTOS_USER)

                            AppDelegate.bus.post(ComplaintEvents(user?.id))
                            user?.let { AppDelegate.bus.post(DialogsEvents.RemoveDialog(it.id)) }
                        }
                    )
                )

            }

            EXTRA_RECOVERY_FRAGMENT_KEY -> {
                if (!intent.hasExtra("hash")) {
                    throw NoSuchElementException("Unable to start fragment without arguments!")
                }

                // The hash is read through extras!!, which cannot be null once hasExtra("hash")
                // has returned true.
                changeFragment(
                    FragmentRecoveryPassword.newInstance(
                        intent.extras!!.getString(
                            "hash"
                        )
                    )
                )
            }

            EXTRA_BUY_HEARTS_FRAGMENT_KEY -> {
                if (!intent.hasExtra("context") || !intent.hasExtra(
                        "userId"
                    )
                ) {
                    throw NoSuchElementException("Unable to start fragment without arguments!")
                }

                changeFragment(
                    FragmentRecoveryPassword.newInstance(
                        intent.extras!!
                            .getString("context")
                    )
                )
                if (!intent.hasExtra("url")) {
                    throw NoSuchElementException("Unable to start fragment without arguments!")
                }
                changeFragment(VideoViewFragment.newInstance(intent.getParcelableExtra("url")))
            }

            // "url" holds the Uri Parcelable written by newInstanceVideoView; without it this
            // branch throws.
            EXTRA_VIDEO_VIEW_FRAGMENT_KEY -> {
                if (!intent.hasExtra("url")) {
                    throw NoSuchElementException("Unable to start fragment without arguments!")
                }
                changeFragment(VideoViewFragment.newInstance(intent.getParcelableExtra("url")))
            }

            EXTRA_MY_FEATURE_KEY -> {
                changeFragment(FeaturesFragment.newInstance(intent.getStringExtra("ctx")))
            }

            // Each value is read only if its key is present, and the flags default to false. If
            // the owner id or the story response is missing, the activity finishes without adding
            // a fragment and returns.
            EXTRA_STORY_VIEW -> {
                val userId: Long? = if (intent.hasExtra("userId")) intent.extras
                    ?.getLong("userId") else null
                val isTop: Boolean = if (intent.hasExtra("isTop")) intent.extras
                    ?.getBoolean("isTop", false) ?: false else false
                val response: StoryResponse? = if (intent.hasExtra("storyResponse")) intent.extras
                    ?.getParcelable(
                        "storyResponse"
                    ) else null
                val singleMode: Boolean = if (intent.hasExtra("singleMode")) intent.extras
                    ?.getBoolean(
                        "singleMode", false
                    ) ?: false else false
                if (userId == null || response == null) {
                    finish()
                    return
                }
                // The story screen context is always the literal "stories", whatever ctx the
                // caller had.
                changeFragment(
                    StoryViewBuilder().setCtx("stories").setIsTop(isTop).setUserId(userId).setSingleMode(
                        singleMode
                    ).build(response)
                )
            }

            // The deactivation screen is always opened with the MAIN origin.
            EXTRA_DEACTIVATED -> changeFragment(DeactivateAccountFragment.newInstance(DeactivateAccountFragment.DeactivateAccountFrom.MAIN.from))
            EXTRA_BANNED -> changeFragment(BannedFragment.getInstance(null))
            // Unlike the other branches, the verification screen is shown as a dialog through
            // showPopup, not added to the container; "skipable" defaults to false.
            EXTRA_PHOTO_VERIFICATION -> {
                showPopup(
                    PhotoStartVerificationFragment.newInstance(
                        intent.getBooleanExtra(
                            "skipable", false
                        ), null
                    )
                )
            }

            EXTRA_SELF_REMOVED -> changeFragment(RemovedFragment.getInstance())
            // title is null when the extra is missing, and that null is passed on to
            // AutobotFragment.
            EXTRA_AUTOBOT -> changeFragment(
                AutobotFragment.newInstance(
                    intent.getStringExtra(
                        "title"
                    )
                )
            )

            // After a successful edit the funnel settings are fetched. A response with a
            // registration question prefetches its images and opens FiltersActivity; every other
            // outcome falls back to MainActivity. An unsuccessful edit does nothing, and the
            // gender screen stays open.
            EXTRA_LOOKING_FOR_GENDER -> {
                val onEditListener: GenderPromptMultipleFragment.OnEditListener =
                    object : GenderPromptMultipleFragment.OnEditListener {

                        override fun isEdited(isSuccessful: Boolean) {
                            // Opens the main screen with the current extras and data
                            val fallback: () -> Unit = {
                                Intent(this@FragmentContainerActivity, MainActivity::class.java).apply {
                                    // The extras and data this activity received are copied onto
                                    // the next intent, so MainActivity sees the same launch
                                    // parameters before this activity finishes.
                                    getIntent().extras?.also {
                                        putExtras(it)
                                    }
                                    getIntent().data?.also {
                                        data = it
                                    }
                                    startActivity(this)
                                    finish()
                                }
                            }
                            if (isSuccessful) {
                                mApiService.getFunnel().enqueue(MiddlewareResponse.getResponseListener(object : RequestModelListener<FunnelResponse> {
                                    override fun onSuccess(response: FunnelResponse?) {
                                        if (response != null) {
                                            // The response is stored in preferences first, and
                                            // regQuestion is then read back from the stored
                                            // settings rather than from the response object.
                                            mPreferencesHelper.funnelSettings = response

                                            val regQuestion: FunnelResponse.RegQuestions? =
                                                mPreferencesHelper.funnelSettings.regQuestion

                                            // The image list holds the start-screen image only
                                            // when that screen is visible, plus one URL for each
                                            // answer that has media. For example, a visible start
                                            // screen with an image and three answers, two with
                                            // media, gives three URLs. The async job is not
                                            // awaited, so the prefetch keeps running on IO while
                                            // FiltersActivity is launched.
                                            regQuestion?.also { question ->
                                                oneTimeCoroutineScope(Dispatchers.IO).async {
                                                    val imagesForFetch: MutableList<String> = mutableListOf()
                                                    question.startScreen.takeIf { it.visible }?.image?.let { imagesForFetch.add(it) }
                                                    question.answers.forEach { answer -> answer.getMediaUrl()?.let { imagesForFetch.add(it) } }

                                                    filtersFetcher.fetch(*imagesForFetch.toTypedArray())
                                                }
                                            }


                                            // If the stored settings have no registration
                                            // question, the elvis branch runs the MainActivity
                                            // fallback instead of opening the filters screen.
                                            mPreferencesHelper.funnelSettings.regQuestion?.also {
                                                Intent(
                                                    this@FragmentContainerActivity,
                                                    FiltersActivity::class.java
                                                )
                                                    .apply {
                                                        getIntent().extras?.also { putExtras(it) }
                                                        getIntent().data?.also { data = it }

                                                        clearStackByName(GenderPromptMultipleFragment::class.java.simpleName)

                                                        startActivity(this)
                                                        finish()
                                                    }
                                            } ?: fallback()

                                        } else {
                                            // A successful call with an empty body is logged as an
                                            // exception and then treated like a failure.
                                            AnalyticsLogger.logException(Throwable("Error in init looking for gender in FragmentContainerActivity"))
                                            fallback()
                                        }
                                    }

                                    // When the error body has details, they are serialized with
                                    // Gson into the logged message; otherwise a generic message is
                                    // logged. Both paths end in the MainActivity fallback.
                                    override fun onFailure(error: ErrorResponse?) {
                                        error?.error?.also {
                                            AnalyticsLogger.logException(Throwable(Gson().toJson(it, ErrorResponse.Error::class.java)))
                                            fallback()
                                        } ?: run {
                                            AnalyticsLogger.logException(Throwable("Error in init looking for gender in FragmentContainerActivity"))
                                            fallback()
                                        }
                                    }
                                }))
                            }
                        }

                    }
                changeFragment(GenderPromptMultipleFragment.newInstance(onEditListener))
            }
        }
    }

    public override fun showPopup(dialogFragment: DialogFragment) {
        // The dialog tag is the fragment's simple class name, the same tagging scheme used for
        // container fragments.
        dialogFragment.show(supportFragmentManager, dialogFragment.javaClass.simpleName)
    }

    /**
     * If a fragment with the same simple class name is already present, the new one is ignored.
     * Otherwise it is added, not replaced, with no back-stack entry, so it cannot be popped with
     * back navigation.
     */
    override fun changeFragment(fragment: Fragment) {
        if (null == supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName)) {
            with(supportFragmentManager.beginTransaction()) {
                add(R.id.container, fragment, fragment.javaClass.simpleName)
                commit()
            }

        }
    }

    /**
     * This overload follows the same duplicate rule but applies the given enter, exit, popEnter
     * and popExit animations to the transaction.
     */
    public fun changeFragment(fragment: Fragment, animation: CustomFragmentAnimation) {
        if (null == supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName)) {
            with(supportFragmentManager.beginTransaction()) {
                setCustomAnimations(
                    animation.enter, animation.exit, animation.popEnter, animation.popExit
                )
                add(R.id.container, fragment, fragment.javaClass.simpleName)
                commit()
            }
        }
    }

    /**
     * This host has no tabs: selectTab always throws and getTab returns null, so routed code must
     * not depend on tab control here.
     */
    override fun selectTab(tab: TabControl, context: String?): Unit {
        throw RuntimeException("Don't use this method on FragmentContainerActivity!")
    }

    /**
     * loadAd and openDeepLink are empty, so ad and deep-link requests routed here have no effect.
     */
    override fun loadAd(screen: AdNativeScreen?) {
    }

    /**
     * Every stackFragment overload ends in the three-argument version; animation defaults to false
     * and stackName to null.
     */
    override fun stackFragment(fragment: Fragment) {
        stackFragment(fragment, false)
    }

    override fun getTab(): TabControl? {
        return null
    }

    override fun stackFragment(stackName: String, fragment: Fragment) {
        stackFragment(stackName, fragment, false)
    }

    override fun openDeepLink(deepLink: Uri) {}

    /**
     * Unlike changeFragment there is no tag check, so stacking the same class twice adds two
     * fragments with one tag. Each call records a back-stack entry under stackName, which may be
     * null, so a later clearStackByName can pop to it.
     */
    override fun stackFragment(stackName: String?, fragment: Fragment, animation: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            if (animation) setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            add(R.id.container, fragment, fragment.javaClass.simpleName)
            addToBackStack(stackName)
            commit()
        }
    }

    /**
     * Uses the caller's four animations and an unnamed back-stack entry, so only a plain back
     * press or clearStackFragment pops it.
     */
    override fun stackFragmentWithCustomAnimation(
        fragment: Fragment, animation: CustomFragmentAnimation
    ) {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                animation.enter, animation.exit, animation.popEnter, animation.popExit
            )
            add(R.id.container, fragment, fragment.javaClass.simpleName)
            addToBackStack(null)
            commit()
        }
    }

    override fun stackFragment(fragment: Fragment, animation: Boolean) {
        stackFragment(null, fragment, animation)
    }

    /**
     * popBackStack only enqueues the pop, so the count read in finally still includes the entry
     * being popped. For example, count 1 pops without finishing, while count 0 finishes the
     * activity with no exit animation. An IllegalStateException from popping after state is saved
     * is logged, and the count check still runs.
     */
    override fun clearStackFragment() {
        try {
            supportFragmentManager.popBackStack()
        } catch (e: IllegalStateException) {
            AnalyticsLogger.logException(e)
        } finally {
            if (supportFragmentManager.backStackEntryCount <= 0) {
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Pops synchronously down to and including the most recent entry with this name; if no entry
     * has the name, nothing is popped.
     */
    override fun clearStackByName(name: String) {
        supportFragmentManager.popBackStackImmediate(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * The three thread methods delegate to ThreadActivity's builders, with this activity as the
     * launching context.
     */
    override fun openThread(user: User, pageViewContext: String?) {
        ThreadActivity.newInstance(this, user, pageViewContext)
    }

    override fun openThreadRequest(user: User, ctx: String) {
        ThreadActivity.newInstanceWithPurchase(this, user, ctx)
    }

    override fun openThreadSupportBot(user: User?, ctx: String?) {
        ThreadActivity.newInstanceForSupportBot(this, user, ctx)
    }

    /**
     * Re-consuming a purchase is not supported here and always throws.
     */
    override fun reConsumePurchase(context: Int, sku: String) {
        throw NullPointerException("ReConsumePurchase don't use on ${javaClass.simpleName}")
    }

    /**
     * Every purchase passes the owner user from the database helper along with the caller's price,
     * sku and listener.
     */
    override fun buyPurchase(context: Int, price: Double, sku: String, listener: RequestListener) {
        mIabWrapper.buyPurchase(context, mDatabaseHelper.getOwnerUser(), price, sku, listener)
    }

    /**
     * The caller's listener is wrapped so that every callback is forwarded. On success the caller
     * is notified first; the response is then parsed as JSON, and "tutorial" set to true opens
     * CongratulationActivity for the sku. A null response skips the check, and malformed JSON is
     * ignored.
     */
    public override fun buySubscribe(
        context: Int, price: Double, sku: String, listener: RequestListener
    ) {
        mIabWrapper.buySubscribe(context,
            mDatabaseHelper.getOwnerUser(),
            price,
            sku,
            object : RequestListener() {
                override fun onSuccess(response: String?) {
                    listener.onSuccess(response)
                    try {
                        response?.let { JSONObject(it) }?.run {
                            if (this@run.optBoolean("tutorial", false)) {
                                CongratulationActivity.newInstance(
                                    this@FragmentContainerActivity, sku
                                )
                            }
                        }

                    } catch (e: JSONException) {
                    }
                }

                override fun onFailure(error: ErrorResponse) {
                    listener.onFailure(error)
                }

                override fun onCancelled() {
                    listener.onCancelled()
                }
            })
    }

    /**
     * Upgrades pass the old skus straight to the wrapper with the caller's listener, so no
     * congratulation check runs after them.
     */
    override fun buySubscribeUpgrade(
        context: Int, price: Double, sku: String, oldSkus: List<String>, listener: RequestListener
    ) {
        mIabWrapper?.buySubscribe(
            context,
            mDatabaseHelper.getOwnerUser(),
            price,
            sku,
            oldSkus,
            listener
        )
    }

    /**
     * Otto delivers this only while the activity is registered. Code 1010 opens the non-skippable
     * verification dialog, and any exception from building or showing it is printed and logged
     * instead of reaching the bus.
     */
    @Subscribe
    fun showServerEvents(events: NetEvents) {
        try {
            if (events.code == 1010) {
                showPopup(
                    PhotoStartVerificationFragment.newInstance(
                        false,
                        null
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AnalyticsLogger.logException(e)
        }
    }

    /**
     * Each constant is a value for the "witch_fragment" extra and must stay distinct, because the
     * when in handleIncomeParams runs the first branch that matches.
     */
    companion object {

        const val EXTRA_PROFILE_FRAGMENT_KEY = 0x0A
        const val EXTRA_COMPLAINT_FRAGMENT_KEY = 0x1E
        const val EXTRA_CONFIRM_FRAGMENT_KEY = 0x14
        const val EXTRA_PHOTO_FRAGMENT_KEY = 0x28
        const val EXTRA_RECOVERY_FRAGMENT_KEY = 0x32
        const val EXTRA_BUY_HEARTS_FRAGMENT_KEY = 0x3C
        const val EXTRA_MY_FEATURE_KEY = 0x50
        const val EXTRA_VIDEO_VIEW_FRAGMENT_KEY = 0x46
        const val EXTRA_STORY_VIEW = 0x5A
        const val EXTRA_DEACTIVATED = 0x64
        const val EXTRA_BANNED = 0x6E
        const val EXTRA_PHOTO_VERIFICATION = 0x78
        const val EXTRA_SELF_REMOVED = 0x82
        const val EXTRA_AUTOBOT = 0x8C
        const val EXTRA_LOOKING_FOR_GENDER = 0x96

        /**
         * Only the key is written, so this suits screens whose branch needs no other extras; for
         * keys that require extras, handleIncomeParams throws.
         */
        fun newInstance(context: Context, key: Int) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                putExtra("witch_fragment", key)

                context.startActivity(this)
            }
        }

        /**
         * flags is assigned, replacing any earlier flags, and the bundle is merged after the key,
         * so a "witch_fragment" entry in the bundle would override the confirm key.
         */
        fun newInstanceConfirm(context: Context, bundle: Bundle) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                putExtra("witch_fragment", EXTRA_CONFIRM_FRAGMENT_KEY)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                putExtras(bundle)

                context.startActivity(this)
            }
        }

        /**
         * Clears activities above an existing instance in the task and opens the profile by id
         * without a transition.
         */
        fun newInstanceProfile(context: Context, userId: Long, pageViewContext: String) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                putExtra("witch_fragment", EXTRA_PROFILE_FRAGMENT_KEY)
                putExtra("userId", userId)
                putExtra("ctx", pageViewContext)

                context.startActivity(this)
            }
        }

        /**
         * The User object is written under "user", so handleIncomeParams takes its Parcelable
         * branch; flags is assigned before the no-animation flag is added.
         */
        fun newInstanceProfile(context: Context, userId: User, pageViewContext: String) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK

                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

                putExtra("witch_fragment", EXTRA_PROFILE_FRAGMENT_KEY)
                putExtra("user", userId)
                putExtra("ctx", pageViewContext)

                context.startActivity(this)
            }
        }

        /**
         * fromThread is set to true and passed on to the profile; no task flags are added, so this
         * builder opens in the caller's task.
         */
        fun newInstanceProfileFromThread(context: Context, userId: Long, pageViewContext: String) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

                putExtra("witch_fragment", EXTRA_PROFILE_FRAGMENT_KEY)
                putExtra("userId", userId)
                putExtra("ctx", pageViewContext)
                putExtra("fromThread", true)

                context.startActivity(this)
            }
        }

        fun newInstanceProfileFromThread(context: Context, user: User, pageViewContext: String) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

                putExtra("witch_fragment", EXTRA_PROFILE_FRAGMENT_KEY)
                putExtra("user", user)
                putExtra("ctx", pageViewContext)
                putExtra("fromThread", true)

                context.startActivity(this)
            }
        }

        /**
         * forExpiredMatch makes handleIncomeParams choose the expiring-match profile, even though
         * userId is also present.
         */
        fun newInstanceProfileForExpiringMatchUser(context: Context, userId: Long, pageViewContext: String) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

                putExtra("witch_fragment", EXTRA_PROFILE_FRAGMENT_KEY)
                putExtra("userId", userId)
                putExtra("ctx", pageViewContext)
                putExtra("forExpiredMatch", true)

                context.startActivity(this)
            }
        }

        /**
         * Starts CancellationSurveyActivity directly; no "witch_fragment" key is written.
         */
        fun newInstanceCancellationSurvey(context: Context) {
            Intent(context, CancellationSurveyActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                context.startActivity(this)
            }
        }

        /**
         * The Activity overload uses startActivityForResult with request code 100, so the result
         * returns to the calling activity. photoId is written only when it is above -1, so 0 is
         * kept and -1 means no photo.
         */
        fun newInstanceComplaint(context: Activity, place: Complaint.ComplaintPlace, userId: Long, photoId: Long) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                putExtra("witch_fragment", EXTRA_COMPLAINT_FRAGMENT_KEY)
                putExtra("place", place.ordinal)
                putExtra("userId", userId)
                if (photoId > -1) {
                    putExtra("photoId", photoId)
                }

                context.startActivityForResult(this, 100)
            }
        }

        /**
         * The Context overload starts a new task with CLEAR_TOP instead, so no result is delivered
         * back to the caller.
         */
        fun newInstanceComplaint(context: Context, place: Complaint.ComplaintPlace, userId: Long, photoId: Long) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                putExtra("witch_fragment", EXTRA_COMPLAINT_FRAGMENT_KEY)
                putExtra("place", place.ordinal)
                putExtra("userId", userId)
                if (photoId > -1) {
                    putExtra("photoId", photoId)
                }

                context.startActivity(this)
            }
        }

        /**
         * Writes all four extras that the photo branch requires: position, userId, user and
         * images.
         */
        fun newInstancePhotos(
            context: Context,
            user: User,
            userId: Long,
            position: Int,
            images: ArrayList<out Parcelable>
        ) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                putExtra("witch_fragment", EXTRA_PHOTO_FRAGMENT_KEY)
                putExtra("position", position)
                putExtra("userId", userId)
                putExtra(PhotoViewFragment.EXTRA_PHOTOS_USER, user)
                putParcelableArrayListExtra("images", images)

                context.startActivity(this)
            }
        }

        fun newInstanceRecovery(context: Context, hash: String) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                putExtra("witch_fragment", EXTRA_RECOVERY_FRAGMENT_KEY)
                putExtra("hash", hash)

                context.startActivity(this)
            }
        }

        fun newInstanceVideoView(context: Context, videoUri: Uri) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

                putExtra("witch_fragment", EXTRA_VIDEO_VIEW_FRAGMENT_KEY)
                putExtra("url", videoUri)

                context.startActivity(this)
            }
        }

        fun newInstanceMyFeature(context: Context, ctx: String) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

                putExtra("witch_fragment", EXTRA_MY_FEATURE_KEY)
                putExtra("ctx", ctx)

                context.startActivity(this)
            }
        }

        /**
         * Wraps the single story in a StoryResponse with empty second and third lists, then
         * delegates to the overload that takes a StoryResponse.
         */
        fun newInstanceStoryView(
            context: Context,
            isTop: Boolean,
            ownerUserId: Long,
            story: StoryResponse.Story,
            singleMode: Boolean = false
        ) {
            val stories: ArrayList<StoryResponse.Story> = arrayListOf()
            stories.add(story)
            val storyResponse = StoryResponse(stories, arrayListOf(), arrayListOf())
            newInstanceStoryView(context, isTop, ownerUserId, storyResponse, singleMode)
        }

        /**
         * The story response is sent as a Parcelable, and userId carries the owner id that the
         * story branch requires.
         */
        fun newInstanceStoryView(
            context: Context,
            isTop: Boolean,
            ownerUserId: Long,
            storyResponse: StoryResponse,
            singleMode: Boolean = false
        ) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                putExtra("witch_fragment", EXTRA_STORY_VIEW)
                putExtra("userId", ownerUserId)
                putExtra("isTop", isTop)
                putExtra("storyResponse", storyResponse)
                putExtra("singleMode", singleMode)

                context.startActivity(this)
            }
        }

        fun newInstanceDeactivated(context: Context, ctx: String) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                putExtra("witch_fragment", EXTRA_DEACTIVATED)
                putExtra("ctx", ctx)

                context.startActivity(this)
            }
        }

        fun newInstanceBanned(context: Context, ctx: String) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                putExtra("witch_fragment", EXTRA_BANNED)
                putExtra("ctx", ctx)

                context.startActivity(this)
            }
        }

        /**
         * The flag is written under the key "skipable", spelled as the verification branch reads
         * it.
         */
        fun newInstancePhotoVerification(isSkippable: Boolean, context: Context, ctx: String) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("witch_fragment", EXTRA_PHOTO_VERIFICATION)
                putExtra("ctx", ctx)
                putExtra("skipable", isSkippable)

                context.startActivity(this)
            }
        }


        fun newInstanceSelfRemoved(context: Context, ctx: String) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                putExtra("witch_fragment", EXTRA_SELF_REMOVED)
                putExtra("ctx", ctx)

                context.startActivity(this)
            }
        }

        /**
         * The question title goes under "title", which the autobot branch passes to
         * AutobotFragment.
         */
        fun newInstanceAutobot(context: Context, questionTitle: String) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                putExtra("witch_fragment", EXTRA_AUTOBOT)
                putExtra("title", questionTitle)
                context.startActivity(this)
            }
        }

        /**
         * The optional bundle is merged after the key, so its keys can override it. The
         * looking-for-gender callback later copies these extras on to MainActivity or
         * FiltersActivity.
         */
        fun newInstanceLookingForGender(context: Context, bundle: Bundle?) {
            Intent(context, FragmentContainerActivity::class.java).apply {
                putExtra("witch_fragment", EXTRA_LOOKING_FOR_GENDER)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                bundle?.also { putExtras(it) }

                context.startActivity(this)
            }
        }
    }
}
