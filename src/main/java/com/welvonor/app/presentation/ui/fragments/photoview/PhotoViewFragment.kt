/*
 * Shows a full-screen, swipeable pager of a user's photos that come in through the fragment
 * arguments, and blocks screenshots while the view exists. When the viewed user id matches the
 * stored owner user, an owner block lets the owner set the current photo as avatar or delete it.
 * For other users, a popup menu offers reporting the photo. Comments typed in the pager adapter
 * reach sendComment, which posts them and turns the response into in-app notifications; some error
 * codes open a promo whose purchase, subscribe or video callbacks resend the same comment. Avatar
 * and delete run the request on IO, update the local database, post a profile event on the bus and
 * then close through the router.
 */
package com.welvonor.app.presentation.ui.fragments.photoview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupMenu
import androidx.activity.addCallback
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.events.ComplaintEvents
import com.welvonor.app.data.events.ProfileEvents
import com.welvonor.app.data.model.pojo.comment.CommentResponse
import com.welvonor.app.data.model.pojo.complaints.Complaint
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.From
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation
import com.welvonor.app.data.util.toJson
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.adapters.pagers.photoView.PhotoViewPagerAdapter
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfileFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.fragments.promotrial.interfaceimpl.OnTrialListenerImpl
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.views.widgets.zoomview.ZoomPhotoViewPager
import com.welvonor.app.viper.Interactor
import com.squareup.otto.Subscribe
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The adapter receives this fragment as its EventListener, so its comment, keyboard and close
 * calls land in the overrides below.
 */
class PhotoViewFragment : BaseFragment(), PhotoViewPagerAdapter.EventListener {
    /**
     * Assigned in onViewCreated; any access before that throws because the property is lateinit.
     */
    private lateinit var mViewPager: ZoomPhotoViewPager
    /**
     * Set in onCreate by casting the host activity. A non-null host that is not a Router makes the
     * cast throw, and a null one leaves this null so every mRouter?. call is skipped.
     */
    internal var mRouter: Router? = null
    /**
     * Built on first access with Glide bound to this fragment, so image requests follow the
     * fragment's lifecycle rather than the activity's.
     */
    internal val mPagerAdapter by lazy { PhotoViewPagerAdapter(Glide.with(this), this) }
    /**
     * Read from the arguments once. It is null when there are no arguments or no value under the
     * key; it feeds the blacklist check, the report screen and one promo branch.
     */
    internal val photosUser: User? by lazy {
        arguments?.getParcelable(EXTRA_PHOTOS_USER)
    }
    /**
     * Falls back to -1 only when arguments is null; a missing key gives Bundle's default of 0. It
     * is used only as the user for the comment tracking event.
     */
    private val photoUserId: Long by lazy {
        arguments?.getLong(EXTRA_USER_ID) ?: -1L
    }

    @Inject
    lateinit var notificationCenter: InAppNotificationCenter

    private lateinit var avatar: View
    private lateinit var delete: View

    /**
     * Invoked after a successful report. It is kept only in this field, so a fragment recreated by
     * the system from its arguments has no listener.
     */
    var onCloseListener: (() -> Unit)? = null

