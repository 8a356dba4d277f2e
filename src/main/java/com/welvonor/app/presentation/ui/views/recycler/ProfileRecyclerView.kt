/*
 * A RecyclerView that can shift its first adapter item by a fraction of the vertical scroll offset
 * and clip it to match. enableParallax and disableParallax add or remove one shared scroll
 * listener, and the isParallaxEnabled check keeps it from being added or removed twice. Each
 * scroll passes computeVerticalScrollOffset to translateHeader.
 */
package com.welvonor.app.presentation.ui.views.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.presentation.ui.views.recycler.decorators.CustomRelativeWrapper

class ProfileRecyclerView : RecyclerView {
    var scrollMultiplier = 0.5f
    var isParallaxEnabled = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle)

    fun enableParallax() {
        if (!isParallaxEnabled) {
            isParallaxEnabled = true
            addOnScrollListener(scroller)
        }
    }

    fun disableParallax() {
        if (isParallaxEnabled) {
            isParallaxEnabled = false
            removeOnScrollListener(scroller)
        }
    }

    private val scroller: OnScrollListener = object : OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The first attached child is checked here, while translateHeader looks up adapter
            // position 0 on its own.
            if (layoutManager?.getChildAt(0) is CustomRelativeWrapper) translateHeader(this@ProfileRecyclerView.computeVerticalScrollOffset().toFloat())
        }
    }

    fun translateHeader(of: Float) {
        val header = findViewHolderForAdapterPosition(0)
        if (header != null && header.itemView is CustomRelativeWrapper) {
            // With an offset of 400 and a multiplier of 0.5, the header moves and clips by 200.
            val halfOfHeader = of * scrollMultiplier
            // Past the header's height, translationY keeps its last value. With a 600 high header
            // at offset 700, only the clip (350) changes.
            if (of < header.itemView.height) {
                header.itemView.translationY = halfOfHeader
            }
            (header.itemView as CustomRelativeWrapper).setClipY(Math.round(halfOfHeader))
        }
    }
}
