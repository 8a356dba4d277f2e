/*
 * Holds a title row and keeps its TitleUI, so bind can write a CountryTitleItem's title into the
 * TextView that createView stored.
 */
package com.welvonor.app.auth.phone.adapter.vh

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.auth.phone.data.CountrySearchItem

class TitleViewHolder(view: View, val ui: TitleUI) : RecyclerView.ViewHolder(view) {

    fun bind(item: CountrySearchItem.CountryTitleItem) {
        ui.title.text = item.title
    }

    companion object {
        fun create(parent: ViewGroup): TitleViewHolder {
            val ui = TitleUI()
            // createView runs here before any bind call, which matters because it is what sets
            // ui.title.
            return TitleViewHolder(ui.createView(parent.context, parent), ui)
        }
    }

}
