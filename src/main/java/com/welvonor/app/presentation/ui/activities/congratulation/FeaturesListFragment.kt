/*
 * Shows a congratulation screen that lists features, with a subtitle chosen by whether the passed
 * SKU mentions a trial. The host activity or parent fragment, as ActionListener, supplies the
 * feature list and an action button, and receives feature clicks. On a fresh creation, the title
 * jumps to the vertical centre, scales up from nothing and slides back to its place. Then the
 * list, the disclaimer and the host's button are revealed. Confetti starts partway through the
 * title's scaling.
 */
package com.welvonor.app.presentation.ui.activities.congratulation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.badoo.mobile.util.WeakHandler
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.utility.Feature
import com.welvonor.app.presentation.ui.activities.congratulation.adapter.recycler.FeatureListAdapter
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.adapter.RecyclerViewBaseListener
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.recycler.decorators.MarginItemDecoration
import com.mad.emojikeyboard.keyboard.EmojiTextView

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * Registers itself as the adapter's click listener, so item taps come back through onItemClick.
 */
class FeaturesListFragment : Fragment(), RecyclerViewBaseListener<Feature> {

    companion object {
        val TAG = FeaturesListFragment::class.java.simpleName
        private const val TAG_ARG_SKU = "TAG_ARG_SKU"

        /**
         * The SKU is put into the arguments only when non-null; without it, the subtitle keeps
         * whatever text the layout gives it.
         */
        fun newInstance(sku: String? = null): FeaturesListFragment = FeaturesListFragment().apply {
            arguments = Bundle().apply {
                sku?.let { putString(TAG_ARG_SKU, sku) }
            }
        }
    }

    private var actionListener: ActionListener? = null

    private lateinit var vgTitle: ViewGroup
    private lateinit var scrollView: NestedScrollView
    private lateinit var tvTitle: EmojiTextView
    private lateinit var tvSubtitle: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var konfettiView: KonfettiView
    private lateinit var tvDisclaimer: TextView

    private var featureAdapter: FeatureListAdapter? = null

    private val confettiHandler = WeakHandler()

