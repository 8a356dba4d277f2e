/*
 * Extension helpers for Android UI code, covering dp/px conversion, screen and bar heights, error
 * dialogs and toasts, soft keyboard control, view animations, visibility shorthands, Glide image
 * loading and a few free functions. Most View animations are built inside post, so they read
 * measuredWidth and measuredHeight only after a pending layout pass has had a chance to run. The
 * show-style animations first turn GONE views into INVISIBLE ones, so they get measured but are
 * not seen, and make them VISIBLE when the animation starts. Variants that take an action receive
 * the built AnimatorSet or ObjectAnimator and decide themselves whether and when to start it. The
 * functions share no state beyond the properties of the view or context they are called on.
 */
package com.welvonor.app.presentation.ui.utils.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.text.Spanned
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.throwable.ServerResponseThrowable
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.recycler.skeleton.RecyclerSkeleton
import com.mad.carousel.BetterBounceInterpolator

import jp.wasabeef.glide.transformations.BlurTransformation

import timber.log.Timber

/**
 * Divides by the display density, so 300 px at density 3.0 gives 100f; the Int is promoted, so no
 * integer truncation happens.
 */
fun Context.pxToDp(px: Int): Float = px / resources.displayMetrics.density

/**
 * The product is truncated toward zero, so 1.5 dp at density 1.5 gives 2.25 and returns 2.
 */
fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).toInt()

/**
 * Grid column count comes from the is_tablet boolean resource: 4 when it is true, otherwise 3.
 */
fun Context.cellCount(): Int = if (resources.getBoolean(R.bool.is_tablet)) 4 else 3

fun Context.screenWidthPx(): Int = resources.displayMetrics.widthPixels

fun Context.screenHeightPx(): Int = resources.displayMetrics.heightPixels

fun Context.string(resId: Int): CharSequence = getString(resId)

/**
 * Forwards the varargs with the spread operator, so each argument fills one format placeholder of
 * the string resource.
 */
fun Context.string(resId: Int, vararg args: Any?): CharSequence = getString(resId, *args)

//util method
fun Context.getScreenHeightWithoutNavBar(): Int {
    // The navigation bar height is subtracted only when the bar is judged visible, e.g. 2000 px
    // minus a 126 px bar gives 1874.
    return if (isNavigationBarVisible()){
        screenHeightPx() - getNavigationBarHeight(this)
    }else{
        screenHeightPx()
    }
}

//util method
fun Context.getAppDisplayAreaHeight(): Int {
    // Also removes the status bar, e.g. 2000 - 126 - 63 = 1811 with a visible navigation bar, or
    // 2000 - 63 = 1937 without one.
    return if (isNavigationBarVisible()){
        screenHeightPx() - getNavigationBarHeight(this) - getStatusBarHeight()
    } else{
        screenHeightPx() - getStatusBarHeight()
    }
}

//util method
fun Context.isNavigationBarVisible(): Boolean {
    // The bar is treated as on-screen only when the device reports neither a hardware back key nor
    // a permanent menu key; either key alone makes this return false.
    val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
    val hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey()
    return !hasMenuKey && !hasBackKey

}

fun Context.getHtmlString(stringId: Int) : Spanned{
    // Legacy mode parses the raw resource text as HTML and returns styled spans rather than plain
    // text.
    return HtmlCompat.fromHtml(getString(stringId), HtmlCompat.FROM_HTML_MODE_LEGACY)
}

