/*
 * Builds a card for one KashaBundle, laid out as a vertical linear layout: an optional label, a
 * title (split in two for trial bundles), a thin divider and a price strip. The view's selected
 * state drives every part's look through state selectors, turning the card purple with white text
 * when selected. For bundles flagged for a pulse, selecting the card starts a looping animator
 * pair whose values onDraw paints as a fading, widening outline around the card; deselecting or
 * detaching stops it. Without a bundle, the card stays an empty layout with no children,
 * background or pulse.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.kasha.KashaBundle
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.createColorSelector
import com.welvonor.app.presentation.ui.utils.anko.createSelector
import com.welvonor.app.presentation.ui.utils.anko.createStateDrawable
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.draw.DrawingUtil
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.Corner
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.textColor
import android.graphics.Rect

class BundleView @JvmOverloads constructor(context: Context, val bundle: KashaBundle? = null) : _LinearLayout(context), IBundleView {

    /**
     * Exposes the constructor bundle to IBundleView callers; it is null for the one-argument
     * constructor.
     */
    override val mBundle: KashaBundle?
        get() = bundle

    /**
     * Forwards to View's selected flag, so writes go through the setSelected override below and
     * can start or stop the pulse.
     */
    override var isSelectedBundle: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }

    /**
     * Only drawPuls reads this; the background drawables use their own fixed dip(8) radius.
     */
    var cornerRadius: Float = dip(8).toFloat()
            set(value) {
                field = value
                invalidate()
            }
    /**
     * The default here is replaced in init; the setter also pushes the colour into the paint,
     * which forces the lazy paint to be created.
     */
    var pulsColor = Color.parseColor("#80ffffff")
            set(value) {
                field = value
                pulsPaint.color = value
                invalidate()
            }

    /**
     * The setter restarts the alpha animator from this value down to 0, while the animator as
     * first built fades to 1.
     */
    var pulsAlpha = 255
            set(value) {
                field = value
                pulsPaint.alpha = value
                pulsAlphaAnimator.setIntValues(value, 0)
                invalidate()
            }

    /**
     * The setter makes the width animator grow from 0 up to this value, while the animator as
     * first built starts at 1.
     */
    var pulsWidth = dpToPx(context, 20f).toFloat()
            set(value) {
                field = value
                pulsPaint.strokeWidth = value
                pulsWidthAnimator.setFloatValues(0f, value)
                invalidate()
            }

    /**
     * Lets super.onDraw run on the first onDraw call only.
     */
    private var isFirstDraw = true

    /**
     * Stroke width and alpha are overwritten from the animated values on every pulse draw.
     */
    @delegate:SuppressLint("ResourceType")
    private val pulsPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#80ffffff")
            style = Paint.Style.STROKE
            strokeWidth = pulsWidth
        }
    }

    /**
     * AnimatorSet pushes its 1000 ms duration and decelerating interpolator onto both children
     * when it starts, so the 200 ms and 100 ms set on them below do not hold while they run
     * through the set.
     */
    private val pulsAnimatorSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            duration = 1000
            interpolator = DecelerateInterpolator()
            playTogether(pulsWidthAnimator, pulsAlphaAnimator)
        }
    }
    /**
     * The update listener is declared after this property, but that is safe because nothing
     * touches this lazy value until the init block runs, after every property initializer.
     */
    private val pulsWidthAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(1f, pulsWidth).apply {
            duration = 200
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener(pulsWidthAnimatorListener)
        }
    }
    private val pulsWidthAnimatorListener = { valueAnimator: ValueAnimator ->
        pulsWidthAnimated = valueAnimator.animatedValue as Float
        invalidate()
    }
    /**
     * Stays 0 until the first animation frame, so any pulse drawn before then has no width.
     */
    private var pulsWidthAnimated = 0f

    private val pulsAlphaAnimatorListener = { valueAnimator: ValueAnimator ->
        pulsAlphaAnimated = valueAnimator.animatedValue as Int
        invalidate()
    }

    private val pulsAlphaAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(pulsAlpha, 1).apply {
            duration = 100
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener(pulsAlphaAnimatorListener)
        }
    }

    /**
     * Stays 0 until the first frame and is reset to 0 on stop, so a pulse drawn outside a running
     * animation is fully transparent.
     */
    private var pulsAlphaAnimated = 0

    var tooltip: TextView? = null
    var title: TextView? = null
    var title2: TextView? = null
    var price: TextView? = null
    /**
     * Set from bundle.pulse at the end of init; it gates the outline drawing, the start and stop
     * in setSelected, and the cleanup on detach.
     */
    var isPulsNeed = false

    init {
        if (bundle != null) {
            // The outline provider together with the 9 dp elevation gives the card its shadow.
            setOutlineProvider(TweakableOutlineProvider(dip(8).toFloat()))
            elevation = dip(9).toFloat()
            orientation = LinearLayout.VERTICAL

            background = createSelector {
                stateDefault = createStateDrawable {
                    stateColor = Color.WHITE
                    stateCornerRadius = dip(8).toFloat()
                }
                stateSelected = createStateDrawable {
                    stateColor = color("#6236ff")
                    stateCornerRadius = dip(8).toFloat()
                }
                // Pressing keeps the white look, so only the selected state shows purple.
                statePressed = stateDefault
            }

            // The label row is added only for a non-empty label, so label-less cards start
            // directly with the title.
            if (bundle.label.isNotEmpty()) {
                tooltip = ankoView({ AppCompatTextView(it) }, theme = 0) {
                    text = bundle.label
                    setTextColor(createColorSelector {
                        stateNormal { stateColor = color("#08bf96") }
                        statePressed = stateNormal
                        stateSelected { stateColor = Color.WHITE }
                    })
                    textSize = 12f
                    typeface = font(R.font.roboto_bold)
                    gravity = gravityCenter
                    maxLines = 1
                    // Shrinks the text from 12 sp down to 8 sp in 1 sp steps until it fits its
                    // single line.
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 12, 1, TypedValue.COMPLEX_UNIT_SP)
                }.lparams(matchParent, wrapContent) {
                    weight = 0f
                    topMargin = dip(12)
                    horizontalMargin = dip(12)
                }
            }

            if (bundle.trial) {
                title = ankoView({ AppCompatTextView(it) }, theme = 0) {
                    // Text before '@' becomes the small caption and text after it the 32 sp
                    // headline; e.g. "Trial@7 days" shows "TRIAL" over "7 DAYS". If there is no
                    // '@', both calls return the whole title, so it appears twice.
                    text = bundle.title.substringBefore('@')
                    setTextColor(createColorSelector {
                        stateNormal { stateColor = Color.BLACK }
                        stateSelected { stateColor = Color.WHITE }
                        statePressed = stateNormal
                    })
                    textSize = 13f
                    typeface = font(R.font.roboto_bold)
                    isAllCaps = true
                    gravity = gravityCenter
                    maxLines = 1
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 13, 1, TypedValue.COMPLEX_UNIT_SP)
                }.lparams(matchParent, wrapContent) {
                    weight = 0f
                    topMargin = dip(24)
                    horizontalMargin = dip(12)
                }

                title2 = ankoView({ AppCompatTextView(it) }, theme = 0) {
                    text = bundle.title.substringAfter('@')
                    setTextColor(createColorSelector {
                        stateNormal { stateColor = Color.BLACK }
                        stateSelected { stateColor = Color.WHITE }
                        statePressed = stateNormal
                    })
                    textSize = 32f
                    typeface = font(R.font.roboto_bold)
                    isAllCaps = true
                    gravity = gravityCenter
                    maxLines = 1
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 10, 32, 1, TypedValue.COMPLEX_UNIT_SP)
                }.lparams(matchParent, wrapContent) {
                    // Weight 1 lets the headline take any spare height, while every other child
                    // uses weight 0.
                    weight = 1f
                    topMargin = dip(4)
                    horizontalMargin = dip(10)
                    bottomMargin = dip(12)
                }
            } else {
                title = ankoView({ AppCompatTextView(it) }, theme = 0) {
                    // Outside the trial layout, each '@' becomes a line break, so "1 month@plan"
                    // shows on two lines, within the limit of 2 lines.
                    text = bundle.title.replace('@', '\n')
                    setTextColor(createColorSelector {
                        stateNormal { stateColor = Color.BLACK }
                        stateSelected { stateColor = Color.WHITE }
                        statePressed = stateNormal
                    })
                    textSize = 20f
                    typeface = font(R.font.roboto_bold)
                    gravity = gravityCenter
                    maxLines = 2
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 13, 20, 1, TypedValue.COMPLEX_UNIT_SP)
                }.lparams(matchParent, wrapContent) {
                    weight = 1f
                    topMargin = dip(8)
                    horizontalMargin = dip(12)
                    bottomMargin = dip(12)
                }
            }

            // A 2 dp divider that is grey when unselected and vanishes when selected.
            view {
                background = createSelector {
                    stateSelected = createStateDrawable {
                        stateColor = Color.TRANSPARENT
                    }
                    stateDefault = createStateDrawable {
                        stateColor = color("#eaeaea")
                    }
                    statePressed = stateDefault
                }
            }.lparams(matchParent, dip(2)) {
                weight = 0f
                horizontalMargin = dip(12)
            }

            price = ankoView({ AppCompatTextView(it) }, theme = 0) {
                // Only the first space becomes a line break, e.g. "4.99 per week" shows "4.99"
                // above "per week".
                text = bundle.infoButtonTitle.replaceFirst(" ", "\n")
                textColor = color("#8d8d8d")
                textSize = 12f
                typeface = font(R.font.roboto_bold)
                gravity = gravityCenter
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 6, 12, 1, TypedValue.COMPLEX_UNIT_SP)

                // Only the selected and pressed states get a white strip rounded at the two bottom
                // corners; no default state is given here.
                background = createSelector {
                    stateSelected = createStateDrawable {
                        stateColor = Color.WHITE
                        stateCorners = Corner().apply {
                            radius = dip(8).toFloat()
                            bl = true
                            br = true
                        }
                    }

                    statePressed = stateSelected
                }
                horizontalPadding = dip(4)
                verticalPadding = dip(10)
            }.lparams(matchParent, wrapContent) {
                weight = 0f
                horizontalMargin = dip(4)
                bottomMargin = dip(4)
            }


            // Lets code holding only the View read the bundle back through its tag.
            tag = bundle

            // These setters run after every property initializer, so the lazy paint and animators
            // they touch are created here with the listeners already in place.
            pulsWidth = dip(8).toFloat()
            pulsColor = color("#6236ff")
            isPulsNeed = bundle.pulse
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (isPulsNeed) {
            drawPuls(canvas)
        }

        // After the first frame this method paints only the pulse; View.draw still draws the
        // background before onDraw and the children after it.
        if (isFirstDraw) {
            isFirstDraw = false
            super.onDraw(canvas)
        }
    }

    /**
     * Grows the outline by a third of the animated width on each side. For example, an animated
     * width of 24 px gives a delta of 8 px, so the rounded path lies 8 px outside every edge and
     * the 24 px stroke straddles it.
     */
    private fun drawPuls(canvas: Canvas) {
        pulsPaint.alpha = pulsAlphaAnimated
        pulsPaint.strokeWidth = pulsWidthAnimated
        val delta = pulsWidthAnimated / 3f

        val roundRect = DrawingUtil.getRoundRect(
                0f - delta, 0f - delta,
                width.toFloat() + delta, height.toFloat() + delta,
                cornerRadius, cornerRadius, true, true,
                true, true
        )
        canvas.drawPath(roundRect, pulsPaint)
    }

    /**
     * Calls super first so the state selectors switch colours before the pulse starts or stops;
     * cards without a pulse only change colour.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (isPulsNeed) {
            if (selected) {
                playPulsAnimation()
            } else {
                stopPulsAnimation()
            }
        }
    }

    /**
     * Adds the update listeners again because stopPulsAnimation strips them off both animators.
     */
    fun playPulsAnimation() {
        pulsAlphaAnimator.addUpdateListener(pulsAlphaAnimatorListener)
        pulsWidthAnimator.addUpdateListener(pulsWidthAnimatorListener)
        pulsAnimatorSet.start()
    }

    /**
     * Cancels both animators and the set, drops their listeners and zeroes the animated values, so
     * the redraw below paints a transparent, zero-width outline.
     */
    fun stopPulsAnimation() {
        pulsWidthAnimator.cancel()
        pulsWidthAnimator.removeAllUpdateListeners()
        pulsWidthAnimator.removeAllListeners()

        pulsAlphaAnimator.cancel()
        pulsAlphaAnimator.removeAllUpdateListeners()
        pulsAlphaAnimator.removeAllListeners()

        pulsAnimatorSet.cancel()
        pulsWidthAnimated = 0f
        pulsAlphaAnimated = 0

        invalidate()
    }

    /**
     * Stops the endlessly repeating animators so they no longer invalidate a view that has left
     * the window.
     */
    override fun onDetachedFromWindow() {
        if (isPulsNeed) {
            stopPulsAnimation()
        }

        super.onDetachedFromWindow()
    }
}

// Shrinks or grows the rect around its center by the given factors.
fun Rect.scale(scaleX: Float, scaleY: Float) {

    // For example, the rect (0, 0, 100, 50) scaled by 0.5 and 0.5 gets width 50, height 25, dx 25
    // and dy 12.5.
    val width = this.width() * scaleX
    val height = this.height() * scaleY
    val dx = (this.width() - width) / 2
    val dy = (this.height() - height) / 2

    // Changes the rect in place, and toInt drops fractions. In the example, top becomes 12 and
    // bottom 37 because 12.5 and 37.5 are truncated, giving (25, 12, 75, 37).
    this.set(
        (this.left + dx).toInt(),
        (this.top + dy).toInt(),
        (this.right - dx).toInt(),
        (this.bottom - dy).toInt(),
    )
}
