package com.welvonor.app.presentation.ui.fragments.me.verification

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.welvonor.app.R
import com.welvonor.app.auth.helper.FacebookAuthHelper
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.events.VerificationEvents
import com.welvonor.app.data.model.pojo.confirm.SystemConfirm
import com.welvonor.app.data.model.pojo.user.Verification
import com.welvonor.app.presentation.AppDelegate
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.fragments.confirm.VerifyEmailVer2Fragment
import com.welvonor.app.presentation.ui.fragments.photo.verification.PhotoVerificationFragment
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.ui.visible
import com.welvonor.app.viper.Interactor
import com.squareup.otto.Subscribe
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Verification Fragment
 */
class VerificationFragment : BaseFragment() {

    lateinit var mIdContainer: LinearLayout
    lateinit var mEmailContainer: LinearLayout
    lateinit var mFacebookContainer: LinearLayout
    // text
    lateinit var mEmailStatus: TextView
    lateinit var mIdStatus: TextView
    lateinit var mFacebookStatus: TextView
    lateinit var mPhotoStatus: TextView

    lateinit var mDividerFb: View
    lateinit var mEmailDivider: View
    lateinit var mIdDivider: View
    lateinit var mDividerPhoto: View
    lateinit var mEmailIcon: ImageView
    lateinit var mIdIcon: ImageView
    lateinit var mFacebookIcon: ImageView
    lateinit var mPhotoIcon: ImageView
    lateinit var mPhotoContainer: LinearLayout

    var mVerificationData: Verification? = null

    private var mRouter: Router? = null

    private var mAuthHelper: FacebookAuthHelper? = null

    private var closeListener: (() -> Unit)? = null

