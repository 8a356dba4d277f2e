/*
 * Shows one group of stories full screen: a layout built in code with the Anko DSL, one ExoPlayer
 * that plays the whole group as a single concatenated source, and a header, progress bar and
 * reaction controls for the current story. initGroupMedia stores the group, sizes the progress
 * view, fills the header and footer from the first story, then on a later UI pass loads every
 * story URL into the shared concatenated source and prepares the player. onAttachedToWindow puts a
 * fresh SurfaceView behind the touch area, binds it to the player, and prepares again if sources
 * are already loaded. storiesGroupPos is the shared index of the current story. Taps, the player's
 * own transitions and detaching all write it, and the progress view and the seeks read it.
 */
package com.welvonor.app.presentation.ui.fragments.stories.storyview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.InputType
import android.view.Gravity
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager
import com.google.android.exoplayer2.C.TIME_UNSET
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.adapters.recycle.StoryViewRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.me.stories.details.ReactionsType
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.presentation.ui.utils.pause
import com.welvonor.app.presentation.ui.utils.play
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.isGone
import com.welvonor.app.presentation.ui.utils.ui.isVisible
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.progress.StoriesProgressView
import com.welvonor.app.presentation.ui.views.widgets.CircleStrokeAvatarImageView
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import com.mad.emojikeyboard.keyboard.EmojiTextView
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import timber.log.Timber

class StoryItemView(context: Context) : _FrameLayout(context) {

