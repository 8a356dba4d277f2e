/*
 * Shows another user's profile as a list of sections with floating action buttons, either as a
 * draggable bottom sheet or as a plain page with a back arrow. Factory methods store the user and
 * flags in the fragment arguments; onCreate copies them into the presenter, and the presenter
 * drives the view through the ProfileView callbacks (skeleton, data, button states, suspension,
 * close). Each action button caches its last state so repeated updates do nothing, and the like
 * button stays disabled after a tap until the presenter reports a new like state. Closing runs
 * through onCloseClick, which lets the host's ProfileCallback take over or else slides the view
 * down and asks the presenter to close.
 */
package com.welvonor.app.presentation.ui.fragments.profile

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.notificationcenter.Center
import com.welvonor.app.data.model.pojo.profile.BaseProfileInfo
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.presentation.ui.activities.FillingActivity
import com.welvonor.app.presentation.ui.adapters.recycle.ProfileRecyclerAdapter
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.ui.*
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.recycler.ProfileRecyclerView
import com.welvonor.app.presentation.ui.views.recycler.adapter.SlowScrollLinearLayoutManager
import com.welvonor.app.presentation.ui.views.recycler.parametrazer.RowParametrizer
import com.welvonor.app.presentation.ui.views.recycler.skeleton.RecyclerSkeleton
import com.welvonor.app.presentation.ui.views.widgets.SayHiView
import com.welvonor.app.viper.Interactor
import com.yuyakaido.android.cardstackview.BezInterpolator

import javax.inject.Inject

import timber.log.Timber

class ProfileFragment : BaseFragment(), ProfileView {

    private lateinit var mBtns: LinearLayout
    private lateinit var mFabClose: ImageButton
    /**
     * Internal rather than private, unlike the other buttons, so code outside this class in the
     * same module can reach it.
     */
    internal lateinit var mBtnChatRequest: ImageButton
    private lateinit var mBtnLike: ImageButton
    private lateinit var mBtnUnblur: ImageButton
    internal lateinit var mProfileContainer: ViewGroup
    private lateinit var mContentRecyclerView: ProfileRecyclerView

    /**
     * Inflated from its ViewStub on first read and cached. It is reset to null in onDestroyView,
     * so a later view inflates its own stub. It stays null if the view or stub is absent.
     */
    private var profileRemovedInfoView: View? = null
        get() {
            if (field == null) {
                field = view?.findViewById<ViewStub>(R.id.profileRemovedInfoStub)?.inflate()
            }
            return field
        }

    @Inject
    lateinit var mPresenter: ProfilePresenter

    /**
     * Cached button states start at IDLE, so the first differing state from the presenter always
     * applies. Until then the buttons keep whatever the layout gives them.
     */
    private var currentLikeBtnState: ProfileView.LikeBtnState = ProfileView.LikeBtnState.IDLE
    private var currentRequestBtnState: ProfileView.ChatRequestBtnState = ProfileView.ChatRequestBtnState.IDLE
    private var currentUnblurBtnState: ProfileView.UnblurBtnState = ProfileView.UnblurBtnState.IDLE

    /**
     * Held so onDataReady can hold back the list until the slide-in animation ends. It stays null
     * in non-draggable mode.
     */
    private var appereanceAnimator: Animator? = null

    private lateinit var sayHiView: SayHiView
    private lateinit var layoutManager: androidx.recyclerview.widget.LinearLayoutManager
    private lateinit var profileSectionAdapter: ProfileRecyclerAdapter

    private var recyclerSkeleton: RecyclerSkeleton? = null
    private var icScrollIndicator: ImageView? = null

    /**
     * Only the newInstance(user, ctx, draggable) factory writes this key, so every other factory
     * gives a draggable sheet.
     */
    private val isDraggable by lazy { arguments?.getBoolean(DRAGGABLE, true) ?: true }

    /**
     * Set by the host. It is cleared in onDestroyView right after onClose is sent, so later
     * presenter events such as userWasLiked go nowhere.
     */
    var callback: ProfileCallback? = null

