/*
 * Renders a list of story entries and "see more" entries held in an untyped ArrayList, and
 * dispatches every adapter call through the ViewTypes enum. Each enum constant states which item
 * class it accepts (isItem), which layout it inflates (type(), which also serves as the view-type
 * code), how to build its holder and how to bind it. Adapter methods find the constant by item for
 * binding and ids, and by layout id for holder creation. An optional Glide RequestManager set on
 * the adapter is handed to new holders. Clicks go to StoriesAdapterEventListener together with the
 * position captured at bind.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.storyboard

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.stories.HotStoryResponse
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.recycler.adapter.BaseViewTypes
import com.welvonor.app.presentation.ui.views.recycler.parametrazer.HotStoriesRowParametrizer
import com.welvonor.app.presentation.ui.views.widgets.CircleAvatarImageView
import timber.log.Timber

/**
 * The list is kept by reference and read on every count, id, type and bind call; each entry must
 * be a StoryResponse.Story or a HotStorySeeMoreView, or the enum lookup throws.
 */
class HotStoriesRecyclerAdapter(
    private val storyResponses: ArrayList<Any>,
    private val eventListener: StoriesAdapterEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Null until the caller assigns it; while null, onCreateViewHolder takes the overload without
     * Glide.
     */
    var glide: RequestManager? = null
    
    enum class ViewTypes : BaseViewTypes<StoriesAdapterEventListener> {
        ITEM {
            override fun holder(
                parent: ViewGroup,
                eventListener: StoriesAdapterEventListener
            ): RecyclerView.ViewHolder = ItemVH(parent.inflateView(type()), eventListener)
            
            // This overload fills the holder's lateinit glide property; the other overload leaves
            // it uninitialized.
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                eventListener: StoriesAdapterEventListener
            ): RecyclerView.ViewHolder = ItemVH(parent.inflateView(type()), eventListener).apply {
                this.glide = glide
            }
            
            // The position passed is holder.adapterPosition at bind time; on a failed cast the
            // stack trace is printed and the holder stays unbound.
            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    val story = item as StoryResponse.Story
                    (holder as ItemVH).bind(story, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }
            
            override fun isItem(item: Any): Boolean = item is StoryResponse.Story
            // Ids come from the item's hashCode, so two equal items report the same id.
            override fun id(item: Any): Long = item.hashCode().toLong()
            // The layout resource id doubles as the view-type code that get(type) matches.
            override fun type(): Int = R.layout.item_rv_story
        },
        ITEM_SEE_MORE {
            override fun holder(
                parent: ViewGroup,
                eventListener: StoriesAdapterEventListener
            ): RecyclerView.ViewHolder = ItemSeeMoreVH(parent.inflateView(type()), eventListener)
            
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                eventListener: StoriesAdapterEventListener
            ): RecyclerView.ViewHolder = ItemSeeMoreVH(parent.inflateView(type()), eventListener).apply {
                this.glide = glide
            }
            
            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (holder as ItemSeeMoreVH).bind(holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }
            
            override fun isItem(item: Any): Boolean = item is HotStoryResponse.HotStorySeeMoreView
            override fun id(item: Any): Long = item.hashCode().toLong()
            override fun type(): Int = R.layout.item_hot_see_more_story
        };
        
        /**
         * Holder factory that also receives a RequestManager; each constant assigns it to its
         * holder's glide property.
         */
        abstract fun holder(
            parent: ViewGroup,
            glide: RequestManager,
            eventListener: StoriesAdapterEventListener
        ): RecyclerView.ViewHolder
        
        companion object {
            /**
             * Both lookups use first, which throws NoSuchElementException when no constant
             * matches.
             */
            operator fun get(type: Int) = values().first { it.type() == type }
            operator fun get(item: Any) = values().first { it.isItem(item) }
        }
    }
    
    interface StoriesAdapterEventListener {
        fun onItemClick(pos: Int, item: StoryResponse.Story)
        fun onItemSeeMoreClick(pos: Int)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Without a shared RequestManager the holder is created without Glide
        return try {
            // glide!! throws the NullPointerException that the catch depends on.
            ViewTypes[viewType].holder(parent, glide!!, eventListener)
        } catch (e: NullPointerException) {
            ViewTypes[viewType].holder(parent, eventListener)
        }
    }
    
    /**
     * The constant is chosen from the item itself, not from the holder's view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = storyResponses[position]
        ViewTypes[card].bind(holder, card)
    }
    
    override fun getItemCount(): Int = storyResponses.size
    override fun getItemId(position: Int): Long {
        val card = storyResponses[position]
        return ViewTypes[card].id(card)
    }
    
    override fun getItemViewType(position: Int) = ViewTypes[storyResponses[position]].type()
    
    class ItemVH(itemView: View, private val eventListener: StoriesAdapterEventListener) :
        RecyclerView.ViewHolder(itemView) {
        
        // Stays uninitialized when the holder was built without Glide, which is why bind catches
        // UninitializedPropertyAccessException.
        lateinit var glide: RequestManager
        private val bgStoryImage = itemView.findViewById<ImageView>(R.id.bckgStoryImage)
        private val imgGradient: ImageView = itemView.findViewById(R.id.imgGradient)
        private val avatar: CircleAvatarImageView = itemView.findViewById(R.id.avatar)
        private val name: TextView = itemView.findViewById(R.id.name)
        private val rowParametrizer = HotStoriesRowParametrizer(itemView.context)
        
        fun bind(value: StoryResponse.Story, pos: Int) {
            // The gradient gets a third of the parametrized row height; for example, a height of
            // 600 gives 200.
            val params = rowParametrizer.parametrize(adapterPosition, itemView)
            imgGradient.layoutParams.height = params.height / 3
            
            
            // Requests the preview at half the view's current size, for example 300×500 gives
            // 150×250. If glide is missing, the error is logged and the glide extension loads the
            // image instead.
            try {
                glide.load(value.previewUrl)
                    .apply(
                        RequestOptions()
                            .override(bgStoryImage.width / 2, bgStoryImage.height / 2)
                            .placeholder(R.color.image_placeholder)
                            .error(R.color.image_placeholder)
                    )
                    .into(bgStoryImage)
            } catch (e: UninitializedPropertyAccessException) {
                Timber.e(e)
                AnalyticsLogger.logException(e)
                bgStoryImage.glide(value.previewUrl, true)
            }
            
            name.visible()
            name.text = value.user.name
            
            
            // Without glide the avatar image is not loaded; the error is only logged.
            try {
                avatar.setImageBitmap(glide, value.user.avatar.urlS)
            } catch (e: UninitializedPropertyAccessException) {
                Timber.e(e)
                AnalyticsLogger.logException(e)
            }
            
            // The avatar stroke colour depends on whether the story has been watched.
            if (value.isWatched) avatar.updateStrockeColor(Color.parseColor("#EAEAEA"))
            else avatar.updateStrockeColor(Color.parseColor("#50E3C2"))
            
            // pos is captured at bind, so the listener receives the position from bind time
            // together with the story.
            itemView.setOnClickListener {
                eventListener.onItemClick(pos, value)
            }
        }
    }
    
    /**
     * Holder for the "see more" entry; only its button reacts to clicks.
     */
    class ItemSeeMoreVH(itemView: View, private val eventListener: StoriesAdapterEventListener) :
        RecyclerView.ViewHolder(itemView) {
        
        lateinit var glide: RequestManager
        private val seeMoreBtn = itemView.findViewById<Button>(R.id.see_more)
        
        fun bind(pos: Int) {
            // Reports the position captured at bind, not the holder's current position.
            seeMoreBtn.setOnClickListener {
                eventListener.onItemSeeMoreClick(pos)
            }
        }
    }
}
