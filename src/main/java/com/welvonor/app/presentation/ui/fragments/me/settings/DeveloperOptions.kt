/*
 * Builds a developer settings screen in code with the Anko DSL, letting the user store a device id
 * string in the default shared preferences under FAKE_DEV_ID_KEY, or overwrite it with an empty
 * string. A text watcher on the input field keeps Save disabled until the input is non-blank and
 * at least 16 characters long. Save and Reset each write the preference, then show a dialog saying
 * a restart is needed, and clear the field when OK is pressed. The toolbar back arrow asks the
 * host activity, as a Router, to clear its fragment stack.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.horizontalLayout
import com.welvonor.app.presentation.ui.utils.ui.materialDialog
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.button
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sdk27.coroutines.textChangedListener
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.appcompat.v7.navigationIconResource
import org.jetbrains.anko.appcompat.v7.toolbar

class DeveloperOptions : BaseFragment() {

    companion object {
        const val FAKE_DEV_ID_KEY = "fake_device_id"
    }

    /**
     * Lazy, so context is first read from a click handler after the fragment is attached, not
     * during construction, when a fragment has no context yet.
     */
    internal val prefs: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    /**
     * Assigned inside onCreateView, and read by the watcher and both dialogs, which only run after
     * the layout is built.
     */
    lateinit var deviceIdText: TextView
    lateinit var saveDeviceIdBtn: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            UI {
                verticalLayout {
                    toolbar {
                        title = "Developer Options"
                        navigationIconResource = R.drawable.ic_arrow_back_black_24dp
                        // The host activity must implement Router, or the `as` cast throws
                        // ClassCastException.
                        setNavigationOnClickListener {
                            (activity as Router).clearStackFragment()
                        }
                    }.lparams(matchParent, dip(56))

                    textView("Device ID") {
                        textAppearance = R.style.TextDisplay1
                        gravity = gravityLeft
                    }.lparams(matchParent, wrapContent) {
                        horizontalMargin = dip(12)
                    }

                    horizontalLayout {
                        verticalLayout {
                            // Live character counter, which the watcher below rewrites on every
                            // edit.
                            val textNumber = textView()
                            deviceIdText = editText {
                                hint = "Only english & numbers,16-symbols"
                                textChangedListener {
                                    // saveDeviceIdBtn is assigned further down, but this callback
                                    // only runs on user edits after the whole layout exists. For
                                    // example, 15 characters leave Save disabled and the 16th
                                    // enables it, while 16 spaces keep it disabled because the
                                    // text is blank.
                                    onTextChanged { s, _, _, count ->
                                        textNumber.text = (s?.length ?: 0).toString()
                                        saveDeviceIdBtn.isEnabled = !s.isNullOrBlank() && s!!.length >= 16
                                    }
                                }
                            }.lparams(matchParent, dip(56))
                        }.lparams(matchParent, wrapContent) {
                            // Weight 1 gives this column all the width left over beside the
                            // wrap-content Save button.
                            weight = 1f
                            leftMargin = dip(12)
                        }

                        saveDeviceIdBtn = button {
                            text = "Save"
                            isAllCaps = true
                            textAppearance = R.style.TextBody1
                            textColor = Color.WHITE
                            background = ContextCompat.getDrawable(ctx, R.drawable.btn_primary_rectangle)
                            // Disabled at first because the field starts empty.
                            isEnabled = false
                            onClick {
                                // apply() writes asynchronously. The dialog then tells the user
                                // the new value needs an app restart.
                                prefs.edit().putString(FAKE_DEV_ID_KEY, deviceIdText.text.toString()).apply()
                                materialDialog(activity!!) {
                                    title("NOTE!!!")
                                    content("To apply your changes, you must restart the app!")
                                    positiveText("OK")
                                    onPositive { dialog, _ ->
                                        dialog.dismiss()
                                        // Setting the text to null also fires the watcher with an
                                        // empty string, so Save becomes disabled again.
                                        deviceIdText.text = null
                                    }
                                }.show()
                            }
                        }.lparams(wrapContent, dip(56)) {
                            horizontalMargin = dip(12)
                            gravity = gravityCenterVertical
                        }
                    }

                    button("Reset device id") {
                        textAppearance = R.style.TextBody1
                        background = ContextCompat.getDrawable(ctx, R.drawable.btn_primary_rectangle)
                        textColor = Color.WHITE
                        onClick {
                            // Stores an empty string rather than removing the key, so readers of
                            // FAKE_DEV_ID_KEY find "" instead of no entry.
                            prefs.edit().putString(FAKE_DEV_ID_KEY, "").apply()
                            materialDialog(activity!!) {
                                title("NOTE!!!")
                                content("To apply your changes, you must restart the app!")
                                positiveText("OK")
                                onPositive { dialog, _ ->
                                    dialog.dismiss()
                                    // This clears whatever is typed in the field, even though
                                    // Reset never read it.
                                    deviceIdText.text = null
                                }
                            }.show()
                        }
                    }.lparams(matchParent, dip(56)) {
                        topMargin = dip(16)
                        horizontalMargin = dip(12)
                    }

                    // A clickable root consumes taps on empty areas instead of letting them pass
                    // to views underneath.
                    isClickable = true
                    backgroundColor = color("#eaeaea")
                    lparams(matchParent, matchParent)
                }
            }.view
}