    private val recyclerViewAnimationDuration = 500L
    private val titleScaleAnimDuration = 750L
    private val moveTitleToTopAnimDuration = 600L
    private val showActionButtonAnimDuration = 750L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is preferred; otherwise the parent fragment is force-cast, so attaching
        // under a host that implements neither throws a ClassCastException.
        actionListener =
            activity as? ActionListener ?: parentFragment as ActionListener
    }

    override fun onDetach() {
        // Cleared here, so the safe calls on actionListener elsewhere do nothing once the fragment
        // is detached.
        actionListener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance survives configuration changes, but its view is rebuilt, so onViewCreated
        // runs again with a non-null savedInstanceState.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_features_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vgTitle = view.findViewById(R.id.vgTitle)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvSubtitle = view.findViewById(R.id.tvSubtitle)
        scrollView = view.findViewById(R.id.scrollView)
        recyclerView = view.findViewById(R.id.recyclerView)
        konfettiView = view.findViewById(R.id.konfettiView)
        tvDisclaimer = view.findViewById(R.id.tvDisclaimer)
        // The localized title is followed by a space and an emoji written as a surrogate pair.
        tvTitle.text = "${getString(R.string.congratulation_title)} \uD83D\uDC4F"
        arguments?.getString(TAG_ARG_SKU)?.apply {
            // The match ignores case and only needs a substring, so a SKU such as
            // "Monthly_TRIAL_7" gets the trial subtitle.
            if (toLowerCase().contains("trial")) {
                tvSubtitle.text = getString(R.string.congratulation_subtitle_for_trial)
            } else {
                tvSubtitle.text = getString(R.string.congratulation_subtitle_for_non_trial)
            }
        }

        featureAdapter = FeatureListAdapter(this)
        featureAdapter?.setOnClickListener(this)
        // The list is read from the host once per view creation; a null host or null list leaves
        // the adapter's default data.
        actionListener?.features?.let {
            featureAdapter?.dataSet = it
        }
        // Only the third margin is set, to 12dp converted to pixels, falling back to 0 when no
        // context is available.
        val dividerItemDecoration = MarginItemDecoration(
            0, 0, context?.dpToPx(12F) ?: 0, 0
        )

        recyclerView.setHasFixedSize(false)
        // The list does not scroll on its own, so it scrolls together with the surrounding
        // NestedScrollView.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = featureAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(dividerItemDecoration)

        // Each row plays the from-bottom animation, shortened to 500ms with deceleration, whenever
        // the list is laid out with fresh data.
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            context,
            R.anim.layout_animation_from_bottom,
        ).apply {
            animation.duration = recyclerViewAnimationDuration
            animation.interpolator = DecelerateInterpolator()
        }
        // Posted so the reset runs after layout, keeping the page at the top even if the list's
        // height moves the scroll position.
        scrollView.post {
            scrollView.scrollTo(0, 0)
        }

        // Restored views skip the intro, so rotation does not replay it.
        if (savedInstanceState == null) {
            showStartAnim()
        }
    }

    override fun onItemClick(item: Feature, position: Int) {
        actionListener?.openFeature(item)
    }

    /**
     * Does nothing without a context; the work is posted to vgTitle so its measured height is
     * known.
     */
    private fun showStartAnim() {
        context?.let { c ->
            vgTitle.post {
                // The title, list, disclaimer and host button are hidden first, so nothing shows
                // before its own animation starts.
                vgTitle.alpha = 0f
                recyclerView.gone()
                tvDisclaimer.gone()
                actionListener?.activityActionButton?.alpha = 0f
                val screenHeight = c.screenHeightPx().toFloat()

                // A zero duration makes this an instant jump: with a 2000px screen and a 200px
                // title, translationY becomes 1000 − 200 = 800.
                val moveToCenterAnim = ObjectAnimator.ofFloat(
                    vgTitle, View.TRANSLATION_Y, 0F, screenHeight / 2f - vgTitle.height
                ).apply {
                    duration = 0
                }

                val scaleFromZeroToOne = ObjectAnimator.ofFloat(vgTitle, View.SCALE_X, 0f, 1f)
                val scaleFromZeroToOneY = ObjectAnimator.ofFloat(vgTitle, View.SCALE_Y, 0f, 1f)
                // The title stays transparent until scaling begins at zero size, and then becomes
                // opaque for the 750ms scale-up.
                val scaleAnimSet = AnimatorSet().apply {
                    interpolator = DecelerateInterpolator()
                    duration = titleScaleAnimDuration
                    playTogether(scaleFromZeroToOne, scaleFromZeroToOneY)
                    addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationStart(p0: Animator) {
                            vgTitle.alpha = 1f
                        }
                    })
                }

                // With a single value, this animates from the translation left by the jump (800 in
                // the example) back to 0.
                val moveToTopAnim = ObjectAnimator.ofFloat(vgTitle, View.TRANSLATION_Y, 0F).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = moveTitleToTopAnimDuration
                }

                // The jump, the scale and the move run one after another, so the whole sequence
                // takes 0 + 750 + 600 = 1350ms.
                val sequentAnim = AnimatorSet().apply {
                    playSequentially(moveToCenterAnim, scaleAnimSet, moveToTopAnim)
                    addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator?) {
                            // The list becomes visible only now, and notifyDataSetChanged forces a
                            // new layout so the rows' layout animation plays.
                            recyclerView.visible()
                            tvDisclaimer.visible()
                            featureAdapter?.notifyDataSetChanged()
                            // The host's button starts one screen height below its place, becomes
                            // opaque as it starts, and slides up over 750ms.
                            actionListener?.activityActionButton?.let { button ->
                                ObjectAnimator.ofFloat(button, View.TRANSLATION_Y, screenHeight, 0F).apply {
                                    addListener(object : AbstractImplAnimatorListener() {
                                        override fun onAnimationStart(p0: Animator) {
                                            button.alpha = 1f
                                        }
                                    })
                                    interpolator = DecelerateInterpolator()
                                    duration = showActionButtonAnimDuration
                                    start()
                                }
                            }
                        }
                    })
                }
                confettiHandler.postDelayed({
                    konfettiView.build()
                        .addColors(
                            Color.parseColor("#ff0096"),
                            Color.parseColor("#fe692e"),
                            Color.parseColor("#50e3c2"),
                            Color.parseColor("#ffb300"),
                            Color.parseColor("#ff415c"),
                            Color.parseColor("#ff415c"),
                            Color.parseColor("#04d95c"),
                            Color.parseColor("#135bfe"),
                        )
                        .setDirection(0.0, 359.0)
                        .setSpeed(2f, 5f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(1000L)
                        .addShapes(Shape.RECT, Shape.CIRCLE)
                        .addSizes(Size(12, 5f))
                        .setPosition(-50f, konfettiView.width + 50f, -50f, -50f)
                        .streamFor(50, 5000L)
                }, titleScaleAnimDuration - 200)
                // Started right after the confetti is scheduled, so the 550ms delay is measured
                // from roughly the same moment.
                sequentAnim.start()
            }
        }
    }
}
