/*
 * Shows a placeholder version of the dialogs list: 15 fixed rows, with titles at positions 0 and
 * 2, a horizontal carousel at position 1, and plain skeleton items after that. View types reuse
 * the ordinals of DialogRecyclerAdapter.ViewTypes. The carousel holder builds its own inner
 * skeleton once, on first bind. It then hides that skeleton when the row detaches from the window
 * and shows it again when the row attaches. isLocalizationSplit only picks the text of the first
 * title.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.ui.getSkeleton
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.views.recycler.skeleton.RecyclerSkeleton

class DialogSkeletonAdapter(val isLocalizationSplit: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position : Int) {
        // Dispatch is by holder class. ItemVH rows are static and need no binding.
        if (viewHolder is TitleVH) {
            viewHolder.updateTitle(position)
        } else if (viewHolder is HorizontalRecyclerVH) {
            viewHolder.showSkeleton()
        }
    }

    /**
     * The skeleton is hidden when the row leaves the window and shown again when it returns.
     * Because lm stays set, a later bind of the same holder does not create it again.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is HorizontalRecyclerVH) {
            holder.showSkeleton()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is HorizontalRecyclerVH) {
            holder.hideSkeleton()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // A condition-based when is used because enum ordinals are not compile-time constants.
            // These branches must match the types returned by getItemViewType.
            viewType == DialogRecyclerAdapter.ViewTypes.TITLE.ordinal -> {
                TitleVH(parent.inflateView(R.layout.item_rv_dialog_title))
            }
            viewType == DialogRecyclerAdapter.ViewTypes.HORIZONTAL_RECYCLER.ordinal -> {
                HorizontalRecyclerVH(parent.inflateView(R.layout.item_dialogs_horizontal_recycler))
            }
            else -> ItemVH(parent.inflateView(R.layout.item_dialogs_skeleton))
        }
    }

    override fun getItemViewType(position: Int) =
        when (position) {
            // For example, position 0 gives a title, position 1 gives the carousel, position 2
            // gives a second title, and positions 3 to 14 give 12 default skeleton items.
            0, 2 -> DialogRecyclerAdapter.ViewTypes.TITLE.ordinal
            1 -> DialogRecyclerAdapter.ViewTypes.HORIZONTAL_RECYCLER.ordinal
            else -> DialogRecyclerAdapter.ViewTypes.DEFAULT_DIALOG.ordinal
        }

    override fun getItemCount() = 15

    private inner class TitleVH(view: View) : RecyclerView.ViewHolder(view) {
        fun updateTitle(position: Int) {
            // Position 0 chooses between the split and plain top-picks strings. Any other title
            // position, which here can only be 2, shows the dialogs string.
            itemView.findViewById<TextView>(im.ene.toro.R.id.title).text = if (position == 0) {
                if (isLocalizationSplit)
                    itemView.context.getString(R.string.dialog_top_picks_split)
                else itemView.context.getString(R.string.dialog_top_picks)
            } else {
                itemView.context.getString(R.string.dialogs)
            }
        }
    }

    private class ItemVH(view: View) : RecyclerView.ViewHolder(view)

    class HorizontalRecyclerVH(view: View) : RecyclerView.ViewHolder(view) {
        val recycler: RecyclerView = itemView.findViewById(R.id.recycler)
        private var lm: RecyclerView.LayoutManager? = null

        private var skeleton: RecyclerSkeleton? = null
        /**
         * Set by hideSkeleton. It lets showSkeleton call show again only after a hide, not on
         * every bind of a holder whose skeleton is already visible.
         */
        private var skeletonHidden = false

        fun showSkeleton() {
            // lm doubles as a created-once flag. The skeleton is built only on the first bind of
            // each holder, and shown again after it was hidden.
            if (lm == null) {
                lm = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                skeleton = recycler.getSkeleton(lm!!, R.layout.item_rv_horizontal_dialog_skeleton)
                // The carousel shows 8 placeholder cards.
                skeleton?.skeletonItemsCount = 8
                skeleton?.show()
            } else if (skeletonHidden) {
                skeletonHidden = false
                skeleton?.show()
            }
        }

        fun hideSkeleton() {
            // If this runs before the first showSkeleton, skeleton is still null and only the flag
            // changes. A later showSkeleton still creates the skeleton, because lm is still null.
            skeleton?.hide()
            skeletonHidden = true
        }
    }

}
