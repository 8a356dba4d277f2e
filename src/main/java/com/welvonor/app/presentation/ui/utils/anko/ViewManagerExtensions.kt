/*
 * Extends Anko's view DSL with builder functions for the app's custom widgets and several library
 * views, so layouts written in code can create and attach them the same way as built-in Anko
 * views. Most builders hand a constructor lambda to ankoView. ankoView builds the view with the
 * parent's context, wrapped in a theme when the theme argument is nonzero, then runs the init
 * block on it and adds it to the receiving ViewManager before returning it. Overloads without an
 * init block forward an empty lambda to a matching builder. Two lparams extensions attach frame
 * layout params to any view. Two composite builders assemble a centered empty-state or error-state
 * column with a title, a message and an action button.
 */
package com.welvonor.app.presentation.ui.utils.anko

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.velnetia.cornersimageview.CornersImageView
import com.velnetia.rangeseekbar.widgets.RangeSeekbar
import com.velnetia.repeatcircleindicator.RepeatCircleIndicator
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.kasha.KashaBundle
import com.welvonor.app.graph.GraphView
import com.welvonor.app.presentation.ui.activities.filters.widget.FilterItemView
import com.welvonor.app.presentation.ui.fragments.roulette.reward.ui.RouletteProgressiveFragment.GiftView
import com.welvonor.app.presentation.ui.views.layouts.CustomSwipeLockViewPager
import com.welvonor.app.presentation.ui.views.layouts.RadioGroupPlus
import com.welvonor.app.presentation.ui.views.layouts.ViewPagerCustomDuration
import com.welvonor.app.presentation.ui.views.progress.StoriesProgressView
import com.welvonor.app.presentation.ui.views.recycler.StoriesRecycleView
import com.welvonor.app.presentation.ui.views.recycler.story.ContainerStoryRecycler
import com.welvonor.app.presentation.ui.views.widgets.BottomCropImage
import com.welvonor.app.presentation.ui.views.widgets.CircleHilyProgress
import com.welvonor.app.presentation.ui.views.widgets.CircleStrokeAvatarImageView
import com.welvonor.app.presentation.ui.views.widgets.ClickableCardView
import com.welvonor.app.presentation.ui.views.widgets.CompatQuizProgressBar
import com.welvonor.app.presentation.ui.views.widgets.CornersFrameLayout
import com.welvonor.app.presentation.ui.views.widgets.CornersLinearLayout
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.presentation.ui.views.widgets.RoundedCornersImageView
import com.welvonor.app.presentation.ui.views.widgets.RoundedLinearLayout
import com.welvonor.app.presentation.ui.views.widgets.ScalableImageView
import com.welvonor.app.presentation.ui.views.widgets.ScaledButton
import com.welvonor.app.presentation.ui.views.widgets.ScaledImageButton
import com.welvonor.app.presentation.ui.views.widgets.ScrollingImageView
import com.welvonor.app.presentation.ui.views.widgets.ScrollingImageViewHorizontal
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.BundleView
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.KashaBundleView
import com.mad.carousel.LuckyWheelView
import com.mad.emojikeyboard.keyboard.EmojiTextView
import com.yarolegovich.discretescrollview.DiscreteScrollView
import de.hdodenhof.circleimageview.CircleImageView
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * Factory that horizontalLayout hands to ankoView. It returns Anko's _LinearLayout rather than a
 * plain LinearLayout, so init blocks get the lparams helpers that _LinearLayout provides, and
 * orientation is already horizontal before init runs.
 */
val HORIZONTAL_LAYOUT_FACTORY: (Context) -> _LinearLayout = { ctx: Context ->
    _LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL }
}

/**
 * Forwards an empty init to the inline overload below; the return type is inferred from that
 * overload as LinearLayout.
 */
fun ViewManager.horizontalLayout(theme: Int = 0) = horizontalLayout(theme) {}

