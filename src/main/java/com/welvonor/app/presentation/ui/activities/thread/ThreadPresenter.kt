/*
 * Drives one chat conversation: it keeps the ordered rows of the chat in mThreads and reports each
 * insert, update and removal to the attached view by position. History comes back from
 * ThreadInteractor into onSuccess or onFailure, where sortThreads adds date, unread and status
 * decoration before the rows are shown. Rows the owner writes, and live messages that arrive as a
 * local broadcast, pass through sortNewThread and addThread, and outgoing rows are then handed to
 * sendThread for the server. Media uploads first show placeholder rows, update them with progress
 * and swap in the final message. attachView registers the bus, the broadcast receiver and the
 * WebSocketService binding, and detachView releases them.
 */
package com.welvonor.app.presentation.ui.activities.thread

import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.OneTimeWorkRequest

import com.afollestad.materialdialogs.MaterialDialog
import com.badoo.mobile.util.WeakHandler
import com.google.gson.JsonSyntaxException
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.common.ThreadFeatureAbilityChecker
import com.welvonor.app.data.AnalyticsUtilsImpl
import com.welvonor.app.data.Constants
import com.welvonor.app.data.events.CenterEvents
import com.welvonor.app.data.events.ComplaintEvents
import com.welvonor.app.data.events.ConnectionEvent
import com.welvonor.app.data.events.ContractEvents
import com.welvonor.app.data.events.CountersEvents
import com.welvonor.app.data.events.DialogsEvents
import com.welvonor.app.data.events.ThreadEvents
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.orm.Sticker
import com.welvonor.app.data.model.pojo.complaints.Complaint
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.location.LocationFbResponse
import com.welvonor.app.data.model.pojo.payments.features.PaidFeatureResponse
import com.welvonor.app.data.model.pojo.stories.StoryResponse
import com.welvonor.app.data.model.pojo.thread.AudioMessage
import com.welvonor.app.data.model.pojo.thread.BaseThread
import com.welvonor.app.data.model.pojo.thread.ChatRequestThread
import com.welvonor.app.data.model.pojo.thread.DateThread
import com.welvonor.app.data.model.pojo.thread.IceBreaker
import com.welvonor.app.data.model.pojo.thread.IceBreakerAttach
import com.welvonor.app.data.model.pojo.thread.IceHeaderThread
import com.welvonor.app.data.model.pojo.thread.IceListHeaderThread
import com.welvonor.app.data.model.pojo.thread.Location
import com.welvonor.app.data.model.pojo.thread.MatchExpireThread
import com.welvonor.app.data.model.pojo.thread.ProgressThread
import com.welvonor.app.data.model.pojo.thread.RateMessageThread
import com.welvonor.app.data.model.pojo.thread.SayHiIceHeaderThread
import com.welvonor.app.data.model.pojo.thread.SayHiSystemThread
import com.welvonor.app.data.model.pojo.thread.SupportRateMessage
import com.welvonor.app.data.model.pojo.thread.SupportRateObjectMapper
import com.welvonor.app.data.model.pojo.thread.Thread
import com.welvonor.app.data.model.pojo.thread.ThreadResponse
import com.welvonor.app.data.model.pojo.thread.getAudioAttach
import com.welvonor.app.data.model.pojo.thread.UnreadThread
import com.welvonor.app.data.model.pojo.thread.UploadAudioMessageThread
import com.welvonor.app.data.model.pojo.thread.UploadPhotoThread
import com.welvonor.app.data.model.pojo.thread.UploadVideoMessageThread
import com.welvonor.app.data.model.pojo.thread.UploadVideoThread
import com.welvonor.app.data.model.pojo.thread.VideoMessage
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.user.UserResponse
import com.welvonor.app.data.model.pojo.utility.CustomFragmentAnimation
import com.welvonor.app.data.model.pojo.utility.IceBreakerUtility
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.service.WebSocketService
import com.welvonor.app.data.throwable.ServerResponseThrowable
import com.welvonor.app.data.util.Connectivity
import com.welvonor.app.data.util.ConnectivityV21
import com.welvonor.app.data.util.Utils
import com.welvonor.app.data.util.addInputData
import com.welvonor.app.data.util.enqueue
import com.welvonor.app.data.util.toJson
import com.welvonor.app.data.workers.SocketPublishWorker
import com.welvonor.app.domain.ProfileInteractor
import com.welvonor.app.domain.ThreadInteractor
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.domain.middleware.RequestModelListener
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.activities.thread.recorder.MediaMessageRecorder
import com.welvonor.app.presentation.ui.activities.thread.recorder.audio.AudioPlayer
import com.welvonor.app.presentation.ui.activities.thread.recorder.audio.ThreadUploadAudioMessageHandler
import com.welvonor.app.presentation.ui.adapters.recycle.ThreadAdapter
import com.welvonor.app.presentation.ui.fragments.profile.report.ReportProfileFragment
import com.welvonor.app.presentation.ui.fragments.promotrial.PromoFactory
import com.welvonor.app.presentation.ui.routing.ThreadRouter
import com.welvonor.app.presentation.ui.utils.Logger
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.coroutines.ExtendedCoroutineScope
import com.welvonor.app.presentation.ui.utils.media.audio.UploadAudioHelper
import com.welvonor.app.presentation.ui.utils.media.photo.TakePhotoHelper
import com.welvonor.app.presentation.ui.utils.media.photo.ThreadUploadPhotoHandler
import com.welvonor.app.presentation.ui.utils.media.photo.UploadPhotoHelper
import com.welvonor.app.presentation.ui.utils.media.video.ThreadUploadVideoHandler
import com.welvonor.app.presentation.ui.utils.media.video.ThreadUploadVideoMessageHandler
import com.welvonor.app.presentation.ui.utils.media.video.UploadVideoHelper
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.views.keyboard.EmojiKeyboard
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import com.welvonor.app.viper.InteractorCallback
import com.mad.giphy.model.Gif
import com.squareup.otto.Subscribe

import java.io.File
import java.util.ArrayList
import java.util.LinkedList

import javax.inject.Inject
import javax.inject.Named

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Serves as the ThreadInteractor callback for ThreadResponse, the adapter's event listener, the
 * ServiceConnection for WebSocketService and a coroutine scope that delegates to cancelableScope.
 * The constructor takes the router, owner data and service handles by injection.
 */
