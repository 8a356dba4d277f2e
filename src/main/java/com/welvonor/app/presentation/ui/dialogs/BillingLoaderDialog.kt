/*
 * Shows a full-screen, cancelable loading dialog whose animation is chosen by an integer style
 * and, for the photo grid, by the owner's gender. newInstance stores both values in the arguments
 * bundle, and onCreate reads them back. onCreateView builds an empty frame, and onViewCreated
 * picks a loader component and puts its view into that frame. onStart sizes the window to
 * wrap-content for the standard spinner and to match-parent for every other style. The nested
 * Delegate keeps a single dialog reference, takes the style from the owner's kasha data or from
 * the funnel settings, and hides any earlier dialog before it shows a new one.
 */
package com.welvonor.app.presentation.ui.dialogs

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.views.widgets.loader.BaseLoaderViewAnkoComponent
import com.welvonor.app.presentation.ui.views.widgets.loader.LoaderSimpleView
import com.welvonor.app.presentation.ui.views.widgets.loader.LoaderThrowingHeartsView
import com.welvonor.app.presentation.ui.views.widgets.loader.LoaderUsersGridView

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.UI

class BillingLoaderDialog: DialogFragment() {

    companion object {
        val TAG: String = BillingLoaderDialog::class.java.simpleName

        /**
         * Gender is stored as its integer type and turned back into a Gender in onCreate, so the
         * type must round-trip through Gender.fromType.
         */
        fun newInstance(
            style: Int = 0,
            gender: Gender = Gender.NONE
        ): BillingLoaderDialog {
            val dialog = BillingLoaderDialog()

            val args = Bundle()
            args.putInt(ARG_TAG_STYLE, style)
            args.putInt(ARG_TAG_GENDER_TYPE, gender.type)
            dialog.arguments = args

            return dialog
        }

        private const val ARG_TAG_STYLE = "ARG_TAG_STYLE"
        private const val ARG_TAG_GENDER_TYPE = "ARG_TAG_GENDER_TYPE"

        /**
         * These are read in onViewCreated and onStart. An unknown value such as 7 gets
         * LoaderSimpleView, as 0 does, but onStart still gives it a match-parent window.
         */
        const val SPINNER_TYPE_STANDARD = 0
        const val SPINNER_TYPE_PHOTOS = 1
        const val SPINNER_TYPE_HEARTS_LIGHT = 2
        const val SPINNER_TYPE_HEARTS_DARK = 3
        const val SPINNER_TYPE_HEARTS_LIGHT_WITH_TEXT = 4
        const val SPINNER_TYPE_HEARTS_DARK_WITH_TEXT = 5
    }

    private var style: Int = 0

    private var gender: Gender = Gender.NONE

    private var rootView: ViewGroup? = null

