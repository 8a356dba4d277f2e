/*
 * Hosts a sequence of profile-completion prompt pages in a ViewPager that can't be swiped, and
 * advances through them as each step succeeds. The prompt fragments are built once from the
 * arguments bundle, in a fixed order, and the same list backs the pager adapter. Each step reports
 * back through its Listener method here. Most of these send the entered value to the server or the
 * location interactor, pass the result to the step's PromptValidationCallback, and on success call
 * showNextPrompt. After the last page, the keyboard is closed and the host Router clears its
 * fragment stack. Activity and permission results are passed on to the photo helper and to
 * coordinate prompts.
 */
package com.welvonor.app.presentation.ui.fragments.confirm.prompt

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.velnetia.repeatcircleindicator.RepeatCircleIndicator
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.events.VerificationEvents
import com.welvonor.app.data.model.pojo.confirm.SystemConfirm
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.user.Gender
import com.welvonor.app.domain.LocationInteractor
import com.welvonor.app.domain.middleware.MiddlewareResponse
import com.welvonor.app.domain.middleware.RequestListener
import com.welvonor.app.domain.user.OwnerRefresher
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.camera.PermissionsDelegate
import com.welvonor.app.presentation.ui.adapters.pagers.PromptsFragmentAdapter
import com.welvonor.app.presentation.ui.dialogs.anko.permissionRequestDialog
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.base.BasePromptFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.base.PromptValidationCallback
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptBirthdayFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptCoordinatesFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptEmailFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptGenderFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptNameFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptPhotoFragment
import com.welvonor.app.presentation.ui.fragments.confirm.prompt.steps.PromptPostCodeFragment
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.coroutines.oneTimeCoroutineScope
import com.welvonor.app.presentation.ui.utils.getAddressString
import com.welvonor.app.presentation.ui.utils.media.photo.ConfirmPhotoHandler
import com.welvonor.app.presentation.ui.utils.media.photo.TakePhotoHelper
import com.welvonor.app.presentation.ui.utils.media.photo.UploadPhotoHelper
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.utils.ui.gone
import com.welvonor.app.presentation.ui.views.layouts.CustomSwipeLockViewPager
import com.welvonor.app.viper.Interactor
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implements every prompt step's Listener, so each child page reports its input to this one
 * container.
 */
