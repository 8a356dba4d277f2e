/*
 * Draws a fixed placeholder list for the dialog search screen while real results are missing: 15
 * rows, a short title bar first and then 14 rows of grey shapes. Each row is built in code with
 * Anko when its holder is created, and nothing is ever bound to it. getItemViewType picks the
 * layout by position, and onCreateViewHolder maps that type to one of the two Anko components.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class DialogSearchSkeletonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Unknown view types fall through to the else branch and also get a main row, so every
            // position gets some skeleton shape.
            MAIN_TYPE -> MainVH(MainView().createView(AnkoContext.createReusable(parent.context, parent)))
            TITLE_TYPE -> TitleVH(TitleView().createView(AnkoContext.createReusable(parent.context, parent)))
            else -> MainVH(MainView().createView(AnkoContext.createReusable(parent.context, parent)))
        }
    }

    /**
     * The rows hold only static grey drawables, so binding has nothing to set and a recycled
     * holder looks the same at any position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is a title, so positions 1 to 14 give 14 main rows.
        return if (position == 0) TITLE_TYPE else MAIN_TYPE
    }

    /**
     * The count is fixed and does not depend on any data.
     */
    override fun getItemCount() = 15

    class MainView : AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
            // Children go left to right: a 64dp circle, a column of two text bars, then a small
            // bar at the end.
            ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                view {
                    backgroundResource = R.drawable.bg_skeleton_grey_circle
                }.lparams(dip(64), dip(64)) {
                    weight = 0F
                    // 8dp above and below the 64dp circle makes each row 80dp tall, since the
                    // circle is the tallest child.
                    verticalMargin = dip(8)
                }
                verticalLayout {
                    view {
                        backgroundResource = R.drawable.bg_skeleton_grey_rect
                    }.lparams(dip(97), dip(14))
                    view {
                        backgroundResource = R.drawable.bg_skeleton_grey_rect
                    }.lparams(dip(157), dip(14)) {
                        topMargin = dip(8)
                    }
                }.lparams(wrapContent, wrapContent) {
                    leftMargin = dip(14)
                    rightMargin = dip(16)
                    // Only this column has a non-zero weight, so it takes all the width the two
                    // fixed-size shapes leave and pushes the small bar to the right edge.
                    weight = 1F
                    gravity = Gravity.CENTER_VERTICAL
                }
                view {
                    backgroundResource = R.drawable.bg_skeleton_grey_rect
                }.lparams(dip(38), dip(10)) {
                    // This bar gets no gravity, so it sits at the top of the row and the 22dp
                    // margin moves it down.
                    topMargin = dip(22)
                    weight = 0F
                }
            }
        }
    }

    class TitleView : AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
            frameLayout {
                // 10dp of padding above and below the 14dp bar makes a 34dp title row.
                verticalPadding = dip(10)
                view {
                    backgroundResource = R.drawable.bg_skeleton_grey_rect
                }.lparams(dip(97), dip(14))
            }
        }
    }

    class MainVH(item: View) : RecyclerView.ViewHolder(item)
    class TitleVH(item: View) : RecyclerView.ViewHolder(item)

    companion object {
        const val TYPE_EMPTY = 3
        const val TITLE_TYPE = 2
        const val MAIN_TYPE = 1
    }
}
