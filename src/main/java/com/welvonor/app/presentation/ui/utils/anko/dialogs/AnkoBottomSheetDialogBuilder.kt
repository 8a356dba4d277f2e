package com.welvonor.app.presentation.ui.utils.anko.dialogs

import android.view.ViewGroup

import org.jetbrains.anko.AnkoContext

/**
 * Self-typed so setters return the subclass type for chaining; getThis must return this.
 */
open abstract class AnkoBottomSheetDialogBuilder<T : AnkoBottomSheetDialogBuilder<T>> {

    var adapter: Any? = null
    var peekHeight: Int? = null
    var listener: AnkoBottomSheetDialogListener? = null
    /**
     * Hideable by default.
     */
    var isHideable: Boolean? = true

    fun setIsHidable(hideable: Boolean): T {
        isHideable = hideable
        return getThis()
    }

    fun setPeekHeight(height: Int): T {
        peekHeight = height
        return getThis()
    }

    fun setListener(listener: AnkoBottomSheetDialogListener): T {
        this.listener = listener
        return getThis()
    }

    abstract fun getThis(): T

    abstract fun show(openFrom: AnkoContext<ViewGroup>)
}
