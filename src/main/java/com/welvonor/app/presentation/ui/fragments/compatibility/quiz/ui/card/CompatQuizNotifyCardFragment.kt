/*
 * Builds a quiz notification card entirely in code with Anko: a white rounded card over a
 * translucent grey backdrop, holding a bell emoji, a title, a description and one or two buttons.
 * The factory stores the push flag in the arguments bundle and sets the action listener directly
 * on the instance. onCreateView reads the flag to decide whether the notify-me button exists and
 * which view carries the bottom spacing under the continue button. Each button reports a
 * CardAction to the listener, and tapping notify-me removes that button and moves its spacing onto
 * the continue button.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.card

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp.CompatQuizView
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.views.widgets.CornersFrameLayout

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick

class CompatQuizNotifyCardFragment : Fragment() {

    companion object {

        /**
         * Bundle key for the push flag; the factory writes it and isPushEnabled reads it.
         */
        private const val ARG_TAG_IS_PUSH_ENABLED = "ARG_TAG_IS_PUSH_ENABLED"

        val TAG: String = CompatQuizNotifyCardFragment::class.java.simpleName

        /**
         * Use this factory rather than the constructor so that both the flag and the listener are
         * set before the view is built.
         */
        fun newInstance(isPushEnabled: Boolean, listener: CompatQuizView.CardActionListener) =
                CompatQuizNotifyCardFragment()
                        .apply {
                            // Only the flag goes into arguments, which the framework restores when
                            // it recreates the fragment; the listener lives only on this instance.
                            arguments = Bundle().apply {
                                putBoolean(ARG_TAG_IS_PUSH_ENABLED, isPushEnabled)
                            }
                            actionListener = listener
                        }
    }

    /**
     * Every click calls this with a safe call, so while it is null, taps send no action.
     */
    var actionListener: CompatQuizView.CardActionListener? = null

    /**
     * Read once, on first use during view creation. A missing bundle or key yields false, which
     * adds the notify-me button.
     */
    private val isPushEnabled by lazy { arguments?.getBoolean(ARG_TAG_IS_PUSH_ENABLED, false) ?: false }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return UI {
            frameLayout {
                lparams(matchParent, wrapContent)

                // Both gradient stops are grey_5, so the fill is flat. A GradientDrawable is used
                // here for its corner radius and alpha; 128 of 255 gives about half opacity.
                backgroundDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(colorRes(R.color.grey_5), colorRes(R.color.grey_5))).apply {
                    cornerRadius = context.dip(8f).toFloat()
                    alpha = 128
                }

                // Elevation is in pixels, so 4dp is converted first.
                elevation = context.dip(4).toFloat()

                ankoView(::CornersFrameLayout, theme = 0) {
                    layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
                    setCorners(8f)
                    backgroundColor = Color.WHITE

                    verticalLayout {

                        textView {
                            // These views have no IDs; the tags are the only handle for finding
                            // them later, for example with findViewWithTag.
                            tag = "tvEmojiIcon"
                            text = "\uD83D\uDD14"
                            textSize = 64f
                            textColor = Color.BLACK
                        }.lparams {
                            topMargin = context.dip(32)
                            bottomMargin = context.dip(17)
                            gravity = gravityCenterHorizontal
                        }

                        textView {
                            tag = "tvTitle"
                            text = string(R.string.common_ooops)
                            textSize = 24f
                            textColor = Color.BLACK
                            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                            gravity = gravityCenter
                        }.lparams(matchParent, wrapContent) {
                            gravity = gravityCenterHorizontal
                            horizontalMargin = context.dip(24)
                        }

                        textView {
                            tag = "tvDesc"
                            text = string(R.string.compat_quiz_quiz_notify_desc)
                            textSize = 15f
                            textColor = ContextCompat.getColor(context, R.color.warm_grey)
                            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                            setLineSpacing(5f, 1f)
                            // This sets the line height to 20dp by adjusting the spacing between
                            // lines.
                            TextViewCompat.setLineHeight(this, context.dip(20))
                            gravity = gravityCenterHorizontal
                        }.lparams(matchParent, wrapContent) {
                            topMargin = context.dip(8)
                            horizontalMargin = context.dip(24)
                            bottomMargin = context.dip(32)
                        }

                        // Kept in a local so the notify-me click handler can change its bottom
                        // margin later.
                        val continueButton = button {
                            backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.selector_btn_violet_solid)
                            isClickable = true
                            text = string(R.string.compat_quiz_quiz_dialog_btn_continue_quiz)
                            textSize = 17f
                            typeface = Typeface.create("sans-serif", Typeface.BOLD)
                            textColor = colorRes(R.color.white)
                            gravity = gravityCenter
                            setAllCaps(true)
                            onClick {
                                actionListener?.onAction(CompatQuizView.CardAction.NotifyContinueAction)
                            }
                        }.lparams(matchParent, wrapContent) {
                            horizontalMargin = context.dip(24)
                            // With push enabled, no button follows, so the continue button itself
                            // gets the 16dp gap to the card's bottom edge. Otherwise that gap
                            // comes from the notify-me button's own bottom margin.
                            if (isPushEnabled) {
                                bottomMargin = context.dip(16)
                            }
                            gravity = gravityCenter
                        }

                        // Offered only when push is off; with push on, the card has a single
                        // button.
                        if (!isPushEnabled) {
                            button {
                                isClickable = true
                                backgroundResource = selectableItemBackgroundResource
                                text = string(R.string.common_notify_me)
                                setAllCaps(true)
                                textSize = 17f
                                typeface = Typeface.create("sans-serif", Typeface.BOLD)
                                textColor = colorRes(R.color.warm_grey)
                                gravity = gravityCenter
                                onClick {
                                    actionListener?.onAction(CompatQuizView.CardAction.NotifyMeAction)
                                    // Hide this button and keep spacing below the continue button
                                    this@button.gone()
                                    // The cast holds because the continue button's parent is the
                                    // verticalLayout, a LinearLayout.
                                    val params = continueButton.layoutParams as LinearLayout.LayoutParams
                                    params.bottomMargin = this@button.context.dip(16)
                                    // Assigning the params back requests a new layout, so the
                                    // added 16dp margin shows right away.
                                    continueButton.layoutParams = params
                                }
                            }.lparams {
                                width = matchParent
                                height = wrapContent
                                topMargin = context.dip(12)
                                bottomMargin = context.dip(16)
                                horizontalMargin = context.dip(24)
                                gravity = gravityCenter
                            }
                        }
                    }.lparams(matchParent, matchParent)
                }.lparams(matchParent, wrapContent)
            }
        }.view

    }
}
