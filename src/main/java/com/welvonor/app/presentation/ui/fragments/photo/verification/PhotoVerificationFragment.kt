/*
 * Shows a full-screen verification dialog. It first displays a sample pose image with a button
 * that opens the camera through the presenter. After a photo is taken, it shows the user's photo
 * next to the sample, with buttons to send it or to take another. The injected presenter gets the
 * host activity as its router in onCreate, is attached in onViewCreated and detached in
 * onDestroyView, and receives every permission and activity result. It reports back through the
 * view callbacks: onStartDownload switches to the comparison state, onPhotoUploaded finishes the
 * flow, and onShowError restores the buttons. The skippable argument decides whether the close
 * button works and whether a finished upload restarts MainActivity.
 */
package com.welvonor.app.presentation.ui.fragments.photo.verification

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.velnetia.cornersimageview.CornersImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvonor.app.R
import com.welvonor.app.data.events.VerificationEvents
import com.welvonor.app.data.service.WebSocketService
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.camera.PermissionsDelegate
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.dialogs.BaseDialogFragment
import com.welvonor.app.presentation.ui.dialogs.anko.permissionRequestDialog
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundBorderlessResource
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityCenter
import com.welvonor.app.presentation.ui.utils.anko.gravityLeft
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.inapp.InAppNotificationCenter
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.viper.Interactor
import java.io.File
import javax.inject.Inject
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.UI

class PhotoVerificationFragment : BaseDialogFragment(), PhotoVerificationView {

  companion object {
    /**
     * Stores only the skippable flag, so finishTextUploadFromVerifyClick stays 0 and no in-app
     * notice is posted after upload.
     */
    fun newInstance(skippable: Boolean): PhotoVerificationFragment {
      return PhotoVerificationFragment().apply {
        arguments = Bundle().apply {
          putBoolean("skippable", skippable)
        }
      }
    }

    /**
     * finishTextUpload is a string resource id that onPhotoUploaded resolves with getString and
     * posts as a success notice; passing 0 behaves like the one-argument overload.
     */
    fun newInstance(skippable: Boolean, finishTextUpload: Int): PhotoVerificationFragment {
      return PhotoVerificationFragment().apply {
        arguments = Bundle().apply {
          putBoolean("skippable", skippable)
          putInt("finishTextUpload", finishTextUpload)
        }
      }
    }
  }

  /**
   * Must be injected before onCreate runs, since onCreate calls setRouter on it at once and an
   * unset lateinit would throw.
   */
  @Inject
  lateinit var mPresenter: PhotoVerificationPresenter

  @Inject
  lateinit var mInAppNotificationCenter: InAppNotificationCenter

  private lateinit var mImgServer: ImageView
  private lateinit var mImgServerProgressBar: ProgressBar
  private lateinit var mProgressBar: ProgressBar
  private lateinit var btnClose: ImageButton

  private lateinit var mImgContainer: LinearLayout
  private lateinit var mPreviewTitle: AppCompatTextView
  private lateinit var mFinishTitle: AppCompatTextView
  private lateinit var mText: AppCompatTextView
  private lateinit var mImgPreview: CornersImageView
  private lateinit var mImgCurrent: CornersImageView
  private lateinit var mBtnMatch: Button
  private lateinit var mBtnPhoto: Button
  /**
   * Stays 0 when no notice should be shown; otherwise holds a string resource id.
   */
  private var finishTextUploadFromVerifyClick: Int = 0
  /**
   * Set at the end of showFinish; after that, the photo button discards the pending photo before
   * it reopens the camera.
   */
  private var isShowFinish = false

