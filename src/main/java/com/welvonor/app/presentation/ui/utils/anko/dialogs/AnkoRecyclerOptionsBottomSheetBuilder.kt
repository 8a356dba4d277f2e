package com.welvonor.app.presentation.ui.utils.anko.dialogs

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.AnkoContext

class AnkoRecyclerOptionsBottomSheetBuilder : AnkoBottomSheetDialogBuilder<AnkoRecyclerOptionsBottomSheetBuilder>() {

    /**
     * Narrows the adapter to a RecyclerView adapter, stored in the base's untyped adapter property.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>): AnkoRecyclerOptionsBottomSheetBuilder {
        this.adapter = adapter
        return getThis()
    }

    /**
     * Returns the concrete type so chained calls keep this builder.
     */
    override fun getThis() = this

    override fun show(openFrom: AnkoContext<ViewGroup>) {
        openFrom.recyclerOptionsBottomSheetDialog(this)
    }
}
