/*
 * Lets DiffUtil compare two lists of arbitrary objects using equals alone, for both item identity
 * and content.
 */
package com.welvonor.app.data.util.datadiffutils

import androidx.recyclerview.widget.DiffUtil

class DataDiffCallback(private val oldData: ArrayList<Any>, private val newData: ArrayList<Any>) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldData.size

    override fun getNewListSize(): Int = newData.size

    /**
     * Identity uses full equality, so an edited item diffs as a removal plus an insertion: going
     * from [a, b] to [a, b2] removes b and inserts b2.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldData[oldItemPosition] == newData[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldData[oldItemPosition] == newData[newItemPosition]
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
