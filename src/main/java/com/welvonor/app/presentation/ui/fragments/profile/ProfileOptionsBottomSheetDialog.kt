/*
 * Shows a bottom sheet with profile actions: unlike, share and report. Tapping a row calls the
 * matching method on the listener given to setListener and then dismisses the sheet. newInstance
 * stores two flags in the arguments, and onViewCreated reads them to decide whether the unlike row
 * appears. onCreateDialog makes the sheet open fully expanded. setListener must be called before
 * any row is tapped, because the listener is lateinit.
 */
package com.welvonor.app.presentation.ui.fragments.profile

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
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible

class ProfileOptionsBottomSheetDialog : BottomSheetDialogFragment() {
    private lateinit var profileOptionsListener: OnProfileOptionsListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // When the dialog shows, this finds the Material sheet container by its
        // design_bottom_sheet id and sets its behavior to expanded, so the sheet opens at full
        // height instead of its peek height.
        d.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet) as FrameLayout?
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }

        return d
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_sheet_options_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val unlike = view.findViewById<View>(R.id.lineUnlikeUser)
        unlike.setOnClickListener {
            profileOptionsListener.unLike()
            dismiss()
        }
        view.findViewById<View>(R.id.lineShareUser).setOnClickListener {
            profileOptionsListener.onShare()
            dismiss()
        }
        view.findViewById<View>(R.id.lineBlockUser).setOnClickListener {
            profileOptionsListener.onReport()
            dismiss()
        }

        val arguments = arguments
        // Missing arguments count as false.
        val isLocalizationSplit =
            arguments?.getBoolean("realFinder", false) ?: false
        // Unlike is visible only when "unlike" is true and "realFinder" is false. For example,
        // newInstance(true, false) shows it, newInstance(true, true) hides it, and missing
        // arguments hide it.
        if (arguments != null && arguments.getBoolean("unlike")) {
            if (isLocalizationSplit) {
                unlike.gone()
            } else {
                unlike.visible()
            }
        } else {
            unlike.gone()
        }
    }

    fun setListener(listener: OnProfileOptionsListener) {
        this.profileOptionsListener = listener
    }

    companion object {
        fun newInstance(isUnlike: Boolean, isLocalizationSplit: Boolean): ProfileOptionsBottomSheetDialog {
            val dialog = ProfileOptionsBottomSheetDialog()
            val args = Bundle()
            // These keys must match the ones read in onViewCreated, or both flags read as false.
            args.putBoolean("unlike", isUnlike)
            args.putBoolean("realFinder", isLocalizationSplit)
            dialog.arguments = args
            return dialog
        }
    }
}
