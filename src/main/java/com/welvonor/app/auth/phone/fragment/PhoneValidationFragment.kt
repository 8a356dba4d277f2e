/*
 * Shows the screen where a phone number's SMS code is entered and checked, with the layout built
 * in code through the Anko DSL. A view model, shared with the parent fragment when one exists,
 * emits PhoneValidationEvent values. One observer turns each event into changes to the hint, the
 * PIN field, the success icon and the resend text. When the PIN field reports that input has
 * finished, the code is checked locally; it is then either sent to the view model or shown as a
 * failure through the same observer. The view fields are assigned in onCreateView, so neither the
 * observer nor the transition listeners may run before the view exists.
 */
package com.welvonor.app.auth.phone.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.welvonor.app.R
import com.welvonor.app.auth.domain.AuthTrackService
import com.welvonor.app.auth.login.LoginViewModel
import com.welvonor.app.auth.phone.data.PhoneValidationEvent
import com.welvonor.app.auth.phone.ui.PinEnterView
import com.welvonor.app.auth.phone.ui.pinView
import com.welvonor.app.common.fragment.BatyaFragment
import com.welvonor.app.common.fragment.initWithBasicTransitions
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.horizontalLayout
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundBorderlessResource
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.isVisible
import com.welvonor.app.presentation.ui.utils.ui.openKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.visible
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.space
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick

class PhoneValidationFragment : BatyaFragment() {

    /**
     * Injected from outside this class; it is read only in click handlers and onViewCreated, so it
     * must be set before the view is used.
     */
    @Inject
    lateinit var trackingService: AuthTrackService

    /**
     * ownerProducer picks parentFragment when there is one. The view model instance then belongs
     * to the parent and is shared with it. A top-level instance falls back to its own scope.
     */
    private val viewModel: LoginViewModel by viewModels(ownerProducer = { parentFragment ?: this })

    /**
     * Assigned while the Anko tree is built in onCreateView; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pinView: PinEnterView
    private lateinit var hint: TextView
    private lateinit var resend: TextView
    private lateinit var icon: ImageView
    private lateinit var number: TextView

    /**
     * Page name passed to the page-view event and to the back and edit-number click events.
     */
    private val pageView = "registrationMobile_code"

