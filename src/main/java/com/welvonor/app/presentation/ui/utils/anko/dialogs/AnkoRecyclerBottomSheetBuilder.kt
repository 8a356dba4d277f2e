package com.welvonor.app.presentation.ui.utils.anko.dialogs

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.AnkoContext

class AnkoRecyclerBottomSheetBuilder : AnkoBottomSheetDialogBuilder<AnkoRecyclerBottomSheetBuilder>() {

    fun setAdapter(adapter: RecyclerView.Adapter<*>): AnkoRecyclerBottomSheetBuilder {
        // Stored in the base's untyped adapter property, which the sheet casts back when shown.
        this.adapter = adapter
        return getThis()
    }

    /**
     * Returns the concrete type so chained calls keep this builder.
     */
    override fun getThis() = this

    override fun show(openFrom: AnkoContext<ViewGroup>) {
        openFrom.recyclerBottomSheetDialog(this)
    }
}
