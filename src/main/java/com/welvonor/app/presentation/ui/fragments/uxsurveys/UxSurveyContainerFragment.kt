/*
 * Runs a multi-screen survey inside one fragment whose layout is built in code with Anko: a
 * progress bar, a close area, a frame that hosts child screen fragments, a single action button,
 * and a back/next row. A presenter drives it. The fragment attaches itself and the host router in
 * onCreateView, then passes the survey from its arguments to the presenter in onViewCreated. The
 * presenter calls back through UxSurveyContainerView to push screens, show, hide and restyle
 * buttons, and animate progress, while button clicks ask it for the next screen or pop the child
 * back stack. The view is detached from the presenter in onDestroyView.
 */
package com.welvonor.app.presentation.ui.fragments.uxsurveys

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics
import com.welvonor.app.R
import com.welvonor.app.common.activity.BaseActivity
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.uxsurveys.UxSurveyResponse
import com.welvonor.app.presentation.ui.fragments.SuccessStateAnimationFragment
import com.welvonor.app.presentation.ui.fragments.uxsurveys.screens.BaseSurveysScreenFragment
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.anko.createSelector
import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.isGone
import com.welvonor.app.presentation.ui.utils.ui.isVisible
import com.welvonor.app.presentation.ui.utils.ui.visible

import javax.inject.Inject