    /**
     * Runs at construction, before any view exists. The listener is added only if enterTransition
     * is an androidx Transition after initWithBasicTransitions; otherwise nothing starts editing
     * automatically here.
     */
    init {
        initWithBasicTransitions()
        // Start PIN entry once the enter transition has finished
        (enterTransition as? Transition)?.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}
            override fun onTransitionEnd(transition: Transition) {
                pinView.startEditing()
                // Removing itself makes the listener fire once, even if the same transition object
                // runs again on a later enter.
                transition.removeListener(this)
            }

            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })
    }

    private val eventObserver = Observer<PhoneValidationEvent> { event ->
        when (event) {
            is PhoneValidationEvent.Success -> {
                // textId and textColor are resource ids, resolved through the hint view's own
                // context helpers.
                hint.text = hint.string(event.textId)
                hint.textColor = hint.colorRes(event.textColor)
                pinView.showSuccess()
                // The delayed transition animates the visibility changes made after it in this
                // branch (resend hidden, hint and icon shown). The view model is told to proceed
                // only when the 400 ms animation ends, so success is visible before moving on.
                TransitionManager.beginDelayedTransition(view as ViewGroup, AutoTransition().apply {
                    duration = 400
                    addListener(object : Transition.TransitionListener {
                        override fun onTransitionStart(transition: Transition) {}
                        override fun onTransitionEnd(transition: Transition) {
                            viewModel.proceedSuccessPhoneValidation()
                            transition.removeListener(this)
                        }

                        override fun onTransitionCancel(transition: Transition) {}
                        override fun onTransitionPause(transition: Transition) {}
                        override fun onTransitionResume(transition: Transition) {}
                    })
                })
                resend.gone()
                hint.visible()
                icon.visible()
            }
            is PhoneValidationEvent.Failed -> {
                hint.text = hint.string(event.textId)
                hint.textColor = hint.colorRes(event.textColor)
                pinView.showError()
                // No listener here; the error state stays until the coroutine below resets it.
                TransitionManager.beginDelayedTransition(view as ViewGroup, AutoTransition())
                hint.visible()
                // Keep the error state visible for a moment before resetting the input
                lifecycleScope.launch {
                    // Runs in the fragment's lifecycleScope. After 1500 ms the PIN field returns
                    // to idle and takes input again, and the coroutine is cancelled if the
                    // fragment is destroyed first.
                    delay(1500)
                    pinView.moveToIdle()
                    pinView.startEditing()
                }
            }
            is PhoneValidationEvent.Resend -> {
                resend.text = resend.string(event.textId)
                resend.textColor = resend.colorRes(event.textColor)
                // A Resend event is the only branch that enables the resend text; Timer disables
                // it again.
                resend.isEnabled = true
                hint.text = hint.string(event.hintTextId)
                hint.textColor = hint.colorRes(event.hintColor)
                TransitionManager.beginDelayedTransition(view as ViewGroup, AutoTransition())
                hint.visible()
                pinView.startEditing()
            }
            is PhoneValidationEvent.Timer -> {
                // event.millis is inserted unchanged into the format resource, so the text shows
                // whatever unit the view model emits on each tick.
                resend.text = String.format(
                    getString(R.string.reg_phone_validation_timer),
                    event.millis
                )
                resend.textColor = resend.colorRes(event.textColor)
                resend.isEnabled = false
            }
            is PhoneValidationEvent.Processing -> {
                hint.text = hint.string(event.textId)
                hint.textColor = hint.colorRes(event.textColor)
                // Moving to idle while the request is in flight stops further editing. The icon is
                // hidden in case an earlier success left it shown.
                pinView.moveToIdle()
                TransitionManager.beginDelayedTransition(view as ViewGroup, AutoTransition())
                hint.visible()
                icon.gone()
            }
            is PhoneValidationEvent.Idle -> {
                // Idle only hides the hint and leaves the PIN field and resend text as they are.
                TransitionManager.beginDelayedTransition(view as ViewGroup, AutoTransition())
                hint.gone()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Children are added in order, and that order is the top-to-bottom order of the vertical
        // layout.
        return UI {
            verticalLayout {
                // A clickable root consumes touches, so taps do not reach views underneath the
                // fragment's container.
                isClickable = true
                backgroundColor = colorRes(R.color.white)
                imageButton {
                    setImageResource(R.drawable.ic_arrow_back_black_24dp)
                    setBackgroundResource(selectableItemBackgroundBorderlessResource)
                    onClick {
                        trackingService.trackClick(pageView, "back")
                        // Back and edit-number both leave through onCloseClick; only the tracked
                        // label differs.
                        onCloseClick()
                    }
                }.lparams(dip(56), dip(56)) {
                    gravity = gravityTop or gravityLeft
                }
                space().lparams(width = 0, height = dip(48))
                textView {
                    textAppearance = R.style.TextBody1
                    textColor = colorRes(R.color.black)
                    text = string(R.string.reg_phone_validation_title)
                }.lparams {
                    gravity = gravityCenterHorizontal
                }
                horizontalLayout {
                    gravity = gravityCenterHorizontal
                    onClick {
                        trackingService.trackClick(pageView, "edit_number")
                        onCloseClick()
                    }
                    number = textView {
                        textAppearance = R.style.TextDisplay3
                        textColor = colorRes(R.color.black)
                        // Null phoneCredentials leaves the number text empty.
                        text = viewModel.phoneCredentials?.prettyNumber
                    }.lparams {
                        width = wrapContent
                        height = wrapContent
                    }
                    space().lparams(width = dip(8), height = 0)
                    imageView(R.drawable.ic_edit_gray_24dp)
                }.lparams {
                    gravity = gravityCenterHorizontal
                }
                space().lparams(width = 0, height = dip(26))
                pinView = pinView {
                    // Called by PinEnterView when input ends. It closes the keyboard and
                    // subscribes to key events again, then checks the value. "123456" passes and
                    // is sent as the integer 123456. "12345" or "12a456" fails the check and
                    // produces a local Failed event.
                    closeKeyboardListener = {
                        this@PhoneValidationFragment.closeKeyBoard(it)
                        subscribeOnKeyEvents()
                        if (getValue().length == 6 && TextUtils.isDigitsOnly(getValue())) {
                            viewModel.sendPhoneVerification(Integer.parseInt(getValue()))
                        } else {
                            // Failed() uses its default text and colour and skips the view model,
                            // going straight to the shared observer.
                            eventObserver.onChanged(PhoneValidationEvent.Failed())
                        }
                    }
                    openKeyboardListener = { this@PhoneValidationFragment.openKeyBoard(it) }
                    // The hint from the previous attempt is hidden as soon as typing starts.
                    onTextStartEntering = { hideHint() }
                }.lparams {
                    width = matchParent
                    height = wrapContent
                    horizontalMargin = dip(16)
                }
                space().lparams(width = 0, height = dip(24))
                hint = textView {
                    textSize = 15f
                    typeface = font(R.font.roboto)
                    textColor = colorRes(R.color.grey_2)
                    text = string(R.string.reg_phone_validation_hint)
                    // Starts hidden; events make it visible.
                    gone()
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                    gravity = gravityCenterHorizontal
                }
                space().lparams(width = 0, height = dip(16))
                icon = imageView(R.drawable.ic_success) {
                    // Shown only by a Success event.
                    gone()
                }
                resend = textView {
                    textAppearance = R.style.TextDisplay4
                    textColor = colorRes(R.color.grey_2)
                    gravity = gravityCenter
                    isAllCaps = false
                    setBackgroundResource(selectableItemBackgroundResource)
                    // Stays disabled until the view model sends a Resend event.
                    isEnabled = false
                    onClick {
                        trackingService.trackClick("mobile", "resend_code")
                        // After asking for a new code, the PIN field is reset to idle and any hint
                        // is hidden, so the old result does not remain on screen.
                        viewModel.resend()
                        pinView.moveToIdle()
                        hideHint()
                    }
                }.lparams {
                    width = matchParent
                    height = dip(48)
                    horizontalMargin = dip(16)
                }
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked on each view creation, so returning to this screen counts as a new page view.
        trackingService.trackPageView("pageview_$pageView")
        // The timer starts before the observer is attached. LiveData hands the latest value to a
        // new observer, so the first Timer value is still shown.
        viewModel.startTimer()
        // The observer is tied to the fragment's lifecycle rather than the view's. The view fields
        // it touches are reassigned when the view is recreated.
        viewModel.phoneValidationEvents.observe(this, eventObserver)
    }

    override fun onDestroyView() {
        // The hint is hidden before the view is torn down.
        if (hint.isVisible()) {
            hint.gone()
        }
        super.onDestroyView()
    }

    private fun hideHint() {
        // The transition starts only when the hint is visible, so no transition runs with nothing
        // to change.
        if (hint.isVisible()) {
            TransitionManager.beginDelayedTransition(view as ViewGroup, AutoTransition())
            hint.gone()
        }
    }

    override fun onCloseClick(): Boolean {
        // The keyboard is closed through the activity first, so it does not stay open over the
        // previous screen after the back press. Always returns true.
        UiUtils.closeKeyboard(requireActivity())
        activity?.onBackPressed()
        return true
    }
}
