/*
 * Shows a dimmed full-screen overlay with four looping Lottie reactions stacked at the bottom
 * right and a cancel button, and reports the outcome to the owning fragment through `delegate`.
 * `createView` sets the owner as delegate, builds the rows with `reactionView`, slides the column
 * in after layout and installs the close handlers. The back key, taps on the dim area and the
 * cancel button all share one close path that slides the column out and fades the root. Choosing a
 * reaction first calls `onSelectReactions`, then fades the list and plays a centred burst built by
 * `scaleOutReaction`. Both paths end in `onCloseReactions`, and a local flag lets only the first
 * of them start.
 */
package com.welvonor.app.presentation.ui.fragments.stories.reactions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.fragments.me.stories.details.ReactionsType
import com.welvonor.app.presentation.ui.utils.anko.ExtendedAnkoComponent
import com.welvonor.app.presentation.ui.utils.anko.createExtendedDelegate
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityRight
import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.animations.AdvancedBounceInterpolator

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick

class StorySelectReactionsView : ExtendedAnkoComponent<StorySelectReactionsFragment, FrameLayout>() {

    /**
     * The owner is stored as `delegate` before any view exists because every click and animation
     * callback below reads it.
     */
    override fun createView(ui: AnkoContext<StorySelectReactionsFragment>): View {
        delegate = ui.owner
        // These holders are declared before their views are built because the lambdas defined
        // first capture them; they are filled in before any listener can fire, and the safe calls
        // cover the gap.
        var cancelBtn: View? = null
        var reactionsView: View? = null
        var isCloseClick = false

        with(ui) {
            val rootLayout = frameLayout {
                isClickable = true
                // Focusable, so that `requestFocus` below can route the back key to this layout's
                // key listener; clickable, so the dim area consumes taps.
                isFocusable = true
                setBackgroundColor(Color.parseColor("#99212121"))
                gone()

                animAlpha(true, duration = 150)
                lparams(matchParent, matchParent)

                // Slides the column right by its own measured width, e.g. 0 → 300 px for a 300 px
                // wide column. No duration is set, so it uses the animator default of 300 ms. At
                // its start the cancel button is hidden and the root fades over 150 ms, so
                // `onCloseReactions` fires when the fade ends, not when the slide ends. If
                // `reactionsView` is still null, nothing happens.
                val closeViewAnimation: () -> Unit = {
                    reactionsView?.let { animView ->
                        ObjectAnimator.ofFloat(animView, View.TRANSLATION_X, 0f, animView.measuredWidth.toFloat())
                            .apply {
                                addListener(object : AbstractImplAnimatorListener() {
                                    override fun onAnimationStart(animator: Animator) {
                                        cancelBtn?.invisible()
                                        this@frameLayout.animAlpha(false, duration = 150, listener = object : AbstractImplAnimatorListener() {
                                            override fun onAnimationEnd(animator: Animator) {
                                                delegate?.onCloseReactions()
                                            }
                                        })
                                    }
                                })
                            }
                            .start()
                    }
                }
                // Adds the burst view to the root frame, not to the reaction column, so it stays
                // visible after the column fades out.
                val scaleReactions: (String) -> Unit = { animation ->
                    this@frameLayout.scaleOutReaction(animation)
                }
                // The back key, taps on the dim area and the cancel button share this flag, so the
                // close animation and the close callback run only once whichever comes first.
                val closeOnce: () -> Unit = {
                    if (!isCloseClick) {
                        isCloseClick = true
                        closeViewAnimation()
                    }
                }

                // The column stays gone until the slide-in animation starts in the `post` block
                // below.
                reactionsView = verticalLayout {
                    gravity = gravityRight
                    gone()
                    // Uses the same flag as `closeOnce`, so after a pick the close handlers do
                    // nothing and the reverse also holds. Only the column and the cancel button
                    // fade; the dimmed root stays behind the burst.
                    val onReactionClick: (String) -> Unit = { reaction ->
                        if (!isCloseClick) {
                            isCloseClick = true
                            scaleReactions(reaction)
                            animAlpha(false, duration = 150)
                            cancelBtn?.animAlpha(false, duration = 150)
                        }
                    }

                    // Each row gets a display title, a Lottie asset path that is also passed to
                    // the burst, and the type code sent to `onSelectReactions`.
                    reactionView(
                        context.getString(R.string.wow) + "!",
                        "lottie/wow_72x72.json",
                        ReactionsType.TYPE_WOW.type,
                        onClickReaction = onReactionClick
                    )
                    reactionView(
                        context.getString(R.string.love),
                        "lottie/love_72x72.json",
                        ReactionsType.TYPE_LOVE.type,
                        onClickReaction = onReactionClick
                    )
                    reactionView(
                        context.getString(R.string.haha),
                        "lottie/lol_72x72.json",
                        ReactionsType.TYPE_HAHA.type,
                        onClickReaction = onReactionClick
                    )
                    // Normalises the case of the title, e.g. "LIKE" becomes "like" and then
                    // "Like".
                    reactionView(
                        context.getString(R.string.like).toLowerCase().capitalize(),
                        "lottie/like_72x72.json",
                        ReactionsType.TYPE_LIKE.type,
                        onClickReaction = onReactionClick
                    )
                }.apply {
                    // Runs after layout. The column slides from 200 px to the right into place and
                    // is made visible only when the slide starts, so it never shows at its final
                    // spot first.
                    post {
                        ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 200f, 0f)
                            .apply {
                                addListener(object : AbstractImplAnimatorListener() {
                                    override fun onAnimationStart(animator: Animator) {
                                        visible()
                                    }

                                    override fun onAnimationEnd(animator: Animator) {}
                                })
                            }
                            .start()
                        // The root must hold focus for its key listener to receive the back key.
                        // The close handlers are set only inside this `post`, so before the first
                        // layout pass no close input is handled.
                        this@frameLayout.requestFocus()

                        // Back press closes the reactions once
                        this@frameLayout.setOnKeyListener { _, keyCode, event ->
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                                closeOnce()
                                return@setOnKeyListener true
                            }
                            // Other keys and the back key's key-up are not consumed.
                            return@setOnKeyListener false
                        }
                        // Taps on the reaction rows and on the cancel button go to their own
                        // listeners, so only taps on the dim area reach this one.
                        this@frameLayout.setOnClickListener {
                            closeOnce()
                        }
                    }
                }.lparams(wrapContent, wrapContent) {
                    gravity = Gravity.END or Gravity.BOTTOM
                    // The cancel button occupies the bottom 24 dp + 44 dp = 68 dp, so this 100 dp
                    // margin leaves a 32 dp gap above it.
                    bottomMargin = dip(100)
                    rightMargin = dip(8)
                }

                cancelBtn = imageButton {
                    backgroundResource = R.drawable.bg_story_actions_v2
                    imageResource = R.drawable.ic_close_fat_white
                    onClick {
                        closeOnce()
                    }
                }.lparams(dip(44), dip(44)) {
                    bottomMargin = dip(24)
                    rightMargin = dip(22)
                    gravity = Gravity.END or Gravity.BOTTOM
                }
            }
            rootUi = AnkoContext.createExtendedDelegate(rootLayout)
            return rootLayout
        }
    }

    /**
     * Builds one row: a pill label that starts gone, followed by a looping Lottie icon. A tap on
     * either one sends `reactionType` to the delegate first and then passes the asset path to
     * `onClickReaction`.
     */
    private fun ViewManager.reactionView(
        title: String,
        reaction: String,
        reactionType: Int,
        onClickReaction: (String) -> Unit
    ): View {
        // Held in a variable so that the icon's listener, created later in the same row, can
        // reveal the label.
        var titleView: FrameLayout? = null

        return linearLayout {
            lparams(wrapContent, wrapContent)
            orientation = LinearLayout.HORIZONTAL
            gravity = gravityCenter

            titleView = frameLayout {
                setPadding(
                    dip(16),
                    dip(8),
                    dip(16),
                    dip(8)
                )
                background = ContextCompat.getDrawable(context, R.drawable.bg_story_reactions_title)
                gone()
                onClick {
                    delegate?.onSelectReactions(reactionType)
                    onClickReaction(reaction)
                }

                textView {
                    setTextColor(Color.WHITE)
                    typeface = Typeface.create("sans-serif", Typeface.BOLD)
                    textSize = 15f
                    text = title
                }.lparams(wrapContent, wrapContent)
            }.lparams(wrapContent, wrapContent)

            ankoView({ LottieAnimationView(it) }, theme = 0) {
                setAnimation(reaction)
                loop(true)
                playAnimation()
                onClick {
                    delegate?.onSelectReactions(reactionType)
                    onClickReaction(reaction)
                }
                // The label appears when the looping icon animation starts, so the label and the
                // icon show up together.
                addAnimatorListener(object : AbstractImplAnimatorListener() {
                    override fun onAnimationStart(animation: Animator) {
                        titleView?.visible()
                    }
                })
            }.lparams(wrapContent, wrapContent) {
                // Keeps an 8 dp gap between the label and the icon.
                leftMargin = dip(8)
            }
        }
    }

    /**
     * Adds a single-play Lottie view of the chosen asset. After layout, the view scales from 0 to
     * 0.45 with a bounce over 350 ms. When that ends, the Lottie animation plays to its midpoint.
     * Then the view shrinks from 0.45 back to 0 and the close callback fires. The returned view is
     * not used by the caller.
     */
    fun ViewManager.scaleOutReaction(animation: String): View {
        return ankoView({ LottieAnimationView(it) }, theme = 0) {
            setAnimation(animation)
            loop(false)
            // Playback stops at half of the animation; that end triggers the shrink listener
            // above.
            setMaxProgress(0.5f)

            addAnimatorListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // The shrink has no duration set, so it runs for the animator default of 300
                    // ms.
                    val tX = ObjectAnimator.ofFloat(this@ankoView, View.SCALE_X, 0.45f, 0f)
                    val tY = ObjectAnimator.ofFloat(this@ankoView, View.SCALE_Y, 0.45f, 0f)
                    val animator = AnimatorSet()
                    animator.playTogether(tX, tY)
                    animator.addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            delegate?.onCloseReactions()
                        }
                    })
                    animator.start()
                }
            })
            // Hidden until the scale-in has started inside `post`; `visible()` runs after
            // `start()` in the same block.
            invisible()
            isEnabled = true
            post {
                // A single-value property animator moves from the current pivot to this target. On
                // a 1080×1920 screen, for example, the pivot moves toward (540, 960) in view
                // coordinates while the scale grows.
                val pX = ObjectAnimator.ofFloat(this, "pivotX", (context.screenWidthPx() / 2).toFloat())
                val pY = ObjectAnimator.ofFloat(this, "pivotY", (context.screenHeightPx() / 2).toFloat())
                val tX = ObjectAnimator.ofFloat(this, View.SCALE_X, 0f, 0.45f)
                val tY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0f, 0.45f)
                AnimatorSet().apply {
                    interpolator = AdvancedBounceInterpolator(0.2, 8.0)
                    duration = 350
                    playTogether(tX, tY, pX, pY)
                    addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationEnd(animator: Animator) {
                            // The Lottie playback starts only after the bounce-in ends, so the two
                            // never overlap.
                            playAnimation()
                        }
                    })
                    start()
                }
                visible()
            }
        }
    }
}
