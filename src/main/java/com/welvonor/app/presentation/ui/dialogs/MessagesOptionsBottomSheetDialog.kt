/*
 * Shows a bottom sheet of three message actions and reports the chosen one to a registered
 * listener as an integer code. newInstance stores the type and flag in the fragment arguments, and
 * onViewCreated reads them back to decide whether the unmatch row is hidden. Each row click passes
 * DELETE_STATE, UNMATCH_STATE or BLOCK_STATE to the listener and then dismisses the sheet. The
 * listener lives in a plain field rather than in the arguments, so a fragment recreated by the
 * system has none until it is set again.
 */
package com.welvonor.app.presentation.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvonor.app.R

/**
 * Bottom sheet with message options (delete, unmatch, block).
 * Use the [MessagesOptionsBottomSheetDialog.Companion.newInstance] factory method to
 * create an instance of this fragment.
 */
class MessagesOptionsBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Null until setOnMessagesOptionsListener is called; the click handlers use a null-checked
     * call, so a tap with no listener only dismisses the sheet.
     */
    private var mOnMessagesOptionsShowListener: OnMessagesOptionsShowListener? = null

    fun setOnMessagesOptionsListener(onMessagesOptionsShowListener: OnMessagesOptionsShowListener) {
        mOnMessagesOptionsShowListener = onMessagesOptionsShowListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Forces the sheet to the expanded state once shown, so every row is visible at once
        // instead of at the collapsed peek height.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            // design_bottom_sheet is the container id used by the Material bottom sheet dialog;
            // the !! below throws if that view is not found.
            val sheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(sheetInternal!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_sheet_options_messages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.lineDeleteMessage).setOnClickListener { lineDeleteMessage() }
        view.findViewById<View>(R.id.lineBlockUser).setOnClickListener { lineBlockUser() }
        view.findViewById<View>(R.id.lineUnmatchMessage).apply {
            setOnClickListener {
                lineUnmatchMessage()
            }
            // getInt returns 0 for a missing key, so type is null only when the arguments Bundle
            // itself is absent.
            val type = arguments?.getInt("type")
            // Falls back to false when there are no arguments. For example, newInstance(103,
            // false) or newInstance(5, true) hides the unmatch row, while newInstance(5, false)
            // keeps it.
            val isRealFinder = arguments?.getBoolean("realFinder") ?: false

            // Unmatch is not offered for dialog type 103 or in real finder mode
            if ((type != null && type == 103) || isRealFinder) this.visibility = View.GONE
        }
    }

    /**
     * The listener is notified before dismiss, so it gets the code while the fragment is still
     * attached.
     */
    private fun lineDeleteMessage() {
        mOnMessagesOptionsShowListener?.onOptionsDialogShow(DELETE_STATE)
        dismiss()
    }

    private fun lineUnmatchMessage() {
        mOnMessagesOptionsShowListener?.onOptionsDialogShow(UNMATCH_STATE)
        dismiss()
    }

    private fun lineBlockUser() {
        mOnMessagesOptionsShowListener?.onOptionsDialogShow(BLOCK_STATE)
        dismiss()
    }

    interface OnMessagesOptionsShowListener {
        fun onOptionsDialogShow(state: Int)
    }

    companion object {
        const val DELETE_STATE = 0
        const val UNMATCH_STATE = 1
        const val BLOCK_STATE = 2

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment MessagesOptionsBottomSheetDialog.
         */
        fun newInstance(dialogType: Int, isLocalizationSplit: Boolean): MessagesOptionsBottomSheetDialog {
            // The type and flag go into the arguments Bundle so they are kept when the fragment is
            // recreated, unlike the listener field.
            val args = Bundle()
            args.putInt("type", dialogType)
            args.putBoolean("realFinder", isLocalizationSplit)
            val fragment = MessagesOptionsBottomSheetDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
