/*
 * Runs a step-by-step profile completion flow: it loads a list of profile items from the
 * interactor, shows each as a page in a ViewPager that cannot be swiped, and moves between pages
 * with back, skip and close buttons and after each successful save. onCreate reads the optional
 * key_name extra and starts the fetch; onSuccess may append an empty FillingProfile as a final
 * result page, builds the adapter and fires page 0 by hand. The page fragments call the router
 * methods to open overlay editors and to save values, and each save that succeeds raises
 * successCounter. That counter decides the result code returned when the screen closes.
 */
package com.welvonor.app.presentation.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.common.activity.BaseActivity
import com.welvonor.app.data.events.ProfileEvents
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.profile.filling.FillingProfile
import com.welvonor.app.data.model.pojo.profile.filling.FillingProfileResponse
import com.welvonor.app.domain.FillingInteractor
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.adapters.pagers.FillingsFragmentPagerAdapter
import com.welvonor.app.presentation.ui.fragments.me.edit.TextEditorFragment
import com.welvonor.app.presentation.ui.fragments.me.filling.FillingResultFragment
import com.welvonor.app.presentation.ui.fragments.me.filling.snapchat.FillingSnapChatFragment
import com.welvonor.app.presentation.ui.routing.FillingRouter
import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.utils.ui.animAlphaToInvisible
import com.welvonor.app.presentation.ui.utils.ui.showErrorToast
import com.welvonor.app.presentation.ui.views.layouts.CustomSwipeLockViewPager
import com.welvonor.app.viper.Interactor
import com.welvonor.app.viper.InteractorCallback

import javax.inject.Inject

class FillingActivity : BaseActivity(), FillingRouter, InteractorCallback<FillingProfileResponse> {

    @Inject
    lateinit var interactor: FillingInteractor

    private lateinit var navigationContainer: LinearLayout
    private lateinit var btnBack: LinearLayout
    private lateinit var txtPageCounter: TextView
    private lateinit var viewPager: CustomSwipeLockViewPager
    private lateinit var progress: ProgressBar

    /**
     * Counts saves that succeeded in this session; it picks the result code on close and whether
     * the result page switches its content.
     */
    private var successCounter = 0
    /**
     * Holds the same items as the adapter, appended result page included, so an index here matches
     * a pager position; tracking reads fillings[currentItem].key.
     */
    private val fillings = ArrayList<FillingProfile>()

    private val onPageSelectListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        // Runs on each page change and is also called directly for page 0 in onSuccess, because
        // setting the adapter does not report the first page.
        override fun onPageSelected(position: Int) {
            // In single-key mode the last fragment, if it is a FillingResultFragment, gets its
            // button text changed; a null adapter gives position -1, which finds no fragment.
            if (!interactor.keyName.isNullOrEmpty()) {
                if (fragmentAdapter.getFragmentByPosition(viewPager.adapter?.count?.minus(1) 
                            ?: -1) is FillingResultFragment) {
                    (fragmentAdapter.getFragmentByPosition(viewPager.adapter?.count?.minus(1) ?: -1) as FillingResultFragment).changeBtnText()
                }
            }
            if (position == viewPager.adapter?.count?.minus(1) ?: -1) {
                // Last page
                if (interactor.keyName == null || fillings.size > 1) {
                    navigationContainer.animAlphaToInvisible()
                }
                mTrackService.trackEventAndCtx("pageview_complete_profile_Final", intent.getStringExtra("ctx"))
                    .enqueue(Interactor.mDefaultCallback)
            } else {
                mTrackService.trackEventAndCtx("pageview_complete_profile_" + fillings[position].key,
                    intent.getStringExtra("ctx")).enqueue(Interactor.mDefaultCallback)
            }
            viewPager.adapter?.let {
                if (!(fragmentAdapter.getFragmentByPosition(position) is FillingResultFragment)) {
                    // The counter leaves the result page out: with 4 items plus the result page,
                    // count is 5 and page index 2 shows "3/4".
                    txtPageCounter.text = "${position + 1}/${viewPager.adapter?.count?.minus(1)}"
                }
            }

            // Back is enabled only after the first page; on page 0 it is dimmed to 0.6 alpha and
            // disabled, so onBackClick never goes below 0.
            if (position > 0) {
                btnBack.animAlpha(btnBack.alpha, 1f)
                btnBack.isEnabled = true
            } else {
                btnBack.animAlpha(btnBack.alpha, .6f)
                btnBack.isEnabled = false
            }
            // Integer division sets the threshold: with count 5 it is 5/2 = 2, so two successful
            // saves switch the result page to content 1.
            if (successCounter >= (viewPager.adapter?.count?.div(2) ?: 0) && 
                fragmentAdapter.getFragmentByPosition(position) is FillingResultFragment) {
                (fragmentAdapter.getFragmentByPosition(position) as FillingResultFragment).changeContent(1)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_filling_profile)
        navigationContainer = findViewById(R.id.navigationContainer)
        btnBack = findViewById(R.id.btnBack)
        txtPageCounter = findViewById(R.id.txtPageCounter)
        viewPager = findViewById(R.id.viewPager)
        progress = findViewById(R.id.progress)

        // Stays disabled until onPageSelected runs after the data loads.
        btnBack.isEnabled = false
        btnBack.setOnClickListener {
            run {
                onBackClick()
            }
        }
        findViewById<View>(R.id.btnSkip).setOnClickListener {
            onSkipClick()

        }
        findViewById<View>(R.id.btnClose).setOnClickListener {
            onCloseClick()
        }

        // Null when started through the context overload of newInstance. It must be set before
        // fetch because onSuccess and scrollToNext read it to choose between single-key and multi
        // mode.
        interactor.keyName = intent.getStringExtra("key_name")
        interactor.setCallback(this)
        interactor.fetch(false, false)
    }

