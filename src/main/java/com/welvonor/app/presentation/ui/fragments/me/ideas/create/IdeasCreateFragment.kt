/*
 * Shows a form for creating an idea with a title and a description, and sends it to
 * mApiService.createIdea once both pass validation. onViewCreated binds the input views and wires
 * the create and back buttons, so the lateinit fields must be set before createIdea or onBackBtn
 * runs. On success, an in-app notification is queued and MainRouter clears the fragment stack. The
 * back button also clears the stack. Each time the view is destroyed, the callback passed to
 * newInstance runs.
 */
package com.welvonor.app.presentation.ui.fragments.me.ideas.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.textfield.TextInputLayout
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.ideas.Ideas
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import com.welvonor.app.viper.Interactor
import javax.inject.Inject

class IdeasCreateFragment : BaseFragment() {

    @Inject
    lateinit var notificationCenter: InAppNotificationCenter

    private lateinit var inputLayoutTitle: TextInputLayout
    private lateinit var inputLayoutDesc: TextInputLayout
    private lateinit var edInput: FocusChangableEditText
    private lateinit var edDesc: FocusChangableEditText
    /**
     * Set only through newInstance and invoked in onDestroyView; when null, nothing runs on
     * teardown.
     */
    private var onClose: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_idea, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ADJUST_PAN pans the window so the focused field stays visible above the keyboard instead
        // of resizing the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        inputLayoutTitle = view.findViewById(R.id.in_title)
        inputLayoutDesc = view.findViewById(R.id.in_desc)
        edInput = view.findViewById(R.id.ed_input)
        edDesc = view.findViewById(R.id.ed_desc)

        // When a field loses focus, focus moves to the root view and the keyboard is hidden.
        edInput.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (!hasFocus) {
                    view.requestFocus()
                    activity?.let { it.closeKeyBoard(edInput) }
                }
            }
        }

        edDesc.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (!hasFocus) {
                    view.requestFocus()
                    activity?.let { it.closeKeyBoard(edInput) }
                }
            }
        }

        view.findViewById<View>(R.id.btn_create).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                createIdea()
            }

        })

        view.findViewById<View>(R.id.btnBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackBtn()
            }
        })

    }

    private fun createIdea() {
        activity?.let { it.closeKeyBoard(edInput) }
        // The && short-circuits, so the description is checked only after the title passes; a bad
        // title and a bad description show just the title error first.
        if (isValidateInputs()) {
            mTrackService.trackEvent("click_FeatureRequests_Create").enqueue(Interactor.mDefaultCallback)
            // The string is resolved now, while the fragment is attached, because getString throws
            // if it is called after the fragment is detached.
            val successText = getString(R.string.thank_your_request_created)
            mApiService.createIdea(edInput.text.toString(), edDesc.text.toString())
                    .enqueue(MiddlewareResponse.getResponseListener(object : RequestModelListener<Ideas> {
                        override fun onSuccess(response: Ideas) {
                            // The notification is queued even if the fragment is gone; the isAdded
                            // check guards only the keyboard and navigation steps.
                            notificationCenter.addJsonObject(InAppNotificationCenter.getReportNotification("message_sent_success", successText))
                            if (isAdded) {
                                activity?.let {
                                    it.closeKeyBoard(edInput)
                                    (it as MainRouter).clearStackFragment()
                                }
                            }
                        }

                        override fun onFailure(error: ErrorResponse) = Unit
                    }))
        }
    }

    private fun isValidateInputs(): Boolean {
        return isValidateTitle(edInput.text.toString()) && isValidateDescription(edDesc.text.toString())
    }

    private fun isValidateTitle(title: String): Boolean {
        // Checked in order: blank, fewer than 3 characters, more than 255. Length counts the
        // untrimmed text, so "ab " (length 3) passes while "ab" fails the minimum.
        when {
            title.trim().isEmpty() -> {
                showTitleError(R.string.idea_create_no_empty)
            }
            title.length < 3 -> {
                showTitleError(R.string.idea_create_error_min)
            }
            title.length > 255 -> {
                showTitleError(R.string.idea_create_title_error_max)
            }
            else -> {
                inputLayoutTitle.error = null
                inputLayoutTitle.isErrorEnabled = false
                return true
            }
        }
        return false
    }

    private fun isValidateDescription(description: String): Boolean {
        // Same order and minimum as the title, but the upper bound is 2048 characters.
        when {
            description.trim().isEmpty() -> {
                showDescriptionError(R.string.idea_create_no_empty)
            }
            description.length < 3 -> {
                showDescriptionError(R.string.idea_create_error_min)
            }
            description.length > 2048 -> {
                showDescriptionError(R.string.idea_create_desc_error_max)
            }
            else -> {
                inputLayoutDesc.error = null
                inputLayoutDesc.isErrorEnabled = false
                return true
            }
        }
        return false
    }

    /**
     * The message is set and the error area is enabled so that it shows under the field; a valid
     * input clears both.
     */
    private fun showTitleError(resId: Int) {
        inputLayoutTitle.error = getString(resId)
        inputLayoutTitle.isErrorEnabled = true
    }

    private fun showDescriptionError(resId: Int) {
        inputLayoutDesc.error = getString(resId)
        inputLayoutDesc.isErrorEnabled = true
    }

    /**
     * The host activity must implement MainRouter; the cast throws otherwise.
     */
    private fun onBackBtn() {
        mTrackService.trackEvent("click_FeatureRequests_AddNew_back").enqueue(Interactor.mDefaultCallback)
        activity?.let {
            it.closeKeyBoard(edInput)
        }
        (activity as MainRouter).clearStackFragment()
    }

    companion object {
        /**
         * The callback is held in a field rather than in the arguments Bundle, so a fragment
         * recreated by the system starts with no callback.
         */
        fun newInstance(onClose: (() -> Unit)? = null): IdeasCreateFragment {
            return IdeasCreateFragment().apply {
                this.onClose = onClose
            }
        }
    }

    override fun onDestroyView() {
        // This runs on every view teardown, including one caused by clearStackFragment after a
        // create or a back tap.
        onClose?.invoke()
        super.onDestroyView()
    }

}
