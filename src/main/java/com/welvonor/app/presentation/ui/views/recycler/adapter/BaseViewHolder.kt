/*
 * Base holder that keeps its item view's context and the listener it was given. Subclasses fill
 * the view through bind for each position.
 */
package com.welvonor.app.presentation.ui.views.recycler.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<M, EL>(itemView: View, val eventListener: EL) : RecyclerView.ViewHolder(itemView) {
    val context: Context?

    init {
        context = itemView.context
    }

    abstract fun bind(value: M, position: Int)

    fun getString(resId: Int): String {
        // Falls back to an empty string when context is null.
        return context?.getString(resId) ?: ""
    }
}
