/*
 * Shows a fixed loading placeholder list while quiz answers are unavailable: position 0 gets a
 * heading bar from TitleView and the remaining 14 positions get card-shaped placeholders from
 * MainView. getItemViewType picks the type from the position alone, onCreateViewHolder turns that
 * type into a holder wrapping an Anko-built view, and onBindViewHolder does nothing. No state is
 * shared, so the views are identical and can be recycled in any order.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.edit.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.createDrawable
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.horizontalLayout
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.Corner

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class CompatQuizAnswersEditSkeletoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both holders only tag the view by kind; they keep no fields because nothing is ever bound to
     * them.
     */
    class MainVH(item: View) : RecyclerView.ViewHolder(item)
    class TitleVH(item: View) : RecyclerView.ViewHolder(item)

    companion object {
        const val MAIN_TYPE = 1
        const val TITLE_TYPE = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than TITLE_TYPE falls through to the card layout, so an unexpected type
        // still yields a MainVH.
        return when (viewType) {
            TITLE_TYPE -> {
                // Anko's createReusable does not add the built view to parent here; RecyclerView
                // attaches it itself, while the lparams calls inside the component still build
                // layout params for the parent.
                TitleVH(TitleView().createView(AnkoContext.createReusable(parent.context, parent)))
            }
            else -> {
                MainVH(MainView().createView(AnkoContext.createReusable(parent.context, parent)))
            }
        }
    }

    /**
     * Constant count: one heading row plus 14 cards, however much space the list has.
     */
    override fun getItemCount() = 15

    override fun getItemViewType(position: Int) =
        when (position) {
            // Only position 0 is the heading; positions 1 through 14 all map to MAIN_TYPE.
            0 -> TITLE_TYPE
            else -> MAIN_TYPE
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Skeleton placeholders carry no data to bind
    }

    /**
     * Builds one answer card: a rounded, outlined white box holding a grey heading bar, a divider,
     * a row with a circle and two text bars, another divider, and a row with a circle and one bar.
     */
    class MainView : AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
            verticalLayout {
                // The 16dp top margin separates consecutive cards and the first card from the
                // heading row.
                lparams(matchParent, wrapContent) {
                    topMargin = dip(16)
                }
                backgroundDrawable = createDrawable {
                    stateColor = colorRes(R.color.white)
                    // All four corner flags are set, so the 8dp radius rounds every corner of the
                    // card.
                    stateCorners = Corner().apply {
                        radius = dip(8).toFloat()
                        tl = true
                        tr = true
                        bl = true
                        br = true
                    }
                    // The outline uses the same 0.5dp width and grey as the inner dividers, so
                    // border and dividers look alike.
                    stateStrokeWidth = dip(0.5f)
                    stateStrokeColor = color("#d9d9d9")
                }
                view {
                    backgroundResource = R.drawable.bg_skeleton_grey_rect
                }.lparams(dip(213), dip(18)) {
                    horizontalMargin = dip(16)
                    verticalMargin = dip(20)
                }
                // A full-width 0.5dp line separates the heading bar from the first answer row.
                view {
                    backgroundColor = color("#d9d9d9")
                }.lparams(matchParent, dip(0.5f)) {

                }
                horizontalLayout {

                    // The 24dp circle with 16dp left and 12dp right margins starts the text bars
                    // 52dp from the card's left edge.
                    view { backgroundResource = R.drawable.bg_skeleton_grey_circle }
                        .lparams(dip(24), dip(24)) {
                            leftMargin = dip(16)
                            rightMargin = dip(12)
                            gravity = gravityCenterVertical
                        }

                    // Two bars of unequal width imitate a two-line answer; their margins give the
                    // row a height of 18 + 14 + 4 + 14 + 18 = 68dp.
                    verticalLayout {
                        view { backgroundResource = R.drawable.bg_skeleton_grey_rect }
                            .lparams(dip(243), dip(14)) {
                                topMargin = dip(18)
                            }
                        view { backgroundResource = R.drawable.bg_skeleton_grey_rect }
                            .lparams(dip(123), dip(14)) {
                                topMargin = dip(4)
                                bottomMargin = dip(18)
                            }
                    }.lparams(wrapContent, wrapContent) {
                        gravity = gravityCenterVertical
                    }
                }
                view {
                    backgroundColor = color("#d9d9d9")
                }.lparams(matchParent, dip(0.5f)) {

                }
                horizontalLayout {

                    view { backgroundResource = R.drawable.bg_skeleton_grey_circle }
                        .lparams(dip(24), dip(24)) {
                            leftMargin = dip(16)
                            rightMargin = dip(12)
                            gravity = gravityCenterVertical
                        }

                    view { backgroundResource = R.drawable.bg_skeleton_grey_rect }
                        .lparams(dip(123), dip(14)) {
                            // A 17dp margin above and below the 14dp bar makes this single-line
                            // row 48dp tall.
                            verticalMargin = dip(17)
                            gravity = gravityCenterVertical
                        }
                }

            }
        }
    }
}
