/*
 * Builds a full-screen pop-up in code with the Anko view DSL: a dimmed backdrop behind a centred,
 * scrollable card with an icon, a title, a description and a single button that runs the stored
 * callback. The callback is set by newInstance before the fragment is shown. onCreateView builds
 * the views and fills the three view fields. onViewCreated then plays the entry animation, which
 * relies on those fields. The backdrop starts fully transparent and fades in while the card
 * enters, and a separate routine slides the card out or back in and reports when it is done.
 */
package com.welvonor.app.presentation.ui.fragments.matchexpire.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.anko.*
import com.welvonor.app.presentation.ui.utils.ui.*
import org.jetbrains.anko.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.UI

class ExpiredMatchInfoFragment : BaseFragment() {

    /**
     * Set through newInstance. A fragment the system recreates after a turn or a process restore
     * comes back without it, so the default closes the screen as the callers' callbacks do.
     */
    private var onGotItListener: () -> Unit = { (activity as? Router)?.clearStackFragment() }

    private lateinit var ivBackground: ImageView
    private lateinit var vgRootView: ViewGroup
    private lateinit var vgContentContainer: ViewGroup

    companion object {
        /**
         * Use this instead of the constructor. The callback goes only into the field, not into the
         * arguments bundle, so it lasts only as long as this instance.
         */
        fun newInstance(onGotIt: () -> Unit): ExpiredMatchInfoFragment {
            return ExpiredMatchInfoFragment()
                .apply {
                    this.onGotItListener = onGotIt
                }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Anko builds the views with the fragment's context as the block runs, so the view fields
        // are set before onCreateView returns and before onViewCreated reads them.
        return UI {
            frameLayout {
                lparams(matchParent, matchParent)
                vgRootView = this
                imageView {
                    ivBackground = this
                    // The colour is ARGB: an alpha of 0xb3, which is 179 of 255 or about 70
                    // percent, over black.
                    backgroundColor = Color.parseColor("#b3000000")
                    // Starts hidden so playShowAnimation can fade it from 0 to 1 over 150 ms;
                    // without the fade the backdrop would never appear.
                    alpha = 0f
                }.lparams(matchParent, matchParent)
                // Fills the screen so the card can scroll on short displays, while the inner
                // layout's gravity keeps a short card centred.
                scrollView {
                    vgContentContainer = this
                    verticalLayout {
                        verticalLayout {
                            background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_pop_up)

                            textView {
                                text = "\u23F0"
                                textSize = 80f
                                textColor = colorRes(R.color.black)
                            }.lparams(wrapContent, wrapContent) {
                                gravity = gravityCenterHorizontal
                                topMargin = dip(32)
                            }

                            textView {
                                text = string(R.string.match_expire_info_dialog_title)
                                gravity = gravityCenter
                                textSize = 20f
                                textColor = colorRes(R.color.black)
                                typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
                            }.lparams(matchParent, wrapContent) {
                                gravity = Gravity.CENTER_HORIZONTAL
                                horizontalMargin = dip(24)
                                topMargin = dip(8)
                            }

                            textView {
                                text = string(R.string.match_expire_info_dialog_desc)
                                gravity = gravityCenter
                                textSize = 15f
                                textColor = colorRes(R.color.warm_grey)
                                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                                // The first argument is extra spacing added in pixels, and the
                                // multiplier of 1 leaves the normal line height unchanged.
                                setLineSpacing(7f, 1f)
                            }.lparams(wrapContent, wrapContent) {
                                gravity = gravityLeft
                                horizontalMargin = dip(24)
                                topMargin = dip(16)
                            }

                            button {
                                isClickable = true
                                backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.selector_btn_violet_solid)
                                text = string(R.string.common_got_it)
                                gravity = gravityCenter
                                textSize = 17f
                                typeface = Typeface.create("sans-serif", Typeface.BOLD)
                                textColor = colorRes(R.color.white)
                                isAllCaps = true

                                // Only runs the stored callback and does not close the fragment
                                // itself, so the callback decides what happens next.
                                onClick {
                                    onGotItListener()
                                }
                            }.lparams(matchParent, wrapContent) {
                                gravity = gravityCenter
                                horizontalMargin = dip(16)
                                topMargin = dip(39)
                                bottomMargin = dip(16)
                            }
                        }.lparams(wrapContent, wrapContent) {
                            gravity = gravityCenter
                            horizontalMargin = dip(12)
                        }
                    }.lparams {
                        gravity = gravityCenter
                    }
                }.lparams(matchParent, matchParent)
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here rather than in onCreateView because the views must already exist and be
        // attached to the fragment.
        playShowAnimation(vgContentContainer, ivBackground)
    }

    override fun onCloseClick(): Boolean {
        return true
    }

    private fun playShowAnimation(viewGroup: ViewGroup, imageViewBackground: ImageView) {
        // The listener is attached before the animation starts, so the backdrop fade and the
        // visible() call run as the card starts to move in.
        val animation = AnimationUtils.loadAnimation(context, R.anim.compat_quiz_dialog_enter_from_bott)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                imageViewBackground.animate().alpha(1f).setDuration(150).start()
                viewGroup.visible()
            }

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}
        })

        // This is a view animation, so it moves the drawing only; the container's layout position
        // stays unchanged.
        viewGroup.startAnimation(animation)
    }

    /**
     * When isCloseAnimation is true, fades the backdrop to 0 and hides the container with a slide
     * toward the bottom. When it is false, fades the backdrop to 1 and shows the container. In
     * both cases onAnimationFinish runs once the slide ends.
     */
    private fun playCloseAnimation(
        isCloseAnimation: Boolean,
        viewGroup: ViewGroup,
        imageViewBackground: ImageView,
        onAnimationFinish: () -> Unit
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val slide = Slide(Gravity.BOTTOM)
            slide.addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                    // Both branches use the same 150 ms duration, so the backdrop fade matches the
                    // show animation's fade.
                    val animator = if (isCloseAnimation) {
                        imageViewBackground.animate().alpha(0f)
                    } else {
                        imageViewBackground.animate().alpha(1f)
                    }
                    animator
                            .setDuration(150)
                            .start()
                }

                // The caller's follow-up, such as removing the fragment, waits until the slide has
                // finished so it does not cut the animation short.
                override fun onTransitionEnd(transition: Transition) {
                    onAnimationFinish()
                }

                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            })
            // Must come before the visibility change on the next line, so the transition records
            // the starting state and animates the change that follows.
            TransitionManager.beginDelayedTransition(viewGroup, slide)
            if (isCloseAnimation) viewGroup.invisible() else viewGroup.visible()
        } else {
            // Slide and TransitionManager need API 21 or later. On older devices the views are
            // left as they are and the callback runs at once, so the caller still gets its
            // completion call.
            onAnimationFinish()
        }
    }
}
