/*
 * Builds a result card entirely in code with the Anko DSL: a half-transparent grey rounded frame
 * with elevation, wrapping a white rounded container that holds a circular progress bar, a
 * description text and two buttons. The progress bar starts in indeterminate mode once attached,
 * and the host later pushes a value through setProgress. Taps on the two buttons become
 * ResultContinueAction or ResultDetailsAction and go to the CardActionListener given to
 * newInstance. The listener lives only in a plain field, so a fragment built through the
 * no-argument constructor has none, and its buttons do nothing.
 */
package com.welvonor.app.presentation.ui.fragments.compatibility.quiz.ui.card

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.welvonor.app.R
import com.welvonor.app.presentation.ui.fragments.compatibility.quiz.mvp.CompatQuizView
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.views.widgets.CompatQuizProgressBar
import com.welvonor.app.presentation.ui.views.widgets.CornersFrameLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomMargin
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topMargin
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick

class CompatQuizResultCardFragment : Fragment() {

    /**
     * Assigned only by newInstance; while it is null, the safe calls in both click handlers skip
     * the action.
     */
    private var actionListener: CompatQuizView.CardActionListener? = null

    /**
     * Assigned while onCreateView builds the layout, which is why setProgress must check
     * isInitialized before using it.
     */
    private lateinit var progressBar: CompatQuizProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = UI {
        frameLayout {
            lparams(matchParent, wrapContent)
            // Lets children draw outside this frame's bounds instead of being clipped to it.
            clipChildren = false

            // Both gradient stops are the same color, so the fill is a flat grey_5. The radius
            // uses the same number 8 as setCorners below, and an alpha of 128 out of 255 makes the
            // fill about half transparent.
            backgroundDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(colorRes(R.color.grey_5), colorRes(R.color.grey_5))).apply {
                cornerRadius = dip(8f).toFloat()
                alpha = 128
            }

            // Elevation of 4dp gives the rounded background a shadow.
            elevation = dip(4).toFloat()

            ankoView({ CornersFrameLayout(it) }, theme = 0) {
                lparams(matchParent, wrapContent)
                clipChildren = false

                setCorners(8f)
                backgroundColor = Color.WHITE

                verticalLayout {
                    clipChildren = false

                    progressBar = ankoView({ CompatQuizProgressBar(it) }, theme = 0) {
                        progressWidth = 12f

                        textSizeProgress = 28f
                        textSizeProgressPercentage = 16f
                        textSizeSecondary = 12f

                        textSecondary = string(R.string.common_match).toString()

                        colorInnerCircle = Color.WHITE

                        // View.post delays these two settings until the bar is attached and its
                        // queued message runs, which happens after this builder block has
                        // returned.
                        post {
                            setIndeterminate(true)
                            showProgressText = true
                        }

                    }.lparams(dip(115), dip(115)) {
                        gravity = gravityTop or gravityCenterHorizontal
                        verticalMargin = dip(24)
                    }

                    textView {
                        // The tag lets the view be found with findViewWithTag("tvTitle").
                        tag = "tvTitle"

                        text = string(R.string.compat_quiz_quiz_result_desc)

                        textSize = 15f
                        textColor = ContextCompat.getColor(context, R.color.warm_grey)
                        typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                        setLineSpacing(5f, 1f)
                        // TextViewCompat.setLineHeight sets the extra spacing itself, so it
                        // replaces the 5px from the line above, and the final line height is 20dp.
                        TextViewCompat.setLineHeight(this, dip(20))
                        gravity = gravityCenterHorizontal

                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(8)
                        horizontalMargin = dip(24)
                        bottomMargin = dip(32)
                    }

                    button {
                        isClickable = true
                        backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.selector_btn_violet_solid)

                        text = string(R.string.compat_quiz_quiz_dialog_btn_continue_quiz).toString()
                        textSize = 17f
                        typeface = Typeface.create("sans-serif", Typeface.BOLD)
                        textColor = colorRes(R.color.white)

                        gravity = gravityCenter

                        isAllCaps = true

                        // Anko's coroutine onClick runs this handler on the main thread. It
                        // reports the continue action, or does nothing when no listener is set.
                        onClick {
                            actionListener?.onAction(CompatQuizView.CardAction.ResultContinueAction)
                        }

                    }.lparams(matchParent, wrapContent) {
                        horizontalMargin = dip(24)
                        gravity = gravityCenter
                    }

                    button {
                        isClickable = true
                        backgroundResource = selectableItemBackgroundResource

                        text = string(R.string.compat_quiz_quiz_result_btn_check_details)

                        textSize = 17f
                        typeface = Typeface.create("sans-serif", Typeface.BOLD)
                        textColor = colorRes(R.color.warm_grey)

                        gravity = gravityCenter

                        // Same pattern as the first button, but it reports ResultDetailsAction.
                        // This button uses the theme's selectable background instead of the violet
                        // selector.
                        onClick {
                            actionListener?.onAction(CompatQuizView.CardAction.ResultDetailsAction)
                        }

                    }.lparams {
                        width = matchParent
                        height = wrapContent

                        topMargin = dip(12)
                        bottomMargin = dip(16)

                        horizontalMargin = dip(24)
                        gravity = gravityCenter
                    }

                }.lparams(matchParent, matchParent)
            }.lparams(matchParent, wrapContent)
        }
    }.view

    /**
     * A call made before onCreateView has built the bar is silently dropped, so a value sent too
     * early is lost rather than throwing. After that, every value is forwarded to the bar
     * unchanged.
     */
    fun setProgress(progress: Int) {
        if (this::progressBar.isInitialized)
            progressBar.setProgress(progress)
    }

    companion object {
        /**
         * The simple class name, "CompatQuizResultCardFragment", which can serve as a fragment
         * transaction tag.
         */
        val TAG: String = CompatQuizResultCardFragment::class.java.simpleName

        /**
         * Stores the listener directly on the instance rather than in an arguments Bundle, so only
         * this instance keeps it. Any instance created without this factory has no listener.
         */
        fun newInstance(listener: CompatQuizView.CardActionListener): CompatQuizResultCardFragment {
            val fragment = CompatQuizResultCardFragment()
            fragment.actionListener = listener
            return fragment
        }
    }

}