class PromptsContainerFragment : BaseFragment(), PromptBirthdayFragment.Listener, PromptEmailFragment.Listener,
        PromptGenderFragment.Listener, PromptNameFragment.Listener, PromptPhotoFragment.Listener,
        PromptPostCodeFragment.Listener, PromptCoordinatesFragment.Listener {

    @Inject
    lateinit var ownerRefresher: OwnerRefresher
    @Inject
    lateinit var mLocationInteractor: LocationInteractor

    /**
     * Page fragments in display order, shared by reference with the adapter. It is filled only
     * while empty, so a recreated view reuses the same pages instead of adding duplicates.
     */
    private val prompts = ArrayList<BasePromptFragment>()
    private lateinit var viewPager: CustomSwipeLockViewPager
    /**
     * Set in onViewCreated; showNextPrompt dereferences it with !!, so pages must not advance
     * before the view exists.
     */
    private var adapter: PromptsFragmentAdapter? = null
    /**
     * Created on the first photo upload and kept afterwards; until then the result forwarding in
     * onActivityResult and onRequestPermissionsResult does nothing.
     */
    var mUploadPhotoHelper: UploadPhotoHelper? = null
    /**
     * Taken from the host activity in onCreate; it is used to clear the fragment stack once the
     * last prompt is done.
     */
    private var mRouter: Router? = null
    /**
     * Default pattern, replaced in onViewCreated when the warmup response carries one.
     */
    private var mDatePattern: String? = "yyyy-MM-dd"
    /**
     * Container the permission overlay is added to and removed from.
     */
    lateinit var root: FrameLayout
    /**
     * Permission overlay currently on screen, or null; onCloseClick dismisses it before anything
     * else.
     */
    var permView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host activity doesn't implement Router.
        mRouter = activity as Router?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_prompts_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        root = view.findViewById(R.id.parent)
        viewPager = view.findViewById(R.id.viewPager)
        val indicator: RepeatCircleIndicator = view.findViewById(R.id.indicator)
        // The warmup response must already be stored; the !! throws if it is null.
        if (mPreferencesHelper.warmupResponse!!.datePattern != null)
            mDatePattern = mPreferencesHelper.warmupResponse!!.datePattern

        // Guards against adding the pages a second time when only the view is recreated.
        if (prompts.isEmpty()) initPromptsFromArguments()
        // Swiping is locked, so the page only changes through setCurrentItem in showNextPrompt
        // after a step succeeds.
        viewPager.allowedSwipeDirection = CustomSwipeLockViewPager.SwipeDirection.none
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                trackPageView(prompts[position].systemConfirm.confirmType)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The adapter gets the prompts list itself, so the pages it shows are exactly the ones
        // built from the arguments.
        adapter = PromptsFragmentAdapter(prompts, childFragmentManager)
        viewPager.adapter = adapter
        // The listener reports page changes, so the first page's view is tracked here directly;
        // with no prompts nothing is tracked.
        if (prompts.isNotEmpty()) trackPageView(prompts[0].systemConfirm.confirmType)
        // With one prompt there is nothing to page through, so the indicator is hidden.
        if (prompts.size > 1) indicator.setViewPager(viewPager) else indicator.gone()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The photo helper gets every result and is expected to act only on its own request codes.
        mUploadPhotoHelper?.onActivityResult(requestCode, resultCode, data)
        // Each coordinate prompt among the child fragments receives the same result directly.
        childFragmentManager.fragments.filterIsInstance<PromptCoordinatesFragment>()
                .forEach {
                    it.onActivityResult(requestCode, resultCode, data)
                }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the permission overlay's settings action subscribes again as well.
        subscribeOnKeyEvents()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results reach the photo helper only after an upload has created it.
        mUploadPhotoHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Close handling: a visible permission overlay is removed first. Otherwise the first visible
     * child BaseFragment decides, and true is returned when there is none.
     */
    override fun onCloseClick(): Boolean {
        return if (permView != null) {
            root.removeView(permView)
            permView = null
            true
        } else childFragmentManager.fragments.filter { it.isVisible }.filterIsInstance<BaseFragment>().firstOrNull()?.onCloseClick()
                ?: true
    }

    override fun onBirthdayAccepted() {
        // Birthday needs no request here, so the flow moves straight on.
        showNextPrompt()
    }

    override fun onEmailEntered(email: String, callback: PromptValidationCallback) {
        // Tracks the tap, sends the email, and advances only once the server accepts it.
        mTrackService.trackEvent("click_emailVerification_activate").enqueue(Interactor.mDefaultCallback)
        mApiService.sendNewUserEmail(email).enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
            override fun onSuccess(response: String?) {
                callback.onSuccess(response)
                showNextPrompt()
            }

            override fun onFailure(error: ErrorResponse) {
                callback.onFailed(error)
            }
        }))
        // Posted right after the request is queued, without waiting for the server's answer.
        AppDelegate.bus.post(VerificationEvents.EmailVerificationEvent())
    }

    override fun onGenderSelect(gender: Gender, callback: PromptValidationCallback) {
        mTrackService.trackEvent("click_missingGender_continue").enqueue(Interactor.mDefaultCallback)
        // Sends a map holding only the gender's type value.
        mApiService.sendNewUserData(HashMap<String, Any?>().apply {
            put("gender", gender.type)
        }).enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
            override fun onSuccess(response: String?) {
                callback.onSuccess(response)
                showNextPrompt()
            }

            override fun onFailure(error: ErrorResponse) {
                callback.onFailed(error)
            }
        }))
    }

    override fun onNameEntered(name: String?, validationCallback: PromptValidationCallback) {
        mTrackService.trackEvent("click_missingName_ok").enqueue(Interactor.mDefaultCallback)
        // The name may be null and is then sent as a null value.
        mApiService.sendNewUserData(HashMap<String, Any?>().apply {
            put("name", name)
        }).enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
            override fun onSuccess(response: String?) {
                validationCallback.onSuccess(response)
                showNextPrompt()
            }

            override fun onFailure(error: ErrorResponse) {
                validationCallback.onFailed(error)
            }
        }))
    }

    /**
     * Handles a photo upload. The helper is created lazily, and systemConfirm's state and progress
     * are updated and pushed to progressUpdater at each stage: 1 with progress 0 on start, the
     * percent while loading, 0 on cancel and -1 on any failure. On success the uploaded photo id
     * is set as the avatar, the owner is refreshed in a one-time coroutine, the upload is tracked,
     * and the flow advances.
     */
    override fun onUploadPhoto(systemConfirm: SystemConfirm, progressUpdater: PromptPhotoFragment.ProgressUpdater) {
        mTrackService.trackEvent("click_missingPhoto_continue").enqueue(Interactor.mDefaultCallback)
        if (mUploadPhotoHelper == null)
            mUploadPhotoHelper = UploadPhotoHelper(TakePhotoHelper(this, activity as Router))
        mUploadPhotoHelper?.uploadPhoto(ConfirmPhotoHandler(context, isChina, object : ConfirmPhotoHandler.OnConfirmPhotoListener {
            override fun onPhotoLoaded(image: File, photoId: Long) {
                mUploadPhotoHelper?.setAvatar(photoId, object : RequestListener() {
                    override fun onSuccess(response: String) {
                        oneTimeCoroutineScope { launch { ownerRefresher.updateUser("promptPhoto") } }
                        mUploadPhotoHelper?.trackPhotoUpload("PromptPhoto")
                        // The reply can come after the user has left, so the page only advances
                        // while the fragment is added.
                        if (isAdded) showNextPrompt()
                    }

                    override fun onFailure(error: ErrorResponse) {
                        if (isAdded) {
                            // A failed avatar update is shown as a failed upload (-1), the same as
                            // a loading failure.
                            systemConfirm.state = -1
                            progressUpdater.onUpdateProgress(systemConfirm)
                            UiUtils.showErrorDialog(context, error)
                        }
                    }
                })
            }

            // Progress callbacks have no isAdded check and always update systemConfirm.
            override fun onPhotoLoadingProgress(percent: Int) {
                systemConfirm.progress = percent
                progressUpdater.onUpdateProgress(systemConfirm)
            }

            override fun onPhotoStartLoading() {
                systemConfirm.state = 1
                systemConfirm.progress = 0
                progressUpdater.onUpdateProgress(systemConfirm)
            }

            override fun onLoadingCanceled() {
                if (isAdded) {
                    systemConfirm.state = 0
                    progressUpdater.onUpdateProgress(systemConfirm)
                }
            }

            override fun onLoadingFailed(response: ErrorResponse) {
                if (isAdded) {
                    systemConfirm.state = -1
                    progressUpdater.onUpdateProgress(systemConfirm)
                    UiUtils.showErrorDialog(context, response)
                }
            }
        }))
        // Replaces the helper's permission callback on each upload request.
        mUploadPhotoHelper?.setPermissionCallback(object : UploadPhotoHelper.PermissionCallback {
            // Called when a permission was denied with no further system prompts, so an in-app
            // overlay points the user to the app settings.
            override fun onPermissionNeverAsk(request: Int) {
                val layout = root
                // Keeps at most one overlay: any earlier one is removed before a new one is added.
                if (permView != null) layout.removeView(permView)

                // request 2 is the camera permission, anything else is storage
                val permissionType = if (request == 2) "camera" else "storage"

                mTrackService.trackEvent("pageview_${permissionType}_permission_prompt")
                        .enqueue(Interactor.mDefaultCallback)
                // The overlay is added to root; its action opens the app settings, removes the
                // overlay, clears permView and subscribes to key events again.
                permView = layout.permissionRequestDialog(request) {
                    mTrackService.trackEvent("click_${permissionType}_permission_prompt_settings")
                            .enqueue(Interactor.mDefaultCallback)
                    PermissionsDelegate.openAppSettings(layout.context)
                    layout.removeView(permView)
                    permView = null
                    subscribeOnKeyEvents()
                }
            }
        })
    }

    override fun onPostCodeEntered(code: String, validationCallback: PromptValidationCallback) {
        mTrackService.trackEvent("click_missingZipCode_confirm").enqueue(Interactor.mDefaultCallback)
        // The post code goes through the location interactor, not straight through the API
        // service.
        mLocationInteractor.savePostCode(code, object : RequestListener() {
            override fun onSuccess(response: String) {
                validationCallback.onSuccess(response)
                showNextPrompt()
            }

            override fun onFailure(error: ErrorResponse) {
                validationCallback.onFailed(error)
            }
        })
    }

    override fun onLocation(location: Location, promptValidationCallback: PromptValidationCallback) {
        // Sends latitude, longitude and an address string built from the location; the flow
        // advances only on success.
        mApiService.sendGeo(location.latitude,
                location.longitude,
                location.getAddressString(context)
        )
                .enqueue(MiddlewareResponse.getResponseListener(object : RequestListener() {
                    override fun onSuccess(response: String?) {
                        promptValidationCallback.onSuccess(response)
                        showNextPrompt()
                    }

                    override fun onFailure(error: ErrorResponse) {
                        promptValidationCallback.onFailed(error)
                    }
                }))
    }

    override fun onSkipCoordPrompt() {
        // Skipping turns off the coordinate rationale preference, so it won't be shown again, and
        // moves on without sending anything.
        mPreferencesHelper.shouldShowCoordPromptRationale = false
        showNextPrompt()
    }

    /**
     * Page order is fixed: name, email, birthday, photo, gender, post code (key "geo"),
     * coordinates. A page is added when its key holds any non-null value. Only "coord" must be a
     * SystemConfirm, which is passed to its fragment. With no arguments the list stays empty.
     */
    private fun initPromptsFromArguments() {
        arguments?.let {
            if (it.getSerializable("name") != null) prompts.add(PromptNameFragment.newInstance(this))
            if (it.getSerializable("email") != null) prompts.add(PromptEmailFragment.newInstance(this))
            if (it.getSerializable("birthday") != null) prompts.add(PromptBirthdayFragment.newInstance(this))
            if (it.getSerializable("photo") != null) prompts.add(PromptPhotoFragment.newInstance(this))
            if (it.getSerializable("gender") != null) prompts.add(PromptGenderFragment.newInstance(this))
            if (it.getSerializable("geo") != null) prompts.add(PromptPostCodeFragment.newInstance(this))
            if (it.getSerializable("coord") != null && it.getSerializable("coord") is SystemConfirm) prompts.add(PromptCoordinatesFragment.newInstance(this, it.getSerializable("coord") as SystemConfirm))
        }
    }

    /**
     * Example: with 3 prompts, from page 1 this moves to page 2. From page 2, count equals 3, so
     * the keyboard is closed and the stack cleared. With an empty list, or once the fragment is
     * detached (a reply that comes after the user left), nothing happens.
     */
    private fun showNextPrompt() {
        if (!isAdded) return
        viewPager.apply {
            when {
                // Example: count 3 and currentItem 1 gives 3 > 2, so the pager moves to page 2
                // with animation.
                adapter!!.count > currentItem + 1 -> setCurrentItem(currentItem + 1, true)
                adapter!!.count == currentItem + 1 -> {
                    UiUtils.closeKeyboard(activity as Activity)
                    mRouter?.clearStackFragment()
                }
            }
        }
    }

    /**
     * Maps a confirm type to its page-view event; types not listed send nothing.
     */
    private fun trackPageView(confirmType: SystemConfirm.ConfirmType) {
        when (confirmType) {
            SystemConfirm.ConfirmType.TYPE_BDAY -> mTrackService.trackEvent("pageview_missingBirthdate").enqueue(Interactor.mDefaultCallback)
            SystemConfirm.ConfirmType.TYPE_GENDER -> mTrackService.trackEvent("pageview_missingGender").enqueue(Interactor.mDefaultCallback)
            SystemConfirm.ConfirmType.TYPE_PHOTO -> mTrackService.trackEvent("pageview_missingPhoto").enqueue(Interactor.mDefaultCallback)
            SystemConfirm.ConfirmType.TYPE_MAIL -> mTrackService.trackEvent("pageview_missingEmail").enqueue(Interactor.mDefaultCallback)
            SystemConfirm.ConfirmType.TYPE_NAME -> mTrackService.trackEvent("pageview_missingName").enqueue(Interactor.mDefaultCallback)
            SystemConfirm.ConfirmType.TYPE_POST_CODE -> mTrackService.trackEvent("pageview_missingZipCode").enqueue(Interactor.mDefaultCallback)
            else -> {
            }
        }
    }

    companion object {
        /**
         * Class simple name, usable as a tag for this fragment.
         */
        val TAG: String = PromptsContainerFragment::class.java.simpleName

        /**
         * Which keys are present in args decides which prompts initPromptsFromArguments builds.
         */
        fun newInstance(args: Bundle): PromptsContainerFragment {
            return PromptsContainerFragment().apply {
                arguments = args
            }
        }
    }
}