    lateinit var glide: RequestManager
    /**
     * When this is null, setUpReactionsBtn treats the story as the viewer's own, so the reaction
     * button is hidden.
     */
    var eventListener: StoryViewRecyclerAdapter.EventListener? = null
    /**
     * Set by initGroupMedia; playNext reads it, so a tap before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var group: StoryResponse.Stories
    /**
     * Time of the last ACTION_DOWN in milliseconds. A release within 200 ms of it counts as a tap.
     */
    private var lastTouchDown: Long = 0
    private var playerListenerAdded = false
    /**
     * Set to true when the reaction button is clicked. While it is true, releasing a long press
     * does not resume playback.
     */
    var isOpenInfo = false
    /**
     * Index of the current story in group.stories. It is also the player's window index, because
     * the sources are added in the same order.
     */
    var storiesGroupPos = 0
    /**
     * Created on first access, which may be the attach or the first tap. One player serves every
     * story in the group.
     */
    val player: SimpleExoPlayer by lazy { ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector()) }
    /**
     * Builds one extractor source per story URL. The user agent is derived from the app's package
     * name.
     */
    internal val mediaSource: ExtractorMediaSource.Factory by lazy {
        ExtractorMediaSource.Factory(DefaultDataSourceFactory(context, Util.getUserAgent(context, context.packageName)))
    }
    /**
     * This one instance holds every story source of the group. initGroupMedia clears it before
     * adding the sources of the group.
     */
    internal val concatenatingMediaSource = ConcatenatingMediaSource()
    /**
     * Holds every on-screen child. onAttachedToWindow inserts the video SurfaceView at child index
     * 0, so it is drawn before all the other children.
     */
    lateinit var touchContainer: AspectRatioFrameLayout
    lateinit var imgPreview: ImageView
    /**
     * Segmented bar with one segment per story. Its count comes from initGroupMedia and its
     * position from storiesGroupPos.
     */
    lateinit var progressView: StoriesProgressView
    lateinit var imgAvatar: CircleImageView
    lateinit var nameBlock: View
    lateinit var txtName: TextView
    lateinit var txtTs: TextView
    lateinit var btnMore: View
    lateinit var btnClose: View
    lateinit var vgBottomContainer: ViewGroup
    lateinit var storyTxt: EmojiTextView
    lateinit var vgLikeAndView: ViewGroup
    lateinit var likesBlock: FrameLayout
    /**
     * img1 to img3 show up to three distinct reaction types. The lparams below offset them by 0,
     * 18 and 36 dp so the 26 dp circles overlap.
     */
    lateinit var img3: CircleStrokeAvatarImageView
    lateinit var img2: CircleStrokeAvatarImageView
    lateinit var img1: CircleStrokeAvatarImageView
    lateinit var txtLikes: TextView
    lateinit var viewsBlock: FrameLayout
    /**
     * img4 to img6 are laid out the same way as img1 to img3, but inside the views block.
     */
    lateinit var img6: CircleStrokeAvatarImageView
    lateinit var img5: CircleStrokeAvatarImageView
    lateinit var img4: CircleStrokeAvatarImageView
    lateinit var txtViews: TextView
    lateinit var vgCommentContainer: ViewGroup
    lateinit var etMsg: FocusChangableEditText
    lateinit var btnSend: ImageButton
    lateinit var btnShare: ImageButton
    lateinit var progressBarBtnShare: ProgressBar
    lateinit var reactionBtn: ImageButton
    lateinit var selectedReactionBg: LinearLayout
    lateinit var selectedReaction: ImageView

    init {
        // Lets children draw outside this view's bounds instead of being clipped at its edges.
        this.clipChildren = false
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Children are drawn in the order they are added: preview image, top shadow, header,
        // bottom shadow, bottom controls.
        touchContainer = ankoView({ AspectRatioFrameLayout(it) }, theme = 0) {
            imgPreview = imageView {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }.lparams(width = matchParent, height = matchParent)
            // A 156 dp shadow drawable behind the header at the top edge.
            view {
                backgroundResource = R.drawable.bg_story_shadow
            }.lparams(width = matchParent, height = dip(156))
            verticalLayout {
                // A 4 dp high bar inset 20 dp from each side, above the header row.
                progressView = ankoView({ StoriesProgressView(it) }, theme = 0) {
                }.lparams(
                    width = matchParent,
                    height = dip(4)
                ) { leftMargin = dip(20); topMargin = dip(16); rightMargin = dip(20) }
                // Avatar, more and close have weight 0. The name block has weight 1, so it takes
                // all width left over in the row.
                linearLayout {
                    imgAvatar = ankoView({ CircleImageView(it) }, theme = 0) {
                    }.lparams(width = dip(32), height = dip(32)) {
                        leftMargin = dip(20)
                        topMargin = dip(20)
                        bottomMargin = dip(20)
                        weight = 0f
                    }
                    nameBlock = verticalLayout {
                        gravity = Gravity.CENTER_VERTICAL
                        txtName = textView {
                            text = "TextView"
                            textColor = Color.parseColor("#ffffff")
                        }.lparams(width = matchParent, height = wrapContent)
                        txtTs = textView {
                            text = "TextView"
                            textColor = Color.parseColor("#ffffff")
                        }.lparams(width = matchParent, height = wrapContent)
                    }.lparams(width = wrapContent, height = wrapContent) {
                        gravity = Gravity.CENTER_VERTICAL
                        leftMargin = dip(12)
                        rightMargin = dip(16)
                        weight = 1f
                    }
                    btnMore = imageButton {
                        padding = dip(8)
                        // Turns the vertical three-dot drawable by 90 degrees so it reads
                        // horizontally.
                        rotation = 90f
                        backgroundResource = R.drawable.ic_more_vert_white_24dp
                    }.lparams(width = wrapContent, height = wrapContent) {
                        weight = 0f
                        topMargin = dip(20)
                        rightMargin = dip(8)
                    }
                    btnClose = imageButton {
                        padding = dip(4)
                        backgroundResource = R.drawable.ic_close
                    }.lparams(width = wrapContent, height = wrapContent) {
                        weight = 0f
                        topMargin = dip(20)
                        rightMargin = dip(8)
                    }
                }.lparams(width = matchParent, height = wrapContent) {
                    gravity = Gravity.TOP
                }
            }.lparams(width = matchParent, height = wrapContent) {
                gravity = Gravity.TOP
            }


            // The matching 156 dp shadow at the bottom edge, behind the bottom controls.
            view {
                backgroundResource = R.drawable.bg_story_shadow_bottom
            }.lparams(width = matchParent, height = dip(156)) {
                gravity = Gravity.BOTTOM
            }

            // Caption, counters, comment box and action buttons, pinned to the bottom by the
            // gravity in its lparams.
            vgBottomContainer = verticalLayout {
                clipChildren = false
                storyTxt = ankoView({ EmojiTextView(it) }, theme = 0) {
                    // Hidden until a caption is shown. Its background is black at half alpha.
                    visibility = View.GONE
                    backgroundColor = Color.parseColor("#80000000")
                    padding = dip(12)
                    textColor = Color.parseColor("#ffffff")
                    textSize = 20f
                }.lparams(width = matchParent, height = wrapContent) {
                    bottomMargin = dip(20)
                }
                linearLayout {
                    verticalLayout {
                        vgLikeAndView = linearLayout {
                            clipChildren = false
                            visibility = View.VISIBLE
                            verticalLayout {
                                // Overlapping reaction icons; setUpReactions fills and shows them.
                                likesBlock = frameLayout {
                                    leftPadding = dip(8)
                                    topPadding = dip(8)
                                    rightPadding = dip(8)
                                    bottomPadding = dip(3)
                                    // Hidden by default. setUpReactions shows it only when a
                                    // reaction type is assigned to this slot.
                                    img3 = ankoView({ CircleStrokeAvatarImageView(it) }, theme = 0) {
                                        visibility = View.GONE
                                    }.lparams(width = dip(26), height = dip(26)) {
                                        leftMargin = dip(36)
                                    }
                                    img2 = ankoView({ CircleStrokeAvatarImageView(it) }, theme = 0) {
                                        visibility = View.GONE
                                    }.lparams(width = dip(26), height = dip(26)) {
                                        leftMargin = dip(18)
                                    }
                                    img1 = ankoView({ CircleStrokeAvatarImageView(it) }, theme = 0) {
                                        visibility = View.GONE
                                    }.lparams(width = dip(26), height = dip(26))
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    gravity = Gravity.CENTER
                                }
                                // Reaction total, such as "12 reactions", written by
                                // setUpReactions.
                                txtLikes = textView {
                                    typeface = font(R.font.roboto_medium)
                                    setPaddingRelative(dip(8), paddingTop, paddingEnd, paddingBottom)
                                    leftPadding = dip(8)
                                    setPaddingRelative(paddingStart, paddingTop, dip(8), paddingBottom)
                                    rightPadding = dip(8)
                                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                                    text = "TextView"
                                    textColor = Color.parseColor("#ffffff")
                                    textSize = 12f
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    gravity = Gravity.CENTER
                                    bottomMargin = dip(8)
                                }
                            }
                            verticalLayout {
                                viewsBlock = frameLayout {
                                    leftPadding = dip(8)
                                    topPadding = dip(8)
                                    rightPadding = dip(8)
                                    bottomPadding = dip(3)
                                    img6 = ankoView({ CircleStrokeAvatarImageView(it) }, theme = 0) {
                                    }.lparams(width = dip(26), height = dip(26)) {
                                        leftMargin = dip(36)
                                    }
                                    img5 = ankoView({ CircleStrokeAvatarImageView(it) }, theme = 0) {
                                    }.lparams(width = dip(26), height = dip(26)) {
                                        leftMargin = dip(18)
                                    }
                                    img4 = ankoView({ CircleStrokeAvatarImageView(it) }, theme = 0) {
                                    }.lparams(width = dip(26), height = dip(26))
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    gravity = Gravity.CENTER
                                }
                                txtViews = textView {
                                    typeface = font(R.font.roboto_medium)
                                    setPaddingRelative(dip(8), paddingTop, paddingEnd, paddingBottom)
                                    leftPadding = dip(8)
                                    setPaddingRelative(paddingStart, paddingTop, dip(8), paddingBottom)
                                    rightPadding = dip(8)
                                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                                    text = "TextView"
                                    textColor = Color.parseColor("#ffffff")
                                    textSize = 12f
                                }.lparams(width = wrapContent, height = wrapContent) {
                                    gravity = Gravity.CENTER
                                    bottomMargin = dip(8)
                                }
                            }.lparams(width = wrapContent, height = wrapContent) {
                                leftMargin = dip(12)
                            }
                        }.lparams(width = matchParent, height = wrapContent) {
                            gravity = Gravity.BOTTOM
                        }
                        // Hidden by default, so only the counters row shows until code elsewhere
                        // reveals the comment input.
                        vgCommentContainer = frameLayout {
                            visibility = View.GONE
                            etMsg = ankoView({ FocusChangableEditText(it) }, theme = 0) {
                                backgroundResource = R.drawable.bg_rect_oval_grey
                                gravity = Gravity.CENTER_VERTICAL
                                hint = resources.getString(R.string.leave_a_comment)
                                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                                setPaddingRelative(
                                    dip(20),
                                    paddingTop,
                                    paddingEnd,
                                    paddingBottom
                                )
                                leftPadding = dip(20)
                                topPadding = dip(10)
                                setPaddingRelative(
                                    paddingStart,
                                    paddingTop,
                                    dip(42),
                                    paddingBottom
                                )
                                // The wide end padding keeps typed text clear of btnSend, which
                                // sits over the field's end edge.
                                rightPadding = dip(42)
                                bottomPadding = dip(10)
                                textColor = Color.WHITE
                                hintTextColor = Color.parseColor("#eaeaea")
                            }.lparams(width = matchParent, height = matchParent) {
                                gravity = Gravity.CENTER_VERTICAL
                                topMargin = dip(4)
                                bottomMargin = dip(4)
                            }
                            btnSend = imageButton {
                                // Starts out not clickable.
                                isClickable = false
                                padding = dip(6)
                                visibility = View.VISIBLE
                            }.lparams {
                                margin = dip(6)
                                gravity = Gravity.CENTER_VERTICAL or Gravity.END
                            }
                        }.lparams(width = matchParent, height = wrapContent)
                    }.lparams(width = wrapContent, height = wrapContent) {
                        weight = 1f
                    }
                    frameLayout {
                        btnShare = imageButton {
                            backgroundResource = R.drawable.bg_story_actions_v2
                        }

                        // A 40 dp spinner centred over the share button and hidden at first. It
                        // sits later in the same frame, so it draws on top of the button.
                        progressBarBtnShare = progressBar(
                            R.style.ProgressBarWhite
                        ) {
                            isIndeterminate = false
                            visibility = View.GONE
                        }.lparams(
                            width = dip(40),
                            height = dip(40)
                        ) { gravity = Gravity.CENTER }
                    }.lparams(width = wrapContent, height = wrapContent) {
                        leftMargin = dip(8)
                        bottomMargin = dip(8)
                        marginStart = dip(8)
                        gravity = Gravity.BOTTOM
                    }
                    // Shown only to non-owners with no chosen reaction. setUpReactionsBtn makes
                    // the final visibility decision.
                    reactionBtn = imageButton {
                        backgroundColor = Color.TRANSPARENT
                        backgroundResource = R.drawable.btn_story_reaction
                    }.lparams(width = wrapContent, height = wrapContent) {
                        leftMargin = dip(20)
                        bottomMargin = dip(8)
                        gravity = Gravity.BOTTOM
                    }
                    // Shows the reaction the viewer already chose, in place of reactionBtn. Hidden
                    // until setUpReactions sets its image.
                    selectedReactionBg = linearLayout {
                        backgroundResource = R.drawable.bg_story_actions_v2
                        gravity = Gravity.CENTER
                        visibility = View.GONE
                        selectedReaction = imageView {
                        }.lparams(width = dip(40), height = dip(40))
                    }.lparams(width = wrapContent, height = wrapContent) {
                        leftMargin = dip(20)
                        bottomMargin = dip(8)
                        gravity = Gravity.BOTTOM
                    }
                }.lparams(width = matchParent, height = wrapContent) {
                    margin = dip(10)
                }
            }.lparams(width = matchParent, height = wrapContent) {
                gravity = Gravity.BOTTOM
            }

        }.lparams(width = matchParent, height = matchParent)

    }

    /**
     * Binds the header for one story and then configures reactions, the reaction button and touch
     * handling, in that order. The order matters because setUpReactionsBtn overrides the
     * reactionBtn visibility that setUpReactions set.
     */
    private fun initInfo(story: StoryResponse.Story, adapterPosition: Int) {
        with(story) {
            // Promotions hide the author's name, time, avatar and menu button. The close button
            // stays in place.
            if (isPromotion) {
                nameBlock.invisible()
                imgAvatar.invisible()
                btnMore.invisible()
            } else {
                nameBlock.visible()
                imgAvatar.visible()
                btnMore.visible()

                with(story) {
                    txtName.text = user.name
                    // The relative time is computed once, against the clock at bind time, and is
                    // not refreshed while the story plays.
                    txtTs.text = UiUtils.getLastSeenCenter(context, tsMillis, System.currentTimeMillis())
                    imgAvatar.glide(user.avatar.urlS)
                    // Consumes the click without further action
                    imgAvatar.setOnClickListener { }
                }
            }

            // Consumes the click without further action
            btnClose.setOnClickListener { }

            setUpReactions(this)

            setUpReactionsBtn(adapterPosition, this)

            setUpTouchListener(adapterPosition, this)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setUpReactions(story: StoryResponse.Story) {
        with(story) {
            reactionBtn.background = ContextCompat.getDrawable(context, R.drawable.bg_story_actions_v2)
            reactionBtn.setImageResource(R.drawable.ic_story_like_v2)

            // When reactions is null, the selected reaction and the counters are hidden.
            reactions?.let { st ->

                if (st.chosenReaction != 0) {
                    reactionBtn.gone()

                    when (st.chosenReaction) {
                        ReactionsType.TYPE_LIKE.type -> selectedReaction.setImageResource(R.drawable.img_reactions_like)
                        ReactionsType.TYPE_LOVE.type -> selectedReaction.setImageResource(R.drawable.img_reactions_love)
                        ReactionsType.TYPE_HAHA.type -> selectedReaction.setImageResource(R.drawable.img_reactions_haha)
                        ReactionsType.TYPE_WOW.type -> selectedReaction.setImageResource(R.drawable.img_reactions_wow)
                    }
                    selectedReactionBg.visible()
                } else {
                    selectedReactionBg.gone()
                    selectedReaction.setImageResource(0)
                    reactionBtn.visible()
                }

                // The slots are cleared first, then each non-zero type, in the order like, love,
                // haha, wow, takes the next free slot. Example: likes 0, love 5, haha 0, wow 2
                // gives img1 love and img2 wow, and img3 stays gone. If all four types are
                // non-zero, wow finds all three slots visible, matches no branch, and is not
                // shown.
                if (st.reactionsCount != 0) {
                    img1.gone()
                    img2.gone()
                    img3.gone()
                    st.reactionsByType?.let { oc ->

                        if (oc.likes != 0)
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

                        if (oc.love != 0)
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

                        if (oc.haha != 0)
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

                        if (oc.wow != 0)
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
                    // The total count followed by the localized word, even when reactionsByType is
                    // null and no icons were shown.
                    txtLikes.text = "${reactions!!.reactionsCount} ${context.getString(R.string.reactions)}"
                    txtLikes.visible()
                    likesBlock.visible()
                } else {
                    likesBlock.gone()
                    txtLikes.gone()
                }
            } ?: run {
                selectedReactionBg.gone()
                selectedReaction.setImageResource(0)
                likesBlock.gone()
                txtLikes.gone()
            }

            val clickListener = View.OnClickListener { }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpReactionsBtn(adapterPosition: Int, story: StoryResponse.Story) {

        if (eventListener?.isNotOwnerStory(story) == true) {
            reactionBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Opening the reaction picker pauses playback. Setting isOpenInfo keeps a
                    // later long-press release from resuming it.
                    isOpenInfo = true
                    onPausePlayer()
                    reactionBtn.invisible()
                }
            })

            selectedReactionBg.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    selectedReactionBg.invisible()
                }
            })

            // Repeats the visibility choice from setUpReactions for non-owners. With no reaction
            // data the plain button is shown.
            story.reactions?.let {
                if (it.chosenReaction != 0) {
                    reactionBtn.gone()
                    selectedReactionBg.visible()
                } else {
                    selectedReactionBg.gone()
                    reactionBtn.visible()
                }
            } ?: reactionBtn.visible()

        } else {
            reactionBtn.gone()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpTouchListener(adapterPosition: Int, story: StoryResponse.Story) {
        setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // The left 30% of the screen width is the "back" zone. For example, a 1080 px wide
                // screen gives a boundary of 324 px.
                val tapLeftBound = context.screenWidthPx() * 30 / 100

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastTouchDown = System.currentTimeMillis()
                        // Every press pauses at once, so holding a finger down holds the story.
                        onPausePlayer()
                    }
                    MotionEvent.ACTION_UP -> {
                        val actionUpTime = System.currentTimeMillis()
                        when {
                            // A left tap restarts the current story if at least half its duration
                            // has played; otherwise it steps back. Example: a duration of 10000 ms
                            // with position 6000 restarts; position 3000 goes to the previous
                            // story. If the progress view returns no duration, nothing happens and
                            // the player stays paused.
                            event.x <= tapLeftBound && (actionUpTime - lastTouchDown) < 200 -> {
                                val currentDuration =
                                    progressView.getCurrendDuration(storiesGroupPos)
                                currentDuration?.let {
                                    if (player.currentPosition >= (currentDuration.toLong() / 2)) {
                                        progressView.reverse()
                                        progressView.clearCurrentDuration(storiesGroupPos)
                                        player.seekTo(0)
                                        player.play()
                                    } else {
                                        playPrevious(adapterPosition)
                                    }
                                }
                            }
                            // A tap exactly on the boundary is already taken by the left branch.
                            // If there is no next story, playNext does nothing and the player
                            // stays paused from ACTION_DOWN.
                            event.x >= tapLeftBound && (actionUpTime - lastTouchDown) < 200 -> {
                                playNext(adapterPosition)
                            }
                            else -> {
                                if (!isOpenInfo)
                                    player.play()
                            }
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        // On cancel, playback restarts only when playWhenReady is still true and
                        // this item is at adapter position 0.
                        if (player.playWhenReady && adapterPosition == 0) {
                            if (!isOpenInfo)
                                player.play()
                        }
                    }
                }
                return true
            }

        })
    }

    /**
     * Advances to the next story in the group and keeps the progress view and player in step.
     */
    private fun playNext(adapterPosition: Int) {
        // Needs at least two stories and a next index. Example: with 3 stories lastIndex is 2, so
        // position 1 moves to 2 and position 2 stays put.
        if (group.stories.lastIndex > 0 && (storiesGroupPos + 1) <= group.stories.lastIndex) {
            storiesGroupPos++
            progressView.clearCurrentDuration(storiesGroupPos)
            progressView.prepareStartFrom(storiesGroupPos)
            // Seeks to the start of window storiesGroupPos in the concatenated source; TIME_UNSET
            // selects that window's default start position.
            player.seekTo(storiesGroupPos, TIME_UNSET)
            player.play()
        }
    }

    /**
     * Steps back to the previous story in the group.
     */
    private fun playPrevious(adapterPosition: Int) {
        // The progress view is reversed even at the first story. At index 0 the method returns
        // right after this, with no seek.
        progressView.reverse(true)
        if (storiesGroupPos - 1 < 0) return
        storiesGroupPos--
        progressView.clearCurrentDuration(storiesGroupPos)
        progressView.prepareStartFrom(storiesGroupPos)
        player.seekTo(storiesGroupPos, TIME_UNSET)
        player.play()
    }

    fun initSingleMedia(story: StoryResponse.Story, adapterPosition: Int) {

    }

    /**
     * Attaches a fresh video surface each time the view enters a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on the main dispatcher because it changes views and the player.
        oneTimeCoroutineScope(Dispatchers.Main) {
            Timber.d("Class is : ${player.javaClass.hashCode()}")
            val surfaceView = SurfaceView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            // Removes the surface left by an earlier attach, so at most one SurfaceView sits at
            // index 0.
            if (touchContainer.getChildAt(0) is SurfaceView) touchContainer.removeViewAt(0)
            touchContainer.addView(surfaceView, 0)
            player.setVideoSurfaceView(surfaceView)
            // Prepares only if sources are already loaded. If initGroupMedia's posted block has
            // not run yet, that block prepares the player itself.
            if (concatenatingMediaSource.size != 0) {
                player.prepare(concatenatingMediaSource)
            }
        }
    }

    /**
     * Resets playback state when the view leaves the window. The player object is kept, so the
     * next attach binds a new surface to the same instance.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A later attach for this view starts again from the first story.
        storiesGroupPos = 0
        progressView.destroy()
        player.clearVideoSurface()
        if (touchContainer.getChildAt(0) is SurfaceView) touchContainer.removeViewAt(0)
    }

    /**
     * Shared by the press handler and the reaction button.
     */
    fun onPausePlayer() = player.pause()

    /**
     * Transitions the player makes by itself, such as moving on when a story ends, are copied into
     * storiesGroupPos here. That keeps taps and the progress view on the right index. The listener
     * is added to the player only once.
     */
    internal fun initPlayerListener() {
        if (playerListenerAdded) return
        playerListenerAdded = true
        player.addListener(object : Player.EventListener {
            override fun onPositionDiscontinuity(reason: Int) {
                // Window indexes match story indexes because initGroupMedia adds one source per
                // story, in list order.
                storiesGroupPos = player.currentWindowIndex
            }
        })
    }

    /**
     * Entry point for showing a group. For an empty list the header and progress count are left
     * unchanged, but the media list is still cleared and the player is prepared with no sources.
     */
    fun initGroupMedia(group: StoryResponse.Stories, adapterPosition: Int) {
        this.group = group
        group.stories.firstOrNull()?.let {

            progressView.setStoriesCount(group.stories.size)
            // The header and footer show the first story, since playback starts at index 0.
            initInfo(it, adapterPosition) //init header and footer info
        }

        // prepare media content list
        post {
            // Removes the previous group's sources, so the window indexes start again at 0 for
            // this group.
            concatenatingMediaSource.clear()
            group.stories.forEach { story ->
                concatenatingMediaSource.addMediaSource(mediaSource.createMediaSource(Uri.parse(story.url)))
            }
            // The listener is registered before prepare, so index updates from the first
            // transition onward are caught.
            initPlayerListener()
            player.prepare(concatenatingMediaSource)
        }
    }

    fun isInitializedPlayer() = true
}