    /**
     * All methods have empty defaults, so a host overrides only what it needs. closeMe returning
     * true means the host handles the close itself and the fragment skips its own slide-out.
     */
    interface ProfileCallback {
        fun onClose() {}
        fun onWasUnblured(userId: Long) {}
        fun onLikeClick(userId: Long) {}
        fun closeMe(fragment: ProfileFragment): Boolean {
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The hosting activity must implement MainRouter; any other host fails with a
        // ClassCastException here.
        mPresenter.router = activity as MainRouter
        // A missing id falls back to 0, as in the factories that pass only a User.
        mPresenter.userId = arguments?.getLong(USER_ID, 0L) ?: 0L

        // Each key is copied only when present, so presenter defaults stay for flags a factory did
        // not write.
        arguments?.run {
            if (containsKey(USER)) mPresenter.user = getParcelable(USER)
            if (containsKey(FROM_THREAD)) mPresenter.isFromThread = getBoolean(FROM_THREAD, false)
            if (containsKey(PAGE_VIEW_CTX)) mPresenter.pageViewContext = getString(PAGE_VIEW_CTX)
            if (containsKey(FROM_EDIT_PROFILE)) mPresenter.isFromEditProfile = getBoolean(FROM_EDIT_PROFILE, false)
            if (containsKey(EVENT_ID)) mPresenter.eventId = getLong(EVENT_ID)
            if (containsKey(EXPIRING_MATCH_USER)) mPresenter.isExpiringMatchUser = getBoolean(EXPIRING_MATCH_USER)
        }
    }

