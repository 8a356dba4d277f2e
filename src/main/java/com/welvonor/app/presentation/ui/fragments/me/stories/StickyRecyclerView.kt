package com.welvonor.app.presentation.ui.fragments.me.stories

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * The horizontal list of the owner's stories: the item in the middle is shown full size and the
 * others shrink the further they are from it.
 */
class StickyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    companion object {
        const val SCROLL_DIRECTION_LEFT = 0
        const val SCROLL_DIRECTION_RIGHT = 1
        private const val MIN_SCALE = 0.8f
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        updateCenterItem()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateCenterItem()
    }

    /**
     * Scales every visible item by its distance from the middle of the list.
     */
    fun updateCenterItem() {
        val center = width / 2f
        if (center == 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childCenter = (child.left + child.right) / 2f
            val fraction = (abs(center - childCenter) / center).coerceAtMost(1f)
            val scale = 1f - (1f - MIN_SCALE) * fraction
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
