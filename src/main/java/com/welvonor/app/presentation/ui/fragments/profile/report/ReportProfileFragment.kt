/*
 * Shows the report-profile sheet for a user passed in the arguments bundle and hands its logic to
 * ReportProfilePresenter. onCreateView gives the presenter the host activity as its Router, then
 * attaches the view implementation. onViewCreated fades in the background and loads the user,
 * place and photo id into the presenter. Dismissal goes through onCloseClick or through the bottom
 * sheet reaching the hidden state. Both pop the fragment stack. onDetach then reports isConfirm to
 * the optional close callback.
 */
package com.welvonor.app.presentation.ui.fragments.profile.report

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.complaints.Complaint
import com.welvonor.app.data.model.pojo.user.User
import com.welvonor.app.presentation.ui.activities.FragmentContainerActivity
import com.welvonor.app.presentation.ui.activities.main.MainActivity
import com.welvonor.app.presentation.ui.activities.thread.ThreadActivity
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.ui.closeKeyBoard

import javax.inject.Inject

import kotlin.math.abs

import org.jetbrains.anko.AnkoContext

class ReportProfileFragment : BaseFragment() {

    @Inject
    lateinit var presenter: ReportProfilePresenter

    private val reportProfileViewImpl = ReportProfileViewImpl()

    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Held only in this field, not in the arguments bundle.
     */
    private var onCloseEvent: ((confirm: Boolean) -> Unit)? = null
    /**
     * Read in onDetach and passed to onCloseEvent. It starts false.
     */
    var isConfirm: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.overridePendingTransition(R.anim.enter_from_bottom_300, R.anim.exit_to_top_300)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The host activity must implement Router, or this cast throws.
        activity?.let { presenter.router = it as Router }
        presenter.attachView(reportProfileViewImpl)
        // Returns null when the fragment has no context.
        return context?.let { c -> reportProfileViewImpl.createView(AnkoContext.create(c, this)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Handler().postDelayed({ reportProfileViewImpl.showBackgroundContainer(true) }, 250)
        // If arguments is null, nothing below runs. getInt and getLong return 0 when their keys
        // are missing.
        arguments?.run {
            getParcelable<User>("user")?.let {
                presenter.initUser(it)
                presenter.place = getInt("place")
                presenter.photoId = getLong("photo_id")
            } ?: run {
                activity?.apply {
                    Toast.makeText(this, "Oops, something wrong", Toast.LENGTH_SHORT).show()
                    (this as Router).clearStackFragment()
                }
            }
        }
    }

    /**
     * A hidden state pops the fragment. A negative slide offset, which means dragging below
     * collapsed, fades the background. For example, an offset of -0.4 gives alpha 0.6.
     */
    fun setBottomSheetCallBack(behavior: BottomSheetBehavior<LinearLayout>) {
        this.bottomSheetBehavior = behavior
        this.bottomSheetBehavior?.setBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(p0: View, newState: Int) {
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    activity?.run { (this as Router).clearStackFragment() }
                }
            }
            override fun onSlide(p0: View, slideOffset: Float) {
                if (slideOffset < 0) reportProfileViewImpl.setBackgroundContainerAlpha(1 - abs(slideOffset))
            }
        })
    }

    /**
     * Only MainActivity, FragmentContainerActivity and ThreadActivity close the keyboard. Any
     * other host, or a null view, does nothing.
     */
    fun hideKeyboard(view: View?) {
        view?.let { v ->
            activity?.let { a ->
                when (a) {
                    is MainActivity -> a.closeKeyBoard(v)
                    is FragmentContainerActivity -> a.closeKeyBoard(v)
                    is ThreadActivity -> a.closeKeyBoard(v)
                }
            }
        }
    }

    override fun onCloseClick(): Boolean {
        reportProfileViewImpl.closeConfirmPopUp()
        bottomSheetBehavior?.run {
            // Only the collapsed state counts as not from the top. Expanded and every other state
            // count as from the top.
            val fromTop = when (state) { BottomSheetBehavior.STATE_EXPANDED -> true; BottomSheetBehavior.STATE_COLLAPSED -> false; else -> true }
            reportProfileViewImpl.onBackClick(fromTop) {
                activity?.run { (this as Router).clearStackFragment() }
            }
            // Returns from onCloseClick itself, so the direct pop below is skipped. The pop then
            // happens in the onBackClick callback.
            return true
        }

        // Reached only when no bottom sheet behavior was set.
        activity?.run { (this as Router).clearStackFragment() }
        return true
    }

    /**
     * Does nothing when the view is null.
     */
    fun restoreFocus() { view?.run { isFocusable = true; isClickable = true; requestFocus() } }

    override fun onDetach() {
        // Runs before super.onDetach on every detach.
        onCloseEvent?.invoke(isConfirm)
        super.onDetach()
    }

    companion object {
        fun newInstance(user: User?, place: Complaint.ComplaintPlace, photoId: Long? = null, onCloseEvent:((confirm: Boolean) -> Unit)? = null) = ReportProfileFragment().apply {
            arguments = Bundle().also { args ->
                user?.let {
                    args.putParcelable("user", it)
                    args.putInt("place", place.code)
                    photoId?.let { args.putLong("photo_id", it) }
                }
            }
            onCloseEvent?.let { this.onCloseEvent = it }
        }
    }
}
