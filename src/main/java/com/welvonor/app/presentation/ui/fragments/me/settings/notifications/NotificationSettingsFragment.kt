/*
 * Shows the notification settings screen, built in code with Anko: a toolbar with a back button
 * and title, a shadow strip below it, and a list filling the rest. Whether settings are already
 * available, from the "notify" argument or from saved preferences, decides if the list gets its
 * adapter straight away or first shows a skeleton placeholder. The presenter is attached in
 * onViewCreated, receives the router and arguments, and is detached in onDestroyView. The finished
 * adapter comes back through initNotificationsRecycler, which relies on onCreateView having
 * already assigned the lateinit list and skeleton fields.
 */
package com.welvonor.app.presentation.ui.fragments.me.settings.notifications

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvonor.app.R
import com.welvonor.app.common.fragment.BaseFragment
import com.welvonor.app.data.model.pojo.settings.notifications.Notifications
import com.welvonor.app.presentation.ui.routing.MainRouter
import com.welvonor.app.presentation.ui.routing.Router
import com.welvonor.app.presentation.ui.utils.anko.HORIZONTAL_LAYOUT_FACTORY
import com.welvonor.app.presentation.ui.utils.anko.gravityCenterVertical
import com.welvonor.app.presentation.ui.utils.anko.gravityTop
import com.welvonor.app.presentation.ui.utils.anko.lparams
import com.welvonor.app.presentation.ui.utils.anko.selectableItemBackgroundBorderlessResource
import com.welvonor.app.presentation.ui.utils.ui.getSkeleton
import com.welvonor.app.presentation.ui.views.recycler.skeleton.RecyclerSkeleton
import com.welvonor.app.viper.Interactor
import javax.inject.Inject
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.UI
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class NotificationSettingsFragment : BaseFragment(), NotificationSettingsFragmentView {

    @Inject
    lateinit var presenter: NotificationSettingsPresenter

    private lateinit var notificationRecyclerSkeleton: RecyclerSkeleton
    private lateinit var notificationsRecyclerView: RecyclerView

    /**
     * Computed once, on first read in onCreateView, so onCreateView and initNotificationsRecycler
     * always take the same branch; this matters because notificationRecyclerSkeleton is only
     * assigned when this is false.
     */
    internal val isLocalNotificationSettings by lazy {
        arguments?.getParcelable<Notifications>("notify") != null ||
                mPreferencesHelper.notificationsSettings != null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return UI {
            frameLayout {

                // A clickable root consumes touches, so taps on empty areas don't reach views
                // lying under this fragment.
                isClickable = true
                isFocusable = true
                backgroundColor = Color.WHITE

                // Toolbar row pinned to the top; its 56dp back button sets its height, which the
                // shadow and list offsets below match.
                ankoView(HORIZONTAL_LAYOUT_FACTORY, 0) {
                    elevation = 5f

                    imageButton {
                        backgroundResource = selectableItemBackgroundBorderlessResource
                        imageResource = R.drawable.ic_arrow_back_black_24dp
                        onClick { onCloseClick() }
                    }.lparams {
                        weight = 0f
                        width = dip(56)
                        height = dip(56)
                    }

                    textView {
                        text = getString(R.string.notifications_toolbar_title)
                        textAppearance = R.style.TextAppearance_AppCompat_Widget_ActionBar_Title
                    }.lparams {
                        leftMargin = dip(16)
                        weight = 0f
                        width = wrapContent
                        height = wrapContent
                        gravity = gravityCenterVertical
                    }

                }.lparams {
                    width = matchParent
                    height = wrapContent
                    gravity = gravityTop
                }

                imageView {
                    scaleType = ImageView.ScaleType.FIT_XY
                    imageResource = R.drawable.ic_menu_shadow
                }.lparams {
                    width = matchParent
                    height = wrapContent
                    gravity = gravityTop
                    // Offset equals the 56dp toolbar height so the shadow starts right under it.
                    topMargin = dip(56)
                }

                recyclerView {
                    // Kept in a field so initNotificationsRecycler can attach the adapter later.
                    notificationsRecyclerView = this
                    if (isLocalNotificationSettings) {
                        layoutManager = LinearLayoutManager(context)
                    } else {
                        // No cached settings yet: show a skeleton until the adapter is set
                        notificationRecyclerSkeleton = getSkeleton(LinearLayoutManager(context), 0).apply {
                            anotherSkeletonAdapter = NotificationSettingsSkeletonAdapter()
                        }
                        notificationRecyclerSkeleton.show()
                    }

                }.lparams {
                    width = matchParent
                    height = matchParent
                    topMargin = dip(56)
                }
            }.lparams(matchParent, matchParent)
        }.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)
        // The router is cast from the host activity, so this fragment must be hosted by a
        // MainRouter or the cast throws.
        presenter.setRouter(activity as MainRouter)
        presenter.arguments = arguments

        // Logs a page view; the default callback handles the asynchronous result.
        mTrackService.trackEvent("pageview_push_settings").enqueue(Interactor.mDefaultCallback)
    }

    override fun initNotificationsRecycler(adapter: NotificationSettingsRecyclerAdapter) {
        if (isLocalNotificationSettings) {
            notificationsRecyclerView.adapter = adapter
        } else {
            // With a skeleton showing, the adapter is handed to the skeleton's hide after 300 ms
            // instead of being set on the list directly.
            Handler().postDelayed({
                notificationRecyclerSkeleton.hide(adapter)
            }, 300L)
        }
    }

    override fun onCloseClick(): Boolean {
        (activity as? Router)?.clearStackFragment()
        return true
    }

    override fun onDestroyView() {
        // Detaching here pairs with attachView in onViewCreated.
        presenter.detachView()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(notifications: Notifications? = null): NotificationSettingsFragment {
            return NotificationSettingsFragment().apply {
                arguments = Bundle().apply {
                    // A null argument leaves the key out, so isLocalNotificationSettings then
                    // depends only on saved preferences.
                    if (notifications != null)  putParcelable("notify", notifications)
                }
            }
        }
    }

}
