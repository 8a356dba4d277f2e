/*
 * Hosts the filter flow in one full-size frame and swaps each step into it as the presenter asks:
 * the start screen, then questions, then the final screen. The router is set in onCreate. The view
 * is attached in onViewCreated and detached in onDestroyView, so show calls land only while the
 * frame exists. Child steps reach the presenter as their FilterController through provide.
 */
package com.welvonor.app.presentation.ui.activities.filters.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.activities.filters.FilterController
import com.welvonor.app.presentation.ui.activities.filters.FilterControllerProvider
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FilterFragment
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FilterStartScreenFragment
import com.welvonor.app.presentation.ui.activities.filters.fragment.step.FiltersFinalFragment
import com.welvonor.app.presentation.ui.activities.filters.mvp.FilterRouter
import com.welvonor.app.presentation.ui.activities.filters.mvp.FiltersPresenter
import com.welvonor.app.presentation.ui.activities.filters.mvp.FiltersView
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.UI

class FiltersContainerFragment : BaseFragment(), FiltersView, FilterControllerProvider {

    @Inject
    lateinit var presenter: FiltersPresenter

    companion object {
        val TAG = FiltersContainerFragment::class.java.simpleName
        const val PAGE_VIEW = "pageview_filtersOnStart"
    }

    /**
     * This is read from the database once, on first use by the final screen. It falls back to
     * Gender.OTHER when there is no owner user or that user has no gender.
     */
    private val genderType by lazy {
        mDatabaseHelper.getOwnerUser()
                ?.genderType ?: Gender.OTHER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must implement FilterRouter, or this cast throws.
        presenter.setRouter(activity as FilterRouter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            UI {
                frameLayout {
                    // Every show method replaces its step into the view with this id.
                    id = R.id.fragmentContainer
                    layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                }
            }.view


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This comes after the frame exists because the show methods need fragmentContainer to be
        // present.
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        // The presenter is detached before super tears the view down, so it stops calling into a
        // dying view.
        presenter.detachView()
        super.onDestroyView()
    }


    override fun showStartScreen(startScreen: FunnelResponse.RegQuestions.StartScreen) {
        // commitAllowingStateLoss commits even after the state is saved. It does not throw, and
        // the step may be missing after a restore.
        childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.fragmentContainer, FilterStartScreenFragment.Builder()
                        .withStartScreen(startScreen)
                        .build())
                .commitAllowingStateLoss()
    }

    override fun showQuestion(question: FunnelResponse.RegQuestions.Question,
                              answers: ArrayList<FunnelResponse.RegQuestions.Answer>) {
        // Each question slides in from the right, like the start screen, and replaces the previous
        // step rather than stacking on it.
        childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.fragmentContainer, FilterFragment.Builder()
                        .withQuestion(question)
                        .withAnswers(answers)
                        .build())
                .commitAllowingStateLoss()
    }

    override fun showFinalSreen(finalScreen: FunnelResponse.RegQuestions.FinalScreen) {
        // The progress is hidden right away, before the launched transaction runs.
        presenter.hideProgressForFilter()

        // The final screen is shown from within the presenter's coroutine scope
        presenter.launch {
            // The final screen fades in instead of sliding, and it gets the gender resolved lazily
            // above.
            childFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    .replace(R.id.fragmentContainer, FiltersFinalFragment.Builder()
                            .withGender(genderType)
                            .withFinalScreen(finalScreen)
                            .build())
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Child step fragments get the presenter itself as their controller.
     */
    override fun provide(): FilterController = presenter
}