    /**
     * The layout depends on isDraggable. The views looked up in onViewCreated must exist in both
     * layouts, apart from profileBackArrowBtn, which is used only in the non-draggable one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            if (isDraggable) R.layout.profile_screen_draggable
            else R.layout.profile_screen, container, false
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mContentRecyclerView = view.findViewById(R.id.recycler)
        mProfileContainer = view.findViewById(R.id.profileContainer)
        mBtns = view.findViewById(R.id.btns)

        mFabClose = view.findViewById(R.id.fabClose)

        // Draggable mode uses the slow-scroll manager and the close FAB, whose long press opens
        // the debug info dialog. Plain mode hides the FAB and shows the back arrow, which closes
        // the same way.
        if (isDraggable) {
            layoutManager = SlowScrollLinearLayoutManager(requireContext())
            mFabClose.onSingleClick { onFabCloseClick() }
            mFabClose.setOnLongClickListener { btnInfo() }
        } else {
            layoutManager = LinearLayoutManager(requireContext())
            mFabClose.gone()

            view.findViewById<View>(R.id.profileBackArrowBtn).let { backBtn ->
                backBtn.visible()
                backBtn.onSingleClick { onFabCloseClick() }
            }
        }

        mBtnChatRequest = view.findViewById(R.id.fabChatReq)
        mBtnChatRequest.onSingleClick { onChatRequestClick() }

        mBtnLike = view.findViewById(R.id.fabLike)
        mBtnLike.onSingleClick { onLikeClick() }

        mBtnUnblur = view.findViewById(R.id.fabUnblur)
        mBtnUnblur.onSingleClick { mPresenter.performUnblur() }

        sayHiView = view.findViewById(R.id.sayHiView)

        val glideRequestManager = Glide.with(this)
        // The presenter is passed twice because the adapter takes two listener roles and the
        // presenter fills both.
        profileSectionAdapter = ProfileRecyclerAdapter(glideRequestManager, mPresenter, mPresenter)

        mContentRecyclerView.run {
            enableParallax()
            layoutManager = this@ProfileFragment.layoutManager
            adapter = profileSectionAdapter
            isNestedScrollingEnabled = true
        }

        mContentRecyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            // Returns false for every event, so the listener only watches touches and never takes
            // them from the RecyclerView.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                Timber.d("onInterceptTouchEvent $e view is $view")
                //check if ACTION_DOWN is fired while scroll is not DONE(i.e.; SCROLL_STATE_IDLE)
                if (e.action == MotionEvent.ACTION_DOWN && rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    //stop scroll immediately
                    rv.stopScroll()
                }
                // In plain mode there is no sheet to drag. While the finger is over a photo row
                // with more than one photo, the parent is asked not to intercept. Over any other
                // row, interception is allowed again. A photo row with a single photo leaves the
                // flag as it was.
                if (!isDraggable) {
                    rv.findChildViewUnder(e.x, e.y)?.also {
                        val holder = rv.findContainingViewHolder(it)
                        Timber.d("VIEW HOLDER IS $holder")
                        if (holder is ProfileRecyclerAdapter.PhotoViewHolder) {
                            if (holder.hasMoreThanOnePhoto()) {
                                rv.parent?.requestDisallowInterceptTouchEvent(true)
                            }
                        } else {
                            rv.parent?.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })

        // Attached only after the adapter and recycler are set up, because presenter callbacks
        // such as onDataReady and showSkeleton use them.
        mPresenter.attachView(this)

        // The container is made invisible first because animateUi returns early when the container
        // is already visible.
        if (isDraggable) {
            mProfileContainer.invisible()
            bindForDraggable(view)
            animateUi()
        }
    }


    @Suppress("DEPRECATION")
    @SuppressLint("ClickableViewAccessibility")
    private fun bindForDraggable(view: View) {

        // The indicator exists only in the draggable layout, so it stays null in plain mode and
        // all uses of it are null-safe.
        icScrollIndicator = view.findViewById(R.id.icScrollIndicator)

        hideIndicator()

        // Dragging the sheet fully down reaches STATE_HIDDEN, which closes the profile through the
        // presenter just like the close button. Dragging and settling only swap the indicator
        // drawable.
        BottomSheetBehavior.from(view.findViewById<ViewGroup>(R.id.profileContainerDraggable)).run {
            isHideable = true
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_SETTLING -> icScrollIndicator?.setImageResource(R.drawable.ic_scroll_indicator_idle)
                        BottomSheetBehavior.STATE_DRAGGING -> icScrollIndicator?.setImageResource(R.drawable.ic_scroll_indicator)
                        BottomSheetBehavior.STATE_HIDDEN -> mPresenter.performClose()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })

            // The peek height is the larger of the visible window bottom and screenHeightPx. For
            // example, with a visible bottom of 2200 and a screen height of 2160, the peek is
            // 2200. With 2000 against 2160, it is 2160.
            val visibleViewHeight =
                Rect().apply { requireActivity().window.decorView.getWindowVisibleDisplayFrame(this) }.bottom
            if (visibleViewHeight > requireContext().screenHeightPx()) {
                peekHeight = visibleViewHeight
            } else {
                peekHeight = requireContext().screenHeightPx()
            }

        }

    }

    /**
     * The first data replaces the skeleton after a delay equal to the appearance animation length,
     * or 300 ms when there is no animator. The skeleton field is cleared, so this runs only once.
     * The list is also submitted directly, or at the end of a running animation, so the adapter
     * gets the data whether or not a skeleton was shown.
     */
    override fun onDataReady(list: List<BaseProfileInfo>) {
        Timber.i("onDataReady !!! ${appereanceAnimator?.isRunning}")
        recyclerSkeleton?.let {
            mContentRecyclerView.removeCallbacks(null)
            mContentRecyclerView.postDelayed({
                profileSectionAdapter.submitList(list)
                recyclerSkeleton?.hide(profileSectionAdapter)
                recyclerSkeleton = null
            }, appereanceAnimator?.duration ?: 300)
        }
        appereanceAnimator?.run {
            if (isRunning) {
                doOnEnd { profileSectionAdapter.submitList(list) }
            } else
                profileSectionAdapter.submitList(list)
        } ?: profileSectionAdapter.submitList(list)
    }

    /**
     * Returns the adapter's current list, which is the last submitted list and not only the rows
     * on screen.
     */
    override fun getAllVisibleSections(): List<BaseProfileInfo> {
        return profileSectionAdapter.currentList
    }

