/*
 * Shows a full-screen start screen that slides in a horizontally snapping list of mutual items, an
 * optional horizontal ice-breaker list, and a text input whose hint is typed out one character at
 * a time. The fragment is the view side of MutualsOnStartPresenter: it attaches itself in
 * onViewCreated, the presenter then supplies adapters and counts through the view methods and
 * receives scroll state changes and sent text, and the fragment detaches it in onDestroyView.
 * Since the window is set not to resize for the keyboard, focusing the input slides the bottom
 * block up by a stored keyboard height and fades in a dark backdrop. Closing plays a slide-out
 * animation at most once and then removes the fragment from the back stack by name.
 */
package com.welvonor.app.presentation.ui.fragments.mutual

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.common.activity.BaseActivity
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.isVisible
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import javax.inject.Inject

/**
 * Must be attached to an activity that is a MainRouter; closing also expects it to be a Router and
 * BaseActivity for the input mode flag.
 */
class MutualsOnStartFragment : BaseFragment(), MutualsOnStartView {

    companion object {
        /**
         * Back stack name that animateClose passes to clearStackByName to remove this fragment.
         */
        const val MUTUALS_ON_START_FRAGMENT_NAME = "mutuals_on_start_fragment"

        const val PAGE_VIEW = "pageview_mutualsOnStart"

        fun newInstance(): MutualsOnStartFragment = MutualsOnStartFragment()
    }

    @Inject
    lateinit var mutualsOnStartPresenter: MutualsOnStartPresenter
    /**
     * Set to true by the first animateClose that passes its checks; it stays true so later calls
     * return early.
     */
    private var isCloseAnimation: Boolean = false
    private val lmIceBreaker = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    private lateinit var input: FocusChangableEditText
    private lateinit var bottomBlock: LinearLayout
    private lateinit var recyclerIceBreaker: RecyclerView
    private lateinit var recyclerMutuals: DiscreteScrollView
    private lateinit var textBlock: LinearLayout
    private lateinit var blackBack: View
    private lateinit var countText: TextView
    private lateinit var icClose: ImageButton

    /**
     * Keeps the activity's own input mode handling off while this fragment exists; onDestroyView
     * turns it back on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With ADJUST_NOTHING the keyboard does not resize or pan the layout, so
        // animateFocusChange moves the bottom block by hand.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        updateOverrideInputMode(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_mutuals_on_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        input = view.findViewById(R.id.input)
        bottomBlock = view.findViewById(R.id.bottom_block)
        recyclerIceBreaker = view.findViewById(R.id.ice_breakers_recycler)
        recyclerMutuals = view.findViewById(R.id.mutuals_recycler)
        textBlock = view.findViewById(R.id.text_block)
        blackBack = view.findViewById(R.id.black_back)
        countText = view.findViewById(R.id.count)
        icClose = view.findViewById(R.id.ic_close)

        // The cast throws if the host activity is not a MainRouter.
        mutualsOnStartPresenter.attachView(this)
        activity?.let {
            mutualsOnStartPresenter.router = it as MainRouter
        }

        view.findViewById<View>(R.id.btn_send_text).setOnClickListener { sendText() }
        blackBack.setOnClickListener { hideKeyboardBackground() }
        icClose.setOnClickListener { onCloseClick() }

        initHintView(view)
    }

    /**
     * The view named hintView is the send button: it is hidden while the input is empty and shown
     * once it holds text.
     */
    private fun initHintView(view: View) {
        val hintView = view.findViewById<View>(R.id.btn_send_text)
        context?.let {
            val text: String = it.getString(R.string.or_write_something)

            var count = 0
            // Runnables posted here run on the looper the handler was bound to when the fragment
            // was constructed.
            val mHandler = hintHandler

            // Types the hint out one character at a time
            characterAdder = object : Runnable {
                override fun run() {
                    // Each run shows the first count characters, then increments count. For a
                    // two-character hint the runs show an empty hint, then the first character,
                    // then both, 50 ms apart.
                    input.setHint(text.subSequence(0, count++))
                    // Reposts only while another prefix remains, so the last run shows the whole
                    // hint and stops.
                    if (count <= text.length) {
                        mHandler.postDelayed(characterAdder, 50)
                    }
                }
            }
            mHandler.postDelayed(characterAdder, 50)

            input.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                animateFocusChange(hasFocus)
            }
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.isEmpty() == true) {
                    hintView.gone()
                } else {
                    hintView.visible()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }


    private fun updateOverrideInputMode(state: Boolean) {
        (activity as? BaseActivity)?.shouldOverrideInputMode = state
    }

    /**
     * Only set when initHintView had a context, which is why onDestroyView checks isInitialized
     * before removing it.
     */
    lateinit var characterAdder: Runnable

