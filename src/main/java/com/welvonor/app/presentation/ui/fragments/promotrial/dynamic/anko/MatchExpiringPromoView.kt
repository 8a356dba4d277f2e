/*
 * Builds a full-screen promo overlay with the Anko DSL. It has a header image with back and info
 * buttons across the top, and a white bottom panel with rounded top corners that holds an avatar,
 * title, countdown, description, a continue button and a got-it button. createView assigns every
 * lateinit view field while building the tree, then posts setUpData. setUpData fills in texts,
 * wires clicks to the PromoListener, reports the initial bundle and starts a CountDownTimer to the
 * match expiry. onDestroy cancels that timer, which is the only state shared between setup and
 * teardown.
 */
package com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.anko

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import com.welvonor.app.R
import com.welvonor.app.data.model.promo.PromoOffer
import com.welvonor.app.presentation.ui.fragments.promotrial.dynamic.DynamicPromoView
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.anko.createDrawable
import com.welvonor.app.presentation.ui.utils.anko.createSelector
import com.welvonor.app.presentation.ui.utils.anko.setDefaultState
import com.welvonor.app.presentation.ui.utils.anko.setPressedState
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.gravityRight
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.horizontalLayout
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.Corner

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Locale

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.button
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.margin
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.padding
import org.jetbrains.anko.dip
import org.jetbrains.anko.custom.ankoView

/**
 * Renders one PromoOffer and forwards every user action to the given listener; it holds no other
 * selection state.
 */