    /**
     * Notifies the host before the presenter is detached. Then it drops the callback and the
     * inflated stub view, so neither outlives this view.
     */
    override fun onDestroyView() {
        callback?.onClose()
        mPresenter.detachView()
        callback = null
        profileRemovedInfoView = null
        super.onDestroyView()
    }

    /**
     * When the callback is null or closeMe returns false, the view slides down by its own measured
     * height over 300 ms, and performClose runs only when the animation ends. It always returns
     * true, whichever path handled the close.
     */
    override fun onCloseClick(): Boolean {
        if (callback?.closeMe(this) != true) {
            requireView().let { view ->
                val viewHeight = view.measuredHeight.toFloat()
                // Posted so the animation starts on the next frame. The start height is read
                // before posting.
                view.post {
                    ObjectAnimator.ofFloat(view, View.Y, 0f, viewHeight).apply {
                        addListener(object : AbstractImplAnimatorListener() {
                            override fun onAnimationStart(animation: Animator?) {
                                view.visibility = View.VISIBLE
                            }
                        })

                        duration = 300
                        addListener(object : AbstractImplAnimatorListener() {
                            override fun onAnimationEnd(animation: Animator) {
                                mPresenter.performClose()
                            }
                        })
                        start()
                    }
                }
            }
        }
        return true
    }

    /**
     * Lets the presenter start the same close flow as a user tap, without tracking a click.
     */
    override fun closeFromView() {
        onCloseClick()
    }

    /**
     * Tracks the close click, then runs the normal close. It is used by both the FAB and the back
     * arrow.
     */
    private fun onFabCloseClick() {
        mTrackService.trackEvent("click_close_userprofile").enqueue(Interactor.mDefaultCallback)
        onCloseClick()
    }

    /**
     * SHOW sends a chat request directly. WAVE runs the say-hi overlay while the FAB shrinks away,
     * and the wave is sent only when the overlay reports it has finished. Any other state ignores
     * the tap.
     */
    private fun onChatRequestClick() {
        when (currentRequestBtnState) {
            ProfileView.ChatRequestBtnState.SHOW -> mPresenter.performChatRequest()
            ProfileView.ChatRequestBtnState.WAVE -> {
                // anim to animate fab hiding
                sayHiView.visible()
                sayHiView.setFinishOffsetTime(150)
                val currentUser = mPresenter.user
                sayHiView.setTitleText(
                    "${getString(R.string.say_hi_view_title)}\n${currentUser?.name}"
                )
                sayHiView.setFinishListener { mPresenter.performWave() }
                // A two-stage hide: first the scale drops to 0 over 150 ms, then the layout size
                // shrinks from the current height to 0 over 100 ms. Width follows height so the
                // button stays square. At the end the button is made invisible.
                ObjectAnimator.ofPropertyValuesHolder(mBtnChatRequest,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f)
                )
                    .run {
                        duration = 150L
                        interpolator = AccelerateDecelerateInterpolator()
                        addListener(object : AbstractImplAnimatorListener() {
                            override fun onAnimationEnd(animation: Animator?) {
                                //decrease fab size
                                val sizeAnimator = ValueAnimator.ofFloat(mBtnChatRequest.height.toFloat(), 0f)
                                sizeAnimator.run {
                                    duration = 100L
                                    interpolator = DecelerateInterpolator()
                                    addUpdateListener {
                                        mBtnChatRequest.layoutParams = mBtnChatRequest.layoutParams.apply {
                                            height = (it.animatedValue as Float).toInt()
                                            width = height
                                        }
                                    }
                                    addListener(object : AbstractImplAnimatorListener() {
                                        override fun onAnimationEnd(animation: Animator?) {
                                            // hide request fab
                                            mBtnChatRequest.invisible()
                                        }
                                    })
                                    start()
                                }
                            }
                        })
                        start()
                    }
                // Started right after the FAB animation is set up, so the overlay and the button
                // shrink run at the same time.
                sayHiView.startAnimate()
            }
            else -> {
            }
        }

    }

