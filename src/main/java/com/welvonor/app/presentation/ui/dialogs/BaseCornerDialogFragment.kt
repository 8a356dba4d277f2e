/*
 * Base dialog that inflates a shared card layout, lets a subclass fill the card through
 * initDialogView, then hides the card and hands it to a scale-in animation. The back key calls
 * onCloseClick unless isNotCancelable is set. isNotCancelable can be set on the instance or
 * through an "isNotCancelable" argument, which is read when the view is created. show adds the
 * fragment with commitAllowingStateLoss and skips a destroyed FragmentManager.
 */
package com.welvonor.app.presentation.ui.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.ui.UiUtils

import timber.log.Timber

abstract class BaseCornerDialogFragment : DialogFragment() {

    var isNotCancelable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background leaves only the card visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        val view = inflater.inflate(R.layout.fragment_base_corner_dialog, container, false)
        val rootView = view.findViewById<CardView>(R.id.cardView)
        // initDialogView runs before the arguments are read, so a subclass sees isNotCancelable as
        // it was before the argument is applied.
        initDialogView(rootView)
        arguments?.let { args ->
            if (args.containsKey("isNotCancelable"))
                isNotCancelable = args.getBoolean("isNotCancelable", false)
        }
        // The root view must be focusable and focused for its OnKeyListener to receive key events.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Key events are consumed while the dialog is not cancelable
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only ACTION_DOWN triggers the close, so one back press calls onCloseClick once;
                // its return value is ignored.
                if (event.action == KeyEvent.ACTION_DOWN && !isNotCancelable) {
                    onCloseClick()
                }
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                onHomeClick()
            }
            // Returning false when cancelable leaves the key to default handling.
            isNotCancelable
        }
        // The card is hidden before animateScaleIn is given it with a value of 350.
        rootView.visibility = View.GONE
        UiUtils.animateScaleIn(rootView, 350)
        return view
    }

    private fun onHomeClick() {}

    open fun onCloseClick(): Boolean {
        return false
    }

    abstract fun initDialogView(rootView: CardView)

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (!manager.isDestroyed) {
                // commitAllowingStateLoss lets the dialog be added even after the host's state is
                // saved, instead of throwing there.
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
            } else {
                Timber.w("FragmentManager has been destroyed.")
            }
        } catch (e: IllegalStateException) {
            // Any IllegalStateException from the transaction is logged, not rethrown.
            Timber.w(e)
        }
    }

    companion object {

        val TAG: String = BaseCornerDialogFragment::class.java.simpleName
    }
}
