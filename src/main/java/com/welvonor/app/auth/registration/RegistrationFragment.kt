/*
 * Hosts a multi-step sign-up wizard: each step is a child fragment pushed onto this fragment's own
 * back stack, and the back stack depth is the index of the current step. The step list is built
 * lazily from the passed credentials. It is first read when the views are set up in onViewCreated,
 * and it also hides the toolbar back button and sets the back-blocking flag. The entry
 * transition's start pushes the first step, and its end triggers the GDPR check. Back presses from
 * the toolbar and from the system both go to toPrevStep, unless a step has called blockBackEvents.
 */
package com.welvonor.app.auth.registration

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionSet
import com.velnetia.bubbleprogressbar.BubbleProgressBar
import com.welvonor.app.R
import com.welvonor.app.auth.data.AuthCredentials
import com.welvonor.app.auth.domain.AuthTrackService
import com.welvonor.app.auth.presentation.contract.AuthRouter
import com.welvonor.app.auth.registration.common.BaseRegStepFragment
import com.welvonor.app.auth.registration.common.RegFragmentFactory
import com.welvonor.app.auth.registration.contract.RegStepController
import com.welvonor.app.auth.registration.data.RegEvents
import com.welvonor.app.auth.registration.data.RegScreenConfiguration
import com.welvonor.app.auth.registration.data.SplitFlow
import com.welvonor.app.auth.registration.fragments.Birthday
import com.welvonor.app.auth.registration.fragments.BirthdayFragment
import com.welvonor.app.auth.registration.fragments.BirthdayViewPattern
import com.welvonor.app.auth.registration.fragments.GenderFragment
import com.welvonor.app.auth.registration.fragments.InputFragment
import com.welvonor.app.auth.registration.fragments.InputMode
import com.welvonor.app.auth.registration.fragments.LocationFragment
import com.welvonor.app.common.fragment.BatyaFragment
import com.welvonor.app.common.showNoConnection
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprCornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprPagerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.gdpr.GdprSimpleFragment
import com.welvonor.app.presentation.ui.utils.keyboard.SimpleKeyboardAnimator
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.spring
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.withArguments
import java.util.Locale
import javax.inject.Inject

/**
 * Implements RegStepController so child steps can move the flow forward and lock back navigation.
 */
class RegistrationFragment : BatyaFragment(), RegStepController {

    @Inject
    lateinit var trackingService: AuthTrackService

    private val viewModel by viewModels<RegViewModel>()

    /**
     * Started in onCreateView and stopped in onDestroy; the activity!! call means this must first
     * be read while the fragment is attached.
     */
    private val keyboardAnimator: SimpleKeyboardAnimator by lazy {
        SimpleKeyboardAnimator(activity!!.window)
    }

    /**
     * Reading this the first time also passes the credentials to the view model, so that happens
     * exactly once. A missing "crd" argument makes the non-null cast throw.
     */
    private val credentials: AuthCredentials by lazy {
        val cred = arguments?.get(EXTRA_CRED) as AuthCredentials
        viewModel.proceedCredentials(cred)
        cred
    }

    private val splitFlow: SplitFlow by lazy {
        SplitFlow.BASIC
    }

    private lateinit var container: FrameLayout
    private lateinit var btnToolbarBack: ImageButton
    private lateinit var bubbleProgress: BubbleProgressBar
    private lateinit var topProgress: ProgressBar
    private lateinit var background: ImageView

