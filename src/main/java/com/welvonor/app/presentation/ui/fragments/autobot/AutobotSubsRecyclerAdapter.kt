/*
 * Lists a question's sub-questions and reports taps through its own AutobotAdapterCallback, which
 * takes a SubQuestion. Rows reuse AutobotRecyclerAdapter.ItemView and its txtId, so they look the
 * same as the top-level list.
 */
package com.welvonor.app.presentation.ui.fragments.autobot

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.data.model.pojo.thread.autobot.SubQuestion
import org.jetbrains.anko.AnkoContext

class AutobotSubsRecyclerAdapter(
    val items: ArrayList<SubQuestion>,
    val callback: AutobotAdapterCallback
) : RecyclerView.Adapter<AutobotSubsRecyclerAdapter.ItemVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(AutobotRecyclerAdapter.ItemView().createView(AnkoContext.create(parent.context, parent)))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        val item = items[position]
        holder.draw(item.label)

        // Rebinding replaces the listener, so each tap reports the item bound at that moment.
        holder.itemView.setOnClickListener {
            callback.onItemCLick(item)
        }
    }

    class ItemVH(item: View) : RecyclerView.ViewHolder(item) {

        /**
         * Depends on ItemView setting txtId on its label.
         */
        var txt: TextView = itemView.findViewById(AutobotRecyclerAdapter.ItemView.txtId)


        fun draw(t: CharSequence?) {
            txt.text = t
        }
    }

    interface AutobotAdapterCallback {
        fun onItemCLick(item: SubQuestion)
    }
}
