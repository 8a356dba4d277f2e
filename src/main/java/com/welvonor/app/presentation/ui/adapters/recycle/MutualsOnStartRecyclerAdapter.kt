/*
 * Shows a list of users as cards, each sized from the RecyclerView that holds it, with a name, an
 * avatar loaded through Glide and a checked overlay. The ViewTypes enum drives the adapter.
 * getItemViewType asks it for the layout id of the item's type. onCreateViewHolder maps that int
 * back to the enum to build an ItemVH. onBindViewHolder matches the item again to bind it. Taps on
 * the avatar go to the listener passed in.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.mutual.MutualOnStartResponse.Users
import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.views.recycler.adapter.BaseViewTypes

/**
 * items is read by position for the count, the view type and every bind, so any change to the list
 * must be followed by the matching notify call on this adapter.
 */
class MutualsOnStartRecyclerAdapter(private val items: ArrayList<Users>,
                                    private val listener: MutualOnStartRecyclerEventListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewTypes.get(viewType).holder(parent, listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        ViewTypes.get(item).bind(holder, item)
    }

    override fun getItemCount() = items.size

    /**
     * The view type is the layout resource id returned by type(), which get(viewType) later maps
     * back to the enum constant.
     */
    override fun getItemViewType(position: Int) = ViewTypes.get(items[position]).type()

    enum class ViewTypes : BaseViewTypes<MutualOnStartRecyclerEventListener> {

        ITEM {
            override fun type() = R.layout.item_mutual_on_start

            override fun isItem(item: Any) = item is Users

            override fun holder(parent: ViewGroup, eventListener: MutualOnStartRecyclerEventListener): RecyclerView.ViewHolder {
                val view = parent.inflateView(type())
                // Parent width and height are read once, when the holder is made, and reused on
                // every later bind; a parent not yet laid out reports 0 for both.
                return ItemVH(view, eventListener, parent.width, parent.height)
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                // A ClassCastException from either cast is printed and swallowed, so a mismatched
                // item or holder leaves the row unbound rather than crashing.
                try {
                    val i = item as Users
                    val vh = holder as ItemVH

                    vh.initItem(i, vh.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun id(item: Any) = item.hashCode().toLong()

        };

        companion object {
            /**
             * Returns the first constant whose isItem accepts the item; ITEM is the only constant,
             * so anything that is not a Users throws NoSuchElementException.
             */
            fun get(item: Any): ViewTypes {
                for (type in values())
                    if (type.isItem(item)) return type

                throw NoSuchElementException("Array contains no element matching the predicate.")
            }

            /**
             * Matches on the layout id produced by type(); an unknown view type throws
             * NoSuchElementException.
             */
            fun get(viewType: Int): ViewTypes {
                for (type in values())
                    if (type.type() == viewType) return type

                throw NoSuchElementException("Array contains no element matching the predicate.")
            }
        }
    }

    class ItemVH(view: View,
                 val eventListener: MutualOnStartRecyclerEventListener,
                 var widthParent: Int,
                 var heightParent: Int) : RecyclerView.ViewHolder(view) {

        private val imageView: ImageView = itemView.findViewById(R.id.imageView)
        private val bottomShadow: View = itemView.findViewById(R.id.bottom_shadow)
        private val userName: TextView = itemView.findViewById(R.id.name)
        private val checked: View = itemView.findViewById(R.id.checked)

        fun initItem(item: Users, position: Int) {
            itemView.apply {
                // The card takes the parent's full height and its width less 116 dp, e.g. if
                // dpToPx(116f) gives 348 px, a 1080 px parent yields a 732 px card.
                layoutParams.height = heightParent
                layoutParams.width = (widthParent - context.dpToPx(116f))
                requestLayout()
            }

            imageView.apply {
                // The image and the checked overlay copy the card size, so the overlay covers the
                // whole photo.
                layoutParams.height = itemView.layoutParams.height
                layoutParams.width = itemView.layoutParams.width
                requestLayout()
            }

            bottomShadow.apply {
                layoutParams.width = imageView.layoutParams.width
                // The shadow is the image height divided by 4.2 and truncated, e.g. 1000 px gives
                // 238 px.
                layoutParams.height = (imageView.layoutParams.height / 4.2f).toInt()
                requestLayout()
            }

            checked.apply {
                layoutParams.width = imageView.layoutParams.width
                layoutParams.height = imageView.layoutParams.height
                requestLayout()
            }

            item.user?.let { user ->

                if (user.avatar != null) {
                    // DiskCacheStrategy.NONE keeps avatars off disk, so each one is fetched again
                    // unless Glide still holds it in memory; the placeholder shows until the
                    // center-cropped image cross-fades in.
                    Glide.with(itemView.context)
                            .load(user.avatar!!.urlO)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .apply(RequestOptions.priorityOf(Priority.NORMAL)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .placeholder(R.drawable.bg_placeholder_mutuals_on_start)
                                    .centerCrop())
                            .into(imageView)
                }

                userName.text = user.name.orEmpty()

                imageView.setOnClickListener {
                    // A user without an id is reported as 0L.
                    eventListener.onProfileCLick(itemView.context, user.id ?: 0L)
                }

            }

            // The overlay goes through animAlpha when the item is checked and is hidden with gone
            // otherwise.
            if (item.isChecked) checked.animAlpha(true, 150) else checked.gone()

        }

    }

    interface MutualOnStartRecyclerEventListener {

        fun onProfileCLick(context: Context, userId: Long?)
    }

}
