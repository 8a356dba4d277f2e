/*
 * Shows a fixed, data-free placeholder list for the notification settings screen: one title row
 * followed by fourteen setting rows. getItemViewType picks the row kind by position, and
 * onCreateViewHolder builds that kind from the matching Anko component. Each row draws grey
 * skeleton blocks, a thin divider and, in setting rows, a disabled switch. Binding does nothing,
 * so every row looks the same as when it was created.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.notifications

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.horizontalLayout
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.switch
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class NotificationSettingsSkeletonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TITLE_PUSH = 0
        const val MAIN = 1
    }

    /**
     * The count is fixed at 15, one title row plus fourteen main rows, whatever the real settings
     * are.
     */
    override fun getItemCount(): Int = 15

    /**
     * Only position 0 gives TITLE_PUSH, and positions 1 through 14 give MAIN.
     */
    override fun getItemViewType(position: Int) = if (position == 0) TITLE_PUSH
    else MAIN

    /**
     * Rows carry no data, so all of their look is set when the view is created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    /**
     * Both components build through a reusable AnkoContext with attach false, which leaves
     * attaching the view to the RecyclerView. Any unknown view type falls back to a main row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TITLE_PUSH -> TitleVH(TitleView().createView(AnkoContext.createReusable(parent.context, parent, false)))
            MAIN -> MainVH(MainView().createView(AnkoContext.createReusable(parent.context, parent, false)))
            else -> MainVH(MainView().createView(AnkoContext.createReusable(parent.context, parent, false)))
        }
    }

    class TitleVH(item: View) : RecyclerView.ViewHolder(item)
    class MainVH(item: View) : RecyclerView.ViewHolder(item)


    /**
     * The title row is a 150×32 dp skeleton block inside 20 dp side padding, above a 1 dp divider.
     */
    class TitleView : AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>): View {
            return with(ui) {
                verticalLayout {
                    lparams(matchParent, wrapContent)

                    horizontalLayout {
                        topPadding = dip(23)
                        bottomPadding = dip(21)
                        lparams(matchParent, wrapContent)

                        // Zero width with weight 1 lets the frame fill all the row's width.
                        frameLayout {
                            view {
                                background = ContextCompat.getDrawable(context, R.drawable.bg_extended_filters_skeleton_item)
                            }.lparams(dip(150), dip(32))
                            leftPadding = dip(20)
                            rightPadding = dip(20)
                        }.lparams(0, wrapContent) { weight = 1f }

                    }
                    view {
                        backgroundColor = Color.parseColor("#eaeaea")
                    }.lparams(matchParent, dip(1)) { marginStart = dip(20); marginEnd = dip(20) }
                }
            }
        }
    }

    /**
     * The setting row is a shorter 120×16 dp block with a switch at its end, above the same
     * divider as the title row.
     */
    class MainView : AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>): View {
            return with(ui) {
                verticalLayout {
                    lparams(matchParent, wrapContent)

                    horizontalLayout {
                        topPadding = dip(23)
                        bottomPadding = dip(21)
                        lparams(matchParent, wrapContent)

                        // With weight 1 and zero width, the frame takes the width the switch
                        // leaves and centres its block vertically.
                        frameLayout {
                            view {
                                background = ContextCompat.getDrawable(context, R.drawable.bg_extended_filters_skeleton_item)
                            }.lparams(dip(120), dip(16))
                            leftPadding = dip(20)
                            rightPadding = dip(20)
                        }.lparams(0, wrapContent) { weight = 1f; gravity = gravityCenterVertical }

                        // The switch is disabled and unchecked, so it only shows where a real
                        // toggle would sit. Weight 0 keeps it at its wrapped size.
                        switch {
                            leftPadding = dip(20)
                            rightPadding = dip(20)
                            isEnabled = false
                            isChecked = false
                        }.lparams(wrapContent, wrapContent) { weight = 0f }
                    }
                    // The divider is 1 dp high and inset 20 dp from each side.
                    view {
                        backgroundColor = Color.parseColor("#eaeaea")
                    }.lparams(matchParent, dip(1)) { marginStart = dip(20); marginEnd = dip(20) }
                }
            }
        }
    }

}
