/*
 * Shows full-screen video stories in a RecyclerView, where each list item is either a single story
 * or a group of stories played one after another in the same cell. The ViewTypes enum maps each
 * item to a layout, creates the matching holder and binds it. Both holders implement ToroPlayer,
 * so a Toro container calls initialize, play, pause and release on them as they scroll in and out
 * of view. The holders draw author, caption, reactions, viewers, share and comment controls, and
 * pass every user action to the hosting screen through EventListener, which also supplies the
 * keyboard height and the ownership check. Touching a story pauses it and clearing the comment
 * field resumes it, while an isOpenInfo flag set after a reaction tap keeps play() from starting
 * the video.
 */
package com.welvonor.app.presentation.ui.adapters.recycle

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.fragments.me.stories.details.ReactionsType
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.branch.ShareHelper
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.inflateView
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.isGone
import com.welvonor.app.presentation.ui.utils.ui.isVisible
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.progress.StoriesProgressView
import com.welvonor.app.presentation.ui.views.recycler.adapter.BaseViewTypes
import com.welvonor.app.presentation.ui.views.widgets.CircleStrokeAvatarImageView
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import com.mad.emojikeyboard.keyboard.EmojiTextView
import de.hdodenhof.circleimageview.CircleImageView
import im.ene.toro.ToroPlayer
import im.ene.toro.ToroUtil
import im.ene.toro.exoplayer.Config
import im.ene.toro.exoplayer.DefaultExoCreator
import im.ene.toro.exoplayer.ExoCreator
import im.ene.toro.exoplayer.ExoPlayerViewHelper
import im.ene.toro.helper.ToroPlayerHelper
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.widget.Container
import org.jetbrains.anko.imageResource
import timber.log.Timber

/**
 * Adapter over a mixed list of StoryResponse.Story and StoryResponse.Stories objects. Each call is
 * routed through ViewTypes: view types and binding are chosen by the item's class, and holder
 * creation is chosen by the layout id. The list is read directly by getItemCount and every lookup
 * and is not changed here.
 */
