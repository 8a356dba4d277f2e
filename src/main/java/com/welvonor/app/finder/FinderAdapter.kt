/*
 * Shows a stack of finder cards in a RecyclerView, and routes each Card through the ViewTypes enum
 * to a view type, a holder factory, a bind step and a diff id. User cards get a profile face with
 * badges, buttons, compatibility and promo views. Cards with a story get a holder that also plays
 * a looping video through Toro and ExoPlayer. When the RecyclerView is not itself a Toro
 * Container, the adapter's attach, detach and recycle hooks create, play, pause and release those
 * players against a detached container. Every user action goes out through
 * FinderAdapterEventListener, and glide should be set before the first holder is created.
 */
package com.welvonor.app.finder

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.pojo.finder.Card
import com.welvonor.app.data.model.pojo.finder.CardTypes
import com.welvonor.app.data.model.pojo.finder.UserCard
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.user.TopLabelState
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.CompatQuizFragment
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.utils.ui.doOnEnd
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.views.recycler.adapter.BaseViewHolder
import com.welvonor.app.presentation.ui.views.recycler.adapter.BaseViewTypesSpecified
import com.welvonor.app.presentation.ui.views.widgets.CompatQuizProgressBar
import com.welvonor.app.presentation.ui.views.widgets.SayHiView
import im.ene.toro.ToroPlayer
import im.ene.toro.ToroUtil
import im.ene.toro.exoplayer.Config
import im.ene.toro.exoplayer.DefaultExoCreator
import im.ene.toro.exoplayer.ExoPlayerViewHelper
import im.ene.toro.helper.ToroPlayerHelper
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.widget.Container
import jp.wasabeef.glide.transformations.BlurTransformation
import timber.log.Timber

/**
 * submitList runs DiffCallback, which matches cards by their ViewTypes id and compares their
 * contents, so only cards whose identity or contents changed are animated or rebound.
 */
