/*
 * Shows rate-the-app prompts in three styles and reports each user step as a named tracking event.
 * An instance injects its services when constructed. A show method then builds the dialog from a
 * layout and wires its listeners. The rating is sent on to a caller callback, to the store app, or
 * to a feedback request. Inside each show method, the listeners share local flags such as
 * closeOutSideView, which tells the dismiss listener whether the close came from a button or from
 * the user leaving.
 */
package com.welvonor.app.presentation.ui.dialogs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.welvonor.app.R
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.utility.RateApp
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.viper.Interactor
import javax.inject.Inject

/**
 * The init block injects every lateinit field during construction, so the show methods and lazy
 * properties can use them right away.
 */
class RateAppDialogs(val context: Context) {

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var mDatabaseHelper: DatabaseHelper

    @Inject
    lateinit var mPreferencesHelper: PreferencesHelper

    @Inject
    lateinit var trackService: TrackService

    /**
     * Read from the preferences helper on first access. That is always after init has injected the
     * helper.
     */
    private val mRateApp: RateApp by lazy {
        mPreferencesHelper.rateApp
    }

    /**
     * Falls back to an empty string when there is no owner user or the name is null, so the title
     * format still gets its argument.
     */
    private fun getUserName(): String {
        val ownerUser: User? = mDatabaseHelper.getOwnerUser()
        return ownerUser?.name ?: ""
    }

    /**
     * Built lazily because trackService is a lateinit field that only holds a value after
     * injection in init.
     */
    private val analytics by lazy { Analytics(trackService) }

    /**
     * Injection must run before any field is read, or the lateinit properties would throw
     * UninitializedPropertyAccessException.
     */
    init {
        AppDelegate.appComponent.inject(this)
    }

    /**
     * Three fixed choices, each with its rating string stored as a String view tag in the layout.
     * Every button sets closeOutSideView to false before dismissing. That way the dismiss listener
     * only sends rate_app_dismiss when the dialog closes another way, such as back press or an
     * outside touch.
     */
    fun showDefaultRateApp(defaultRateCallBack: DefaultRateCallBack) {
        val dialogRateAppBinding =
            View.inflate(context, R.layout.dialog_rate_app, null)
        var closeOutSideView = true
        val materialDialog = MaterialDialog.Builder(context).customView(
            dialogRateAppBinding,
            false
        ).dismissListener { if (closeOutSideView) analytics.trackRateDismiss() }.build()
        val title: TextView = dialogRateAppBinding.findViewById(R.id.title)
        title.text = context.getString(R.string.rate_app_title, getUserName())
        dialogRateAppBinding.findViewById<View>(R.id.bad).setOnClickListener {
            val rate : String = it.tag as String
            defaultRateCallBack.openFeedback(rate)
            analytics.trackRateClick(rate)
            closeOutSideView = false
            materialDialog.dismiss()
        }
        dialogRateAppBinding.findViewById<View>(R.id.normal).setOnClickListener {
            val rate : String = it.tag as String
            defaultRateCallBack.openFeedback(rate)
            analytics.trackRateClick(rate)
            closeOutSideView = false
            materialDialog.dismiss()
        }
        // The top choice opens the store first and sends rate_app_open_market instead of
        // rate_app_click. It still passes its tag to openFeedback so the caller learns the rating.
        dialogRateAppBinding.findViewById<View>(R.id.great).setOnClickListener {
            analytics.trackRateOpenMarket()
            openStore()
            val rate : String = it.tag as String
            defaultRateCallBack.openFeedback(rate)
            closeOutSideView = false
            materialDialog.dismiss()
        }
        analytics.trackRateView()
        materialDialog.show()
    }

