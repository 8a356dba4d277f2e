/*
 * Hosts a one-to-one chat screen. It reads the target user and a few flags from the launch intent,
 * then wires the message list, text input, attachment menu, GIF picker, emoji or Bitmoji keyboard
 * and hold-to-record button, and hands user actions to the injected ThreadPresenter. The presenter
 * calls back through the ThreadView and ThreadRouter methods to fill the list, change the toolbar
 * status, show empty states, permission prompts, fragments and purchases. Lifecycle order matters:
 * onResume attaches the coroutine scope before the Bitmoji channels are consumed, and onPause
 * cancels them, closes the keyboard pad and saves the unsent text as a per-user draft. Recording
 * state (current recorder, permission result, cancel flag, timer) is shared between the
 * holding-button listeners and checkMediaFile, which decides whether a captured file is uploaded.
 */
package com.welvonor.app.presentation.ui.activities.thread

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.afollestad.materialdialogs.MaterialDialog
import com.badoo.mobile.util.WeakHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvonex.holdinglibrary.HoldingButtonLayout
import com.talvonex.holdinglibrary.HoldingButtonLayoutListener
import com.talvonex.holdinglibrary.SimpleHoldingButtonLayoutListener
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.common.activity.BaseActivity
import com.welvonor.app.data.events.DialogsEvents
import com.welvonor.app.data.events.LPEvents
import com.welvonor.app.data.events.ThreadEvents
import com.welvonor.app.data.model.orm.StickerPack
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.finder.UserCard
import com.welvonor.app.data.model.pojo.thread.BaseThread
import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.data.model.pojo.thread.MatchExpireThread
import com.welvonor.app.data.model.pojo.thread.RateMessageThread
import com.welvonor.app.data.model.pojo.thread.Thread
import com.welvonor.app.data.model.pojo.thread.UploadAudioMessageThread
import com.welvonor.app.data.model.pojo.thread.UploadPhotoThread
import com.welvonor.app.data.model.pojo.thread.UploadVideoMessageThread
import com.welvonor.app.data.model.pojo.thread.UploadVideoThread
import com.welvonor.app.data.model.pojo.thread.audioAttach
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation
import com.welvonor.app.data.model.pojo.utility.PermisstionType
import com.welvonor.app.data.util.toSeconds
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.camera.PermissionsDelegate
import com.welvonor.app.presentation.ui.activities.congratulation.CongratulationActivity
import com.welvonor.app.presentation.ui.activities.location.LocationActivity
import com.welvonor.app.presentation.ui.activities.thread.recorder.MediaMessageRecorder
import com.welvonor.app.presentation.ui.activities.thread.recorder.OnMediaCaptured
import com.welvonor.app.presentation.ui.activities.thread.recorder.TimerHelper
import com.welvonor.app.presentation.ui.activities.thread.recorder.audio.AudioMessageController
import com.welvonor.app.presentation.ui.activities.thread.recorder.audio.AudioMessageRecorder
import com.welvonor.app.presentation.ui.activities.thread.recorder.video.VideoMessageRecorder
import com.welvonor.app.presentation.ui.adapters.recycle.StickerAdapter
import com.welvonor.app.presentation.ui.adapters.recycle.ThreadAdapter
import com.welvonor.app.presentation.ui.dialogs.anko.permissionRequestDialog
import com.welvonor.app.presentation.ui.routing.ThreadRouter
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.utils.ui.animateTranslateY
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.isVisible
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.keyboard.EmojiKeyboard
import com.welvonor.app.presentation.ui.views.listeners.EndlessTopRecyclerOnScrollListener
import com.welvonor.app.viper.Interactor
import com.mad.emojikeyboard.keyboard.EmojiEditText
import com.mad.giphy.Giphy
import com.mad.giphy.interfaces.Callback
import com.mad.giphy.model.Gif
import com.snapchat.kit.sdk.bitmoji.ui.BitmojiFragment
import com.snapchat.kit.sdk.bitmoji.ui.BitmojiIconFragment

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.IOException
import java.util.LinkedList

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

import org.jetbrains.anko.*
import org.jetbrains.anko.custom.ankoView
import org.json.JSONException
import org.json.JSONObject

class ThreadActivity : BaseActivity(), ThreadView, ThreadRouter, ThreadAttachAlert.OnSelectListener, ExtendedCoroutineScope {

    /**
     * Backs the ExtendedCoroutineScope contract; coroutines launched here run in this context,
     * which onResume attaches and onPause detaches, so work started in subscribeToBitmojiEvents
     * lives only while the screen is resumed.
     */
    private val coroutineScopeDelegate = CancelableCoroutineScope(ThreadActivity::class.java.simpleName)
    override val coroutineContext: CoroutineContext get() = coroutineScopeDelegate.coroutineContext

    private val isNotSamsung: Boolean = Build.MODEL != "samsung"
    /**
     * Set each time subscribeToBitmojiEvents runs and cancelled in onPause, so every onResume
     * replaces it with a fresh channel.
     */
    private var bitmojiClickChannel: ReceiveChannel<Pair<String?, Drawable?>>? = null
    private var bitmojiSearchFocusChannel: ReceiveChannel<Boolean>? = null
    /**
     * Lazy because it reads the injected presenter; the first read in onCreate fixes the value for
     * the activity's life.
     */
    private val isBitmojiEnabled: Boolean by lazy { mThreadPresenter.featureAbilityChecker.isBitmojiEnabled() }
    /**
     * isBitmojiVisible tracks the Bitmoji picker and kPadVisible the spacer view that reserves
     * keyboard height; both are written only by setKyeboardPad.
     */
    private var isBitmojiVisible: Boolean = false
    private var kPadVisible: Boolean = false
    /**
     * Extra height for the picker's search bar, added on top of the keyboard height in search
     * mode.
     */
    private val bitmojiSearchInputFieldHeight: Int by lazy { dpToPx(this, 40f) }

    private lateinit var root: ViewGroup
    private lateinit var mInput: EmojiEditText

    private lateinit var mEmojiImageBtn: ImageButton
    private lateinit var vgKPad: ViewGroup
    private lateinit var vgBitmojiPickerContainer: ViewGroup

    private lateinit var emojiContainer: ViewGroup
    internal lateinit var mSend: ImageView
    private lateinit var mAttach: ImageView
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mEmptyState: FrameLayout
    private lateinit var mNoConnection: LinearLayout
    private lateinit var mAvatar: CircleImageView
    private lateinit var mName: TextView
    private lateinit var mStatus: TextView
    private lateinit var btnQuestion: Button
    private lateinit var chatTimerContainer: View
    /**
     * Null until showQuestionButton stores the list's original padding; showNavigationPanel
     * restores it only when it was stored.
     */
    private var defaultRecyclerPadding: Rect? = null

    private lateinit var toolbar: RelativeLayout
    private lateinit var timer: TimerHelper

    /**
     * Transparent view laid over the record button; its touch listener decides whether touches go
     * to the holding layout, the gesture detector or to nothing.
     */
    internal lateinit var chatRecordHoldingLayoutInterceptor: View

    @Inject lateinit var mThreadPresenter: ThreadPresenter

    private var mOnBackPressedListener: OnBackPressedListener? = null

    private var mThreadEmptyCreator: ThreadEmptyCreator? = null
    private var mThreadAdapter: ThreadAdapter? = null

    /**
     * Required: onCreate reads it from the "user" extra and dereferences it with !!, so every
     * launcher must pass a user. showUserInfo replaces it with fresher data.
     */
    private var mUser: User? = null
    /**
     * True when launched through newInstanceWithPurchase; it blocks profile opening and skips the
     * first sticker load.
     */
    internal var isChatRequest: Boolean = false

    private var mEmojiKeyboard: EmojiKeyboard? = null
    private var mGiphy: Giphy? = null

    /**
     * Set in onStop and consumed in the next onStart, so coming back to a stopped screen marks the
     * thread read once.
     */
    private var isReopenChat = false
    /**
     * Blocks the record interceptor from handling touches; first set from the support-bot extra,
     * then recomputed in showUserInfo from the feature checker for the shown user.
     */
    private var disableMediaRecordOptions: Boolean = false

    private val customHandler: WeakHandler = WeakHandler()
    private var notificationPopUp: LinearLayout? = null
    private var audioMessageController: AudioMessageController? = null

