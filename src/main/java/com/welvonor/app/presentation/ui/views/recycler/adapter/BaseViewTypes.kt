/*
 * Contract for one view type in a mixed list: it matches items, creates and binds its holder, and
 * supplies the view type and the item id.
 */
package com.welvonor.app.presentation.ui.views.recycler.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface BaseViewTypes<EL> {
    fun isItem(item: Any): Boolean
    fun holder(parent: ViewGroup, eventListener: EL): RecyclerView.ViewHolder
    fun bind(holder: RecyclerView.ViewHolder, item: Any)
    fun type(): Int
    fun id(item: Any) : Long
}
