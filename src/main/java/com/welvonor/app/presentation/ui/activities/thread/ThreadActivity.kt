package com.welvonor.app.presentation.ui.activities.thread

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.talvonex.holdinglibrary.HoldingButtonLayout
import com.talvonex.holdinglibrary.SimpleHoldingButtonLayoutListener
import com.welvonor.app.R
import com.welvonor.app.common.AnalyticsLogger
import com.welvonor.app.data.model.orm.StickerPack
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.util.LocalDeeplinkHelper
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.ui.activities.thread.recorder.MediaMessageRecorder
import com.welvonor.app.presentation.ui.activities.thread.recorder.OnMediaCaptured
import com.welvonor.app.presentation.ui.activities.thread.recorder.audio.AudioMessageRecorder
import com.welvonor.app.presentation.ui.utils.anko.color
import com.welvonor.app.presentation.ui.utils.anko.font
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.ui.animAlpha
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.presentation.ui.views.keyboard.EmojiKeyboard
import com.welvonor.app.viper.Interactor
import java.io.File
import java.io.IOException
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.button
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import timber.log.Timber

class ThreadActivity : AppCompatActivity() {

    var isPermissionGranted: Boolean = false
    var userCancelledRecording: Boolean = false
    var mediaMessageRecorder: MediaMessageRecorder? = null
    var mEmojiKeyboard: EmojiKeyboard? = null

    // Display
    private lateinit var mInput: TextView
    private lateinit var emojiContainer: View
    private lateinit var mAttach: View

    // Presenter
    protected lateinit var mThreadPresenter: ThreadPresenter

    protected lateinit var mPermissionsDelegate: PermissionsDelegate
    protected lateinit var mTrackService: TrackService
    private lateinit var chatTimerContainer: View
    private lateinit var toolbar: ViewGroup

    private inner class AudioMessageCaptureListener : OnMediaCaptured {
        override fun onMediaFileCaptured(file: File?) {
            if (checkMediaFile(file)) {
                // The !! depends on checkMediaFile returning true only for a non-null file.
                mThreadPresenter.uploadAudio(file!!)
            }
        }
    }

    fun checkMediaFile(file: File?): Boolean = TODO()