    override fun onStop() {
        super.onStop()
        // Posted on every stop, so profile screens can refresh after values were saved here.
        AppDelegate.bus.post(ProfileEvents.UpdateProfile())
    }

    override fun onSuccess(model: FillingProfileResponse?, onMore: Boolean) {
        model?.let {
            // Appends an empty item as the final result page, but only in multi mode or when more
            // than one item came back. This changes the response list itself, which the adapter
            // also receives.
            if (interactor.keyName == null || it.fillings.size > 1) {
                it.fillings.add(FillingProfile())
            }
            fillings.addAll(it.fillings)
            fragmentAdapter = FillingsFragmentPagerAdapter(it.fillings, this, intent.getStringExtra("ctx"), supportFragmentManager)
            // Swiping is off, so pages change only through the buttons and scrollToNext.
            viewPager.setAllowedSwipeDirection(CustomSwipeLockViewPager.SwipeDirection.none)
            // Keeping every page alive lets getFragmentByPosition reach the last fragment from any
            // position.
            viewPager.offscreenPageLimit = fragmentAdapter.count
            viewPager.adapter = fragmentAdapter
            viewPager.addOnPageChangeListener(onPageSelectListener)
            onPageSelectListener.onPageSelected(0)
            if (interactor.keyName == null || it.fillings.size > 1) {
                navigationContainer.animAlpha()
            }
            progress.animAlpha(false)
        }
    }

    override fun onFailure(throwable: Throwable?) {
        // A failed load shows the API error and closes the screen, so no page is left half built.
        showErrorToast(ErrorResponse.getApiErrorResponse(throwable))
        finish()
    }

    //    Router callback
    override fun openEditFragment(text: String?, subHint: String, hint: String, length: Int, action: (String)->Unit) {
        // Adds the editor over extendContainer and puts it on the back stack, so back or
        // clearStackFragment removes it. The edited text returns through action.
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
        beginTransaction.addToBackStack(null)
        beginTransaction.add(R.id.extendContainer,
            TextEditorFragment.newInstance(fillings.size, hint, subHint, text, getString(R.string.me_filling), 
                length, TextEditorFragment.OnEdited {
                    action(it)
                }))
        beginTransaction.commit()
    }