/**
 * This and the following no-init builders, down to scaledImageButton, call their init overload
 * further down with an empty block, so the view is still created, themed and added to the
 * receiver.
 */
fun ViewManager.filterItemView(theme: Int = 0): FilterItemView = filterItemView(theme) {}

fun ViewManager.scalableImageView(theme: Int = 0): ScalableImageView = scalableImageView(theme) {}

fun ViewManager.bottomCropImageView(theme: Int = 0): BottomCropImage = bottomCropImageView(theme) {}

fun ViewManager.cornersFrameLayout(theme: Int = 0): CornersFrameLayout = cornersFrameLayout(theme) {}

fun ViewManager.playerView(theme: Int = 0): PlayerView = playerView(theme) {}

fun ViewManager.cornersImageView(theme: Int = 0): CornersImageView = cornersImageView(theme) {}

fun ViewManager.kashaBundleView(theme: Int = 0): KashaBundleView = kashaBundleView(theme) {}

/**
 * bundle has no default, so a caller that omits theme must pass it by name, for example
 * bundleView(bundle = b).
 */
fun ViewManager.bundleView(theme: Int = 0, bundle: KashaBundle): BundleView = bundleView(theme, bundle) {}

fun ViewManager.scaledButton(theme: Int = 0): ScaledButton = scaledButton(theme) {}

fun ViewManager.scaledImageButton(theme: Int = 0): ScaledImageButton = scaledImageButton(theme) {}

/**
 * When styleRes is nonzero, the style is applied as a ContextThemeWrapper around the parent
 * context. The three-argument constructor with null attributes and defStyleAttr 0 keeps the
 * platform's default button style attribute from being resolved on top of it. theme is fixed at 0
 * so ankoView adds no second wrapper. With styleRes 0 the plain one-argument constructor is used
 * instead.
 */
inline fun ViewManager.styledButton(styleRes: Int = 0, init: Button.() -> Unit): Button {
    return ankoView({ if (styleRes == 0) Button(it) else Button(ContextThemeWrapper(it, styleRes), null, 0) }, theme = 0, init = init)
}

/**
 * Same style-selection rule as styledButton, applied to MaterialButton.
 */
inline fun ViewManager.materialButton(styleRes: Int = 0, init: MaterialButton.() -> Unit): MaterialButton {
    return ankoView({ if (styleRes == 0) MaterialButton(it) else MaterialButton(ContextThemeWrapper(it, styleRes), null, 0) }, theme = 0, init = init)
}

/**
 * Same style-selection rule as styledButton, applied to TabLayout.
 */
inline fun ViewManager.styledTabLayout(styleRes: Int = 0, init: TabLayout.() -> Unit): TabLayout {
    return ankoView({ if (styleRes == 0) TabLayout(it) else TabLayout(ContextThemeWrapper(it, styleRes), null, 0) }, theme = 0, init = init)
}

/**
 * Resolves the Context for views built under this receiver: an AnkoContext exposes it as ctx and a
 * View as context. The else branch casts to View, so a receiver that is neither throws
 * ClassCastException; callers need to pass one of those two kinds.
 */
fun ViewManager.getContextFromViewManager(): Context = when (this) {
    is AnkoContext<*> -> this.ctx
    is View -> this.context
    else -> (this as View).context
}

/**
 * Built with theme 0 and only the context argument; no overload of this builder takes a theme.
 */
inline fun ViewManager.focusChangableEditText(init: FocusChangableEditText.() -> Unit): FocusChangableEditText {
    return ankoView({ FocusChangableEditText(it) }, 0, init)
}

/**
 * Uses the shared HORIZONTAL_LAYOUT_FACTORY, so the init block starts with a horizontal
 * orientation and may still change it.
 */
inline fun ViewManager.horizontalLayout(theme: Int = 0, init: _LinearLayout.() -> Unit): LinearLayout {
    return ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = theme, init = init)
}

