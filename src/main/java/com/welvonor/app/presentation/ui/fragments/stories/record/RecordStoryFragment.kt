/*
 * Runs the story recording screen: a camera preview with a press-and-hold record button, a looping
 * ExoPlayer preview of the clip, an optional text caption and a permission overlay built in code.
 * A camera recording must pass the size and duration filter in the camera listener, and a gallery
 * pick must pass the path and duration checks in onActivityResult; both then go to
 * presenter.onVideoTaken. showPreview, showTutorialView and hideTutorial are the RecordStoryView
 * entry points the presenter can call. The preview state is marked by completeBlock being visible
 * and exoPlayer being non-null; stopPreview releases the player and onRetakeClick goes back to the
 * camera. permissionStory builds the overlay that stays in root until access is granted.
 */
package com.welvonor.app.presentation.ui.fragments.stories.record

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import com.afollestad.materialdialogs.MaterialDialog
import com.badoo.mobile.util.WeakHandler
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.presentation.ui.activities.camera.PermissionsDelegate
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.Logger
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.alphaShowAnim
import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.isVisible
import com.welvonor.app.presentation.ui.utils.ui.openKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.screenHeightPx
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import com.welvonor.app.presentation.ui.views.widgets.PressAndHoldButton
import com.welvonor.app.presentation.ui.views.widgets.PressAndHoldEndlessButton
import com.welvonor.app.presentation.ui.views.widgets.ScaledImageButton
import com.welvonor.app.viper.Interactor
import com.mad.emojikeyboard.keyboard.EmojiTextView
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.VideoResult
import org.jetbrains.anko.imageResource
import java.io.File
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewManager
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import com.welvonor.app.presentation.ui.utils.anko.*
import org.jetbrains.anko.*
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.sdk27.coroutines.onClick

class RecordStoryFragment : BaseFragment(), RecordStoryView {

    companion object {
        /**
         * Request code for the gallery picker; onActivityResult handles only results carrying this
         * code.
         */
        const val VIDEO_GALLERY_REQUEST = 1008
    }

    /**
     * Injected before onCreate uses it; the router is set in onCreate, and attachView is called
     * only in onViewCreated.
     */
    @Inject
    lateinit var presenter: RecordStoryPresenter
    /**
     * Lazy, and bound to this fragment by init in onCreate before any permission check runs.
     */
    private val permissionsDelegate: PermissionsDelegate by lazy { PermissionsDelegate() }

    internal lateinit var cameraView : CameraView
    private lateinit var playerView : PlayerView
    private var exoPlayer : SimpleExoPlayer? = null
    private lateinit var navigation : LinearLayout
    private lateinit var btnRecord : PressAndHoldButton
    private lateinit var btnRecordEndless : PressAndHoldEndlessButton
    private lateinit var btnBack : ImageButton
    internal lateinit var txtRecord : TextView
    private lateinit var btnSwapCamera : ScaledImageButton
    private lateinit var btnGallery : ScaledImageButton
    private lateinit var addTextBtn : Button
    private lateinit var inputStoryTxt : FocusChangableEditText
    private lateinit var inputStoryTextBlock : FrameLayout
    private lateinit var shadowStoryTextBlock : LinearLayout
    private lateinit var completeBlock : LinearLayout
    private lateinit var btnSendStoryTxt : ImageButton
    private lateinit var tutorialBlock : LinearLayout
    private lateinit var root : FrameLayout


    /**
     * Non-cancelable progress dialog, built on first access with context!!. In this class it is
     * only read by hideDialog, so the first hideDialog call also constructs it.
     */
    private val loadDialog: MaterialDialog by lazy {
        MaterialDialog.Builder(context!!)
                .cancelable(false)
                .progress(true, 100)
                .content(R.string.com_facebook_loading)
                .build()
    }

    /**
     * When set, the next onResume without a preview clears it and runs onPermissionClick once.
     */
    internal var shouldCheckPerm : Boolean = false
    /**
     * The permission overlay currently attached to root, or null once it has been removed.
     */
    internal var permissionBlock: View? = null

