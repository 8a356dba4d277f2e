/*
 * Shows a full-screen promo page, built in code with Anko, from a parcelable PromoFeature passed
 * in the fragment arguments. newInstance stores the feature; onViewCreated reads it back and turns
 * its description, title, icon and sections into a sealed list of items. A private RecyclerView
 * adapter then creates one holder kind per item kind. The root starts gone and slides up from the
 * bottom. Each exit path slides it back out and then asks the host activity, when it is a Router,
 * to clear its fragment stack. Analytics events are sent for page view, back and close.
 */
package com.welvonor.app.presentation.ui.fragments.promofeature

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.anko.AnkoHolderComponent
import com.welvonor.app.presentation.ui.utils.anko.*
import com.welvonor.app.presentation.ui.utils.ui.*

import org.jetbrains.anko.*
import org.jetbrains.anko.recyclerview.v7.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.UI

class PromoFeatureFragment : BaseFragment() {

    companion object {
        /**
         * Key under which newInstance stores the feature and the lazy promoFeature property reads
         * it back.
         */
        private const val ARG_TAG_PROMO_FEATURE = "ARG_TAG_PROMO_FEATURE"

        /**
         * Puts the feature in the arguments bundle, which the framework keeps when it recreates
         * the fragment.
         */
        fun newInstance(promoFeature: FunnelResponse.PromoFeature): PromoFeatureFragment {
            return PromoFeatureFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_TAG_PROMO_FEATURE, promoFeature)
                }
            }
        }
    }

    /**
     * Read once, on first access. It is null when there are no arguments or nothing under the key,
     * and onViewCreated then closes the page at once.
     */
    private val promoFeature: FunnelResponse.PromoFeature? by lazy { arguments?.getParcelable<FunnelResponse.PromoFeature>(ARG_TAG_PROMO_FEATURE) }
    /**
     * Null when the host activity does not implement Router; closing then only hides the view and
     * clears no stack.
     */
    internal val router: Router? by lazy { this.activity as? Router }
    /**
     * Falls back to a fixed feature name when no feature is present, so tracking still works when
     * the page closes itself for missing data.
     */
    internal val analityc: Analytics by lazy { Analytics(mTrackService, promoFeature?.featureName ?: "emptyFeatureName") }

    /**
     * Set in onCreateView; closeFragment and playSlideAnimation animate its parent container.
     */
    private lateinit var rootView: ViewGroup
    private lateinit var recyclerView: RecyclerView
    private lateinit var btnAction: Button
    private lateinit var btnClose: ImageButton

    /**
     * Back handling tracks a back event, which is separate from the close-button event, then runs
     * the same closing path as the other exits.
     */
    override fun onCloseClick(): Boolean {
        analityc.trackBack()
        closeFragment()
        return true
    }

    /**
     * Because the root is clickable and focusable, it consumes touches, so they do not reach views
     * under the overlay.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return UI {
            rootView = frameLayout {
                layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                backgroundColor = Color.WHITE
                isClickable = true
                isFocusable = true
                // Starts gone, so the first visibility change happens inside the slide-in
                // transition started by onViewCreated.
                gone()
                // Height of the bottom panel with the action button; the list is padded by it
                val bottomPanelHeight = dip(104)
                recyclerView = recyclerView {
                    tag = "rvContent"
                    // With clipToPadding off, items scroll through the bottom padding, so the last
                    // item can scroll clear of the 104dp bottom panel while others pass beneath
                    // it.
                    clipToPadding = false
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    bottomPadding = bottomPanelHeight
                }.lparams(matchParent, matchParent)

                // Added after the list, so the FrameLayout draws it on top; it is exactly
                // bottomPanelHeight tall and pinned to the bottom.
                frameLayout {
                    backgroundResource = R.drawable.profile_white_shadow
                    btnAction = button {
                        tag = "btnAction"
                        // Default label, replaced by the feature button's label when the feature
                        // has a button.
                        text = string(R.string.continue_)
                        backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.selector_btn_violet_solid)
                        isClickable = true
                        textSize = 17f
                        typeface = font(R.font.roboto_bold)
                        textColor = colorRes(R.color.white)
                        gravity = gravityCenter
                    }.lparams(matchParent, wrapContent) { margin = dip(16); gravity = gravityCenterHorizontal or gravityBottom }
                }.lparams(matchParent, bottomPanelHeight) { gravity = gravityBottom }

                // Added last, so it draws above both the list and the panel in the top-start
                // corner.
                btnClose = imageButton {
                    tag = "ivCloseButton"
                    backgroundResource = selectableItemBackgroundBorderlessResource
                    imageResource = R.drawable.ic_close_trial
                    isClickable = true
                    isFocusable = true
                    val closePadding = dip(8)
                    setPadding(closePadding, closePadding, closePadding, closePadding)
                }.lparams(wrapContent, wrapContent) {
                    topMargin = dip(8)
                    leftMargin = dip(8)
                    gravity = Gravity.START or Gravity.TOP
                }
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked before the null check, so a page that closes itself for missing data still
        // records a view.
        analityc.trackPageView()

        // Without a feature there is nothing to show, and the page starts its slide-out right
        // away.
        if (promoFeature == null) {
            closeFragment(); return
        }

        // Item order is fixed: description, title, icon, then sections in source order, and
        // missing fields are skipped. For example, a feature with only a title and two sections,
        // one of them lacking text, yields Title then one Section.
        val items = arrayListOf<Adapter.Item>()
        promoFeature?.descr?.let { items.add(Adapter.Item.Description(it)) }
        promoFeature?.title?.let { items.add(Adapter.Item.Title(it)) }
        promoFeature?.icon?.let { items.add(Adapter.Item.Icon(it)) }
        // A section is listed only when both its title and its text are non-null.
        promoFeature?.sections?.forEach { section ->
            section.title?.let { title ->
                section.text?.let {
                    items.add(Adapter.Item.Section(title, it))
                }
            }
        }

        recyclerView.adapter = Adapter(items)

        // With no button, the default label stays and btnAction gets no click handler. With a
        // button but a null or empty deep link, the label changes but clicking does nothing.
        promoFeature?.button?.let { button ->
            btnAction.text = button.label
            button.deepLink?.takeIf { it.isNotEmpty() }?.let { deepLink ->
                btnAction.onClick {
                    // Opens the deep link through the activity, then slides this page away and
                    // clears the stack.
                    activity?.startDeepLinkActivity(deepLink)
                    closeFragment()
                }
            }
        }

        btnClose.onClick {
            // Close-button taps are tracked as close, not back.
            analityc.trackClose()
            closeFragment()
        }

        // Slide-in on the container holding rootView; nothing waits for the entry, so the callback
        // is empty.
        playSlideAnimation(false, rootView.parent as ViewGroup) {}
    }

    override fun onResume() {
        super.onResume()
        subscribeOnKeyEvents()
    }

    /**
     * Slides the page out and then, on transition end, clears the router stack and runs
     * onAnimationFinish. If anything in the try throws, for example because rootView is not yet
     * set or has no parent, the stack is cleared and the callback runs at once with no animation.
     */
    internal fun closeFragment(onAnimationFinish: () -> Unit = {}) {
        try {
            playSlideAnimation(true, rootView.parent as ViewGroup) {
                router?.clearStackFragment()
                onAnimationFinish()
            }
        } catch (throwable: Throwable) {
            router?.clearStackFragment()
            onAnimationFinish()
        }
    }

    /**
     * beginDelayedTransition records the current state, so the visibility change made right after
     * it is animated; Slide(BOTTOM) moves rootView in from, or out to, the bottom edge. Only the
     * end event forwards to onAnimationFinish.
     */
    private fun playSlideAnimation(isCloseAnimation: Boolean, viewGroup: ViewGroup, onAnimationFinish: () -> Unit){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TransitionManager.beginDelayedTransition(viewGroup, Slide(Gravity.BOTTOM).apply {
                addListener(object : Transition.TransitionListener {
                    override fun onTransitionEnd(transition: Transition) {
                        onAnimationFinish()
                    }

                    override fun onTransitionResume(transition: Transition) {
                    }

                    override fun onTransitionPause(transition: Transition) {
                    }

                    override fun onTransitionCancel(transition: Transition) {
                    }

                    override fun onTransitionStart(transition: Transition) {
                    }
                })
            })
            if (isCloseAnimation) rootView.invisible() else rootView.visible()
        } else {
            // Before Lollipop there is no animation, and the visibility changes at once. The
            // callback runs at once, so closing still clears the stack.
            if (isCloseAnimation) rootView.invisible() else rootView.visible()
            onAnimationFinish()
        }
    }

    /**
     * View type numbers 0 to 3 link getItemViewType to onCreateViewHolder. A new Item subclass
     * needs a number in both places, and the exhaustive when over the sealed class makes the
     * compiler demand it in getItemViewType.
     */
    private class Adapter(val items: ArrayList<Item>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Any number other than 0 to 3 falls back to an empty holder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            parent.context.apply {
                return when (viewType) {
                    0 -> DescriptionVH.create(this, parent)
                    1 -> TitleVH.create(this, parent)
                    2 -> IconVH.create(this, parent)
                    3 -> SectionVH.create(this, parent)
                    else -> EmptyVH.create(this, parent)
                }
            }
        }

        override fun getItemCount(): Int = items.size
        /**
         * Binds only when holder kind and item kind match; a pair that does not match is left as
         * it was created.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            if (holder is DescriptionVH && item is Item.Description) holder.component.bind(item.text)
            else if (holder is TitleVH && item is Item.Title) holder.component.bind(item.text)
            else if (holder is IconVH && item is Item.Icon) holder.component.bind(item.url)
            else if (holder is SectionVH && item is Item.Section) holder.component.bind(item.title, item.text)
        }

        override fun getItemViewType(position: Int): Int {
            // Used as an expression over a sealed class, so the when needs no else branch and must
            // cover every subclass.
            return when (items[position]) {
                is Item.Description -> 0
                is Item.Title -> 1
                is Item.Icon -> 2
                is Item.Section -> 3
            }
        }

        /**
         * Item kinds with their payloads; as data classes, items with equal content compare equal.
         */
        sealed class Item {
            data class Description(val text: String): Item()
            data class Title(val text: String): Item()
            data class Icon(val url: String): Item()
            data class Section(val title: String, val text: String): Item()
        }

        // ViewHolders
        class DescriptionVH(itemView: View, val component: DescriptionView): RecyclerView.ViewHolder(itemView) {
            companion object {
                /**
                 * The holder keeps the component, so onBindViewHolder can reach the component's
                 * views through holder.component.
                 */
                fun create(ctx: Context, parent: ViewGroup): DescriptionVH {
                    DescriptionView().apply {
                        return DescriptionVH(createView(ctx, parent), this)
                    }
                }
            }
        }
        class TitleVH(itemView: View, val component: TitleView): RecyclerView.ViewHolder(itemView) {
            companion object {
                fun create(ctx: Context, parent: ViewGroup): TitleVH {
                    TitleView().apply {
                        return TitleVH(createView(ctx, parent), this)
                    }
                }
            }
        }
        class IconVH(itemView: View, val component: IconView): RecyclerView.ViewHolder(itemView) {
            companion object {
                fun create(ctx: Context, parent: ViewGroup): IconVH {
                    IconView().apply {
                        return IconVH(createView(ctx, parent), this)
                    }
                }
            }
        }
        class SectionVH(itemView: View, val component: SectionView): RecyclerView.ViewHolder(itemView) {
            companion object {
                fun create(ctx: Context, parent: ViewGroup): SectionVH {
                    SectionView().apply {
                        return SectionVH(createView(ctx, parent), this)
                    }
                }
            }
        }
        class EmptyVH(v: View) : RecyclerView.ViewHolder(v) {
            companion object {
                /**
                 * Only reached for view types the adapter does not map.
                 */
                fun create(ctx: Context, parent: ViewGroup): EmptyVH = EmptyVH(EmptyView().createView(ctx, parent))
            }
        }

        // Views
        class DescriptionView : AnkoHolderComponent() {
            lateinit var tvTitle: TextView

            /**
             * The description is first in the list whenever present, so its 68dp top margin sets
             * the space above the list content.
             */
            override fun createView(ui: AnkoContext<ViewGroup>): View {
                ui.apply {
                    return frameLayout {
                        layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)

                        tvTitle = textView {
                            tag = "tvTitle"
                            textSize = 15f
                            textColor = ContextCompat.getColor(context, R.color.warm_grey)
                            typeface = font(R.font.roboto)
                            setLineSpacing(5f, 1f)
                            // TextViewCompat fixes the distance between baselines at 20dp by
                            // adjusting extra line spacing from the font metrics.
                            TextViewCompat.setLineHeight(this, dip(20))
                            gravity = gravityCenter
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dip(68)
                            horizontalMargin = dip(48)
                        }

                    }
                }
            }

            fun bind(text: String) {
                tvTitle.text = text
            }
        }
        class TitleView : AnkoHolderComponent() {
            lateinit var tvTitle: TextView

            /**
             * Large centered heading with a 24dp gap below it before the icon or the sections.
             */
            override fun createView(ui: AnkoContext<ViewGroup>): View {
                ui.apply {
                    return frameLayout {
                        layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)

                        tvTitle = textView {
                            tag = "tvTitle"
                            textSize = 24f
                            textColor = Color.BLACK
                            typeface = font(R.font.roboto_bold)
                            setLineSpacing(8f, 1f)
                            TextViewCompat.setLineHeight(this, dip(32))
                            gravity = gravityCenter
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dip(5)
                            bottomMargin = dip(24)
                            horizontalMargin = dip(48)
                        }

                    }
                }
            }

            fun bind(title: String) {
                tvTitle.text = title
            }
        }
        class IconView : AnkoHolderComponent() {
            lateinit var ivIcon: ImageView

            /**
             * The image view starts at wrap size; bind then resizes it to a fixed square.
             */
            override fun createView(ui: AnkoContext<ViewGroup>): View {
                ui.apply {
                    return frameLayout {
                        layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)

                        ivIcon = imageView {
                            // FIT_XY stretches the loaded image to fill the view in both
                            // directions, ignoring its aspect ratio.
                            scaleType = ImageView.ScaleType.FIT_XY
                        }.lparams(wrapContent, wrapContent) {
                            gravity = gravityCenterHorizontal
                            topMargin = dip(16)
                            bottomMargin = dip(40)
                            horizontalMargin = dip(40)
                        }

                    }
                }
            }

            fun bind(url: String) {
                // Sets a 115dp by 115dp size on each bind, so the frame has a fixed size whatever
                // the image loaded later.
                val layoutParams = ivIcon.layoutParams
                layoutParams.width = ivIcon.context.dip(115)
                layoutParams.height = ivIcon.context.dip(115)
                ivIcon.layoutParams = layoutParams
                ivIcon.glide(url)
            }
        }
        class SectionView : AnkoHolderComponent() {
            lateinit var tvTitle: TextView
            lateinit var tvText: TextView

            override fun createView(ui: AnkoContext<ViewGroup>): View {
                ui.apply {
                    // Stacks the section title above its text, both left-aligned with 24dp side
                    // margins, unlike the centered header items.
                    return verticalLayout {
                        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

                        tvTitle = textView {
                            tag = "tvTitle"
                            textSize = 17f
                            textColor = Color.BLACK
                            typeface = font(R.font.roboto_bold)
                            setLineSpacing(0f, 1f)
                            // Title lines use a 32dp line height, set through TextViewCompat.
                            TextViewCompat.setLineHeight(this, dip(32))
                            gravity = gravityLeft
                        }.lparams(matchParent, wrapContent) {
                            topMargin = dip(16)
                            horizontalMargin = dip(24)
                        }

                        tvText = textView {
                            tag = "tvText"
                            textSize = 17f
                            textColor = ContextCompat.getColor(context, R.color.warm_grey)
                            typeface = font(R.font.roboto)
                            setLineSpacing(5f, 1f)
                            // Body lines use a 22dp line height, set through TextViewCompat.
                            TextViewCompat.setLineHeight(this, dip(22))
                            gravity = gravityLeft
                        }.lparams(matchParent, wrapContent) {
                            bottomMargin = dip(24)
                            horizontalMargin = dip(24)
                        }

                    }
                }
            }

            fun bind(title: String, text: String) {
                tvTitle.text = title
                tvText.text = text
            }
        }
        class EmptyView : AnkoHolderComponent() {
            /**
             * Creates a plain view with no content, used as the fallback holder's view.
             */
            override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) { view() }
        }
    }
}
