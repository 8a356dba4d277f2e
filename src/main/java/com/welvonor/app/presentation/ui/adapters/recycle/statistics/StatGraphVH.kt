/*
 * Binds one statistics row to a view holder: two caption labels, four "label newline value" text
 * blocks and a two-series line graph built by StatGraphComponent. StatGraphVH.create builds the
 * component first and keeps it, so bind can reach its child views directly. bind picks captions
 * and series colours from the stat type, styles the today and weekly figures with two shared
 * spans, then turns each Graph entry in GraphStat into an axis label plus one dot per series. When
 * fewer than seven entries arrive, extra date labels are appended before the finished graph model
 * is handed to graphView.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.statistics

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.statistics.Graph
import com.welvonor.app.data.model.pojo.statistics.GraphStat
import com.welvonor.app.data.util.serverTime
import com.welvonor.app.graph.contract.GraphDot
import com.welvonor.app.graph.contract.GraphItem
import com.welvonor.app.graph.contract.GraphLabel
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.string

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.collections.arrayListOf

import org.jetbrains.anko.dip
import org.jetbrains.anko.sp
import org.jetbrains.anko.textColor

/**
 * Holds the component alongside itemView so bind can set texts and the graph without looking views
 * up.
 */
class StatGraphVH(itemView: View, val component: StatGraphComponent) : RecyclerView.ViewHolder(itemView) {

    /**
     * Built on first use and then reused on every bind; the font family, normal style, 14sp size
     * and grey_2 for both text and link colour style the "Today"/"This week" captions.
     */
    private val keyTextSpan: TextAppearanceSpan by lazy {
        TextAppearanceSpan(
            "sans-serif-medium",
            Typeface.NORMAL,
            itemView.context.sp(14),
            ColorStateList.valueOf(itemView.colorRes(R.color.grey_2)),
            ColorStateList.valueOf(itemView.colorRes(R.color.grey_2))
        )
    }
    /**
     * Styles the number part of each block from the TextDisplay4 style; like keyTextSpan it is
     * created once per holder.
     */
    private val valueTextSpan: TextAppearanceSpan by lazy {
        TextAppearanceSpan(itemView.context, R.style.TextDisplay4)
    }

    companion object {
        /**
         * The component must exist before the view, because createView builds the layout whose
         * child views the component then exposes to bind.
         */
        fun create(parent: ViewGroup): StatGraphVH {
            val component = StatGraphComponent()
            return StatGraphVH(component.createView(parent.context, parent), component)
        }
    }

