/*
 * Builds the auth onboarding screen in code with Anko. createView makes an empty full-screen root
 * frame and stores it as rootUi. show(screen) then picks one of four layouts by the
 * OnBoardScreenModel subtype and adds it into that root. Every layout shares the bottom action
 * panel from createActionView, whose buttons and terms links report back through Listener. The
 * video layout owns a SimpleExoPlayer and the scrolling-image layout sets a stop action; show
 * releases the player before building, and destroy runs both cleanups, so createView must run
 * before show for anything to appear.
 */
package com.welvonor.app.auth.presentation.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.setPadding
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.button.MaterialButton
import com.welvonor.app.R
import com.welvonor.app.auth.data.AuthForm
import com.welvonor.app.auth.data.OnBoardScreenModel
import com.welvonor.app.common.fragment.BatyaFragment
import com.welvonor.app.data.util.*
import com.welvonor.app.presentation.ui.utils.*
import com.welvonor.app.presentation.ui.utils.anko.*
import com.welvonor.app.presentation.ui.utils.ui.*
import com.welvonor.app.presentation.ui.views.widgets.BetterLinkMovementMethod
import com.welvonor.app.presentation.ui.views.widgets.ScrollingImageView
import org.jetbrains.anko.*
import org.jetbrains.anko.Orientation
import org.jetbrains.anko.custom.ankoView

/**
 * Holds the listener used by every button and link it builds, and keeps one player reference and
 * one cleanup action at a time.
 */
class AuthOnboardingFragmentUI(val listener: Listener) : ExtendedAnkoComponent<BatyaFragment, ViewGroup>() {

    /**
     * Callbacks for the screen's user actions; auth clicks carry the AuthForm that was tapped
     * together with a tracking context string.
     */
    interface Listener {
        fun onAuthButtonClick(authForm: AuthForm, trackCtx: String)
        fun onServiceTermsClick()
        fun onPrivacyTermsClick()
    }

    companion object {
        /**
         * View id given to the bottom action panel built by createActionView; as a fixed value,
         * every panel built by this class gets the same id.
         */
        const val vgActionView = 1
    }

    /**
     * Centered, initially hidden spinner; only the default and video layouts assign it, each time
     * they are built, so after a scrolling or fullscreen-image screen it still refers to an
     * earlier spinner or stays null.
     */
    var progressBar: ProgressBar? = null
    /**
     * Generated once per UI instance, so the root id does not collide with other views; the
     * fragment puts back its saved id after a recreation.
     */
    var containerId = ViewCompat.generateViewId()

    /**
     * Builds only an empty full-size frame with the grey background and stores its delegate in
     * rootUi; show does nothing while rootUi is null.
     */
    override fun createView(ui: AnkoContext<BatyaFragment>): View = with(ui) {
        frameLayout {
            id = containerId
            lparams {
                width = matchParent
                height = matchParent
            }
            backgroundColor = colorRes(R.color.grey_5)
        }.also { rootUi = AnkoContext.createDelegate(it) }
    }

    /**
     * In dp; used for the logo margins, the sign-in button's top margin, the scrolling logo's
     * padding and the welcome title's bottom margin.
     */
    private val topContentMargin = 24

    /**
     * The context sent with the start screen's auth button clicks.
     */
    private val trackCtx = "pageview_startScreen"

    /**
     * Cleanup run by destroy; starts as a no-op and is replaced only by the scrolling-image layout
     * with the action that stops its scrolling background. It is not reset after running.
     */
    private var clearResourceBlock: () -> Unit = {}

    /**
     * Player of the current video layout, kept here so show and destroy can release it.
     */
    private var videoPlayer: SimpleExoPlayer? = null

    /**
     * Clearing the reference after release means a second call, or a call with no player, does
     * nothing.
     */
    private fun releaseVideoPlayer() {
        videoPlayer?.release()
        videoPlayer = null
    }

    /**
     * Each step tolerates having nothing to clean up: the block defaults to a no-op and the player
     * reference may be null.
     */
    fun destroy() {
        clearResourceBlock()
        releaseVideoPlayer()
    }

