/*
 * Runs one registration step where the user takes a camera photo or picks one from the gallery,
 * and moves on as soon as an upload starts. The layout is built in code with Anko, and the title
 * and both buttons are kept in fields so transition callbacks can animate them. Clicks go to
 * takePhotoHelper. uploadPhotoHelper is built on takePhotoHelper and gets uploadPhotoHandler and a
 * permission callback in onCreate, so those are in place before any click. Activity and permission
 * results come back through this fragment and are passed on to takePhotoHelper.
 */
package com.welvonor.app.auth.registration.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat

import com.welvonor.app.R
import com.welvonor.app.auth.registration.common.BaseRegStepFragment
import com.welvonor.app.auth.registration.common.doEnterViewsAnimation
import com.welvonor.app.auth.registration.common.doExitViewsAnimation
import com.welvonor.app.auth.registration.data.RegScreenConfiguration.PhotoConfiguration
import com.welvonor.app.auth.registration.data.SplitFlow
import com.welvonor.app.common.fragment.BatyaFragment
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.data.util.upperCase
import com.welvonor.app.presentation.ui.dialogs.PermissionRequestDialogFragment
import com.welvonor.app.presentation.ui.utils.anko.colorRes
import com.welvonor.app.presentation.ui.utils.anko.gravityBottom
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.htmlString
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundResource
import com.welvonor.app.presentation.ui.utils.anko.string
import com.welvonor.app.presentation.ui.utils.media.photo.TakePhotoHelper
import com.welvonor.app.presentation.ui.utils.media.photo.UploadPhotoHandler
import com.welvonor.app.presentation.ui.utils.media.photo.UploadPhotoHelper

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.button
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.support.v4.withArguments
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * Take or upload photo.
 */
class PhotoFragment : BaseRegStepFragment<PhotoConfiguration>() {

    companion object {
        /**
         * The configuration is stored under the "cfg" key, which must match the key it is read
         * back from. The configuration must be a type a Bundle can hold, or withArguments fails.
         */
        fun newInstance(config: PhotoConfiguration) = PhotoFragment().withArguments("cfg" to config)
    }


    /**
     * These four fields are set only in onCreateView. Reading them earlier, such as from a
     * transition callback before the view exists, throws UninitializedPropertyAccessException.
     */
    private lateinit var root: ViewGroup
    private lateinit var title: View
    private lateinit var takeBtn: View
    private lateinit var galleryBtn: View
    /**
     * Generated once per fragment instance, so the container keeps the same id each time the view
     * is rebuilt.
     */
    private val idContainer = ViewCompat.generateViewId()


    /**
     * The first access comes from onCreate through uploadPhotoHelper. By then stepController and
     * the parent fragment must be available. Without a parent fragment, null is passed as the
     * fragment manager.
     */
    private val takePhotoHelper: TakePhotoHelper by lazy {

        TakePhotoHelper(this).apply {
            setFragmentTransaction(stepController.getContainer(), parentFragment?.childFragmentManager)
        }
    }

    private val uploadPhotoHandler: UploadPhotoHandler by lazy {

        UploadPhotoHandler(context, presenter.isChina(), false).apply {
            setListener(object : UploadPhotoHandler.OnUploadListener{

                override fun onPhotoStartUploading(image: Image?) {
                    // Navigation happens when an upload begins, not when it ends. The finish,
                    // cancel, failure and progress callbacks below do nothing on this screen.
                    presenter.goToDestinationScreen()
                }

                override fun onPhotoUploadFinish(image: Image?, uploadedImage: Image?) {

                }

                override fun onUploadCanceled(image: Image?) {

                }

                override fun onUploadFailed(image: Image?, errorResponse: ErrorResponse?) {

                }

                override fun onUploadProgress(image: Image?, progress: Int) {

                }

            })
        }
    }

    private val uploadPhotoHelper: UploadPhotoHelper by lazy {

        UploadPhotoHelper(takePhotoHelper)
    }

