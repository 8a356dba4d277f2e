/*
 * Hosts the compatibility quiz screen: question, notify and result cards as child fragments on one
 * layer, and a separate bottom-sheet results list on a layer drawn above it. CompatQuizPresenter
 * drives it through the CompatQuizView methods, and each show call either builds a layer on first
 * use or swaps the card shown in it. The card layer is built lazily by QuizCardsUI and slid in
 * from the bottom. The results layer is built by QuizResultUI; when it collapses, either the whole
 * screen closes or only that layer is dropped, depending on whether cards were ever shown.
 * quizCardUI and quizResultUI hold the built layers and go back to null when the results layer is
 * dismissed.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.compabality.CompatQuizQuestionsResponse
import com.welvonor.app.data.model.pojo.compabality.CompatibilityQuizResultResponse
import com.welvonor.app.data.util.openAppNotificationSettings
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp.CompatQuizPresenter
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp.CompatQuizView
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.card.CompatQuizNotifyCardFragment
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.card.CompatQuizQuestionCardFragment
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.card.CompatQuizResultCardFragment
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.anko.AnkoHolderComponent
import com.welvonor.app.presentation.ui.utils.anko.getGravityBottom
import com.welvonor.app.presentation.ui.utils.anko.getGravityCenter
import com.welvonor.app.presentation.ui.utils.anko.getGravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.getGravityLeft
import com.welvonor.app.presentation.ui.utils.anko.getSelectableItemBackgroundBorderlessResource
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.widgets.CompatQuizProgressBar
import com.welvonor.app.presentation.ui.views.widgets.CornersFrameLayout
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import javax.inject.Inject
import kotlin.math.roundToInt

class CompatQuizFragment : BaseFragment(), CompatQuizView {

    companion object {
        val TAG: String = CompatQuizFragment::class.java.simpleName
        private const val ARG_TAG_PAGE_VIEW_CTX = "ARG_TAG_PAGE_VIEW_CTX"
        private const val ARG_TAG_USER_ID = "ARG_TAG_USER_ID"

        /**
         * Builds the fragment with its arguments in a Bundle. A null userId writes no key at all,
         * so the lazy userId below reads back null rather than 0.
         */
        fun newInstance(
            pageViewContext: String,
            userId: Long?,
            quizListener: QuizListener? = null
        ): CompatQuizFragment {
            val fragment = CompatQuizFragment()
            val args = Bundle()
            args.putString(ARG_TAG_PAGE_VIEW_CTX, pageViewContext)
            userId?.let { args.putLong(ARG_TAG_USER_ID, it) }
            // The listener is set on the field, not in the Bundle, so only the two arguments
            // survive if the system re-creates the fragment from its arguments.
            fragment.quizListener = quizListener
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenter: CompatQuizPresenter

    /**
     * The whole-screen root, captured in onCreateView. playCloseAnimation slides it out, and
     * createQuizCardUI uses its parent as the view it makes visible.
     */
    private lateinit var fragmentRootView: ViewGroup
    /**
     * Layer that holds the QuizCardsUI views. It stays gone until the first card is shown.
     */
    private lateinit var quizCardsRootView: ViewGroup
    /**
     * Layer that holds the QuizResultUI views. It is declared after the card layer, so it draws on
     * top of it.
     */
    private lateinit var quizResultRootView: ViewGroup
    /**
     * getLong returns 0 for a missing key, so containsKey is checked first. That way "no user"
     * comes back as null, not as user id 0.
     */
    private val userId: Long? by lazy {
        if (arguments != null && arguments!!.containsKey(ARG_TAG_USER_ID)) arguments?.getLong(
            ARG_TAG_USER_ID
        ) else null
    }
    /**
     * Falls back to a fixed context string when the argument is missing, so the presenter always
     * gets a non-null value.
     */
    private val pageViewContext: String by lazy {
        arguments?.getString(ARG_TAG_PAGE_VIEW_CTX)
            ?: "compatibilityQuizEmptyPageViewCtx"
    }
    /**
     * Question cards enter from the right. Notify and result cards enter from the bottom. Every
     * card leaves to the left.
     */
    private val animEnterFromRight = R.anim.compat_quiz_question_card_enter_from_right
    private val animEnterFromBottom = R.anim.compat_quiz_result_card_enter_from_bott
    private val animExitToLeft = R.anim.compat_quiz_question_card_exit_to_left
    private var quizListener: QuizListener? = null
    /**
     * Null until the first card is shown. It is not reset when the results layer closes, and
     * createProgressQuizUI uses that to decide what a collapse does.
     */
    private var quizCardUI: QuizCardsUI? = null
    /**
     * Null until showResultScreen runs, and set back to null when the results layer collapses
     * while cards exist, so the next call builds it again.
     */
    private var quizResultUI: QuizResultUI? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Three stacked full-size FrameLayouts: the root, then the card layer, then the results
        // layer. Both layers start gone. The clickable and focusable flags make each layer take
        // touches instead of passing them to views underneath.
        return UI {
            frameLayout {
                isClickable = true
                isFocusable = true
                fragmentRootView = this
                lparams(width = matchParent, height = matchParent)

                frameLayout {
                    isClickable = true
                    isFocusable = true
                    quizCardsRootView = this
                    lparams(width = matchParent, height = matchParent)

                    gone()
                }
                frameLayout {
                    isClickable = true
                    isFocusable = true
                    quizResultRootView = this
                    lparams(width = matchParent, height = matchParent)

                    gone()
                }
            }
        }.view
    }

    /**
     * The order matters: the view, router, page context and listener are all handed to the
     * presenter before init(userId), because init can call straight back into the show methods.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The router is null when the host activity does not implement Router. It is passed
        // through unchanged.
        val router = activity as? Router
        presenter.attachView(this)
        presenter.setRouter(router)
        presenter.pageViewCtx = pageViewContext
        presenter.quizListener = quizListener
        presenter.init(userId)
    }

    /**
     * Detaches in onDestroy, not onDestroyView, so the presenter keeps its view reference until
     * the fragment itself is destroyed.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }


    /**
     * Hands the close action to the presenter and returns true.
     */
    override fun onCloseClick(): Boolean {
        presenter.onBackClick()
        return true
    }

    /**
     * Slides the whole root down and makes it invisible. onAnimationEnd runs once the Slide
     * transition reports its end.
     */
    override fun playCloseAnimation(onAnimationEnd: () -> Unit) {
        playSlideAnimation(true, fragmentRootView, onAnimationEnd)
    }

    /**
     * Runs a bottom Slide on viewGroup, rooted at viewGroup's parent. That parent must be a
     * ViewGroup, or the cast fails. Only onTransitionEnd calls onAnimationFinish; cancel, pause
     * and resume do nothing, so a cancelled transition never fires the callback.
     */
    private fun playSlideAnimation(
        isCloseAnimation: Boolean,
        viewGroup: ViewGroup,
        onAnimationFinish: () -> Unit
    ) {
        val transition = Slide(Gravity.BOTTOM)
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}

            override fun onTransitionEnd(transition: Transition) {
                onAnimationFinish()
            }

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}
        })

        // beginDelayedTransition records the current state of the scene root. The visibility
        // change made just after it, in the same frame, is what the Slide animates.
        TransitionManager.beginDelayedTransition(
            (viewGroup.parent as ViewGroup),
            transition
        )
        if (isCloseAnimation) viewGroup.invisible() else viewGroup.visible()
    }

    /**
     * Replaces the current card with a question card. The number and total are passed through as
     * given for the card's own display.
     */
    override fun showQuestionCard(
        question: CompatQuizQuestionsResponse.Question,
        questionNumber: Int,
        questionTotalCount: Int,
        actionListener: CompatQuizView.CardActionListener
    ) {
        changeCardFragment(
            CompatQuizQuestionCardFragment.newInstance(
                question,
                questionNumber,
                questionTotalCount,
                actionListener
            ), animEnterFromRight, animExitToLeft
        )
    }

    /**
     * Shows the notification prompt card. It enters from the bottom instead of the right, so it
     * stands apart from question cards.
     */
    override fun showNotifyCard(
        isPushEnabled: Boolean,
        actionListener: CompatQuizView.CardActionListener
    ) {
        changeCardFragment(
            CompatQuizNotifyCardFragment.newInstance(
                isPushEnabled,
                actionListener
            ), animEnterFromBottom, animExitToLeft
        )
    }

    /**
     * The result card enters from the bottom. Its progress is filled in later by
     * updateResultCardProgress.
     */
    override fun showResultCard(actionListener: CompatQuizView.CardActionListener) {
        changeCardFragment(
            CompatQuizResultCardFragment.newInstance(actionListener),
            animEnterFromBottom, animExitToLeft
        )
    }

    /**
     * Looks for the result card among the child fragments. It does nothing if no result card is
     * attached yet, for example before showResultCard or after another card has replaced it.
     */
    override fun updateResultCardProgress(resultResponse: CompatibilityQuizResultResponse) {
        val fragment = childFragmentManager.fragments.firstOrNull {
            it is CompatQuizResultCardFragment
        } ?: return

        (fragment as CompatQuizResultCardFragment).setProgress(resultResponse.value)
    }

    /**
     * Builds the results layer on the first call, then fills and expands it each time.
     */
    override fun showResultScreen(compatibilityQuizResultResponse: CompatibilityQuizResultResponse) {
        if (quizResultUI == null) createProgressQuizUI()
        quizResultUI?.showResults(compatibilityQuizResultResponse)
    }

    /**
     * Does nothing if the fragment is no longer attached to an activity.
     */
    override fun openAppNotificationSettingsScreen() {
        activity?.let { it.openAppNotificationSettings() }
    }


    /**
     * Gives focus back to the fragment's root view, or does nothing if there is no view.
     */
    override fun requestFocusAfterShowDialog() {
        view?.requestFocus()
    }

    /**
     * Swaps the fragment in the card container, using the given enter and exit animations.
     */
    private fun changeCardFragment(frag: Fragment, enterAnim: Int, exitAnim: Int) {

        // The card UI is built on the first card of each view. Later cards reuse its container.
        if (quizCardUI == null || quizCardsRootView.childCount == 0) {
            createQuizCardUI()
        }

        // The container has a generated id, so the replace always targets this container.
        // commitAllowingStateLoss lets the swap happen even after the fragment's state has been
        // saved, rather than throwing.
        quizCardUI?.let { ui ->
            childFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    enterAnim,
                    exitAnim
                )
                .replace(ui.cardContainer.id, frag)
                .commitAllowingStateLoss()
        }

    }

    /**
     * Creates a fresh QuizCardsUI, shows the card layer and rebuilds its views from scratch,
     * discarding any old ones.
     */
    private fun createQuizCardUI() {
        quizCardUI = QuizCardsUI()
        quizCardsRootView.visible()
        // Without a context no views are built, and the layer stays empty.
        context?.let {
            quizCardsRootView.removeAllViews()
            val view = quizCardUI?.createView(AnkoContext.create(it, this))
            // Sets off a bottom Slide on the root's parent with no end callback. The card views
            // added on the next line fall within the transition started here.
            playSlideAnimation(false, fragmentRootView.parent as ViewGroup) {}

            quizCardsRootView.addView(view)
        }
    }


    /**
     * Builds the results layer and decides what happens when it collapses.
     */
    private fun createProgressQuizUI() {
        quizResultUI = QuizResultUI {
            // If no cards were ever shown, the results were the whole screen, so collapsing closes
            // the fragment through the presenter. Otherwise only the results layer is hidden and
            // dropped, and the card layer under it is visible again.
            if (quizCardUI == null) {
                presenter.closeFragment()
            } else {
                quizResultRootView.gone()
                quizResultUI = null
            }
        }

        // The old views are removed before adding new ones, so rebuilding never stacks two result
        // sheets.
        context?.let {
            quizResultRootView.visible()
            quizResultRootView.removeAllViews()
            val view = quizResultUI?.createView(AnkoContext.create(it, this))
            quizResultRootView.addView(view)
        }

    }

    /**
     * A bottom sheet over a dim overlay, listing the match percentage, a description and the
     * shared answers. onCollapse is called once the sheet has finished sliding away.
     */
    class QuizResultUI(onCollapse: () -> Unit) :
        AnkoComponent<Fragment?> {

        var onCollapse: () -> Unit = onCollapse
        /**
         * Stored by createView. getItemsListFromResponse and animateCollapseExpand read it later,
         * so it must have run first.
         */
        private var context: Context? = null
        /**
         * isScroll on this behaviour decides whether nested scrolls from the list move the sheet.
         */
        private val bottomSheetBehavior by lazy { QuizResultUIBottomSheetBehaviour<RecyclerView>() }
        lateinit var containerView: ViewGroup
        lateinit var backgroundView: View
        private lateinit var recyclerView: RecyclerView
        /**
         * The sheet's peek height, and how far it travels in animateCollapseExpand, are both
         * screen height divided by this. For example, a 1920 px screen gives 1280 px.
         */
        private val peekHeightDivider = 1.5f

        override fun createView(ui: AnkoContext<Fragment?>) = ui.run {
            this@QuizResultUI.context = ui.ctx
            // Worked out once here and applied below when the behaviour is set on the container.
            val peekHeight = ui.ctx.screenHeightPx() / peekHeightDivider
            bottomSheetBehavior.apply {
                setBottomSheetCallback(BottomSheetCallbackImpl())
            }

            frameLayout {
                tag = "vgRoot"
                isClickable = true
                isFocusable = true
                isFocusableInTouchMode = true
                lparams(width = matchParent, height = wrapContent)

                coordinatorLayout {
                    tag = "vgMainContent"
                    // A full-screen dim overlay behind the sheet. It starts gone, fades in and out
                    // with the sheet, and a tap on it collapses the sheet.
                    backgroundView = view {
                        backgroundColorResource = R.color.overlay
                        onClick { onClose() }

                        gone()
                    }.lparams(width = matchParent, height = matchParent)
                    // The sheet itself: a grab handle, then a white panel with its top corners
                    // rounded, holding the title, a 1 dp rule and the list. It stays gone until
                    // showResults.
                    containerView = verticalLayout {
                        gone()
                        view {
                            background = ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_bottom_sheet_separator
                            )
                        }.lparams {
                            width = dip(48)
                            height = dip(6)
                            margin = dip(8)
                            gravity = getGravityCenterHorizontal()
                        }
                        ankoView({ CornersFrameLayout(it) }, theme = 0) {
                            backgroundColor = Color.WHITE
                            setCorners(16f, 16f, 0f, 0f)
                            verticalLayout {
                                textView {
                                    text = string(R.string.compat_quiz_quiz_result_screen_title)
                                    textSize = 17f
                                    textColor = colorRes(R.color.black)
                                    typeface = Typeface.create("sans-serif", Typeface.BOLD)
                                    verticalPadding = dip(18)
                                    gravity = getGravityCenter()
                                }.lparams(width = matchParent, height = wrapContent)
                                view {
                                    backgroundColor = colorRes(R.color.grey_4)
                                }.lparams(width = matchParent, height = dip(1))


                                // The list's bottom padding is a quarter of the screen height, for
                                // example 480 px on a 1920 px screen. clipToPadding is false, so
                                // rows still draw over that space, and the last rows can be
                                // scrolled up past it.
                                recyclerView = recyclerView {
                                    layoutManager =
                                        LinearLayoutManager(context, LinearLayout.VERTICAL, false)
                                    clipToPadding = false
                                    bottomPadding = context.screenHeightPx() / 4
                                    // Any drag on the list that ends closes the whole sheet (see
                                    // QuizResultScrollListener).
                                    addOnScrollListener(QuizResultScrollListener { onClose() })
                                }
                            }
                        }
                    }.lparams(width = matchParent, height = wrapContent) {
                        gravity = getGravityBottom()
                        // Starts collapsed at the peek height. isHideable allows the behaviour to
                        // hide the sheet completely.
                        bottomSheetBehavior.apply {
                            this.peekHeight = peekHeight.toInt()
                            state = BottomSheetBehavior.STATE_COLLAPSED
                            isHideable = true
                        }
                        // Attaching the behaviour through the CoordinatorLayout params is what
                        // makes this view a bottom sheet.
                        behavior = bottomSheetBehavior
                    }
                }.lparams(width = matchParent, height = wrapContent)
            }
        }

        /**
         * Turns the end of a list drag into onClose. lastState makes one gesture close the sheet
         * only once.
         */
        private inner class QuizResultScrollListener(val onClose: () -> Unit) :
            RecyclerView.OnScrollListener() {
            private var lastState = RecyclerView.SCROLL_STATE_IDLE
            /**
             * Trace: drag then fling gives DRAGGING, then SETTLING (close), then IDLE with
             * lastState SETTLING (no second close). Drag and release without a fling gives
             * DRAGGING, then IDLE (close).
             */
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The sheet collapses as soon as a drag on the list ends, with or without a fling.
                // A DRAGGING state alone never closes it.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING || (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_SETTLING)) {
                    onClose()
                }
                lastState = newState
            }
        }

        /**
         * Lets the sheet take nested scrolls only while it is fully expanded. isScroll starts true
         * and changes only when this callback reports a new state.
         */
        private inner class BottomSheetCallbackImpl : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                bottomSheetBehavior.isScroll =
                    newState == BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }


        /**
         * Sets a new adapter each time, so earlier results are replaced rather than appended.
         */
        fun showResults(compatibilityQuizResultResponse: CompatibilityQuizResultResponse) {
            recyclerView.adapter =
                QuizResultAdapter(getItemsListFromResponse(compatibilityQuizResultResponse))
            // Deferred with post, so the container becomes visible and starts sliding up after the
            // adapter change and the rest of the current frame's work.
            recyclerView.post {
                containerView.visible()
                animateCollapseExpand(true)
            }
        }


        /**
         * Builds the rows in a fixed order: progress, description, answers title, then one row per
         * shared answer, numbered from 1. Two shared answers give five rows. A null result gives
         * progress 0, no description text and no answer rows.
         */
        private fun getItemsListFromResponse(result: CompatibilityQuizResultResponse?): ArrayList<QuizResultAdapter.ListItem> {
            val list = ArrayList<QuizResultAdapter.ListItem>()

            list.add(
                QuizResultAdapter.ListItem.Progress(
                    result?.value ?: 0
                )
            )
            // A null descr is passed on as is, and the bound TextView then shows no text.
            list.add(QuizResultAdapter.ListItem.Description(result?.descr))

            // Falls back to an empty title if no context has been stored.
            list.add(
                QuizResultAdapter.ListItem.AnswersTitle(
                    context?.getString(R.string.compat_quiz_quiz_result_screen_answers_title)
                        ?: ""
                )
            )


            result?.sameAnswers?.forEachIndexed { index, sameAnswer ->
                list.add(QuizResultAdapter.ListItem.Answer(index + 1, sameAnswer))
            }

            return list
        }

        /**
         * Slides the sheet down and fades the overlay out, then calls onCollapse.
         */
        fun onClose() {
            animateCollapseExpand(false, onEnd = { onCollapse() })
        }

        /**
         * Animates translationY between containerHeight and 0. Expanding goes from 1280 to 0 on a
         * 1920 px screen, with deceleration; collapsing goes the other way, with acceleration.
         * Both take 300 ms, and the overlay fades over the same time. Before createView has stored
         * a context, nothing runs, and neither onStart nor onEnd is called.
         */
        private fun animateCollapseExpand(
            isExpand: Boolean,
            onStart: () -> Unit = {},
            onEnd: () -> Unit = {}
        ) {
            context?.let {
                val containerHeight = it.screenHeightPx() / peekHeightDivider

                ObjectAnimator.ofFloat(
                    containerView, View.TRANSLATION_Y,
                    if (isExpand) containerHeight else 0F,
                    if (isExpand) 0F else containerHeight
                ).apply {
                    interpolator =
                        if (isExpand) DecelerateInterpolator() else AccelerateInterpolator()
                    duration = 300
                    addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationStart(animation: Animator) {
                            // The overlay fade starts together with the slide, so the two run side
                            // by side instead of one after the other.
                            if (isExpand) backgroundView.animAlpha(true, 300)
                            else backgroundView.animAlpha(false, 300)
                            onStart()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            onEnd()
                        }
                    })
                    start()
                }
            }
        }

        /**
         * A read-only list of mixed row kinds. getItemViewType maps each sealed ListItem to a Type
         * value, and onCreateViewHolder maps that value back to a holder.
         */
        private class QuizResultAdapter(val items: ArrayList<ListItem>) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            /**
             * These values are the RecyclerView view type ids, so each one must stay unique.
             */
            enum class Type(val value: Int) {
                PROGRESS(1), DESC(2), ANSWERS_TITLE(3), ANSWER(4)
            }

            /**
             * One subclass per row kind. The when in getItemViewType covers them all, so a new
             * subclass has to be added there.
             */
            sealed class ListItem {
                data class Progress(var progress: Int) : ListItem()
                data class Description(var desc: String?) : ListItem()
                data class AnswersTitle(var answersTitle: String) : ListItem()
                data class Answer(
                    var answerNumber: Int,
                    var sameAnswer: CompatibilityQuizResultResponse.SameAnswer
                ) : ListItem()
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return when (viewType) {
                    Type.PROGRESS.value -> {
                        parent.context.let { ProgressVH.create(it, parent) }
                    }
                    Type.DESC.value -> {
                        parent.context.let { DescriptionVH.create(it, parent) }
                    }
                    Type.ANSWERS_TITLE.value -> {
                        parent.context.let { AnswersTitleVH.create(it, parent) }
                    }
                    Type.ANSWER.value -> {
                        parent.context.let { AnswerVH.create(it, parent) }
                    }

                    else -> {
                        // Any view type not listed above gets an empty view instead of failing.
                        parent.context.let { EmptyVH.create(it, parent) }
                    }
                }
            }

            override fun getItemCount() = items.size

            /**
             * Binds only when the holder's kind and the item's kind match. Any other pairing
             * leaves the row unbound.
             */
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                when {
                    holder is ProgressVH && item is ListItem.Progress -> {
                        holder.component.bind(item.progress)
                    }
                    holder is DescriptionVH && item is ListItem.Description -> {
                        holder.component.bind(item.desc)
                    }
                    holder is AnswersTitleVH && item is ListItem.AnswersTitle -> {
                        holder.component.bind(item.answersTitle)
                    }
                    holder is AnswerVH && item is ListItem.Answer -> {
                        holder.component.bind(item.answerNumber, item.sameAnswer)
                    }

                }
            }

            override fun getItemViewType(position: Int): Int {
                return when (items[position]) {
                    is ListItem.Progress -> {
                        Type.PROGRESS.value
                    }
                    is ListItem.Description -> {
                        Type.DESC.value
                    }
                    is ListItem.AnswersTitle -> {
                        Type.ANSWERS_TITLE.value
                    }
                    is ListItem.Answer -> {
                        Type.ANSWER.value
                    }

                }
            }


            /**
             * Each holder keeps its component, so onBindViewHolder can reach the component's views
             * through holder.component.
             */
            class ProgressVH(v: View, val component: ProgressView) : RecyclerView.ViewHolder(v) {
                companion object {
                    fun create(ctx: Context, parent: ViewGroup): ProgressVH {
                        val view = ProgressView()
                        return ProgressVH(view.createView(ctx, parent), view)
                    }
                }
            }

            class DescriptionVH(v: View, val component: DesctiptionView) : RecyclerView.ViewHolder(v) {
                companion object {
                    fun create(ctx: Context, parent: ViewGroup): DescriptionVH {
                        val view = DesctiptionView()
                        return DescriptionVH(view.createView(ctx, parent), view)
                    }
                }
            }

            class AnswersTitleVH(v: View, val component: AnswersTitleView) :
                RecyclerView.ViewHolder(v) {
                companion object {
                    fun create(ctx: Context, parent: ViewGroup): AnswersTitleVH {
                        val view = AnswersTitleView()
                        return AnswersTitleVH(view.createView(ctx, parent), view)
                    }
                }
            }

            class AnswerVH(v: View, val component: AnswerView) :
                RecyclerView.ViewHolder(v) {
                companion object {
                    fun create(ctx: Context, parent: ViewGroup): AnswerVH {
                        val view = AnswerView()
                        return AnswerVH(view.createView(ctx, parent), view)
                    }
                }
            }

            class EmptyVH(v: View) : RecyclerView.ViewHolder(v) {
                companion object {
                    fun create(ctx: Context, parent: ViewGroup): EmptyVH {
                        val view = EmptyView()
                        return EmptyVH(view.createView(ctx, parent))
                    }
                }
            }

            /**
             * A 115 dp circular match indicator, centred horizontally, 32 dp below the top of the
             * list.
             */
            class ProgressView : AnkoHolderComponent() {
                lateinit var progressBar: CompatQuizProgressBar
                override fun createView(ui: AnkoContext<ViewGroup>) = ui.run {
                    verticalLayout {
                        lparams(width = matchParent, height = wrapContent)
                        progressBar = ankoView({ CompatQuizProgressBar(it) }, theme = 0) {
                            progressWidth = 12f
                            showProgressText = true
                            textSizeProgress = 28f
                            textSizeProgressPercentage = 16f
                            textSizeSecondary = 12f
                            textSecondary = string(R.string.common_match).toString()
                            colorInnerCircle = Color.WHITE
                            drawProgressCap = true
                        }.lparams(width = dip(115),height = dip(115)) {
                            gravity = getGravityCenterHorizontal()
                            topMargin = dip(32)
                        }

                    }
                }

                fun bind(progress: Int) {
                    // Applied after 250 ms, not straight away. Every bind posts its own delayed
                    // update.
                    progressBar.postDelayed({
                        progressBar.setProgress(progress)
                    }, 250)
                }
            }

            class DesctiptionView : AnkoHolderComponent() {

                lateinit var textView: TextView

                override fun createView(ui: AnkoContext<ViewGroup>) = ui.run {
                    textView = textView {
                        tag = "tvDesc"
                        textSize = 17f
                        textColor = ContextCompat.getColor(context, R.color.warm_grey)
                        typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                        setLineSpacing(5f, 1f)
                        TextViewCompat.setLineHeight(this, dip(22))
                        gravity = getGravityCenter()
                    }
                    textView.layoutParams =
                        CornersFrameLayout.LayoutParams(matchParent, wrapContent).apply {
                            topMargin = dip(24)
                            horizontalMargin = dip(32)
                        }
                    textView
                }

                /**
                 * null clears the text.
                 */
                fun bind(description: String?) {
                    textView.text = description
                }
            }

            class AnswersTitleView : AnkoHolderComponent() {

                lateinit var textView: TextView

                override fun createView(ui: AnkoContext<ViewGroup>) = ui.run {
                    frameLayout {
                        lparams(width = matchParent, height = wrapContent)
                        textView = textView {
                            text = string(R.string.compat_quiz_quiz_result_screen_answers_title)
                            textSize = 15f
                            textColor = Color.BLACK
                            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                        }.lparams(width = matchParent, height = wrapContent) {
                            topMargin = dip(46)
                            bottomMargin = dip(4)
                            horizontalMargin = dip(24)
                        }
                    }
                }

                /**
                 * Replaces the default title set in createView with the title carried by the list
                 * item.
                 */
                fun bind(title: String) {
                    textView.text = title
                }
            }

            class AnswerView : AnkoHolderComponent() {

                lateinit var tvQuestion: TextView
                lateinit var tvAnswer: TextView

                override fun createView(ui: AnkoContext<ViewGroup>) = ui.run {
                    verticalLayout {
                        tvQuestion = textView {
                            tag = "tvQuestion"
                            textSize = 15f
                            textColor = ContextCompat.getColor(context, R.color.warm_grey)
                            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                            gravity = getGravityLeft()
                        }.lparams(width = matchParent, height = wrapContent) {
                            topMargin = dip(16)
                            horizontalMargin = dip(24)
                        }
                        tvAnswer = textView {
                            tag = "tvAnswer"
                            textSize = 15f
                            textColor = Color.BLACK
                            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                            gravity = getGravityLeft()
                        }.lparams(width = matchParent, height = wrapContent) {
                            topMargin = dip(2)
                            bottomMargin = dip(16)
                            horizontalMargin = dip(24)
                        }
                        view {
                            backgroundColor = colorRes(R.color.grey_4)
                        }.lparams(width = matchParent, height = dip(1)) {
                            horizontalMargin = dip(24)
                        }
                    }
                }

                fun bind(questionNumber: Int, sameAnswer: CompatibilityQuizResultResponse.SameAnswer) {
                    // Prefixes the question with its 1-based number, for example "3. " followed by
                    // the question text.
                    tvQuestion.text = "$questionNumber. " + sameAnswer.question
                    tvAnswer.text = sameAnswer.answer
                }
            }

            /**
             * A bare placeholder view used only by the fallback branch in onCreateViewHolder.
             */
            class EmptyView : AnkoHolderComponent() {
                override fun createView(ui: AnkoContext<ViewGroup>) = ui.run {
                    view()
                }
            }
        }


        /**
         * A BottomSheetBehavior whose reaction to nested scrolling can be switched off through
         * isScroll.
         */
        class QuizResultUIBottomSheetBehaviour<V : View> : BottomSheetBehavior<V>() {
            var isScroll = true
            /**
             * Returns isScroll directly and skips the base class's own check. While it is true,
             * every nested scroll start is accepted, whatever its axis.
             */
            override fun onStartNestedScroll(
                coordinatorLayout: CoordinatorLayout,
                child: V,
                directTargetChild: View,
                target: View,
                axes: Int,
                type: Int
            ): Boolean {
                return isScroll
            }

            override fun onNestedPreScroll(
                coordinatorLayout: CoordinatorLayout,
                child: V,
                target: View,
                dx: Int,
                dy: Int,
                consumed: IntArray,
                type: Int
            ) {
                // When isScroll is false, the base method is not called and consumed is left
                // unchanged, so the list keeps the whole scroll distance and the sheet stays put.
                if (isScroll) super.onNestedPreScroll(
                    coordinatorLayout,
                    child,
                    target,
                    dx,
                    dy,
                    consumed,
                    type
                )
            }
        }

    }

    /**
     * The card screen: a centred title and subtitle, a spacer, a card container that takes the
     * remaining height, a second spacer, and a close button in the top-left corner on top of
     * everything.
     */
    class QuizCardsUI : AnkoComponent<Fragment?> {

        lateinit var cardContainer: ViewGroup
        override fun createView(ui: AnkoContext<Fragment?>) = ui.run {
            // Each spacer is 6% of the screen height. A 1920 px screen gives 115.2, which rounds
            // to 115 px above and below the cards.
            val divider = ctx.screenHeightPx() * 0.06f
            frameLayout {
                tag = "vgRoot"
                isClickable = true
                isFocusable = true
                backgroundColor = colorRes(R.color.grey_5)

                verticalLayout {
                    tag = "vgMainContent"
                    clipChildren = false

                    verticalLayout {
                        tag = "vgTitleContainer"
                        textView {
                            tag = "tvTitle"
                            text = string(R.string.compat_quiz_quiz_screen_title)
                            textSize = 24f
                            textColor = Color.BLACK
                            typeface = Typeface.create("sans-serif", Typeface.BOLD)
                            setLineSpacing(8f, 1f)
                            TextViewCompat.setLineHeight(this, dip(32))
                            gravity = getGravityCenter()
                        }.lparams(width = matchParent, height = wrapContent) {
                            topMargin = dip(56)
                            horizontalMargin = dip(32)
                        }
                        textView {
                            tag = "tvSubtitle"
                            text = string(R.string.compat_quiz_quiz_screen_subtitle)
                            textSize = 15f
                            textColor = ContextCompat.getColor(context, R.color.warm_grey)
                            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                            setLineSpacing(5f, 1f)
                            TextViewCompat.setLineHeight(this, dip(20))
                            gravity = getGravityCenter()
                        }.lparams(width = matchParent, height = wrapContent) {
                            topMargin = dip(8)
                            horizontalMargin = dip(32)
                        }
                    }

                    //predivider
                    view().lparams(width = wrapContent, height = wrapContent) {
                        height = divider.roundToInt()
                    }


                    cardContainer = frameLayout {
                        // Given a generated id so that changeCardFragment can target it with a
                        // fragment transaction.
                        id = View.generateViewId()
                        tag = "vgCardContainer"
                        horizontalPadding = dip(24)
                        clipToPadding = false
                    }.lparams(width = wrapContent, height = wrapContent) {
                        // Weight 1 lets the container fill the height left over after the title
                        // and the two spacers.
                        weight = 1f
                        width = matchParent
                    }

                    //postdivider
                    view().lparams(width = wrapContent, height = wrapContent) {
                        height = divider.roundToInt()
                    }
                }

                imageButton {
                    tag = "ivCloseButton"
                    backgroundResource =
                        getSelectableItemBackgroundBorderlessResource()
                    imageResource = R.drawable.ic_close_trial
                    isClickable = true
                    isFocusable = true
                    padding = dip(8)
                    // Does not close anything by itself. It forwards the tap to the current card.
                    onClick { onCloseClick() }
                }.lparams(width = wrapContent, height = wrapContent) {
                    width = wrapContent
                    height = wrapContent
                    topMargin = dip(8)
                    leftMargin = dip(8)
                    gravity = Gravity.START or Gravity.TOP
                }
            }
        }

        /**
         * Clicks the Button with id iCloseButton inside the card currently shown, if one exists.
         * It does nothing before cardContainer is built or when the card has no such button.
         */
        private fun onCloseClick() {
            if (::cardContainer.isInitialized)
                cardContainer.findViewById<Button>(R.id.iCloseButton)?.performClick()
        }
    }

    /**
     * Receives quiz progress updates. The fragment only passes it on to the presenter.
     */
    interface QuizListener {

        /**
         * Every argument defaults to null, so a caller can pass only the values it has.
         */
        fun onQuizUpdate(
            result: Int? = null,
            completeAnswers: Int? = null,
            finishRequiredQuestions: Boolean? = null
        )
    }

}
