/*
 * Presenter for the edit-profile screen: it loads the owner user and the profile key data, keeps a
 * list of photo slots in step with the view, and sends edited fields and photo changes to the API.
 * Edits are gathered in two maps through addUserData and addProfileData, and sendAllData sends
 * them as one or two chained requests. Photo upload, delete and avatar requests change the shared
 * images list first and then tell the view which slot index changed. Every change that touches the
 * profile posts UpdateProfile on the app bus. attachView must run before events or coroutine work
 * can reach the view, and detachView stops both.
 */
package com.welvonor.app.presentation.ui.fragments.me.edit

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.welvonor.app.R
import com.welvonor.app.data.events.ProfileEvents.RemoveImage
import com.welvonor.app.data.events.ProfileEvents.UpdateProfile
import com.welvonor.app.data.local.DatabaseHelper
import com.welvonor.app.data.local.PreferencesHelper
import com.welvonor.app.data.model.pojo.BaseModel
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.settings.EditProfileResponse
import com.welvonor.app.data.model.pojo.user.From
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.remote.ApiService
import com.welvonor.app.data.remote.TrackService
import com.welvonor.app.data.util.Result
import com.welvonor.app.data.util.createError
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.FillingActivity
import com.welvonor.app.presentation.ui.dialogs.CornerDialogFragment
import com.welvonor.app.presentation.ui.dialogs.OnCornerDialogFragmentListener
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.media.photo.TakePhotoHelper
import com.welvonor.app.presentation.ui.utils.media.photo.UploadPhotoHandler
import com.welvonor.app.presentation.ui.utils.media.photo.UploadPhotoHelper
import com.welvonor.app.presentation.ui.utils.ui.showErrorToast
import com.welvonor.app.viper.BasePresenter
import com.welvonor.app.viper.Interactor
import com.squareup.otto.Subscribe
import java.util.Collections
import java.util.HashMap
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import timber.log.Timber

/**
 * Injected presenter whose view and router come from BasePresenter; anything it touches through
 * mvpView or router is checked against isViewAttached or isRouterAttached, except where noted.
 */
