/*
 * Lists the users in a story's stats as rows showing name, age and avatar, filled from a layout
 * resource. Taps on the row or on its button go to one listener, which gets the row's current
 * adapter position. Nothing in the listener call shows which of the two views was tapped.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.utils.Logger
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.views.widgets.RoundedCornersImageView

class StoryBoardStatsRecyclerAdapter(private val storyBoardStatUsers: List<StoryResponse.LikedUsers>,
                                     private val eventListener: OnStoryBoardStatAdapterEventListener) :
        RecyclerView.Adapter<StoryBoardStatsRecyclerAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int {
        // This logs on every count query, which RecyclerView makes often.
        Logger.logD("adapter", "size == ${storyBoardStatUsers.size}")
        return storyBoardStatUsers.size
    }

    /**
     * The id comes from hashCode, so two entries that hash alike share an id.
     */
    override fun getItemId(position: Int) = storyBoardStatUsers[position].hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_storyboard_stat, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val model = storyBoardStatUsers[position]

        holder.name.text = model.name
        // For example, an age of 25 is shown as "25 years old".
        holder.age.text = "${model.age} years old"

        // The avatar is loaded from urlT only when one exists.
        model.avatar?.let {
            holder.imgAvatar.glide(it.urlT)
        }

        holder.btnView.setOnClickListener {
            // The position is read when the click happens rather than when the row was bound, so
            // it follows moves made after binding.
            eventListener.onItemClick("", holder.adapterPosition)
        }
        holder.itemView.setOnClickListener {
            eventListener.onItemClick("", holder.adapterPosition)
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.name)
        val age: TextView = itemView.findViewById(R.id.age)
        val imgAvatar: RoundedCornersImageView = itemView.findViewById(R.id.imgAvatar)
        val btnView: View = itemView.findViewById(R.id.btnView)
    }

    interface OnStoryBoardStatAdapterEventListener {
        fun onItemClick(deepLink: String, position: Int)
    }
}
