/*
 * Holds the style settings for one text block and draws it onto a Canvas: a rounded background
 * path, then one or two StaticLayouts inset by padding. Callers configure it through the builder
 * functions and plain properties, set parentWidth, layoutX and layoutY (through layout), then call
 * height and draw with a selected flag. That flag picks between two parallel sets of paints,
 * layouts and paths. Every paint, layout and path is a lazy value, built from the settings present
 * at its first read and never rebuilt, so all configuration has to happen before the first height
 * or draw call.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.welvonor.app.presentation.ui.utils.draw.DrawingUtil
import timber.log.Timber

class MainContainerAppearance {

    /**
     * Read only when the lazy layouts are first built, so assigning it after the first height or
     * draw leaves the drawn text unchanged.
     */
    var text = ""
        get() = field
    var textAlignment = Layout.Alignment.ALIGN_CENTER
        get() = field
    var typeface: Typeface? = Typeface.create("sans-serif", Typeface.NORMAL)
        get() = field

    /**
     * True gives the top line its own size and color and adds a second layout for the text after
     * the first newline. False lays out the whole text with textSize and textColor.
     */
    var shouldSplitText = false

    // Padding
    private var padding: Padding = Padding()

    // Size / Position
    var layoutX = 0
        get() = field
    var layoutY = 0
        get() = field

    /**
     * The text layouts wrap at parentWidth minus the horizontal padding, and the background path
     * spans the full parentWidth. Must be set before the first height or draw call.
     */
    var parentWidth = 0
    var parentHeight = 0

    // Text
    private var textSize = TextSizeSelector()
    private var textColor = ColorSelector()

    // Background
    private var bgColor = ColorSelector()
    private var bgCorner = CornerSelector()

    // Text container
    var separateTextLineSpasing = 0f // if shouldSplit - we dont have 'space' so we should set it up by hand
    /**
     * Both states of the text container color start with color 0 instead of the ColorSelector
     * defaults.
     */
    private var textContainerColor = ColorSelector().apply {
        this.defaultColor {
            color = 0
        }
        this.selectedColor {
            color = 0
        }
    }
    private var textContainerCorner: CornerSelector = CornerSelector()
    private var topTextSize: TextSizeSelector = TextSizeSelector()
    private var bottomTextSize: TextSizeSelector = TextSizeSelector()
    private var topTextColor: ColorSelector = ColorSelector()
    private var bottomTextColor: ColorSelector = ColorSelector()

    // Drawables
    // Default drawables
    private val topTextPaint: TextPaint by lazy {
        // Split mode takes the top-line size and color; otherwise the general text size and color
        // are used. The choice is fixed when this lazy value is first read.
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {

            if (shouldSplitText) {
                this.color = topTextColor.defaultColor.run { getColorWithAlpha(color, alpha) }
                this.textSize = topTextSize.normalSize
            } else {
                this.color = textColor.defaultColor.run { getColorWithAlpha(color, alpha) }
                this.textSize = this@MainContainerAppearance.textSize.normalSize
            }
        }
    }

    /**
     * Used only by the bottom layouts, which height and draw read only in split mode.
     */
    private val bottomTextPaint: TextPaint by lazy {
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            this.color = bottomTextColor.defaultColor.run { getColorWithAlpha(color, alpha) }
            this.textSize = bottomTextSize.normalSize
        }
    }

    private val bgPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = bgColor.defaultColor.run { getColorWithAlpha(color, alpha) }
        }
    }

    private val textContainerPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = textContainerColor.defaultColor.run { getColorWithAlpha(color, alpha) }
        }
    }

    // Selected drawables
    private val topTextPaintSelected: TextPaint by lazy {
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {

            if (shouldSplitText) {
                this.color = topTextColor.selectedColor.run { getColorWithAlpha(color, alpha) }
                this.textSize = topTextSize.selectedSize
            } else {
                this.color = textColor.selectedColor.run { getColorWithAlpha(color, alpha) }
                this.textSize = this@MainContainerAppearance.textSize.selectedSize
            }
        }
    }

    private val bottomTextPaintSelected: TextPaint by lazy {
        TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            this.color = bottomTextColor.selectedColor.run { getColorWithAlpha(color, alpha) }
            this.textSize = bottomTextSize.selectedSize
        }
    }

    private val bgPaintSelected: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = bgColor.selectedColor.run { getColorWithAlpha(color, alpha) }
        }
    }

    private val textContainerPaintSelected: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = textContainerColor.selectedColor.run { getColorWithAlpha(color, alpha) }
        }
    }

    private val slTopText: StaticLayout by lazy {
        // Wrap width. For example, parentWidth 300 with horizontal padding 24 gives 276; toInt
        // drops any fraction.
        val width = (parentWidth - padding.horizontalPadding).toInt()

        when {
            shouldSplitText -> {
                // Only the first newline splits, so the second and later lines of a three-line
                // text all go into the bottom layout. With no newline, the whole text goes on top.
                val topText = text.substringBefore("\n")

                // A spacing multiplier of 1.0 and extra spacing of 0 keep the paint's natural line
                // height. includePad true adds font padding, which counts toward the layout
                // height.
                StaticLayout(
                        topText,
                        topTextPaint,
                        width, textAlignment,
                        1.0f, 0.0f, true
                )
            }
            else -> {
                StaticLayout(
                        text,
                        topTextPaint,
                        width, textAlignment,
                        1.0f, 0.0f, true
                )
            }
        }
    }

    private val slBottomText: StaticLayout by lazy {
        val width = (parentWidth - padding.horizontalPadding).toInt()
        // With no newline, substringAfter returns the whole text, so a split block without one
        // shows the same text in both layouts.
        val bottomText = text.substringAfter("\n")
        StaticLayout(
                bottomText,
                bottomTextPaint,
                width, textAlignment,
                1.0f, 0.0f, true
        )
    }

    private val slTopTextSelected: StaticLayout by lazy {
        val width = (parentWidth - padding.horizontalPadding).toInt()

        when {
            shouldSplitText -> {
                val topText = text.substringBefore("\n")

                StaticLayout(
                        topText,
                        topTextPaintSelected,
                        width, textAlignment,
                        1.0f, 0.0f, true
                )
            }
            else -> {
                StaticLayout(
                        text,
                        topTextPaintSelected,
                        width, textAlignment,
                        1.0f, 0.0f, true
                )
            }
        }
    }

    private val slBottomTextSelected: StaticLayout by lazy {
        val width = (parentWidth - padding.horizontalPadding).toInt()
        val bottomText = text.substringAfter("\n")
        StaticLayout(
                bottomText,
                bottomTextPaintSelected,
                width, textAlignment,
                1.0f, 0.0f, true
        )
    }

    /**
     * Built from layoutX, layoutY and height(false) at first read. Layout must therefore have run,
     * and the text settings must be final, before the first unselected draw; later position
     * changes are not picked up.
     */
    private val bgPath by lazy {
        DrawingUtil.getRoundRect(
                layoutX,
                layoutY,
                parentWidth,
                height(false),
                bgCorner.normalCorner.radius,
                bgCorner.normalCorner.radius,

                bgCorner.normalCorner.tl,
                bgCorner.normalCorner.tr,
                bgCorner.normalCorner.bl,
                bgCorner.normalCorner.br
        )
    }

    /**
     * Same as bgPath but sized with height(true) and the selected corner settings, so the two
     * states can differ in height when the selected text sizes differ.
     */
    private val bgPathSelected by lazy {
        DrawingUtil.getRoundRect(
                layoutX,
                layoutY,
                parentWidth,
                height(true),
                bgCorner.selectedCorner.radius,
                bgCorner.selectedCorner.radius,

                bgCorner.selectedCorner.tl,
                bgCorner.selectedCorner.tr,
                bgCorner.selectedCorner.bl,
                bgCorner.selectedCorner.br
        )
    }

    /**
     * Each builder makes a fresh object, runs the block on it and replaces the old one. Anything
     * the block leaves unset falls back to the new object's defaults rather than keeping earlier
     * values. Calls made after the matching lazy paint or layout was read have no visible effect.
     */
    fun padding(block: Padding.() -> Unit) {
        val tp = Padding()
        block(tp)
        this.padding = tp
    }

    fun textSize(block: TextSizeSelector.() -> Unit) {
        val tt = TextSizeSelector()
        block(tt)
        textSize = tt
    }

    fun textColor(block: ColorSelector.() -> Unit) {
        val tp = ColorSelector()
        block(tp)
        textColor = tp
    }

    fun bgColor(block: ColorSelector.() -> Unit) {
        val bgp = ColorSelector()
        block(bgp)
        bgColor = bgp
    }

    fun bgCorner(block: CornerSelector.() -> Unit) {
        val bgc = CornerSelector()
        block(bgc)
        bgCorner = bgc
    }

    // Text container
    fun textContainerColor(block: ColorSelector.() -> Unit) {
        val tcp = ColorSelector()
        block(tcp)
        textContainerColor = tcp
    }

    fun textContainerCorner(block: CornerSelector.() -> Unit) {
        val tcp = CornerSelector()
        block(tcp)
        textContainerCorner = tcp
    }

    // Optional, for text two line separation
    fun topTextSize(block: TextSizeSelector.() -> Unit) {
        val tst = TextSizeSelector()
        block(tst)
        topTextSize = tst
    }

    fun bottomTextSize(block: TextSizeSelector.() -> Unit) {
        val bst = TextSizeSelector()
        block(bst)
        bottomTextSize = bst
    }

    fun topTextColor(block: ColorSelector.() -> Unit) {
        val ttc = ColorSelector()
        block(ttc)
        topTextColor = ttc
    }

    fun bottomTextColor(block: ColorSelector.() -> Unit) {
        val btc = ColorSelector()
        block(btc)
        bottomTextColor = btc
    }

    /**
     * Adds the vertical padding to the text layout heights, plus separateTextLineSpasing in split
     * mode. Example: vertical padding 16, spacing 8, top layout 40 and bottom layout 30 give 94
     * when split; unsplit with a 40-high layout gives 56. Padding and spacing are truncated to Int
     * before adding, and calling this builds the layouts for that state.
     */
    fun height(isSelected: Boolean): Int {
        val height = if (shouldSplitText) {

            if (isSelected) {
                padding.verticalPadding.toInt() + separateTextLineSpasing.toInt() + slTopTextSelected.height + slBottomTextSelected.height
            } else {
                padding.verticalPadding.toInt() + separateTextLineSpasing.toInt() + slTopText.height + slBottomText.height
            }
        } else {

            if (isSelected) {
                padding.verticalPadding.toInt() + slTopTextSelected.height
            } else {
                padding.verticalPadding.toInt() + slTopText.height
            }
        }

        Timber.d("height = $height")

        return height
    }

    /**
     * Stores only y as the top edge. Both bgPath and the text translation in draw use layoutY, and
     * bgPath keeps the value seen at its first read.
     */
    fun layout(y: Float, width: Float, height: Float) {
        layoutY = y.toInt()
    }

    /**
     * Draws the background path first so the text lands on top, then shifts the canvas to the
     * padded content origin and draws the layouts. The save and restore calls keep the translation
     * from leaking to the caller's canvas.
     */
    fun draw(isSelected: Boolean, canvas: Canvas) {

        if (isSelected) {
            canvas.drawPath(bgPathSelected, bgPaintSelected)
            canvas.save()
            // Content origin. For example, layoutX 0, left padding 12, layoutY 100 and top padding
            // 8 draw the top layout at (12, 108).
            val horizontalPadding = layoutX + padding.leftPadding
            val verticalPadding = layoutY + padding.topPadding
            canvas.translate(horizontalPadding, verticalPadding)
            if (shouldSplitText) {
                slTopTextSelected.draw(canvas)
                // Restoring resets the first translate, so the next offset is absolute instead of
                // being added onto the previous one.
                canvas.restore()
                canvas.save()
                // The bottom layout sits below the top one by its full height plus the spacing.
                // Continuing the example, a 40-high top layout and spacing 8 put it at y 156. Here
                // the spacing is not truncated, unlike in height.
                canvas.translate(horizontalPadding, verticalPadding + slTopTextSelected.height + separateTextLineSpasing)
                slBottomTextSelected.draw(canvas)
            } else {
                slTopTextSelected.draw(canvas)
            }
            // Matches the save made before the last translate in either branch.
            canvas.restore()
        } else {

            // Only the unselected branch logs the clip bounds and the content origin.
            Timber.d("${canvas.clipBounds}" )

            canvas.drawPath(bgPath, bgPaint)
            canvas.save()
            val horizontalPadding = layoutX + padding.leftPadding
            val verticalPadding = layoutY + padding.topPadding

            Timber.d("$horizontalPadding + $verticalPadding")

            canvas.translate(horizontalPadding, verticalPadding)
            if (shouldSplitText) {
                slTopText.draw(canvas)
                canvas.restore()
                canvas.save()
                canvas.translate(horizontalPadding, verticalPadding + slTopText.height + separateTextLineSpasing)
                slBottomText.draw(canvas)
            } else {
                slTopText.draw(canvas)
            }
            canvas.restore()
        }
    }
}