    /**
     * The factories are function objects handed to lazy, so each recorder is built on first access
     * and then reused; changeMediaRecord tells them apart by comparing against
     * audioMessageRecorder.
     */
    private val audioMessageRecorder by lazy(AudioMessageRecorderFactory())
    private val videoMessageRecorder by lazy(VideoMessageRecorderFactory(this))
    /**
     * The recorder the hold button currently drives; changeMediaRecord alternates it between the
     * two lazy recorders.
     */
    private var mediaMessageRecorder: MediaMessageRecorder? = null
    /**
     * Shared by both holding listeners and checkMediaFile: reset when the button starts to expand,
     * set on a cancelled collapse, and forced true for too-small or too-short captures so the file
     * is deleted instead of uploaded.
     */
    private var userCancelledRecording = false
    /**
     * Result of the permission request made when the hold button starts to expand; every later
     * recording step checks it.
     */
    var isPermissionGranted = false

    /**
     * The in-app permission prompt currently added to root, or null; onBackPressed and
     * showPermission remove it.
     */
    var permView: View? = null
    var toogle = false
    val mPermissionsDelegate = PermissionsDelegate()
    internal var timeTyping = System.currentTimeMillis()
    /**
     * Time of the last accepted text send; sendMessage rejects another send within 500 ms of it.
     */
    internal var timeSend = System.currentTimeMillis()

    companion object {

        // The slide-to-cancel text fades at 2.5 times the slide offset, so it is fully transparent
        // once the button has slid 40% (1 - 2.5 * 0.4 = 0).
        private const val SLIDE_TO_CANCEL_ALPHA_MULTIPLIER = 2.5F

        const val CODE_LOCATION = 103
        const val PAGE_VIEW = "pageview_thread"

        // Every launcher puts the user under "user" and the page-view context under "ctx";
        // onCreate reads these keys, so they must stay in sync.
        fun newInstance(context: Context, user: User, pageViewContext: String?) {
            val intent = Intent(context, ThreadActivity::class.java)
            intent.putExtra("user", user as Parcelable)
            intent.putExtra("ctx", pageViewContext)
            context.startActivity(intent)
        }

        fun newInstanceIcebreaker(context: Context, user: User, iceBreaker: IceBreaker, pageViewContext: String) {
            val intent = Intent(context, ThreadActivity::class.java)
            intent.putExtra("user", user as Parcelable)
            intent.putExtra("ice", iceBreaker as Parcelable)
            intent.putExtra("ctx", pageViewContext)
            context.startActivity(intent)
        }

        // The "is_purchase_context" flag becomes isChatRequest in onCreate.
        fun newInstanceWithPurchase(context: Context, user: User, pageViewContext: String) {
            val intent = Intent(context, ThreadActivity::class.java)
            intent.putExtra("user", user as Parcelable)
            intent.putExtra("is_purchase_context", true)
            intent.putExtra("ctx", pageViewContext)
            context.startActivity(intent)
        }

        // The "is_support_open" flag makes onCreate disable media recording and turns on the
        // presenter's support block.
        fun newInstanceForSupportBot(context: Context, user: User?, pageViewContext: String?) {
            val intent = Intent(context, ThreadActivity::class.java)
            intent.putExtra("user", user as Parcelable)
            intent.putExtra("is_support_open", true)
            intent.putExtra("ctx", pageViewContext)
            context.startActivity(intent)
        }

        // Converts the card into a User with User.fromCardUser before putting it in the intent.
        fun newInstance(context: Context, user: UserCard, pageViewContext: String) {
            val intent = Intent(context, ThreadActivity::class.java)
            intent.putExtra("user", User.fromCardUser(user) as Parcelable)
            intent.putExtra("ctx", pageViewContext)
            context.startActivity(intent)
        }
    }

