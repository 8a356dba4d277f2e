/*
 * Lists Feature items in a RecyclerView as rows with an icon, a title, a description and a
 * chevron. The constructor's listener is handed to the base adapter in init.
 * onBindRecyclerViewHolder passes it back through onClickListener into VH.bind. That method fills
 * the row and wires both the row and its chevron to report the item and position.
 */
package com.welvonor.app.presentation.ui.activities.congratulation.adapter.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.utility.Feature
import com.welvonor.app.presentation.ui.views.adapter.RecyclerViewBaseAdapter
import com.welvonor.app.presentation.ui.views.adapter.RecyclerViewBaseListener
import com.welvonor.app.presentation.ui.views.adapter.RecyclerViewBaseViewHolder

class FeatureListAdapter(listener: RecyclerViewBaseListener<Feature>) : RecyclerViewBaseAdapter<Feature, FeatureListAdapter.VH>() {

    init {
        // This is registered at construction, before any bind reads onClickListener.
        super.setOnClickListener(listener)
    }

    override fun onCreateRecyclerViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.fragment_feature_list_item, parent, false))
    }

    override fun onBindRecyclerViewHolder(holder: VH, item: Feature, position: Int) {
        holder.bind(position, item, this.onClickListener)
    }

    class VH(itemView: View) : RecyclerViewBaseViewHolder<Feature>(itemView) {
        private val itemRoot: View = itemView.findViewById(R.id.itemRoot)
        private val ivFeatureIcon: ImageView = itemView.findViewById(R.id.ivFeatureIcon)
        private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        private val tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        private val ivChevron: ImageView = itemView.findViewById(R.id.ivChevron)

        /**
         * resIcon is used as a drawable resource id; title and text fill the two labels.
         */
        override fun bind(position: Int, item: Feature, listener: RecyclerViewBaseListener<Feature>) {
            ivFeatureIcon.setImageResource(item.resIcon)
            tvTitle.text = item.title
            tvDescription.text = item.text

            // A single listener serves both views, so a tap on the row or on the chevron gives the
            // same callback. It uses the position captured at bind time.
            val onClick = object : View.OnClickListener {
                override fun onClick(view: View) {
                    listener.onItemClick(item, position)
                }
            }

            itemRoot.setOnClickListener(onClick)
            ivChevron.setOnClickListener(onClick)
        }

    }
}
