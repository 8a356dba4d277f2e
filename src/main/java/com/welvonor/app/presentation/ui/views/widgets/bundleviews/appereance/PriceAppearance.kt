/*
 * Draws a price label in a normal or a selected state: a rounded background, a rounded container
 * inset by padding, and wrapped text inside the container. Callers configure it through the block
 * setters and public fields, then call height and draw. Every paint, text layout and path is lazy,
 * so each is built from the values present when it is first read, and later changes to its inputs
 * are not picked up. The container box always takes its height from the selected text layout,
 * whichever state is drawn.
 */
package com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import com.welvonor.app.presentation.ui.utils.draw.DrawingUtil

class PriceAppearance {
    /**
     * Read only when a text layout is first built, so assigning it after the first height or draw
     * call changes nothing on screen.
     */
    var text: String = ""
    var textAlignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER
    var typeface: Typeface? = Typeface.create("sans-serif", Typeface.NORMAL)

    private var textSize: TextSizeSelector = TextSizeSelector()
    private var textColor: ColorSelector = ColorSelector()
    private var textInnerPadding: Padding = Padding()
    private var padding: Padding = Padding()
    private var textContainerCorners: CornerSelector = CornerSelector()
    private var textContainerColor: ColorSelector = ColorSelector()
    private var bgColor: ColorSelector = ColorSelector()
    private var bgCorners: CornerSelector = CornerSelector()
    /**
     * Feeds the text wrap width and every path, so it, parenHeight, layoutX and layoutY must be
     * set before the first height or draw call.
     */
    var parentWidth: Int = 0
    var parenHeight: Int = 0

    var layoutX: Int = 0
    var layoutY: Int = 0

