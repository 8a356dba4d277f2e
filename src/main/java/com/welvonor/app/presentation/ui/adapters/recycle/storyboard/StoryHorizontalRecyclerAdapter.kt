/*
 * Shows a horizontal RecyclerView of stories that mixes an entry for adding a story, regular story
 * previews, a blurred last "hot" story and a placeholder. Every adapter callback goes through the
 * ViewTypes enum. It picks an entry for an item by the first isItem match, and for a view type by
 * its layout id, so each layout resource also serves as its view type. Each entry inflates and
 * binds its own holder and passes in the shared Glide RequestManager and the listener. Holders
 * report taps to StoriesHorizontalAdapterEventListener with a deep-link string and the position
 * they were bound at.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.storyboard

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.model.pojo.stories.StoryResponse.AddStory
import com.welvonor.app.data.model.pojo.stories.StoryResponse.Story
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.ui.glideBlur
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.views.recycler.adapter.BaseViewTypes
import com.welvonor.app.presentation.ui.views.widgets.CircleAvatarImageView

import jp.wasabeef.glide.transformations.BlurTransformation

import timber.log.Timber

/**
 * The list holds unrelated item classes, so items are typed as Any and every decision is made at
 * runtime by ViewTypes; submitted lists are diffed through DiffCallback.
 */
