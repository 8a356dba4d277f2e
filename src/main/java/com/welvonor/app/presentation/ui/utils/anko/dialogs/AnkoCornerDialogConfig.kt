package com.welvonor.app.presentation.ui.utils.anko.dialogs

import android.os.Bundle
import android.view.View

import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener

import org.jetbrains.anko.AnkoContext

open class AnkoCornerDialogConfig {

    var popupTitleTextId: Int? = null
        private set
    var popupTitleTextString: String? = null
        private set
    var popupContentTextId: Int? = null
        private set
    var popupContentTextString: String? = null
        private set
    var emojiPopup: CharSequence? = null
        private set
    var activeButtonText: Int? = null
        private set
    var neutralButtonText: Int? = null
        private set
    var isCancelable = true
        private set
    var useCorners = true
        private set

    private var onCornerDialogFragmentListener: OnCornerDialogFragmentListener? = null

    fun setCornerDialogFragmentListener(listener: OnCornerDialogFragmentListener): AnkoCornerDialogConfig {
        onCornerDialogFragmentListener = listener
        return this
    }

    /**
     * Only the resource ids, emoji and the two flags go into the arguments; the title and content
     * strings are not written there.
     */
    fun build(): CornerDialogFragment {
        val args = Bundle()

        // Unset values are left out of the bundle rather than stored as null.
        emojiPopup?.let { args.putCharSequence("emojiPopup", it) }
        popupTitleTextId?.let { args.putInt("popupTitleTextId", it) }
        popupContentTextId?.let { args.putInt("popupContentTextId", it) }
        activeButtonText?.let { args.putInt("activeButtonText", it) }
        neutralButtonText?.let { args.putInt("neutralButtonText", it) }
        // Both flags are always written; they default to true.
        args.putBoolean("isCancelable", isCancelable)
        args.putBoolean("useCorners", useCorners)

        val dialog = CornerDialogFragment()
        dialog.arguments = args
        // The listener is set on the fragment object, not through the arguments.
        onCornerDialogFragmentListener?.let { dialog.setBtnClickListener(it) }

        return dialog
    }

    fun setEmojiPopup(emoji: CharSequence): AnkoCornerDialogConfig {
        emojiPopup = emoji
        return this
    }

    fun isCancelable(cancelable: Boolean): AnkoCornerDialogConfig {
        isCancelable = cancelable
        return this
    }

    fun setPopupTitleTextId(resStringTitle: Int): AnkoCornerDialogConfig {
        popupTitleTextId = resStringTitle
        return this
    }

    /**
     * Passing null clears a previously set button text.
     */
    fun setActiveButtonText(resStringActiveButton: Int?): AnkoCornerDialogConfig {
        activeButtonText = resStringActiveButton
        return this
    }

    fun setNeutralButtonText(resStringActiveButton: Int?): AnkoCornerDialogConfig {
        neutralButtonText = resStringActiveButton
        return this
    }

    fun setPopupTitleTextString(title: String?): AnkoCornerDialogConfig {
        popupTitleTextString = title
        return this
    }

    fun setPopupContentTextId(resStringContent: Int): AnkoCornerDialogConfig {
        popupContentTextId = resStringContent
        return this
    }

    fun setPopupContentTextString(content: String?): AnkoCornerDialogConfig {
        popupContentTextString = content
        return this
    }

    fun setIsNotCancelable(notCancelable: Boolean): AnkoCornerDialogConfig {
        isCancelable = notCancelable
        return this
    }

    fun useCorners(useCorners: Boolean): AnkoCornerDialogConfig {
        this.useCorners = useCorners
        return this
    }

    fun show(openFrom: AnkoContext<*>, listener: Listener? = null): View {
        // An explicit string wins over its resource id. The resolved string is stored back, so
        // changing the id after the first show has no effect.
        if (popupContentTextString == null && popupContentTextId != null) {
            popupContentTextString = openFrom.ctx.getString(popupContentTextId!!)
        }

        if (popupTitleTextString == null && popupTitleTextId != null) {
            popupTitleTextString = openFrom.ctx.getString(popupTitleTextId!!)
        }

        return openFrom.cornerDialog(this, listener = listener)
    }

    interface Listener {
        fun onClose()
        fun onPositiveButtonClick()
        fun onNeutralButtonClick()
    }
}
