/*
 * Second step of a complaint flow: it reads a Complaint from the fragment arguments, shows its
 * title and hint, and collects a free-text comment. The skip and send buttons both call send().
 * send() checks the input, stores the trimmed comment on the Complaint, and enqueues the complaint
 * request. When the complaint blocks the user, it also enqueues a blacklist request. It then moves
 * on to ComplaintStep3Fragment through the hosting Router. The Complaint must arrive through
 * newInstance so that onCreate can read it back, and the views are bound in onViewCreated before
 * any click can reach send().
 */
package com.welvonor.app.presentation.ui.fragments.complaint

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.events.DialogsEvents
import com.welvonor.app.data.model.pojo.complaints.Complaint
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.Logger
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.Interactor

class ComplaintStep2Fragment : BaseFragment() {

    private lateinit var mRouter: Router
    private lateinit var progressView: View
    private lateinit var editText: EditText

    private var mComplaint: Complaint? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hosting activity must implement Router, or this cast throws a ClassCastException.
        mRouter = activity as Router
        // The safe cast leaves this null if the argument is missing or of another type, and then
        // send() does nothing.
        mComplaint = arguments?.getSerializable("complaint") as? Complaint
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_complaint_step2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView = view.findViewById(R.id.progressBar)

        // Skip does not bypass validation: for an "other" complaint with empty input it shows the
        // same error as send.
        val onClickListener = View.OnClickListener { send() }

        view.findViewById<View>(R.id.skip)?.setOnClickListener(onClickListener)
        view.findViewById<View>(R.id.send)?.setOnClickListener(onClickListener)

        view.findViewById<View>(R.id.ic_menu)?.setOnClickListener {
            mRouter.clearStackFragment()
            UiUtils.closeKeyboard(requireActivity())
        }

        view.findViewById<TextView>(R.id.title).text = mComplaint?.complaintTitle

        editText = view.findViewById(R.id.input)
        editText.hint = mComplaint?.typeHint
        editText.requestFocus()

        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED opens the keyboard at once for the focused input, so the user can type
        // straight away.
        imm.toggleSoftInputFromWindow(editText.applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
    }

    private fun send() {
        mComplaint?.let {
            // A comment is required for the "other" complaint type
            if (it.isOther && TextUtils.isEmpty(editText.text.toString())) {
                editText.error = getString(R.string.questionnaire_hint)
                return
            }
            // Trimming drops every leading and trailing character up to and including space, which
            // covers control characters as well as blanks.
            it.comment = editText.text.toString().trim { ch -> ch <= ' ' }

            progressView.visibility = View.VISIBLE
            UiUtils.closeKeyboard(activity)
            Logger.logI("Complaint", it.toString())

            // Both requests run asynchronously with the shared default callback, so the screen
            // never waits for their results.
            mApiService.complaint(it.typeId, it.placeId.code, it.userId, it.photoId, it.comment)
                .enqueue(Interactor.mDefaultCallback)

            if (it.isBlock) {
                mApiService.addBlacklist(it.userId).enqueue(Interactor.mDefaultCallback)
                // Posting RemoveDialog lets listeners on the bus drop the conversation with the
                // blocked user.
                AppDelegate.bus.post(DialogsEvents.RemoveDialog(it.userId))
            }
            // The spinner is hidden and step 3 is pushed straight after enqueueing, and only while
            // the fragment is still attached.
            if (isAdded) {
                progressView.visibility = View.GONE
                mRouter.stackFragment(ComplaintStep3Fragment())
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(complaint: Complaint?): ComplaintStep2Fragment {
            val args = Bundle()
            // The key must match the one that onCreate reads.
            args.putSerializable("complaint", complaint)
            val fragment = ComplaintStep2Fragment()
            fragment.arguments = args
            return fragment
        }
    }
}