class StoryHorizontalRecyclerAdapter(
    private val glide: RequestManager,
    private val eventListener: StoriesHorizontalAdapterEventListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    DiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The overload that receives Glide is tried first, and a NullPointerException falls back
        // to the one without it; holders built that way keep their lateinit glide unset, and their
        // bind catches and logs the failed image load.
        return try {
            ViewTypes.get(viewType).holder(parent, glide, eventListener)
        } catch (e: NullPointerException) {
            ViewTypes.get(viewType).holder(parent, eventListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item is skipped, and the entry that binds is chosen from the item itself rather
        // than from the holder's view type.
        getItem(position)?.let { item ->
            ViewTypes.get(item).bind(holder, item)
        }
    }

    /**
     * Returns the layout id of the matching entry, or -1 for a null item; get(Int) finds no entry
     * for -1 and so inflates ITEM.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.let { item ->
        ViewTypes.get(item).type()
    } ?: -1

    /**
     * The id is the item's hashCode for most entries, a fixed constant for the placeholder, and -1
     * for a null item.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.let { item ->
        ViewTypes.get(item).id(item)
    } ?: -1

    /**
     * Widened to public so code outside the adapter can read the item at a position.
     */
    public override fun getItem(position: Int): Any? = super.getItem(position)

    private object DiffCallback : DiffUtil.ItemCallback<Any>() {
        // Two items count as the same when they resolve to the same ViewTypes entry and, for
        // stories, have the same storyId.
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return ViewTypes.get(oldItem).type() == ViewTypes.get(newItem).type() &&
                (oldItem !is Story || oldItem.storyId == (newItem as Story).storyId)
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // Contents count as equal when ids match, so for most items that means equal
            // hashCodes, and any two placeholders always compare equal.
            return ViewTypes.get(oldItem).id(oldItem) == ViewTypes.get(newItem).id(newItem)
        }
    }

    /**
     * Declaration order matters, because get(item) returns the first entry whose isItem accepts
     * the item; ITEM and ITEM_HOT_LAST split Story objects by isLastHotStory, so at most one of
     * them matches.
     */
    enum class ViewTypes : BaseViewTypes<StoriesHorizontalAdapterEventListener> {
        ADD_NEW {
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                eventListener: StoriesHorizontalAdapterEventListener
            ): RecyclerView.ViewHolder = AddVH(parent.inflateView(type()), eventListener).also {
                // Glide is assigned after construction because the holder declares it lateinit
                // instead of taking it in the constructor.
                it.glide = glide
            }

            override fun holder(
                parent: ViewGroup,
                eventListener: StoriesHorizontalAdapterEventListener
            ): RecyclerView.ViewHolder = AddVH(parent.inflateView(type()), eventListener)

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    // If the item or holder has the wrong type, the ClassCastException is printed
                    // and the holder keeps whatever it last showed.
                    val data = item as AddStory
                    (holder as AddVH).bind(data, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any): Boolean = item is AddStory

            // Because the id is the hashCode, two different items with equal hashCodes get the
            // same id and the same diff content.
            override fun id(item: Any) = item.hashCode().toLong()

            override fun type(): Int = R.layout.item_rv_horizontal_story_add
        },
        ITEM {
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                eventListener: StoriesHorizontalAdapterEventListener
            ): RecyclerView.ViewHolder = ItemVH(parent.inflateView(type()), eventListener).also {
                it.glide = glide
            }

            override fun holder(
                parent: ViewGroup,
                eventListener: StoriesHorizontalAdapterEventListener
            ): RecyclerView.ViewHolder = ItemVH(parent.inflateView(type()), eventListener)

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    val data = item as Story
                    (holder as ItemVH).bind(data, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            // Matches only a Story whose isLastHotStory is false.
            override fun isItem(item: Any): Boolean = item is Story && !item.isLastHotStory

            override fun id(item: Any) = item.hashCode().toLong()

            override fun type(): Int = R.layout.item_rv_horizontal_story
        },
        ITEM_HOT_LAST {
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                eventListener: StoriesHorizontalAdapterEventListener
            ): RecyclerView.ViewHolder = ItemLastHotVH(parent.inflateView(type()), eventListener).also {
                it.glide = glide
            }

            override fun holder(
                parent: ViewGroup,
                eventListener: StoriesHorizontalAdapterEventListener
            ): RecyclerView.ViewHolder = ItemLastHotVH(parent.inflateView(type()), eventListener)

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    val data = item as Story
                    (holder as ItemLastHotVH).bind(data, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any): Boolean = item is Story && item.isLastHotStory

            override fun id(item: Any) = item.hashCode().toLong()

            override fun type(): Int = R.layout.item_rv_horizontal_last_hot_story
        },
        /**
         * The placeholder uses a bare anonymous ViewHolder, so the inflated layout is shown as is
         * and bind does nothing.
         */
        PLACEHOLDER {
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                eventListener: StoriesHorizontalAdapterEventListener
            ): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(parent.inflateView(type())) {}

            override fun holder(
                parent: ViewGroup,
                eventListener: StoriesHorizontalAdapterEventListener
            ): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(parent.inflateView(type())) {}

            // Matches by equality with the single StoryResponse.StoryPlaceHolder value.
            override fun isItem(item: Any): Boolean = item == StoryResponse.StoryPlaceHolder

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
            }

            // Every placeholder shares this one fixed id.
            override fun id(item: Any) = 12312L

            override fun type(): Int = R.layout.item_rv_horizontal_story_placeholder
        };

        abstract fun holder(
            parent: ViewGroup,
            glide: RequestManager,
            eventListener: StoriesHorizontalAdapterEventListener
        ): RecyclerView.ViewHolder

        companion object {
            /**
             * Scans values() in declaration order; when no entry matches, first throws
             * NoSuchElementException, which is logged and mapped to ITEM, so an item such as a
             * plain String gets ITEM and its bind then prints a cast failure.
             */
            fun get(item: Any): ViewTypes {
                return try {
                    values().first { viewType ->
                        viewType.isItem(item)
                    }
                } catch (e: Exception) {
                    Timber.d(e)
                    ITEM
                }
            }

            /**
             * Looks up an entry by layout id; an id with no match, such as the -1 from
             * getItemViewType, resolves to ITEM.
             */
            fun get(viewType: Int): ViewTypes {
                return try {
                    values().first { it.type() == viewType }
                } catch (e: Exception) {
                    Timber.d(e)
                    ITEM
                }
            }
        }
    }

    class ItemVH(view: View, private val eventListener: StoriesHorizontalAdapterEventListener) : RecyclerView.ViewHolder(view) {

        /**
         * Set by the three-argument holder factory; it stays unset when the two-argument overload
         * built this holder.
         */
        lateinit var glide: RequestManager

        private val imgStoryPreview: ImageView = itemView.findViewById(R.id.imgStoryPreview)
        private val imgGradient: ImageView = itemView.findViewById(R.id.imgGradient)
        private val txtName: TextView = itemView.findViewById(R.id.txtName)
        private val imgAvatar: CircleAvatarImageView = itemView.findViewById(R.id.imgAvatar)

        /**
         * pos is holder.adapterPosition at the time of binding, and the click lambda below
         * captures that value rather than reading the position at tap time.
         */
        fun bind(value: Story, pos: Int) {
            try {
                // Both branches decode at half the view's current size, so a 200x300 preview loads
                // at 100x150; blurred stories also get a BlurTransformation.
                if (value.isBlur) {
                    glide.load(value.previewUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(
                            RequestOptions.bitmapTransform(BlurTransformation(25, 5)).override(
                                imgStoryPreview.width.div(2),
                                imgStoryPreview.height.div(2)
                            )
                        )
                        .into(imgStoryPreview)
                } else {
                    // Unblurred previews load at normal priority with no disk cache, show a
                    // placeholder drawable while loading, and are center-cropped.
                    glide.load(value.previewUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(
                            RequestOptions.priorityOf(Priority.NORMAL)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.bg_placeholder_rectangle)
                                .override(
                                    imgStoryPreview.width.div(2),
                                    imgStoryPreview.height.div(2)
                                ).centerCrop()
                        )
                        .into(imgStoryPreview)
                }
            } catch (e: UninitializedPropertyAccessException) {
                // An unset glide only skips the preview: the failure is logged and reported, and
                // the name, avatar and click handling below are still bound.
                Timber.e(e)
                AnalyticsLogger.logException(e)
            }
            txtName.text = value.user.name
            imgAvatar.setImageBitmap(value.isBlur, value.user.avatar.urlS)
            // The avatar stroke uses one color for watched stories and another for unwatched ones;
            // the click handler switches it to the watched color.
            if (value.isWatched) {
                imgAvatar.updateStrockeColor(Color.parseColor("#EAEAEA"))
            } else {
                imgAvatar.updateStrockeColor(Color.parseColor("#50E3C2"))
            }

            // A tap marks the Story object itself as watched, so later binds of the same object
            // keep the watched stroke; blurred stories call onBlurClicked instead of opening the
            // story.
            itemView.onSingleClick {
                if (value.isWatched.not()) {
                    value.isWatched = true
                    imgAvatar.updateStrockeColor(Color.parseColor("#EAEAEA"))
                }
                if (value.isBlur) {
                    eventListener.onBlurClicked()
                } else {
                    eventListener.onHorizontalItemClick("view_story", pos, this@ItemVH)
                }
            }

            // Posted so it runs after layout, when itemView.height is known; the gradient gets a
            // third of the item height (a 300px item gives 100px), and the cast requires the
            // gradient to sit in a FrameLayout.
            itemView.post {
                (imgGradient.layoutParams as FrameLayout.LayoutParams).height = itemView.height / 3
                imgGradient.requestLayout()
            }
        }
    }

    class ItemLastHotVH(view: View, private val eventListener: StoriesHorizontalAdapterEventListener) : RecyclerView.ViewHolder(view) {

        lateinit var glide: RequestManager

        private val imgStoryPreview: ImageView = itemView.findViewById(R.id.imgStoryPreview)
        private val imgGradient: ImageView = itemView.findViewById(R.id.imgGradient)

        fun bind(value: Story, pos: Int) {
            try {
                // Loads through the glideBlur extension on the view rather than through this
                // holder's glide field.
                imgStoryPreview.glideBlur(value.previewUrl, 14)
            } catch (e: UninitializedPropertyAccessException) {
                Timber.e(e)
                AnalyticsLogger.logException(e)
            }
            itemView.onSingleClick {
                // No holder is passed, so the listener receives the default null.
                eventListener.onHorizontalItemClick("view_story", pos)
            }
        }
    }

    class AddVH(
        view: View,
        private val eventListener: StoriesHorizontalAdapterEventListener
    ) :
        RecyclerView.ViewHolder(view) {

        lateinit var glide: RequestManager

        private val imgAvatar: CircleAvatarImageView = itemView.findViewById(R.id.imgAvatar)
        private val txtName: TextView = itemView.findViewById(R.id.txtName)

        fun bind(value: AddStory, pos: Int) {
            // The label is always the fixed string resource, whatever the AddStory contains.
            txtName.text = itemView.context.getString(R.string.stories_you)
            try {
                // A null small-avatar URL is replaced with an empty string before it is passed to
                // the avatar view.
                imgAvatar.setImageBitmap(glide, value.avatar.urlS.orEmpty())
            } catch (e: UninitializedPropertyAccessException) {
                Timber.e(e)
                AnalyticsLogger.logException(e)
            }

            itemView.onSingleClick {
                eventListener.onHorizontalItemClick("add_story", pos)
            }
        }
    }

    interface StoriesHorizontalAdapterEventListener {
        /**
         * Only ItemVH supplies a holder; the other holders leave it null.
         */
        fun onHorizontalItemClick(deepLink: String, position: Int, holder: RecyclerView.ViewHolder? = null)
        /**
         * Has an empty default body, so implementers override only the callbacks they need;
         * onBlurClicked below works the same way.
         */
        fun onLoadMore() {}
        fun onBlurClicked() {}
    }
}
