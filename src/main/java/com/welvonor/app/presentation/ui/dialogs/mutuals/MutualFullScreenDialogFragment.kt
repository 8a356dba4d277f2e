/*
 * Shows a full-screen screen for a mutual like. It loads the matched user's avatar, reveals a
 * bottom block of ice breakers and a text input, and can show an optional Bitmoji picker. The
 * MutualLikes value goes into the arguments in newInstance, is read back in onCreate, and drives
 * every view and request afterwards. A keyboard pad view under the input is animated to the stored
 * soft-keyboard height, because the window is usually told not to resize. The flags
 * isKeyboardPadVisible and isBitmojiVisible are shared by setKPadVisible, setBitmojiVisible,
 * animateFocusChange and the touch and click handlers. Text, ice breakers and Bitmoji are each
 * sent through the API service.
 */
package com.welvonor.app.presentation.ui.dialogs.mutuals

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.common.activity.BaseActivity
import com.welvonor.app.data.local.LocaleHelper
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.data.model.pojo.utility.MutualLikes
import com.welvonor.app.data.service.SocketConnection
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.adapters.recycle.FullScreenIceBreakersRecyclerAdapter
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.anko.createDrawable
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.alphaHideAnim
import com.welvonor.app.presentation.ui.utils.ui.alphaShowAnim
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.showErrorToast
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.widgets.FocusChangableEditText
import com.welvonor.app.presentation.ui.views.widgets.ItsMatchView
import com.welvonor.app.presentation.ui.views.widgets.bundleviews.appereance.Corner
import com.welvonor.app.viper.Interactor
import com.snapchat.kit.sdk.bitmoji.ui.BitmojiFragment
import com.snapchat.kit.sdk.bitmoji.ui.BitmojiIconFragment
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import retrofit2.Callback

/**
 * Acts as the ice-breaker adapter's event listener. Its coroutine scope is delegated to a
 * CancelableCoroutineScope tagged with TAG. That scope is attached in onViewCreated before
 * anything is launched and detached in onDestroyView.
 */
class MutualFullScreenDialogFragment : BaseDialogFragment(), FullScreenIceBreakersRecyclerAdapter.FullScreenIceBreakersEventListener, ExtendedCoroutineScope by CancelableCoroutineScope(TAG) {

    @Inject
    lateinit var funnelResponse: FunnelResponse
    @Inject
    lateinit var localeHelper: LocaleHelper
    @Inject
    lateinit var notificationCenter: InAppNotificationCenter

    /**
     * Stays null if no "mutual" argument was given. Most send and tracking paths force-unwrap
     * mutual and its user, so those paths expect both to be present once the view exists.
     */
    internal var mutual: MutualLikes? = null
    private lateinit var title: TextView
    private lateinit var recycler: RecyclerView
    private lateinit var inputTextBlock: FrameLayout
    private lateinit var icClose: ImageButton
    internal lateinit var input: FocusChangableEditText
    private lateinit var bottomShadow: View
    private lateinit var topShadow: View
    private lateinit var vgKeyboardPad: ViewGroup
    private lateinit var bitmojiPickerContainer: ViewGroup
    /**
     * Tracks whether the picker was last asked to be shown. It only changes while Bitmoji is
     * enabled, because setBitmojiVisible returns before writing it otherwise.
     */
    private var isBitmojiVisible = false
    /**
     * Tracks whether the pad was last asked to open, whether or not an animation actually ran.
     */
    private var isKeyboardPadVisible = false
    internal lateinit var holidayLeft: ImageView
    internal lateinit var holidayRight: ImageView
    private var fullScreenIceBreakersRecyclerAdapter: FullScreenIceBreakersRecyclerAdapter? = null
    /**
     * Horizontal layout manager, used only when the ice-breaker list is not empty.
     */
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    internal lateinit var btnSendText: ImageButton
    internal lateinit var characterAdder: Runnable