class FinderAdapter(private val eventListener: FinderAdapterEventListener) : ListAdapter<Card, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Handed to each user card holder when it is created. Holders created while this is null go
     * through the factory overload that assigns no RequestManager.
     */
    var glide: RequestManager? = null
    /**
     * True when the attached RecyclerView is a Toro Container, which then drives player lifecycle
     * itself and makes the attach, detach and recycle hooks below return early.
     */
    private var maintainsByToro = false
    /**
     * Assigned only in onAttachedToRecyclerView, so getViewHolderByPosition and the public play,
     * pause and like methods need the adapter attached first.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Created and read only when maintainsByToro is false; it is the container passed to each
     * video holder's initialize.
     */
    private lateinit var fakeContainer: Container

    /**
     * Returns null for a position outside currentList instead of throwing, so onBindViewHolder and
     * getViewHolderByPosition simply do nothing for a stale index.
     */
    public override fun getItem(position: Int): Card? {
        return currentList.getOrNull(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        maintainsByToro = (recyclerView is Container)
        // Without a Toro container, video playback is driven manually through a detached one
        if (!maintainsByToro) {
            fakeContainer = Container(recyclerView.context)
        }
    }

    /**
     * Acts only in manual mode. The next onViewAttachedToWindow builds a new player for the
     * holder.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (maintainsByToro) return
        if (holder is ToroPlayer) {
            kotlin.runCatching {
                // The player is released here. Failures are swallowed so recycling is
                // never interrupted.
                holder.release()
            }
        }
    }

    /**
     * In manual mode each attach rebuilds the video holder's player from a new PlaybackInfo, so no
     * earlier position is passed in, and then asks it to play. Initialize errors are swallowed so
     * tryPlayVideo still runs. A holder left without a helper ignores play.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (maintainsByToro) return
        kotlin.runCatching {
            if (holder is UserCardVideoVH) holder.initialize(fakeContainer, PlaybackInfo())
        }
        tryPlayVideo(holder)
    }

    /**
     * Only pauses; the player itself lives on until onViewRecycled or the next initialize releases
     * it.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (maintainsByToro) return
        tryPauseVideo(holder)
    }

    /**
     * If glide is null, the !! throws NullPointerException and the catch builds the holder through
     * the overload without a RequestManager. For the six non-user entries both overloads return
     * the same holder class. get(viewType) throws NoSuchElementException for a type no entry
     * reports.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return try {
            ViewTypes.get(viewType).holder(parent, glide!!, eventListener)
        } catch (e: NullPointerException) {
            ViewTypes.get(viewType).holder(parent, eventListener)
        }
    }

    /**
     * The entry is chosen from the card itself, and its bind casts the holder to the class that
     * entry's factory builds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.run {
            ViewTypes.get(this).bind(holder, this)
        }
    }

    /**
     * type() is a layout id for every entry except LOADING_CARD, whose -2 is matched back to that
     * entry by get(viewType) in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return ViewTypes.get(getItem(position)!!).type()
    }

    /**
     * Acts only when the card at that position has a laid-out user card holder; any other holder,
     * or none, is ignored.
     */
    fun showLikedForPosition(currentItem: Int) {
        (getViewHolderByPosition(currentItem) as? UserCardVH)?.showAsLiked()
    }

    fun pauseCurrentVideo(currentItem: Int) {
        tryPauseVideo(getViewHolderByPosition(currentItem))
    }

    fun playCurrentVideo(currentItem: Int) {
        tryPlayVideo(getViewHolderByPosition(currentItem))
    }

    /**
     * The card at the position is fetched, and its first index in currentList is found by
     * equality. findViewHolderForAdapterPosition then gives null when nothing is laid out at that
     * index. An out-of-range position gives a null card, which the list of cards does not contain,
     * so null is returned.
     */
    private fun getViewHolderByPosition(position: Int): RecyclerView.ViewHolder? {
        val item = getItem(position)
        val indexOf = currentList.indexOf(item)
        return if (indexOf != -1) {
            recyclerView.findViewHolderForAdapterPosition(indexOf)
        } else null
    }

    /**
     * Skips the call when nothing is playing, and drops any exception from the player without
     * logging it.
     */
    private fun tryPauseVideo(holder: RecyclerView.ViewHolder?) {
        if (holder is ToroPlayer) {
            kotlin.runCatching {
                if (holder.isPlaying) holder.pause()
            }
        }
    }

    /**
     * Play failures are logged through Timber instead of thrown, so a failing video does not
     * interrupt attach handling or the caller.
     */
    private fun tryPlayVideo(holder: RecyclerView.ViewHolder?) {
        if (holder is ToroPlayer) {
            kotlin.runCatching {
                if (!holder.isPlaying) holder.play()
            }.onFailure { Timber.e(it) }
        }
    }

    /**
     * Binds one UserCard into the profile card layout. bind resets every view on each call because
     * holders are reused between cards. Its shape, with overlay buttons or with the in-card like
     * button, is fixed at construction by the listener.
     */
    open class UserCardVH(view: View, eventListener: FinderAdapterEventListener) : BaseViewHolder<UserCard, FinderAdapterEventListener>(view, eventListener) {

        /**
         * lateinit: set by the ViewTypes factory that receives a RequestManager, right after
         * construction. bindMainImage reads it on every bind.
         */
        lateinit var glide: RequestManager
        internal val mainImg: ImageView = itemView.findViewById(R.id.mainImg)
        private val bottomShadow: View = itemView.findViewById(R.id.bottomShadow)
        private val topShadow: View = itemView.findViewById(R.id.topShadow)
        private val imageViewOnline: ImageView = itemView.findViewById(R.id.imageViewOnline)
        private val imageVerify: ImageView = itemView.findViewById(R.id.imageVerify)
        private val cardOverlayContainer: View = itemView.findViewById(R.id.cardOverlayContainer)
        private val cardActionLike: View = itemView.findViewById(R.id.cardActionLike)
        private val cardLikedHint: View = itemView.findViewById(R.id.cardLikedHint)
        private val elixirBadge: View = itemView.findViewById(R.id.cardElixirBadge)
        private val textViewName: TextView = itemView.findViewById(R.id.textViewName)
        private val textViewAge: TextView = itemView.findViewById(R.id.textViewAge)
        internal val compatQuizProgressBar: CompatQuizProgressBar = itemView.findViewById(R.id.quizProgressBar)
        internal val btnMessage: ImageButton = itemView.findViewById(R.id.message)
        private val panel: View = itemView.findViewById(R.id.panel)
        private val subInfoFirst: TextView = itemView.findViewById(R.id.subInfoFirst)
        private val subInfoSecond: TextView = itemView.findViewById(R.id.subInfoSecond)
        internal val sayHiView: SayHiView = itemView.findViewById(R.id.sayHiView)

        protected val leftOverlay: TextView = itemView.findViewById(R.id.txtLeft)
        private val rightOverlay: TextView = itemView.findViewById(R.id.txtRight)
        private val vgWinBackPromoContainer: ViewGroup = itemView.findViewById(R.id.vgWinBackPromoContainer)
        private val tvWinBackPromoDisclose: TextView = itemView.findViewById(R.id.tvWinBackPromoDisclose)
        private val imageSnapChat: View = itemView.findViewById(R.id.imageSnapChat)
        internal val vgTooltip: ViewGroup = itemView.findViewById(R.id.tooltip)
        private val tvTooltipText: TextView = itemView.findViewById(R.id.tvTooltipText)
        private val holidayLeft: ImageView = itemView.findViewById(R.id.holiday_left)
        private val holidayRight: ImageView = itemView.findViewById(R.id.holiday_right)

        /**
         * Read once per holder. True hides the overlay container and uses the in-card like button
         * and liked hint instead.
         */
        private val forVertical: Boolean = !eventListener.withOverlayButtons()

        private var isPointReleased = false
        private var isContentHiden = false
        /**
         * Set true only for say-hi cards in bindCardButtons. showAsLiked reads it to remove the
         * message button once such a card is liked.
         */
        private var isMessageButtonIsForSayHi = false

        /**
         * Shadow heights are shares of the screen height; on a 2400 px screen the bottom one is
         * 2400 * 30 / 100 = 720 px and the top one 480 px. Multiplying first keeps integer
         * division exact for such sizes. In vertical mode the panel's bottom margin is set to 0
         * and layoutParams is reassigned, which makes the view request a new layout.
         */
        init {
            val context = itemView.context
            bottomShadow.layoutParams.apply {
                height = context.screenHeightPx() * 30 / 100
            }
            topShadow.layoutParams.apply {
                height = context.screenHeightPx() * 20 / 100
            }
            if (forVertical) {
                cardOverlayContainer.gone()
                (panel.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.bottomMargin = 0
                    panel.layoutParams = it
                }
            } else {
                cardOverlayContainer.visible()
            }
            isPointReleased = true
        }

        /**
         * Order matters. bindMainInfo hides btnMessage before bindCardButtons decides whether to
         * show it. bindCompatibility, which runs after bindCardButtons, sets vgTooltip's
         * visibility in every case, so its choice is the one left on screen. bindAdditional runs
         * last so a subclass can override earlier settings.
         */
        override fun bind(value: UserCard, position: Int) {
            if (forVertical) {
                // In vertical mode a liked card replays showAsLiked. Otherwise the hint is hidden
                // and the like action shown again, which undoes a previous liked card's state on a
                // reused holder.
                if (value.isLiked) {
                    showAsLiked()
                } else {
                    cardLikedHint.gone()
                    cardActionLike.visible()
                }
            } else cardLikedHint.gone()
            // showAsLiked disables the item view until its transition ends, so a reused holder is
            // re-enabled here.
            itemView.isEnabled = true
            bindTopLabel(value)
            bindSocialAccounts(value)
            val blur = value.blur
            val urlO = value.avatar?.urlO
            Timber.i("Finder adapter url for id ${value.id} is $urlO")
            bindMainImage(urlO, blur)
            bindBlurredCard(blur, position)
            bindMainInfo(value)
            bindCardButtons(value)
            bindCompatibility(value)
            bindPromoViews(value)
            bindSubInfo(value)
            setupClickListeners(value)
            bindAdditional(value, position)
        }

        /**
         * Both overlay text colors are reset on every bind. Because this runs before
         * bindAdditional, a video holder's darker left color is applied after the reset and wins.
         */
        private fun bindMainInfo(value: UserCard) {
            isPointReleased = true
            isContentHiden = false

            rightOverlay.setTextColor(Color.parseColor("#FF0096"))
            leftOverlay.setTextColor(Color.parseColor("#ededed"))

            imageViewOnline.visibility = if (value.isOnline) View.VISIBLE else View.INVISIBLE
            imageVerify.visibility = if (value.isVerifyPhoto) View.VISIBLE else View.GONE
            textViewName.text = value.name
            // getQuantityString picks the plural form by age and also formats the age into it; 25
            // selects the form for 25 and fills it in with 25.
            textViewAge.text = context?.resources?.getQuantityString(R.plurals.age, value.age, value.age)
            btnMessage.gone()
            btnMessage.isEnabled = true
        }

        /**
         * The win-back promo covers a blurred card. The container and its disclose text share one
         * listener that reports the position captured at bind time.
         */
        private fun bindBlurredCard(blur: Boolean, position: Int) {
            if (blur) {
                vgWinBackPromoContainer.visible()
                val listener = View.OnClickListener { eventListener.onWinBackPromoDiscloseClick(position) }
                vgWinBackPromoContainer.setOnClickListener(listener)
                tvWinBackPromoDisclose.setOnClickListener(listener)
            } else {
                vgWinBackPromoContainer.gone()
            }
        }

        /**
         * Requests a decode at half the screen in each dimension; on a 1080 x 2400 screen that is
         * 540 x 1200. IMMEDIATE priority ranks it first among queued loads. Only blurred cards add
         * BlurTransformation, with radius 25.
         */
        private fun bindMainImage(imageUrl: String?, blur: Boolean) {
            val context = itemView.context
            glide.load(imageUrl).apply(RequestOptions
                    .priorityOf(Priority.IMMEDIATE)
                    .placeholder(R.drawable.bg_placeholder_rectangle)
                    .override(context.screenWidthPx() / 2, context.screenHeightPx() / 2))
                .apply { if (blur) apply(RequestOptions.bitmapTransform(BlurTransformation(25))) }
                .into(mainImg)
        }

        /**
         * Uses let rather than ?.let, so a missing account also arrives here as null and hides the
         * badge. The click reports the account name with the user id.
         */
        private fun bindSocialAccounts(value: UserCard) {
            value.socialAccounts?.snap?.accountName.let { accountName ->
                if (accountName == null) imageSnapChat.gone() else {
                    imageSnapChat.visible()
                    imageSnapChat.setOnClickListener { eventListener.onSnapBadge(accountName, value.id) }
                }
            }
        }

        /**
         * The badge shows only when topLabel equals the ELIXIR state ignoring case. A null label
         * or any other value hides it.
         */
        private fun bindTopLabel(value: UserCard) {
            value.topLabel?.run {
                if (equals(TopLabelState.ELIXIR.state, true)) {
                    elixirBadge.setOnClickListener { eventListener.onElixirBadge() }
                    elixirBadge.visible()
                } else elixirBadge.gone()
            } ?: elixirBadge.gone()
        }

        /**
         * The item view and the panel both open the profile. contentDescription carries the user
         * id as text. onShowContent receives adapterPosition, which RecyclerView reports as
         * NO_POSITION (-1) while adapter updates are pending.
         */
        private fun setupClickListeners(value: UserCard) = run {
            itemView.contentDescription = value.id.toString()
            itemView.onSingleClick { eventListener.onProfile(value) }
            panel.onSingleClick { eventListener.onProfile(value) }
            imageVerify.onSingleClick { eventListener.onVerifyClick() }
            cardActionLike.onSingleClick { eventListener.onManualLike(value) }
            topShadow.visible()
            bottomShadow.visible()
            panel.visible()
            eventListener.onShowContent(adapterPosition)
        }

        /**
         * A non-empty list merges the age into the name line; name Ann and age 25 become "Ann",
         * the empty_space string, then "25". One entry fills only the first line and two entries
         * fill both. The early return skips the reset below, which a null or empty list reaches to
         * show the separate age and hide both lines.
         */
        private fun bindSubInfo(value: UserCard) {
            value.subInfo?.let { subInfo ->
                if (subInfo.isNotEmpty()) {
                    textViewAge.gone()
                    textViewName.text = (value.name + context?.getString(R.string.empty_space) + value.age.toString())
                    if (subInfo.size == 2) {
                        subInfoFirst.visible()
                        subInfoSecond.visible()
                        subInfoFirst.text = subInfo[0].value
                        subInfoSecond.text = subInfo[1].value
                    } else if (subInfo.size == 1) {
                        subInfoFirst.visible()
                        subInfoSecond.gone()
                        subInfoFirst.text = subInfo[0].value
                    }
                    return
                }
            }
            textViewAge.visible()
            subInfoFirst.gone()
            subInfoSecond.gone()
        }

        /**
         * During a holiday the decoration side follows id parity: id 42 shows the left one and id
         * 7 the right one. Otherwise both are hidden.
         */
        private fun bindPromoViews(value: UserCard) {
            if (eventListener.isHoliday()) {
                if (value.id.toInt() % 2 == 0) {
                    holidayLeft.visible()
                    holidayRight.gone()
                } else {
                    holidayRight.visible()
                    holidayLeft.gone()
                }
            } else {
                holidayLeft.gone()
                holidayRight.gone()
            }
        }

        /**
         * A null compatibility hides the bar and the tooltip. A present one shows its value as
         * progress, or a placeholder when the value is null. The click listener and the posted
         * runnable both receive the compatibility, this holder and the card. post queues the
         * runnable on the view's message queue, so it runs after this bind returns.
         */
        private fun bindCompatibility(value: UserCard) {
            value.compatibility?.let { compatibility ->
                compatQuizProgressBar.visible()
                compatibility.value?.let { compatQuizProgressBar.setProgress(it) } ?: compatQuizProgressBar.setPlaceholder(75, "?")
                compatQuizProgressBar.setOnClickListener(CompatibilityClickListener(compatibility, this, value))
                compatQuizProgressBar.post(CompatibilityBlinkRunnable(compatibility, this, value))

                if (compatibility.tooltip) {
                    vgTooltip.visible()
                    tvTooltipText.text = tvTooltipText.context.getString(R.string.compat_quiz_finder_tooltip_text)
                    vgTooltip.setOnClickListener { vgTooltip.gone() }
                } else {
                    vgTooltip.gone()
                }
            } ?: run {
                compatQuizProgressBar.gone()
                vgTooltip.gone()
            }
        }

        private fun bindCardButtons(value: UserCard) = run {
            val context = itemView.context
            // Read once per bind. When it is false the tooltip is hidden before the card-button
            // branches run.
            val needShowChatRequestTootltip = eventListener.isNeedShowChatRequestTootltip()
            isMessageButtonIsForSayHi = false
            if (!needShowChatRequestTootltip) {
                vgTooltip.gone()
            }
            // A chat request shows a message button, say-hi shows say-hi, and any other hides both.
            when (value.cardButton) {
                UserCard.CARD_BUTTON_CHAT_REQUEST_TYPE -> {
                    btnMessage.visible()
                    sayHiView.invisible()
                    btnMessage.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_finder_message))
                    // Only online users get the repeating scale on the message button. Offline
                    // users stop any set left running from this holder's previous card.
                    if (value.isOnline) {
                        playChatRequestAnimation()
                    } else {
                        stopChatRequestAnimation()
                    }
                    btnMessage.setOnClickListener { eventListener.onMessage(value) }
                    if (needShowChatRequestTootltip) {
                        vgTooltip.visible()
                        tvTooltipText.text = context.getString(R.string.finder_chat_request_tooltip_text_use)
                        vgTooltip.setOnClickListener {
                            eventListener.onMessage(value)
                            vgTooltip.gone()
                        }
                    } else {
                        vgTooltip.gone()
                    }
                }
                // On a liked say-hi card both the say-hi view and the button are made invisible,
                // keeping their space in the layout.
                UserCard.CARD_BUTTON_SAY_HI_TYPE -> {
                    isMessageButtonIsForSayHi = true
                    stopChatRequestAnimation()
                    if (value.isLiked) {
                        sayHiView.invisible()
                        btnMessage.invisible()
                    } else {
                        btnMessage.visible()
                        sayHiView.visible()
                    }

                    btnMessage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_sayhi_button_fullscreen))
                    // On click the say-hi animation starts, and its completion hides the view and
                    // reports onSayHiAnimationFinished. onSayHi is sent at once. notifyCurrentItem
                    // then passes a payload, which RecyclerView's default three-argument
                    // onBindViewHolder forwards to this adapter's two-argument one, so the holder
                    // gets a full bind.
                    btnMessage.setOnClickListener {
                        sayHiView.startAnimate(false, snap = true) {
                            sayHiView.invisible()
                            eventListener.onSayHiAnimationFinished(value)
                        }
                        eventListener.onSayHi(value)
                        notifyCurrentItem("ahtung SAYHI")
                    }
                }
                else -> {
                    btnMessage.gone()
                    sayHiView.invisible()
                }
            }
        }

        private fun playChatRequestAnimation() {
            UiUtils.animateScaleRepeat(btnMessage, 600)
        }

        /**
         * Asks the list this card sits in to rebind it, with reason as the change payload, so the
         * same holder is bound again in place.
         */
        private fun notifyCurrentItem(reason: String) {
            (itemView.parent as RecyclerView).adapter?.notifyItemChanged(adapterPosition, reason)
        }

        /**
         * Looks for an AnimatorSet stored as the button's tag under its own id. Removing listeners
         * first means end() notifies none of them. end() moves the set to its final values, and
         * cancel() follows.
         */
        private fun stopChatRequestAnimation() {
            btnMessage.getTag(btnMessage.id)?.let { (it as? AnimatorSet) }?.apply {
                removeAllListeners()
                end()
                cancel()
            }
        }

        internal fun playSayHiAnimation() {
            sayHiView.startAnimate()
        }

        /**
         * Fades the liked hint in. It then starts a delayed ChangeBounds transition on the like
         * button's parent before hiding the button, so that layout change is animated over 350 ms
         * with accelerating motion. The card stays disabled until the transition ends, so it
         * ignores its own clicks meanwhile.
         */
        fun showAsLiked() {
            cardLikedHint.animAlpha(true)
            TransitionManager.beginDelayedTransition(cardActionLike.parent as ViewGroup, ChangeBounds().apply {
                interpolator = AccelerateInterpolator()
                duration = 350L
            }.also { transition ->
                itemView.isEnabled = false
                transition.doOnEnd { itemView.isEnabled = true }
            })
            cardActionLike.gone()

            // For say-hi cards the message button is removed too, in line with bindCardButtons
            // hiding it on liked say-hi cards.
            if (isMessageButtonIsForSayHi){
                btnMessage.gone()
            }
        }

        /**
         * Called last in bind and empty here; UserCardVideoVH overrides it to prepare its video.
         */
        open fun bindAdditional(value: UserCard, position: Int) {}
    }

    /**
     * Adds a story video to the user card and implements ToroPlayer. All playback goes through
     * helper, which exists only from initialize to release. While helper is null, isPlaying is
     * false, play and pause do nothing, and getCurrentPlaybackInfo returns a new PlaybackInfo.
     */
    class UserCardVideoVH(view: View, eventListener: FinderAdapterEventListener) : UserCardVH(view, eventListener), ToroPlayer {

        val player: PlayerView = itemView.findViewById(R.id.player)

        private val imageVideo: ImageView = itemView.findViewById(R.id.imageVideo)
        private var helper: ToroPlayerHelper? = null
        private val config: Config = Config.Builder().build()
        private var videoUri: Uri? = null
        /**
         * Each player this creator builds loops the whole video and scales it to fill the view,
         * cropping the overflow.
         */
        private val exoCreator = object : DefaultExoCreator(itemView.context, config) {
            override fun createPlayer(): SimpleExoPlayer {
                return super.createPlayer().also {
                    it.repeatMode = Player.REPEAT_MODE_ALL
                    it.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                }
            }
        }
        /**
         * lazy, so one listener is created per holder and reused by every helper it creates. Once
         * video frames appear, the still image is hidden and imageVideo is shown.
         */
        private val playbackListener: ToroPlayer.EventListener by lazy {
            object : ToroPlayer.EventListener {
                override fun onFirstFrameRendered() {
                    mainImg.gone()
                }

                override fun onBuffering() {}

                override fun onPlaying() {
                    mainImg.gone()
                    imageVideo.visible()
                }

                override fun onPaused() {}

                override fun onCompleted() {}
            }
        }

        override fun bindAdditional(value: UserCard, position: Int) {
            leftOverlay.setTextColor(Color.parseColor("#212121"))
            // Blurred cards get no URI, so initialize creates no helper and only the still image
            // shows.
            videoUri = if (value.blur) null else Uri.parse(value.story?.videoUrl)
            imageVideo.visible()
        }

        override fun isPlaying(): Boolean {
            return helper?.isPlaying ?: false
        }

        override fun getPlayerView(): View {
            return player
        }

        override fun pause() {
            helper?.pause()
        }

        override fun wantsToPlay(): Boolean {
            // Asks to play only when the card is fully visible, with a visible-area offset of
            // exactly 1.0.
            return ToroUtil.visibleAreaOffset(this, itemView.parent) == 1.0f
        }

        override fun play() {
            // Skips the call when there is no helper or it is already playing.
            if (helper != null && !helper!!.isPlaying) {
                helper?.play()
            }
        }

        override fun getCurrentPlaybackInfo(): PlaybackInfo {
            return helper?.latestPlaybackInfo ?: PlaybackInfo()
        }

        /**
         * Nulling helper makes a second call do nothing and turns play and pause into no-ops until
         * the next initialize.
         */
        override fun release() {
            helper?.release()
            helper = null
        }

        override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
            // Releasing first means one holder never drives two players when it is initialized
            // again.
            release()
            videoUri?.let {
                helper = ExoPlayerViewHelper(this, it, null, exoCreator)
                helper?.addPlayerEventListener(playbackListener)
                // A playback error is logged and the still image is shown again, so the card falls
                // back to the photo.
                helper?.addErrorListener { e ->
                    AnalyticsLogger.logException(e)
                    mainImg.visible()
                }
                helper?.initialize(container, playbackInfo)
            }
        }

        /**
         * Reports the holder's adapter position as its player order.
         */
        override fun getPlayerOrder(): Int {
            return adapterPosition
        }
    }

    /**
     * Used by the entries that each bind one fixed action string, which every click reports to
     * onActionClick with the position.
     */
    class ActionVH(view: View, eventListener: FinderAdapterEventListener) : BaseViewHolder<String, FinderAdapterEventListener>(view, eventListener) {
        private val action: Button = view.findViewById(R.id.btnAction)

        override fun bind(value: String, position: Int) {
            action.setOnClickListener { eventListener.onActionClick(value, position) }
        }
    }

    class TwoActionsVH(view: View, eventListener: FinderAdapterEventListener) : BaseViewHolder<Card.DoubleActions, FinderAdapterEventListener>(view, eventListener) {
        val tvTitle: TextView = itemView.findViewById(R.id.txtTitle)
        val tvSubtitle: TextView = itemView.findViewById(R.id.txtSubtitle)
        val action: Button = itemView.findViewById(R.id.btnAction)
        val action2: Button = itemView.findViewById(R.id.btnAction2)

        /**
         * Each button reports its own action string with the same position.
         */
        override fun bind(value: Card.DoubleActions, position: Int) {
            action.setOnClickListener { eventListener.onActionClick(value.action1, position) }
            action2.setOnClickListener { eventListener.onActionClick(value.action2, position) }
        }
    }

    /**
     * Fills a plain full-size view with a looping color animation instead of a card layout.
     */
    class LoadingVH(view: View) : RecyclerView.ViewHolder(view) {
        private val loadingAnimation: ValueAnimator
        private val color1 = Color.parseColor("#7D31FF")
        private val color2 = Color.parseColor("#135BFE")
        private val color3 = Color.parseColor("#FF0096")

        init {
            // Blends through the three colors over 2000 ms, then plays backwards, and repeats
            // without end.
            loadingAnimation = ValueAnimator.ofObject(ArgbEvaluator(), color1, color2, color3).apply {
                addUpdateListener { value -> itemView.setBackgroundColor(value.animatedValue as Int) }
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                duration = 2000L
                interpolator = LinearInterpolator()
            }
            // Attaching starts the animator unless it is already started, and detaching cancels
            // it, so no animator runs for a view off screen.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (!loadingAnimation.isStarted) loadingAnimation.start()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    loadingAnimation.cancel()
                }
            })
        }

        /**
         * Also started on bind, which the attach listener then finds already started.
         */
        fun bind() {
            loadingAnimation.start()
        }
    }

    /**
     * Each entry ties one card kind to a view type, holder factories, a bind step and an id for
     * diffing. get(item) returns the first entry whose isItem matches, and get(viewType) the first
     * whose type() matches. Each throws NoSuchElementException when none matches.
     */
    enum class ViewTypes : BaseViewTypesSpecified<FinderAdapterEventListener, Card> {
        USER_CARD {
            // The glide overload; the user card entries assign the RequestManager to the new
            // holder.
            override fun holder(parent: ViewGroup, glide: RequestManager, eventListener: FinderAdapterEventListener): RecyclerView.ViewHolder {
                return UserCardVH(parent.inflateView(type()), eventListener).apply {
                    this.glide = glide
                }
            }

            override fun holder(parent: ViewGroup, eventListener: FinderAdapterEventListener): RecyclerView.ViewHolder {
                return UserCardVH(parent.inflateView(type()), eventListener)
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Card) {
                (holder as UserCardVH).bind(item.cardPayload as UserCard, holder.getAdapterPosition())
            }

            // User cards must carry a UserCard payload or the cast throws. A null story
            // selects USER_CARD and a non-null one selects USER_CARD_STORY, so exactly one of the
            // two matches.
            override fun isItem(item: Card) = if (item.type == CardTypes.TYPE_USER) {
                val userCard = item.cardPayload as UserCard
                userCard.story == null
            } else false

            // Uses the user id, and falls back to the card's hashCode when the payload is not a
            // UserCard.
            override fun id(item: Card): Long {
                return (item.cardPayload as? UserCard)?.id ?: item.hashCode().toLong()
            }

            // The layout id doubles as the view type, so each layout is built by exactly one
            // entry.
            override fun type() = R.layout.item_stack_card_user
        },
        USER_CARD_STORY {
            override fun holder(parent: ViewGroup, glide: RequestManager, eventListener: FinderAdapterEventListener): RecyclerView.ViewHolder {
                return UserCardVideoVH(parent.inflateView(type()), eventListener).apply { this.glide = glide }
            }

            override fun holder(parent: ViewGroup, eventListener: FinderAdapterEventListener): RecyclerView.ViewHolder {
                return UserCardVideoVH(parent.inflateView(type()), eventListener)
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Card) {
                (holder as UserCardVideoVH).bind((item.cardPayload as UserCard), holder.getAdapterPosition())
            }

            override fun isItem(item: Card) = if (item.type == CardTypes.TYPE_USER) {
                val userCard = item.cardPayload as UserCard
                userCard.story != null
            } else false

            override fun id(item: Card): Long {
                return (item.cardPayload as? UserCard)?.id ?: item.hashCode().toLong()
            }

            override fun type() = R.layout.item_stack_card_user_video
        },
        NOBODY_AROUND {
            override fun holder(parent: ViewGroup, glide: RequestManager, eventListener: FinderAdapterEventListener): RecyclerView.ViewHolder {
                // Holders without images ignore the RequestManager and delegate to the
                // two-argument factory.
                return holder(parent, eventListener)
            }

            override fun holder(parent: ViewGroup, eventListener: FinderAdapterEventListener): RecyclerView.ViewHolder {
                return ActionVH(parent.inflateView(type()), eventListener)
            }

            // The string "stories" is what onActionClick receives when this card's button is
            // clicked.
            override fun bind(holder: RecyclerView.ViewHolder, item: Card) {
                (holder as ActionVH).bind("stories", holder.adapterPosition)
            }

            override fun isItem(item: Card) = item.type == CardTypes.TYPE_NOBODY_INVITE

            override fun id(item: Card): Long {
                return item.hashCode().toLong()
            }

            override fun type() = R.layout.item_stack_card_no_people
        },
        NOBODY_DISTANCE {
            override fun holder(parent: ViewGroup, glide: RequestManager, eventListener: FinderAdapterEventListener): RecyclerView.ViewHolder {
                return holder(parent, eventListener)
            }

            override fun holder(parent: ViewGroup, eventListener: FinderAdapterEventListener): RecyclerView.ViewHolder {
                return ActionVH(parent.inflateView(type()), eventListener)
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Card) {
                (holder as ActionVH).bind("distance", holder.adapterPosition)
            }

            override fun isItem(item: Card) = item.type == CardTypes.TYPE_NOBODY_DISTANCE

            override fun id(item: Card): Long {
                return item.hashCode().toLong()
            }

            override fun type() = R.layout.item_stack_card_no_filters_distance
        },
        NOBODY_FILTERS {
            override fun holder(parent: ViewGroup, glide: RequestManager, eventListener: FinderAdapterEventListener): RecyclerView.ViewHolder {
                return holder(parent, eventListener)
            }

            override fun holder(parent: ViewGroup, eventListener: FinderAdapterEventListener): RecyclerView.ViewHolder {
                return ActionVH(parent.inflateView(type()), eventListener)
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Card) {
                (holder as ActionVH).bind("reset_filters", holder.adapterPosition)
            }

            override fun isItem(item: Card) = item.type == CardTypes.TYPE_NOBODY_FILTER

            override fun id(item: Card): Long {
                return item.hashCode().toLong()
            }

            override fun type() = R.layout.item_stack_card_no_filters
        },
        ROULETTE {
            override fun holder(parent: ViewGroup, glide: RequestManager, eventListener: FinderAdapterEventListener): RecyclerView.ViewHolder {
                return holder(parent, eventListener)
            }

            override fun holder(parent: ViewGroup, eventListener: FinderAdapterEventListener): RecyclerView.ViewHolder {
                return TwoActionsVH(parent.inflateView(type()), eventListener)
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Card) {
                (holder as TwoActionsVH).apply {
                    val rouletteVersion = eventListener.getRouletteVersion()
                    val ownerName = eventListener.getOwnerUserName()
                    // Only the new version replaces the texts; other versions keep whatever the
                    // view already shows.
                    if (rouletteVersion != null && rouletteVersion == FunnelResponse.ROULETTE_VERSION_NEW) {
                        tvTitle.text = tvTitle.context.getString(R.string.daily_reward_finder_card_title, ownerName ?: "")
                        tvSubtitle.text = tvSubtitle.context.getString(R.string.daily_reward_finder_card_subtitle)
                        action.text = action.context.getString(R.string.daily_reward_finder_card_reward_button)
                        action2.text = action.context.getString(R.string.daily_reward_finder_card_reward_button_cancel)
                    }
                    // Whatever the version, the two buttons report "reward" and "cancel" as their
                    // action strings.
                    bind(Card.DoubleActions("reward", "cancel"), holder.adapterPosition)
                }
            }

            override fun isItem(item: Card) = item.type == CardTypes.TYPE_ROULETTE

            override fun id(item: Card): Long {
                return item.hashCode().toLong()
            }

            override fun type() = R.layout.item_stack_card_roulette
        },
        NO_CONNECTION {
            override fun holder(parent: ViewGroup, glide: RequestManager, eventListener: FinderAdapterEventListener): RecyclerView.ViewHolder {
                return holder(parent, eventListener)
            }

            override fun holder(parent: ViewGroup, eventListener: FinderAdapterEventListener): RecyclerView.ViewHolder {
                return ActionVH(parent.inflateView(type()), eventListener)
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Card) {
                (holder as ActionVH).bind("reload", holder.adapterPosition)
            }

            override fun isItem(item: Card) = item.type == CardTypes.TYPE_NO_CONNECTION

            override fun id(item: Card): Long {
                return item.hashCode().toLong()
            }

            override fun type() = R.layout.item_stack_card_no_internet
        },
        LOADING_CARD {
            override fun holder(parent: ViewGroup, glide: RequestManager, eventListener: FinderAdapterEventListener): RecyclerView.ViewHolder {
                return holder(parent, eventListener)
            }

            override fun holder(parent: ViewGroup, eventListener: FinderAdapterEventListener): RecyclerView.ViewHolder {
                // Built in code as a MATCH_PARENT FrameLayout instead of being inflated, since
                // this entry's type() of -2 is not a layout.
                return LoadingVH(FrameLayout(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) })
            }

            override fun bind(holder: RecyclerView.ViewHolder, item: Card) {
                (holder as LoadingVH).bind()
            }

            override fun isItem(item: Card): Boolean {
                return item.type == CardTypes.TYPE_LOADING
            }

            override fun id(item: Card): Long {
                // Every loading card has id -2, and areItemsTheSame returns false for any pair
                // involving a loading card before comparing ids.
                return -2
            }

            override fun type(): Int {
                return -2
            }
        };

        /**
         * Each entry also overrides a two-argument holder without a RequestManager, which
         * onCreateViewHolder uses when glide is null.
         */
        abstract fun holder(parent: ViewGroup, glide: RequestManager, eventListener: FinderAdapterEventListener): RecyclerView.ViewHolder

        companion object {
            /**
             * Linear search over all entries. It is used when creating holders, so a view type
             * must equal exactly one entry's type().
             */
            operator fun get(viewType: Int) = values().first { it.type() == viewType }

            /**
             * Used by onBindViewHolder, getItemViewType and DiffCallback, so a card that no entry
             * accepts throws wherever it is looked up.
             */
            operator fun get(item: Card) = values().first { it.isItem(item) }
        }
    }

    /**
     * The holders read screen-level settings through the getters here and through
     * withOverlayButtons, and report clicks, displays and say-hi events through the remaining
     * methods.
     */
    interface FinderAdapterEventListener {
        fun getRouletteVersion(): Int?
        fun getOwnerUserName(): String?
        fun isHoliday(): Boolean
        fun isNeedShowChatRequestTootltip(): Boolean

        fun onProfile(value: UserCard)
        fun onManualLike(userCard: UserCard)
        fun onMessage(value: UserCard)
        fun onActionClick(value: String, position: Int)
        fun onVerifyClick()
        fun onSnapBadge(selectSnapAccountName: String, userId: Long)
        fun onElixirBadge()
        fun onShowContent(position: Int)
        fun onWinBackPromoDiscloseClick(position: Int)
        fun onSayHi(value: UserCard)
        fun onSayHiAnimationFinished(value: UserCard)

        /**
         * Read once per UserCardVH at construction; false gives the vertical layout with the
         * in-card like button.
         */
        fun withOverlayButtons() : Boolean

        fun onCompatibilityButtonClick(userCard: UserCard, compatibility: UserCard.Compatibility, holderQuizlListener: CompatQuizFragment.QuizListener)
    }

    companion object {
        private val DiffCallback: DiffUtil.ItemCallback<Card> = object : DiffUtil.ItemCallback<Card>() {
            // Two cards count as the same item when their entries yield equal ids.
            override fun areItemsTheSame(oldCard: Card, newCard: Card): Boolean {
                // Loading placeholders never match each other
                if (newCard.type == CardTypes.TYPE_LOADING || oldCard.type == CardTypes.TYPE_LOADING) return false
                // A user whose story appears keeps id 42 under both user entries, so the card
                // counts as changed rather than removed and re-added.
                return ViewTypes[oldCard].id(oldCard) == ViewTypes[newCard].id(newCard)
            }

            // A change in the card, its payload or its blur flag makes DiffUtil report the item as
            // changed, so it is bound again.
            override fun areContentsTheSame(oldCard: Card, newCard: Card): Boolean {
                return oldCard == newCard && oldCard.cardPayload == newCard.cardPayload && oldCard.blur == newCard.blur
            }
        }
    }

}