class EditProfilePresenter @Inject constructor(
    val databaseHelper: DatabaseHelper,
    val apiService: ApiService,
    val trackService: TrackService,
    val preferencesHelper: PreferencesHelper
) : BasePresenter<EditProfileView, Router>() {

    /**
     * Reads the date pattern from the cached warmup response on first use and falls back to ISO
     * year-month-day when no warmup data is stored.
     */
    val datePattern: String by lazy { preferencesHelper.warmupResponse?.datePattern ?: "yyyy-MM-dd" }
    /**
     * Read once and passed to the UploadPhotoHandler, which uses it when it sets up uploads.
     */
    private val isChina: Boolean by lazy { preferencesHelper.warmupResponse?.isChina() ?: false }

    /**
     * Attached in attachView and detached in detachView, so coroutines launched here live only as
     * long as the view.
     */
    private val scope = CancelableCoroutineScope(EditProfilePresenter::class.java.simpleName)
    var uploadPhotoHandler : UploadPhotoHandler? = null
    var uploadPhotoHelper : UploadPhotoHelper? = null
    /**
     * Loaded from the local database on first access and then kept, so later database changes do
     * not refresh this instance.
     */
    val user: User? by lazy { databaseHelper.getOwnerUser() }
    /**
     * Holds the user-level fields waiting for sendAllData, keyed by the KEY_ constants.
     * sendAllData does not clear it, so a second call sends the earlier entries again.
     */
    val userParams: MutableMap<String, Any?> = HashMap()
    /**
     * Holds the profile-level fields, sent after the user fields or on their own when the user map
     * is empty.
     */
    val profileParams: MutableMap<String, Any?> = HashMap()
    /**
     * Photo slots shown by the view: index 0 holds the avatar when there is one, null marks an
     * empty slot, and loadInfo pads the list to at least six entries.
     */
    val images: LinkedList<Image?> = LinkedList()
    /**
     * Written by uploadPhoto and read later by the upload listener when the picked photo starts
     * uploading.
     */
    var uploadPhotoPosition = 0
    /**
     * Sent with the tracking events and with the profile keys request to describe where the screen
     * was opened from.
     */
    var pageViewContext: String? = null

    /**
     * Registers on the bus after the view is attached, so a RemoveImage event never arrives before
     * mvpView exists.
     */
    override fun attachView(mvpView: EditProfileView) {
        super.attachView(mvpView)
        scope.attachCoroutineScope()
        AppDelegate.bus.register(this)
    }

    /**
     * Cancels pending coroutines before the view is dropped, so launched blocks stop reaching the
     * view.
     */
    override fun detachView() {
        scope.detachCoroutineScope()
        super.detachView()
        AppDelegate.bus.unregister(this)
    }

    /**
     * Clears the first slot whose image id matches the event. The slot becomes null and stays in
     * the list, so other indices keep their place. Example: images [A(5), B(7), null…] with
     * imageId 7 sets slot 1 to null, calls removePhoto(1) and posts one UpdateProfile. A null
     * event or an unknown id does nothing.
     */
    @Subscribe
    fun onPhotoDeleted(event: RemoveImage?) {
        event?.apply {
            for (i in images.indices) {
                if (images[i] == null) {
                    continue
                }
                if (images[i]?.id == imageId) {
                    images[i] = null
                    if (isViewAttached) {
                        mvpView!!.removePhoto(i)
                    }
                    AppDelegate.bus.post(UpdateProfile())
                    break
                }
            }
        }
    }

    /**
     * Skips a null key or value, so a field cannot be cleared through this method. A repeated key
     * overwrites the earlier value, and the password value is masked in the log.
     */
    fun addUserData(key: String?, value: Any?) {
        if (key != null && value != null) {
            userParams[key] = value
            Timber.d("User Params. Added new data: key=$key: value=${if (key == KEY_PASSWORD) "***" else value}")
        }
    }

    /**
     * Same rules as addUserData, but the value is logged unmasked.
     */
    fun addProfileData(key: String?, value: Any?) {
        if (key != null && value != null) {
            profileParams[key] = value
            Timber.d("Profile Params. Added new data: key=$key: value=$value")
        }
    }

    /**
     * Sends the user fields first and the profile fields only after the user request succeeds, so
     * if the user request fails the profile fields are not sent. When only the profile map has
     * entries, it is sent straight away. With both maps empty nothing is tracked or sent.
     */
    fun sendAllData() {
        if (userParams.isNotEmpty()) {
            trackService.trackEvent("user_profile_set", pageViewContext).enqueue(Interactor.mDefaultCallback)
            apiService.sendNewUserData(userParams).enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
                override fun onSuccess(jsonObject: String) {
                    if (profileParams.isNotEmpty()) {
                        apiService.sendNewProfileData(profileParams).enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
                            override fun onSuccess(jsonObject: String) {
                                AppDelegate.bus.post(UpdateProfile())
                            }
                        }))
                    } else {
                        AppDelegate.bus.post(UpdateProfile())
                    }
                }

                override fun onFailure(error: ErrorResponse) {
                    // Sent from onDetach, after the view is gone, so the router's activity shows it.
                    (router as? Activity)?.showErrorToast(error)
                }
            }))
        } else if (profileParams.isNotEmpty()) {
            trackService.trackEvent("user_profile_set", pageViewContext).enqueue(Interactor.mDefaultCallback)
            apiService.sendNewProfileData(profileParams).enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
                override fun onSuccess(jsonObject: String) {
                    AppDelegate.bus.post(UpdateProfile())
                }
            }))
        }
    }

    /**
     * Runs the profile keys request synchronously on the IO dispatcher. A thrown network error
     * closes the screen through the router. Otherwise the response becomes a Result that either
     * fills the photo slots and sets up the view, or closes the screen.
     */
    fun loadInfo(wasEdited: Boolean) {
        scope.launch(Dispatchers.IO) {
            val keyResult = try {
                apiService.getProfileKeys("pageview_edit", pageViewContext).execute()
            } catch (e: Throwable) {
                router?.clearStackFragment()
                return@launch
            }
            // Turns the raw response into a success or an error result
            val result: Result<EditProfileResponse> = withContext(Dispatchers.IO) {
                synchronized(this) {
                    if (keyResult.isSuccessful) {
                        // A BaseModel body counts as an error when its error field is set. A
                        // ResponseBody is parsed as an ErrorResponse and is an error only if that
                        // parse finds an error. Any other body becomes a generic app error.
                        when (val body: Any? = keyResult.body()) {
                            is BaseModel -> {
                                if (body.error != null) {
                                    Result<EditProfileResponse>(createError(ErrorResponse(body.error)))
                                } else {
                                    Result<EditProfileResponse>(body as EditProfileResponse)
                                }
                            }
                            is ResponseBody -> {
                                val string = body.string()
                                val errorResponse = Gson().fromJson(string, ErrorResponse::class.java)
                                if (errorResponse?.error != null) {
                                    Result<EditProfileResponse>(createError(errorResponse))
                                } else {
                                    val newBody = ResponseBody.create(body.contentType(), string)
                                    Result<EditProfileResponse>(newBody as EditProfileResponse)
                                }
                            }
                            else -> Result<EditProfileResponse>(createError(ErrorResponse.getAppErrorResponse()))
                        }
                    } else {
                        try {
                            // Reads error.message from the error body JSON. A missing body, bad
                            // JSON or a missing key throws and falls through to the catch.
                            val jObjError = JSONObject(keyResult.errorBody()!!.string())
                            // Evaluated before the Result is built, so a missing message jumps to
                            // the catch instead of reaching getTextErrorResponse.
                            jObjError.getJSONObject("error").getString("message")
                            Result<EditProfileResponse>(createError(
                                ErrorResponse.getTextErrorResponse(jObjError.getJSONObject("error").getString("message"))
                                    ?: ErrorResponse.getAppErrorResponse()))
                        } catch (e: Exception) {
                            Result<EditProfileResponse>(createError(
                                ErrorResponse.getApiErrorResponse(e) ?: ErrorResponse.getAppErrorResponse()))
                        }
                    }
                }
            }
            if (result.isSuccess) {
                val model = result.get()
                // Puts the avatar at slot 0 and replaces a leading entry already marked AVATAR.
                // Example: photos [P1, P2] with avatar A gives [A, P1, P2] and, after padding, [A,
                // P1, P2, null, null, null]. When photos is non-null, this edits the user's own
                // list.
                user?.apply {
                    val userImages = photos ?: ArrayList<Image>()
                    avatar?.apply {
                        from = From.AVATAR
                        if (userImages.size > 0 && userImages[0].from == From.AVATAR) {
                            userImages.removeAt(0)
                        }
                        userImages.add(0, this)
                    }
                    images.clear()
                    images.addAll(userImages)
                    // Adds nulls until index 5 is filled. A list with six or more images is kept
                    // as it is, without padding.
                    if (userImages.size < 6) {
                        for (i in userImages.size..5) {
                            images.add(i, null)
                        }
                    }
                }

                // View updates run in a separate launch on the presenter scope and are skipped if
                // the view has been detached in the meantime.
                scope.launch {
                    if (isViewAttached) {
                        mvpView.setupPhoto(images)
                        mvpView.setupUi(wasEdited, user, model)
                    }
                }
            } else {
                // Any error result closes the screen instead of showing a partial editor.
                scope.launch {
                    if (isRouterAttached) {
                        router.clearStackFragment()
                    }
                }
            }
        }
    }

    /**
     * Builds the helper and handler on the first call only, tied to the fragment given then, and
     * later calls reuse them. The target slot is stored before the upload starts so the listener
     * can place the temporary image.
     */
    fun uploadPhoto(position: Int, fragment: Fragment) {
        uploadPhotoPosition = position
        if (uploadPhotoHelper == null) {
            uploadPhotoHelper = UploadPhotoHelper(TakePhotoHelper(fragment, router))
            uploadPhotoHandler = UploadPhotoHandler(fragment.context, isChina, true).apply {
                setListener(object : UploadPhotoHandler.OnUploadListener {
                    override fun onPhotoStartUploading(temp: Image) {
                        temp.from = From.TMP
                        if (isViewAttached) {
                            // A position past the end of the list uses the slot before it.
                            // Example: with six slots, position 6 writes to index 5.
                            if (uploadPhotoPosition < images.size) {
                                images[uploadPhotoPosition] = temp
                                mvpView!!.addPhoto(uploadPhotoPosition, temp)
                            } else {
                                images[uploadPhotoPosition - 1] = temp
                                mvpView!!.addPhoto(uploadPhotoPosition - 1, temp)
                            }
                        }
                    }

                    // Finds the slot by matching the temporary image, so the result lands where
                    // the placeholder sits. If the placeholder is gone or the view is detached,
                    // the result is dropped and no UpdateProfile is posted.
                    override fun onPhotoUploadFinish(temp: Image, uploadedImage: Image) {
                        val index = images.indexOf(temp)
                        if (index != -1 && isViewAttached) {
                            uploadedImage.from = From.NEW_PHOTO
                            images[index] = uploadedImage
                            mvpView!!.uploadPhotoFinish(index, uploadedImage)
                            uploadPhotoHelper!!.trackPhotoUpload("EditProfile")
                            AppDelegate.bus.post(UpdateProfile())
                        }
                    }

                    // Empties the placeholder's slot and shows the upload error.
                    override fun onUploadFailed(temp: Image, error: ErrorResponse) {
                        val index = images.indexOf(temp)
                        if (index != -1 && isViewAttached) {
                            images[index] = null
                            mvpView!!.removePhoto(index)
                            mvpView!!.showError(error)
                        }
                    }

                    // Passes the progress value to the slot that holds the uploading image.
                    override fun onUploadProgress(image: Image, progress: Int) {
                        val index = images.indexOf(image)
                        if (index != -1 && isViewAttached) {
                            mvpView?.updatePhoto(index, progress)
                        }
                    }

                    // Empties the placeholder's slot without showing an error.
                    override fun onUploadCanceled(temp: Image) {
                        val index = images.indexOf(temp)
                        if (index != -1 && isViewAttached) {
                            images[index] = null
                            mvpView?.removePhoto(index)
                        }
                    }
                })
            }
        }
        // Set again on every call, so the permission prompt goes to the current view.
        uploadPhotoHelper?.setPermissionCallback(object : UploadPhotoHelper.PermissionCallback {
            override fun onPermissionNeverAsk(permissionCode: Int) {
                mvpView?.showPermissionRequest(permissionCode)
            }

        })
        uploadPhotoHelper?.uploadPhoto(uploadPhotoHandler)
    }

    /**
     * Stacks a text editor fragment that reports back through the given listener; nothing happens
     * when no router is attached.
     */
    fun openAbout(currentText: String, title: String, length: Int, listener: TextEditorFragment.OnEdited) {
        if (isRouterAttached) {
            router?.also {
                val newText = TextEditorFragment.newInstance(currentText, title, length, listener)
                it.stackFragment(newText)
            }
        }
    }

    /**
     * For request code 40, only result code 41 reloads the screen, with wasEdited true. Other
     * results for that request are ignored, and every other request code goes to the upload
     * helper.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 40) {
            when (resultCode) {
                41 -> loadInfo(true)
                else -> {
                }
            }
        } else {
            uploadPhotoHelper?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Forwarded as is; nothing happens until uploadPhoto has created the helper.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        uploadPhotoHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Image type 0 shows one popup, and types 2 or 3 show another, and both return without a
     * request. These checks run only when the view is attached and the slot holds an image. In
     * every other case the avatar request is sent for the slot's image id.
     */
    fun setMainPhoto(pos: Int) {
        if (isViewAttached) {
            if (images[pos] != null) {
                if (images[pos]?.type == 0) {
                    if (isRouterAttached) {
                        router.showPopup(
                            CornerDialogFragment.Builder()
                                .setEmojiPopup("⚠️")
                                .setPopupTitleTextId(R.string.photo_moderation_moderated_title)
                                .setPopupContentTextId(R.string.photo_moderation_moderated_content)
                                .setActiveButtonText(R.string.photo_moderation_moderated_btn)
                                .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                                    override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                        cornetDialog?.dismiss()
                                    }

                                    override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {

                                    }

                                    override fun trackOnShow(cornetDialog: CornerDialogFragment?) {

                                    }

                                    override fun trackOnClose(cornetDialog: CornerDialogFragment?) {

                                    }
                                })
                                .build())
                    }
                    return
                }
                if (images[pos]?.type == 2 || images[pos]?.type == 3) {
                    if (isRouterAttached) {
                        router.showPopup(
                            CornerDialogFragment.Builder()
                                .setEmojiPopup("❗")
                                .setPopupTitleTextId(R.string.photo_moderation_bad_title)
                                .setPopupContentTextId(R.string.photo_moderation_bad_content)
                                .setActiveButtonText(R.string.photo_moderation_bad_btn)
                                .setCornerDialogFragmentListener(object : OnCornerDialogFragmentListener {
                                    override fun onPositiveButtonClick(cornetDialog: CornerDialogFragment?) {
                                        cornetDialog?.dismiss()
                                    }

                                    override fun onNeutralButtonClick(cornetDialog: CornerDialogFragment?) {

                                    }

                                    override fun trackOnShow(cornetDialog: CornerDialogFragment?) {

                                    }

                                    override fun trackOnClose(cornetDialog: CornerDialogFragment?) {

                                    }
                                })
                                .build())
                    }
                    return
                }
            }
        }
        trackService.trackEvent("user_avatar_set", pageViewContext).enqueue(Interactor.mDefaultCallback)
        // An empty slot or an image without an id skips the request and shows a generic error.
        images[pos]?.id?.apply {
            apiService.setAvatar(this).enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
                override fun onSuccess(jsonObject: String) {
                    if (isViewAttached) {
                        // The view swap reads images[pos] before the list swap, so the view gets
                        // the new avatar image, and the list then mirrors it by swapping pos with
                        // 0.
                        mvpView!!.swapImages(pos, images[pos])
                        Collections.swap(images, pos, 0)
                        AppDelegate.bus.post(UpdateProfile())
                    }
                }

                override fun onFailure(error: ErrorResponse) {
                    if (isViewAttached) {
                        mvpView?.showError(error)
                    }
                }

                override fun onCancelled() {
                    if (isViewAttached) {
                        mvpView?.showError(ErrorResponse.getTextErrorResponse("Request was canceled"))
                    }
                }

            }))
        } ?: mvpView?.showError(ErrorResponse.getTextErrorResponse("Oops, something went wrong…"))
    }

    /**
     * A position past the end deletes the last slot's image. The chosen slot must hold an image.
     * On success the image is removed from the stored user and the database, then onPhotoDeleted
     * clears the slot and posts UpdateProfile.
     */
    fun deletePhoto(position: Int) {
        val image = if (position >= images.size) images.last else images[position]
        val id: Long = image!!.id
        apiService.removePhoto(id).enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
            override fun onSuccess(jsonObject: String) {
                scope.launch {
                    if (user?.photos != null) {
                        user?.photos?.remove(image)
                        databaseHelper.removeImage(image, user!!.id)
                    }
                    if (isViewAttached) {
                        onPhotoDeleted(RemoveImage(id))
                    }
                }
            }

            override fun onFailure(error: ErrorResponse) {
                if (isViewAttached) {
                    mvpView!!.showError(error)
                }
            }

            override fun onCancelled() {
                if (isViewAttached) {
                    mvpView!!.showError(ErrorResponse.getTextErrorResponse("Request was canceled"))
                }
            }

        }))
    }

    /**
     * Returns false for an empty slot and for an image still uploading, which is marked TMP.
     */
    fun isPhotoUploaded(position: Int): Boolean {
        return images[position] != null && images[position]?.from != From.TMP
    }

    /**
     * Posts UpdateProfile as soon as the request is queued, without waiting for the server's
     * reply.
     */
    fun onFinderStorySwitched(isChecked: Boolean) {
        if (isChecked) {
            apiService.enableStoriesInFinder().enqueue(Interactor.mDefaultCallback)
        } else {
            apiService.disableStoriesInFinder().enqueue(Interactor.mDefaultCallback)
        }
        AppDelegate.bus.post(UpdateProfile())
    }

    /**
     * Opens the filling screen for one key and tags it with PAGE_VIEW as the source page.
     */
    fun openCompletionBlock(key: EditProfileResponse.Edit.Key, fragment: Fragment) {
        FillingActivity.newInstance(key.key, PAGE_VIEW, fragment)
    }

    /**
     * Field keys for addUserData; KEY_PASSWORD is the key whose value is masked in logs, and
     * PAGE_VIEW matches the page name sent in loadInfo.
     */
    companion object {
        const val KEY_EMAIL = "email"
        const val KEY_PASSWORD = "pwd"
        const val KEY_USER_NAME = "name"
        const val KEY_USER_BDAY = "birth_date"
        const val KEY_USER_GENDER = "gender"
        const val KEY_USER_LOOKING_FOR_GENDER = "looking_for_gender"
        const val PAGE_VIEW = "pageview_edit"
    }
}
