/*
 * Configures a centred popup with an emoji-topped title, optional body text and one or two
 * buttons, shown either as a CornerDialogFragment or as an inline Anko view. Setters fill fields
 * that only this class can write and return the config for chaining. build copies the resource ids
 * and flags into a Bundle, and configFromBundle reads that Bundle back, turning the ids into
 * strings through a Context. show resolves ids to strings where no string was set, then
 * cornerDialog lays out the view and reports Back, positive and neutral actions through Listener.
 */
package com.welvonor.app.presentation.ui.utils.anko.dialogs

import android.os.Bundle
import android.view.View
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener
import org.jetbrains.anko.AnkoContext
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.getContextFromViewManager
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.createTitleWithEmojiOnTop
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.gone
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.button
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick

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

    /**
     * Copied onto the fragment in build; it has no part in the inline show path.
     */
    private var onCornerDialogFragmentListener: OnCornerDialogFragmentListener? = null

    fun setCornerDialogFragmentListener(listener: OnCornerDialogFragmentListener): AnkoCornerDialogConfig {
        onCornerDialogFragmentListener = listener
        return this
    }

    /**
     * Only non-null ids are written, while both flags are always written. Title and content set as
     * plain strings are not written, so the fragment receives only the id-based texts.
     */
    fun build(): CornerDialogFragment {
        val args = Bundle()

        emojiPopup?.let { args.putCharSequence("emojiPopup", it) }
        popupTitleTextId?.let { args.putInt("popupTitleTextId", it) }
        popupContentTextId?.let { args.putInt("popupContentTextId", it) }
        activeButtonText?.let { args.putInt("activeButtonText", it) }
        neutralButtonText?.let { args.putInt("neutralButtonText", it) }
        args.putBoolean("isCancelable", isCancelable)
        args.putBoolean("useCorners", useCorners)

        val dialog = CornerDialogFragment()
        dialog.arguments = args
        // Assigned only when set, so otherwise the fragment keeps whatever btnClickListener it
        // already has.
        onCornerDialogFragmentListener?.let { dialog.btnClickListener = it }

        return dialog
    }

    fun setEmojiPopup(emoji: CharSequence): AnkoCornerDialogConfig {
        emojiPopup = emoji
        return this
    }

    /**
     * Writes the same flag as setIsNotCancelable, which stores the inverse of its argument.
     */
    fun isCancelable(cancelable: Boolean): AnkoCornerDialogConfig {
        isCancelable = cancelable
        return this
    }

    fun setPopupTitleTextId(resStringTitle: Int): AnkoCornerDialogConfig {
        popupTitleTextId = resStringTitle
        return this
    }

    /**
     * Accepts null, which clears the button text so no label is set.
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
        isCancelable = !notCancelable
        return this
    }

    fun useCorners(useCorners: Boolean): AnkoCornerDialogConfig {
        this.useCorners = useCorners
        return this
    }

    /**
     * A string that is already set wins over its id. The resolved id is cached in the string
     * field, so changing the id after the first show has no effect.
     */
    fun show(openFrom: AnkoContext<*>, listener: Listener? = null): View {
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

/**
 * Reverses build. A missing emoji becomes an empty string, and missing flags read as false. Ids
 * are resolved to strings through the string setters, so the id fields of the returned config stay
 * null.
 */
fun configFromBundle(context: Context, args: Bundle): AnkoCornerDialogConfig = with(args) {
    return@with AnkoCornerDialogConfig().setEmojiPopup(getCharSequence("emojiPopup") ?: "")
            .setPopupTitleTextString(getStringOrNull(context, getIntOrNull("popupTitleTextId")))
            .setPopupContentTextString(getStringOrNull(context, getIntOrNull("popupContentTextId")))
            .setActiveButtonText(getIntOrNull("activeButtonText"))
            .setNeutralButtonText(getIntOrNull("neutralButtonText"))
            .useCorners(getBoolean("useCorners"))
            .isCancelable(getBoolean("isCancelable"))
}

/**
 * -1 marks a missing key. A stored value of -1 therefore also reads back as null.
 */
private fun Bundle.getIntOrNull(key: String): Int? {
    val int = getInt(key, -1)
    return if (int == -1) null else int
}

/**
 * Null passes through unchanged. An id that is not a valid string resource makes getString throw
 * Resources.NotFoundException.
 */
private fun getStringOrNull(context: Context, @StringRes int: Int?): String? = int?.let { context.getString(it) }

/**
 * Returns a full-size frame with a centred card. Button taps and Back presses are forwarded to
 * listener. The dialog never removes itself, so the caller acts on onClose and the button
 * callbacks.
 */
internal fun ViewManager.cornerDialog(config: AnkoCornerDialogConfig, listener: AnkoCornerDialogConfig.Listener?): View {
    val viewManagerContext = getContextFromViewManager()
    val content = config.emojiPopup ?: ""
    val titleText = createTitleWithEmojiOnTop(viewManagerContext, content, config.popupTitleTextString
            ?: "")

    return frameLayout {
        backgroundColorResource = R.color.dialog_transparent_bg
        horizontalPadding = dip(16)
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
        layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
        requestFocus()
        // When cancelable, the listener consumes both the down and up events of every key, and
        // calls onClose only on Back ACTION_DOWN. When not cancelable it returns false, so key
        // events pass through.
        setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_DOWN && config.isCancelable) {
                        listener?.onClose()
                    }
                }
                return config.isCancelable
            }
        })
        frameLayout {
            if (config.useCorners) {
                background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_pop_up)
            } else {
                backgroundColor = Color.WHITE
            }
            gone()
            UiUtils.animateScaleIn(this, 350)
            scrollView {
                linearLayout {
                    orientation = LinearLayout.VERTICAL
                    padding = dip(16)
                    gravity = gravityCenter
                    textView {
                        textColor = colorRes(R.color.black)
                        gravity = gravityCenter
                        text = titleText
                    }.lparams(matchParent, wrapContent) {
                        // Applies to the enclosing linear layout
                        verticalPadding = dip(16)
                    }
                    textView {
                        textColor = Color.parseColor("#686868")
                        textSize = 15f
                        // Makes link spans in the content text clickable.
                        movementMethod = LinkMovementMethod.getInstance()
                        val contentText = config.popupContentTextString
                        text = contentText
                        // With no content the view is gone, so its 16 dp margins take no space
                        // either.
                        if (contentText == null) {
                            gone()
                        }
                    }.lparams(matchParent, wrapContent) {
                        margin = dip(16)
                    }
                    button {
                        backgroundResource = R.drawable.btn_accent_gradient_oval
                        minimumHeight = dip(48)
                        textColor = Color.WHITE
                        textSize = 17f
                        isAllCaps = false
                        // Without an active text id the button is still shown, only with no label.
                        config.activeButtonText?.let {
                            text = resources.getString(it)
                        }
                        setTypeface(typeface, Typeface.BOLD)
                        onClick {
                            listener?.onPositiveButtonClick()
                        }
                    }.lparams(matchParent, wrapContent) {
                        verticalMargin = dip(6)
                        weight = 0f
                    }
                    // The neutral button exists only when a text id is set. That id always
                    // replaces the default cancel label assigned just below.
                    config.neutralButtonText?.let {
                        button {
                            backgroundResource = selectableItemBackgroundResource
                            minimumHeight = dip(48)
                            text = resources.getString(R.string.cancel)
                            textColor = Color.parseColor("#686868")
                            textSize = 17f
                            isAllCaps = false
                            config.neutralButtonText?.let {
                                text = resources.getString(it)
                            }
                            setTypeface(typeface, Typeface.BOLD)
                            onClick {
                                listener?.onNeutralButtonClick()
                            }
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dip(6)
                            weight = 0f
                        }
                    }
                }.lparams(matchParent, wrapContent)
            }.lparams(matchParent, wrapContent)
        }.lparams(matchParent, wrapContent) {
            // Centres the card in the full-screen frame; the frame's horizontal padding keeps 16
            // dp on each side.
            gravity = gravityCenter
        }
    }
}
