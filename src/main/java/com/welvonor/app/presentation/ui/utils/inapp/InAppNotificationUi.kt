/*
 * Builds the hidden in-app notification cards, one builder for each InApp variant, as Anko DSL
 * extensions on a ViewManager, so each card is added to whatever container calls the builder.
 * Every builder creates a ClickableCardView and relays its close and touch events to the caller's
 * lambdas. It then lays out a horizontal row: an optional icon or avatar, a weighted text block
 * that takes the remaining width, and an arrow shown only when the item leads somewhere. Cards are
 * returned gone, so the caller decides when to show them. Some builders rewrite fields of the
 * passed InApp before rendering, so that object holds the localized text afterwards.
 */
package com.welvonor.app.presentation.ui.utils.inapp

import android.animation.LayoutTransition
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.welvonor.app.R
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.createDrawable
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.gravityRight
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.glideBlur
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.views.widgets.ClickableCardView
import com.welvonor.app.presentation.ui.views.widgets.CornersFrameLayout

import de.hdodenhof.circleimageview.CircleImageView

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent

/**
 * Minimum card and row height in dp. Every use passes it through dip(), so it scales with screen
 * density; for example, 68 becomes 136 px at density 2.
 */
internal val minimHeight = 68

// Also applies the minimum card height to the receiver card.
internal val ClickableCardView.defaultCardLp: FrameLayout.LayoutParams
    get() = FrameLayout.LayoutParams(matchParent, wrapContent).apply {
        // The getter builds a new params object on each read, so no two cards share one instance.
        topMargin = dip(8)
        horizontalMargin = dip(16)
        minimumHeight = this@defaultCardLp.dip(minimHeight)
        // Top plus horizontal centre pins the card to the top of a FrameLayout parent. With
        // match-parent width and 16dp side margins, the card spans the parent's width minus 32dp.
        gravity = gravityTop or gravityCenterHorizontal
    }

/**
 * Builds the card for user-activity items. The branch chosen from value.type and value.message
 * decides the text block. value.picture decides the avatar, and the deeplink and action fields
 * decide the arrow.
 */
