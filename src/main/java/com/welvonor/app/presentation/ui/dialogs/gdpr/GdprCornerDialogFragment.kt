/*
 * Shows a GDPR consent popup with four checkboxes whose clicks toggle agreement ids 1 to 4 in a
 * sorted list. The action button has two modes. With nothing selected it agrees to all four ids,
 * saves them and checks every box. Otherwise it continues only when ids 1, 2 and 3 are all
 * present, then saves, reports success to the listener and navigates back. Closing animates out
 * and reports failure, and tracking events go out on view, link clicks and button presses.
 */
package com.welvonor.app.presentation.ui.dialogs.gdpr

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ScrollView
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.gdpr.GdprResponse
import com.welvonor.app.presentation.ui.views.widgets.BetterLinkMovementMethod
import com.welvonor.app.viper.Interactor
import com.thefinestartist.finestwebview.FinestWebView
import dagger.android.support.AndroidSupportInjection

class GdprCornerDialogFragment : BaseFragment() {

    /**
     * Ids of the currently checked boxes; whether it is empty decides the button's mode.
     */
    private var userGdprAgreement = GdprResponse(arrayListOf())
    /**
     * True while no id is selected, so the action button fills all ids instead of validating.
     */
    private var isAgreeToAll: Boolean = true
    /**
     * Assigned only by newInstance; when null, onClose calls are skipped.
     */
    private var eventListener: GdprEventListener? = null

    private lateinit var scrollView: ScrollView
    private lateinit var viewBackground: View
    private lateinit var termsCheckBox: CheckBox
    private lateinit var policyCheckBox: CheckBox
    private lateinit var promoCheckBox: CheckBox
    private lateinit var consentCheckBos: CheckBox
    private lateinit var action: Button
    private lateinit var errorView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_popup_gdpr_compliant, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollView = view.findViewById(R.id.scrollView)
        viewBackground = view.findViewById(R.id.viewBackground)
        termsCheckBox = view.findViewById(R.id.terms)
        policyCheckBox = view.findViewById(R.id.policy)
        promoCheckBox = view.findViewById(R.id.promo)
        consentCheckBos = view.findViewById(R.id.consent)
        action = view.findViewById(R.id.action)
        errorView = view.findViewById(R.id.errorView)

        action.setOnClickListener {
            onAgreeClick()
        }

        // One shared listener serves all four checkboxes and tells them apart by view id.
        View.OnClickListener {
            checkCheckBoxState(it)
        }.run {
            termsCheckBox.setOnClickListener(this)
            policyCheckBox.setOnClickListener(this)
            promoCheckBox.setOnClickListener(this)
            consentCheckBos.setOnClickListener(this)
        }

        mTrackService.trackEventByDevice(PAGE_VIEW).enqueue(Interactor.mDefaultCallback)
        prepareCheckBoxText(termsCheckBox, R.string.gdpr_agree_terms)
        prepareCheckBoxText(policyCheckBox, R.string.gdpr_agree_policy)

