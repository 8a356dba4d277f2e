/*
 * Runs a full-screen top-picks screen: a horizontally snapping card carousel, name and age for the
 * current card, and a bottom sheet with an ice-breaker list and a message box for the shown
 * person. A presenter supplies the adapters and title data through the view callbacks and gets
 * carousel item changes as a listener. The bottom sheet's layout height is animated between zero
 * and the screen height: it shrinks while the keyboard is used and grows back afterwards. Two
 * flags, isKeyboardOpened and isBottomSheetExpanded, drive the navigation buttons, close handling
 * and sheet collapsing.
 */
package com.welvonor.app.presentation.ui.fragments.dialog.top

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.badoo.mobile.util.WeakHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.events.DialogsEvents
import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.adapters.recycle.IceBreakersRecyclerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.toppicks.TopPicksRecyclerAdapter
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

import javax.inject.Inject

import kotlin.math.roundToInt

class TopPicksFragment : BaseFragment(), TopPicksView {

    /**
     * Must be injected before onViewCreated runs, because that method attaches the view and wires
     * listeners straight away.
     */
    @Inject
    lateinit var topPicksPresenter: TopPicksPresenter

    private lateinit var recycler: DiscreteScrollView
    private lateinit var recyclerIceList: RecyclerView
    private lateinit var bottomSheet: LinearLayout
    private lateinit var bottomGradient: View

    private lateinit var input: FrameLayout
    private lateinit var etMsg: FocusChangableEditText
    private lateinit var btnSend: ImageButton
    private lateinit var name: TextView
    private lateinit var age: TextView
    private lateinit var btnNext: ImageButton
    private lateinit var btnPrev: ImageButton
    private lateinit var infoBlock: LinearLayout
    private lateinit var close: ImageButton
    private lateinit var bottomSeparator: View
    private lateinit var progressBar: ProgressBar
    private lateinit var emptyView: View

    /**
     * Set true by openKeyboard and by the end of the shrinking sheet animation. Reset by
     * closeKeyboard and by the end of the growing sheet animation. Navigation buttons are not
     * updated while it is true.
     */
    private var isKeyboardOpened = false
    /**
     * Mirrors the behaviour's state: true only while the sheet is STATE_EXPANDED, so dragging or
     * settling states count as not expanded.
     */
    private var isBottomSheetExpanded = false

    private lateinit var bottomSheetBehaviour: BottomSheetBehavior<*>
    /**
     * Holds the sheet's full layout height (the screen height), which animateBottomSheet grows
     * back to; it is not the behaviour's peek height.
     */
    private var peekHeight: Int = 0

    /**
     * Lazily created handler for the 250 ms delayed keyboard steps.
     */
    private val handler: WeakHandler by lazy { WeakHandler() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_top_picks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pan mode is the default while no message is typed; requestFocusKeyBoard switches to
        // resize and removeFocusKeyBoard switches back.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        recycler = view.findViewById(R.id.recycler)
        recyclerIceList = view.findViewById(R.id.recycler_ice)
        bottomSheet = view.findViewById(R.id.bottom_sheet)
        bottomGradient = view.findViewById(R.id.bottom_gradient)

        input = view.findViewById(R.id.input)
        etMsg = view.findViewById(R.id.etMsg)
        btnSend = view.findViewById(com.welvonor.app.huawei.R.id.btnSend)
        name = view.findViewById(R.id.name)
        age = view.findViewById(R.id.age)
        btnNext = view.findViewById(R.id.btnNext)
        btnPrev = view.findViewById(R.id.btnPrev)
        infoBlock = view.findViewById(R.id.infoBlock)
        close = view.findViewById(R.id.close)
        bottomSeparator = view.findViewById(R.id.bottom_separator)
        progressBar = view.findViewById(R.id.progressBar)
        emptyView = view.findViewById(R.id.emptyView)

        view.findViewById<View>(com.welvonor.app.huawei.R.id.edit).onSingleClick {
            topPicksPresenter.trackMessages()
            requestFocusKeyBoard()
        }

        btnNext.onSingleClick {
            onNextClick()
        }

        btnPrev.onSingleClick {
            onPrevClick()
        }

        view.findViewById<View>(R.id.button2).onSingleClick {
            goFinder()
        }

        view.findViewById<View>(R.id.close).onSingleClick {
            onCloseBtn()
        }

        // Registered here and unregistered only in onDestroy, while the presenter is detached in
        // onDestroyView, so bus events can still arrive between those two calls.
        AppDelegate.bus.register(this)
        topPicksPresenter.attachView(this)

        // Cards away from the centre shrink down to 70% of their size.
        recycler.setItemTransformer(ScaleTransformer.Builder().setMinScale(0.7f).build())
        // The presenter itself gets the carousel's current-item changes.
        recycler.addOnItemChangedListener(topPicksPresenter)
        recycler.setItemTransitionTimeMillis(100)

        recyclerIceList.setHasFixedSize(true)
        recyclerIceList.layoutManager = LinearLayoutManager(context)
        recyclerIceList.isNestedScrollingEnabled = true

        // The work inside is posted, so it runs after onViewCreated returns; by then peekHeight
        // and bottomSheetBehaviour below are set, which the posted block needs.
        prepareBottomSheetBehaviourPeekHeight()

        peekHeight = context!!.screenHeightPx()

        // Posted so loading starts only after the view has been laid out.
        bottomSheet.post { topPicksPresenter.fetch() }

        bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)

