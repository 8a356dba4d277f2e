@file:JvmName("AccessorNamesKt")

package com.welvonor.app.presentation.ui.utils.anko

import android.view.View

// The getter and setter names of the properties in ViewExtensionsKt and ThemeManagerKt, for
// callers that use them by those names.

fun getGravityLeft(): Int = gravityLeft

fun getGravityCenter(): Int = gravityCenter

fun getGravityBottom(): Int = gravityBottom

fun getGravityCenterVertical(): Int = gravityCenterVertical

fun getGravityCenterHorizontal(): Int = gravityCenterHorizontal

fun View.getSelectableItemBackgroundResource(): Int = selectableItemBackgroundResource

fun View.getSelectableItemBackgroundBorderlessResource(): Int = selectableItemBackgroundBorderlessResource

fun getTabLayoutTheme(): (View) -> Unit = TabLayoutTheme

fun View.setScale(value: Float) {
    scale = value
}