    /**
     * Each paint resolves its selector color and alpha once, so replacing a selector through its
     * setter after first use leaves the paint unchanged.
     */
    private val bgPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = bgColor.defaultColor.run { getColorWithAlpha(color, alpha) }
        }
    }

    private val bgPaintSelected: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = bgColor.selectedColor.run { getColorWithAlpha(color, alpha) }
        }
    }

    private val bgContainerPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textContainerColor.defaultColor.run { getColorWithAlpha(color, alpha) }
        }
    }

    private val bgContainerPaintSelected: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textContainerColor.selectedColor.run { getColorWithAlpha(color, alpha) }
        }
    }

    private val textPaint: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor.defaultColor.run { getColorWithAlpha(color, alpha) }
            // The outer class is named explicitly because inside apply an unqualified textSize
            // would refer to the paint's own property.
            textSize = this@PriceAppearance.textSize.normalSize
            typeface = this@PriceAppearance.typeface
        }
    }

    private val textPaintSelected: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor.selectedColor.run { getColorWithAlpha(color, alpha) }
            textSize = this@PriceAppearance.textSize.selectedSize
            typeface = this@PriceAppearance.typeface
        }
    }

    /**
     * The wrap width is what remains after both paddings; for example, parentWidth 200,
     * padding.horizontalPadding 20 and textInnerPadding.horizontalPadding 10 give 170.
     */
    private val textWidth: Int by lazy { (parentWidth - padding.horizontalPadding - textInnerPadding.horizontalPadding).toInt() }

    private val slText: StaticLayout by lazy {
        // Uses a line spacing multiplier of 1, no extra spacing, and font padding included in the
        // layout height.
        StaticLayout(text, textPaint, textWidth, textAlignment, 1f, 0f, true)
    }

    private val slTextSelected: StaticLayout by lazy {
        StaticLayout(text, textPaintSelected, textWidth, textAlignment, 1f, 0f, true)
    }

    private val bgPath: Path by lazy {
        // Measures the selected text layout before the path is built
        height(true)
        DrawingUtil.getRoundRect(
            layoutX.toFloat(), layoutY.toFloat(), parentWidth.toFloat(), parenHeight.toFloat(),
            bgCorners.normalCorner.radius, bgCorners.normalCorner.radius,
            bgCorners.normalCorner.tl,
            bgCorners.normalCorner.tr,
            bgCorners.normalCorner.br,
            bgCorners.normalCorner.bl
        )
    }

    private val bgPathSelected: Path by lazy {
        // Measures the selected text layout before the path is built
        height(true)
        DrawingUtil.getRoundRect(
            layoutX.toFloat(), layoutY.toFloat(), parentWidth.toFloat(), parenHeight.toFloat(),
            bgCorners.selectedCorner.radius, bgCorners.selectedCorner.radius,
            bgCorners.selectedCorner.tl,
            bgCorners.selectedCorner.tr,
            bgCorners.selectedCorner.br,
            bgCorners.selectedCorner.bl
        )
    }

    private val containerPath: Path by lazy {
        val top = layoutY + padding.topPadding
        // This is the bottom edge of the measured block, before bottom padding is taken off.
        val ypadding = layoutY + height(true)
        // The container height always comes from the selected layout, so both states share one
        // box. For example, with layoutY 0, topPadding 8, bottomPadding 8 and height(true) 100,
        // the box spans 8 to 92.
        DrawingUtil.getRoundRect(
            layoutX + padding.leftPadding,
            top,
            parentWidth - padding.rightPadding,
            ypadding - padding.bottomPadding,
            textContainerCorners.normalCorner.radius,
            textContainerCorners.normalCorner.radius,
            textContainerCorners.normalCorner.tl,
            textContainerCorners.normalCorner.tr,
            textContainerCorners.normalCorner.br,
            textContainerCorners.normalCorner.bl
        )
    }

    /**
     * This matches containerPath except that it uses the selected corner set.
     */
    private val containerPathSelected: Path by lazy {
        val top = layoutY + padding.topPadding
        val ypadding = layoutY + height(true)
        DrawingUtil.getRoundRect(
            layoutX + padding.leftPadding,
            top,
            parentWidth - padding.rightPadding,
            ypadding - padding.bottomPadding,
            textContainerCorners.selectedCorner.radius,
            textContainerCorners.selectedCorner.radius,
            textContainerCorners.selectedCorner.tl,
            textContainerCorners.selectedCorner.tr,
            textContainerCorners.selectedCorner.br,
            textContainerCorners.selectedCorner.bl
        )
    }

    /**
     * Each setter builds a fresh selector and runs the block on it, so values from an earlier call
     * are dropped rather than merged.
     */
    fun textSize(block: (TextSizeSelector) -> Unit) {
        textSize = TextSizeSelector().also { block.invoke(it) }
    }

    fun textColor(block: (ColorSelector) -> Unit) {
        textColor = ColorSelector().also { block.invoke(it) }
    }

    fun textInnerPadding(block: Padding.() -> Unit) {
        textInnerPadding = Padding().also { block.invoke(it) }
    }

    fun padding(block: Padding.() -> Unit) {
        padding = Padding().also { block.invoke(it) }
    }

    fun textContainerCorners(block: CornerSelector.() -> Unit) {
        textContainerCorners = CornerSelector().also { block.invoke(it) }
    }

    fun textContainerColor(block: (ColorSelector) -> Unit) {
        textContainerColor = ColorSelector().also { block.invoke(it) }
    }

    fun bgColor(block: (ColorSelector) -> Unit) {
        bgColor = ColorSelector().also { block.invoke(it) }
    }

    fun bgCorners(block: CornerSelector.() -> Unit) {
        bgCorners = CornerSelector().also { block.invoke(it) }
    }

    /**
     * Adds the layout height and both vertical paddings, then truncates to Int; for example, a
     * layout height of 40 with vertical paddings of 16 and 8 gives 64.
     */
    fun height(isSelected: Boolean): Int {
        return if (isSelected) {
            (slTextSelected.height + padding.verticalPadding + textInnerPadding.verticalPadding)
                .toInt()
        } else {
            (slText.height + padding.verticalPadding + textInnerPadding.verticalPadding)
                .toInt()
        }
    }

    fun draw(isSelected: Boolean, canvas: Canvas) {
        // The text origin sits inside both paddings; for example, layoutX 10, leftPadding 8 and
        // inner leftPadding 4 put the text at 22.
        val x = (layoutX + padding.leftPadding + textInnerPadding.leftPadding)
        val y = (layoutY + padding.topPadding + textInnerPadding.topPadding)

        if (isSelected) {
            // The background is painted first, then the container, then the text, so each layer
            // covers the one before it.
            canvas.drawPath(bgPathSelected, bgPaintSelected)
            canvas.drawPath(containerPathSelected, bgContainerPaintSelected)
            // The save and restore pair keeps the translation from leaking into later drawing on
            // the same canvas.
            canvas.save()
            // The layout draws from its own origin, so the canvas is moved to the text position
            // first.
            canvas.translate(x, y)
            slTextSelected.draw(canvas)
            canvas.restore()
        } else {
            canvas.drawPath(bgPath, bgPaint)
            canvas.drawPath(containerPath, bgContainerPaint)
            canvas.save()
            canvas.translate(x, y)
            slText.draw(canvas)
            canvas.restore()
        }
    }

}