//get device navigation bar height
fun Context.getNavigationBarHeight(context: Context): Int {
    val resources = context.resources
    // The lookup is by name in the framework package; getIdentifier returns 0 when no such
    // dimension exists, which the check below turns into a height of 0. The sizes are read from
    // the context argument rather than from the receiver.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

//get status bar height
fun Context.getStatusBarHeight(): Int {
    val resources = this.resources
    // Same framework lookup as the navigation bar height, read from the receiver, with 0 when the
    // dimension is not defined.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

fun Context.isLandscape(): Boolean {
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

fun Activity.showErrorDialog(errorResponse: ErrorResponse?) {
    // Nothing is shown unless both the response and its error are non-null; a null detailMessage
    // becomes an empty dialog body.
    if (errorResponse?.error != null) {
        // materialDialog only configures the builder, so build().show() is needed to display
        // anything.
        materialDialog(this) {
            title(R.string.general_error)
            content(errorResponse.error?.detailMessage ?: "")
            positiveText(R.string.ok)
        }.build().show()
    }
}

fun Activity.showErrorToast(errorResponse: ErrorResponse?) {
    // Same null guard as the dialog variant, shown as a long toast instead.
    if (errorResponse?.error != null) {
        Toast.makeText(this, errorResponse.error?.detailMessage ?: "", Toast.LENGTH_LONG).show()
    }
}

fun Activity.showErrorToast(errorResponse: ServerResponseThrowable?) {
    // For the throwable overload the guard is on detailMessage itself, so a throwable without a
    // message shows no toast.
    if (errorResponse?.detailMessage != null) {
        Toast.makeText(this, errorResponse.detailMessage ?: "", Toast.LENGTH_LONG).show()
    }
}

fun Context.closeKeyBoard(view: View?) {
    // The focus is cleared first, and then InputMethodManager is asked to hide the keyboard for
    // the window token of that view.
    Timber.d("closeKeyBoard() called with: view = $view")
    var mView = view
    // A null argument is replaced by a new View built from this context, so clearFocus and
    // windowToken always have a receiver.
    if (mView == null) mView = View(this)
    mView.clearFocus()
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(mView.windowToken, 0)
}

fun Context.openKeyBoard(view: View?) {
    Timber.d("openKeyBoard() called with: view = $view")
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // The nullable view is passed straight to showSoftInput with no flags.
    imm.showSoftInput(view, 0)
}

fun Fragment.closeKeyBoard(view: View?) {
    // Delegates to the Context version through the view's context; nothing happens when the view
    // is null.
    view?.context?.closeKeyBoard(view)
}

fun Fragment.openKeyBoard(view: View) {
    Timber.d("openKeyBoard() called with: view = $view")
    // Focus is requested before the toggle so that the focused view receives the keyboard input.
    view.requestFocus()
    val imm = view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun View.scaleAlpha() {
    // Scales from half size to full size and fades from 0 to 1 together, using the default
    // animator duration, once the posted block runs.
    post {
        // With a single value, ObjectAnimator takes the current pivot as its start, so the pivot
        // moves to the centre, e.g. a 200 px wide view ends with pivotX 100.
        val objectAnimatorX = ObjectAnimator.ofFloat(this, "pivotX", (measuredWidth / 2).toFloat())
        val objectAnimatorY = ObjectAnimator.ofFloat(this, "pivotY", (measuredHeight / 2).toFloat())
        val scaleAnimatorX = ObjectAnimator.ofFloat(this, View.SCALE_X, .5f, 1f)
        val scaleAnimatorY = ObjectAnimator.ofFloat(this, View.SCALE_Y, .5f, 1f)
        val scaleAlpha = ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f, 1.0f)
        with(AnimatorSet()) {
            playTogether(scaleAnimatorX, scaleAnimatorY, objectAnimatorX, objectAnimatorY, scaleAlpha)
            start()
        }
    }
}

inline fun View.scaleIn(): AnimatorSet {
    // GONE views are skipped by layout, while INVISIBLE ones are measured, so measuredWidth is
    // valid by the time the posted block builds the pivots.
    if (visibility == View.GONE) visibility = View.INVISIBLE
    val animatorSet = AnimatorSet()
    // Alpha is zeroed synchronously so the view cannot show at full opacity between this call and
    // the posted start.
    alpha = 0f
    isEnabled = true
    post {
        val objectAnimatorX = ObjectAnimator.ofFloat(this, "pivotX", (measuredWidth / 2).toFloat())
        val objectAnimatorY = ObjectAnimator.ofFloat(this, "pivotY", (measuredHeight / 2).toFloat())
        val scaleAnimatorX = ObjectAnimator.ofFloat(this, View.SCALE_X, .5f, 1f)
        val scaleAnimatorY = ObjectAnimator.ofFloat(this, View.SCALE_Y, .5f, 1f)
        val scaleAlpha = ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f, 1.0f)

        // Scale, pivot and alpha animators run together, so the fade and the grow finish at the
        // same moment.
        animatorSet.playTogether(scaleAnimatorX, scaleAnimatorY, objectAnimatorX, objectAnimatorY, scaleAlpha)
        animatorSet.addListener(object : AbstractImplAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                // The view becomes VISIBLE only when the set actually starts.
                if (visibility == View.GONE || visibility == View.INVISIBLE) visibility = View.VISIBLE
            }
        })
        animatorSet.start()
    }
    // The set is returned at once but stays empty until the posted block has filled and started
    // it.
    return animatorSet
}