    override fun openFillingSnap(action: (String) -> Unit) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
        beginTransaction.addToBackStack(null)
        beginTransaction.add(R.id.extendContainer,
            FillingSnapChatFragment.newInstance {
                // The owner's snap account is read from the database only once the snap fragment
                // calls back. action runs only if that account is visible and has a non-null name.
                val socialAccount = mDatabaseHelper.getOwnerUser()?.socialAccounts?.snap
                if (socialAccount?.isVisible == true)
                    (socialAccount.accountName)?.let { it1 -> action(it1) }
            })
        beginTransaction.commit()
    }

    override fun clearStackFragment() {
        try {
            // popBackStackImmediate throws IllegalStateException after state is saved; the error
            // is logged instead of crashing.
            supportFragmentManager.popBackStackImmediate()
        } catch (e: IllegalStateException) {
           AnalyticsLogger.logException(e)
        }
    }

    override fun saveData(key: String, value: Any, action: (Boolean) -> Unit) {
        mTrackService.trackEventAndCtx("continue_complete_profile_" + fillings[viewPager.currentItem].key, 
            intent.getStringExtra("ctx")).enqueue(Interactor.mDefaultCallback)
        // action gets the saved flag first so the page can update. Only then does a success count
        // and advance, or a failure show an error.
        interactor.saveData(key, value, intent.getStringExtra("ctx")) { isSaved, response ->
            action(isSaved)
            if (isSaved) {
                successCounter++
                scrollToNext(viewPager.currentItem)
            } else {
                showErrorToast(response)
            }
        }
    }

    override fun onMeetPeople() {
        mTrackService.trackEventAndCtx("click_complete_profile_Final_MeetNewPeople", intent.getStringExtra("ctx"))
            .enqueue(Interactor.mDefaultCallback)
        // Result 42 tells the caller to open the finder rather than just close.
        setResult(REQUEST_CLOSE_FILLING_ACTIVITY_FINDER, Intent())
        finish()
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed, which may finish the activity. If an
        // overlay is on the back stack, super pops it instead and the screen stays open.
        if (successCounter > 0) {
            setResult(REQUEST_CLOSE_FILLING_ACTIVITY_OK, Intent())
        } else {
            setResult(Activity.RESULT_CANCELED, Intent())
        }
        super.onBackPressed()
        // Guarded because back can be pressed before the data has loaded.
        if (fillings.isNotEmpty()) {
            mTrackService.trackEventAndCtx("click_complete_profile_" + fillings[viewPager.currentItem].key 
                    + "_PhysicalBack", intent.getStringExtra("ctx"))
                    .enqueue(Interactor.mDefaultCallback)
        }
    }

    //    Private custom methods

    private fun onBackClick() {
        mTrackService.trackEventAndCtx("click_complete_profile_" + fillings[viewPager.currentItem].key + "_back",
            intent.getStringExtra("ctx")).enqueue(Interactor.mDefaultCallback)
        viewPager.setCurrentItem(viewPager.currentItem - 1, true)
    }

    private fun onSkipClick() {
        mTrackService.trackEventAndCtx("click_complete_profile_" + fillings[viewPager.currentItem].key + 
                "_skip", intent.getStringExtra("ctx"))
                .enqueue(Interactor.mDefaultCallback)
        // Moves on without saving, so successCounter does not change.
        scrollToNext(viewPager.currentItem)
    }

    private fun onCloseClick() {
        // Result 41 if at least one save succeeded, otherwise RESULT_CANCELED.
        if (successCounter > 0) {
            setResult(REQUEST_CLOSE_FILLING_ACTIVITY_OK, Intent())
        } else {
            setResult(Activity.RESULT_CANCELED, Intent())
        }
        trackClose()
        finish()
    }

    private fun trackClose() {
        val currentItem = viewPager.currentItem
        if (fillings.isNotEmpty()) {
            // The last position is tracked as Final rather than by key.
            if (currentItem == viewPager.adapter?.count?.minus(1) ?: -1) {
                mTrackService.trackEventAndCtx("click_complete_profile_" + "Final" + "_close",
                    intent.getStringExtra("ctx")).enqueue(Interactor.mDefaultCallback)
            } else {
                mTrackService.trackEventAndCtx("click_complete_profile_" + fillings[currentItem].key + "_close",
                 intent.getStringExtra("ctx")).enqueue(Interactor.mDefaultCallback)
            }
        }
    }

    /**
     * Moves to the next page. In single-key mode it closes once past the last item: with one item,
     * position 0 gives nextPos 1 >= 1, so onCloseClick runs. In multi mode nothing happens on the
     * last page.
     */
    private fun scrollToNext(currentPos: Int) {
        val nextPos = currentPos + 1
        if (interactor.keyName != null && nextPos >= fillings.size) {
            onCloseClick()
            return
        }
        if (nextPos <= viewPager.adapter?.count?.minus(1) ?: 0) {
            viewPager.setCurrentItem(nextPos, true)
        }
    }

    companion object {

        /**
         * 40 is the request code for startActivityForResult; 41 and 42 come back as result codes.
         */
        const val REQUEST_CLOSE_FILLING_ACTIVITY = 40
        const val REQUEST_CLOSE_FILLING_ACTIVITY_OK = 41
        const val REQUEST_CLOSE_FILLING_ACTIVITY_FINDER = 42

        /**
         * From MainActivity the flow is started for a result. Any other context starts it in a new
         * task with no result; errors thrown while starting from MainActivity are only logged.
         */
        fun newInstance(context: Context, ctx: String) {
            val mIntent = Intent(context, FillingActivity::class.java)
            mIntent.putExtra("ctx", ctx)
            if (context is MainActivity) {
                try {
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    context.startActivityForResult(mIntent, REQUEST_CLOSE_FILLING_ACTIVITY)
                } catch (e: Throwable) {
                    AnalyticsLogger.logException(e)
                }
            } else {
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(mIntent)
            }

        }

        /**
         * Passes key_name so the flow can be limited to one item; the result is delivered to the
         * given fragment.
         */
        fun newInstance(keyName: String?, ctx: String, fragment: Fragment) {
            val mIntent = Intent(fragment.context, FillingActivity::class.java)
            mIntent.putExtra("ctx", ctx)
            mIntent.putExtra("key_name", keyName)
            mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            fragment.startActivityForResult(mIntent, REQUEST_CLOSE_FILLING_ACTIVITY)
        }
    }

    /**
     * Assigned only in onSuccess. The page listener uses it, which is why the listener is attached
     * only there, after this is set.
     */
    lateinit var fragmentAdapter: FillingsFragmentPagerAdapter

}
