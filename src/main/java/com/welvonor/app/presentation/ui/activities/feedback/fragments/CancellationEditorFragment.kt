/*
 * Collects free-text cancellation feedback on a single-input screen. newInstance packs a survey
 * Additional and a length cap into arguments, onCreateView unpacks them, and onViewCreated wires
 * the input, buttons and keyboard and tracks the show event. Continue goes through save, which
 * reports the text and finishes the activity. Back goes through onBackClick, which either asks via
 * showDialog whether to keep the entered text or leaves through closeWindow. mCurrentText is the
 * baseline that save and onBackClick compare the input against.
 */
package com.welvonor.app.presentation.ui.activities.feedback.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.feedback.CancellationSurveyQuestionResponse
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.presentation.ui.activities.feedback.CancellationSurveyRouter
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.Interactor

import javax.inject.Inject

class CancellationEditorFragment : BaseFragment() {
    @Inject
    lateinit var trackService: TrackService
    @Inject
    lateinit var router: CancellationSurveyRouter

    private lateinit var mInput: TextInputEditText
    private lateinit var mTILayout: TextInputLayout

    private var additional: CancellationSurveyQuestionResponse.Additional? = null
    private var mTitle: String? = null
    /**
     * Baseline text for change detection; while null, any non-empty input counts as new.
     */
    private var mCurrentText: String? = null
    private var mMaxLength: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_cancellation_edit, container, false)

        if (arguments != null) {
            additional =
                arguments!!.getSerializable(ARG_ADDITIONAL) as CancellationSurveyQuestionResponse.Additional?
            if (additional?.header != null) mTitle = additional?.header
            // Falls back to a 250-character cap when the arguments carry no length.
            mMaxLength = arguments!!.getInt(ARG_LENGTH, 250)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs arguments holding an Additional; without one the !! throws before any view is
        // wired.
        trackService.trackEvent(additional!!.trackOnShow?.key)
            .enqueue(Interactor.mDefaultCallback)

        mInput = view.findViewById(R.id.edit)
        mTILayout = view.findViewById(R.id.tiEdit)

        mTILayout = view.findViewById(R.id.tiEdit)

        val titleView = view.findViewById<TextView>(R.id.title)
        titleView.text = mTitle
        val btnNext = view.findViewById<View>(R.id.btnNext)
        btnNext.onSingleClick { save() }

        val viewGroupL = view.findViewById<View>(R.id.ic_menu)
        viewGroupL.setOnClickListener(View.OnClickListener { onBackClick() })

        // Continue starts disabled unless a non-empty baseline text exists.
        if (mCurrentText != null) {
            if (mCurrentText!!.isEmpty()) btnNext.isEnabled = false
        } else btnNext.isEnabled = false

        // The length filter truncates typed or pasted text at mMaxLength characters, so 250 with
        // the default.
        val FilterArray = arrayOfNulls<InputFilter>(1)
        FilterArray[0] = InputFilter.LengthFilter(mMaxLength)
        mInput.filters = FilterArray

        // The counter stays hidden; only the max length is recorded on the layout.
        mTILayout.isCounterEnabled = false
        mTILayout.counterMaxLength = mMaxLength
        mInput.requestFocus()
        mInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Continue needs at least 11 characters: 10 leaves it disabled, 11 enables it.
                btnNext.isEnabled = s.length > 10
            }
        })

        // Forces the soft keyboard open for the input focused just above.
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInputFromWindow(mInput.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
    }

    private fun save() {
        // && binds tighter than ||, so this reads as (null baseline and non-empty text) or (text
        // differs from baseline); when it holds, the text goes to both tracking and the feedback
        // request.
        if (mCurrentText == null && mInput.text.toString().isNotEmpty() || mCurrentText != mInput.text.toString()) {
            trackService.trackEvent(additional!!.trackOnClickContinue?.key, mInput.text.toString())
                .enqueue(Interactor.mDefaultCallback)
            mApiService.sendCancelFeedback(mInput.text.toString()).enqueue(Interactor.mDefaultCallback)
        }
        // Runs whether or not anything was sent, so save always ends the whole activity.
        UiUtils.closeKeyboard(activity)
        activity?.finish()
    }

    private fun onBackClick() {
        // Uses the close key if present, else the show key with "_close" appended, so "abc"
        // becomes "abc_close"; with neither key the event key is null.
        trackService.trackEvent(additional!!.trackOnClickClose?.key ?: additional!!.trackOnShow?.key?.let { it + "_close" })
            .enqueue(Interactor.mDefaultCallback)

        // The dialog appears only when the input differs from the baseline, or is non-empty when
        // there is no baseline.
        if (mCurrentText == null && mInput.text.toString().isNotEmpty()) {
            showDialog()
        } else if (mCurrentText != null && mCurrentText != mInput.text.toString()) {
            showDialog()
        } else closeWindow()
    }

    private fun closeWindow() {
        UiUtils.closeKeyboard(activity)
        // Unlike save, this leaves through the router instead of finishing the activity, and sends
        // no feedback.
        router.clearStackFragment()
    }

    private fun showDialog() {
        UiUtils.closeKeyboard(activity)
        // Save reuses save(), so it sends and finishes the activity; Discard dismisses and leaves
        // via closeWindow without sending.
        MaterialDialog.Builder(context!!)
            .title(getString(R.string.save_changes))
            .content(getString(R.string.already_data_entered))
            .positiveText(getString(R.string.save))
            .negativeText(getString(R.string.discard))
            .onPositive { _, _ -> save() }
            .onNegative { dialog, _ ->
                dialog.dismiss()
                closeWindow()
            }
            .show()
    }

    companion object {
        private const val ARG_ADDITIONAL = "additional"
        private const val ARG_LENGTH = "length"

        /**
         * Keys must match what onCreateView reads; length becomes mMaxLength.
         */
        fun newInstance(additional: CancellationSurveyQuestionResponse.Additional,length:Int):CancellationEditorFragment{
            val bundle = Bundle()
            bundle.putSerializable(ARG_ADDITIONAL, additional)
            bundle.putInt(ARG_LENGTH, length)
            val fragment = CancellationEditorFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