/**
 * Same preparation as scaleIn, but the filled set goes to action instead of being started, so the
 * caller can set a duration or listeners and then start it.
 */
inline fun View.scaleIn(crossinline action: (AnimatorSet) -> Unit): AnimatorSet {
    if (visibility == View.GONE) {
        visibility = View.INVISIBLE
    }
    val animatorSet = AnimatorSet()
    alpha = 0f
    isEnabled = true
    post {
        val objectAnimatorX = ObjectAnimator.ofFloat(this, "pivotX", (measuredWidth / 2).toFloat())
        val objectAnimatorY = ObjectAnimator.ofFloat(this, "pivotY", (measuredHeight / 2).toFloat())
        val scaleAnimatorX = ObjectAnimator.ofFloat(this, View.SCALE_X, .5f, 1f)
        val scaleAnimatorY = ObjectAnimator.ofFloat(this, View.SCALE_Y, .5f, 1f)
        val scaleAlpha = ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f, 1.0f)

        animatorSet.playTogether(scaleAnimatorX, scaleAnimatorY, objectAnimatorX, objectAnimatorY, scaleAlpha)
        animatorSet.addListener(object : AbstractImplAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                if (visibility == View.GONE || visibility == View.INVISIBLE) {
                    visibility = View.VISIBLE
                }
            }
        })
        // The action is called inside the posted block, after playTogether and the visibility
        // listener have been attached.
        action.invoke(animatorSet)
    }
    return animatorSet
}

fun View.scaleInBtn(inScale: Float = 1f, outScale: Float = 1.3f, listener: AbstractImplAnimatorListener? = null,
                    action: (AnimatorSet) -> Unit): AnimatorSet {
    // As in scaleIn, a GONE view is made INVISIBLE so it is measured before ScaleInBtnRunnable
    // runs on the view's queue.
    if (visibility == View.GONE) visibility = View.INVISIBLE
    val animatorSet = AnimatorSet()
    post(ScaleInBtnRunnable(this, inScale, outScale, animatorSet, listener, action))
    // The caller gets the set immediately, before the posted runnable has run.
    return animatorSet
}

fun View.animAlpha(toVisible: Boolean = true,
                   duration: Long = 300) {
    // Turns a GONE view into an INVISIBLE one so it is laid out before the posted fade begins.
    if (visibility == View.GONE)  invisible()
    // The view is set to the start alpha up front: 0 when fading in, 1 when fading out.
    alpha = if (toVisible) 0f else 1f
    post {
        val objectAnimator = if (toVisible) {
            ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f)
        } else {
            ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f)
        }
        objectAnimator.duration = duration
        objectAnimator.addListener(object : AbstractImplAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                // Fade-in makes the view VISIBLE at the start, so it is never visible at a stale
                // alpha.
                if (toVisible) visible()
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Fade-out ends in GONE, which also releases the layout space the view held.
                if (!toVisible) gone()
            }
        })
        objectAnimator.start()
    }
}

inline fun View.animAlpha(toVisible: Boolean = true,
                          duration: Long = 300,
                          listener: AbstractImplAnimatorListener? = null) {
    // Same preparation as the other animAlpha; the animation itself and the optional listener are
    // handled by AnimAlphaRunnable on the view's queue.
    if (visibility == View.GONE)  invisible()
    alpha = if (toVisible) 0f else 1f
    post(AnimAlphaRunnable(this@animAlpha, toVisible, duration, listener))
}

/**
 * The fade always starts from alpha 1, and the view ends INVISIBLE, keeping its layout space,
 * unlike animAlpha(false), which ends GONE.
 */
