/*
 * Final screen of the account-deletion flow: it tracks a page view, shows one of two message texts
 * and offers three actions. onViewCreated wires the toolbar, a collapse listener that retints the
 * back and overflow icons and swaps the title, and the three buttons. "Chance" switches the router
 * to the FINDER tab and clears a named back stack. "Deactivate" calls the deactivation API and
 * stacks DeactivateAccountFragment on success. "Proceed" opens a yes/no dialog, with a password
 * field for some login types, then calls the delete API and posts a logout event on the app bus;
 * every action first enqueues a tracking event.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.delete

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.events.SettingsEvents
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.Interactor

import okhttp3.ResponseBody

class DeleteLastFragment : BaseFragment() {

    /**
     * Set in onViewCreated; reading it before the view exists throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvLoveStory: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_delete_last, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = view.findViewById(R.id.main_toolbar)
        val appBarLayout: AppBarLayout = view.findViewById(R.id.main_appbar)
        val collapsingToolbarLayout: CollapsingToolbarLayout = view.findViewById(R.id.main_collapsing)
        tvLoveStory = view.findViewById(R.id.tvLoveStory)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        // Tracking calls are enqueued asynchronously with the shared default callback, so the
        // screen never waits on their result.
        mTrackService.trackEvent("pageview_deleteStory").enqueue(Interactor.mDefaultCallback)
        // Which message is shown depends only on the realFinder flag in the stored funnel
        // settings.
        tvLoveStory.text = if (mPreferencesHelper.funnelSettings.realFinder) getString(R.string.delete_last_fragment_love_story_split) else getString(R.string.delete_last_fragment_love_story)
        toolbar.setNavigationOnClickListener {
            // Respond to navigation click
            activity?.onBackPressed()
        }
        // Title and icon tint follow how far the app bar is collapsed
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {
            // The offset is 0 when the bar is fully expanded and grows more negative as it
            // collapses. For example, if dpToPx gives 732 for 244 and 564 for 188, an offset of
            // -800 shows the title, -600 tints icons black and -100 tints them white.
            override fun onOffsetChanged(barLayout: AppBarLayout, offset: Int) {
                // The icons are fetched on every offset change and rely on the fragment still
                // being attached, because context!! throws otherwise.
                val iconDrawable = ContextCompat.getDrawable(context!!, R.drawable.ic_arrow_back_black_24dp)!!

                val iconMenuDrawable = ContextCompat.getDrawable(context!!, R.drawable.ic_arrow_back_black_24dp)!!


                // The 244 check must come first, since any offset past 244dp is also past 188dp
                // and would otherwise never reach this branch. In this band the icons keep
                // whatever tint they last had.
                if (offset < -dpToPx(context!!, 244f)) {
                    collapsingToolbarLayout.title = getString(R.string.delete_account_subline)
                } else if (offset < -dpToPx(context!!, 188f)) {
                    // SRC_ATOP paints the icon's visible pixels in the colour while keeping its
                    // transparency.
                    iconDrawable.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP)
                    (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(iconDrawable)

                    iconMenuDrawable.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP)
                    toolbar.overflowIcon = iconMenuDrawable
                    // The title is cleared in both lower bands, so it only appears once the bar is
                    // almost fully collapsed.
                    collapsingToolbarLayout.title = null
                } else {
                    iconDrawable.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP)
                    (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(iconDrawable)

                    iconMenuDrawable.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP)
                    toolbar.overflowIcon = iconMenuDrawable
                    collapsingToolbarLayout.title = null
                }
            }
        })

        view.findViewById<View>(R.id.btnChance).setOnClickListener {
            onChanceClick()
        }
        view.findViewById<View>(R.id.btnDeactive).setOnClickListener {
            onDeactivateClick()
        }
        view.findViewById<View>(R.id.btnProc).setOnClickListener {
            onProceedClick()
        }
    }

    private fun onChanceClick() {
        mTrackService.trackEvent("click_deleteStory_chance").enqueue(Interactor.mDefaultCallback)

        (activity as? MainRouter)?.let {
            // The safe cast means nothing happens if the activity is not a MainRouter, although
            // the click is still tracked.
            it.selectTab(TabControl.FINDER, PAGE_VIEW)
            it.clearStackByName("TAG_DELETE_FRAGMENTS")
        }
    }

    private fun onDeactivateClick() {
        mTrackService.trackEvent("click_deleteStory_deactivate").enqueue(Interactor.mDefaultCallback)

        // MiddlewareResponse wraps the callback so the outcome arrives as either onSuccess or
        // onFailure.
        mApiService.deactivateAccount().enqueue(MiddlewareResponse.getResponseListener(object : RequestModelListener<ResponseBody> {
            override fun onSuccess(response: ResponseBody) {
                // The response can arrive after the fragment is detached; the unbraced if guards
                // only the next line.
                if (isAdded)
                (activity as MainRouter).stackFragment(DeactivateAccountFragment.newInstance())
            }

            override fun onFailure(error: ErrorResponse) {
                if (isAdded)
                UiUtils.showErrorToast(context, error)
            }
        }))
    }

    private fun onProceedClick() {
        mTrackService.trackEvent("click_deleteStory_delete").enqueue(Interactor.mDefaultCallback)

        MaterialDialog.Builder(context!!)
                .title(R.string.delete_account)
                .negativeText(R.string.no)
                .positiveText(R.string.yes)
                .positiveColor(ContextCompat.getColor(context!!, R.color.md_grey500))
                .negativeColor(ContextCompat.getColor(context!!, R.color.colorAccent))
                .onPositive { dialog, _ ->
                    val text = if (dialog.inputEditText != null) dialog.inputEditText!!.text.toString() else null
                    // The text is null when the dialog has no input field, and it is passed to
                    // deleteAccount unchanged.
                    mApiService.deleteAccount(text).enqueue(MiddlewareResponse.getResponseListener(object : RequestModelListener<ResponseBody> {
                        override fun onSuccess(response: ResponseBody) {

                            // On success this only posts LogOutEvent; this fragment does no
                            // navigation itself.
                            AppDelegate.bus.post(SettingsEvents.LogOutEvent())
                        }

                        override fun onFailure(error: ErrorResponse) {
                            // If the fragment has no activity by then, the error is dropped
                            // silently.
                            activity?.let { UiUtils.showErrorToast(it, error) }
                        }
                    }))
                }
                .also {
                    // Password confirmation is only asked for accounts with their own credentials
                    val loginType = mDatabaseHelper.getAuth()!!.loginType
                    // Runs before build(), so the password field is part of the dialog when it is
                    // created; getAuth()!! requires stored auth data.
                    if (loginType == "sign_in" || loginType == "sign_up") {
                        it.inputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
                        // The callback is empty because the typed value is read in onPositive
                        // through inputEditText; passing false for allowEmptyInput has the library
                        // keep the positive action disabled while the field is empty.
                        it.input(R.string.login_email_hint_pass, 0, false, MaterialDialog.InputCallback { dialog, inputField ->

                        })
                    }
                }
                .build()
                .show()
    }

    companion object {

        /**
         * Same string as the page-view tracking event; it is also passed to selectTab when the
         * user takes the chance option.
         */
        const val PAGE_VIEW = "pageview_deleteStory"

        fun newInstance() = DeleteLastFragment()
    }

}
