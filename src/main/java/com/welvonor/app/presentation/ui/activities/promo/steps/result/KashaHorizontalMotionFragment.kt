/*
 * Shows a paid-offer result screen with up to three selectable bundles over a looping background
 * video or a fallback image. onViewCreated binds the views, then runs initPlayer and initBundles.
 * initBundles preselects the second bundle into bundleSelect, which selectedBundle exposes to the
 * continue button and to onBundleClick. Video plays only from a cached file; when that file is
 * missing, the fallback image is shown and a background download fills the cache for a later
 * visit. Both the player-ready path and the fallback path end in animateContentShow, which fades
 * the loading overlay down to a configured opacity.
 */
package com.welvonor.app.presentation.ui.activities.promo.steps.result

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.welvonor.app.R
import com.welvonor.app.data.model.pojo.user.Bundle
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.presentation.ui.activities.promo.base.BaseResultKashaFragment
import com.welvonor.app.presentation.ui.activities.promo.util.KashaVideoMediaSourceFactory
import com.welvonor.app.presentation.ui.utils.DownloadFileHelper
import com.welvonor.app.presentation.ui.utils.player.PlayerListenerImpl
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.glide
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.widgets.PulsingContinueButton
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.KashaMotionBundleView
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.BundleViewAppereance
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.impl.AppereanceDefaultKashaMotion
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.impl.AppereanceDefaultTrialKashaMotion
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.impl.AppereanceGreenKashaMotion
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.impl.AppereanceGreenSolidBlackTextKashaMotion
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.impl.AppereanceGreenSolidKashaMotion
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.impl.AppereanceVioletKashaMotion
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.impl.AppereanceVioletSolidKashaMotion
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.impl.AppereanceWhiteSolidBlackTextKashaMotion
import com.welvonor.app.presentation.ui.views.widgets.mixviews.KashaDoubleHorizontalWhiteBundleView
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.activities.promo.steps.kasha

import com.badoo.mobile.util.WeakHandler

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Reads its configuration from stepController.kasha each time a value is needed rather than
 * keeping a copy.
 */
class KashaHorizontalMotionFragment : BaseResultKashaFragment() {

    companion object {
        val TAG: String = KashaHorizontalMotionFragment::class.java.simpleName
        const val TYPE = "doubleHorizontalMotion"

        @Deprecated("Video file removed sing version 170")
        const val ASSET_VIDEO_FOR_MALE = "video/kasha_motion_video_male_safemode.mp4"
        @Deprecated("Video file removed sing version 170")
        const val ASSET_VIDEO_FOR_FEMALE = "video/kasha_motion_video_female_safemode.mp4"

        fun newInstance() = KashaHorizontalMotionFragment()

        /**
         * Returns the one fixed cache path that initPlayer reads from and downLoadVideoForNextTime
         * writes to; it is null only when there is no context. It does not check whether the file
         * exists.
         */
        fun getVideoFile(context: Context?): File? {
            if (context == null) return null
            return File(context.cacheDir.toString() + File.separator + "motion_kasha_video_q.mp4")
        }
    }

    /**
     * Parent of the bundle views; its child at index 1 is checked for the tooltip, and its margins
     * change when no continue button is shown.
     */
    private lateinit var contentView: ViewGroup
    private lateinit var playerView: PlayerView
    private lateinit var viewLoadingBackground: ImageView

    private lateinit var ivGradient: ImageView
    private lateinit var vgFallbackImgContainer: ViewGroup
    private lateinit var ivFallback: ImageView

    private lateinit var btnClose: ImageButton
    private lateinit var btnInfo: ImageButton
    private lateinit var tvCounter: TextView
    private lateinit var tvTitle: TextView

    private lateinit var btnContinue: PulsingContinueButton
    private lateinit var tvDisc: TextView
    private lateinit var btnTerms: TextView

    private lateinit var bundleView1: KashaMotionBundleView
    private lateinit var bundleView2: KashaMotionBundleView
    private lateinit var bundleView3: KashaMotionBundleView

    /**
     * Bundle the continue action uses. initBundles sets it to the second sorted bundle, and
     * onBundleClick replaces it on taps. It stays null if fewer than two bundles are configured
     * and none is tapped.
     */
    private var bundleSelect: Bundle? = null

