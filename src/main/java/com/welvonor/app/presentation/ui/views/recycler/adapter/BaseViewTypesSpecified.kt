/*
 * Same contract as BaseViewTypes, but items are typed as IT instead of Any, so isItem, bind and id
 * take that type.
 */
package com.welvonor.app.presentation.ui.views.recycler.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface BaseViewTypesSpecified<EL, IT> {
    fun isItem(item: IT): Boolean
    fun holder(parent: ViewGroup, eventListener: EL): RecyclerView.ViewHolder
    fun bind(holder: RecyclerView.ViewHolder, item: IT)
    fun type(): Int
    fun id(item: IT) : Long
}