    /**
     * Ordered step configurations indexed by back stack depth. For email or other credentials the
     * list has 2 gender, 3 input, birthday, location and photo entries, 8 in all; for Snap,
     * WeChat, Huawei or phone credentials it has 6. The builder touches btnToolbarBack, so it must
     * not be read before onViewCreated assigns it.
     */
    private val regList: ArrayList<Any> by lazy {
        ArrayList<Any>().apply {
            if (splitFlow == SplitFlow.BASIC) {
                add(RegScreenConfiguration.GenderConfiguration(splitFlow, GenderFragment.GenderScreenType.GENDER))
                add(RegScreenConfiguration.GenderConfiguration(splitFlow, GenderFragment.GenderScreenType.LOOK_FOR))
            } else {
                add(RegScreenConfiguration.GenderConfiguration(splitFlow, GenderFragment.GenderScreenType.MULTIPLE))
            }

            when (credentials) {
                is AuthCredentials.SnapAuthCredentials,
                is AuthCredentials.WechatUserCredentials,
                is AuthCredentials.HuaweiIDCredentials,
                is AuthCredentials.PhoneAuthCredentials -> {
                    // With these sign-ins only a name is asked for, and the user cannot back out
                    // of the first step; the flag set here is read by toPrevStep and the back
                    // stack listener.
                    trackingService.byDevice = false
                    btnToolbarBack.gone()
                    shouldBlockFirstBackEvents = true
                    add(RegScreenConfiguration.InputConfiguration(splitFlow, InputMode.NameMode()))
                }
                is AuthCredentials.EmailRegistrationCredentials -> {
                    trackingService.byDevice = true
                    add(RegScreenConfiguration.InputConfiguration(splitFlow, InputMode.NameMode()))
                    add(RegScreenConfiguration.InputConfiguration(splitFlow, InputMode.EmailMode()))
                    add(RegScreenConfiguration.InputConfiguration(splitFlow, InputMode.PassMode()))
                }
                else -> {
                    trackingService.byDevice = true
                    add(RegScreenConfiguration.InputConfiguration(splitFlow, InputMode.NameMode()))
                    add(RegScreenConfiguration.InputConfiguration(splitFlow, InputMode.EmailMode()))
                    add(RegScreenConfiguration.InputConfiguration(splitFlow, InputMode.PassMode()))
                }
            }

            val pattern = when {
                viewModel.isChina() -> BirthdayViewPattern.YY_MM_DD
                Locale.getDefault() == Locale.US -> BirthdayViewPattern.MM_DD_YY
                else -> BirthdayViewPattern.DD_MM_YY
            }
            add(RegScreenConfiguration.BirthdayConfiguration(splitFlow, Birthday()))
            add(RegScreenConfiguration.LocationConfiguration(splitFlow))
            add(RegScreenConfiguration.PhotoConfiguration(splitFlow))
        }
    }

    /**
     * Once set by blockBackEvents, nothing in this class clears it, so every later back press is
     * ignored.
     */
    private var shouldBlockBackEvents: Boolean = false
    private var shouldBlockFirstBackEvents: Boolean = false

