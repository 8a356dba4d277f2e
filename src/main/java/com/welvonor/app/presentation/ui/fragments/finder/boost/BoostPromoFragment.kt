/*
 * Shows a full-screen boost promo that opens with a circular reveal from the boost button, keeps a
 * sun image spinning, then pops in a center block followed by a helper view that slides back and
 * forth. onCreateView returns the layout hidden, and onViewCreated binds views, logs the page
 * view, picks the info text and schedules the reveal, the sun rotation and the chained pop-in
 * animations. The two endlessly repeating animators are kept in fields so onDestroyView can cancel
 * them. Tapping the button logs a click, pops this fragment off the back stack and opens the boost
 * screen with the subscription context that newInstance stored in the arguments.
 */
package com.welvonor.app.presentation.ui.fragments.finder.boost

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.viper.Interactor

import javax.inject.Inject
import kotlin.math.max

class BoostPromoFragment : BaseFragment() {

    /**
     * Only realFinder is read here, to choose between the two info texts.
     */
    @Inject
    lateinit var funnelResponse: FunnelResponse

    @Inject
    lateinit var boostFactory: BoostFactory

    private lateinit var helperView: View
    private lateinit var centerView: View

    private lateinit var bg: ImageView
    private lateinit var sun: ImageView
    private lateinit var boostBtn: View

    private lateinit var imgBoost: ImageView
    private lateinit var textBoostInfo: TextView

    /**
     * Only the two infinitely repeating animators are kept; every other animator in this class
     * ends on its own.
     */
    private var sunAnimator: ObjectAnimator? = null
    private var helperAnimator: ObjectAnimator? = null