    /**
     * These fields are internal rather than private, so code elsewhere in the module can reach
     * them. updatedTime must be above storiesConfig.minDuration for a camera recording to be
     * accepted, and it is reset to 0 when one is.
     */
    internal var timeSwapBuff: Long = 0L
    internal var updatedTime: Long = 0L
    internal var startTime: Long = 0L
    internal val handler = WeakHandler()
    internal val updateTimerThread = RecordStoryTimerRunnable(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        permissionsDelegate.init(this)

        presenter.setRouter(activity as MainRouter)

        // Stops the window from resizing when the keyboard opens, which is why animateFocusChange
        // moves the caption block itself by the stored keyboard height.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_record_stories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cameraView = view.findViewById(R.id.cameraView)
        playerView = view.findViewById(R.id.playerView)
        navigation = view.findViewById(R.id.navigation)
        btnRecord = view.findViewById(R.id.btnRecord)
        btnRecordEndless = view.findViewById(R.id.btnRecordEndless)
        tutorialBlock = view.findViewById(R.id.tutorialBlock)
        completeBlock = view.findViewById(R.id.completeBolck)
        txtRecord = view.findViewById(R.id.txtRecord)
        shadowStoryTextBlock = view.findViewById(R.id.shadowStoryTextBlock)
        inputStoryTextBlock = view.findViewById(R.id.inputStoryTextBlock)
        addTextBtn = view.findViewById(R.id.addTextBtn)
        inputStoryTxt = view.findViewById(R.id.inputStoryTxt)
        btnSendStoryTxt = view.findViewById(R.id.btnSendStoryTxt)
        btnSwapCamera = view.findViewById(R.id.btnSwapCamera)
        btnGallery = view.findViewById(R.id.btnGallery)
        btnBack = view.findViewById(R.id.btnBack)
        root = view.findViewById(R.id.root)
        // The ids bound above must exist in fragment_record_stories. Every lateinit view is used
        // later, so a missing id fails here rather than later.
        btnBack.onSingleClick { onBackClick() }
        addTextBtn.onSingleClick { onAddTextStory() }
        btnSwapCamera.onSingleClick { onSwapCameraClick() }
        btnGallery.onSingleClick { openGallery() }

        view.findViewById<View>(R.id.btnRetake).onSingleClick { onRetakeClick() }
        view.findViewById<View>(R.id.btnUpload).onSingleClick { onUploadClick() }

        btnGallery.imageResource = R.drawable.ic_createstore_gallery
        btnSwapCamera.imageResource = R.drawable.ic_createstore_rotate
        // attachView runs before the permission checks below, which already query the presenter.
        presenter.attachView(this)

        // The soft permission prompt appears only when access is missing and there is no preview
        // to show; otherwise the screen comes up without an overlay.
        if (!permissionsDelegate.hasVideoPermissions()) {
            if (!presenter.hasPreview()) {
                mTrackService.trackEvent("pageview_stories_permission_prompt_soft").enqueue(Interactor.mDefaultCallback)
                permissionBlock = root.permissionStory(false) {
                    mTrackService.trackEvent("click_stories_permission_prompt_soft_grant").enqueue(Interactor.mDefaultCallback)
                    onPermissionClick()
                }
                // The overlay is set gone and then given alphaShowAnim(150L). The never-ask-again
                // overlay in onRequestPermissionsResult uses the same pair.
                permissionBlock?.gone()
                permissionBlock?.alphaShowAnim(150L)
                presenter.analytic.trackShowPermission()
            }
        }
        // Order of set-up: record button, then the camera listener, then the caption input. None
        // of these depends on permission being granted.
        setUpBtnRecordEndless()
        setUpCamera()
        setUpAddingTextInput()

    }

    /**
     * Swaps the plain press-and-hold button for the endless one. Its progress duration comes from
     * the stories config, and its presses go to RecordStoryEndlessListener.
     */
    private fun setUpBtnRecordEndless() {
        btnRecord.gone()
        btnRecordEndless.visible()
        btnRecordEndless.addOnPressListener(RecordStoryEndlessListener(this))
        btnRecordEndless.setProgresDuration(presenter.storiesConfig.duration)
    }