        bottomSheetBehaviour.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheetView: View, newState: Int) {
                isBottomSheetExpanded = newState == BottomSheetBehavior.STATE_EXPANDED
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Each collapse brings the ice-breaker list back to its first item.
                    recyclerIceList.smoothScrollToPosition(0)
                }
            }

            override fun onSlide(bottomSheetView: View, slideOffset: Float) {

            }
        })

        // The root view can take focus so that focus can be moved off etMsg; it stops being
        // focusable once etMsg gains focus.
        view.isFocusable = true


        etMsg.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    view.isFocusable = false
                }
            }
        }

        etMsg.mKeyDetector = object : FocusChangableEditText.KeyDetector {
            override fun onKeyDetected(keyCode: Int) {
                // Back while typing drops the draft text, gives focus back to the root and
                // restores the sheet and keyboard state.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    etMsg.clearFocus()
                    etMsg.setText(null)

                    view.isFocusable = true
                    view.isFocusableInTouchMode = true
                    view.requestFocus()

                    removeFocusKeyBoard()
                }
            }
        }

        etMsg.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The send button shows only while there is text, so an empty message cannot be
                // sent from it.
                if (s!!.length > 0) {
                    btnSend.visible()
                } else {
                    btnSend.gone()
                }
            }

        })

        btnSend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The order matters: the text is read and sent before it is cleared at the end,
                // and the sheet is collapsed so the carousel is in view again.
                if (etMsg.text.toString().length != 0) {
                    etMsg.clearFocus()
                    topPicksPresenter.sendChatRequest(etMsg.text.toString())

                    view.isFocusable = true
                    view.isFocusableInTouchMode = true
                    view.requestFocus()

                    removeFocusKeyBoard()

                    if (isBottomSheetExpanded)
                        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                    etMsg.setText(null)
                }
            }
        })

        view.findViewById<View>(R.id.root).setOnClickListener {
            // A tap on the background only dismisses the keyboard; when it is closed the tap does
            // nothing.
            if (isKeyboardOpened) {
                removeFocusKeyBoard()
            }
        }
    }

    // Peek height is the screen height minus the card list, info block, close button and separator.
    private fun prepareBottomSheetBehaviourPeekHeight() {
        // The heights stay zero if the carousel is not in a LinearLayout, so the peek height then
        // becomes the whole screen height.
        var recyclerHeight = 0f
        var infoHeight = 0
        var closeButtonHeight = 0
        var bottomSeparatorHeight = 0

        recycler.post {
            if (recycler.layoutParams is LinearLayout.LayoutParams) {
                // Example: on a 1920 px screen with a 40 px top margin this is 1920 / 3.2 + 40 =
                // 640.
                recyclerHeight = (context!!.screenHeightPx() / 3.2f) + (recycler.layoutParams as LinearLayout.LayoutParams).topMargin
                infoHeight = infoBlock.layoutParams.height
                // Example: margins of 24 and 24 plus a 48 px button give 96. With a 120 px info
                // block and an 18 px separator, the peek height is 1920 − 640 − 120 − 96 − 18 =
                // 1046.
                closeButtonHeight = (close.layoutParams as CoordinatorLayout.LayoutParams).topMargin +
                        (close.layoutParams as CoordinatorLayout.LayoutParams).bottomMargin + close.layoutParams.height
                bottomSeparatorHeight = bottomSeparator.layoutParams.height +
                        (bottomSeparator.layoutParams as LinearLayout.LayoutParams).topMargin +
                        (bottomSeparator.layoutParams as LinearLayout.LayoutParams).bottomMargin
            } else {
                Toast.makeText(context, "Error layouts", Toast.LENGTH_LONG).show()
            }

            // The carousel is given the same third-ish height (screen / 3.2) that the peek-height
            // sum assumed, without its margin.
            recycler.layoutParams.height = (context!!.screenHeightPx() / 3.2f).toInt()
            recycler.requestLayout()

            // Both stay hidden until loading finishes; initTopPicks shows the info block and
            // animateBottomSheet shows the sheet.
            infoBlock.invisible()
            bottomSheet.invisible()

            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehaviour.setPeekHeight((context!!.screenHeightPx() - recyclerHeight - infoHeight - closeButtonHeight - bottomSeparatorHeight).roundToInt())

            // Grows the sheet from zero to the full screen height; on end this records the
            // keyboard as closed and refreshes the navigation buttons.
            animateBottomSheet(0, peekHeight, false)
        }
    }

    override fun openKeyboard() {
        // Returns silently if the fragment has no activity, leaving the flag unchanged.
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        isKeyboardOpened = true
    }

    override fun closeKeyboard() {
        // The keyboard is hidden only if it was recorded as open, but the flag is cleared in every
        // case.
        if (isKeyboardOpened) {
            etMsg.clearFocus()
            removeFocusKeyBoard()
        }
        isKeyboardOpened = false
    }

    private fun requestFocusKeyBoard() {
        // Resize mode lets the input row sit above the keyboard while the sheet is shrunk.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        animateBottomSheet(peekHeight, 0, true)
        etMsg.requestFocus()
        bottomGradient.gone()
        btnNext.gone()
        btnPrev.gone()
        // Opening the keyboard waits 250 ms so the shrinking sheet animation is under way before
        // the input row appears.
        handler.postDelayed({
            openKeyboard()
            input.visible()
        }, 250)
    }

    private fun removeFocusKeyBoard() {
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        mContext.closeKeyBoard(activity?.currentFocus)
        input.gone()
        handler.postDelayed({

            // The sheet is grown back only if it was fully shrunk, so a repeated call does not
            // restart the animation.
            if (bottomSheet.layoutParams.height == 0) {
                animateBottomSheet(0, peekHeight, false)
            }
            bottomGradient.visible()
        }, 250)
    }

    private fun animateBottomSheet(from: Int, to: Int, keyboardState: Boolean) {
        bottomSheet.visible()
        val animator = ValueAnimator.ofInt(from, to)
        // Each frame writes the animated value into the sheet's layout height and relayouts it, so
        // height 0 hides the sheet's content.
        animator.addUpdateListener { anim -> bottomSheet.layoutParams.height = anim.animatedValue as Int; bottomSheet.requestLayout() }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {}
            override fun onAnimationEnd(p0: Animator) {
                // The flag is set only when the animation ends, so it lags behind the requested
                // state for the animation's length.
                isKeyboardOpened = keyboardState
                checkVisibleNavigationButtons()
            }

            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationStart(p0: Animator) {}
        })
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    override fun initTopPicks(topPicksRecyclerAdapter: TopPicksRecyclerAdapter) {
        // The first data arrival replaces the loading spinner with the title block.
        progressBar.invisible()

        infoBlock.visible()

        recycler.adapter = topPicksRecyclerAdapter
    }

    override fun initIceList(iceBreakersRecyclerAdapter: IceBreakersRecyclerAdapter) {
        recyclerIceList.adapter = iceBreakersRecyclerAdapter
    }

    override fun updateTitleInfo(topPicks: DialogResponse.TopPicks?) {
        // A null pick clears both name and age.
        name.text = topPicks?.name
        age.text = topPicks?.age?.toString()
    }

    override fun checkVisibleNavigationButtons() {
        if (!isKeyboardOpened) {
            if (recycler.adapter != null) {
                // Example with 5 cards: at card 4 Next hides and Prev shows; at card 0 Prev hides
                // and Next shows; in between both show. With one card, both hide.
                if (recycler.currentItem == (recycler.adapter?.itemCount ?: throw NullPointerException()) - 1) {
                    btnNext.gone()
                    if (recycler.currentItem > 0) btnPrev.visible() else btnPrev.gone()
                } else {
                    if (recycler.currentItem == 0) {
                        btnPrev.gone()
                        btnNext.visible()
                    } else {
                        btnNext.visible()
                        btnPrev.visible()
                    }
                }
            }
        }
    }

    private fun onNextClick() {

        val currentPosition = recycler.currentItem
        if (recycler.adapter != null) {
            // Moving needs at least two cards and a current index inside the adapter's range;
            // otherwise nothing happens.
            if (currentPosition >= 0 && recycler.adapter!!.itemCount - 1 >= currentPosition && recycler.adapter!!.itemCount - 2 >= 0) {
                // Example with 5 cards: at index 3 the move lands on the last card, so Next is
                // hidden first; at lower indices Prev is shown because the target is past the
                // first card.
                if (currentPosition == recycler.adapter!!.itemCount - 2) {
                    btnNext.gone()
                    recycler.smoothScrollToPosition(currentPosition + 1)
                } else {
                    if (currentPosition < recycler.adapter!!.itemCount - 1) {
                        btnPrev.visible()
                        recycler.smoothScrollToPosition(currentPosition + 1)
                    }
                }
                if (isBottomSheetExpanded)
                    bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        } else {
            // With no adapter yet, Next leaves the screen through goFinder instead.
            goFinder()
        }
    }

    private fun onPrevClick() {
        val position = recycler.currentItem
        // Moving back to index 0 hides Prev; from any later index the move leaves a card ahead, so
        // Next is shown. At index 0 nothing scrolls.
        if (position == 1) {
            btnPrev.gone()
            recycler.smoothScrollToPosition(position - 1)
        } else if (position > 0) {
            btnNext.visible()
            recycler.smoothScrollToPosition(position - 1)
        }
        if (isBottomSheetExpanded)
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onCloseClick(): Boolean {
        // An open keyboard or a non-expanded sheet lets the close go ahead after tracking it and
        // asking dialogs to refresh, returning false. Otherwise the expanded sheet is only
        // collapsed and true is returned.
        if (isKeyboardOpened || !isBottomSheetExpanded) {
            topPicksPresenter.trackClose()
            AppDelegate.bus.post(DialogsEvents.UpdateDialogs())
            return false
        } else {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        return true
    }

    override fun showEmpty() {
        emptyView.visible()
    }

    private fun goFinder() {
        // Skipped when the fragment is no longer attached, since it needs the hosting activity.
        if (isAdded) {
            (activity as MainRouter).clearStackFragment()
        }
    }

    override fun checkExpandedBottomSheet() {
        if (isBottomSheetExpanded)
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onDestroyView() {
        super.onDestroyView()
        topPicksPresenter.detachView()
    }

    private fun onCloseBtn() {
        // The dialogs refresh event is posted before the stack is cleared, so listeners hear it
        // even as this screen leaves.
        AppDelegate.bus.post(DialogsEvents.UpdateDialogs())
        topPicksPresenter.trackClose()
        if (isKeyboardOpened) {
            mContext.closeKeyBoard(activity?.currentFocus)
        }
        (activity as MainRouter).clearStackFragment()
    }

    override fun onCloseFragment() {
        onCloseBtn()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppDelegate.bus.unregister(this)
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all data comes from the presenter after the view
         * is created.
         */
        fun newInstance() = TopPicksFragment()
    }
}
