/*
 * Turns a mixed list into rows for a dialog search screen: section titles, dialog rows with
 * avatar, name, last message, online mark and time, and a fixed empty-result row. getItemViewType
 * picks the row kind from each element's runtime type, onCreateViewHolder builds the matching Anko
 * view component, and onBindViewHolder fills it and wires clicks back to the host through onClick
 * and onLongClick. The host must set glide before any dialog row is created and must set both
 * callbacks before a row is clicked or long-pressed.
 */
package com.welvonor.app.presentation.ui.adapters.recycle.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.presentation.ui.utils.anko.AnkoHolderComponent
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.getSelectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible

import de.hdodenhof.circleimageview.CircleImageView

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * The order of items is the on-screen order; each element is a String title, a
 * DialogResponse.Dialog, or anything else, which shows the empty row.
 */
class DialogSearchAdapter(
    val items: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The !! in onCreateViewHolder throws if this is still null when the first dialog row is
     * created.
     */
    var glide: RequestManager? = null

    /**
     * Both callbacks are read only when a row is clicked or long-pressed, so reading them unset
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var onClick: (DialogResponse.Dialog, Int) -> Unit
    lateinit var onLongClick: (DialogResponse.Dialog, Int) -> Unit

    companion object {
        const val MAIN_ITEM = 1
        const val TITLE_ITEM = 2
        const val EMPTY_ITEM = 3
    }

    /**
     * Every view type other than MAIN_ITEM and TITLE_ITEM falls to the empty-result layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            MAIN_ITEM -> {
                val glide = glide!!
                MainVH.create(glide,parent.context!!,parent)
            }
            TITLE_ITEM -> {
                TitleVH.create(parent.context!!,parent)
            }
            else -> {
                EmptySearchVH(EmptySearchView()
                    .createView(parent.context!!,parent))
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * String is tested first. For example ["Chats", dialogA, Unit] gives types 2, 1, 3. A
     * CharSequence that is not a String also gets EMPTY_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is String -> TITLE_ITEM
            items[position] is DialogResponse.Dialog -> MAIN_ITEM
            else -> EMPTY_ITEM
        }
    }

    /**
     * EmptySearchVH gets no binding, because its text is fixed when it is created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainVH) {
            val item = (items[position] as DialogResponse.Dialog)
            holder.bind(item)
            // Listeners are set again on every bind, so a recycled holder never fires for the item
            // it showed before. The item is captured at bind time, but the position is read at
            // click time, so it follows later moves and may be RecyclerView.NO_POSITION if the row
            // is being removed.
            holder.component.rootView.setOnClickListener {
                onClick(item,holder.adapterPosition)
            }
            holder.component.rootView.setOnLongClickListener {
                onLongClick(item,holder.adapterPosition)
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return@setOnLongClickListener true
            }
        } else if (holder is TitleVH) {
            // The cast holds because only String elements get TITLE_ITEM, and String is a
            // CharSequence.
            val item = items[position] as CharSequence
            holder.bind(item)
        }
    }

    class MainVH(item: View, val component: MainView,val glide: RequestManager) : RecyclerView.ViewHolder(item) {

        companion object {
            fun create(glide: RequestManager, ctx: Context, parent: ViewGroup) : MainVH {
                val component = MainView()
                val item = component.createView(ctx,parent)
                return MainVH(item,component,glide)
            }
        }

        /**
         * Every field is rewritten, because a recycled holder still shows the previous dialog's
         * values.
         */
        fun bind(item: DialogResponse.Dialog) {
            glide.asBitmap()
                .load(item.user?.avatar?.urlS)
                .into(component.avatar)
            component.message.text = item.lastMessage
            component.name.text = item.user?.name
            // A null user or a null isOnline counts as offline, so the dot is hidden for both.
            if (item.user?.isOnline == true) {
                component.online.visible()
            } else {
                component.online.gone()
            }
            // The raw ts and the row's context are passed to UiUtils, which returns the shown
            // text.
            component.ts.text = UiUtils.getDateDialogFormat(item.ts,itemView.context)
        }

    }

    class TitleVH(item: View, val component: TitleView) : RecyclerView.ViewHolder(item) {

        companion object {
            fun create(ctx: Context, parent: ViewGroup) : TitleVH {
                val component = TitleView()
                val item = component.createView(ctx,parent)
                return TitleVH(item,component)
            }
        }

        fun bind(title: CharSequence) {
            component.title.text = title
        }

    }

    /**
     * The title row has padding and a single TextView, whose text TitleVH.bind replaces.
     */
    class TitleView : AnkoHolderComponent() {

        lateinit var title: TextView

        override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
            frameLayout {
                lparams(matchParent, wrapContent)
                rightPadding = context.dip(12)
                leftPadding = context.dip(16)
                verticalPadding = context.dip(8)
                title = textView {
                    // textColor and textSize are set after textAppearance, so they override
                    // whatever the style gives for color and size.
                    textAppearance = R.style.TextBody2
                    textColor = Color.parseColor("#212121")
                    textSize = 17f
                }
            }
        }

    }

    class EmptySearchVH(item: View) : RecyclerView.ViewHolder(item)

    /**
     * The empty row has a static, non-clickable message with no fields for a holder to change.
     */
    class EmptySearchView : AnkoHolderComponent() {

        override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
            frameLayout {
                rightPadding = context.dip(12)
                leftPadding = context.dip(16)
                lparams(matchParent, wrapContent)
                topPadding = context.dip(4)
                bottomPadding = context.dip(16)
                textView {
                    textAppearance = R.style.TextBody1
                    textColor = Color.parseColor("#8d8d8d")
                    text = string(R.string.dialog_search_empty)
                }
            }
        }

    }

    /**
     * Each field is lateinit and set only inside createView, so MainVH.bind must not run before
     * createView has built the view.
     */
    class MainView : AnkoHolderComponent() {

        lateinit var rootView: LinearLayout
        lateinit var avatar: CircleImageView
        lateinit var ts: TextView
        lateinit var name: TextView
        lateinit var message: TextView
        lateinit var online: ImageView

        /**
         * The row is a horizontal layout of three parts: the avatar frame and the time keep their
         * own width (weight 0), and the name and message column takes the rest (weight 1).
         */
        override fun createView(ui: AnkoContext<ViewGroup>): View {
            rootView = with(ui) {
                ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
                    // Making the row clickable and focusable, with a selectable background, gives
                    // press feedback for the listeners attached in onBindViewHolder.
                    isClickable = true
                    isFocusable = true
                    rightPadding = context.dip(12)
                    leftPadding = context.dip(16)
                    backgroundResource = getSelectableItemBackgroundResource()
                    lparams(matchParent, wrapContent)
                    frameLayout {
                        avatar = ankoView({ CircleImageView(it) }, theme = 0) {
                            // This placeholder color shows until Glide delivers the avatar bitmap.
                            imageResource = R.color.image_placeholder
                        }.lparams(context.dip(64), context.dip(64))

                        online = imageView {
                            imageResource = R.drawable.bg_dialog_online
                            gone()
                        }.lparams(wrapContent, wrapContent) {
                            // Being in a FrameLayout, the online dot overlays the avatar's
                            // bottom-end corner, and it starts hidden until bind shows it.
                            gravity = Gravity.END or Gravity.BOTTOM
                        }
                    }.lparams(wrapContent, wrapContent) {
                        // These set the minimum size of the enclosing row, not of the avatar frame
                        minimumWidth = context.dip(64)
                        minimumHeight = context.dip(64)
                        weight = 0f
                        verticalMargin = context.dip(8)
                    }

                    verticalLayout {
                        name = textView {
                            textAppearance = R.style.TextBody4
                            textColor = Color.BLACK
                        }

                        message = textView {
                            textAppearance = R.style.TextBody1
                            textColor = Color.parseColor("#848484")
                            // The last message is capped at two lines, with an ellipsis at the
                            // end.
                            maxLines = 2
                            ellipsize = TextUtils.TruncateAt.END
                        }
                    }.lparams(wrapContent, wrapContent) {
                        gravity = Gravity.CENTER_VERTICAL
                        weight = 1f
                        leftMargin = context.dip(16)
                    }

                    ts = textView {
                        textAppearance = R.style.Caption2
                        textColor = Color.parseColor("#b2b2b2")
                    }.lparams(wrapContent, wrapContent) {
                        weight = 0f
                        // The 19dp top margin moves the time down from the row's top edge, since
                        // this view sets no vertical gravity.
                        topMargin = context.dip(19)
                    }

                }
            }
            return rootView
        }



    }

}