    /**
     * Registered with the activity dispatcher in onViewCreated, tied to this fragment's lifecycle;
     * the toolbar button calls the same handler.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!shouldBlockBackEvents) toPrevStep()
        }
    }

    /**
     * Turns view model events into UI. GDPR screens are added over the root, errors show a dialog,
     * and a lost connection is shown through the child fragment manager.
     */
    private val eventObserver = Observer<RegEvents> {
        when (it) {
            is RegEvents.ShowGdpr -> openGdprFragment(it.gdprType)
            is RegEvents.ShowError -> UiUtils.showErrorDialog(context, it.errorMsg)
            is RegEvents.NoConnection -> childFragmentManager.showNoConnection()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hosting activity must implement AuthRouter, or this cast throws.
        viewModel.router = activity as AuthRouter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        keyboardAnimator.start()
        return inflater.inflate(R.layout.fragment_registration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = view.findViewById(R.id.container)
        btnToolbarBack = view.findViewById(R.id.toolbarBack)
        bubbleProgress = view.findViewById(R.id.bubbleProgressBar)
        topProgress = view.findViewById(R.id.topProgress)
        background = view.findViewById(R.id.background)

        btnToolbarBack.onClick {
            onBackPressedCallback.handleOnBackPressed()
        }

        if (splitFlow == SplitFlow.VERTICAL) {
            btnToolbarBack.gone()
            bubbleProgress.gone()
            topProgress.visible()
            background.background = null
            background.scaleType = ImageView.ScaleType.MATRIX
            background.imageResource = R.drawable.img_vertical_bg
            background.scrollY = 0
        } else {
            btnToolbarBack.visible()
            bubbleProgress.visible()
            // Reading regList here is its first evaluation, after btnToolbarBack is assigned
            // above, so its builder can hide that button safely.
            bubbleProgress.setBubbleCount(regList.size)
            topProgress.gone()
            background.backgroundColor = view.colorRes(R.color.white)
        }

        viewModel.regEvents.observe(this, eventObserver)
        // When popping leaves only the first step and the first back is blocked, the toolbar back
        // button is hidden so it cannot lead off the first screen.
        childFragmentManager.addOnBackStackChangedListener {
            if (childFragmentManager.backStackEntryCount == 1 && shouldBlockFirstBackEvents) {
                btnToolbarBack.gone()
            }
        }

        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun onDestroy() {
        keyboardAnimator.stop()
        super.onDestroy()
    }

    /**
     * Pushes the step whose index equals the current back stack depth. On first entry the depth is
     * 0, so regList[0] (the first gender screen) is shown. When the depth reaches regList.size, no
     * fragment is added, though the background still scrolls.
     */
    override fun toNextStep() {
        if (!isAdded) return

        val i: Int = childFragmentManager.backStackEntryCount

        animateBg(false)

        if (i >= 0 && regList.size > i) {
            animateProgress(true)

            val item: RegScreenConfiguration = regList[i] as RegScreenConfiguration
            val fragment: BaseRegStepFragment<*> = RegFragmentFactory.create(item)
            childFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, fragment.javaClass.simpleName)
                .addToBackStack(null)
                .commitAllowingStateLoss()

            // Only matters when the first back is blocked, because the button was hidden at the
            // start. Once a step is pushed it is shown again, unless blockBackEvents has locked
            // navigation.
            if (shouldShowToolbarBack()) {
                btnToolbarBack.visible()
            }
        }
    }

    private fun shouldShowToolbarBack(): Boolean {
        return childFragmentManager.backStackEntryCount >= 1 && shouldBlockFirstBackEvents && !shouldBlockBackEvents
    }

    /**
     * At depth 1 there is no earlier step. The button is either hidden, or the callback is
     * disabled so the activity's own back handling runs instead of looping back into this handler.
     * Deeper, the step is popped and the background and progress move back.
     */
    override fun toPrevStep() {
        if (splitFlow == SplitFlow.BASIC) trackBackEvents()

        if (childFragmentManager.backStackEntryCount == 1) {
            if (shouldBlockFirstBackEvents) {
                btnToolbarBack.gone()
            } else {
                onBackPressedCallback.isEnabled = false
                activity?.onBackPressed()
            }
        } else {
            animateBg(true)
            animateProgress(false)
            childFragmentManager.popBackStack()
        }
    }

    /**
     * Logs a "back" click for the page of the step at the top index. It reads
     * childFragmentManager.fragments by that index, so it relies on that list's order matching the
     * back stack. Depth 0, an index past the list, or an unknown fragment type logs nothing.
     */
    private fun trackBackEvents() {
        val i = childFragmentManager.backStackEntryCount - 1
        if (i < 0) return
        if (i >= childFragmentManager.fragments.size) return

        val fragment: Fragment? = childFragmentManager.fragments.getOrNull(i)
        val page: String = when (fragment) {
            is GenderFragment -> fragment.config.screenType.pageView
            is InputFragment -> fragment.config.inputMode.pageView
            is BirthdayFragment -> fragment.config.mode.pageView
            is LocationFragment -> fragment.config.pageView
            else -> return
        }
        trackingService.trackClick(page, "back")
    }

    /**
     * Moves the background by 300 pixels through the spring helper, aiming from the current
     * scrollY. Going forward aims at scrollY + 300 and going back at scrollY - 300, so each push
     * and pop cancel out.
     */
    private fun animateBg(positive: Boolean) {
        background.spring(SpringAnimation.SCROLL_Y, 50f).animateToFinalPosition(
            if (positive) background.scrollY - 300f else background.scrollY + 300f
        )
    }

    /**
     * The vertical bar moves by 10 per step toward a max of regList.size * 10; for 8 steps the max
     * is 80, and the third step shows 30. The bubble bar moves one bubble per step.
     */
    private fun animateProgress(toNext: Boolean) {
        if (splitFlow == SplitFlow.VERTICAL) {
            val from: Int = topProgress.progress
            val to: Int = if (toNext) from + 10 else from - 10
            ObjectAnimator.ofInt(topProgress, "progress", from, to).start()
        } else {
            val progress: Int = bubbleProgress.currentProgress
            bubbleProgress.progress(if (toNext) progress + 1 else progress - 1)
        }
    }

    /**
     * Maps the view model's GDPR type to a dialog screen; any value other than 1, 2 or 3 shows
     * nothing.
     */
    private fun openGdprFragment(gdprType: Int) {
        when (gdprType) {
            1 -> addFragment(GdprPagerDialogFragment())
            2 -> addFragment(GdprSimpleFragment())
            3 -> addFragment(GdprCornerDialogFragment())
        }
    }

    /**
     * Adds the GDPR screen on top of R.id.idRoot and also pushes a back stack entry. That raises
     * the depth that toNextStep and toPrevStep use as the step index.
     */
    private fun addFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .add(R.id.idRoot, fragment, fragment.javaClass.simpleName)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Called by a step to lock navigation. From then on the back callback does nothing and
     * shouldShowToolbarBack returns false.
     */
    override fun blockBackEvents() {
        shouldBlockBackEvents = true
        if (splitFlow == SplitFlow.BASIC) {
            btnToolbarBack.gone()
        }
    }

    /**
     * Fade and slide run together for 300 ms. The first listener sets up the progress bar and
     * pushes the first step when the transition starts, then removes itself. The second runs the
     * GDPR check once the transition ends.
     */
    override fun getEnterTransition(): Any? {
        val set: Transition =
            TransitionSet()
                .addTransition(Fade(Fade.IN))
                .apply { if (splitFlow == SplitFlow.VERTICAL) {
                    addTransition(Slide(Gravity.BOTTOM))
                } else {
                    addTransition(Slide(Gravity.END))
                }}
                .setDuration(300L)
                .setOrdering(TransitionSet.ORDERING_TOGETHER)

        set.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                if (splitFlow == SplitFlow.VERTICAL) {
                    topProgress.max = regList.size * 10
                } else {
                    bubbleProgress.setBubbleCount(regList.size)
                }
                toNextStep()
                // Removing the listener keeps a later run of this transition from pushing another
                // step.
                transition.removeListener(this)
            }

            override fun onTransitionResume(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionEnd(transition: Transition) {}
        })

        set.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                set.removeListener(this)
                viewModel.checkGdpr(credentials)
            }

