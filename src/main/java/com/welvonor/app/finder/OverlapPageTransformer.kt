/*
 * Page transformer that cancels the horizontal movement of pages at or left of centre, so the
 * current page stays in place while the next one slides in.
 */
package com.welvonor.app.finder

import android.view.View

import androidx.viewpager2.widget.ViewPager2

internal class OverlapPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val viewPagerWidth = page.width
        val viewToSlideOffset = position <= 0

        // At position -0.5 the page is shifted right by half its width, exactly undoing the
        // pager's scroll.
        if (viewToSlideOffset) {
            // slide to right
            page.translationX = -viewPagerWidth * position
        } else if (position <= 1) {
            page.translationX = 0f
        }
    }
}
