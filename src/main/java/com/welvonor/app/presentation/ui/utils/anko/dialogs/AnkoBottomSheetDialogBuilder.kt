/*
 * Builds full-screen bottom-sheet dialogs as Anko view trees: a dimmed backdrop and a sheet inside
 * a CoordinatorLayout, with either a RecyclerView or a tabbed ViewPager as the sheet's content.
 * Each builder function first creates its behavior and registers a callback. The callback forwards
 * slide and state changes to the config's listener and fades the backdrop while the sheet moves
 * below its collapsed position. The function then inflates the layout and attaches the behavior
 * through the sheet's layout params. The abstract builder class holds the shared settings these
 * functions read, and getThis keeps setter chains typed as the concrete subclass. Back presses
 * step the sheet from expanded to collapsed to hidden, and a tap on the backdrop hides it at once.
 */
package com.welvonor.app.presentation.ui.utils.anko.dialogs

import android.view.ViewGroup
import org.jetbrains.anko.AnkoContext
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewManager
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.velnetia.vpbs_behavior.ViewPagerBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import kotlin.math.abs
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.design.themedTabLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.viewPager
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Self-typed generic: T is the concrete subclass, so each setter returns getThis() and a chain
 * such as setPeekHeight(400).setListener(l) keeps the subclass type for its own setters and show.
 */
open abstract class AnkoBottomSheetDialogBuilder<T : AnkoBottomSheetDialogBuilder<T>> {

    /**
     * Typed Any because the shown builder functions cast it to RecyclerView.Adapter or
     * PagerAdapter when they build the view. Any other type throws ClassCastException at that
     * point. Null leaves the list or pager without an adapter.
     */
    var adapter: Any? = null
    /**
     * In pixels. Null makes the builder functions fall back to half the screen height, for example
     * 960 on a 1920 px tall screen.
     */
    var peekHeight: Int? = null
    var listener: AnkoBottomSheetDialogListener? = null
    /**
     * Nullable but starts as true, and the builder functions also treat null as true.
     */
    var isHideable: Boolean? = true

    fun setIsHidable(hideable: Boolean): T {
        isHideable = hideable
        return getThis()
    }

    fun setPeekHeight(height: Int): T {
        peekHeight = height
        return getThis()
    }

    fun setListener(listener: AnkoBottomSheetDialogListener): T {
        this.listener = listener
        return getThis()
    }

    /**
     * Must return this same instance cast to T. If it returned a different object, chained setters
     * would configure that object instead.
     */
    abstract fun getThis(): T

    abstract fun show(openFrom: AnkoContext<ViewGroup>)
}

/**
 * Returns the CoordinatorLayout root. The sheet starts gone and slides in after the first layout
 * pass. The behavior is configured inside the sheet's lparams block, where the params are
 * CoordinatorLayout.LayoutParams. Unlike the options variant, this function does not pass the root
 * to listener.getRootView.
 */
