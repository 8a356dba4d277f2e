/*
 * Shows a full-screen, frameless dialog that introduces photo verification and either starts the
 * verification flow or lets the user leave it. The skippable flag travels in the arguments bundle
 * and is read in onCreate before onCreateView builds the Anko layout, so the back button's
 * visibility depends on that order. Both click handlers and onDestroyView report closing to an
 * optional listener, and mCloseNotified keeps a close already reported by a click from being
 * reported again when the view is torn down. The host activity, cast to Router, opens the next
 * dialog after this one is dismissed.
 */
package com.welvonor.app.presentation.ui.fragments.photo.verification

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment
import com.welvonor.app.presentation.ui.fragments.OnFragmentCloseListener
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.anko.getSelectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.lparams
import com.welvonor.app.presentation.ui.utils.ui.getHtmlString
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.sdk27.coroutines.onClick

class PhotoStartVerificationFragment : BaseDialogFragment() {
    lateinit var btnClose: TextView
    /**
     * Defaults to false and is set from the arguments in onCreate; it decides whether the back
     * button is shown, whether onCloseClick dismisses, and is passed on to
     * PhotoVerificationFragment.
     */
    internal var isVerificationSkippable: Boolean = false
    /**
     * Set only through setListener or newInstance; as a plain field it is not in the arguments, so
     * a fragment recreated by the framework starts with it null.
     */
    private var mListener: OnFragmentCloseListener? = null
    private var mRouter: Router? = null
    /**
     * Set to true just before each dismiss from a click, so onDestroyView does not call onClose a
     * second time for the same close.
     */
    private var mCloseNotified = false

    fun setListener(listener: OnFragmentCloseListener) {
        mListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null activity gives a null router, but a non-null activity that does not implement
        // Router throws ClassCastException here.
        mRouter = activity as Router?

        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Material_Light_Dialog)
        // A missing bundle or missing "skippable" key leaves the flag false.
        val arguments = arguments
        if (arguments != null) {
            isVerificationSkippable = arguments.getBoolean("skippable", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return UI {
            frameLayout {
                // Making the root clickable lets it consume touches that land between its
                // children.
                this.isClickable = true
                this.isFocusable = true
                backgroundColor = Color.WHITE
                imageButton {
                    backgroundResource = getSelectableItemBackgroundResource()
                    imageResource = R.drawable.ic_arrow_back_black_24dp
                    isClickable = true
                    isFocusable = true
                    bottomPadding = dip(8)
                    leftPadding = dip(16)
                    rightPadding = dip(16)
                    topPadding = dip(8)
                    // Evaluated once while the view is built, so changing the flag later does not
                    // update the button; gone also removes it from layout.
                    if (isVerificationSkippable) visible() else gone()
                    // The Boolean that onCloseClick returns is ignored here.
                    onClick { onCloseClick() }
                }.lparams(wrapContent, wrapContent) {
                    topMargin = dip(12)
                    rightMargin = dip(5)
                    gravity = gravityTop + gravityLeft

                }

                verticalLayout {
                    gravity = gravityTop
                    ankoView({ AppCompatTextView(it) }, theme = 0) {
                        text = context.getHtmlString(R.string.verification_confirm_v2)
                        textSize = 32f
                        textColor = Color.BLACK
                        gravity = gravityLeft
                        // Text shrinks from 32sp in 2sp steps down to 12sp, giving 11 candidate
                        // sizes. The matchParent width gives autosizing a fixed width to fit
                        // against.
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 12, 32, 2, TypedValue.COMPLEX_UNIT_SP)
                    }.lparams(matchParent, wrapContent)

                    ankoView({ AppCompatTextView(it) }, theme = 0) {
                        text = context.getString(R.string.verification_text_v2)
                        textSize = 32f
                        textColor = Color.BLACK
                        gravity = gravityLeft
                        typeface = Typeface.create("sans-serif", Typeface.BOLD)
                        // Same 12 to 32sp range in 2sp steps as the first text.
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 12, 32, 2, TypedValue.COMPLEX_UNIT_SP)
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(32)
                    }

                    ankoView({ AppCompatTextView(it) }, theme = 0) {
                        text = context.getString(R.string.verification_subtext)
                        textColor = Color.parseColor("#686868")
                        textSize = 17f
                        gravity = gravityLeft
                        // From 9 to 17sp in 2sp steps gives five sizes: 9, 11, 13, 15 and 17.
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 9, 17, 2, TypedValue.COMPLEX_UNIT_SP)
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(16)
                    }
                }.lparams(matchParent, wrapContent) {
                    // The back button's 12dp top margin plus its 8dp top and bottom padding around
                    // a 24dp icon reaches 52dp, so 72dp keeps the text column below it.
                    topMargin = dip(72)
                    leftMargin = dip(24)
                    rightMargin = dip(24)
                }

                button {
                    text = getString(R.string.photo_verification_start_button)
                    textColor = Color.WHITE
                    textSize = 17f
                    setAllCaps(true)
                    backgroundResource = R.drawable.btn_primary_violet_solid
                    onClick { onStartClick() }
                }.lparams(matchParent, wrapContent) {
                    // In a FrameLayout this pins the button to the bottom edge independently of
                    // the text column above.
                    gravity = gravityBottom
                    bottomMargin = dip(24)
                    leftMargin = dip(16)
                    rightMargin = dip(16)
                }

            }.lparams(matchParent, matchParent)
        }.view
    }

    override fun onStart() {
        super.onStart()
        // Runs after the dialog window exists, so the full-screen size and transparent window
        // background apply on every start; the white root view then supplies the visible
        // background.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun show(manager: FragmentManager) {
        // The class's simple name is used as the fragment tag.
        show(manager, javaClass.simpleName)
    }

    /**
     * The listener is notified on every click, but the dialog is dismissed only when skippable;
     * otherwise it stays visible after onClose has already fired.
     */
    override fun onCloseClick(): Boolean {
        mListener?.onClose()

        if (isVerificationSkippable) {
            mCloseNotified = true
            dismiss()
        }

        return true
    }

    /**
     * Order matters: the flag is set before dismiss so onDestroyView skips its own notification,
     * and the next dialog is requested last, after this one is dismissed. With no router, the next
     * dialog is never shown.
     */
    fun onStartClick() {
        mListener?.onClose()
        mCloseNotified = true
        dismiss()
        // The same skippable flag is forwarded so the next screen gets the same choice.
        mRouter?.showPopup(PhotoVerificationFragment.newInstance(isVerificationSkippable) as DialogFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Notifies the listener only for dismissals that have not already notified it, and not
        // when the view is rebuilt for a configuration change.
        if (!mCloseNotified && activity?.isChangingConfigurations != true) {
            mListener?.onClose()
        }
    }

    /**
     * Supplies the full-screen dialog style used by this fragment's dialog.
     */
    override fun getTheme() = R.style.AppTheme_FullScreenDialog

    companion object {

        /**
         * Generates a Java overload that omits the listener, which then stays null.
         */
        @JvmOverloads
        fun newInstance(skippable: Boolean, listener: OnFragmentCloseListener? = null): PhotoStartVerificationFragment {
            val photoStartVerificationFragment = PhotoStartVerificationFragment()
            val arguments = Bundle()
            // The key must match the one read in onCreate, or the flag falls back to false.
            arguments.putBoolean("skippable", skippable)
            photoStartVerificationFragment.arguments = arguments
            listener?.let {
                photoStartVerificationFragment.setListener(it)
            }
            return photoStartVerificationFragment
        }
    }
}
