package com.welvonor.app.presentation.ui.utils.anko.dialogs

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.AnkoContext

class AnkoRecyclerBottomSheetBuilder : AnkoBottomSheetDialogBuilder<AnkoRecyclerBottomSheetBuilder>() {

    fun setAdapter(adapter: RecyclerView.Adapter<*>): AnkoRecyclerBottomSheetBuilder {
        // The cast to Any picks the base overload. Without it, this call would recurse into
        // itself.
        setAdapter(adapter as Any)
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
