/*
 * Builds the account settings screen with three actions: hide the account, log out, and delete the
 * account. When the view is created it requests pre-remove data once and stores the response, its
 * questions and its hearts together. A non-null questions field is what the hide and delete rows
 * check before they act. Turning the hide switch on sends a deactivation request, and both the
 * success and failure paths can turn the switch off again. Logging out goes through a confirmation
 * dialog that hands the work to the OnDeleteListener.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.settings.delete.DeleteResponse
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.viper.Interactor

import okhttp3.ResponseBody

class DeleteFragment : BaseFragment() {

    private lateinit var switchHide: SwitchCompat

    /**
     * Set through newInstance or setOnDeleteListener. When it is null, the logout confirmation's
     * positive button does nothing and the dialog stays open.
     */
    private var mOnDeleteListener: OnDeleteListener? = null

    /**
     * These three fields are null until the pre-remove request succeeds, and they are assigned
     * together in its onSuccess.
     */
    internal var mDeleteResponse: DeleteResponse? = null
    internal var questions: List<DeleteResponse.Questions>? = null
    internal var mHeartsDelete: DeleteResponse.HeartsDelete? = null

    companion object {
        /**
         * The arguments bundle stays empty. The listener is passed only by setting a field on the
         * new instance.
         */
        fun newInstance(onDeleteListener: OnDeleteListener?): DeleteFragment {
            val args = Bundle()
            val fragment = DeleteFragment()
            fragment.setOnDeleteListener(onDeleteListener)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_delete, container, false)
        val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayShowHomeEnabled(true)
        // The toolbar's up arrow goes through the activity's normal back handling.
        toolbar.setNavigationOnClickListener { activity!!.onBackPressed() }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        switchHide = view.findViewById(R.id.switchHide)
        view.findViewById<View>(R.id.hideAccount).setOnClickListener { hideAccount() }
        view.findViewById<View>(R.id.logOut).setOnClickListener { logOut() }
        view.findViewById<View>(R.id.deleteAccount).setOnClickListener { deleteAccount() }

        // This request is sent each time the view is created. The hide switch has no change
        // listener until it succeeds.
        mApiService.getPreRemove("pageview_account")
                .enqueue(MiddlewareResponse.getResponseListener(object : RequestModelListener<DeleteResponse> {
                    override fun onSuccess(modelResponse: DeleteResponse) {
                        // The response can arrive after the fragment is detached. This check keeps
                        // the callback from touching views or context in that case.
                        if (!isAdded) return
                        mDeleteResponse = modelResponse
                        questions = modelResponse.questions
                        mHeartsDelete = modelResponse.hearts
                        // The stored hidden state is applied before the listener is attached.
                        // Otherwise restoring "hidden = true" would itself call deactivateAcc.
                        switchHide.isChecked = modelResponse.isHidden
                        // Only a change to checked sends a request. Turning the switch off calls
                        // no API.
                        switchHide.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
                            if (isChecked) {
                                deactivateAcc()
                            }
                        }
                    }

                    override fun onFailure(errorRequest: ErrorResponse) {
                        if (!isAdded) return
                        UiUtils.showErrorToast(context, errorRequest)
                    }
                }))
    }

    /**
     * Checking the switch here fires the change listener, which calls deactivateAcc. If the switch
     * is already checked, there is no change and so no request.
     */
    private fun hideAccount() {
        if (questions == null) {
            Toast.makeText(context, R.string.thread_so_fast, Toast.LENGTH_SHORT).show()
            return
        }
        switchHide.isChecked = true
    }

    /**
     * Called from the switch listener whenever it turns on. On success it stacks
     * DeactivateAccountFragment, whose callback turns the switch back off.
     */
    fun deactivateAcc() {
        mApiService.deactivateAccount().enqueue(MiddlewareResponse.getResponseListener(object : RequestModelListener<ResponseBody> {
            override fun onSuccess(modelResponse: ResponseBody) {
                if (!isAdded) return
                (activity as MainRouter).stackFragment(DeactivateAccountFragment.newInstance { switchHide.isChecked = false })
            }

            override fun onFailure(errorRequest: ErrorResponse) {
                if (!isAdded) return
                // Unchecking sends no request, so the switch can be turned on again to retry.
                switchHide.isChecked = false
                UiUtils.showErrorToast(context, errorRequest)
            }
        }))
    }

    private fun logOut() {
        val cornerDialogFragment = CornerDialogFragment.Builder()
                .setEmojiPopup("\uD83D\uDEAA")
                .setPopupTitleTextId(R.string.logout_dialog_title)
                .setPopupContentTextId(R.string.logout_dialog_content)
                .setActiveButtonText(R.string.logout_dialog_positive)
                .setNeutralButtonText(R.string.logout_dialog_negative)
                .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                    // Records the confirmation event, asks the host listener to log out, then
                    // closes the dialog. All three steps happen only when a listener is set.
                    override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                        if (mOnDeleteListener != null) {
                            mTrackService.trackEvent("click_logout_confirmation_yes")
                                    .enqueue(Interactor.mDefaultCallback)
                            mOnDeleteListener!!.logOut()
                            cornetDialog?.dismiss()
                        }
                    }

                    override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {
                        mTrackService.trackEvent("click_logout_confirmation_no")
                                .enqueue(Interactor.mDefaultCallback)
                        cornetDialog?.dismiss()
                    }

                    // Sends the confirmation page-view event when the dialog is shown.
                    override fun trackOnShow(cornetDialog: CornerDialogFragment?) {
                        mTrackService.trackEvent("pageview_logout_confirmation")
                                .enqueue(Interactor.mDefaultCallback)
                    }

                    override fun trackOnClose(cornetDialog: CornerDialogFragment?) {
                    }

                })
                .build()
        (activity as Router).showPopup(cornerDialogFragment)
    }

    /**
     * If questions is non-null, the same onSuccess has already stored mDeleteResponse. That is why
     * the non-null assertion below follows from this check.
     */
    private fun deleteAccount() {
        if (questions == null) {
            Toast.makeText(context, R.string.thread_so_fast, Toast.LENGTH_SHORT).show()
        } else {
            (activity as MainRouter).stackFragment("TAG_DELETE_FRAGMENTS", DeleteSelectFragment.newInstance(mDeleteResponse!!))
        }
    }

    fun setOnDeleteListener(onDeleteListener: OnDeleteListener?) {
        mOnDeleteListener = onDeleteListener
    }

    /**
     * Implemented by whoever creates this fragment. Its logOut is called only after the user
     * confirms in the dialog.
     */
    interface OnDeleteListener {
        fun logOut()
    }

}