fun ViewManager.circleImageView(theme: Int = 0): CircleImageView = circleImageView(theme) {}

/**
 * Typical builder shape. The constructor lambda receives the context from ankoView, wrapped in the
 * theme when one is given. init configures the view, and only then is the view added to the
 * receiver and returned, so init runs while the view is still detached.
 */
inline fun ViewManager.circleImageView(theme: Int = 0, init: CircleImageView.() -> Unit): CircleImageView {
    return ankoView({ CircleImageView(it) }, theme = theme, init = init)
}

/**
 * Block-bodied form of the same empty-init forwarding that the other no-init builders use.
 */
fun ViewManager.hilyProgress(theme: Int = 0): CircleHilyProgress {
    return hilyProgress(theme) {}
}

inline fun ViewManager.hilyProgress(theme: Int = 0, init: CircleHilyProgress.() -> Unit): CircleHilyProgress {
    return ankoView({ CircleHilyProgress(it) }, theme = theme, init = init)
}

inline fun ViewManager.filterItemView(theme: Int = 0, init: FilterItemView.() -> Unit): FilterItemView {
    return ankoView({ FilterItemView(it) }, theme = theme, init = init)
}

inline fun ViewManager.scalableImageView(theme: Int = 0, init: ScalableImageView.() -> Unit): ScalableImageView {
    return ankoView({ ScalableImageView(it) }, theme = theme, init = init)
}

inline fun ViewManager.bottomCropImageView(theme: Int = 0, init: BottomCropImage.() -> Unit): BottomCropImage {
    return ankoView({ BottomCropImage(it) }, theme = theme, init = init)
}

inline fun ViewManager.cornersFrameLayout(theme: Int = 0, init: CornersFrameLayout.() -> Unit): CornersFrameLayout {
    return ankoView({ CornersFrameLayout(it) }, theme = theme, init = init)
}

inline fun ViewManager.playerView(theme: Int = 0, init: PlayerView.() -> Unit): PlayerView {
    return ankoView({ PlayerView(it) }, theme = theme, init = init)
}

inline fun ViewManager.cornersImageView(theme: Int = 0, init: CornersImageView.() -> Unit): CornersImageView {
    return ankoView({ CornersImageView(it) }, theme = theme, init = init)
}

inline fun ViewManager.kashaBundleView(theme: Int = 0, init: KashaBundleView.() -> Unit): KashaBundleView {
    return ankoView({ KashaBundleView(it) }, theme = theme, init = init)
}

inline fun ViewManager.bundleView(
    theme: Int = 0,
    bundle: KashaBundle,
    init: BundleView.() -> Unit
): BundleView {
    // bundle is captured by the constructor lambda, so it is already available when BundleView is
    // constructed, before init runs.
    return ankoView({ BundleView(it, bundle) }, theme = theme, init = init)
}

inline fun ViewManager.scaledButton(theme: Int = 0, init: ScaledButton.() -> Unit): ScaledButton {
    return ankoView({ ScaledButton(it) }, theme = theme, init = init)
}

inline fun ViewManager.scaledImageButton(theme: Int = 0, init: ScaledImageButton.() -> Unit): ScaledImageButton {
    return ankoView({ ScaledImageButton(it) }, theme = theme, init = init)
}

/**
 * Calls the two-argument constructor with a null attribute set; no theme parameter is offered.
 */
inline fun ViewManager.scrollingImageViewHorizontal(init: ScrollingImageViewHorizontal.() -> Unit): ScrollingImageViewHorizontal {
    return ankoView({ ScrollingImageViewHorizontal(it, null) }, 0, init)
}

inline fun ViewManager.scrollingImageView(init: ScrollingImageView.() -> Unit): ScrollingImageView {
    return ankoView({ ScrollingImageView(it) }, 0, init)
}

/**
 * Creates the same view type as playerView, but always with theme 0 and a required init block.
 */