class MatchExpiringPromoView(private val promoObject: PromoOffer,
                             private val promoListener: DynamicPromoView.PromoListener) : BaseDynamicPromoViewAnkoComponent() {

    private lateinit var ibBack: ImageView
    private lateinit var ibInfo: ImageButton
    private lateinit var ivAvatar: CircleImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvTimer: TextView
    private lateinit var tvDesc: AppCompatTextView
    private lateinit var btnContinue: ViewGroup
    private lateinit var tvDaysCount: TextView
    private lateinit var tvButtonText: TextView
    private lateinit var btnGotIt: Button

    /**
     * Stays null when there is no expiry or the expiry has already passed, so onDestroy then has
     * nothing to cancel.
     */
    private var countDownTimer: CountDownTimer? = null

    private val user by lazy { promoObject.user }
    /**
     * Sorts the offer's own bundle list in place by order, but only when it has more than one
     * entry, then takes the first. It is null for an empty list, which leaves the continue
     * button's texts empty and skips onBundleSelectOnStart.
     */
    private val purchaseBundle by lazy {
        val bundles = promoObject.bundles
        if (bundles.size > 1) bundles.sortBy { it.order }
        bundles.firstOrNull()
    }

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        frameLayout {
            val cornersRadius = dip(12).toFloat()
            // The bottom panel takes 73% of the screen height. The header image gets the remaining
            // 27% plus twice the corner radius, so it runs under the panel's rounded corners. For
            // example, with a 2000px screen and 36px corners, the panel is 1460px tall and starts
            // at 540px, while the image is 612px tall, overlapping by 72px.
            val expectedHeight = context.screenHeightPx() * 0.73
            val panelHeight = context.screenHeightPx() - expectedHeight + cornersRadius * 2
            backgroundColor = colorRes(R.color.grey_4)
            // A clickable root consumes touches, so taps on empty areas do not reach views behind
            // the overlay.
            isClickable = true
            isFocusable = true
            clipChildren = false
            clipToPadding = false
            imageView {
                tag = "ivBackgroundImage"
                imageResource = R.drawable.bg_match_expiring_promo_view
                backgroundColor = color("#6236ff")
                scaleType = ImageView.ScaleType.CENTER_CROP
            }.lparams(matchParent, panelHeight.toInt()) { gravity = gravityTop }
            ibBack = imageView {
                tag = "ibBack"
                imageResource = R.drawable.ic_arrow_back_white_24dp
                backgroundResource = R.drawable.ripple_effect_circle_light
                isClickable = true
                isFocusable = true
                padding = dip(8)
            }.lparams {
                gravity = gravityLeft or gravityTop
                margin = dip(8)
            }
            ibInfo = imageButton {
                tag = "ibInfo"
                imageResource = R.drawable.ic_info_contrast
                backgroundResource = R.drawable.ripple_effect_circle_light
                isFocusable = true
                isClickable = true
                padding = dip(8)
            }.lparams {
                gravity = gravityTop or gravityRight
                margin = dip(8)
            }
            // Bottom layout
            verticalLayout {
                // Only the top-left and top-right corners are rounded, using the same radius the
                // header overlap is sized for.
                backgroundDrawable = createDrawable {
                    stateCorners = Corner().apply {
                        radius = cornersRadius
                        tl = true
                        tr = true
                    }
                    stateColor = colorRes(R.color.white)
                }
                ivAvatar = ankoView({ CircleImageView(it) }, theme = 0) {
                    // The avatar is loaded here and again in setUpData, which also attaches its
                    // click handler.
                    glide(user?.avatar?.urlS)
                }
                        .lparams(dip(112), dip(112)) {
                            gravity = gravityCenterHorizontal
                            // The negative margin lifts the avatar 37dp above the panel's top edge
                            // so it overlaps the header image.
                            topMargin = -dip(37)
                        }
                tvTitle = textView {
                    tag = "tvTitle"
                    textSize = 17f
                    textColor = colorRes(R.color.black)
                    typeface = font(R.font.roboto_bold)
                    gravity = gravityCenterHorizontal
                }.lparams(wrapContent, wrapContent) {
                    gravity = gravityCenterHorizontal
                    topMargin = dip(32)
                    horizontalMargin = dip(20)
                }
                tvTimer = textView {
                    tag = "tvTimer"
                    // The default timer text shows until setUpData either starts the countdown or
                    // confirms the expiry has passed.
                    text = string(R.string.common_timer_default_time)
                    textSize = 34f
                    typeface = font(R.font.roboto_bold)
                    textColor = colorRes(R.color.black)
                    gravity = gravityCenterHorizontal
                }.lparams(wrapContent, wrapContent) {
                    gravity = gravityCenterHorizontal
                    topMargin = dip(8)
                    horizontalMargin = dip(20)
                }
                tvDesc = ankoView({ AppCompatTextView(it) }, theme = 0) {
                    tag = "tvDesc"
                    textSize = 15f
                    textColor = colorRes(R.color.warm_grey)
                    typeface = font(R.font.roboto)
                    TextViewCompat.setLineHeight(this, dip(21))
                    gravity = gravityCenterHorizontal
                }.lparams(wrapContent, wrapContent) {
                    gravity = gravityCenterHorizontal
                    topMargin = dip(16)
                    horizontalMargin = dip(54)
                }
                // This zero-height spacer has weight 1 and absorbs the panel's spare height,
                // keeping the two buttons pinned to the bottom whatever the text lengths above.
                view()
                        .lparams(matchParent, 0) {
                            weight = 1f
                        }
                // The whole row is the click target; its two texts carry transparent backgrounds
                // so the pressed-state colour of the selector shows through them.
                btnContinue = horizontalLayout {
                    tag = "btnContinue"
                    background = createSelector {
                        setDefaultState {
                            stateColor = color("#0bc299")
                            stateCornerRadius = dip(100).toFloat()
                        }
                        setPressedState {
                            stateColor = color("#08896C")
                            stateCornerRadius = dip(100).toFloat()
                        }
                    }
                    // The left part shows the first bundle's title; horizontal padding gives it a
                    // fixed gap either side of the divider.
                    tvDaysCount = textView {
                        tag = "tvDaysCount"
                        text = purchaseBundle?.content?.title
                        textSize = 15f
                        textColor = colorRes(R.color.white)
                        typeface = font(R.font.roboto_bold)
                        gravity = gravityCenter
                        horizontalPadding = dip(32)
                        backgroundColor = 0
                    }.lparams {
                        gravity = gravityCenterVertical
                    }
                    // A 1dp by 32dp white line at half opacity separates the title from the label.
                    view {
                        backgroundColor = colorRes(R.color.white)
                        alpha = 0.5f
                    }.lparams(dip(1), dip(32)) {
                        gravity = gravityCenterVertical
                    }
                    tvButtonText = textView {
                        tag = "tvButtonText"
                        text = purchaseBundle?.content?.label
                        textSize = 15f
                        textColor = colorRes(R.color.white)
                        typeface = font(R.font.roboto_bold)
                        gravity = gravityCenter
                        backgroundColor = 0
                    }.lparams(matchParent, wrapContent) {
                        gravity = gravityCenterVertical
                    }
                }.lparams(matchParent, dip(54)) {
                    horizontalMargin = dip(16)
                }
                btnGotIt = button {
                    tag = "btnGotIt"
                    backgroundResource = selectableItemBackgroundResource
                    text = string(R.string.common_got_it)
                    textColor = colorRes(R.color.black)
                    textSize = 17f
                    typeface = font(R.font.roboto_bold)
                    isAllCaps = false
                }.lparams(matchParent, wrapContent) {
                    horizontalMargin = dip(16)
                    topMargin = dip(12)
                    bottomMargin = dip(24)
                }
            }.lparams(wrapContent, expectedHeight.toInt()) {
                gravity = gravityBottom
            }
        }.also {
            // setUpData is posted to run after createView returns, when all lateinit fields have
            // been assigned and the view is on the UI thread's queue.
            it.post { setUpData() }
        }
    }

    private fun setUpData() {
        // Tells the listener which bundle is preselected before any user tap; nothing is reported
        // when there are no bundles.
        purchaseBundle?.let { promoListener.onBundleSelectOnStart(it) }
        ibBack.onSingleClick { promoListener.onClickBackButton() }
        ibInfo.onSingleClick { promoListener.onClickInfoButton() }
        ivAvatar.glide(user?.avatar?.urlS)
        // The avatar only becomes clickable when the offer has a user, since openUserProfile needs
        // one.
        user?.let { currentUser -> ivAvatar.onSingleClick { promoListener.openUserProfile(currentUser, true) } }
        tvTitle.text = promoObject.title
        tvDesc.text = promoObject.desc
        btnContinue.onSingleClick { promoListener.onClickContinueButton() }
        btnGotIt.onSingleClick { promoListener.onClickGotItButton() }
        // expire is in seconds, so it is scaled to milliseconds before subtracting the current
        // epoch time. An expiry 3725 seconds ahead gives 3,725,000 ms.
        promoObject.matchExpireTime?.expire?.let { expireDate ->
            val expireDateValue = expireDate * 1000 - System.currentTimeMillis()
            // A past expiry leaves the default timer text and creates no timer.
            if (expireDateValue < 0) {
                tvTimer.text = tvTimer.context.getString(R.string.common_timer_default_time)
            } else {
                // The tick interval is 1ms, so onTick fires as often as the platform allows, but
                // the shown text only changes once per second because of the integer division
                // below.
                countDownTimer = object : CountDownTimer(expireDateValue, 1) {
                    override fun onFinish() {
                        tvTimer.text = tvTimer.context.getString(R.string.common_timer_default_time)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Whole seconds left are split into hours, minutes and seconds. For
                        // 3,725,000 ms, time is 3725, hours is 1, minutes is 125/60 = 2 and
                        // seconds is 3725 - 3600 - 120 = 5, shown as 01:02:05. Hours are not
                        // wrapped at 24, so long spans show three or more digits.
                        val time = (millisUntilFinished / 1000).toInt()
                        val hours = time / 3600
                        val minutes = time % (60 * 60) / 60
                        val seconds = time - hours * 60 * 60 - minutes * 60
                        // A fixed locale keeps the digits in the same form whatever the device's
                        // locale.
                        tvTimer.text = String.format(Locale.UK, "%02d:%02d:%02d", hours, minutes, seconds)
                    }

                }.apply { start() }
            }
        }
    }

    /**
     * Cancelling stops further ticks from writing into tvTimer after the view is gone; it is a
     * no-op when no timer was started.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
    }

}