    /**
     * Both channels are kept so that onDestroyView can cancel them, which ends the consumeEach
     * loops started in onViewCreated.
     */
    private var bitmojiClickChannel: ReceiveChannel<Pair<String?, Drawable?>>? = null
    private var bitmojiSearchFocusChannel: ReceiveChannel<Boolean>? = null

    /**
     * Read from preferences once per fragment instance. Later changes to the setting do not affect
     * a screen that is already open.
     */
    private val isBitmojiEnabled: Boolean by lazy {
        mPreferencesHelper.funnelSettings.bitmojiOnMutual
    }

    /**
     * Default picker height in pixels, taken from a dimension resource. It falls back to 400 when
     * there is no context on first access.
     */
    private val bitmojiContainerHeightDefault: Int by lazy {
        context?.let { it.resources.getDimension(R.dimen.bitmoji_container_height).roundToInt() } ?: 400
    }

    /**
     * Extra height for the picker's search field: 40dp in pixels, or 0 without a context. At
     * density 2 it is 80 px.
     */
    private val bitmojiSearchInputFieldHeight: Int by lazy {
        context?.let { dpToPx(it, 40f) } ?: 0
    }

    /**
     * Invoking the factory returns a callback. Because it is lazy, sendText and sendBitmoji share
     * this one callback instance.
     */
    private val sendThreadRequestListener: Callback<ResponseBody?> by lazy {
        ThreadRequestCallbackFactory(this)()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the host is a BaseActivity that does not need a forced keyboard-height update, the
        // window is set to adjust nothing. The soft keyboard then overlaps the layout, and
        // vgKeyboardPad reserves the space instead. Other hosts keep their soft-input mode.
        if (activity is BaseActivity && !(activity as BaseActivity).needForceUpdateKeyboardHeight())
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // The key must match the one written in newInstance.
        mutual = arguments?.getParcelable("mutual")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mutual_full_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        input = view.findViewById(R.id.input)
        topShadow = view.findViewById(R.id.top_shadow)
        bottomShadow = view.findViewById(R.id.bottom_shadow)
        title = view.findViewById(R.id.title)
        inputTextBlock = view.findViewById(R.id.input_text_block)
        btnSendText = view.findViewById(R.id.btn_send_text)
        icClose = view.findViewById(R.id.ic_close)
        vgKeyboardPad = view.findViewById(R.id.kpad)
        bitmojiPickerContainer = view.findViewById(R.id.bitmojiPickerContainer)
        holidayLeft = view.findViewById(R.id.holiday_left)
        holidayRight = view.findViewById(R.id.holiday_right)
        recycler = view.findViewById(R.id.ice_breakers_recycler)
        val root = view.findViewById<ViewGroup>(R.id.root)
        val matchPhoto = view.findViewById<ImageView>(R.id.photo_user)
        val itsMatch = view.findViewById<ItsMatchView>(R.id.its_a_mutch_anim)
        val vgExpireMatchContainer = view.findViewById<ViewGroup>(R.id.vgExpireMatchContainer)
        val tvExpireMatch = view.findViewById<TextView>(R.id.tvExpireMatch)
        val bitmojiButton = view.findViewById<ViewGroup>(R.id.bitmojiBtnContainer)
        btnSendText.setOnClickListener {
            sendText()
        }
        icClose.setOnClickListener {
            onCloseClick()
        }
        loadAvatar(matchPhoto, itsMatch)
        initIceList()
        // Must run before the launch calls below so that those coroutines start in an attached
        // scope.
        attachCoroutineScope()
        // Throws a NullPointerException when mutual or its user is null, because of the
        // force-unwrap.
        mTrackService.trackEvent(PAGE_VIEW, mutual?.user!!.id).enqueue(Interactor.mDefaultCallback)
        // An ACTION_UP inside the root's hit rect hides the keyboard, pad and picker and consumes
        // the event. Any other event is left unconsumed.
        view.setOnTouchListener { _, event ->
            val rect = Rect()
            view.getHitRect(rect)
            if (event.action == MotionEvent.ACTION_UP && rect.contains(event.x.toInt(), event.y.toInt())) {
                defocusInput()
                setKPadVisible(false)
                setBitmojiVisible(false)
                return@setOnTouchListener true
            } else {
                return@setOnTouchListener false
            }
        }

        // Everything in this block runs only when Bitmoji is enabled. Otherwise the button is
        // never made visible and setBitmojiVisible does nothing.
        if (isBitmojiEnabled) {
            bitmojiButton.visible()
            // increase input field padding, so we can place bitmoji button inside edit text
            input.leftPadding = input.context.dip(48)

            // The picker fragment, with its search bar and search pills, is placed in the picker
            // container. The icon fragment is placed inside the button container, which sits
            // within the input padding.
            childFragmentManager.beginTransaction()
                    .replace(R.id.bitmojiPickerContainer, BitmojiFragment.builder().withShowSearchBar(true).withShowSearchPills(true).build())
                    .commit()
            childFragmentManager.beginTransaction()
                    .replace(R.id.bitmojiBtnContainer, BitmojiIconFragment())
                    .commit()
            // If the input is not focused, a click toggles both the pad and the picker. If the
            // input is focused, the flags stay unchanged and the click only drops focus and hides
            // the keyboard.
            bitmojiButton.setOnClickListener {
                mTrackService.trackEventAndCtx("click_bitmoji", PAGE_VIEW).enqueue(Interactor.mDefaultCallback)
                if (activity?.currentFocus != input) {
                    setKPadVisible(!isKeyboardPadVisible)
                    setBitmojiVisible(!isBitmojiVisible)
                }
                defocusInput()
            }

            // Each selection carries a URL and a drawable. Only a non-null URL is sent, and the
            // drawable is ignored. If the host is not a BaseActivity, the channel is null and this
            // coroutine ends at once.
            launch {
                bitmojiClickChannel = (activity as? BaseActivity)?.getBitmojiSelectBroadcastChannel()
                bitmojiClickChannel?.consumeEach {
                    it.first?.let {
                        sendBitmoji(it)
                    }
                }
            }

            // Whatever the focus value, both the pad and the picker are set to the search-mode
            // height. The bounds change is animated only when focus is gained. Example: a 300 px
            // keyboard plus an 80 px search field gives 380 px.
            launch {
                bitmojiSearchFocusChannel = (activity as? BaseActivity)?.getBitmojiSearchFocusChangeChanel()
                bitmojiSearchFocusChannel?.consumeEach {
                    val lpKeyboard = vgKeyboardPad.layoutParams
                    val lpBitmoji = bitmojiPickerContainer.layoutParams
                    val bitmojiModeEnabledHeight = bitmojiContainerHeightInSearchMode
                    lpKeyboard.height = bitmojiModeEnabledHeight
                    lpBitmoji.height = bitmojiModeEnabledHeight
                    if (it) {
                        TransitionManager.beginDelayedTransition(root, TransitionSet().addTransition(ChangeBounds()))
                    }
                    vgKeyboardPad.layoutParams = lpKeyboard
                    bitmojiPickerContainer.layoutParams = lpBitmoji
                }
            }
        }

        // The expiry banner replaces the title only for non-empty text. A null or empty value
        // keeps the title, which animateBottomBlock may then slide in.
        if (mutual?.matchExpireText?.isNotEmpty() == true) {
            title.gone()
            vgExpireMatchContainer.visible()
            tvExpireMatch.text = mutual?.matchExpireText
            // A background with a 12dp radius on all four corners, or radius 0 when there is no
            // context.
            tvExpireMatch.background = createDrawable {
                stateCorners = Corner().apply {
                    radius = context?.let { dpToPx(it, 12f).toFloat() } ?: 0f
                    tl = true
                    tr = true
                    br = true
                    bl = true
                }
                stateColor = Color.parseColor("#66000000")
            }

            vgExpireMatchContainer.onSingleClick(MutualInfoClickListener(this))
        }
    }

