/*
 * Builds one page per string resource id in textIds and renders each string as HTML in a new
 * GdprPagerViewItem. Links found by Linkify are routed to the GdprViewLister instead of being
 * opened by the default handler. Each page view is added on creation, removed on destroy, and
 * serves as its own key.
 */
package com.welvonor.app.presentation.ui.adapters.pagers.gdprView

import android.text.Html
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.welvonor.app.presentation.ui.views.widgets.BetterLinkMovementMethod

import java.util.ArrayList

class GdprDialogPagerAdapter(val textIds: ArrayList<Int> = ArrayList(), private val listener: GdprViewLister) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val view = GdprPagerViewItem(context)
        val intValue = textIds[position]
        // Returning true marks the click as handled, so the URL goes only to the listener.
        BetterLinkMovementMethod.linkify(Linkify.ALL, view.mainText).setOnLinkClickListener(object : BetterLinkMovementMethod.OnLinkClickListener {
            override fun onClick(textView: TextView, url: String): Boolean {
                listener.onUrlClick(url)
                return true
            }
        })
        bindView(container, view, intValue)
        container.addView(view)
        return view
    }

    private fun bindView(container: ViewGroup, view: GdprPagerViewItem, textId: Int) {
        view.mainText.text = Html.fromHtml(container.context.getString(textId))
    }

    /**
     * instantiateItem returns the view itself, so an equality check between the two is enough.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount() = textIds.size

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
}