    @Inject
    lateinit var promoFactory: PromoFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the router is ready for the back callback and the close
        // button.
        mRouter = activity as Router?
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the unregister in onDetach, so bus subscribers on this fragment receive
        // events only while it is attached.
        AppDelegate.bus.register(this)
    }

    override fun onDetach() {
        super.onDetach()
        AppDelegate.bus.unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Paired with clearFlags in onDestroyView, so screenshots are blocked only while this view
        // exists. activity!! throws if the fragment is not attached.
        activity!!.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        return inflater.inflate(R.layout.fragment_photoview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is owned by this fragment's lifecycle. After closing it disables itself, so
        // a later back press goes to the next handler instead of calling close twice.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            close()
            isEnabled = false
        }

        mViewPager = view.findViewById(R.id.pageView)
        avatar = view.findViewById(R.id.avatar)
        delete = view.findViewById(R.id.delete)
        val mMenu = view.findViewById<View>(R.id.ic_menu)
        mMenu.setOnClickListener { close() }
        val mMore = view.findViewById<View>(R.id.ic_more)
        mMore.setOnClickListener { more() }
        avatar.setOnClickListener { avatar() }
        delete.setOnClickListener { delete() }
        // Runs on every view creation, including after a configuration change, so the page view
        // can be tracked more than once per fragment.
        mTrackService.trackEvent(PAGE_VIEW).enqueue(Interactor.mDefaultCallback)

        val ownerUser = mDatabaseHelper.getOwnerUser()
        // Computed once and captured by the page listener below. It is false whenever no owner
        // user is stored.
        val isOwnerUser = ownerUser != null && arguments?.getLong(EXTRA_USER_ID) == ownerUser.id

        // The adapter needs its user id and items before it is set on the pager, and currentItem
        // must be set after the adapter is attached. The images argument is required, because the
        // !! throws when it is missing.
        mPagerAdapter.setUserId(arguments!!.getLong(EXTRA_USER_ID))
        mPagerAdapter.addItems(arguments!!.getParcelableArrayList(EXTRA_IMAGES)!!)
        mViewPager.adapter = mPagerAdapter
        mViewPager.currentItem = arguments!!.getInt(EXTRA_POS, 0)

        // Only onPageSelected does any work; the other two callbacks are required by the
        // interface.
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Re-evaluates the avatar and delete buttons for each newly selected photo, but
                // only for the owner.
                if (isOwnerUser) uiStateImage(mPagerAdapter.getItems(position))
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // The page listener was added after currentItem was set, so it never fired for the first
        // page and its state is applied here by hand. Hiding ic_more also removes the report menu
        // from the owner's own photos.
        if (isOwnerUser) {
            uiStateImage(mPagerAdapter.getItems(arguments!!.getInt(EXTRA_POS, 0)))
            (view.findViewById<View>(R.id.ownerBlock)).visibility = View.VISIBLE
            (view.findViewById<View>(R.id.ic_more)).visibility = View.GONE
        }
    }

    /**
     * Converts the stored keyboard height through UiUtils.pxFromDp, using this fragment's context.
     */
    override val softKeyboardHeight: Int get() {
        return UiUtils.pxFromDp(context, mPreferencesHelper.keyboardHeight.toFloat())
    }

    /**
     * Tracks the click, then sends the comment with mainCallback. The image must be non-null,
     * because the final send's !! throws before any request is made.
     */
    override fun sendComment(
        image: Image?,
        commentMessage: String?,
        clearInputListener: () -> Unit
    ) {
        // The comment text goes into the tracking properties as JSON and is attributed to
        // photoUserId.
        val properties = mapOf("comment_text" to commentMessage).toJson()

        mTrackService.trackEvent(
            "click_comment_photo",
            properties,
            photoUserId
        ).enqueue(Interactor.mDefaultCallback)

        // Used only for resends after a promo. Its failure shows a generic notice and never
        // re-enters the promo branches, so a resend cannot open a second promo.
        val retryCallback = object : RequestModelListener<CommentResponse> {
            override fun onSuccess(response: CommentResponse) {
                clearInputListener()
                // "message" and any unknown type both show the sent notice. Only "chatRequest"
                // shows nothing.
                when (response.type) {
                    "message" -> notificationCenter.addJsonObject(
                        InAppNotificationCenter.getMessageSentNotification(
                            "message_sent_success",
                            "Message sent"
                        )
                    )
                    "chatRequest" -> {}
                    else -> notificationCenter.addJsonObject(
                        InAppNotificationCenter.getMessageSentNotification(
                            "message_sent_success",
                            "Message sent"
                        )
                    )
                }

            }

            override fun onFailure(errorResponse: ErrorResponse?) {
                notificationCenter.addJsonObject(
                    InAppNotificationCenter.getMessageSentNotification(
                        "message_sent_failed",
                        "Failed to send message"
                    )
                )
                // Unlike mainCallback's failure, this clears the input even when the resend fails.
                clearInputListener()
            }
        }
        // Handles the first attempt. Its failure paths leave the input text in place, except the
        // video path below.
        val mainCallback = object : RequestModelListener<CommentResponse> {
            override fun onSuccess(response: CommentResponse) {
                clearInputListener()
                when (response.type) {
                    "message" -> notificationCenter.addJsonObject(
                        InAppNotificationCenter.getMessageSentNotification(
                            "message_sent_success",
                            "Message sent"
                        )
                    )
                    "chatRequest" -> {}
                    else -> notificationCenter.addJsonObject(
                        InAppNotificationCenter.getMessageSentNotification(
                            "message_sent_success",
                            "Message sent"
                        )
                    )
                }
            }

            override fun onFailure(errorResponse: ErrorResponse?) {
                // A null errorResponse or a null error object falls through to the else branch.
                when (errorResponse?.error?.code) {
                    1006 -> {
                        // Logs the error object serialized as JSON, then shows the generic failure
                        // notice.
                        AnalyticsLogger.logException(Throwable(Gson().toJson(errorResponse.error, ErrorResponse.Error::class.java)))
                        notificationCenter.addJsonObject(
                            InAppNotificationCenter.getMessageSentNotification(
                                "message_sent_failed",
                                "Failed to send message"
                            )
                        )
                    }
                    1019,
                    1020,
                    1017 -> {
                        // Only code 1020 passes the viewed user to the promo; the other two codes
                        // pass null.
                        val user: User? =
                            if (errorResponse.error?.code == 1020) {
                                photosUser
                            } else {
                                null
                            }

                        // With no router nothing is shown, and no failure notice is posted either.
                        mRouter?.let {
                            promoFactory.showPromo(
                                router = it,
                                purchaseContext = 35,
                                pageViewContent = "pageview_photo_preview",
                                promoOffer = errorResponse.error?.promo,
                                user = user,
                                onTrialListener = object : OnTrialListenerImpl() {
                                    override val featureContext: Int get() {
                                        return 4
                                    }

                                    override fun onSuccessPurchase() {
                                        // The image is known to be non-null here, since the first
                                        // send already dereferenced it. The resend goes through
                                        // retryCallback, which clears the input when it completes.
                                        mApiService.sendCommentForPhoto(image!!.id, commentMessage)
                                            .enqueue(MiddlewareResponse.getResponseListener(retryCallback))
                                    }

                                    override fun onSuccessSubscribe() {
                                        mApiService.sendCommentForPhoto(image!!.id, commentMessage)
                                            .enqueue(MiddlewareResponse.getResponseListener(retryCallback))
                                    }

                                    override fun onFailedPurchase(response: ErrorResponse?) {
                                        // A toast appears only when the response carries an error
                                        // and the fragment still has a context. The server's
                                        // detail message is used, or the general error string when
                                        // it has none.
                                        if (response!!.error != null) {
                                            context?.let {
                                                UiUtils.showErrorToast(
                                                    context,
                                                    ErrorResponse.getTextErrorResponse(
                                                        response.error!!.detailMessage
                                                            ?: it.getString(R.string.general_error)
                                                    )
                                                )
                                            }
                                        }
                                    }

                                    // Cancelling shows the failure notice and keeps the typed
                                    // text.
                                    override fun onCancelClick() {
                                        notificationCenter.addJsonObject(
                                            InAppNotificationCenter.getMessageSentNotification(
                                                "message_sent_failed",
                                                "Failed to send message"
                                            )
                                        )
                                    }

                                    override fun onSuccessVideo() {
                                        mApiService.sendCommentForPhoto(image!!.id, commentMessage)
                                            .enqueue(MiddlewareResponse.getResponseListener(retryCallback))
                                        // Unlike the purchase and subscribe paths, this clears the
                                        // input right away instead of waiting for the resend to
                                        // finish.
                                        clearInputListener()
                                    }
                                })
                        }
                    }
                    // Uses the report notification type rather than the message-sent one, with
                    // fixed text.
                    1018 -> notificationCenter.addJsonObject(
                        InAppNotificationCenter.getReportNotification(
                            "message_sent_failed",
                            "User blacklisted you"
                        )
                    )
                    1021 -> {
                        // Prefers the server's own message and falls back to the generic text.
                        val message = errorResponse.error?.message
                            ?: "Failed to send message"
                        notificationCenter.addJsonObject(
                            InAppNotificationCenter.getMessageSentNotification(
                                "message_sent_failed",
                                message
                            )
                        )
                    }
                    else -> {
                        // Logs the error object as JSON when there is one, or a fixed "Undefined
                        // error code" throwable otherwise, and then always shows the failure
                        // notice.
                        if (errorResponse?.error != null) {
                            AnalyticsLogger.logException(
                                Throwable(
                                    Gson().toJson(
                                        errorResponse.error,
                                        ErrorResponse.Error::class.java
                                    )
                                )
                            )
                        } else {
                            AnalyticsLogger.logException(
                                Throwable(
                                    "Undefined error code"
                                )
                            )
                        }

                        notificationCenter.addJsonObject(
                            InAppNotificationCenter.getMessageSentNotification(
                                "message_sent_failed",
                                "Failed to send message"
                            )
                        )
                    }
                }
            }
        }

        mApiService.sendCommentForPhoto(image!!.id, commentMessage)
            .enqueue(MiddlewareResponse.getResponseListener(mainCallback))
    }

    override fun closeKeyboard() {
        // Hides the keyboard for whichever view currently has focus in the host activity, if any.
        mContext.closeKeyBoard(activity?.currentFocus)
    }

    private fun uiStateImage(image: Image?) {
        // A null image leaves the buttons as they were.
        if (image == null) return
        // Photos whose from is AVATAR hide both actions. For example, an image from AVATAR with
        // type 1 still shows neither button.
        if (image.from == From.AVATAR) {
            delete.visibility = View.GONE
            avatar.visibility = View.GONE
            return
        }
        // Delete is shown for every other photo, and avatar only when type equals 1.
        avatar.visibility = if (image.type == 1) View.VISIBLE else View.GONE
        delete.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * The keyboard is closed before the base close handling runs.
     */
    override fun onCloseClick(): Boolean {
        closeKeyboard()
        return super.onCloseClick()
    }

    internal fun close() {
        // The isAdded check means the keyboard is closed only while the fragment is attached to an
        // activity. The stack is cleared either way.
        if (isAdded) closeKeyboard()
        mRouter?.clearStackFragment()
    }

    @Subscribe
    fun onReportEvent(complaintEvents: ComplaintEvents?) {
    }

    /**
     * Nothing happens when the pager is empty or the viewed user is blacklisted. The return inside
     * apply leaves more() itself.
     */
    private fun more() {
        if (mPagerAdapter.count == 0) return
        photosUser?.apply {
            if (isBlacklisted) return
        }
        val context = context
        // The popup is anchored to the ic_more view and built from the thread menu. view!! throws
        // if the view has been destroyed.
        val popupMenu = PopupMenu(context, view!!.findViewById(R.id.ic_more))
        popupMenu.menuInflater.inflate(R.menu.menu_thread, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            if (menuItem.itemId == R.id.report) {
                // The photo under the current page is read before the isAdded check. Its id may be
                // null and is passed on unchanged.
                val item = mPagerAdapter.getItems(mViewPager.currentItem)
                if (!isAdded) return@setOnMenuItemClickListener false
                activity?.let {
                    // The two host types close differently after a successful report, and any
                    // other host does nothing. Under MainActivity this fragment is removed by its
                    // own transaction; commitAllowingStateLoss lets that removal go through even
                    // after the activity has saved its state.
                    if (it is MainActivity) {
                        it.stackFragmentWithCustomAnimation(
                            ReportProfileFragment.newInstance(
                                user = photosUser,
                                place = Complaint.ComplaintPlace.PLACE_PHOTO,
                                photoId = item?.id
                            ) { success ->
                                subscribeOnKeyEvents()
                                if (success) {
                                    val ft: FragmentTransaction =
                                        it.supportFragmentManager.beginTransaction()
                                    ft.remove(this)
                                    ft.commitAllowingStateLoss()
                                    onCloseListener?.invoke()
                                }
                            },
                            CustomFragmentAnimation.Builder()
                                .setEnterAnim(R.anim.enter_from_bottom_300)
                                .build()
                        )
                    } else if (it is FragmentContainerActivity) {
                        it.stackFragmentWithCustomAnimation(
                            ReportProfileFragment.newInstance(
                                user = photosUser,
                                place = Complaint.ComplaintPlace.PLACE_PHOTO,
                                photoId = item?.id
                            ) { success ->
                                subscribeOnKeyEvents()
                                if (success) {
                                    // Under FragmentContainerActivity the router clears the stack
                                    // instead of a direct removal.
                                    mRouter?.clearStackFragment()
                                    onCloseListener?.invoke()
                                }
                            },
                            CustomFragmentAnimation.Builder()
                                .setEnterAnim(R.anim.enter_from_bottom_300)
                                .build()
                        )
                    }
                }
            }
            // Every item click returns false, so the click is never marked as consumed.
            false
        }
        popupMenu.show()
    }

    private fun avatar() {
        if (mPagerAdapter.count == 0) return
        // The !! throws if the adapter has no item at the current position; the count check above
        // only guards against an empty pager.
        val image = mPagerAdapter.getItems(mViewPager.currentItem)!!
        avatar(image)
    }

    private fun avatar(img: Image) {
        oneTimeCoroutineScope {
            launch {
                // Tracking is enqueued before the request, so the event is recorded even if
                // setting the avatar fails.
                mTrackService.trackEvent(
                    "user_avatar_set",
                    "pageview_photoView"
                )
                    .enqueue(Interactor.mDefaultCallback)
                // execute() blocks, hence the IO dispatcher. Any throwable is logged and turned
                // into a null response, which counts as failure.
                val isSuccess = async(Dispatchers.IO) {
                    val respond: Response<ResponseBody>? =
                        try {
                            mApiService.setAvatar(img.id).execute()
                        } catch (t: Throwable) {
                            AnalyticsLogger.logException(t)
                            null
                        }

                    if (respond?.isSuccessful == true) {
                        // The database is updated only after the server reports success, using the
                        // same user id as the arguments.
                        val id = arguments!!.getLong(EXTRA_USER_ID)
                        mDatabaseHelper.updateImage(img, id)
                        // The bus post switches to the main thread, so subscribers run there.
                        withContext(Dispatchers.Main) {
                            AppDelegate.bus.post(ProfileEvents.UpdateProfile())
                        }
                    }

                    respond?.isSuccessful == true
                }

                val success = isSuccess.await()
                // The fragment may be gone by the time the request finishes. The close and the
                // toast happen only while it is still added.
                if (isAdded) {
                    if (success) {
                        close()
                    } else {
                        UiUtils.showErrorToast(context, ErrorResponse.appErrorResponse)
                    }
                }
            }
        }
    }

    private fun delete() {
        if (mPagerAdapter.count == 0) return
        oneTimeCoroutineScope {
            launch {
                val isSuccess = async(Dispatchers.IO) {
                    // The photo is looked up from the page that is current when this block runs on
                    // IO. A null photo makes the !! below throw inside the try, so it is logged
                    // and treated as a failure.
                    val image = mPagerAdapter.getItems(mViewPager.currentItem)
                    val respond: Response<ResponseBody>? =
                        try {
                            mApiService.removePhoto(image!!.id).execute()
                        } catch (t: Throwable) {
                            AnalyticsLogger.logException(t)
                            null
                        }
                    if (respond?.isSuccessful == true) {
                        val id = arguments!!.getLong(EXTRA_USER_ID)
                        // Reached only after a successful response, so the image is non-null here.
                        mDatabaseHelper.removeImage(image, id)
                        withContext(Dispatchers.Main) {
                            // Sends the removed photo's id on the main thread, so subscribers
                            // there can drop it.
                            AppDelegate.bus.post(ProfileEvents.RemoveImage(image!!.id))
                        }
                    }
                    respond?.isSuccessful == true
                }

                val success = isSuccess.await()
                // As with the avatar, the close and the toast happen only while the fragment is
                // still added.
                if (isAdded) {
                    if (success) {
                        close()
                    } else {
                        UiUtils.showErrorToast(context, ErrorResponse.appErrorResponse)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Sent as the page view event in onViewCreated.
         */
        const val PAGE_VIEW = "pageview_photo_preview"
        /**
         * The argument keys can be read anywhere but changed only inside this companion.
         * newInstance writes them and the fragment reads them back.
         */
        var EXTRA_IMAGES = "images"
            private set
        var EXTRA_POS = "position"
            private set
        var EXTRA_USER_ID = "user_id"
            private set
        var EXTRA_PHOTOS_USER = "photos_user"
            private set

        /**
         * Uses the photo owner's own id as the user id.
         */
        fun newInstance(
            images: List<Image>,
            position: Int,
            photosUser: User,
            onCloseLister: (() -> Unit)? = null
        ): PhotoViewFragment {
            return newInstance(images, position, photosUser, photosUser.id, onCloseLister)
        }

        /**
         * A null userId falls back to photosUser.id. For example, passing userId 7 for a user
         * whose id is 9 stores 7, and only 7 is compared with the owner id.
         */
        fun newInstance(
            images: List<Image>,
            position: Int,
            photosUser: User,
            userId: Long? = null,
            onCloseLister: (() -> Unit)? = null
        ): PhotoViewFragment {
            val fragment = PhotoViewFragment()
            val arguments = Bundle()
            // Bundles need an ArrayList of Parcelables, so the list is wrapped before it is
            // stored.
            arguments.putParcelableArrayList(EXTRA_IMAGES, ArrayList(images))
            arguments.putInt(EXTRA_POS, position)
            arguments.putLong(EXTRA_USER_ID, userId ?: photosUser.id)
            arguments.putParcelable(EXTRA_PHOTOS_USER, photosUser)
            fragment.arguments = arguments
            // The close listener is not stored in the arguments, only set on this instance.
            onCloseLister?.let {
                fragment.onCloseListener = onCloseLister
            }
            return fragment
        }
    }
}
