/*
 * Shows the users who reacted to a story, mixed with title rows, in a RecyclerView whose rows are
 * built in code with Anko instead of XML layouts. For each position, getItemViewType classifies
 * the element of items, onCreateViewHolder builds an ItemView or TitleItemView tree and wraps it
 * in its holder, and onBindViewHolder hands the element to that holder's draw. The type
 * constructor argument reaches every user row and decides whether its reaction label is shown.
 * Each layout component and its holder share integer id constants, so the id set on a view is the
 * one findViewById later looks up.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.fragments.me.stories.details.ReactionsType
import com.welvonor.app.presentation.ui.utils.anko.*
import com.welvonor.app.presentation.ui.utils.ui.*
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.views.widgets.RoundedCornersImageView

import java.util.ArrayList

import org.jetbrains.anko.*
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.custom.ankoView

/**
 * items is a mixed list that is read by position on every call, so it must hold the same elements
 * when counted, typed and bound; onUserClick is optional and may be null.
 */
class MyStoriesStatsRecyclerAdapter(
    val items: ArrayList<Any>, private val type: Int,
    val onUserClick: ((id: Long?) -> Unit)? = null
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * MAIN_TYPE and TITLE_TYPE are the values getItemViewType returns and onCreateViewHolder
     * tests.
     */
    companion object {
        const val MAIN_TYPE = 1
        const val TITLE_TYPE = 2
    }

    lateinit var recyclerView: RecyclerView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            // Only MAIN_TYPE gets a user row; TITLE_TYPE, 0 and any other value all fall to the
            // title row.
            viewType == MAIN_TYPE -> {
                val view = ItemView().createView(AnkoContext.createReusable(parent.context, parent))
                ItemVH(view)
            }
            else -> {
                // createReusable passes parent for layout params without attaching the view, which
                // RecyclerView needs because it adds the holder view itself.
                val view = TitleItemView().createView(AnkoContext.createReusable(parent.context, parent))
                TitleItemVH(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, pos: Int) {
        // The holder must match the item's class before anything is drawn, so a mismatched pair
        // is left unbound.
        val item = items[pos]
        if(item is StoryResponse.LikedUsers) {
            if(vh is ItemVH) {
                vh.draw(item, type)
                // The listener is set again on each bind, so a recycled row reports the id of the
                // item it now shows; with a null callback a tap does nothing.
                vh.itemView.setOnClickListener { onUserClick?.invoke(item.id) }
            }
        } else if(item is StoryResponse.StoryReactionsTitle){
            if(vh is TitleItemVH) {
                vh.draw(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An element that is neither LikedUsers nor String, StoryReactionsTitle included, gets 0;
        // onCreateViewHolder handles 0 like TITLE_TYPE.
        return if(items[position] is StoryResponse.LikedUsers) MAIN_TYPE else if(items[position] is String) TITLE_TYPE else 0
    }

    /*Custom ViewHolder*/
    class ItemVH(item: View): RecyclerView.ViewHolder(item) {

        /**
         * Lookups use the ItemView id constants and give null if the view lacks that id, which is
         * why every field is nullable and used with ?.
         */
        val avatar: RoundedCornersImageView? = itemView.findViewById(ItemView.avatar)
        private val name: TextView? = itemView.findViewById(ItemView.name)
        private val age: TextView? = itemView.findViewById(ItemView.age)
        val viewBtn: LinearLayout? = itemView.findViewById(ItemView.viewBtn)
        private val reactionLayout: LinearLayout? = itemView.findViewById(ItemView.reactionLayout)
        private val reactionText: TextView? = itemView.findViewById(ItemView.reaction)

        /**
         * The type parameter is the adapter's filter type, not the item's reaction; the item's
         * reaction is read from actionType.
         */
        fun draw(item: StoryResponse.LikedUsers, type: Int) {
            avatar?.glide(item.avatar.urlT)
            name?.text = item.name
            // Shows how long ago item.ts was relative to the current clock, replacing the
            // placeholder text the layout puts in this view.
            age?.text = UiUtils.getLastSeenCenter(itemView.context, item.ts, System.currentTimeMillis())
            // The reaction label appears only for TYPE_ALL. With any other filter every row has
            // the same reaction, so the label is hidden.
            if(type == ReactionsType.TYPE_ALL.type) {
                reactionLayout?.let {
                    it.visible()
                    when {
                        item.actionType == ReactionsType.TYPE_LIKE.type -> {
                            // lowercase then capitalize normalizes the resource text, for example
                            // "LIKE" becomes "like" and then "Like".
                            reactionText?.text = itemView.context.getString(R.string.like).toLowerCase().capitalize()
                            reactionText?.textColor = Color.parseColor("#7D31FF")
                        }
                        item.actionType == ReactionsType.TYPE_WOW.type -> {
                            reactionText?.text = itemView.context.getString(R.string.wow).toLowerCase().capitalize()
                            reactionText?.textColor = Color.parseColor("#135BFE")
                        }
                        item.actionType == ReactionsType.TYPE_HAHA.type -> {
                            reactionText?.text = itemView.context.getString(R.string.haha).toLowerCase().capitalize()
                            reactionText?.textColor = Color.parseColor("#FFB300")
                        }
                        item.actionType == ReactionsType.TYPE_LOVE.type -> {
                            reactionText?.text = itemView.context.getString(R.string.love).toLowerCase().capitalize()
                            reactionText?.textColor = Color.parseColor("#FF415C")
                        }
                    }
                }

            } else {
                // Holders are recycled, so a layout made visible by an earlier bind must be hidden
                // again here or it would show on a row for a different filter.
                reactionLayout?.gone()
            }
        }
    }

    /**
     * Holds the single text view of a title row and sets it from StoryReactionsTitle.title.
     */
    class TitleItemVH(item: View): RecyclerView.ViewHolder(item) {
        private val titleView: TextView? = itemView.findViewById(TitleItemView.title)

        fun draw(reactionsTitle: StoryResponse.StoryReactionsTitle) {
            titleView?.text = reactionsTitle.title
        }
    }

    /**
     * Builds a title row: a bold black 15sp text inside a FrameLayout, with 16dp below it and 14dp
     * on each side.
     */
    class TitleItemView: AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
            frameLayout {
                textView {
                    // title is 8, which no ItemView constant uses, so the two row kinds keep
                    // distinct ids.
                    id = title
                    textColor = Color.BLACK
                    typeface = Typeface.create("roboto_bold", Typeface.BOLD)
                    textSize = 15f
                }.lparams {
                    bottomMargin = dip(16)
                    horizontalMargin = dip(14)
                }
            }
        }

        companion object {
            const val title = 8
        }
    }

    /**
     * Builds a user row: a flat white card at least 72dp tall holding a horizontal line of avatar,
     * a text column and a button.
     */
    class ItemView: AnkoComponent<ViewGroup> {
        override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
            cardView {
                minimumHeight = dip(72)
                cardElevation = 0f
                setCardBackgroundColor(Color.WHITE)
                lparams(width = matchParent, height = wrapContent)

                linearLayout {
                    orientation = LinearLayout.HORIZONTAL
                    // With weightSum 1, the text column (weight 1, width 0) takes all width the
                    // avatar and button leave, pushing the button to the right edge.
                    weightSum = 1f
                    backgroundResource = selectableItemBackgroundBorderlessResource
                    verticalPadding = dip(12)
                    horizontalPadding = dip(24)

                    ankoView({ RoundedCornersImageView(it) }, theme = 0) {
                        id = avatar
                        backgroundColor = colorRes(R.color.grey)
                        // A radius of 24dp on a 48dp square equals half its side, so the avatar is
                        // drawn as a circle over a grey background.
                        radius = context.dpToPx(24f)
                    }.lparams(width = dip(48), height = dip(48)) {
                        weight = 0f
                    }

                    linearLayout {
                        gravity = Gravity.CENTER_VERTICAL
                        orientation = LinearLayout.VERTICAL
                        textView {
                            id = name

                            textAppearance = R.style.TextDisplay4
                            // Placeholder text only; ItemVH.draw always replaces it with the
                            // item's name.
                            text = "Jane Example"
                            isAllCaps = false
                        }

                        linearLayout {
                            orientation = LinearLayout.HORIZONTAL
                            id = reactionLayout
                            // Starts hidden and is shown only when draw runs with TYPE_ALL, so a
                            // row stays without a reaction line until bound that way.
                            gone()

                            textView {
                                // reactionLabel is set here but no holder looks it up; its text is
                                // the fixed "reacted" string, and the reaction view beside it gets
                                // its word and color in draw.
                                id = reactionLabel
                                textColor = Color.parseColor("#686868")
                                textSize = 12f
                                text = context.getString(R.string.reacted)
                            }

                            textView {
                                id = reaction
                                textSize = 12f
                                typeface = Typeface.create("roboto_medium", Typeface.BOLD)
                            }.lparams(width = wrapContent, height = wrapContent) {
                                leftMargin = dip(5)
                            }
                        }.lparams(width = wrapContent, height = wrapContent)

                        textView {
                            id = age
                            textAppearance = R.style.Caption
                            // Placeholder text; draw overwrites this view with the last-seen text.
                            text = "28 years old"
                        }

                    }.lparams(width = 0, height = wrapContent) {
                        leftMargin = dip(16)
                        weight = 1f
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    linearLayout {
                        gravity = Gravity.CENTER

                        linearLayout {
                            // viewBtn is a public field of ItemVH, yet this adapter sets no click
                            // on it, so any action it has is attached outside this code.
                            id = viewBtn
                            backgroundResource = R.drawable.bg_storyboard_item_view
                            gravity = Gravity.CENTER
                            textView {
                                typeface = Typeface.create("roboto_bold", Typeface.BOLD)
                                text = context.getString(R.string.view)
                                isAllCaps = false
                                textSize = 15f
                                textColor = Color.BLACK
                                gravity = Gravity.CENTER
                                textAlignment = View.TEXT_ALIGNMENT_CENTER
                            }.lparams(width = matchParent, height = matchParent) {
                                leftPadding = dip(3)
                                rightPadding = dip(3)
                                horizontalMargin = dip(4)
                                // The 64dp minimum width keeps the button from shrinking to its
                                // text, and the container above fixes its height at 32dp.
                                minimumWidth = dip(64)
                            }

                        }.lparams(width = wrapContent, height = dip(32))

                    }.lparams(width = wrapContent, height = wrapContent) {
                        weight = 0f
                        gravity = Gravity.CENTER_VERTICAL
                    }

                }.lparams(width = matchParent, height = wrapContent)
            }
        }

        /*CUSTOM ITEM_VIEW ID*/
        companion object {
            /**
             * These ids are assigned to views above and read by ItemVH. They only need to be
             * unique within one row, so changing one value here changes both sides together.
             */
            const val avatar = 3
            const val name = 2
            const val age = 1
            const val viewBtn = 4
            const val reaction = 6
            const val reactionLabel = 7
            const val reactionLayout = 9
        }
    }
}