    /**
     * Posts the delayed tooltip after the counter animation ends.
     */
    private val weakHandler = WeakHandler()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View? {
        return inflater.inflate(R.layout.fragment_kasha_double_hotizontal_motion, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playerView = view.findViewById(R.id.playerView)
        viewLoadingBackground = view.findViewById(R.id.viewLoadingBackground)

        ivGradient = view.findViewById(R.id.ivGradient)
        vgFallbackImgContainer = view.findViewById(R.id.vgFallbackImgContainer)
        ivFallback = view.findViewById(R.id.ivFallback)

        btnClose = view.findViewById(R.id.btnClose)
        btnInfo = view.findViewById(R.id.btnInfo)
        tvCounter = view.findViewById(R.id.tvCounter)
        tvTitle = view.findViewById(R.id.tvTitle)

        btnContinue = view.findViewById(R.id.btnContinue)
        tvDisc = view.findViewById(R.id.tvDisc)
        btnTerms = view.findViewById(R.id.btnTerms)

        bundleView1 = view.findViewById(R.id.bundleView1)
        bundleView2 = view.findViewById(R.id.bundleView2)
        bundleView3 = view.findViewById(R.id.bundleView3)
        contentView = view.findViewById(R.id.contentView)

        btnClose.setOnClickListener { performOnCloseClick() }
        btnTerms.setOnClickListener { performTermsClick() }
        btnInfo.setOnClickListener { performInfoClick() }

        // Reads selectedBundle at click time, so it follows later taps.
        btnContinue.setOnClickListener { performContinueClick(selectedBundle) }

        // One shared listener serves all three views; onBundleClick tells them apart by view id.
        val onBundleClickListener = View.OnClickListener { v -> onBundleClick(v) }
        bundleView1.setOnClickListener(onBundleClickListener)
        bundleView2.setOnClickListener(onBundleClickListener)
        bundleView3.setOnClickListener(onBundleClickListener)

        initPlayer()
        initBundles()

        // Hidden with invisible, which keeps their space, until the people count arrives, so the
        // layout does not shift when they appear.
        tvCounter.invisible()
        tvTitle.invisible()

        val kasha = stepController.kasha
        // countLabel from the config wins; the gender-based string applies only when it is null.
        tvTitle.text = kasha.countLabel ?: getTitleText(gender)
        // With the info button shown, close moves to the top-start corner; without it, close sits
        // at top-end.
        if (showInfoButtonsRationale()) {
            btnInfo.visible()
            (btnClose.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP or Gravity.START
            btnInfo.alpha = kasha.infoButOpacity
        } else {
            btnInfo.gone()
            (btnClose.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.TOP or Gravity.END
        }

        btnClose.alpha = kasha.closeButOpacity
        // The disclaimer view is made visible only when there is text; otherwise it keeps its
        // layout default.
        getDisclaimerText()?.let {
            tvDisc.visible()
            tvDisc.text = it
        }

        // Close shows at once only when the screen is skippable, tryBuyForShowSkip is false and
        // the delay is zero. Any other combination starts it gone, and changeCloseButtonVisibility
        // can change it later.
        btnClose.visibility = if (kasha.isSkippable && !kasha.tryBuyForShowSkip
                && kasha.skipButtonShowDelay == 0) View.VISIBLE else View.GONE

        // When the count is emitted, counter and title appear. The animator is given the single
        // end value count.toInt() and writes each animated Int into tvCounter over 1200 ms.
        getFoundedPeopleCount().subscribe { count ->
            tvCounter.visible()
            tvTitle.visible()
            val valueAnimator = ValueAnimator()
            valueAnimator.setIntValues(count.toInt())
            valueAnimator.duration = 1200
            valueAnimator.addUpdateListener { animation ->
                tvCounter.text = (animation.animatedValue as Int).toString()
            }

            valueAnimator.addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationEnd(animation: Animator?) {
                    // 300 ms after the counter finishes, the tooltip runs only when the child at
                    // index 1 of contentView is a KashaDoubleHorizontalWhiteBundleView. The check
                    // is on the child index, not on the position among matches, so other matching
                    // children are passed over.
                    weakHandler.postDelayed({
                        val countContentSelect = contentView.childCount
                        (0 until countContentSelect).filter { contentView.getChildAt(it) is KashaDoubleHorizontalWhiteBundleView }
                                .forEach {
                                    if (it == 1) {
                                        (contentView.getChildAt(it) as KashaDoubleHorizontalWhiteBundleView)
                                                .animateShowTooltip()
                                    }
                                }

                    }, 300)
                }
            })

            valueAnimator.start()
        }
        // Skipped when the fragment has no context.
        context?.let {
            val viewHeight = it.screenHeightPx()
            val params = ivGradient.layoutParams
            // The gradient covers about 80% of the screen height, but the integer division
            // truncates first. For example, 2340 px gives 2340 / 100 = 23, times 80 = 1840 px
            // rather than 1872.
            params.height = viewHeight / 100 * 80
            ivGradient.layoutParams = params
        }

        // Without a continue button, tapping a bundle continues at once (see onBundleClick), and
        // contentView gets 60 dp margins at top and bottom instead.
        if (isNeedShowContinueButton()) {
            btnContinue.visible()
            if (isNeedPulsButton()) {
                btnContinue.playPulsAnimation()
            }
        } else {
            btnContinue.gone()
            context?.apply {
                val params = contentView.layoutParams as LinearLayout.LayoutParams
                params.topMargin = dpToPx(this, 60f)
                params.bottomMargin = params.topMargin
                contentView.layoutParams = params
            }
        }
    }

    /**
     * Releases the player before the views go away; setting player to null detaches it from
     * playerView.
     */
    override fun onDestroyView() {
        playerView.player?.release()
        playerView.player = null
        super.onDestroyView()
    }

    override fun changeCloseButtonVisibility(visibility: Boolean) {
        if (visibility) btnClose.visible() else btnClose.gone()
    }

    /**
     * True when any configured bundle is marked lastScreen; a null bundle list gives false.
     */
    override fun isHasNextScreen(): Boolean {
        return stepController.kasha.bundles?.any { it.lastScreen } ?: false
    }


    override val selectedBundle: Bundle? get() {
        return bundleSelect
    }

    /**
     * Walks all three views. The tapped one, matched by id, may pulse and updates bundleSelect,
     * while every other view stops pulsing. With a continue button, the first tap only selects and
     * tracks the choice, and a second tap on the same bundle continues. Without the button, one
     * tap selects and continues. Example: tapping bundleView3 twice calls trackChoose once, then
     * performContinueClick.
     */
    private fun onBundleClick(v: View) {
        (arrayListOf(bundleView1, bundleView2, bundleView3)).forEach { bundleView ->

            bundleView1.setSelected(v.id == R.id.bundleView1)
            // Selection flags are recomputed from the tapped id on each pass, so only the tapped
            // view ends up selected.
            bundleView2.setSelected(v.id == R.id.bundleView2)
            bundleView3.setSelected(v.id == R.id.bundleView3)

            if (bundleView.id == v.id) {
                if (bundleView.bundle?.pulsAnim == true) {
                    bundleView.playPulsAnimation()
                }

                if (isNeedShowContinueButton()) {
                    // Compares with Bundle equality, so tapping the already selected bundle
                    // confirms it.
                    if (bundleSelect == bundleView.bundle) {
                        performContinueClick(selectedBundle)
                    } else {
                        bundleSelect = bundleView.bundle
                        analytics.trackChoose(selectedBundle)
                    }
                } else {
                    bundleSelect = bundleView.bundle
                    performContinueClick(selectedBundle)
                }
            } else {
                (bundleView).stopPulsAnimation()
            }
        }
    }

    /**
     * Builds an ExoPlayer on playerView only when the cached video file exists and is non-empty.
     * Otherwise it shows the fallback right away and starts a download on the IO dispatcher.
     */
    private fun initPlayer() {
        context?.let { context ->

            val videoMediaSourceFactory = KashaVideoMediaSourceFactory(context)

            val player = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector())
            playerView.player = player
            playerView.setShutterBackgroundColor(Color.BLACK)

            val cachedFile = getVideoFile(context)

            if (cachedFile != null && cachedFile.exists() && cachedFile.length() > 0) {

                val mediaSource: MediaSource
                if (cachedFile.exists() && cachedFile.length() > 0) {
                    // Builds a disk-backed source from the cached file's path.
                    mediaSource = videoMediaSourceFactory.getMediaSource(KashaVideoMediaSourceFactory.VideoSourceType.DISK, cachedFile.path)
                } else {
                    mediaSource = videoMediaSourceFactory.getMediaSource(KashaVideoMediaSourceFactory.VideoSourceType.NETWORK, stepController.kasha.videoUrl ?: "")
                }

                player.addListener(object : PlayerListenerImpl() {
                    // On a playback error, the player is stopped and released, and the screen
                    // falls back to the static image with the same content reveal.
                    override fun onPlayerError(error: ExoPlaybackException) {
                        player.stop()
                        player.release()
                        showFallbackImage()
                        animateContentShow()
                    }

                    // The reveal runs each time the state becomes READY.
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        if (playbackState == Player.STATE_READY) {
                            animateContentShow()
                        }
                    }
                })
                // Loops the video and starts playing as soon as preparation finishes.
                player.repeatMode = Player.REPEAT_MODE_ALL
                player.playWhenReady = true
                player.prepare(mediaSource)
            } else {
                showFallbackImage()
                animateContentShow()

                // Runs in a fresh scope with its own Job; the downloaded file is used only on a
                // later visit, through getVideoFile.
                CoroutineScope(Dispatchers.IO + Job()).launch {
                    downLoadVideoForNextTime()
                }
            }
        }
    }

    /**
     * Sorts bundles by order and assigns the first three to bundleView1 to bundleView3; bundles
     * beyond the third get no view. Index 1 is preselected both on screen and in bundleSelect.
     */
    private fun initBundles() {
        stepController.kasha.bundles?.let {
            val bundles = it.sortedBy { bundle ->
                bundle.order
            }

            bundles.forEachIndexed { index, bundle ->
                when (index) {
                    0 -> bundleView1.bundle = bundle
                    1 -> {
                        bundleView2.bundle = bundle
                        bundleView2.isSelected = true
                        bundleSelect = bundle
                    }
                    2 -> bundleView3.bundle = bundle
                }
            }
        }

        // bundleStyle picks one appearance for all three views. An unlisted value, such as 7,
        // falls back per view: trial bundles get AppereanceDefaultTrialKashaMotion and the others
        // get AppereanceDefaultKashaMotion.
        val bundleStyle = stepController.kasha.bundleStyle

        (arrayListOf(bundleView1, bundleView2, bundleView3)).forEach { v ->
            val appereance: BundleViewAppereance = when (bundleStyle) {
                0 -> AppereanceGreenKashaMotion()
                2 -> AppereanceGreenSolidKashaMotion()
                1 -> AppereanceVioletKashaMotion()
                3 -> AppereanceVioletSolidKashaMotion()
                4 -> AppereanceGreenSolidBlackTextKashaMotion()
                5 -> AppereanceWhiteSolidBlackTextKashaMotion()
                else -> if (v.bundle?.trial == true) AppereanceDefaultTrialKashaMotion() else AppereanceDefaultKashaMotion()
            }
            v.setAppereance(appereance)
        }

        // Only the preselected middle bundle pulses at start, and only if its pulsAnim flag is
        // set.
        val pulsBundle = bundleView2.bundle
        if (pulsBundle != null) {
            if (pulsBundle.pulsAnim) {
                bundleView2.playPulsAnimation()
            }
        }
    }

    /**
     * The when has no else branch and is used as an expression, so a new Gender value will not
     * compile here until it is mapped.
     */
    private fun getTitleText(gender: Gender): String = when (gender) {
        Gender.MALE -> getString(R.string.result_girls_ltr_trial_step_title)
        Gender.FEMALE -> getString(R.string.result_boys_ltr_trial_step_title)
        Gender.NON_BINARY, Gender.OTHER, Gender.NONE -> getString(R.string.result_girls_friend_trial_step_title)
    }

    private fun getAssetLink() = when (gender) {
        Gender.FEMALE -> ASSET_VIDEO_FOR_FEMALE
        else -> ASSET_VIDEO_FOR_MALE
    }

    /**
     * Resets the overlay alpha to 1, then after a 500 ms delay animates it over 500 ms down to
     * bgShadowOpacity. The alpha is applied in the update listener from each animated Float.
     */
    private fun animateContentShow() {
        viewLoadingBackground.alpha = 1f
        ObjectAnimator.ofFloat(viewLoadingBackground.alpha, stepController.kasha.bgShadowOpacity).apply {
            addUpdateListener { animation ->
                viewLoadingBackground.alpha = animation.animatedValue as Float
            }
            startDelay = 500
            duration = 500
        }.start()
    }

    /**
     * Shows the image container and picks a drawable from the owner user's lookingForGenderType; a
     * null user or any other value gives the mixed image.
     */
    private fun showFallbackImage() {
        vgFallbackImgContainer.visible()
        when (mDatabaseHelper.getOwnerUser()?.lookingForGenderType) {
            Gender.MALE -> ivFallback.glide(R.drawable.img_sexyalternatives_men)
            Gender.FEMALE -> ivFallback.glide(R.drawable.img_sexyalternatives_women)
            else -> ivFallback.glide(R.drawable.img_sexyalternatives_both)
        }
    }

    /**
     * Downloads only when videoUrl is set and a context exists, writing to the getVideoFile path
     * that initPlayer checks. It then tracks kashaVideoDownloading with the second value of the
     * result divided by 1000, so 2500 becomes "2.5".
     */
    private suspend fun downLoadVideoForNextTime() {
        // закачка видео для следующего захода
        val kashaVideoUrl = stepController.kasha.videoUrl
        if (kashaVideoUrl != null) {
            getVideoFile(context)?.let { destinationFile ->
                val args = DownloadFileHelper.downloadFileAsync(kashaVideoUrl, destinationFile)
                trackEventAndData("kashaVideoDownloading", (args.second.toFloat() / 1000f).toString())
            }
        }
    }
}
