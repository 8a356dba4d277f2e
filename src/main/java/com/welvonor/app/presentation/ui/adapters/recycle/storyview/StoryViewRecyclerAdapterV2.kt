/*
 * Shows story pages from a list where StoryResponse.Stories entries are groups and every other
 * entry is treated as a single story. Both holder kinds wrap a StoryItemView built in code, so no
 * layout is inflated. On bind, the adapter's listener and glide are passed to the view, and then
 * group or single media is loaded for that position. glide must be set before the first holder is
 * created.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.storyview

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.adapters.recycle.StoryViewRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.stories.storyview.StoryItemView

class StoryViewRecyclerAdapterV2(context: Context, private val items: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var glide: RequestManager? = null
    /**
     * Handed to each item view as it is bound; with none, the view hides its reaction button.
     */
    var eventListener: StoryViewRecyclerAdapter.EventListener? = null
    lateinit var recycler: RecyclerView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // glide must be non-null before the first holder is created, or the !! throws a
            // NullPointerException.
            GROUP_TYPE -> GroupStoryVH.create(this.glide!!, parent.context)
            else -> SingleStoryVH.create(this.glide!!, parent.context)
        }
    }

    override fun getItemCount() = items.size

    /**
     * A Stories entry gives 2 and a Story gives 1. An entry of any other type also gives 1, but
     * bind then skips it, so its view keeps whatever it showed before.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is StoryResponse.Stories -> GROUP_TYPE
        else -> SINGLE_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupStoryVH -> {
                // The listener is set before the type check, so it is replaced even when the item
                // is skipped.
                holder.component.eventListener = eventListener
                val item = items[position]
                if (item is StoryResponse.Stories) holder.bind(item)
            }
            is SingleStoryVH -> {
                holder.component.eventListener = eventListener
                val item = items[position]
                if (item is StoryResponse.Story) holder.bind(item)
            }
        }
    }

    class GroupStoryVH(
        val component: StoryItemView,
        val glide: RequestManager
    ) :
        RecyclerView.ViewHolder(component) {

        companion object {
            fun create(glide: RequestManager, context: Context): GroupStoryVH {
                val component = StoryItemView(context)
                return GroupStoryVH(component, glide)
            }
        }

        fun bind(group: StoryResponse.Stories) {
            // glide is assigned on every bind, before the media call, so the view has a loader
            // when it loads media.
            component.glide = glide
            component.initGroupMedia(group, adapterPosition)
        }
    }

    class SingleStoryVH(
        val component: StoryItemView,
        val glide: RequestManager
    ) :
        RecyclerView.ViewHolder(component) {

        companion object {
            fun create(glide: RequestManager, context: Context): SingleStoryVH {
                val component = StoryItemView(context)
                return SingleStoryVH(component, glide)
            }
        }

        fun bind(story: StoryResponse.Story) {
            component.glide = glide
            component.initSingleMedia(story, adapterPosition)
        }
    }

    companion object {
        /**
         * These values only tell the two holder kinds apart in onCreateViewHolder.
         */
        const val SINGLE_TYPE = 1
        const val GROUP_TYPE = 2
    }
}
