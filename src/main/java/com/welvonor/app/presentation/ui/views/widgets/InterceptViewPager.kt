/*
 * A ViewPager that intercepts every touch event, so the child views in its pages never get touches
 * and the pager handles them all.
 */
package com.welvonor.app.presentation.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class InterceptViewPager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ViewPager(context, attributeSet) {
    override fun onInterceptTouchEvent(ev: MotionEvent?) = true
}