inline fun View.animAlphaToInvisible(duration: Long = 300) {
    post {
        val objectAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0f)
        objectAnimator.duration = duration
        objectAnimator.addListener(object : AbstractImplAnimatorListener() {
            override fun onAnimationEnd(animator: Animator?) {
                invisible()
            }
        })
        objectAnimator.start()
    }
}

/**
 * Runs an arbitrary alpha range and changes no visibility, so the view must already be visible for
 * the fade to be seen.
 */
inline fun View.animAlpha(fromAlpha: Float, toAlpha: Float, duration: Long = 300) {
    post {
        val objectAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, fromAlpha, toAlpha)
        objectAnimator.duration = duration
        objectAnimator.start()
    }
}

inline fun View.scaleOut(crossinline action: (AnimatorSet) -> Unit) {
    // A GONE view is left alone; otherwise it is disabled at once so it ignores input while
    // shrinking away.
    if (visibility == View.GONE) return
    isEnabled = false
    post {
        val objectAnimatorX = ObjectAnimator.ofFloat(this, "pivotX", (measuredWidth / 2).toFloat())
        val objectAnimatorY = ObjectAnimator.ofFloat(this, "pivotY", (measuredHeight / 2).toFloat())
        val scaleAnimatorX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 0f)
        val scaleAnimatorY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 0f)
        val animatorSet = AnimatorSet()
        // Both axes shrink from 1 to 0 around the centre pivot, and the end listener then makes
        // the view GONE.
        animatorSet.playTogether(scaleAnimatorX, scaleAnimatorY, objectAnimatorX, objectAnimatorY)
        animatorSet.addListener(object : AbstractImplAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.GONE
            }
        })
        // The caller receives the built set and decides when to start it.
        action.invoke(animatorSet)
    }
}

/**
 * Same shrink-to-GONE behaviour as the action variant, but the set is started directly in the
 * posted block.
 */
fun View.scaleOut() {
    if (visibility == View.GONE) return
    isEnabled = false
    post {
        val objectAnimatorX = ObjectAnimator.ofFloat(this, "pivotX", (measuredWidth / 2).toFloat())
        val objectAnimatorY = ObjectAnimator.ofFloat(this, "pivotY", (measuredHeight / 2).toFloat())
        val scaleAnimatorX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 0f)
        val scaleAnimatorY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleAnimatorX, scaleAnimatorY, objectAnimatorX, objectAnimatorY)
        animatorSet.addListener(object : AbstractImplAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.GONE
            }
        })
        animatorSet.start()
    }
}

inline fun View.pulsAnimation(duration: Long = 300, noinline finish: (() -> Unit)? = null) {
    post {
        // Scales down to 0.8 and back to 1 within one duration; finish runs from onAnimationEnd,
        // which Android also calls after a cancel.
        val animatorSet = AnimatorSet()
        val objectAnimatorX = ObjectAnimator.ofFloat(this, "pivotX", (measuredWidth / 2).toFloat())
        val objectAnimatorY = ObjectAnimator.ofFloat(this, "pivotY", (measuredHeight / 2).toFloat())
        val scaleAnimatorX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 0.8f, 1f)
        val scaleAnimatorY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 0.8f, 1f)
        // A repeat count of 0 means each scale animator plays its 1, 0.8, 1 keyframes once.
        scaleAnimatorX.repeatCount = 0
        scaleAnimatorY.repeatCount = 0
        // The duration of the set is applied to every child animator, so the pivot and scale
        // animators all last the same time.
        animatorSet.duration = duration
        animatorSet.interpolator = LinearOutSlowInInterpolator()
        animatorSet.playTogether(scaleAnimatorX, scaleAnimatorY, objectAnimatorX, objectAnimatorY)
        animatorSet.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(p0: Animator?) {}

            override fun onAnimationEnd(p0: Animator?) {
                finish?.invoke()
            }

            override fun onAnimationCancel(p0: Animator?) {}

            override fun onAnimationStart(p0: Animator?) {}

        })
        animatorSet.start()
    }
}

inline fun View.pulsAnimation() {
    // Resolves to the vararg overload: 300 ms, no delay, repeating forever, pulsing between 1, 0.8
    // and 1.
    pulsAnimation(300, 0, true, 1f, 0.8f, 1f)
}