    /**
     * Sets up the screen in a fixed order: views are bound, then the user is read and the
     * presenter configured and attached, then the list, input watchers, draft, GIF picker,
     * recorder and keyboard are built. The enter animation is set before super so it applies to
     * this launch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_fake_animation)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thread)

        root = findViewById(R.id.root)
        mInput = findViewById(R.id.input)
        mEmojiImageBtn = findViewById(R.id.emoji)
        emojiContainer = findViewById(R.id.chatInputEmojiContainer)
        mSend = findViewById(R.id.send)
        mAttach = findViewById(R.id.attach)
        mRecyclerView = findViewById(R.id.recyclerView)
        mProgressBar = findViewById(R.id.progressBar)
        mEmptyState = findViewById(R.id.emptyContainer)
        mNoConnection = findViewById(R.id.noConnection)
        mAvatar = findViewById(R.id.toolbarAvatar)
        mName = findViewById(R.id.toolbarTitle)
        mStatus = findViewById(R.id.toolbarSubtitle)
        btnQuestion = findViewById(R.id.btnQuestion)
        toolbar = findViewById(R.id.toolbar)
        vgKPad = findViewById(R.id.vgKPad)
        vgBitmojiPickerContainer = findViewById(R.id.vgBitmojiPickerContainer)
        chatTimerContainer = findViewById(R.id.chatTimerContainer)
        chatRecordHoldingLayoutInterceptor = findViewById(R.id.chatRecordHoldingLayoutInterceptor)

        btnQuestion.setOnClickListener { mThreadPresenter.openQuestions() }
        mAttach.setOnClickListener { attachBtnClick() }
        mSend.setOnClickListener { sendMessage() }
        findViewById<View>(R.id.profileView).setOnClickListener { openProfile() }
        findViewById<View>(R.id.back).setOnClickListener { closeThreads() }
        findViewById<View>(R.id.more).setOnClickListener { onToolbarMoreClick(it) }

        isChatRequest = intent.getBooleanExtra("is_purchase_context", false)

        mUser = intent.getParcelableExtra("user")
        // Throws if the intent carries no user; the id is needed before the presenter is attached.
        val id = mUser!!.id
        mThreadEmptyCreator = ThreadEmptyCreator(mEmptyState)
        mThreadEmptyCreator!!.setTrackService(mTrackService)
        // Empty-state buttons: the avatar opens the profile, "no" declines the chat request,
        // removes the dialog from the list and closes the screen, and "yes" accepts it, removes
        // the empty view and re-enables the inputs hidden for a request.
        mThreadEmptyCreator!!.setCallbackListener(object : ThreadEmptyCreator.CallbackListener {
            override fun onClick(id: Int) {
                when (id) {
                    R.id.imageView -> mThreadPresenter.openUserProfile(this@ThreadActivity)
                    R.id.no -> {
                        mThreadPresenter.activeRequest(false)
                        AppDelegate.bus.post(DialogsEvents.RemoveDialog(mUser!!.id))
                        finish()
                    }
                    R.id.yes -> {
                        mThreadPresenter.activeRequest(true)
                        mThreadEmptyCreator!!.removeEmptyView()
                        unlockAllInputs()
                        AppDelegate.bus.post(DialogsEvents.UpdateDialogs())
                    }
                }
            }
        })

        // userId and the page-view context are set before attachView; a missing "ctx" extra
        // becomes an empty string.
        mThreadPresenter.userId = id
        mThreadPresenter.setPageViewContext(intent.getStringExtra("ctx") ?: "")
        mThreadPresenter.attachView(this)
        mThreadPresenter.isChatRequest = isChatRequest
        mThreadPresenter.initTakeCamera(this)
        // Support-bot threads start with recording disabled; showUserInfo may later recompute this
        // flag.
        disableMediaRecordOptions = intent.getBooleanExtra("is_support_open", false)
        mThreadPresenter.setSupportBlock(disableMediaRecordOptions)

        // A user without avatar or name makes the presenter fetch the profile; otherwise the
        // passed user is shown at once.
        if (mUser?.avatar == null || mUser?.name == null) {
            mThreadPresenter.loadUserInfo()
        } else {
            mUser?.let {
                mThreadPresenter.setThreadUser(it)
                showUserInfo(it)
            }
        }

        mThreadEmptyCreator?.setUser(mUser)

        val layoutManager = LinearLayoutManager(this)
        // stackFromEnd keeps the newest messages, at the end of the list, pinned to the bottom of
        // the screen.
        layoutManager.stackFromEnd = true
        mRecyclerView.layoutManager = layoutManager

        val chatRecordBtn: ImageView = findViewById(R.id.chatRecordBtn)

        // Empty input shows the record button and disables send; any text hides the record button
        // and enables send. The check uses the raw text, so spaces alone still enable send, and
        // sendMessage then ignores them.
        mInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    chatTimerContainer.isEnabled = true
                    chatRecordBtn.visible()
                    mSend.isEnabled = false
                } else {
                    chatRecordBtn.gone()
                    mSend.isEnabled = true
                }
            }
        })
        // A second watcher also gets the record button; both run on every edit, in the order
        // added.
        mInput.addTextChangedListener(ThreadTextWatcher(this, chatRecordBtn))

        // Runs after both watchers are added, so a restored non-empty draft hides the record
        // button and enables send just as typing would.
        restoreThreadDraft()

        // The presenter is the adapter's listener, so item actions go straight to it.
        mThreadAdapter = ThreadAdapter(this, mPreferencesHelper, Glide.with(this))
        mThreadAdapter!!.setThreadName(mUser!!.name)
        mThreadAdapter!!.setListener(mThreadPresenter)
        mRecyclerView.adapter = mThreadAdapter

        val gifLayout = findViewById<View>(R.id.inputRoot)

        // Opening the GIF picker hides the emoji keyboard, switches the window to adjust-resize
        // and hides the input row; closing it reverts to adjust-nothing and shows the row again.
        // Picking a GIF closes the keyboard, hides the picker and sends the GIF.
        mGiphy = Giphy.Builder()
                .setRootView(findViewById(R.id.gifRoot))
                .setOnSelectedCalback(object : Callback {
                    override fun onGifSelected(gif: Gif) {
                        this@ThreadActivity.closeKeyBoard(mGiphy?.currentFocus())
                        mGiphy!!.hide()
                        mThreadPresenter.sendGifMessage(gif)
                    }

                    override fun onOpen() {
                        if (mEmojiKeyboard != null && mEmojiKeyboard!!.isEmojiKeyboardVisible) {
                            mEmojiKeyboard?.hideEmojiKeyboard()
                            mEmojiKeyboard?.hideEmojiKeyboard()
                        }
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                        gifLayout.gone()
                    }

                    override fun onClose() {
                        this@ThreadActivity.closeKeyBoard(mGiphy?.currentFocus())
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                        gifLayout.visible()
                    }
                })
                .build()

        mThreadPresenter.getApi()

        mPermissionsDelegate.init(this)

        // The timer writes into the camera time label and is started and stopped around each
        // recording.
        timer = TimerHelper(findViewById<TextView>(R.id.cameraTime))

        // Called after the timer exists, since the record listeners stop it.
        configurateRecordHoldingLayout(chatRecordBtn)

        mThreadPresenter.cleanThreadPushes()

        // Bitmoji and the emoji keyboard are exclusive: with Bitmoji on, mEmojiKeyboard stays
        // null, so its sticker and visibility checks elsewhere do nothing.
        if (isBitmojiEnabled) {
            initBitmojiFragment()
        } else {
            initEmojiKeyboard()
        }
    }

    /**
     * Any finger lift re-enables layout on the list, so layout suppression set elsewhere during a
     * gesture does not outlive that gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_UP) mRecyclerView.suppressLayout(false)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Builds the hold-to-record control. Touches go to an interceptor view that routes them by
     * state: a long press on the record icon arms the holding layout, a double tap switches
     * between voice and video recording, and only an armed layout receives the full gesture.
     * Collapsing disarms it again.
     */
    private fun configurateRecordHoldingLayout(recordImageView: ImageView) {
        // The window location is read once, at setup, and reused by isViewTouched for every later
        // touch.
        val recordViewLocation = IntArray(2)
        val recordViewRect = Rect()
        recordImageView.getLocationInWindow(recordViewLocation)

        // Catch touches that go down on the holding button, to prevent blocking other views
        val isViewTouched: (View, MotionEvent) -> Boolean = { v, event ->
            v.getDrawingRect(recordViewRect)
            recordViewRect.run {
                right += recordViewLocation[0]
                left += recordViewLocation[0]
                bottom += recordViewLocation[1]
                top += recordViewLocation[1]
                // A touch counts when it lies within one width of the icon's horizontal centre,
                // within one height of its vertical centre, and left of the icon's right edge past
                // its window x. Example: icon at window x 900, width 100: the rect becomes
                // 900..1000, centre 950, so x must fall in (850, 1050) and below 900 + v.right.
                !(exactCenterX() - width() >= event.x || exactCenterX() + width() <= event.x
                        || exactCenterY() - height() >= event.y || exactCenterY() + height() <= event.y
                        || event.x - recordViewLocation[0] >= v.right)
            }
        }

        val slideToCancelText: View = findViewById(R.id.slide_to_cancel)
        val chatRecordHoldingLayout: HoldingButtonLayout = findViewById(R.id.chatRecordHoldingLayout)
        chatRecordHoldingLayout.setHoldingView(recordImageView)

        // The stored type is inverted here because changeMediaRecord flips the choice right after:
        // a stored AUDIO picks video, the flip makes it audio again and writes AUDIO back. Any
        // other stored value ends on video.
        mediaMessageRecorder = if (mPreferencesHelper.choosedMediaRecorderType == MediaMessageRecorder.TYPE.AUDIO) videoMessageRecorder else audioMessageRecorder
        // No animation at setup; this only sets the icon to match the restored type.
        changeMediaRecord(chatRecordHoldingLayout, recordImageView, false)

        val recordToolTip = findViewById<TextView>(R.id.threadMediaRecordTooltip)
        // Fades the tooltip out; showTooltip reposts it so the tooltip stays 2 s after the latest
        // double tap.
        val hideToolTipActions = object : Runnable {
            override fun run() {
                recordToolTip.animate().alpha(0f).setDuration(250).start()
            }
        }

        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on down lets the detector go on to report long presses and double
            // taps.
            override fun onDown(e: MotionEvent?): Boolean {
                return true
            }

            override fun onLongPress(e: MotionEvent?) {
                // Arming the layout makes the interceptor forward the following events to it
                // instead of to the detector.
                chatRecordHoldingLayout.isButtonEnabled = true
            }

            // A double tap switches the recorder and shows which type is now active and which one
            // a further double tap would pick.
            override fun onDoubleTap(e: MotionEvent?): Boolean {
                changeMediaRecord(chatRecordHoldingLayout, recordImageView)
                showTooltip(recordToolTip, hideToolTipActions)
                return true
            }
        }

        val detector = GestureDetector(this, gestureListener)

        // The order of checks matters: disabled recording wins over everything, an armed layout
        // gets every event, and an unarmed one only feeds the detector for touches on the icon.
        // Returning false leaves the touch for other views.
        chatRecordHoldingLayoutInterceptor.setOnTouchListener { _, event ->
            when {
                disableMediaRecordOptions -> false
                chatRecordHoldingLayout.isButtonEnabled -> chatRecordHoldingLayout.onTouchEvent(event)
                isViewTouched(recordImageView, event) -> detector.onTouchEvent(event)
                else -> false
            }
        }

        // Starts unarmed, so a plain tap or drag on the icon never starts a recording.
        chatRecordHoldingLayout.isButtonEnabled = false

        // Two listeners are attached: this one handles the cancel flag, timer, disarming and text
        // fade, and RecordHoldingListener handles permissions, recording and restoring the input
        // row.
        chatRecordHoldingLayout.addListener(object : HoldingButtonLayoutListener {
            override fun onBeforeExpand() {
                userCancelledRecording = false
            }

            override fun onExpand() {}

            override fun onBeforeCollapse() {}

            override fun onCollapse(isCancel: Boolean) {
                userCancelledRecording = isCancel
                stopTimer(chatTimerContainer)
                chatRecordHoldingLayout.isButtonEnabled = false
            }

            override fun onOffsetChanged(offset: Float, isCancel: Boolean) {
                // Example: offset 0.2 gives alpha 1 - 0.5 = 0.5.
                slideToCancelText.alpha = 1f - (SLIDE_TO_CANCEL_ALPHA_MULTIPLIER * offset)
            }
        })