        // The popup starts at zero scale and grows over 300 ms, while the background fades in 150
        // ms after the start and takes 200 ms.
        viewBackground.alpha = 0f
        scrollView.scaleX = 0F
        scrollView.scaleY = 0F
        scrollView.animate().apply {
            scaleX(1F)
            scaleY(1F)
            duration = 300
            withStartAction {
                viewBackground.animate().alpha(1F).setStartDelay(150).setDuration(200)
            }
        }
    }

    private fun prepareCheckBoxText(checkBox: CheckBox, idText: Int) {
        // A link click in the terms or policy box is tracked by that box's id, then the URL opens
        // in FinestWebView with JavaScript and zoom enabled.
        BetterLinkMovementMethod.linkify(Linkify.ALL, checkBox).setOnLinkClickListener(object : BetterLinkMovementMethod.OnLinkClickListener {
            override fun onClick(textView: TextView, url: String): Boolean {
                if (textView.id == R.id.terms)
                    mTrackService.trackEventByDevice("click_RegistrationGDPR_TermsOfService").enqueue(Interactor.mDefaultCallback)

                if (textView.id == R.id.policy)
                    mTrackService.trackEventByDevice("click_RegistrationGDPR_PrivacyPolicy").enqueue(Interactor.mDefaultCallback)

                FinestWebView.Builder(context!!)
                    .webViewJavaScriptEnabled(true)
                    .webViewBuiltInZoomControls(true)
                    .webViewDisplayZoomControls(true)
                    .show(url)
                return true
            }
        })
        checkBox.text = Html.fromHtml(getString(idText))
    }

    /**
     * Maps view ids to agreement ids: terms 1, policy 2, consent 3, promo 4; other views are
     * ignored.
     */
    private fun checkCheckBoxState(view: View) {
        when (view.id) {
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
     * Uses the same id mapping as checkCheckBoxState in reverse; it only ever checks a box, never
     * unchecks it.
     */
    private fun setCheckBoxChecked(id: Int) {
        when (id) {
            1 -> termsCheckBox.isChecked = true
            2 -> policyCheckBox.isChecked = true
            3 -> consentCheckBos.isChecked = true
            4 -> promoCheckBox.isChecked = true
        }
    }

    /**
     * Removes an id that is present, otherwise adds it and re-sorts, so clicking promo then terms
     * leaves [1, 4]. The button label and mode are then recomputed from whether the list is empty.
     */
    private fun updateGdprState(id: Int) {
        if (userGdprAgreement.agreements.contains(id)) {
            userGdprAgreement.agreements.remove(id)
        } else {
            userGdprAgreement.agreements.add(id)
            userGdprAgreement.agreements.sort()
        }

        if (userGdprAgreement.agreements.isEmpty()) {
            action.text = getString(R.string.gdpr_agree_all)
            isAgreeToAll = true
        } else {
            action.text = getString(R.string.continue_)
            isAgreeToAll = false
        }
    }

    /**
     * The agree-all path keeps the dialog open and switches to continue mode, so a second press
     * goes through the validation branch.
     */
    private fun onAgreeClick() {
        if (isAgreeToAll) {
            userGdprAgreement.agreements.clear()
            userGdprAgreement.agreements.addAll(arrayListOf(1, 2, 3, 4))
            mPreferencesHelper.getGdprAgreement = userGdprAgreement
            mTrackService.trackEventByDeviceWithData(
                "click_RegistrationGDPR_AgreeAll",
                userGdprAgreement.agreements.toString()
            )
                .enqueue(Interactor.mDefaultCallback)

            for (number in userGdprAgreement.agreements) {
                setCheckBoxChecked(number)
            }
            action.text = getString(R.string.continue_)
            isAgreeToAll = false
        } else {
            if (checkCompleteAgreement()) {
                mPreferencesHelper.getGdprAgreement = userGdprAgreement
                mTrackService.trackEventByDeviceWithData(
                    "click_RegistrationGDPR_Continue",
                    userGdprAgreement.agreements.toString()
                )
                    .enqueue(Interactor.mDefaultCallback)

                eventListener?.onClose(true)
                activity?.onBackPressed()
            } else {
                // The error text only ever turns red here; nothing shown resets its colour.
                errorView.setTextColor(Color.parseColor("#ff415c"))
            }
        }
    }

    /**
     * True when 1, 2 and 3 are all present, with promo (4) optional; [1, 2, 3] passes and [1, 2,
     * 4] fails. The second clause only matches when the first already does.
     */
    private fun checkCompleteAgreement(): Boolean {
        return (userGdprAgreement.agreements.isNotEmpty() && userGdprAgreement.agreements.containsAll(
            arrayListOf(
                1,
                2,
                3
            )
        )) || userGdprAgreement.agreements.containsAll(arrayListOf(1, 2, 3, 4))
    }

    /**
     * Scales the popup out over 250 ms; back navigation and onClose(false) run only after the
     * animation ends, and returning true is what this override reports on every call.
     */
    override fun onCloseClick(): Boolean {
        scrollView.animate().scaleX(0F).scaleY(0F).setDuration(250)
            .withStartAction {
                viewBackground.animate().alpha(0F).setStartDelay(50).setDuration(100)
            }
            .withEndAction {
                activity?.onBackPressed()
                eventListener?.onClose(false)
            }
        return true
    }

    companion object {
        const val PAGE_VIEW = "pageview_RegistrationGDPR"

        /**
         * Creates the fragment with its listener attached.
         */
        fun newInstance(listener: GdprEventListener): GdprCornerDialogFragment {
            return GdprCornerDialogFragment().apply {
                this.eventListener = listener
            }
        }
    }
}
