/*
 * Builds a dialog view in code with Anko that offers a bundle of puzzle answers, and fills it from
 * a puzzle quiz and a shop response. createView lays out a padded card with an image, a title, an
 * optional subtitle, a tappable purchase block and a dismiss button, and keeps each view in a
 * lateinit field. createView must therefore run before setData, or reading those fields throws.
 * setData takes the first puzzle for the heading and image and the lowest-ordered bundle for the
 * purchase block, then attaches the caller's purchase and dismiss callbacks.
 */
package com.welvonor.app.presentation.ui.fragments.puzzle.ui

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.dialog.DialogResponse
import com.welvonor.app.data.model.pojo.payments.shop.ShopHeartsResponse
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment
import com.welvonor.app.presentation.ui.utils.anko.ExtendedAnkoComponent
import com.welvonor.app.presentation.ui.utils.anko.getSelectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.utils.ui.visible

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.*

class PuzzleFunnelPromoUI : ExtendedAnkoComponent<BaseDialogFragment, FrameLayout>() {

    // Set only inside createView; setData reads this and the fields below, so they must not be
    // touched before the view is built.
    lateinit var tvTitle: TextView
    lateinit var ivPuzzle: ImageView
    lateinit var tvSubtitle: TextView
    lateinit var tvAnswersCount: TextView
    lateinit var tvPurchaseDescription: TextView
    lateinit var btnNotInterested: Button
    lateinit var vgPurchaseContainer: ViewGroup
    lateinit var tvPrice: TextView
    lateinit var rootView: FrameLayout

