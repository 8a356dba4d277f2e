/*
 * A bottom sheet offers story actions that depend on whether the viewer owns the story.
 * newInstance puts isOwner and the story into the arguments and sets the listener and close
 * callback directly on fields. onViewCreated reads the arguments, hides the rows that do not apply
 * and wires the rest, so each click sends a state constant and the story to the listener and then
 * dismisses. onDestroyView runs the close callback whenever the sheet's view is torn down.
 */
package com.welvonor.app.presentation.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible

/**
 * Both listener and close callback are set only by newInstance, in fields. The arguments carry
 * just isOwner and item, so a sheet the system restores has no listener and closes at once.
 */
class StoryViewOptionsBottomSheetDialog : BottomSheetDialogFragment() {

    private var isOwner: Boolean = false
    private lateinit var lineBlockUser: LinearLayout
    private lateinit var lineDeleteMessage: LinearLayout
    private lateinit var lineSetUsProfile: LinearLayout
    private lateinit var onOptionsShowListener: OnOptionsShowListener
    private var closeCallback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Show the sheet fully expanded
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            // design_bottom_sheet is the frame the Material sheet dialog wraps the content in, and
            // the !! throws if it is missing. Expanding it on show stops the sheet from opening at
            // its peek height.
            val sheetInternal: FrameLayout =
                bottomSheetDialog.findViewById(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(sheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_sheet_options_story_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here also keeps the click handlers from reading the lateinit listener, which
        // would throw UninitializedPropertyAccessException.
        if (!this::onOptionsShowListener.isInitialized) return dismiss()

        // The !! throws if "item" is missing; newInstance always puts it.
        val item: StoryResponse.Story = arguments?.getParcelable("item")!!

        isOwner = arguments?.getBoolean("isOwner", false)!!

        lineDeleteMessage = view.findViewById(R.id.lineDeleteMessage)
        lineBlockUser = view.findViewById(R.id.lineBlockUser)
        lineSetUsProfile = view.findViewById(R.id.lineSetUsProfile)


        // Owners get delete and set-us-profile, and the delete row keeps its layout visibility.
        // Everyone else gets only block.
        if (isOwner) {
            lineBlockUser.gone()
            lineSetUsProfile.visible()
            lineDeleteMessage.onSingleClick {
                onOptionsShowListener.onOptionsDialogShow(DELETE_STATE, item)
                dismiss()
            }
            lineSetUsProfile.onSingleClick {
                onOptionsShowListener.onOptionsDialogShow(SET_US_PROFILE_STATE, item)
                dismiss()
            }
        } else {
            lineSetUsProfile.gone()
            lineDeleteMessage.gone()
            lineBlockUser.onSingleClick {
                onOptionsShowListener.onOptionsDialogShow(BLOCK_STATE, item)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // This runs before the view is torn down for any reason. After a click, it runs after the
        // listener call and dismiss.
        closeCallback?.invoke()
        super.onDestroyView()
    }

    companion object {

        /**
         * These are the state values given to onOptionsDialogShow; for example, an owner tapping
         * lineSetUsProfile sends 2 with the story.
         */
        const val DELETE_STATE = 0
        const val BLOCK_STATE = 1
        const val SET_US_PROFILE_STATE = 2

        fun newInstance(
            isOwner: Boolean,
            item: StoryResponse.Story,
            listener: OnOptionsShowListener,
            closeCallback: (() -> Unit)? = null
        ): StoryViewOptionsBottomSheetDialog {
            val frag = StoryViewOptionsBottomSheetDialog()

            val args = Bundle()
            args.putBoolean("isOwner", isOwner)
            args.putParcelable("item", item)

            frag.arguments = args
            frag.onOptionsShowListener = listener
            // With the default null, the field stays null and onDestroyView calls nothing.
            closeCallback?.let { frag.closeCallback = closeCallback }
            return frag
        }

    }

    /**
     * The receiver tells the actions apart only by the state int, compared against the companion
     * constants.
     */
    interface OnOptionsShowListener {
        fun onOptionsDialogShow(state: Int, item: StoryResponse.Story)
    }
}
