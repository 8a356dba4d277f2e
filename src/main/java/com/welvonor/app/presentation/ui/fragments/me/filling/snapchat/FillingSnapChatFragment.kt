/*
 * Shows and edits the user's linked Snapchat account name and who may see it, building its layout
 * in code with Anko. On view creation it puts the screen in the unlinked state with the visibility
 * rows locked. getSnap then loads the account and, if a name comes back, switches to the linked
 * state and checks the matching radio button. The link button, the unlink button and both
 * visibility rows go through sendSnap or deleteSnap. Those call the API and, on success, flip the
 * buttons, the lock on the visibility rows and the cached owner user. The flags isEveryOne and
 * isMatchesOnly shadow the two radio buttons and decide which visibility code is sent.
 */
package com.welvonor.app.presentation.ui.fragments.me.filling.snapchat

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper

import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.ui.animateX
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import com.welvonor.app.viper.Interactor

import okhttp3.ResponseBody

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.radioButton
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Implements AnkoComponent so createView can build the whole view tree. The late-init view fields
 * below are filled during that build and must not be touched before onCreateView has run.
 */
class FillingSnapChatFragment : BaseFragment(), AnkoComponent<Any> {

    /**
     * Kept so onCloseClick can slide the whole screen out using its measured width.
     */
    private lateinit var fillingSnapRootView: LinearLayout

    internal lateinit var snapInputText: FocusChangableEditText
    internal lateinit var snapInputError: TextView
    internal lateinit var linkButton: Button
    internal lateinit var unLinkButton: Button
    private lateinit var everyOneTitle: TextView
    internal lateinit var everyOneRadioBtn: RadioButton
    private lateinit var matchesOnlyTitle: TextView
    internal lateinit var matchesOnlyRadioBtn: RadioButton

    /**
     * Set only by getSnap, from a non-null response.
     */
    private var snapAccount: User.Snap? = null

    /**
     * These mirror the checked state of the two radio buttons. isEveryOne becomes true while the
     * layout is built, since the everyone button starts checked. The link button sends 1 when it
     * is true and 2 otherwise.
     */
    private var isEveryOne = false
    private var isMatchesOnly = false

    /**
     * Callback passed to newInstance and run from onDestroyView. It is a property, separate from
     * the onCloseClick() method below despite the shared name.
     */
    private var onCloseClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns null when the fragment has no context. Otherwise the Anko tree is built with this
     * fragment as owner, which initialises all the late-init view fields.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return context?.run {
            createView(AnkoContext.create(this, this@FillingSnapChatFragment))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tracking call is fire-and-forget; its result goes to the shared default callback.
        mTrackService.trackEvent("pageview_SnapAccount").enqueue(Interactor.mDefaultCallback)

        // Starts from the unlinked state, with the link button disabled until text is typed.
        // getSnap, which completes asynchronously, replaces this with the linked state if the
        // server returns a name.
        linkButton.visible()
        linkButton.isEnabled = false
        unLinkButton.gone()
        // Locked until an account is linked, so the visibility rows are dimmed on first show.
        updateUnlockFields(true)
        getSnap()
    }


