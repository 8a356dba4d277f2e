/*
 * View extensions for layout code: float sizes, uniform scale, click listeners that drop rapid
 * repeat clicks, resource and colour lookups, gravity shortcuts, and drawable builders. Each
 * builder applies a DSL block to a fresh Hily object, then the private generate functions turn its
 * state fields into a GradientDrawable, RippleDrawable, StateListDrawable or ColorStateList.
 */
@file:JvmName("ViewExtensionsKt")

package com.welvonor.app.presentation.ui.utils.anko

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.View

import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.ui.getHtmlString
import com.welvonor.app.presentation.ui.utils.ui.string

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

val View.widthF: Float
    get() = width.toFloat()

val View.heightF: Float
    get() = height.toFloat()

fun View.scale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

/**
 * Reads back the smaller of scaleX and scaleY, so with scaleX 2 and scaleY 1.5 it returns 1.5; the
 * setter writes both.
 */
var View.scale: Float
    get() = scaleX.coerceAtMost(scaleY)
    set(value) {
        scaleY = value
        scaleX = value
    }

/**
 * Replaces any click listener already set on the view.
 */
fun View.onSingleCoroutineClick(context: CoroutineContext = Dispatchers.Main.immediate, block: (v: View) -> Unit) {
    setOnClickListener(OnSingleCoroutinClickListener(context, block))
}

fun View.string(resId: Int): CharSequence {
    return context.string(resId)
}

fun View.string(resId: Int, vararg args: Any?): CharSequence {
    return context.string(resId, *args)
}

fun View.htmlString(resId: Int): CharSequence {
    return context.getHtmlString(resId)
}

fun View.font(@FontRes fontId: Int): Typeface {
    return ResourcesCompat.getFont(context, fontId) ?: Typeface.DEFAULT
}

fun View.colorRes(colorRes: Int): Int {
    return ContextCompat.getColor(context, colorRes)
}

/**
 * The number is written in decimal after a hash, so 123456 becomes "#123456"; leading zeros are
 * lost, and the result must still be a form parseColor accepts.
 */
fun View.color(colorNumber: Int): Int {
    return color("#$colorNumber")
}

/**
 * Color.parseColor throws IllegalArgumentException for strings it cannot parse.
 */
fun View.color(color: String): Int {
    return Color.parseColor(color)
}

val View.selectableItemBackgroundResource: Int
    get() = context.getResourceIdAttribute(R.attr.selectableItemBackground)

val View.selectableItemBackgroundBorderlessResource: Int
    get() = context.getResourceIdAttribute(R.attr.selectableItemBackgroundBorderless)

/**
 * StateListDrawable uses the first state set that matches, in the order added. A pressed, selected
 * view gets the pressed drawable because the default set requires not selected; a selected,
 * unpressed view gets the selected one; a disabled, unselected view matches none. States left null
 * are not added.
 */
fun createSelector(block: HilySelectorDrawable.() -> Unit): StateListDrawable {
    return StateListDrawable().apply {
        HilySelectorDrawable().apply(block).run {
            stateDefault?.let { addState(intArrayOf(-android.R.attr.state_pressed, -android.R.attr.state_selected, android.R.attr.state_enabled), it.generateDrawableFrom()) }
            // With useRipple the pressed state shows a ripple in stateColor instead of a flat
            // shape.
            statePressed?.let { addState(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled), if (useRipple) it.generateRippleDrawableFrom() else it.generateDrawableFrom()) }
            stateSelected?.let { addState(intArrayOf(android.R.attr.state_selected), it.generateDrawableFrom()) }
        }
    }
}

fun HilySelectorDrawable.setDefaultState(block: HilyDrawable.() -> Unit) {
    stateDefault = HilyDrawable().apply(block)
}

fun HilySelectorDrawable.setPressedState(block: HilyDrawable.() -> Unit) {
    statePressed = HilyDrawable().apply(block)
}

/**
 * Returns the configured HilyDrawable itself, unlike createDrawable, which renders it.
 */
fun createStateDrawable(block: HilyDrawable.() -> Unit): HilyDrawable {
    return HilyDrawable().apply(block)
}

fun createDrawable(block: HilyDrawable.() -> Unit): Drawable {
    return HilyDrawable().apply(block).generateDrawableFrom()
}

private fun HilyDrawable.generateDrawableFrom(): Drawable {
    return GradientDrawable().apply {
        shape = stateShape
        // cornerRadii takes x and y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, and each flag keeps or zeroes its pair: tl and br with radius 8 give
        // [8,8,0,0,8,8,0,0]. Without corners, a set stateCornerRadius rounds all four.
        if (stateCorners != null) cornerRadii = floatArrayOf(if (stateCorners!!.tl) stateCorners!!.radius else 0f, if (stateCorners!!.tl) stateCorners!!.radius else 0f, if (stateCorners!!.tr) stateCorners!!.radius else 0f, if (stateCorners!!.tr) stateCorners!!.radius else 0f, if (stateCorners!!.br) stateCorners!!.radius else 0f, if (stateCorners!!.br) stateCorners!!.radius else 0f, if (stateCorners!!.bl) stateCorners!!.radius else 0f, if (stateCorners!!.bl) stateCorners!!.radius else 0f)
        else stateCornerRadius?.let { cornerRadius = it }
        // Gradient colours, when present, replace the solid stateColor.
        if (stateGradientColors != null) {
            stateGradientColors?.let { colors = it }
        } else {
            setColor(stateColor)
        }
        orientation = stateGradientOrientaion
        stateStrokeWidth?.let { setStroke(it, stateStrokeColor) }
    }
}

private fun HilyDrawable.generateRippleDrawableFrom(): Drawable {
    // The ShapeDrawable is the mask, with a fixed 3-pixel radius on each corner. There is no
    // content layer, so only the ripple shows.
    return RippleDrawable(ColorStateList.valueOf(stateColor), null, ShapeDrawable(RoundRectShape(FloatArray(8).apply { fill(3f) }, null, null)).apply {
        paint.color = stateColor
    })
}

/**
 * The first matching set also wins here: pressed beats selected and checked, and selected beats
 * checked. The normal colour needs an enabled view with none of those states.
 */
fun createColorSelector(block: HilyColorSelector.() -> Unit): ColorStateList {
    return ColorStateList(arrayOf(
            intArrayOf(-android.R.attr.state_pressed, -android.R.attr.state_selected, -android.R.attr.state_checked, android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_checked)), HilyColorSelector().apply(block).run {
        intArrayOf(
                stateNormal.stateColor,
                statePressed.stateColor,
                stateSelected.stateColor,
                stateChecked.stateColor)
    })
}

/**
 * START and END are used for left and right, so these mirror in right-to-left layouts.
 */
val gravityLeft: Int
    get() = Gravity.START

val gravityCenter: Int
    get() = Gravity.CENTER

val gravityTop: Int
    get() = Gravity.TOP

val gravityRight: Int
    get() = Gravity.END

val gravityBottom: Int
    get() = Gravity.BOTTOM

val gravityCenterVertical: Int
    get() = Gravity.CENTER_VERTICAL

val gravityCenterHorizontal: Int
    get() = Gravity.CENTER_HORIZONTAL

fun View.onSingleClick(clickListener: (View) -> Unit) {
    setOnClickListener(OnSingleClickListener(clickListener))
}

/**
 * Adapts a View.OnClickListener to the lambda form by passing the clicked view to its onClick.
 */
fun View.onSingleClick(clickListener: View.OnClickListener) {
    setOnClickListener(OnSingleClickListener { clickListener.onClick(it) })
}
