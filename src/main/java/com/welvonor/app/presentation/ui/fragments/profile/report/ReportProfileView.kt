/*
 * Contract the report presenter drives: show the name and options, confirm through a dialog
 * listener, open the comment input, and close with whether the user confirmed.
 */
package com.welvonor.app.presentation.ui.fragments.profile.report

import com.welvonor.app.data.model.pojo.complaints.Complaint
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.presentation.ui.utils.anko.dialogs.AnkoCornerDialogConfig
import com.welvonor.app.viper.View

interface ReportProfileView : View {
    fun initUserInfo(name: String)
    fun initComplaints(complaints: ArrayList<Complaint>)
    fun showConfirmPopUp(
        user: User,
        isBlock: Boolean,
        listener: AnkoCornerDialogConfig.Listener
    )

    fun showOthersView()
    /**
     * Receives true only after a blacklist request was sent.
     */
    fun closeAll(isConfirm: Boolean)
}