    /**
     * The button is disabled before the action. Only changeLikeBtnState turns it back on, so a
     * state the presenter never reports back leaves it disabled. With HIDE or IDLE, the tap does
     * nothing but still disables the button.
     */
    private fun onLikeClick() {
        mBtnLike.isEnabled = false
        when (currentLikeBtnState) {
            ProfileView.LikeBtnState.LIKE -> mPresenter.performLike()
            ProfileView.LikeBtnState.MESSAGE -> mPresenter.performChat()
            else -> {
            }
        }
    }

    /**
     * Shows the presenter's user as text in a dialog. It returns true so the long press counts as
     * handled and no click follows.
     */
    private fun btnInfo(): Boolean {
        val builder = StringBuffer()

        builder.append(mPresenter.user)

        activity?.let {
            MaterialDialog.Builder(it)
                .title("Info")
                .content(builder)
                .positiveText("close")
                .show()
        }
        return true
    }

    /**
     * Tracks the removed-profile page view, then shows the inflated notice in place of the profile
     * content and greys the scroll indicator. The notice's button tracks its own event and runs
     * the normal close. Nothing is shown if the stub cannot be found.
     */
    override fun showUserSuspended() {
        mTrackService.trackEventAndCtx(
            "pageview_ProfileRemoved", mPresenter.userId, mPresenter.pageViewContext
        ).enqueue(Interactor.mDefaultCallback)
        profileRemovedInfoView?.run {
            // The notice is made invisible before animAlpha is called on it.
            invisible()
            findViewById<View>(R.id.btnRemovedGotIt).setOnClickListener {
                mTrackService.trackEventAndCtx(
                    "click_ProfileRemoved_got_it", mPresenter.userId, mPresenter.pageViewContext
                ).enqueue(Interactor.mDefaultCallback)
                onCloseClick()
            }
            animAlpha()
            mProfileContainer.gone()
            icScrollIndicator?.run {
                animAlpha()
                setColorFilter(ContextCompat.getColor(requireContext(), R.color.grey_2))
            }
        }
    }