/**
 * The vararg values are scale keyframes shared by both axes, e.g. 1f, 1.2f, 1f grows the view by
 * 20 percent and back.
 */
inline fun View.pulsAnimation(duration: Long = 300, startDelay: Long = 0, repeat: Boolean = false, vararg values: Float) {
    post {
        val objectAnimatorX = ObjectAnimator.ofFloat(this, "pivotX", (measuredWidth / 2).toFloat())
        val objectAnimatorY = ObjectAnimator.ofFloat(this, "pivotY", (measuredHeight / 2).toFloat())
        val scaleAnimatorX = ObjectAnimator.ofFloat(this, View.SCALE_X, *values)
        val scaleAnimatorY = ObjectAnimator.ofFloat(this, View.SCALE_Y, *values)
        if (repeat) {
            // Only the scale animators repeat, and with an infinite count they keep the set
            // running until it is cancelled.
            scaleAnimatorX.repeatCount = ObjectAnimator.INFINITE
            scaleAnimatorY.repeatCount = ObjectAnimator.INFINITE
        }

        val animatorSet = AnimatorSet()
        animatorSet.duration = duration
        animatorSet.startDelay = startDelay
        // The set's interpolator applies to all of its children.
        animatorSet.interpolator = BetterBounceInterpolator(1, 0.0)
        animatorSet.playTogether(scaleAnimatorX, scaleAnimatorY, objectAnimatorX, objectAnimatorY)
        animatorSet.start()
    }
}

fun View.animateY(yTo: Float = 0f, topToBottom: Boolean = true, action: (ObjectAnimator) -> Unit) {
    // The ObjectAnimator is built by AnimateYRunnable on the view's queue; unlike the inline
    // version, this one does not hide the view first.
    post(AnimateYRunnable(this, topToBottom, yTo, action))
}

fun View.animateY(yFrom: Float = 0f, yTo: Float = 0f, action: (ObjectAnimator) -> Unit) {
    post(AnimateYRangeRunnable(this, yFrom, yTo, action))
}

inline fun View.animateY(yTo: Float = 0f, topToBottom: Boolean = true) {
    // The view is hidden first and becomes VISIBLE only when the slide begins.
    invisible()
    post {
        // Starts one view height above (topToBottom) or below the origin, in pixels, while yTo is
        // in dp: with a 120 px view and yTo 16 dp at density 2, Y runs from -120 to 32.
        val animY = if (topToBottom) -measuredHeight else measuredHeight
        val objectAnimatorY = ObjectAnimator.ofFloat(this, View.Y, animY.toFloat(), context.dpToPx(yTo).toFloat())
        objectAnimatorY.addListener(object : AbstractImplAnimatorListener() {
            override fun onAnimationStart(animation: Animator?) {
                visible()
            }
        })
        objectAnimatorY.start()
    }
}

fun View.animateX(xTo: Float = 0f, leftToRight: Boolean = true, action: (Animator) -> Unit) {
    // The view is hidden before AnimateXRunnable is posted.
    invisible()
    post(AnimateXRunnable(this, leftToRight, xTo, action))
}

fun View.animateX(xFrom: Float = 0f, xTo: Float = 0f, action: (Animator) -> Unit) {
    // Delegates the from/to slide to AnimateXRangeRunnable without changing visibility.
    post(AnimateXRangeRunnable(this, xFrom, xTo, action))
}

inline fun View.animateX(xTo: Float = 0f, leftToRight: Boolean = true) {
    invisible()
    post {
        val animX = if (leftToRight) -measuredWidth else measuredWidth
        // The view is shifted by one width toward the side it enters from; e.g. x 40 and width 200
        // with leftToRight give x -160, and the single-value animator then slides from there to
        // xTo.
        x = x + animX
        val objectAnimatorX = ObjectAnimator.ofFloat(this, View.X, context.dpToPx(xTo).toFloat())
        objectAnimatorX.addListener(object : AbstractImplAnimatorListener() {
            override fun onAnimationStart(animation: Animator?) {
                visible()
            }
        })
        objectAnimatorX.start()
    }
}

