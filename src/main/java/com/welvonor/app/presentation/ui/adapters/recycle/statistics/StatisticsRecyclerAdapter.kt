/*
 * Displays statistic cards from a list of pairs, where each pair holds a view-type code and a
 * Parcelable payload, and diffs updates through DiffCallback. getItemViewType returns the pair's
 * first element. onCreateViewHolder maps that code to one of six holder kinds, and
 * onBindViewHolder casts the payload to the class that holder expects. The adapter-wide type value
 * goes only to the graph and empty holders' bind. The click callback goes only to the to-do, promo
 * and add-story holders.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.statistics

import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.data.model.pojo.statistics.AddStoryStat
import com.welvonor.app.data.model.pojo.statistics.EmptyStat
import com.welvonor.app.data.model.pojo.statistics.FakeStat
import com.welvonor.app.data.model.pojo.statistics.GraphStat
import com.welvonor.app.data.model.pojo.statistics.PromoStat
import com.welvonor.app.data.model.pojo.statistics.ToDo
import com.welvonor.app.data.model.pojo.utility.DeepLink
import kotlin.annotation.AnnotationTarget

/**
 * type is annotated with StatType and is passed unchanged to the graph and empty holders; clicker
 * receives the DeepLink of a tapped card.
 */
class StatisticsRecyclerAdapter(
    @param:StatType val type: Int,
    private val clicker: (DeepLink) -> Unit
) : ListAdapter<Pair<Int, @JvmSuppressWildcards Parcelable>, RecyclerView.ViewHolder>(DiffCallback) {
    
    /**
     * Marker annotation kept at runtime, allowed on properties, fields and value parameters.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
    annotation class StatType
    
    /**
     * viewType is a pair's first element; VIEW_TYPE_EMPTY and any unlisted code, for example 7,
     * fall to the else branch and get a StatEmptyVH.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TODO -> StatTodoVH.create(parent, clicker)
            VIEW_TYPE_FAKE_STAT -> StatFakeVH.create(parent)
            VIEW_TYPE_STAT -> StatGraphVH.create(parent)
            VIEW_TYPE_PROMO -> StatPromoVH.create(parent, clicker)
            VIEW_TYPE_ADD_STORY -> StatAddStoryVH.create(parent, clicker)
            else -> StatEmptyVH.create(parent)
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read at the position argument.
        val data = getItem(position).second
        when (holder) {
            is StatTodoVH -> holder.bind(data as ToDo)
            is StatFakeVH -> holder.bind(data as FakeStat)
            is StatGraphVH -> holder.bind(type, data as GraphStat)
            is StatEmptyVH -> holder.bind(type, data as EmptyStat)
            is StatPromoVH -> holder.bind(data as PromoStat)
            is StatAddStoryVH -> holder.bind(data as AddStoryStat)
        }
    }
    
    override fun getItemViewType(position: Int): Int {
        return getItem(position).first
    }
    
    companion object {
        const val TYPE_PROFILE: Int = 9
        const val TYPE_STORY: Int = 16
        
        /**
         * Codes expected in each pair's first element; they select both the holder and, through
         * DiffCallback, item identity.
         */
        const val VIEW_TYPE_TODO: Int = 0
        const val VIEW_TYPE_FAKE_STAT: Int = 1
        const val VIEW_TYPE_STAT: Int = 2
        const val VIEW_TYPE_EMPTY: Int = 3
        const val VIEW_TYPE_PROMO: Int = 4
        const val VIEW_TYPE_ADD_STORY: Int = 5
        
        const val PROFILE_MAIN_COLOR: String = "#0ADBAC"
        const val PROFILE_SECONDARY_COLOR: String = "#FF0096"
        const val STORY_MAIN_COLOR: String = "#0091ff"
        const val STORY_SECONDARY_COLOR: String = "#fa6400"
        
        private val DiffCallback = object : DiffUtil.ItemCallback<Pair<Int, Parcelable>>() {
            
            // Identity is only the view-type code, so an old and a new item with the same code are
            // treated as one item that may have changed, not as a move or an insert.
            override fun areItemsTheSame(
                oldItem: Pair<Int, Parcelable>,
                newItem: Pair<Int, Parcelable>
            ): Boolean = oldItem.first == newItem.first
            
            override fun areContentsTheSame(
                oldItem: Pair<Int, Parcelable>,
                newItem: Pair<Int, Parcelable>
            ): Boolean {
                val itemOld = oldItem.second
                val itemNew = newItem.second
                // Contents are compared by per-class fields: to-do items, text id, weekly likes
                // and shows, title id, or deep link. A class change or an unlisted class returns
                // false, which forces a rebind.
                return when {
                    itemOld is ToDo -> {
                        itemNew is ToDo && itemOld.items == itemNew.items
                    }
                    itemOld is FakeStat -> {
                        itemNew is FakeStat && itemOld.textId == itemNew.textId
                    }
                    itemOld is GraphStat -> {
                        itemNew is GraphStat
                                && itemOld.weeklyLikes == itemNew.weeklyLikes
                                && itemOld.weeklyShows == itemNew.weeklyShows
                    }
                    
                    itemOld is EmptyStat -> {
                        itemNew is EmptyStat && itemOld.titleId == itemNew.titleId
                    }
                    
                    itemOld is PromoStat -> {
                        itemNew is PromoStat && itemOld.deepLink == itemNew.deepLink
                    }
                    itemOld is AddStoryStat -> {
                        itemNew is AddStoryStat && itemOld.deepLink == itemNew.deepLink
                    }
                    else -> false
                }
            }
        }
    }
}
