/*
 * Shows a user's own stories in a RecyclerView, with two row styles picked by the story's
 * moderated value. The adapter passes each position to the ViewTypes enum, which finds the
 * matching entry, inflates that entry's layout into a holder and binds the story to it. The
 * optional glide field is set on the adapter and copied into each holder when it is created.
 * Holders load the preview image, size the gradient overlay from the row size, set counters and
 * badges, and send clicks to the shared listener.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.storyboard

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.recycler.adapter.BaseViewTypes
import com.welvonor.app.presentation.ui.views.recycler.parametrazer.MyStoriesRowParametrizer

import timber.log.Timber

/**
 * The list is read by position in every adapter callback, so it must stay in step with any change
 * notified to the RecyclerView.
 */
class MyStoriesRecyclerAdapter(private val storyResponses: List<StoryResponse.Story>,
                               private val eventListener: MyStoriesRecyclerAdapter.StoriesAdapterEventListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * May stay null; onCreateViewHolder then builds holders whose own glide is never set.
     */
    var glide: RequestManager? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return try {
            // With glide null, the !! throws NullPointerException and the catch below builds the
            // holder through the overload that takes no RequestManager.
            val holder = ViewTypes[viewType].holder(parent, this.glide!!, eventListener)
            holder
        } catch (e: NullPointerException) {
            // viewType is the layout id returned by getItemViewType, so the lookup finds the same
            // enum entry again.
            ViewTypes[viewType].holder(parent, eventListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val storyItem = storyResponses[position]
        // The enum entry is picked from the story, not from the holder's view type; both follow
        // the same moderated rule, so the cast inside bind matches.
        ViewTypes[storyItem].bind(holder, storyItem)
    }


    override fun getItemCount(): Int {
        return storyResponses.size
    }


    override fun getItemId(position: Int): Long {
        val story = storyResponses[position]
        // The id is the story's hashCode widened to Long.
        return ViewTypes[story].id(story)
    }

    override fun getItemViewType(position: Int): Int {
        val story = storyResponses[position]
        // Returns a layout resource id, which also serves as the view type value.
        return ViewTypes[story].type()
    }

    /**
     * Row for stories whose moderated value is not 0, showing counts and a status badge.
     */
    class ItemVH(itemView: View, private val eventListener: StoriesAdapterEventListener) : RecyclerView.ViewHolder(itemView) {

        val bgStoryImage: ImageView = itemView.findViewById(R.id.bckgStoryImage)
        val imgGradient: ImageView = itemView.findViewById(R.id.imgGradient)
        val txtLikes: TextView = itemView.findViewById(R.id.txtLikes)
        val txtViews: TextView = itemView.findViewById(R.id.txtViews)
        val moderationStatus: ImageButton = itemView.findViewById(R.id.moderationStatus)

        /**
         * Set only through the three-argument holder factory; reading it unset throws, which bind
         * catches.
         */
        lateinit var glide: RequestManager
        val rowParametrizer by lazy {
            MyStoriesRowParametrizer(itemView.context)
        }
        fun bind(value: StoryResponse.Story, pos: Int) {
            // pos is the adapter position read when ViewTypes.bind ran, and the parametrizer gives
            // the row size for it.
            val params = rowParametrizer.parametrize(pos, itemView)
            // The overlay covers the bottom third of the row, e.g. a height of 600 gives 200.
            imgGradient.layoutParams.height = params.height / 3
            try {
                glide.load(value.previewUrl)
                    .apply(
                        RequestOptions().run {
                            // Asks for half the view's current size, e.g. a 400 by 600 image view
                            // loads at 200 by 300.
                            override(bgStoryImage.width / 2, bgStoryImage.height / 2)
                            placeholder(R.color.image_placeholder)
                            error(R.color.image_placeholder)
                        }
                    ).into(bgStoryImage)
            } catch (e: UninitializedPropertyAccessException) {
                // Reached when glide was never set; the image is then loaded through the glide
                // extension on the view.
                Timber.e(e)
                AnalyticsLogger.logException(e)
                bgStoryImage.glide(value.previewUrl, true)
            }

            // The text is reset even when hidden, so a recycled row never keeps the count of an
            // earlier story.
            if (value.likeCount > 0) {
                txtLikes.text = "${value.likeCount} likes"
                txtLikes.visible()
            } else {
                txtLikes.text = "0 likes"
                txtLikes.gone()
            }

            if (value.viewCount > 0) {
                txtViews.text = "${value.viewCount} views"
                txtViews.visible()
            } else {
                txtViews.text = "0 views"
                txtViews.gone()
            }

            // A value of exactly 1 shows the under-moderation icon; any other value hides the
            // badge and clears its image.
            if (value.moderated == 1) {
                moderationStatus.setImageResource(R.drawable.ic_photo_moderation_under)
                moderationStatus.visible()
            } else {
                moderationStatus.gone()
                moderationStatus.setImageResource(0)
            }

            // Runs after the moderation check, so this icon replaces the other one and shows the
            // badge even when it was hidden just above.
            if (value.isSetForFinder) {
                moderationStatus.setImageResource(R.drawable.ic_photo_usedasprofile)
                moderationStatus.visible()
            }

            // Sends the raw moderated value, leaving the listener to decide what to show.
            moderationStatus.setOnClickListener {
                eventListener.onModeratedBtnClick(value.moderated)
            }

            // pos is captured at bind time, so it holds the position the row had when it was last
            // bound.
            itemView.setOnClickListener {
                eventListener.onItemClick(pos, value)
            }
        }

    }

    /**
     * Row for stories with moderated equal to 0; it shows no counts and only wires the badge
     * click.
     */
    class PendingItemVH(itemView: View, private val eventListener: StoriesAdapterEventListener) : RecyclerView.ViewHolder(itemView) {

        val bgStoryImage: ImageView = itemView.findViewById(R.id.bckgStoryImage)
        val imgGradient: ImageView = itemView.findViewById(R.id.imgGradient)
        val moderationStatus: ImageButton = itemView.findViewById(R.id.moderationStatus)

        lateinit var glide: RequestManager

        val rowParametrizer by lazy {
            MyStoriesRowParametrizer(itemView.context)
        }

        fun bind(value: StoryResponse.Story, pos: Int) {
            val params = rowParametrizer.parametrize(pos, itemView)
            imgGradient.layoutParams.height = params.height / 3
            try {
                glide.load(value.previewUrl)
                    .apply(
                        RequestOptions().run {
                            override(bgStoryImage.width / 2, bgStoryImage.height / 2)
                            placeholder(R.color.image_placeholder)
                            error(R.color.image_placeholder)
                        }
                    ).into(bgStoryImage)
            } catch (e: UninitializedPropertyAccessException) {
                Timber.e(e)
                AnalyticsLogger.logException(e)
                bgStoryImage.glide(value.previewUrl, true)
            }

            itemView.setOnClickListener {
                eventListener.onItemClick(pos, value)
            }

            moderationStatus.setOnClickListener {
                eventListener.onModeratedBtnClick(value.moderated)
            }
        }

    }

    /**
     * Entries are tried in declaration order by both lookups, and their isItem checks split every
     * Story by moderated being 0 or not.
     */
    enum class ViewTypes : BaseViewTypes<MyStoriesRecyclerAdapter.StoriesAdapterEventListener> {
        ITEM {
            public override fun type(): Int = R.layout.item_rv_story_my
            // Any nonzero moderated value, not only 1, lands here.
            override fun isItem(item: Any): Boolean = item is StoryResponse.Story && item.moderated != 0
            override fun id(item: Any): Long = item.hashCode().toLong()

            // A holder or item of the wrong class is caught and its stack trace printed, so that
            // row stays unbound.
            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    val story = item as StoryResponse.Story
                    (holder as ItemVH).bind(story, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }


            // Used when the adapter has a RequestManager, which the holder stores for its own
            // image loads.
            override fun holder(parent: ViewGroup, glide: RequestManager, eventListener: StoriesAdapterEventListener): RecyclerView.ViewHolder {
                return ItemVH(parent.inflateView(type()), eventListener).apply { this.glide = glide }
            }

            // Leaves the holder's glide unset, so each bind goes through the fallback loader.
            override fun holder(parent: ViewGroup, eventListener: StoriesAdapterEventListener): RecyclerView.ViewHolder {
                return ItemVH(parent.inflateView(type()), eventListener)
            }
        },

        PENDING_ITEM {
            public override fun type(): Int = R.layout.item_rv_story_my_pending
            // The complement of ITEM, so every Story matches exactly one entry.
            override fun isItem(item: Any): Boolean = item is StoryResponse.Story && item.moderated == 0
            override fun id(item: Any): Long = item.hashCode().toLong()

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    val story = item as StoryResponse.Story
                    (holder as PendingItemVH).bind(story, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun holder(parent: ViewGroup, glide: RequestManager, eventListener: StoriesAdapterEventListener): RecyclerView.ViewHolder {
                return PendingItemVH(parent.inflateView(type()), eventListener).apply { this.glide = glide }
            }

            override fun holder(parent: ViewGroup, eventListener: StoriesAdapterEventListener): RecyclerView.ViewHolder {
                return PendingItemVH(parent.inflateView(type()), eventListener)
            }
        };

        /**
         * Declared here beside the two-argument holder factory that the adapter also calls on each
         * entry.
         */
        abstract fun holder(parent: ViewGroup, glide: RequestManager, eventListener: StoriesAdapterEventListener): RecyclerView.ViewHolder

        companion object {

            /**
             * Matches on the layout id returned by type(); an id from neither entry throws.
             */
            operator fun get(type: Int): MyStoriesRecyclerAdapter.ViewTypes {
                for (vtStyle in MyStoriesRecyclerAdapter.ViewTypes.values()) {
                    if (vtStyle.type() == type) {
                        return vtStyle
                    }
                }
                // Thrown only for a type value no entry returns.
                throw NoSuchElementException("Array contains no element matching the predicate.")
            }

            /**
             * Returns the first entry whose isItem accepts the story; given the split above the
             * exception below is not reached for a Story.
             */
            operator fun get(item: StoryResponse.Story): MyStoriesRecyclerAdapter.ViewTypes {
                for (vtStyle in MyStoriesRecyclerAdapter.ViewTypes.values()) {
                    if (vtStyle.isItem(item)) {
                        return vtStyle
                    }
                }
                throw NoSuchElementException("Array contains no element matching the predicate.")
            }
        }
    }

    /**
     * Implemented by the screen hosting the list; the same instance is shared by every holder.
     */
    interface StoriesAdapterEventListener {
        /**
         * Receives the story's moderated value from a tap on the badge.
         */
        fun onModeratedBtnClick(status: Int)
        /**
         * Receives the bound position and the story from a tap on the row.
         */
        fun onItemClick(pos: Int, item: StoryResponse.Story)
    }
}
