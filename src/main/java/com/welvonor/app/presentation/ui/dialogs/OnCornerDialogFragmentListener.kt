package com.welvonor.app.presentation.ui.dialogs

/**
 * Every method has an empty default body, so implementers override only the callbacks they need.
 */
interface OnCornerDialogFragmentListener {

    /**
     * Called when dialog is positive button clicked
     */
    fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {}

    /**
     * Called when dialog is neutral button clicked
     */
    fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {}

    /**
     * Called when dialog is showed
     **/
    fun trackOnShow(cornetDialog: CornerDialogFragment?) {}

    /**
     * Called when dialog is closed
     **/
    fun trackOnClose(cornetDialog: CornerDialogFragment?) {}
}