    /**
     * Shared by the hint typing runnable and onDestroyView, which cancels it.
     */
    private val hintHandler = Handler()

    override fun initCounts(count: Int) {
        mPreferencesHelper.funnelSettings.realFinder
        // The count is formatted into the title string as text.
        countText.text = getString(R.string.mutual_start_title_split, count.toString())
    }

    override fun initIceList(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        recyclerIceBreaker.layoutManager = lmIceBreaker
        recyclerIceBreaker.adapter = adapter

    }

    /**
     * Items are scaled between 0.8 and 0.9 depending on their distance from the centre, and each
     * snap transition takes 100 ms.
     */
    override fun initMutualsList(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        recyclerMutuals.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(0.9f)
                .setMinScale(0.8f).build()

        )
        recyclerMutuals.adapter = adapter
        recyclerMutuals.setItemTransitionTimeMillis(100)
        // The presenter itself listens for scroll state changes, for example to follow which item
        // is centred.
        recyclerMutuals.addScrollStateChangeListener(mutualsOnStartPresenter)

        // The screen is only set up and animated in once the mutuals adapter has arrived; with no
        // view at that point the fragment closes instead.
        initRootView()

    }

    private fun initRootView() {

        val vRoot = view
        if (vRoot != null) {
            // Focusing and making the root clickable keeps the input from taking focus at start
            // and catches taps that would otherwise go to views behind.
            vRoot.requestFocus()

            vRoot.isClickable = true
            vRoot.isFocusable = true

            vRoot.setBackgroundColor(Color.parseColor("#FFFFFF"))
            icClose.visible()

            // On Samsung devices running API 26+, shrink the list by the navigation bar height
            var navigationBarHeight = 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (Build.MANUFACTURER.contains("samsung", true)) {
                    // Reads the platform navigation bar dimension by resource name.
                    val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    navigationBarHeight = resources.getDimensionPixelSize(id)
                }
            }
            if (navigationBarHeight != 0) {
                val params = recyclerMutuals.layoutParams
                // Shrinks the list by the bar height from its current laid-out height, for example
                // 1800 px minus a 126 px bar leaves 1656 px.
                params.height = (recyclerMutuals.height - navigationBarHeight)
                recyclerMutuals.requestLayout()
            }
            animationMainContent()
        } else {
            onCloseClick()
        }
    }

    private fun animateFocusChange(isFocus: Boolean) {
        // The stored keyboard height is in dp and is converted to pixels for the translation.
        val keyboardHeight: Int = UiUtils.pxFromDp(context, mPreferencesHelper.keyboardHeight.toFloat())

        if (isFocus) {
            // Moves the bottom block up by the full keyboard height so it sits just above the
            // keyboard.
            val animator = ObjectAnimator.ofFloat(
                bottomBlock,
                View.TRANSLATION_Y,
                0f,
                -keyboardHeight.toFloat()
            )
            animator.duration = 150
            animator.addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    // The backdrop fades in as the block starts to rise; tapping it calls
                    // hideKeyboardBackground.
                    blackBack.animAlpha(true, 100)
                }

            })
            animator.interpolator = LinearInterpolator()
            animator.start()
        } else {
            view?.requestFocus()
            // With a single value the animator runs from the current translation back to 0.
            val animator = ObjectAnimator.ofFloat(
                bottomBlock,
                View.TRANSLATION_Y,
                0f
            )
            animator.duration = 150
            animator.addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    if (blackBack.isVisible()) {
                        blackBack.animAlpha(false, 100)
                    }
                    // Closing the keyboard and moving focus to the root stops the input from
                    // keeping focus after the block drops.
                    mContext.closeKeyBoard(activity?.currentFocus)
                    input.clearFocus()
                    view?.requestFocus()
                }
            })
            animator.interpolator =
                LinearInterpolator()
            animator.start()
        }
    }

    /**
     * Plays the entry sequence: the text block fades in after 100 ms over 300 ms, while the list
     * slides in from the right over 500 ms; when the slide starts the list grows from 0.9 to full
     * size after a 200 ms delay, and only after that the bottom block fades in over 300 ms.
     */
    private fun animationMainContent() {
        animateAlpha(textBlock, true, 300, 100)

        // Posting waits for layout so measuredWidth gives a real slide distance.
        recyclerMutuals.post {
            // Starting at 0.9 matches the first value of the scale animation, so the list does not
            // jump when it begins.
            recyclerMutuals.scaleY = 0.9f
            recyclerMutuals.scaleX = 0.9f

            val animator = ObjectAnimator.ofFloat(
                recyclerMutuals,
                View.TRANSLATION_X,
                recyclerMutuals.measuredWidth.toFloat(),
                0f
            )
            animator.duration = 500
            animator.addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {

                    recyclerMutuals.visible()

                    val scaleDown = ObjectAnimator.ofPropertyValuesHolder(
                        recyclerMutuals,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.9f, 1f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.9f, 1f)
                    )
                    scaleDown.addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            animateAlpha(bottomBlock, true, 300)
                            scaleDown.removeAllListeners()
                            scaleDown.removeAllUpdateListeners()
                        }
                    })
                    scaleDown.startDelay = 200
                    scaleDown.start()
                }

                override fun onAnimationEnd(animation: Animator) {
                    animator.removeAllListeners()
                    animator.removeAllUpdateListeners()
                }
            })
            animator.start()
        }
    }


    /**
     * Always resets alpha to the start value first, so a view fades from fully hidden or fully
     * shown whatever its current alpha is.
     */
    private fun animateAlpha(
        view: View,
        toVisible: Boolean,
        duration: Long,
        startDelay: Long = 0
    ) {
        view.alpha = if (toVisible) 0f else 1f

        val animator: ObjectAnimator = if (toVisible)
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        else ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)

        animator.duration = duration

        if (startDelay != 0L)
            animator.startDelay = startDelay

        animator.addListener(object : AbstractImplAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                // Fading in makes the view visible on start; fading out only brings alpha to 0 and
                // leaves visibility unchanged.
                if (toVisible) {
                    view.visible()
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                // Listeners are dropped at the end so the animator holds no references to the
                // listener objects.
                animator.removeAllListeners()
                animator.removeAllUpdateListeners()
            }

        })
        animator.start()

    }

    override val currentItemPosition: Int get() {
        return recyclerMutuals.currentItem
    }

    override fun smoothScrollTo(position: Int) {
        recyclerMutuals.smoothScrollToPosition(position)
    }

    override fun smoothScrollWithDelay(position: Int) {
        // The delayed scroll runs from the list's own message queue 500 ms later.
        recyclerMutuals.postDelayed({ recyclerMutuals.smoothScrollToPosition(position) }, 500)
    }

    private fun sendText() {
        // Empty input is ignored; otherwise the text goes to the presenter, the field is cleared
        // and the keyboard and backdrop are hidden.
        if (input.text.toString().isNotEmpty()) {

            mutualsOnStartPresenter.onTextSend(input.text.toString())
            input.text?.clear()
            hideKeyboardBackground()
        }
    }

    override fun hideKeyboardBackground() {
        animateFocusChange(false)
    }

    override fun onCloseFragment() {
        animateClose()
    }

    /**
     * Logs the close with the current item's id, using 0 when the id is null, then starts the
     * close; it always reports the event as handled.
     */
    override fun onCloseClick(): Boolean {
        mutualsOnStartPresenter.getCurrentItem()?.let {
            mutualsOnStartPresenter.interactor.analytics
                .trackOnClose(it.id ?: 0)
        }
        animateClose()

        return true
    }

    private fun animateClose() {
        // isCloseAnimation is set when the close begins and is never reset, so a later call
        // does not start the close again.
        if (!isCloseAnimation && isAdded && isVisible) {
            isCloseAnimation = true
            // A visible list is first reset to item 0 and slid out to the right by its width over
            // 500 ms while the text and bottom blocks fade out over 350 ms; the fragment is
            // removed from the stack when the slide ends. Without a visible list it is removed at
            // once.
            if (recyclerMutuals.isVisible()) {
                recyclerMutuals.scrollToPosition(0)

                // Posting lets the jump to item 0 take effect before the slide starts.
                recyclerMutuals.post {
                    val animator = ObjectAnimator.ofFloat(
                        recyclerMutuals,
                        View.TRANSLATION_X,
                        0f,
                        recyclerMutuals.measuredWidth.toFloat()
                    )
                    animator.duration = 500
                    animator.addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationStart(animation: Animator) {
                            isCloseAnimation = true
                            animateAlpha(textBlock, false, 350)
                            animateAlpha(bottomBlock, false, 350)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            animator.removeAllListeners()
                            animator.removeAllUpdateListeners()
                            (activity as? Router)?.clearStackByName(MUTUALS_ON_START_FRAGMENT_NAME)
                        }
                    })
                    animator.start()

                }
            } else {
                (activity as? Router)?.clearStackByName(MUTUALS_ON_START_FRAGMENT_NAME)
            }
        }
    }

    override fun onPause() {
        // Drops the bottom block, hides the backdrop and closes the keyboard so the screen does
        // not stay in the typing state while paused.
        animateFocusChange(false)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::characterAdder.isInitialized) {
            // Stops the hint typing so no pending run touches the input after its view is gone.
            hintHandler.removeCallbacks(characterAdder)
        }
        // Gives input mode handling back to the activity, undoing the false set in onCreate.
        updateOverrideInputMode(true)
        mutualsOnStartPresenter.detachView()
    }
}