inline fun ViewManager.exoPlayerView(init: PlayerView.() -> Unit): PlayerView {
    return ankoView({ PlayerView(it) }, 0, init)
}

inline fun ViewManager.emojiTextView(init: EmojiTextView.() -> Unit): EmojiTextView {
    return ankoView({ EmojiTextView(it) }, 0, init)
}

inline fun ViewManager.materialRatingBar(theme: Int = 0, init: MaterialRatingBar.() -> Unit): MaterialRatingBar {
    return ankoView({ MaterialRatingBar(it) }, theme = theme, init = init)
}

inline fun ViewManager.lottieAnimationView(theme: Int = 0, init: LottieAnimationView.() -> Unit): LottieAnimationView {
    return ankoView({ LottieAnimationView(it) }, theme = theme, init = init)
}

/**
 * A call that passes only an init block matches both lottieAnimationView overloads. Kotlin picks
 * this one because it needs no default argument, so the theme is 0 either way.
 */
inline fun ViewManager.lottieAnimationView(init: LottieAnimationView.() -> Unit): LottieAnimationView {
    return ankoView({ LottieAnimationView(it) }, theme = 0, init = init)
}

inline fun ViewManager.discreteScrollView(init: DiscreteScrollView.() -> Unit): DiscreteScrollView {
    return ankoView({ DiscreteScrollView(it) }, theme = 0, init = init)
}

inline fun ViewManager.roundedCornersImageView(theme: Int = 0, init: RoundedCornersImageView.() -> Unit): RoundedCornersImageView {
    return ankoView({ RoundedCornersImageView(it) }, theme = theme, init = init)
}
/**
 * As with lottieAnimationView, a call with only an init block resolves to this overload because it
 * uses no default argument.
 */
inline fun ViewManager.roundedCornersImageView(init: RoundedCornersImageView.() -> Unit): RoundedCornersImageView {
    return ankoView({ RoundedCornersImageView(it) }, theme = 0, init = init)
}

inline fun ViewManager.customSwipeLockcViewPager(init: CustomSwipeLockViewPager.() -> Unit): CustomSwipeLockViewPager {
    // Calls the constructor that takes an attribute set, passing null.
    return ankoView({ CustomSwipeLockViewPager(it, null) }, theme = 0, init = init)
}

inline fun ViewManager.clickableCardView(
    theme: Int = 0, init: ClickableCardView.() -> Unit
): ClickableCardView {
    return ankoView({ ClickableCardView(it) }, theme = theme, init = init)
}

inline fun ViewManager.graphView(theme: Int = 0, init: GraphView.() -> Unit): GraphView {
    return ankoView({ GraphView(it) }, theme = theme, init = init)
}

/**
 * Inline no-init variant that passes an empty trailing lambda to ankoView directly instead of
 * calling the init overload.
 */
inline fun ViewManager.graphView(theme: Int = 0): GraphView {
    return ankoView({ GraphView(it) }, theme = theme) {}
}

inline fun ViewManager.appCompatTextView(theme: Int = 0, init: AppCompatTextView.() -> Unit): AppCompatTextView {
    return ankoView({ AppCompatTextView(it) }, theme = theme, init = init)
}

inline fun ViewManager.toolbarX(init: Toolbar.() -> Unit): Toolbar {
    return ankoView({ Toolbar(it) }, theme = 0, init = init)
}

inline fun ViewManager.constraintLayout(init: ConstraintLayout.() -> Unit): ConstraintLayout {
    return ankoView({ ConstraintLayout(it) }, theme = 0, init = init)
}

/**
 * Creates the same CornersFrameLayout as cornersFrameLayout, but offers no theme parameter.
 */
inline fun ViewManager.roundedCornersFrameLayout(init: CornersFrameLayout.() -> Unit): CornersFrameLayout {
    return ankoView({ CornersFrameLayout(it) }, theme = 0, init = init)
}

