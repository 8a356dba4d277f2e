/*
 * Shows a country picker list that mixes title rows, country rows and loading placeholders, all
 * held in one ListAdapter list of CountrySearchItem. getItemViewType maps each item's subtype to a
 * view-type constant, onCreateViewHolder turns that constant into the matching holder, and
 * onBindViewHolder casts the item back to the subtype that holder expects. Taps on country rows go
 * to the ClickListener passed in, and isHeader marks title rows for the sticky decoration.
 */
package com.welvonor.app.auth.phone.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.auth.phone.adapter.vh.ItemViewHolder
import com.welvonor.app.auth.phone.adapter.vh.SkeletonViewHolder
import com.welvonor.app.auth.phone.adapter.vh.TitleViewHolder
import com.welvonor.app.auth.phone.data.CountrySearchItem
import com.seldenor.stickydecorator.ViewHolderStickyDecoration

class CountrySearchAdapter(
    val clickListener: ClickListener
) : ListAdapter<CountrySearchItem, RecyclerView.ViewHolder>(diffCallback), ViewHolderStickyDecoration.Condition {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> TitleViewHolder.create(parent)
            TYPE_SKELETON -> SkeletonViewHolder.create(parent)
            else -> ItemViewHolder.create(parent)
        }
    }

    /**
     * Skeleton holders get no data. The casts hold only while getItemViewType and
     * onCreateViewHolder keep the same subtype-to-holder mapping.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            holder.bind(getItem(position) as CountrySearchItem.CountryTitleItem)
        } else if (holder is ItemViewHolder) {
            holder.bind(getItem(position) as CountrySearchItem.CountryItem, clickListener)
        }
    }

    override fun isHeader(position: Int): Boolean {
        return getItem(position) is CountrySearchItem.CountryTitleItem
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            getItem(position) is CountrySearchItem.CountryTitleItem -> TYPE_HEADER
            getItem(position) is CountrySearchItem.Skeleton -> TYPE_SKELETON
            else -> TYPE_ITEM
        }
    }

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_ITEM = 2
        const val TYPE_SKELETON = 3

        val diffCallback = object : DiffUtil.ItemCallback<CountrySearchItem>() {

            // This compares identity, not equality, so an equal item built anew counts as a
            // different item and is shown as removed and inserted.
            override fun areItemsTheSame(oldItem: CountrySearchItem, newItem: CountrySearchItem) = oldItem === newItem

            override fun areContentsTheSame(oldItem: CountrySearchItem, newItem: CountrySearchItem) = oldItem == newItem
        }
    }

    interface ClickListener {
        fun onItemClick(item: CountrySearchItem.CountryItem)
    }
}