fun ViewManager.recyclerBottomSheetDialog(
        config: AnkoRecyclerBottomSheetBuilder
): View {

    // Created before the layout so that the key listener and the backdrop click handler can both
    // capture it.
    val behavior = BottomSheetBehavior<View>()
    // Assigned inside the coordinatorLayout block. The callbacks below only fire once the sheet is
    // laid out and moving, which is after that assignment.
    lateinit var rootView: View
    var backgroundView: View? = null

    behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            config.listener?.onSlideChanged(slideOffset, rootView)

            // The offset runs from 0 at collapsed to -1 at hidden, so the backdrop alpha goes from
            // 1 to 0; an offset of -0.25 gives alpha 0.75. Positive offsets, between collapsed and
            // expanded, leave the backdrop untouched.
            if (slideOffset < 0) {
                backgroundView?.alpha = (1 - abs(slideOffset))
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            config.listener?.onStateChanged(newState, rootView)
        }
    })

    return coordinatorLayout {
        // A clickable, focusable root absorbs touches meant for views behind the dialog and can
        // hold focus, so its key listener receives the Back key.
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
        layoutParams = CoordinatorLayout.LayoutParams(matchParent, matchParent)

        rootView = this

        // Without focus, the OnKeyListener below never sees Back presses.
        requestFocus()
        // Only ACTION_DOWN of Back is consumed, and only in the expanded or collapsed state.
        // Dragging, settling and hidden states, and the matching ACTION_UP, return false so other
        // handlers get the event.
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        return@setOnKeyListener true
                    } else if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        // The behavior accepts the hidden state only when it is hideable, so the
                        // flag is switched on first, even if the config set it false.
                        if (!behavior.isHideable) behavior.isHideable = true
                        behavior.state = BottomSheetBehavior.STATE_HIDDEN
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }

        // Full-size backdrop placed under the sheet. A tap on it hides the sheet straight away,
        // with no stop at collapsed.
        backgroundView = view {
            backgroundColor = Color.parseColor("#cc212121")
            onClick {
                if (!behavior.isHideable) behavior.isHideable = true
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }.lparams(width = matchParent, height = matchParent)

        verticalLayout {
            // Kept gone until the entrance animation starts, so the sheet never shows at its final
            // position first.
            gone()
            // Posted so the animator starts only after the view is attached and the current layout
            // work has run.
            post {
                AnimatorSet().apply {
                    playTogether(
                            ObjectAnimator.ofFloat(this@verticalLayout, View.TRANSLATION_Y, context.screenHeightPx().div(2).toFloat(), 0f).apply {
                                interpolator = DecelerateInterpolator()
                            },
                            ObjectAnimator.ofFloat(this@verticalLayout, View.ALPHA, 0f, 1f).apply {
                                interpolator = DecelerateInterpolator()
                            })
                    duration = 300
                    addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationStart(p0: Animator) {
                            // Made visible only at animation start. Alpha is already 0 from the
                            // fade animator at that point, so there is no flash.
                            visible()
                        }
                    })
                }.start()
            }

            // Small 48 by 6 dp handle, centred above the content box.
            view {
                background = ContextCompat.getDrawable(context, R.drawable.bg_bottom_sheet_separator)
            }.lparams(width = wrapContent, height = wrapContent) {
                width = dip(48)
                height = dip(6)
                gravity = Gravity.CENTER
                topMargin = dip(35)
                bottomMargin = dip(8)
            }

            verticalLayout {
                background = ContextCompat.getDrawable(context, R.drawable.bg_bottom_sheet_dialog)

                recyclerView {
                    clipToPadding = false
                    layoutManager = LinearLayoutManager(context)
                    config.adapter?.let { adapter = it as RecyclerView.Adapter<*> }
                }.lparams(width = matchParent, height = matchParent)
            }.lparams(width = matchParent, height = matchParent)

        }.lparams(width = matchParent, height = matchParent) {
            // This lambda configures the sheet's CoordinatorLayout.LayoutParams. That is where the
            // behavior must be set for the coordinator to drive this child.
            gravity = gravityBottom


            behavior.apply {
                config.peekHeight?.let { peekHeight = it } ?: run { peekHeight = context.screenHeightPx().div(2) }

                // Collapsed is set before attaching, so the sheet rests at peek height until it is
                // dragged or expanded.
                state = BottomSheetBehavior.STATE_COLLAPSED
                config.isHideable?.let { isHideable = it } ?: run { isHideable = true }
            }

            // Without this the coordinator would not move the sheet, and neither the slide nor the
            // state callbacks would fire.
            setBehavior(behavior)
            // Hands the configured behavior to the listener so that outside code can change its
            // state.
            config.listener?.getBehavior(behavior)
        }


    }
}

/**
 * Same structure, dismissal and animation as recyclerBottomSheetDialog. It has no separator
 * handle, uses a plain white content box, and reports the built root through listener.getRootView.
 */
fun ViewManager.recyclerOptionsBottomSheetDialog(
        config: AnkoRecyclerOptionsBottomSheetBuilder
): View {

    val behavior = BottomSheetBehavior<View>()
    lateinit var rootView: View
    var backgroundView: View? = null

    behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            config.listener?.onSlideChanged(slideOffset, rootView)

            if (slideOffset < 0) {
                backgroundView?.alpha = (1 - abs(slideOffset))
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            config.listener?.onStateChanged(newState, rootView)
        }
    })

    return coordinatorLayout {
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
        layoutParams = CoordinatorLayout.LayoutParams(matchParent, matchParent)

        rootView = this

        requestFocus()
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        return@setOnKeyListener true
                    } else if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        if (!behavior.isHideable) behavior.isHideable = true
                        behavior.state = BottomSheetBehavior.STATE_HIDDEN
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }

        backgroundView = view {
            backgroundColor = Color.parseColor("#cc212121")
            onClick {
                if (!behavior.isHideable) behavior.isHideable = true
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }.lparams(width = matchParent, height = matchParent)

        verticalLayout {
            gone()
            post {
                AnimatorSet().apply {
                    playTogether(
                            ObjectAnimator.ofFloat(this@verticalLayout, View.TRANSLATION_Y, context.screenHeightPx().div(2).toFloat(), 0f).apply {
                                interpolator = DecelerateInterpolator()
                            },
                            ObjectAnimator.ofFloat(this@verticalLayout, View.ALPHA, 0f, 1f).apply {
                                interpolator = DecelerateInterpolator()
                            })
                    duration = 300
                    addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationStart(p0: Animator) {
                            visible()
                        }
                    })
                }.start()
            }

            verticalLayout {
                backgroundColor = Color.WHITE

                recyclerView {
                    clipToPadding = false
                    layoutManager = LinearLayoutManager(context)
                    config.adapter?.let { adapter = it as RecyclerView.Adapter<*> }
                }.lparams(width = matchParent, height = matchParent)
            }.lparams(width = matchParent, height = matchParent)

        }.lparams(width = matchParent, height = matchParent) {
            gravity = gravityBottom


            behavior.apply {
                config.peekHeight?.let { peekHeight = it } ?: run { peekHeight = context.screenHeightPx().div(2) }

                state = BottomSheetBehavior.STATE_COLLAPSED
                config.isHideable?.let { isHideable = it } ?: run { isHideable = true }
            }

            setBehavior(behavior)
            config.listener?.getBehavior(behavior)
        }

        // Runs after every child has been added, so the listener receives the complete root view.
        config.listener?.getRootView(rootView)

    }
}