    override fun createView(ui: AnkoContext<Any>) = with(ui) {
        verticalLayout {
            fillingSnapRootView = this
            // A clickable, focusable root keeps touches from reaching views underneath. It also
            // gives focus somewhere to go when the input clears its own.
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
            backgroundColor = Color.WHITE
            animateX(leftToRight = true)

            verticalLayout {
                // Header
                linearLayout {
                    orientation = LinearLayout.HORIZONTAL

                    imageButton {
                        backgroundResource = selectableItemBackgroundResource
                        imageResource = R.drawable.ic_arrow_back_black_24dp
                        padding = dip(8)
                        onClick {
                            // Back goes through the activity, so it takes the same path as the
                            // system back button.
                            activity?.onBackPressed()
                        }
                    }.lparams(wrapContent, wrapContent) { leftMargin = dip(16); gravity = Gravity.CENTER_VERTICAL }

                    textView {
                        textAppearance = R.style.TextBody2
                        textSize = 20f
                        textColor = Color.BLACK
                        text = context.getString(R.string.filling_snap_title)
                        gravity = Gravity.CENTER_VERTICAL
                    }.lparams(wrapContent, wrapContent) { width = matchParent; height = matchParent; leftMargin = dip(32) }
                }.lparams { width = matchParent; height = dip(56) }

                imageView {
                    imageResource = R.drawable.ic_menu_shadow
                    scaleType = ImageView.ScaleType.FIT_XY
                }.lparams(matchParent, wrapContent)

            }.lparams(matchParent, wrapContent) { gravity = Gravity.TOP }

            // Snap account input
            verticalLayout {
                leftPadding = dip(16)
                rightPadding = dip(16)

                // Input Row
                snapInputText = ankoView({ FocusChangableEditText(it) }, theme = 0) {
                    hint = context.getString(R.string.filling_snap_profile_hint)
                    hintTextColor = Color.parseColor("#8d8d8d")
                    // Gaining focus hides the error left by a failed link attempt.
                    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) snapInputError.gone()
                    }
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            // The link button is enabled only while there is text. This also fires
                            // on setText and clear, so getSnap and deleteSnap update the button
                            // indirectly.
                            linkButton.isEnabled = !s.isNullOrEmpty()
                            snapInputError.gone()
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    })
                    // Posted so it runs after the view is attached, dropping the focus the input
                    // would otherwise hold on first show.
                    post { clearFocus() }
                }

                snapInputError = textView {
                    textSize = 12f
                    gravity = Gravity.END
                    textColor = Color.parseColor("#ff415c")
                    text = context.getString(R.string.filling_snap_input_error)
                    gone()
                }.lparams(matchParent, wrapContent) { topMargin = dip(8) }

                // The style is applied through a themed context with defStyleAttr 0, so the style
                // resource alone supplies the button's look.
                linkButton = ankoView({ Button(ContextThemeWrapper(it, R.style.ButtonAlphaPrimary), null, 0) }, theme = 0) {
                    textAppearance = R.style.TextDisplay4
                    textColor = Color.parseColor("#ffffff")
                    text = context.getString(R.string.filling_snap_link_account)
                    setAllCaps(true)
                    onClick {
                        // Sends 1 when isEveryOne is true and 2 otherwise. With neither row
                        // checked, the link therefore asks for matches only.
                        sendSnap(if (isEveryOne) 1 else 2)
                    }
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(24)
                }

                unLinkButton = ankoView({ Button(ContextThemeWrapper(it, R.style.ButtonWhiteAlphaPrimary), null, 0) }, theme = 0) {
                    textAppearance = R.style.TextDisplay4
                    textColor = Color.BLACK
                    text = context.getString(R.string.filling_snap_unlink_account)
                    setAllCaps(true)
                    onClick {
                        deleteSnap()
                    }
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(24)
                }

                textView {
                    text = context.getString(R.string.filling_snap_sub_title)
                    textColor = Color.parseColor("#8d8d8d")
                    textSize = 15f
                }.lparams(matchParent, wrapContent) { topMargin = dip(40) }

                verticalLayout {
                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL
                        weightSum = 1f
                        // The row and the radio button call the same handler. A RadioButton tapped
                        // directly has already checked itself before the listener runs; a tapped
                        // row has not.
                        onClick { checkEveryOneBox() }
                        everyOneTitle = textView {
                            text = context.getString(R.string.filling_snap_everyone)
                            textSize = 17f
                            textColor = Color.parseColor("#212121")
                        }.lparams(wrapContent, wrapContent) { weight = 1f }

                        everyOneRadioBtn = radioButton {
                            onClick { checkEveryOneBox() }
                            // Default selection. The flag is set here too, so linking before any
                            // tap sends 1.
                            isChecked = true
                            isEveryOne = true
                        }.lparams(wrapContent, wrapContent) { weight = 0f }

                    }.lparams(matchParent, wrapContent)

                    view {
                        backgroundColor = Color.parseColor("#d8d8d8")
                    }.lparams(matchParent, dip(1)) { topMargin = dip(18) }

                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL
                        weightSum = 1f
                        onClick { checkMatchesOnlyBox() }
                        matchesOnlyTitle = textView {
                            text = context.getString(R.string.filling_snap_matches_only)
                            textSize = 17f
                            textColor = Color.parseColor("#212121")
                        }.lparams(wrapContent, wrapContent) { weight = 1f }

                        matchesOnlyRadioBtn = radioButton {
                            isChecked = false
                            onClick { checkMatchesOnlyBox() }
                        }.lparams(wrapContent, wrapContent) { weight = 0f }

                    }.lparams(matchParent, wrapContent) { topMargin = dip(18) }

                    view {
                        backgroundColor = Color.parseColor("#d8d8d8")
                    }.lparams(matchParent, dip(1)) { topMargin = dip(18) }

                }.lparams(matchParent, wrapContent) { topMargin = dip(30) }

            }.lparams(matchParent, wrapContent) { topMargin = dip(42) }

        }
    }

    // Visibility sent to the server: 1 - everyone, 2 - matches only, 0 - none
    internal fun checkEveryOneBox() {
        // The status stays 0 only when the already-checked everyone option is tapped again, which
        // turns it off. Example: everyone checked, matches off, isEveryOne true; the second branch
        // unchecks everyone and 0 is sent.
        var sendSnapStatus = 0
        // If the other button is not built yet, 1 is sent without touching either button.
        if (::matchesOnlyRadioBtn.isInitialized) {
            when {
                // Moving away from matches only: that button and its flag are cleared and 1 is
                // sent. Whether isEveryOne turns true is settled by the check after this block.
                matchesOnlyRadioBtn.isChecked -> {
                    matchesOnlyRadioBtn.isChecked = false
                    isMatchesOnly = false
                    sendSnapStatus = 1
                }
                isEveryOne -> {
                    everyOneRadioBtn.isChecked = false
                    isEveryOne = false
                }
                else -> {
                    everyOneRadioBtn.isChecked = true
                    sendSnapStatus = 1
                }
            }
        } else {
            sendSnapStatus = 1
        }
        // Resyncs the flag from the button, which covers a direct radio tap that checked the
        // button before this handler ran.
        if (everyOneRadioBtn.isChecked) isEveryOne = true

        // Every tap sends a request, including 0. sendSnap itself does nothing while the input is
        // empty.
        sendSnap(sendSnapStatus)
    }

    /**
     * Same logic as checkEveryOneBox with the roles swapped and 2 in place of 1. Example: everyone
     * checked and matches only tapped; everyone and isEveryOne are cleared and 2 is sent.
     */
    internal fun checkMatchesOnlyBox() {
        var sendSnapStatus = 0
        if (::everyOneRadioBtn.isInitialized) {
            when {
                everyOneRadioBtn.isChecked -> {
                    everyOneRadioBtn.isChecked = false
                    isEveryOne = false
                    sendSnapStatus = 2
                }
                isMatchesOnly -> {
                    matchesOnlyRadioBtn.isChecked = false
                    isMatchesOnly = false
                }
                else -> {
                    matchesOnlyRadioBtn.isChecked = true
                    sendSnapStatus = 2
                }
            }
        } else {
            sendSnapStatus = 2
        }
        if (matchesOnlyRadioBtn.isChecked) isMatchesOnly = true

        sendSnap(sendSnapStatus)
    }

    /**
     * A failure or a null body leaves the unlinked state set in onViewCreated as it is.
     */
    private fun getSnap() {
        mApiService.loadUserSnapAccount().enqueue(MiddlewareResponse.getResponseListener(object : RequestModelListener<User.Snap> {
            override fun onSuccess(response: User.Snap?) {
                if (response != null) {
                    snapAccount = response
                    // The elvis branch runs only when name is null. The let block ends in an
                    // assignment, so it yields Unit rather than null.
                    response.name?.let { name ->
                        linkButton.gone()
                        unLinkButton.visible()
                        // setText fires the text watcher, which enables the link button even
                        // though it is now hidden.
                        snapInputText.setText(name)
                        updateUnlockFields(false)
                        // The input stays disabled while linked, so a new name needs an unlink
                        // first.
                        snapInputText.isEnabled = false

                        // Visibility 1 checks everyone, 2 checks matches only, and any other value
                        // leaves both unchecked. The flags are then copied from the buttons.
                        when (response.visibility) {
                            1 -> {
                                everyOneRadioBtn.isChecked = true
                                matchesOnlyRadioBtn.isChecked = false
                            }
                            2 -> {
                                matchesOnlyRadioBtn.isChecked = true
                                everyOneRadioBtn.isChecked = false
                            }
                            else -> {
                                everyOneRadioBtn.isChecked = false
                                matchesOnlyRadioBtn.isChecked = false
                            }
                        }
                        isEveryOne = everyOneRadioBtn.isChecked
                        isMatchesOnly = matchesOnlyRadioBtn.isChecked
                    } ?: run {
                        // No name means no linked account: the link button is shown, the rows are
                        // locked and the input becomes editable.
                        linkButton.visible()
                        unLinkButton.gone()
                        updateUnlockFields(true)
                        snapInputText.isEnabled = true
                    }
                }
            }

            override fun onFailure(error: ErrorResponse?) {}

        }))
    }

    /**
     * Does nothing while the input is not yet built or is empty. Otherwise it sends the raw text
     * with the given status and, on success, switches to the linked state.
     */
    internal fun sendSnap(sendSnapStatus: Int) {

        if (::snapInputText.isInitialized) {
            // The input is disabled for the duration of the request. On success it stays disabled,
            // matching the linked state. It is re-enabled only on a failure while not linked.
            snapInputText.text?.run {
                if (this.isNotEmpty()) {
                    snapInputText.isEnabled = false
                    val name = this.toString()
                    mApiService.sendUserSnapAccount(name, sendSnapStatus)
                            .enqueue(MiddlewareResponse.getResponseListener(object : RequestModelListener<ResponseBody> {
                                override fun onSuccess(response: ResponseBody?) {
                                    linkButton.gone()
                                    unLinkButton.visible()
                                    snapInputError.gone()
                                    updateUnlockFields(false)
                                    // Keeps the cached owner user's snap entry in step, with this
                                    // name and isVisible true.
                                    updateOwnerUser(false, name)
                                }

                                override fun onFailure(error: ErrorResponse?) {
                                    snapInputText.isEnabled = linkButton.visibility == View.VISIBLE
                                    snapInputError.visible()
                                }
                            }))
                }
            }
        }
    }

    /**
     * The tracking event carries the current name when there is one. The delete request is sent
     * whatever the text is.
     */
    internal fun deleteSnap() {

        snapInputText.text?.run {
            if (this.isNotEmpty())
                mTrackService.trackEvent("click_SnapAccount_UnlinkAccount", this.toString()).enqueue(Interactor.mDefaultCallback)
        }


        mApiService.deleteUserSnapAccount().enqueue(MiddlewareResponse.getResponseListener(object : RequestModelListener<ResponseBody> {
            // Returns every control to the unlinked state that onViewCreated sets up, with
            // everyone checked as the default.
            override fun onSuccess(response: ResponseBody?) {

                unLinkButton.gone()
                linkButton.visible()
                // Clearing fires the text watcher, which hides the error and disables the link
                // button.
                snapInputText.text?.clear()
                updateUnlockFields(true)
                snapInputText.clearFocus()
                snapInputText.isEnabled = true
                linkButton.isEnabled = false
                everyOneRadioBtn.isChecked = true
                isEveryOne = true
                matchesOnlyRadioBtn.isChecked = false
                // Clears the cached account name and sets isVisible to false.
                updateOwnerUser(true)
            }

            // A failed unlink leaves the screen linked and shows no message.
            override fun onFailure(error: ErrorResponse?) {}

        }))
    }

    /**
     * Edits the snap entry of the owner user returned by the database helper in place. Nothing
     * happens if the owner, its social accounts or its snap entry is null. With isUnlink true and
     * no name, accountName becomes null and isVisible false.
     */
    internal fun updateOwnerUser(isUnlink: Boolean, name: String? = null) {
        mDatabaseHelper.getOwnerUser()?.socialAccounts?.snap?.apply {
            accountName = name
            isVisible = !isUnlink
        }
    }

    /**
     * true dims both titles to half opacity and disables the radio buttons; false restores full
     * opacity and enables them.
     */
    internal fun updateUnlockFields(isLock: Boolean) {
        everyOneTitle.alpha = when (isLock) {
            true -> 0.5f
            else -> 1f
        }
        everyOneRadioBtn.isEnabled = !isLock
        matchesOnlyTitle.alpha = when (isLock) {
            true -> 0.5f
            else -> 1f
        }
        matchesOnlyRadioBtn.isEnabled = !isLock
    }

    /**
     * Slides the root from 0 to its measured width and pops the back stack in the callback given
     * to animateX, while returning true straight away.
     */
    override fun onCloseClick(): Boolean {
        fillingSnapRootView.run {
            animateX(0F, fillingSnapRootView.measuredWidth.toFloat()) {
                activity?.supportFragmentManager?.popBackStack()
            }
        }

        return true
    }

    override fun onDestroyView() {
        // Runs the newInstance callback before the view is torn down.
        onCloseClick?.invoke()
        super.onDestroyView()
    }

    companion object {
        /**
         * The callback lives only in the field; the arguments bundle is left empty.
         */
        fun newInstance(function: (() -> Unit)? = null) =
                FillingSnapChatFragment().apply {
                    arguments = Bundle()
                    this.onCloseClick = function
                }
    }
}