    private fun setUpCamera() {
        val minDuration = presenter.storiesConfig.minDuration
        val minSize = presenter.storiesConfig.minSize
        // minDuration and minSize are read once here, so the listener keeps those values for the
        // life of this view.
        cameraView.addCameraListener(object : CameraListener() {
            override fun onVideoTaken(result: VideoResult) {
                super.onVideoTaken(result)
                // Both limits are strict, and the size is truncated to whole KB. For example, with
                // minSize 1 a 2047-byte file gives 1 KB, 1 > 1 is false, and the recording is
                // dropped without any message.
                if (result.file.length().bytesToKB() > minSize && updatedTime > minDuration) {

                    updatedTime = 0L
                    presenter.onVideoTaken(result.file)
                }
            }
        })
    }

    /**
     * Member extension, usable only inside this fragment. Integer division truncates, so 1536
     * bytes gives 1.
     */
    fun Long.bytesToKB() : Long{
        return this/1024
    }

    private fun setUpAddingTextInput() {
        // Every focus change moves the caption block and restyles the add-text button. Analytics
        // fire only when focus returns to text that is already there.
        inputStoryTxt.setOnFocusChangeListener { v, hasFocus ->
            animateFocusChange(hasFocus)
            setUpAddTextBtn(hasFocus)
            if (hasFocus && inputStoryTxt.text != null && inputStoryTxt.text!!.isNotEmpty()) {
                presenter.analytic.trackEditText()
            }
            // The shadow is toggled only while the caption is empty. With text present it stays
            // shown, and animateFocusChange changes only its background color.
            if (inputStoryTxt.text?.length == 0) {
                when (hasFocus) {
                    true -> shadowStoryTextBlock.visible()
                    else -> shadowStoryTextBlock.gone()
                }
            }
        }
        // Closes the caption editor; the animation end listener hides the keyboard and clears
        // focus.
        btnSendStoryTxt.setOnClickListener {
            animateFocusChange(false)
        }
    }

