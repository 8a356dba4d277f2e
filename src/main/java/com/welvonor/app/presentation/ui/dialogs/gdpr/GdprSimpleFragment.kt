/*
 * Runs the GDPR consent screen in one of two modes fixed at creation. In registration mode the
 * user ticks agreement boxes or taps agree-all, and the choice is saved to preferences. In
 * settings mode the stored agreements are loaded from the API and the action button requests a
 * personal-data export. Checkbox clicks become integer codes through checkCheckBoxState and
 * updateGdprState, which edit the shared userGdprAgreement list; onAgreeClick and onCloseClick
 * test that list with checkCompleteAgreement before saving or sending it. Results reach the caller
 * through eventListener.onClose, and failures are shown as in-app notifications.
 */
package com.welvonor.app.presentation.ui.dialogs.gdpr

import android.os.Bundle
import android.text.Html
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.gdpr.GdprResponse
import com.welvonor.app.data.model.pojo.settings.delete.DeleteResponse
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Fragment
import com.welvonor.app.presentation.ui.fragments.me.settings.delete.DeleteSelectFragment
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.widgets.BetterLinkMovementMethod
import com.welvonor.app.viper.Interactor
import com.thefinestartist.finestwebview.FinestWebView
import okhttp3.ResponseBody
import javax.inject.Inject

class GdprSimpleFragment : BaseFragment() {

    private lateinit var termsCheckBox: CheckBox
    private lateinit var policyCheckBox: CheckBox
    private lateinit var promoCheckBox: CheckBox
    private lateinit var consentCheckBos: CheckBox
    private lateinit var action: Button

    private lateinit var toolbar: LinearLayout
    private lateinit var downloadInfo: TextView
    private lateinit var title: TextView
    private lateinit var toolbarShadow: ImageView

    private lateinit var contentView: ScrollView

    /**
     * Working set of accepted codes, starting empty and edited in place by updateGdprState,
     * loadGdpr and onAgreeClick. Adds are followed by a sort, so toString gives a stable order,
     * e.g. ticking 3 then 1 yields [1, 3].
     */
    private var userGdprAgreement = GdprResponse(ArrayList())
    private var eventListener: GdprEventListener? = null
    private var isFromSettings = false
    private var isLockBack = false
    /**
     * True while the action button offers agree-all. In registration mode it turns false once any
     * code is in the list and back to true when the list empties. After an agree-all tap it is
     * forced to false, so the next tap takes the continue path.
     */
    private var isAgreeToAll = true

    /**
     * Lazy so that isFromSettings is read on first use, after newInstance has set it, rather than
     * at construction when it is still false.
     */
    private val analytics by lazy { Analytics(mTrackService, isFromSettings) }

    /**
     * Used in onCreateView, so it has to be injected before the view is created.
     */
    @Inject
    lateinit var notificationCenter: InAppNotificationCenter

