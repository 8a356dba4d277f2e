/*
 * Builds a fixed eight-row placeholder for the story board, using the view-type ordinals of
 * StoryRecyclerAdapter.ViewTypes so its rows line up with the real layouts. Positions 0 and 2 are
 * title rows, position 1 is a horizontal list that shows its own skeleton, and positions 3 to 7
 * are item skeleton rows. Each holder does its set-up only on its first bind and keeps that state
 * afterwards. The horizontal row's skeleton is shown on bind and hidden when the row is detached
 * from the window.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.storyboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.ui.getSkeleton
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.views.recycler.parametrazer.RowParametrizer
import com.welvonor.app.presentation.ui.views.recycler.parametrazer.StoriesRowParametrizer
import com.welvonor.app.presentation.ui.views.recycler.skeleton.RecyclerSkeleton

class StoryBoardSkeletonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Eight rows: two titles, one horizontal row and five item rows.
     */
    override fun getItemCount() = 8

    /**
     * Returns an ordinal, so position 1 gives HORIZONTAL_RECYCLER.ordinal and positions 3 to 7 all
     * give ITEMS.ordinal; onCreateViewHolder matches on the same ordinals.
     */
    override fun getItemViewType(position: Int) =
        when (position) {
            0, 2 -> StoryRecyclerAdapter.ViewTypes.TITLE
            1 -> StoryRecyclerAdapter.ViewTypes.HORIZONTAL_RECYCLER
            else -> StoryRecyclerAdapter.ViewTypes.ITEMS
        }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            StoryRecyclerAdapter.ViewTypes.TITLE.ordinal -> TitleVH(parent.inflateView(R.layout.item_rv_story_title))
            StoryRecyclerAdapter.ViewTypes.HORIZONTAL_RECYCLER.ordinal -> HorizontalRecyclerVH(parent.inflateView(R.layout.item_rv_story_horizontal_recycler))
            else -> ItemVH(parent.inflateView(R.layout.item_rv_story_skeleton))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch hands off to a holder method that keeps its own state, so the adapter holds
        // no data.
        when (holder) {
            is TitleVH -> holder.run { updateTitle(holder.adapterPosition) }
            is ItemVH -> holder.run { decorate() }
            is HorizontalRecyclerVH -> holder.run { showSkeleton() }
        }
    }


    /**
     * Only the horizontal row has a skeleton to stop; the other holders need nothing on detach.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is HorizontalRecyclerVH) holder.run { hideSkeleton() }
    }

    private class ItemVH(view: View) : RecyclerView.ViewHolder(view) {

        private var rowParametrizer: RowParametrizer<RecyclerView.LayoutParams>? = null

        /**
         * Runs once per holder, and the non-null parametrizer is the marker: the row is styled for
         * the position it first had, and later rebinds at other positions keep that styling.
         */
        fun decorate() {
            if (rowParametrizer == null) {
                rowParametrizer = StoriesRowParametrizer(itemView.context)
                rowParametrizer!!.parametrize(adapterPosition, itemView)
            }
        }
    }

    private class TitleVH(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Position 0 gets the top title and any other position (here only 2) gets the recent
         * title.
         */
        fun updateTitle(position: Int) = itemView.findViewById<TextView>(im.ene.toro.R.id.title).setText(
            when (position) {
                0 -> R.string.stories_board_title_top
                else -> R.string.stories_board_title_recent
            }
        )
    }

    class HorizontalRecyclerVH(view: View) : RecyclerView.ViewHolder(view) {

        private var skeleton: RecyclerSkeleton? = null
        private var lm: RecyclerView.LayoutManager? = null
        val recycler: RecyclerView = itemView.findViewById(R.id.recycler)

        /**
         * The layout manager doubles as a once-only flag, so the skeleton is built and shown on
         * this holder's first bind only.
         */
        fun showSkeleton() {
            if (lm == null) {
                lm = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                skeleton = recycler.getSkeleton(
                    lm!!,
                    R.layout.item_rv_horizontal_story_skeleton
                )
                skeleton?.show()
            }
        }

        fun hideSkeleton() {
            skeleton?.hide()
        }
    }
}
