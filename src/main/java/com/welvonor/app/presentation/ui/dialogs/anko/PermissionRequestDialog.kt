/*
 * Builds a full-screen permission prompt in code and returns it. The prompt is a dimmed, clickable
 * frame holding a rounded card with an emoji title, three numbered instruction rows and a button
 * that calls back to the caller. The permission type picks the emoji, the title and the third
 * step's text from three parallel string arrays. Rows are first added bare and tagged only by ids
 * generated per call. A single recursive pass at the end of the card's vertical layout then sets
 * backgrounds, text styles and layout params by the id each view carries.
 */
package com.welvonor.app.presentation.ui.dialogs.anko

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.utility.Permissions
import com.welvonor.app.presentation.ui.utils.createTitleWithEmojiOnTop
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.contextFromViewManager
import com.welvonor.app.presentation.ui.utils.anko.createDrawable
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.horizontalLayout
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.views.widgets.CornersFrameLayout

import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent

/**
 * Adds the overlay to this ViewManager and returns the root frame. gotIt runs on each button
 * click, and this function itself never removes the overlay.
 */
fun ViewManager.permissionRequestDialog(@Permissions permisstionType: Int, gotIt: () -> Unit): View {
    val viewManagerContext = contextFromViewManager
    // These ids mark roles rather than single views: every row reuses containerId, numberId and
    // textId, so one comparison in the styling pass matches all views of a role.
    val numberId = ViewCompat.generateViewId()
    val textId = ViewCompat.generateViewId()
    val containerId = ViewCompat.generateViewId()
    val switchId = ViewCompat.generateViewId()
    val resources = viewManagerContext.resources
    // permisstionType indexes all three arrays directly, so it must be below each array's length.
    // For example, type 2 needs at least three entries in each array, or this throws before any
    // view is built.
    val emoji = resources.getStringArray(R.array.permission_emoji)[permisstionType]
    val title = resources.getStringArray(R.array.permission_type_string)[permisstionType]
    val actionText = resources.getStringArray(R.array.permission_action_string)[permisstionType]
    val titleText = createTitleWithEmojiOnTop(viewManagerContext, emoji, title)

    return frameLayout {
        backgroundColorResource = R.color.dialog_transparent_bg
        // Being clickable makes the frame consume touches, so taps on the dimmed area do not reach
        // views behind the overlay.
        isClickable = true
        layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)

        ankoView({ CornersFrameLayout(it) }, theme = 0) {
            backgroundColorResource = R.color.dialog_window_bg
            setCorners(32f)
            verticalLayout {
                textView {
                    text = titleText
                    gravity = gravityCenter
                    textColor = colorRes(R.color.black)
                }.lparams(matchParent, wrapContent) {
                    horizontalMargin = dip(32)
                    topMargin = dip(32)
                    bottomMargin = dip(20)
                }

                //here we should always display 3 steps
                horizontalLayout {
                    // Rows get no layout params here. The styling pass gives each one full-width
                    // LinearLayout params with an 8dp top margin and 12dp side margins.
                    id = containerId
                    textView { id = numberId; text = "1" }
                    textView { id = textId; text = string(R.string.perm_dialog_settings) }
                }
                horizontalLayout {
                    id = containerId
                    textView { id = numberId; text = "2" }
                    textView { id = textId; text = string(R.string.perm_dialog_select) }
                }
                horizontalLayout {
                    id = containerId
                    textView { id = numberId; text = "3" }
                    textView { id = textId; text = actionText }
                    // Only the third row carries the switch image, picked out by switchId.
                    imageView {
                        id = switchId
                        imageResource = R.drawable.ic_switchon
                    }
                }

                // Wrapping the context with ButtonPrimary, with no attribute set and defStyleAttr
                // 0, makes that style the button's look.
                ankoView({ Button(ContextThemeWrapper(it, R.style.ButtonPrimary), null, 0) }, theme = 0) {
                    text = string(R.string.prompt_coord_go_to_app_settings)
                    onClick {
                        gotIt()
                    }
                }.lparams(matchParent, wrapContent) {
                    horizontalMargin = dip(16)
                    topMargin = dip(24)
                    bottomMargin = dip(16)
                }

                // Style the step rows and their children by their ids
                applyRecursively { view ->
                    when (view) {
                        is LinearLayout -> {
                            // This pass runs after all children are added, so it reaches the rows
                            // and their children; run earlier, it would leave them unstyled. The
                            // vertical layout is itself a LinearLayout but lacks containerId. The
                            // Button, a TextView, matches neither text id, so both keep their own
                            // settings.
                            if (view.id == containerId) {
                                view.background = createDrawable {
                                    setStateColor(view.colorRes(R.color.item_secondary_bg))
                                    setStateCornerRadius(view.dip(8).toFloat())
                                    setStateStrokeColor(view.colorRes(R.color.item_secondary_stroke))
                                    setStateStrokeWidth(view.dip(1))
                                }
                                val padding = view.dip(16)
                                view.setPadding(padding, padding, padding, padding)
                                // LinearLayout params fit here because each row's parent is the
                                // vertical layout.
                                val p = LinearLayout.LayoutParams(matchParent, wrapContent)
                                p.topMargin = dip(8)
                                p.horizontalMargin = dip(12)
                                view.layoutParams = p
                            }
                        }
                        is TextView -> {
                            // The number becomes a 24dp circle: an oval drawable on a square view
                            // with centred text. Weight 0 keeps it from growing.
                            if (view.id == numberId) {
                                view.background = createDrawable {
                                    setStateShape(GradientDrawable.OVAL)
                                    setStateColor(view.colorRes(R.color.text_bullet))
                                }
                                view.textAppearance = R.style.TextBullet
                                view.gravity = gravityCenter
                                val p = LinearLayout.LayoutParams(dip(24), dip(24))
                                p.weight = 0f
                                view.layoutParams = p
                            } else if (view.id == textId) {
                                view.textAppearance = R.style.TextBody1
                                view.textColor = view.colorRes(R.color.black)
                                // Weight 1 gives the step text the width left after the bullet and
                                // any switch, starting 16dp past the bullet.
                                val p = LinearLayout.LayoutParams(matchParent, wrapContent)
                                p.leftMargin = dip(16)
                                p.weight = 1f
                                view.layoutParams = p
                            }
                        }
                        is ImageView -> {
                            // Wrap-content size with weight 0 keeps the switch at its drawable's
                            // size, centred vertically in the row.
                            if (view.id == switchId) {
                                val p = LinearLayout.LayoutParams(wrapContent, wrapContent)
                                p.weight = 0f
                                p.gravity = gravityCenterVertical
                                view.layoutParams = p
                            }
                        }
                    }
                }
            }
        }.lparams(matchParent, wrapContent) {
            horizontalMargin = dip(12)
            verticalMargin = dip(12)
            gravity = gravityCenter
        }
    }
}