/**
 * Gives any view CornersFrameLayout.LayoutParams whatever its parent is, with both dimensions
 * defaulting to WRAP_CONTENT. It returns the view itself, so the call can close a builder chain
 * such as scrollingImageView { }.lparams(...).
 */
fun <T : View> T.lparams(
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    init: CornersFrameLayout.LayoutParams.() -> Unit
): T {
    val layoutParams = CornersFrameLayout.LayoutParams(width, height)
    // The params are configured before they are assigned, so the view's setLayoutParams receives
    // the finished values.
    layoutParams.init()
    this.layoutParams = layoutParams
    return this
}

/**
 * Same as the overload above without an init block; the params carry only width and height.
 */
fun <T : View> T.lparams(
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
): T {
    this.layoutParams = CornersFrameLayout.LayoutParams(width, height)
    return this
}

inline fun ViewManager.luckyWheelView(init: LuckyWheelView.() -> Unit): LuckyWheelView {
    return ankoView({ LuckyWheelView(it) }, 0, init = init)
}

/**
 * The single-view builders from here to the end of the file follow the same ankoView pattern, with
 * theme fixed at 0.
 */
inline fun ViewManager.storiesRecyclerView(init: StoriesRecycleView.() -> Unit): StoriesRecycleView {
    return ankoView({ StoriesRecycleView(it) }, 0, init = init)
}

inline fun ViewManager.containerStoryRecycler(
    init: ContainerStoryRecycler.() -> Unit
): ContainerStoryRecycler {
    return ankoView({ ContainerStoryRecycler(it) }, 0, init = init)
}

inline fun ViewManager.storiesProgressView(
    init: StoriesProgressView.() -> Unit
): StoriesProgressView {
    return ankoView({ StoriesProgressView(it) }, 0, init = init)
}

inline fun ViewManager.circleStrokeAvatarImageView(
    init: CircleStrokeAvatarImageView.() -> Unit
): CircleStrokeAvatarImageView {
    return ankoView({ CircleStrokeAvatarImageView(it) }, 0, init = init)
}

inline fun ViewManager.aspectRatioFrameLayout(
    init: AspectRatioFrameLayout.() -> Unit
): AspectRatioFrameLayout {
    return ankoView({ AspectRatioFrameLayout(it) }, 0, init = init)
}

inline fun ViewManager.cornersLinearLayout(init: CornersLinearLayout.() -> Unit): CornersLinearLayout {
    return ankoView({ CornersLinearLayout(it) }, theme = 0, init = init)
}

inline fun ViewManager.radioGroupPlus(init: RadioGroupPlus.() -> Unit): RadioGroupPlus {
    return ankoView({ RadioGroupPlus(it) }, theme = 0, init = init)
}

inline fun ViewManager.roundedCornersLinearLayout(init: RoundedLinearLayout.() -> Unit): RoundedLinearLayout {
    return ankoView({ RoundedLinearLayout(it) }, theme = 0, init = init)
}

inline fun ViewManager.giftView(init: GiftView.() -> Unit): GiftView {
    return ankoView({ GiftView(it) }, theme = 0, init = init)
}

fun ViewManager.giftView(): GiftView = giftView {}

/**
 * Builds and adds a full-size, centered column with a title, a message and a primary button that
 * calls onBtnClick. isLocalizationSplit picks between the two message strings. onBtnClick is
 * noinline because the click-listener lambda captures it, and that lambda is stored and runs after
 * this function returns.
 */