            override fun onTransitionResume(transition: Transition) {}
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionStart(transition: Transition) {}
        })

        return set
    }

    /**
     * Mirrors the enter transition: a fade out with a slide toward the same edge, for 300 ms.
     */
    override fun getReturnTransition(): Any? {
        return TransitionSet()
            .addTransition(Fade(Fade.OUT))
            .apply { if (splitFlow == SplitFlow.VERTICAL) {
                addTransition(Slide(Gravity.BOTTOM))
            } else {
                addTransition(Slide(Gravity.END))
            }}
            .setDuration(300L)
            .setOrdering(TransitionSet.ORDERING_TOGETHER)
    }

    override fun getAllowEnterTransitionOverlap(): Boolean {
        return true
    }

    override fun getAllowReturnTransitionOverlap(): Boolean {
        return true
    }

    /**
     * Reports R.id.idRoot, the same container the GDPR screens are added to.
     */
    override fun getContainer(): Int = R.id.idRoot

    companion object {
        const val EXTRA_CRED = "crd"
        /**
         * Stores the credentials under EXTRA_CRED, which the credentials property reads back when
         * it is first used.
         */
        fun <A : AuthCredentials> newInstance(cred: A): RegistrationFragment {
            return RegistrationFragment()
                .withArguments(EXTRA_CRED to cred)
        }
    }
}
