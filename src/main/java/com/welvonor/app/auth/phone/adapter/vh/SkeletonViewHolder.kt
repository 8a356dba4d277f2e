/*
 * Wraps a view built by a fresh SkeletonUi in a RecyclerView holder; create builds it from the
 * parent's context and parent.
 */
package com.welvonor.app.auth.phone.adapter.vh

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class SkeletonViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): SkeletonViewHolder {
            val ui = SkeletonUi()
            return SkeletonViewHolder(ui.createView(parent.context, parent))
        }
    }
}