/**
 * Tabbed variant that uses ViewPagerBottomSheetBehavior, with the same state constants and
 * dismissal rules as the other two builders. Its content is a TabLayout, a divider and a
 * ViewPager.
 */
fun ViewManager.viewPagerBottomSheetDialog(
        config: AnkoViewPagerBottomSheetBuilder
): View {

    var pager: ViewPager? = null
    // Filled while building the tab layout, so that the pager block built after it can link the
    // two.
    var tabs: TabLayout? = null
    val behavior = ViewPagerBottomSheetBehavior<View>()
    lateinit var rootView: View
    var backgroundView: View? = null


    behavior.setBottomSheetCallback(object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            config.listener?.onSlideChanged(slideOffset, rootView)

            if (slideOffset < 0) {
                backgroundView?.alpha = (1 - abs(slideOffset))
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            config.listener?.onStateChanged(newState, rootView)
        }
    })

    return coordinatorLayout {
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
        layoutParams = CoordinatorLayout.LayoutParams(matchParent, matchParent)

        rootView = this

        requestFocus()
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (behavior.state == ViewPagerBottomSheetBehavior.STATE_EXPANDED) {
                        behavior.state = ViewPagerBottomSheetBehavior.STATE_COLLAPSED
                        return@setOnKeyListener true
                    } else if (behavior.state == ViewPagerBottomSheetBehavior.STATE_COLLAPSED) {
                        if (!behavior.isHideable) behavior.isHideable = true
                        behavior.state = ViewPagerBottomSheetBehavior.STATE_HIDDEN
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }

        backgroundView = view {
            backgroundColor = Color.parseColor("#cc212121")
            onClick {
                if (!behavior.isHideable) behavior.isHideable = true
                behavior.state = ViewPagerBottomSheetBehavior.STATE_HIDDEN
            }
        }.lparams(width = matchParent, height = matchParent)

        verticalLayout {
            gone()
            post {
                AnimatorSet().apply {
                    playTogether(
                            ObjectAnimator.ofFloat(this@verticalLayout, View.TRANSLATION_Y, context.screenHeightPx().div(2).toFloat(), 0f).apply {
                                interpolator = DecelerateInterpolator()
                            },
                            ObjectAnimator.ofFloat(this@verticalLayout, View.ALPHA, 0f, 1f).apply {
                                interpolator = DecelerateInterpolator()
                            })
                    duration = 300
                    addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationStart(p0: Animator) {
                            visible()
                        }
                    })
                }.start()
            }

            view {
                background = resources.getDrawable(R.drawable.bg_bottom_sheet_separator)
            }.lparams(width = wrapContent, height = wrapContent) {
                width = dip(48)
                height = dip(6)
                gravity = Gravity.CENTER
                topMargin = dip(35)
                bottomMargin = dip(8)
            }


            verticalLayout {
                background = resources.getDrawable(R.drawable.bg_bottom_sheet_dialog)

                // Built before the pager so that tabs is already set when the viewPager block runs
                // setupWithViewPager.
                themedTabLayout(R.style.StoryBoardTabLayout) {
                    clipToPadding = false
                    tabGravity = TabLayout.GRAVITY_FILL
                }.lparams(width = matchParent, height = dip(53)) {
                    gravity = Gravity.TOP
                    leftMargin = context.dip(24)
                    topMargin = context.dip(8)
                    rightMargin = context.dip(24)
                }.also {
                    tabs = it
                }

                view {
                    backgroundColor = Color.parseColor("#eaeaea")
                }.lparams(width = matchParent, height = context.dip(1)) {
                    leftMargin = context.dip(24)
                    rightMargin = context.dip(24)
                }

                viewPager {
                    // Linked before the adapter is assigned. TabLayout's setupWithViewPager
                    // listens for adapter changes, so the tabs still fill in from the adapter set
                    // below.
                    tabs?.setupWithViewPager(this)

                    // Null falls back to 1, which keeps one page on each side of the current page
                    // alive.
                    config.offscreenPageLimit?.let { offscreenPageLimit = it } ?: run { offscreenPageLimit = 1 }
                    // Throws ClassCastException if the configured adapter is not a PagerAdapter.
                    config.adapter?.let { adapter = it as PagerAdapter }

                }.lparams(width = matchParent, height = matchParent).also {
                    pager = it
                }
            }.lparams(width = matchParent, height = matchParent)

        }.lparams(width = matchParent, height = matchParent) {
            gravity = gravityBottom


            behavior.apply {
                config.peekHeight?.let { peekHeight = it } ?: run { peekHeight = context.screenHeightPx().div(2) }

                state = ViewPagerBottomSheetBehavior.STATE_COLLAPSED
                config.isHideable?.let { isHideable = it } ?: run { isHideable = true }
            }

            setBehavior(behavior)
            config.listener?.getBehavior(behavior)
        }
    }

}