        chatRecordHoldingLayout.addListener(RecordHoldingListener(slideToCancelText, chatRecordHoldingLayout))
    }

    /**
     * Builds a tooltip naming the current type and the other type, both lowercased. The loop keeps
     * the last type that differs from the current one; with only one type defined it falls back to
     * the current type.
     */
    fun showTooltip(tooltip: TextView, runnable: Runnable) {
        val currentType = mediaMessageRecorder!!.type

        var nextType: MediaMessageRecorder.TYPE? = null
        MediaMessageRecorder.TYPE.values().forEach { if (it != currentType) nextType = it }
        nextType = nextType ?: currentType

        tooltip.text = getString(R.string.thread_media_record_tooltip, getString(currentType.titleRes).toLowerCase(), getString(nextType!!.titleRes).toLowerCase())
        // Removing the pending fade first keeps a repeated double tap from having the newer
        // tooltip hidden early.
        tooltip.removeCallbacks(runnable)
        tooltip.animAlpha(true)
        tooltip.postDelayed(runnable, 2000)
    }

    /**
     * True until onForceUpdateKeyboardHeight has run once, since that stores the flag in
     * preferences.
     */
    override fun needForceUpdateKeyboardHeight() = !mPreferencesHelper.forceKeyboardHeightUpdate

    override fun onForceUpdateKeyboardHeight(keyboardHeight: Int) {
        mPreferencesHelper.forceKeyboardHeightUpdate = true
        // Reopens the pad with the stored keyboard height, keeping the current Bitmoji visibility.
        setKyeboardPad(true, isBitmojiVisible)
    }

    /**
     * Used only when Bitmoji is off. Stickers load here only outside chat requests;
     * unlockAllInputs loads them after a request is accepted.
     */
    private fun initEmojiKeyboard() {
        val view = findViewById<View>(R.id.root)
        mEmojiKeyboard = EmojiKeyboard(this, mInput, view)
        mEmojiKeyboard?.setEmojiBtn(mEmojiImageBtn)

        mEmojiKeyboard?.setOnStickerClickListener(ThreadEmojiKeyboardListener(this))

        if (!isChatRequest) mEmojiKeyboard?.let { mThreadPresenter.loadStickers(it) }
    }

    /**
     * Replaces the emoji button with a Bitmoji picker in a pad under the input, sized to the soft
     * keyboard. Focus on the input reserves the pad without the picker, taps on the list and the
     * back key close it, and the Bitmoji button toggles it. The guard repeats onCreate's check, so
     * a call with Bitmoji off does nothing.
     */
    private fun initBitmojiFragment() {
        if (!isBitmojiEnabled) return
        mEmojiImageBtn.gone()

        // Focus gained shows the pad only, leaving the picker as it was. Focus lost while the
        // picker is closed hides pad and picker and closes the keyboard. Focus lost with the
        // picker open keeps everything, so moving from keyboard to picker does not collapse the
        // pad.
        mInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            when {
                hasFocus -> setKyeboardPad(true, false)
                !isBitmojiVisible -> {
                    setKyeboardPad(false, true)
                    mContext.closeKeyBoard(currentFocus)
                }
            }
        }

        val gestureDetector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                defocusInput()
                setKyeboardPad(false, true)
                // Returns false so the list still handles the tap normally.
                return false
            }
        })

        mRecyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(e)
                // Only watches touches; returning false never takes them from the list or its
                // items.
                return false
            }
        })

        // Consulted by onBackPressed before any other back handling: an open picker is closed and
        // the back press stops there.
        setOnBackPressed(object : OnBackPressedListener {
            override fun onBackPressed(): Boolean {
                return when {
                    isBitmojiVisible -> {
                        setKyeboardPad(false, true)
                        true
                    }
                    else -> false
                }
            }
        })

        // Both fragments are placed with replace, so a container never holds a second copy.
        supportFragmentManager.beginTransaction()
                .replace(R.id.vgBitmojiPickerContainer, BitmojiFragment.builder()
                        .withShowSearchBar(true)
                        .withShowSearchPills(true)
                        .build())
                .commit()

        supportFragmentManager.beginTransaction()
                .replace(R.id.bitmojiBtnContainer, BitmojiIconFragment())
                .commit()

        findViewById<View>(R.id.bitmojiBtnContainer).setOnClickListener {
            mTrackService.trackEventAndCtx("click_bitmoji", PAGE_VIEW).enqueue(Interactor.mDefaultCallback)
            // With the input focused and the picker already open, the tap only drops focus and
            // keeps the picker; otherwise it toggles the picker and then drops focus.
            if (currentFocus == mInput && isBitmojiVisible) {
                defocusInput()
            } else {
                setKyeboardPad(!isBitmojiVisible, true)
                defocusInput()
            }
        }
    }

    /**
     * Called on every onResume after the scope is attached; onPause cancels both channels, which
     * ends these loops.
     */
    private fun subscribeToBitmojiEvents() {
        launch {
            bitmojiClickChannel = getBitmojiSelectBroadcastChannel()
            // Selections without a URL are ignored.
            bitmojiClickChannel?.consumeEach { (url, _) ->
                url?.let { sendBitmoji(it) }
            }
        }
        launch {
            bitmojiSearchFocusChannel = getBitmojiSearchFocusChangeChanel()
            // Focus on the search field sets both the picker and the pad to keyboard height plus
            // the search bar; the transition animates the change only when focus is gained. Either
            // focus value sets the same search height.
            bitmojiSearchFocusChannel?.consumeEach { hasFocus ->
                vgBitmojiPickerContainer.layoutParams = vgBitmojiPickerContainer.layoutParams.apply { height = getBitmojiContainerHeightInSearchMode() }
                val kPadParams = vgKPad.layoutParams.apply { height = getBitmojiContainerHeightInSearchMode() }
                if (hasFocus) TransitionManager.beginDelayedTransition(root, TransitionSet().addTransition(ChangeBounds()))
                vgKPad.layoutParams = kPadParams
            }
        }
    }

    /**
     * Hides the soft keyboard for the focused view and clears its focus; does nothing when no view
     * has focus.
     */
    private fun defocusInput() {
        val currentFocus = currentFocus ?: return
        (this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        currentFocus.clearFocus()
    }

    /**
     * Shows or hides the pad that reserves keyboard space, and with withBitmoji also the picker
     * inside it. Showing animates from 0 to the keyboard height in 220 ms with deceleration unless
     * the views already sit at keyboard or search height; hiding animates the pad's current height
     * down to 0 linearly and sets the views gone at the end. Without withBitmoji, isBitmojiVisible
     * and the picker are left untouched.
     */
    private fun setKyeboardPad(showPad: Boolean, withBitmoji: Boolean) {
        kPadVisible = showPad
        if (withBitmoji) isBitmojiVisible = showPad
        val vgKPadHeight = vgKPad.layoutParams.height
        val softKeyboardHeight = getSoftKeyboardHeight()
        when {
            kPadVisible -> {
                // True when the pad is already visible at the keyboard height or the search
                // height, so it need not grow again.
                val kPadIsHidden = vgKPad.isVisible() && (vgKPadHeight == softKeyboardHeight || vgKPadHeight == getBitmojiContainerHeightInSearchMode())
                // Without withBitmoji the picker does not matter and counts as already settled.
                val bitmojiIsHidden = if (withBitmoji) vgBitmojiPickerContainer.isVisible() && (vgKPadHeight == softKeyboardHeight || vgKPadHeight == getBitmojiContainerHeightInSearchMode()) else true
                // Example: pad visible at keyboard height, picker gone, withBitmoji true: the
                // second case shows the picker at keyboard height without animating, since the pad
                // already has room.
                when {
                    (kPadIsHidden && bitmojiIsHidden) -> return
                    (kPadIsHidden && bitmojiIsHidden.not() && withBitmoji) -> {
                        vgBitmojiPickerContainer.visible()
                        vgBitmojiPickerContainer.layoutParams = vgBitmojiPickerContainer.layoutParams.apply { height = softKeyboardHeight }
                    }
                    else -> {
                        // Starts from 0 even if the pad was partly open, so a shown pad always
                        // grows from zero.
                        ValueAnimator.ofInt(0, softKeyboardHeight).apply {
                            interpolator = DecelerateInterpolator()
                            addListener(object : AbstractImplAnimatorListener() {
                                override fun onAnimationStart(animation: Animator?) {
                                    vgKPad.visible()
                                    if (withBitmoji) vgBitmojiPickerContainer.visible()
                                }
                            })
                            addUpdateListener {
                                (it.animatedValue as? Int)?.also { h ->
                                    vgKPad.layoutParams = vgKPad.layoutParams.apply { height = h }
                                    if (withBitmoji) vgBitmojiPickerContainer.layoutParams = vgBitmojiPickerContainer.layoutParams.apply { height = h }
                                }
                            }
                            duration = 220
                        }.run { start() }
                    }
                }
            }
            else -> {
                // Starts from the pad's present height, so a half-grown pad shrinks from where it
                // is.
                ValueAnimator.ofInt(vgKPad.layoutParams.height, 0).apply {
                    interpolator = LinearInterpolator()
                    addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator?) {
                            vgKPad.gone()
                            if (withBitmoji) vgBitmojiPickerContainer.gone()
                        }
                    })
                    addUpdateListener {
                        (it.animatedValue as? Int)?.also { h ->
                            vgKPad.layoutParams = vgKPad.layoutParams.apply { height = h }
                            if (withBitmoji) vgBitmojiPickerContainer.layoutParams = vgBitmojiPickerContainer.layoutParams.apply { height = h }
                        }
                    }
                    duration = 220
                }.run { start() }
            }
        }
    }

    private fun sendBitmoji(bitmojiUrl: String) {
        mThreadPresenter.sendBitmoji(bitmojiUrl)
    }

    /**
     * The stored keyboard height from preferences, converted with UiUtils.pxFromDp; the pad and
     * picker use this size.
     */
    private fun getSoftKeyboardHeight(): Int {
        return UiUtils.pxFromDp(this, mPreferencesHelper.keyboardHeight.toFloat())
    }

    /**
     * Example: if the keyboard height comes to 600 px and bitmojiSearchInputFieldHeight to 80 px,
     * search mode uses 680 px.
     */
    private fun getBitmojiContainerHeightInSearchMode(): Int {
        return getSoftKeyboardHeight() + bitmojiSearchInputFieldHeight
    }

    /**
     * isReopenChat is true only after onStop, so the first start after creation does not call
     * wasRead.
     */
    override fun onStart() {
        super.onStart()
        if (isReopenChat) {
            isReopenChat = false
            mThreadPresenter.wasRead()
        }

        mThreadPresenter.setLastChatId()
        AppDelegate.bus.post(LPEvents.Connect())
    }

    /**
     * The scope must be attached before subscribing, since the subscription launches in it.
     */
    override fun onResume() {
        super.onResume()
        attachCoroutineScope()
        if (isBitmojiEnabled) {
            subscribeToBitmojiEvents()
        }
        mThreadPresenter.onResumeActivity()
        mThreadPresenter.setLastChatId()
        checkPushNotifications()
    }

    /**
     * Channels are cancelled and the scope detached before super; then the keyboard and pad are
     * closed, videos and recording paused and the unsent text stored as this user's draft.
     */
    override fun onPause() {
        bitmojiClickChannel?.cancel()
        bitmojiSearchFocusChannel?.cancel()

        detachCoroutineScope()
        super.onPause()

        defocusInput()
        setKyeboardPad(false, true)
        closeKeyboard()

        mThreadPresenter.clearLastChatId()
        pauseAllVideos()
        mediaMessageRecorder?.onPause()

        saveDraft()
    }

    /**
     * Marks the screen for a read update on the next onStart.
     */
    override fun onStop() {
        super.onStop()
        isReopenChat = true
        mEmojiKeyboard?.onStop()
        mThreadPresenter.onStopActivity()
    }

    override fun onDestroy() {
        super.onDestroy()

        closeKeyboard()
        // Releases the adapter, detaches from the presenter, then frees the recorder's and the
        // audio controller's resources.
        mThreadAdapter!!.onDestroy()
        mThreadPresenter.detachView()

        mediaMessageRecorder?.onDestroy()
        audioMessageController?.onDestroy()
    }

    /**
     * The exit animation is set after super.finish so it applies to this close.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.enter_fake_animation, R.anim.exit_to_right)
    }

    /**
     * Any returning activity first closes the pad and keyboard; the presenter then handles the
     * result. A request code of 100 also runs the back handling afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        setKyeboardPad(false, true)
        closeKeyboard()

        mThreadPresenter.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100) {
            onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The video message request is handled here, and every other request is forwarded to the
        // presenter. The in-app prompt appears only when a permission was denied with
        // never-ask-again, and the first denied permission in request order picks the prompt.
        if (requestCode == PermissionsDelegate.PERMISSION_VIDEO_MESSAGE_REQUEST_CODE) {
            if (!mPermissionsDelegate.resultGranted(requestCode, permissions, grantResults)
                    && mPermissionsDelegate.isPermissionNeverAskAgain(permissions, grantResults)) {
                val declinedPermissions = permissions.filterIndexed { index, _ -> grantResults[index] == PackageManager.PERMISSION_DENIED }
                // Prompt types: 1 - microphone, 2 - camera, 3 - storage
                when (declinedPermissions.first()) {
                    Manifest.permission.CAMERA -> showPermission(2)
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE -> showPermission(3)
                    else -> showPermission(1)
                }
            }
        } else {
            mThreadPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Back handling in priority order: the registered listener (open Bitmoji picker), the GIF
     * picker, the permission prompt, and only then the presenter's back event and the normal
     * close.
     */
    override fun onBackPressed() {
        if (mOnBackPressedListener?.onBackPressed() == true) return
        if (mGiphy!!.isShow) {
            mGiphy!!.hide()
        } else if (permView != null) {
            root.removeView(permView)
            permView = null
        } else {
            mThreadPresenter.postBackEvent()
            super.onBackPressed()
        }
    }

    override fun pauseAllVideos() {
        mThreadAdapter!!.onPause()
    }

    /**
     * Created once on first request; its callback finds the first list item whose audio attachment
     * equals the played audio and smooth-scrolls to it.
     */
    override fun getAudioContoller(): AudioMessageController {
        if (audioMessageController == null) {
            audioMessageController = AudioMessageController(findViewById(R.id.audioMessageControlPanel)) { audio ->
                val position = mThreadAdapter?.currentList?.indexOfFirst { (it as? BaseThread)?.audioAttach == audio }
                position?.run { mRecyclerView.smoothScrollToPosition(this) }
            }
        }
        return audioMessageController!!
    }

    private fun closeKeyboard() {
        val currentFocus = currentFocus ?: return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }

    /**
     * Stores the online flag on the user for later status refreshes. Online shows the online text;
     * offline shows last seen when a timestamp exists, and a zero timestamp hides the line.
     */
    override fun updateStatus(isOnline: Boolean, lastTs: Long) {
        mUser?.isOnline = isOnline
        if (isOnline) {
            mStatus.visible()
            mStatus.setTextColor(ContextCompat.getColor(this, R.color.online))
            mStatus.setText(R.string.thread_online)
        } else {
            mStatus.setTextColor(ContextCompat.getColor(this, R.color.emptyText))
            if (lastTs != 0L) {
                mStatus.visible()
                mStatus.text = UiUtils.getLastSeen(this, lastTs, System.currentTimeMillis())
            } else {
                mStatus.text = null
                mStatus.gone()
            }
        }
    }

    /**
     * Only the report item triggers an action; the handler returns false for every item.
     */
    private fun onToolbarMoreClick(view: View) {
        val menu = PopupMenu(this, view)
        menu.menuInflater.inflate(R.menu.menu_thread, menu.menu)
        menu.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.report) {
                mThreadPresenter.reportUser()
            }
            false
        }
        menu.show()
    }

    /**
     * Chat requests never open the profile; the keyboard is closed either way.
     */
    private fun openProfile() {
        hideKeyboard()
        if (!isChatRequest) {
            mThreadPresenter.openUserProfile(this)
        }
    }

    /**
     * Text made only of characters up to a space is ignored. Otherwise the trimmed text is sent
     * only when 500 ms have passed since the last send and the presenter is not updating; both
     * failures show the same toast. Example: a send at 1000 ms and a tap at 1300 ms differ by 300,
     * so the toast appears and the text stays.
     */
    private fun sendMessage() {
        if (mInput.text!!.toString().trim { it <= ' ' }.isEmpty()) return

        if (System.currentTimeMillis() - timeSend > 500) {
            if (!mThreadPresenter.isUpdating) {
                timeSend = System.currentTimeMillis()
                mThreadPresenter.sendTextMessage(mInput.text!!.toString().trim { it <= ' ' })
                // The input is emptied after sending, and the watcher then shows the record button
                // again.
                mInput.text!!.clear()
                mInput.setText("")
                return
            }
        }

        Toast.makeText(this, R.string.thread_so_fast, Toast.LENGTH_SHORT).show()
    }

    /**
     * Anchors the attach menu 24 dp right of the attach icon's screen position and tells it
     * whether the emoji keyboard is open.
     */
    private fun attachBtnClick() {
        val attachAlert = ThreadAttachAlert()
        val coordinate = IntArray(2)
        mAttach.getLocationOnScreen(coordinate)
        attachAlert.setOnSelectListener(this)
        val point = Point(coordinate[0] + UiUtils.pxFromDp(this, 24f), coordinate[1])
        attachAlert.attachAnchorView(point, mEmojiKeyboard?.isEmojiKeyboardVisible ?: false)

        attachAlert.show(supportFragmentManager, ThreadAttachAlert::class.java.simpleName)
    }

    override fun recent(uri: Uri) {
        mThreadPresenter.takeUriPhoto(uri)
    }

    override fun camera() {
        mThreadPresenter.takeCameraPhoto()
    }

    override fun gallery() {
        mThreadPresenter.takeGalleryPhoto()
        hideKeyboard()
    }

    /**
     * The result comes back in onActivityResult with CODE_LOCATION and is passed to the presenter
     * there.
     */
    override fun location() {
        startActivityForResult(Intent(this, LocationActivity::class.java), CODE_LOCATION)
    }

    /**
     * Hides the emoji keyboard first, then opens the GIF picker unless it is already shown.
     */
    override fun gif() {
        if (mEmojiKeyboard != null && mEmojiKeyboard!!.isEmojiKeyboardVisible) {
            mEmojiKeyboard?.emojiKeyboardLayout?.gone()
            mEmojiKeyboard?.hideEmojiKeyboard()
        }
        mGiphy?.let {
            if (!it.isShow) {
                it.show()
            }
        }
    }

    override fun videoCamera() {
        mThreadPresenter.uploadVideo()
    }

    /**
     * Hides the spinner and shows the empty state of the given type.
     */
    override fun emptyList(type: ThreadEmptyCreator.EmptyType) {
        mProgressBar.gone()
        mEmptyState.visible()
        mThreadEmptyCreator!!.createEmptyState(type)
    }

    /**
     * Joins the text of each plain Thread item, each followed by a newline, as the request
     * preview; other item types are skipped. Example: messages "Hi" and "Hey" give "Hi", newline,
     * "Hey", newline.
     */
    override fun showIncomingChatReq(newThreads: LinkedList<in BaseThread>) {
        mProgressBar.gone()
        mEmptyState.visible()
        val messageBuilder = StringBuilder()
        for (baseThread in newThreads) {
            if (baseThread is Thread) {
                messageBuilder.append(baseThread.message)
                messageBuilder.append("\n")
            }
        }
        mThreadEmptyCreator!!.setMessage(messageBuilder.toString())
        mThreadEmptyCreator!!.createEmptyState(ThreadEmptyCreator.EmptyType.INCOMING_CHAT_REQUEST)
    }

    /**
     * The empty view stays when the list is empty. After the items are added the list jumps to the
     * last item, then smooth-scrolls to unreadPos unless it is -1 or a layout is running. Each
     * call adds an endless-scroll listener that asks the presenter for older messages near the
     * top.
     */
    override fun createList(threads: LinkedList<in BaseThread>, unreadPos: Int) {
        if (threads.isNotEmpty()) {
            mThreadEmptyCreator!!.removeEmptyView()
        }

        mThreadAdapter!!.addThreads(threads)
        mThreadAdapter!!.notifyDataSetChanged()
        mRecyclerView.scrollToPosition(mRecyclerView.adapter!!.itemCount - 1)

        mProgressBar.gone()

        val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
        mRecyclerView.addOnScrollListener(object : EndlessTopRecyclerOnScrollListener(this, layoutManager) {
            override fun onLoadMore(current_page: Int) {
                mThreadPresenter.getMore()
            }
        })

        if (unreadPos != -1 && !mRecyclerView.isComputingLayout) mRecyclerView.smoothScrollToPosition(unreadPos)
    }

    /**
     * Older messages go at the top, so the range starts at position 0 and the existing items shift
     * down.
     */
    override fun updateList(newThreads: Collection<BaseThread?>) {
        mThreadAdapter!!.notifyItemRangeInserted(0, newThreads.size)
    }

    /**
     * Recomputes recording permission for this user, replacing the value set from the support-bot
     * extra in onCreate, then fills the toolbar name, status and avatar. Without an avatar the
     * previous image stays.
     */
    override fun showUserInfo(user: User) {
        disableMediaRecordOptions = !mThreadPresenter.featureAbilityChecker.isMediaRecordEnabledForUser(user)
        mUser = user
        mName.text = user.name
        updateStatus(user.isOnline, user.getLastTs())
        if (user.avatar != null) {
            Glide
                    .with(this)
                    .load(user.avatar!!.urlS)
                    .apply(RequestOptions
                            .placeholderOf(R.color.image_placeholder)
                            .error(R.color.image_placeholder))
                    .into(mAvatar)
        }
        mThreadEmptyCreator!!.setUser(user)
    }

    /**
     * With the emoji keyboard open only it is stopped; otherwise the soft keyboard and the pad are
     * closed, leaving the Bitmoji picker state alone.
     */
    override fun hideKeyboard() {
        if (mEmojiKeyboard != null && mEmojiKeyboard!!.isEmojiKeyboardVisible) {
            mEmojiKeyboard?.onStop()
        } else {
            closeKeyboard()
            setKyeboardPad(false, false)
        }
    }

    /**
     * Shows typing, then after 2 s restores the status from the stored user.
     */
    override fun showTyping() {
        mStatus.setTextColor(ContextCompat.getColor(this, R.color.typing))
        mStatus.setText(R.string.thread_typing)
        customHandler.postDelayed({ updateStatus(mUser!!.isOnline, mUser!!.getLastTs()) }, 2000)
    }

    /**
     * Blocks sending while the thread updates; hideUpdating unblocks it.
     */
    override fun showUpdating() {
        mThreadPresenter.setBlockSending(true)
        mStatus.setTextColor(ContextCompat.getColor(this, R.color.typing))
        mStatus.setText(R.string.thread_updating)
    }

    override fun hideUpdating() {
        mProgressBar.gone()
        updateStatus(mUser!!.isOnline, mUser!!.getLastTs())
        mThreadPresenter.setBlockSending(false)
    }

    /**
     * The same recording text is shown for both recorder types.
     */
    override fun showMediaRecording(type: MediaMessageRecorder.TYPE) {
        mStatus.setTextColor(ContextCompat.getColor(this, R.color.typing))
        mStatus.setText(R.string.thread_recording_voice_message)
    }

    override fun hideMediaRecording(type: MediaMessageRecorder.TYPE) {
        mUser?.let { updateStatus(it.isOnline, it.getLastTs()) }
    }

    /**
     * Only acts when the bar is INVISIBLE, its state after hideNoConnection, not GONE. The bar
     * grows from its top edge over 200 ms, starting after a 400 ms delay.
     */
    override fun showNoConnection() {
        if (mNoConnection.visibility == View.INVISIBLE) {
            mNoConnection.pivotY = 0f
            val animator = ObjectAnimator.ofFloat(mNoConnection, View.SCALE_Y, 0f, 1f)
            animator.interpolator = LinearInterpolator()
            animator.duration = 200
            animator.addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    mNoConnection.visible()
                }
            })
            if (!animator.isRunning) {
                customHandler.postDelayed({ animator.start() }, 400)
            }
        }
    }

    /**
     * Shrinks the bar to zero height from the top and leaves it INVISIBLE, so showNoConnection can
     * show it again.
     */
    override fun hideNoConnection() {
        if (mNoConnection.isVisible()) {
            val animator = ObjectAnimator.ofFloat(mNoConnection, View.SCALE_Y, 1f, 0f)
            animator.interpolator = LinearInterpolator()
            animator.duration = 200
            animator.addListener(object : AbstractImplAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    mNoConnection.invisible()
                }
            })

            if (!animator.isRunning) {
                animator.start()
            }
        }
    }

    /**
     * Posts a CloseThread event with the user id and the current input text before closing.
     */
    override fun closeThreads() {
        closeKeyboard()
        mThreadPresenter.postBackEvent()

        val text: EditText = findViewById(R.id.input)

        mUser?.let { AppDelegate.bus.post(ThreadEvents.CloseThread(it.id, text.text.toString())) }
        finish()
    }

    override fun hideElementOnPanelForChatRequest() {
        mAttach.gone()
        chatRecordHoldingLayoutInterceptor.gone()
    }

    override fun hideNavigationPanel() {
        findViewById<View>(R.id.include).gone()
    }

    override fun restoreEditField(message: String) {
        mInput.setText(message)
    }

    override fun getBlydskijContextForGavnoDevices(): Context {
        return this
    }

    /**
     * Saves the list's original padding, then, once the button is laid out, sets the bottom
     * padding to the button's height plus 24 dp; clipToPadding false lets messages scroll under
     * the button. Example: a 120 px button with 24 dp as 72 px gives 192 px.
     */
    override fun showQuestionButton() {
        btnQuestion.visible()
        defaultRecyclerPadding = Rect(
                mRecyclerView.paddingLeft,
                mRecyclerView.paddingTop,
                mRecyclerView.paddingRight,
                mRecyclerView.paddingBottom)
        btnQuestion.post {
            mRecyclerView.setPadding(
                    defaultRecyclerPadding!!.left,
                    defaultRecyclerPadding!!.top,
                    defaultRecyclerPadding!!.right,
                    btnQuestion.bottom - btnQuestion.top + dpToPx(this, 24F))
            mRecyclerView.clipToPadding = false
        }
    }

    override fun hideQuestionButton() {
        btnQuestion.gone()
    }

    /**
     * Only one prompt exists at a time; an older one is removed first. Its action removes the
     * prompt and opens the app's system settings page.
     */
    override fun showPermission(permission: Int) {
        permView?.also {
            root.removeView(it)
        }
        // This uses the same mapping as the prompt types; anything other than camera and storage
        // is microphone. Example event: "pageview_camera_permission_prompt".
        val permissionName = when (permission) {
            PermisstionType.TYPE_CAMERA -> "camera"
            PermisstionType.TYPE_STORAGE -> "storage"
            else -> "microphone"
        }
        mTrackService.trackEvent("pageview_${permissionName}_permission_prompt").enqueue(Interactor.mDefaultCallback)
        permView = root.permissionRequestDialog(permission) {
            root.removeView(permView)
            permView = null
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
    }

    /**
     * Restores the padding saved by showQuestionButton, if any, and shows the input panel.
     */
    override fun showNavigationPanel() {
        defaultRecyclerPadding?.also {
            mRecyclerView.setPadding(it.left, it.top, it.right, it.bottom)
        }
        findViewById<View>(R.id.include).visible()
    }

    /**
     * Reverses hideElementOnPanelForChatRequest and reloads stickers when the emoji keyboard
     * exists.
     */
    override fun unlockAllInputs() {
        this.mAttach.visible()
        findViewById<View>(R.id.include).visible()
        this.chatRecordHoldingLayoutInterceptor.visible()
        this.chatRecordHoldingLayoutInterceptor.isEnabled = true
        mEmojiKeyboard?.also { mThreadPresenter.loadStickers(it) }
    }

    /**
     * Only the listed item types scroll the list to the new item; other types are inserted without
     * moving the view.
     */
    override fun addObjectThread(thread: BaseThread, threadPosition: Int) {
        mThreadEmptyCreator!!.removeEmptyView()
        mThreadAdapter!!.notifyItemInserted(threadPosition)
        if (thread is Thread || thread is UploadPhotoThread || thread is UploadVideoMessageThread
                || thread is UploadVideoThread || thread is RateMessageThread
                || thread is MatchExpireThread || thread is UploadAudioMessageThread) {
            mRecyclerView.scrollToPosition(threadPosition)
        }
    }

    override fun updateObjectThread(thread: BaseThread, position: Int) {
        mThreadAdapter!!.notifyItemChanged(position)
    }

    override fun removeObjectThread(index: Int) {
        mThreadAdapter!!.notifyItemRemoved(index)
    }

    override fun changeFragment(fragment: Fragment) {
        // Skip if a fragment with the same tag is already added
        if (supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) == null) {
            // Replaces the whole root content without a back-stack entry; commitAllowingStateLoss
            // lets this run even after state is saved.
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.root, fragment, fragment.javaClass.simpleName)
                    .commitAllowingStateLoss()
        }
    }

    override fun stackFragment(fragment: Fragment) {
        stackFragment(null, fragment, false)
    }

    override fun stackFragment(stackName: String, fragment: Fragment) {
        stackFragment(stackName, fragment, false)
    }

    /**
     * Adds the fragment over the root and records it on the back stack under stackName; the slide
     * animations apply only when requested and on Lollipop or later.
     */
    override fun stackFragment(stackName: String?, fragment: Fragment, animation: Boolean) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        if (animation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragmentTransaction.setCustomAnimations(
                    R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right
            )
        }
        fragmentTransaction
                .add(R.id.root, fragment, fragment.javaClass.simpleName)
                .addToBackStack(stackName)
                .commitAllowingStateLoss()
    }

    override fun stackFragment(fragment: Fragment, animation: Boolean) {
        stackFragment(null, fragment, animation)
    }

    /**
     * Pops the top entry asynchronously; an IllegalStateException is logged instead of thrown.
     */
    override fun clearStackFragment() {
        try {
            supportFragmentManager.popBackStack()
        } catch (e: IllegalStateException) {
            AnalyticsLogger.logException(e)
        }
    }

    /**
     * Pops immediately down to and including the entry named name; failures are logged the same
     * way.
     */
    override fun clearStackByName(name: String) {
        try {
            supportFragmentManager.popBackStackImmediate(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: IllegalStateException) {
            AnalyticsLogger.logException(e)
        }
    }

    override fun stackFragmentWithCustomAnimation(fragment: Fragment, animation: CustomFragmentAnimation) {
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(animation.enter, animation.exit, animation.popEnter, animation.popExit)
                .add(R.id.root, fragment, fragment.javaClass.simpleName)
                .addToBackStack(null)
                .commitAllowingStateLoss()
    }

    /**
     * Buys with the owner user read from the database.
     */
    override fun buyPurchase(context: Int, price: Double, sku: String, listener: RequestListener) {
        mIabWrapper.buyPurchase(context, mDatabaseHelper.getOwnerUser(), price, sku, listener)
    }

    /**
     * Wraps the caller's listener: every result is forwarded first, and a success whose JSON body
     * has tutorial set to true also opens CongratulationActivity for the sku. Unparsable responses
     * are ignored after forwarding.
     */
    override fun buySubscribe(context: Int, price: Double, sku: String, listener: RequestListener) {
        val requestListener: RequestListener = object : RequestListener() {

            override fun onSuccess(response: String?) {
                listener.onSuccess(response)

                try {
                    if (response != null && JSONObject(response).optBoolean("tutorial", false)) {
                        CongratulationActivity.newInstance(this@ThreadActivity, sku)
                    }
                } catch (ignored: JSONException) {
                }
            }

            override fun onFailure(error: ErrorResponse) {
                listener.onFailure(error)
            }

            override fun onCancelled() {
                listener.onCancelled()
            }
        }

        mIabWrapper.buySubscribe(context, mDatabaseHelper.getOwnerUser(), price, sku, requestListener)
    }

    override fun buySubscribeUpgrade(context: Int, price: Double, sku: String, oldSkus: List<String>, listener: RequestListener) {
        if (mIabWrapper != null) {
            mIabWrapper.buySubscribe(context, mDatabaseHelper.getOwnerUser(), price, sku, oldSkus, listener)
        }
    }

    fun setOnBackPressed(backListener: OnBackPressedListener) {
        mOnBackPressedListener = backListener
    }

    /**
     * Returning true means the back press was handled and onBackPressed stops there.
     */
    interface OnBackPressedListener {
        fun onBackPressed(): Boolean
    }

    /**
     * Skips showing once the fragment manager is destroyed.
     */
    override fun showPopup(dialogFragment: DialogFragment) {
        if (!supportFragmentManager.isDestroyed) {
            dialogFragment.show(supportFragmentManager, dialogFragment.javaClass.simpleName)
        }
    }

    /**
     * Called from onResume, so the banner is rebuilt each time: any old banner is removed, and a
     * new one is added below R.id.linearLayout when notifications are off.
     */
    fun checkPushNotifications() {
        notificationPopUp?.let { toolbar.removeView(it) }

        // Value of the main push setting, or null when no settings or no main entry exist.
        val push = mPreferencesHelper.notificationsSettings?.push?.firstOrNull { it.isMain }?.value
        val horizontalSpace = resources.getDimension(R.dimen.thread_horizontal_space)
        val isNotificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()

        // && binds tighter than ||: the banner shows when system notifications are off, or when
        // the main push value exists and is false; a null value with notifications on shows
        // nothing. It is also skipped while the no-connection bar is visible.
        if (!isNotificationEnabled || push != null && push.not()) {
            if (!mNoConnection.isVisible()) {

                mTrackService.trackEvent("show_enablePush_banner").enqueue(Interactor.mDefaultCallback)

                // The banner is created gone; its layout params are then replaced with
                // RelativeLayout ones and animateTranslateY runs on it.
                notificationPopUp = toolbar.ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) {
                    val params = LinearLayout.LayoutParams(matchParent, wrapContent)
                    elevation = dip(10).toFloat()
                    layoutParams = params
                    horizontalPadding = horizontalSpace.toInt()

                    textView {
                        leftPadding = dip(16)
                        rightPadding = dip(12)
                        topPadding = dip(12)
                        bottomPadding = dip(14)

                        backgroundResource = R.drawable.bg_push_thread_popup
                        textColor = color(212121)
                        typeface = font(R.font.roboto_medium)
                        textSize = 17f
                        text = context.getString(R.string.notifications_are_switched_off)
                    }.lparams(width = matchParent, height = wrapContent) {
                        weight = 1f
                    }.post {
                        // Tapping the text opens the app's system settings page; the listener is
                        // set in post, after the view is attached.
                        setOnClickListener {
                            this@ThreadActivity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
                        }
                    }

                    gone()
                }

                notificationPopUp!!.layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent).apply {
                    verticalMargin = toolbar.dip(8)
                    addRule(RelativeLayout.BELOW, R.id.linearLayout)
                }

                notificationPopUp?.animateTranslateY()
            }
        }
    }

    /**
     * Sends every push setting with the value 1.
     */
    fun updateNotificationSettings() {
        mApiService.sendNotificationsParams(hashMapOf<String, Any>().apply {
            put("notifyPush", 1)
            put("notifyPushLike", 1)
            put("notifyPushMutual", 1)
            put("notifyPushMessage", 1)
            put("notifyDnd", 1)
        }).enqueue(Interactor.mDefaultCallback)
    }

    /**
     * Drafts are a map keyed by user id string; the current text, even when empty, overwrites this
     * user's entry and the whole map is written back.
     */
    private fun saveDraft() {
        val text = mInput.text.toString()
        mUser?.let {
            val userId = it.id.toString()
            val drafts = mPreferencesHelper.getThreadDrafts()
            drafts[userId] = text
            mPreferencesHelper.setThreadDrafts(drafts)
        }
    }

    /**
     * Loads this user's entry from the same map; with no entry the text is set to null.
     */
    private fun restoreThreadDraft() {
        mUser?.let {
            val userId = it.id.toString()
            val text = mPreferencesHelper.getThreadDrafts()[userId]
            mInput.setText(text)
        }
    }

    fun startTimer() {
        chatTimerContainer.visible()
        timer.start()
    }

    /**
     * Toggles between the audio and video recorder and stores the new type. The icon set belongs
     * to the new recorder; with withAnim it shrinks, changes icon at zero scale and grows back.
     */
    private fun changeMediaRecord(recordHoldingLayout: HoldingButtonLayout, recordImageView: ImageView, withAnim: Boolean = true) {
        val isVideoRecorder = mediaMessageRecorder != audioMessageRecorder
        val icon = if (isVideoRecorder) R.drawable.ic_voice_message_send else R.drawable.ic_video_send
        if (withAnim) recordImageView.run { hideWithAnim { setImageResource(icon); showWithAnim() } }
        else recordImageView.setImageResource(icon)
        mediaMessageRecorder = if (isVideoRecorder) audioMessageRecorder else videoMessageRecorder
        mPreferencesHelper.choosedMediaRecorderType = mediaMessageRecorder!!.type
    }

    /**
     * Decides whether a captured file should be uploaded. It needs a recorder, granted permission
     * and a non-null file; files under 100 bytes count as cancelled, and a recording shorter than
     * the recorder's minimalRecordTime is cancelled with a toast naming the minimum in seconds. A
     * cancelled file is deleted and false returned.
     */
    fun checkMediaFile(file: File?): Boolean {
        return mediaMessageRecorder?.run {
            if (isPermissionGranted) {
                stopTimer(chatTimerContainer)
                file?.also {
                    if (it.length() < 100) {
                        userCancelledRecording = true
                    } else {
                        val recordDuration = minimalRecordTime
                        if (!userCancelledRecording && timer.updatedTime < recordDuration) {
                            userCancelledRecording = true
                            val typeTitle = getString(type.titleRes).capitalize()
                            val error = getString(R.string.thread_media_record_time_error, typeTitle)
                            val time = resources.getQuantityString(R.plurals.seconds, recordDuration.toSeconds(), recordDuration.toSeconds())
                            Toast.makeText(mContext, "$error $time", Toast.LENGTH_SHORT).show()
                        }
                    }
                    if (userCancelledRecording) it.delete()
                    // This return leaves checkMediaFile itself, since run and also are inline; the
                    // false below runs only for a null file.
                    return !userCancelledRecording
                }
                false
            } else false
        } ?: false
    }

    fun stopTimer(chatTimerContainer: View) {
        chatTimerContainer.gone()
        timer.stop()
    }

    internal fun View.showWithAnim(duration: Long = 150) {
        animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
    }

    /**
     * endAction runs after the shrink ends, so content can be swapped while the view is at zero
     * scale.
     */
    internal fun View.hideWithAnim(duration: Long = 75, endAction: (() -> Unit)? = null) {
        animate().scaleX(0f).scaleY(0f).setDuration(duration).apply { if (endAction != null) withEndAction(endAction) }.start()
    }

    override fun attachCoroutineScope() = coroutineScopeDelegate.attachCoroutineScope()

    override fun detachCoroutineScope() = coroutineScopeDelegate.detachCoroutineScope()

    /**
     * Drives the recorder through the hold gesture: permission and preparation when expanding
     * starts, recording on full expand, restoring the input row before collapse, and stopping on
     * collapse.
     */
    private inner class RecordHoldingListener(

            private val slideToCancelView: View,
            private val recordHoldingLayout: HoldingButtonLayout) : SimpleHoldingButtonLayoutListener() {

        override fun onBeforeExpand() {
            if (mediaMessageRecorder != null) {
                // Asks for the permissions of the current type; the returned flag guards all later
                // steps, so without permission the gesture runs but nothing records. The lambda
                // passed tracks the permission dialog event.
                isPermissionGranted = if (mediaMessageRecorder!!.type == MediaMessageRecorder.TYPE.VIDEO) {
                    mPermissionsDelegate.requestPermissions(
                            PermissionsDelegate.PERMISSION_VIDEO_MESSAGE_REQUEST_CODE) { mTrackService.trackEvent("thread_permissionDialog_show") }
                } else {
                    mPermissionsDelegate.requestPermissions(
                            PermissionsDelegate.PERMISSION_VOICE_MESSAGE_REQUEST_CODE) { mTrackService.trackEvent("thread_permissionDialog_show") }
                }

                // Hides the text input, emoji and attach views while recording.
                if (isPermissionGranted) {
                    mInput.alpha = 0f
                    emojiContainer.gone()
                    mAttach.gone()
                    mediaMessageRecorder?.prepare()
                }
            }
        }

        override fun onOffsetChanged(offset: Float, isCanceled: Boolean) {
            if (isPermissionGranted) {
                // Slides the cancel text left by the holding layout's width times the offset;
                // example: width 400 and offset 0.25 move it 100 px left and set alpha 0.375.
                slideToCancelView.translationX = recordHoldingLayout.width * -offset
                slideToCancelView.alpha = 1 - offset * 2.5f
            }
        }

        override fun onExpand() {
            if (isPermissionGranted) {
                // An IOException from record is printed, and the timer and presenter notice are
                // skipped.
                try {
                    mediaMessageRecorder?.record()
                    startTimer()
                    mediaMessageRecorder?.type?.let { mThreadPresenter.mediaRecordStart(it) }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        // Runs whether or not permission was granted; the cancel flag set here is what
        // checkMediaFile reads when the captured file is handed back.
        override fun onCollapse(isCanceled: Boolean) {
            userCancelledRecording = isCanceled
            mediaMessageRecorder?.stop()
            mediaMessageRecorder?.type?.let { mThreadPresenter.audioRecordStop(it) }
            stopTimer(chatTimerContainer)
        }

        override fun onBeforeCollapse() {
            // Disarms the layout before collapsing so the interceptor stops forwarding touches to
            // it.
            recordHoldingLayout.setButtonEnabled(false)
            if (isPermissionGranted) {
                chatTimerContainer.gone()
                mediaMessageRecorder?.onBeforeStop()
                mInput.alpha = 1f
                mInput.visible()
                emojiContainer.visible()
                mAttach.visible()
                slideToCancelView.alpha = 0f
            }
        }
    }

    /**
     * Uploads a captured file only when checkMediaFile accepts it, which also means the file is
     * non-null.
     */
    private inner class AudioMessageCaptureListener : OnMediaCaptured {
        override fun onMediaFileCaptured(file: File?) {
            if (checkMediaFile(file)) {
                mThreadPresenter.uploadAudio(file!!)
            }
        }
    }

    /**
     * Function object for lazy: the audio recorder is built with a capture listener that routes
     * files through checkMediaFile.
     */
    inner class AudioMessageRecorderFactory : ()  -> AudioMessageRecorder {
        override fun invoke() = AudioMessageRecorder(AudioMessageCaptureListener())
    }

    /**
     * Result handler for buying a sticker pack: success unlocks and saves the pack, reloads
     * stickers and opens its tab; failure only closes the dialog.
     */
    inner class BuyRequestListener constructor(

            private val mDialog: MaterialDialog,
            private val stickerPack: StickerPack) : RequestListener() {

        override fun onSuccess(response: String) {
            mDialog.dismiss()
            stickerPack.locked = false
            stickerPack.save()
            mEmojiKeyboard?.let { mThreadPresenter.loadStickers(it) }
            mEmojiKeyboard?.setTab(stickerPack)
        }

        override fun onFailure(error: ErrorResponse) {
            mDialog.dismiss()
        }
    }

}