inline fun View.animateX(xFrom: Float = 0f, xTo: Float = 0f) {
    post {
        // Both ends are given in dp and converted to pixels, so xFrom 10 at density 3 starts at X
        // 30.
        val objectAnimatorX = ObjectAnimator.ofFloat(this, View.X, context.dpToPx(xFrom).toFloat(), context.dpToPx(xTo).toFloat())
        objectAnimatorX.start()
    }
}

fun View.animateTranslateX(xTo: Float = 0f, leftToRight: Boolean = true, action: (Animator) -> Unit) {
    // TRANSLATION_X offsets the view from its laid-out position instead of setting an absolute X;
    // the view stays hidden until the runnable shows it.
    invisible()
    post(AnimateTranslateXRunnable(this, leftToRight, xTo, action))
}

inline fun View.animateTranslateX(xTo: Float = 0f, leftToRight: Boolean = true) {
    invisible()
    post {
        val animX = if (leftToRight) -measuredWidth else measuredWidth
        // Slides from one width off to the side to xTo dp of translation, e.g. 200 px wide and
        // leftToRight gives -200 to dpToPx(xTo).
        val objectAnimatorX = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, animX.toFloat(), context.dpToPx(xTo).toFloat())
        objectAnimatorX.addListener(object : AbstractImplAnimatorListener() {
            override fun onAnimationStart(p0: Animator?) {
                visible()
            }
        })
        objectAnimatorX.start()
    }
}

fun View.animateTranslateY(yTo: Float = 0f, topToBottom: Boolean = true, action: (ObjectAnimator) -> Unit) {
    // The view is hidden before AnimateTranslateYRunnable is posted.
    invisible()
    post(AnimateTranslateYRunnable(this, topToBottom, yTo, action))
}

fun View.animateTranslateY(yFrom: Float = 0f, yTo: Float = 0f, action: (ObjectAnimator) -> Unit) {
    // The view is also hidden for the from/to variant before its runnable is posted.
    invisible()
    post(AnimateTranslateYRangeRunnable(this, yFrom, yTo, action))
}

inline fun View.animateTranslateY(yTo: Float = 0f, topToBottom: Boolean = true) {
    invisible()
    post {
        val animY = if (topToBottom) -measuredHeight else measuredHeight
        // The offset is one measured height above or below, ending at yTo converted from dp.
        val objectAnimatorY = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, animY.toFloat(), context.dpToPx(yTo).toFloat())
        objectAnimatorY.addListener(AnimateTranslateYListener())
        objectAnimatorY.start()
        // Visibility is restored right after start inside the posted block, not from a start
        // listener.
        visible()
    }
}

inline fun View.alphaShowAnim(time: Long = 300) {
    // No post is used here; the alpha is zeroed and the ValueAnimator writes each animated value
    // into alpha frame by frame.
    alpha = 0F
    val anim = ValueAnimator.ofFloat(0f, 1f)
    anim.duration = time
    anim.addUpdateListener { animation ->
        val alpha = animation.animatedValue as Float
        this.alpha = alpha
    }
    anim.start()
    // The view is made VISIBLE right after the fade is started.
    visible()
}

/**
 * No alpha is preset and no visibility is changed; finish runs from onAnimationEnd, which also
 * follows a cancel.
 */
inline fun View.alphaShowAnim(time: Long = 300, crossinline finish: () -> Unit) {
    val anim = ValueAnimator.ofFloat(0f, 1f)
    anim.duration = time
    anim.addUpdateListener { animation ->
        val alpha = animation.animatedValue as Float
        this.alpha = alpha
    }
    anim.addListener(object : Animator.AnimatorListener{
        override fun onAnimationRepeat(p0: Animator?) {}

        override fun onAnimationEnd(p0: Animator?) {
            finish.invoke()
        }

        override fun onAnimationCancel(p0: Animator?) {}

        override fun onAnimationStart(p0: Animator?) {}

    })
    anim.start()
}

inline fun View.alphaHideAnim(time: Long = 300) {
    // Fades alpha from 1 to 0 frame by frame and leaves visibility untouched, so the view stays
    // VISIBLE at alpha 0.
    val anim = ValueAnimator.ofFloat(1f, 0f)
    anim.duration = time
    anim.addUpdateListener { animation ->
        val alpha = animation.animatedValue as Float
        this.alpha = alpha
    }
    anim.start()
}

