/*
 * Shows a row of story tiles, each a rounded preview image with a badge counting new reactions
 * when there are any. onCreateViewHolder builds every tile in code through ItemView, sized from
 * the parent RecyclerView, and ItemVH then looks up the tile's child views by the fixed numeric
 * ids in ItemView's companion. onBindViewHolder passes the story at a position to ItemVH.draw,
 * which loads the preview with Glide, updates the badge and sends image clicks to the optional
 * callback.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.widgets.RoundedCornersImageView

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.wrapContent

class MyStoriesReactionsRecyclerAdapter(
    val items: List<StoryResponse.Story>,
    private val listener: MyStoriesReactionsAdapterCallback? = null
) : RecyclerView.Adapter<MyStoriesReactionsRecyclerAdapter.ItemVH>() {

    /**
     * Assigned only in onAttachedToRecyclerView, so reading it before the adapter is attached
     * throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    /**
     * The parent's width and height are read when each holder is created, so a parent that has not
     * been laid out yet gives 0 and the tile gets zero size.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH = ItemVH(
        ItemView(parent.width, parent.height).createView(
            AnkoContext.createReusable(
                parent.context, parent, false
            )
        )
    )

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(vh: ItemVH, pos: Int) = vh.draw(items[pos], listener)

    // Every position gets its own view type.
    override fun getItemViewType(position: Int): Int = position

    class ItemView(private val parentWidth: Int, private val parentHeight: Int) : AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
            frameLayout {
                // Each tile is a third of the parent's width and its full height, so a 900 px wide
                // parent gives 300 px tiles and three of them fill the row.
                layoutParams = FrameLayout.LayoutParams(parentWidth / 3, parentHeight)
                ankoView({ RoundedCornersImageView(it) }, theme = 0) {
                    id = storyImage
                    radius = 15
                }.lparams(width = matchParent, height = matchParent)
                linearLayout {
                    id = storyCountBg
                    backgroundResource = R.drawable.bg_stories_new_count
                    topPadding = dip(2)
                    bottomPadding = dip(2)
                    leftPadding = dip(4)
                    rightPadding = dip(4)
                    // The badge starts hidden and draw shows it only for stories whose new
                    // reaction count is nonzero.
                    gone()
                    textView {
                        id = storyCount
                        textSize = 12f
                        gravity = Gravity.CENTER
                        textColor = Color.WHITE
                        typeface = Typeface.create("roboto_bold", Typeface.BOLD)
                    }.lparams(wrapContent, wrapContent)
                }.lparams {
                    gravity = Gravity.TOP or Gravity.END
                    topMargin = dip(4)
                    rightMargin = dip(4)
                }
            }
        }

        companion object {
            /**
             * These literal ids are the only link between ItemView and ItemVH. If one side changes
             * without the other, findViewById returns null and draw silently skips that view.
             */
            const val storyImage = 85
            const val storyCountBg = 87
            const val storyCount = 86
        }
    }

    class ItemVH(view: View) : RecyclerView.ViewHolder(view) {
        var story: StoryResponse.Story? = null
        /**
         * The lookups are nullable, so draw uses safe calls and does nothing for a view that is
         * not found.
         */
        val storyImage: RoundedCornersImageView? = itemView.findViewById(ItemView.storyImage)
        private val storyCountBg: LinearLayout? = itemView.findViewById(ItemView.storyCountBg)
        val storyCount: TextView? = itemView.findViewById(ItemView.storyCount)

        fun draw(story: StoryResponse.Story, listener: MyStoriesReactionsAdapterCallback?): Unit = with(itemView) {
            this@ItemVH.story = story
            storyImage?.let {
                Glide.with(context)
                    .load(story.previewUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.priorityOf(Priority.NORMAL)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.bg_placeholder_mutuals_on_start)
                        .centerCrop())
                    .into(it)
                // adapterPosition is read when the click happens, not at bind time, so it gives
                // the holder's current position, or RecyclerView.NO_POSITION if the holder is no
                // longer bound.
                it.setOnClickListener { listener?.onItemClick(adapterPosition, this@ItemVH, story) }
            }
            // When reactions is null, neither branch runs and the badge keeps whatever visibility
            // it already had, which is hidden on a freshly created tile.
            story.reactions?.run {
                if (newReactionsCount != 0) {
                    storyCountBg?.visible()
                    // For example, a count of 3 shows "+3".
                    storyCount?.text = "+${newReactionsCount}"
                } else {
                    storyCountBg?.gone()
                }
            }
        }
    }

    /**
     * Receives the clicked position, the holder and the story that holder was last drawn with.
     */
    interface MyStoriesReactionsAdapterCallback {
        fun onItemClick(pos: Int, holder: ItemVH, story: StoryResponse.Story)
    }
}