class ThreadPresenter @Inject
constructor(
        router: ThreadRouter, var mDatabaseHelper: DatabaseHelper,
        internal var mPreferencesHelper: PreferencesHelper,
        internal var mContext: Context,
        internal var mApiService: ApiService,
        private var mTrackService: TrackService,
        @Named("pageview_thread") val mPageView: String,
        val mThreadInteractor: ThreadInteractor,
        private val mProfileInteractor: ProfileInteractor,
        private var mAnalyticsUtils: AnalyticsUtilsImpl,
        val mPromoFactory: PromoFactory,
        val featureAbilityChecker: ThreadFeatureAbilityChecker,
        internal var funnelResponse: FunnelResponse

) : BasePresenter<ThreadView, ThreadRouter>(), InteractorCallback<ThreadResponse>, ThreadAdapter.ThreadAdapterEventListener, ServiceConnection, ExtendedCoroutineScope {

    // Row order for the whole chat, with the oldest rows at the front and the newest at the back:
    // addLast appends new messages and older pages are put in front with addAll(0, …). An index in
    // this list is the adapter position passed to addObjectThread, updateObjectThread and
    // removeObjectThread, so any change here must be reported at the same index.
    internal val mThreads = LinkedList<BaseThread>()
    // Set in getMore and cleared in the onMore branch of onSuccess, so a second page request
    // cannot start while one is in flight.
    private var isFetching: Boolean = false
    internal var isChatRequest: Boolean = false
    // Recomputed on each full network load (true when at least 30 rows came back) and set to false
    // by a chat-request failure. While it is false, getMore does nothing and older pages that
    // arrive are dropped.
    private var hasMore: Boolean = true
    internal var mThreadUser: User? = null

    // Read markers and read state from the last full load. sortThreads keeps them so that older
    // pages loaded later are decorated against the same values; mReadState is compared with 1 for
    // outgoing rows and with 0 for incoming ones.
    private var mUserReadTime: Long = 0
    private var mOwnerReadTime: Long = 0
    private var mReadState: Int = 0
    // Only setBlockSending writes this flag. Other classes can read it but cannot set it directly.
    internal var isUpdating: Boolean = false
        private set

    private var mThreadUploadPhotoHandler: ThreadUploadPhotoHandler? = null
    private var mUploadPhotoHelper: UploadPhotoHelper? = null
    private var mUploadVideoHelper: UploadVideoHelper? = null
    private var mTakePhotoHelper: TakePhotoHelper? = null
    // Built on the first uploadAudio call. The audio upload handler and its listener are therefore
    // wired once for each presenter.
    private val audioUploadHelper by lazy { initAudioUploadHelper() }

    private var questionTitle: String? = null

    @Inject
    lateinit var mIceBreakerUtility: IceBreakerUtility
    private var isReportUser: Boolean = false

    // Besides storing the id, the setter pushes it into both interactors, so it must be set before
    // getApi, getMore or loadUserInfo. generateModel also uses it to drop socket events that
    // belong to other conversations.
    var userId: Long = 0
        set(value) {
            field = value
            mThreadInteractor.setUserId(field)
            mProfileInteractor.userId = field
        }
    private var webSocketService: WebSocketService? = null
    // Read from the database at construction. It is compared with the sender field of socket
    // messages to tell outgoing from incoming, and it is written as the sender in typing payloads.
    val ownerId: Long
    // Used to delay was_read socket events by 500 ms before updateRead runs.
    private val mHandler: WeakHandler
    private var mConnectivityV21: ConnectivityV21? = null
    internal var isSuccessTrial: Boolean = false
    // Every launch in this presenter (audio upload, sticker loading) runs in this scope's context.
    // The scope is attached in attachView and detached in detachView.
    private val cancelableScope = CancelableCoroutineScope("ThreadPresenter")

    init {
        setRouter(router)
        // The owner id is read and the presenter registers as the interactor callback before any
        // fetch can start, because onSuccess and onFailure depend on both.
        ownerId = mDatabaseHelper.getOwnerId()
        mThreadInteractor.setCallback(this)
        mHandler = WeakHandler()
        // Monitors cellular and Wi-Fi networks from construction onward. detachView stops the
        // monitor on API 21 and later.
        mConnectivityV21 = ConnectivityV21(mContext, NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build())
        mConnectivityV21!!.startMonitor()
    }

    override fun attachCoroutineScope() = cancelableScope.attachCoroutineScope()
    override fun detachCoroutineScope() = cancelableScope.detachCoroutineScope()
    override val coroutineContext: CoroutineContext
        get() = cancelableScope.coroutineContext

    private fun getThreadUserAvatar(): String {
        // Returns the small avatar URL, or an empty string when the user or avatar is not known
        // yet. The ice-breaker headers take this value.
        return mThreadUser?.avatar?.urlS ?: ""
    }

    fun setPageViewContext(pageViewContext: String) {
        mThreadInteractor.setPageViewContext(pageViewContext)
        mProfileInteractor.pageViewContext = pageViewContext
    }

    // Builds an outgoing SENDING row. Both branches end in sortNewThread (sendChatRequest only
    // delegates to it), which appends the row and calls sendThread; sendThread chooses the
    // chat-request endpoint from isChatRequest.
    fun sendTextMessage(message: String) {
        val thread = Thread.Builder().setMessage(message).setState(Thread.State.SENDING)
                .setType(1).setOut().build()
        if (isChatRequest) {
            sendChatRequest(thread)
        } else {
            sortNewThread(thread, false)
        }
    }

    // Copies the Giphy preview's id, URL and size, plus the previewImg URL, into the thread's own
    // Gif attachment. Both image.preview and image.previewImg must be present, or the non-null
    // assertions throw.
    fun sendGifMessage(gif: Gif) {
        val gif1 = com.welvonor.app.data.model.pojo.thread.Gif()
        gif1.setId(gif.id)
        gif1.setGif(gif.image!!.preview!!.url)
        gif1.setHeight(gif.image!!.preview!!.height)
        gif1.setWidth(gif.image!!.preview!!.width)
        gif1.setImg(gif.image!!.previewImg!!.url)

        val thread = Thread.Builder().setState(Thread.State.SENDING)
                .setAttach(gif1).setMessage("Gif").setType(2).setOut().build()
        sortNewThread(thread, false)
    }

    // The picked place must carry a location: its street becomes the address, and its latitude and
    // longitude are copied as they are.
    fun sendLocationMessage(place: LocationFbResponse.LocationPlace) {
        val location = Location()
        location.setTitle(place.name)
        location.setAddress(place.location!!.street)
        location.setLat(place.location!!.latitude)
        location.setLon(place.location!!.longitude)

        val thread = Thread.Builder().setState(Thread.State.SENDING)
                .setAttach(location).setMessage("Location").setType(5).setOut().build()
        sortNewThread(thread, false)
    }

    // Copies id and url from the stored Sticker into the thread's attachment type so that
    // sendThread can send the sticker id.
    fun sendStickerMessage(sticker: Sticker) {
        val sticker1 = com.welvonor.app.data.model.pojo.thread.Sticker()
        sticker1.id = sticker.id
        sticker1.url = sticker.url

        val thread = Thread.Builder().setState(Thread.State.SENDING).setAttach(sticker1)
                .setMessage("Sticker").setType(6).setOut().build()
        sortNewThread(thread, false)
    }

    // Has no message text. The attachment is an Image built from the URL, which sendThread's
    // Bitmoji branches read back through urlO.
    fun sendBitmoji(bitmojiUrl: String) {
        val thread = Thread.Builder().setState(Thread.State.SENDING)
                .setAttach(Image(bitmojiUrl))
                .setType(20).setOut().build()
        sortNewThread(thread, false)
    }

    // Adds the row like any other message. The chat-request endpoints are chosen later, in
    // sendThread.
    private fun sendChatRequest(thread: Thread) {
        sortNewThread(thread, false)
    }

    // Suggestions are shown only when the view is attached, the response has ice breakers and the
    // thread user's about text is null. In every other case the presenter's onFailure runs with an
    // empty server error, which hides the updating state and may show an empty view. mThreadUser
    // must be set when the response is not empty.
    fun fetchIce(iceBreakerHeader: BaseThread?) {
        mThreadInteractor.getIceBreakers()
                .enqueue(MiddlewareResponse.getResponseListener(object : RequestModelListener<PaidFeatureResponse> {
                    override fun onSuccess(response: PaidFeatureResponse) {
                        if (isViewAttached) {
                            if (response.iceBreakers.isNotEmpty() && mThreadUser!!.about == null)
                                showIceBreakers(response.iceBreakers, 0, iceBreakerHeader)
                            else
                                this@ThreadPresenter.onFailure(ServerResponseThrowable(ErrorResponse.Error()))
                        }
                    }

                    override fun onFailure(error: ErrorResponse) {
                        this@ThreadPresenter.onFailure(ServerResponseThrowable(error.error))
                    }
                }))
    }

    // Replaces the profile interactor's callback each time it is called. The loaded user is stored
    // even while the view is detached, but it is shown only when the view is attached, and
    // failures are ignored.
    fun loadUserInfo() {
        mProfileInteractor.pageView = mPageView
        mProfileInteractor.setCallback(object : InteractorCallback<UserResponse> {
            override fun onSuccess(model: UserResponse, onMore: Boolean) {
                model.user?.let {
                    mThreadUser = model.user
                    if (isViewAttached) {
                        mvpView?.showUserInfo(it)
                    }
                }
            }

            override fun onFailure(throwable: Throwable) {}
        })
        mProfileInteractor.fetch()
    }

    internal fun setThreadUser(threadUser: User) {
        mThreadUser = threadUser
    }

    internal fun setBlockSending(isUpdating: Boolean) {
        this.isUpdating = isUpdating
    }

    // Keeps the photo upload placeholder row in step with the upload. @Synchronized here locks
    // this listener object, so these callbacks are serialized with each other but not with the
    // presenter's own synchronized methods.
    private val onPhotoThreadUploadListener = object : ThreadUploadPhotoHandler.OnPhotoThreadUploadListener {
        @Synchronized
        override fun onPhotoStartUpload(thread: UploadPhotoThread) {
            // When the head row is an ice-breaker row or header, the whole list is cleared and the
            // view gets an empty list first. The placeholder then becomes the first real message
            // instead of sitting under the suggestions.
            if (!mThreads.isEmpty() && mThreads.element() != null
                    && (mThreads.element() is IceBreaker || mThreads.element() is IceHeaderThread || mThreads.element() is IceListHeaderThread)) {
                mThreads.clear()
                if (isViewAttached) {
                    mvpView?.createList(mThreads, -1)
                }
            }
            addThread(thread, false)
        }

        @Synchronized
        override fun onPhotoProgressUpdate(thread: UploadPhotoThread, percent: Int) {
            // Looks up the placeholder with indexOf. After a cancel has removed it, late progress
            // reports find -1 and are ignored.
            val index = mThreads.indexOf(thread)
            if (index != -1) {
                thread.progress = percent
                if (isViewAttached) {
                    mvpView?.updateObjectThread(thread, index)
                }
            }
        }

        @Synchronized
        override fun onPhotoUploadFinish(oldThread: UploadPhotoThread, newThread: Thread) {
            // The final message takes the placeholder's index, so the adapter position stays the
            // same, and only then is it sent. While the view is detached, the placeholder stays
            // and nothing is sent.
            val index = mThreads.indexOf(oldThread)
            if (index != -1) {
                if (isViewAttached) {
                    mThreads[index] = newThread
                    mvpView?.updateObjectThread(newThread, index)
                    sendThread(newThread)
                }
            }
        }

        override fun onPhotoUploadCanceled(thread: UploadPhotoThread) {
            removeThread(thread)
        }
    }

    // Runs its body only while both helpers are still null, so it creates the photo and video
    // helpers at most once and later calls do nothing. When a permission was denied for good, the
    // view is asked to explain it, with the request code.
    internal fun initTakeCamera(activity: Activity) {
        if (mTakePhotoHelper == null && mUploadPhotoHelper == null) {
            mTakePhotoHelper = TakePhotoHelper(activity, router)
            mTakePhotoHelper?.setThread(true)
            mUploadPhotoHelper = UploadPhotoHelper(mTakePhotoHelper)
            mThreadUploadPhotoHandler = ThreadUploadPhotoHandler(onPhotoThreadUploadListener)

            mUploadVideoHelper = UploadVideoHelper(activity)
            mUploadPhotoHelper?.setPermissionCallback(object : UploadPhotoHelper.PermissionCallback {
                override fun onPermissionNeverAsk(requestCode: Int) {
                    mvpView?.showPermission(requestCode)
                }
            })
            mUploadVideoHelper?.setPermissionCallback(object : UploadPhotoHelper.PermissionCallback {
                override fun onPermissionNeverAsk(requestCode: Int) {
                    mvpView?.showPermission(requestCode)
                }
            })
        }
    }

    // Switches the shared upload handler to the camera source before starting. If initTakeCamera
    // has not run, the safe calls make this a no-op.
    internal fun takeCameraPhoto() {
        mThreadUploadPhotoHandler?.setSource(TakePhotoHelper.UploadSource.CAM)
        mUploadPhotoHelper?.uploadPhoto(mThreadUploadPhotoHandler)
    }

    // Unlike the camera and URI variants, this asserts that the handler exists, so initTakeCamera
    // must have run first.
    internal fun takeGalleryPhoto() {
        mThreadUploadPhotoHandler!!.setSource(TakePhotoHelper.UploadSource.GALLERY_MULTIPLE)
        mUploadPhotoHelper?.uploadPhoto(mThreadUploadPhotoHandler)
    }

    internal fun takeUriPhoto(uri: Uri) {
        // The URI is stored on the shared URI source constant before that constant is chosen as
        // the source. The upload reads it from there.
        TakePhotoHelper.UploadSource.URI.setUri(uri)
        mThreadUploadPhotoHandler?.setSource(TakePhotoHelper.UploadSource.URI)
        mUploadPhotoHelper?.uploadPhoto(mThreadUploadPhotoHandler)
    }

    // A missing file returns silently. Otherwise the upload runs as a coroutine in the presenter's
    // scope, and the lazy audio helper reports back through the listener built in
    // initAudioUploadHelper.
    fun uploadAudio(audioFile: File) {
        if (!audioFile.exists()) return

        launch { audioUploadHelper.uploadOnServer(audioFile, userId) }
    }

    // Each call builds a new handler and installs it on the shared video helper.
    // mUploadVideoHelper must already exist (initTakeCamera), or the non-null assertion throws.
    // The listener drives the placeholder row the same way the photo listener does.
    internal fun uploadVideoMessage(fileVideo: File) {
        val videoHandler = ThreadUploadVideoMessageHandler(object : ThreadUploadVideoMessageHandler.OnVideoThreadUploadListener {
            override fun onVideoStartUpload(thread: UploadVideoMessageThread) {
                if (!mThreads.isEmpty() && mThreads.element() != null
                        && (mThreads.element() is IceBreaker || mThreads.element() is IceHeaderThread || mThreads.element() is IceListHeaderThread)) {
                    mThreads.clear()
                    if (isViewAttached) {
                        mvpView?.createList(mThreads, -1)
                    }
                }
                addThread(thread, false)
            }

            override fun onVideoProgressUpdate(thread: UploadVideoMessageThread, percent: Int) {
                val index = mThreads.indexOf(thread)
                if (index != -1) {
                    thread.progress = percent
                    if (isViewAttached) {
                        mvpView?.updateObjectThread(thread, index)
                    }
                }
            }

            override fun onVideoUploadFinish(oldThread: UploadVideoMessageThread, newThread: Thread) {
                val index = mThreads.indexOf(oldThread)
                if (index != -1) {
                    if (isViewAttached) {
                        mThreads[index] = newThread
                        mvpView?.updateObjectThread(newThread, index)
                        sendThread(newThread)
                    }
                }
            }

            override fun onVideoUploadCanceled(thread: UploadVideoMessageThread) {
                removeThread(thread)
            }
        })

        mUploadVideoHelper!!.setVideoHandler(videoHandler)
        mUploadVideoHelper!!.uploadVideoMessage(fileVideo, UploadVideoHelper.UploadSourceType.VIDEO_MESSAGE)
    }

    // Uses the same placeholder flow as uploadVideoMessage, but the handler also gets a context
    // and uploadVideo is called without a file. The helper picks the source itself.
    internal fun uploadVideo() {
        val videoHandler = ThreadUploadVideoHandler(mContext, object : ThreadUploadVideoHandler.OnVideoThreadUploadListener {
            override fun onVideoStartUpload(thread: UploadVideoThread) {
                if (!mThreads.isEmpty() && mThreads.element() != null
                        && (mThreads.element() is IceBreaker || mThreads.element() is IceHeaderThread || mThreads.element() is IceListHeaderThread)) {
                    mThreads.clear()
                    if (isViewAttached) {
                        mvpView?.createList(mThreads, -1)
                    }
                }
                addThread(thread, false)
            }

            override fun onVideoProgressUpdate(thread: UploadVideoThread, percent: Int) {
                val index = mThreads.indexOf(thread)
                if (index != -1) {
                    thread.progress = percent
                    if (isViewAttached) {
                        mvpView?.updateObjectThread(thread, index)
                    }
                }
            }

            override fun onVideoUploadFinish(oldThread: UploadVideoThread, newThread: Thread) {
                val index = mThreads.indexOf(oldThread)
                if (index != -1) {
                    if (isViewAttached) {
                        mThreads[index] = newThread
                        mvpView?.updateObjectThread(newThread, index)
                        sendThread(newThread)
                    }
                }
            }

            override fun onVideoUploadCanceled(thread: UploadVideoThread) {
                removeThread(thread)
            }
        })

        mUploadVideoHelper!!.setVideoHandler(videoHandler)
        mUploadVideoHelper!!.uploadVideo()
    }

    // The server deletes by the row's timestamp. The row leaves the list only after the server
    // confirms; on failure a general error toast is shown and the row stays.
    private fun deleteMessage(thread: Thread) {
        mThreadInteractor.deleteThread(thread.ts).enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
            override fun onSuccess(response: String) {
                removeThread(thread)
            }

            override fun onFailure(error: ErrorResponse) {
                Toast.makeText(mContext, mContext.getString(R.string.general_error), Toast.LENGTH_LONG).show()
            }
        }))
    }

    // The first connection report is ignored. Later ones toggle the no-connection banner, and only
    // while a view is attached.
    @Subscribe
    fun onConnectionStateChanged(event: ConnectionEvent?) {
        if (event != null && isViewAttached) {
            if (event.connectType != ConnectionEvent.ConnectType.FIRST) {
                if (event.status == ConnectionEvent.Status.CONNECT)
                    mvpView?.hideNoConnection()
                else
                    mvpView?.showNoConnection()
            }
        }
    }

    @Subscribe
    fun onReportedUserEvent(event: ComplaintEvents?) {
        // Any complaint event closes the thread after 300 ms, whatever it contains. Handler()
        // binds to the Looper of the thread that posted the bus event.
        Handler().postDelayed({ mvpView?.closeThreads() }, 300)
    }

    @Subscribe
    fun onUpdateTread(event: ThreadEvents.UpdateThread) {
        // Handles an update event with a full reload, the same as getApi.
        getApi()
    }

    @Subscribe
    fun onOpenSupport(event: ThreadEvents.OpenSupport) {
        if (isViewAttached) {
            // Stops audio playback, shows the normal input panel and hides the support question
            // button, which undoes the showQuestions state set in onSuccess.
            stopAudioPlayer()
            mvpView?.showNavigationPanel()
            mvpView?.hideQuestionButton()
        }
    }

    // Returns at once if the thread user is not loaded yet. Otherwise it stops audio before
    // opening the profile screen.
    fun openUserProfile(context: Context) {
        if (mThreadUser == null)
            return
        stopAudioPlayer()
        FragmentContainerActivity.newInstanceProfileFromThread(context, mThreadUser!!, mPageView)
    }

    // Appends one new row at the end and fixes up the neighbouring rows' status and padding.
    // isDuplicateNode is true for outgoing messages echoed back by the socket (see generateModel),
    // so addThread shows them without sending them again.
    private fun sortNewThread(thread: Thread, isDuplicateNode: Boolean) {
        // trackEvent is checked from the tenth row onward. The count includes separator and header
        // rows, not only messages.
        if (mThreads.size >= 10)
            trackEvent()

        // Suggestion rows (ice breakers, their headers and the SayHi rows) at the head mean the
        // chat has no real messages yet. They are all cleared, so the first real message starts a
        // clean list.
        if (!mThreads.isEmpty() && mThreads.element() != null &&
                (mThreads.element() is IceBreaker || mThreads.element() is IceHeaderThread || mThreads.element() is IceListHeaderThread
                        || mThreads.element() is SayHiIceHeaderThread || mThreads.element() is SayHiSystemThread)) {
            mThreads.clear()
            if (isViewAttached) {
                mvpView?.createList(mThreads, -1)
            }
        }
        // An empty list starts with a date row for the message's timestamp, and both rows get the
        // wider P10 padding.
        if (mThreads.isEmpty()) {
            addThread(DateThread(thread.ts).apply { padding = BaseThread.Padding.P10 }, isDuplicateNode)
            addThread(thread.apply { padding = BaseThread.Padding.P10 }, isDuplicateNode)
        } else {
            if (thread.isOut()) {
                // Before an outgoing message, the newest UnreadThread separator is removed, since
                // the owner has now replied. The scan goes down to index 1, so a separator at
                // index 0 is not checked.
                for (i in mThreads.size - 1 downTo 1) {
                    if (mThreads[i] is UnreadThread) {
                        removeThread(mThreads[i])
                        break
                    }
                }
            }
            if (mThreads.last != null) {
                if (mThreads.last is Thread) {
                    val lastThread = mThreads.last as Thread
                    // A positive day gap from the last message puts a date row in front.
                    // Otherwise, for outgoing after outgoing, a previous SENDING or DELIVERY row
                    // loses its status (NOTHING) and gets P4 padding. For example, after a
                    // DELIVERY row the owner sends again on the same day: that row becomes NOTHING
                    // with P4 and the new row is appended and sent.
                    if (UiUtils.getDayBetween(lastThread.ts, thread.ts) > 0) {
                        addThread(DateThread(thread.ts).apply { padding = BaseThread.Padding.P10 }, isDuplicateNode)
                        addThread(thread.apply { padding = BaseThread.Padding.P10 }, isDuplicateNode)
                    } else if (thread.isOut()) {
                        if (lastThread.isOut() == thread.isOut()) {
                            if (lastThread.state == Thread.State.SENDING || lastThread.state == Thread.State.DELIVERY) {
                                lastThread.state = Thread.State.NOTHING
                                lastThread.padding = BaseThread.Padding.P4
                                updateThread(lastThread)
                                addThread(thread, isDuplicateNode)
                            } else {
                                addThread(thread, isDuplicateNode)
                            }
                        } else {
                            addThread(thread.apply { padding = BaseThread.Padding.P10 }, isDuplicateNode)
                        }
                    } else if (lastThread.isOut() != thread.isOut()) {
                        addThread(thread.apply { padding = BaseThread.Padding.P10 }, isDuplicateNode)
                    } else {
                        addThread(thread, isDuplicateNode)
                    }
                } else {
                    // When the last row is not a message (a separator, a chat-request row or a
                    // match-expire row), the new message always gets P10 padding.
                    addThread(thread.apply { padding = BaseThread.Padding.P10 }, isDuplicateNode)
                }
            } else {
                addThread(thread.apply { padding = BaseThread.Padding.P10 }, isDuplicateNode)
            }
        }
    }

    // Walks from the newest row backward, promoting SENDING and DELIVERY rows to READ until it
    // meets an earlier READ row, which it clears to NOTHING before stopping. For example, [READ,
    // DELIVERY, SENDING] becomes [NOTHING, READ, READ]. If the newest message row is already READ,
    // the loop stops there and nothing changes.
    private fun updateRead(ts: Long) {
        var i = mThreads.size
        while (--i >= 0) {
            if (mThreads[i] !is Thread) continue
            val thread = mThreads[i] as Thread
            if (thread.state == Thread.State.READ) {
                if (mThreads.size - 1 == i) break
            }
            if (thread.state == Thread.State.DELIVERY || thread.state == Thread.State.SENDING) {
                thread.state = Thread.State.READ
                updateThread(thread)
            } else if (thread.state == Thread.State.READ) {
                thread.state = Thread.State.NOTHING
                updateThread(thread)
                break
            }
        }
    }

    // Stores the read markers from a full load before decorating, so that older pages loaded
    // through getMore use the same values.
    @Synchronized
    private fun sortThreads(userReadTime: Long, ownerReadTime: Long, readState: Int, threads: MutableList<BaseThread>) {
        mUserReadTime = userReadTime
        mOwnerReadTime = ownerReadTime
        mReadState = readState
        sortThreads(threads)
    }

    // Decorates a page of history given oldest first and prepends it. The loop runs from the
    // newest item backward and inserts separators at i + 1, so the indices it has not visited yet
    // do not shift.
    @Synchronized
    private fun sortThreads(threads: MutableList<BaseThread>) {
        var index = -1
        for (i in threads.size - 1 downTo 0) {
            if (threads[i] is Thread) {
                val thread = threads[i] as Thread
                var nextThread: Thread? = null
                val nextIndex = i + 1
                // The next message is normally the following row of the page. For the page's
                // newest item it is the first row already shown (mThreads.first), which links an
                // older page to the rows below it; on a full load mThreads has been cleared, so it
                // is null there.
                if (nextIndex < threads.size && threads[nextIndex] is Thread) {
                    nextThread = threads[nextIndex] as Thread
                } else if (!mThreads.isEmpty() && mThreads.first is Thread) {
                    nextThread = mThreads.first as Thread
                }
                if (thread.isOut()) {
                    // An UnreadThread separator goes before the next row when that row is incoming
                    // and newer than mOwnerReadTime. For example, with an owner read time of 100,
                    // an outgoing row followed by an incoming row at 120 gets the separator
                    // between them.
                    if (nextThread != null && nextThread.ts > mOwnerReadTime && !nextThread.isOut()) {
                        threads.add(nextIndex, UnreadThread(nextThread.ts).apply { padding = BaseThread.Padding.P10 })
                        index = nextIndex
                    }
                    // When the peer has read up to this outgoing row (ts ≤ mUserReadTime with
                    // mReadState 1), the newest outgoing row shows READ, and one followed by an
                    // outgoing READ row drops to NOTHING. Otherwise the newest outgoing row shows
                    // DELIVERY with P10, and one followed by a pending row drops to NOTHING while
                    // that next row gets P4.
                    if (thread.ts <= mUserReadTime && mReadState == 1) {
                        if (nextThread != null) {
                            if (nextThread.isOut() && nextThread.state == Thread.State.READ)
                                thread.state = Thread.State.NOTHING
                        } else {
                            thread.state = Thread.State.READ
                        }
                    } else {
                        if (nextThread != null) {
                            if (nextThread.state == Thread.State.SENDING || nextThread.state == Thread.State.DELIVERY) {
                                thread.state = Thread.State.NOTHING
                                nextThread.padding = BaseThread.Padding.P4
                            }
                        } else {
                            thread.state = Thread.State.DELIVERY
                            thread.padding = BaseThread.Padding.P10
                        }
                    }
                } else {
                    // An incoming row newer than mOwnerReadTime while mReadState is 0 gets tight
                    // P4 padding. Otherwise the unread separator goes before the next incoming row
                    // that is unread.
                    if (thread.ts > mOwnerReadTime && mReadState == 0) {
                        thread.padding = BaseThread.Padding.P4
                    } else if (nextThread != null && nextThread.ts > mOwnerReadTime && !nextThread.isOut()) {
                        threads.add(nextIndex, UnreadThread(nextThread.ts).apply { padding = BaseThread.Padding.P10 })
                        index = nextIndex
                    }
                }

                // Day changes between neighbours get a date row for the later message. On the same
                // day, a change of side widens the later row's padding to P10.
                if (nextThread != null) {
                    if (UiUtils.getDayBetween(thread.ts, nextThread.ts) > 0) {
                        threads.add(nextIndex, DateThread(nextThread.ts).apply { padding = BaseThread.Padding.P10 })
                    } else {
                        if (nextThread.isOut() != thread.isOut()) {
                            nextThread.padding = BaseThread.Padding.P10
                        }
                    }
                }

                // The page's oldest message always gets a date row at the very front. This also
                // happens for pages loaded through getMore.
                if (i == 0) {
                    threads.add(0, DateThread(thread.ts).apply { padding = BaseThread.Padding.P10 })
                }
                // Rate messages loaded from history are marked as not answered. Reading the
                // attachment can throw JsonSyntaxException, which is logged, and the row is kept
                // as it is.
                try {
                    if (thread.getAttach() is SupportRateMessage) {
                        val rateMessage = thread.getAttach() as SupportRateMessage
                        rateMessage.isNotAnswered = true
                        thread.setAttach(rateMessage)
                    }
                } catch (e: JsonSyntaxException) {
                    Timber.e(e)
                }
            }
        }

        // The loop's index can go stale after more insertions, so it is replaced with the position
        // of the first UnreadThread in the page. createList uses it; updateList for older pages
        // gets no index.
        if (index != -1) index = threads.indexOfFirst { it is UnreadThread }
        // While the view is detached, the decorated page is dropped and not added to mThreads. An
        // empty first load shows the ABOUT empty state.
        if (isViewAttached) {
            if (mThreads.isEmpty()) {
                mThreads.addAll(threads)
                mvpView?.createList(mThreads, index)
                if (threads.isEmpty()) {
                    mvpView?.emptyList(ThreadEmptyCreator.EmptyType.ABOUT)
                }
            } else {
                mThreads.addAll(0, threads)
                mvpView?.updateList(threads)
            }
        }
    }

    // Appends at the end and reports the new last position to the view. An outgoing message is
    // sent unless it is a duplicate. An incoming one calls wasRead, which may mark the chat read
    // on the server.
    internal fun addThread(thread: BaseThread, isDuplicateNode: Boolean) {
        mThreads.addLast(thread)
        if (isViewAttached) {
            mvpView?.addObjectThread(thread, mThreads.size - 1)
        }
        if (thread is Thread) {
            if (thread.isOut()) {
                if (!isDuplicateNode)
                    sendThread(thread)
            } else {
                wasRead()
            }
        }
    }

    // Finds the row with indexOf (equals), writes the given object back at that index and redraws
    // it. Rows not in the list are ignored.
    internal fun updateThread(thread: Thread) {
        val index = mThreads.indexOf(thread)
        if (index != -1) {
            mThreads[index] = thread
            if (isViewAttached) {
                mvpView?.updateObjectThread(thread, index)
            }
        }
    }

    override fun showOptionsForThread(thread: Thread) {
        // Only settled messages (DELIVERY, READ, NOTHING) offer deletion. Rows still sending or in
        // an error state get no dialog.
        if (mvpView != null && (thread.state == Thread.State.DELIVERY || thread.state == Thread.State.READ || thread.state == Thread.State.NOTHING)) {
            mvpView!!.hideKeyboard()
            MaterialDialog.Builder(mvpView!!.getBlydskijContextForGavnoDevices())
                    .content(R.string.thread_delete_text)
                    .positiveText(R.string.delete)
                    .negativeColorRes(R.color.emptyText).negativeText(R.string.cancel)
                    .onPositive { _, _ -> deleteMessage(thread) }
                    .show()
        }
    }

    // Removes the first match found by indexOf. If the removed row carries an audio attachment
    // that is playing, playback is stopped before the view drops the position.
    private fun removeThread(thread: BaseThread) {
        val index = mThreads.indexOf(thread)
        if (index != -1) {
            val removedThread = mThreads.removeAt(index)
            val audioMessage = getAudioAttach(removedThread)
            if (audioMessage?.isPlaying == true) {
                stopAudioPlayer()
            }
            if (isViewAttached) {
                mvpView?.removeObjectThread(index)
            }
        }
    }

    // Removes only the first message row whose timestamp matches. Separators and other non-message
    // rows are skipped by the filter.
    private fun removeThread(ts: Long) {
        val userFilter = mThreads.filter { it is Thread }
        val userThreads = userFilter.find { (it as Thread).ts == ts }

        userThreads?.let { removeThread(it) }
    }

    // The index is read before iterator.remove(), so the view is told the position the row had.
    // Later matches are found after the list has shrunk and get their new positions.
    internal fun removeErrorRequestThreads() {
        val iterator = mThreads.iterator()
        while(iterator.hasNext()) {
            val thread = iterator.next()
            if(thread is Thread && thread.state == Thread.State.ERROR_REQUEST) {
                val index = mThreads.indexOf(thread)
                iterator.remove()
                if(isViewAttached) {
                    mvpView?.removeObjectThread(index)
                }
            }
        }
    }

    // Sets the failure state on a message row still present and redraws it. Non-message rows and
    // rows already removed are ignored.
    internal fun onErrorThread(thread: BaseThread, state: Thread.State) {
        val index = mThreads.indexOf(thread)
        if (index != -1 && thread is Thread) {
            thread.state = state
            mThreads[index] = thread
            if (isViewAttached) {
                mvpView?.updateObjectThread(thread, index)
            }
        }
    }

    // Keeps at most one ProgressThread and puts it at position 0, above the oldest row, while an
    // older page loads.
    private fun addProgress() {
        for (baseThread in mThreads) {
            if (baseThread is ProgressThread)
                return
        }
        val progressThread = ProgressThread()
        mThreads.addFirst(progressThread)
        if (isViewAttached) {
            mvpView?.addObjectThread(progressThread, 0)
        }
    }

    // Removes the first ProgressThread found through removeThread, which also notifies the view.
    private fun removeProgress() {
        for (i in 0 until mThreads.size) {
            if (mThreads[i] is ProgressThread) {
                removeThread(mThreads[i])
                return
            }
        }
    }

    // Puts the upload placeholder at position 0, the top of the list, and not at the end where new
    // messages go.
    private fun addUploadPhoto(id: Long, path: String) {
        val uploadPhotoThread = UploadPhotoThread(id, path)
        mThreads.addFirst(uploadPhotoThread)
        if (isViewAttached) {
            mvpView?.addObjectThread(uploadPhotoThread, 0)
        }
    }

    // Starts a full reload. The result arrives in onSuccess with onMore false, which clears and
    // rebuilds the list.
    fun getApi() {
        if (isViewAttached) {
            mvpView?.showUpdating()
        }
        mThreadInteractor.fetch()
    }

    fun getMore() {
        // Pages only when more history may exist, nothing is fetching, the chat is not a chat
        // request and at least one real message exists. The cursor is the timestamp of the first
        // (oldest) message row. For example, rows [Date, msg ts 500, …] fetch the page before ts
        // 500.
        if (hasMore && !isFetching && !isChatRequest && mThreads.any { it is Thread }) {
            isFetching = true
            addProgress()
            for (i in 0 until mThreads.size) {
                if (mThreads[i] is Thread) {
                    mThreadInteractor.fetchMore((mThreads[i] as Thread).ts)
                    break
                }
            }
        }
    }

    internal fun sendThread(thread: Thread) {
        // Every branch below reports to the same ThreadSendResponseCallback, which is given this
        // presenter and this row, so its result can update the row.
        val responseListener = MiddlewareResponse.getResponseListener(ThreadSendResponseCallback(this, thread))
        // While in chat-request mode, only ice-breaker and Bitmoji threads get dedicated endpoints;
        // everything else is sent as a plain chat request. Every send in this mode also posts
        // UpdateVisitorsEvents.
        question { isChatRequest }
                .yes {
                    question { thread.type == Constants.SOCKET_TYPE_ICE_BREAKER }
                            .yes { mThreadInteractor.sendChatRequestWithIce(thread).enqueue(responseListener) }
                            .otherwise {
                                question { thread.type == Constants.SOCKET_TYPE_SNAP_CHAT_BITMOJI }
                                        .yes { mThreadInteractor.sendChatRequestWithBitmoji((thread.getAttach() as Image).urlO).enqueue(responseListener) }
                                        .otherwise { mThreadInteractor.sendChatRequest(thread).enqueue(responseListener) }
                            }
                    AppDelegate.bus.post(ContractEvents.UpdateVisitorsEvents())
                }
                .otherwise {
                    // Outside chat-request mode each known type sends only what its endpoint
                    // needs: the attachment's id, the location fields or the Bitmoji URL. The
                    // attachment's class must match the type, or the cast throws
                    // ClassCastException. Types not listed send the whole thread through
                    // sendThread.
                    question { thread.type == Constants.SOCKET_TYPE_GIF }
                            .yes { mThreadInteractor.sendGif((thread.getAttach() as com.welvonor.app.data.model.pojo.thread.Gif).getId()).enqueue(responseListener) }
                            .otherwise {
                                question { thread.type == Constants.SOCKET_TYPE_IMAGE }
                                        .yes { mThreadInteractor.sendImage((thread.getAttach() as Image).id.toString()).enqueue(responseListener) }
                                        .otherwise {
                                            question { thread.type == Constants.SOCKET_TYPE_LOCATION }
                                                    .yes {
                                                        val location = thread.getAttach() as Location
                                                        mThreadInteractor.sendLocation(location.getTitle(), location.getAddress(), location.getLat(), location.getLon()).enqueue(responseListener)
                                                    }
                                                    .otherwise {
                                                        question { thread.type == Constants.SOCKET_TYPE_STICKER }
                                                                .yes { mThreadInteractor.sendSticker((thread.getAttach() as com.welvonor.app.data.model.pojo.thread.Sticker).getId()).enqueue(responseListener) }
                                                                .otherwise {
                                                                    question { thread.type == Constants.SOCKET_TYPE_ICE_BREAKER }
                                                                            .yes { mThreadInteractor.sendIceBreaker((thread.getAttach() as IceBreakerAttach).getId().toString()).enqueue(responseListener) }
                                                                            .otherwise {
                                                                                question { thread.type == Constants.SOCKET_TYPE_AUDIO_MESSAGE }
                                                                                        .yes { mThreadInteractor.sendAudioMessage((thread.getAttach() as AudioMessage).id.toString()).enqueue(responseListener) }
                                                                                        .otherwise {
                                                                                            question { thread.type == Constants.SOCKET_TYPE_VIDEO_MESSAGE }
                                                                                                    .yes { mThreadInteractor.sendVideoMessage((thread.getAttach() as VideoMessage).getId().toString()).enqueue(responseListener) }
                                                                                                    .otherwise {
                                                                                                        // Video messages and videos both carry a VideoMessage
                                                                                                        // attachment, but they go to different endpoints.
                                                                                                        question { thread.type == Constants.SOCKET_TYPE_VIDEO }
                                                                                                                .yes { mThreadInteractor.sendVideo((thread.getAttach() as VideoMessage).getId().toString()).enqueue(responseListener) }
                                                                                                                .otherwise {
                                                                                                                    question { thread.type == Constants.SOCKET_TYPE_SNAP_CHAT_BITMOJI }
                                                                                                                            .yes { mThreadInteractor.sendBitmoji((thread.getAttach() as Image).urlO).enqueue(responseListener) }
                                                                                                                            .otherwise { mThreadInteractor.sendThread(thread).enqueue(responseListener) }
                                                                                                                }
                                                                                                    }
                                                                                        }
                                                                            }
                                                                }
                                                    }
                                        }
                            }
                }
    }

    // Acts only while the app is in the foreground with ThreadActivity in the stack. Each such
    // call marks the chat read on the server and lowers the global message counter by one.
    fun wasRead() {
        if (Utils.isAppOnForeground(mContext) && Utils.isActivityInStack(mContext, ThreadActivity::class.java)) {
            mThreadInteractor.sendWasRead().enqueue(Interactor.mDefaultCallback)
            AppDelegate.bus.post(CountersEvents.Message(-1))
        }
    }

    override fun onSuccess(model: ThreadResponse, onMore: Boolean) {
        // A null thread list counts as empty.
        val threads = model.threads ?: ArrayList()
        // An older page clears the progress row. It is decorated only while hasMore is still true,
        // and isFetching is released whatever happens.
        if (onMore) {
            removeProgress()
            if (hasMore)
                sortThreads(LinkedList(threads))
            isFetching = false
        } else {
            // The list is cleared but the view is not told until a later createList or addThread.
            // hasMore is recomputed only for network results, so cached results keep the old
            // value; for example, 30 rows leave paging on and 29 turn it off.
            mThreads.clear()
            if (model.isNetwork) {
                hasMore = threads.size >= 30
                if (isViewAttached) {
                    mvpView?.hideUpdating()
                }
            }
            // In support-question mode the input panel is swapped for the question button and
            // supportWelcome is kept for openQuestions. Otherwise the normal panel returns.
            question { model.showQuestions }
                    .yes {
                        questionTitle = model.supportWelcome
                        mvpView?.hideNavigationPanel()
                        mvpView?.showQuestionButton()
                    }
                    .otherwise { mvpView?.showNavigationPanel(); mvpView?.hideQuestionButton() }

            // Thread type 108 is handed to showSayHi and returns early, so the ice-breaker and
            // chat-request steps below are skipped for it.
            if (model.threadType == 108) {
                showSayHi(model)
                return
            }
            // When the response carries ice breakers, suggestions are shown in place of history,
            // as a server list or a fetched list depending on funnelResponse.useIceList. Otherwise
            // history is decorated and a match-expire row is appended when an expire time is
            // present.
            question { !model.icebreakers.isNullOrEmpty() }
                    .yes {
                        question { funnelResponse.useIceList }
                                .yes {
                                    showIceListBreakers(getSourceTypeOrDefault(model), getHeaderForIceBreakers(model))
                                }
                                .otherwise {
                                    showIceBreakers(model.icebreakers, getSourceTypeOrDefault(model), getHeaderForIceBreakers(model))
                                }
                    }
                    .otherwise {
                        sortThreads(model.userReadTime, model.ownerReadTime, model.read, LinkedList(threads))

                        model.matchExpireTime?.let { addThread(MatchExpireThread(it), false) }
                    }

            // The chat-request row is added only for type 103 when the owner wrote last. When the
            // other side wrote last, their request shows with its messages, to accept or decline.
            question { model.threadType == 103 && isViewAttached && model.lastUserId == ownerId }
                    .yes {
                        addThread(ChatRequestThread(), false)
                        mvpView?.hideKeyboard()
                        mvpView?.hideNavigationPanel()
                    }
            question { model.threadType == 103 && isViewAttached && model.lastUserId != ownerId }
                    .yes {
                        mvpView?.showIncomingChatReq(LinkedList<BaseThread>(threads))
                        mvpView?.hideNavigationPanel()
                    }
        }
    }

    // With no model it builds an IceHeaderThread with source 0 and no expire time. For type 108 it
    // builds the SayHi header from the thread layout. Other types get an IceHeaderThread with the
    // event source and expire time. It returns null when the thread user is unknown, except for
    // type 108.
    private fun getHeaderForIceBreakers(model: ThreadResponse?): BaseThread? {
        var _iceBreakersHeader: BaseThread? = null
        if (model == null) {
            question { mThreadUser != null }
                    .yes { _iceBreakersHeader = IceHeaderThread(getThreadUserAvatar(), isChatRequest, getSourceTypeOrDefault(null), mThreadUser!!.genderType, null) }
        } else {
            question { model.threadType == 108 }
                    .yes { _iceBreakersHeader = SayHiIceHeaderThread(getThreadUserAvatar(), model.threadLayout.title, model.threadLayout.subTitle) }
                    .otherwise {
                        question { mThreadUser != null }
                                .yes { _iceBreakersHeader = IceHeaderThread(getThreadUserAvatar(), isChatRequest, getSourceTypeOrDefault(model), mThreadUser!!.genderType, model.matchExpireTime) }
                    }
        }
        return _iceBreakersHeader
    }

    private fun getSourceTypeOrDefault(model: ThreadResponse?): Int {
        // A missing model or event source gives 0.
        return model?.eventSource ?: 0
    }

    private fun showSayHi(model: ThreadResponse) {
        val threadLayout = model.threadLayout
        // Layout 1 shows history, layout 2 shows suggestions and layout 3 shows one
        // SayHiSystemThread through sortThreads, which adds no date row because it is not a
        // message row. Other layout values show nothing.
        when (threadLayout.layoutType) {
            1 -> sortThreads(model.userReadTime, model.ownerReadTime, model.read, LinkedList(model.threads ?: ArrayList<BaseThread>()))
            2 -> question { funnelResponse.useIceList }
                    .yes { showIceListBreakers(0, getHeaderForIceBreakers(model)) }
                    .otherwise { fetchIce(getHeaderForIceBreakers(model)) }
            3 -> sortThreads(model.userReadTime, model.ownerReadTime, model.read, mutableListOf<BaseThread>().apply { add(SayHiSystemThread(threadLayout.title, threadLayout.subTitle)) })
        }
    }

    // Does nothing until the thread user is known. The header goes to the front and the
    // suggestions are numbered from 1 in order at the end, then the whole list is recreated. Rows
    // already present stay, and icebreakers must be non-null.
    private fun showIceBreakers(icebreakers: List<IceBreaker>?, eventSource: Int, iceBreakersHeader: BaseThread?) {
        question { mThreadUser != null }
                .yes {
                    iceBreakersHeader?.let { mThreads.addFirst(it) }
                    var i = 1
                    icebreakers!!.forEach { iceBreaker ->
                        iceBreaker.number = i++
                        mThreads.addLast(iceBreaker)
                    }
                    if (isViewAttached) {
                        mvpView?.createList(mThreads, -1)
                    }
                }
    }

    private fun showIceListBreakers(eventSource: Int, iceBreakersHeader: BaseThread?) {
        // The listener gets this presenter and the header, and shows the result when the list
        // arrives. The fetch always uses the CHAT_REQUEST_HORIZONTAL source type.
        mIceBreakerUtility.listener = ShowIceListBreakersListener(this, iceBreakersHeader)
        mIceBreakerUtility.fetchIceList(IceBreakerUtility.SourceType.CHAT_REQUEST_HORIZONTAL)
    }

    override fun onFailure(throwable: Throwable) {
        // Any failure clears the progress row. While a view is attached, it shows the offline
        // banner when there is no network and hides the updating state at the end.
        removeProgress()
        if (isViewAttached) {
            if (!Connectivity.isConnected(mContext)) {
                mvpView?.showNoConnection()
            }
            question { throwable is ServerResponseThrowable }
                    .yes {
                        // In a chat request, server error code 1007 turns into suggestions. Other
                        // chat-request server errors stop paging and show the CHAT_REQUEST empty
                        // state, and a server error in a normal chat shows NO_MUTUAL. Failures
                        // that are not server errors change only the banner and progress.
                        question { isChatRequest && (throwable as ServerResponseThrowable).getErrorCode() == 1007 }
                                .yes {
                                    question { funnelResponse.useIceList }
                                            .yes { showIceListBreakers(0, getHeaderForIceBreakers(null)) }
                                            .otherwise { fetchIce(getHeaderForIceBreakers(null)) }
                                }
                                .otherwise {
                                    question { isChatRequest }
                                            .yes { hasMore = false; mvpView?.createList(mThreads, -1); mvpView?.emptyList(ThreadEmptyCreator.EmptyType.CHAT_REQUEST) }
                                            .otherwise { mvpView?.emptyList(ThreadEmptyCreator.EmptyType.NO_MUTUAL) }
                                }
                    }
            mvpView?.hideUpdating()
        }
    }

    override fun attachView(mvpView: ThreadView) {
        // The base class stores the view before anything else runs. The coroutine scope is
        // attached before the receiver, the bus and the service binding can deliver work that
        // launches or updates the view.
        super.attachView(mvpView)
        attachCoroutineScope()
        Logger.logD("Presenter", "attachCoroutineScope")
        onResumeActivity()
        AppDelegate.bus.register(this)
        val intent = Intent(mContext, WebSocketService::class.java)
        mContext.bindService(intent, this, Context.BIND_AUTO_CREATE)
    }

    override fun detachView() {
        // The coroutine scope is detached first. The bus, the receiver and the service binding are
        // then released, and the service reference is cleared so no stale binder is kept.
        detachCoroutineScope()
        super.detachView()
        Logger.logD("Presenter", "detachView")
        onStopActivity()
        if (mConnectivityV21 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mConnectivityV21!!.stop()
        }
        AppDelegate.bus.unregister(this)
        mContext.unbindService(this)
        webSocketService = null
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // The binder must be WebSocketService.MainBinder, or the cast throws.
        webSocketService = (service as WebSocketService.MainBinder).longPollingService
    }

    override fun onServiceDisconnected(name: ComponentName) {
        webSocketService = null
    }

    fun onResumeActivity() {
        // The flag pairs registration with unregistration, so repeated resume or stop calls do
        // nothing extra.
        if (isReceiverUnregistered) {
            Timber.d("onResumeActivity")
            LocalBroadcastManager.getInstance(mContext).registerReceiver(onMessageLongPoling, IntentFilter("long_polling_message"))
            isReceiverUnregistered = false
        }
    }

    fun onStopActivity() {
        if (!isReceiverUnregistered) {
            Timber.d("onStopActivity")
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(onMessageLongPoling)
            isReceiverUnregistered = true
        }
    }

    private val onMessageLongPoling = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // The extra is a JSON array of events, and each object goes to generateModel in
                // order. A JSONException, whether the array is malformed or a field is missing
                // inside generateModel, is printed and skips the rest of the batch.
                val jsonArray = JSONArray(intent.getStringExtra("extra_message"))
                for (i in 0 until jsonArray.length()) {
                    generateModel(jsonArray.getJSONObject(i))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    // Turns one socket event into a view change. After the filter below, only events whose sender
    // is the current peer reach the switch; the owner's own messages to the peer are rewritten to
    // look like that.
    private fun generateModel(jsonObject: JSONObject) {
        Timber.i("Generate Model $jsonObject")

        var out = false
        // An event from the owner to this peer gets its sender rewritten to userId and is marked
        // out, so it passes the filter below. For example, with owner 5 and peer 9: {s:5,r:9}
        // becomes outgoing, {s:9} is incoming and {s:7} is dropped.
        if (ownerId == jsonObject.getLong("s") && userId == jsonObject.getLong("r")) {
            jsonObject.put("s", userId)
            out = true
        }
        val type = jsonObject.getString("type")
        if (userId != jsonObject.getLong("s")) return

        if (type != null) {
            // clean_user and chat_request_accepted both leave chat-request mode, reload and unlock
            // the inputs, and clean_user also closes the screen. The other named types only update
            // status, typing, recording or read marks.
            when (type) {
                "clean_user" -> {
                    if (isViewAttached) {
                        AppDelegate.bus.post(ThreadEvents.CleanUserEvent())
                        mvpView?.closeThreads()
                    }
                    if (isViewAttached) {
                        isChatRequest = false
                        mThreadInteractor.fetch()
                        mvpView?.unlockAllInputs()
                    }
                    Logger.logE("LongPolling", "THREAD_ACTIVITY Not found new type! It's not digit type:$type")
                }
                "chat_request_accepted" -> {
                    if (isViewAttached) {
                        isChatRequest = false
                        mThreadInteractor.fetch()
                        mvpView?.unlockAllInputs()
                    }
                    Logger.logE("LongPolling", "THREAD_ACTIVITY Not found new type! It's not digit type:$type")
                }
                "was_deleted" -> if (isViewAttached) removeThread(jsonObject.getLong("mid"))
                "typing" -> if (isViewAttached) mvpView?.showTyping()
                "become_offline" -> if (isViewAttached) mvpView?.updateStatus(false, System.currentTimeMillis() - 10000)
                "become_online" -> if (isViewAttached) mvpView?.updateStatus(true, System.currentTimeMillis())
                "was_read" -> mHandler.postDelayed({
                    try {
                        updateRead(jsonObject.getString("ts").toLong())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }, 500)
                "audiorecStart" -> mvpView?.showMediaRecording(MediaMessageRecorder.TYPE.AUDIO)
                "audiorecFinish" -> mvpView?.hideMediaRecording(MediaMessageRecorder.TYPE.AUDIO)

                else -> {
                    // A numeric type is a message. For type "7" with an "a" field, that string
                    // replaces the text; otherwise an "a" object is stored as its JSON text.
                    // Outgoing echoes show DELIVERY, and passing out as isDuplicateNode keeps them
                    // from being sent again.
                    if (TextUtils.isDigitsOnly(type)) {
                        val threadBuilder = Thread.Builder().setTs(jsonObject.getString("ts").toLong())
                                .setType(Integer.parseInt(type))
                                .setState(Thread.State.NOTHING)
                                .setMessage(jsonObject.getString("m"))
                        if ("7".equals(type, true) && jsonObject.has("a")) {
                            val attach = jsonObject.getString("a")
                            threadBuilder.setMessage(attach)
                        } else if (jsonObject.has("a") && jsonObject.getJSONObject("a") != null) {
                            val attach = jsonObject.getJSONObject("a").toString()
                            threadBuilder.setAttach(attach)
                        }
                        if (out) {
                            threadBuilder.setOut()
                            threadBuilder.setState(Thread.State.DELIVERY)
                        }
                        // Live rate messages are marked as not answered, the same as in
                        // sortThreads.
                        if (threadBuilder.build().getAttach() is SupportRateMessage) {
                            val rateMessage = threadBuilder.build().getAttach() as SupportRateMessage
                            rateMessage.isNotAnswered = true
                            threadBuilder.setAttach(rateMessage)
                        }
                        sortNewThread(threadBuilder.build(), out)
                    } else {
                        Logger.logE("LongPolling", "THREAD_ACTIVITY Not found new type! It's not digit type:$type")
                    }
                }
            }
        } else if (TextUtils.isDigitsOnly(type)) {
            val threadBuilder = Thread.Builder().setTs(jsonObject.getString("ts").toLong())
                    .setType(Integer.parseInt(type))
                    .setState(Thread.State.NOTHING)
                    .setMessage(jsonObject.getString("m"))
            if ("7".equals(type, true) && jsonObject.has("a")) {
                val attach = jsonObject.getString("a")
                threadBuilder.setMessage(attach)
            } else if (jsonObject.has("a") && jsonObject.getJSONObject("a") != null) {
                val attach = jsonObject.getJSONObject("a").toString()
                threadBuilder.setAttach(attach)
            }
            if (out) {
                threadBuilder.setOut()
                threadBuilder.setState(Thread.State.DELIVERY)
            }
            if (threadBuilder.build().getAttach() is SupportRateMessage) {
                val rateMessage = threadBuilder.build().getAttach() as SupportRateMessage
                rateMessage.isNotAnswered = true
                threadBuilder.setAttach(rateMessage)
            }
            sortNewThread(threadBuilder.build(), out)
        } else {
            Logger.logE("LongPolling", "THREAD_ACTIVITY Not found new type! It's not digit type:$type")
        }
    }

    fun postBackEvent() {
        // When leaving, posts a read event for this dialog and, unless the last message failed, a
        // last-message event whose sender is the owner for outgoing rows and the peer otherwise.
        // An empty list posts nothing.
        if (mThreads.size > 0) {
            AppDelegate.bus.post(DialogsEvents.WasRead(userId))
            if (mThreads.last is Thread) {
                val lastThread = mThreads.last as Thread
                if (lastThread.state != Thread.State.ERROR && lastThread.state != Thread.State.ERROR_REQUEST) {
                    AppDelegate.bus.post(DialogsEvents.LastMessage(lastThread, userId,
                            if (lastThread.isOut()) ownerId else userId))
                }
            }
        }
    }

    fun sendTyping() {
        // The payload's type tells the receiving client what to show; generateModel on the other
        // side handles "typing" the same way.
        publishEvent(getSocketDataTyping("typing"))
    }

    fun mediaRecordStart(type: MediaMessageRecorder.TYPE) {
        // Only audio recording is published; other recorder types send nothing.
        question { type == MediaMessageRecorder.TYPE.AUDIO }
                .yes {
                    publishEvent(getSocketDataTyping("audiorecStart"))
                }
    }

    fun audioRecordStop(type: MediaMessageRecorder.TYPE) {
        question { type == MediaMessageRecorder.TYPE.AUDIO }.yes {
            publishEvent(getSocketDataTyping("audiorecFinish"))
        }
    }

    private fun publishEvent(data: String) {
        // Each event gets its own one-time WorkManager request. The data is attached through
        // PublishEventBuilderAction, and SocketPublishWorker publishes it.
        val builder = OneTimeWorkRequest.Builder(SocketPublishWorker::class.java)
        builder.addInputData { PublishEventBuilderAction(data)(this) }
        val oneTimeWorkRequest = builder.build()
        oneTimeWorkRequest.enqueue(mContext)
    }

    // Starts true, so the first onResumeActivity (called from attachView) registers the receiver.
    private var isReceiverUnregistered = true

    fun reportUser() {
        isReportUser = true
        val threadRouter = router
        // Does nothing unless the router is a ThreadActivity. When a report succeeds while the
        // view is attached, the dialog and the center card for this user are removed and the
        // screen closes.
        if (threadRouter != null && threadRouter is ThreadActivity) {
            threadRouter.hideKeyboard()
            threadRouter.stackFragmentWithCustomAnimation(
                    ReportProfileFragment.newInstance(mThreadUser, Complaint.ComplaintPlace.PLACE_THREAD, null) { isReported ->
                        if (isViewAttached && isReported) {
                            AppDelegate.bus.post(DialogsEvents.RemoveDialog(userId))
                            AppDelegate.bus.post(CenterEvents.RemoveCenterCardEvent(userId))
                            mvpView?.closeThreads()
                        }
                    },
                    CustomFragmentAnimation.Builder()
                            .setEnterAnim(R.anim.enter_from_bottom_300)
                            .build())
        }
    }

    // Both helpers see every result. Request code CODE_LOCATION carries a picked place, which is
    // sent as a location message.
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mUploadPhotoHelper?.onActivityResult(requestCode, resultCode, data)
        mUploadVideoHelper?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ThreadActivity.CODE_LOCATION && resultCode == Activity.RESULT_OK) {
            val place = data?.getParcelableExtra<LocationFbResponse.LocationPlace>("location")
            place?.let { sendLocationMessage(it) }
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        mUploadPhotoHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mUploadVideoHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Setting the flag while detached skips the panel change; turning chat-request mode off does
    // not restore the hidden panel elements.
    fun setChatRequest(chatRequest: Boolean) {
        isChatRequest = chatRequest
        if (chatRequest && isViewAttached) {
            mvpView?.hideElementOnPanelForChatRequest()
        }
    }

    fun clearLastChatId() {
        // -1 marks that no chat is open. setLastChatId stores the current peer instead.
        mPreferencesHelper.lastChatUserId = -1
    }

    fun setLastChatId() {
        mPreferencesHelper.lastChatUserId = userId
    }

    fun loadStickers(emojiKeyboard: EmojiKeyboard) {
        // The inner call has two arguments and resolves to a loadStickers function outside this
        // class, which runs inside the presenter's coroutine scope.
        launch { loadStickers(this@ThreadPresenter, emojiKeyboard) }
    }

    companion object {
        internal val TAG = ThreadPresenter::class.java.simpleName
    }

    private fun trackEvent() {
        // Checked on every new row once the list holds ten or more rows. It tracks only when ads
        // data exists, the 10-message flag is set and the ads lifetime is 0, and then calls
        // setFBevent10Messages.
        if (mPreferencesHelper.adsResponse != null) {
            question { mPreferencesHelper.isFBevent10Messages && mPreferencesHelper.adsResponse!!.lifetime == 0 }
                    .yes {
                        mAnalyticsUtils.track10MessagesLT0(mDatabaseHelper.getOwnerUser()!!)
                        mPreferencesHelper.setFBevent10Messages()
                    }
        }
    }

    // Wires the audio handler into the lazily built helper. The placeholder's audio shows as
    // loading from start to finish, progress reports are ignored, and the final row is sent once
    // it replaces the placeholder.
    private fun initAudioUploadHelper() = UploadAudioHelper().apply {
        val audioHandler = ThreadUploadAudioMessageHandler(object : ThreadUploadAudioMessageHandler.OnAudioThreadUploadListener {
            // Clears suggestion rows at the head the same way the photo and video listeners do,
            // and then marks the audio as loading before showing it.
            override fun onStartUpload(thread: UploadAudioMessageThread) {
                if (!mThreads.isEmpty() && mThreads.element() != null
                        && (mThreads.element() is IceBreaker || mThreads.element() is IceHeaderThread || mThreads.element() is IceListHeaderThread)) {
                    mThreads.clear()
                    if (isViewAttached) {
                        mvpView?.createList(mThreads, -1)
                    }
                }
                thread.audioMessage.isLoading = true
                addThread(thread, false)
            }

            override fun onProgressUpdate(thread: UploadAudioMessageThread, percent: Int) {
            }

            override fun onUploadFinish(oldThread: UploadAudioMessageThread, newThread: Thread) {
                val index = mThreads.indexOf(oldThread)
                if (index != -1) {
                    if (isViewAttached) {
                        mThreads[index] = newThread
                        (newThread.getAttach() as? AudioMessage)?.apply { isLoading = false }
                        mvpView?.updateObjectThread(newThread, index)
                        sendThread(newThread)
                    }
                }
            }

            override fun onUploadCanceled(thread: UploadAudioMessageThread) {
                removeThread(thread)
            }
        })
        uploadingHandler = audioHandler
    }

    fun activeRequest(active: Boolean) {
        // Sends "accept" or "reject" for the current thread user, so mThreadUser must be loaded.
        mApiService.acceptChatRequest(
                if (active) "accept" else "reject",
                mThreadUser!!.id
        ).enqueue(Interactor.mDefaultCallback)
    }

    // ThreadAdapterEventListener impl
    override fun onIceClicked(ice: IceBreaker) {
        // The tap is tracked before the row is built. The row's timestamp is the current time, and
        // the attachment carries the suggestion's id and question so that sendThread can send the
        // ice-breaker id.
        mThreadInteractor.trackIceBreaker(ice.id)
        val thread = Thread.Builder().setMessage(ice.question!!)
                .setType(7).setOut().setState(Thread.State.SENDING)
                .setTs(System.currentTimeMillis())
                .setAttach(IceBreakerAttach().apply {
                    setId(ice.id)
                    setQuestion(ice.question)
                })
                .build()
        if (isChatRequest) {
            sendChatRequest(thread)
        } else {
            sortNewThread(thread, false)
        }
    }

    override fun onTrackEvent(event: String) {
        mTrackService.trackEvent(event).enqueue(Interactor.mDefaultCallback)
    }

    override fun onTrackEvent(action: String, data: String) {
        mTrackService.trackEvent(action, data).enqueue(Interactor.mDefaultCallback)
    }

    override fun onOpenProfile() {
        if (isViewAttached) {
            mvpView?.hideKeyboard()
            openUserProfile(mvpView!!.getBlydskijContextForGavnoDevices())
        }
    }

    override fun onErrorMsgClick(thread: BaseThread) {
        if (thread is Thread) {
            // Both branches remove the failed row and append it again at the end through
            // sortNewThread, which resends it. Without a successful trial, the retry is also
            // tracked as a chat-request click.
            question { isSuccessTrial }
                    .yes {
                        removeThread(thread)
                        sortNewThread(thread, false)
                    }
                    .otherwise {
                        removeThread(thread)
                        sendChatRequest(thread)
                        mTrackService.trackEvent("click_message_chatRequest").enqueue(Interactor.mDefaultCallback)
                    }
        }
    }

    override fun openStory(story: StoryResponse.Story) {
        // Opens the story viewer for the owner and then stops any audio playback.
        if (isViewAttached) {
            FragmentContainerActivity.newInstanceStoryView(
                    mvpView!!.getBlydskijContextForGavnoDevices(),
                    false,
                    ownerId, story, true)
            stopAudioPlayer()
        }
    }

    override fun openImage(image: Image) {
        if (isViewAttached) {
            mvpView?.hideKeyboard()
            // Only the tapped image is passed to the viewer. Without a loaded thread user a
            // general error toast is shown.
            val images = ArrayList<Image>()
            images.add(image)

            if (mThreadUser != null) {
                stopAudioPlayer()
                mThreadUser?.let {
                    FragmentContainerActivity.newInstancePhotos(mvpView!!.getBlydskijContextForGavnoDevices(), it, userId, 0, images)
                }
            } else
                Toast.makeText(mContext, R.string.general_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRatingClick(rating: Float, item: RateMessageThread) {
        // The rating is truncated to an Int before it is sent. For example, 4.5 sends 4 and looks
        // up the entry with value 4, while 3 gets the canned low-rate message with value 1. For
        // ratings of 4 and up, rateMessages must hold a matching entry, or the non-null assertion
        // throws.
        mTrackService.trackEvent(
                "click_support_Rate", hashMapOf(
                "count" to rating,
                "ticketId" to item.dialogId
        ).toJson()
        ).enqueue(Interactor.mDefaultCallback)
        mThreadInteractor.sendRating(rating.toInt(), item.dialogId!!)
        addThread(SupportRateObjectMapper.mapToFinal(getCorrectRateMessage(rating.toInt(), item.rateMessages)!!).apply {
            padding = BaseThread.Padding.P10
        }, false)
    }

    override fun onSupportQuestionClick(isPositive: Boolean, item: SupportRateMessage) {
        mTrackService.trackEvent(
                if (isPositive) "click_support_ProblemSolved_Yes" else "click_support_ProblemSolved_No",
                hashMapOf("ticket_id" to item.dialogId!!).toJson()
        ).enqueue(Interactor.mDefaultCallback)
        // The answer goes to the server as 1 or 0, and a follow-up row built from the answer and
        // the original message is appended.
        mThreadInteractor.setCloseQuestion(if (isPositive) 1 else 0, item.dialogId)
        addThread(SupportRateObjectMapper.map(isPositive, item).apply { padding = BaseThread.Padding.P10 }, false)
    }

    override fun onSensitiveContentClick(position: Int, thread: BaseThread) {
        mTrackService.trackEvent("click_sensitivecontent_view").enqueue(Interactor.mDefaultCallback)
        // Clears the sensitive flag on the row stored at the position and redraws that position.
        // Positions out of range are ignored.
        mThreads.getOrNull(position)?.let {
            it.isSensitiveContent = false
            mvpView?.updateObjectThread(thread, position)
        }
    }

    override fun onSensitiveContentShow() {
        mTrackService.trackEvent("pageview_sensitivecontent").enqueue(Interactor.mDefaultCallback)
    }

    override fun onMatchExpireClick(expireString: String) {
        // The tap is tracked with -1 when the user is unknown. The expire call runs only with a
        // router and a user; getApi is the repeat action handed to both the listener and the retry
        // action.
        mTrackService.trackEvent("click_limitedMutual_expiresIn", hashMapOf("expire_time" to expireString).toJson(),
                mThreadUser?.id ?: -1).enqueue(Interactor.mDefaultCallback)
        if (router != null && mThreadUser != null) {
            val repeatAction = ::getApi
            val errorCallback = RetryExpireMatchAction(this, repeatAction)
            mApiService.expireMatch(mThreadUser?.id ?: -1).enqueue(MiddlewareResponse.getResponseListener(
                    ExpireMatchListener(this, repeatAction) { errorCallback() }
            ))
        }
    }

    override fun onAudioActionClick(audioMessage: AudioMessage) {
        // Videos are paused first. The audio player is created on first use and given the whole
        // row list, so playback can move between audio rows.
        mvpView?.pauseAllVideos()
        mvpView?.audioContoller?.apply {
            if (audioPlayer == null) {
                audioPlayer = AudioPlayer(this@ThreadPresenter)
            }
            play(audioMessage, mThreads, AudioMessageClickHandler(this@ThreadPresenter, audioMessage))
        }
    }

    override fun onAudioSeek(audioMessage: AudioMessage, progress: Int) {
        mvpView?.audioContoller?.seekTo(progress)
    }

    // Hides the keyboard and stops audio, so video and audio do not play together.
    override fun onVideoPlay() {
        mvpView?.hideKeyboard()
        stopAudioPlayer()
    }
    // ThreadAdapterEventListener impl end

    private fun getSocketDataTyping(type: String): String {
        // Builds the payload that generateModel reads on the other side. For example, with owner 5
        // and peer 9 it gives {"type":"typing","s":5,"r":9}.
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        jsonObject.put("s", ownerId)
        jsonObject.put("r", userId)
        return jsonObject.toString()
    }

    private fun getCorrectRateMessage(rating: Int, items: ArrayList<SupportRateMessage.RateMessage>?): SupportRateMessage.RateMessage? {
        // Ratings of 4 and up take the server message with the same value, or null if none
        // matches. Lower ratings get a local message with value 1 and the low-rate string.
        return if (rating >= 4) items!!.find { it.value == rating } else SupportRateMessage.RateMessage(1, mContext.getString(R.string.thread_support_low_rate))
    }

    fun setSupportBlock(supportBlock: Boolean) {
        mThreadInteractor.setIsSupportBotCreate(supportBlock)
    }

    fun openQuestions() {
        if (isViewAttached) {
            stopAudioPlayer()
            mTrackService.trackEvent("click_support_ask_question").enqueue(Interactor.mDefaultCallback)
            // questionTitle is set from supportWelcome in onSuccess when showQuestions is on.
            // Calling this before that happens throws at the non-null assertion.
            FragmentContainerActivity.newInstanceAutobot(mContext, questionTitle!!)
        }
    }

    private fun stopAudioPlayer() {
        // Does nothing when no view or audio controller exists.
        mvpView?.audioContoller?.close()
    }

    internal fun cleanThreadPushes() {
        // activeNotifications needs API 23, so older devices skip this. A notification is
        // cancelled when its Int id, widened to Long, equals userId and its category is "msg" in
        // any letter case. Exceptions are only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val manager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                manager.activeNotifications.forEach {
                    val notification = it.notification
                    if (it.id.toLong() == userId && "msg".equals(notification.category, true)) {
                        manager.cancel(it.id)
                    }
                }
            } catch (e: Exception) {
                AnalyticsLogger.logException(e)
            }
        }
    }
}