    /**
     * Before createView, rootUi is null, so nothing is released or built. Otherwise the old player
     * is released and the layout for the model subtype is appended into the root frame; both video
     * models share createVideoView, which picks the media source from the exact type.
     */
    fun show(screen: OnBoardScreenModel) {
        if (rootUi != null) releaseVideoPlayer()
        when (screen) {
            is OnBoardScreenModel.DefaultScreenModel -> rootUi?.run { createDefaultHilyManView(screen) }
            is OnBoardScreenModel.FullscreenDefaultVideoScreenModel,
            is OnBoardScreenModel.FullscreenVideoScreenModel -> rootUi?.run { createVideoView(screen) }
            is OnBoardScreenModel.FullscreenImageScreenModel -> rootUi?.run { createFullScreenImageView(screen) }
            is OnBoardScreenModel.ScrollingImageScreenModel -> rootUi?.run { createVerticalScrollingView(screen) }
        }
    }

    /**
     * Layout on a drawable background: sign-in text button top-right, logo top-left, hidden
     * centered spinner, and the shared action panel pinned to the bottom. Unlike signInBtn, this
     * button creates a new AuthForm.SignIn on each tap.
     */
    private fun ViewManager.createDefaultHilyManView(screenModel: OnBoardScreenModel.DefaultScreenModel): ViewGroup =
            frameLayout {
                backgroundResource = R.drawable.img_superhero

                button {
                    backgroundResource = selectableItemBackgroundResource
                    text = resources.getString(R.string.sign_in)
                    textAppearance = R.style.TextDisplay4
                    textColor = Color.parseColor("#ffffff")
                    gravity = Gravity.END
                    rightPadding = dip(10)

                    // The literal equals trackCtx, so these clicks report the same context as the
                    // panel buttons.
                    onSingleClick {
                        listener.onAuthButtonClick(AuthForm.SignIn(), "pageview_startScreen")
                    }

                }.lparams(wrapContent, wrapContent) {
                    gravity = gravityTop or gravityRight
                }

                imageView(R.drawable.ic_hily_white)
                        .lparams(wrapContent, wrapContent) {
                            gravity = gravityTop or gravityLeft
                            leftMargin = dip(16)
                            topMargin = dip(12)
                        }

                progressBar = progressBar(R.style.ProgressBarWhite) {
                    visibility = View.GONE
                }.lparams(wrapContent, wrapContent) {
                    gravity = gravityCenter
                }

                // The width and height passed to lparams are replaced inside the block, so the
                // panel spans the full width and wraps its content.
                createActionView(screenModel.buttons).lparams(wrapContent, wrapContent) {
                    width = matchParent
                    height = wrapContent
                    gravity = Gravity.BOTTOM
                }
            }

    /**
     * Full-bleed PlayerView with no controller and zoom resizing so the video fills the frame,
     * plus logo, sign-in button and bottom panel. A new SimpleExoPlayer is created on every call
     * and stored in videoPlayer for later release.
     */
    private fun ViewManager.createVideoView(screenModel: OnBoardScreenModel): ViewGroup =
            frameLayout {
                val videoView = ankoView({ PlayerView(it) }, theme = 0) {
                    controllerAutoShow = false
                    repeatToggleModes = Player.REPEAT_MODE_ALL
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    useArtwork = false
                    useController = false
                }.lparams(matchParent, matchParent)

                imageView(R.drawable.ic_hily_white).lparams(wrapContent, wrapContent) {
                    gravity = gravityTop or gravityLeft
                    margin = dip(topContentMargin)
                }

                signInBtn()
                        .lparams(wrapContent, wrapContent) {
                            topMargin = dip(topContentMargin)
                            gravity = gravityRight
                        }

                createActionView(screenModel.buttons).lparams(wrapContent, wrapContent) {
                    width = matchParent
                    height = wrapContent
                    gravity = Gravity.BOTTOM
                }

                // Stored before playback starts so a later show or destroy releases it.
                val player = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector())
                videoPlayer = player
                videoView.player = player

