/*
 * Lists the story options in items as tappable rows, each with an icon and a title taken from
 * resource ids in the option. The Anko ItemView builds the rows in code rather than from XML.
 * ItemVH finds the icon and title through the fixed ids that ItemView assigns. A tap passes the
 * row's current adapter position to the optional listener.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.data.model.pojo.stories.StoryResponse

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class MyStoriesOptionsRecyclerAdapter(val items: ArrayList<StoryResponse.MyStoriesOptions>,
                                      private val listener: MyStoriesOptionsAdapterListener? = null) : RecyclerView.Adapter<MyStoriesOptionsRecyclerAdapter.ItemVH>() {
    /**
     * Set only in onAttachedToRecyclerView; reading it before the adapter is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        // Each holder gets a new row built by ItemView in the parent's context.
        return ItemVH(ItemView().createView(AnkoContext.createReusable(parent.context, parent)))
    }

    override fun getItemCount() = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(vh: ItemVH, pos: Int) {
        vh.draw(items[pos], listener)
    }

    class ItemVH(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Looked up by the ids ItemView assigns; the type is nullable, and the safe calls in draw
         * skip a view that is not found.
         */
        val icon: ImageView? = itemView.findViewById(ItemView.storyOptionIcon)

        val title: TextView? = itemView.findViewById(ItemView.storyOptionTitle)

        fun draw(option: StoryResponse.MyStoriesOptions, listener: MyStoriesOptionsAdapterListener?) {
            icon?.setImageResource(option.iconId)
            // option.title is a string resource id, resolved against the row's context.
            title?.text = itemView.context.getString(option.title)
            itemView.setOnClickListener {
                // adapterPosition is read at tap time, so it follows moves made since binding;
                // with no listener the tap does nothing.
                listener?.onItemClick(adapterPosition)
            }
        }

    }

    interface MyStoriesOptionsAdapterListener {
        fun onItemClick(pos: Int)
    }

    class ItemView : AnkoComponent<ViewGroup> {

        override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                // Each row fills the width and is 56 dp tall, with a 16 dp left padding before the
                // icon.
                lparams(matchParent, dip(56))
                leftPadding = dip(16)
                imageView {
                    id = storyOptionIcon
                }.lparams(dip(24), dip(24)) {
                    weight = 0f
                    gravity = Gravity.CENTER
                }
                textView {
                    id = storyOptionTitle
                    textSize = 17f
                    setTextColor(Color.BLACK)
                    isAllCaps = false
                }.lparams(wrapContent, wrapContent) {
                    // Weight 1 lets the title take the width left after the fixed 24 dp icon and
                    // its 32 dp margin.
                    weight = 1f
                    leftMargin = dip(32)
                }
            }
        }

        companion object {
            /**
             * Plain ints serve as view ids; findViewById on itemView searches only that row, so
             * the same ids in every row do not clash.
             */
            const val storyOptionIcon = 85
            const val storyOptionTitle = 86
        }
    }

}
