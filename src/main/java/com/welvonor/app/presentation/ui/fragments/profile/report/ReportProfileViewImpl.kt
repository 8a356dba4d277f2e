/*
 * Builds, in code with Anko, a report-a-profile screen for ReportProfileFragment: a dimmed
 * backdrop and a bottom sheet holding a title, a subtitle and a RecyclerView of complaints. A
 * second full-screen form for typing a custom reason is pushed onto the component's back stack on
 * request. Handlers run on the fragment `delegate`; the custom reason goes to the delegate's
 * presenter, and closing goes through `delegate.onCloseClick`. View references are captured during
 * `createView`, so every other method depends on it having run first. `isOthersOpen` records
 * whether the reason form is on the back stack, so back and close actions pop it before dismissing
 * the sheet.
 */
package com.welvonor.app.presentation.ui.fragments.profile.report

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.complaints.Complaint
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.presentation.ui.adapters.recycle.ReportProfileRecyclerAdapter
import com.welvonor.app.presentation.ui.utils.anko.ExtendedAnkoComponent
import com.welvonor.app.presentation.ui.utils.anko.createExtendedDelegate
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.dialogs.AnkoCornerDialogConfig
import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText

import java.util.ArrayList

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.design.textInputLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class ReportProfileViewImpl : ExtendedAnkoComponent<ReportProfileFragment, FrameLayout>(), ReportProfileView {

    /**
     * These view references stay null until `createView` runs, so every later call reaches them
     * through safe calls and does nothing before that.
     */
    private var recycler: RecyclerView? = null
    private var backgroundContainer: View? = null
    private var container: LinearLayout? = null
    private var popUpView: View? = null
    private var userNameView: TextView? = null

    /**
     * True only while the form built by `createOthers` is on the back stack; each path that pops
     * that form sets this back to false.
     */
    private var isOthersOpen = false

    override fun createView(ui: AnkoContext<ReportProfileFragment>): View {
        // Assigned before any view is built so that the click handlers and the
        // `setBottomSheetCallBack` call inside the builder can reach the fragment.
        delegate = ui.owner
        return with(ui) {
            frameLayout {
                // A clickable, focusable root consumes touches and focus, so they do not reach the
                // views beneath this screen.
                isClickable = true
                isFocusable = true
                isFocusableInTouchMode = true
                layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                coordinatorLayout {
                    // Full-screen dim layer behind the sheet; it starts gone and is shown or faded
                    // through `showBackgroundContainer` and `setBackgroundContainerAlpha`. Tapping
                    // it closes the screen the same way `closeAll` ends.
                    backgroundContainer = view {
                        backgroundColor = Color.parseColor("#cc212121")
                        gone()
                        onClick { delegate?.onCloseClick() }
                    }.lparams(matchParent, matchParent)

                    // The bottom-sheet body; it is kept in `container` so `onBackClick` can slide
                    // it off screen.
                    container = verticalLayout {
                        view {
                            backgroundResource = R.drawable.bg_bottom_sheet_separator
                        }.lparams(dip(48), dip(6)) {
                            gravity = Gravity.CENTER
                            topMargin = dip(35)
                            bottomMargin = dip(8)
                        }

                        verticalLayout {
                            backgroundResource = R.drawable.bg_bottom_sheet_report_user

                            verticalLayout {
                                //Title
                                userNameView = textView {
                                    textAppearance = R.style.TextDisplay4
                                    gravity = Gravity.CENTER
                                    isAllCaps = false
                                }.lparams(matchParent, wrapContent) {
                                    topMargin = dip(20)
                                    leftMargin = dip(24)
                                    rightMargin = dip(24)
                                }
                                //Sub text
                                textView {
                                    textAppearance = R.style.TextBody3
                                    gravity = Gravity.CENTER
                                    textSize = 17f
                                    text = resources.getString(R.string.bottom_sheet_report_user_sub_title)
                                }.lparams(matchParent, wrapContent) {
                                    topMargin = dip(5)
                                    leftMargin = dip(24)
                                    rightMargin = dip(24)
                                    bottomMargin = dip(16)
                                }

                                view { backgroundColor = Color.parseColor("#eaeaea") }.lparams(matchParent, dip(2))
                            }.lparams(matchParent, wrapContent)


                            // Left without an adapter here; `initComplaints` attaches one.
                            recycler = recyclerView {
                                clipToPadding = false
                                layoutManager = LinearLayoutManager(context)
                            }.lparams(matchParent, matchParent)
                        }.lparams(matchParent, matchParent)
                    }.lparams(matchParent, matchParent) {
                        // Inside this block `height` is the layout params height, which is
                        // matchParent as set on this call. The sheet starts collapsed and can be
                        // hidden, and the same behavior object goes to the delegate so it can
                        // listen for sheet state changes.
                        val sheetBehavior = BottomSheetBehavior<LinearLayout>()
                        sheetBehavior.peekHeight = height
                        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        sheetBehavior.isHideable = true
                        behavior = sheetBehavior
                        delegate?.setBottomSheetCallBack(sheetBehavior)
                    }
                }.lparams(matchParent, matchParent)
            }
        }.also { rootUi = AnkoContext.createExtendedDelegate(it) }
    }

    /**
     * Builds the custom-reason form and returns its root for `showOthersView` to push.
     * `continueBtn` and `iEditText` are local variables captured by the listeners below, so each
     * built form keeps its own pair.
     */
    private fun ViewManager.createOthers(): View {
        var continueBtn: View? = null
        var iEditText: View? = null
        // Enables or disables the continue button, and writes only when the state changes; it does
        // nothing before the button is assigned or if that view is not a Button.
        val contBtnState: (Boolean)->Unit = { state ->
            continueBtn?.let{ view ->
                when(view){
                    is Button ->{
                        if (view.isEnabled != state){
                            view.isEnabled = state
                        }
                    }
                }
            }
        }
        return frameLayout {
            isClickable = true
            isFocusable = true
            // The wrapContent values are replaced at once by matchParent, so the form covers the
            // whole screen.
            layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                width = matchParent
                height = matchParent
            }
            backgroundColor = Color.parseColor("#FFFFFF")

            imageButton {
                backgroundResource = selectableItemBackgroundResource
                imageResource = R.drawable.ic_arrow_back_black_24dp
                isClickable = true
                isFocusable = true
                padding = dip(8)
                // The back arrow hides the keyboard, pops this form off the back stack and clears
                // `isOthersOpen`, leaving the sheet beneath it visible.
                onClick {
                    delegate?.hideKeyboard(iEditText)
                    popBackStack()
                    isOthersOpen = false
                }
            }.lparams(wrapContent, wrapContent) {
                leftMargin = dip(8)
                topMargin = dip(8)
            }

            verticalLayout {
                topPadding = dip(50)
                textView {
                    text = context.getString(R.string.report_profile_describe_reason)
                    textAppearance = R.style.TextDisplay2
                    textColor = Color.BLACK
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(24)
                    leftMargin = dip(24)
                    rightMargin = dip(24)
                }

                textInputLayout {
                    isHintAnimationEnabled = true
                    isHintEnabled = true
                    iEditText = ankoView({ FocusChangableEditText(it) }, 0) {
                        hint = context.getString(R.string.share_some_details)
                        hintTextColor = Color.parseColor("#8d8d8d")
                        // When the field loses focus, the delegate restores focus elsewhere and
                        // hides the keyboard for that view.
                        setOnFocusChangeListener { v, hasFocus ->
                            if (!hasFocus) {
                                delegate?.restoreFocus()
                                delegate?.hideKeyboard(v)
                            }
                        }
                        addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {}
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                            // Keeps the continue button in step with the input: any non-empty text
                            // enables it and clearing the field disables it again.
                            override fun onTextChanged(currentText: CharSequence?, start: Int, before: Int, count: Int) {
                                if (currentText != null && currentText.isNotEmpty()) {
                                    contBtnState(true)
                                } else {
                                    contBtnState(false)
                                }
                            }
                        })
                    }
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(24)
                    leftMargin = dip(24)
                    rightMargin = dip(24)
                }

                continueBtn = ankoView({ Button(ContextThemeWrapper(it, R.style.ButtonPrimary), null, 0) }, 0) {
                    textAppearance = R.style.TextDisplay4
                    textColor = Color.parseColor("#ffffff")
                    text = resources.getString(R.string.continue_)
                    // Starts disabled because the field starts empty, and the text watcher is the
                    // only thing that enables it.
                    isEnabled = false
                    isAllCaps = true
                    onClick{
                        // Sends the reason only when the field holds 1 to 255 characters. For
                        // example, 255 characters are passed to `reportWithOthers` after the
                        // keyboard is hidden, while 256 characters do nothing, with no message and
                        // no keyboard change.
                        iEditText?.let { view ->
                            when (view) {
                                is FocusChangableEditText -> {
                                    view.text?.let { text ->
                                        if (text.isNotEmpty()) {
                                            // Reasons longer than 255 characters are not sent
                                            if (text.length <=255){
                                                delegate?.hideKeyboard(iEditText)
                                                delegate?.presenter?.reportWithOthers(text.toString())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }.lparams(matchParent, wrapContent) {
                    gravity = Gravity.BOTTOM
                    minimumHeight = dip(48)
                    topMargin = dip(24)
                    leftMargin = dip(16)
                    rightMargin = dip(16)
                }
            }.lparams(matchParent, wrapContent)
        }
    }

    /**
     * The flag is set before the push, so a back or close action that comes afterwards pops this
     * form. The form is built on `rootUi`, which exists only after `createView`.
     */
    override fun showOthersView() {
        isOthersOpen = true
        addToBackStack(rootUi?.createOthers())
    }

    /**
     * The name fills the title's format string; nothing happens if the delegate or its context is
     * null.
     */
    override fun initUserInfo(name: String) {
        delegate?.context?.let { context ->
            userNameView?.text = context.getString(R.string.bottom_sheet_report_user_title, name)
        }
    }

    /**
     * Each call builds a new adapter over the given list and replaces the previous one. The
     * presenter is cast to the adapter's callback type, so it must implement that interface, or
     * the cast throws.
     */
    override fun initComplaints(complaints: ArrayList<Complaint>) {
        delegate?.let {
            val adapter =
                ReportProfileRecyclerAdapter(complaints, it.presenter as ReportProfileRecyclerAdapter.ReportProfileAdapterCallback)
            recycler?.adapter = adapter
        }
    }

    /**
     * Passes the visibility and the value 100 to `animAlpha` for the dim layer; before
     * `createView` there is no layer, so nothing happens.
     */
    fun showBackgroundContainer(isVisible: Boolean) {
        backgroundContainer?.animAlpha(isVisible, 100)
    }

    /**
     * Writes the value directly as the layer's alpha, which a View reads in the 0 to 1 range, so
     * callers must scale it first.
     */
    fun setBackgroundContainerAlpha(offset: Float) {
        backgroundContainer?.alpha = offset
    }

    /**
     * The block and report branches differ only in their content and title string resources; both
     * use the same confirm and cancel labels. A null user name is shown as an empty string, and
     * the title is set only when the delegate has a context.
     */
    override fun showConfirmPopUp(user: User, isBlock: Boolean, listener: AnkoCornerDialogConfig.Listener) {
        rootUi?.let { view ->
            val config = AnkoCornerDialogConfig()
            config.setEmojiPopup("\u2757")
            if (isBlock) {
                config.setPopupContentTextId(R.string.block_popup_content)
                    .setActiveButtonText(R.string.confirm)
                    .setNeutralButtonText(R.string.cancel)
                delegate?.context?.let { context ->
                    val name = user.name ?: ""
                    config.setPopupTitleTextString(context.getString(R.string.block_popup_title, name))
                }

            } else {
                config.setPopupContentTextId(R.string.report_popup_content)
                    .setActiveButtonText(R.string.confirm)
                    .setNeutralButtonText(R.string.cancel)
                delegate?.context?.let { context ->
                    val name = user.name ?: ""
                    config.setPopupTitleTextString(context.getString(R.string.report_popup_title, name))
                }

            }

            // The shown dialog view is kept so `closeConfirmPopUp` can remove it from `rootUi`
            // later.
            popUpView = config.show(view, listener)
        }
    }

    /**
     * The confirm result is stored on the delegate before closing, so it is already set when
     * `onCloseClick` runs. An open reason form is popped first, so the sheet and the form close
     * together.
     */
    override fun closeAll(isConfirm: Boolean) {
        delegate?.isConfirm = isConfirm
        if (isOthersOpen) {
            popBackStack()
            isOthersOpen = false
        }
        delegate?.onCloseClick()
    }

    /**
     * Removes the dialog stored by the latest `showConfirmPopUp`; it does nothing if no dialog was
     * shown or `rootUi` is null.
     */
    fun closeConfirmPopUp() {
        popUpView?.let { view ->
            rootUi?.removeView(view)
        }
    }

    /**
     * With the reason form open, back only pops that form and `onAnimEnd` is not called. Otherwise
     * the sheet slides down by its own measured height and `onAnimEnd` runs when the slide
     * finishes. If `container` is null, nothing happens and `onAnimEnd` never runs.
     */
    fun onBackClick(expanded: Boolean, onAnimEnd: () -> Unit) {
        if (isOthersOpen) {
            popBackStack()
            isOthersOpen = false
        } else {
            container?.let { view ->
                val yFrom = if (expanded) 0f else view.y
                val yTo = view.measuredHeight.toFloat()
                // Posted to the view's message queue, so the animator is created and started after
                // work already queued there, such as a pending layout pass.
                view.post {
                    ObjectAnimator.ofFloat(view, View.Y, yFrom, yTo).apply {
                        addListener(object : AbstractImplAnimatorListener() {
                            // Makes the sheet visible as the slide begins, so it is shown even if
                            // it was hidden before.
                            override fun onAnimationStart(animation: Animator) {
                                view.visibility = View.VISIBLE
                            }
                        })
                        duration = 400
                        addListener(object : AbstractImplAnimatorListener() {
                            // The dim layer fades out as the slide starts, and the caller's
                            // `onAnimEnd` runs once the 400 ms slide ends.
                            override fun onAnimationStart(animation: Animator) {
                                showBackgroundContainer(false)
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                onAnimEnd.invoke()
                            }
                        })
                        start()
                    }
                }
            }

        }
    }

}