    private inner class RecordGestureListener(

            // Holder
            protected var recordHoldingLayout: HoldingButtonLayout,

            // VIEW
            protected var recordImageView: ImageView,
            protected var tooltip: TextView,

            // Listener
            protected var hideToolTipAction: Runnable) : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            changeMediaRecord(recordHoldingLayout, recordImageView)
            showTooltip(tooltip, hideToolTipAction)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            Timber.d("onLongPress() called with: e = $e")
            recordHoldingLayout.setButtonEnabled(true)
            // The long-press event is passed on so the holding layout starts tracking the hold
            // from the original touch.
            recordHoldingLayout.onTouchEvent(e)
            super.onLongPress(e)
        }

        // Returning true keeps the detector receiving this touch sequence, so tap and long press
        // can be detected.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }
    }

    private inner class RecordHoldingListener(

            private val slideToCancelView: View,
            private val recordHoldingLayout: HoldingButtonLayout) : SimpleHoldingButtonLayoutListener() {

        override fun onBeforeExpand() {
            if (mediaMessageRecorder != null) {
                // The result is stored because onOffsetChanged, onExpand and onBeforeCollapse all
                // check it. While it is false, the hold gesture still runs but the UI and recorder
                // are left alone. The video recorder uses a different request code than any other
                // type.
                isPermissionGranted = if (mediaMessageRecorder!!.type == MediaMessageRecorder.TYPE.VIDEO) {
                    mPermissionsDelegate.requestPermissions(
                            24) { mTrackService.trackEvent("thread_permissionDialog_show") }
                } else {
                    mPermissionsDelegate.requestPermissions(
                            26) { mTrackService.trackEvent("thread_permissionDialog_show") }
                }

                if (isPermissionGranted) {
                    mInput.alpha = 0f
                    gone(emojiContainer)
                    gone(mAttach)
                    mediaMessageRecorder?.prepare()
                }
            }
        }

        override fun onOffsetChanged(offset: Float, isCanceled: Boolean) {
            if (isPermissionGranted) {
                // With a layout 200 px wide and offset 0.2, the hint moves -40 px and alpha is 1 -
                // 0.5 = 0.5. It reaches 0 at offset 0.4 and goes negative beyond that.
                slideToCancelView.translationX = recordHoldingLayout.width * -offset
                slideToCancelView.alpha = 1 - offset * 2.5f
            }
        }

        override fun onExpand() {
            if (isPermissionGranted) {
                // If record() throws, the timer and mediaRecordStart are skipped.
                try {
                    mediaMessageRecorder?.record()
                    startTimer()
                    mThreadPresenter.mediaRecordStart(mediaMessageRecorder?.type)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        override fun onCollapse(isCanceled: Boolean) {
            // This is set before stop(), so it already holds the outcome when the recorder stops.
            userCancelledRecording = isCanceled
            mediaMessageRecorder?.stop()
            // This runs whether or not permission was granted and for every recorder type.
            mThreadPresenter.audioRecordStop(mediaMessageRecorder?.type)
            stopTimer(chatTimerContainer)
        }

        override fun onBeforeCollapse() {
            // The button is enabled again only in onLongPress, so after this a plain tap cannot
            // start a new recording.
            recordHoldingLayout.setButtonEnabled(false)
            if (isPermissionGranted) {
                gone(chatTimerContainer)
                mediaMessageRecorder?.onBeforeStop()
                mInput.alpha = 1f
                visible(mInput)
                visible(emojiContainer)
                visible(mAttach)
                slideToCancelView.alpha = 0f
            }
        }
    }

    private inner class CheckPushRunnable constructor(
            private val popUp: _LinearLayout,
            private val space: Float,
            private val isSettingEnable: Boolean
    ) : Runnable {
        override fun run() {
            popUp.button {
                backgroundResource = R.drawable.btn_push_thread_popup
                textColor = color("#ffffff")
                typeface = font(R.font.roboto_bold)
                text = string(R.string.enable)
                gravity = gravityCenter
                onClick {
                    mTrackService.trackEvent("click_enablePush_banner").enqueue(Interactor.mDefaultCallback)
                    if (!isSettingEnable) {
                        val intent = Intent()
                        // Below API 26 the settings screen reads the app_package and app_uid
                        // extras. From API 26 it reads EXTRA_APP_PACKAGE. The two branches cover
                        // every API level, so the action is always set.
                        if (Build.VERSION.SDK_INT < 26) {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("app_package", packageName)
                            intent.putExtra("app_uid", applicationInfo.uid)
                        } else if (Build.VERSION.SDK_INT >= 26) {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                        }
                        // If no activity handles the intent, the exception is logged instead of
                        // crashing. updateNotificationSettings runs only after a successful start.
                        try {
                            startActivity(intent)
                            updateNotificationSettings()
                        } catch (e: Exception) {
                            AnalyticsLogger.logException(e)
                        }

                    } else {
                        val deeplinkUri = LocalDeeplinkHelper.createLocalLink("notification_settings", LocalDeeplinkHelper.DeepLinkType.IN_APP.toString())
                        val notificationSettingsIntent = Intent("com.welvonor.app.DeepLink", deeplinkUri)
                        notificationSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        // Checking resolveActivity avoids ActivityNotFoundException. The activity
                        // finishes only when the settings screen was actually started.
                        if (notificationSettingsIntent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(notificationSettingsIntent)
                            finish()
                        }
                    }

                    // The banner is removed on both paths, even when nothing was launched.
                    toolbar.removeView(popUp)
                }
            }.layoutParams = LinearLayout.LayoutParams(wrapContent, matchParent).apply {
                // Weight 0 keeps the button at its wrapped width, so it does not take space from
                // its siblings.
                weight = 0f
                popUp.requestLayout()
            }
        }
    }

    fun showTooltip(@Suppress("UNUSED_PARAMETER") tooltip: TextView, @Suppress("UNUSED_PARAMETER") action: Runnable) {
        TODO()
    }

    fun updateNotificationSettings() {
        TODO()
    }

    fun stopTimer(chatTimerContainer: View) {
        TODO()
    }

    fun startTimer() {
        TODO()
    }

    fun changeMediaRecord(@Suppress("UNUSED_PARAMETER") recordHoldingLayout: HoldingButtonLayout, @Suppress("UNUSED_PARAMETER") recordImageView: ImageView, @Suppress("UNUSED_PARAMETER") changeType: Boolean = false) {
        TODO()
    }

    class BitmojiTouchListener(private val gestureDetectorCompat: GestureDetectorCompat) : RecyclerView.OnItemTouchListener {

        override fun onInterceptTouchEvent(rv: RecyclerView, motionEvent: MotionEvent): Boolean {
            // When the detector consumes an event, the RecyclerView takes the rest of the touch
            // stream from its children. That is why onTouchEvent is left empty.
            return gestureDetectorCompat.onTouchEvent(motionEvent)
        }

        override fun onTouchEvent(rv: RecyclerView, motionEvent: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(b: Boolean) {}
    }

    private class HideToolTipRunnable(private val tooltip: TextView) : Runnable {

        override fun run() {
            animAlpha(tooltip, false)
        }
    }

    // Tells whether the touch point lies within the view's on-screen bounds
    private class RecordImageHitTest(

            private val recordImageViewRect: Rect,
            private val recordImageViewLocation: IntArray) : Function2<View, MotionEvent, Boolean> {

        override fun invoke(view: View, motionEvent: MotionEvent): Boolean {
            // The drawing rect is in view-local coordinates and must be shifted to screen
            // coordinates to compare with rawX and rawY. For example, rect (0,0,100,100) at
            // location (50,300) becomes (50,300,150,400). Both buffers are overwritten on every
            // call.
            view.getDrawingRect(recordImageViewRect)
            view.getLocationOnScreen(recordImageViewLocation)
            recordImageViewRect.offset(recordImageViewLocation[0], recordImageViewLocation[1])
            return recordImageViewRect.contains(motionEvent.rawX.toInt(), motionEvent.rawY.toInt())
        }
    }

    inner class AudioMessageRecorderFactory : ()  -> AudioMessageRecorder {
        override fun invoke() = AudioMessageRecorder(AudioMessageCaptureListener())
    }

    inner class BuyRequestListener constructor(

            private val mDialog: MaterialDialog,
            private val stickerPack: StickerPack) : RequestListener() {

        override fun onSuccess(response: String) {
            mDialog.dismiss()
            stickerPack.locked = false
            stickerPack.save()
            // Nothing is reloaded or selected when the keyboard is null.
            mEmojiKeyboard?.let { mThreadPresenter.loadStickers(it) }
            mEmojiKeyboard?.setTab(stickerPack)
        }

        override fun onFailure(error: ErrorResponse) {
            // On failure the dialog closes and the pack is not changed.
            mDialog.dismiss()
        }
    }

    private class HideWithAnimRunnable constructor(
        private val endAction: (() -> Unit)?
    ): Runnable {

        override fun run() {
            // A null endAction makes this a no-op.
            endAction?.invoke()
        }
    }
}
