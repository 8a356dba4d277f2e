/*
 * A horizontal strip of BottomBarItem views kept in step with a ViewPager. setUpWithViewPager adds
 * each item with equal weight, keys it by its list position and registers a page-change listener.
 * A tap goes through onClick, which swaps active states and moves the pager. onPageSelected then
 * re-marks every item and fades the bar background in or out. Positions are matched with
 * TabControl.ordinal, so items are expected in enum order.
 */
package com.welvonor.app.presentation.ui.views.widgets.bottombar

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.welvonor.app.presentation.ui.activities.main.TabControl
import timber.log.Timber

class BottomBarLayout @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, style: Int = 0
) : LinearLayout(context, attributeSet, style), View.OnClickListener {

    private var viewPager: ViewPager? = null
    /**
     * The keys are the positions the items had in the list passed to setUpWithViewPager.
     */
    private val bottomBarItems = SparseArray<BottomBarItem>()
    /**
     * This stores the animated colour so onPageSelected can tell whether the bar is already opaque
     * white.
     */
    private val animatorListener: ValueAnimator.AnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
        setBackgroundColor (it.animatedValue as Int)
        currentBg = it.animatedValue as Int
    }

    /**
     * The colour animates from fully transparent white to opaque white over 50 ms.
     */
    private val bbBgAnimator = ValueAnimator.ofObject(ArgbEvaluator(), Color.parseColor("#00ffffff"), Color.WHITE).apply {
        addUpdateListener(animatorListener)
        duration = 50
    }
    private var currentBg = 0

    fun setUpWithViewPager(pager: ViewPager, items: ArrayList<BottomBarItem>) {
        items.forEachIndexed { i, bottomBarItem ->
            bottomBarItem.setOnClickListener(this)
            this@BottomBarLayout.addView(bottomBarItem, DEFAULT_ITEM_LP)
            bottomBarItems.put(i, bottomBarItem)
        }
        // The pager must be assigned before proceedViewsWithAdapter, because that method only acts
        // on a non-null pager.
        this@BottomBarLayout.viewPager = pager
        proceedViewsWithAdapter()
    }

    /**
     * For example, a tab with ordinal 2 clicks the item at key 2. An ordinal with no item does
     * nothing.
     */
    fun selectTab(tab: TabControl) {
        val index = tab.ordinal
        val tabItem = bottomBarItems.get(index)
        if (tabItem != null) {
            onClick(tabItem)
        }

    }

    val currentTab: TabControl
        get() = bottomBarItems.get(viewPager?.currentItem ?: 0).tabControl!!




    fun getTabItem(tabControl: TabControl): BottomBarItem = bottomBarItems.get(tabControl.ordinal)

    /**
     * A tap on the item that is already current does nothing. setCurrentItem jumps without smooth
     * scrolling, and the resulting onPageSelected applies the active states again for every item.
     */
    override fun onClick(v: View?) {
        if (!isEnabled) {
            Timber.d("I am disabled!")
            return
        } else if (v is BottomBarItem) {
            val item = v
            val currentItem = bottomBarItems.get(viewPager?.currentItem ?: 0)
            if (currentItem != v) {
                currentItem.setActive(false)
                item.setActive(true)
                viewPager?.setCurrentItem(item.idTab?.ordinal ?: 0, false)

            }
        }
    }


    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // For position 2, the item with key 2 becomes active and all the others become inactive.
        override fun onPageSelected(position: Int) {
            for (i in 0 until bottomBarItems.size()) {
                bottomBarItems.valueAt(i).setActive(bottomBarItems.keyAt(i) == position)
            }
            // Page 0 fades the background back to transparent. Other pages start the fade to white
            // only if it is not already white and not mid-animation.
            if (position == 0) {
                bbBgAnimator.reverse()
            } else {
                if (currentBg != Color.WHITE && !bbBgAnimator.isRunning) {
                    bbBgAnimator.start()
                }
            }
        }

    }

    private companion object {
        /**
         * A weight of 1 on every item splits the bar's width equally among them.
         */
        val DEFAULT_ITEM_LP = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
            gravity = Gravity.CENTER
        }
    }

    private fun proceedViewsWithAdapter() {
        viewPager?.apply {
            // The limit equals the item count, which keeps every page alive. Removing the listener
            // before adding it stops repeated setup from registering it twice.
            offscreenPageLimit = bottomBarItems.size()
            removeOnPageChangeListener(pageChangeListener)
            addOnPageChangeListener(pageChangeListener)
        }
    }
}