  /**
   * Shows or hides the close button, decides whether onCloseClick does anything, and decides
   * whether a finished upload relaunches MainActivity.
   */
  private var isVerificationSkippable: Boolean = false
  private lateinit var root: FrameLayout

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The cast throws if the hosting activity is absent or does not implement Router.
    mPresenter.setRouter(activity as Router)
    // setStyle has to run before the dialog is created, which is why it is called in onCreate
    // rather than later.
    setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_Dialog)

    arguments?.also { bundle ->
      isVerificationSkippable = bundle.getBoolean("skippable", false)
      // A missing key and a stored 0 both leave the field at 0; for example, newInstance(true)
      // gives no post-upload notice.
      if (bundle.getInt("finishTextUpload", 0) != 0) {
        finishTextUploadFromVerifyClick = bundle.getInt("finishTextUpload")
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {

    // Builds the view tree in code for two states. The preview state shows the sample image, the
    // preview title and the photo button. The finish state shows two images side by side, the
    // finish texts and both buttons, and its widgets start invisible or gone.
    return UI {

      root = frameLayout {
        backgroundColor = Color.parseColor("#FAFAFA")
        isClickable = true
        isFocusable = true

        btnClose = imageButton {
          backgroundResource = selectableItemBackgroundBorderlessResource
          imageResource = R.drawable.ic_close_black_24dp
          isClickable = true
          isFocusable = true
          // Visibility is set here and set again in onViewCreated from the same flag.
          if (isVerificationSkippable) visible()
          else gone()
          onClick { onCloseClick() }
          padding = dip(8)
        }.lparams(width = wrapContent, height = wrapContent) {
          margin = dip(8)
          gravity = gravityTop + gravityLeft
        }

        frameLayout {

          // The spinner is added before the image in the same FrameLayout, so the image covers it
          // once Glide fills the view; hidePreview hides both.
          mImgServerProgressBar = progressBar {
            visible()
          }.lparams(width = wrapContent, height = wrapContent) {
            leftMargin = dip(8)
            topMargin = dip(8)
            rightMargin = dip(8)
            bottomMargin = dip(8)
            gravity = gravityCenter
          }

          mImgServer = imageView {
            visible()
          }.lparams(width = dip(228), height = dip(228))

        }.lparams(width = wrapContent, height = wrapContent) {
          marginStart = dip(24)
          leftMargin = dip(24)
          topMargin = dip(64)
          marginEnd = dip(8)
          rightMargin = dip(8)
        }

        verticalLayout {

          verticalLayout {

            // The row is visible from the start but its image views stay empty until showFinish
            // loads them.
            mImgContainer = ankoView(HORIZONTAL_LAYOUT_FACTORY, theme = 0) {
              backgroundColor = Color.TRANSPARENT

              visible()

              mImgCurrent = ankoView({ CornersImageView(it) }, theme = 0) {
                setCornerRadius(12f, 12f, 12f, 12f)
              }.lparams(width = wrapContent, height = dip(213)) {
                rightMargin = dip(4)
                // Both images have weight 1, so they split the row width evenly, and their 4dp
                // inner margins add up to an 8dp gap.
                weight = 1f
              }

              mImgPreview = ankoView({ CornersImageView(it) }, theme = 0) {
                setCornerRadius(12f, 12f, 12f, 12f)
              }.lparams(width = wrapContent, height = dip(213)) {
                leftMargin = dip(4)
                weight = 1f
              }

            }.lparams(width = matchParent, height = wrapContent) {
            }

            mPreviewTitle = ankoView({ AppCompatTextView(it) }, theme = 0) {
              gravity = gravityLeft
              text = getString(R.string.photo_verification_preview_title)
              textAlignment = View.TEXT_ALIGNMENT_TEXT_START
              textColor = Color.BLACK

              textSize = 32f
              // Auto-sizes between 12 and 32 with steps of 2, so it shrinks 32sp, 30sp, 28sp and
              // so on until the text fits.
              TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 12, 32, 2, TypedValue.COMPLEX_UNIT_SP)
              setTypeface(typeface, Typeface.BOLD)
              visible()
            }.lparams(width = matchParent, height = wrapContent) {
              topMargin = dip(32)
            }

            mFinishTitle = ankoView({ AppCompatTextView(it) }, theme = 0) {
              gravity = Gravity.START
              text = getString(R.string.photo_verification_finish_title)
              textAlignment = View.TEXT_ALIGNMENT_TEXT_START
              textColor = Color.BLACK

              textSize = 32f
              TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 12, 32, 2, TypedValue.COMPLEX_UNIT_SP)
              setTypeface(typeface, Typeface.BOLD)
              // invisible rather than gone keeps this title's space reserved, so the layout does
              // not jump when the finish state appears.
              invisible()
            }.lparams(width = matchParent, height = wrapContent) {
              topMargin = dip(24)
            }

            mText = ankoView({ AppCompatTextView(it) }, theme = 0) {
              text = getString(R.string.photo_verification_finish_text)
              textAlignment = View.TEXT_ALIGNMENT_TEXT_START
              textColor = Color.parseColor("#686868")

              textSize = 16f
              TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 9, 16, 2, TypedValue.COMPLEX_UNIT_SP)
              invisible()
            }.lparams(width = matchParent, height = wrapContent) {
              topMargin = dip(8)
              bottomMargin = dip(8)
            }

          }.lparams(width = wrapContent, height = wrapContent) {
            // Weight 1 lets this column take all leftover height, which pushes the button column
            // to the bottom.
            weight = 1f
          }

          verticalLayout {

            // The ButtonPrimary style reaches the button as a theme overlay through the wrapper;
            // the button stays hidden until showFinish.
            mBtnMatch = ankoView({ Button(ContextThemeWrapper(it, R.style.ButtonPrimary), null, 0) }, theme = 0) {
              minimumWidth = dip(280)
              minimumHeight = dip(48)
              text = getString(R.string.photo_verification_finish_btn_match)
              textColor = Color.parseColor("#ffffff")
              textSize = 17f
              gone()
              onClick {
                onMatchPhoto()
              }
            }.lparams(width = matchParent, height = wrapContent) {
              bottomMargin = dip(12)
            }

            mBtnPhoto = button {
              minimumWidth = dip(280)
              minimumHeight = dip(48)
              backgroundResource = R.drawable.selector_btn_violet_solid
              text = getString(R.string.photo_verification_preview_btn)
              textColor = Color.parseColor("#ffffff")
              textSize = 17f
              visible()

              onClick {
                // In the finish state the pending photo is discarded before the camera opens
                // again; on the first screen only the camera opens.
                if (isShowFinish) {
                  mPresenter.discardSendPhoto()
                }
                mPresenter.openCamera(this@PhotoVerificationFragment)
              }
            }.lparams(width = matchParent, height = wrapContent)

            mProgressBar = progressBar {
              gone()
            }.lparams(width = wrapContent, height = wrapContent) {
              leftMargin = dip(8)
              topMargin = dip(8)
              rightMargin = dip(8)
              bottomMargin = dip(82)
              gravity = gravityCenter
            }

          }.lparams(width = matchParent, height = wrapContent) {
            gravity = gravityBottom
            bottomMargin = dip(24)
          }

        }.lparams(width = matchParent, height = matchParent) {
          leftMargin = dip(24)
          topMargin = dip(64)
          rightMargin = dip(24)
          gravity = gravityTop + gravityLeft
        }

      }

    }.view

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Attaching here is safe because onCreateView has already assigned every lateinit view the
    // callbacks touch.
    mPresenter.attachView(this)

    // Binding Glide to the fragment ties the load to the fragment's lifecycle; the sample image is
    // center-cropped into the 228dp square.
    Glide.with(this)
      .load(R.drawable.img_hand_verification)
      .apply(RequestOptions.centerCropTransform())
      .into(mImgServer)

    if (isVerificationSkippable) {
      btnClose.visible()
    } else {
      btnClose.gone()
    }

    // Passes the skippable flag to the presenter after the view is attached.
    mPresenter.isVerificationSkippable = isVerificationSkippable
  }

  override fun onStart() {
    super.onStart()
    // The window exists by onStart, so it is stretched to full screen here and given a transparent
    // background in place of the default dialog one.
    dialog?.window?.apply {
      setLayout(matchParent, matchParent)
      setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
  }

  override fun onResume() {
    super.onResume()
    subscribeOnKeyEvents()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Pairs with attachView in onViewCreated, so the presenter stops calling into views that have
    // been destroyed.
    mPresenter.detachView()
  }

  /**
   * Returns true either way, so on a non-skippable screen the close event is consumed and nothing
   * happens.
   */
  override fun onCloseClick(): Boolean {
    if (isVerificationSkippable) {
      mPresenter.discardSendPhoto()
      dismiss()
    }
    return true
  }

  /**
   * Replaces both buttons with an indeterminate spinner while sendPhoto runs. The success event
   * goes on the bus right away, before any upload result arrives; onShowError brings the buttons
   * back.
   */
  fun onMatchPhoto() {
    mBtnMatch.gone()
    mBtnPhoto.gone()
    mProgressBar.apply {
      visible()
      isIndeterminate = true
    }
    mPresenter.sendPhoto()
    AppDelegate.bus.post(VerificationEvents.PhotoVerificationEvent(true, null))
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                          grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Forwarded so the presenter can carry on with the camera flow once permissions are answered.
    mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults)

  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The camera result goes to the presenter, which later calls onStartDownload with the captured
    // file.
    mPresenter.onActivityResult(requestCode, resultCode, data)
  }

  override fun onStartDownload(photo: File) {
    // Receives the captured photo file and switches the screen to the comparison state.
    hidePreview(photo)
  }

  override fun onPhotoUploaded() {
    // A nonzero resource id becomes an in-app success notice titled with the app name.
    if (finishTextUploadFromVerifyClick != 0) {
      mInAppNotificationCenter.addJsonObject(WebSocketService.getSystem(mContext.getString(R.string.app_name),
        mContext.getString(finishTextUploadFromVerifyClick), WebSocketService.SystemType.SUCCESS))
    }

    // When the screen cannot be skipped, MainActivity starts in a cleared task, so Back cannot
    // return to this flow; when it can be skipped, the dialog is only dismissed.
    if (!isVerificationSkippable) {
      val intent = Intent(context, MainActivity::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
      startActivity(intent)
    }
    dismiss()
  }

  /**
   * Both buttons come back so the user can retry sending or retake the photo, and a toast reports
   * the failure.
   */
  override fun onShowError() {
    mBtnPhoto.visible()
    mBtnMatch.visible()

    mProgressBar.apply {
      gone()
      isIndeterminate = false
    }
    Toast.makeText(context, getString(R.string.general_error), Toast.LENGTH_LONG).show()
  }

  /**
   * Removes the preview-state widgets (title, sample image and its spinner) before showFinish
   * reveals the comparison widgets.
   */
  private fun hidePreview(image: File) {
    mPreviewTitle.gone()
    mImgServer.gone()

    mImgServerProgressBar.apply {
      gone()
      isIndeterminate = false
    }

    showFinish(image)
  }

  override fun showPermission(permissionType: Int) {
    var permView: View? = null
    // Type 2 maps to "camera" and any other value to "storage"; for example, 2 gives the event
    // name "pageview_camera_permission_prompt".
    val permString = when (permissionType) {
      2 -> "camera"
      else -> "storage"
    }
    mTrackService.trackEvent("pageview_${permString}_permission_prompt")
      .enqueue(Interactor.mDefaultCallback)

    // permView is declared first so the settings callback can remove the very view that
    // permissionRequestDialog returns from root.
    permView = root.permissionRequestDialog(permissionType) {
      mTrackService.trackEvent("click_${permString}_permission_prompt_settings")
        .enqueue(Interactor.mDefaultCallback)
      PermissionsDelegate.openAppSettings(root.context)

      root.removeView(permView)
    }
  }

  /**
   * Loads the captured photo on the left and the sample on the right, reveals the finish widgets,
   * and restyles the photo button as an outlined retake button.
   */
  private fun showFinish(image: File) {
    Glide.with(this)
      .load(image)
      .apply(RequestOptions.centerCropTransform())
      .into(mImgCurrent)

    Glide.with(this)
      .load(R.drawable.img_hand_verification)
      .apply(RequestOptions.centerCropTransform())
      .into(mImgPreview)

    mImgContainer.visible()
    mFinishTitle.visible()
    mText.visible()
    mBtnMatch.visible()
    mBtnPhoto.visible()

    mProgressBar.apply {
      gone()
      isIndeterminate = false
    }

    mBtnPhoto.apply {
      backgroundResource = R.drawable.btn_oval_accent_stroke_violet
      this@PhotoVerificationFragment.context?.also {
        // The text color comes from a color state list, so it follows the button's pressed and
        // enabled states; it is skipped if the fragment has no context.
        setTextColor(ContextCompat.getColorStateList(it, R.color.selector_text_primary))
      }
      setText(R.string.photo_verification_finish_btn)
    }

    view?.requestFocus()

    // Set last, so the photo button's next click takes the discard-then-camera path.
    isShowFinish = true
  }


  /**
   * Overriding getTheme makes the dialog use this style instead of the theme passed to setStyle in
   * onCreate.
   */
  override fun getTheme() = R.style.AppTheme_FullScreenDialog

}