    /**
     * Uses one skeleton row whose photo is 70% of the screen height. Integer division runs first,
     * so with a screen height of 1920 the photo gets 1920 / 100 * 70 = 19 * 70 = 1330 px, not
     * 1344.
     */
    override fun showSkeleton() {
        recyclerSkeleton = mContentRecyclerView.getSkeleton(
            layoutManager, R.layout.item_profile_skeleton_other_data
        ).apply {
            skeletonItemsCount = 1
            rowParametrizer = object : RowParametrizer<ConstraintLayout.LayoutParams>(this@ProfileFragment.context!!) {
                override fun parametrize(position: Int, target: View): ConstraintLayout.LayoutParams {
                    val image = target.findViewById<ImageView>(R.id.skelePhoto)
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        this@ProfileFragment.context!!.screenHeightPx() / 100 * 70
                    )
                    image.layoutParams = params
                    return params
                }
            }
        }.also { it.show() }
    }

    /**
     * The container is set invisible and the work is posted, so measuredHeight is known once
     * layout has run. The container then slides up from an offset equal to its own height.
     * Visibility returns with the animation start, and the scroll indicator appears at the end.
     */
    private fun animateUi() {
        Timber.d("animateUi")
        if (mProfileContainer.visibility == View.VISIBLE) return
        (mProfileContainer as View).apply {
            visibility = View.INVISIBLE
            post {
                val viewHeight = measuredHeight.toFloat()

                appereanceAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, viewHeight, context.dpToPx(0f).toFloat()).apply {
                    addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationStart(animation: Animator) {
                            visibility = View.VISIBLE
                        }
                    })
                    addListener(object : AbstractImplAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            showIndicator()
                        }
                    })

                }
                mProfileContainer.visibility = View.VISIBLE

                // The duration is left at the animator default. onDataReady reads this same
                // duration as its skeleton delay.
                appereanceAnimator?.start()
            }


        }

    }

    private fun hideIndicator() {
        icScrollIndicator?.visibility = View.INVISIBLE
    }

    /**
     * Called when the appearance animation ends. It is the only place the indicator, hidden in
     * bindForDraggable, is shown again in draggable mode.
     */
    internal fun showIndicator() {
        icScrollIndicator?.visibility = View.VISIBLE
    }

    override fun showError(errorResponse: ErrorResponse?) {
        activity!!.showErrorDialog(errorResponse)
    }

    companion object {

        /**
         * Public, unlike the argument keys, which are private and read only by onCreate and
         * isDraggable.
         */
        const val PAGE_VIEW = "pageview_profile"

        private const val USER_ID = "user_id"
        private const val USER = "user"
        private const val FROM_THREAD = "fromThread"
        private const val PAGE_VIEW_CTX = "ctx"
        private const val FROM_EDIT_PROFILE = "fromEditProfile"
        private const val EVENT_ID = "eventId"
        private const val EXPIRING_MATCH_USER = "expiringMatchUser"
        private const val DRAGGABLE = "draggable"

        /**
         * This group of factories differs only in which argument keys it writes. Keys left out
         * fall back to the presenter defaults in onCreate, and DRAGGABLE falls back to true.
         */
        fun newInstance(id: Long, ctx: String): ProfileFragment {
            return ProfileFragment().apply {
                arguments = Bundle().apply {
                    putLong(USER_ID, id)
                    putString(PAGE_VIEW_CTX, ctx)
                }
            }
        }

        fun newInstance(
            user: User, ctx: String, draggable: Boolean = true
        ): ProfileFragment {
            return ProfileFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(USER, user)
                    putString(PAGE_VIEW_CTX, ctx)
                    putBoolean(DRAGGABLE, draggable)
                }
            }
        }

        fun newInstanceFromEdit(user: User, ctx: String): ProfileFragment {
            return ProfileFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(USER, user)
                    putString(PAGE_VIEW_CTX, ctx)
                    putBoolean(FROM_EDIT_PROFILE, true)
                }
            }
        }

        /**
         * Copies the notification's blur flag onto the user's avatar before storing it, when both
         * are present. This changes the User object that the Center holds. The Center id is stored
         * as the event id.
         */
        fun newInstance(center: Center, ctx: String): ProfileFragment {
            return ProfileFragment().apply {
                arguments = Bundle().apply {
                    val user = center.user
                    user?.avatar?.isBlur = center.isBlur
                    putParcelable(USER, user)
                    putString(PAGE_VIEW_CTX, ctx)
                    putLong(EVENT_ID, center.id)
                }
            }

        }

        fun newInstance(user: User, fromThread: Boolean, ctx: String): ProfileFragment {
            return ProfileFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(USER, user)
                    putString(PAGE_VIEW_CTX, ctx)
                    putBoolean(FROM_THREAD, fromThread)
                }
            }
        }

        fun newInstance(id: Long, fromThread: Boolean, ctx: String): ProfileFragment {
            return ProfileFragment().apply {
                arguments = Bundle().apply {
                    putLong(USER_ID, id)
                    putString(PAGE_VIEW_CTX, ctx)
                    putBoolean(FROM_THREAD, fromThread)
                }
            }
        }

        /**
         * Also sets EXPIRING_MATCH_USER, which only this factory writes.
         */
        fun newInstanceForExpiringMatchUser(id: Long, ctx: String) =
            ProfileFragment().apply {
                arguments = Bundle().apply {
                    putLong(USER_ID, id)
                    putString(PAGE_VIEW_CTX, ctx)
                    putBoolean(EXPIRING_MATCH_USER, true)
                }
            }
    }

    /**
     * Re-enables the button on every call, even when the state has not changed, which ends the
     * disabled period set in onLikeClick. LIKE and MESSAGE show the matching icon. HIDE and any
     * other state remove the button from layout.
     */
    override fun changeLikeBtnState(state: ProfileView.LikeBtnState) {
        mBtnLike.isEnabled = true
        if (state == currentLikeBtnState) return
        when (state) {
            ProfileView.LikeBtnState.LIKE -> {
                mBtnLike.setImageResource(R.drawable.btn_profile_like)
                mBtnLike.visible()
            }
            ProfileView.LikeBtnState.MESSAGE -> {
                mBtnLike.setImageResource(R.drawable.btn_profile_message)
                mBtnLike.visible()
            }
            ProfileView.LikeBtnState.HIDE -> mBtnLike.gone()
            else -> mBtnLike.gone()
        }
        currentLikeBtnState = state
    }

    /**
     * A repeated state returns early. SHOW and WAVE pick the icon that onChatRequestClick acts on.
     * IDLE changes nothing on screen but is still cached.
     */
    override fun changeChatRequestBtnState(state: ProfileView.ChatRequestBtnState) {
        if (state == currentRequestBtnState) return
        when (state) {
            ProfileView.ChatRequestBtnState.HIDE -> mBtnChatRequest.gone()
            ProfileView.ChatRequestBtnState.SHOW -> {
                mBtnChatRequest.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.btn_profile_message))
                mBtnChatRequest.visible()
            }
            ProfileView.ChatRequestBtnState.WAVE -> {
                mBtnChatRequest.setImageResource(R.drawable.ic_profile_sayhi)
                mBtnChatRequest.visible()
            }
            else -> {
            }
        }
        currentRequestBtnState = state
    }

    /**
     * Any state other than SHOW hides the button.
     */
    override fun changeUnblurBtnState(state: ProfileView.UnblurBtnState) {
        if (state == currentUnblurBtnState) return
        when (state) {
            ProfileView.UnblurBtnState.SHOW -> {
                mBtnUnblur.setImageResource(R.drawable.ic_profile_unblur)
                mBtnUnblur.visible()
            }
            else -> {
                mBtnUnblur.gone()
            }
        }
        currentUnblurBtnState = state
    }

    /**
     * Show buttons
     */
    override fun showButtons() {
        // Plain mode shows the row at once. Draggable mode posts the work so measured heights are
        // known, and animates only if the row is not yet visible, so repeated calls do not replay
        // the animation.
        if (!isDraggable) {
            mBtns.visible()
        } else {
            // post that data is ready
            mContentRecyclerView.post {

                if (!mBtns.isVisible()) {
                    val animatorSet = AnimatorSet()
                    animatorSet.duration = 200
                    animatorSet.interpolator = BezInterpolator.getInstance().getEaseInInterpolator()

                    // Each button's absolute Y goes from its own measured height to 0, all
                    // together over 200 ms with an ease-in curve. For example, a button 168 px
                    // tall starts at y = 168.
                    val fabCloseAnimator = ObjectAnimator.ofFloat(mFabClose, View.Y, mFabClose.measuredHeight.toFloat(), 0f)
                    val likeAnimator = ObjectAnimator.ofFloat(mBtnLike, View.Y, mBtnLike.measuredHeight.toFloat(), 0f)
                    val chatRequestAnimator = ObjectAnimator.ofFloat(
                        mBtnChatRequest, View.Y, mBtnChatRequest.measuredHeight.toFloat(), 0f
                    )
                    val unblurAnimator = ObjectAnimator.ofFloat(mBtnUnblur, View.Y, mBtnUnblur.measuredHeight.toFloat(), 0f)

                    animatorSet.playTogether(fabCloseAnimator, likeAnimator, chatRequestAnimator, unblurAnimator)
                    animatorSet.start()
                    mBtns.visible()
                }
            }
        }
    }

    /**
     * Forwards to the host callback. This does nothing after onDestroyView has cleared the
     * callback.
     */
    override fun userWasLiked(userId: Long) {
        callback?.onLikeClick(userId)
    }

    override fun userWasUblured(userId: Long) {
        callback?.onWasUnblured(userId)
    }

    /**
     * Throws if the fragment is not attached to a context.
     */
    override fun getBlydskijContextForGavnoDevices(): Context {
        return context!!
    }

    /**
     * Passes this fragment to FillingActivity.newInstance together with the key and page view
     * name.
     */
    override fun openFillingActivity(key: String, pageView: String) {
        FillingActivity.newInstance(key, pageView, this)
    }
}
