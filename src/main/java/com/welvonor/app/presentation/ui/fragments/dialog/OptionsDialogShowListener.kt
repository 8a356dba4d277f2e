/*
 * Acts on the choice made in a dialog row's options sheet: option 0 asks to delete the
 * conversation, 1 asks to unmatch, 2 opens the report screen, and other values do nothing. Delete
 * and unmatch build a confirmation popup whose listener tracks each step through the presenter's
 * interactor and edits the adapter's list. The report screen hands back a flag that decides
 * removal. Each list change copies the adapter's current list, removes one row and submits a new
 * list, so the adapter sees a new instance. Options 0 and 1 need dialog.user to be non-null, while
 * option 2 skips the whole action when it is null.
 */
package com.welvonor.app.presentation.ui.fragments.dialog

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.complaints.Complaint
import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.MessagesOptionsBottomSheetDialog
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfileFragment

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * position is the row's index when the sheet was opened; it is only checked against the list at
 * the moment of removal.
 */
class OptionsDialogShowListener(
    private val presenter: DialogPresenter,
    private val dialog: DialogResponse.Dialog,
    private val position: Int,
) : MessagesOptionsBottomSheetDialog.OnMessagesOptionsShowListener {
    override fun onOptionsDialogShow(option: Int) {
        when (option) {
            0 -> {
                presenter.mDialogInteractor.trackDialogDelDelete(dialog.user!!.id)
                val titleTextId = R.string.delete_popup_title
                // The popup text depends on the realFinder funnel setting, while the title is the
                // same in both cases.
                val contentTextId = if (presenter.preferencesHelper.funnelSettings.realFinder) R.string.delete_popup_content_split else R.string.delete_popup_content

                val cornerDialogFragment = CornerDialogFragment.Builder()
                        .setEmojiPopup("\uD83D\uDDD1\uFE0F")
                        .setPopupTitleTextId(titleTextId)
                        .setPopupContentTextId(contentTextId)
                        .setActiveButtonText(R.string.delete).setNeutralButtonText(R.string.cancel)
                        .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                            override fun onPositiveButtonClick(cornerDialogFragment: CornerDialogFragment?) {
                                // Button clicks are ignored once the view is detached, which also
                                // leaves the popup open.
                                if (presenter.isViewAttached) {
                                    presenter.mDialogInteractor.trackClickAcceptDelete(dialog.user!!.id)
                                    // The row is removed locally right after the delete request is
                                    // issued; this code does not wait on any result of
                                    // deleteDialog.
                                    presenter.mDialogInteractor.deleteDialog(dialog.user!!.id, dialog.type)
                                    val list = presenter.dialogAdapter.currentList.toMutableList()
                                    // The index is used only if it is still inside the list; for
                                    // example, position 2 removes the third row of a list of
                                    // three, but does nothing once the list has shrunk to two
                                    // rows.
                                    if (position < list.size) {
                                        list.removeAt(position)
                                        presenter.dialogAdapter.submitList(list.toList())
                                        // When the last row was deleted, the view is told that the
                                        // list is now empty.
                                        if (list.isEmpty()) {
                                            presenter.mvpView?.emptyList()
                                        }
                                    }
                                    cornerDialogFragment?.dismiss()
                                }
                            }

                            override fun onNeutralButtonClick(cornerDialogFragment: CornerDialogFragment?) {
                                if (presenter.isViewAttached) {
                                    presenter.mDialogInteractor.trackClickCancelDelete(dialog.user!!.id)
                                    cornerDialogFragment?.dismiss()
                                }
                            }

                            override fun trackOnShow(cornerDialogFragment: CornerDialogFragment?) {}
                            // Closing is tracked with the same cancel event as the neutral button.
                            override fun trackOnClose(cornerDialogFragment: CornerDialogFragment?) {
                                presenter.mDialogInteractor.trackClickCancelDelete(dialog.user!!.id)
                            }
                        }).build()
                // The popup is shown and its display tracked only while a router is attached;
                // otherwise the built popup is discarded.
                if (presenter.isRouterAttached) {
                    presenter.mDialogInteractor.trackDialogDelShow(dialog.user!!.id)
                    presenter.router?.showPopup(cornerDialogFragment)
                }
            }
            1 -> {
                presenter.mDialogInteractor.trackDialogDelUnmatch(dialog.user!!.id)
                val cornerDialogFragment = CornerDialogFragment.Builder()
                        .setEmojiPopup("\uD83D\uDC94")
                        .setPopupTitleTextId(R.string.unmatch_popup_title)
                        .setPopupContentTextId(R.string.unmatch_popup_content)
                        .setActiveButtonText(R.string.unmatch_popup_button).setNeutralButtonText(R.string.cancel)
                        .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                            override fun onPositiveButtonClick(cornerDialogFragment: CornerDialogFragment?) {
                                if (presenter.isViewAttached) {
                                    // Unlike delete, the row is removed only after the unlike
                                    // request answers with a success status.
                                    presenter.mDialogInteractor.unlikeUser(dialog.user!!.id, object : Callback<ResponseBody> {
                                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                                            if (response.isSuccessful) {
                                                presenter.mDialogInteractor.trackClickAcceptUnmatch(dialog.user!!.id)
                                                val list = presenter.dialogAdapter.currentList.toMutableList()
                                                // Both bounds are checked here, so a negative or
                                                // stale position leaves the list unchanged.
                                                if (position >= 0 && position < list.size) {
                                                    list.removeAt(position)
                                                    presenter.dialogAdapter.submitList(list.toList())
                                                }
                                            }
                                            // The popup is dismissed whether or not the response
                                            // was successful; a failed status leaves the row in
                                            // place with no tracking.
                                            cornerDialogFragment?.dismiss()
                                        }

                                        // A network failure just closes the popup and leaves the
                                        // list as it was.
                                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                            cornerDialogFragment?.dismiss()
                                        }
                                    })
                                }
                            }

                            override fun onNeutralButtonClick(cornerDialogFragment: CornerDialogFragment?) {
                                if (presenter.isViewAttached) {
                                    presenter.mDialogInteractor.trackClickCancelUnmatch(dialog.user!!.id)
                                    cornerDialogFragment?.dismiss()
                                }
                            }

                            override fun trackOnShow(cornerDialogFragment: CornerDialogFragment?) {}
                            // Closing is tracked with the same cancel event as the neutral button.
                            override fun trackOnClose(cornerDialogFragment: CornerDialogFragment?) {
                                presenter.mDialogInteractor.trackClickCancelUnmatch(dialog.user!!.id)
                            }
                        }).build()
                // As with delete, the popup is shown and tracked only while a router is attached.
                if (presenter.isRouterAttached) {
                    presenter.mDialogInteractor.trackDialogDelShowUnmatch(dialog.user!!.id)
                    presenter.router?.showPopup(cornerDialogFragment)
                }
            }
            2 -> {
                // The report screen slides in from the bottom, and its callback runs later, when
                // the screen reports whether a complaint was made.
                dialog.user?.let { user  ->
                    presenter.mDialogInteractor.trackDialogDelBlock(user.id)
                    presenter.router?.stackFragmentWithCustomAnimation(
                        ReportProfileFragment.newInstance(
                            user,
                            Complaint.ComplaintPlace.PLACE_THREAD
                        ) { isComplained ->
                            if (isComplained) {
                                // The row is removed only when the report screen reports that a
                                // complaint was made. It is looked up again by its user, since the
                                // list may have changed while the report screen was open.
                                val list = presenter.dialogAdapter.currentList.toMutableList()
                                // Only Dialog items are matched, by user id; an index of -1 means
                                // the row is already gone and nothing is submitted.
                                val index = list.indexOfFirst { it is DialogResponse.Dialog && it.user?.id == user.id }
                                if (index >= 0) {
                                    list.removeAt(index)
                                    presenter.dialogAdapter.submitList(list.toList())
                                }
                            }
                        }, CustomFragmentAnimation.Builder().setEnterAnim(R.anim.enter_from_bottom_300).build()
                    )
                }
            }
        }
    }
}