internal fun ViewManager.createActivityInAppView(
    value: InApp.ActivityInApp,
    closeListener: (closeAll: Boolean) -> Unit,
    touchObserver: (pause: Boolean) -> Unit
): View = ankoView({ ClickableCardView(it) }, theme = 0) {
    layoutParams = defaultCardLp
    isClickable = true
    radius = dip(8).toFloat()
    // The card reports closing and touch pauses through these hooks. The builder only relays them,
    // so the caller's lambdas receive every event unchanged.
    setCloseListener { closeAll ->
        closeListener.invoke(closeAll)
    }
    setTouchEventsObserver { action ->
        touchObserver.invoke(action)
    }

    // The row holds the avatar, text and arrow. Its minimum height keeps short one-line items as
    // tall as the card's own minimum.
    ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
        minimumHeight = dip(minimHeight)
        layoutParams =
            LinearLayout.LayoutParams(matchParent, wrapContent)
        // The picture is built only when present; the text block and the arrow are built always.
        if (!value.picture.isNullOrEmpty()) {
            ankoView({ CircleImageView(it) }, theme = 0) {
                // The blur flag selects the blurred Glide load. Otherwise the picture loads
                // normally into the same circle.
                if (value.blur) {
                    glideBlur(value.picture)
                } else {
                    glide(value.picture)
                }
            }.lparams {
                // The avatar is a fixed 44dp with weight 0, so it never stretches. The text block,
                // with weight 1, takes the rest of the row.
                width = dip(44)
                height = dip(44)
                weight = 0f
                verticalMargin = dip(12)
                leftMargin = dip(12)
                gravity = gravityCenterVertical
            }
        }
            when {
                // Branches are tried top to bottom, so order matters. chat_request is matched
                // before the blank-message check, so it keeps its styled text even with no
                // message. like is excluded from that check explicitly. become_online comes after
                // it, so a become_online item with a blank message shows only the name. Type "1"
                // matches first and puts the name into a template.
                value.type == 1.toString() -> {
                    verticalLayout {
                        textView {
                            textAppearance = R.style.TextBody4
                            textColor = color(212121)
                            maxLines = 1
                            // The name is formatted into the template resource rather than shown
                            // raw, unlike every other branch.
                            text = string(
                                R.string.inapp_message_template,
                                value.name
                            )
                            ellipsize = TextUtils.TruncateAt.END
                        }
                        textView {
                            // The secondary line uses smaller grey text and may take two lines
                            // before ellipsizing under the one-line title.
                            textSize = 15f
                            textColor = color("#8d8d8d")
                            typeface = font(R.font.roboto)
                            maxLines = 2
                            text = value.message
                            ellipsize = TextUtils.TruncateAt.END
                        }
                    }.lparams {
                        width = wrapContent
                        height = wrapContent
                        weight = 1f
                        gravity = gravityCenterVertical
                        horizontalMargin = dip(8)
                        verticalMargin = dip(14)
                    }
                }
                value.type == "chat_request" -> {
                    // Overwrites value.message on the passed object with the localized chat
                    // request text. Anything that reads this InApp later sees that text instead of
                    // the original message.
                    value.message =
                        string(R.string.inapp_chat_request_message_content).toString()
                    val message =
                        "${value.name} ${value.message}"
                    val spannable = SpannableStringBuilder(message)
                    // The span starts after the name and its space and runs to the end, so only
                    // the message part is tinted. For name "Ann" and message "hi there", the text
                    // is "Ann hi there", the start is 4 and the end is 12, so "hi there" is
                    // coloured.
                    val startIndex = "${value.name} ".length
                    spannable.setSpan(
                        ForegroundColorSpan(colorRes(R.color.ultra)),
                        startIndex,
                        message.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The text is limited to one line, so a long name pushes the coloured part off
                    // the line, where it is ellipsized at the end.
                    textView {
                        textAppearance = R.style.TextBody4
                        textColor = color(212121)
                        maxLines = 1
                        text = spannable
                        ellipsize = TextUtils.TruncateAt.END
                    }.lparams {
                        width = wrapContent
                        height = wrapContent
                        weight = 1f
                        gravity = gravityCenterVertical
                        horizontalMargin = dip(8)
                        verticalMargin = dip(14)
                    }
                }
                // Reached only when the type is neither "1" nor "chat_request". A blank or null
                // message shows just the name on one line.
                value.message.isNullOrBlank() && value.type != "like" -> {
                    textView {
                        textAppearance = R.style.TextBody4
                        textColor = color(212121)
                        maxLines = 1
                        text = value.name
                        ellipsize = TextUtils.TruncateAt.END
                    }.lparams {
                        width = wrapContent
                        height = wrapContent
                        weight = 1f
                        gravity = gravityCenterVertical
                        horizontalMargin = dip(8)
                        verticalMargin = dip(14)
                    }
                }
                value.type == "like" -> {
                    // Like items also overwrite value.message, here with the liked-you text. The
                    // branch then builds the same name-plus-coloured-message line, tinted pink.
                    value.message = string(R.string.liked_you).toString()
                    val message =
                        "${value.name} ${value.message}"
                    val spannable = SpannableStringBuilder(message)
                    val startIndex = "${value.name} ".length
                    spannable.setSpan(
                        ForegroundColorSpan(colorRes(R.color.pink)),
                        startIndex,
                        message.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textView {
                        textAppearance = R.style.TextBody4
                        textColor = color(212121)
                        maxLines = 1
                        text = spannable
                        ellipsize = TextUtils.TruncateAt.END
                    }.lparams {
                        width = wrapContent
                        height = wrapContent
                        weight = 1f
                        gravity = gravityCenterVertical
                        horizontalMargin = dip(8)
                        verticalMargin = dip(14)
                    }
                }
                value.type == "become_online" -> {
                    // Unlike like and chat_request, this branch uses the incoming message as is. A
                    // blank message never reaches here, because the earlier blank-message branch
                    // catches it first.
                    val message =
                        "${value.name} ${value.message}"
                    val spannable = SpannableStringBuilder(message)
                    val startIndex = "${value.name} ".length
                    spannable.setSpan(
                        ForegroundColorSpan(colorRes(R.color.online)),
                        startIndex,
                        message.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textView {
                        textAppearance = R.style.TextBody4
                        textColor = color(212121)
                        maxLines = 1
                        text = spannable
                        ellipsize = TextUtils.TruncateAt.END
                    }.lparams {
                        width = wrapContent
                        height = wrapContent
                        weight = 1f
                        gravity = gravityCenterVertical
                        horizontalMargin = dip(8)
                        verticalMargin = dip(14)
                    }
                }
                else -> {
                    // Fallback for any other type with a non-blank message. It shows the name as
                    // the title and the message as the two-line grey subtitle.
                    verticalLayout {
                        textView {
                            textAppearance = R.style.TextBody4
                            textColor = color(212121)
                            maxLines = 1
                            text = value.name
                            ellipsize = TextUtils.TruncateAt.END
                        }
                        textView {
                            textSize = 15f
                            textColor = color("#8d8d8d")
                            typeface = font(R.font.roboto)
                            maxLines = 2
                            text = value.message
                            ellipsize = TextUtils.TruncateAt.END
                        }
                    }.lparams {
                        width = wrapContent
                        height = wrapContent
                        weight = 1f
                        gravity = gravityCenterVertical
                        horizontalMargin = dip(8)
                        verticalMargin = dip(14)
                    }
                }
            }

            // The arrow is added when either a deeplink or an action is non-blank. With neither,
            // nothing follows the text block, which keeps the full remaining width.
            if (
                !value.deeplink.isNullOrBlank() ||
                !value.action.isNullOrBlank()
            ) {
                imageView {
                    imageResource = R.drawable.ic_arrow_right_gray
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                    weight = 0f
                    rightMargin = dip(12)
                    gravity = gravityCenterVertical
                }
            }
    }
    // The card is returned hidden, so the caller must make it visible for it to appear.
    this.gone()
}

/**
 * Builds the card for generic title-and-message items. Unlike the activity card, the avatar slot
 * is always present.
 */
internal fun ViewManager.createUniversalInAppView(
    value: InApp.UniversalInApp,
    closeListener: (closeAll: Boolean) -> Unit,
    touchObserver: (pause: Boolean) -> Unit
): View = ankoView({ ClickableCardView(it) }, theme = 0) {

    layoutParams = defaultCardLp
    isClickable = true
    radius = dip(8).toFloat()
    setCloseListener { closeAll ->
        closeListener.invoke(closeAll)
    }
    setTouchEventsObserver { action ->
        touchObserver.invoke(action)
    }

    ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
        minimumHeight = dip(minimHeight)
        layoutParams =
            LinearLayout.LayoutParams(matchParent, wrapContent)
        ankoView({ CircleImageView(it) }, theme = 0) {
            when {
                // A non-null picture is loaded by Glide. Otherwise the bundled icon resource goes
                // through the same helper, so the 44dp circle is always filled. An empty picture
                // string still takes the first branch.
                value.picture != null -> glide(value.picture)
                else -> glide(value.inAppIconResId)
            }
        }.lparams {
            width = dip(44)
            height = dip(44)
            weight = 0f
            verticalMargin = dip(12)
            leftMargin = dip(12)
            gravity = gravityCenterVertical
        }
        // The title takes one line and the message up to two lines; both ellipsize at the end.
        verticalLayout {
            textView {
                textAppearance = R.style.TextBody4
                textColor = color(212121)
                maxLines = 1
                text = value.title
                ellipsize = TextUtils.TruncateAt.END
            }
            textView {
                textSize = 15f
                textColor = color("#8d8d8d")
                typeface = font(R.font.roboto)
                maxLines = 2
                text = value.message
                ellipsize = TextUtils.TruncateAt.END
            }
        }.lparams {
            width = wrapContent
            height = wrapContent
            weight = 1f
            gravity = gravityCenterVertical
            horizontalMargin = dip(8)
            verticalMargin = dip(14)
        }
        // The arrow is shown only when the deep link yields a non-null string. A null deepLink
        // short-circuits to null and leaves the arrow out.
        if (value.deepLink?.asString() != null) {
            imageView {
                imageResource = R.drawable.ic_arrow_right_gray
            }.lparams {
                width = wrapContent
                height = wrapContent
                weight = 0f
                rightMargin = dip(12)
                gravity = gravityCenterVertical
            }
        }
    }
    // Returned hidden, like the other cards.
    this.gone()
}

/**
 * Builds the system feedback card: an optional plain icon, then either one combined line or a
 * title and subtitle pair.
 */
internal fun ViewManager.createSystemFeedbackInAppView(
    value: InApp.SystemFeedBackInApp,
    closeListener: (closeAll: Boolean) -> Unit,
    touchObserver: (pause: Boolean) -> Unit
): View = ankoView({ ClickableCardView(it) }, theme = 0) {

    layoutParams = defaultCardLp
    isClickable = true
    radius = dip(8).toFloat()
    setCloseListener { closeAll ->
        closeListener.invoke(closeAll)
    }
    setTouchEventsObserver { action ->
        touchObserver.invoke(action)
    }

    ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
        minimumHeight = dip(minimHeight)
        layoutParams =
            LinearLayout.LayoutParams(matchParent, wrapContent)
        // Zero is treated as no icon resource, so the row then starts directly with the text
        // block.
        if (value.iconDrawable != 0) {
            imageView {
                // Uniform 8dp padding surrounds the icon. The image view has no fixed size, so its
                // content and this padding determine how big it is.
                dip(8).let { padding ->
                    setPadding(padding, padding, padding, padding)
                }
                imageResource = value.iconDrawable
            }.lparams {
                verticalMargin = dip(12)
                leftMargin = dip(12)
                gravity = gravityCenterVertical
                weight = 0f
            }
        }
        // If either text is missing, one two-line view is used and the subtitle is preferred.
        // Title "Saved" with a blank subtitle shows "Saved". A blank title with subtitle "Try
        // again" shows "Try again". If both are blank, the title is shown.
        if (value.subtitle.isNullOrBlank() || value.title.isNullOrBlank()) {
            textView {
                textAppearance = R.style.TextBody4
                textColor = color(212121)
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
                text = if (value.subtitle.isNullOrBlank()) value.title else value.subtitle
            }.lparams {
                horizontalMargin = dip(8)
                width = wrapContent
                height = wrapContent
                weight = 1f
                gravity = gravityCenterVertical
            }
        } else {
            // When both texts are present, the title sits on one line over a grey subtitle of up
            // to two lines.
            verticalLayout {
                textView {
                    textAppearance = R.style.TextBody4
                    textColor = color(212121)
                    maxLines = 1
                    text = value.title
                    ellipsize = TextUtils.TruncateAt.END
                }
                textView {
                    textSize = 15f
                    textColor = color("#8d8d8d")
                    typeface = font(R.font.roboto)
                    maxLines = 2
                    text = value.subtitle
                    ellipsize = TextUtils.TruncateAt.END
                }
            }.lparams {
                horizontalMargin = dip(8)
                width = wrapContent
                height = wrapContent
                weight = 1f
                gravity = gravityCenterVertical
            }
        }

        // Same arrow rule as the activity card: a non-blank deeplink or action adds it.
        if (!value.deeplink.isNullOrBlank() || !value.action.isNullOrBlank()) {
            imageView {
                imageResource = R.drawable.ic_arrow_right_gray
            }.lparams {
                width = wrapContent
                height = wrapContent
                weight = 0f
                rightMargin = dip(12)
                gravity = gravityCenterVertical
            }
        }
    }
    // Returned hidden for the caller to reveal.
    this.gone()
}

