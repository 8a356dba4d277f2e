/*
 * Supplies a RecyclerView with a fixed list of fifteen placeholder rows whose views are built in
 * code with Anko and hold no data. getItemViewType maps each position to one of five type
 * constants. onCreateViewHolder then picks the matching AnkoComponent, builds its view and wraps
 * it in a plain holder. onBindViewHolder does nothing, so a recycled row looks the same at any
 * position. The order is a "Basic" title, one main row, one range row, one distance row, an
 * "Extended" title, then ten more main rows.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Keeps no fields or data source. Every row's look is decided entirely by its view type at
 * creation time.
 */
class ExtendedFilterSkeletonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // The count is fixed. Positions 0 to 4 get the special sequence from getItemViewType, and
        // positions 5 to 14 all fall to its else branch, giving ten trailing main rows. Raising
        // this number only adds more main rows.
        return 15
    }

    /**
     * Example: position 2 gives RANGE_TYPE, and position 9 matches no branch, so it gives
     * MAIN_TYPE. Only the five companion constants are ever returned.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TITLE_BASIC_TYPE
            1 -> MAIN_TYPE
            2 -> RANGE_TYPE
            3 -> DISTANCE_TYPE
            4 -> TITLE_EXTENDED_TYPE
            else -> MAIN_TYPE
        }
    }

    /**
     * Each call builds a new view tree through the component for that type. createReusable gives
     * the builder the parent's context without adding the built view to the parent, which leaves
     * attaching the view to RecyclerView. The else branch builds a main row for any other type
     * value, which getItemViewType never produces.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TITLE_BASIC_TYPE -> TitleVH(TitleView("Basic").createView(AnkoContext.createReusable(parent.context, parent)))
            TITLE_EXTENDED_TYPE -> TitleVH(TitleView("Extended").createView(AnkoContext.createReusable(parent.context, parent)))
            MAIN_TYPE -> MainVH(MainView().createView(AnkoContext.createReusable(parent.context, parent)))
            RANGE_TYPE -> RangeVH(RangeView().createView(AnkoContext.createReusable(parent.context, parent)))
            DISTANCE_TYPE -> DistanceVH(DistanceView().createView(AnkoContext.createReusable(parent.context, parent)))
            else -> MainVH(MainView().createView(AnkoContext.createReusable(parent.context, parent)))
        }
    }

    /**
     * There is nothing to bind: texts, sizes and drawables are all fixed when the view is created,
     * so reused holders need no update.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    /**
     * Like the three holders below, this keeps only the root view and no child references, because
     * no child is ever changed after creation.
     */
    class TitleVH(item: View) : RecyclerView.ViewHolder(item)

    class MainVH(item: View) : RecyclerView.ViewHolder(item)

    class RangeVH(item: View) : RecyclerView.ViewHolder(item)

    class DistanceVH(item: View) : RecyclerView.ViewHolder(item)

    /**
     * Builds a section heading showing the given text in grey at 15sp, with the same 20dp side
     * inset the other rows use. dip converts density-independent units to pixels, so dip(20) is
     * 40px at density 2.
     */
    class TitleView(val title: String) : AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>): View {
            return with(ui) {
                frameLayout {
                    leftPadding = dip(20)
                    rightPadding = dip(20)
                    // The 26dp top margin spaces the heading from the row above. The padding set
                    // after it adds 6dp above and 4dp below the text.
                    layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent).apply {
                        topMargin = dip(26)
                    }
                    topPadding = dip(6)
                    bottomPadding = dip(4)

                    textView {
                        text = title
                        textSize = 15f
                        textColor = Color.parseColor("#8d8d8d")
                        gravity = Gravity.START
                    }
                }
            }
        }
    }

    /**
     * Builds a row holding one 120×16dp bar drawn with the skeleton drawable, 20dp from the left
     * edge, with 23dp above and 21dp below it. It then adds a full-width 1dp grey divider inset
     * 20dp on both sides, the same closing divider the range and distance rows use.
     */
    class MainView : AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>): View {
            with(ui) {
                return verticalLayout {
                    layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL
                        topPadding = dip(23)
                        bottomPadding = dip(21)
                        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                        frameLayout {
                            leftPadding = dip(20)
                            rightPadding = dip(20)
                            view {
                                background = ContextCompat.getDrawable(context, R.drawable.bg_extended_filters_skeleton_item)
                            }.layoutParams = FrameLayout.LayoutParams(dip(120), dip(16))
                        }.layoutParams = LinearLayout.LayoutParams(0, wrapContent).apply {
                            weight = 1f
                        }
                    }
                    view {
                        backgroundColor = Color.parseColor("#eaeaea")
                    }.layoutParams = LinearLayout.LayoutParams(matchParent, dip(1)).apply {
                        marginEnd = dip(20)
                        marginStart = dip(20)
                    }
                }
            }
        }
    }

    /**
     * Builds a row with a header line holding a 120dp bar at the start and a 52dp bar at the end.
     * Below it is a slider-like track: a 100dp line, a 30dp round-ended drawable, a flexible line,
     * a second 30dp drawable and another 100dp line. A 15dp gap and the shared 1dp divider follow.
     */
    class RangeView : AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>): View {
            with(ui) {
                return verticalLayout {
                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL
                        topPadding = dip(23)
                        bottomPadding = dip(21)
                        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                        frameLayout {
                            view {
                                background = ContextCompat.getDrawable(context, R.drawable.bg_extended_filters_skeleton_item)
                            }.layoutParams = FrameLayout.LayoutParams(dip(120), dip(16)).apply {
                                gravity = Gravity.START
                            }
                        }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            weight = 1f
                            marginStart = dip(20)
                        }
                        frameLayout {
                            view {
                                background = ContextCompat.getDrawable(context, R.drawable.bg_extended_filters_skeleton_item)
                            }.layoutParams = FrameLayout.LayoutParams(dip(52), dip(16)).apply {
                                gravity = Gravity.END
                            }
                        }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            weight = 0f
                            marginEnd = dip(20)
                        }
                    }
                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL

                        // CENTER_VERTICAL centres this 1dp line against the 30dp drawables beside
                        // it, so the lines meet their middles.
                        view {
                            backgroundColor = Color.parseColor("#eaeaea")
                        }.layoutParams = LinearLayout.LayoutParams(dip(100), dip(1)).apply {
                            weight = 0f
                            gravity = Gravity.CENTER_VERTICAL
                            marginStart = dip(20)
                        }

                        view {
                            background = ContextCompat.getDrawable(context, R.drawable.bg_extended_filters_range_out)
                        }.layoutParams = LinearLayout.LayoutParams(dip(30), dip(30))

                        // Zero width with weight 1 fills whatever width is left between the two
                        // 30dp drawables after the two fixed 100dp lines and their 20dp margins.
                        // This middle segment is 2dp thick against 1dp for the outer ones.
                        view {
                            backgroundColor = Color.parseColor("#eaeaea")
                        }.layoutParams = LinearLayout.LayoutParams(0, dip(2)).apply {
                            weight = 1f
                            gravity = Gravity.CENTER_VERTICAL
                        }

                        view {
                            background = ContextCompat.getDrawable(context, R.drawable.bg_extended_filters_range_out)
                        }.layoutParams = LinearLayout.LayoutParams(dip(30), dip(30))

                        view {
                            backgroundColor = Color.parseColor("#eaeaea")
                        }.layoutParams = LinearLayout.LayoutParams(dip(100), dip(1)).apply {
                            weight = 0f
                            gravity = Gravity.CENTER_VERTICAL
                            marginEnd = dip(20)
                        }
                    }.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                        // This 15dp gap separates the track from the divider added next.
                        bottomMargin = dip(15)
                    }
                    view {
                        backgroundColor = Color.parseColor("#eaeaea")
                    }.layoutParams = LinearLayout.LayoutParams(matchParent, dip(1)).apply {
                        marginEnd = dip(20)
                        marginStart = dip(20)
                    }
                }
            }
        }
    }

    /**
     * Builds a row with the same header line as RangeView, but with a track that has only one 30dp
     * drawable. A fixed 100dp line comes before it, and a flexible line after it runs to 20dp from
     * the right edge. The shared 15dp gap and 1dp divider follow.
     */
    class DistanceView : AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>): View {
            with(ui) {
                return verticalLayout {
                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL
                        topPadding = dip(23)
                        bottomPadding = dip(21)
                        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                        frameLayout {
                            view {
                                background = ContextCompat.getDrawable(context, R.drawable.bg_extended_filters_skeleton_item)
                            }.layoutParams = FrameLayout.LayoutParams(dip(120), dip(16)).apply {
                                gravity = Gravity.START
                            }
                        }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            weight = 1f
                            marginStart = dip(20)
                        }
                        frameLayout {
                            view {
                                background = ContextCompat.getDrawable(context, R.drawable.bg_extended_filters_skeleton_item)
                            }.layoutParams = FrameLayout.LayoutParams(dip(52), dip(16)).apply {
                                gravity = Gravity.END
                            }
                        }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            weight = 0f
                            marginEnd = dip(20)
                        }
                    }
                    linearLayout {
                        orientation = LinearLayout.HORIZONTAL

                        view {
                            backgroundColor = Color.parseColor("#eaeaea")
                        }.layoutParams = LinearLayout.LayoutParams(dip(100), dip(2)).apply {
                            weight = 0f
                            gravity = Gravity.CENTER_VERTICAL
                            marginStart = dip(20)
                        }

                        view {
                            background = ContextCompat.getDrawable(context, R.drawable.bg_extended_filters_range_out)
                        }.layoutParams = LinearLayout.LayoutParams(dip(30), dip(30))

                        view {
                            backgroundColor = Color.parseColor("#eaeaea")
                        }.layoutParams = LinearLayout.LayoutParams(0, dip(1)).apply {
                            // Weight 1 with zero width lets this line fill the row after the 100dp
                            // line, the drawable and the two 20dp margins.
                            weight = 1f
                            gravity = Gravity.CENTER_VERTICAL
                            marginEnd = dip(20)
                        }
                    }.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                        bottomMargin = dip(15)
                    }
                    view {
                        backgroundColor = Color.parseColor("#eaeaea")
                    }.layoutParams = LinearLayout.LayoutParams(matchParent, dip(1)).apply {
                        marginEnd = dip(20)
                        marginStart = dip(20)
                    }
                }
            }
        }
    }

    /**
     * getItemViewType returns these values and onCreateViewHolder matches on them, so they must
     * stay distinct from each other. Their actual numbers carry no other meaning in the code
     * shown.
     */
    companion object {
        const val TITLE_BASIC_TYPE = 1
        const val MAIN_TYPE = 2
        const val RANGE_TYPE = 3
        const val DISTANCE_TYPE = 4
        const val TITLE_EXTENDED_TYPE = 5
    }
}