    /**
     * Two-stage dialog on one view. The first stage is a rating bar. Submit with 5 stars opens the
     * store, and 1 to 4 stars turns the same dialog into a review form. isSkippable only controls
     * whether the first stage can be cancelled.
     */
    fun showNativeRateApp(isSkippable: Boolean) {
        val dialogRateAppBinding =
            View.inflate(context, R.layout.dialog_native_rate_app, null)
        var closeOutSideView = true
        // rateValue 0 means no rating chosen yet. isFeedback marks the switch to the review stage
        // and selects which submit branch and dismiss event apply.
        var rateValue = 0
        var isFeedback = false
        val dialog = MaterialDialog.Builder(context)
            .customView(dialogRateAppBinding, false)
            .cancelable(isSkippable)
            .dismissListener {
                // Picks the dismiss event by stage, and only when no button path has already
                // closed the dialog.
                if (closeOutSideView) {
                    if (isFeedback) {
                        analytics.trackRateReviewViewDismiss()
                    } else {
                        analytics.trackRateDismiss()
                    }
                }
            }.build()
        dialogRateAppBinding.findViewById<TextView>(R.id.title).text = context.getString(R.string.rate_app_title, getUserName())
        dialogRateAppBinding.findViewById<RatingBar>(R.id.ratingBar)
            .setOnRatingBarChangeListener { ratingBar, _, _ ->
                rateValue = ratingBar.rating.toInt()
                // The float rating is truncated with toInt, so 3.5 stars becomes 3 and 0.5 becomes
                // 0. A zero rating greys the submit text and marks it unclickable. The submit
                // handler also checks rateValue > 0.
                if (rateValue > 0) {
                    dialogRateAppBinding.findViewById<Button>(R.id.submit).isClickable =
                        true
                    dialogRateAppBinding.findViewById<Button>(R.id.submit)
                        .setTextColor(Color.parseColor("#009688"))
                } else {
                    dialogRateAppBinding.findViewById<Button>(R.id.submit).isClickable =
                        false
                    dialogRateAppBinding.findViewById<Button>(R.id.submit)
                        .setTextColor(Color.parseColor("#42000000"))
                }
                Log.v(javaClass.simpleName, "rating : $rateValue")
            }
        dialogRateAppBinding .findViewById<Button>(R.id.submit).setOnClickListener {
            // Review stage: sends the text with feedback type 3. On success it suppresses the
            // dismiss event, thanks the user and closes. On failure it shows the error and leaves
            // the dialog open for another try.
            if (isFeedback && dialogRateAppBinding.findViewById<TextInputEditText>(R.id.edit) != null) {
                val edit = dialogRateAppBinding.findViewById<TextInputEditText>(R.id.edit)
                analytics.trackRateReviewSubmit(edit.text.toString())

                apiService.feedback(3, edit.text.toString())
                    .enqueue(
                        MiddlewareResponse.getResponseListener(object :
                            RequestListener() {
                            override fun onSuccess(response: String) {
                                closeOutSideView = false
                                Toast.makeText(
                                    context,
                                    R.string.settings_thanks,
                                    Toast.LENGTH_LONG
                                ).show()
                                dialog.dismiss()
                            }

                            override fun onFailure(
                                error: ErrorResponse
                            ) {
                                UiUtils.showErrorToast(context, error)
                            }
                        })
                    )
            }
            // This check runs after the review branch above. On the click that switches stages,
            // isFeedback is still false when the first branch is tested, so the review is not sent
            // on that same click.
            if (rateValue > 0 && !isFeedback) {
                analytics.trackRateClick(rateValue.toString())
                // Ratings 1 to 4 lead to the review form, and only 5 goes to the store. For
                // example, a 4-star rating shows the review text field, while 5 stars opens the
                // market and dismisses.
                if (rateValue <= 4) {
                    dialogRateAppBinding.findViewById<TextView>(R.id.title).text =
                        context.resources.getString(R.string.rate_app_leave_review)
                    dialogRateAppBinding.findViewById<TextView>(R.id.subTitle).gone()
                    dialogRateAppBinding.findViewById<RatingBar>(R.id.ratingBar).gone()
                    dialogRateAppBinding.findViewById<TextInputLayout>(R.id.editInput).visible()
                    // Shows a 120-character counter under the review field.
                    dialogRateAppBinding.findViewById<TextInputLayout>(R.id.editInput).isCounterEnabled =
                        true
                    dialogRateAppBinding.findViewById<TextInputLayout>(R.id.editInput).counterMaxLength =
                        120
                    // Submit is greyed again until the text watcher sees some review text.
                    dialogRateAppBinding.findViewById<Button>(R.id.submit)
                        .setTextColor(Color.parseColor("#42000000"))
                    dialogRateAppBinding.findViewById<Button>(R.id.submit).isClickable =
                        false
                    isFeedback = true
                    // The review stage is always cancelable, even when isSkippable was false, so
                    // the user can leave without writing anything.
                    dialog.setCancelable(true)
                    analytics.trackRateReviewView()

                } else {
                    analytics.trackRateOpenMarket()
                    closeOutSideView = false
                    openStore()
                    dialog.dismiss()
                }
            }
        }
        // Listeners are attached only when the layout has the edit field.
        if (dialogRateAppBinding.findViewById<TextInputEditText>(R.id.edit) != null) {
            dialogRateAppBinding.findViewById<TextInputEditText>(R.id.edit)
                .setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        analytics.trackRateReviewWrite()
                    }
                }
            dialogRateAppBinding.findViewById<TextInputEditText>(R.id.edit)
                .addTextChangedListener(object : TextWatcher {
                    // Mirrors the rating listener. Any non-empty text, including spaces only,
                    // turns submit active, and clearing the field greys it again.
                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        val editText =
                            dialogRateAppBinding.findViewById<TextInputEditText>(R.id.edit)
                        if (editText.text!!.isNotEmpty()) {
                            dialogRateAppBinding.findViewById<Button>(R.id.submit).isClickable =
                                true
                            dialogRateAppBinding.findViewById<Button>(R.id.submit)
                                .setTextColor(Color.parseColor("#009688"))
                        } else {
                            dialogRateAppBinding.findViewById<Button>(R.id.submit).isClickable =
                                false
                            dialogRateAppBinding.findViewById<Button>(R.id.submit)
                                .setTextColor(Color.parseColor("#42000000"))
                        }
                    }

                    override fun afterTextChanged(s: Editable) {}

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }
                })
        }
        // The view event is sent before the dialog is shown.
        analytics.trackRateView()
        dialog.show()
    }

    /**
     * The fragment shown through the router draws this variant. This listener supplies the store,
     * feedback and tracking actions. Each action gets a close lambda from the fragment and calls
     * it only once the action has succeeded.
     */
    fun showPrettyRateApp(router: Router) {
        router.showPopup(RateAppPrettyDialogFragment.newInstance(object : RateAppPrettyDialogListener {
            override fun openStorePretty(close: () -> Unit) {
                analytics.trackRateOpenMarket()
                openStore()
                close()
            }

            // Uses the same feedback type 3 as the native dialog. On failure the error toast shows
            // and close is not called, so the popup stays open.
            override fun sendFeedback(text: String, close: () -> Unit) {
                analytics.trackRateReviewSubmit(text)
                apiService.feedback(3, text)
                    .enqueue(
                        MiddlewareResponse.getResponseListener(object :
                            RequestListener() {
                            override fun onSuccess(response: String) {
                                Toast.makeText(
                                    context,
                                    R.string.settings_thanks,
                                    Toast.LENGTH_LONG
                                ).show()
                                close()
                            }

                            override fun onFailure(
                                error: ErrorResponse
                            ) {
                                UiUtils.showErrorToast(context, error)
                            }
                        })
                    )
            }

            // The fragment reports which stage appeared, so the view event matches the review or
            // rating stage.
            override fun trackOnShow(isReview: Boolean) {
                if (isReview) {
                    analytics.trackRateReviewView()
                } else {
                    analytics.trackRateView()
                }
            }

            override fun trackRateClick(value: String) {
                analytics.trackRateClick(value)
            }

            override fun trackOnWriteClick() {
                analytics.trackRateReviewWrite()
            }

            // Same stage-based choice of dismiss event as the native dialog's dismiss listener.
            override fun trackOnDismiss(isReview: Boolean) {
                if (isReview) {
                    analytics.trackRateReviewViewDismiss()
                } else {
                    analytics.trackRateDismiss()
                }
            }
        }))
    }

    internal fun openStore() {
        val marketUri: Uri =
            Uri.parse("market://details?id=" + context.packageName)
        val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
        try {
            context.startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                "Unable to find market app",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Each method sends one fixed event name through trackService. The call is enqueued with the
     * shared default callback, so callers get no result back. Only trackRateClick and
     * trackRateReviewSubmit attach a value: the rating string or the review text.
     */
    class Analytics(private val trackService: TrackService) {
        fun trackRateView() {
            trackService.trackEvent("rate_app_view").enqueue(Interactor.mDefaultCallback)
        }
        fun trackRateReviewView() {
            trackService.trackEvent("rate_app_review_view").enqueue(Interactor.mDefaultCallback)
        }
        fun trackRateDismiss() {
            trackService.trackEvent("rate_app_dismiss").enqueue(Interactor.mDefaultCallback)
        }
        fun trackRateReviewViewDismiss() {
            trackService.trackEvent("rate_app_review_dismiss").enqueue(Interactor.mDefaultCallback)
        }
        fun trackRateReviewWrite() {
            trackService.trackEvent("rate_app_review_write").enqueue(Interactor.mDefaultCallback)
        }
        fun trackRateClick(value : String) {
            trackService.trackEvent("rate_app_click", value).enqueue(Interactor.mDefaultCallback)
        }
        fun trackRateReviewSubmit(result : String) {
            trackService.trackEvent("rate_app_review_submit", result).enqueue(Interactor.mDefaultCallback)
        }
        fun trackRateOpenMarket() {
            trackService.trackEvent("rate_app_open_market").enqueue(Interactor.mDefaultCallback)
        }
    }

    companion object {
        /**
         * Same as calling the constructor, which also runs injection.
         */
        fun newInstance(context: Context): RateAppDialogs {
            return RateAppDialogs(context)
        }
    }


}