inline fun ViewManager.goFinderEmptyState(isLocalizationSplit: Boolean, noinline onBtnClick: () -> Unit): View {
    return verticalLayout {
        // Sets match_parent width and height on the column itself, so the centered children sit in
        // the middle of the whole parent.
        lparams(matchParent, matchParent)
        gravity = gravityCenter

        textView {
            typeface = font(R.font.roboto_bold)
            // TextView.setTextSize(float) reads the value as sp, so 24f means 24 sp on every
            // screen density.
            textSize = 24f
            textColor = color(212121)
            gravity = gravityCenter
            text = string(R.string.opps)
        }.lparams(height = wrapContent, width = wrapContent)

        textView {
            typeface = font(R.font.roboto)
            textSize = 17f
            textColor = color(686868)
            text = if (isLocalizationSplit) string(R.string.dialog_search_empty_state_split) else string(R.string.dialog_search_empty_state)
            gravity = gravityCenter
        }.lparams(height = wrapContent, width = wrapContent) { topMargin = dip(8) }

        // ButtonPrimary reaches the button through the theme wrapper that styledButton creates,
        // not through a layout style attribute.
        styledButton(R.style.ButtonPrimary) {
            // textAppearance is set first because, if that style defines a text color, applying it
            // after textColor would replace the white.
            textAppearance = R.style.TextDisplay4
            text = string(R.string.verify_email_go_to_finder)
            textColor = Color.WHITE
            // Anko's coroutine onClick launches the handler in a coroutine on the UI dispatcher;
            // inside it the callback is an ordinary function call.
            onClick {
                onBtnClick()
            }
        }.lparams(wrapContent, wrapContent) {
            minimumHeight = dip(48)
            width = dip(236)
            topMargin = dip(24)
        }
    }
}

/**
 * Same column layout as goFinderEmptyState, but with the error message and a reload label. The
 * callback receives the whole column view rather than the clicked button.
 */
inline fun ViewManager.errorStateWithButton(noinline onBtnClick: (vg: View) -> Unit): View {
    return verticalLayout {
        lparams(matchParent, matchParent)
        gravity = gravityCenter

        textView {
            typeface = font(R.font.roboto_bold)
            textSize = 24f
            textColor = color(212121)
            gravity = gravityCenter
            text = string(R.string.opps)
        }.lparams(height = wrapContent, width = wrapContent)

        textView {
            typeface = font(R.font.roboto)
            textSize = 17f
            textColor = color(686868)
            text = string(R.string.dialog_search_error_state)
            gravity = gravityCenter
        }.lparams(height = wrapContent, width = wrapContent) { topMargin = dip(8) }

        styledButton(R.style.ButtonPrimary) {
            textAppearance = R.style.TextDisplay4
            text = string(R.string.fsf_reload)
            textColor = Color.WHITE
            // The label is needed to reach the enclosing column, because a bare this inside the
            // coroutine onClick handler refers to its CoroutineScope.
            onClick { onBtnClick(this@verticalLayout) }
        }.lparams(wrapContent, wrapContent) {
            minimumHeight = dip(48)
            width = dip(236)
            topMargin = dip(24)
        }
    }
}

inline fun ViewManager.repeatCircleIndicator(init: RepeatCircleIndicator.() -> Unit): RepeatCircleIndicator {
    return ankoView({ RepeatCircleIndicator(it) }, theme = 0, init = init)
}

/**
 * Unlike the builders around it, this one is not inline, so init is passed as a function object
 * instead of being inlined at the call site.
 */
fun ViewManager.viewPagerCustomDuration(init: ViewPagerCustomDuration.() -> Unit): ViewPagerCustomDuration {
    return ankoView({ ViewPagerCustomDuration(it) }, theme = 0, init = init)
}

inline fun ViewManager.pulsingContinueButton(init: PulsingContinueButton.() -> Unit): PulsingContinueButton {
    return ankoView({ PulsingContinueButton(it) }, theme = 0, init = init)
}

inline fun ViewManager.compatQuizProgressBar(init: CompatQuizProgressBar.() -> Unit): CompatQuizProgressBar {
    return ankoView({ CompatQuizProgressBar(it) }, theme = 0, init = init)
}

inline fun ViewManager.rangeSeekBar(init: RangeSeekbar.() -> Unit): RangeSeekbar {
    return ankoView({ RangeSeekbar(it) }, theme = 0, init = init)
}
