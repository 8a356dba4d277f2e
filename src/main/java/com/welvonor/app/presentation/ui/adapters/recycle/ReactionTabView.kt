/*
 * Builds the view for one reaction tab in code. It is a horizontal row with an 18 dp icon chosen
 * by tabType and, when isShowTitle is true, the tab title. tabType is compared against the type
 * values of the ReactionsType entries. The views and all types hide the icon, and the haha, love,
 * like and wow types show their matching drawable.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.fragments.me.stories.details.ReactionsType
import com.welvonor.app.presentation.ui.utils.anko.AnkoTabViewComponent
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class ReactionTabView(
    private val tabTitle: String,
    private val tabType: Int,
    private var isShowTitle: Boolean = true
) : AnkoTabViewComponent() {
    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        linearLayout {
            layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
            orientation = LinearLayout.HORIZONTAL
            imageView {
                // A tabType that matches none of these branches leaves the image view with no
                // image and its default visible state, so it still takes 18 dp plus the 8 dp
                // margin.
                if (tabType == ReactionsType.TYPE_VIEWS.type) {
                    // Resource 0 clears any drawable. Together with gone(), this means the icon
                    // takes no space in the row.
                    setImageResource(0)
                    gone()
                } else if (tabType == ReactionsType.TYPE_ALL.type) {
                    setImageResource(0)
                    gone()
                } else if (tabType == ReactionsType.TYPE_HAHA.type) {
                    setImageResource(R.drawable.img_reactions_haha)
                    visible()
                } else if (tabType == ReactionsType.TYPE_LOVE.type) {
                    setImageResource(R.drawable.img_reactions_love)
                    visible()
                } else if (tabType == ReactionsType.TYPE_LIKE.type) {
                    setImageResource(R.drawable.img_reactions_like)
                    visible()
                } else if (tabType == ReactionsType.TYPE_WOW.type) {
                    setImageResource(R.drawable.img_reactions_wow)
                    visible()
                }

            }.lparams(dip(18), dip(18)) {
                // Spaces the icon from the title. When the icon is gone, LinearLayout skips its
                // margin as well, so the title starts at the left edge.
                rightMargin = dip(8)
            }

            // Read only once, while the view is built, so changing isShowTitle afterwards does not
            // add or remove the title of a view that already exists.
            if (isShowTitle) {
                textView {
                    text = tabTitle
                    textColor = Color.BLACK
                    textAppearance = R.style.TextDisplay2
                    // This is set after textAppearance, so the 15 sp size replaces any size the
                    // style defines.
                    textSize = 15f
                    gravity = Gravity.CENTER
                }.lparams(wrapContent, wrapContent)
            }
        }
    }
}