    /**
     * Also reached through itemView.apply, so color, string, colorRes, font and context resolve
     * against the row's view.
     */
    fun bind(@StatisticsRecyclerAdapter.StatType statType: Int, item: GraphStat) {
        itemView.apply {

            // Any statType other than the two handled below keeps these empty captions and the
            // default colours.
            var topLabel: CharSequence = ""
            var bottomLabel: CharSequence = ""
            var label: CharSequence = ""
            var color1 = color("#0ADBAC")
            var color2 = color("#FF0096")

            // color1 drives the top caption and the first series (shows); color2 drives the bottom
            // caption and the second series (likes).
            when (statType) {
                StatisticsRecyclerAdapter.TYPE_PROFILE -> {
                    topLabel = "${string(R.string.visitors)}:"
                    bottomLabel = "${string(R.string.likes)}:"
                    label = string(R.string.boost)
                    color1 = color("#0ADBAC")
                    color2 = color("#FF0096")
                }
                StatisticsRecyclerAdapter.TYPE_STORY -> {
                    topLabel = string(R.string.stat_story_views)
                    bottomLabel = "${string(R.string.reactions).trim()}:"
                    label = string(R.string.story)
                    color1 = color("#0091ff")
                    color2 = color("#fa6400")
                }
            }

            component.txtTopLabel.text = topLabel
            component.txtTopLabel.textColor = color1

            component.txtBottomLabel.text = bottomLabel
            component.txtBottomLabel.textColor = color2

            val todayLabel = string(R.string.today)
            val weekLabel = string(R.string.this_week)
            // Offset where the value starts, one past the newline; e.g. a 5-character label puts a
            // value of "12" at 6 to 8.
            val todaySpan = todayLabel.length + 1
            val weekSpan = weekLabel.length + 1

            // Each block is label, newline, value; the two spans cover the label and the value,
            // leaving the newline unstyled.
            val spannableShowToday = SpannableStringBuilder(todayLabel)
                .append("\n")
                .append(item.todayShow)
                .apply {
                    // EXCLUSIVE_EXCLUSIVE keeps the spans from widening if text is later inserted
                    // at their edges.
                    setSpan(keyTextSpan, 0, todayLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        valueTextSpan,
                        todaySpan,
                        todaySpan + item.todayShow.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            val spannableShowWeek = SpannableStringBuilder(weekLabel)
                .append("\n")
                .append(item.weeklyShows)
                .apply {
                    setSpan(keyTextSpan, 0, weekLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        valueTextSpan,
                        weekSpan,
                        weekSpan + item.weeklyShows.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            val spannableLikesToday = SpannableStringBuilder(todayLabel)
                .append("\n")
                .append(item.todayLike)
                .apply {
                    setSpan(keyTextSpan, 0, todayLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        valueTextSpan,
                        todaySpan,
                        todaySpan + item.todayLike.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            val spannableLikesWeek = SpannableStringBuilder(weekLabel)
                .append("\n")
                .append(item.weeklyLikes)
                .apply {
                    setSpan(keyTextSpan, 0, weekLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        valueTextSpan,
                        weekSpan,
                        weekSpan + item.weeklyLikes.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            component.txtTopLeft.text = spannableShowToday
            component.txtTopRight.text = spannableShowWeek

            component.txtBottomLeft.text = spannableLikesToday
            component.txtBottomRight.text = spannableLikesWeek

            // Labels and dots are filled in step, one per Graph entry, so both series and the axis
            // share indices.
            val labels = ArrayList<GraphLabel>()
            // Both series use the same 12dp and 2dp sizes and differ only in colour.
            val item1 = GraphItem(color1, context.dip(12), context.dip(2))
            val item2 = GraphItem(color2, context.dip(12), context.dip(2))
            // A highlighted entry shows the type label (boost or story) instead of its date, which
            // is formatted as day over month name.
            item.items.forEachIndexed { index: Int, graph: Graph ->
                labels.add(
                    GraphLabel(
                        text = if (graph.isHighlighted) label.toString() else SimpleDateFormat(
                            "dd\nMMM",
                            Locale.getDefault()
                        ).format(graph.date.serverTime()),
                        isHighLighted = graph.isHighlighted
                    )
                )
                // Only the dot at the last index gets the flag set to true.
                item1.dots.add(GraphDot(graph.shows, index == item.items.size - 1))
                item2.dots.add(GraphDot(graph.likes, index == item.items.size - 1))
            }
            // Pad the axis with following days when there is less than a week of data
            if (labels.size < 7) {
                // Day length in seconds, passed through serverTime() before it is added to the
                // running time.
                val today = 86400L
                var time: Long = 0
                var lastIndex = 0
                // With data, counting continues from the last entry's converted date; lastIndex
                // equals the entry count minus one.
                if (labels.isNotEmpty()) {
                    lastIndex = labels.lastIndex
                    time = item.items[lastIndex].date.serverTime()
                } else {
                    // With no data, the current time becomes the first and only real label, and
                    // lastIndex stays 0.
                    time = System.currentTimeMillis()
                    labels.add(
                        GraphLabel(
                            SimpleDateFormat("dd\nMMM", Locale.getDefault()).format(time)
                        )
                    )
                }
                // Dots are only empty when there were no entries, so each series gets lastIndex +
                // 1 = 1 zero dot.
                if (item1.dots.isEmpty() && lastIndex >= 0) {
                    (0..lastIndex).forEach { _ ->
                        item1.dots.add(GraphDot(0))
                    }
                }
                if (item2.dots.isEmpty() && lastIndex >= 0) {
                    (0..lastIndex).forEach { _ ->
                        item2.dots.add(GraphDot(0))
                    }
                }
                // Adds 7 minus lastIndex labels, each one step later; e.g. 3 entries give
                // lastIndex 2 and 5 more labels, and no entries give 7 more.
                for (index in lastIndex until 7) {
                    time += today.serverTime()
                    labels.add(
                        GraphLabel(
                            SimpleDateFormat("dd\nMMM", Locale.getDefault()).format(time)
                        )
                    )
                }
            }

            // Assigning a fresh graph model on every bind replaces whatever a previously bound row
            // left in this recycled view.
            component.graphView.graph =
                com.welvonor.app.graph.contract.Graph(
                    context.dip(2),
                    colorRes(R.color.grey_4),
                    colorRes(R.color.grey_2),
                    context.sp(12).toFloat(),
                    font(R.font.roboto_medium),
                    colorRes(R.color.colorAccent),
                    labels,
                    arrayListOf(item1, item2)
                )
        }
    }
}
