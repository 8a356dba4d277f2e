/*
 * Hosts a puzzle quiz screen: newInstance packs the quiz and a page-view context into arguments,
 * PuzzleFunnelUI builds the view through Anko, and the injected presenter drives it. onViewCreated
 * sets the presenter's page context, router and view before initPuzzleQuiz runs. Closing goes
 * through the presenter, and onDestroy fires the optional close listener and then detaches the
 * presenter.
 */
package com.welvonor.app.presentation.ui.fragments.puzzle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.dialog.DialogResponse.PuzzleQuiz
import com.welvonor.app.presentation.ui.fragments.puzzle.mvp.PuzzleFunnelPresenter
import com.welvonor.app.presentation.ui.fragments.puzzle.ui.PuzzleFunnelUI
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import javax.inject.Inject
import org.jetbrains.anko.AnkoContext

class PuzzleFunnelFragment : BaseFragment() {

    companion object {

        val TAG: String = PuzzleFunnelFragment::class.java.simpleName
        private const val ARG_TAG_PUZZLE_QUIZ = "ARG_TAG_PUZZLE_QUIZ"
        private const val ARG_PAGE_VIEW_CONTEXT = "ARG_PAGE_VIEW_CONTEXT"

        fun newInstance(
            puzzleQuiz: PuzzleQuiz, pageViewContext: String,
            onCloseListener: (() -> Unit)?
        ): PuzzleFunnelFragment {
            val pizzleFunnelFragment = PuzzleFunnelFragment()
            val args = Bundle()
            args.putParcelable(ARG_TAG_PUZZLE_QUIZ, puzzleQuiz)
            args.putString(ARG_PAGE_VIEW_CONTEXT, pageViewContext)
            // The listener is kept only in a field, not in the Bundle, so a fragment that the
            // system recreates has no listener.
            onCloseListener?.let { pizzleFunnelFragment.onCloseListener = it }
            pizzleFunnelFragment.arguments = args
            return pizzleFunnelFragment
        }
    }

    private var onCloseListener: (() -> Unit)? = null

    @Inject
    lateinit var presenter: PuzzleFunnelPresenter

    /**
     * Read lazily from the arguments; it is null if no quiz was stored, and then onViewCreated
     * skips initialisation.
     */
    private val puzzleQuiz: PuzzleQuiz? by lazy {
        arguments?.getParcelable<PuzzleQuiz>(ARG_TAG_PUZZLE_QUIZ)
    }
    private val pageViewContext: String by lazy {
        // Falls back to this default when there are no arguments or the key is absent.
        arguments?.getString(ARG_PAGE_VIEW_CONTEXT) ?: "pageview_photoPuzzles"
    }

    private val puzzleFunnelUI = PuzzleFunnelUI()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.apply {
            // Stops the layout from resizing when the keyboard opens; this changes the host
            // activity's window, not only this fragment.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null when the fragment has no context, so no view is built.
        return context?.let {
            puzzleFunnelUI.createView(AnkoContext.create(it, this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.pageViewContext = pageViewContext
        presenter.setRouter(activity as? Router)
        presenter.attachView(puzzleFunnelUI)
        puzzleQuiz?.let {
            presenter.initPuzzleQuiz(it)
        }
    }

    override fun onCloseClick(): Boolean {
        presenter.closePuzzleQuiz()
        return true
    }

    override fun onDestroy() {
        // The close listener fires before the presenter detaches, except during a configuration change.
        if (activity?.isChangingConfigurations != true) {
            onCloseListener?.invoke()
        }
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Converts the stored keyboard height from dp to pixels for the current context.
     */
    fun getKeyboardHeight() = UiUtils.pxFromDp(context, mPreferencesHelper.keyboardHeight.toFloat())

    /**
     * With a null view, the activity's currently focused view is used instead; nothing happens if
     * there is no activity.
     */
    fun closeKeyboard(view: View?) {
        if (view != null) {
            activity?.let {
                it.closeKeyBoard(view)
            }
        } else {
            activity?.let {
                it.closeKeyBoard(it.currentFocus)
            }
        }
    }

}
