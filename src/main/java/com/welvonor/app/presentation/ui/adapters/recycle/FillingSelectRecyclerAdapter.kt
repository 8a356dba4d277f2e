/*
 * Shows a list of selectable values as cards and highlights the ones whose selected flag is set.
 * The adapter only reads that flag, and reports each tap to the event listener. To change the
 * highlight, the caller has to update the items and rebind them.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.profile.filling.Value

class FillingSelectRecyclerAdapter(
        private val items: List<Value> = arrayListOf(),
        private val eventListener: OnFillingSelectAdapterEvents
) : RecyclerView.Adapter<FillingSelectRecyclerAdapter.ItemViewHolder>() {

    /**
     * Used for cards whose item is selected. Every other card gets white.
     */
    private val selectedColor = Color.parseColor("#afafaf")
    private val normalColor = Color.WHITE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val item =
                LayoutInflater.from(parent.context).inflate(R.layout.item_filling_select, parent, false)
        return ItemViewHolder(item)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]

        // Both branches set the color because holders are recycled. Without the else, a reused
        // card would keep the highlight from its previous item.
        if (item.selected) {
            holder.card.setCardBackgroundColor(selectedColor)
        } else {
            holder.card.setCardBackgroundColor(normalColor)
        }

        holder.txtName.text = item.name

        // The listener is replaced on every bind, so a click always reports the item currently
        // bound, not the item that first used this holder.
        holder.card.setOnClickListener {
            eventListener.onItemClick(item)
        }
    }

    class ItemViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val txtName: AppCompatTextView = itemView.findViewById(R.id.itemFillingName)
        val card: CardView = itemView.findViewById(R.id.itemFillingCard)

        init {
            // Text shrinks to fit the card within 8 to 15 dip, in steps of 2. The available sizes
            // are 8, 10, 12 and 14.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(txtName, 8, 15, 2, TypedValue.COMPLEX_UNIT_DIP)
        }
    }


    interface OnFillingSelectAdapterEvents {
        fun onItemClick(item: Value)
    }
}
