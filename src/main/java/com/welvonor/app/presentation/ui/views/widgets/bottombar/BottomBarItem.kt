/*
 * A bottom-navigation tab view that stacks a centred 40dp icon and a small red counter badge
 * inside one FrameLayout. Icon and background resources are stored first, and setActive later
 * applies them. setActive swaps the drawable for the selected, plain or inverted state and decides
 * whether the badge is shown. The badge count is shared state: setBudge stores it, and both
 * showBudge and the animated branch of setActive read it, so a zero count keeps the badge from
 * being shown there. The nested Builder collects resources and applies them in build before the
 * first setActive call.
 */
package com.welvonor.app.presentation.ui.views.widgets.bottombar

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.activities.main.TabControl
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundBorderlessResource
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.scaleIn
import com.welvonor.app.presentation.ui.utils.ui.visible
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.wrapContent

class BottomBarItem(context: Context) : FrameLayout(context) {

    private var icon: ImageView
    private var budge: TextView

    /**
     * A value of -1 means no background; setActive calls setBackgroundResource only when these
     * differ from -1.
     */
    private var resIdBg = -1
    private var resIdSelectedBg = -1
    private var resIdNotSelect: Int = 0
    /**
     * This has no setter, so only Builder.build assigns it; setActive shows it on the inactive
     * path when reverse is true.
     */
    private var resIdInvert: Int = 0
    private var resIdSelect: Int = 0

    /**
     * The delayed badge lambda in setActive re-reads this, so a tab that becomes active within 250
     * ms does not scale its badge in.
     */
    var isActive = false
        private set
    /**
     * The setter copies tabId into the view id, or 0 when the tab is null, so the item can be
     * found by id.
     */
    var idTab: TabControl? = null
        set(value) {
            field = value
            id = value?.tabId ?: 0
        }
    /**
     * This is the last value passed to setBudge; isAlertEmpty compares it with 0.
     */
    private var count = 0

    init {
        icon = imageView {
            scaleType = ImageView.ScaleType.CENTER
        }
        backgroundResource = selectableItemBackgroundBorderlessResource

        icon.layoutParams = FrameLayout.LayoutParams(dip(40), dip(40)).apply {
            gravity = gravityCenter
        }

        // The badge is added after the icon, so it draws on top of it.
        budge = ankoView({ AppCompatTextView(it) }, theme = 0) {
            setBackgroundResource(R.drawable.btn_red_gradient_oval)
            gravity = gravityCenter
            textSize = 12f
            setTextColor(Color.WHITE)
            typeface = font(R.font.roboto_bold)
            bottomPadding = dip(1)
            leftPadding = dip(5)
            rightPadding = dip(5)
        }

        // The badge hangs from the top centre and is pushed 12dp right, so it sits over the icon's
        // upper right. The 20dp minimum size keeps a one-digit count round.
        budge.layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
            gravity = gravityCenterHorizontal or gravityTop
            budge.minimumHeight = dip(20)
            budge.minimumWidth = dip(20)
            leftMargin = dip(12)
        }

        // Starting with a count of 0 makes the badge hidden until a positive count arrives.
        setBudge(0)
    }

    fun setIcon(res: Int) {
        resIdNotSelect = res
    }

    fun setSelectIcon(res: Int) {
        resIdSelect = res
    }

    fun setResIdBg(res: Int) {
        resIdBg = res
    }

    fun setResIdSelectedBg(res: Int) {
        resIdSelectedBg = res
    }

    fun setActive(active: Boolean, reverse: Boolean, animate: Boolean = false) {
        isActive = active

        // An active tab always hides its badge whatever the count is, and it restores the badge
        // only when it is later set inactive.
        if (active) {
            if (resIdSelectedBg != -1)
                icon.setBackgroundResource(resIdSelectedBg)
            icon.setImageResource(resIdSelect)
            hideBudge()
        } else {
            // The reverse state swaps in the inverted icon but leaves the icon background
            // unchanged.
            if (reverse) {
                icon.setImageResource(resIdInvert)
                // When animating with a non-zero count, the scale-in is posted 250 ms later.
                // Otherwise showBudge runs at once, and it still shows nothing if the count is 0.
                if (animate && !isAlertEmpty()) {
                    //scale
                    budge.postDelayed({ if (!isActive) budge.scaleIn() }, 250)
                } else {
                    showBudge()
                }
            } else {
                if (resIdBg != -1)
                    icon.setBackgroundResource(resIdBg)
                icon.setImageResource(resIdNotSelect)
                if (animate && !isAlertEmpty()) {
                    //scale
                    budge.postDelayed({ if (!isActive) budge.scaleIn() }, 250)
                } else {
                    showBudge()
                }
            }
        }
    }


    /**
     * This is the non-reverse shortcut used by BottomBarLayout and Builder.
     */
    fun setActive(active: Boolean, animate: Boolean = false) {
        setActive(active, false, animate)
    }

    /**
     * For example, setBudge(3) on an inactive item sets the text to "3" and shows the badge. On an
     * active item the text changes but the badge stays hidden until setActive(false). A count of 0
     * or less always hides it.
     */
    fun setBudge(count: Int) {
        this.count = count
        budge.text = count.toString()
        if (count <= 0) {
            hideBudge()
        } else if (!isActive) {
            showBudge()
        }
    }

    fun hideBudge() {
        budge.invisible()
    }

    fun showBudge() {
        if (!isAlertEmpty()) {
            budge.visible()
        }
    }

    /**
     * This resets the count to 0, which also hides the badge.
     */
    fun removeBadge() {
        setBudge(0)
    }

    val tabControl: TabControl?
        get() = idTab

    private fun isAlertEmpty(): Boolean {
        return count == 0
    }


    /**
     * Builder is a single object, so values set for one build remain for the next build unless
     * they are set again.
     */
    object Builder {

        private var isActive = false
        private var animate = false
        private var resIdNotSelect: Int? = null
        private var resIdInverted: Int? = null
        private var resIdSelect: Int? = null
        private var resIdBg: Int? = null
        private var resIdSelectedBg: Int? = null
        private var tabControl: TabControl? = null

        fun setTabControl(tab: TabControl): Builder {
            tabControl = tab
            return this
        }

        fun setIcon(res: Int): Builder {
            resIdNotSelect = res
            return this
        }

        fun setSelectIcon(res: Int): Builder {
            resIdSelect = res
            return this
        }

        fun setInvertedIcon(res: Int): Builder {
            resIdInverted = res
            return this
        }

        fun setResIdBg(res: Int): Builder {
            resIdBg = res
            return this
        }

        fun setResIdSelectedBg(res: Int): Builder {
            resIdSelectedBg = res
            return this
        }

        @JvmOverloads
        fun setActive(active: Boolean, animate: Boolean = false): Builder {
            isActive = active
            this.animate = animate
            return this
        }

        /**
         * Resources are stored before setActive so that the initial state draws them, and any
         * unset resource becomes 0.
         */
        fun build(context: Context): BottomBarItem {
            val anBottomBarItem = BottomBarItem(context)
            anBottomBarItem.setResIdSelectedBg(resIdSelectedBg ?: 0)
            anBottomBarItem.setResIdBg(resIdBg ?: 0)
            anBottomBarItem.setSelectIcon(resIdSelect ?: 0)
            // This assigns the private field directly because BottomBarItem has no setter for it.
            anBottomBarItem.resIdInvert = resIdInverted ?: 0
            anBottomBarItem.setIcon(resIdNotSelect ?: 0)
            anBottomBarItem.setActive(isActive, animate)
            anBottomBarItem.idTab = tabControl
            return anBottomBarItem
        }
    }
}
