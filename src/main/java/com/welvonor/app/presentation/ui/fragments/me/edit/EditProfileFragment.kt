/*
 * Runs the edit-profile screen: a photo picker, a stories-on-finder switch and a list of editable
 * profile rows built from an EditProfileResponse. The fragment acts as a passive view for
 * EditProfilePresenter; onViewCreated attaches it and asks the presenter to load data, and the
 * presenter calls back into setupPhoto, setupUi and the photo progress methods. Tapping a row goes
 * through openBlock, which picks a dialog or screen from the funnel flag and the row's key, and
 * each edit is queued with addUserData or addProfileData. The queued data is sent in onDetach.
 * Each row stores its Key as its tag so that a reload can find and refresh it in place.
 */
package com.welvonor.app.presentation.ui.fragments.me.edit

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.error.ErrorResponse
import com.welvonor.app.data.model.pojo.funnel.FunnelResponse
import com.welvonor.app.data.model.pojo.settings.EditProfileResponse
import com.welvonor.app.data.model.pojo.settings.EditProfileResponse.Edit
import com.welvonor.app.data.model.pojo.settings.EditProfileResponse.Edit.Key
import com.welvonor.app.data.model.pojo.user.Image
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.data.model.pojo.utility.Permissions
import com.welvonor.app.presentation.ui.activities.camera.PermissionsDelegate
import com.welvonor.app.presentation.ui.dialogs.EditPhotoBottomSheetDialog
import com.welvonor.app.presentation.ui.dialogs.anko.permissionRequestDialog
import com.welvonor.app.presentation.ui.fragments.me.filling.snapchat.FillingSnapChatFragment
import com.welvonor.app.presentation.ui.fragments.profile.ProfileFragment
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.anko.onSingleClick
import com.welvonor.app.presentation.ui.utils.coroutines.CancelableCoroutineScope
import com.welvonor.app.presentation.ui.utils.ui.dpToPx
import com.welvonor.app.presentation.ui.utils.ui.invisible
import com.welvonor.app.presentation.ui.utils.ui.UiUtils
import com.welvonor.app.presentation.ui.views.animations.AbstractImplAnimatorListener
import com.welvonor.app.presentation.ui.views.widgets.EditPhotoPickerView
import com.welvonor.app.viper.Interactor
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditProfileFragment : BaseFragment(), EditProfileView {

    /**
     * Set only by the second newInstance overload and invoked from onDestroyView, so the caller
     * learns when this screen's view is torn down.
     */
    private var closeListener: (() -> Unit)? = null

    @Inject
    lateinit var presenter: EditProfilePresenter

    @Inject
    lateinit var funnelResponse: FunnelResponse

    private lateinit var root: FrameLayout
    private lateinit var photoPickerView: EditPhotoPickerView
    private lateinit var switchStory: Switch
    /**
     * Non-null while the permission prompt overlay sits on top of root; both onCloseClick and the
     * prompt's settings button remove it and reset this to null.
     */
    var permissionRequestView: View? = null
    private lateinit var editContainer: LinearLayout
    private lateinit var progressBar: ProgressBar
    /**
     * Comes from the "ctx" argument, or is "arguments_null" when the fragment has no arguments; it
     * is shared with the presenter and passed on to the profile preview.
     */
    var pageViewContext: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter gets the hosting activity as its router here, before any view exists, so
        // it can navigate as soon as the view is attached.
        presenter.router = activity as MainRouter?
        pageViewContext = if (arguments != null) arguments!!.getString("ctx") else "arguments_null"
        presenter.pageViewContext = pageViewContext
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Attached here and detached in onDestroyView, so the coroutine launched in setupUi is
        // bound to the lifetime of this view.
        coroutineScope.attachCoroutineScope()
        return inflater.inflate(R.layout.fragment_edit_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        root = view.findViewById(R.id.test_edit_profile)
        photoPickerView = view.findViewById(R.id.photoPicker)
        switchStory = view.findViewById(R.id.swchStory)
        editContainer = view.findViewById(R.id.editContainer)
        progressBar = view.findViewById(R.id.progressBar)

        view.findViewById<View>(R.id.back)
                .setOnClickListener { activity?.onBackPressed() }

        view.findViewById<View>(R.id.preview).onSingleClick {
            onPreviewClick()
        }

        // The view is attached before loadInfo so that the presenter's callbacks have a target;
        // openSnapChatFilling calls the same method with true.
        presenter.attachView(this)
        presenter.loadInfo(false)

        // The whole screen stays hidden until setupUi slides it in after the rows are built.
        view.invisible()
    }

    /**
     * Returns true in both cases; when the permission overlay is showing, the first close only
     * removes the overlay and the screen stays open.
     */
    override fun onCloseClick(): Boolean {
        if (permissionRequestView != null) {
            root.removeView(permissionRequestView)
            permissionRequestView = null
        } else {
            activity?.onBackPressed()
        }
        return true
    }

    /**
     * The coroutine scope is detached before the presenter lets go of the view, and closeListener
     * fires last.
     */
    override fun onDestroyView() {
        coroutineScope.detachCoroutineScope()
        super.onDestroyView()
        presenter.detachView()
        closeListener?.invoke()
    }

    /**
     * Does nothing until the presenter holds a user; otherwise it stacks a profile preview, using
     * "pageview_edit" when no page context is set.
     */
    private fun onPreviewClick() {
        val user = presenter.user
        if (user != null) {
            (activity as? Router)?.let {
                it.stackFragment(ProfileFragment.newInstanceFromEdit(user, pageViewContext
                        ?: "pageview_edit"))
            }
        }
    }

    /**
     * Parses a yyyy-MM-dd birth date into a Calendar, for example "1990-05-12" gives 12 May 1990;
     * a null or unparsable string falls through to the current date.
     */
    private fun getFormatCalendar(date: String?): Calendar {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            val cal = formatter.parse(date)
            val calendar = Calendar.getInstance()
            calendar.time = cal
            return calendar
        } catch (e: Exception) {
            // Unparsable date: fall back to the current date
        }

        return Calendar.getInstance()
    }

    /**
     * Always stores the date as yyyy-MM-dd, both on the in-memory user and in the queued
     * "birth_date" field, whatever pattern is used for display.
     */
    private fun setCorrectDate(calendar: Calendar) {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        if (presenter.user != null) {
            presenter.user!!.birthDate = formatter.format(calendar.time)
        }
        presenter.addUserData("birth_date", formatter.format(calendar.time))
    }

    override fun setupPhoto(imageList: List<Image>) {
        createPhotos(imageList)
    }

    /**
     * When wasEdited is true, the existing rows are updated in place; otherwise the rows are built
     * off the main thread, added, and the screen slides in from the right. On the first call the
     * switch listener is attached only after isChecked is set, so that assignment does not reach
     * the presenter.
     */
    override fun setupUi(wasEdited: Boolean, user: User, profileResponse: EditProfileResponse) {
        if (wasEdited) {
            updateData(profileResponse)
        } else {
            coroutineScope.launch {
                val views = generateViews(profileResponse)
                for (view in views) editContainer.addView(view)
                progressBar.visibility = View.GONE
                // Only the temporary list is emptied; the views are already children of
                // editContainer.
                views.clear()

                view?.let {
                    it.visibility = View.INVISIBLE
                    // Posting waits for layout so that measuredWidth is known; the animation then
                    // moves translationX from the full width back to zero over 200 ms.
                    it.post {
                        ObjectAnimator.ofFloat(it, View.TRANSLATION_X, it.measuredWidth.toFloat(),
                                dpToPx(it.context, 0f).toFloat()).apply {
                            addListener(object : AbstractImplAnimatorListener() {
                                override fun onAnimationStart(animation: Animator) {
                                    // The view becomes visible only when the animation starts, so
                                    // it does not flash at its final place before sliding in.
                                    it.visibility = View.VISIBLE
                                }
                            })
                            duration = 200L
                            start()
                        }
                    }
                }
            }
        }

        switchStory.isChecked = user.isStoriesOnFinder
        switchStory.setOnCheckedChangeListener { _, b -> presenter.onFinderStorySwitched(b) }
    }

    /**
     * Inflates one header per edit group, followed by one row per key in that group, on
     * Dispatchers.IO; it returns an empty list when the fragment has no context, and edits must
     * not be null.
     */
    private suspend fun generateViews(profileResponse: EditProfileResponse): ArrayList<View> =
            withContext(Dispatchers.IO) {

                val context = context ?: return@withContext arrayListOf<View>()
                val views: ArrayList<View> = arrayListOf()

                for ((title, keys) in profileResponse.edits!!) {
                    val header = View.inflate(context, R.layout.item_edit_header, null)
                    header.findViewById<TextView>(R.id.title).text = title
                    views.add(header)

                    for (key in keys) {
                        val item = View.inflate(context, R.layout.item_edit_type_enum, null)

                        item.findViewById<TextView>(R.id.key).text =
                                context.getString(R.string.profile_extended_pattern, key.emoji, key.name)

                        // A null selectedStringValue shows "N/S", and openInputBlock later treats
                        // that label as an empty starting value.
                        if (key.selectedStringValue == null) {
                            item.findViewById<TextView>(R.id.value).text = "N/S"
                        } else {
                            // An enum row shows the name of the value whose id equals enumValue;
                            // if no id matches, the row keeps its layout's default text.
                            if ("enum" == key.type) {
                                for (value in key.values) {
                                    if (value.id == key.enumValue) {
                                        item.findViewById<TextView>(R.id.value).text = value.name
                                    }
                                }
                            } else {
                                item.findViewById<TextView>(R.id.value).text = key.stringValue
                            }
                        }

                        item.setOnClickListener { openBlock(key, item.findViewById(R.id.value)) }
                        // The tag is how updateData tells field rows from headers, which have no
                        // tag, and matches a row to its key by name.
                        item.tag = key

                        views.add(item)
                    }
                }

                return@withContext views
            }

    /**
     * For each incoming key, this scans the rows for one with the same name whose
     * selectedStringValue has changed, rewrites its value text, and swaps in the new key as the
     * tag; break stops at the first such row. Rows whose value is unchanged are left as they are.
     */
    private fun updateData(profileResponse: EditProfileResponse) {
        for ((_, keys) in profileResponse.edits!!) {
            for (key in keys) {
                for (i in 0 until editContainer.childCount) {
                    if (editContainer.getChildAt(i).tag != null) {
                        val tagItem = editContainer.getChildAt(i).tag as EditProfileResponse.Edit.Key

                        if (key.name == tagItem.name && key.selectedStringValue != tagItem.selectedStringValue) {
                            if ("enum" == key.type) {
                                for (value in key.values) {
                                    if (value.id == key.enumValue) {
                                        editContainer.getChildAt(i).findViewById<TextView>(R.id.value).text = value.name
                                    }
                                }
                            } else {
                                editContainer.getChildAt(i).findViewById<TextView>(R.id.value).text = key.stringValue
                            }
                            editContainer.getChildAt(i).tag = key
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * This method and the next four forward upload and reorder progress from the presenter
     * straight to the picker widget, using the same photo index.
     */
    override fun addPhoto(index: Int, temp: Image) {
        photoPickerView.addPhoto(index, temp)
    }

    override fun updatePhoto(index: Int, progress: Int) {
        photoPickerView.updatePhoto(index, progress)
    }

    override fun uploadPhotoFinish(index: Int, image: Image) {
        photoPickerView.uploadPhotoFinish(index, image)
    }

    override fun removePhoto(index: Int) {
        photoPickerView.removePhoto(index)
    }

    override fun swapImages(position: Int, mainPhoto: Image) {
        photoPickerView.swapImages(position, mainPhoto)
    }

    override fun showError(errorResponse: ErrorResponse) {
        // No dialog is shown once the fragment is no longer added, because there would be no
        // context to show it in.
        if (isAdded) {
            UiUtils.showErrorDialog(context, errorResponse)
        }
    }

    override fun showPermissionRequest(@Permissions permission: Int) {
        // A permission value of 2 is tracked as "camera" and any other value as "storage"; the
        // same word is used in both the prompt event and the settings-click event.
        val event = if (permission == 2) "camera" else "storage"
        mTrackService.trackEvent("pageview_${event}_permission_prompt").enqueue(Interactor.mDefaultCallback)

        // The overlay is added over root and kept in permissionRequestView; its settings button
        // logs a click, opens the app settings and removes the overlay.
        permissionRequestView = root.permissionRequestDialog(permission) {
            // onOpenSettingsClickListener
            mTrackService.trackEvent("click_${event}_permission_prompt_settings").enqueue(Interactor.mDefaultCallback)
            PermissionsDelegate.openAppSettings(root.context)
            root.removeView(permissionRequestView)
            permissionRequestView = null
        }

        subscribeOnKeyEvents()
    }

    /**
     * The entered name has every digit and asterisk removed, so "Ann*3" becomes "Ann". The result
     * is written to the row, the in-memory user and the queued "name" field.
     */
    private fun editName(key: Edit.Key, textView: TextView) {
        val value = key.stringValue
        MaterialDialog.Builder(context!!)
                .title(R.string.edit_dialog_edit_title)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(null, value, object : MaterialDialog.InputCallback {
                    override fun onInput(dialog: MaterialDialog, input: CharSequence) {
                        val edited = input.toString().replace("[*0-9]".toRegex(), "")
                        textView.text = edited
                        if (presenter.user != null) {
                            presenter.user!!.name = edited
                        }
                        presenter.addUserData("name", edited)
                    }
                })
                .positiveText(R.string.ok)
                .show()
    }

    private fun editBirthday(key: Key, textView: TextView) {
        // This requires presenter.user to be non-null; the picker opens on the user's stored birth
        // date or on today when it can't be parsed.
        val calendar = getFormatCalendar(presenter.user!!.birthDate)

        val dpd = DatePickerDialog.newInstance(
                object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePickerDialog,
                                           year: Int,
                                           monthOfYear: Int,
                                           dayOfMonth: Int) {
                        // The row shows the date in the presenter's display pattern, while
                        // setCorrectDate stores the same date as yyyy-MM-dd.
                        val formatter = SimpleDateFormat(presenter.datePattern, Locale.getDefault())
                        val calendar2 = Calendar.getInstance()
                        calendar2.set(year, monthOfYear, dayOfMonth)
                        textView.text = formatter.format(calendar2.time)
                        setCorrectDate(calendar2)
                    }
                },
                calendar.get(Calendar.YEAR), // Initial year selection
                calendar.get(Calendar.MONTH),   // Initial month selection
                calendar.get(Calendar.DAY_OF_MONTH)    // Inital day selection
        )
        // The allowed range is the same day and month, between 80 and 18 years before today; if
        // today is day D of month M in year Y, the range runs from D/M/(Y-80) to D/M/(Y-18).
        val now = Calendar.getInstance()
        now.set(Calendar.getInstance().get(Calendar.YEAR) - 18,
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH))

        val afterYear = Calendar.getInstance()
        afterYear.set(Calendar.getInstance().get(Calendar.YEAR) - 80,
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH))

        dpd.maxDate = now
        dpd.minDate = afterYear

        // The dialog opens on year selection first, since the initial date may be decades away
        // from the allowed range.
        dpd.showYearPickerFirst(true)
        dpd.show(activity!!.supportFragmentManager, "Datepickerdialog")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Results from the photo picker or camera go to the presenter, which owns the upload flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDetach() {
        super.onDetach()
        // Every edit queued with addUserData or addProfileData while the screen was open is sent
        // once the fragment detaches.
        presenter.sendAllData()
    }

    /**
     * When the Snapchat screen reports back, the info is reloaded with true so that setupUi
     * updates the existing rows instead of building them again.
     */
    private fun openSnapChatFilling() {
        ((activity as? MainRouter)?.stackFragment(FillingSnapChatFragment.newInstance {
            presenter.loadInfo(true)
        }))
    }

    /**
     * The preselected item is the value whose id matches enumValue or whose name matches the row's
     * current text, ignoring case; a later match overwrites an earlier one, and -1 means nothing
     * is checked.
     */
    private fun openEnumBlock(key: Key, textViewValue: TextView) {
        val items = ArrayList<String>()
        var checkedRadioButton = -1

        for ((i, value) in key.values.withIndex()) {
            items.add(value.name!!)
            if (value.id == key.enumValue || textViewValue.text.toString().equals(value.name, ignoreCase = true)) {
                checkedRadioButton = i
            }
        }

        MaterialDialog.Builder(context!!)
                .title(key.name!!)
                .items(items)
                .itemsCallbackSingleChoice(checkedRadioButton) { _, _, which, _ ->
                    if (which != -1) {
                        context?.let {
                            if (it.getString(R.string.gender).equals(key.name, true)) {
                                presenter.addUserData("gender", key.values[which].id)
                            } else {
                                presenter.addProfileData(key.key, key.values[which].id)
                            }
                            textViewValue.text = key.values[which].name
                        }
                        true
                    } else
                        false
                }
                .positiveText(R.string.ok)
                .show()
    }

    /**
     * The editor starts from stringValue, or from the row's text when stringValue is null, with
     * "N/S" turned into "". An empty result is ignored, so a field can't be cleared through this
     * path.
     */
    private fun openInputBlock(key: Key, textViewValue: TextView) {
        var stringValue: String? = key.stringValue
        if (stringValue == null) {
            stringValue = if (textViewValue.text.toString().equals("N/S", ignoreCase = true)) "" else textViewValue.text.toString()
        }
        presenter.openAbout(stringValue, key.name!!, key.length, object : TextEditorFragment.OnEdited {
            override fun onEdit(value: String?) {
                if (!TextUtils.isEmpty(value)) {
                    presenter.addProfileData(key.key, value)
                    textViewValue.text = value
                }
            }
        })
    }

    /**
     * With the funnel's editProfileFlow set, the choice is made by key.key, and unknown keys go to
     * the presenter's completion block. Otherwise the choice is made by key.type, and a "string"
     * row whose name equals the name string opens the name dialog.
     */
    internal fun openBlock(key: Key, textView: TextView) {
        if (funnelResponse.editProfileFlow) {
            when (key.key) {
                "name" -> editName(key, textView)
                "gender" -> openEnumBlock(key, textView)
                "snap_account" -> openSnapChatFilling()
                "birth_date" -> editBirthday(key, textView)
                else -> presenter.openCompletionBlock(key, this)
            }
        } else {
            when (key.type) {
                "picker" -> editBirthday(key, textView)
                "enum" -> openEnumBlock(key, textView)
                "string" -> context?.let {
                    if (it.getString(R.string.name).equals(key.name, ignoreCase = true)) {
                        editName(key, textView)
                    } else {
                        openInputBlock(key, textView)
                    }
                }
                else -> {
                    // Any unrecognised type sets this key's length to 250 before it opens the
                    // free-text editor.
                    key.length = 250
                    openInputBlock(key, textView)
                }
            }
        }
    }

    /**
     * Builds the picker from the images and routes its edit actions to the presenter, passing the
     * same index.
     */
    private fun createPhotos(imageList: List<Image>) {
        photoPickerView.createPhotos(imageList)
        photoPickerView.setFragmentManager(fragmentManager)
        photoPickerView.setOnEditListener(object : EditPhotoBottomSheetDialog.OnEditPhotoListener {
            override fun onMainPhoto(index: Int) {
                presenter.setMainPhoto(index)
            }

            override fun onUploadPhoto(index: Int) {
                presenter.uploadPhoto(index, this@EditProfileFragment)
            }

            override fun onDelete(index: Int) {
                // The first photo can't be deleted; a dialog explains this instead.
                if (index == 0) {
                    MaterialDialog.Builder(context!!)
                            .title(getString(R.string.cannot_remove_profile_picture))
                            .content(getString(R.string.cannot_remove_your_picture_unless))
                            .positiveColor(ContextCompat.getColor(context!!, R.color.colorAccent))
                            .positiveText("Ok")
                            .show()
                } else {
                    // A photo still uploading can't be deleted; the user is asked to wait.
                    if (presenter.isPhotoUploaded(index)) {
                        presenter.deletePhoto(index)
                    } else {
                        Toast.makeText(context, R.string.edit_profile_wait_for_upload_photo, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
    }

    companion object {

        /**
         * The page context travels in the arguments under "ctx", which onCreate reads back.
         */
        fun newInstance(pageViewContext: String?): EditProfileFragment {
            val bundle = Bundle()
            bundle.putString("ctx", pageViewContext)

            val fragment = EditProfileFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Same as the overload above, and also stores a callback that runs when the view is
         * destroyed.
         */
        fun newInstance(pageViewContext: String?, closeListener: () -> Unit): EditProfileFragment {
            val bundle = Bundle()
            bundle.putString("ctx", pageViewContext)

            val fragment = EditProfileFragment()
            fragment.closeListener = closeListener
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created with the fragment and reused across view recreations through attach and detach.
     */
    private val coroutineScope = CancelableCoroutineScope(EditProfileFragment::class.java.simpleName)
}
