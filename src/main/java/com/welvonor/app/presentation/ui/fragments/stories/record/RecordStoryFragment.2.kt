package com.welvonor.app.presentation.ui.fragments.stories.record

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.*

import org.jetbrains.anko.*
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * block is crossinline because it is called from inside the onClick lambda, not directly in this
 * function.
 */
inline fun ViewManager.permissionStory(isNever: Boolean, crossinline block: () -> Unit): View {
    // The ids are generated fresh on each call and reused across both step rows. They mark views
    // for the styling pass below, so a lookup by id would find only the first match.
    val stepNumberId = ViewCompat.generateViewId()
    val stepTextId = ViewCompat.generateViewId()
    val containerId = ViewCompat.generateViewId()
    val swichIconId = ViewCompat.generateViewId()
    return verticalLayout {
        // Alpha 0x99 is 153/255, about 60% opaque black.
        backgroundColor = Color.parseColor("#99000000")
        // Taking clicks and focus keeps touches from reaching the views under this overlay.
        isClickable = true
        isFocusable = true
        gravity = Gravity.CENTER
        leftPadding = dip(32)
        rightPadding = dip(32)
        textView {
            textAppearance = R.style.TextDisplay3
            textColor = colorRes(R.color.white)
            typeface = font(R.font.roboto_black)
            textSize = 24f
            text = string(R.string.record_story_perm_title)
        }.lparams(width = matchParent, height = wrapContent) {
            weight = 0f
        }
        textView {
            textAppearance = R.style.TextDisplay4
            isAllCaps = false
            textColor = colorRes(R.color.white)
            text = string(R.string.record_story_perm_camera)
        }.lparams(width = matchParent, height = wrapContent) {
            topMargin = dip(16)
        }
        textView {
            text = string(R.string.record_story_perm_camera_sub)
            textColor = Color.parseColor("#ffffff")
            textSize = 15f
        }.lparams(width = matchParent, height = wrapContent) {
            topMargin = dip(4)
        }
        textView {
            textAppearance = R.style.TextDisplay4
            isAllCaps = false
            textColor = colorRes(R.color.white)
            text = string(R.string.record_story_perm_storage)
        }.lparams(width = matchParent, height = wrapContent) {
            topMargin = dip(12)
        }
        textView {
            text = string(R.string.record_story_perm_storage_sub)
            textColor = Color.parseColor("#ffffff")
            textSize = 15f
        }.lparams(width = matchParent, height = wrapContent) {
            topMargin = dip(4)
        }
        // The numbered steps are shown only when isNever is true, and the button label changes to
        // match.
        if (isNever) {
            horizontalLayout {
                id = containerId
                textView {
                    id = stepNumberId
                    text = "1"
                }
                textView {
                    id = stepTextId
                    text = string(R.string.record_story_perm_hint_settings)
                }
            }
            horizontalLayout {
                id = containerId
                textView {
                    id = stepNumberId
                    text = "2"
                }
                textView {
                    id = stepTextId
                    text = string(R.string.record_story_perm_grant)
                }
                imageView {
                    id = swichIconId
                    imageResource = R.drawable.ic_switchon
                }
            }
            // Style the step rows by their shared ids once all of them are built
            applyRecursively {
                // This walk also reaches the outer vertical layout. That layout never gets
                // containerId, so the container styling skips it.
                when (it) {
                    is LinearLayout -> if (it.id == containerId) {
                        it.background = createDrawable {
                            // Alpha 0x1a is 26/255, about 10% opacity.
                            stateColor = it.color("#1affffff")
                            stateCornerRadius = it.dip(8).toFloat()
                            stateStrokeColor = it.color("#1ac5c5c5")
                            stateStrokeWidth = it.dip(1)
                        }
                        (it.dip(16)).apply {
                            it.setPadding(this, this, this, this)
                        }
                        // Assigning new params replaces whatever the builder set. The 8dp top
                        // margin spaces the step cards apart.
                        it.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                            topMargin = dip(8)
                        }
                    }
                    is TextView -> {
                        if (it.id == stepNumberId) {
                            it.background = createDrawable {
                                stateShape = GradientDrawable.OVAL
                                stateColor = it.color("#33c5c5c5")
                            }
                            it.textAppearance = R.style.TextBullet
                            it.gravity = gravityCenter
                            // With equal 24dp sides, the OVAL background draws a circle behind the
                            // step number.
                            it.layoutParams = LinearLayout.LayoutParams(context.dip(24), context.dip(24)).apply {
                                weight = 0f
                            }
                        }
                        if (it.id == stepTextId) {
                            it.textAppearance = R.style.TextBody1
                            it.textColor = it.colorRes(R.color.white)
                            // Width matchParent with weight 1 makes the text take the space left
                            // between the number bubble and the switch icon.
                            it.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                                leftMargin = dip(16)
                                weight = 1f
                            }
                        }
                    }
                    is ImageView -> if (it.id == swichIconId) {
                        it.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            weight = 0f
                            gravity = gravityCenterVertical
                        }
                    }
                }

            }
        }
        // The button style comes in through the wrapped context. theme = 0 stops ankoView from
        // wrapping the context a second time.
        ankoView({ ctx -> Button(ContextThemeWrapper(ctx, R.style.ButtonSecondaryWhite), null, 0) }, theme = 0) {
            minimumWidth = dip(240)
            text = if (isNever) string(R.string.record_story_button_settings) else string(R.string.stories_record_permission_btn)
            isAllCaps = false
            textAppearance = R.style.TextDisplay4
            textColor = Color.BLACK
            onClick {
                block()
            }

        }.lparams(matchParent, wrapContent) {
            topMargin = dip(32)
            weight = 0f
        }
        // These are the overlay's own params in its parent: full size, starting 56dp from the top.
        this.lparams(matchParent, matchParent) {
            topMargin = dip(56)
        }
    }
}