    /**
     * Uses one-millisecond ObjectAnimators, so the block in effect jumps, and the end listeners do
     * the follow-up work. Showing moves the block from 0 to minus the keyboard height plus the
     * bottom margin: a 300 dp keyboard at density 2 gives 600 px, and with a 40 px margin the
     * target is -560. Hiding animates from the current translation to completeBlock.y minus the
     * screen height; with y 1500 and a 1920 px screen that is -420.
     */
    private fun animateFocusChange(show: Boolean) {
        if (show) {
            val pxMargin = (inputStoryTextBlock.layoutParams as LinearLayout.LayoutParams).bottomMargin
            // The keyboard height is read from preferences in dp and converted to px for this
            // context.
            val pxHeightKeyBoard = UiUtils.pxFromDp(context, mPreferencesHelper.keyboardHeight.toFloat())

            with(ObjectAnimator.ofFloat(
                    inputStoryTextBlock,
                    View.TRANSLATION_Y,
                    0f,
                    (-(pxHeightKeyBoard) + pxMargin).toFloat())
            ) {
                duration = 1

                addListener(object : AbstractImplAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator?) {

                        // The send button and the darker shadow appear only when there is caption
                        // text to confirm.
                        if (inputStoryTxt.text.toString().isNotEmpty()) {
                            btnSendStoryTxt.visible()
                            shadowStoryTextBlock.setBackgroundColor(Color.parseColor("#66212121"))
                        }
                    }
                })

                start()
            }
        } else {
            // With one value, ofFloat starts from the view's current translationY. context!!
            // throws if the fragment is detached.
            with(ObjectAnimator.ofFloat(inputStoryTextBlock, View.TRANSLATION_Y, completeBlock.y - context?.screenHeightPx()!!)) {
                duration = 1

                addListener(object : AbstractImplAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator?) {
                        if (inputStoryTxt.text.toString().isNotEmpty()) {
                            btnSendStoryTxt.gone()
                            shadowStoryTextBlock.setBackgroundColor(Color.TRANSPARENT)
                        }
                        // Clearing focus here triggers the focus listener again with hasFocus
                        // false, which restyles the add-text button as passive.
                        mContext.closeKeyBoard(activity?.currentFocus)
                        inputStoryTxt.clearFocus()
                    }
                })
                start()
            }
        }
    }

    /**
     * Internal, so other classes in the module can call it. invisible keeps the buttons' space, so
     * the navigation row does not reflow, and beginDelayedTransition animates the change.
     */
    internal fun changeNavButtonVisibility(visible: Boolean) {
        TransitionManager.beginDelayedTransition(navigation)
        if (visible) {
            btnSwapCamera.visible()
            btnGallery.visible()
        } else {
            btnSwapCamera.invisible()
            btnGallery.invisible()
        }
    }

    /**
     * Both icons are created once and reused, so changeCloseButton can compare them by identity
     * against the button's current drawable.
     */
    private val closeDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context!!, R.drawable.ic_close)
    }

    private val backDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context!!, R.drawable.ic_arrow_back_white_24dp)
    }



    private fun changeCloseButton(isClose: Boolean) {
        // Returns early when detached, because the lazy icons use context!!; the method is reached
        // from postOnAnimation callbacks that may run late.
        if (context == null) return
        val drawable = if (isClose) closeDrawable else backDrawable
        // Skips resetting the image when the wanted icon is already shown.
        if (drawable == btnBack.drawable) return
        btnBack.setImageDrawable(drawable)
    }

    /**
     * Counts an add-text event only the first time, when the field is empty and not yet focused.
     * Every call then focuses the field and opens the keyboard.
     */
    private fun onAddTextStory() {
        if (inputStoryTxt.text?.length == 0) {
            if (!inputStoryTxt.isFocused) {
                presenter.analytic.trackAddText()
            }
        }

        inputStoryTxt.requestFocus()

        mContext.openKeyBoard(inputStoryTxt)
    }

    /**
     * Active means the caption field has focus: dark text on the active background. Passive uses
     * white text.
     */
    private fun setUpAddTextBtn(isActive: Boolean) {
        if (isActive) {
            addTextBtn.setBackgroundResource(R.drawable.bg_stories_add_text_btn_active)
            addTextBtn.setTextColor(Color.parseColor("#000000"))
        } else {
            addTextBtn.setBackgroundResource(R.drawable.bg_stories_add_text_btn_passive)
            addTextBtn.setTextColor(Color.parseColor("#ffffff"))
        }
    }

    /**
     * Clears the text before clearing focus, so the focus listener sees an empty caption and hides
     * the shadow. The shadow color is also reset for the next edit.
     */
    private fun closeKeyboardAndClearFocus() {
        inputStoryTxt.text = null
        mContext.closeKeyBoard(activity?.currentFocus)
        inputStoryTxt.clearFocus()
        shadowStoryTextBlock.setBackgroundColor(Color.parseColor("#66212121"))
        shadowStoryTextBlock.gone()
        setUpAddTextBtn(false)
    }

    /**
     * Setting exoPlayer to null is what lets showPreview build a new player later, since it only
     * builds one while the field is null.
     */
    private fun stopPreview() {
        exoPlayer?.run {
            stop()
            release()
            playbackParameters
            exoPlayer = null
        }
        playerView.gone()
    }

    /**
     * With access granted and no preview, the camera is bound to this lifecycle and the tutorial
     * check runs. Otherwise an existing preview is resumed, or a pending permission request from
     * shouldCheckPerm is retried.
     */
    override fun onResume() {
        super.onResume()
        if (permissionsDelegate.hasVideoPermissions()) {
            if (!presenter.hasPreview()) {
                cameraView.setLifecycleOwner(this)
                presenter.checkTutorialNeed()
                return
            }
        }

        when {
            // Reached also when access is granted and a preview exists, so returning to the screen
            // resumes the preview instead of the camera.
            presenter.hasPreview() -> presenter.resumeVideo()
            shouldCheckPerm -> {
                shouldCheckPerm = false
                onPermissionClick()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is released on every pause; after resume, the preview comes back only through
        // presenter.resumeVideo.
        stopPreview()

    }

    /**
     * Same rules as onBackClick, except that the back-click analytics event is not sent. Returns
     * true in both branches.
     */
    override fun onCloseClick(): Boolean {
        if (completeBlock.isVisible()) {
            onRetakeClick()
            addTextBtn.animAlpha(false)
            if (shadowStoryTextBlock.isVisible()) closeKeyboardAndClearFocus()
        } else presenter.performClose()
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // On grant, the overlay is removed at once and the camera is set up;
        // initViewWhenPermissionGranted then finds permissionBlock null, so its fade does nothing.
        if (permissionsDelegate.resultGranted(requestCode, permissions, grantResults)) {
            presenter.analytic.trackPermissionGranted()
            root.removeView(permissionBlock)
            permissionBlock = null
            initViewWhenPermissionGranted()
        } else {
            presenter.analytic.trackPermissionDenied()
            // A plain denial leaves the soft overlay in place so the user can ask again. Only
            // never-ask-again swaps it for the settings variant, whose button runs
            // RecordStoryOpenSettingsAction.
            if (permissionsDelegate.isPermissionNeverAskAgain(permissions, grantResults)) {
                permissionBlock?.run {
                    root.removeView(this)
                }

                mTrackService.trackEvent("pageview_stories_permission_prompt").enqueue(Interactor.mDefaultCallback)
                permissionBlock = root.permissionStory(true, RecordStoryOpenSettingsAction(root, this))
                permissionBlock?.gone()
                permissionBlock?.alphaShowAnim(150L)
            }
        }
    }

    /**
     * Fades the overlay out and removes it at the end of the animation, then binds the camera to
     * this fragment's lifecycle and asks the presenter whether to show the tutorial.
     */
    private fun initViewWhenPermissionGranted() {
        permissionBlock?.animAlpha(false, 150L, object : AbstractImplAnimatorListener() {
            override fun onAnimationEnd(animation: Animator?) {
                root.removeView(permissionBlock)
                permissionBlock = null
            }
        })
        cameraView.setLifecycleOwner(this)
        presenter.checkTutorialNeed()
    }

    /**
     * Does nothing while a player exists or when the fragment is detached, so stopPreview has to
     * run before another clip can be shown. It loops the file with autoplay, scales the video to
     * fit inside a view set to fill, and swaps the camera view for the player.
     */
    override fun showPreview(video: File) {
        if (exoPlayer == null) {
            val context = context ?: return
            exoPlayer = ExoPlayerFactory.newSimpleInstance(context,
                    DefaultRenderersFactory(context, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF),
                    DefaultTrackSelector())
            exoPlayer?.run {
                repeatMode = Player.REPEAT_MODE_ALL
                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                addListener(RecordStoryPreviewPlayerListener())
                val uri = Uri.fromFile(video)
                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                playerView.player = this
                val mediaSource = ExtractorMediaSource.Factory(FileDataSourceFactory())
                    .createMediaSource(uri)
                prepare(mediaSource)
                playWhenReady = true
                playerView.visible()
                cameraView.gone()
            }

            // The control swap is posted to the next animation frame: the back arrow becomes a
            // close icon, the navigation fades out, and the upload/retake block and add-text
            // button fade in.
            view?.postOnAnimation {
                changeCloseButton(true)
                navigation.animAlpha(false)
                completeBlock.animAlpha(true)
                addTextBtn.animAlpha(true)
            }
        }
    }

    /**
     * Logs the intro impression, sets the tutorial emoji and fades the block in over 150 ms.
     */
    override fun showTutorialView() {
        mTrackService.trackEvent("videoStories_record_intro_show").enqueue(Interactor.mDefaultCallback)
        val emojiTextView = tutorialBlock.findViewById<EmojiTextView>(R.id.txtEmojiTutorial)
        emojiTextView.text = "📹"
        tutorialBlock.animAlpha(true, 150L)
    }

    override fun hideTutorial() {
        // Fades out only a visible tutorial, so repeated calls do not animate a hidden block
        // again.
        if (tutorialBlock.visibility == View.VISIBLE) {
            tutorialBlock.animAlpha(false, 150L)
        }
    }

    private fun onBackClick() {
        // While the preview controls are visible, back means retake and closes any open caption
        // editor. Otherwise the presenter closes the screen.
        if (completeBlock.isVisible()) {
            onRetakeClick()
            addTextBtn.animAlpha(false)
            if (shadowStoryTextBlock.isVisible()) closeKeyboardAndClearFocus()
        } else {
            presenter.performClose()
            presenter.analytic.trackClickBack()

        }
    }

    private fun onSwapCameraClick() {
        cameraView.toggleFacing()
        presenter.analytic.trackClickSwitch()
    }

    /**
     * Asks for a local MP4 through ACTION_GET_CONTENT; the choice comes back in onActivityResult
     * with VIDEO_GALLERY_REQUEST.
     */
    private fun openGallery() {
        mTrackService.trackEvent("click_videoStories_record_takeFromGallery").enqueue(Interactor.mDefaultCallback)
        Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "video/mp4"
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            startActivityForResult(this, VIDEO_GALLERY_REQUEST)
        }

    }

    /**
     * Cancelled picks, other request codes, and null data or URI are ignored without any message.
     * Gallery clips skip the size and duration filter of the camera listener;
     * presenter.isVideoExist alone decides whether they are accepted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            VIDEO_GALLERY_REQUEST -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val dataUri = data.data
                    if (dataUri != null) {

                        // context!! throws if the fragment is detached when the result arrives.
                        val path = presenter.getPath(context!!, dataUri)

                        if (path == null) {
                            //no path found
                            hideDialog()
                            MaterialDialog.Builder(context!!)
                                    .content("Can't find path to this video. Please select another video.")
                                    .positiveText(R.string.ok)
                                    .apply {
                                        positiveColor(ContextCompat.getColor(context!!, R.color.colorAccent))
                                        onPositive { dialog, which ->
                                        }
                                    }
                                    .show()
                        } else {

                            // Logs the resolved path next to its URL-encoded form.
                            Logger.logD("dataUri", "path - $path \nencodedPath - ${URLEncoder.encode(path, "UTF-8")}")


                            try {
                                // The retriever is released in finally even when setDataSource or
                                // parsing fails, and the error then reaches the outer catch.
                                val retriever = MediaMetadataRetriever()
                                val timeInMillisec = try {
                                    //use one of overloaded setDataSource() functions to set your data source
                                    retriever.setDataSource(context, Uri.parse(path))
                                    val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                    // Throws when the duration metadata is missing or not a
                                    // number; the outer catch then shows the can't-find-video
                                    // dialog.
                                    time.toLong()
                                } finally {
                                    retriever.release()
                                }
                                // The duration is passed in milliseconds, and only an accepted
                                // clip is turned into a File and handed on like a camera
                                // recording.
                                if (presenter.isVideoExist(timeInMillisec)) {
                                    hideDialog()
                                      presenter.onVideoTaken(File(path))
                                } else {

                                    hideDialog()
                                    MaterialDialog.Builder(context!!)
                                            .content("Can't upload this video because of its length more then 15 seconds. Please select another video.")
                                            .positiveText(R.string.ok)
                                            .apply {
                                                positiveColor(ContextCompat.getColor(context!!, R.color.colorAccent))
                                                onPositive { dialog, which ->
                                                }
                                            }
                                            .show()
                                }
                            } catch (e: Exception) {
                                // Any failure from reading the metadata to the presenter call
                                // lands here, after the loading dialog is dismissed.
                                hideDialog()
                                MaterialDialog.Builder(context!!)
                                        .content("Can't find this video. Please select another video.")
                                        .positiveText(R.string.ok)
                                        .apply {
                                            positiveColor(ContextCompat.getColor(context!!, R.color.colorAccent))
                                            onPositive { dialog, which ->
                                            }
                                        }
                                        .show()

                            }

                        }
                    }

                }
            }
        }
    }

    private fun onPermissionClick() {
        // requestPermissions receives 21 and a callback that logs the permission click. When it
        // returns true, set-up runs straight away; otherwise it is left to
        // onRequestPermissionsResult.
        if (permissionsDelegate.requestPermissions(21) {
                    presenter.analytic.trackClickPermission()
                }) {
            initViewWhenPermissionGranted()
        }
    }

    /**
     * The presenter is told first. The control swap is posted to the next frame, while the player
     * is released and the camera reopened (only if closed) at once.
     */
    private fun onRetakeClick() {
        presenter.onRetakeVideo()
        view?.postOnAnimation {
            changeCloseButton(false)
            completeBlock.animAlpha(false)
            navigation.animAlpha(true)
        }
        stopPreview()
        if (!cameraView.isOpened) {
            cameraView.open()
        }
        cameraView.visible()
    }

    private fun onUploadClick() {

        // The caption is attached only when it has text; an empty field leaves setStoryPayload
        // uncalled before the upload.
        if (inputStoryTxt.text != null && inputStoryTxt.text.toString().isNotEmpty()) {
            presenter.setStoryPayload(StoryResponse.StoryPayload(inputStoryTxt.text.toString()))
        }
        presenter.uploadVideo()
    }

    /**
     * The timestamp has one-second resolution, so two calls within the same second return the same
     * name. The digits follow the default locale.
     */
    internal fun getNameVideoFile() = "STORY_${SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault())
            .format(Date())}.mp4"

    private fun hideDialog() {
        // Dismisses only when showing, so calling it with no dialog open is harmless.
        if (loadDialog.isShowing) loadDialog.dismiss()
    }
}