    override fun createView(ui: AnkoContext<BaseDialogFragment>): View = with(ui) {
        // Hands the owning dialog fragment to the base component before any child view is built.
        delegate = owner
        rootView = frameLayout {
            layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
            padding = dip(16)
            cardView {
                // A 32dp radius on a card inside a parent padded by 16dp, so the rounded corners
                // stay clear of the screen edges.
                radius = dip(32).toFloat()
                verticalLayout {
                    padding = dip(12)
                    ivPuzzle = imageView {
                        adjustViewBounds = true
                    }.lparams(wrapContent, wrapContent) {
                        // a third of the shorter screen side
                        width = ctx.screenWidthPx().coerceAtMost(ctx.screenHeightPx()) / 3
                        height = wrapContent
                        topMargin = dip(44)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    tvTitle = textView {
                        textAppearance = R.style.TextDisplay3
                        gravity = Gravity.CENTER_HORIZONTAL
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(12)
                        leftMargin = dip(32)
                        rightMargin = dip(32)
                    }
                    tvSubtitle = textView {
                        typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                        gravity = Gravity.CENTER_HORIZONTAL
                        textSize = 17f
                        textColor = ContextCompat.getColor(ctx, R.color.warm_grey)
                        // Hidden by default; only the VIP branch of setData makes it visible.
                        visibility = View.GONE
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(8)
                        leftMargin = dip(32)
                        rightMargin = dip(32)
                    }
                    // The whole violet block is the purchase target, because setData attaches the
                    // buy callback to this container rather than to a child view.
                    vgPurchaseContainer = verticalLayout {
                        background = ContextCompat.getDrawable(ctx, R.drawable.btn_primary_violet_solid_r16)
                        setPadding(dip(16), dip(16), dip(16), dip(16))
                        tvAnswersCount = textView {
                            textSize = 17f
                            textColor = Color.WHITE
                            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                            // Count and price are held to one line and the description to two, so
                            // long translations are cut with an ellipsis instead of growing the
                            // block.
                            maxLines = 1
                            ellipsize = TextUtils.TruncateAt.END
                        }.lparams(wrapContent, wrapContent) {
                            gravity = Gravity.START
                        }
                        tvPurchaseDescription = textView {
                            textSize = 20f
                            textColor = Color.WHITE
                            maxLines = 2
                            ellipsize = TextUtils.TruncateAt.END
                        }.lparams(wrapContent, wrapContent) {
                            gravity = Gravity.START
                        }
                        tvPrice = textView {
                            textSize = 14f
                            textColor = Color.WHITE
                            alpha = 0.8f
                            maxLines = 1
                            ellipsize = TextUtils.TruncateAt.END
                            typeface = Typeface.create("sans-serif", Typeface.BOLD)
                        }.lparams(wrapContent, wrapContent) {
                            // The only child aligned to the end, so the price sits on the right
                            // under the left-aligned texts.
                            gravity = Gravity.END
                        }
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(24)
                    }
                    btnNotInterested = button {
                        textSize = 17f
                        // Uses the theme's selectable-item background so the plain text button
                        // still shows touch feedback.
                        setBackgroundResource(getSelectableItemBackgroundResource())
                        textColor = ContextCompat.getColor(ctx, R.color.grey)
                        typeface = Typeface.create("sans-serif", Typeface.BOLD)
                        text = ctx.getString(R.string.puzzle_funnel_popup_dialog_btn_not_interested)
                        isAllCaps = false
                    }.lparams(matchParent, wrapContent) {
                        topMargin = dip(24)
                        leftMargin = dip(16)
                        rightMargin = dip(16)
                        bottomMargin = dip(16)
                    }
                }.lparams(matchParent, wrapContent)
            }.apply {
                lparams(matchParent, wrapContent)
            }
        }
        // Wraps the finished root in an Anko context and stores it in the base component after the
        // tree is complete.
        rootUi = AnkoContext.createDelegate(rootView)

        rootView
    }

    fun setData(
        puzzleQuiz: DialogResponse.PuzzleQuiz?,
        shopResponse: ShopHeartsResponse,
        isUserVip: Boolean,
        onClick: (bundle: Bundle) -> Unit,
        onDismiss: () -> Unit
    ) {
        // With a null quiz or an empty puzzle list, title, subtitle and image keep their earlier
        // values; the subtitle then stays hidden from createView.
        puzzleQuiz?.puzzles?.firstOrNull()?.let {
            // VIP users get two lines: an out-of-answers title plus the named chance text as a
            // subtitle. Other users get only the named chance text, moved up into the title.
            if (isUserVip) {
                tvSubtitle.visible()
                tvTitle.text = tvTitle.string(R.string.puzzle_funnel_popup_dialog_title_out_of_answers)
                tvSubtitle.text =
                    tvSubtitle.string(R.string.puzzle_funnel_popup_dialog_title_dont_miss_your_chanse, it.user.name)
            } else {
                // Hidden explicitly so that a repeat call for a non-VIP user clears a subtitle
                // shown by an earlier VIP call.
                tvSubtitle.gone()
                tvTitle.text =
                    tvTitle.string(R.string.puzzle_funnel_popup_dialog_title_dont_miss_your_chanse, it.user.name)
            }

            // A puzzle with no image URL loads nothing, so any earlier image stays in place.
            it.image?.let { url ->
                ivPuzzle.glide(url)
            }
        }

        // Sorting by order and taking the first picks the bundle with the smallest order; sortedBy
        // is stable, so on equal orders the one earlier in the list wins. An empty list fills no
        // text and attaches no listener.
        shopResponse.bundles.sortedBy { it.order }.firstOrNull()?.let { bundle ->
            tvAnswersCount.text = tvAnswersCount.string(
                R.string.puzzle_funnel_popup_dialog_answers_count,
                bundle.featuresPrice?.puzzleAnswers ?: 0
            )
            tvPurchaseDescription.text = tvPurchaseDescription.string(
                R.string.puzzle_funnel_popup_dialog_purchase_desc,
                "100%", "\uD83D\uDE2E"
            )
            tvPrice.text =
                tvPrice.string(R.string.puzzle_funnel_popup_dialog_feature_price, bundle.currencySymbol, bundle.price.toDouble())
            // The coroutine onClick sets the view's click listener, so each setData call replaces
            // the handler instead of adding one.
            vgPurchaseContainer.onClick { onClick(bundle) }
            // The dismiss button gets its handler only inside this bundle branch, so with no
            // bundles tapping it does nothing.
            btnNotInterested.onClick { onDismiss() }
        }
    }
}