/**
 * Same fade-out with a finish callback on end; visibility is likewise left as it was.
 */
inline fun View.alphaHideAnim(time: Long = 300, crossinline finish: () -> Unit) {
    val anim = ValueAnimator.ofFloat(1f, 0f)
    anim.duration = time
    anim.addUpdateListener { animation ->
        val alpha = animation.animatedValue as Float
        this.alpha = alpha
    }
    anim.addListener(object : Animator.AnimatorListener{
        override fun onAnimationRepeat(p0: Animator?) {}

        override fun onAnimationEnd(p0: Animator?) {
            finish.invoke()
        }

        override fun onAnimationCancel(p0: Animator?) {}

        override fun onAnimationStart(p0: Animator?) {}

    })
    anim.start()
}

inline fun Animator.doOnEnd(crossinline function: () -> Unit) {
    // The listener is never removed, so the function runs at the end of every run of this
    // animator, cancelled runs included.
    addListener(object : AbstractImplAnimatorListener() {
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            function()
        }
    })
}

inline fun Transition.doOnEnd(crossinline function: () -> Unit) {
    addListener(object : TransitionListenerAdapter() {
        // The ended flag is shared by the end and cancel callbacks and reset on each start, so the
        // function runs once per run of the transition.
        private var ended = false
        override fun onTransitionStart(transition: Transition) {
            super.onTransitionStart(transition)
            ended = false
        }
        override fun onTransitionEnd(transition: Transition) {
            super.onTransitionEnd(transition)
            if (!ended) { ended = true; function() }
        }
        // Cancel also runs the function, so it fires once whichever way the transition stops.
        override fun onTransitionCancel(transition: Transition) {
            super.onTransitionCancel(transition)
            if (!ended) { ended = true; function() }
        }
    })
}

fun View.expand(duration: Long? = null) {
    // The parent is cast to View, so the view must be attached for this to work; its width fixes
    // the measuring width.
    val parentView = parent as View
    val matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(parentView.width, View.MeasureSpec.EXACTLY)
    val wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    // Measuring at the parent's exact width with an unspecified height gives the height the
    // content wants as wrap-content.
    measure(matchParentMeasureSpec, wrapContentMeasureSpec)
    val targetHeight = measuredHeight
    // The height starts at 1 px, so the view appears collapsed the moment it turns VISIBLE.
    layoutParams.height = 1
    visibility = View.VISIBLE

    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // Intermediate frames grow the height linearly toward targetHeight; the final frame
            // switches to WRAP_CONTENT so later content changes can resize the view.
            layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
            requestLayout()
        }

        override fun willChangeBounds(): Boolean = true
    }
    a.interpolator = DecelerateInterpolator()
    // Without an explicit duration it is one millisecond per dp of height, e.g. 300 px at density
    // 3 lasts 100 ms.
    a.duration = duration ?: (targetHeight / context.resources.displayMetrics.density).toInt().toLong()
    startAnimation(a)
}

fun View.collapse(duration: Long? = null) {
    // The start height is the last measured height, so the view must have been laid out before
    // this call.
    val initialHeight = measuredHeight
    val a = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                // On the final frame the view becomes GONE instead of being set to height 0.
                visibility = View.GONE
            } else {
                // Shrinks linearly in interpolated time, e.g. 300 px at time 0.5 gives 150.
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }
    a.interpolator = DecelerateInterpolator()
    // Same default as expand: 1 ms per dp of the starting height.
    a.duration = duration ?: (initialHeight / context.resources.displayMetrics.density).toInt().toLong()
    startAnimation(a)
}