@Suppress("UNCHECKED_CAST")
class StoryViewRecyclerAdapter(private val appContext: Context,
                               private val listItems: List<Any>,
                               private val eventListener: EventListener
                              ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        val TAG = StoryViewRecyclerAdapter::class.java.simpleName
    }
    /**
     * Request manager handed to each new holder. It must be assigned before the first
     * onCreateViewHolder, since that call dereferences it with !! and throws a
     * NullPointerException while it is still null.
     */
    var glide: RequestManager? = null

    /**
     * The viewType received here is a layout resource id, because getItemViewType returns
     * ViewTypes.type(). The enum turns that id back into the entry that inflates the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ViewTypes[viewType].holder(glide!!, appContext, parent, eventListener)

    /**
     * Picks the entry whose isItem accepts the object. A Story maps to
     * R.layout.item_rv_storyview_video and a Stories group maps to
     * R.layout.item_rv_storyview_group_video.
     */
    override fun getItemViewType(position: Int): Int = ViewTypes[listItems[position]].type()

    override fun getItemCount(): Int = listItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the item at the holder's current adapterPosition rather than at the position
        // argument. The enum's bind also passes holder.adapterPosition on to the holder as its
        // pos.
        val item = listItems[holder.adapterPosition]
        ViewTypes[item].bind(holder, item)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        Timber.d("onViewRecycled")
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        Timber.d("onViewDetachedFromWindow")
        // A group holder leaving the window drops its progress: storiesGroupPos goes back to 0 and
        // the progress bar is destroyed, so the group starts from its first story the next time it
        // is bound.
        if (holder is VideoItemMultipleVH) {
            holder.clearProgress()
            // The preview is shown again so that the still image covers the player until the next
            // onPlaying callback hides it.
            holder.imgPreview.visible()
        }
        if (holder is VideoItemVH) {
            // Same preview reset for single stories, which have no group progress to clear.
            holder.imgPreview.visible()
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        Timber.d("onViewAttachedToWindow")
    }

    /**
     * Ids come from ViewTypes.id, which is the item's hashCode widened to Long, so two items that
     * compare equal share an id.
     */
    override fun getItemId(position: Int): Long {
        val item = listItems[position]
        return ViewTypes[item].id(item)
    }

    /**
     * Holder for a single story video. bind must run before Toro calls initialize, because
     * initialize reads the lateinit videoUri that bind sets. The ExoPlayer helper built in
     * initialize keeps its Uri until release() clears it, and the video loops while it plays.
     */
    class VideoItemVH(val appContext: Context, view: View, internal val eventListener: EventListener) : RecyclerView.ViewHolder(view), ToroPlayer {

        /**
         * Takes the context from the inflated view. The ViewTypes.holder overload without a
         * context argument uses this constructor.
         */
        constructor(view: View, eventListener: EventListener) : this(view.context, view, eventListener)

        /**
         * Set by ViewTypes.holder right after construction. bind loads the preview through it, so
         * calling bind before that assignment throws UninitializedPropertyAccessException.
         */
        lateinit var glide: RequestManager
        private lateinit var videoUri: Uri
        /**
         * Story from the latest bind. The comment, focus and animation callbacks read this field
         * when they fire, so they always act on the currently bound story.
         */
        var item: StoryResponse.Story? = null
        /**
         * Toro helper that owns the ExoPlayer for this holder. It is null before initialize and
         * after release; while it is null, play and pause do nothing and isPlaying returns false.
         */
        private var helper: ToroPlayerHelper? = null
        /**
         * Player factory kept across helper rebuilds until release sets it to null.
         */
        private var exoCreator: ExoCreator? = null
        /**
         * While true, play() does nothing. showOthersInfo sets it, and each bind resets it to
         * false.
         */
        private var isOpenInfo = false

        private val player = itemView.findViewById<PlayerView>(R.id.player)
        private val imgAvatar = itemView.findViewById<CircleImageView>(R.id.imgAvatar)
        private val txtName = itemView.findViewById<TextView>(R.id.txtName)
        private val txtTs = itemView.findViewById<TextView>(R.id.txtTs)
        private val btnMore = itemView.findViewById<View>(R.id.btnMore)
        private val btnClose = itemView.findViewById<View>(R.id.btnClose)
        val imgPreview = itemView.findViewById<ImageView>(R.id.imgPreview)
        private val img1 = itemView.findViewById<CircleStrokeAvatarImageView>(R.id.img1)
        private val img2 = itemView.findViewById<CircleStrokeAvatarImageView>(R.id.img2)
        private val img3 = itemView.findViewById<CircleStrokeAvatarImageView>(R.id.img3)
        private val img4 = itemView.findViewById<CircleStrokeAvatarImageView>(R.id.img4)
        private val img5 = itemView.findViewById<CircleStrokeAvatarImageView>(R.id.img5)
        private val img6 = itemView.findViewById<CircleStrokeAvatarImageView>(R.id.img6)
        private val txtLikes = itemView.findViewById<TextView>(R.id.txtLikes)
        private val txtViews = itemView.findViewById<TextView>(R.id.txtViews)
        private val likesBlock = itemView.findViewById<FrameLayout>(R.id.likesBlock)
        private val viewsBlock = itemView.findViewById<FrameLayout>(R.id.viewsBlock)
        val reactionBtn = itemView.findViewById<ImageButton>(R.id.btnLike)
        private val nameBlock = itemView.findViewById<View>(R.id.nameBlock)
        private val vgBottomContainer = itemView.findViewById<ViewGroup>(R.id.vgBottomContainer)
        private val vgTopContainer = itemView.findViewById<ViewGroup>(R.id.vgTopContainer)
        private val vgLikeAndView = itemView.findViewById<ViewGroup>(R.id.vgLikeAndView)
        private val vgCommentContainer = itemView.findViewById<ViewGroup>(R.id.vgCommentContainer)
        private val etMsg = itemView.findViewById<FocusChangableEditText>(R.id.etMsg)
        private val btnSend = itemView.findViewById<ImageButton>(com.welvonor.app.huawei.R.id.btnSend)
        private val storyTxt = itemView.findViewById<EmojiTextView>(R.id.storyTxt)
        private val btnShare = itemView.findViewById<ImageButton>(R.id.btnShare)
        /**
         * Spinner that takes the share icon's place while a share link is being created.
         */
        internal val progressBarBtnShare: ProgressBar = itemView.findViewById(R.id.progress_bar)
        private val shadowTop = itemView.findViewById<View>(R.id.view13)
        private val shadowBottom = itemView.findViewById<View>(R.id.view14)
        private val selectedReactionBg = itemView.findViewById<LinearLayout>(R.id.selected_reaction_bg)
        private val selectedReaction = itemView.findViewById<ImageView>(R.id.selected_reaction)
        /**
         * Default Toro player config, passed to DefaultExoCreator in initialize.
         */
        private val config = Config.Builder().build()
        internal var shareHelper: ShareHelper = ShareHelper()
        /**
         * Formats the reactions total in setUpInfoBlock through an ICU pattern.
         */
        private val localeHelper = LocaleHelper(itemView.context)

        /**
         * Created on first use and added to the helper in initialize. onPlaying is the only
         * callback that acts: it hides the preview so the video shows, and reports this holder's
         * adapter position to onPlay.
         */
        private val playbackListener: ToroPlayer.EventListener by lazy {
            object : ToroPlayer.EventListener {
                override fun onFirstFrameRendered() {
                }

                override fun onBuffering() {
                }

                override fun onPlaying() {
                    imgPreview.gone()
                    eventListener.onPlay(adapterPosition)
                }

                override fun onPaused() {
                }

                override fun onCompleted() {
                }
            }
        }

        /**
         * Prepares the holder for a new story. It clears isOpenInfo and stores the story and its
         * video Uri, then fills the header, preview, info block, reaction and share buttons, touch
         * handling, caption and comment field, in that order. The pos argument is captured by the
         * close and more listeners, so they report the position as it was at bind time.
         */
        fun bind(value: StoryResponse.Story, pos: Int) {
            isOpenInfo = false
            item = value
            // Kept for initialize. If a helper already exists, this new Uri is only used after
            // release and a fresh initialize.
            videoUri = Uri.parse(value.url)

            // Promotions hide the author block with invisible rather than gone, which keeps the
            // header's layout space in place.
            if (value.isPromotion) {
                nameBlock.invisible()
                imgAvatar.invisible()
                btnMore.invisible()
            } else {
                nameBlock.visible()
                imgAvatar.visible()
                btnMore.visible()
                txtName.text = value.user.name
                // Relative time from the story's tsMillis to now. It is computed once per bind and
                // not refreshed while the story stays on screen.
                txtTs.text = UiUtils.getLastSeenCenter(appContext, value.tsMillis, System.currentTimeMillis())

                imgAvatar.glide(value.user.avatar.urlS)
                imgAvatar.setOnClickListener {
                    if (it.visibility == View.GONE)
                        it.visibility = View.INVISIBLE
                    // press feedback: scale the view back in from 0.96 to full size
                    val set = AnimatorSet()
                    it.post {
                        set.playTogether(ObjectAnimator.ofFloat(it, View.SCALE_X, 0.96f, 1f),
                                ObjectAnimator.ofFloat(it, View.SCALE_Y, 0.96f, 1f))
                        set.start()
                    }
                    eventListener.onProfileClick(value)
                }
                txtName.setOnClickListener { eventListener.onProfileClick(value) }
                btnMore.setOnClickListener { eventListener.onMoreClick(pos, value) }
            }
            // Closing also drops the keyboard and focus, so an open comment field does not stay up
            // after the story is closed.
            btnClose.setOnClickListener {
                eventListener.onCloseClick(pos, value)
                closeKeyboardAndClearFocus()
            }

            // The preview is requested at half the screen size in each dimension, with immediate
            // priority. On a 1080 by 2340 px screen, Glide decodes it to 540 by 1170 and
            // center-crops it; it only covers the player until playback starts.
            glide.load(value.previewUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.priorityOf(Priority.IMMEDIATE).override(imgPreview.context.screenWidthPx() / 2, imgPreview.context.screenHeightPx() / 2).centerCrop())
                    .into(imgPreview)
            // Shown on every bind. Only the playbackListener's onPlaying hides it again.
            imgPreview.visible()

            setUpInfoBlock(pos, value)
            setUpReactionBtn(pos, value)
            setUpShareBtn(value)

            // Holding the story pauses it. Lifting the finger resumes it only if at least 85% of
            // the item is visible, which is the wantsToPlay test. Returning true for every event,
            // including ACTION_DOWN, is what lets the view receive the later ACTION_UP of the same
            // gesture.
            itemView.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        if (isPlaying()) pause()
                    }
                    MotionEvent.ACTION_UP -> if (wantsToPlay()) play()
                }
                // Any new press also clears focus from the comment field and closes the keyboard.
                // Through the focus listener, this slides the comment bar back down.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    item?.canComment
                    closeKeyboardAndClearFocus()
                }

                true
            }

            // The caption is hidden first and shown again only when the story has a payload. A
            // payload whose caption is null still makes the text view visible, just with no text.
            storyTxt.gone()
            item?.let {
                if (it.payload != null) {
                    storyTxt.text = it.payload?.caption
                    storyTxt.visible()
                } else {
                    storyTxt.text = null
                    storyTxt.gone()
                }
            }

            // Rebuilds the comment bar for this story. setUpCommentBlock first clears any text
            // typed for an earlier story in this recycled holder.
            setUpCommentBlock()
        }

        /**
         * Calling with true pauses and also blocks play() until this is called with false, because
         * play() checks isOpenInfo. Calling with false clears the flag and tries to resume at
         * once.
         */
        fun showOthersInfo(state: Boolean) {
            isOpenInfo = state
            if (state) pause() else play()
        }

        /**
         * Hides the overlays above and below the video but keeps their space. No method in this
         * holder makes these views visible again, so the hidden state survives rebinding.
         */
        fun hideContent() {
            vgTopContainer.invisible()
            shadowTop.invisible()
            vgBottomContainer.invisible()
            shadowBottom.invisible()
        }

        /**
         * Fills the reaction summary and the viewers strip. Reactions are read only when present;
         * a null reactions object leaves the selected-reaction and likes views as an earlier bind
         * left them.
         */
        fun setUpInfoBlock(pos: Int, value: StoryResponse.Story) {
            // Resets the reaction button's background and like icon on each bind, since the holder
            // may come back from another story.
            reactionBtn.apply {
                background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_story_actions_v2)
                imageResource = R.drawable.ic_story_like_v2
            }
            value.reactions?.let { reactions ->
                when {
                    // A chosen reaction replaces the plain button with that reaction's icon on its
                    // background. A value outside the four ReactionsType codes still shows the
                    // background but keeps the image it already had.
                    reactions.chosenReaction != 0 -> {
                        when {
                            reactions.chosenReaction == ReactionsType.TYPE_LIKE.type -> selectedReaction.imageResource = R.drawable.img_reactions_like
                            reactions.chosenReaction == ReactionsType.TYPE_LOVE.type -> selectedReaction.imageResource = R.drawable.img_reactions_love
                            reactions.chosenReaction == ReactionsType.TYPE_HAHA.type -> selectedReaction.imageResource = R.drawable.img_reactions_haha
                            reactions.chosenReaction == ReactionsType.TYPE_WOW.type -> selectedReaction.imageResource = R.drawable.img_reactions_wow
                        }
                        selectedReactionBg.visible()
                        reactionBtn.gone()
                    }
                    else -> {
                        // Setting the image resource to 0 clears it, so no old reaction icon
                        // lingers behind the plain button.
                        selectedReactionBg.gone()
                        selectedReaction.imageResource = 0
                        reactionBtn.visible()
                    }
                }
                when {
                    // Up to three type icons fill img1, img2 and img3, in the fixed order like,
                    // love, haha, wow. Each nonzero count takes the first slot that is still gone.
                    // With likes 0, love 3, haha 1 and wow 2, the slots read love, haha, wow. With
                    // all four counts nonzero, wow finds every slot visible, matches no branch and
                    // is not shown.
                    reactions.reactionsCount != 0 -> {
                        reactions.reactionsByType?.let {
                            // All three slots are reset to gone first, because each slot check
                            // below depends on that starting state.
                            img1.gone()
                            img2.gone()
                            img3.gone()
                            when {
                                it.likes != 0 -> {
                                    when {
                                        img1.isGone() && img2.isGone() && img3.isGone() -> {
                                            img1.setImageFromDrawable(R.drawable.img_reactions_like)
                                            img1.visible()
                                        }
                                        img1.isVisible() && img2.isGone() && img3.isGone() -> {
                                            img2.setImageFromDrawable(R.drawable.img_reactions_like)
                                            img2.visible()
                                        }
                                        img1.isVisible() && img2.isVisible() && img3.isGone() -> {
                                            img3.setImageFromDrawable(R.drawable.img_reactions_like)
                                            img3.visible()
                                        }
                                    }
                                }
                            }
                            when {
                                it.love != 0 -> {
                                    when {
                                        img1.isGone() && img2.isGone() && img3.isGone() -> {
                                            img1.setImageFromDrawable(R.drawable.img_reactions_love)
                                            img1.visible()
                                        }
                                        img1.isVisible() && img2.isGone() && img3.isGone() -> {
                                            img2.setImageFromDrawable(R.drawable.img_reactions_love)
                                            img2.visible()
                                        }
                                        img1.isVisible() && img2.isVisible() && img3.isGone() -> {
                                            img3.setImageFromDrawable(R.drawable.img_reactions_love)
                                            img3.visible()
                                        }
                                    }
                                }
                            }
                            when {
                                it.haha != 0 -> {
                                    when {
                                        img1.isGone() && img2.isGone() && img3.isGone() -> {
                                            img1.setImageFromDrawable(R.drawable.img_reactions_haha)
                                            img1.visible()
                                        }
                                        img1.isVisible() && img2.isGone() && img3.isGone() -> {
                                            img2.setImageFromDrawable(R.drawable.img_reactions_haha)
                                            img2.visible()
                                        }
                                        img1.isVisible() && img2.isVisible() && img3.isGone() -> {
                                            img3.setImageFromDrawable(R.drawable.img_reactions_haha)
                                            img3.visible()
                                        }
                                    }
                                }
                            }
                            when {
                                it.wow != 0 -> {
                                    when {
                                        img1.isGone() && img2.isGone() && img3.isGone() -> {
                                            img1.setImageFromDrawable(R.drawable.img_reactions_wow)
                                            img1.visible()
                                        }
                                        img1.isVisible() && img2.isGone() && img3.isGone() -> {
                                            img2.setImageFromDrawable(R.drawable.img_reactions_wow)
                                            img2.visible()
                                        }
                                        img1.isVisible() && img2.isVisible() && img3.isGone() -> {
                                            img3.setImageFromDrawable(R.drawable.img_reactions_wow)
                                            img3.visible()
                                        }
                                    }
                                }
                            }
                        }
                        // The total comes from reactionsCount through an ICU plural pattern keyed
                        // itemCount, so the wording follows the number's plural form.
                        txtLikes.text = localeHelper.formatIcuString(R.string.reactions_icu, "itemCount", reactions.reactionsCount)
                        txtLikes.visible()
                        likesBlock.visible()
                    }
                    else -> {
                        likesBlock.gone()
                        txtLikes.gone()
                    }
                }
            }
            when {
                // Viewers are listed only on the user's own story, that is when isNotOwnerStory
                // returns false, and only when at least one viewer exists.
                value.viewedusers.isNotEmpty() && !eventListener.isNotOwnerStory(value) -> {
                    // Shows the first one, two or three avatars. With five viewers, img4 to img6
                    // take viewers 0 to 2 and the rest are not shown.
                    when (value.viewedusers.size) {
                        1 -> {
                            img4.setImage(value.viewedusers[0].avatar.urlT)
                            img4.visible()
                            img5.gone()
                            img6.gone()
                        }
                        2 -> {
                            img4.setImage(value.viewedusers[0].avatar.urlT)
                            img5.setImage(value.viewedusers[1].avatar.urlT)
                            img4.visible()
                            img5.visible()
                            img6.gone()
                        }
                        else -> {
                            img4.setImage(value.viewedusers[0].avatar.urlT)
                            img5.setImage(value.viewedusers[1].avatar.urlT)
                            img6.setImage(value.viewedusers[2].avatar.urlT)

                            img4.visible()
                            img5.visible()
                            img6.visible()
                        }
                    }
                    // The label uses viewCount, not the size of viewedusers, so it can exceed the
                    // number of avatars. For example, 3 avatars with a count of 40 show "40"
                    // followed by the views string.
                    txtViews.text = "${value.viewCount} ${itemView.context.getString(R.string.views)}"
                    txtViews.visible()
                    viewsBlock.visible()
                }
                else -> {
                    viewsBlock.gone()
                    txtViews.gone()
                }
            }
            // Shared handler for the four counter views; a GONE view is switched to INVISIBLE
            // before the scale runs. Each of the four ids calls onViewsClicked with the story and
            // this holder.
            val infoClick = View.OnClickListener { view ->
                if (view.visibility == View.GONE)
                    view.visibility = View.INVISIBLE
                // press feedback: scale the view back in from 0.96 to full size
                val set = AnimatorSet()
                view.post {
                    set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 0.96f, 1f),
                            ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.96f, 1f))
                    set.start()
                }
                when (view.id) {
                    R.id.txtViews -> eventListener.onViewsClicked(value, this)
                    R.id.txtLikes -> eventListener.onViewsClicked(value, this)
                    R.id.likesBlock -> eventListener.onViewsClicked(value, this)
                    R.id.viewsBlock -> eventListener.onViewsClicked(value, this)
                }
            }
            likesBlock.setOnClickListener(infoClick)
            txtLikes.setOnClickListener(infoClick)
            viewsBlock.setOnClickListener(infoClick)
            txtViews.setOnClickListener(infoClick)
        }

        /**
         * Only someone else's story gets reaction controls. On the user's own story the plain
         * button is gone and no listener is set here.
         */
        private fun setUpReactionBtn(pos: Int, value: StoryResponse.Story) {
            when {
                eventListener.isNotOwnerStory(value) -> {
                    // Tapping the plain button pauses through showOthersInfo(true), which also
                    // blocks play() until showOthersInfo(false). It then hides the button and
                    // reports adapterPosition at tap time, not the bound pos.
                    reactionBtn.setOnClickListener {
                        showOthersInfo(true)
                        it.invisible()
                        eventListener.onReactionClick(adapterPosition, value, this@VideoItemVH)
                    }
                    // Tapping the chosen reaction hides it and reports the same event. It does not
                    // call showOthersInfo, so playback is not paused by this tap.
                    selectedReactionBg.setOnClickListener {
                        it.invisible()
                        eventListener.onReactionClick(adapterPosition, value, this@VideoItemVH)
                    }
                    // Repeats the visibility choice made in setUpInfoBlock. Without a reactions
                    // object, the plain button is shown.
                    value.reactions?.let { reactions ->
                        when {
                            reactions.chosenReaction != 0 -> {
                                reactionBtn.gone()
                                selectedReactionBg.visible()
                            }
                            else -> {
                                selectedReactionBg.gone()
                                reactionBtn.visible()
                            }
                        }
                    } ?: reactionBtn.visible()
                }
                else -> reactionBtn.gone()
            }
        }

        /**
         * While a link is being built, the share icon is cleared and an indeterminate spinner
         * shows in its place. Success passes the link to openShare, and failure only restores the
         * button. Both handlers call restoreBtnShareState, so the spinner goes away whichever way
         * the request ends.
         */
        private fun setUpShareBtn(value: StoryResponse.Story) {
            btnShare.onSingleClick {
                with(progressBarBtnShare) {
                    isIndeterminate = true
                    visible()
                }
                btnShare.setImageResource(0)
                // Arguments come from the story captured at bind time. subscribe registers both a
                // result handler and an error handler.
                shareHelper.createLink(value.storyId, value.user.name, value.textForSharing, value.previewUrl, value.isMy)
                        .subscribe({ storyUrl ->
                            eventListener.openShare(storyUrl, adapterPosition, value.storyId)
                            restoreBtnShareState()
                        }, {
                            restoreBtnShareState()
                        })
            }
        }

        /**
         * Undoes the loading state: it stops the indeterminate animation, hides the spinner and
         * puts the share icon back.
         */
        fun restoreBtnShareState() {
            with(progressBarBtnShare) {
                isIndeterminate = false
                gone()
            }
            btnShare.setImageResource(R.drawable.ic_story_share_v2)
        }

        /**
         * Clears any text from an earlier story first. Stories that do not allow comments hide the
         * whole bar. Otherwise the hint, focus animation, Done action, back and volume keys,
         * send-icon watcher and send button are wired to the story in item.
         */
        private fun setUpCommentBlock() {
            clearInputListener()
            when {
                item == null || !item!!.canComment -> vgCommentContainer.gone()
                else -> {
                    vgCommentContainer.visible()
                    // Keeps the current hint when the story has no placeholder.
                    item?.inputPlaceholder?.let { etMsg.hint = it }
                    // Gaining focus lifts the bar above the keyboard and pauses playback; losing
                    // focus brings the bar down and resumes (see animateFocusChange).
                    etMsg.setOnFocusChangeListener { _, hasFocus -> animateFocusChange(hasFocus) }

                    etMsg.imeActionLister = object : FocusChangableEditText.OnImeActionListener {

                        override fun onAction(actionCode: Int) {
                            // Only the Done action sends, and empty text is not sent, but the
                            // keyboard is closed either way. The lambda handed to sendComment
                            // clears the field and the send icon; the listener decides when to run
                            // it.
                            if (actionCode == EditorInfo.IME_ACTION_DONE) {
                                if (etMsg.text.toString().isNotEmpty()) {
                                    item?.let { item ->
                                        eventListener.sendComment(item,
                                                                                    etMsg.text
                                                                                            .toString()) {
                                            etMsg.setText(null)
                                            btnSend.setImageResource(0)
                                        }
                                    }
                                }

                                closeKeyboardAndClearFocus()
                            }
                        }
                    }

                    etMsg.mKeyDetector = object : FocusChangableEditText.KeyDetector {

                        // Back and volume keys close the keyboard and clear focus, which also
                        // resumes playback through the focus listener.
                        override fun onKeyDetected(keyCode: Int) {
                            when (keyCode) {
                                KeyEvent.KEYCODE_BACK,
                                KeyEvent.KEYCODE_VOLUME_DOWN,
                                KeyEvent.KEYCODE_VOLUME_UP -> closeKeyboardAndClearFocus()
                            }
                        }
                    }

                    etMsg.addTextChangedListener(object : TextWatcher {

                        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                        }

                        // The active send icon shows only while there is text. An empty field
                        // shows no icon at all, because resource 0 clears the image.
                        override fun onTextChanged(msg: CharSequence?, p1: Int, p2: Int, p3: Int) {
                            when {
                                msg?.isNotEmpty() == true -> {
                                    btnSend.setImageResource(R.drawable.ic_input_send_active_white)
                                }
                                else -> {
                                    btnSend.setImageResource(0)
                                }
                            }
                        }

                        override fun afterTextChanged(p0: Editable?) {
                        }

                    })

                    // Uses the same send rule as the Done action: non-empty text goes to
                    // sendComment, empty text just clears the icon, and the keyboard is closed in
                    // both cases.
                    btnSend.setOnClickListener {
                        when {
                            etMsg.text.toString().isNotEmpty() -> {
                                item?.let { item ->
                                    eventListener.sendComment(item,
                                            etMsg.text
                                                    .toString()) {
                                        etMsg.setText(null)
                                        btnSend.setImageResource(0)
                                    }
                                }

                            }
                            else -> btnSend.setImageResource(0)
                        }

                        closeKeyboardAndClearFocus()
                    }
                }
            }
        }

        /**
         * Empties the comment field and removes the send icon. setUpCommentBlock calls it before
         * wiring a new story.
         */
        fun clearInputListener() {
            etMsg.setText(null)
            btnSend.setImageResource(0)
        }

        /**
         * If the field had focus, clearFocus fires its focus listener, so this also slides the bar
         * down and calls play(). The keyboard itself is closed by the listener's closeKeyboard.
         */
        private fun closeKeyboardAndClearFocus() {
            etMsg.clearFocus()
            eventListener.closeKeyboard(etMsg)
        }

        /**
         * Moves the bottom bar with the keyboard. When focus is gained, it pauses, hides the
         * caption, counters and reaction button, and shifts the bar up by softKeyboardHeight; a
         * 900 px keyboard gives translationY -900. When focus is lost, it resumes and moves the
         * bar back to 0, restoring the hidden views only once that animation ends.
         */
        private fun animateFocusChange(show: Boolean) {
            if (show) {
                pause()
                storyTxt.gone()
                vgLikeAndView.gone()
                reactionBtn.gone()

                ObjectAnimator.ofFloat(vgBottomContainer,
                                                                View.TRANSLATION_Y,
                                                                0f,
                                                                -eventListener.softKeyboardHeight.toFloat())
                        .apply {
                            // A 1 ms duration makes the move effectively instant while still going
                            // through the animator.
                            duration = 1
                        }
                        .start()
            } else {
                play()

                // With a single value, the animator runs from the current translationY to 0.
                ObjectAnimator.ofFloat(vgBottomContainer,
                                                                View.TRANSLATION_Y,
                                                                0f)
                        .apply {
                            duration = 1
                            addListener(object : AbstractImplAnimatorListener() {
                                override fun onAnimationEnd(animation: Animator) {
                                    vgLikeAndView.visible()
                                    // Reaction button visibility is rebuilt from the story instead
                                    // of simply shown, so the button stays gone on the user's own
                                    // story.
                                    item?.let { setUpReactionBtn(adapterPosition, it) }

                                    item?.let {
                                        if (it.payload != null) {
                                            storyTxt.text = it.payload?.caption
                                            storyTxt.visible()
                                        } else {
                                            storyTxt.text = null
                                            storyTxt.gone()
                                        }
                                    }

                                    // The send icon is cleared only when the field is empty, so
                                    // text that was typed but not sent keeps its active icon.
                                    if (etMsg.text.isNullOrEmpty()) btnSend.setImageResource(0)
                                }
                            })
                        }
                        .start()
            }
        }

        //region ToroPlayer
        override fun getPlayerView(): View {
            // Toro attaches the ExoPlayer output to this PlayerView.
            return player
        }

        override fun getCurrentPlaybackInfo(): PlaybackInfo {
            // Before initialize or after release there is no helper, so a fresh default
            // PlaybackInfo is returned.
            return helper?.latestPlaybackInfo ?: PlaybackInfo()
        }

        /**
         * Builds the helper only once per holder until release. The creator's players loop the
         * video and scale it to fill the view with cropping. The helper uses the Uri from the
         * latest bind at the moment it is first built.
         */
        override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
            if (helper == null) {
                if (exoCreator == null) {
                    exoCreator = object : DefaultExoCreator(this.appContext, this.config) {
                        override fun createPlayer(): SimpleExoPlayer {
                            return super.createPlayer().apply {
                                repeatMode = Player.REPEAT_MODE_ALL
                                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                            }
                        }
                    }
                }
                helper = ExoPlayerViewHelper(this, videoUri, null, exoCreator!!)
            }
            // The listener is added on every initialize call, before the helper is initialized
            // with the playback info supplied by the container.
            helper?.addPlayerEventListener(playbackListener)
            helper?.initialize(container, playbackInfo)
        }

        override fun play() {
            // Skipped while isOpenInfo is set, so Toro's own play calls cannot restart a story the
            // user paused for reactions.
            helper?.takeIf { !isOpenInfo }?.play()
        }

        override fun pause() {
            helper?.pause()
        }

        override fun isPlaying(): Boolean {
            return helper?.isPlaying ?: false
        }

        override fun wantsToPlay(): Boolean {
            // The story asks to play once at least 85% of its area is visible in the parent. The
            // touch handler uses the same test before resuming.
            return ToroUtil.visibleAreaOffset(this, itemView.parent) >= 0.85
        }

        /**
         * Setting helper and creator to null makes the next initialize build new ones. That is
         * also the point where a Uri from a newer bind takes effect.
         */
        override fun release() {
            helper?.release()
            helper = null
            exoCreator = null
        }

        override fun getPlayerOrder(): Int {
            // Toro orders players by adapter position.
            return adapterPosition
        }
        //endregion
    }

    /**
     * Holder for a group of stories shown in sequence in one cell. storiesGroupPos picks the story
     * to show; this class only resets it to 0, in clearProgress, and other code sets it through
     * the public var. Taps on the right or left half ask the listener for the next or previous
     * story, and a finished video asks for the next one.
     */
    class VideoItemMultipleVH(val appContext: Context, view: View, internal val eventListener: EventListener) : RecyclerView.ViewHolder(view), ToroPlayer {

        /**
         * Takes the context from the inflated view, as ViewTypes.holder does for this type.
         */
        constructor(view: View, eventListener: EventListener, reactionsButtonType: Int? = null) : this(view.context, view, eventListener)

        var item: StoryResponse.Story? = null
        /**
         * Group from the latest bind; item is the entry at storiesGroupPos within it.
         */
        var group: StoryResponse.Stories? = null
        /**
         * Index of the shown story within group. bind does nothing when the index is negative or
         * past the last index.
         */
        var storiesGroupPos: Int = 0
        /**
         * eventTime of the last ACTION_DOWN. It is compared at ACTION_UP to tell a hold from a
         * tap.
         */
        internal var lastTouchDown: Long = 0

        /**
         * Same role as in VideoItemVH, but public here.
         */
        var helper: ToroPlayerHelper? = null
        private lateinit var videoUri: Uri
        private var exoCreator: ExoCreator? = null
        /**
         * While true, play() does nothing. showOthersInfo sets it, and each bind resets it.
         */
        var isOpenInfo = false

        internal val player = itemView.findViewById<PlayerView>(R.id.player)
        private val imgAvatar = itemView.findViewById<CircleImageView>(R.id.imgAvatar)
        private val txtName = itemView.findViewById<TextView>(R.id.txtName)
        private val txtTs = itemView.findViewById<TextView>(R.id.txtTs)
        private val btnMore = itemView.findViewById<View>(R.id.btnMore)
        private val btnClose = itemView.findViewById<View>(R.id.btnClose)
        val imgPreview = itemView.findViewById<ImageView>(R.id.imgPreview)
        private val img1 = itemView.findViewById<CircleStrokeAvatarImageView>(R.id.img1)
        private val img2 = itemView.findViewById<CircleStrokeAvatarImageView>(R.id.img2)
        private val img3 = itemView.findViewById<CircleStrokeAvatarImageView>(R.id.img3)
        private val img4 = itemView.findViewById<CircleStrokeAvatarImageView>(R.id.img4)
        private val img5 = itemView.findViewById<CircleStrokeAvatarImageView>(R.id.img5)
        private val img6 = itemView.findViewById<CircleStrokeAvatarImageView>(R.id.img6)
        private val txtLikes = itemView.findViewById<TextView>(R.id.txtLikes)
        private val txtViews = itemView.findViewById<TextView>(R.id.txtViews)
        private val likesBlock = itemView.findViewById<FrameLayout>(R.id.likesBlock)
        private val viewsBlock = itemView.findViewById<FrameLayout>(R.id.viewsBlock)
        val reactionBtn = itemView.findViewById<ImageButton>(R.id.btnLike)
        private val nameBlock = itemView.findViewById<View>(R.id.nameBlock)
        private val vgBottomContainer = itemView.findViewById<ViewGroup>(R.id.vgBottomContainer)
        private val vgTopContainer = itemView.findViewById<ViewGroup>(R.id.vgTopContainer)
        private val vgLikeAndView = itemView.findViewById<ViewGroup>(R.id.vgLikeAndView)
        private val vgCommentContainer = itemView.findViewById<ViewGroup>(R.id.vgCommentContainer)
        private val etMsg = itemView.findViewById<FocusChangableEditText>(R.id.etMsg)
        private val btnSend = itemView.findViewById<ImageButton>(com.welvonor.app.huawei.R.id.btnSend)
        private val storyTxt = itemView.findViewById<EmojiTextView>(R.id.storyTxt)
        private val btnShare = itemView.findViewById<ImageButton>(R.id.btnShare)
        internal val progressBarBtnShare = itemView.findViewById<ProgressBar>(R.id.progress_bar)
        private val shadowTop = itemView.findViewById<View>(R.id.view13)
        private val shadowBottom = itemView.findViewById<View>(R.id.view14)
        private val selectedReactionBg = itemView.findViewById<LinearLayout>(R.id.selected_reaction_bg)
        private val selectedReaction = itemView.findViewById<ImageView>(R.id.selected_reaction)
        /**
         * Segmented progress for the group. bind sets its count when storiesGroupPos is 0, and
         * clearProgress tears it down.
         */
        val progressView = itemView.findViewById<StoriesProgressView>(R.id.progress)

        private val config = Config.Builder().build()
        internal var shareHelper: ShareHelper = ShareHelper()
        private val localeHelper = LocaleHelper(itemView.context)

        //region Bind views
        fun bind(value: StoryResponse.Stories, pos: Int) {
            // Each bind resets isOpenInfo and replaces group, then shows the story at
            // storiesGroupPos.
            isOpenInfo = false
            group = null
            group = value
            val stories = group?.stories
            // An empty group, or an index outside 0..lastIndex, returns early and leaves the
            // holder showing what it showed before. For a group of 4 stories, only indexes 0 to 3
            // bind.
            if (stories.isNullOrEmpty() || storiesGroupPos < 0 || storiesGroupPos > stories.lastIndex) return
            // The segment count is set only when starting at the first story, so moving to story 2
            // of 5 keeps the existing five segments.
            if (storiesGroupPos == 0) progressView.setStoriesCount(stories.size)
            item = stories[storiesGroupPos]
            // Inside this block, item is the non-null story. The steps follow VideoItemVH.bind
            // apart from the profile callbacks, preview loading and touch handling.
            item?.let { item ->
                videoUri = Uri.parse(item.url)

                if (item.isPromotion) {
                    nameBlock.invisible()
                    imgAvatar.invisible()
                    btnMore.invisible()
                } else {
                    nameBlock.visible()
                    imgAvatar.visible()
                    btnMore.visible()
                    txtName.text = item.user.name
                    txtTs.text = UiUtils.getLastSeenCenter(appContext, item.tsMillis, System.currentTimeMillis())

                    imgAvatar.glide(item.user.avatar.urlS)
                    imgAvatar.setOnClickListener {
                        if (it.visibility == View.GONE)
                            it.visibility = View.INVISIBLE
                        // press feedback: scale the view back in from 0.96 to full size
                        val set = AnimatorSet()
                        it.post {
                            set.playTogether(ObjectAnimator.ofFloat(it, View.SCALE_X, 0.96f, 1f),
                                    ObjectAnimator.ofFloat(it, View.SCALE_Y, 0.96f, 1f))
                            set.start()
                        }
                        // Profile, name, time and more taps pass this holder instead of the story,
                        // so the listener receives group and storiesGroupPos along with it.
                        eventListener.onProfileClick(this)
                    }
                    txtName.setOnClickListener { eventListener.onProfileClick(this) }
                    txtTs.setOnClickListener { eventListener.onProfileClick(this) }
                    btnMore.setOnClickListener { eventListener.onMoreClick(this) }
                }
                // Closing reports the bound pos and the current story, then closes the keyboard.
                btnClose.setOnClickListener {
                    eventListener.onCloseClick(pos, item)
                    closeKeyboardAndClearFocus()
                }

                // The preview goes through the glide extension, without the half-screen size
                // override used for single stories.
                imgPreview.glide(item.previewUrl)
                imgPreview.visible()

                setUpInfoBlock(pos, item)
                setUpReactionBtn(pos, item)
                setUpShareBtn(item)

                // A press freezes the list through isRecyclerToFrozen(true) and pauses. Lifting
                // unfreezes the list, then picks one of three outcomes.
                itemView.setOnTouchListener { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            eventListener.isRecyclerToFrozen(true)
                            if (isPlaying()) pause()
                            lastTouchDown = event.eventTime
                        }
                        MotionEvent.ACTION_UP -> {
                            eventListener.isRecyclerToFrozen(false)
                            when {
                                // a long press only holds the story, releasing resumes it
                                event.eventTime - lastTouchDown > ViewConfiguration.getLongPressTimeout() -> if (wantsToPlay()) play()
                                // A short tap on the right half goes to the next story, and
                                // anything else to the previous one. On a 1080 px wide screen, x =
                                // 700 is past 540 and plays next, while x = 300 plays previous.
                                // Neither branch resumes playback here.
                                event.x > itemView.context.screenWidthPx() / 2 -> {
                                    eventListener.playNext(adapterPosition, this)
                                }
                                else -> {
                                    eventListener.playPrevious(adapterPosition, this)
                                }
                            }
                        }
                    }

                    // A new press also closes the comment keyboard.
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        item.canComment
                        closeKeyboardAndClearFocus()
                    }

                    true
                }

                storyTxt.gone()
                // The caption follows the current story's payload, with the same rule as for
                // single stories.
                if (item.payload != null) {
                    storyTxt.text = item.payload?.caption
                    storyTxt.visible()
                } else {
                    storyTxt.text = null
                    storyTxt.gone()
                }

                // Rewires the comment bar for the story now at storiesGroupPos and clears any text
                // typed for the previous one.
                setUpCommentBlock()
            }
        }

        /**
         * Resets the group to its first story and destroys the progress view. The next bind at
         * index 0 sets the segment count again.
         */
        fun clearProgress() {
            storiesGroupPos = 0
            progressView.destroy()
        }

        /**
         * Pausing with true also blocks play() until this is called with false.
         */
        fun showOthersInfo(state: Boolean) {
            isOpenInfo = state
            if (state) pause() else play()
        }

        /**
         * Same reaction and viewer rules as in VideoItemVH; only the holder type passed to
         * onViewsClicked differs.
         */
        fun setUpInfoBlock(pos: Int, value: StoryResponse.Story) {
            reactionBtn.apply {
                background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_story_actions_v2)
                imageResource = R.drawable.ic_story_like_v2
            }
            value.reactions?.let { reactions ->
                when {
                    reactions.chosenReaction != 0 -> {
                        when {
                            reactions.chosenReaction == ReactionsType.TYPE_LIKE.type -> selectedReaction.imageResource = R.drawable.img_reactions_like
                            reactions.chosenReaction == ReactionsType.TYPE_LOVE.type -> selectedReaction.imageResource = R.drawable.img_reactions_love
                            reactions.chosenReaction == ReactionsType.TYPE_HAHA.type -> selectedReaction.imageResource = R.drawable.img_reactions_haha
                            reactions.chosenReaction == ReactionsType.TYPE_WOW.type -> selectedReaction.imageResource = R.drawable.img_reactions_wow
                        }
                        selectedReactionBg.visible()
                        reactionBtn.gone()
                    }
                    else -> {
                        selectedReactionBg.gone()
                        selectedReaction.imageResource = 0
                        reactionBtn.visible()
                    }
                }
                when {
                    // As with single stories, type icons fill the slots in like, love, haha, wow
                    // order. For example, likes 2 and wow 1 give img1 like and img2 wow, and img3
                    // stays gone.
                    reactions.reactionsCount != 0 -> {
                        reactions.reactionsByType?.let {
                            img1.gone()
                            img2.gone()
                            img3.gone()
                            when {
                                it.likes != 0 -> {
                                    when {
                                        img1.isGone() && img2.isGone() && img3.isGone() -> {
                                            img1.setImageFromDrawable(R.drawable.img_reactions_like)
                                            img1.visible()
                                        }
                                        img1.isVisible() && img2.isGone() && img3.isGone() -> {
                                            img2.setImageFromDrawable(R.drawable.img_reactions_like)
                                            img2.visible()
                                        }
                                        img1.isVisible() && img2.isVisible() && img3.isGone() -> {
                                            img3.setImageFromDrawable(R.drawable.img_reactions_like)
                                            img3.visible()
                                        }
                                    }
                                }
                            }
                            when {
                                it.love != 0 -> {
                                    when {
                                        img1.isGone() && img2.isGone() && img3.isGone() -> {
                                            img1.setImageFromDrawable(R.drawable.img_reactions_love)
                                            img1.visible()
                                        }
                                        img1.isVisible() && img2.isGone() && img3.isGone() -> {
                                            img2.setImageFromDrawable(R.drawable.img_reactions_love)
                                            img2.visible()
                                        }
                                        img1.isVisible() && img2.isVisible() && img3.isGone() -> {
                                            img3.setImageFromDrawable(R.drawable.img_reactions_love)
                                            img3.visible()
                                        }
                                    }
                                }
                            }
                            when {
                                it.haha != 0 -> {
                                    when {
                                        img1.isGone() && img2.isGone() && img3.isGone() -> {
                                            img1.setImageFromDrawable(R.drawable.img_reactions_haha)
                                            img1.visible()
                                        }
                                        img1.isVisible() && img2.isGone() && img3.isGone() -> {
                                            img2.setImageFromDrawable(R.drawable.img_reactions_haha)
                                            img2.visible()
                                        }
                                        img1.isVisible() && img2.isVisible() && img3.isGone() -> {
                                            img3.setImageFromDrawable(R.drawable.img_reactions_haha)
                                            img3.visible()
                                        }
                                    }
                                }
                            }
                            when {
                                it.wow != 0 -> {
                                    when {
                                        img1.isGone() && img2.isGone() && img3.isGone() -> {
                                            img1.setImageFromDrawable(R.drawable.img_reactions_wow)
                                            img1.visible()
                                        }
                                        img1.isVisible() && img2.isGone() && img3.isGone() -> {
                                            img2.setImageFromDrawable(R.drawable.img_reactions_wow)
                                            img2.visible()
                                        }
                                        img1.isVisible() && img2.isVisible() && img3.isGone() -> {
                                            img3.setImageFromDrawable(R.drawable.img_reactions_wow)
                                            img3.visible()
                                        }
                                    }
                                }
                            }
                        }
                        txtLikes.text = localeHelper.formatIcuString(R.string.reactions_icu, "itemCount", reactions.reactionsCount)
                        txtLikes.visible()
                        likesBlock.visible()
                    }
                    else -> {
                        likesBlock.gone()
                        txtLikes.gone()
                    }
                }
            }
            when {
                // Viewer avatars and the view count appear only on the user's own story.
                value.viewedusers.isNotEmpty() && !eventListener.isNotOwnerStory(value) -> {
                    when (value.viewedusers.size) {
                        1 -> {
                            img4.setImage(value.viewedusers[0].avatar.urlT)
                            img4.visible()
                            img5.gone()
                            img6.gone()
                        }
                        2 -> {
                            img4.setImage(value.viewedusers[0].avatar.urlT)
                            img5.setImage(value.viewedusers[1].avatar.urlT)
                            img4.visible()
                            img5.visible()
                            img6.gone()
                        }
                        else -> {
                            img4.setImage(value.viewedusers[0].avatar.urlT)
                            img5.setImage(value.viewedusers[1].avatar.urlT)
                            img6.setImage(value.viewedusers[2].avatar.urlT)

                            img4.visible()
                            img5.visible()
                            img6.visible()
                        }
                    }
                    txtViews.text = "${value.viewCount} ${itemView.context.getString(R.string.views)}"
                    txtViews.visible()
                    viewsBlock.visible()
                }
                else -> {
                    viewsBlock.gone()
                    txtViews.gone()
                }
            }
            // Counter taps report the story with this group holder.
            val infoClick = View.OnClickListener { view ->
                if (view.visibility == View.GONE)
                    view.visibility = View.INVISIBLE
                // press feedback: scale the view back in from 0.96 to full size
                val set = AnimatorSet()
                view.post {
                    set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 0.96f, 1f),
                            ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.96f, 1f))
                    set.start()
                }
                when (view.id) {
                    R.id.txtViews -> eventListener.onViewsClicked(value, this)
                    R.id.txtLikes -> eventListener.onViewsClicked(value, this)
                    R.id.likesBlock -> eventListener.onViewsClicked(value, this)
                    R.id.viewsBlock -> eventListener.onViewsClicked(value, this)
                }
            }
            likesBlock.setOnClickListener(infoClick)
            txtLikes.setOnClickListener(infoClick)
            viewsBlock.setOnClickListener(infoClick)
            txtViews.setOnClickListener(infoClick)
        }

        /**
         * Reaction controls appear only for others' stories, and the tap handlers pass this group
         * holder as the vh argument.
         */
        private fun setUpReactionBtn(pos: Int, value: StoryResponse.Story) {
            when {
                eventListener.isNotOwnerStory(value) -> {
                    reactionBtn.setOnClickListener {
                        showOthersInfo(true)
                        it.invisible()
                        eventListener.onReactionClick(adapterPosition, value, this)
                    }
                    selectedReactionBg.setOnClickListener {
                        it.invisible()
                        eventListener.onReactionClick(adapterPosition, value, this)
                    }
                    value.reactions?.let { reactions ->
                        when {
                            reactions.chosenReaction != 0 -> {
                                reactionBtn.gone()
                                selectedReactionBg.visible()
                            }
                            else -> {
                                selectedReactionBg.gone()
                                reactionBtn.visible()
                            }
                        }
                    } ?: reactionBtn.visible()
                }
                else -> reactionBtn.gone()
            }
        }

        /**
         * Same share flow as the single-story holder, using the story shown when bind ran.
         */
        private fun setUpShareBtn(value: StoryResponse.Story) {
            btnShare.onSingleClick {
                with(progressBarBtnShare) {
                    isIndeterminate = true
                    visible()
                }
                btnShare.setImageResource(0)
                shareHelper.createLink(value.storyId, value.user.name, value.textForSharing, value.previewUrl, value.isMy)
                        .subscribe({ storyUrl ->
                            eventListener.openShare(storyUrl, adapterPosition, value.storyId)
                            restoreBtnShareState()
                        }, {
                            restoreBtnShareState()
                        })
            }
        }

        /**
         * Hides the top and bottom overlays. This holder has no method that shows them again.
         */
        fun hideContent() {
            vgTopContainer.invisible()
            shadowTop.invisible()
            vgBottomContainer.invisible()
            shadowBottom.invisible()
        }

        /**
         * Stops the spinner and puts the share icon back after a share request ends.
         */
        fun restoreBtnShareState() {
            with(progressBarBtnShare) {
                isIndeterminate = false
                gone()
            }
            btnShare.setImageResource(R.drawable.ic_story_share_v2)
        }

        /**
         * Runs on every bind, so moving to another story in the group clears the field and rewires
         * the send handlers to that story.
         */
        private fun setUpCommentBlock() {
            clearInputListener()
            when {
                item == null || !item!!.canComment -> vgCommentContainer.gone()
                else -> {
                    vgCommentContainer.visible()
                    item?.inputPlaceholder?.let { etMsg.hint = it }
                    etMsg.setOnFocusChangeListener { _, hasFocus -> animateFocusChange(hasFocus) }

                    etMsg.imeActionLister = object : FocusChangableEditText.OnImeActionListener {

                        override fun onAction(actionCode: Int) {
                            if (actionCode == EditorInfo.IME_ACTION_DONE) {
                                if (etMsg.text.toString().isNotEmpty()) {
                                    item?.let { item ->
                                        eventListener.sendComment(item,
                                                etMsg.text
                                                        .toString()) {
                                            etMsg.setText(null)
                                            btnSend.setImageResource(0)
                                        }
                                    }
                                }

                                closeKeyboardAndClearFocus()
                            }
                        }
                    }

                    etMsg.mKeyDetector = object : FocusChangableEditText.KeyDetector {

                        override fun onKeyDetected(keyCode: Int) {
                            when (keyCode) {
                                KeyEvent.KEYCODE_BACK,
                                KeyEvent.KEYCODE_VOLUME_DOWN,
                                KeyEvent.KEYCODE_VOLUME_UP -> closeKeyboardAndClearFocus()
                            }
                        }
                    }

                    etMsg.addTextChangedListener(object : TextWatcher {

                        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        }

                        override fun onTextChanged(msg: CharSequence?, p1: Int, p2: Int, p3: Int) {
                            when {
                                msg?.isNotEmpty() == true -> {
                                    btnSend.setImageResource(R.drawable.ic_input_send_active_white)
                                }
                                else -> {
                                    btnSend.setImageResource(0)
                                }
                            }
                        }

                        override fun afterTextChanged(p0: Editable?) {
                        }

                    })

                    btnSend.setOnClickListener {
                        when {
                            etMsg.text.toString().isNotEmpty() -> {
                                item?.let { item ->
                                    eventListener.sendComment(item,
                                            etMsg.text
                                                    .toString()) {
                                        etMsg.setText(null)
                                        btnSend.setImageResource(0)
                                    }
                                }

                            }
                            else -> btnSend.setImageResource(0)
                        }

                        closeKeyboardAndClearFocus()
                    }
                }
            }
        }

        /**
         * Empties the comment field and removes the send icon.
         */
        fun clearInputListener() {
            etMsg.setText(null)
            btnSend.setImageResource(0)
        }

        /**
         * Public here, unlike in VideoItemVH, so code outside the holder can close the keyboard
         * too. If the field had focus, this also brings the bar down and resumes playback.
         */
        fun closeKeyboardAndClearFocus() {
            etMsg.clearFocus()
            eventListener.closeKeyboard(etMsg)
        }

        /**
         * Same keyboard-following movement as in VideoItemVH, pausing on focus and resuming on
         * blur.
         */
        private fun animateFocusChange(show: Boolean) {
            if (show) {
                pause()
                storyTxt.gone()
                vgLikeAndView.gone()
                reactionBtn.gone()

                ObjectAnimator.ofFloat(vgBottomContainer,
                        View.TRANSLATION_Y,
                        0f,
                        -eventListener.softKeyboardHeight.toFloat())
                        .apply {
                            duration = 1
                        }
                        .start()
            } else {
                play()

                ObjectAnimator.ofFloat(vgBottomContainer,
                        View.TRANSLATION_Y,
                        0f)
                        .apply {
                            duration = 1
                            addListener(object : AbstractImplAnimatorListener() {
                                override fun onAnimationEnd(animation: Animator) {
                                    vgLikeAndView.visible()
                                    item?.let { setUpReactionBtn(adapterPosition, it) }

                                    item?.let {
                                        if (it.payload != null) {
                                            storyTxt.text = it.payload?.caption
                                            storyTxt.visible()
                                        } else {
                                            storyTxt.text = null
                                            storyTxt.gone()
                                        }
                                    }

                                    if (etMsg.text.isNullOrEmpty()) btnSend.setImageResource(0)
                                }
                            })
                        }
                        .start()
            }
        }
        //endregion

        //region ToroPlayer
        override fun getPlayerView(): View {
            return player
        }

        override fun getCurrentPlaybackInfo(): PlaybackInfo {
            return helper?.latestPlaybackInfo ?: PlaybackInfo()
        }

        /**
         * Unlike the single-story holder, no repeat mode is set. Under ExoPlayer's default of no
         * repeat, the video ends and onCompleted moves on to the next story.
         */
        override fun initialize(container: Container, playbackInfo: PlaybackInfo) {
            if (helper == null) {
                if (exoCreator == null) {
                    exoCreator = object : DefaultExoCreator(this.appContext, this.config) {
                        override fun createPlayer(): SimpleExoPlayer {
                            return super.createPlayer().apply {
                                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                            }
                        }
                    }
                }
                helper = ExoPlayerViewHelper(this, videoUri, null, exoCreator!!)
            }
            helper?.addPlayerEventListener(playbackListener)
            helper?.initialize(container, playbackInfo)
        }

        override fun play() {
            // Besides the isOpenInfo check, play is also skipped when the player is already
            // playing.
            helper?.takeIf { !isOpenInfo && !isPlaying() }?.play()
        }

        override fun pause() {
            helper?.pause()
        }

        override fun isPlaying(): Boolean {
            return helper?.isPlaying ?: false
        }

        override fun wantsToPlay(): Boolean {
            return ToroUtil.visibleAreaOffset(this, itemView.parent) >= 0.85
        }

        /**
         * Dropping helper and creator lets the next initialize build a player for the Uri of the
         * latest bind.
         */
        override fun release() {
            helper?.release()
            helper = null
            exoCreator = null
        }

        override fun getPlayerOrder(): Int {
            // Toro orders players by adapter position.
            return adapterPosition
        }
        //endregion

        private val playbackListener: ToroPlayer.EventListener by lazy {
            // Created on first use, like in VideoItemVH. Declaring it after the methods is fine,
            // because it is first read in initialize.
            object : ToroPlayer.EventListener {
                override fun onFirstFrameRendered() {
                }

                override fun onBuffering() {
                }

                override fun onPlaying() {
                    imgPreview.gone()
                    eventListener.onPlay(adapterPosition)
                }

                override fun onPaused() {
                }

                override fun onCompleted() {
                    // Completion asks the listener for the next story with this holder, the same
                    // call a right-half tap makes.
                    eventListener.playNext(adapterPosition, this@VideoItemMultipleVH)
                }
            }
        }
    }

    /**
     * Everything the holders need from the hosting screen: user actions, playback notices,
     * keyboard control and two values.
     */
    interface EventListener {
        val isShowMoreBtn: Boolean
        /**
         * Pixel distance the comment bar is moved up while the field has focus.
         */
        val softKeyboardHeight: Int
        /**
         * True means the story belongs to someone else. It decides between showing reaction
         * controls and the viewers strip.
         */
        fun isNotOwnerStory(item: StoryResponse.Story): Boolean
        /**
         * Called with true on press and with false on release of a group story.
         */
        fun isRecyclerToFrozen(isFrozen: Boolean)
        /**
         * Passes the group holder along with its adapter position, for a tap on the left half.
         */
        fun playPrevious(adapterPosition: Int, vh: VideoItemMultipleVH)
        fun playNext(adapterPosition: Int)
        /**
         * Passes the group holder along with its adapter position, for a right-half tap or a
         * finished video.
         */
        fun playNext(adapterPosition: Int, vh: VideoItemMultipleVH)
        /**
         * The lambda clears the comment field and send icon; the holder leaves it to the
         * implementer to run it.
         */
        fun sendComment(story: StoryResponse.Story, commentMessage: String, clearInputListener: () -> Unit)
        fun closeKeyboard(view: View)
        /**
         * Reported from onPlaying with the holder's adapter position.
         */
        fun onPlay(pos: Int)
        fun onCloseClick(pos: Int, item: StoryResponse.Story)
        /**
         * vh defaults to null; both holders pass themselves.
         */
        fun onReactionClick(position: Int, item: StoryResponse.Story, vh: RecyclerView.ViewHolder? = null)
        fun onProfileClick(item: StoryResponse.Story)
        fun onProfileClick(vh: VideoItemMultipleVH)
        fun onMoreClick(pos: Int, item: StoryResponse.Story)
        fun onMoreClick(vh: VideoItemMultipleVH)
        fun onViewsClicked(item: StoryResponse.Story, vh: VideoItemVH)
        fun onViewsClicked(item: StoryResponse.Story, vh: VideoItemMultipleVH)
        fun openShare(url: String, position: Int, storyId: Long)
    }

    /**
     * Registry of the two item kinds. Each entry supplies its layout id, which doubles as the view
     * type, an id rule, a class test, holder creation and binding.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY", "UnnecessaryVariable")
    enum class ViewTypes : BaseViewTypes<EventListener> {
        VIDEO_ITEM {
            override fun type() = R.layout.item_rv_storyview_video
            // The item's hashCode as Long; equal items map to the same id.
            override fun id(item: Any) = item.hashCode().toLong()
            override fun isItem(item: Any) = item is StoryResponse.Story
            // This overload leaves VideoItemVH.glide unset, so a holder built here must get glide
            // before bind runs.
            override fun holder(parent: ViewGroup, eventListener: EventListener) =
                    VideoItemVH(parent.inflateView(type()), eventListener)

            // The overload the adapter uses. It sets glide on the new holder, which bind needs for
            // the preview.
            override fun holder(glide: RequestManager, appContext: Context, parent: ViewGroup, eventListener: EventListener) =
                    VideoItemVH(appContext, parent.inflateView(type()), eventListener).apply { this.glide = glide }

            // A holder or item of the wrong class throws ClassCastException, which is caught and
            // printed, leaving the holder unbound.
            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    val value = item as StoryResponse.Story
                    (holder as VideoItemVH).bind(value, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }
        },
        VIDEO_MULTIPLE_ITEM {
            override fun type() = R.layout.item_rv_storyview_group_video
            override fun id(item: Any) = item.hashCode().toLong()
            override fun isItem(item: Any) = item is StoryResponse.Stories
            override fun holder(parent: ViewGroup, eventListener: EventListener) =
                    VideoItemMultipleVH(parent.inflateView(type()), eventListener)

            override fun holder(glide: RequestManager, appContext: Context, parent: ViewGroup, eventListener: EventListener) =
                    VideoItemMultipleVH(parent.inflateView(type()), eventListener)

            // Same cast-and-catch binding for group holders and Stories items.
            override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
                try {
                    val value = item as StoryResponse.Stories
                    (holder as VideoItemMultipleVH).bind(value, holder.adapterPosition)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }
        };

        companion object {
            /**
             * Maps a layout id back to its entry. An unknown id makes first throw
             * NoSuchElementException, which is logged and answered with VIDEO_ITEM.
             */
            operator fun get(viewType: Int): ViewTypes {
                return try {
                    values().first { it.type() == viewType }
                } catch (e: Exception) {
                    AnalyticsLogger.logException(e)
                    VIDEO_ITEM
                }
            }

            /**
             * Maps an item by class. An object of neither class is logged and treated as
             * VIDEO_ITEM; its later bind then fails the cast inside the caught ClassCastException.
             */
            operator fun get(item: Any): ViewTypes {
                return try {
                    values().first { it.isItem(item) }
                } catch (e: Exception) {
                    AnalyticsLogger.logException(e)
                    VIDEO_ITEM
                }
            }
        }

        /**
         * Each entry supplies this overload, which takes a request manager and context and is the
         * one onCreateViewHolder calls.
         */
        abstract fun holder(glide: RequestManager, appContext: Context, parent: ViewGroup, eventListener: EventListener): RecyclerView.ViewHolder
    }
}
