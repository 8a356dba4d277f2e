/*
 * Fills a RecyclerView with a fixed number of identical placeholder rows inflated from one layout,
 * optionally letting a RowParametrizer adjust each row as it is bound.
 */
package com.welvonor.app.presentation.ui.views.recycler.skeleton

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.views.recycler.parametrazer.RowParametrizer

class SkeletonRecyclerAdapter(private val skeletonCount: Int, @LayoutRes private val skeletonResId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var rowParametrizer: RowParametrizer<*>? = null

    private inner class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflateView(skeletonResId)
        return DefaultViewHolder(view)
    }

    /**
     * Fixed for the adapter's life; a count of 0 shows no rows.
     */
    override fun getItemCount(): Int {
        return skeletonCount
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Passes the holder's adapter position rather than the position argument, together with
        // the row view; with no parametrizer the row stays as inflated.
        rowParametrizer?.parametrize(holder.adapterPosition, holder.itemView)
    }

}
