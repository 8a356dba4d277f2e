/*
 * Builds a full-screen loading view: a three-column grid of sample profile cards behind a dark
 * rounded panel of loading text. The panel text depends on the Style passed in, and the Gender
 * passed in picks which set of fifteen cards fills the grid. While the view is built, a single
 * ValueAnimator starts fading nine of the cards up and back down, one after another. The animator
 * and the card it is fading are kept in two fields, which destroy() clears to stop the loop.
 */
package com.welvonor.app.presentation.ui.views.widgets.loader

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.GridLayout

import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterHorizontal
import com.welvonor.app.presentation.ui.utils.ui.screenWidthPx
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.widgets.CornersFrameLayout
import com.welvonor.app.presentation.ui.views.widgets.RoundedCornersImageView

import kotlin.math.roundToInt

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.gridLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * Built once through createView; destroy() must be called to stop the card animation, because its
 * end listener restarts it forever.
 */
class LoaderUsersGridView(
    private var loaderStyle: LoaderUsersGridView.Style,
    private var gender: Gender
) : BaseLoaderViewAnkoComponent() {

    /**
     * The only card whose alpha the animator writes to. The update listener and the end listener
     * share it, and the end listener moves it to the next card.
     */
    private var currentAnimatingView: View? = null
    /**
     * Kept so cancelPhotoGridAnimation can detach its listeners and stop it; null before
     * createView runs and after destroy.
     */
    private var valueAnimator: ValueAnimator? = null

    override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
        frameLayout {
            lparams {
                width = matchParent
                height = matchParent
                gravity = Gravity.CENTER
            }
            // Children of this frame may draw outside its bounds instead of being clipped at its
            // edges.
            clipChildren = false

            gridLayout {
                // With the fifteen cards from getUserCards this fills five rows.
                columnCount = 3
                backgroundResource = R.drawable.bg_loader_grad_dark

                // createUserCard is called on the grid as its ViewManager, so map both creates
                // each card and adds it to the grid in list order.
                val views = getUserCards().map { createUserCard(it) }
                    .onEach {
                        it.layoutParams = GridLayout.LayoutParams().apply {
                            // For example, at 1080px screen width and density 3, dip(40) is 120,
                            // so width is 360 - 40 = 320px and the height below is 320 × 1.3 =
                            // 416px.
                            width = context.screenWidthPx() / 3 - (dip(40) / 3)
                            height = (width * 1.3f).roundToInt()
                            topMargin = dip(10)
                            leftMargin = dip(10)
                        }
                    }

                // The animation starts during construction, before the grid is attached to a
                // window.
                startAnimateUserCards(views)
            }.lparams {
                width = matchParent
                height = matchParent
                gravity = Gravity.CENTER
            }

            ankoView({ CornersFrameLayout(it) }, theme = 0) {
                setCorners(8f)
                backgroundColor = Color.parseColor("#80000000")
                verticalPadding = dip(10)
                horizontalPadding = dip(32)
                // The lparams block after this one is applied once this init block returns and
                // replaces these params. The panel therefore ends up horizontally centred with a
                // 32dip top margin.
                layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                    gravity = gravityCenter
                }
                verticalLayout {
                    textView {
                        // The when covers both Style values, so adding a Style without a case here
                        // will not compile.
                        text = when (loaderStyle) {
                            Style.BILLING -> context.getString(R.string.billing_loader_dialog_please_wait_content)
                            Style.FILTERS -> context.getString(R.string.billing_loader_dialog_hily_is_searching_for_matches_content)
                        }

                        textColor = Color.WHITE
                        textSize = 17f
                        typeface = Typeface.create("sans-serif", Typeface.BOLD)
                        gravity = gravityCenterHorizontal
                    }.lparams {
                        gravity = Gravity.CENTER_HORIZONTAL
                    }

                    // Only the billing style shows this second, smaller line.
                    if (loaderStyle == Style.BILLING) {
                        textView {
                            text = context.getString(R.string.billing_loader_dialog_processing_content)
                            textColor = Color.WHITE
                            textSize = 12f
                            alpha = 0.5f
                            typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                        }.lparams {
                            topMargin = dip(2)
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                    }
                }
            }.lparams {
                width = wrapContent
                height = wrapContent
                topMargin = dip(32)
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    /**
     * Stops the endless fade loop and drops the references to the animator and the current card.
     */
    override fun destroy() {
        cancelPhotoGridAnimation()
    }

    /**
     * An extension on ViewManager, so the returned frame is already added to whatever layout it is
     * called on, here the grid.
     */
    private fun ViewManager.createUserCard(card: UserCardItem): View =
        frameLayout {
            // Starts at the animator's low value, so cards that are not being animated stay dim
            // and a card rejoins the grid at the same alpha it fades back to.
            alpha = 0.1f

            ankoView({ RoundedCornersImageView(it) }, theme = 0) {
                backgroundResource = card.resId
                radius = dip(16f)
                adjustViewBounds = true
            }

            verticalLayout {
                textView {
                    text = card.name
                    textColor = Color.WHITE
                    textSize = 15f
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                    bottomMargin = dip(4)
                    gravity = Gravity.CENTER_HORIZONTAL
                }

                textView {
                    // A null lastVisitMinutes means the card shows as online in green.
                    if (card.lastVisitMinutes == null) {
                        text = "Online"
                        textColor = Color.parseColor("#0adbac")
                    } else {
                        // For example, lastVisitMinutes = 10 gives "last seen 10 min ago".
                        text = String.format("last seen %s min ago", card.lastVisitMinutes)
                        textColor = Color.WHITE
                        alpha = 0.8f
                    }

                    textSize = 12f
                    gravity = Gravity.CENTER_HORIZONTAL
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                    bottomMargin = dip(12)
                    gravity = Gravity.CENTER_HORIZONTAL
                }
            }.lparams {
                width = wrapContent
                height = wrapContent
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
        }

    /**
     * Listeners are removed before end() and cancel(), because end() would otherwise fire
     * onAnimationEnd, which starts the animator again.
     */
    private fun cancelPhotoGridAnimation() {
        valueAnimator?.apply {
            removeAllListeners()
            removeAllUpdateListeners()
            end()
            cancel()
        }

        // Clearing both fields makes a second call a no-op.
        valueAnimator = null
        currentAnimatingView = null
    }

    // Fades the shuffled cards in and out one after another, restarting on each end.
    private fun startAnimateUserCards(views: List<View>) {
        // The first nine cards in list order, which are the top three rows, are shuffled once; the
        // other six never animate. first() needs a non-empty list, which the fixed fifteen cards
        // always give.
        val viewsForAnimation = views.take(9).shuffled()
        currentAnimatingView = viewsForAnimation.first()

        // Each run goes 0.1 → 1 in 800ms, then reverses once back to 0.1, so a card takes 1600ms
        // to brighten and dim before the next one begins.
        valueAnimator = ValueAnimator.ofFloat(0.1f, 1f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = 1
            duration = 800
            addUpdateListener {
                // ofFloat produces Float values, so the cast holds.
                currentAnimatingView?.alpha = (it.animatedValue as Float)
            }
            addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // Moves to the card after the current one and wraps to the first. For example,
                    // with nine cards, index 8 becomes 9, which fails the bound check and gives
                    // null, so the first card is chosen.
                    currentAnimatingView?.let { view ->
                        val nextViewAt = viewsForAnimation.indexOf(view).takeIf { it != -1 }
                            ?.inc()?.takeIf { it < viewsForAnimation.size }
                        currentAnimatingView = if (nextViewAt != null) {
                            viewsForAnimation.getOrElse(nextViewAt) { viewsForAnimation.first() }
                        } else viewsForAnimation.first()
                        // Restarts the same animator from its end callback. This is what makes the
                        // loop endless until the listeners are removed.
                        animation.start()
                    }
                }
            })
        }

        valueAnimator?.start()
    }

    /**
     * Returns fifteen cards. Gender.FEMALE gets the male photo set, and every other Gender value
     * gets the female set. Some cards have a minutes value and the rest show as online.
     */
    private fun getUserCards(): ArrayList<UserCardItem> {
        return when (gender) {
            Gender.FEMALE -> arrayListOf(
                UserCardItem(R.drawable.img_processing_photo_males_1, "Lenny", 5),
                UserCardItem(R.drawable.img_processing_photo_males_2, "Bernard", 10),
                UserCardItem(R.drawable.img_processing_photo_males_3, "Chad"),
                UserCardItem(R.drawable.img_processing_photo_males_4, "Lionel"),
                UserCardItem(R.drawable.img_processing_photo_males_5, "Michael"),
                UserCardItem(R.drawable.img_processing_photo_males_6, "Tyler", 10),
                UserCardItem(R.drawable.img_processing_photo_males_7, "Shawn", 5),
                UserCardItem(R.drawable.img_processing_photo_males_8, "Zach"),
                UserCardItem(R.drawable.img_processing_photo_males_9, "David", 10),
                UserCardItem(R.drawable.img_processing_photo_males_10, "Matt"),
                UserCardItem(R.drawable.img_processing_photo_males_11, "Kyle", 5),
                UserCardItem(R.drawable.img_processing_photo_males_12, "Andrew"),
                UserCardItem(R.drawable.img_processing_photo_males_13, "Hector", 5),
                UserCardItem(R.drawable.img_processing_photo_males_14, "Steven"),
                UserCardItem(R.drawable.img_processing_photo_males_15, "Mike", 5)
            )
            else -> arrayListOf(
                UserCardItem(R.drawable.img_processing_photo_females_1, "Rosie", 5),
                UserCardItem(R.drawable.img_processing_photo_females_2, "Francis", 10),
                UserCardItem(R.drawable.img_processing_photo_females_3, "Alex"),
                UserCardItem(R.drawable.img_processing_photo_females_4, "Melanie"),
                UserCardItem(R.drawable.img_processing_photo_females_5, "Maria"),
                UserCardItem(R.drawable.img_processing_photo_females_6, "Hannah", 10),
                UserCardItem(R.drawable.img_processing_photo_females_7, "Hailey", 5),
                UserCardItem(R.drawable.img_processing_photo_females_8, "Cassandra"),
                UserCardItem(R.drawable.img_processing_photo_females_9, "Savannah", 10),
                UserCardItem(R.drawable.img_processing_photo_females_10, "Sonja"),
                UserCardItem(R.drawable.img_processing_photo_females_11, "Jess", 5),
                UserCardItem(R.drawable.img_processing_photo_females_12, "Kassidy"),
                UserCardItem(R.drawable.img_processing_photo_females_13, "Ruby", 5),
                UserCardItem(R.drawable.img_processing_photo_females_14, "Bethany"),
                UserCardItem(R.drawable.img_processing_photo_females_15, "Brianna", 5)
            )
        }
    }

    /**
     * A plain holder with no equals override, so indexOf on views in the animator is unaffected by
     * duplicate names or values.
     */
    class UserCardItem(
        val resId: Int,
        val name: String,
        val lastVisitMinutes: Int? = null
    )

    /**
     * Picks the loader's texts: BILLING shows a wait message plus a processing line, and FILTERS
     * shows a single search message.
     */
    enum class Style {
        BILLING, FILTERS
    }
}
