/*
 * Builds a RecyclerView list of expired matches that has one fixed title row at position 0,
 * followed by one tile for each UserMatchExpireDTO in items. getItemViewType picks the row kind
 * from the position, and onCreateViewHolder builds either a title view or a user tile through Anko
 * components. onBindViewHolder binds only the user tiles, shifting the adapter position down by
 * one to index items. Tapping a tile that has a user reports that user through EventListener. The
 * adapter never calls a notify method itself, so code that changes items must notify it.
 */
package com.welvonor.app.presentation.ui.fragments.matchexpire.ui

import android.content.Context
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.matchexpire.UserMatchExpireDTO
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.presentation.ui.utils.anko.AnkoHolderComponent
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.lparams
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.views.widgets.CornersFrameLayout
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * Each ExpiredUserVH is given the listener when it is created, so reassigning this var only
 * reaches holders created afterwards.
 */
class ExpiredMatchesAdapter(var listener: EventListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a public, mutable list with no change notification. Callers fill it directly and
     * must notify the adapter themselves.
     */
    val items = ArrayList<UserMatchExpireDTO>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than TYPE_HEADER, TYPE_ITEM included, gets a user tile.
            TYPE_HEADER -> ExpireTitleVH.create(parent.context, parent)
            else -> ExpiredUserVH.create(parent.context, parent, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The title holder shows fixed text and has nothing to bind, so only user tiles reach
        // getItem.
        if (holder is ExpiredUserVH) {
            val userExpiredMatch = getItem(position)
            holder.bind(userExpiredMatch)
        }
    }

    override fun getItemViewType(position: Int): Int = when {
        isPositionHeader(position) -> TYPE_HEADER
        else -> TYPE_ITEM
    }

    // One extra row for the header at position 0
    override fun getItemCount(): Int = items.size + 1

    /**
     * Maps adapter positions to list indices: position 1 gives items[0]. Position 0 would give
     * index -1, so only call this for non-header rows.
     */
    private fun getItem(position: Int) = items[position - 1]

    private fun isPositionHeader(position: Int) = position == 0

    /**
     * Receives the user of a tapped tile. It is called only for tiles whose DTO has a non-null
     * user.
     */
    interface EventListener {
        fun onClickExpiredMatchProfile(user: User)
    }


    class ExpireTitleVH(componentView: View) : RecyclerView.ViewHolder(componentView) {

        companion object {
            /**
             * Wraps the title view built by ExpireTitleView. The holder keeps no reference to the
             * component because the row is never rebound.
             */
            fun create(ctx: Context, parent: ViewGroup): ExpireTitleVH {
                val component = ExpireTitleView()
                return ExpireTitleVH(component.createView(ctx, parent))
            }
        }
    }

    class ExpireTitleView : AnkoHolderComponent() {

        override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
            ankoView({ AppCompatTextView(it) }, theme = 0) {
                text = string(R.string.match_expire_expired_matches_title)
                textSize = 34f
                textColor = colorRes(R.color.black)
                typeface = font(R.font.roboto_bold)
                gravity = gravityLeft

                // The title is sized uniformly between 16 and 34 sp in 1 sp steps, overriding the
                // fixed textSize above.
                TextViewCompat
                    .setAutoSizeTextTypeUniformWithConfiguration(this, 16, 34, 1, COMPLEX_UNIT_SP)
            }.apply {
                layoutParams = CornersFrameLayout.LayoutParams(matchParent, wrapContent).apply {
                    horizontalMargin = ui.ctx.dip(16)
                    bottomMargin = ui.ctx.dip(16)
                }
            }
        }
    }

    /**
     * The holder keeps the component so that bind can reach the avatar, name and root views
     * directly.
     */
    class ExpiredUserVH(
        componentView: View,
        val component: ExpiredUserView,
        val listener: EventListener
    ) : RecyclerView.ViewHolder(componentView) {

        companion object {
            fun create(ctx: Context, parent: ViewGroup, listener: EventListener): ExpiredUserVH {
                val component = ExpiredUserView()
                return ExpiredUserVH(component.createView(ctx, parent), component, listener)
            }
        }

        fun bind(expiredMatchExpireDTO: UserMatchExpireDTO) {

            // With a null user the avatar, name and click action are cleared, so a recycled holder
            // keeps nothing from its previous position.
            if (expiredMatchExpireDTO.user == null) {
                Glide.with(component.ivAvatar).clear(component.ivAvatar)
                component.ivAvatar.setImageDrawable(null)
                component.tvUserName.text = null
                component.vgRoot.setOnClickListener(null)
            }
            // into() replaces any earlier Glide request on the same ImageView, so a recycled tile
            // does not later receive an image from its old position. A new image fades in over 300
            // ms.
            expiredMatchExpireDTO.user?.let { user ->
                Glide.with(component.ivAvatar)
                    .load(user.avatar?.urlO)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(component.ivAvatar)

                component.tvUserName.text = user.name

                // Each bind sets a new click action that captures this row's user, replacing the
                // action left by the tile's previous position.
                component.vgRoot.onSingleClick {
                    listener.onClickExpiredMatchProfile(user)
                }
            }
        }
    }

    /**
     * Builds a rounded, pressable tile. In this frame, later children draw on top of earlier ones:
     * the avatar fills the tile, the expired label sits top-left, and a dark gradient at the
     * bottom lies under the user name.
     */
    class ExpiredUserView : AnkoHolderComponent() {

        /**
         * These fields are assigned only inside createView. Reading one before createView runs
         * throws UninitializedPropertyAccessException.
         */
        lateinit var ivAvatar: ImageView
        lateinit var tvUserName: TextView
        lateinit var vgRoot: ViewGroup

        override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
            vgRoot = ankoView({ CornersFrameLayout(it) }, theme = 0) {
                tag = "vgRoot"
                backgroundColorResource = R.color.grey_4
                isClickable = true
                isFocusable = true
                setCorners(4f)

                enablePressAnimation = true

                ivAvatar = imageView {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }.lparams(matchParent, matchParent)

                textView {
                    tag = "tvLabel"
                    backgroundResource = R.drawable.bg_rect_pink_r2
                    text = string(R.string.match_expire_expired)
                    textSize = 12f
                    textColor = colorRes(R.color.white)
                    typeface = font(R.font.roboto_bold)
                    isAllCaps = true
                    setPadding(25, 10, 25, 10)
                }.lparams(wrapContent, wrapContent) {
                    gravity = gravityLeft or gravityTop
                    margin = context.dip(8)
                }

                imageView {
                    // The 64 dp minimum keeps the gradient strip tall enough behind the name even
                    // if the drawable is shorter.
                    minimumHeight = context.dip(64)
                    imageResource = R.drawable.bg_events_black_gradient
                }.lparams(matchParent, wrapContent) {
                    gravity = gravityBottom
                }

                tvUserName = textView {
                    tag = "tvUserName"
                    textSize = 15f
                    textColor = colorRes(R.color.white)
                    typeface = font(R.font.roboto_bold)
                }.lparams(wrapContent, wrapContent) {
                    margin = context.dip(12)
                    gravity = gravityLeft or gravityBottom
                }

            }.lparams(matchParent, wrapContent)
            // The with block returns its last expression, so the tile root becomes the view that
            // ExpiredUserVH wraps.
            vgRoot
        }
    }

    companion object {
        /**
         * getItemViewType returns these values: 0 for the title row at position 0 and 1 for every
         * user tile after it.
         */
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }
}
