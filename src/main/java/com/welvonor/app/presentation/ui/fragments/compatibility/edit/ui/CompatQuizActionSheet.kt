/*
 * Shows a bottom sheet with two tappable rows, one to edit answers and one to continue the quiz,
 * and passes the choice to a listener. When the dialog is shown it is forced into its expanded
 * state. The content is built in code with Anko's DSL rather than inflated from a layout. Each row
 * first dismisses the sheet and then calls the matching Listener method. The listener lives only
 * in a field set by newInstance, so a sheet recreated by the system has none, and its rows then
 * only dismiss.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * Create instances with newInstance, the one place a listener is attached. The public no-argument
 * constructor lets the system recreate the sheet when its state is restored.
 */
class CompatQuizActionSheet constructor() : BottomSheetDialogFragment() {

    /**
     * Held only in memory and not saved in arguments or state, so it is null after recreation;
     * every call therefore goes through a safe call.
     */
    private var listener: Listener? = null

    /**
     * The cast relies on the super call returning a BottomSheetDialog. The show listener finds the
     * sheet container by its Material id to reach that container's behavior.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener { di ->
            val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * UI builds the views with the fragment's context, and .view returns the root LinearLayout;
     * the inflater and container are not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = UI {
        linearLayout {
            backgroundColor = colorRes(R.color.white)
            orientation = LinearLayout.VERTICAL
            textView {
                padding = dip(16)
                backgroundResource = selectableItemBackgroundResource
                text = resources.getString(R.string.compat_quiz_action_popup_edit)
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_gray_24dp, 0, 0, 0)
                compoundDrawablePadding = dip(16)
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                textAppearance = R.style.TextBody1
                textColor = colorRes(R.color.black)
                // Dismiss runs before the callback, so the listener acts after the sheet has
                // already been asked to close.
                onSingleClick {
                    dismiss()
                    listener?.onEditAnswers()
                }
            }.lparams(matchParent, wrapContent)
            textView {
                padding = dip(16)
                backgroundResource = selectableItemBackgroundResource
                text = resources.getString(R.string.compat_quiz_quiz_dialog_btn_continue_quiz)
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_quiz_gray, 0, 0, 0)
                compoundDrawablePadding = dip(16)
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                textAppearance = R.style.TextBody1
                textColor = colorRes(R.color.black)
                onSingleClick {
                    dismiss()
                    listener?.onContinueQuiz()
                }
            }.lparams(matchParent, wrapContent)
        }
    }.view

    interface Listener {
        fun onEditAnswers()

        fun onContinueQuiz()
    }

    companion object {
        fun newInstance(listener: Listener): CompatQuizActionSheet {
            val fragment = CompatQuizActionSheet()
            fragment.listener = listener
            return fragment
        }
    }
}