    var loaderViewComponent: BaseLoaderViewAnkoComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen, no-title theme lets the non-standard loaders cover the whole screen
        // once onStart sets match-parent.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // getInt returns 0 for a missing key, which is SPINNER_TYPE_STANDARD; the elvis default
        // applies only when arguments is null.
        setLoaderStyle(arguments?.getInt(ARG_TAG_STYLE) ?: SPINNER_TYPE_STANDARD)
        // If fromType gives null for the stored type, gender keeps its Gender.NONE default.
        arguments?.getInt(ARG_TAG_GENDER_TYPE)?.let {
            val gender = Gender.fromType(it)
            gender?.let { setOwnerUserGender(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

        // The frame is only a placeholder that onViewCreated fills, so rootView must be set here
        // before that runs.
        return UI {
            rootView = frameLayout {
                lparams(width = matchParent, height = matchParent)
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loaderViewComponent = when(style) {
            SPINNER_TYPE_PHOTOS -> LoaderUsersGridView(LoaderUsersGridView.Style.BILLING, gender)
            SPINNER_TYPE_HEARTS_LIGHT -> LoaderThrowingHeartsView(LoaderThrowingHeartsView.Style.LIGHT)
            SPINNER_TYPE_HEARTS_DARK -> LoaderThrowingHeartsView(LoaderThrowingHeartsView.Style.DARK)
            SPINNER_TYPE_HEARTS_LIGHT_WITH_TEXT -> LoaderThrowingHeartsView(LoaderThrowingHeartsView.Style.LIGHT_WITH_TITLE)
            SPINNER_TYPE_HEARTS_DARK_WITH_TEXT -> LoaderThrowingHeartsView(LoaderThrowingHeartsView.Style.DARK_WITH_TITLE)
            else -> LoaderSimpleView()
        }

        // The loader view is built in the frame's context and replaces any existing children, so
        // only one loader view is ever attached.
        loaderViewComponent?.let { loaderViewComponent ->
            rootView?.let { rootView ->
                rootView.context?.let {
                    val loaderView = loaderViewComponent.createView(AnkoContext.create(it, rootView))
                    rootView.removeAllViews()
                    rootView.addView(loaderView)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog there is no window to size.
        when (dialog) {
            null -> return
            else -> {
                when (style) {
                    // For example, style 0 wraps the small spinner, while style 3 (dark hearts)
                    // fills the screen.
                    SPINNER_TYPE_STANDARD -> dialog!!.window?.setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    else -> dialog!!.window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
        }
    }

    /**
     * Both onDestroy and onDismiss release the frame and destroy the component, and hideDialog
     * does the same first, so destroy can run more than once on one component.
     */
    override fun onDestroy() {
        rootView = null
        loaderViewComponent?.destroy()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        rootView = null
        loaderViewComponent?.destroy()
        super.onDismiss(dialog)
    }

    /**
     * The value also goes into arguments so that it survives fragment re-creation, when onCreate
     * reads it back. It does not rebuild a view that already exists.
     */
    fun setLoaderStyle(style: Int) {
        this.style = style
        arguments?.putInt(ARG_TAG_STYLE, style)
    }

    fun setOwnerUserGender(gender: Gender) {
        this.gender = gender
        arguments?.putInt(ARG_TAG_GENDER_TYPE, gender.type)
    }

    class Delegate(var preferencesHelper: PreferencesHelper, var databaseHelper: DatabaseHelper) {
        private var billingLoaderDialog: BillingLoaderDialog? = null

        /**
         * If there is no owner or no kasha, the result is 0. Type "timer" uses newKasha's spinner
         * type; any other type uses oldKasha's, or 0 when oldKasha is null.
         */
        private fun getStyleForKasha() : Int {
            return when (val kasha = databaseHelper.getOwnerUser()?.kasha) {
                null    -> 0
                else    -> when (kasha.type) {
                    "timer"     -> kasha.newKasha.spinnerType
                    else        -> kasha.oldKasha?.spinnerType ?: 0
                }
            }
        }

        /**
         * Any exception while reading the funnel settings falls back to 0, the standard spinner.
         */
        private fun getStyleForMixLimitsPromo() : Int {
            return try {
                preferencesHelper.funnelSettings.popupTrial.spinnerType
            } catch (e: Throwable) {
                0
            }
        }

        /**
         * Falls back to MALE, not to the NONE default of newInstance.
         */
        private fun getOwnerGender(): Gender {
            return databaseHelper.getOwnerUser()?.genderType ?: Gender.MALE
        }

        fun showDialog(purchaseContext: Int, activity: FragmentActivity?) {
            // Purchase context 12 takes its spinner style from the kasha settings
            val spinnerStyle = when (purchaseContext) {
                12   -> getStyleForKasha()
                else -> getStyleForMixLimitsPromo()
            }

            if (billingLoaderDialog != null) {
                hideDialog()
            }
            // newInstance already writes both values; the two setters below write the same values
            // again.
            billingLoaderDialog = newInstance(spinnerStyle, getOwnerGender())
            billingLoaderDialog?.setLoaderStyle(spinnerStyle)
            billingLoaderDialog?.setOwnerUserGender(getOwnerGender())
            // A new instance is not yet added, so show runs whenever an activity is given. An
            // exception from show is swallowed, and the reference is still kept.
            if (activity != null) {
                val isAdded = billingLoaderDialog?.isAdded
                if (isAdded != null && !isAdded) {
                    try {
                        billingLoaderDialog?.show(activity.supportFragmentManager, TAG)
                    } catch (e: Throwable) {
                    }
                }
            }
        }

        /**
         * Dismissal allows state loss. Even if it throws, the component is destroyed and the
         * reference is cleared, so the next showDialog starts fresh.
         */
        fun hideDialog() {
            try {
                billingLoaderDialog?.loaderViewComponent?.destroy()
                billingLoaderDialog?.dismissAllowingStateLoss()
                billingLoaderDialog = null
            } catch (w: Throwable) {
                billingLoaderDialog?.loaderViewComponent?.destroy()
                billingLoaderDialog = null
            }
        }
    }
}