/**
 * Builds the system card. There is no icon slot, so the text block carries its own 12dp left
 * margin to keep off the card edge.
 */
internal fun ViewManager.createSystemInAppView(
    value: InApp.SystemInApp,
    closeListener: (closeAll: Boolean) -> Unit,
    touchObserver: (pause: Boolean) -> Unit
): View = ankoView({ ClickableCardView(it) }, theme = 0) {

    layoutParams = defaultCardLp
    isClickable = true
    radius = dip(8).toFloat()
    setCloseListener { closeAll ->
        closeListener.invoke(closeAll)
    }
    setTouchEventsObserver { action ->
        touchObserver.invoke(action)
    }

    ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
        minimumHeight = dip(minimHeight)
        layoutParams =
            LinearLayout.LayoutParams(matchParent, wrapContent)
        if (value.subtitle.isNullOrBlank() || value.title.isNullOrBlank()) {
            // When a field is missing on a prompt_email item, the subtitle is moved into the title
            // and the subtitle is replaced by the reward text. Both are written back into value,
            // and the two-line layout then shows them.
            if (value.type == "prompt_email") {
                value.title = value.subtitle
                value.subtitle =
                    string(R.string.inapp_verify_email_reward_subtitle).toString()
                verticalLayout {
                    textView {
                        textAppearance = R.style.TextBody4
                        textColor = color(212121)
                        maxLines = 1
                        text = value.title
                        ellipsize = TextUtils.TruncateAt.END
                    }
                    textView {
                        textSize = 15f
                        textColor = color("#8d8d8d")
                        typeface = font(R.font.roboto)
                        maxLines = 2
                        text = value.subtitle
                        ellipsize = TextUtils.TruncateAt.END
                    }
                }.lparams {
                    leftMargin = dip(12)
                    rightMargin = dip(8)
                    verticalMargin = dip(14)
                    width = wrapContent
                    height = wrapContent
                    weight = 1f
                    gravity = gravityCenterVertical
                }
            } else {
                textView {
                    textAppearance = R.style.TextBody4
                    textColor = color(212121)
                    maxLines = 2
                    ellipsize = TextUtils.TruncateAt.END
                    // A single two-line view that prefers the title, the reverse of the feedback
                    // card. A blank title with subtitle "Check mail" shows "Check mail"; a
                    // non-blank title always wins.
                    text = if (value.title.isNullOrBlank()) value.subtitle else value.title
                }.lparams {
                    leftMargin = dip(12)
                    rightMargin = dip(8)
                    verticalMargin = dip(14)
                    width = wrapContent
                    height = wrapContent
                    weight = 1f
                    gravity = gravityCenterVertical
                }
            }
        } else {
            // When both texts are present, the title sits on one line over a grey subtitle of up
            // to two lines.
            verticalLayout {
                textView {
                    textAppearance = R.style.TextBody4
                    textColor = color(212121)
                    maxLines = 1
                    text = value.title
                    ellipsize = TextUtils.TruncateAt.END
                }
                textView {
                    textSize = 15f
                    textColor = color("#8d8d8d")
                    typeface = font(R.font.roboto)
                    maxLines = 2
                    text = value.subtitle
                    ellipsize = TextUtils.TruncateAt.END
                }
            }.lparams {
                leftMargin = dip(12)
                rightMargin = dip(8)
                verticalMargin = dip(14)
                width = wrapContent
                height = wrapContent
                weight = 1f
                gravity = gravityCenterVertical
            }
        }

        // The arrow appears when either a deeplink or an action is non-blank.
        if (!value.deeplink.isNullOrBlank() || !value.action.isNullOrBlank()) {
            imageView {
                imageResource = R.drawable.ic_arrow_right_gray
            }.lparams {
                width = wrapContent
                height = wrapContent
                weight = 0f
                rightMargin = dip(12)
                gravity = gravityCenterVertical
            }
        }
    }
    // Returned hidden for the caller to reveal.
    this.gone()
}