    /**
     * Collapses the pad and picker and hides the keyboard before pausing, so the screen resumes in
     * its collapsed state.
     */
    override fun onPause() {
        setKPadVisible(false)
        setBitmojiVisible(false)
        defocusInput()
        super.onPause()
    }

    override fun onDestroyView() {
        // Cancelling the channels first stops the consumeEach loops before the scope is detached.
        bitmojiClickChannel?.cancel()
        bitmojiSearchFocusChannel?.cancel()
        detachCoroutineScope()
        super.onDestroyView()
    }

    /**
     * Tracks the click and sends the chosen ice breaker with a fresh random id. Results that
     * arrive after the fragment stops being added and visible are dropped. Success posts a
     * "message sent" notification and then clears the router stack.
     */
    override fun onIceListClick(iceBreaker: IceBreaker) {
        mTrackService.trackEvent("click_mutualFullscreen_icebreaker", iceBreaker.id.toString(), mutual?.user!!.id).enqueue(Interactor.mDefaultCallback)
        val mApiServiceSendThread = mApiService.sendIceBreaker(mutual?.user!!.id, iceBreaker.id.toString(), SocketConnection.getRandomId(), 7, PAGE_VIEW)
        mApiServiceSendThread.enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {

            override fun onSuccess(response: String) {
                if (isAdded && isVisible) {
                    notificationCenter.addJsonObject(
                            InAppNotificationCenter.getMessageSentNotificationForThread(
                                    "message_sent_success",
                                    getString(R.string.message_sent),
                                    mutual!!.user!!
                            )
                    )
                    (activity as? Router)?.clearStackFragment()
                }
            }

            override fun onFailure(error: ErrorResponse) {
                if (isAdded && isVisible) {
                    activity?.let { it.showErrorToast(error) }
                }
            }
        }))
    }

    /**
     * Always returns true, even when the fragment is no longer shown and nothing was tracked or
     * closed.
     */
    override fun onCloseClick(): Boolean {
        if (isAdded && isVisible) {
            mTrackService.trackEvent("click_mutualFullscreen_close", mutual?.user?.id ?: -1).enqueue(Interactor.mDefaultCallback)
            (activity as? Router)?.clearStackFragment()
        }
        return true
    }

    /**
     * Sends only non-empty input. The input is not cleared here, and the response goes to the
     * shared sendThreadRequestListener.
     */
    private fun sendText() {
        if (isAdded && isVisible) {
            if (input.text.toString().isNotEmpty()) {
                mTrackService.trackEvent("click_mutualFullscreen_sendMessage", mutual?.user!!.id).enqueue(Interactor.mDefaultCallback)
                val mApiServiceSendThread = mApiService.sendThread(
                        mutual?.user!!.id,
                        input.text.toString(),
                        SocketConnection.getRandomId(),
                        1,
                        "pageview_mutualFullscreen"
                )
                mApiServiceSendThread.enqueue(sendThreadRequestListener)
            }
        }
    }

    /**
     * Does nothing when mutual is null. Without a context, it logs the state and closes the screen
     * through the router. Otherwise AvatarLoadListener gets the mutual, this fragment, the match
     * animation view and the image view.
     */
    private fun loadAvatar(photoUser: ImageView, itsAMatchLottie: ItsMatchView) {
        if (mutual != null) {
            context?.let {
                Glide.with(it)
                        .load(mutual!!.user?.avatar?.urlF)
                        .apply(RequestOptions.centerCropTransform())
                        .listener(AvatarLoadListener(mutual!!, this, itsAMatchLottie, photoUser))
                        .into(photoUser)
            } ?: run {
                AnalyticsLogger.logException(IllegalStateException("Context is not attached"))
                (activity as? Router?)?.clearStackFragment()
            }
        }
    }

    /**
     * Makes the root clickable and focusable and gives it focus. The root's touch listener relies
     * on this. Shadows and the close button are shown here rather than in onViewCreated.
     */
    fun initRootView() {
        view?.requestFocus()
        view?.isClickable = true
        view?.isFocusable = true
        topShadow.visible()
        bottomShadow.visible()
        icClose.visible()
    }

    /**
     * The adapter is created only when there is at least one ice breaker. Otherwise the recycler
     * has no adapter or layout manager.
     */
    private fun initIceList() {
        if (mutual != null && mutual!!.icebreakers.isNotEmpty()) {
            recycler.layoutManager = layoutManager
            fullScreenIceBreakersRecyclerAdapter = FullScreenIceBreakersRecyclerAdapter(
                    mutual!!.icebreakers,
                    this
            )
            recycler.adapter = fullScreenIceBreakersRecyclerAdapter
        }
    }

    /**
     * The title slides in only when the expiry text is exactly empty. With a null matchExpireText
     * the check is null == true, which is false, so the title is not animated.
     */
    fun animateBottomBlock() {
        if (mutual?.matchExpireText?.isEmpty() == true) {
            animateViewInBottomBlock(title)
        }
        animateViewInBottomBlock(recycler)
        animateViewInBottomBlock(inputTextBlock)

        initHintView()
    }

    /**
     * Posting to the input delays the hint setup until the input has been laid out. Without a
     * context, no hint is set up.
     */
    private fun initHintView() {
        context?.let { input.post(HintViewInitializer(it, this)) }
    }

    /**
     * Slides the view up into place over 300 ms. translationY starts at the view's current y plus
     * 40 and ends at 0. Example: a view at y = 1200 starts 1240 px below its layout position.
     */
    private fun animateViewInBottomBlock(view: View) {
        view.visible()
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, (view.y + 40), 0f).apply {
            duration = 300
            addListener(BottomBlockAlphaAnimatorListener(view))
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Gaining focus opens the pad and the picker. Losing focus collapses only when the pad is open
     * and the picker flag is false. With Bitmoji enabled, focus set that flag to true, so the pad
     * stays open after focus is lost. With Bitmoji disabled, losing focus collapses the pad and
     * closes the keyboard.
     */
    fun animateFocusChange(isFocus: Boolean) {
        if (isFocus) {
            setKPadVisible(true)
            setBitmojiVisible(true)
        } else {
            if (isKeyboardPadVisible && !isBitmojiVisible) {
                setKPadVisible(false)
                setBitmojiVisible(false)

                if (view != null) {
                    view!!.requestFocus()
                }
                activity?.currentFocus.let {
                    mContext.closeKeyBoard(it)
                }
            }
        }
    }

    /**
     * Before any animation, both containers are raised to the keyboard height when the default
     * picker height is smaller. Example: a 400 px default and a 600 px keyboard give 600 px.
     */
    private fun setKPadVisible(isKeyboardPadVisible: Boolean) {
        this.isKeyboardPadVisible = isKeyboardPadVisible
        if (bitmojiContainerHeightDefault < softKeyboardHeight) {
            vgKeyboardPad.layoutParams.height = softKeyboardHeight
            bitmojiPickerContainer.layoutParams.height = softKeyboardHeight
        }
        // Opening animates from 0 to the keyboard height over 220 ms. It runs only if the pad is
        // hidden, or if its height matches neither the keyboard height nor the search-mode height.
        // Otherwise the current height is kept.
        if (this.isKeyboardPadVisible) {
            val height = vgKeyboardPad.layoutParams.height
            if (vgKeyboardPad.visibility != View.VISIBLE ||
                    (height != softKeyboardHeight) && height != bitmojiContainerHeightInSearchMode) {
                ValueAnimator.ofInt(0, softKeyboardHeight).apply {
                    interpolator = DecelerateInterpolator()
                    addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationStart(animation: Animator) {
                            vgKeyboardPad.visible()
                        }
                    })
                    addUpdateListener {
                        // The as? cast skips any frame whose value is not an Int.
                        val value = it.animatedValue as? Int ?: return@addUpdateListener
                        vgKeyboardPad.layoutParams.let {
                            it.height = value
                            // Reassigning the layout params makes the view request a new layout,
                            // so each animated height is actually applied.
                            vgKeyboardPad.layoutParams = it
                        }
                    }
                    duration = 220
                    start()
                }
            }
        } else {
            // Closing always animates from the current height down to 0 over 220 ms, even when the
            // pad is already gone. The pad is hidden only at the end of the animation.
            ValueAnimator.ofInt(vgKeyboardPad.layoutParams.height, 0).apply {
                interpolator = LinearInterpolator()
                addListener(object : AbstractImplAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        vgKeyboardPad.gone()
                    }
                })
                addUpdateListener {
                    val value = it.animatedValue as? Int ?: return@addUpdateListener
                    vgKeyboardPad.layoutParams.let {
                        it.height = value
                        vgKeyboardPad.layoutParams = it
                    }
                }
                duration = 220
                start()
            }
        }
    }

    /**
     * If the alpha is already at the target, only the visibility is changed, and the method
     * returns before the height adjustment. Otherwise the picker fades in or out over 220 ms.
     */
    private fun setBitmojiVisible(isBitmojiVisible: Boolean) {
        if (!isBitmojiEnabled) return

        this.isBitmojiVisible = isBitmojiVisible
        if (this.isBitmojiVisible) {
            if (bitmojiPickerContainer.alpha == 1f) {
                bitmojiPickerContainer.visible()
                return
            } else {
                bitmojiPickerContainer.alphaShowAnim(220)
            }
        } else {
            if (bitmojiPickerContainer.alpha == 0f) {
                bitmojiPickerContainer.gone()
                return
            } else {
                bitmojiPickerContainer.alphaHideAnim(220)
            }
        }
        // Only after a fade-in is the picker raised to the keyboard height, and only when the
        // default height is smaller than the keyboard height.
        if (isBitmojiVisible) {
            if (bitmojiContainerHeightDefault < softKeyboardHeight) {
                bitmojiPickerContainer.layoutParams.height = softKeyboardHeight
            }
        }
    }

    /**
     * Acts on whatever view in the activity holds focus, not only the input. It hides the soft
     * keyboard for that view's window and then clears its focus.
     */
    private fun defocusInput() {
        activity?.currentFocus?.let {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(it.windowToken, 0)
            it.clearFocus()
        }
    }

    /**
     * When mutual or its user is missing, the user id falls back to 0. The response is handled by
     * the same callback used for text messages.
     */
    private fun sendBitmoji(bitmojiUrl: String) {
        if (isAdded && isVisible) {
            val userId = mutual?.user?.id ?: 0
            mTrackService.trackEvent("click_mutualFullscreen_sendBitmoji", userId).enqueue(Interactor.mDefaultCallback)
            mApiService
                    .sendBitmoji(userId,
                            bitmojiUrl,
                            SocketConnection.getRandomId(),
                            20,
                            PAGE_VIEW)
                    .enqueue(sendThreadRequestListener)
        }
    }
    /**
     * Recomputed on every read by converting the stored keyboard height from dp to pixels, so it
     * reflects the current preference.
     */
    private val softKeyboardHeight: Int
        get() = UiUtils.pxFromDp(context, mPreferencesHelper.keyboardHeight.toFloat())
    /**
     * The keyboard height plus the picker's search-field height. This is used while the picker's
     * search field has focus.
     */
    private val bitmojiContainerHeightInSearchMode: Int
        get() = softKeyboardHeight + bitmojiSearchInputFieldHeight

    companion object {
        private val TAG: String = MutualFullScreenDialogFragment::class.java.simpleName
        /**
         * Used as the tracking context and as the source for ice-breaker and Bitmoji sends.
         * sendText passes the same string literally.
         */
        const val PAGE_VIEW = "pageview_mutualFullscreen"

        /**
         * Puts the possibly null mutual in the arguments under "mutual", where onCreate reads it
         * back.
         */
        fun newInstance(mutual: MutualLikes?): MutualFullScreenDialogFragment {
            return MutualFullScreenDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("mutual", mutual)
                }
            }
        }
    }
}