fun ViewGroup.inflateView(layoutId: Int): View {
    // Passing this as the root gives the inflated view correct layout params, while attachToRoot
    // false leaves adding it to the caller.
    return LayoutInflater.from(context).inflate(layoutId, this, false)
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.isInvisible(): Boolean{
    return this.visibility == View.INVISIBLE
}

fun View.isVisible(): Boolean{
    return this.visibility == View.VISIBLE
}

fun View.isGone(): Boolean{
    return this.visibility == View.GONE
}

fun View.enable() {
    // The property is written only when it would actually change.
    if (!isEnabled) {
        isEnabled = true
    }
}

fun View.disable() {
    if (isEnabled) {
        isEnabled = false
    }
}


fun ImageView.glide(resId: Int) {
    // Loads the resource at its original size with high priority and no cross-fade animation.
    Glide.with(this)
            .load(resId)
            .apply(RequestOptions.fitCenterTransform()
                    .dontAnimate().dontTransform()
                    .priority(Priority.HIGH)
                    .override(Target.SIZE_ORIGINAL))
            .into(this)
}

fun ImageView.glide(url: String?) {
    // Loads the URL with no placeholder.
    glide(url, false)
}

fun ImageView.glide(url: String?, placeHolder: Boolean) {
    // true selects the placeholder colour resource; false passes 0, which means no placeholder.
    val holder = if (placeHolder) R.color.image_placeholder else 0
    glide(url, holder)
}

fun ImageView.glide(url: String?, placeHolder: Int = 0) {
    val requestBuilder = Glide.with(this).load(url)
    // A non-zero id is used both as the placeholder and as the error image.
    if(placeHolder != 0) {
        requestBuilder.apply(RequestOptions.placeholderOf(placeHolder).error(placeHolder))
    }
    requestBuilder.into(this)
}

fun ImageView.glideBlur(url: String?, blurFactory: Int = 16, scale: Float = 1f) {
    // Blurs with radius blurFactory on a 100 px wide bitmap whose height is 100 * scale, e.g.
    // scale 1.5 gives 100 by 150.
    Glide.with(this).load(url)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(blurFactory))
            .override((100), (100 * scale).toInt())
            .placeholder(R.color.image_placeholder)
            .error(R.color.image_placeholder)).into(this)
}

fun ImageView.glideBlur(res: Int?, blurFactory: Int = 16, scale: Float = 1f) {
    // Same blur pipeline for a resource id, with the placeholder colour shown while loading and on
    // error.
    Glide.with(this).load(res)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(blurFactory))
                    .override((100), (100 * scale).toInt())
                    .placeholder(R.color.image_placeholder)
                    .error(R.color.image_placeholder)).into(this)
}

fun RecyclerView.getSkeleton(layoutManager: RecyclerView.LayoutManager, skeletonResId: Int): RecyclerSkeleton = RecyclerSkeleton(this, layoutManager).apply {
    // The skeleton shows five placeholder rows built from the given layout.
    skeletonItemsCount = 5
    this.skeletonResId = skeletonResId
}

/**
 * Scales the paint's current text size by width over measured width, e.g. size 40 measuring 200 px
 * for a width of 150 gives 30; empty text measures 0, so the float division yields infinity.
 */
fun getFitTextSize(paint: Paint, width: Float, text: String): Float = (width / paint.measureText(text)) * paint.textSize

fun getCenterTitle(context: Context, start: Long, finish: Long): String {
    // Milliseconds are truncated to whole seconds, so 1999 ms counts as 1 second.
    val diffInSec = (finish - start) / 1000
    // Buckets the difference as under a day, up to 7 days, up to 30 days, or anything longer; e.g.
    // 259200 s (3 days) gives this_week, and a negative difference falls into today.
    return when {
        diffInSec < 86400/* sec in 1 day*/ -> context.getString(R.string.today)//today
        diffInSec in 86400..604799/* seconds in 7 days*/ -> context.getString(R.string.this_week)//this week
        diffInSec in 604800..2591999/* seconds in 30 days*/ -> context.getString(R.string.this_month)//this month
        else -> context.getString(R.string.this_year)//this year
    }
}

/**
 * Runs the block on a new builder and returns it unbuilt, so the caller must call build() and
 * show().
 */
fun materialDialog(activity: Activity, block: MaterialDialog.Builder.() -> Unit): MaterialDialog.Builder {
    val builder = MaterialDialog.Builder(activity)
    block.invoke(builder)
    return builder
}

/**
 * Compares the full display height in dp with 640, e.g. 1920 px at density 3 gives 640 and counts
 * as low.
 */
fun Context.isLowScreenHeight(): Boolean = pxToDp(screenHeightPx()) <= 640
