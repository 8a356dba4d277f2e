/*
 * Renders a mixed feed of story rows: section titles, a hot-stories header, horizontal story
 * carousels, single story cards, an add-story tile, a rewarded slot and native ad placeholders.
 * Each element's runtime class picks a ViewTypes entry through isItem, and that entry's layout
 * resource id serves as the RecyclerView view type. onCreateViewHolder maps the id back to the
 * entry to build a holder, and onBindViewHolder looks the entry up again from the element to bind
 * it. Native ads bypass ViewTypes and get an empty view. The shared glide manager should be
 * assigned before holders are created, otherwise the fallback factories without Glide are used.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.storyboard

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.utils.GlideApp
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.ui.glideBlur
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.recycler.adapter.BaseViewTypes
import com.welvonor.app.presentation.ui.views.recycler.parametrazer.StoriesRowParametrizer
import com.welvonor.app.presentation.ui.views.widgets.CircleAvatarImageView
import timber.log.Timber
import java.util.LinkedList

/**
 * storyResponses holds heterogeneous elements (Int title ids, StoryResponse subtypes) in display
 * order; every adapter method indexes it directly, so callers that change it must notify the
 * adapter themselves.
 */
class StoryRecyclerAdapter(
    val storyResponses: LinkedList<Any>,
    private val eventListener: StoriesAdapterEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Layout resource ids are large generated values, so 10 cannot equal any ViewTypes.type()
         * and the ad row never collides with a real layout.
         */
        private const val NATIVE_AD_STORY = 10
    }

    /**
     * When this is still null at holder creation, onCreateViewHolder takes the factory path that
     * does not receive a RequestManager.
     */
    var glide: RequestManager? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // No ViewTypes entry shows a native ad, so its row is an empty view.
        if (viewType == NATIVE_AD_STORY) return object : RecyclerView.ViewHolder(View(parent.context)) {}
        // glide!! throws NullPointerException when glide is unset; the catch below turns that into
        // the fallback. A NullPointerException raised inside the holder factory itself also lands
        // there, so the holder is then built a second time through the other overload.
        try {
            return ViewTypes.get(viewType).holder(parent, glide!!, eventListener)
        } catch (npe: NullPointerException) {
            // No shared Glide instance set: fall back to the holder without one
        }
        // On this path ITEMS builds an ItemVH whose lateinit glide stays unset,
        // HORIZONTAL_RECYCLER creates its own manager from the inflated view, and the other
        // entries behave exactly as in the first overload.
        return ViewTypes.get(viewType).holder(parent, eventListener)
    }

    /**
     * The entry is resolved from the element's class rather than from the holder, so element and
     * holder types must agree; an element no entry accepts makes ViewTypes.get throw
     * NoSuchElementException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        storyResponses[position].let {
            // Ad rows were created as bare empty views, so there is nothing to bind.
            if (it is StoryResponse.NativeStoryAd) return
            when (ViewTypes.get(it)) {
                ViewTypes.ITEMS -> ViewTypes.ITEMS.bind(holder, it)
                else -> ViewTypes.get(it).bind(holder, it)
            }
        }
    }

    override fun getItemCount(): Int {
        return storyResponses.size
    }

    /**
     * Ids come from the element's hashCode, so equal elements share an id and an element whose
     * hashCode changes after mutation gets a new one; RecyclerView only consults this when stable
     * ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return storyResponses[position].hashCode().toLong()
    }

    /**
     * For example a StoryResponse.Stories element matches ITEMS and yields R.layout.item_rv_story,
     * which onCreateViewHolder later turns back into ITEMS through ViewTypes.get(Int).
     */
    override fun getItemViewType(position: Int): Int {
        return if (storyResponses[position] is StoryResponse.NativeStoryAd) {
            NATIVE_AD_STORY
        } else ViewTypes.get(storyResponses[position]).type()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * Card for one StoryResponse.Stories group, built by ITEMS; glide is assigned only by the
     * ITEMS factory that receives a RequestManager.
     */
    class ItemVH(
        itemView: View,
        private val eventListener: StoriesAdapterEventListener
    ) : RecyclerView.ViewHolder(itemView) {

        lateinit var glide: RequestManager
        private val bgStoryImage: ImageView = itemView.findViewById(R.id.bckgStoryImage)
        private val imgGradient: ImageView = itemView.findViewById(R.id.imgGradient)
        private val name: TextView = itemView.findViewById(R.id.name)
        private val avatar: CircleAvatarImageView = itemView.findViewById(R.id.avatar)

        /**
         * Only the first story of the group drives the card. With an empty stories list the card
         * is cleared and its click listener removed.
         */
        fun setItems(items: StoryResponse.Stories, position: Int) {
            // Rebound holders may still show a previous group, so the empty case explicitly
            // cancels the pending load, clears the image, hides avatar and name and drops the
            // click.
            if (items.stories.firstOrNull() == null) {
                // The isInitialized check matters on the fallback path, where glide was never
                // assigned and touching it would throw.
                if (::glide.isInitialized) glide.clear(bgStoryImage)
                bgStoryImage.setImageDrawable(null)
                avatar.gone()
                name.gone()
                name.text = null
                itemView.setOnClickListener(null)
                return
            }
            items.stories.firstOrNull()?.let { item ->
                try {
                    // DiskCacheStrategy.NONE keeps previews out of Glide's disk cache, so a
                    // preview is fetched again whenever it is not in the memory cache.
                    glide.load(item.previewUrl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(
                            RequestOptions.priorityOf(Priority.NORMAL)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.bg_placeholder_rectangle)
                                .centerCrop()
                        )
                        .into(bgStoryImage)

                    // Promotional stories show only the preview image, without avatar or author
                    // name.
                    if (item.isPromotion) {
                        avatar.gone()
                        name.gone()
                    } else {
                        avatar.visible()
                        name.visible()
                        avatar.setImageBitmap(glide, item.user.avatar.urlS)
                        name.text = item.user.name
                    }

                    avatar.setImageBitmap(glide, item.user.avatar.urlS)

                    // The first stroke colour marks the card as watched when either the first
                    // story or the whole group is flagged; otherwise the second colour is used.
                    if (item.isWatched || items.isWatched) {
                        avatar.updateStrockeColor(Color.parseColor("#EAEAEA"))
                    } else {
                        avatar.updateStrockeColor(Color.parseColor("#50E3C2"))
                    }

                    // The card's height is only known after layout, so the resize is posted; a 600
                    // px card gives a 200 px gradient. The cast requires imgGradient's parent to
                    // be a FrameLayout.
                    itemView.post {
                        val params = imgGradient.layoutParams as FrameLayout.LayoutParams
                        params.height = itemView.height / 3
                        imgGradient.requestLayout()
                    }
                } catch (e: UninitializedPropertyAccessException) {
                    Timber.e(e)
                    AnalyticsLogger.logException(e)
                }

                // position is the adapter position captured at bind time and is passed on together
                // with this holder.
                itemView.onSingleClick {
                    eventListener.onItemClick("view_story", position, this)
                }
            }
        }
    }

    class TitleVH(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.title)

        fun setTitle(text: String) {
            title.text = text
        }
    }

    /**
     * Hosts a nested horizontal list; each holder owns its own inner adapter, which keeps the
     * given RequestManager for its whole life.
     */
    class HorizontalRecyclerVH(
        view: View,
        glide: RequestManager,
        eventListener: StoriesAdapterEventListener
    ) : RecyclerView.ViewHolder(view) {
        val recycler: RecyclerView = itemView.findViewById(R.id.recycler)
        /**
         * The cast always succeeds because StoriesAdapterEventListener extends the horizontal
         * listener interface.
         */
        private val adapter: StoryHorizontalRecyclerAdapter =
            StoryHorizontalRecyclerAdapter(
                glide,
                eventListener as StoryHorizontalRecyclerAdapter.StoriesHorizontalAdapterEventListener
            )

        init {
            recycler.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            recycler.adapter = adapter
        }

        fun setRecyclerItems(items: List<Any>) {
            adapter.submitList(items)
        }

        fun getStoryOrNull(position: Int): StoryResponse.Story? {
            // runCatching turns an out-of-range position or any other failure of getItem into
            // null, and the safe cast also yields null when the item there is not a Story.
            return adapter.runCatching { getItem(position) }.getOrNull() as? StoryResponse.Story
        }

        /**
         * Mutates the Story object in place and redraws only that cell; nothing happens when the
         * item is already watched, missing or not a Story.
         */
        fun markItemAsWatched(position: Int) {
            getStoryOrNull(position)?.let {
                if (!it.isWatched) {
                    it.isWatched = true
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    class HotStoriesTitleVH(
        view: View,
        private val eventListener: StoriesAdapterEventListener
    ) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.title)
        private val seeAll: View = view.findViewById(R.id.see_all)

        fun setTitle(text: String) {
            title.text = text
            // The listener is replaced on every bind, so a rebound header never keeps an earlier
            // handler.
            seeAll.onSingleClick {
                eventListener.onSeeAllHotStories()
            }
        }
    }

    class AddVH(view: View, private val eventListener: StoriesAdapterEventListener) :
        RecyclerView.ViewHolder(view) {
        private val imgAvatar: CircleAvatarImageView = view.findViewById(R.id.imgAvatar)
        private val txtName: TextView = view.findViewById(R.id.txtName)
        private val imgBg: ImageView = view.findViewById(R.id.imgBg)

        private val rowParametrizer = StoriesRowParametrizer(itemView.context)

        fun bind(value: StoryResponse.AddStory, pos: Int) {
            rowParametrizer.parametrize(pos, itemView)
            txtName.text = itemView.context.getString(R.string.stories_you)
            // A missing avatar URL is passed as an empty string instead of null, both here and to
            // the blurred background.
            imgAvatar.setImageBitmap(value.avatar.urlS ?: "")
            imgBg.glideBlur(
                value.avatar.urlS ?: "",
                9
            )
            itemView.onSingleClick {
                // pos is the holder position captured by ADD_NEW.bind at bind time.
                eventListener.onHorizontalItemClick("add_story", pos)
            }
        }
    }

    class RewardedVH(
        view: View,
        private val eventListener: StoriesAdapterEventListener
    ) : RecyclerView.ViewHolder(view) {
        private val viewBtn: Button = view.findViewById(R.id.view)

        fun bind(value: StoryResponse.RewardedStory) {
            viewBtn.setOnClickListener {
                // adapterPosition is read when the click happens, so it reflects the current
                // position; it is RecyclerView.NO_POSITION (-1) if the row has been removed.
                eventListener.onRewardedView(value.slotId, adapterPosition)
            }
        }
    }

    /**
     * One listener object serves both this adapter and every nested carousel adapter.
     */
    interface StoriesAdapterEventListener :
        StoryHorizontalRecyclerAdapter.StoriesHorizontalAdapterEventListener {
        fun onItemClick(deepLink: String, position: Int, holder: ItemVH)
        fun onSeeAllHotStories()
        fun onRewardedView(slot: String, position: Int)
        fun onNativeAdRemove(position: Int)
    }


    /**
     * Each entry ties a layout id (type), a class test (isItem), holder factories with and without
     * a RequestManager, and a bind step. Declaration order matters because both get operators
     * return the first matching entry.
     */
    enum class ViewTypes : BaseViewTypes<StoriesAdapterEventListener> {
        TITLE {
            override fun type(): Int = R.layout.item_rv_story_title

            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                eventListener: StoriesAdapterEventListener
            ) = holder(parent, eventListener)

            override fun holder(
                parent: ViewGroup,
                eventListener: StoriesAdapterEventListener
            ) = TitleVH(parent.inflateView(type()))

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    // TITLE elements are plain Int string resource ids, turned into text through
                    // the holder's context.
                    val titleId = item as Int?
                    (holder as TitleVH?)?.setTitle(holder.itemView.context.getString(titleId!!))
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any) = item is Int

            override fun id(item: Any): Long {
                return item.hashCode().toLong()
            }
        },
        TITLE_HOT_STORIES {
            override fun type(): Int = R.layout.item_rv_hot_story_title

            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                eventListener: StoriesAdapterEventListener
            ) = holder(parent, eventListener)

            override fun holder(
                parent: ViewGroup,
                eventListener: StoriesAdapterEventListener
            ) = HotStoriesTitleVH(parent.inflateView(type()), eventListener)

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    // title on a HorizontalHotStoriesTitle is a string resource id, resolved with
                    // getString below.
                    val storyResponses = item as StoryResponse.HorizontalHotStoriesTitle?
                    (holder as HotStoriesTitleVH?)?.setTitle(
                        holder.itemView.context.getString(storyResponses!!.title)
                    )
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any) = item is StoryResponse.HorizontalHotStoriesTitle

            override fun id(item: Any): Long {
                return item.hashCode().toLong()
            }
        },
        HORIZONTAL_RECYCLER {
            override fun type(): Int = R.layout.item_rv_story_horizontal_recycler

            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                eventListener: StoriesAdapterEventListener
            ): RecyclerView.ViewHolder {
                return HorizontalRecyclerVH(parent.inflateView(type()), glide, eventListener)
            }

            override fun holder(
                parent: ViewGroup,
                eventListener: StoriesAdapterEventListener
            ): RecyclerView.ViewHolder {
                val view = parent.inflateView(type())
                // Without a shared manager, one is created from the inflated view, so its requests
                // follow that view's lifecycle.
                return HorizontalRecyclerVH(view, GlideApp.with(view), eventListener)
            }


            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    // toList hands the inner adapter a new list rather than the element's own
                    // collection.
                    val storyResponses = (item as StoryResponse.HorizontalStoriesList).stories
                    (holder as HorizontalRecyclerVH?)?.setRecyclerItems(storyResponses.toList())
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any) = item is StoryResponse.HorizontalStoriesList

            override fun id(item: Any): Long {
                return item.hashCode().toLong()
            }
        },

        ITEMS {
            override fun type(): Int = R.layout.item_rv_story

            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                eventListener: StoriesAdapterEventListener
            ): RecyclerView.ViewHolder = ItemVH(parent.inflateView(type()), eventListener).apply {
                // Setting glide here initialises ItemVH's lateinit, so setItems can load images
                // without hitting its catch block.
                this.glide = glide
            }

            override fun holder(
                parent: ViewGroup,
                eventListener: StoriesAdapterEventListener
            ) = ItemVH(parent.inflateView(type()), eventListener)


            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    val storyResponses = item as StoryResponse.Stories
                    (holder as ItemVH).setItems(storyResponses, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any) = item is StoryResponse.Stories
            override fun id(item: Any): Long {
                return item.hashCode().toLong()
            }
        },

        ADD_NEW {
            override fun type(): Int = R.layout.item_rv_story_add

            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                eventListener: StoriesAdapterEventListener
            ) = holder(parent, eventListener)

            override fun holder(parent: ViewGroup, eventListener: StoriesAdapterEventListener) =
                AddVH(parent.inflateView(type()), eventListener)

            override fun isItem(item: Any) = item is StoryResponse.AddStory
            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    val story = item as StoryResponse.AddStory
                    (holder as AddVH).bind(story, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun id(item: Any): Long {
                return item.hashCode().toLong()
            }
        },

        REWARDED_STORY {
            override fun type(): Int = R.layout.item_rewarded_rv_story

            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                eventListener: StoriesAdapterEventListener
            ) = holder(parent, eventListener)

            override fun holder(parent: ViewGroup, eventListener: StoriesAdapterEventListener) =
                RewardedVH(parent.inflateView(type()), eventListener)

            override fun isItem(item: Any) = item is StoryResponse.RewardedStory
            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    val story = item as StoryResponse.RewardedStory
                    (holder as RewardedVH).bind(story)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun id(item: Any): Long {
                return item.hashCode().toLong()
            }
        };

        companion object {
            /**
             * first throws NoSuchElementException for an id no entry owns; the native ad type 10
             * is handled before this is ever called.
             */
            operator fun get(viewType: Int) =
                values().first { it.type() == viewType }

            /**
             * isItem tests are class checks, so an element belonging to none of the entries makes
             * this throw NoSuchElementException.
             */
            operator fun get(item: Any) =
                values().first { it.isItem(item) }
        }

        /**
         * Factory used when a shared RequestManager is available; entries other than ITEMS and
         * HORIZONTAL_RECYCLER ignore it and delegate to their two-argument overload.
         */
        abstract fun holder(
            parent: ViewGroup,
            glide: RequestManager,
            eventListener: StoriesAdapterEventListener
        ): RecyclerView.ViewHolder
    }
}