    /**
     * Lazy, because config is readable only once the arguments are attached. With
     * SplitFlow.VERTICAL the alpha is 0f, so the title and buttons stay invisible until
     * doEnterViewsAnimation runs. With any other flow it is 1f, so they show at once.
     */
    private val initialAlpha by lazy {
        if (config.splitFlow == SplitFlow.VERTICAL) 0f else 1f
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler and permission callback are wired here so they are in place before a click
        // in the view can reach the helper.
        uploadPhotoHelper.setPhotoHandler(uploadPhotoHandler)
        // When the helper needs a permission, a dialog is shown under this fragment's child
        // manager with the "PermissionDialog" tag, and it shares the screen's tracking service.
        uploadPhotoHelper.setPermissionCallback { permissionType ->
            PermissionRequestDialogFragment().apply {
                trackService = trackingService.trackService
                this.permissionType = permissionType
            }.show(childFragmentManager, "PermissionDialog")
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return UI {
            frameLayout {
                id = idContainer
                root = this
                // Makes transitions treat the whole frame as a single unit instead of moving its
                // children one by one.
                isTransitionGroup = true

                // Pinned to the top with an 80dp margin, while the button column below sits at the
                // bottom of the same frame.
                title = textView {
                    textAppearance = R.style.TextDisplay1
                    text = htmlString(R.string.reg_photo_title)
                    gravity = gravityTop
                    alpha = initialAlpha
                }.lparams(matchParent, wrapContent) {
                    topMargin = dip(80)
                    leftMargin = dip(24)
                    rightMargin = dip(24)
                }

                verticalLayout {

                    bottomPadding = dip(16)
                    horizontalPadding = dip(16)

                    // Styled through a theme wrapper, without the default button style attribute
                    takeBtn = ankoView({ Button(ContextThemeWrapper(it, R.style.ButtonPrimary), null, 0) }, 0) {
                        textAppearance = R.style.TextDisplay4
                        textColor = colorRes(R.color.text_btn_primary)
                        text = string(R.string.take_a_picture)
                        alpha = initialAlpha
                        onClick {
                            // Tracked before the camera starts, so the click is recorded even if
                            // the camera flow is cancelled.
                            trackingService.trackClick(config.pageView, "takePicture")
                            takePhotoHelper.takePhotoCamera(false)
                        }
                    }.lparams(matchParent, wrapContent) {
                        bottomMargin = dip(8)
                    }

                    galleryBtn = button {
                        textAppearance = R.style.TextDisplay4
                        text = string(R.string.from_phone_gallery).upperCase()
                        backgroundResource = selectableItemBackgroundResource
                        alpha = initialAlpha
                        onClick {
                            // Logged under the same pageView as the take-picture click, told apart
                            // only by the "fromPhone" label.
                            trackingService.trackClick(config.pageView, "fromPhone")
                            takePhotoHelper.takeGalleryPhoto(true)
                        }
                    }.lparams(matchParent, wrapContent)

                }.lparams(matchParent, wrapContent) {
                    gravity = gravityBottom
                }

                // Set directly because this frame is the root of the Anko UI and has no parent to
                // supply layout params.
                layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Builds the page name from the config, for example a pageView of "photo" is tracked as
        // "pageview_photo".
        trackingService.trackPageView("pageview_" + config.pageView)

    }

    /**
     * Subscribes again on every resume. The parent fragment must be a BatyaFragment, or the cast
     * throws ClassCastException.
     */
    override fun onResume() {
        super.onResume()

        (parentFragment as BatyaFragment).subscribeOnKeyEvents()
    }

    override fun onDestroy() {
        super.onDestroy()

        // The handler outlives the view as a lazy field, so its listener stays while the view is
        // rebuilt and is dropped only here. An upload that starts later then no longer calls the
        // presenter.
        uploadPhotoHandler.removeListener()
    }

    /**
     * Only the VERTICAL flow animates these views. Other flows already show them at alpha 1.
     */
    override val doOnEnterTransitionStart: () -> Unit = {
        if (config.splitFlow == SplitFlow.VERTICAL) doEnterViewsAnimation(title, takeBtn, galleryBtn)
    }

    override val doOnExitTransitionStart: () -> Unit = {
        if (config.splitFlow == SplitFlow.VERTICAL) doExitViewsAnimation(title, takeBtn, galleryBtn)
    }


    /**
     * Forwarded because takePhotoHelper starts the camera and gallery requests from this fragment,
     * so their results arrive here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        takePhotoHelper.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        takePhotoHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