                // Playback loops and starts as soon as media is ready; repeatToggleModes on the
                // view only affects its controller, which is disabled here.
                player.repeatMode = Player.REPEAT_MODE_ALL
                player.playWhenReady = true

                // The default-video model's videoUrl goes through playRawVideo and the other
                // model's through playVideoFromUrl; any other model gets a player with no media.
                when (screenModel) {
                    is OnBoardScreenModel.FullscreenDefaultVideoScreenModel -> {
                        player.play()
                        player.playRawVideo(context, screenModel.videoUrl)
                    }
                    is OnBoardScreenModel.FullscreenVideoScreenModel -> {
                        player.play()
                        player.playVideoFromUrl(context, screenModel.videoUrl)
                    }
                    else -> {
                    }
                }


                // Added last among the children, so the FrameLayout draws it above the video and
                // the panel.
                progressBar = progressBar(R.style.ProgressBarWhite) {
                    visibility = View.GONE
                }.lparams(wrapContent, wrapContent) {
                    gravity = Gravity.CENTER
                }

            }

    /**
     * Background is a ScrollingImageView filling the frame; its start task is posted for the next
     * animation frame instead of running during construction, and the matching stop action becomes
     * clearResourceBlock so destroy can halt it. The logo sits in a full-width strip with a top
     * gradient.
     */
    private fun ViewManager.createVerticalScrollingView(screenModel: OnBoardScreenModel.ScrollingImageScreenModel): ViewGroup =
            frameLayout {
                val scrollBgImageview = ankoView({ ScrollingImageView(it) }, theme = 0) {
                    // The fullscreen image layout's background view uses the same tag.
                    tag = "svBgImage"
                    postOnAnimation(ScrollingImageStartTask(this, this@AuthOnboardingFragmentUI, screenModel))
                }.lparams(matchParent, matchParent)
                clearResourceBlock = ScrollingImageStopAction(scrollBgImageview)

                imageView(R.drawable.ic_hily_white) {
                    setPadding(dip(topContentMargin))
                    backgroundResource = R.drawable.bg_gradient_fullscreen_match_top
                    scaleType = ImageView.ScaleType.FIT_START
                }.lparams(matchParent, wrapContent) {
                    gravity = gravityTop
                }

                signInBtn()
                        .lparams(wrapContent, wrapContent) {
                            topMargin = dip(topContentMargin)
                            gravity = gravityRight
                        }

                createActionView(screenModel.buttons).lparams(wrapContent, wrapContent) {
                    width = matchParent
                    height = wrapContent
                    gravity = Gravity.BOTTOM
                }

            }

    /**
     * The background bitmap is loaded by Glide into FullScreenImageTarget, which receives the
     * ImageView as both its arguments, and the view centre-crops it. Otherwise this matches the
     * video layout, without a player or spinner.
     */
    private fun ViewManager.createFullScreenImageView(screenModel: OnBoardScreenModel.FullscreenImageScreenModel): ViewGroup =
            frameLayout {
                imageView {
                    tag = "svBgImage"
                    Glide.with(this).asBitmap().load(screenModel.imageUrl)
                            .into(FullScreenImageTarget(this, this))
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }.lparams(matchParent, matchParent)

                imageView(R.drawable.ic_hily_white).lparams(wrapContent, wrapContent) {
                    gravity = gravityTop or gravityLeft
                    margin = dip(topContentMargin)
                }

                signInBtn()
                        .lparams(wrapContent, wrapContent) {
                            topMargin = dip(topContentMargin)
                            gravity = gravityRight
                        }

                createActionView(screenModel.buttons).lparams(wrapContent, wrapContent) {
                    width = matchParent
                    height = wrapContent
                    gravity = Gravity.BOTTOM
                }

            }

    /**
     * Builds the bottom panel shared by all layouts: welcome title, a padded column of auth
     * buttons, a notice when Facebook or Snapchat buttons exist, and terms text with links. Every
     * auth button sends its own AuthForm and trackCtx to the listener and ignores taps while that
     * form's loadingProcess is true.
     */
    private fun ViewManager.createActionView(buttons: ArrayList<AuthForm>): ViewGroup {
        val actionViews = verticalLayout {
            id = vgActionView
            backgroundResource = R.drawable.bg_kasha_motion_gradient
            topPadding = dip(24)
            // Despite the name, this is 6% of the screen height minus the navigation bar, with
            // integer division first: 1920 px minus 126 px is 1794, divided by 100 gives 17, times
            // 6 gives a 102 px top margin for the title.
            val navBarHeight = (context.getScreenHeightWithoutNavBar() / 100) * 6

            val onboardingInsight = textView {
                text = context.getString(R.string.onboarding_welcome_to_hily)
                this.typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)
                textColor = Color.WHITE
                gravity = Gravity.CENTER_HORIZONTAL
                textSize = 32F
            }

            onboardingInsight.lparams(width = matchParent) {
                topMargin = navBarHeight
                leftMargin = dip(24)
                rightMargin = dip(24)
                bottomMargin = dip(topContentMargin)
            }

            // Space below the button column: 32dp, reduced to 16dp when any button uses the
            // EmailUpDarkButton style.
            var defaultBtnsMargin = dip(32)
            if (buttons.map { it.style }.contains(R.style.EmailUpDarkButton)){
                defaultBtnsMargin = dip(16)
            }

            verticalLayout {
                leftPadding = dip(24)
                rightPadding = dip(24)
            }.run {
                lparams(width = matchParent) { bottomMargin = defaultBtnsMargin }
                // Landscape buttons go into one row below the vertical list, separated by "or"
                if (buttons.any { it.orientation == Orientation.LANDSCAPE }) {
                    // Despite its name, holds the buttons that are not landscape; they keep the
                    // input order and are stacked at full width, 64dp high.
                    val orientation = buttons.filter { it.orientation != Orientation.LANDSCAPE }
                    val landscape = buttons.filter { it.orientation == Orientation.LANDSCAPE }
                    for (item in orientation) {
                        item.run {
                            // A style of 0 gives a default MaterialButton; otherwise the style
                            // becomes a theme overlay, and the constructor with defStyleAttr 0
                            // keeps the default button style attribute from being applied.
                            ankoView({ ctx ->
                                if (item.style == 0) MaterialButton(ctx)
                                else MaterialButton(ContextThemeWrapper(ctx, item.style), null, 0)
                            }, theme = 0) {
                                // this@run is the AuthForm item itself, so the listener receives
                                // exactly the form that was built into this button.
                                onSingleClick { if (!item.loadingProcess) listener.onAuthButtonClick(this@run, trackCtx) }
                                if (item.icon != null) {
                                    setIconResource(item.icon!!)
                                    iconGravity = gravityLeft
                                    iconPadding = dip(18)
                                    // The tint selector has only a default state, so the icon
                                    // keeps one colour in every state.
                                    if (item.iconTint != null) iconTint = createColorSelector { default(colorRes(item.iconTint!!)) }
                                    if (item.iconTintMode != null) iconTintMode = item.iconTintMode
                                }
                                cornerRadius = dip(8)

                                text = string(item.text)

                                textAlignment = View.TEXT_ALIGNMENT_VIEW_START

                                // Ripple is white for sign-up with the EmailUpDarkButton theme,
                                // violet for other sign-ups, and black for phone number and
                                // HuaweiID; other forms keep the style's ripple.
                                if (item is AuthForm.SignUp) {
                                    if (item.theme == R.style.EmailUpDarkButton) rippleColor =
                                            createColorSelector { default(colorRes(R.color.white)) }
                                    else rippleColor = createColorSelector { default(colorRes(R.color.violet)) }
                                } else if (item is AuthForm.PhoneNumber) {
                                    rippleColor = createColorSelector { default(colorRes(R.color.black)) }
                                } else if (item is AuthForm.HuaweiID) {
                                    rippleColor = createColorSelector { default(colorRes(R.color.black)) }
                                }

                            }.lparams(width = matchParent, height = dip(64))
                        }
                    }
                    // A single divider between the stacked buttons and the landscape row.
                    textView {
                        text = string(R.string.or).upperCase()
                        alpha = 0.6f
                        textAppearance = R.style.Caption2
                        textColor = colorRes(R.color.white)
                    }.lparams(width = wrapContent, height = wrapContent)  {
                        gravity = gravityCenterHorizontal
                        horizontalMargin = dip(12)
                    }
                    // Landscape buttons share the row equally through weight 1 and fill its
                    // height; PhoneNumber gets a 3dp gap on its right and every other form on its
                    // left, so a PhoneNumber followed by another form leaves 6dp between them.
                    ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
                        for (item in landscape) {
                            item.run {
                                ankoView({ ctx ->
                                    if (item.style == 0) MaterialButton(ctx)
                                    else MaterialButton(ContextThemeWrapper(ctx, item.style), null, 0)
                                }, theme = 0) {
                                    onSingleClick { if (!item.loadingProcess) listener.onAuthButtonClick(this@run, trackCtx) }
                                    if (item.icon != null) {
                                        setIconResource(item.icon!!)
                                        iconGravity = gravityLeft
                                        iconPadding = dip(18)
                                        if (item.iconTint != null) iconTint = createColorSelector { default(colorRes(item.iconTint!!)) }
                                        if (item.iconTintMode != null) iconTintMode = item.iconTintMode
                                    }
                                    cornerRadius = dip(8)

                                    text = string(item.text)

                                    textAlignment = View.TEXT_ALIGNMENT_VIEW_START

                                    // Text auto-sizes between 13 and 15sp in 1sp steps. Together
                                    // with two lines and an end ellipsis, long labels fit the
                                    // half-width buttons.
                                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this,13,15,1, TypedValue.COMPLEX_UNIT_SP)
                                    maxLines = 2
                                    ellipsize = TextUtils.TruncateAt.END

                                    // Unlike the stacked buttons, row buttons always get the
                                    // violet ripple.
                                    rippleColor = createColorSelector { default(colorRes(R.color.violet)) }

                                }.lparams(width = matchParent, height = matchParent) {
                                    weight = 1F
                                    if (this@run is AuthForm.PhoneNumber) rightMargin = dip(3)
                                    else leftMargin = dip(3)
                                }
                            }
                        }
                    }
                } else
                    for (item in buttons) {
                        // With no landscape buttons, every form is stacked in input order with the
                        // same setup as the stacked buttons above.
                        item.run {
                            ankoView({ ctx ->
                                if (item.style == 0) MaterialButton(ctx)
                                else MaterialButton(ContextThemeWrapper(ctx, item.style), null, 0)
                            }, theme = 0) {
                                if (this@run is AuthForm.SignUp) {
                                    if (this@run.theme == R.style.EmailUpDarkButton) rippleColor =
                                            createColorSelector { default(colorRes(R.color.white)) }
                                    else
                                        rippleColor = createColorSelector { default(colorRes(R.color.violet)) }
                                } else if (this@run is AuthForm.PhoneNumber) {
                                    rippleColor = createColorSelector { default(colorRes(R.color.black)) }
                                } else if (this@run is AuthForm.HuaweiID) {
                                    rippleColor = createColorSelector { default(colorRes(R.color.black)) }
                                }

                                onSingleClick { if (!item.loadingProcess) listener.onAuthButtonClick(this@run, trackCtx) }
                                if (item.icon != null) {
                                    setIconResource(item.icon!!)
                                    iconGravity = gravityLeft
                                    iconPadding = dip(18)
                                    if (item.iconTint != null) iconTint = createColorSelector { default(colorRes(item.iconTint!!)) }
                                    if (item.iconTintMode != null) iconTintMode = item.iconTintMode
                                }
                                cornerRadius = dip(8)

                                text = string(item.text)

                                textAlignment = View.TEXT_ALIGNMENT_VIEW_START

                            }.lparams(width = matchParent, height = dip(64))
                            // Each button styled EmailUpDarkButton is followed by an "or" divider,
                            // so with that button first the divider separates it from the rest.
                            if (item.style == R.style.EmailUpDarkButton) textView {
                                text = string(R.string.or).upperCase()
                                alpha = 0.6f
                                textAppearance = R.style.Caption2
                                textColor = colorRes(R.color.white)
                            }.lparams(width = wrapContent, height = wrapContent) {
                                gravity = gravityCenterHorizontal
                                horizontalMargin = dip(12)
                            }
                        }
                    }
            }

            // Only whether this list is empty matters, so one notice appears however many Facebook
            // or Snapchat forms there are.
            var socialList = arrayListOf<AuthForm>()

            for (item in buttons) {
                if (item is AuthForm.Facebook || item is AuthForm.Snapchat) {
                    socialList.add(item)
                }
            }

            if (socialList.isNotEmpty()) {
                // The bold font is set on the TextView returned by lparams, after its layout
                // params.
                textView(R.string.onboarding_we_dont_post_anything_to_fb_snap) { textColor = Color.WHITE }
                        .lparams(width = wrapContent, height = wrapContent)  { gravity = Gravity.CENTER_HORIZONTAL }
                        .typeface = font(R.font.roboto_bold)
            }

            textView {
                tag = "terms"
                gravity = Gravity.CENTER

                // The string is converted with toString and parsed as legacy-mode HTML;
                // linkifyHtml then handles taps on the resulting links.
                text = HtmlCompat.fromHtml(string(R.string.landing_kbr_sub_and_priv_terms).toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                BetterLinkMovementMethod.linkifyHtml(this)
                        .setOnLinkClickListener(object : BetterLinkMovementMethod.OnLinkClickListener {
                            // Routes on the URL text alone: any link containing "privacy" opens
                            // the privacy terms and every other link the service terms; returning
                            // true reports the click as handled.
                            override fun onClick(textView: TextView, url: String): Boolean {
                                if (url.contains("privacy")) listener.onPrivacyTermsClick()
                                else listener.onServiceTermsClick()
                                return true
                            }
                        })
                textAppearance = R.style.Caption
                textColor = colorRes(R.color.warm_grey)
                // Replaces the CENTER gravity set above with horizontal centering only.
                gravity = gravityCenterHorizontal
            }.lparams(width = wrapContent, height = wrapContent) {
                gravity = Gravity.CENTER_HORIZONTAL
                topMargin = dip(5)
                horizontalMargin = dip(24)
                bottomMargin = dip(16)
            }
        }
        return actionViews
    }

    /**
     * Transparent text button reused by the video, scrolling and image layouts; one SignIn form is
     * created per call and sent on every tap with the same tracking string as trackCtx.
     */
    private fun ViewManager.signInBtn(): Button = with(this) {
        val authSignInButton = AuthForm.SignIn()
        button {
            background = createSelector { default(Color.TRANSPARENT) }
            text = resources.getString(R.string.sign_in)
            textAppearance = R.style.TextDisplay4
            textColor = Color.parseColor("#ffffff")
            gravity = Gravity.END
            horizontalPadding = dip(16)
            verticalPadding = dip(6)

            onSingleClick {
                listener.onAuthButtonClick(
                    authSignInButton,
                    "pageview_startScreen"
                )
            }
        }
    }

    /**
     * Reads the platform's navigation_bar_height dimension; getIdentifier returns 0 when it does
     * not exist, giving a height of 0. The value comes from resources, whether or not a bar is
     * shown.
     */
    private fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId)
        else 0
    }

    /**
     * Used only by createActionView to size the title's top margin.
     */
    private fun Context.getScreenHeightWithoutNavBar(): Int {
        return this.screenHeightPx() - getNavigationBarHeight(this)
    }

}
