/*
 * Shows a modal prompt for leaving a quiz, built in code with Anko: a dimmed full-screen backdrop
 * behind a scrollable rounded card with an emoji, a title, a description and two buttons. The type
 * string given to newInstance is kept in the arguments and picks the emoji and texts. onCreateView
 * must run first, because it fills the lateinit view fields that onViewCreated and the quit button
 * read. onViewCreated then slides the card in and fades the backdrop up. Continue clears the
 * router stack at once and calls onContinueQuiz, while quit first slides the whole view down and
 * only then clears the stack and calls onQuitQuiz.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.dialog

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
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.visible

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.button
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.UI

class CompatQuizQuitDialogFragment : BaseFragment() {

    companion object {

        /**
         * Bundle key under which newInstance stores the dialog type and the lazy type property
         * reads it back.
         */
        private const val ARG_TAG_TYPE = "ARG_TAG_TYPE"

        /**
         * The texts switch only on TYPE_ANSWERS_MORE, so any other string, including
         * TYPE_NEED_REQUIRED_ANSWERS, shows the required-answers texts.
         */
        const val TYPE_ANSWERS_MORE = "TYPE_ANSWERS_MORE"
        const val TYPE_NEED_REQUIRED_ANSWERS = "TYPE_NEED_REQUIRED_ANSWERS"

        /**
         * Only the type goes into the arguments Bundle. The listener is assigned straight onto
         * this instance.
         */
        fun newInstance(type: String, listener: Listener): CompatQuizQuitDialogFragment {
            val fragment = CompatQuizQuitDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_TAG_TYPE, type)
            }
            fragment.listener = listener
            return fragment
        }
    }

    /**
     * Full-screen overlay that starts fully transparent; the show and close animations fade its
     * alpha.
     */
    private lateinit var ivBackground: ImageView

    /**
     * Holds the outer FrameLayout; the quit button slides this whole view out.
     */
    private lateinit var vgRootView: ViewGroup
    /**
     * Holds the ScrollView around the card; the show animation runs on it.
     */
    private lateinit var vgContentContainer: ViewGroup

    /**
     * Receives the button results. Every call uses a safe call, so with no listener set the
     * buttons only clear the router stack.
     */
    var listener: Listener? = null

    /**
     * Falls back to TYPE_ANSWERS_MORE when there are no arguments or the key is missing. It is
     * read once and then cached.
     */
    val type by lazy { arguments?.getString(ARG_TAG_TYPE) ?: TYPE_ANSWERS_MORE }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return UI {
            frameLayout {
                lparams(matchParent, matchParent)

                ivBackground = imageView {
                    // Dims everything behind the card; it becomes visible only as alpha goes from
                    // 0 to 1.
                    backgroundColor = Color.parseColor("#b3000000")
                    alpha = 0f
                }.lparams(matchParent, matchParent)

                scrollView {
                    verticalLayout {

                        verticalLayout {
                            background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_pop_up)

                            // Each of the three whens checks the same type: TYPE_ANSWERS_MORE
                            // takes the first branch and every other value takes the else branch.
                            val emoji = when(type) {
                                TYPE_ANSWERS_MORE -> "\u26a0\ufe0f"
                                else -> "\ud83e\udd1a\ufe0f"
                            }

                            val title = when(type) {
                                TYPE_ANSWERS_MORE -> string(R.string.compat_quiz_quiz_answer_more_dialog_title)
                                else -> string(R.string.compat_quiz_quiz_required_answers_need_dialog_title)
                            }

                            val desc = when(type) {
                                TYPE_ANSWERS_MORE -> string(R.string.compat_quiz_quiz_answer_more_dialog_desc)
                                else -> string(R.string.compat_quiz_quiz_required_answers_need_dialog_desc)
                            }

                            textView {
                                text = emoji
                                textSize = 80f
                                textColor = colorRes(R.color.black)
                            }.lparams(wrapContent, wrapContent){
                                topMargin = dip(32)
                                gravity = gravityCenterHorizontal
                            }

                            textView {
                                text = title
                                textSize = 20f
                                textColor = colorRes(R.color.black)
                                typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
                                gravity = gravityCenter
                            }.lparams(matchParent, wrapContent){
                                topMargin = dip(8)
                                horizontalMargin = dip(24)
                                gravity = Gravity.CENTER_HORIZONTAL
                            }

                            textView {
                                text = desc
                                textSize = 15f
                                textColor = colorRes(R.color.warm_grey)
                                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                                // Adds 7 px of extra spacing between lines and keeps the normal
                                // line-height multiplier of 1.
                                setLineSpacing(7f, 1f)
                                gravity = gravityCenter
                            }.lparams(wrapContent, wrapContent){
                                topMargin = dip(8)
                                horizontalMargin = dip(24)
                                // Places the text view at the left inside the card, while the text
                                // itself stays centred within the view.
                                gravity = gravityLeft
                            }

                            button {
                                isClickable = true
                                backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.selector_btn_violet_solid)
                                this.text = string(R.string.compat_quiz_quiz_dialog_btn_continue_quiz)
                                textSize = 17f
                                typeface = Typeface.create("sans-serif", Typeface.BOLD)
                                textColor = colorRes(R.color.white)
                                gravity = gravityCenter
                                isAllCaps = true

                            }.lparams(matchParent, wrapContent){
                                topMargin = dip(24)
                                horizontalMargin = dip(16)
                                gravity = gravityCenter
                            }.onClick {
                                (activity as? Router)?.clearStackFragment()
                                // The router stack is cleared before this call, and no closing
                                // animation runs on this path, unlike the quit button.
                                listener?.onContinueQuiz()
                            }

                            button {
                                isClickable = true
                                backgroundResource = selectableItemBackgroundResource
                                this.text = string(R.string.compat_quiz_quiz_dialog_btn_quit_quiz)
                                textSize = 17f
                                typeface = Typeface.create("sans-serif", Typeface.BOLD)
                                textColor = colorRes(R.color.grey)
                                gravity = gravityCenter
                                isAllCaps = true

                            }.lparams(matchParent, wrapContent){
                                topMargin = dip(12)
                                bottomMargin = dip(16)
                                horizontalMargin = dip(16)
                                gravity = gravityCenter
                            }.onClick {
                                // Passes true so that the backdrop fades out and the root view
                                // hides. The stack clear and onQuitQuiz wait until the slide
                                // transition ends.
                                playCloseAnimation(true, vgRootView, ivBackground) {
                                    (activity as? Router)?.clearStackFragment()
                                    listener?.onQuitQuiz()
                                }
                            }


                        }.lparams(wrapContent, wrapContent){
                            horizontalMargin = dip(12)
                            gravity = gravityCenter
                        }


                    }.lparams(wrapContent, wrapContent){
                        gravity = gravityCenter
                    }
                    // Here this is the ScrollView, not the inner vertical layout, so the enter
                    // animation moves the whole scrolling card.
                    vgContentContainer = this

                }.lparams(matchParent, matchParent)

                // Here this is the outer FrameLayout, which holds both the backdrop and the
                // ScrollView.
                vgRootView = this
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run after onCreateView, because it reads lateinit fields that are set only while
        // the views are built.
        playShowAnimation(vgContentContainer, ivBackground)
    }

    /**
     * Starts the enter animation from resources on the card container and uses the animation's
     * start callback to fade the backdrop in.
     */
    private fun playShowAnimation(viewGroup: ViewGroup, imageViewBackground: ImageView) {
        val enterFromBottom = AnimationUtils.loadAnimation(context, R.anim.compat_quiz_dialog_enter_from_bott)
        enterFromBottom.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            // The backdrop fade takes 150 ms and runs next to the card's enter animation instead
            // of after it.
            override fun onAnimationStart(animation: Animation) {
                imageViewBackground
                        .animate()
                        .alpha(1f)
                        .setDuration(150)
                        .start()
                viewGroup.visible()

            }


        })

        viewGroup.startAnimation(enterFromBottom)
    }

    /**
     * With isCloseAnimation true, the backdrop fades to 0 and viewGroup becomes invisible; with
     * false, the backdrop fades to 1 and viewGroup becomes visible. In both cases the visibility
     * change is animated as a slide toward the bottom edge.
     */
    fun playCloseAnimation(isCloseAnimation: Boolean, viewGroup: ViewGroup, imageViewBackground: ImageView, onAnimationFinish: (() -> Unit)) {
        // Slide and beginDelayedTransition exist only from API 21, so older devices skip straight
        // to the callback.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val slid = Slide(Gravity.BOTTOM)
            slid.addListener(object : Transition.TransitionListener {
                // The callback runs only from this end event; a cancelled transition does not
                // invoke it.
                override fun onTransitionEnd(transition: Transition) {
                    onAnimationFinish.invoke()
                }

                override fun onTransitionResume(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionCancel(transition: Transition?) {
                }

                // The backdrop fade starts together with the slide and lasts 150 ms, so it usually
                // ends before the slide does.
                override fun onTransitionStart(transition: Transition?) {
                    (if (isCloseAnimation) {
                        imageViewBackground.animate().alpha(0f)
                    }
                    else {
                        imageViewBackground.animate().alpha(1f)
                    })
                            .setDuration(150)
                            .start()
                }

            })
            // Must come before the visibility change so that the transition captures the before
            // and after states and animates the difference.
            TransitionManager.beginDelayedTransition(viewGroup, slid)
            if (isCloseAnimation) {
                viewGroup.invisible()
            }
            else {
                viewGroup.visible()
            }
        }
        else {
            // With no animation here, the caller's follow-up work runs synchronously during this
            // call.
            onAnimationFinish.invoke()
        }
    }

    /**
     * Always returns true and does no other work.
     */
    override fun onCloseClick(): Boolean = true

    /**
     * Callbacks for the two buttons. Each one fires after the router stack has been cleared.
     */
    interface Listener {
        fun onContinueQuiz()
        fun onQuitQuiz()
    }
}
