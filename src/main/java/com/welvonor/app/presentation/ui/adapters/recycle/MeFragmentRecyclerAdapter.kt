/*
 * Feeds a profile screen's RecyclerView with three kinds of rows: a header, generic container rows
 * and an incognito row with a switch. getItemViewType finds the ViewTypes constant that claims an
 * item and returns its layout id. onCreateViewHolder maps that id back to the same constant to
 * build the holder, and onBindViewHolder looks the constant up again from the item to bind it. The
 * optional glide field must be set before holders are created if header holders are to receive it.
 * Taps on rows are forwarded to the MeFragmentRecyclerAdapterEventListener passed in.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.profile.me.ContainerIncognitoProfileView
import com.welvonor.app.data.model.pojo.profile.me.ContainerMeProfileView
import com.welvonor.app.data.model.pojo.profile.me.HeaderMeProfileView
import com.welvonor.app.data.model.pojo.profile.me.MeProfileView
import com.welvonor.app.data.model.pojo.profile.me.MeProfileViewTypes
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.views.recycler.adapter.BaseViewTypes

import org.jetbrains.anko.rightPadding

class MeFragmentRecyclerAdapter(
    var items: ArrayList<MeProfileView>,
    private val meFragmentRecyclerAdapterEventListener: MeFragmentRecyclerAdapterEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only in onCreateViewHolder, so assigning it after holders exist has no effect on those
     * holders. While it is null, header holders are built without it and their lateinit glide
     * stays unassigned.
     */
    var glide: RequestManager? = null

    /**
     * The elvis throw turns a null glide into a NullPointerException, so the catch runs the
     * two-argument overload instead. A NullPointerException raised inside the first holder call
     * also lands in the catch, and the holder is then built a second time without Glide.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Without Glide set, the holder is created without it
        return try {
            ViewTypes[viewType].holder(
                parent, glide ?: throw NullPointerException(),
                meFragmentRecyclerAdapterEventListener
            )
        } catch (e: NullPointerException) {
            ViewTypes[viewType].holder(
                parent,
                meFragmentRecyclerAdapterEventListener
            )
        }
    }

    /**
     * The constant is chosen from the item's class, not from the holder. If the two disagree, bind
     * catches the ClassCastException, logs it and leaves the holder showing whatever it showed
     * before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        ViewTypes[items[position]].bind(holder, items[position])

    override fun getItemCount(): Int = items.size

    /**
     * Ids come from hashCode, so two equal items get the same id. RecyclerView consults these ids
     * only when stable ids are enabled.
     */
    override fun getItemId(position: Int) = items[position].hashCode().toLong()

    /**
     * The view type is the layout resource itself. For example, a HeaderMeProfileView yields
     * R.layout.item_me_fragment_header, and onCreateViewHolder later receives that same value
     * back.
     */
    override fun getItemViewType(position: Int): Int = ViewTypes[items[position]].type()

    /**
     * Each constant pairs one item class with one layout and one holder class. Lookups by item
     * take the first constant whose isItem matches, so declaration order decides if classes ever
     * overlap.
     */
    enum class ViewTypes : BaseViewTypes<MeFragmentRecyclerAdapterEventListener> {
        HEADER {
            // Only HEADER uses the Glide instance, by assigning it to the holder's lateinit field
            // right after construction.
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                eventListener: MeFragmentRecyclerAdapterEventListener
            ): RecyclerView.ViewHolder =
                MeHeaderVH(parent.inflateView(type()), eventListener).apply {
                    this.glide = glide
                }

            override fun holder(
                parent: ViewGroup,
                eventListener: MeFragmentRecyclerAdapterEventListener
            ) = MeHeaderVH(parent.inflateView(type()), eventListener)

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (holder as MeHeaderVH).initHeader(item as HeaderMeProfileView)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any) = item is HeaderMeProfileView

            override fun id(item: Any): Long = item.hashCode().toLong()

            override fun type(): Int = R.layout.item_me_fragment_header
        },
        CONTAINER {
            // Ignores glide and delegates to the two-argument overload, so both creation paths
            // give the same holder.
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                eventListener: MeFragmentRecyclerAdapterEventListener
            ) = holder(parent, eventListener)

            override fun holder(
                parent: ViewGroup,
                eventListener: MeFragmentRecyclerAdapterEventListener
            ) = MeContainerVH(parent.inflateView(type()), eventListener)

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (holder as MeContainerVH).initContainer(item as ContainerMeProfileView)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any) = item is ContainerMeProfileView

            override fun id(item: Any): Long = item.hashCode().toLong()

            override fun type(): Int {
                return R.layout.item_me_fragment_container
            }
        },
        CONTAINER_INCOGNITO {
            override fun holder(
                parent: ViewGroup,
                glide: RequestManager,
                eventListener: MeFragmentRecyclerAdapterEventListener
            ) = holder(parent, eventListener)

            override fun holder(
                parent: ViewGroup,
                eventListener: MeFragmentRecyclerAdapterEventListener
            ) = MeIncognitoContainerVH(parent.inflateView(type()), eventListener)

            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    (holder as MeIncognitoContainerVH).initIncognitoContainer(item as ContainerIncognitoProfileView)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }

            override fun isItem(item: Any) = item is ContainerIncognitoProfileView

            override fun id(item: Any): Long = item.hashCode().toLong()

            override fun type(): Int {
                return R.layout.item_me_fragment_incognito_container
            }
        };

        // The Glide-taking overload used first by onCreateViewHolder. Each constant also overrides
        // the two-argument fallback.
        abstract fun holder(
            parent: ViewGroup,
            glide: RequestManager,
            eventListener: MeFragmentRecyclerAdapterEventListener
        ): RecyclerView.ViewHolder

        companion object {
            /**
             * first throws NoSuchElementException when no constant returns this layout id.
             */
            operator fun get(viewType: Int): ViewTypes = values().first { it.type() == viewType }

            /**
             * Also throws NoSuchElementException for an item whose class no constant claims, which
             * would happen in getItemViewType or onBindViewHolder.
             */
            operator fun get(item: Any): ViewTypes = values().first { it.isItem(item) }
        }
    }

    class MeHeaderVH(itemView: View, private val listener: MeFragmentRecyclerAdapterEventListener) :
        RecyclerView.ViewHolder(itemView) {
        val elixirTitle: TextView = itemView.findViewById(R.id.elixirTitle)
        val btnElixir: View = itemView.findViewById(R.id.btnElixir)

        /**
         * Assigned only through the HEADER three-argument holder path. Reading it before that
         * assignment throws UninitializedPropertyAccessException.
         */
        lateinit var glide: RequestManager

        fun initHeader(headerMeView: HeaderMeProfileView) {
            // The three known states each set their own title and show the button. Any other state
            // only hides the button and leaves the title text as the layout or an earlier binding
            // left it.
            when (headerMeView.user.subscribeState) {
                "none" -> {
                    elixirTitle.text =
                        itemView.context.getString(R.string.me_elixir_title)
                    btnElixir.visible()
                }
                "trial" -> {
                    elixirTitle.text =
                        itemView.context.getString(R.string.upgrade_elixir)
                    btnElixir.visible()
                }
                "subscribe" -> {
                    elixirTitle.text =
                        itemView.context.getString(R.string.you_are_on_elixir)
                    btnElixir.visible()
                }
                else -> {
                    btnElixir.gone()
                }
            }

            // The click handler is registered again on every bind, so it always refers to the
            // current listener.
            btnElixir.onSingleClick {
                listener.onBtnElixir()
            }
        }
    }

    /**
     * One layout serves many rows. containerMeView.type is matched against the MeProfileViewTypes
     * values to decide which badge to show and which listener method a tap calls.
     */
    class MeContainerVH(itemView: View, private val listener: MeFragmentRecyclerAdapterEventListener) : RecyclerView.ViewHolder(itemView) {
        private val container: ViewGroup = itemView.findViewById(R.id.container)
        private val icon: ImageView = itemView.findViewById(R.id.icon)
        private val title: TextView = itemView.findViewById(R.id.title)
        private val badge: TextView = itemView.findViewById(R.id.badge)
        private val badgeFeatures: TextView = itemView.findViewById(R.id.badgeFeatures)
        /**
         * Captures the layout's own badge background at construction, so the "subscribe" state can
         * restore it after "trial" or invite-friends rows have swapped it on this recycled holder.
         */
        private val badgeFeaturesBackground = badgeFeatures.background

        fun initContainer(containerMeView: ContainerMeProfileView) {
            title.text = containerMeView.title

            // A null iconDrawable clears the image instead of keeping a recycled row's old icon.
            icon.setImageDrawable(
                containerMeView.iconDrawable?.let {
                    ContextCompat.getDrawable(itemView.context, it)
                }
            )

            // Both badges are reset before the branches because holders are reused across row
            // types. Branches that show nothing can rely on this.
            badge.gone()
            badgeFeatures.gone()
            when (containerMeView.type) {
                MeProfileViewTypes.COMPLETE_PROFILE.type -> {
                    // A progress of 75 shows "75%". A progress of 100 or more keeps the badge
                    // hidden.
                    if (containerMeView.user.profileProgress < 100) {
                        badge.text = "${containerMeView.user.profileProgress}%"
                        badge.visible()
                    } else {
                        badge.gone()
                    }
                    itemView.onSingleClick {
                        listener.onFilling()
                    }
                }
                MeProfileViewTypes.COMPATIBILITY_PROGRESS.type -> {
                    val compatibility = containerMeView.user.compatibility
                    val current = compatibility?.current
                    val total = compatibility?.total
                    // All three values must be present. For example, current 3 and total 10 show
                    // "3/10" and make the row tappable.
                    if (compatibility != null && current != null && total != null) {
                        badge.text = "${current}/${total}"
                        badge.visible()

                        itemView.onSingleClick {
                            listener.onCompatibilityQuiz(containerMeView, compatibility)
                        }
                    } else {
                        badge.text = ""
                        badge.gone()
                        // Removes the click listener, so an incomplete compatibility row does not
                        // react to taps.
                        itemView.setOnClickListener(null)
                    }
                }
                MeProfileViewTypes.STORIES.type -> {
                    val newReactionsCount = containerMeView.user.newReactionsCount

                    // A null or zero count hides the badge. Any other value is shown through
                    // toString().
                    if (newReactionsCount == null || newReactionsCount == 0) {
                        badge.text = ""
                        badge.gone()
                    } else {
                        badge.text = newReactionsCount.toString()
                        badge.visible()
                    }

                    itemView.onSingleClick {
                        listener.onStories()
                    }
                }
                MeProfileViewTypes.VISITORS.type -> {
                    // As with stories, a missing visitors object or a count of 0 hides the
                    // badge.
                    if ((containerMeView.user.visitors?.count ?: 0) == 0) {
                        badge.text = ""
                        badge.gone()
                    } else {
                        badge.text = containerMeView.user.visitors?.count.toString()
                        badge.visible()
                    }
                    itemView.onSingleClick {
                        // The count is zeroed in the model and the badge is hidden at once, before
                        // the listener runs. A later rebind of the same object therefore keeps the
                        // badge hidden.
                        containerMeView.user.visitors?.count = 0
                        badge.gone()
                        listener.onVisitors()
                    }
                }
                MeProfileViewTypes.FEATURES.type -> {
                    badge.gone()
                    when (containerMeView.user.subscribeState) {
                        "none" -> {
                            badgeFeatures.gone()
                        }
                        "trial" -> {
                            badgeFeatures.text = itemView.resources.getString(R.string.trial).toUpperCase()
                            badgeFeatures.setBackgroundResource(R.drawable.bg_btn_trial_v2)
                            badgeFeatures.visible()
                        }
                        "subscribe" -> {
                            badgeFeatures.text = itemView.context.getString(R.string.elixir).toUpperCase()
                            badgeFeatures.background = badgeFeaturesBackground
                            badgeFeatures.visible()
                        }
                        else -> {
                            badgeFeatures.gone()
                        }
                    }

                    // Reapplies 10dp horizontal and 4dp vertical padding after the background may
                    // have changed, since setting a background can replace the view's padding with
                    // the drawable's.
                    badgeFeatures.setPadding(
                        UiUtils.pxFromDp(itemView.context, 10f),
                        UiUtils.pxFromDp(itemView.context, 4f),
                        UiUtils.pxFromDp(itemView.context, 10f),
                        UiUtils.pxFromDp(itemView.context, 4f)
                    )

                    itemView.onSingleClick {
                        listener.onFeatures()
                    }
                }
                MeProfileViewTypes.VERIFICATION.type -> {
                    badge.gone()
                    itemView.onSingleClick {
                        listener.onVerification()
                    }
                }
                // The numeric badge stays hidden from the reset above, while badgeFeatures shows
                // the free-hearts label on its own background.
                MeProfileViewTypes.INVITE_FRIENDS.type -> {
                    badgeFeatures.text = itemView.resources.getString(R.string.free_hearts)
                    badgeFeatures.setBackgroundResource(R.drawable.bg_not_enough_hearts_badge)

                    badgeFeatures.visible()
                    itemView.onSingleClick {
                        listener.inviteFriends()
                    }
                }
                MeProfileViewTypes.IDEAS.type -> {
                    badge.gone()
                    itemView.onSingleClick {
                        listener.onIdeas()
                    }
                }
                MeProfileViewTypes.STATISTICS.type -> {
                    badge.gone()
                    // The listener goes on itemView.rootView, which is the topmost view of the
                    // hierarchy the row currently sits in, rather than on itemView through
                    // onSingleClick.
                    itemView.rootView.setOnClickListener {
                        listener.onStatisticsClick(containerMeView)
                    }
                }
            }

            // Only the numeric badge reserves space. A visible badge with text gives the container
            // 100dp of right padding so the title does not run under it, and every other case
            // resets the padding to 0.
            if (badge.visibility == View.VISIBLE && badge.text.isNotEmpty()) {
                container.rightPadding = container.context.dpToPx(100f)
            } else {
                container.rightPadding = 0
            }
        }
    }

    class MeIncognitoContainerVH(itemView: View, val listener: MeFragmentRecyclerAdapterEventListener) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.icon)
        private val title: TextView = itemView.findViewById(R.id.title)
        private val subTitle: TextView = itemView.findViewById(R.id.subTitle)

        val switchStealth: SwitchCompat = itemView.findViewById(R.id.switchStealth)

        fun initIncognitoContainer(containerIncognitoView: ContainerIncognitoProfileView) {
            icon.setImageDrawable(
                containerIncognitoView.iconDrawable?.let {
                    ContextCompat.getDrawable(itemView.context, it)
                }
            )
            title.text = containerIncognitoView.title
            subTitle.text = containerIncognitoView.subTitle

            // isChecked is set before the new listener is attached. A change here therefore
            // reaches the previous binding's listener, which returns early because the switch is
            // not pressed.
            switchStealth.apply {
                isChecked = containerIncognitoView.isStealthEnabled
                // The isPressed guard lets only direct user interaction on the switch call
                // onStealth. The adapter's own isChecked updates from this bind and the callbacks
                // are ignored.
                setOnCheckedChangeListener { current, value ->
                    if (!current.isPressed) return@setOnCheckedChangeListener

                    // The switch has already moved when onStealth is called. If isChanged is
                    // false, the callback puts it back to !value.
                    listener.onStealth(value) { isChanged ->
                        isChecked = if (isChanged) value else !value
                    }
                }
            }

            // A tap elsewhere on the row asks for the opposite of the current state. For example,
            // a checked switch requests false, and the callback sets false on success or true
            // otherwise. Because the switch itself is not pressed, its own listener does not call
            // onStealth a second time.
            itemView.onSingleClick {
                if (switchStealth.isChecked) {
                    listener.onStealth(false) { isChanged ->
                        switchStealth.isChecked = if (isChanged) false else true
                    }
                } else {
                    listener.onStealth(true) { isChanged ->
                        switchStealth.isChecked = if (isChanged) true else false
                    }
                }
            }
        }
    }

    interface MeFragmentRecyclerAdapterEventListener {
        fun inviteFriends()
        fun onEditProfile()
        fun onVisitors()
        fun onBtnElixir()
        fun onViewProfile()
        fun onStories()
        fun onVerification()
        /**
         * successBlock reports whether the requested state took effect. Both stealth paths in the
         * incognito holder rely on it to keep the switch or revert it.
         */
        fun onStealth(state: Boolean, successBlock: (isChanged: Boolean) -> Unit)
        fun onFilling()
        fun onFeatures()
        fun onSettings()
        fun onIdeas()
        fun onDebugInfo(context: Context)
        fun onShare()
        /**
         * Called only with a compatibility object whose current and total were both non-null at
         * bind time.
         */
        fun onCompatibilityQuiz(containerMeView: ContainerMeProfileView, compatibility: User.Compatibility)
        fun onStatisticsClick(containerMeProfileView: ContainerMeProfileView)
    }
}
