/*
 * Builds a full-screen puzzle screen in code with Anko and switches it between four states: the
 * question with two answer buttons, a try-again panel, a wrong-answer panel, and a message
 * composer over the matched user's photo. createView must run first, because it assigns every
 * lateinit view field that the PuzzleFunnelView callbacks later show, hide, fill and animate. The
 * callbacks only change visibility, text, listeners, alpha and translation of overlapping
 * containers stacked in one FrameLayout. User actions are forwarded to delegate?.presenter, and
 * keyboard height and closing also go through the delegate. Puzzle content enters through
 * initPuzzleContent, while the message panel gets its user id and ice breakers from
 * showMessageInputContainer.
 */
package com.welvonor.app.presentation.ui.fragments.puzzle.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.presentation.ui.adapters.recycle.FullScreenIceBreakersRecyclerAdapter
import com.welvonor.app.presentation.ui.fragments.puzzle.fragment.PuzzleFunnelFragment
import com.welvonor.app.presentation.ui.fragments.puzzle.mvp.PuzzleFunnelView
import com.welvonor.app.presentation.ui.utils.anko.ExtendedAnkoComponent
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText

import java.util.ArrayList

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Acts both as the Anko layout component for PuzzleFunnelFragment and as the PuzzleFunnelView that
 * the presenter drives. Containers are kept as fields so the show* methods can toggle them. None
 * of those methods may be called before createView, because reading an unassigned lateinit field
 * throws.
 */
class PuzzleFunnelUI : ExtendedAnkoComponent<PuzzleFunnelFragment, FrameLayout>(), PuzzleFunnelView {

        /**
         * Root FrameLayout. Later children draw above earlier ones, so the message panel covers
         * the question and try-again panels, and the close button sits on top of all of them.
         */
        private lateinit var rootView: FrameLayout
        private lateinit var ivPuzzle: ImageView
        private lateinit var tvUserName: TextView
        private lateinit var tvDescription: TextView
        private lateinit var tvQuestion: TextView
        private lateinit var ivUserPhoto: ImageView
        private lateinit var btnFirstAnswer: TextView
        private lateinit var btnSecondAnswer: TextView
        /**
         * Upper panel with the puzzle image, name and description. It is visible in the question,
         * try-again and wrong-answer states and set gone when the message panel animation ends.
         */
        private lateinit var vgTopDescription: ViewGroup
        /**
         * Lower panel holding the question and the two answer buttons. It is faded out by
         * animateHide when the screen switches to try-again or wrong-answer.
         */
        private lateinit var vgBottomAnswer: ViewGroup
        /**
         * Same size and position as vgTopDescription but added after it, so the user photo covers
         * the description whenever this panel is shown.
         */
        private lateinit var vgTopPhoto: ViewGroup
        /**
         * Lower panel shared by the try-again and wrong-answer states. The two states differ only
         * in whether btnTryAgain is shown.
         */
        private lateinit var vgBottomTryAgain: ViewGroup
        private lateinit var btnTryAgain: Button
        private lateinit var btnClose: ImageButton
        /**
         * Screen-height overlay with the ice breakers and the text input. Every show* method
         * except showMessageInputContainer sets it gone.
         */
        private lateinit var vgBottomMessageInput: ViewGroup
        private lateinit var rvIceBreakers: RecyclerView
        /**
         * Starts invisible, and from then on is toggled by the TextWatcher added in
         * showMessageInputContainer.
         */
        private lateinit var btnSend: ImageButton

        /**
         * Half-transparent black layer above the user photo. The input's focus listener shows it
         * while typing and hides it when focus leaves.
         */
        internal lateinit var ivPhotoShadow: ImageView
        /**
         * Its focus listener drives the keyboard lift, and its KeyDetector clears focus on any
         * reported key.
         */
        internal lateinit var etMessageInput: FocusChangableEditText
        /**
         * Wraps the ice breaker list and the input row. The focus listener moves it through
         * translationY rather than through layout changes.
         */
        internal lateinit var vgMessageInputContainer: ViewGroup

