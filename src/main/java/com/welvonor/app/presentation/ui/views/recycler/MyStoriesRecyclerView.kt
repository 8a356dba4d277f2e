package com.welvonor.app.presentation.ui.views.recycler

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.NestedScrollingParent
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class MyStoriesRecyclerView : RecyclerView, NestedScrollingParent {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    // This hack gives us the option to skip custom dispatch-based touch interception only in some cases.
    private var skipsTouchInterception: Boolean = false
    // Will be used to determine if NestedScrollParent iface will be used.
    private var nestedScrollTarget: View? = null

    /**
     * Focus requests from children are only logged and never reach RecyclerView, because super is
     * not called.
     */
    override fun requestChildFocus(child: View, focused: View) {
        Timber.d(child.javaClass.toString() + " " + focused.javaClass.toString())
    }

    /**
     * A touch over a NestedScrollView inside a LinearLayout row turns off this list's interception
     * for the first dispatch, so the inner scroll view gets the event. If nothing consumes it, the
     * event is dispatched again with normal interception so the list itself can take it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val child = findChildViewUnder(ev.x, ev.y)

        if (child != null && child is LinearLayout) {
            val childLinLay = child
            for (i in 0..childLinLay.childCount) {
                val childAtLinLay = childLinLay.getChildAt(i)

                if (childAtLinLay != null && childAtLinLay is NestedScrollView) {
                    val scrollRect = Rect()
                    childAtLinLay.getHitRect(scrollRect)
                    scrollRect.offset(childLinLay.left + childLinLay.translationX.toInt(), childLinLay.top + childLinLay.translationY.toInt())

                    if (scrollRect.contains(ev.x.toInt(), ev.y.toInt())) {
                        nestedScrollTarget = childAtLinLay
                    }
                }
            }
        }
        // Once set, the target stays until ACTION_UP, ACTION_CANCEL or onStopNestedScroll. Later events of the
        // same gesture keep the bypass even after the finger leaves the scroll view.
        val doIntercept = nestedScrollTarget != null

        if (doIntercept) {
            skipsTouchInterception = true
        }

        var isEventConsumed = super.dispatchTouchEvent(ev)

        if (doIntercept) {
            skipsTouchInterception = false

            if (!isEventConsumed) {
                isEventConsumed = super.dispatchTouchEvent(ev)
            }
        }

        // Clearing on ACTION_UP or ACTION_CANCEL makes the next gesture look for its target again.
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            nestedScrollTarget = null
            skipsTouchInterception = false
        }

        return isEventConsumed
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return if (skipsTouchInterception) {
            false
        } else super.onInterceptTouchEvent(e)

    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        super.onNestedScrollAccepted(child, target, axes)
    }

    /**
     * Any nested scroll that has at least one axis is accepted.
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        return nestedScrollAxes != 0
    }

    override fun onStopNestedScroll(child: View) {
        nestedScrollTarget = null
    }
}
