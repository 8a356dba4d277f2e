/*
 * Holds one country row and copies a CountryItem into its ItemUi views, sending taps to the
 * adapter's ClickListener.
 */
package com.welvonor.app.auth.phone.adapter.vh

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.auth.phone.adapter.CountrySearchAdapter
import com.welvonor.app.auth.phone.data.CountrySearchItem
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick

class ItemViewHolder(view: View, val ui: ItemUi) : RecyclerView.ViewHolder(view) {

    companion object {

        fun create(parent: ViewGroup): ItemViewHolder {
            val ui = ItemUi()
            return ItemViewHolder(ui.createView(parent.context, parent), ui)
        }
    }

    fun bind(item: CountrySearchItem.CountryItem, listener: CountrySearchAdapter.ClickListener) {

        ui.emoji.text = item.emoji
        ui.country.text = item.countryName
        // Prefixes a plus, so a phoneCode of 44 displays as "+44".
        ui.phoneCode.text = "+${item.phoneCode}"
        // The lambda captures the item bound here, so a tap reports this row's current item.
        itemView.onSingleClick { listener.onItemClick(item) }
    }
}