import org.jetbrains.anko.button
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class UxSurveyContainerFragment: BaseFragment(), UxSurveyContainerView {

    /**
     * Id set on the screen host frame; onNextContainerSurvey adds every screen under this same id.
     */
    internal var uxSurveyContainerId = 258
    internal lateinit var progressBar: ProgressBar
    internal lateinit var nextBtn: FrameLayout
    internal lateinit var nextBtnIcon: ImageView
    internal lateinit var nextBtnTitle: TextView
    internal lateinit var singleBtn: Button
    internal lateinit var backBtn: FrameLayout
    internal lateinit var backBtnIcon: ImageView
    internal lateinit var backBtnTitle: TextView
    internal lateinit var btnConteiner: LinearLayout
    internal lateinit var closeBtn: FrameLayout

    /**
     * Must be injected before onCreateView, which uses it straight away.
     */
    @Inject
    lateinit var presenter: UxSurveyContainerPresenter

    companion object {
        val STACK_NAME: String = UxSurveyContainerFragment::class.java.name

        /**
         * Stores the survey under the "survey" key, which onViewCreated reads back; without it the
         * fragment shows an error and closes.
         */
        fun newInstance(survey: UxSurveyResponse.Survey): UxSurveyContainerFragment {
            return UxSurveyContainerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("survey", survey)
                }
            }
        }
    }

    /**
     * Clears shouldOverrideInputMode only when the host is a BaseActivity; other hosts are left
     * untouched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? BaseActivity)?.shouldOverrideInputMode = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The presenter is attached before the layout exists, so it must not touch views until
        // initSurvey; the router is null if the activity does not implement Router.
        presenter.attachView(this)
        presenter.setRouter(activity as? Router)
        return UI {
            verticalLayout {
                setBackgroundColor(Color.WHITE)
                // A clickable root consumes touches, so taps on empty space do not reach views
                // beneath this fragment.
                isClickable = true
                progressBar = horizontalProgressBar()
                closeBtn = frameLayout {
                    onClick { onCloseSurvey() }
                }
                // Host for the survey screen fragments
                frameLayout {
                    // The survey screens are added to this id, which stays the same each time the
                    // view is built.
                    id = uxSurveyContainerId
                }.lparams(width = matchParent, height = 0, weight = 1f)
                // Shares the presenter call with the non-skip next button (false), and checks
                // isEnabled so a disabled button does nothing.
                singleBtn = button {
                    onClick {
                        if (isEnabled) {
                            hideKeyboard()
                            presenter.findNextSurveyScreenFromId(false)
                        }
                    }
                }
                // nextBtn gets no click handler here; updateContainerNextBtn attaches one each
                // time it is called.
                btnConteiner = linearLayout {
                    backBtn = frameLayout {
                        backBtnIcon = imageView()
                        backBtnTitle = textView()
                        onClick { onBackContainerClick() }
                    }
                    nextBtn = frameLayout {
                        nextBtnIcon = imageView()
                        nextBtnTitle = textView()
                    }
                }
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The return leaves onViewCreated, so the error path below runs only when the survey
        // argument is missing.
        arguments?.getParcelable<UxSurveyResponse.Survey>("survey")?.let {
            presenter.initSurvey(it)
            return
        }
        onErrorContainerLoad()
    }

    /**
     * Screens are added rather than replaced and each goes on the back stack, so earlier screens
     * stay underneath and popBackStackImmediate in onBackContainerClick brings the previous one
     * back.
     */
    override fun onNextContainerSurvey(screenFragment: Fragment, isAnimation: Boolean) {
        childFragmentManager.beginTransaction().apply {
            if (isAnimation) {
                // The first pair animates the forward step and the second pair animates popping
                // back to the previous screen.
                setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            }
            add(uxSurveyContainerId, screenFragment)
            addToBackStack(null)
            // Allowing state loss lets the presenter push a screen even after the activity saved
            // its state.
            commitAllowingStateLoss()
        }
    }

    /**
     * Visibility changes only when the current state differs, so repeated calls do not restart the
     * fade. Three styles follow: enabled and skippable shows a dimmed black skip label and asks
     * the presenter with true; enabled and not skippable shows a white next label and asks with
     * false; disabled dims title and icon to 0.3.
     */
    override fun updateContainerNextBtn(isEnable: Boolean, isVisible: Boolean, isAnimation: Boolean, isSkippable: Boolean) {
        if (isVisible) {
            if (nextBtn.isGone()) {
                if (isAnimation) {
                    nextBtn.animAlpha(true)
                } else {
                    nextBtn.visible()
                }
            }
        } else {
            if (nextBtn.isVisible()) {
                if (isAnimation) {
                    nextBtn.animAlpha(false)
                } else {
                    nextBtn.gone()
                }
            }
        }
        nextBtn.isEnabled = isEnable
        if (isEnable && isSkippable) {
            nextBtn.background = createSelector { }
            nextBtnTitle.alpha = 0.5f
            nextBtnTitle.setTextColor(Color.parseColor("#000000"))
            context?.let {
                nextBtnTitle.text = it.getString(R.string.skip)
                nextBtnIcon.setImageResource(R.drawable.ic_completeprofile_skip_black)
                nextBtnIcon.alpha = 1f
            }
            // Each call replaces the previous handler; the isEnabled check keeps a handler inert
            // once a later call disables the button.
            nextBtn.onClick {
                if (nextBtn.isEnabled) {
                    hideKeyboard()
                    presenter.findNextSurveyScreenFromId(true)
                }
            }
        } else if (isEnable && !isSkippable) {
            nextBtn.background = createSelector { }
            nextBtnTitle.alpha = 1f
            nextBtnTitle.setTextColor(Color.WHITE)
            context?.let {
                nextBtnTitle.text = it.getString(R.string.next)
                nextBtnIcon.setImageResource(R.drawable.ic_survey_skip)
                nextBtnIcon.alpha = 1f
            }
            nextBtn.onClick {
                if (nextBtn.isEnabled) {
                    hideKeyboard()
                    presenter.findNextSurveyScreenFromId(false)
                }
            }
        } else {
            // This branch keeps the previous background and click handler, relying on the
            // isEnabled guard inside that handler.
            nextBtnTitle.alpha = 0.3f
            nextBtnTitle.setTextColor(Color.parseColor("#000000"))
            context?.let {
                nextBtnTitle.text = it.getString(R.string.next)
                nextBtnIcon.setImageResource(R.drawable.ic_completeprofile_skip_black)
                nextBtnIcon.alpha = 0.3f
            }
        }
    }

    override fun updateContainerNextBtnTitle(title: String) {
        nextBtnTitle.text = title
    }

    override fun updateContainerBackBtn(isEnable: Boolean, isVisible: Boolean, isAnimation: Boolean) {
        if (isVisible) {
            if (backBtn.isGone()) {
                if (isAnimation) {
                    backBtn.animAlpha(true)
                } else {
                    backBtn.visible()
                }
            }
        } else {
            if (backBtn.isVisible()) {
                if (isAnimation) {
                    backBtn.animAlpha(false)
                } else {
                    backBtn.gone()
                }
            }
        }
        // Back works like next but has one style pair: title at 0.5 and icon at 1 when enabled,
        // both at 0.3 when disabled.
        backBtn.isEnabled = isEnable
        if (isEnable) {
            backBtnTitle.alpha = 0.5f
            backBtnIcon.alpha = 1f
        } else {
            backBtnTitle.alpha = 0.3f
            backBtnIcon.alpha = 0.3f
        }
    }

    override fun updateContainerSingleBtn(isEnable: Boolean, isVisible: Boolean, isAnimation: Boolean) {
        if (isVisible) {
            if (singleBtn.isGone()) {
                if (isAnimation) {
                    singleBtn.animAlpha(true)
                } else {
                    singleBtn.visible()
                }
            }
        } else {
            if (singleBtn.isVisible()) {
                if (isAnimation) {
                    singleBtn.animAlpha(false)
                } else {
                    singleBtn.gone()
                }
            }
        }
        singleBtn.isEnabled = isEnable
    }

    override fun setProgress(progress: Int) {
        // Animates from the bar's current value to the target, for example from 40 to 60, instead
        // of jumping.
        ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, progress).start()
    }

    override fun onShowContainerProgress(isVisible: Boolean) {
        if (isVisible) {
            progressBar.visible()
        } else {
            progressBar.gone()
        }
    }

    /**
     * Current value and maximum let the presenter work out progress steps from the bar itself.
     */
    override fun getCurrentProgress(): Int {
        return progressBar.progress
    }

    override fun getMaxProgress(): Int {
        return progressBar.max
    }

    override fun onShowContainerCloseBtn(isVisible: Boolean) {
        if (isVisible) {
            closeBtn.visible()
        } else {
            closeBtn.gone()
        }
    }

    override fun onBackContainerClick() {
        try {
            // On the first screen, or one reached from the welcome screen, back closes the whole
            // survey instead of popping.
            if (presenter.isCurrentFirstScreen() || presenter.isCurrentFromWelcomeScreen()) {
                onCloseSurvey()
            } else if (childFragmentManager.fragments.findLast { it is SuccessStateAnimationFragment } != null) {
                // Ignore back while the success animation is shown
            } else {
                // The pop runs at once so the next line sees the revealed screen; focus and
                // checkButtons let that screen restore its own button states.
                childFragmentManager.popBackStackImmediate()
                (childFragmentManager.fragments.lastOrNull() as? BaseSurveysScreenFragment)?.run {
                    view?.requestFocus()
                    checkButtons()
                }
            }
        } catch (e: IllegalStateException) {
            // popBackStackImmediate throws IllegalStateException after state is saved; it is
            // logged and the back press is dropped.
            Crashlytics.logException(e)
        }
    }

    override fun onErrorContainerLoad() {
        Toast.makeText(context, R.string.general_error, Toast.LENGTH_SHORT).show()
        onCloseSurvey()
    }

    /**
     * Sends a close request through the same back logic and always returns true.
     */
    override fun onCloseClick(): Boolean {
        onBackContainerClick()
        return true
    }

    override fun hideKeyboard() {
        // Focus moves to the root first so the keyboard is closed against a view this fragment
        // owns.
        view?.apply {
            requestFocus()
            this@UxSurveyContainerFragment.context?.closeKeyBoard(this)
        }
    }

    override fun onCloseSurvey() {
        ((activity as? Router)?.clearStackByName(STACK_NAME))
    }

    override fun onDestroyView() {
        // Detaches before super so the presenter stops calling into views that are being torn
        // down.
        presenter.detachView()
        super.onDestroyView()
    }
}