    companion object {
        /**
         * The listener and flags are stored in fields, not in the arguments Bundle, so they live
         * only on this instance; a fragment built with the plain constructor keeps a null listener
         * and both flags false.
         */
        fun newInstance(listener: GdprEventListener, isFromSettings: Boolean, isLockBack: Boolean): GdprSimpleFragment {
            val fragment = GdprSimpleFragment()
            fragment.eventListener = listener
            fragment.isFromSettings = isFromSettings
            fragment.isLockBack = isLockBack
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_gdpr_simple, container, false)
        // Skipped when no activity is attached; otherwise notifications are drawn over the
        // activity's content view and targeted by the activity's simple class name.
        activity?.run {
            notificationCenter.setContainer(findViewById(android.R.id.content))

            InAppNotificationCenter.TargetInfo().apply {
                targetName = this@run.javaClass.simpleName
            }.let { notificationCenter.setTarget(it) }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        termsCheckBox = view.findViewById(R.id.terms)
        policyCheckBox = view.findViewById(R.id.policy)
        promoCheckBox = view.findViewById(R.id.promo)
        consentCheckBos = view.findViewById(R.id.consent)
        action = view.findViewById(R.id.action)
        toolbar = view.findViewById(R.id.toolbar)
        downloadInfo = view.findViewById(R.id.download_data_info)
        title = view.findViewById(R.id.title)
        toolbarShadow = view.findViewById(R.id.toolbarShadow)
        contentView = view.findViewById(R.id.contentView)

        // One listener serves all four boxes and dispatches on the clicked view's id.
        val listener = View.OnClickListener { checkCheckBoxState(it) }
        termsCheckBox.setOnClickListener(listener)
        policyCheckBox.setOnClickListener(listener)
        promoCheckBox.setOnClickListener(listener)
        consentCheckBos.setOnClickListener(listener)
        action.setOnClickListener { onAgreeClick() }
        view.findViewById<View>(R.id.ic_back).setOnClickListener { onBackClick() }

        // Only the terms and policy boxes get link handling and HTML text; promo and consent keep
        // whatever the layout gives them.
        prepareCheckBoxText(termsCheckBox, R.string.gdpr_agree_terms)
        prepareCheckBoxText(policyCheckBox, R.string.gdpr_agree_policy)

        // Settings mode also starts the agreement fetch, so the boxes may be ticked asynchronously
        // after this returns.
        if (isFromSettings) {
            prepareViewForSettings()
        }
        analytics.trackPageView()
    }

    private fun prepareViewForSettings(){
        loadGdpr()
        title.gone()
        toolbar.visible()
        // Posted so it runs after the toolbar has been laid out and has a real height, e.g. a 56
        // px toolbar gives a top margin of 76 px.
        toolbar.post {
            var layoutParams = contentView.layoutParams
            // The margin is only changed when the scroll view sits in a ConstraintLayout; any
            // other parent leaves it untouched.
            if(layoutParams != null && layoutParams is ConstraintLayout.LayoutParams){
                layoutParams.topMargin = toolbar.height + 20
                contentView.requestLayout()
            }
        }
        toolbarShadow.visible()
        downloadInfo.visible()
        action.visible()
        action.text = getString(R.string.gdpr_simple_download_personal)
    }

    private fun prepareCheckBoxText(v: CheckBox, idText: Int) {
        // Every link type is detected. A tap on a terms or policy link is reported to analytics
        // first, then the URL opens in FinestWebView with JavaScript and zoom enabled, and the
        // listener returns true for every link.
        BetterLinkMovementMethod.linkify(Linkify.ALL, v).setOnLinkClickListener(object : BetterLinkMovementMethod.OnLinkClickListener {
            override fun onClick(textView: TextView, url: String): Boolean {
                if (textView.id == R.id.terms) {
                    analytics.trackTerms()
                }

                if (textView.id == R.id.policy) {
                    analytics.trackPrivacyPolicy()
                }

                // The non-null assertion throws if the fragment has lost its context by the time a
                // link is tapped.
                FinestWebView.Builder(context!!)
                    .webViewJavaScriptEnabled(true)
                    .webViewBuiltInZoomControls(true)
                    .webViewDisplayZoomControls(true)
                    .show(url)

                return true
            }
        })
        // The string resource is parsed as HTML, so markup in it becomes styled spans in the
        // checkbox text.
        v.text = Html.fromHtml(getString(idText))
    }

    // Agreement codes: 1 - terms, 2 - policy, 3 - consent, 4 - promo
    private fun checkCheckBoxState(v: View) {
        // Views with any other id are ignored.
        when (v.id) {
            R.id.terms -> {
                updateGdprState(1)
            }
            R.id.policy -> {
                updateGdprState(2)
            }
            R.id.consent -> {
                updateGdprState(3)
            }
            R.id.promo -> {
                updateGdprState(4)
            }
        }
    }

    /**
     * Toggles one code in the list. In settings mode only promo (4) can change; any other code
     * opens the blocked dialog and leaves the list untouched. Example: with [1, 2, 3], tapping
     * promo adds 4, giving [1, 2, 3, 4], and tapping it again removes it.
     */
    private fun updateGdprState(state: Int) {
        if(isFromSettings && state != 4) {
            showBlockedDialog(state)
            return
        }
        if (userGdprAgreement.agreements.contains(state)) {
            userGdprAgreement.agreements.remove(state)
        } else {
            userGdprAgreement.agreements.add(state)
            userGdprAgreement.agreements.sort()
        }
        // Only registration mode relabels the button: an empty list shows agree-all, and anything
        // else shows continue.
        if (!isFromSettings) {
            if (userGdprAgreement.agreements.isEmpty()) {
                action.text = getString(R.string.gdpr_agree_all)
                isAgreeToAll = true
            } else {
                action.text = getString(R.string.continue_)
                isAgreeToAll = false
            }
        }
    }

    /**
     * On success the local list is replaced by the server's codes and matching boxes are ticked.
     * Boxes for codes the server leaves out are not unticked, and a null body changes nothing.
     */
    private fun loadGdpr() {
        mApiService.userGdprAgreement.enqueue(MiddlewareResponse.getResponseListener(object : RequestModelListener<GdprResponse?> {
            override fun onSuccess(`object`: GdprResponse?) {
                if (`object` != null) {
                    userGdprAgreement.agreements.clear()
                    userGdprAgreement.agreements.addAll(`object`.agreements)
                    for (agreement in userGdprAgreement.agreements) {
                        setCheckBoxChecked(agreement)
                    }
                }
            }

            override fun onFailure(error: ErrorResponse?) {
                notificationCenter.addJsonObject(InAppNotificationCenter.getReportNotification(
                    "message_sent_failed",
                    "Could not load your agreements. Please, try again."
                ))
            }

        }))
    }

    /**
     * Only ever ticks, never unticks; codes outside 1..4 do nothing.
     */
    internal fun setCheckBoxChecked(agreement: Int) {
        when (agreement) {
            1 -> termsCheckBox.isChecked = true
            2 -> policyCheckBox.isChecked = true
            3 -> consentCheckBos.isChecked = true
            4 -> promoCheckBox.isChecked = true
        }
    }

    /**
     * Settings mode needs a complete agreement before requesting the export. Registration mode
     * first takes the agree-all branch, then the continue branch, which needs a complete agreement
     * to close.
     */
    private fun onAgreeClick() {
        if(isFromSettings){
            if (checkCompleteAgreement()) {
                // A failed export request is always treated as an unverified email: a notice is
                // shown, and the verification screen is stacked when the host is MainActivity.
                mApiService.downLoadPersonalData().enqueue(MiddlewareResponse.getResponseListener(object :
                    RequestModelListener<ResponseBody?> {
                    override fun onSuccess(response: ResponseBody?) {
                        analytics.trackDownloadData()
                        notificationCenter.addJsonObject(InAppNotificationCenter.getReportNotification(
                            "message_sent_success",
                            "Your personal information will be sent to email"
                        ))
                        // Goes through onBackClick, so onCloseClick also runs and sends the
                        // agreement list before the screen is popped.
                        onBackClick()
                    }

                    override fun onFailure(error: ErrorResponse?) {
                        notificationCenter.addJsonObject(InAppNotificationCenter.getReportNotification(
                            "message_sent_failed",
                            "You need to verify email first to get your personal data"
                        ))

                        activity?.run {
                            if (this is MainActivity) {
                                stackFragment(
                                    VerifyEmailVer2Fragment::class.java.simpleName,
                                    VerifyEmailVer2Fragment.newInstance("pageview_editEmail"),
                                    true
                                )
                            }
                        }
                    }
                }))
            } else {
                notificationCenter.addJsonObject(
                    InAppNotificationCenter.getReportNotification(
                        "message_sent_failed",
                        "Please, accept the terms below to download."
                    ))
            }
        } else {
            // Agree-all stores all four codes, saves them and ticks every box, but does not close
            // the screen. The label changes to OK, and the next tap reaches the continue branch,
            // where the list now passes checkCompleteAgreement.
            if (isAgreeToAll) {
                userGdprAgreement.agreements.clear()
                userGdprAgreement.agreements.addAll(listOf(1, 2, 3, 4))
                mPreferencesHelper.getGdprAgreement = userGdprAgreement
                for (agreement in userGdprAgreement.agreements) {
                    setCheckBoxChecked(agreement)
                }
                analytics.trackAgreeAll(userGdprAgreement.agreements.toString())
                action.text = getString(R.string.ok)
                isAgreeToAll = false
            } else {
                // On this path the listener gets onClose(true) once.
                if (checkCompleteAgreement()) {
                    mPreferencesHelper.getGdprAgreement = userGdprAgreement
                    analytics.trackContinue(userGdprAgreement.agreements.toString())
                    eventListener?.onClose(true)
                    // With back locked, the screen is popped from here after the listener is told.
                    if (isLockBack) {
                        activity?.onBackPressed()
                    }
                } else {
                    notificationCenter.addJsonObject(InAppNotificationCenter.getReportNotification(
                        "message_sent_failed",
                        "Please, accept the terms below to continue."
                    ))
                }
            }
        }
    }

    /**
     * True when terms, policy and consent (1, 2, 3) are all present; promo is optional. Examples:
     * [1, 2, 3] and [1, 2, 3, 4] pass, while [1, 2, 4] and an empty list fail.
     */
    private fun checkCompleteAgreement() =
            ((userGdprAgreement.agreements.isNotEmpty() && userGdprAgreement.agreements.containsAll(listOf(1, 2, 3))
                    || (userGdprAgreement.agreements.containsAll(listOf(1, 2, 3, 4))))) == true


    /**
     * In registration mode this only reports onClose(false), whatever the list holds. In settings
     * mode a complete list is sent to the server and reported as true; otherwise false is
     * reported, with a notice first when back is locked. isLockBack is returned unchanged.
     */
    override fun onCloseClick(): Boolean {
        if(isFromSettings) {
            // For example, [1, 2, 3, 4] is sent as "1, 2, 3, 4"; the call is enqueued and its
            // result is not waited for.
            if (checkCompleteAgreement()) {
                // Sends the agreement list without the surrounding brackets
                mApiService.sendUserGdprAgreement(userGdprAgreement.agreements.toString().substring(1, userGdprAgreement.agreements.toString().length - 1)).enqueue(Interactor.mDefaultCallback)
                eventListener?.onClose(true)
            } else {
                if (isLockBack) {
                    notificationCenter.addJsonObject(InAppNotificationCenter.getReportNotification(
                        "message_sent_failed",
                        "Please, accept the terms below to continue."
                    ))
                }
                eventListener?.onClose(false)
            }
        } else {
            eventListener?.onClose(false)
        }
        return isLockBack
    }

    /**
     * The order is tracking, then onCloseClick, which may send agreements and notify the listener,
     * then the activity's back press that pops the screen.
     */
    private fun onBackClick() {
        analytics.trackBackClick()
        onCloseClick()
        activity?.onBackPressed()
    }

    /**
     * Shown only when the host is MainActivity. Codes 1 and 2 use the terms and privacy text, and
     * any other code uses the data-collection text. The dialog cannot be cancelled, so one of its
     * buttons has to be used.
     */
    private fun showBlockedDialog(state: Int) {
        activity?.run {
            when {
                this is MainActivity -> {
                    val content: Int = when(state) {
                        1, 2 -> R.string.gdpr_attention_content_terms_privacy
                        else -> R.string.gdpr_attention_content_collection_data
                    }
                    showPopup(CornerDialogFragment.Builder()
                        .setEmojiPopup("\u2757")
                        .setPopupTitleTextId(R.string.gdpr_attention_title)
                        .setPopupContentTextId(content)
                        .setActiveButtonText(R.string.gdpr_attention_active_btn)
                        .setNeutralButtonText(R.string.gdpr_attention_passive_btn).isCancelable(false)
                        .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                            // The checkbox click has already unticked the box on screen, so this
                            // re-ticks it. The list was never changed, because updateGdprState
                            // returned early.
                            override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                mTrackService.trackEvent("click_CantUseHily_Back").enqueue(Interactor.mDefaultCallback)
                                setCheckBoxChecked(state)
                                cornetDialog?.dismiss()
                            }

                            // The account-removal screen opens only after the pre-remove request
                            // succeeds. On failure nothing happens, and the dialog stays open with
                            // the box still unticked.
                            override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {
                                mApiService.getPreRemove("pageview_account").enqueue(
                                    MiddlewareResponse.getResponseListener(object : RequestModelListener<DeleteResponse> {
                                        override fun onSuccess(deleteResponse: DeleteResponse) {
                                            mTrackService.trackEvent("click_CantUseHily_DeleteAccount").enqueue(Interactor.mDefaultCallback)
                                            setCheckBoxChecked(state)
                                            val deleteSelectFragment = DeleteSelectFragment.newInstance(deleteResponse)
                                            stackFragment("TAG_DELETE_FRAGMENTS", deleteSelectFragment)
                                            cornetDialog?.dismiss()
                                        }

                                        override fun onFailure(error: ErrorResponse) {
                                        }
                                    })
                                )
                            }

                            override fun trackOnShow(cornetDialog: CornerDialogFragment?) {
                                mTrackService.trackEvent("pageview_CantUseHily").enqueue(Interactor.mDefaultCallback)
                            }

                            override fun trackOnClose(cornetDialog: CornerDialogFragment?) {

                            }
                        }).build())
                }
            }
        }
    }

    /**
     * Settings mode reports through trackEvent, and registration mode through trackEventByDevice.
     * The download, back, agree-all and continue events do not check the mode.
     */
    private class Analytics(private val trackService: TrackService, private val isFromSettins: Boolean) {

        fun trackPageView() {
            if (isFromSettins) {
                trackService.trackEvent("pageview_SettingsGDPR").enqueue(Interactor.mDefaultCallback)
            } else {
                trackService.trackEventByDevice("pageview_RegistrationGDPR").enqueue(Interactor.mDefaultCallback)
            }
        }

        fun trackTerms() {
            if (isFromSettins) {
                trackService.trackEvent("click_SettingsGDPR_TermsOfService").enqueue(Interactor.mDefaultCallback)
            } else {
                trackService.trackEventByDevice("click_RegistrationGDPR_TermsOfService")
                        .enqueue(Interactor.mDefaultCallback)
            }
        }

        fun trackPrivacyPolicy() {
            if (isFromSettins) {
                trackService.trackEvent("click_SettingsGDPR_PrivacyPolicy").enqueue(Interactor.mDefaultCallback)
            } else {
                trackService.trackEventByDevice("click_RegistrationGDPR_PrivacyPolicy")
                        .enqueue(Interactor.mDefaultCallback)
            }
        }

        /**
         * accepted is the list's toString, e.g. "[1, 2, 3, 4]" after agree-all.
         */
        fun trackAgreeAll(accepted: String) {
            trackService.trackEventByDeviceWithData("click_RegistrationGDPR_AgreeAll", accepted)
                    .enqueue(Interactor.mDefaultCallback)
        }

        /**
         * Called only after checkCompleteAgreement passes, so the data always contains 1, 2 and 3.
         */
        fun trackContinue(accepted: String) {
            trackService.trackEventByDeviceWithData("click_RegistrationGDPR_Continue", accepted)
                    .enqueue(Interactor.mDefaultCallback)
        }

        fun trackDownloadData() {
            trackService.trackEvent("click_SettingsGDPR_DownloadData").enqueue(Interactor.mDefaultCallback)
        }

        /**
         * Fires from onBackClick in both modes, including after a successful export.
         */
        fun trackBackClick() {
            trackService.trackEvent("click_SettingsGDPR_back").enqueue(Interactor.mDefaultCallback)
        }

    }
}
