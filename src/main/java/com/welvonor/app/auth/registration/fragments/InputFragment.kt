/*
 * Runs one registration step that collects a single text value (a name, email or password, chosen
 * by config.inputMode), builds its layout with the Anko DSL and checks the value both while typing
 * and on submit. config.splitFlow picks the layout. BASIC puts a Continue button under the field
 * and starts views opaque. VERTICAL uses a bottom controller and starts views transparent, so the
 * base class's transition callbacks can fade them in and out. Typing runs a 200 ms debounced local
 * validator that toggles the button and the hint line. Submitting asks the presenter to validate,
 * stores the value and advances the step controller.
 */
package com.welvonor.app.auth.registration.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.lifecycleScope
import com.welvonor.app.R
import com.welvonor.app.auth.registration.common.BaseRegStepFragment
import com.welvonor.app.auth.registration.common.doEnterViewsAnimation
import com.welvonor.app.auth.registration.common.doExitViewsAnimation
import com.welvonor.app.auth.registration.data.RegScreenConfiguration
import com.welvonor.app.auth.registration.data.SplitFlow
import com.welvonor.app.auth.registration.ui.RegBottomController
import com.welvonor.app.auth.registration.ui.regBottomController
import com.welvonor.app.common.fragment.BatyaFragment
import com.welvonor.app.data.util.RegDataValidator
import com.welvonor.app.data.util.debounce
import com.welvonor.app.data.util.onTextChanged
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.gravityRight
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.presentation.ui.utils.ui.alphaHideAnim
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.openKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.textInputLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.lines
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.support.v4.withArguments
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class InputFragment : BaseRegStepFragment<RegScreenConfiguration.InputConfiguration>() {

    /**
     * Lazily chosen on first use in onCreateView: 1 for BASIC, so views are visible at once; 0
     * otherwise, so VERTICAL views stay hidden until doEnterViewsAnimation reveals them.
     */
    private val startViewAlpha: Float by lazy {
        if (config.splitFlow == SplitFlow.BASIC) 1f else 0f
    }

    /**
     * Last text that passed the local validator, captured in enableBtn.
     */
    private var inputText: String? = null

    private lateinit var title: View
    private lateinit var input: FocusChangableEditText
    /**
     * Only one of nextBtn and control is assigned, depending on splitFlow: nextBtn for BASIC,
     * control for VERTICAL. Touching the other one throws UninitializedPropertyAccessException,
     * which is why enableBtn and disableBtn branch on splitFlow.
     */
    private lateinit var nextBtn: View
    private lateinit var extraHint: TextView
    private lateinit var control: RegBottomController

    /**
     * Only VERTICAL animates on entry, and this list includes the bottom controller, unlike the
     * exit animation.
     */
    override val doOnEnterTransitionStart: () -> Unit = {
        if (config.splitFlow == SplitFlow.VERTICAL) {
            doEnterViewsAnimation(title, input, extraHint, control)
        }
    }
    /**
     * Re-entering, for example when coming back from the next step, replays the same start and end
     * handling as a first entry.
     */
    override val doOnReEnterTransitionStart: () -> Unit = { doOnEnterTransitionStart() }
    override val doOnReEnterTransitionEnd: () -> Unit = { doOnEnterTransitionEnd() }

    /**
     * Posted to the next animation frame, so focus and the keyboard come after the transition
     * finishes; if the view is already gone, view is null and nothing runs.
     */
    override val doOnEnterTransitionEnd: () -> Unit = {
        view?.postOnAnimation {
            input.requestFocus()
            openKeyBoard(input)
        }
    }

    /**
     * The keyboard is closed here only for the BASIC name step; every mode then falls through to
     * the regular exit handling.
     */
    override val doOnReturnTransitionStart: () -> Unit = {
        if (config.splitFlow == SplitFlow.BASIC && config.inputMode is InputMode.NameMode) {
            closeKeyBoard(input)
        }
        doOnExitTransitionStart()
    }

    /**
     * The bottom controller is left out of the exit animation, so it stays in place while the
     * title, field and hint animate out.
     */
    override val doOnExitTransitionStart: () -> Unit = {
        if (config.splitFlow == SplitFlow.VERTICAL) {
            doExitViewsAnimation(title, input, extraHint)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Resizes the whole activity window for the soft keyboard, so the bottom-aligned
        // controller and the button stay above it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return UI {
            frameLayout {
                // Makes fragment transitions treat this frame and its children as one unit.
                isTransitionGroup = true
                verticalLayout {
                    topPadding = dip(48)
                    horizontalPadding = dip(24)

                    title = textView {
                        textAppearance = R.style.TextDisplay1
                        gravity = gravityLeft
                        text = string(config.inputMode.titleId)
                        alpha = startViewAlpha
                    }.lparams(wrapContent, wrapContent) {
                        weight = 0f
                    }

                    // Passwords get a TextInputLayout for its visibility toggle; the layout's
                    // floating hint is turned off, so the EditText's own hint is the one shown.
                    if (config.inputMode is InputMode.PassMode) {
                        textInputLayout {
                            isHintEnabled = false
                            isPasswordVisibilityToggleEnabled = true
                            // The single-line limit is set only on this password field.
                            input = ankoView({ FocusChangableEditText(it) }, 0) {
                                lines = 1
                                hint = string(config.inputMode.hintId)
                                alpha = startViewAlpha
                                inputType = config.inputMode.inputType
                                oneTimeCoroutineScope {
                                    launch {
                                        // Text is collected after 200 ms of quiet. In this branch
                                        // the mode is PassMode, so only validatePass runs. Empty
                                        // text hides the error and disables the button. Valid text
                                        // hides the error and enables it. Invalid non-empty text
                                        // only disables it, so no error shows until a submit
                                        // fails.
                                        onTextChanged().debounce(200L).consumeEach {
                                            val isValid = when (config.inputMode) {
                                                is InputMode.NameMode -> RegDataValidator.validateName(it)
                                                is InputMode.EmailMode -> RegDataValidator.validateEmail(it)
                                                is InputMode.PassMode -> RegDataValidator.validatePass(it)
                                            }

                                            when {
                                                it.isEmpty() -> { hideError(config.inputMode.extraHintId); disableBtn() }
                                                isValid -> { hideError(config.inputMode.extraHintId); enableBtn() }
                                                else -> { disableBtn() }
                                            }
                                        }
                                    }
                                }

                                // When the field loses focus, the keyboard closes and a parent
                                // BatyaFragment is asked to subscribe to key events again; with
                                // any other parent, only the keyboard closes.
                                onFocusChange { v, hasFocus ->
                                    if (v is FocusChangableEditText && !hasFocus) {
                                        closeKeyBoard(input)
                                        (parentFragment as? BatyaFragment)?.subscribeOnKeyEvents()
                                    }
                                }

                                // The back key gets the same handling as losing focus, so the
                                // parent resumes key handling after the keyboard is dismissed.
                                mKeyDetector = object : FocusChangableEditText.KeyDetector {
                                    override fun onKeyDetected(keyCode: Int) {
                                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                                            closeKeyBoard(input)
                                            (parentFragment as? BatyaFragment)?.subscribeOnKeyEvents()
                                        }
                                    }
                                }
                            }
                        }.lparams(width = matchParent, height = wrapContent)
                    } else {
                        // Non-password modes use the same validation, focus and back-key logic.
                        // Here collection runs in viewLifecycleOwner's scope, which ends when the
                        // fragment's view is destroyed.
                        input = ankoView({ FocusChangableEditText(it) }, 0) {
                            hint = string(config.inputMode.hintId)
                            alpha = startViewAlpha
                            inputType = config.inputMode.inputType

                            // The field is not limited to one line in this branch.
                            viewLifecycleOwner.lifecycleScope.launch {
                                this@ankoView.onTextChanged().debounce(200L).consumeEach {
                                    val isValid = when (config.inputMode) {
                                        is InputMode.NameMode -> RegDataValidator.validateName(it)
                                        is InputMode.EmailMode -> RegDataValidator.validateEmail(it)
                                        is InputMode.PassMode -> RegDataValidator.validatePass(it)
                                    }

                                    when {
                                        it.isEmpty() -> { hideError(config.inputMode.extraHintId); disableBtn() }
                                        isValid -> { hideError(config.inputMode.extraHintId); enableBtn() }
                                        else -> { disableBtn() }
                                    }
                                }
                            }

                            onFocusChange { v, hasFocus ->
                                if (v is FocusChangableEditText && !hasFocus) {
                                    closeKeyBoard(input)
                                    (parentFragment as? BatyaFragment)?.subscribeOnKeyEvents()
                                }
                            }

                            mKeyDetector = object : FocusChangableEditText.KeyDetector {
                                override fun onKeyDetected(keyCode: Int) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        closeKeyBoard(input)
                                        (parentFragment as? BatyaFragment)?.subscribeOnKeyEvents()
                                    }
                                }
                            }
                        }.lparams(width = matchParent, height = wrapContent)
                    }

                    // The hint line also shows errors: showError recolors and fills it, and
                    // hideError restores the gray hint or hides it. A mode without extraHintId
                    // starts with no text.
                    extraHint = textView {
                        alpha = startViewAlpha
                        textAppearance = R.style.Caption2
                        textColor = color("#61000000")
                        gravity = gravityRight
                        config.inputMode.extraHintId?.let { text = string(it) }
                    }.lparams(width = matchParent, height = wrapContent)

                    // Starts disabled; only the debounced validator or a failed submit changes it.
                    if (config.splitFlow == SplitFlow.BASIC) {
                        ankoView({ Button(ContextThemeWrapper(it, R.style.ButtonPrimary), null, 0) }, 0) {
                            text = string(R.string.continue_)
                            isEnabled = false
                            onSingleClick { validateInput() }
                        }.lparams(width = matchParent, height = wrapContent) {
                            topMargin = dip(24)
                        }.also { nextBtn = it }
                    }

                }

                // The controller is pinned to the bottom of the frame, with its next button
                // disabled until the text is valid.
                if (config.splitFlow == SplitFlow.VERTICAL) {
                    control = regBottomController {
                        alpha = startViewAlpha
                        disableNextBtn()
                        // Backing out first fades the controller for 150 ms, then runs the step
                        // change below.
                        onBackClick = {
                            alphaHideAnim(150L) {
                                // For the name step the back key is passed to the input first, then the step changes after a delay
                                if (config.inputMode is InputMode.NameMode) {
                                    input.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                                    // Waits 300 ms after the synthetic back key before moving to
                                    // the previous step.
                                    postDelayed({ stepController.toPrevStep() }, 300L)
                                } else stepController.toPrevStep()
                            }

                        }
                        // The controller fades for 150 ms before validating, and it stays faded
                        // whatever the result.
                        onContinueClick = {
                            alphaHideAnim(150L) { validateInput() }
                        }
                    }.lparams(width = matchParent, height = wrapContent) { gravity = gravityBottom }
                }
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The page name is the mode's pageView with a "pageview_" prefix, so "email" is tracked as
        // "pageview_email".
        trackingService.trackPageView("pageview_${config.inputMode.pageView}")
        // Refills the field with any value the presenter already holds under this mode's key, so
        // stepping back shows the earlier entry.
        presenter.getData(config.inputMode.extraKey)?.let { input.setText(it) }
    }

    /**
     * Runs in the fragment's lifecycleScope, not the view's, because presenter.validate may
     * suspend. The value is paired with the mode's extraKey. A valid value is stored, but the step
     * advances and the click is tracked only when canGoNext is true. A valid value with canGoNext
     * false is stored while the screen stays. An invalid value shows errorId and disables the
     * button.
     */
    private fun validateInput() {
        lifecycleScope.launch {
            val data = config.inputMode.extraKey to input.text.toString()
            val validation = presenter.validate(data)
            if (validation.valid) {
                presenter.putData(data)
                if (validation.canGoNext) {
                    trackingService.trackClick(config.inputMode.pageView, "continue")
                    stepController.toNextStep()
                }
            } else { showError(config.inputMode.errorId); disableBtn() }
        }
    }

    /**
     * Switches the hint line to the error color and makes sure it is visible, since hideError may
     * have made it invisible.
     */
    private fun showError(errorId: Int) {
        extraHint.textColor = extraHint.colorRes(R.color.error)
        extraHint.text = extraHint.string(errorId)
        extraHint.visible()
    }

    /**
     * With a hint id, the gray color and hint text come back. Without one, the line becomes
     * invisible, which keeps its space in the layout so the button does not jump.
     */
    private fun hideError(extraHintId: Int?) {
        extraHintId?.let {
            extraHint.textColor = extraHint.color("#61000000")
            extraHint.text = extraHint.string(extraHintId)
        } ?: extraHint.invisible()
    }

    /**
     * Besides enabling whichever button this layout has, it records the accepted text in
     * inputText.
     */
    private fun enableBtn() {
        if (config.splitFlow == SplitFlow.VERTICAL) control.enableNextBtn()
        else nextBtn.isEnabled = true
        inputText = input.text.toString()
    }

    private fun disableBtn() {
        if (config.splitFlow == SplitFlow.VERTICAL) control.disableNextBtn()
        else nextBtn.isEnabled = false
    }

    companion object {
        /**
         * The configuration is stored under the "cfg" argument key.
         */
        fun newInstance(screenConfiguration: RegScreenConfiguration.InputConfiguration) =
                InputFragment().withArguments("cfg" to screenConfiguration)
    }
}
