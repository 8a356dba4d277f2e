/*
 * Builds a fixed list of five report options for one profile, hands it to the view, and turns a
 * tapped option into server calls. Callers set place and photoId first, then call initUser, which
 * stores the shared user and stamps both values onto every option. Taps arrive through
 * onClickComplaint. The "other" option waits for reportWithOthers to supply a comment. The
 * block-only option confirms and then blacklists. The rest confirm, send a complaint, then
 * blacklist. Requests use the default callback and are never awaited.
 */
package com.welvonor.app.presentation.ui.fragments.profile.report

import android.content.Context

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.complaints.Complaint
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.adapters.recycle.ReportProfileRecyclerAdapter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.anko.dialogs.AnkoCornerDialogConfig
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor

import javax.inject.Inject

class ReportProfilePresenter @Inject constructor(
    private val apiService: ApiService,
    val context: Context
) : BasePresenter<ReportProfileView, Router>(), ReportProfileRecyclerAdapter.ReportProfileAdapterCallback {

    /**
     * Used as an index into Complaint.ComplaintPlace.values(), so when set it must be a valid
     * index or building the options throws; for example, 0 selects the first constant.
     */
    var place: Int? = null
    /**
     * Copied onto each option only when non-null, and only at build time, so it must be set before
     * initUser.
     */
    var photoId: Long? = null

    /**
     * Set by initUser; the confirmation popups read it, so a tap before initUser throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: User

    /**
     * Holds the "other" option between the tap that opens the comment view and reportWithOthers.
     */
    private var currentComplaint: Complaint? = null

    override fun attachView(mvpView: ReportProfileView) {
        super.attachView(mvpView)
        // Paired with the unregister in detachView so the bus drops this presenter when the view
        // goes.
        AppDelegate.bus.register(this)
    }

    fun initUser(user: User) {
        this.user = user

        // Options are built before the name is shown, and they rely on user.id being available.
        prepareComplaints()
        if (isViewAttached) {
            // A null name is shown as an empty string.
            mvpView?.initUserInfo(user.name ?: "")
        }
    }

    /**
     * Each option gets its own type id, user id, title and icon. The view receives them in the
     * order they are added. If no view is attached, the list is dropped and is not rebuilt later.
     */
    private fun prepareComplaints() {
        val items: ArrayList<Complaint> = ArrayList()
        var complaint = Complaint()
        complaint.typeId = 101
        complaint.userId = user.id
        complaint.complaintTitle = context.getString(R.string.looks_like_spam)
        complaint.complaintDrawableIcon = R.drawable.ic_report_reason_3
        if (place != null) complaint.placeId = Complaint.ComplaintPlace.values()[place!!]
        if (photoId != null) complaint.photoId = photoId!!
        items.add(complaint)

        complaint = Complaint()
        complaint.typeId = 302
        complaint.userId = user.id
        complaint.complaintTitle = context.getString(R.string.underage)
        complaint.complaintDrawableIcon = R.drawable.ic_report_reason_4
        if (place != null) complaint.placeId = Complaint.ComplaintPlace.values()[place!!]
        if (photoId != null) complaint.photoId = photoId!!
        items.add(complaint)
        complaint = Complaint()
        complaint.typeId = 103
        complaint.userId = user.id
        complaint.complaintTitle = context.getString(R.string.inappropriate_content)
        complaint.complaintDrawableIcon = R.drawable.ic_report_reason_2
        if (place != null) complaint.placeId = Complaint.ComplaintPlace.values()[place!!]
        if (photoId != null) complaint.photoId = photoId!!
        items.add(complaint)
        complaint = Complaint()
        complaint.typeId = 100
        complaint.userId = user.id
        // isOther makes a tap open the comment view instead of a popup.
        complaint.isOther = true
        complaint.complaintTitle = context.getString(R.string.other)
        complaint.complaintDrawableIcon = R.drawable.ic_report_reason_5
        if (place != null) complaint.placeId = Complaint.ComplaintPlace.values()[place!!]
        if (photoId != null) complaint.photoId = photoId!!
        items.add(complaint)

        complaint = Complaint()
        complaint.typeId = 1001
        complaint.userId = user.id
        // isBlock makes a tap skip the complaint and only blacklist.
        complaint.isBlock = true
        complaint.complaintTitle = context.getString(R.string.no_reason_just_block)
        complaint.complaintDrawableIcon = R.drawable.ic_report_reason_1
        if (place != null) complaint.placeId = Complaint.ComplaintPlace.values()[place!!]
        if (photoId != null) complaint.photoId = photoId!!
        items.add(complaint)
        if (isViewAttached) {
            mvpView?.initComplaints(items)
        }
    }

    override fun onClickComplaint(complaint: Complaint) {
        // isOther is checked before isBlock, so an option with both flags opens the comment view.
        if (complaint.isOther) {
            if (isViewAttached) {
                // The option is stored only when a view can show the comment input.
                currentComplaint = complaint
                mvpView?.showOthersView()
            }
        } else if (complaint.isBlock) {
            blockUser(complaint.userId, true)
        } else {
            reportUser(complaint, false)
        }
    }

    /**
     * With isJustBlock true, the user confirms first. Positive sends the blacklist request and
     * closes with true; neutral or close closes with false. With false, it blacklists at once,
     * which is how reportUser avoids showing a second popup.
     */
    private fun blockUser(userId: Long, isJustBlock: Boolean) {
        if (isJustBlock) {
            mvpView?.showConfirmPopUp(user, true, object : AnkoCornerDialogConfig.Listener {
                override fun onPositiveButtonClick() {
                    apiService.addBlacklist(userId).enqueue(Interactor.mDefaultCallback)
                    // The view closes immediately, without waiting for the request's outcome.
                    mvpView?.closeAll(true)
                }

                override fun onNeutralButtonClick() {
                    mvpView?.closeAll(false)
                }

                override fun onClose() {
                    mvpView?.closeAll(false)
                }
            })
        } else {
            apiService.addBlacklist(userId).enqueue(Interactor.mDefaultCallback)
            mvpView?.closeAll(true)
        }
    }

    /**
     * With no view attached, no popup is shown and the tap has no effect.
     */
    private fun reportUser(complaint: Complaint, isJustBlock: Boolean) {
        if (isViewAttached) {
            mvpView?.showConfirmPopUp(user, false, object : AnkoCornerDialogConfig.Listener {
                override fun onPositiveButtonClick() {
                    apiService.complaint(
                        complaint.typeId, complaint.placeId.code, complaint.userId,
                        complaint.photoId, complaint.comment
                    )
                        .enqueue(Interactor.mDefaultCallback)
                    // The same user is also blacklisted right after the complaint, with no further
                    // prompt, because isJustBlock is false here.
                    blockUser(complaint.userId, isJustBlock)
                }

                override fun onNeutralButtonClick() {
                    mvpView?.closeAll(false)
                }

                override fun onClose() {
                    mvpView?.closeAll(false)
                }
            })
        }
    }

    fun reportWithOthers(comment: String) {
        // Does nothing unless an "other" option was stored. Clearing it afterwards makes a
        // repeated submit a no-op.
        if (currentComplaint != null) {
            currentComplaint!!.comment = comment
            reportUser(currentComplaint!!, false)
            currentComplaint = null
        }
    }

    override fun detachView() {
        super.detachView()
        AppDelegate.bus.unregister(this)
    }
}