/**
 * Builds the permission overlay inside the receiver, which is root in this file, and returns it.
 * The title and the camera and storage explanations are always shown; isNever adds two numbered
 * steps and switches the button text. block is crossinline because it runs inside the button's
 * click lambda.
 */
inline fun ViewManager.permissionStory(isNever: Boolean, crossinline block: () -> Unit): View {
    // The ids are generated once per call and shared on purpose: both step rows get containerId
    // and both number views get stepNumberId, so the styling pass can match them by id.
    val stepNumberId = ViewCompat.generateViewId()
    val stepTextId = ViewCompat.generateViewId()
    val containerId = ViewCompat.generateViewId()
    val swichIconId = ViewCompat.generateViewId()
    return verticalLayout {
        backgroundColor = Color.parseColor("#99000000")
        // A clickable, focusable root takes the touches, so they do not reach the camera controls
        // underneath.
        isClickable = true
        isFocusable = true
        gravity = Gravity.CENTER
        leftPadding = dip(32)
        rightPadding = dip(32)
        textView {
            textAppearance = R.style.TextDisplay3
            textColor = colorRes(R.color.white)
            typeface = font(R.font.roboto_black)
            textSize = 24f
            text = string(R.string.record_story_perm_title)
        }.lparams(width = matchParent, height = wrapContent) {
            weight = 0f
        }
        textView {
            textAppearance = R.style.TextDisplay4
            isAllCaps = false
            textColor = colorRes(R.color.white)
            text = string(R.string.record_story_perm_camera)
        }.lparams(width = matchParent, height = wrapContent) {
            topMargin = dip(16)
        }
        textView {
            text = string(R.string.record_story_perm_camera_sub)
            textColor = Color.parseColor("#ffffff")
            textSize = 15f
        }.lparams(width = matchParent, height = wrapContent) {
            topMargin = dip(4)
        }
        textView {
            textAppearance = R.style.TextDisplay4
            isAllCaps = false
            textColor = colorRes(R.color.white)
            text = string(R.string.record_story_perm_storage)
        }.lparams(width = matchParent, height = wrapContent) {
            topMargin = dip(12)
        }
        textView {
            text = string(R.string.record_story_perm_storage_sub)
            textColor = Color.parseColor("#ffffff")
            textSize = 15f
        }.lparams(width = matchParent, height = wrapContent) {
            topMargin = dip(4)
        }
        // The step rows are created with default parameters; all of their sizing and decoration
        // comes from the applyRecursively pass below.
        if (isNever) {
            horizontalLayout {
                id = containerId
                textView {
                    id = stepNumberId
                    text = "1"
                }
                textView {
                    id = stepTextId
                    text = string(R.string.record_story_perm_hint_settings)
                }
            }
            horizontalLayout {
                id = containerId
                textView {
                    id = stepNumberId
                    text = "2"
                }
                textView {
                    id = stepTextId
                    text = string(R.string.record_story_perm_grant)
                }
                imageView {
                    id = swichIconId
                    imageResource = R.drawable.ic_switchon
                }
            }
            // Style the step rows by their shared ids once all of them are built
            applyRecursively {
                // The walk covers the whole overlay, including the title texts and the outer
                // layout. Those keep their looks because their ids match none of the shared ones.
                when (it) {
                    is LinearLayout -> if (it.id == containerId) {
                        // Each step row gets an 8 dp rounded background with a 1 dp stroke and 16
                        // dp padding on every side.
                        it.background = createDrawable {
                            stateColor = it.color("#1affffff")
                            stateCornerRadius = it.dip(8).toFloat()
                            stateStrokeColor = it.color("#1ac5c5c5")
                            stateStrokeWidth = it.dip(1)
                        }
                        (it.dip(16)).apply {
                            it.setPadding(this, this, this, this)
                        }
                        // Replacing the layout params drops the default ones, so width, height and
                        // the 8 dp gap between rows come only from here.
                        it.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                            topMargin = dip(8)
                        }
                    }
                    is TextView -> {
                        if (it.id == stepNumberId) {
                            // The step number becomes a centered 24 by 24 dp oval; weight 0 keeps
                            // it from growing.
                            it.background = createDrawable {
                                stateShape = GradientDrawable.OVAL
                                stateColor = it.color("#33c5c5c5")
                            }
                            it.textAppearance = R.style.TextBullet
                            it.gravity = gravityCenter
                            it.layoutParams = LinearLayout.LayoutParams(context.dip(24), context.dip(24)).apply {
                                weight = 0f
                            }
                        }
                        if (it.id == stepTextId) {
                            it.textAppearance = R.style.TextBody1
                            it.textColor = it.colorRes(R.color.white)
                            // Weight 1 lets the step text take the width left over, 16 dp from the
                            // number.
                            it.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                                leftMargin = dip(16)
                                weight = 1f
                            }
                        }
                    }
                    is ImageView -> if (it.id == swichIconId) {
                        // The switch icon keeps its own size and is centered vertically in the
                        // second row.
                        it.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                            weight = 0f
                            gravity = gravityCenterVertical
                        }
                    }
                }

            }
        }
        // The style is applied through ContextThemeWrapper when the Button is built, and theme 0
        // stops ankoView from wrapping the context again. A click runs the caller's block.
        ankoView({ ctx -> Button(ContextThemeWrapper(ctx, R.style.ButtonSecondaryWhite), null, 0) }, theme = 0) {
            minimumWidth = dip(240)
            text = if (isNever) string(R.string.record_story_button_settings) else string(R.string.stories_record_permission_btn)
            isAllCaps = false
            textAppearance = R.style.TextDisplay4
            textColor = Color.BLACK
            onClick {
                block()
            }

        }.lparams(matchParent, wrapContent) {
            topMargin = dip(32)
            weight = 0f
        }
        // Sets the overlay's own layout params to fill its parent, with a 56 dp top margin, before
        // it is added to the receiver.
        this.lparams(matchParent, matchParent) {
            topMargin = dip(56)
        }
    }
}
