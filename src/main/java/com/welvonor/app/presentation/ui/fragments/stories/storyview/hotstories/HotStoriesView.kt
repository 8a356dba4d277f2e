/*
 * Builds a full-screen white vertical layout whose header row holds a back button and a title,
 * then adds a grid of hot stories once the fragment passes in an adapter and a layout manager.
 * createView must run first, because it sets the delegate and rootUi that the other methods read.
 * Until then, showHotStories and the header callbacks do nothing. When the user scrolls near the
 * end of the grid, the presenter is asked for more items.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview.hotstories

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.adapters.recycle.storyboard.HotStoriesRecyclerAdapter
import com.welvonor.app.presentation.ui.utils.EndlessRecyclerViewScrollListener
import com.welvonor.app.presentation.ui.utils.anko.ExtendedAnkoComponent
import com.welvonor.app.presentation.ui.utils.anko.createExtendedDelegate
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.recycler.managers.WrapContentGridLayoutManager

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class HotStoriesView : ExtendedAnkoComponent<HotStoriesFragment, LinearLayout>(), HotStoriesFragmentView {
    lateinit var moreHotStoriesBlock: LinearLayout

    override fun createView(ui: AnkoContext<HotStoriesFragment>): View {
        // The owning fragment becomes the delegate that the back button, the Glide setup and the
        // load-more callback all reach through. Each of them uses a null-safe call, so nothing
        // happens while it is unset.
        delegate = ui.owner
        val layout = ui.linearLayout {
            // A clickable, focusable root takes the touches that land on it, so they are not
            // passed on to views behind this screen.
            isClickable = true
            isFocusable = true
            backgroundColor = Color.parseColor("#FFFFFF")
            orientation = LinearLayout.VERTICAL
            lparams {
                width = matchParent
                height = matchParent
            }
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                imageButton {
                    backgroundResource = selectableItemBackgroundResource
                    setImageResource(R.drawable.ic_arrow_back_black_24dp)
                    isClickable = true
                    isFocusable = true
                    padding = dip(8)
                    onClick { delegate?.onClose() }
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                    margin = dip(8)
                    weight = 0f
                }
                textView {
                    text = resources.getString(R.string.stories_board_hot_top)
                    textAppearance = R.style.TextAppearance_AppCompat_Widget_ActionBar_Title
                    textSize = 20f
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                    gravity = Gravity.CENTER_VERTICAL
                    leftMargin = dip(24)
                    weight = 0f
                }
            }.lparams {
                width = matchParent
                height = wrapContent
                backgroundColor = Color.parseColor("#FFFFFF")
            }
        }
        // The root layout is wrapped so that contentView, an extension on ViewManager, can add
        // children to it later. Because the root is vertical, those children appear below the
        // header row.
        rootUi = AnkoContext.createExtendedDelegate(layout)
        return layout
    }

    override fun showHotStories(adapter: HotStoriesRecyclerAdapter, lm: WrapContentGridLayoutManager) {
        // Glide is bound to the fragment's context. If that context is null, the adapter's glide
        // field is not changed.
        delegate?.context?.let { adapter.glide = Glide.with(it) }
        // Each call adds another content frame to the root, below what is already there.
        rootUi?.contentView(adapter, lm)
    }

    override fun showMoreHotStoriesBlock(show: Boolean) {
        // The block is only toggled once it has been assigned.
        if (this::moreHotStoriesBlock.isInitialized) {
            if (show) moreHotStoriesBlock.visible() else moreHotStoriesBlock.gone()
        }
    }

    private fun ViewManager.contentView(adapter: HotStoriesRecyclerAdapter, lm: WrapContentGridLayoutManager) = frameLayout {
        lparams {
            width = matchParent
            height = matchParent
        }
        recyclerView {
            // With no cache of off-screen views and no item animator, rows are rebound through the
            // adapter as they scroll back in, and changes are shown without animation.
            setItemViewCacheSize(0)
            this.itemAnimator = null
            layoutManager = lm
            this.adapter = adapter
            // Turning off clipping with 16dp of bottom padding lets the last row scroll clear of
            // the bottom edge, while items still draw into the padded area during the scroll.
            clipToPadding = false
            bottomPadding = dip(16)
            // The cast reads back the lm assigned just above, so it only works because the layout
            // manager is set before this listener is added.
            addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager as WrapContentGridLayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // The page and item count passed in are ignored, so the presenter decides what
                    // to load next.
                    delegate?.presenter?.onLoadMore()
                }
            })
        }.lparams {
            width = matchParent
            height = matchParent
            backgroundColor = Color.parseColor("#fafafa")
        }
        // This view is added after the list inside the FrameLayout, so it draws on top of the list
        // as a shadow strip along the top edge.
        imageView {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.ic_menu_shadow)
        }.lparams {
            width = matchParent
            height = wrapContent
            gravity = Gravity.TOP
        }
    }

}
