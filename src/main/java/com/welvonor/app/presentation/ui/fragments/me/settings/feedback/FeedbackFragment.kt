/*
 * Shows a feedback or support form whose title, hint, length rule, analytics names and target API
 * call all depend on an integer mode. getInstance stores the mode in the arguments, onCreate reads
 * it back, and onViewCreated uses it to set up texts, click handlers, focus tracking and a live
 * length check that turns the send button on or off. Pressing send picks an API call by mode, and
 * the shared responseBodyCallback notifies the listener and closes the screen on success or shows
 * a toast on failure. The listener lives only in a field set through setOnSelectListener.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.IntDef
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.isVisible
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import com.welvonor.app.viper.Interactor
import okhttp3.ResponseBody
import retrofit2.Callback

class FeedbackFragment : BaseFragment() {

    /**
     * Prefix for every tracked event name, so closing the screen logs "pageview_support_close".
     */
    private val PAGE_VIEW = "pageview_support_"

    private lateinit var mInputFeedback: FocusChangableEditText
    private lateinit var mSend: Button

    /**
     * Stays 0, which is FEEDBACK, when no "mode" argument was supplied.
     */
    @FeedbackMode
    private var mode = 0

    private var onSelectListener: OnSelectListener? = null

    fun setOnSelectListener(onSelectListener: OnSelectListener) {
        this.onSelectListener = onSelectListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null && arguments!!.containsKey("mode")) {
            mode = arguments!!.getInt("mode")
        }
    }

    /**
     * Logs the close event, hides the keyboard, pops the screen, then calls onBack. A successful
     * send also ends up here, so it logs a close event too.
     */
    override fun onCloseClick(): Boolean {
        mTrackService.trackEvent("${PAGE_VIEW}close").enqueue(Interactor.mDefaultCallback)
        UiUtils.closeKeyboard(activity)
        activity!!.onBackPressed()
        if (onSelectListener != null) onSelectListener!!.onBack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mInputFeedback = view.findViewById(R.id.input)
        mSend = view.findViewById(com.welvonor.app.huawei.R.id.btnSend)
        val errorText = view.findViewById<TextView>(R.id.errorText)
        val subTitle = view.findViewById<TextView>(com.welvonor.app.huawei.R.id.subTitle)
        val textView = view.findViewById<TextView>(R.id.textView)

        // Close Feedback Click
        view.findViewById<View>(R.id.btnClose)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        onCloseClick()
                    }
                })

        // Send Feedback Click
        mSend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onSendFeedbackClick()
            }
        })

        // For example, SELF_REMOVE (3) logs "pageview_support_SELF_REMOVE". A mode outside the six
        // constants gives null and logs nothing.
        val normalName = getNormalName(mode)

        if (normalName != null) mTrackService.trackEvent("$PAGE_VIEW$normalName")
                .enqueue(Interactor.mDefaultCallback)

        // A mode outside the six constants leaves the texts and hint as the layout defines them.
        when (mode) {
            SUPPORT -> {
                subTitle.isVisible()
                textView.setText(R.string.settings_contact_help)
                mInputFeedback.setHint(R.string.support_input_text)
            }
            DELETED -> {
                subTitle.isVisible()
                textView.setText(R.string.banned_feedback_title)
                mInputFeedback.setHint(R.string.banned_feedback_hint)
            }
            SELF_REMOVE -> {
                subTitle.isVisible()
                textView.setText(R.string.remove_feedback_title)
                mInputFeedback.setHint(R.string.remove_feedback_hint)
            }
            SUGGEST_EVENT -> {
                subTitle.isVisible()
                textView.setText(R.string.suggest_feedback_title)
                mInputFeedback.setHint(R.string.suggest_feedback_hint)
            }
            // Only these two modes set their own subtitle text and make it visible.
            RATE_DIALOG, FEEDBACK -> {
                subTitle.text = getString(R.string.feedback_how_can_we_get_better)
                subTitle.visible()
                textView.setText(R.string.feedback_title)
                mInputFeedback.setHint(R.string.feedback_input_text)
            }
        }

        // Input Listener
        mInputFeedback.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Logs a "write" event each time the input gains focus, not just the first time.
                mTrackService.trackEvent("${PAGE_VIEW}write").enqueue(Interactor.mDefaultCallback)
            } else {
                // On focus loss, focus moves to the root view and the keyboard closes, so the
                // input is not left half-focused.
                if (this@FeedbackFragment.view != null) {
                    this@FeedbackFragment.view!!.requestFocus()
                }
                UiUtils.closeKeyboard(activity)
                mInputFeedback.clearFocus()
            }
        }

        // Input Text Watcher Listener
        mInputFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // SUPPORT and FEEDBACK need at least 30 characters after trimming, and every other
            // mode needs 10. The trim strips spaces and control characters from both ends. For
            // example, 25 trimmed characters in SUPPORT shows the 30-character error and disables
            // send, while the same text in SELF_REMOVE passes.
            override fun onTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (text != null && text.isNotEmpty()) {
                    val textS = text.toString()
                    if ((mode == SUPPORT || mode == FEEDBACK)) {
                        if (textS.trim { it <= ' ' }.length < 30) {
                            errorText.visible()
                            errorText.text = getString(R.string.feedback_error_30)
                            // The send button is looked up by id on each change rather than
                            // through mSend.
                            this@FeedbackFragment.view!!.findViewById<Button>(R.id.btnSend).isEnabled = false
                            return
                        }
                    }
                    if (textS.trim { it <= ' ' }.length < 10) {
                        errorText.visible()
                        errorText.text = getString(R.string.feedback_error_10)
                        this@FeedbackFragment.view!!.findViewById<Button>(R.id.btnSend).isEnabled = false
                        return
                    }
                    errorText.invisible()
                    this@FeedbackFragment.view!!.findViewById<Button>(R.id.btnSend).isEnabled = true
                } else if (text != null) {
                    // Empty text disables sending, but the error text keeps whatever visibility it
                    // had before.
                    this@FeedbackFragment.view!!.findViewById<Button>(R.id.btnSend).isEnabled = false
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
    }

    /**
     * Sends whatever text the input holds at click time. The button is disabled here, and nothing
     * in the failure path enables it again, so only a later text change can enable it.
     */
    private fun onSendFeedbackClick() {
        UiUtils.closeKeyboard(activity)
        val text = mInputFeedback.text
        if (text != null) {
            val feedbackText = text.toString()
            // The submit event carries the full feedback text as its second argument.
            mTrackService.trackEvent("${PAGE_VIEW}submit", feedbackText).enqueue(Interactor.mDefaultCallback)
            mSend.isEnabled = false
            // FEEDBACK, SELF_REMOVE, RATE_DIALOG and SUGGEST_EVENT go to feedback with types 1, 2,
            // 3 and 4. SUPPORT and DELETED both go to the support call.
            when (mode) {
                FEEDBACK -> mApiService.feedback(1, feedbackText).enqueue(responseBodyCallback)
                SUPPORT, DELETED -> mApiService.support(feedbackText).enqueue(responseBodyCallback)
                SELF_REMOVE -> mApiService.feedback(2, feedbackText).enqueue(responseBodyCallback)
                RATE_DIALOG -> mApiService.feedback(3, feedbackText).enqueue(responseBodyCallback)
                SUGGEST_EVENT -> mApiService.feedback(4, feedbackText).enqueue(responseBodyCallback)
            }
        }
    }

    /**
     * One callback serves every mode. The isAdded checks skip UI work once the fragment is no
     * longer attached.
     */
    private val responseBodyCallback: Callback<ResponseBody> = MiddlewareResponse.getResponseListener(object : RequestListener() {
        override fun onSuccess(response: String) {
            if (!isAdded) return
            if (onSelectListener != null) {
                onSelectListener!!.onPositive()
            }
            // Closing through onCloseClick means a success fires onPositive first and then onBack.
            onCloseClick()
        }

        override fun onFailure(error: ErrorResponse) {
            if (!isAdded) return
            UiUtils.showErrorToast(context, error)
        }
    })

    /**
     * Limits annotated ints to the six mode constants, checked only by lint, since the annotation
     * is kept in source only.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(FEEDBACK, SUPPORT, DELETED, SELF_REMOVE, RATE_DIALOG, SUGGEST_EVENT)

    annotation class FeedbackMode

    /**
     * onPositive runs after a successful send, and onBack runs whenever the screen closes through
     * onCloseClick.
     */
    interface OnSelectListener {
        fun onPositive()
        fun onBack()
    }

    /**
     * Gives the event-name suffix for a mode, or null for a value outside the constants.
     */
    private fun getNormalName(@FeedbackMode mode: Int): String? {
        when (mode) {
            FEEDBACK -> return "FEEDBACK"
            SUPPORT -> return "SUPPORT"
            DELETED -> return "DELETED"
            SELF_REMOVE -> return "SELF_REMOVE"
            RATE_DIALOG -> return "RATE_DIALOG"
            SUGGEST_EVENT -> return "SUGGEST_EVENT"
        }
        return null
    }

    companion object {
        /**
         * These values are what getInstance puts under the "mode" key.
         */
        const val FEEDBACK = 0
        const val SUPPORT = 1
        const val DELETED = 2
        const val SELF_REMOVE = 3
        const val RATE_DIALOG = 4
        const val SUGGEST_EVENT = 5

        fun getInstance(@FeedbackMode mode: Int): FeedbackFragment {
            val fragment = FeedbackFragment()
            val bundle = Bundle()
            bundle.putInt("mode", mode)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Only the mode goes into the Bundle. If the system recreates the fragment from its
         * arguments, the listener is lost, and the null checks then skip the callbacks.
         */
        fun getInstance(@FeedbackMode mode: Int, onSelectListener: OnSelectListener): FeedbackFragment {
            val fragment = FeedbackFragment()
            val bundle = Bundle()
            bundle.putInt("mode", mode)
            fragment.arguments = bundle
            fragment.setOnSelectListener(onSelectListener)
            return fragment
        }
    }
}