    private val PAGE_VIEW = "pageview_verification"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A host activity that is not a Router throws ClassCastException here; with no activity
        // the router is null and the routed row clicks do nothing.
        mRouter = activity as Router?
        mAuthHelper = FacebookAuthHelper()
    }

    override fun onDestroyView() {
        // Runs on every view teardown, including a configuration change. The listener is held only
        // in this field, not in the arguments, so a fragment recreated by the system has none.
        closeListener?.invoke()
        super.onDestroyView()
        AppDelegate.bus.unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered here and unregistered in onDestroyView so bus events, which update views,
        // arrive only while the views exist; a recreated view registers again.
        AppDelegate.bus.register(this)
        // mVerificationData stays null when no "data" argument is given, so no row gets a state; a
        // present key holding null falls back to a default Verification.
        if (arguments != null && arguments!!.containsKey("data")) {
            mVerificationData = arguments!!.getParcelable("data")
            if (mVerificationData == null) {
                mVerificationData = Verification()
            }
        }
        return UI {
            verticalLayout {
                backgroundColor = Color.WHITE
                isClickable = true
                mPhotoContainer = linearLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    padding = dip(16)
                    visibility = View.GONE
                    mPhotoIcon = imageView().lparams(width = dip(40), height = dip(40))
                    mPhotoStatus = textView().lparams(width = wrapContent, height = wrapContent) { leftMargin = dip(16) }
                }.lparams(width = matchParent, height = wrapContent)
                mDividerPhoto = view {
                    backgroundColor = Color.parseColor("#E5E5E5")
                    visibility = View.GONE
                }.lparams(width = matchParent, height = dip(1))

                mFacebookContainer = linearLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    padding = dip(16)
                    visibility = View.GONE
                    mFacebookIcon = imageView().lparams(width = dip(40), height = dip(40))
                    mFacebookStatus = textView().lparams(width = wrapContent, height = wrapContent) { leftMargin = dip(16) }
                }.lparams(width = matchParent, height = wrapContent)
                mDividerFb = view {
                    backgroundColor = Color.parseColor("#E5E5E5")
                    visibility = View.GONE
                }.lparams(width = matchParent, height = dip(1))

                mEmailContainer = linearLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    padding = dip(16)
                    visibility = View.GONE
                    mEmailIcon = imageView().lparams(width = dip(40), height = dip(40))
                    mEmailStatus = textView().lparams(width = wrapContent, height = wrapContent) { leftMargin = dip(16) }
                }.lparams(width = matchParent, height = wrapContent)
                mEmailDivider = view {
                    backgroundColor = Color.parseColor("#E5E5E5")
                    visibility = View.GONE
                }.lparams(width = matchParent, height = dip(1))

                mIdContainer = linearLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    padding = dip(16)
                    visibility = View.GONE
                    mIdIcon = imageView().lparams(width = dip(40), height = dip(40))
                    mIdStatus = textView().lparams(width = wrapContent, height = wrapContent) { leftMargin = dip(16) }
                }.lparams(width = matchParent, height = wrapContent)
                mIdDivider = view {
                    backgroundColor = Color.parseColor("#E5E5E5")
                }.lparams(width = matchParent, height = dip(1))
            }
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked on every view creation, so a recreated view counts as another page view.
        mTrackService.trackEvent(PAGE_VIEW).enqueue(Interactor.mDefaultCallback)

        setUpPhotoVerification()
        // When isChina, the Facebook row and its divider stay GONE as built.
        if (!isChina) setUpFacebookVerification()
        setUpEmailVerification()
        setUpIdVerification()
    }

    private fun setUpPhotoVerification() {
        mPhotoContainer.visible()
        mDividerPhoto.visible()

        // Status codes are 1 confirmed, -1 pending and 0 unconfirmed; only 0 makes the row
        // clickable. Any other value, or no data at all, matches no branch and leaves the row
        // visible with no icon or text set.
        when (mVerificationData?.photoVerification) {
            1 -> {
                mPhotoIcon.setImageResource(R.drawable.photo_verified)
                mPhotoStatus.setTextColor(Color.parseColor("#C5C5C5"))
                mPhotoStatus.setText(R.string.verification_confirmed)
                // Disabling the container stops a click listener set by an earlier 0 state from
                // firing, because this method runs again when an event moves the status on.
                mPhotoContainer.isEnabled = false
                // Background and padding are reset because these same views may already carry the
                // button styling from the 0 branch.
                mPhotoStatus.setBackgroundResource(0)
                mPhotoStatus.setPadding(0, 0, 0, 0)
                mPhotoStatus.requestLayout()
            }
            -1 -> {
                mPhotoIcon.setImageResource(R.drawable.photo_default)
                mPhotoStatus.setTextColor(Color.parseColor("#C5C5C5"))
                mPhotoStatus.setText(R.string.verification_pending_photo)
                mPhotoStatus.isAllCaps = false
                mPhotoContainer.isEnabled = false
                mPhotoStatus.setBackgroundResource(0)
                mPhotoStatus.setPadding(0, 0, 0, 0)
                mPhotoStatus.requestLayout()
            }
            0 -> {
                mPhotoIcon.setImageResource(R.drawable.photo_default)
                mPhotoStatus.textColor = Color.BLACK
                mPhotoStatus.setText(R.string.verification_confirm)
                mPhotoStatus.isAllCaps = true
                mPhotoStatus.setBackgroundResource(R.drawable.bg_verification_view)
                // 20dp on the sides and 9dp top and bottom pad the text inside the button
                // background.
                mPhotoStatus.setPadding(
                        requireActivity().dip(20),
                        requireActivity().dip(9),
                        requireActivity().dip(20),
                        requireActivity().dip(9))
                mPhotoStatus.requestLayout()
                mPhotoContainer.setOnClickListener {
                    mTrackService.trackEvent("click_verification_photos").enqueue(Interactor.mDefaultCallback)
                    mRouter?.showPopup(PhotoVerificationFragment.newInstance(true, R.string.verify_photo_settings_finish))
                }
            }
        }
    }

    fun setUpFacebookVerification() {
        mFacebookContainer.visible()
        mDividerFb.visible()

        when (mVerificationData?.fbVerification) {
            1 -> {
                mFacebookIcon.setImageResource(R.drawable.facebook_verified)
                mFacebookStatus.setTextColor(Color.parseColor("#C5C5C5"))
                mFacebookStatus.setText(R.string.verification_confirmed)
                mFacebookStatus.isAllCaps = false
                mFacebookContainer.isEnabled = false
                mFacebookStatus.setBackgroundResource(0)
                mFacebookStatus.setPadding(0, 0, 0, 0)
                mFacebookStatus.requestLayout()
            }
            -1 -> {
                mFacebookIcon.setImageResource(R.drawable.facebook_default)
                mFacebookStatus.setTextColor(Color.parseColor("#C5C5C5"))
                mFacebookStatus.setText(R.string.verification_pending)
                mFacebookStatus.isAllCaps = false
                mFacebookContainer.isEnabled = false
                mFacebookStatus.setBackgroundResource(0)
                mFacebookStatus.setPadding(0, 0, 0, 0)
                mFacebookStatus.requestLayout()
            }
            0 -> {
                mFacebookIcon.setImageResource(R.drawable.facebook_default)
                mFacebookStatus.textColor = Color.BLACK
                mFacebookStatus.setText(R.string.verification_confirm)
                mFacebookStatus.isAllCaps = true
                mFacebookStatus.setBackgroundResource(R.drawable.bg_verification_view)
                mFacebookStatus.setPadding(
                        requireActivity().dip(20),
                        requireActivity().dip(9),
                        requireActivity().dip(20),
                        requireActivity().dip(9))
                mFacebookStatus.requestLayout()
                mFacebookContainer.setOnClickListener { confirmFacebook() }
            }
        }
    }

    private fun setUpEmailVerification() {
        mEmailContainer.visible()

        when (mVerificationData?.emailVerification) {
            1 -> {
                mEmailIcon.setImageResource(R.drawable.mail_virified)
                mEmailStatus.setTextColor(Color.parseColor("#c5c5c5"))
                mEmailStatus.setText(R.string.verification_confirmed)
                mEmailStatus.isAllCaps = false
                mEmailStatus.setBackgroundResource(0)
                mEmailStatus.setPadding(0, 0, 0, 0)
                mEmailStatus.requestLayout()
                mEmailContainer.isEnabled = false
            }
            0 -> {
                mEmailIcon.setImageResource(R.drawable.mail_default)
                mEmailStatus.textColor = Color.BLACK
                mEmailStatus.setText(R.string.verification_confirm)
                mEmailStatus.isAllCaps = true
                mEmailStatus.setBackgroundResource(R.drawable.bg_verification_view)
                mEmailStatus.setPadding(
                        requireActivity().dip(20),
                        requireActivity().dip(9),
                        requireActivity().dip(20),
                        requireActivity().dip(9))
                mEmailStatus.requestLayout()
                mEmailContainer.setOnClickListener {
                    mTrackService.trackEvent("click_verification_email").enqueue(Interactor.mDefaultCallback)

                    mRouter?.stackFragment(
                            VerifyEmailVer2Fragment::class.java.simpleName,
                            VerifyEmailVer2Fragment.newInstance(PAGE_VIEW),
                            true)
                }
            }
            -1 -> {
                mEmailIcon.setImageResource(R.drawable.mail_default)
                mEmailStatus.setTextColor(Color.parseColor("#c5c5c5"))
                mEmailStatus.setText(R.string.verification_pending)
                mEmailStatus.isAllCaps = false
                mEmailStatus.setBackgroundResource(0)
                mEmailStatus.setPadding(0, 0, 0, 0)
                mEmailStatus.requestLayout()
                mEmailContainer.isEnabled = false
            }
        }
    }

    private fun openDefaultVerificationEmail() {
        val data = Bundle()
        data.putSerializable("email", SystemConfirm(SystemConfirm.ConfirmType.TYPE_MAIL))
        FragmentContainerActivity.newInstanceConfirm(context!!, data)
    }

    private fun setUpIdVerification() {
        mIdContainer.visible()
        // This divider sits between the email and ID rows, so it is shown together with the ID
        // row; mIdDivider is visible from construction.
        mEmailDivider.visible()
        // The ID row has no status; a tap only shows an informational dialog that OK dismisses.
        mIdIcon.setImageResource(R.drawable.id_default)
        mIdContainer.setOnClickListener {
            mTrackService.trackEvent("click_verification_id").enqueue(Interactor.mDefaultCallback)

            MaterialDialog.Builder(context!!)
                    .content(R.string.verification_id_dialog_text)
                    .title(R.string.verification_id_dialog_title)
                    .positiveText(R.string.ok)
                    .positiveColor(ContextCompat.getColor(context!!, R.color.colorAccent))
                    .onPositive { dialog, _ -> dialog.dismiss() }
                    .show()
        }
    }

    private fun confirmFacebook() {
        mTrackService.trackEvent("click_verification_fb").enqueue(Interactor.mDefaultCallback)

        mAuthHelper?.loginByFacebook(this, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The status is set to pending locally and the row redrawn, which disables it so
                // the login cannot be started again from this row.
                mVerificationData?.fbVerification = -1
                setUpFacebookVerification()
            }

            override fun onCancel() {
                // nothing to update when the login is cancelled
            }

            override fun onError(error: FacebookException) {
                // the status stays unconfirmed on failure
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the Facebook login started from this fragment can deliver its result to the
        // callback in confirmFacebook.
        mAuthHelper?.setOnActivityResult(requestCode, resultCode, data)
    }

    @Subscribe
    fun onPhotoVerificationComplete(event: VerificationEvents.PhotoVerificationEvent) {
        // Only a successful photo verification moves the row to pending.
        if (event.success) {
            mVerificationData?.photoVerification = -1
            setUpPhotoVerification()
        }
    }

    @Subscribe
    fun onEmailVerificationComlete(event: VerificationEvents.EmailVerificationEvent?) {
        // Any non-null email event moves the row to pending; the event carries no success check
        // here.
        if (event != null) {
            mVerificationData?.emailVerification = -1
            setUpEmailVerification()
        }
    }

    companion object {

        /**
         * The data is stored under "data", the key onCreateView reads.
         */
        fun getInstance(data: Verification): VerificationFragment {
            val arguments = Bundle()
            arguments.putParcelable("data", data)
            val instance = VerificationFragment()
            instance.arguments = arguments
            return instance
        }

        /**
         * Same arguments as the other overload; the listener is kept only in memory and is invoked
         * from onDestroyView.
         */
        fun getInstance(data: Verification, closeListener: () -> Unit): VerificationFragment {
            val arguments = Bundle()
            arguments.putParcelable("data", data)
            return VerificationFragment().apply {
                this.closeListener = closeListener
                this.arguments = arguments
            }
        }
    }
}
