/*
 * Shows a dialog whose content and settings come from a config rebuilt from the fragment's
 * arguments. An optional listener is told when the dialog is shown, when a button is clicked and
 * when it closes. onCreateView reads the config, applies its cancelability and reports the show.
 * The config then builds the view and routes button callbacks back through the listener.
 */
package com.welvonor.app.presentation.ui.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.dialogs.AnkoCornerDialogConfig
import com.welvonor.app.presentation.ui.utils.anko.dialogs.configFromBundle

import org.jetbrains.anko.support.v4.UI

class CornerDialogFragment : DialogFragment() {

    /**
     * Exposes AnkoCornerDialogConfig under the dialog's name and adds no members.
     */
    class Builder : AnkoCornerDialogConfig()

    var btnClickListener: OnCornerDialogFragmentListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_NoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background leaves only the view built by the config visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The fragment must be created with arguments; otherwise this throws.
        val config = configFromBundle(requireContext(), arguments!!)
        isCancelable = config.isCancelable
        // This runs each time the view is created, including after re-creation.
        btnClickListener?.trackOnShow(this)

        return config.show(UI {}, object : AnkoCornerDialogConfig.Listener {
            // A positive click does not dismiss; the listener decides what happens.
            override fun onPositiveButtonClick() {
                btnClickListener?.onPositiveButtonClick(this@CornerDialogFragment)
            }

            // A neutral click reports a close here, and onDismiss reports it again, so the
            // listener gets trackOnClose twice.
            override fun onNeutralButtonClick() {
                btnClickListener?.trackOnClose(this@CornerDialogFragment)
                btnClickListener?.onNeutralButtonClick(this@CornerDialogFragment)
                dismiss()
            }

            override fun onClose() {
                dismiss()
            }

        })
    }

    /**
     * Every dismissal, whatever its cause, reports trackOnClose after the base handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        btnClickListener?.trackOnClose(this)
    }
}