        /**
         * Builds the whole view tree once, assigns each view field and returns the root. Every
         * panel is created here and they all overlap. Only ivPhotoShadow (gone) and btnSend
         * (invisible) start hidden, and the rest keep default visibility until a show* method
         * runs.
         */
        override fun createView(ui: AnkoContext<PuzzleFunnelFragment>): View = with(ui) {
                // Stores the owning fragment as delegate. Presenter calls, keyboard height and
                // keyboard closing in the handlers below all go through it, and they are skipped
                // or fall back when it is null.
                delegate = owner
                // the top part takes 60% of the screen height, the bottom part 40%
                val topHeight = ctx.screenHeightPx().div(100).times(60)
                // Division comes before multiplication, so both heights are rounded down to whole
                // hundredths. For a 1920 px screen, 1920 / 100 = 19, giving 1140 px on top and 760
                // px below, which is 20 px short of the full height.
                val bottomHeight = ctx.screenHeightPx().div(100).times(40)
                rootView = frameLayout {
                        // The Int form of focusable only exists from API 26, hence the version
                        // check. Marking the root clickable makes it consume taps that land on its
                        // empty areas.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                focusable = View.FOCUSABLE
                        }
                        isClickable = true
                        backgroundColor = Color.WHITE
                        clipChildren = false
                        // Top description panel: a centred column with the puzzle image and two
                        // texts, plus a 1 dp divider along its bottom edge.
                        frameLayout {
                                backgroundColor = Color.WHITE
                                verticalLayout {
                                        ivPuzzle = imageView {
                                                adjustViewBounds = true
                                        }.lparams(Math.min(ctx.screenWidthPx(), ctx.screenHeightPx()) / 3, wrapContent) {
                                                gravity = Gravity.CENTER_HORIZONTAL
                                                topMargin = topHeight / 5
                                        }
                                        tvUserName = textView {
                                                textSize = 20f
                                                textColor = Color.BLACK
                                                ellipsize = TextUtils.TruncateAt.END
                                                textAppearance = R.style.TextDisplay3
                                        }.lparams(wrapContent, wrapContent) {
                                                leftMargin = ctx.dip(24)
                                                rightMargin = ctx.dip(24)
                                                gravity = Gravity.CENTER_HORIZONTAL
                                        }
                                        tvDescription = textView {
                                                textSize = 17f
                                                textColor = ContextCompat.getColor(ctx, R.color.warm_grey)
                                                ellipsize = TextUtils.TruncateAt.END
                                                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                                                gravity = Gravity.CENTER_HORIZONTAL
                                        }.lparams(wrapContent, wrapContent) {
                                                topMargin = ctx.dip(8)
                                                leftMargin = ctx.dip(24)
                                                rightMargin = ctx.dip(24)
                                                gravity = Gravity.CENTER_HORIZONTAL
                                        }
                                }.lparams(wrapContent, wrapContent) {
                                        gravity = Gravity.CENTER
                                }
                                // Grey divider pinned to the bottom of the top panel with a 24 dp
                                // inset on each side. The width and height passed to lparams are
                                // overwritten inside the block.
                                view {
                                        backgroundColor = ContextCompat.getColor(context, R.color.grey_4)
                                }.lparams(wrapContent, wrapContent) {
                                        width = matchParent
                                        height = ui.ctx.dip(1)
                                        leftMargin = ui.ctx.dip(24)
                                        rightMargin = ui.ctx.dip(24)
                                        gravity = Gravity.BOTTOM
                                }
                        }.lparams(matchParent, topHeight) {
                                gravity = Gravity.TOP
                        }.also {
                                vgTopDescription = it
                        }
                        // Photo panel over the same top area. The shadow image is added after the
                        // photo so that it draws over the photo when shown.
                        frameLayout {
                                backgroundColor = Color.WHITE
                                ivUserPhoto = imageView()
                                        .lparams(matchParent, matchParent)
                                ivUserPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
                                ivPhotoShadow = imageView {
                                        backgroundColor = Color.BLACK
                                        alpha = 0.5f
                                        gone()
                                }.lparams(matchParent, matchParent)
                        }.also {
                                // Stored before lparams runs, which is fine because lparams only
                                // changes layout params on the same view it returns.
                                vgTopPhoto = it
                        }.lparams(matchParent, topHeight) {
                                gravity = Gravity.TOP
                        }
                        // Question panel: a label and the question at the top, a weighted spacer,
                        // then the two answer buttons 24 dp above the bottom.
                        verticalLayout {
                                backgroundColor = Color.WHITE
                                gravity = Gravity.CENTER
                                verticalLayout {
                                        textView(R.string.puzzle_funnel_question_title) {
                                                textSize = 14f
                                                textColor = ContextCompat.getColor(ctx, R.color.warm_grey)
                                                ellipsize = TextUtils.TruncateAt.END
                                                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                                        }.lparams(wrapContent, wrapContent) {
                                                topMargin = ctx.dip(48)
                                                leftMargin = ctx.dip(24)
                                                rightMargin = ctx.dip(24)
                                                gravity = Gravity.CENTER_HORIZONTAL
                                        }
                                        tvQuestion = textView {
                                                textSize = 24f
                                                textColor = Color.BLACK
                                                ellipsize = TextUtils.TruncateAt.END
                                                gravity = Gravity.CENTER_HORIZONTAL
                                                textAppearance = R.style.TextDisplay2
                                        }.lparams(wrapContent, wrapContent) {
                                                topMargin = ctx.dip(8)
                                                leftMargin = ctx.dip(24)
                                                rightMargin = ctx.dip(24)
                                                gravity = Gravity.CENTER_HORIZONTAL
                                        }
                                }.lparams(wrapContent, wrapContent) {
                                        width = matchParent
                                        gravity = Gravity.TOP
                                }
                                // Weight 1 takes all leftover height in the column, pushing the
                                // button row to the bottom.
                                view().lparams(wrapContent, wrapContent) {
                                        weight = 1.0f
                                }
                                // weightSum 2, with weight 1 and width 0 on each button, splits
                                // the row in half. The 8 dp right and left margins leave a 16 dp
                                // gap between the buttons.
                                linearLayout {
                                        orientation = LinearLayout.HORIZONTAL
                                        weightSum = 2f
                                        btnFirstAnswer = textView {
                                                textAppearance = R.style.TextBody1
                                                textColor = Color.WHITE
                                                maxLines = 2
                                                // Text steps down through the preset sizes from the
                                                // resource array, read as dip, so longer answers fit
                                                // the fixed 56 dp height in at most two lines.
                                                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                                                        this,
                                                        ctx.resources.getIntArray(R.array.autosize_text_sizes_puzzle_answer_button),
                                                        TypedValue.COMPLEX_UNIT_DIP
                                                )
                                                setBackgroundResource(R.drawable.bg_rounded_rect_black)
                                                gravityCenter()
                                        }.lparams(wrapContent, wrapContent) {
                                                width = 0
                                                height = ctx.dip(56)
                                                weight = 1f
                                                gravity = Gravity.START
                                                rightMargin = ctx.dip(8)
                                        }
                                        btnSecondAnswer = textView {
                                                textAppearance = R.style.TextBody1
                                                textColor = Color.WHITE
                                                maxLines = 2
                                                setBackgroundResource(R.drawable.bg_rounded_rect_black)
                                                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                                                        this,
                                                        ctx.resources.getIntArray(R.array.autosize_text_sizes_puzzle_answer_button),
                                                        TypedValue.COMPLEX_UNIT_DIP
                                                )
                                                gravityCenter()
                                        }.lparams(wrapContent, wrapContent) {
                                                width = 0
                                                height = ctx.dip(56)
                                                weight = 1f
                                                gravity = Gravity.END
                                                leftMargin = ctx.dip(8)
                                        }
                                }.lparams(wrapContent, wrapContent) {
                                        width = matchParent
                                        gravity = Gravity.BOTTOM
                                        bottomMargin = ctx.dip(24)
                                }
                        }.also {
                                vgBottomAnswer = it
                        }.lparams(wrapContent, wrapContent) {
                                width = matchParent
                                height = bottomHeight
                                leftMargin = ctx.dip(24)
                                rightMargin = ctx.dip(24)
                                gravity = Gravity.BOTTOM
                        }
                        // Try-again panel, with the same size and position as the question panel
                        // and drawn above it.
                        verticalLayout {
                                gravity = Gravity.CENTER
                                backgroundColor = Color.WHITE
                                textView {
                                        // Appends a space and one character written as a UTF-16
                                        // surrogate pair. Both chars must stay together, or the
                                        // text shows a broken glyph.
                                        text = ctx.getString(R.string.puzzle_funnel_try_again_title) + " " + '\uD83D'.toString() + '\uDE14'
                                        textSize = 14f
                                        textColor = ContextCompat.getColor(ctx, R.color.warm_grey)
                                        ellipsize = TextUtils.TruncateAt.END
                                        typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                                }.lparams(wrapContent, wrapContent) {
                                        topMargin = ctx.dip(43)
                                        leftMargin = ctx.dip(24)
                                        rightMargin = ctx.dip(24)
                                }
                                textView {
                                        // Flags 0 is the legacy HTML mode, so markup in the string
                                        // resource is rendered as styled text.
                                        text = HtmlCompat.fromHtml(ctx.getString(R.string.puzzle_funnel_wrong_answer_description), 0)
                                        textSize = 24f
                                        textColor = Color.BLACK
                                        ellipsize = TextUtils.TruncateAt.END
                                        textAppearance = R.style.TextDisplay2
                                        gravity = Gravity.CENTER_HORIZONTAL
                                }.lparams(wrapContent, wrapContent) {
                                        topMargin = ctx.dip(8)
                                        leftMargin = ctx.dip(24)
                                        rightMargin = ctx.dip(24)
                                }
                                view().lparams(wrapContent, wrapContent) { weight = 1.0f }
                                // Shown and wired only in the try-again state. showWrongAnswer
                                // sets it gone, and showTryAgainContainer shows it and sets its
                                // click handler.
                                btnTryAgain = button {
                                        text = ctx.getString(R.string.puzzle_funnel_try_again_text_content)
                                        textColor = Color.WHITE
                                        textSize = 17f
                                        background = ContextCompat.getDrawable(ctx, R.drawable.btn_primary_violet_solid)
                                }.lparams(wrapContent, wrapContent) {
                                        width = matchParent
                                        gravity = Gravity.CENTER_HORIZONTAL
                                        bottomMargin = ctx.dip(24)
                                }
                        }.also {
                                vgBottomTryAgain = it
                        }.lparams(wrapContent, wrapContent) {
                                width = matchParent
                                height = bottomHeight
                                leftMargin = ctx.dip(24)
                                rightMargin = ctx.dip(24)
                                gravity = Gravity.BOTTOM
                        }
                        // Message panel: a screen-height frame with a white backing of
                        // bottomHeight at the bottom, and a bottom-aligned column holding two
                        // texts and the input container. It is added after the other panels, so it
                        // covers them when visible.
                        frameLayout {
                                imageView {
                                        backgroundColor = Color.WHITE
                                }.lparams(wrapContent, wrapContent) {
                                        width = matchParent
                                        height = bottomHeight
                                        gravity = Gravity.BOTTOM
                                }
                                verticalLayout {
                                        gravity = Gravity.BOTTOM
                                        textView {
                                                text = ctx.getString(R.string.puzzle_funnel_message_input_title) + " " + '\uD83D'.toString() + '\uDCAB'
                                                textSize = 14f
                                                textColor = ContextCompat.getColor(ctx, R.color.warm_grey)
                                                ellipsize = TextUtils.TruncateAt.END
                                                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                                                gravity = Gravity.CENTER_HORIZONTAL
                                        }.lparams(wrapContent, wrapContent) {
                                                gravity = gravityCenterHorizontal
                                                topMargin = ctx.dip(32)
                                                leftMargin = ctx.dip(24)
                                                rightMargin = ctx.dip(24)
                                        }
                                        textView {
                                                text = ctx.getString(R.string.puzzle_funnel_message_input_description)
                                                textSize = 24f
                                                textColor = Color.BLACK
                                                ellipsize = TextUtils.TruncateAt.END
                                                gravity = Gravity.CENTER_HORIZONTAL
                                                textAppearance = R.style.TextDisplay2
                                        }.lparams(wrapContent, wrapContent) {
                                                gravity = gravityCenterHorizontal
                                                topMargin = ctx.dip(8)
                                                leftMargin = ctx.dip(24)
                                                rightMargin = ctx.dip(24)
                                        }
                                        vgMessageInputContainer = verticalLayout {

                                                // Horizontal ice breaker list whose layout manager
                                                // and adapter are set only in
                                                // showMessageInputContainer. With clipToPadding off,
                                                // items scroll into the 16 dp side padding instead
                                                // of being cut at it.
                                                rvIceBreakers = recyclerView {
                                                        clipToPadding = false
                                                        leftPadding = dip(16f)
                                                        rightPadding = dip(16f)
                                                }.lparams(wrapContent, wrapContent) {
                                                        width = matchParent
                                                        height = wrapContent
                                                }
                                                frameLayout {
                                                        // ankoView with theme 0 adds the custom
                                                        // FocusChangableEditText to this frame the same way
                                                        // the built-in widget builders do.
                                                        etMessageInput = ankoView({ FocusChangableEditText(it) }, 0) {
                                                                background = ContextCompat.getDrawable(
                                                                        ctx,
                                                                        R.drawable.bg_rect_oval_white_with_stroke
                                                                )
                                                                leftPadding = ctx.dip(16)
                                                                // The 42 dp end padding keeps typed text from
                                                                // running under btnSend, which is laid over the end
                                                                // of the same frame.
                                                                rightPadding = ctx.dip(42)
                                                                textSize = 16f
                                                                hint = ctx.getString(R.string.puzzle_funnel_message_input_hint)
                                                                // lift the input above the keyboard while it has focus
                                                                setOnFocusChangeListener { _, hasFocus ->
                                                                        if (hasFocus) {
                                                                                ivPhotoShadow.visible()
                                                                                vgMessageInputContainer.translationY =
                                                                                        -getKeyboardHeight().toFloat()
                                                                        } else {
                                                                                ivPhotoShadow.gone()
                                                                                vgMessageInputContainer.translationY = 0f
                                                                                closeKeyboard(this)
                                                                        }
                                                                }
                                                                // Whatever key code the detector reports, focus is
                                                                // cleared, which runs the losing branch of the focus
                                                                // listener above.
                                                                mKeyDetector = object : FocusChangableEditText.KeyDetector {
                                                                        override fun onKeyDetected(keyCode: Int) {
                                                                                etMessageInput.clearFocus()
                                                                        }
                                                                }
                                                        }.lparams(wrapContent, wrapContent) {
                                                                width = matchParent
                                                        }
                                                        // Starts invisible until text is entered. END with
                                                        // CENTER_VERTICAL and an 8 dp right margin places it
                                                        // just inside the right edge of the input.
                                                        btnSend = imageButton {
                                                                setBackgroundResource(R.drawable.ic_input_send_active)
                                                                invisible()
                                                        }.lparams(wrapContent, wrapContent) {
                                                                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                                                                rightMargin = ctx.dip(8)
                                                        }
                                                }.also { fl ->
                                                        fl.lparams(wrapContent, wrapContent) {
                                                                width = matchParent
                                                                height = wrapContent
                                                                topMargin = ctx.dip(16)
                                                                leftMargin = ctx.dip(24f)
                                                                rightMargin = ctx.dip(24f)
                                                                bottomMargin = ctx.dip(16)
                                                        }
                                                }
                                        }.also { vl ->
                                                vl.lparams(wrapContent, wrapContent) {
                                                        topMargin = ctx.dip(32)
                                                }
                                        }
                                }.lparams(wrapContent, wrapContent) {
                                        width = matchParent
                                        // The column fills the screen height with bottom gravity,
                                        // so its content stacks from the bottom up and the input
                                        // row ends near the lower edge.
                                        height = ctx.screenHeightPx()
                                        gravity = Gravity.BOTTOM
                                }
                        }.lparams(matchParent, ctx.screenHeightPx()) {
                                gravity = Gravity.BOTTOM
                        }.also {
                                vgBottomMessageInput = it
                        }
                        // Added last, so it draws above every panel. It forwards to the host
                        // activity's back handling and does nothing when the fragment has no
                        // activity.
                        btnClose =
                                imageButton {
                                        setBackgroundResource(selectableItemBackgroundResource)
                                        imageResource = R.drawable.ic_close_trial
                                        onClick { owner.activity?.onBackPressed() }
                                        padding = dip(8)
                                }.lparams {
                                        margin = dip(8)
                                }
                }
                // rootUi supplies the context that getKeyboardHeight uses for its fallback when
                // there is no delegate.
                rootUi = AnkoContext.createDelegate(rootView)
                rootView
        }

        /**
         * Fills the question state from one puzzle item: the image, the name-based title and
         * description, the question text, the two answer buttons, and the user photo used later by
         * the message state.
         */
        override fun initPuzzleContent(puzzleItem: DialogResponse.PuzzleQuiz.PuzzleItem) {
                // Both image loads use immediate priority, a placeholder and a cross-fade.
                // DiskCacheStrategy.RESOURCE keeps only the decoded, transformed result on disk,
                // not the original download.
                Glide.with(ivPuzzle)
                        .load(puzzleItem.image)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(
                                RequestOptions().priority(Priority.IMMEDIATE)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .placeholder(R.drawable.bg_placeholder_rectangle)
                        )
                        .into(ivPuzzle)
                // The user's name fills a format argument in both string resources, so the title
                // and the description always name the same user.
                tvUserName.text = tvUserName.context.getString(R.string.puzzle_funnel_interested_name_title, puzzleItem.user.name)
                tvDescription.text = tvDescription.context.getString(R.string.puzzle_funnel_interested_name_desc, puzzleItem.user.name)
                tvQuestion.text = puzzleItem.question.text
                // Only answers at index 0 and 1 are bound, and any further answers are ignored.
                // With fewer than two answers, a button keeps whatever text and listener it had
                // before.
                puzzleItem.answers.forEachIndexed { index, answer ->
                        when (index) {
                                0 -> {
                                        btnFirstAnswer.text = answer.text
                                        btnFirstAnswer.setOnClickListener(PuzzleFirstAnswerClickListener(answer, this@PuzzleFunnelUI, puzzleItem))
                                }
                                1 -> {
                                        btnSecondAnswer.text = answer.text
                                        btnSecondAnswer.setOnClickListener(PuzzleSecondAnswerClickListener(answer, this@PuzzleFunnelUI, puzzleItem))
                                }
                        }
                }

                // The photo is loaded here, even though vgTopPhoto is only revealed later by
                // showMessageInputContainer.
                Glide.with(ivUserPhoto)
                        .load(puzzleItem.user.avatar.urlO)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(
                                RequestOptions().priority(Priority.IMMEDIATE)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .placeholder(R.drawable.bg_placeholder_rectangle)
                        )
                        .into(ivUserPhoto)
        }

        /**
         * Question state: the description and answers are shown, the photo panel is made
         * invisible, and the shadow, try-again and message panels are set gone.
         */
        override fun showPuzzleQuestion(puzzleItem: DialogResponse.PuzzleQuiz.PuzzleItem) {
                vgTopDescription.visible()
                vgBottomAnswer.visible()
                vgTopPhoto.invisible()
                ivPhotoShadow.gone()
                vgBottomTryAgain.gone()
                vgBottomMessageInput.gone()
        }

        /**
         * Switches to the message state with a 350 ms animation. It also wires the ice breaker
         * list, the send button and the watcher that drives its visibility, all for the given
         * user.
         */
        override fun showMessageInputContainer(userId: Long, iceBreakers: ArrayList<IceBreaker>) {

                // Both incoming panels are made visible when the animation starts, so they are on
                // screen during the slide. The panels they cover are set gone only when it ends,
                // so nothing vanishes mid-animation.
                with(AnimatorSet()) {
                        addListener(object : AbstractImplAnimatorListener() {
                                override fun onAnimationStart(animation: Animator?) {
                                        ivPhotoShadow.gone()
                                        vgTopPhoto.visible()
                                        vgBottomMessageInput.visible()
                                }

                                override fun onAnimationEnd(animation: Animator?) {
                                        vgTopDescription.gone()
                                        vgBottomAnswer.gone()
                                        vgBottomTryAgain.gone()
                                }
                        })
                        duration = 350
                        // The photo slides down from minus its layout height to 0, for example
                        // -1140 px to 0. At the same time the message panel rises from
                        // vgTopPhoto.height below its place. That second value is the measured
                        // height, so it is 0 if the photo panel has not been laid out, and the
                        // panel then appears without rising.
                        playTogether(
                                getTranslationYAnimation(vgTopPhoto, true),
                                ObjectAnimator.ofFloat(
                                        vgBottomMessageInput,
                                        View.TRANSLATION_Y,
                                        vgTopPhoto.height.toFloat(),
                                        0f
                                )
                        )
                        start()
                }
                // Items run horizontally in normal, not reversed, order.
                rvIceBreakers.layoutManager = LinearLayoutManager(
                        rvIceBreakers.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                )
                rvIceBreakers.adapter = FullScreenIceBreakersRecyclerAdapter(
                        iceBreakers,
                        object : FullScreenIceBreakersRecyclerAdapter.FullScreenIceBreakersEventListener {
                                // Sends the chosen ice breaker through the presenter, then empties
                                // the input and clears focus, which drops the shadow, resets the
                                // lift and closes the keyboard. If delegate or presenter is null
                                // nothing is sent, but the input is still reset.
                                override fun onIceListClick(iceBreaker: IceBreaker) {
                                        delegate?.presenter?.sendIceBreaker(userId, iceBreaker)
                                        etMessageInput.setText(null)
                                        etMessageInput.clearFocus()
                                }

                        }
                )

                // Sets btnSend gone whenever the text becomes empty and visible otherwise, so it
                // can only be tapped once something is typed.
                etMessageInput.addTextChangedListener(object : TextWatcher {
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                if (s?.isEmpty() == true) {
                                        btnSend.gone()
                                } else {
                                        btnSend.visible()
                                }
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun afterTextChanged(s: Editable?) {}

                })

                // ifEmpty turns an empty string into null, so the let block is skipped. Otherwise
                // the text is sent and focus is cleared, which undoes the lift and closes the
                // keyboard. The input is then emptied, and the watcher hides btnSend again.
                btnSend.onClick {
                        etMessageInput.text.toString().ifEmpty { null }?.let { message ->
                                delegate?.presenter?.sendMessage(userId, message)
                                etMessageInput.clearFocus()
                                etMessageInput.setText(null)
                        }
                }
        }

        /**
         * Try-again state: the description stays and the photo and message panels go. The answers
         * fade out over 150 ms while the try-again panel slides up over 350 ms from its own height
         * below, for example from +760 px to 0.
         */
        override fun showTryAgainContainer(userId: Long) {
                vgTopDescription.visible()
                vgTopPhoto.invisible()
                ivPhotoShadow.gone()
                vgBottomTryAgain.visible()
                vgBottomMessageInput.gone()
                // After the fade, the answer panel is set gone and its alpha restored to 1, so
                // showing it again later does not leave it transparent.
                animateHide(vgBottomAnswer) {
                        with(it) {
                                duration = 150
                                addListener(object : AbstractImplAnimatorListener() {
                                        override fun onAnimationEnd(p0: Animator?) {
                                                vgBottomAnswer.gone()
                                                vgBottomAnswer.alpha = 1f
                                        }
                                })
                                start()
                        }
                }
                btnTryAgain.visible()
                // Each call replaces the click handler, so a retry goes to the userId of the
                // latest call.
                btnTryAgain.onClick {
                        delegate?.presenter?.tryAgain(userId)
                }
                getTranslationYAnimation(vgBottomTryAgain, false).also {
                        it.duration = 350
                        it.start()
                }

        }

        /**
         * Same transition as showTryAgainContainer, but btnTryAgain is set gone, so the panel
         * shows only the wrong-answer text and offers no retry action.
         */
        override fun showWrongAnswer() {
                vgTopDescription.visible()
                vgBottomTryAgain.visible()
                vgTopPhoto.invisible()
                ivPhotoShadow.gone()
                vgBottomMessageInput.gone()
                animateHide(vgBottomAnswer) {
                        with(it) {
                                duration = 150
                                addListener(object : AbstractImplAnimatorListener() {
                                        override fun onAnimationEnd(p0: Animator?) {
                                                vgBottomAnswer.gone()
                                                vgBottomAnswer.alpha = 1f
                                        }
                                })
                                start()
                        }
                }
                btnTryAgain.gone()
                getTranslationYAnimation(vgBottomTryAgain, false).also {
                        it.duration = 350
                        it.start()
                }
        }

        /**
         * Used when the caller has no message; it shows a fixed English text.
         */
        override fun showError() {
                showError("Error")
        }

        /**
         * vgBottomAnswer serves only as a source of a Context, which means createView must have
         * run before any error is shown.
         */
        override fun showError(error: String?) {
                Toast.makeText(
                        vgBottomAnswer.context,
                        error,
                        Toast.LENGTH_SHORT
                ).show()
        }


        /**
         * Shared by both answer buttons to centre their text horizontally and vertically.
         */
        private fun TextView.gravityCenter() {
                gravity = Gravity.CENTER
        }

        /**
         * Builds, but does not start, a slide that ends at translationY 0. It starts at minus the
         * view's layout height when fromTop is true, and at plus that height otherwise. It reads
         * layoutParams.height, so it works before layout. Both views passed here have fixed pixel
         * heights, either topHeight or bottomHeight.
         */
        private fun getTranslationYAnimation(view: View, fromTop: Boolean = true): ObjectAnimator = if (fromTop) {
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -view.layoutParams.height.toFloat(), 0f)
        } else {
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.layoutParams.height.toFloat(), 0f)
        }

        /**
         * Creates an alpha animator from the view's current alpha to 0 and hands it to lambda. The
         * lambda must set the duration and listeners and call start, because nothing runs unless
         * it does.
         */
        private fun animateHide(view: View, lambda: (ObjectAnimator) -> Unit) {
                lambda.invoke(ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f))
        }

        /**
         * Returns the delegate's keyboard height. When the delegate or its value is null, it falls
         * back to UiUtils.pxFromDp called with rootUi's context and 280f.
         */
        internal fun getKeyboardHeight() = delegate?.getKeyboardHeight() ?: UiUtils.pxFromDp(rootUi?.ctx, 280f)

        /**
         * Passes the view to the fragment's keyboard handling, and is skipped when delegate is
         * null.
         */
        internal fun closeKeyboard(v: View) {
                delegate?.closeKeyboard(v)
        }
}
