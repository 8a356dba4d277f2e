package com.welvonor.app.presentation.ui.views.widgets

import android.view.MotionEvent
import android.view.View

/**
 * Only onTouch lacks a default body, so implementers must provide it. The other callbacks default
 * to doing nothing.
 */
interface RVPagerStateListener {

    /**
     * Fires when pageScrollState changes
     * */
    fun onScrollStateChanged(state: RVPageScrollState) {}

    /**
     * Fires when some page was selected in RVPager
     * */
    fun onPageSelected(index: Int) {}

    /**
     * Fires when user scrolls RVPager
     * @param pagesState contains information about visible pages ([VisiblePageState])
     * @param dx - scroll delta along the x-axis
     * @param dy - scroll delta along the y-axis
     * */
    fun onPageScroll(pagesState: MutableList<VisiblePageState>, dx: Int, dy: Int) {}

    /**
     * Fires when user touches RVPager
     * @param view - view which was touched
     * @param motionEvent - touch event
     * @param pagesState current pagesState
     * */
    fun onTouch(view: View?, motionEvent: MotionEvent?, pagesState: MutableList<VisiblePageState>): Boolean
}
