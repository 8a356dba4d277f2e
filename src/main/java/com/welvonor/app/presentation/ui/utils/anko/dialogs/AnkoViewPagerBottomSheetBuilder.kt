package com.welvonor.app.presentation.ui.utils.anko.dialogs

import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import org.jetbrains.anko.AnkoContext

/**
 * Configures a bottom sheet of pages under a tab strip (viewPagerBottomSheetDialog): the pager's
 * adapter and how many pages on each side it keeps alive (one unless set).
 */
class AnkoViewPagerBottomSheetBuilder : AnkoBottomSheetDialogBuilder<AnkoViewPagerBottomSheetBuilder>() {

    var offscreenPageLimit: Int? = null

    fun setPagerAdapter(adapter: PagerAdapter): AnkoViewPagerBottomSheetBuilder {
        this.adapter = adapter
        return getThis()
    }

    override fun getThis() = this

    override fun show(openFrom: AnkoContext<ViewGroup>) {
        openFrom.viewPagerBottomSheetDialog(this)
    }
}