/**
 * Builds the feature card: an icon with a count badge overlaid at its corner, a title, and an
 * optional plural subtitle. Once the card is built, the badge is passed to viewToAnimate.
 */
internal fun ViewManager.createFeatureInAppView(
    value: InApp.FeaatureInApp,
    closeListener: (closeAll: Boolean) -> Unit,
    popUpTouchObserver: (pause: Boolean) -> Unit,
    viewToAnimate: (TextView) -> Unit
): View {
    // Declared outside the builder so the views created inside can be captured. tvCounter is read
    // later in the posted callback.
    lateinit var tvCounter: TextView
    lateinit var tvTitle: TextView
    lateinit var tvSubtitle: TextView
    return ankoView({ ClickableCardView(it) }, theme = 0) {
        // The card wraps its content instead of using defaultCardLp, so it does not stretch across
        // the screen. The 207dp minimum width set below fixes its narrowest size.
        layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
            topMargin = dip(8)
            horizontalMargin = dip(16)
            gravity = gravityTop or gravityCenterHorizontal
        }

        setTouchEventsObserver { action ->
            popUpTouchObserver.invoke(action)
        }
        setCloseListener { closeAll ->
            closeListener.invoke(closeAll)
        }
        isClickable = true
        setCardBackgroundColor(color("#ffffff"))
        radius = dip(8).toFloat()
        // The white background and 4dp elevation are set explicitly here. ViewCompat applies the
        // elevation only on platform versions that support it.
        ViewCompat.setElevation(this, dip(4).toFloat())

        val horizontalLayout = ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
            gravity = gravityCenterVertical or gravityLeft
            rightPadding = dip(16)

            // The frame stacks the badge over the icon. It is tagged so it can be found with
            // findViewWithTag.
            frameLayout {
                tag = "vgFeatureIconContainer"
                // Enabling CHANGING animates layout changes inside this container that are not
                // adds or removes, such as the badge resizing when its count text changes.
                layoutTransition = LayoutTransition()
                layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

                imageView {
                    imageResource = value.icon
                }.lparams(dip(44), dip(44)) {
                    // The frame is 44dp plus this 10dp margin, 54dp in all. A 20dp badge aligned
                    // bottom-right therefore covers the margin and the icon's last 10dp.
                    marginEnd = dip(10)
                }

                tvCounter = textView {
                    // Rounded black pill. The 20dp minimum size and 10dp radius make a one-digit
                    // count a circle, and longer counts widen it with the 6dp side padding.
                    backgroundDrawable = createDrawable {
                        setStateColor(colorRes(R.color.black))
                        setStateCornerRadius(dip(10).toFloat())
                    }
                    horizontalPadding = dip(6)
                    textSize = 14f
                    textColor = colorRes(R.color.white)
                    typeface = font(R.font.roboto_bold)
                    minimumWidth = dip(20)
                    minimumHeight = dip(20)
                    // Shows the starting count. This same view is later handed to the animation
                    // callback, which can change it.
                    text = value.startCount.toString()
                    gravity = gravityCenterHorizontal
                }.lparams {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = gravityBottom or gravityRight
                }
            }.lparams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                leftMargin = dip(12)
                topMargin = dip(12)
                bottomMargin = dip(12)
            }

            verticalLayout {

                tvTitle = textView {
                    textSize = 15f
                    textColor = colorRes(R.color.warm_grey)
                    typeface = font(R.font.roboto)
                    text = string(value.titleStringRes)
                }.lparams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    minimumWidth = dip(116)
                }

                tvSubtitle = textView {
                    textSize = 17f
                    textColor = colorRes(R.color.black)
                    typeface = font(R.font.roboto_medium)
                    // Copied to a local so the null check can smart-cast. With a plural resource,
                    // the count both picks the plural form and fills the format argument; for
                    // example, 3 selects the English "other" form and inserts 3. Without one, the
                    // subtitle is hidden and only the title remains.
                    val subtitlePluralRes = value.subtitlePluralRes
                    if (subtitlePluralRes != null) {
                        text = context.resources.getQuantityString(
                            subtitlePluralRes,
                            value.featureCount,
                            value.featureCount
                        )
                    } else {
                        this.gone()
                    }
                }.lparams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                    minimumWidth = dip(116)
                    topMargin = dip(2)
                }
            }.lparams(matchParent, wrapContent) {
                topMargin = dip(12)
                leftMargin = dip(12)
                bottomMargin = dip(12)
            }
        }
        // The row's params are replaced with CornersFrameLayout params sized to wrap its content,
        // after the row has been built.
        val horizontalLayoutLp = CornersFrameLayout.LayoutParams(wrapContent, wrapContent)
        // These minimums apply to the card itself: at least 207dp wide and the shared minimum
        // height tall.
        minimumWidth = dip(207)
        minimumHeight = dip(minimHeight)
        horizontalLayout.layoutParams = horizontalLayoutLp

        // Deferred with post, so the callback runs only after this builder has returned and the
        // card has been added to its parent. The receiver thus gets a counter that is already in
        // the hierarchy.
        post {
            viewToAnimate.invoke(tvCounter)
        }
    }
}
