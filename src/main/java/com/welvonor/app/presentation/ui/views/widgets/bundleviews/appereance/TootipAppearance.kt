/*
 * Holds a tooltip's text, colors, text size, corners and padding, and draws it as a rounded box
 * with text at layoutX, layoutY on a Canvas. The builder-style functions replace each selector.
 * Paints, text layouts and background paths are then built lazily from those selectors, and height
 * and draw read the cached objects. A lazy value fixes its inputs when it is first read, so set
 * the text, size, position and selectors before the first height or draw call. Each part has a
 * normal and a selected variant, chosen by the isSelected argument.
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

class TootipAppearance {

	var typeface: Typeface? = null
	var text: String = ""
	var textAlignment = Layout.Alignment.ALIGN_CENTER
	var visibilityState = TootipVisibilityState.NEVER
	var parentWidth: Int = 0
	var layoutX: Float = 0f
	var layoutY: Float = 0f

	/**
	 * The normal-state text paint; the selected paint below takes its size and color from the
	 * selected entries of the same selectors.
	 */
	private val paint: TextPaint by lazy {
		TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
			textSize = this@TootipAppearance.textSize.normalSize
			color = textColor.defaultColor.run { getColorWithAlpha(color, alpha) }
		}
	}
	private val paintSelected: TextPaint by lazy {
		TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
			textSize = this@TootipAppearance.textSize.selectedSize
			color = textColor.selectedColor.run { getColorWithAlpha(color, alpha) }
		}
	}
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
	private var textSize = TextSizeSelector()
	private var textColor = ColorSelector()
	private var padding = Padding()
	private var bgColor = ColorSelector()
	private var corner = CornerSelector()

	/**
	 * Wraps the text to the parent width minus the horizontal padding, with no extra line spacing:
	 * parentWidth 300 with horizontalPadding 20 gives 280-pixel lines.
	 */
	val drawer: StaticLayout by lazy {
		StaticLayout(text, paint, (parentWidth - padding.horizontalPadding).toInt(), textAlignment, 1f, 0f, true)
	}
	val drawerSelected: StaticLayout by lazy {
		StaticLayout(text, paintSelected, (parentWidth - padding.horizontalPadding).toInt(), textAlignment, 1f, 0f, true)
	}

	/**
	 * The background spans the full parentWidth and the height given by height(false), so it
	 * covers the padding around the text.
	 */
	private val normalPath: Path by lazy {
		DrawingUtil.getRoundRect(
			layoutX,
			layoutY,
			parentWidth,
			height(false),
			corner.normalCorner.radius, corner.normalCorner.radius,
			corner.normalCorner.tl, corner.normalCorner.tr, corner.normalCorner.br, corner.normalCorner.bl
		)
	}
	private val selectedPath: Path by lazy {
		DrawingUtil.getRoundRect(
			layoutX,
			layoutY,
			parentWidth,
			height(true),
			corner.selectedCorner.radius, corner.selectedCorner.radius,
			corner.selectedCorner.tl, corner.selectedCorner.tr, corner.selectedCorner.br, corner.selectedCorner.bl
		)
	}

	/**
	 * Each call starts from a fresh selector, so settings from an earlier call are dropped, not
	 * merged.
	 */
	fun textSize(block: TextSizeSelector.() -> Unit) {
		textSize = TextSizeSelector().apply(block)
	}

	fun textColor(block: ColorSelector.() -> Unit) {
		textColor = ColorSelector().apply(block)
	}

	fun bgColor(block: ColorSelector.() -> Unit) {
		bgColor = ColorSelector().apply(block)
	}

	fun corner(block: CornerSelector.() -> Unit) {
		corner = CornerSelector().apply(block)
	}

	fun padding(block: Padding.() -> Unit) {
		padding = Padding().apply(block)
	}

	fun textHeght(isSelected: Boolean) = if (isSelected) drawerSelected.height else drawer.height

	/**
	 * Returns zero for NEVER; otherwise the laid-out text height plus the vertical padding, for
	 * example 40 + 16 = 56.
	 */
	fun height(isSelected: Boolean): Int {
		return when (visibilityState) {
			TootipVisibilityState.NEVER -> 0
			else -> textHeght(isSelected) + padding.verticalPadding.toInt()
		}
	}

	/**
	 * ALWAYS draws the variant that matches isSelected, ON_SELECTED draws only when isSelected is
	 * true, and NEVER draws nothing.
	 */
	fun draw(isSelected: Boolean, canvas: Canvas) {
		when (visibilityState) {
			TootipVisibilityState.ALWAYS -> {
				if (isSelected) {
					canvas.drawPath(selectedPath, bgPaintSelected)
					// The layout draws from its own origin, so translate moves it inside the
					// padded box; restore undoes the move so later drawing on the canvas is not
					// shifted.
					canvas.save()
					canvas.translate(layoutX + padding.leftPadding, layoutY + padding.topPadding)
					drawerSelected.draw(canvas)
					canvas.restore()
				} else {
					canvas.drawPath(normalPath, bgPaint)
					canvas.save()
					canvas.translate(layoutX + padding.leftPadding, layoutY + padding.topPadding)
					drawer.draw(canvas)
					canvas.restore()
				}
			}
			TootipVisibilityState.ON_SELECTED -> {
				if (isSelected) {
					canvas.drawPath(selectedPath, bgPaintSelected)
					canvas.save()
					canvas.translate(layoutX + padding.leftPadding, layoutY + padding.topPadding)
					drawerSelected.draw(canvas)
					canvas.restore()
				}
			}
			TootipVisibilityState.NEVER -> return
		}
	}

	enum class TootipVisibilityState {
		ALWAYS, ON_SELECTED, NEVER
	}
}
