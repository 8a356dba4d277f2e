/*
 * Shows a mixed list of idea cards, a horizontally paged carousel of ideas, and section separators
 * in one RecyclerView. The ViewTypes enum matches each item to a layout id, and that id serves as
 * the view type. The enum also creates the holder for that type and binds the item to it, and the
 * adapter routes getItemViewType, onCreateViewHolder and onBindViewHolder through its two get
 * operators. The carousel holder nests another instance of this same adapter and passes it the
 * same listener, so its ideas use the same cards and report clicks and votes the same way. Rows
 * live in one mutable list that submitList replaces and loadMoreList extends.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.graphics.Color
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.ideas.ComingSoonIdeas
import com.welvonor.app.data.model.pojo.ideas.Ideas
import com.welvonor.app.data.model.pojo.ideas.IdeasSeparator
import com.welvonor.app.data.model.pojo.ideas.IdeasState
import com.welvonor.app.presentation.ui.fragments.me.ideas.tabs.VoteAction
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.recycler.adapter.BaseViewTypes
import com.welvonor.app.presentation.ui.views.widgets.CircleIndicators
import com.welvonor.app.presentation.ui.views.widgets.RVPageScrollState
import com.welvonor.app.presentation.ui.views.widgets.RVPagerSnapHelperListenable
import com.welvonor.app.presentation.ui.views.widgets.RVPagerStateListener
import com.welvonor.app.presentation.ui.views.widgets.VisiblePageState
import com.mad.emojikeyboard.keyboard.EmojiTextView
import kotlinx.android.synthetic.main.item_idea.view.*
import kotlinx.android.synthetic.main.item_idea_coming_soon.view.*
import kotlinx.android.synthetic.main.item_idea_separator.view.*

class IdeasFragmentRecyclerAdapter(
        private var glide: RequestManager? = null,
        private val listener: IdeasFragmentRecyclerEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Holds Ideas, ComingSoonIdeas and IdeasSeparator objects in display order; an object of any
    // other class makes ViewTypes[item] throw NoSuchElementException, because no entry's isItem
    // accepts it.
    private val items = mutableListOf<Any>()

    override fun getItemViewType(position: Int): Int {
        // The layout resource id returned by type() is used as the view type, so
        // onCreateViewHolder can map it back with ViewTypes[viewType].
        return ViewTypes[items[position]].type()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Uses the overload without a RequestManager, so IdeaVH.glide stays null for holders
        // created here.
        return ViewTypes[viewType].holder(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].also {
            // Looks up the entry from the item's class rather than from the holder, so the cast
            // inside bind succeeds only when both lookups resolve to the same entry.
            ViewTypes[it].bind(holder, it)
        }
    }

    // Ids come from hashCode, so equal items get equal ids.
    override fun getItemId(position: Int) = items[position].hashCode().toLong()

    override fun getItemCount() = items.size

    // Replaces the whole list and has RecyclerView rebind every row, since no per-item difference
    // is computed.
    fun submitList(newItems: List<Any>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun loadMoreList(moreList: List<Any>) {
        // The contains check uses equals against the current rows only, so duplicates within
        // moreList itself are kept: items [A, B] plus moreList [B, C, C] gives onlyNewOnes [C, C].
        val onlyNewOnes: List<Any> = moreList.filter { !items.contains(it) }
        items.addAll(onlyNewOnes)
        // After the append, items.size minus the added count is the old size: 2 old rows plus 2
        // new rows gives start 2 and count 2; when nothing is new the count is 0.
        notifyItemRangeInserted(items.size - onlyNewOnes.size, onlyNewOnes.size)
    }

    // Returns the index of the first carousel row, or -1 when the list has none.
    fun findPositionOfComingSoonItem(): Int {
        return items.firstOrNull { it is ComingSoonIdeas }?.let { comingSoonItem ->
            items.indexOf(comingSoonItem)
        } ?: -1
    }

    // True only for an idea that appears inside the carousel's own list and not as a top-level
    // row.
    fun isInComingSoonItem(item: Ideas): Boolean {
        if (items.contains(item)) return false
        val position = findPositionOfComingSoonItem()
        return if (position != -1) {
            (items.getOrNull(position) as? ComingSoonIdeas)?.items?.contains(item) ?: false
        } else {
            false
        }
    }

    // Gives the idea's index within the carousel's inner list, which is the position the nested
    // adapter uses, because initComingVH submits that list in the same order; -1 when there is no
    // carousel row or the idea is not in it.
    fun findPositionInComingSoonItems(item: Ideas): Int {
        val position = findPositionOfComingSoonItem()
        return if (position != -1) {
            (items.getOrNull(position) as? ComingSoonIdeas)?.items?.indexOf(item) ?: -1
        } else {
            -1
        }
    }

    // Card for one idea; it keeps the idea and position from the last bind so the vote listener,
    // set once in init, can report them.
    class IdeaVH(itemView: View, private val listener: IdeasFragmentRecyclerEventListener) : RecyclerView.ViewHolder(itemView) {
        val title: EmojiTextView = itemView.title
        val content: EmojiTextView = itemView.content
        val score: TextView = itemView.score
        val voteRg: LinearLayout = itemView.vote_rg
        val view: Button = itemView.view
        val downvote: CheckBox = itemView.downvote
        val upvote: CheckBox = itemView.upvote
        val imageContent: ImageView = itemView.img_content
        val bgState: FrameLayout = itemView.bg_state
        val state: TextView = itemView.state
        var glide: RequestManager? = null
        private lateinit var mIdea: Ideas
        private var pos = 0
        /**
         * The position is the holder's adapterPosition at bind time and is captured by the click
         * listeners and the link span.
         */
        fun initIdeaHolder(idea: Ideas, position: Int) {
            mIdea = idea
            pos = position
            title.text = idea.title
            itemView.setOnClickListener { listener.onItemClick(idea, position) }
            view.setOnClickListener { listener.onItemClick(idea, position) }
            // Long descriptions are cut and end with a clickable "show more" link
            if (idea.description.length > 80) {
                // Taps on a ClickableSpan reach its onClick only when the TextView has
                // LinkMovementMethod.
                content.movementMethod = LinkMovementMethod.getInstance()
                val readMore = itemView.context.getString(R.string.feature_request_show_more)
                // A 100-character description becomes its first 79 characters plus "...", followed
                // by the show-more string.
                val span = "${idea.description.substring(0,79)}..."
                // BufferType.SPANNABLE makes content.text a Spannable, which the cast on the next
                // statement relies on; the span covers the show-more text so only that part is
                // clickable.
                content.setText("$span$readMore", TextView.BufferType.SPANNABLE)
                (content.text as Spannable).setSpan(ContentSpannable(listener, position, idea), content.text.indexOf(readMore), (content.text.indexOf(readMore) + readMore.length), 0)
            } else {
                // The movement method set by an earlier long-description bind stays on a recycled
                // holder.
                content.text = idea.description
            }
            score.visible()
            score.text = itemView.context.getString(R.string.ideas_score, idea.rate.toString())
            // Unrecognised states only set the badge. The vote group and view button keep
            // whatever visibility the layout or an earlier bind of this recycled holder left.
            if (idea.state == IdeasState.IN_PROGRESS.state) {
                bgState.visible()
                state.text = itemView.context.getString(R.string.feature_request_in_progress)
                voteRg.visible()
                view.visible()
            } else if (idea.state == IdeasState.DONE.state) {
                bgState.visible()
                state.text = itemView.context.getString(R.string.done)
                voteRg.gone()
                view.visible()
            } else if (idea.state == IdeasState.NORMAL.state) {
                bgState.gone()
                voteRg.visible()
                view.gone()
            } else {
                bgState.gone()
            }
            downvote.text = "\uD83D\uDC4E"
            upvote.text = "\uD83D\uDC4D"
            // The checked box gets full opacity and the other is dimmed to 0.5; when both flags
            // are true or both are false, both boxes are unchecked at full opacity.
            if (idea.upvoted && !idea.downvoted) {
                upvote.isChecked = true
                downvote.isChecked = false
                upvote.alpha = 1f
                downvote.alpha = 0.5f
            } else if (!idea.upvoted && idea.downvoted) {
                downvote.isChecked = true
                upvote.isChecked = false
                downvote.alpha = 1f
                upvote.alpha = 0.5f
            } else {
                upvote.isChecked = false
                downvote.isChecked = false
                upvote.alpha = 1f
                downvote.alpha = 1f
            }
            // Loads through the imported ImageView glide extension, not through the holder's glide
            // field.
            if (idea.image != null) {
                imageContent.glide(idea.image)
                imageContent.visible()
            } else {
                imageContent.gone()
            }
        }

        /**
         * The listener is attached once per holder and reads mIdea and pos, so initIdeaHolder must
         * run before a vote click, or the lateinit mIdea access throws.
         */
        init {
            val onVoteListener = View.OnClickListener(this::onVoteClick)
            upvote.setOnClickListener(onVoteListener)
            downvote.setOnClickListener(onVoteListener)
        }

        /**
         * A CheckBox toggles isChecked before its click listener runs, so isChecked here is the
         * new state. Tapping a checked upvote unchecks it, restores both opacities and sends
         * DELETEVOTE; tapping an unchecked one clears and dims downvote and sends UPVOTE.
         */
        private fun onVoteClick(view: View) {
            when (view.id) {
                R.id.upvote -> {
                    upvote.alpha = 1f
                    downvote.alpha = 0.5f
                    downvote.isChecked = false
                    if (!upvote.isChecked) {
                        downvote.alpha = 1f
                        listener.vote(VoteAction.DELETEVOTE, mIdea, pos)
                    } else {
                        listener.vote(VoteAction.UPVOTE, mIdea, pos)
                    }
                }
                R.id.downvote -> {
                    downvote.alpha = 1f
                    upvote.alpha = 0.5f
                    upvote.isChecked = false
                    if (!downvote.isChecked) {
                        upvote.alpha = 1f
                        listener.vote(VoteAction.DELETEVOTE, mIdea, pos)
                    } else {
                        listener.vote(VoteAction.DOWNVOTE, mIdea, pos)
                    }
                }
            }
        }
    }

    // Styles the show-more link in a fixed colour without underline, and a tap on it reports the
    // same onItemClick as tapping the card.
    private class ContentSpannable(val listener: IdeasFragmentRecyclerEventListener, val position: Int, val idea: Ideas)
        : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = Color.parseColor("#7d31ff")
        }

        override fun onClick(view: View) {
            listener.onItemClick(idea, position)
        }
    }

    // A carousel row: a horizontal RecyclerView paged by a snap helper, fed by its own nested
    // adapter that has its own Glide RequestManager.
    class IdeaComingSoonVh(itemView: View, private val listener: IdeasFragmentRecyclerEventListener) : RecyclerView.ViewHolder(itemView) {
        private val recycler = itemView.coming_soon_ideas_rv
        private val lm = LinearLayoutManager(itemView.context).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
        private val sh = RVPagerSnapHelperListenable()
        private val adapter = IdeasFragmentRecyclerAdapter(Glide.with(itemView.context), listener)

        init {
            recycler.layoutManager = lm
            // With no item animator, notifyItemChanged from updateItem redraws the page without a
            // change animation.
            recycler.itemAnimator = null
            val callBack = object : RVPagerStateListener {
                override fun onPageScroll(pagesState: MutableList<VisiblePageState>, position: Int, offset: Int) {
                    super.onPageScroll(pagesState, position, offset)
                }

                override fun onScrollStateChanged(state: RVPageScrollState) {
                    super.onScrollStateChanged(state)
                }

                // The only callback that acts: it forwards the newly selected page index to the
                // listener; the others keep the interface defaults.
                override fun onPageSelected(index: Int) {
                    listener.selectCircleIndicator(index)
                }

                override fun onTouch(view: View?, motionEvent: MotionEvent?, pagesState: MutableList<VisiblePageState>): Boolean {
                    return false
                }
            }
            sh.attachToRecyclerView(recycler, callBack)
            recycler.adapter = adapter
        }

        /**
         * Every bind replaces the nested list and rebinds all of its pages.
         */
        fun initComingVH(ideas: ArrayList<Any>) {
            adapter.submitList(ideas)
        }

        /**
         * Takes an index in the carousel's inner list, such as the one returned by
         * findPositionInComingSoonItems.
         */
        fun updateItem(position: Int) {
            adapter.notifyItemChanged(position)
        }
    }

    class IdeaTitleVH(itemView: View, private val listener: IdeasFragmentRecyclerEventListener) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.idea_title_separator
        val indicator: CircleIndicators = itemView.indicator

        /**
         * Shows the circle indicators only when isCircleIndicator is true.
         */
        fun initTitle(item: IdeasSeparator) {
            titleView.text = item.title
            if (item.isCircleIndicator == true) {
                indicator.visible()
                // A null count returns early and a count of 0 skips creation, so in both cases the
                // indicator stays visible with whatever it already held.
                val count = item.indicatorsCount ?: return
                if (count != 0) {
                    indicator.createIndicators(count, 0)
                }
            } else indicator.gone()
        }
    }

    // Each entry pairs a layout id, a class test, holder factories and a binder; the members it
    // overrides apart from the glide overload come from BaseViewTypes.
    enum class ViewTypes : BaseViewTypes<IdeasFragmentRecyclerEventListener> {
        IDEA {
            override fun holder(parent: ViewGroup, eventListener: IdeasFragmentRecyclerEventListener): RecyclerView.ViewHolder {
                return IdeaVH(parent.inflateView(type()), eventListener)
            }

            // Only this entry's glide overload stores the RequestManager on the holder; the other
            // entries ignore it.
            override fun holder(parent: ViewGroup, glide: RequestManager, eventListener: IdeasFragmentRecyclerEventListener): RecyclerView.ViewHolder {
                return IdeaVH(parent.inflateView(type()), eventListener).apply {
                    this.glide = glide
                }
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                // A failed cast is printed and swallowed, so the row keeps whatever an earlier
                // bind left in it.
                try {
                    (holder as IdeaVH).initIdeaHolder(item as Ideas, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any) = item is Ideas

            override fun id(item: Any) = item.hashCode().toLong()

            override fun type() = R.layout.item_idea

        }, COMING_IDEA {
            override fun holder(parent: ViewGroup, eventListener: IdeasFragmentRecyclerEventListener): RecyclerView.ViewHolder {
                return IdeaComingSoonVh(parent.inflateView(type()), eventListener)
            }

            override fun holder(parent: ViewGroup, glide: RequestManager, eventListener: IdeasFragmentRecyclerEventListener): RecyclerView.ViewHolder {
                return IdeaComingSoonVh(parent.inflateView(type()), eventListener)
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                // The inner list must really be an ArrayList; otherwise the cast fails, the
                // exception is printed, and the carousel keeps its previous pages.
                try {
                    (holder as IdeaComingSoonVh).initComingVH((item as ComingSoonIdeas).items as ArrayList<Any>)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any) = item is ComingSoonIdeas

            override fun id(item: Any) = item.hashCode().toLong()

            override fun type() = R.layout.item_idea_coming_soon

        }, SEPARATOR {
            override fun holder(parent: ViewGroup, eventListener: IdeasFragmentRecyclerEventListener): RecyclerView.ViewHolder {
                return IdeaTitleVH(parent.inflateView(type()), eventListener)
            }

            override fun holder(parent: ViewGroup, glide: RequestManager, eventListener: IdeasFragmentRecyclerEventListener): RecyclerView.ViewHolder {
                return IdeaTitleVH(parent.inflateView(type()), eventListener)
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (holder as IdeaTitleVH).initTitle(item as IdeasSeparator)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any) = item is IdeasSeparator

            override fun id(item: Any) = item.hashCode().toLong()

            override fun type() = R.layout.item_idea_separator
        };

        abstract fun holder(parent: ViewGroup, glide: RequestManager, eventListener: IdeasFragmentRecyclerEventListener): RecyclerView.ViewHolder

        companion object {
            /**
             * Finds the entry by layout id; first throws NoSuchElementException when no entry
             * matches.
             */
            operator fun get(viewType: Int): ViewTypes {
                return values().first {
                    it.type() == viewType
                }
            }

            /**
             * Finds the first entry whose isItem accepts the item's class; entries are checked in
             * declaration order.
             */
            operator fun get(item: Any): ViewTypes {
                return values().first {
                    it.isItem(item)
                }
            }
        }
    }

}