    /**
     * Read from the arguments on first access. It falls back to 30 when the key is missing, and is
     * null when there is no arguments bundle; for example, newInstance(7) yields 7.
     */
    private val subscriptionCtx: Int? by lazy {
        return@lazy getArguments()?.getInt("subscriptionCtx", 30)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = View.inflate(context, R.layout.fragment_boost_promo, null)
        // Starts hidden so nothing shows before revealActivity makes the root visible as the
        // circular reveal begins.
        view.visibility = View.INVISIBLE
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bg = view.findViewById(R.id.bg)
        sun = view.findViewById(R.id.sun)
        boostBtn = view.findViewById(R.id.boostBtn)
        helperView = view.findViewById(R.id.helperView)
        centerView = view.findViewById(R.id.centerView)

        imgBoost = view.findViewById(R.id.imgBoost)
        textBoostInfo = view.findViewById(R.id.textView131)

        boostBtn.setOnClickListener { boostBtn() }

        // Fire-and-forget tracking; the result only goes to the shared default callback.
        mTrackService.trackEvent(PAGE_VIEW).enqueue(Interactor.mDefaultCallback)

        if (funnelResponse.realFinder) {
            textBoostInfo.text = getString(R.string.boost_appear_more_to_finder)
        } else {
            textBoostInfo.text = getString(R.string.events_bottom_sub_title)
        }

        sun.glide(R.drawable.img_boost_radialsun)
        boostBtn.setBackgroundResource(R.drawable.bg_circle_white)
        imgBoost.setImageResource(R.drawable.ic_boost_normal)
        // Posted so the button has been laid out and its size and screen position are real. The
        // origin sits a third of the way into the button; a 90x90 button at screen (100, 500)
        // gives (130, 530).
        boostBtn.post {
            val location = IntArray(2)
            boostBtn.getLocationOnScreen(location)
            revealActivity(location[0] + boostBtn.width / 3, location[1] + boostBtn.height / 3)
        }

        // Rotates from the current angle to 360 degrees every 10 s. The linear interpolator keeps
        // the speed constant, so restarting each turn looks seamless.
        sunAnimator = ObjectAnimator.ofFloat(sun, View.ROTATION, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            duration = 10000
            start()
        }

        // A GONE view is switched to INVISIBLE so it takes part in layout and gets a measured size
        // before it animates.
        centerView.post {

            if (centerView.visibility == View.GONE) {
                centerView.visibility = View.INVISIBLE
            }

            val animator = AnimatorSet()
            centerView.run {
                alpha = 0f
                isEnabled = true
                // The second post runs after the view has been measured, so the pivot targets are
                // its real center and the 0.5 to 1 scale grows from the middle.
                post {
                    val pivotXAnimator = ObjectAnimator.ofFloat(centerView, "pivotX", (measuredWidth / 2).toFloat())
                    val pivotYAnimator = ObjectAnimator.ofFloat(centerView, "pivotY", (measuredHeight / 2).toFloat())
                    val scaleXAnimator = ObjectAnimator.ofFloat(centerView, View.SCALE_X, 0.5f, 1f)
                    val scaleYAnimator = ObjectAnimator.ofFloat(centerView, View.SCALE_Y, 0.5f, 1f)
                    val alphaAnimator = ObjectAnimator.ofFloat(centerView, View.ALPHA, 0f, 1f)
                    animator.playTogether(
                        scaleXAnimator, scaleYAnimator,
                        pivotXAnimator, pivotYAnimator,
                        alphaAnimator
                    )
                    // The view becomes visible only once the set starts, when alpha is already 0,
                    // so it never appears at full opacity first.
                    animator.addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationStart(animation: Animator) {
                            if (centerView.visibility == View.GONE || centerView.visibility == View.INVISIBLE) {
                                centerView.visibility = View.VISIBLE
                            }
                        }
                    })
                    // The set's duration applies to every child animator, so all five run 800 ms
                    // together.
                    animator.duration = 800
                    animator.addListener(object : AbstractImplAnimatorListener() {
                        // The helper view is chained after the center view finishes and gets the
                        // same measure, pivot, scale and fade pop-in.
                        override fun onAnimationEnd(animation: Animator?) {
                            if (helperView.visibility == View.GONE) {
                                helperView.visibility = View.INVISIBLE
                            }

                            val animator = AnimatorSet()
                            helperView.run {
                                alpha = 0f
                                isEnabled = true
                                post {
                                    val pivotXAnimator =
                                        ObjectAnimator.ofFloat(helperView, "pivotX", (measuredWidth / 2).toFloat())
                                    val pivotYAnimator =
                                        ObjectAnimator.ofFloat(helperView, "pivotY", (measuredHeight / 2).toFloat())
                                    val scaleXAnimator = ObjectAnimator.ofFloat(helperView, View.SCALE_X, 0.5f, 1f)
                                    val scaleYAnimator = ObjectAnimator.ofFloat(helperView, View.SCALE_Y, 0.5f, 1f)
                                    val alphaAnimator = ObjectAnimator.ofFloat(helperView, View.ALPHA, 0f, 1f)
                                    animator.playTogether(
                                        scaleXAnimator, scaleYAnimator,
                                        pivotXAnimator, pivotYAnimator,
                                        alphaAnimator
                                    )
                                    animator.addListener(object : AbstractImplAnimatorListener() {
                                        override fun onAnimationStart(animation: Animator) {
                                            if (helperView.visibility == View.GONE ||
                                                helperView.visibility == View.INVISIBLE
                                            ) {
                                                helperView.visibility = View.VISIBLE
                                            }
                                        }
                                    })
                                    animator.start()
                                }
                            }

                            // Slides 0 to 24 dp and back to 0 every 1.6 s, forever. If the context
                            // is already gone, the 48 px fallback is used instead of the dp
                            // conversion.
                            helperView.post {
                                helperAnimator = ObjectAnimator.ofFloat(
                                    helperView, View.TRANSLATION_X,
                                    0f, context?.dpToPx(24f)?.toFloat() ?: 48f, 0f
                                ).apply {
                                    repeatCount = ValueAnimator.INFINITE
                                    repeatMode = ValueAnimator.RESTART
                                    interpolator = LinearInterpolator()
                                    duration = 1600
                                    start()
                                }
                            }
                        }
                    })
                    animator.start()
                }
            }
        }
    }

    /**
     * Cancelled before the view is destroyed so the endless animators stop updating views that are
     * being torn down.
     */
    override fun onDestroyView() {
        sunAnimator?.cancel()
        helperAnimator?.cancel()
        super.onDestroyView()
    }

    /**
     * x and y are used as the reveal center on the fragment's root view. The circle starts at half
     * the button height and grows to 1.1 times the larger side; a 1080x1920 root gives a final
     * radius of 2112.
     */
    private fun revealActivity(x: Int, y: Int) {
        view?.apply {
            val finalRadius = (max(width, height) * 1.1).toFloat()
            val circularReveal = ViewAnimationUtils.createCircularReveal(this, x, y, (boostBtn.height / 2).toFloat(), finalRadius)
            circularReveal.duration = 400
            circularReveal.interpolator = AccelerateInterpolator()
            // Set visible just before start so the reveal's clipping is what first shows the
            // hidden root.
            visibility = View.VISIBLE
            circularReveal.start()
        }
    }

    /**
     * Logs the click, removes this promo from the back stack, then opens boost with this page as
     * the source. The host activity must be a MainRouter, or the cast throws.
     */
    private fun boostBtn() {
        mTrackService.trackEvent("click_promo_boostPro_tapMe").enqueue(Interactor.mDefaultCallback)
        fragmentManager?.popBackStack()
        boostFactory.openBoost(activity as MainRouter, PAGE_VIEW, subscriptionCtx)
    }

    companion object {
        /**
         * Used both as the page-view event name and as the source passed to openBoost.
         */
        const val PAGE_VIEW = "pageview_promo_boostPro"


        /**
         * Stores the value under the same key that subscriptionCtx reads.
         */
        fun newInstance(subscriptionCtx: Int): BoostPromoFragment {

            return BoostPromoFragment().apply {
                arguments = Bundle().apply {
                    putInt("subscriptionCtx", subscriptionCtx)
                }
            }
        }
    }

}
